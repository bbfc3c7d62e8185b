/*
 * Defines a container-managed entity bean whose persistent fields exist only as abstract getter
 * and setter pairs, which the EJB container implements and keeps in step with the data store. A
 * home create call runs the matching ejbCreate, which fills the fields, and then the matching
 * empty ejbPostCreate. The container builds the TbgPrdrecPK from cRecnum, cWahnum and cGoonum, so
 * ejbCreate returns null. The lifecycle callbacks are empty, so loading, storing and removing are
 * left to the container. The home method getAllRecnum reaches ejbHomeGetAllRecnum, which turns the
 * collection from ejbSelectAllRecnum into a String array.
 */
package talrelia;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

abstract public class TbgPrdrecBean implements EntityBean {
    /**
     * The container sets this in setEntityContext and clears it in unsetEntityContext; no method
     * here reads it.
     */
    EntityContext entityContext;
    
    /**
     * The short create sets only the three key fields, and the bean never sets the other fields on
     * this path. Under CMP the return value must be null: the container reads the key back from
     * the fields just set.
     */
    public TbgPrdrecPK ejbCreate(String cRecnum, String cWahnum, String cGoonum)
        throws CreateException {
        setCRecnum(cRecnum);
        setCWahnum(cWahnum);
        setCGoonum(cGoonum);
        return null;
    }
    /**
     * The full create copies each argument into the field with the same stem and prints most of
     * them to standard output. Key fields may be set only during ejbCreate, so all setters run
     * here and not in ejbPostCreate.
     */
    public TbgPrdrecPK ejbCreate(
    String recnum, String wahnum, String goonum, String salnum, String goonam, String goodes,
    String othunt, java.math.BigDecimal recqty, String basunt, java.math.BigDecimal basqty, java.math.BigDecimal remqty, 
    java.math.BigDecimal recpri, java.math.BigDecimal recamt, java.sql.Date recdat, String trkthn, String trkthnrem, String clsnum,
    String wahnam, String recdptnum, String recdptnam, String bnspsn, String chkpsn, String wahpsn, String opr, String recmrk, String not)
        throws CreateException {
        System.out.println("recnum=" + recnum);
        setCRecnum(recnum);
        setCWahnum(wahnum);
        System.out.println("wahnum=" + wahnum);
        setCGoonum(goonum);
        System.out.println("goonum=" + goonum);
        setCSalnum(salnum);
        System.out.println("salnum=" + salnum);
        setCGoonam(goonam);
        System.out.println("goonam=" + goonam);
        setCGoodes(goodes);
        System.out.println("goodes=" + goodes);
        setCOthunt(othunt);
        System.out.println("othunt=" + othunt);
        setCRecqty(recqty);
        System.out.println("recqty=" + recqty);
        setCBasunt(basunt);
        System.out.println("basunt=" + basunt);
        setCBasqty(basqty);
        System.out.println("basqty=" + basqty);
        setCRemqty(remqty);
        System.out.println("remqty=" + remqty);
        setCRecpri(recpri);
        System.out.println("recpri=" + recpri);
        setCRecamt(recamt);
        System.out.println("recamt=" + recamt);
        setCRecdat(recdat);
        System.out.println("recdat=" + recdat);
        setCTrkthn(trkthn);
        System.out.println("trkthn=" + trkthn);
        setCTrkthnrem(trkthnrem);
        System.out.println("trkthnrem=" + trkthnrem);
        setCClsnum(clsnum);
        System.out.println("clsnum=" + clsnum);
        // These six setters run without printing; only the wahpsn value is printed after the
        // group.
        setCWahpsn(wahpsn);
        setCWahnam(wahnam);
        setCRecdptnum(recdptnum);
        setCRecdptnam(recdptnam);
        setCBnspsn(bnspsn);
        setCChkpsn(chkpsn);
        System.out.println("wahpsn=" + wahpsn);
        setCOpr(opr);
        System.out.println("opr=" + opr);
        setCRecmrk(recmrk);
        System.out.println("recmrk=" + recmrk);
        setCNot(not);
        System.out.println("not=" + not);
        return null;
    }

    /**
     * Post-create hooks run once the entity has its identity, and only from here may relationship
     * fields be set. Both are empty, so creation ends with the values that ejbCreate stored.
     */
    public void ejbPostCreate(String cRecnum, String cWahnum, String cGoonum)
        throws CreateException {
    }
    public void ejbPostCreate(
    String recnum, String wahnum, String goonum, String salnum, String goonam, String goodes,
    String othunt, java.math.BigDecimal recqty, String basunt, java.math.BigDecimal basqty, java.math.BigDecimal remqty, 
    java.math.BigDecimal recpri, java.math.BigDecimal recamt, java.sql.Date recdat, String trkthn, String trkthnrem, String clsnum,
    String wahnam, String recdptnum, String recdptnam, String bnspsn, String chkpsn, String wahpsn, String opr, String recmrk, String not)
        throws CreateException {
    }

