/*
 * Local home for TbgIniinvBean: create takes the 16 ejbCreate arguments and findByPrimaryKey takes
 * the three-part TbgIniinvPK. The container implements the two finders that filter by a cWahnum
 * and cInvmrk pair.
 */
package talrelia;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgIniinvHome
extends EJBLocalHome
{	
	/**
	 * Returns an empty Collection when nothing matches cWahnum and cInvmrk.
	 */
	public Collection findByWah( String cWahnum, String cInvmrk) 
		throws FinderException;
	/**
	 * Takes the same parameters as findByWah, so the two can differ only in the query the
	 * container runs.
	 */
	public Collection findByWahAndMrk( String cWahnum, String cInvmrk) 
		throws FinderException; 
		
	TbgIniinv findByPrimaryKey(TbgIniinvPK pk)
        throws FinderException; 
 
	  TbgIniinv create(String wahnum, String goonum, String cGoonam, String cGoodes, String cBasunt, Double cBasqty,
            Double cInvpri, Double cInvamt, Double cInvmax, Double cInvmin, String cWahnam, String cTrkthn,
            String cInvmrk, String cClsnum, String cGooloc, String cOpr) throws CreateException;
}
