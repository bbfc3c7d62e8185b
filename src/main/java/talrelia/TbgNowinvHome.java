/*
 * Local home for creating TbgNowinv entities and looking them up by key or by field values.
 */
package talrelia;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgNowinvHome
    extends EJBLocalHome
{
  /**
   * Arguments map in order onto TbgNowinvBean.ejbCreate; an existing wahnum and goonum pair
   * typically makes the container throw a CreateException subclass.
   */
  TbgNowinv create(String wahnum,
	         	   	String goonum,
                    String goonam,
	        	    String goodes,
	        	    String basunt,
	        	    Double basqty,
	        	    Double invpri,
	        	    Double invamt,
	        	    Double invmax,
		            Double invmin,
		            String  wahnam,
		            String  trkthn,
	        	    String clsnum,
		            String gooloc,
		            String opr)
    throws CreateException;

  /**
   * Each multi-object finder returns a Collection of TbgNowinv local objects, empty when nothing
   * matches; the query declared for each finder decides what it filters on.
   */
  Collection findByWahAndCls(String wahnum, String clsnum)
         throws FinderException;

  Collection findByCls(String clsnum)
         throws FinderException;

  Collection findByWah(String wahnum)
         throws FinderException;

  Collection findAll()
         throws FinderException;

  Collection findByGoonum(String goonum)
         throws FinderException;
  
  /**
   * Throws ObjectNotFoundException when no entity has this key.
   */
  TbgNowinv findByPrimaryKey(TbgNowinvPK key)
  throws FinderException;
}
