package talrelia;

/**
 * Local home for TbgUseiss. Each create maps to the bean's ejbCreate with the same parameter list.
 * The key also holds CWahnum and CGoonum, so findByissnum can return several entities for one
 * issue number. getAllissnum maps to ejbHomeGetAllissnum, which throws EJBException when the
 * select fails.
 */
public interface TbgUseissHome extends javax.ejb.EJBLocalHome {

	/**
	* This method creates and returns a new entity object.
	* The method returns a single instance of the entity bean and is linked
	* with one row in the database.
	*
	* Only the primary key attributes are set.
	*
	*/
	public talrelia.TbgUseiss create(String cIssnum, String cWahnum, String cGoonum)
		throws javax.ejb.CreateException;

	/**
	* This method creates and returns a new entity object.
	* The method returns a single instance of the entity bean and is linked
	* with one row in the database.
	*
	* All attributes are set from the parameters.
	*
	*/
	public talrelia.TbgUseiss create(String cIssnum, String cWahnum, String cGoonum,
										   String cGoonam, String cGoodes, String cOthunt,
										   java.math.BigDecimal cAskqty, java.math.BigDecimal cReaqty,
										   String cBasunt, java.math.BigDecimal cBasqty,
										   java.math.BigDecimal cIsspri, java.math.BigDecimal cIssamt,
										   String cUsedirnum, String cUsedirnam, java.sql.Date cMakdat,
										   java.sql.Date cIssdat, String cPurnum, String cTrkthn,
										   String cGisnum, String cWahnam, String cUsedptnum,
										   String cUsedptnam, String cClsnum, String cApppsn,
										   String cUsepsn, String cWahpsn, String cOpr, String cIssmrk,
										   String cNot)
		throws javax.ejb.CreateException;

	/**
	* Finder returning all entities with the given issue number.
	*/
	public java.util.Collection findByissnum(java.lang.String issnum)
		throws javax.ejb.FinderException;

	/**
	* Finder for Primary Key.
	***/
	public talrelia.TbgUseiss findByPrimaryKey(talrelia.TbgUseissPK _key)
		throws javax.ejb.FinderException;

	/**
	* Returns all issue numbers, or null when there are none
	**/
	public String[] getAllissnum();

}
