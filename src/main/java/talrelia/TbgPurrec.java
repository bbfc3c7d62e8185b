/*
 * Local component interface through which callers read and update one TbgPurrec entity. Each call
 * goes to the container-implemented accessor with the same name on TbgPurrecBean. cRecnum, cWahnum
 * and cGoonum are offered as getters only, because they form TbgPurrecPK and a CMP key cannot
 * change once the entity exists. Every other field comes as a setter and getter pair, with the
 * qty, pri and amt fields as BigDecimal and the dat fields as java.sql.Date, the same types the
 * bean uses.
 */
package talrelia;

import javax.ejb.EJBLocalObject;

public interface TbgPurrec extends EJBLocalObject {
    /**
     * To get a different key, remove this entity and create a new one through TbgPurrecHome.
     */
    public abstract String getCRecnum();
    public abstract String getCWahnum();
    public abstract String getCGoonum();

    /**
     * Each setter writes straight to the container-managed field; TbgPurrecBean adds no checks, so
     * null values pass through unchanged.
     */
    public void setCPurnum(String cPurnum);
    public String getCPurnum();
    public void setCGoonam(String cGoonam);
    public String getCGoonam();
    public void setCGoodes(String cGoodes);
    public String getCGoodes();
    public void setCOthunt(String cOthunt);
    public String getCOthunt();
    /**
     * TbgPurrecBean derives no field from another. For example, cIvcamt is not recomputed when
     * cIvcqty or cIvcpri changes, so a caller who changes one must set the others itself.
     */
    public void setCIvcqty(java.math.BigDecimal cIvcqty );        
    public java.math.BigDecimal getCIvcqty();
    public void setCReaqty(java.math.BigDecimal cReaqty );
    public java.math.BigDecimal getCReaqty();  
    public void setCBasunt(String cBasunt);
    public String getCBasunt();
    public void setCBasqty(java.math.BigDecimal cBasqty );
    public java.math.BigDecimal getCBasqty();
    public void setCRemqty(java.math.BigDecimal cRemqty );
    public java.math.BigDecimal getCRemqty();
    public void setCIvcpri(java.math.BigDecimal cIvcpri );
    public java.math.BigDecimal getCIvcpri();
    public void setCIvcamt(java.math.BigDecimal cIvcamt );
    public java.math.BigDecimal getCIvcamt();
    /**
     * The three date fields are independent, and the bean applies no order between them.
     */
    public void setCIvcdat(java.sql.Date cIvcdat);
    public java.sql.Date getCIvcdat();
    public void setCRecdat(java.sql.Date cRecdat);
    public java.sql.Date getCRecdat();
    public void setCPurdat(java.sql.Date cPurdat);
    public java.sql.Date getCPurdat();
    public void setCTrkthn(String cTrkthn);
    public String getCTrkthn();
    public void setCTrkthnrem(String cTrkthnrem);
    public String getCTrkthnrem();
    public void setCSplnum(String cSplnum);
    public String getCSplnum();
    public void setCSplnam(String cSplnam);
    public String getCSplnam();
    public void setCWahnam(String cWahnam);
    public String getCWahnam();
    public void setCClsnum(String cClsnum);
    public String getCClsnum();
    public void setCIvcnum(String cIvcnum);
    public String getCIvcnum();
    public void setCPurpsn(String cPurpsn);
    public String getCPurpsn();
    public void setCChkpsn(String cChkpsn);
    public String getCChkpsn();
    public void setCWahpsn(String cWahpsn);
    public String getCWahpsn();
    public void setCOpr(String cOpr);
    public String getCOpr();
    public void setCRecmrk(String cRecmrk);
    public String getCRecmrk();
    public void setCNot(String cNot);
    public String getCNot();
}
