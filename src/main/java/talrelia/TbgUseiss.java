package talrelia;

/**
 * Local component interface for TbgUseissBean. The key attributes CIssnum, CWahnum and CGoonum
 * have getters only, so once an entity exists its key cannot be changed through this interface.
 * Every other attribute has a get and set pair, and a value set here is stored by the container as
 * passed, without checks. The attribute set differs from TbgSaliss: CUsedirnum, CUsedirnam,
 * CPurnum, CGisnum, CUsedptnum, CUsedptnam and CUsepsn appear here, while CSalordnum, CIvcnum,
 * CGesnum, CGesnam and CBnspsn do not. Code moving rows between the two entities must therefore
 * map fields by name instead of copying them one for one. Quantities and amounts are BigDecimal,
 * and the two dates are java.sql.Date.
 */
public interface TbgUseiss extends javax.ejb.EJBLocalObject {

	/**
	 * Get accessor for persistent attribute: CIssnum<BR>
	 *
	 */
	public String getCIssnum();

	/**
	 * Get accessor for persistent attribute: CWahnum<BR>
	 *
	 */
	public String getCWahnum();

	/**
	 * Get accessor for persistent attribute: CGoonum<BR>
	 *
	 */
	public String getCGoonum();

	/**
	 * Set accessor for persistent attribute: CGoonam<BR>
	 *
	 */
	public void setCGoonam(String cGoonam);

	/**
	 * Get accessor for persistent attribute: CGoonam<BR>
	 *
	 */
	public String getCGoonam();

	/**
	 * Set accessor for persistent attribute: CGoodes<BR>
	 *
	 */
	public void setCGoodes(String cGoodes);

	/**
	 * Get accessor for persistent attribute: CGoodes<BR>
	 *
	 */
	public String getCGoodes();

	/**
	 * Set accessor for persistent attribute: COthunt<BR>
	 *
	 */
	public void setCOthunt(String cOthunt);

	/**
	 * Get accessor for persistent attribute: COthunt<BR>
	 *
	 */
	public String getCOthunt();

	/**
	 * Set accessor for persistent attribute: CAskqty<BR>
	 *
	 */
	public void setCAskqty(java.math.BigDecimal cAskqty);

	/**
	 * Get accessor for persistent attribute: CAskqty<BR>
	 *
	 */
	public java.math.BigDecimal getCAskqty();

	/**
	 * Set accessor for persistent attribute: CReaqty<BR>
	 *
	 */
	public void setCReaqty(java.math.BigDecimal cReaqty);

	/**
	 * Get accessor for persistent attribute: CReaqty<BR>
	 *
	 */
	public java.math.BigDecimal getCReaqty();

	/**
	 * Set accessor for persistent attribute: CBasunt<BR>
	 *
	 */
	public void setCBasunt(String cBasunt);

	/**
	 * Get accessor for persistent attribute: CBasunt<BR>
	 *
	 */
	public String getCBasunt();

	/**
	 * Set accessor for persistent attribute: CBasqty<BR>
	 *
	 */
	public void setCBasqty(java.math.BigDecimal cBasqty);

	/**
	 * Get accessor for persistent attribute: CBasqty<BR>
	 *
	 */
	public java.math.BigDecimal getCBasqty();

	/**
	 * Set accessor for persistent attribute: CIsspri<BR>
	 *
	 */
	public void setCIsspri(java.math.BigDecimal cIsspri);

	/**
	 * Get accessor for persistent attribute: CIsspri<BR>
	 *
	 */
	public java.math.BigDecimal getCIsspri();

	/**
	 * Set accessor for persistent attribute: CIssamt<BR>
	 *
	 */
	public void setCIssamt(java.math.BigDecimal cIssamt);

	/**
	 * Get accessor for persistent attribute: CIssamt<BR>
	 *
	 */
	public java.math.BigDecimal getCIssamt();

	/**
	 * Set accessor for persistent attribute: CUsedirnum<BR>
	 *
	 */
	public void setCUsedirnum(String cUsedirnum);

	/**
	 * Get accessor for persistent attribute: CUsedirnum<BR>
	 *
	 */
	public String getCUsedirnum();

	/**
	 * Set accessor for persistent attribute: CUsedirnam<BR>
	 *
	 */
	public void setCUsedirnam(String cUsedirnam);

