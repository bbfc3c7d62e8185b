/*
 * Local home for the TbgGoolenBean entity: create takes the same 24 arguments as the bean's
 * ejbCreate and returns a local TbgGoolen, while the container implements the finders that return
 * stored entities.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgGoolenHome
extends EJBLocalHome
{	
	public TbgGoolen create(
		String cSernum, 
		String cWahnum, 
		String cWahnam,             
		String cClsnum, 
		String cGoonum, 
		String cGoonam, 
		String cGoodes, 
		String cBasunt, 
		Double cLenpri, 
		Double cLenamt,
		Double cLenqty,
		String cTrkthn,
		Double cRemqty,
		String cTrkthnrem, 
		Double cLenrat,
		String cUsedirnum,
		String cUsedirnam,
		String cLendptnum,
		String cLendptnam,
		Timestamp cLendat,
		String cApppsn,
		String cWahpsn,
		String cLenpsn,
		String cOpr)
	throws CreateException;
	
	/**
	 * Both finders return raw Collections whose elements must be cast to TbgGoolen, and a finder
	 * with no match gives an empty Collection rather than throwing.
	 */
	public java.util.Collection findAll() 
		throws FinderException;
	public java.util.Collection findByWahPsn(String  wahnum, String  lenpsn) 
		throws FinderException;	
	
	TbgGoolen findByPrimaryKey(String  sernum)
        throws FinderException; 
}
