/*
 * Local home for TbgGooretBean: create mirrors the bean's 28-argument ejbCreate in order and type
 * and returns a local TbgGooret, and the container implements both finders.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgGooretHome
extends EJBLocalHome
{	
	public TbgGooret create(
		String cRetsernum,        
 		String cSernum,
		String cLenwahnum,
		String cLenwahnam,
 
		String cRetwahnum,
		String cRetwahnam,
		String cClsnum, 
		String cGoonum, 
		String cGoonam, 
		String cGoodes, 
		String cBasunt,

		Double cRetpri,
		Double cRetamt,
		Double cRetqty,
		String cTrkthn, 

   		Double cLenrat,
		String cUsedirnum,
		String cUsedirnam,
		String cLendptnum,
		String cLendptnam,
		String cRettyp,
		Timestamp cLendat,
		Timestamp cRetdat,

		String cApppsn,
		String cWahpsn,
		String cLenpsn,
        String cRetpsn,
		String cOpr)
	throws CreateException;
	
	/**
	 * Returns a raw Collection of TbgGooret objects, empty rather than an exception when none are
	 * stored.
	 */
	public java.util.Collection findAll() 
		throws FinderException;
	
	 
	TbgGooret findByPrimaryKey(String  cRetsernum)
        throws FinderException; 
}
