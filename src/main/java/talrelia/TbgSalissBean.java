package talrelia;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * This class is a Container Managed version of the (Local) EJB.
 */
public abstract class TbgSalissBean implements javax.ejb.EntityBean {

	/**
	 * Holds the context passed to setEntityContext. It is null before that call and again after
	 * unsetEntityContext, so any use of it has to happen between the two.
	 */
	javax.ejb.EntityContext entityContext;

	/**
	 * Get accessor for persistent attribute: CIssnum<BR>
	 *
	 */
	public abstract String getCIssnum();

	/**
	 * Set accessor for persistent attribute: CIssnum<BR>
	 *
	 */
	public abstract void setCIssnum(String cIssnum);

	/**
	 * Get accessor for persistent attribute: CWahnum<BR>
	 *
	 */
	public abstract String getCWahnum();

	/**
	 * Set accessor for persistent attribute: CWahnum<BR>
	 *
	 */
	public abstract void setCWahnum(String cWahnum);

	/**
	 * Get accessor for persistent attribute: CGoonum<BR>
	 *
	 */
	public abstract String getCGoonum();

	/**
	 * Set accessor for persistent attribute: CGoonum<BR>
	 *
	 */
	public abstract void setCGoonum(String cGoonum);

	/**
	 * Get accessor for persistent attribute: CGoonam<BR>
	 *
	 */
	public abstract String getCGoonam();

	/**
	 * Set accessor for persistent attribute: CGoonam<BR>
	 *
	 */
	public abstract void setCGoonam(String cGoonam);

	/**
	 * Get accessor for persistent attribute: CGoodes<BR>
	 *
	 */
	public abstract String getCGoodes();

	/**
	 * Set accessor for persistent attribute: CGoodes<BR>
	 *
	 */
	public abstract void setCGoodes(String cGoodes);

	/**
	 * Get accessor for persistent attribute: COthunt<BR>
	 *
	 */
	public abstract String getCOthunt();

	/**
	 * Set accessor for persistent attribute: COthunt<BR>
	 *
	 */
	public abstract void setCOthunt(String cOthunt);

	/**
	 * Get accessor for persistent attribute: CAskqty<BR>
	 *
	 */
	public abstract BigDecimal getCAskqty();

	/**
	 * Set accessor for persistent attribute: CAskqty<BR>
	 *
	 */
	public abstract void setCAskqty(BigDecimal cAskqty);

	/**
	 * Get accessor for persistent attribute: CReaqty<BR>
	 *
	 */
	public abstract BigDecimal getCReaqty();

	/**
	 * Set accessor for persistent attribute: CReaqty<BR>
	 *
	 */
	public abstract void setCReaqty(BigDecimal cReaqty);

	/**
	 * Get accessor for persistent attribute: CBasunt<BR>
	 *
	 */
	public abstract String getCBasunt();

	/**
	 * Set accessor for persistent attribute: CBasunt<BR>
	 *
	 */
	public abstract void setCBasunt(String cBasunt);

	/**
	 * Get accessor for persistent attribute: CBasqty<BR>
	 *
	 */
	public abstract BigDecimal getCBasqty();

	/**
	 * Set accessor for persistent attribute: CBasqty<BR>
	 *
	 */
	public abstract void setCBasqty(BigDecimal cBasqty);

	/**
	 * Get accessor for persistent attribute: CIsspri<BR>
	 *
	 */
	public abstract BigDecimal getCIsspri();

	/**
	 * Set accessor for persistent attribute: CIsspri<BR>
	 *
	 */
	public abstract void setCIsspri(BigDecimal cIsspri);

	/**
	 * Get accessor for persistent attribute: CIssamt<BR>
	 *
	 */
	public abstract BigDecimal getCIssamt();

	/**
	 * Set accessor for persistent attribute: CIssamt<BR>
	 *
	 */
	public abstract void setCIssamt(BigDecimal cIssamt);

	/**
	 * Get accessor for persistent attribute: CMakdat<BR>
	 *
	 */
	public abstract Date getCMakdat();

	/**
	 * Set accessor for persistent attribute: CMakdat<BR>
	 *
	 */
	public abstract void setCMakdat(Date cMakdat);

	/**
	 * Get accessor for persistent attribute: CIssdat<BR>
	 *
	 */
	public abstract Date getCIssdat();

	/**
	 * Set accessor for persistent attribute: CIssdat<BR>
	 *
	 */
	public abstract void setCIssdat(Date cIssdat);

	/**
	 * Get accessor for persistent attribute: CSalordnum<BR>
	 *
	 */
	public abstract String getCSalordnum();

	/**
	 * Set accessor for persistent attribute: CSalordnum<BR>
	 *
	 */
	public abstract void setCSalordnum(String cSalordnum);

