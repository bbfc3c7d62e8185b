/*
 * Local home for the TbgPrdrec entity. Each create overload is served by the bean's ejbCreate and
 * ejbPostCreate with the same arguments, the finders are run by the container, and getAllRecnum is
 * served by ejbHomeGetAllRecnum.
 */
package talrelia;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgPrdrecHome extends EJBLocalHome {
    public talrelia.TbgPrdrec create(String cRecnum, String cWahnum,
                                           String cGoonum)
        throws CreateException;

    /**
     * The argument order must match the bean's full ejbCreate exactly, because the container pairs
     * them by signature.
     */
    public talrelia.TbgPrdrec create(
    String recnum, String wahnum, String goonum, String salnum, String goonam, String goodes,
    String othunt, java.math.BigDecimal recqty, String basunt, java.math.BigDecimal basqty, java.math.BigDecimal remqty, 
    java.math.BigDecimal recpri, java.math.BigDecimal recamt, java.sql.Date recdat, String trkthn, String trkthnrem, String clsnum,
    String wahnam, String recdptnum, String recdptnam, String bnspsn, String chkpsn, String wahpsn, String opr, String recmrk, String not)
        throws CreateException ;
        
    /**
     * Multi-object finders return a Collection of TbgPrdrec local objects, which is empty rather
     * than null when nothing matches.
     */
    public java.util.Collection findByrecnum(String recnum)
        throws FinderException;
    public java.util.Collection findBysalnum(String salnum)
        throws FinderException;
     /**
      * As an interface member this method is public even without the modifier. It throws
      * ObjectNotFoundException, a FinderException, when no entity has the key.
      */
     talrelia.TbgPrdrec findByPrimaryKey(
        TbgPrdrecPK pk)
        throws FinderException;


    /**
     * Null means no record numbers; a failed select throws EJBException.
     */
    public java.lang.String[] getAllRecnum();
}