    /**
     * The container deletes the stored data after this returns; throwing RemoveException here
     * would stop the removal.
     */
    public void ejbRemove() throws RemoveException {
    }

    /**
     * The container moves the field values to and from the store around these calls, so no code is
     * needed here.
     */
    public void ejbLoad() {
    }
    public void ejbStore() {
    }

    /**
     * Pooling callbacks do nothing, because the instance holds no resource beyond its context.
     */
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }

    /**
     * Called when the container retires the instance, so the context is not kept past its valid
     * life.
     */
    public void unsetEntityContext() {
        this.entityContext = null;
    }
    public void setEntityContext(EntityContext entityContext) {
        this.entityContext = entityContext;
    }
 

    /**
     * The container implements these setters, one for each cmp-field with the same stem. They add
     * no checks, so null values reach the store unchanged.
     */
    public abstract void setCRecnum(String cRecnum);
    public abstract void setCWahnum(String cWahnum);
    public abstract void setCGoonum(String cGoonum);
    public abstract void setCSalnum(String cSalnum);
    public abstract void setCGoonam(String cGoonam);
    public abstract void setCGoodes(String cGoodes);
    public abstract void setCOthunt(String cOthunt);
    public abstract void setCRecqty(java.math.BigDecimal cRecqty );
    public abstract void setCBasunt(String cBasunt);
    public abstract void setCBasqty(java.math.BigDecimal cBasqty );
    public abstract void setCRemqty(java.math.BigDecimal cRemqty );
    public abstract void setCRecpri(java.math.BigDecimal cRecpri );
    public abstract void setCRecamt(java.math.BigDecimal cRecamt );
    public abstract void setCRecdat(java.sql.Date cRecdat);
    public abstract void setCTrkthn(String cTrkthn);
    public abstract void setCTrkthnrem(String cTrkthnrem);
    public abstract void setCClsnum(String cClsnum);
    public abstract void setCWahnam(String cWahnam);
    public abstract void setCRecdptnum(String cRecdptnum);
    public abstract void setCRecdptnam(String cRecdptnam);
    public abstract void setCBnspsn(String cBnspsn);
    public abstract void setCChkpsn(String cChkpsn);
    public abstract void setCWahpsn(String cWahpsn);
    public abstract void setCOpr(String cOpr);
    public abstract void setCRecmrk(String cRecmrk);
    public abstract void setCNot(String cNot);


    /**
     * Container-implemented getters; the container also reads the three key getters to build the
     * TbgPrdrecPK.
     */
    public abstract String getCRecnum();
    public abstract String getCWahnum();
    public abstract String getCGoonum();
    public abstract String getCSalnum();
    public abstract String getCGoonam();
    public abstract String getCGoodes();
    public abstract String getCOthunt();
    public abstract java.math.BigDecimal getCRecqty();
    public abstract String getCBasunt();
    public abstract java.math.BigDecimal getCBasqty();
    public abstract java.math.BigDecimal getCRemqty();
    public abstract java.math.BigDecimal getCRecpri();
    public abstract java.math.BigDecimal getCRecamt();
    public abstract java.sql.Date getCRecdat();
    public abstract String getCTrkthn();
    public abstract String getCTrkthnrem();
    public abstract String getCClsnum();
    public abstract String getCWahnam();
    public abstract String getCRecdptnum();
    public abstract String getCRecdptnam();
    public abstract String getCBnspsn();
    public abstract String getCChkpsn();
    public abstract String getCWahpsn();
    public abstract String getCOpr();
    public abstract String getCRecmrk();
    public abstract String getCNot();
 
    /**
     * The container implements this select method from its query. Only ejbHomeGetAllRecnum calls
     * it, because select methods are not exposed to clients.
     */
    public abstract java.util.Collection ejbSelectAllRecnum()
        throws FinderException;
        
     /**
      * Backs getAllRecnum on the home. It returns null, never an empty array, when no rows
      * exist, so callers must check for null; a failed select throws EJBException.
      */
     public java.lang.String[] ejbHomeGetAllRecnum() {
        try {
            // This runs as a home method, outside any single entity's identity, which a select
            // method permits.
            Collection allrecnum =
                ejbSelectAllRecnum();
            if (allrecnum == null || allrecnum.size() == 0)
                return null;
            // A non-String element makes toArray throw ArrayStoreException, which the catch below
            // also throws on.
            return (String[]) allrecnum.toArray(new String[allrecnum.size()]);
        } catch (Exception ex) {
            // EJBException is unchecked, so FinderException and any runtime failure leave
            // getAllRecnum without a throws clause.
            throw new javax.ejb.EJBException(ex);
        }
    }
 


}