	/**
	 * Get accessor for persistent attribute: CTrkthn<BR>
	 *
	 */
	public abstract String getCTrkthn();

	/**
	 * Set accessor for persistent attribute: CTrkthn<BR>
	 *
	 */
	public abstract void setCTrkthn(String cTrkthn);

	/**
	 * Get accessor for persistent attribute: CIvcnum<BR>
	 *
	 */
	public abstract String getCIvcnum();

	/**
	 * Set accessor for persistent attribute: CIvcnum<BR>
	 *
	 */
	public abstract void setCIvcnum(String cIvcnum);

	/**
	 * Get accessor for persistent attribute: CGesnum<BR>
	 *
	 */
	public abstract String getCGesnum();

	/**
	 * Set accessor for persistent attribute: CGesnum<BR>
	 *
	 */
	public abstract void setCGesnum(String cGesnum);

	/**
	 * Get accessor for persistent attribute: CGesnam<BR>
	 *
	 */
	public abstract String getCGesnam();

	/**
	 * Set accessor for persistent attribute: CGesnam<BR>
	 *
	 */
	public abstract void setCGesnam(String cGesnam);

	/**
	 * Get accessor for persistent attribute: CWahnam<BR>
	 *
	 */
	public abstract String getCWahnam();

	/**
	 * Set accessor for persistent attribute: CWahnam<BR>
	 *
	 */
	public abstract void setCWahnam(String cWahnam);

	/**
	 * Get accessor for persistent attribute: CClsnum<BR>
	 *
	 */
	public abstract String getCClsnum();

	/**
	 * Set accessor for persistent attribute: CClsnum<BR>
	 *
	 */
	public abstract void setCClsnum(String cClsnum);

	/**
	 * Get accessor for persistent attribute: CApppsn<BR>
	 *
	 */
	public abstract String getCApppsn();

	/**
	 * Set accessor for persistent attribute: CApppsn<BR>
	 *
	 */
	public abstract void setCApppsn(String cApppsn);

	/**
	 * Get accessor for persistent attribute: CBnspsn<BR>
	 *
	 */
	public abstract String getCBnspsn();

	/**
	 * Set accessor for persistent attribute: CBnspsn<BR>
	 *
	 */
	public abstract void setCBnspsn(String cBnspsn);

	/**
	 * Get accessor for persistent attribute: CWahpsn<BR>
	 *
	 */
	public abstract String getCWahpsn();

	/**
	 * Set accessor for persistent attribute: CWahpsn<BR>
	 *
	 */
	public abstract void setCWahpsn(String cWahpsn);

	/**
	 * Get accessor for persistent attribute: COpr<BR>
	 *
	 */
	public abstract String getCOpr();

	/**
	 * Set accessor for persistent attribute: COpr<BR>
	 *
	 */
	public abstract void setCOpr(String cOpr);

	/**
	 * Get accessor for persistent attribute: CIssmrk<BR>
	 *
	 */
	public abstract String getCIssmrk();

	/**
	 * Set accessor for persistent attribute: CIssmrk<BR>
	 *
	 */
	public abstract void setCIssmrk(String cIssmrk);

	/**
	 * Get accessor for persistent attribute: CNot<BR>
	 *
	 */
	public abstract String getCNot();

	/**
	 * Set accessor for persistent attribute: CNot<BR>
	 *
	 */
	public abstract void setCNot(String cNot);

	/**
	 * Select-method returning all issue numbers.
	 */
	public abstract java.util.Collection ejbSelectAllissnum()
			throws javax.ejb.FinderException;

	/**
	 * Returns all issue numbers, or null when there are none; a failed select throws EJBException.
	 */
	public String[] ejbHomeGetAllissnum() {
		// Every exception, FinderException included, is thrown on as EJBException, so a caller
		// cannot take a failed select for an empty table.
		try {
			java.util.Collection c = ejbSelectAllissnum();
			// A null collection and an empty one both give null rather than an empty array, so
			// callers must check for null before reading the length.
			if (c != null && c.size() >= 1) {
				// The cast is needed because the raw Collection has no element type. The array is
				// sized to the collection, so toArray fills it in place. A non-String element
				// raises ArrayStoreException, which the catch below also throws on.
				return (String[]) c.toArray(new String[c.size()]);
			} else {
				return null;
			}
		} catch (Exception e) {
			throw new javax.ejb.EJBException(e);
		}
	}

	/**
	 * Called when the bean is instantiated.
	 *
	 */
	public void setEntityContext(javax.ejb.EntityContext ctx) {
		// The container calls this once, before the instance serves any entity, so the context is
		// in place before every other callback.
		entityContext = ctx;
	}

	/**
	 * This method clears the entity context.
	 *
	 */
	public void unsetEntityContext() {
		// The container calls this just before it discards the instance, and no callback runs
		// after it.
		entityContext = null;
	}

