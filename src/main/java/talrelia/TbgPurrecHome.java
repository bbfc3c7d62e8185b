/*
 * Local home for the TbgPurrec entity. Each create overload is served by the bean's ejbCreate and
 * ejbPostCreate with the same parameter list, the finders are run by the container, and
 * getAllRecnum is served by ejbHomeGetAllRecnum.
 */
package talrelia;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgPurrecHome extends EJBLocalHome {
    public talrelia.TbgPurrec create(String cRecnum, String cWahnum,
                                           String cGoonum)
        throws CreateException;

    /**
     * This signature must match the bean's full ejbCreate argument for argument, or the container
     * cannot pair them.
     */
    public talrelia.TbgPurrec create(
    String recnum, String wahnum, String goonum, String purnum, String goonam, String goodes,
    String othunt, java.math.BigDecimal ivcqty, java.math.BigDecimal reaqty, String basunt, java.math.BigDecimal basqty,
    java.math.BigDecimal remqty, java.math.BigDecimal ivcpri, java.math.BigDecimal ivcamt, java.sql.Date ivcdat, java.sql.Date recdat, java.sql.Date purdat,
    String trkthn, String trkthnrem, String splnum, String splnam, String wahnam, String clsnum, String ivcnum,
    String purpsn, String chkpsn, String wahpsn, String opr, String recmrk, String not)
        throws CreateException ;
        
    /**
     * Multi-object finders return a Collection of TbgPurrec local objects, which is empty rather
     * than null when nothing matches.
     */
    public java.util.Collection findByrecnum(String recnum)
        throws FinderException;
    public java.util.Collection findBypurnum(String purnum)
        throws FinderException;
     /**
      * Public as an interface member despite the missing modifier. ObjectNotFoundException, a
      * subclass of FinderException, signals that no entity has this key.
      */
     talrelia.TbgPurrec findByPrimaryKey(
        TbgPurrecPK pk)
        throws FinderException;


    /**
     * Returns null when there are no record numbers; a failed select throws EJBException.
     */
    public java.lang.String[] getAllRecnum();
}
