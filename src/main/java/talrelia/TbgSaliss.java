/*
 * Local component interface through which callers read and update one TbgSaliss entity. cIssnum,
 * cWahnum and cGoonum are exposed as getters only, so callers cannot change them through this
 * view. Every other field comes as a setter and getter pair, with the qty, pri and amt fields as
 * BigDecimal and the dat fields as java.sql.Date. Unlike TbgPurrec, the first getter here is
 * cIssnum rather than cRecnum.
 */
package talrelia;

import javax.ejb.EJBLocalObject;

public interface TbgSaliss extends EJBLocalObject {
    /**
     * These three getters are the only read-only members; callers have no way to set them through
     * this interface.
     */
    public abstract String getCIssnum();
    public abstract String getCWahnum();
    public abstract String getCGoonum();

    public void setCGoonam(String cGoonam);
    public String getCGoonam();
    public void setCGoodes(String cGoodes);
    public String getCGoodes();
    public void setCOthunt(String cOthunt);
    public String getCOthunt();
    /**
     * Nothing in this interface ties cAskqty to cReaqty or cBasqty, or cIssamt to cIsspri. A
     * caller who changes one of them must set any related value itself.
     */
    public void setCAskqty(java.math.BigDecimal cAskqty );  
    public java.math.BigDecimal getCAskqty();

    public void setCReaqty(java.math.BigDecimal cReaqty );
    public java.math.BigDecimal getCReaqty();  
    public void setCBasunt(String cBasunt);
    public String getCBasunt();
    public void setCBasqty(java.math.BigDecimal cBasqty );
    public java.math.BigDecimal getCBasqty();
    public void setCIsspri(java.math.BigDecimal cIsspri );
    public java.math.BigDecimal getCIsspri();
    public void setCIssamt(java.math.BigDecimal cIssamt );
    public java.math.BigDecimal getCIssamt();
    /**
     * cMakdat and cIssdat are separate dates; this interface enforces no order between them.
     */
    public void setCMakdat(java.sql.Date cMakdat);
    public java.sql.Date getCMakdat();
    public void setCIssdat(java.sql.Date cIssdat);
    public java.sql.Date getCIssdat();
    
    /**
     * The text fields from cSalordnum through cNot are independent setter and getter pairs, with
     * no grouping or validation in this interface.
     */
    public void setCSalordnum(String cSalordnum);
    public String getCSalordnum();
    public void setCTrkthn(String cTrkthn);
    public String getCTrkthn();
    public void setCIvcnum(String cIvcnum);
    public String getCIvcnum();
    public void setCGesnum(String cGesnum);
    public String getCGesnum();
    public void setCGesnam(String cGesnam);
    public String getCGesnam();
    public void setCWahnam(String cWahnam);
    public String getCWahnam();
    public void setCClsnum(String cClsnum);
    public String getCClsnum();
    public void setCApppsn(String cApppsn);
    public String getCApppsn();
    public void setCBnspsn(String cBnspsn);
    public String getCBnspsn();
    public void setCWahpsn(String cWahpsn);
    public String getCWahpsn();
    public void setCOpr(String cOpr);
    public String getCOpr();
    public void setCIssmrk(String cIssmrk);
    public String getCIssmrk();
    public void setCNot(String cNot);
    public String getCNot();
}