	/**
	 * Container callback after the persistent state is loaded; nothing to do.
	 *
	 */
	public void ejbLoad() {
	}

	/**
	 * Container callback before the persistent state is stored; nothing to do.
	 *
	 */
	public void ejbStore() {
	}

	/**
	 * Container callback when the instance is associated with a primary key;
	 * nothing to do.
	 *
	 */
	public void ejbActivate() {
	}

	/**
	 * Container callback before the instance becomes dormant; nothing to do.
	 *
	 */
	public void ejbPassivate() {
	}

	/**
	 * Initializes the primary key attributes.
	 *
	 */
	public talrelia.TbgSalissPK ejbCreate(String cIssnum, String cWahnum,
										   String cGoonum)
			throws javax.ejb.CreateException {

		// Initialize attributes of this Bean using the create parameters

		// Set PK attributes

		setCIssnum(cIssnum);
		// All three key attributes must be set here, because the container builds the primary key
		// from them once ejbCreate returns. A key attribute left unset is stored as null.
		setCWahnum(cWahnum);
		setCGoonum(cGoonum);
		// The caller still receives the entity, and its key is a TbgSalissPK built from the three
		// values above.
		return null; // Must return null for the Container
	}

	/**
	 * Every ejbCreate needs an ejbPostCreate with the same parameter list. It runs once the entity
	 * has its identity, and nothing further is set here.
	 */
	public void ejbPostCreate(String cIssnum, String cWahnum, String cGoonum) throws javax.ejb.CreateException {
	}

	/**
	 * Initializes all attributes from the create parameters.
	 */
	public talrelia.TbgSalissPK ejbCreate(String cIssnum, String cWahnum,
										   String cGoonum, String cGoonam, String cGoodes,
										   String cOthunt, java.math.BigDecimal cAskqty,
										   java.math.BigDecimal cReaqty, String cBasunt,
										   java.math.BigDecimal cBasqty, java.math.BigDecimal cIsspri,
										   java.math.BigDecimal cIssamt, java.sql.Date cMakdat,
										   java.sql.Date cIssdat, String cSalordnum, String cTrkthn,
										   String cIvcnum, String cGesnum, String cGesnam, String cWahnam,
										   String cClsnum, String cApppsn, String cBnspsn,
										   String cWahpsn, String cOpr, String cIssmrk, String cNot)
			throws javax.ejb.CreateException {

		// Initialize attributes of this Bean using the create parameters

		setCIssnum(cIssnum);
		// Each value is stored exactly as passed, nulls included. Nothing here relates CIsspri, a
		// quantity and CIssamt, so the caller has to supply a consistent CIssamt.
		setCWahnum(cWahnum);
		setCGoonum(cGoonum);
		setCGoonam(cGoonam);
		setCGoodes(cGoodes);
		setCOthunt(cOthunt);
		setCAskqty(cAskqty);
		setCReaqty(cReaqty);
		setCBasunt(cBasunt);
		setCBasqty(cBasqty);
		setCIsspri(cIsspri);
		setCIssamt(cIssamt);
		setCMakdat(cMakdat);
		setCIssdat(cIssdat);
		setCSalordnum(cSalordnum);
		setCTrkthn(cTrkthn);
		setCIvcnum(cIvcnum);
		setCGesnum(cGesnum);
		setCGesnam(cGesnam);
		setCWahnam(cWahnam);
		setCClsnum(cClsnum);
		setCApppsn(cApppsn);
		setCBnspsn(cBnspsn);
		setCWahpsn(cWahpsn);
		setCOpr(cOpr);
		setCIssmrk(cIssmrk);
		setCNot(cNot);

		// As in the three-argument ejbCreate, null is returned and the container builds the key
		// from CIssnum, CWahnum and CGoonum.
		return null;
	}

	/**
	 * Matches the full ejbCreate parameter for parameter, in the same order. Nothing is done after
	 * creation.
	 */
	public void ejbPostCreate(String cIssnum, String cWahnum, String cGoonum,
							  String cGoonam, String cGoodes, String cOthunt,
							  java.math.BigDecimal cAskqty, java.math.BigDecimal cReaqty,
							  String cBasunt, java.math.BigDecimal cBasqty, java.math.BigDecimal cIsspri,
							  java.math.BigDecimal cIssamt, java.sql.Date cMakdat, java.sql.Date cIssdat,
							  String cSalordnum, String cTrkthn, String cIvcnum, String cGesnum,
							  String cGesnam, String cWahnam, String cClsnum, String cApppsn,
							  String cBnspsn, String cWahpsn, String cOpr, String cIssmrk,
							  String cNot) throws javax.ejb.CreateException {
	}

	/**
	 * Container callback before the entity is removed; nothing to do.
	 *
	 */
	public void ejbRemove() throws javax.ejb.RemoveException {
	}

}
