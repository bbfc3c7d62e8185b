/*
 * Local home through which clients in the same JVM create and find TbgMovtrfiss entities; because
 * it extends EJBLocalHome, arguments and results pass as Java references.
 */
package talrelia;

import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgMovtrfissHome
    extends EJBLocalHome
{
  /**
   * Maps argument for argument onto TbgMovtrfissBean.ejbCreate and ejbPostCreate, so all three
   * lists must match in type and order. An existing CMovnum and CGoonum pair typically makes the
   * container throw a CreateException subclass.
   */
  TbgMovtrfiss create(String cMovnum,
                        String cGoonum,
                        String cGoonam,
                        String cGoodes,
                        String cOthunt,
                        Double cOthqty,
                        String cBasunt,
                        Double cIssqty,
                        String cTrkthn,
                        Double cRemqty,
                        String cTrkthnrem,
                        Double cMovpri,
                        Double cMovamt,
                        Timestamp cRecdat,
                        Timestamp cIssdat,
                        Timestamp cMakdat,
                        String cRecwahnum,
                        String cRecwahnam,
                        String cIsswahnum,
                        String cIsswahnam,
                        String cClsnum,
                        String cApppsn,
                        String cUdtpsn,
                        String cWahpsn,
                        String cOpr,
                        String cNot)
      throws CreateException ;

  
  /**
   * The container implements the finders. Each multi-object finder returns a Collection of
   * TbgMovtrfiss local objects, which is empty rather than null when nothing matches.
   */
  Collection findAll()
     throws FinderException;

  /**
   * Filters on the single string passed in; the field it is compared with is fixed by the query
   * declared for this finder.
   */
  Collection findByWah(String wah)
     throws FinderException;

  /**
   * Throws ObjectNotFoundException, a FinderException, when no entity has this key.
   */
  TbgMovtrfiss findByPrimaryKey(TbgMovtrfissPK pk)
  throws FinderException;
}
