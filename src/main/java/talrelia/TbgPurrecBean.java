/*
 * Defines a container-managed entity bean built like TbgPrdrecBean but with its own field set,
 * which includes cPurnum, the ivc and spl fields and three dates. Its abstract accessors are
 * implemented by the EJB container and keyed by cRecnum, cWahnum and cGoonum, which the container
 * gathers into a TbgPurrecPK. Creation runs ejbCreate, then ejbPostCreate. Load, store, remove and
 * pooling have no code of their own. getAllRecnum on the home reaches ejbHomeGetAllRecnum, which
 * turns the ejbSelectAllRecnum result into an array.
 */
package talrelia;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

abstract public class TbgPurrecBean implements EntityBean {
    /**
     * The container sets this and clears it in the two context callbacks; no method here reads it.
     */
    EntityContext entityContext;
    
    /**
     * The short create sets only the key fields; any other field is first set later, through a
     * setter on TbgPurrec. It returns null because the container builds the key from these fields.
     */
    public TbgPurrecPK ejbCreate(String cRecnum, String cWahnum, String cGoonum)
        throws CreateException {
        setCRecnum(cRecnum);
        setCWahnum(cWahnum);
        setCGoonum(cGoonum);
        return null;
    }
    /**
     * The full create stores every argument in the cmp-field with the same stem and prints
     * nothing. All fields, keys included, are set here, because key fields cannot be set after
     * ejbCreate.
     */
    public TbgPurrecPK ejbCreate(
    String recnum, String wahnum, String goonum, String purnum, String goonam, String goodes,
    String othunt, java.math.BigDecimal ivcqty, java.math.BigDecimal reaqty, String basunt, java.math.BigDecimal basqty, java.math.BigDecimal remqty, 
    java.math.BigDecimal ivcpri, java.math.BigDecimal ivcamt, java.sql.Date ivcdat, java.sql.Date recdat, java.sql.Date purdat, String trkthn, String trkthnrem, String splnum,
    String splnam, String wahnam, String clsnum, String ivcnum, String purpsn, String chkpsn, String wahpsn, String opr, String recmrk, String not)
        throws CreateException {
        setCRecnum(recnum);
        setCWahnum(wahnum);
        setCGoonum(goonum);
        setCPurnum(purnum);
        setCGoonam(goonam);
        setCGoodes(goodes);
        setCOthunt(othunt);
        setCIvcqty(ivcqty);
        // The setters are independent, so this order has no effect on the stored values.
        setCIvcdat(ivcdat);
        setCReaqty(reaqty);
        setCBasunt(basunt);
        setCBasqty(basqty);
        setCRemqty(remqty);
        setCIvcpri(ivcpri);
        setCIvcamt(ivcamt);
        setCRecdat(recdat);
        setCPurdat(purdat);
        setCTrkthn(trkthn);
        setCTrkthnrem(trkthnrem);
        setCSplnum(splnum);
        setCSplnam(splnam);
        setCWahnam(wahnam);
        setCClsnum(clsnum);
        setCIvcnum(ivcnum);
        setCPurpsn(purpsn);
        setCChkpsn(chkpsn);
        setCWahpsn(wahpsn);
        setCOpr(opr);
        setCRecmrk(recmrk);
        setCNot(not);
        return null;
    }

    /**
     * Empty post-create hooks: no relationship fields are set, so an entity's state after create
     * is exactly what ejbCreate wrote.
     */
    public void ejbPostCreate(String cRecnum, String cWahnum, String cGoonum)
        throws CreateException {
    }
    public void ejbPostCreate(
    String recnum, String wahnum, String goonum, String purnum, String goonam, String goodes,
    String othunt, java.math.BigDecimal ivcqty, java.math.BigDecimal reaqty, String basunt, java.math.BigDecimal basqty, java.math.BigDecimal remqty, 
    java.math.BigDecimal ivcpri,java.math.BigDecimal ivcamt, java.sql.Date ivcdat, java.sql.Date recdat, java.sql.Date purdat, String trkthn, String trkthnrem, String splnum,
    String splnam, String wahnam, String clsnum, String ivcnum, String purpsn, String chkpsn, String wahpsn, String opr, String recmrk, String not)
        throws CreateException {
    }
    /**
     * The container deletes the stored data once this returns without throwing RemoveException.
     */
    public void ejbRemove() throws RemoveException {
    }

    /**
     * The container synchronizes the fields with the store around these calls, so no code is
     * needed here.
     */
    public void ejbLoad() {
    }
    public void ejbStore() {
    }