	/**
	 * Get accessor for persistent attribute: CUsedirnam<BR>
	 *
	 */
	public String getCUsedirnam();

	/**
	 * Set accessor for persistent attribute: CMakdat<BR>
	 *
	 */
	public void setCMakdat(java.sql.Date cMakdat);

	/**
	 * Get accessor for persistent attribute: CMakdat<BR>
	 *
	 */
	public java.sql.Date getCMakdat();

	/**
	 * Set accessor for persistent attribute: CIssdat<BR>
	 *
	 */
	public void setCIssdat(java.sql.Date cIssdat);

	/**
	 * Get accessor for persistent attribute: CIssdat<BR>
	 *
	 */
	public java.sql.Date getCIssdat();

	/**
	 * Set accessor for persistent attribute: CPurnum<BR>
	 *
	 */
	public void setCPurnum(String cPurnum);

	/**
	 * Get accessor for persistent attribute: CPurnum<BR>
	 *
	 */
	public String getCPurnum();

	/**
	 * Set accessor for persistent attribute: CTrkthn<BR>
	 *
	 */
	public void setCTrkthn(String cTrkthn);

	/**
	 * Get accessor for persistent attribute: CTrkthn<BR>
	 *
	 */
	public String getCTrkthn();

	/**
	 * Set accessor for persistent attribute: CGisnum<BR>
	 *
	 */
	public void setCGisnum(String cGisnum);

	/**
	 * Get accessor for persistent attribute: CGisnum<BR>
	 *
	 */
	public String getCGisnum();

	/**
	 * Set accessor for persistent attribute: CWahnam<BR>
	 *
	 */
	public void setCWahnam(String cWahnam);

	/**
	 * Get accessor for persistent attribute: CWahnam<BR>
	 *
	 */
	public String getCWahnam();

	/**
	 * Set accessor for persistent attribute: CUsedptnum<BR>
	 *
	 */
	public void setCUsedptnum(String cUsedptnum);

	/**
	 * Get accessor for persistent attribute: CUsedptnum<BR>
	 *
	 */
	public String getCUsedptnum();

	/**
	 * Set accessor for persistent attribute: CUsedptnam<BR>
	 *
	 */
	public void setCUsedptnam(String cUsedptnam);

	/**
	 * Get accessor for persistent attribute: CUsedptnam<BR>
	 *
	 */
	public String getCUsedptnam();

	/**
	 * Set accessor for persistent attribute: CClsnum<BR>
	 *
	 */
	public void setCClsnum(String cClsnum);

	/**
	 * Get accessor for persistent attribute: CClsnum<BR>
	 *
	 */
	public String getCClsnum();

	/**
	 * Set accessor for persistent attribute: CApppsn<BR>
	 *
	 */
	public void setCApppsn(String cApppsn);

	/**
	 * Get accessor for persistent attribute: CApppsn<BR>
	 *
	 */
	public String getCApppsn();

	/**
	 * Set accessor for persistent attribute: CUsepsn<BR>
	 *
	 */
	public void setCUsepsn(String cUsepsn);

	/**
	 * Get accessor for persistent attribute: CUsepsn<BR>
	 *
	 */
	public String getCUsepsn();

	/**
	 * Set accessor for persistent attribute: CWahpsn<BR>
	 *
	 */
	public void setCWahpsn(String cWahpsn);

	/**
	 * Get accessor for persistent attribute: CWahpsn<BR>
	 *
	 */
	public String getCWahpsn();

	/**
	 * Set accessor for persistent attribute: COpr<BR>
	 *
	 */
	public void setCOpr(String cOpr);

	/**
	 * Get accessor for persistent attribute: COpr<BR>
	 *
	 */
	public String getCOpr();

	/**
	 * Set accessor for persistent attribute: CIssmrk<BR>
	 *
	 */
	public void setCIssmrk(String cIssmrk);

	/**
	 * Get accessor for persistent attribute: CIssmrk<BR>
	 *
	 */
	public String getCIssmrk();

	/**
	 * Set accessor for persistent attribute: CNot<BR>
	 *
	 */
	public void setCNot(String cNot);

	/**
	 * Get accessor for persistent attribute: CNot<BR>
	 *
	 */
	public String getCNot();
}
