package talrelia;

/**
 * Local home for TbgSaliss. Each create maps to the bean's ejbCreate with the same parameter list,
 * so moving an argument here means moving it in both ejbCreate and ejbPostCreate. getAllissnum
 * maps to ejbHomeGetAllissnum, which throws EJBException when the select fails.
 */
public interface TbgSalissHome extends javax.ejb.EJBLocalHome {

	/**
	 * This method creates and returns a new entity object. The method returns a
	 * single instance of the entity bean and is linked with one row in the
	 * database.
	 *
	 * Only the primary key attributes are set.
	 */
	public talrelia.TbgSaliss create(String cIssnum, String cWahnum,
										String cGoonum) throws javax.ejb.CreateException;

	/**
	 * This method creates and returns a new entity object. The method returns a
	 * single instance of the entity bean and is linked with one row in the
	 * database.
	 *
	 * All attributes are set from the parameters.
	 */
	public talrelia.TbgSaliss create(String cIssnum, String cWahnum,
										String cGoonum, String cGoonam, String cGoodes, String cOthunt,
										java.math.BigDecimal cAskqty, java.math.BigDecimal cReaqty,
										String cBasunt, java.math.BigDecimal cBasqty,
										java.math.BigDecimal cIsspri, java.math.BigDecimal cIssamt,
										java.sql.Date cMakdat, java.sql.Date cIssdat, String cSalordnum,
										String cTrkthn, String cIvcnum, String cGesnum, String cGesnam,
										String cWahnam, String cClsnum, String cApppsn, String cBnspsn,
										String cWahpsn, String cOpr, String cIssmrk, String cNot)
			throws javax.ejb.CreateException;

	/**
	 * Finder returning the entities with the given issue number.
	 */
	public java.util.Collection find(String issnum) throws javax.ejb.FinderException;

	/**
	 * Finder returning the entities with the given sales order number.
	 *
	 */
	public java.util.Collection findBysalnum(String salnum)
			throws javax.ejb.FinderException;

	/**
	 * Finder for Primary Key.
	 ***/
	public talrelia.TbgSaliss findByPrimaryKey(talrelia.TbgSalissPK _key)
			throws javax.ejb.FinderException;

	/**
	 * Returns all issue numbers, or null when there are none
	 **/
	public String[] getAllissnum();

}