    /**
     * The instance keeps no resource beyond its context, so moving it in and out of the pool needs
     * no work.
     */
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }

    /**
     * Clears the context when the container retires the instance.
     */
    public void unsetEntityContext() {
        this.entityContext = null;
    }
    public void setEntityContext(EntityContext entityContext) {
        this.entityContext = entityContext;
    }
 

    /**
     * Setters implemented by the container for each cmp-field; no value is checked or normalized.
     */
    public abstract void setCRecnum(String cRecnum);
    public abstract void setCWahnum(String cWahnum);
    public abstract void setCGoonum(String cGoonum);
    public abstract void setCPurnum(String cPurnum);
    public abstract void setCGoonam(String cGoonam);
    public abstract void setCGoodes(String cGoodes);
    public abstract void setCOthunt(String cOthunt);
    public abstract void setCIvcqty(java.math.BigDecimal cIvcqty );	
    public abstract void setCReaqty(java.math.BigDecimal cReaqty ); 
    public abstract void setCBasunt(String cBasunt);
    public abstract void setCBasqty(java.math.BigDecimal cBasqty );
    public abstract void setCRemqty(java.math.BigDecimal cRemqty );
    public abstract void setCIvcpri(java.math.BigDecimal cIvcpri );
    public abstract void setCIvcamt(java.math.BigDecimal cIvcamt );
    public abstract void setCIvcdat(java.sql.Date cIvcdat);
    public abstract void setCRecdat(java.sql.Date cRecdat);
    public abstract void setCPurdat(java.sql.Date cPurdat);
    public abstract void setCTrkthn(String cTrkthn);
    public abstract void setCTrkthnrem(String cTrkthnrem);
    public abstract void setCSplnum(String cSplnum);
    public abstract void setCSplnam(String cSplnam);
    public abstract void setCWahnam(String cWahnam);
    public abstract void setCClsnum(String cClsnum);
    public abstract void setCIvcnum(String cIvcnum);
    public abstract void setCPurpsn(String cPurpsn);
    public abstract void setCChkpsn(String cChkpsn);
    public abstract void setCWahpsn(String cWahpsn);
    public abstract void setCOpr(String cOpr);
    public abstract void setCRecmrk(String cRecmrk);
    public abstract void setCNot(String cNot);

    /**
     * Container-implemented getters; the container reads the three key getters to fill
     * TbgPurrecPK.
     */
    public abstract String getCRecnum();
    public abstract String getCWahnum();
    public abstract String getCGoonum();
    public abstract String getCPurnum();
    public abstract String getCGoonam();
    public abstract String getCGoodes();
    public abstract String getCOthunt();
    public abstract java.math.BigDecimal getCIvcqty();
    public abstract java.math.BigDecimal getCReaqty();
    public abstract String getCBasunt();
    public abstract java.math.BigDecimal getCBasqty();
    public abstract java.math.BigDecimal getCRemqty();
    public abstract java.math.BigDecimal getCIvcpri();
    public abstract java.math.BigDecimal getCIvcamt();
    public abstract java.sql.Date getCIvcdat();
    public abstract java.sql.Date getCRecdat();
    public abstract java.sql.Date getCPurdat();
    public abstract String getCTrkthn();
    public abstract String getCTrkthnrem();
    public abstract String getCSplnum();
    public abstract String getCSplnam();
    public abstract String getCWahnam();
    public abstract String getCClsnum();
    public abstract String getCIvcnum();
    public abstract String getCPurpsn();
    public abstract String getCChkpsn();
    public abstract String getCWahpsn();
    public abstract String getCOpr();
    public abstract String getCRecmrk();
    public abstract String getCNot();
 
    /**
     * The container implements this select method from its query. It is reachable only through
     * ejbHomeGetAllRecnum, because select methods are never exposed to clients.
     */
    public abstract java.util.Collection ejbSelectAllRecnum()
        throws FinderException;
        
     /**
      * Backs getAllRecnum on the home. An empty result yields null, never an empty array; a
      * failed select throws EJBException.
      */
     public java.lang.String[] ejbHomeGetAllRecnum() {
        try {
            // Runs as a home method, outside any single entity, which a select method allows.
            Collection allrecnum =
                ejbSelectAllRecnum();
            if (allrecnum == null || allrecnum.size() == 0)
                return null;
            // A non-String element raises ArrayStoreException, which the catch also throws on.
            return (String[]) allrecnum.toArray(new String[allrecnum.size()]);
        } catch (Exception ex) {
            // Converting to the unchecked EJBException keeps getAllRecnum free of a throws clause.
            throw new javax.ejb.EJBException(ex);
        }
    }
 


}
