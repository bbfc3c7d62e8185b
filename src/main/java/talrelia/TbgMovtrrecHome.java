/*
 * Local home for TbgMovtrrec entities; create and the finders return local references that can
 * only be used inside the same JVM.
 */
package talrelia;

import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgMovtrrecHome
    extends EJBLocalHome
{
  /**
   * Must match TbgMovtrrecBean.ejbCreate and ejbPostCreate in parameter type and order; the first
   * argument is stored as CSernum.
   */
  TbgMovtrrec create(String cSernum,
                        String cMovnum,
                        String cGoonum,
                        String cGoonam,
                        String cGoodes,
                        String cOthunt,
                        Double cOthqty,
                        String cBasunt,
                        Double cRecqty,
                        String cTrkthn,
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
   * Returns every TbgMovtrrec as a Collection of local objects, which is empty when none exist.
   */
  Collection findAll() throws FinderException;
  
  /**
   * Takes the bare String key, matching ejbCreate's String return type; an unknown value raises
   * ObjectNotFoundException.
   */
  TbgMovtrrec findByPrimaryKey(String sernum) throws FinderException;
}
