/*
 * Local component interface through which clients in the same JVM read and update one TbgPrdrec
 * entity. Its numeric fields use BigDecimal and CRecdat uses java.sql.Date, where the TbgMovtr
 * entities use Double and Timestamp.
 */
package talrelia;

import java.math.BigDecimal;
import java.sql.Date;

import javax.ejb.EJBLocalObject;

public interface TbgPrdrec
     extends EJBLocalObject
{
	/**
	 * CRecnum, CWahnum and CGoonum have getters only, so callers of this interface cannot change
	 * them once the entity exists.
	 */
	public String getCRecnum();
    public String getCWahnum();
    public String getCGoonum();
    
    public void setCSalnum(String cSalnum);
    public String getCSalnum();
    public void setCGoonam(String cGoonam);
    public String getCGoonam();
    public void setCGoodes(String cGoodes);
    public String getCGoodes();
    public void setCOthunt(String cOthunt);
    public String getCOthunt();
    /**
     * BigDecimal keeps exact decimal values together with their scale; its equals compares the
     * scale too, so 1.0 and 1.00 are not equal, while compareTo treats them as the same.
     */
    public void setCRecqty(BigDecimal cRecqty);
    public BigDecimal getCRecqty();
    public void setCBasunt(String cBasunt);
    public String getCBasunt();
    public void setCBasqty(BigDecimal cBasqty);
    public BigDecimal getCBasqty();
    public void setCRemqty(BigDecimal cRemqty);
    public BigDecimal getCRemqty();
    public void setCRecpri(BigDecimal cRecpri);
    public BigDecimal getCRecpri();
    public void setCRecamt(BigDecimal cRecamt);
    public BigDecimal getCRecamt();
    /**
     * CRecdat is a java.sql.Date, which matches an SQL DATE, rather than a Timestamp as used in
     * TbgMovtrrec.
     */
    public void setCRecdat(Date cRecdat);
    public Date getCRecdat();
    public void setCTrkthn(String cTrkthn);
    public String getCTrkthn();
    public void setCTrkthnrem(String cTrkthnrem);
    public String getCTrkthnrem();
    public void setCClsnum(String cClsnum);
    public String getCClsnum();
    public void setCWahnam(String cWahnam);
    public String getCWahnam();
    public void setCRecdptnum(String cRecdptnum);
    public String getCRecdptnum();
    public void setCRecdptnam(String cRecdptnam);
    public String getCRecdptnam();
    public void setCBnspsn(String cBnspsn);
    public String getCBnspsn();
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
