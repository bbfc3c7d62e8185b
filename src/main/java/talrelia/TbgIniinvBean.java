/*
 * Abstract EJB 2.x entity bean with 16 persistent fields held as abstract accessors that the
 * container implements. TbgIniinvHome.create calls ejbCreate, which stores each argument in its
 * field, and then ejbPostCreate with the same arguments. The entity's key is a TbgIniinvPK made
 * from cWahnum, cGoonum and cInvmrk. The other callbacks are empty, leaving persistence to the
 * container.
 */
package talrelia;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class TbgIniinvBean
    implements EntityBean
{
	EntityContext entityContext;
	
	/**
	 * The parameter list must stay the same as ejbPostCreate's and TbgIniinvHome.create's. The key
	 * values wahnum, goonum and cInvmrk all reach their setters here, before the container builds
	 * the key, and no argument is validated.
	 */
	public TbgIniinvPK ejbCreate(	
		String wahnum,
		String goonum,
		String cGoonam, 
		String cGoodes, 
		String cBasunt, 
		Double cBasqty,
		Double cInvpri, 
		Double cInvamt, 
		Double cInvmax, 
		Double cInvmin, 
		String cWahnam, 
		String cTrkthn, 
		String cInvmrk, 
		String cClsnum,
		String cGooloc, 
		String cOpr)
		throws CreateException
    {
		setCWahnum(wahnum);
		setCGoonum(goonum);
		setCGoonam(cGoonam);
		setCGoodes(cGoodes);
		setCBasunt(cBasunt);
		setCBasqty(cBasqty);
		setCInvpri(cInvpri);
		setCInvamt(cInvamt);
		setCInvmax(cInvmax);
		setCInvmin(cInvmin);
		setCWahnam(cWahnam); 
		setCTrkthn(cTrkthn); 
		setCInvmrk(cInvmrk); 
		setCClsnum(cClsnum);
		setCGooloc(cGooloc); 
		setCOpr(cOpr);
		// Null is the return value container-managed persistence requires. The container fills a
		// TbgIniinvPK by matching its public fields cWahnum, cGoonum and cInvmrk to the bean
		// fields of the same names, so renaming either side breaks key creation.
		return null;
    }

	public void ejbPostCreate(	
		String wahnum,
		String goonum,
		String cGoonam, 
		String cGoodes, 
		String cBasunt, 
		Double cBasqty,
		Double cInvpri, 
		Double cInvamt, 
		Double cInvmax, 
		Double cInvmin, 
		String cWahnam, 
		String cTrkthn, 
		String cInvmrk, 
		String cClsnum,
		String cGooloc, 
		String cOpr)
		throws CreateException
	{
    }

	public void ejbRemove() throws RemoveException {};
	public abstract void setCWahnum( String c);
	public abstract void setCGoonum( String c);
	public abstract void setCGoonam(String c);
	public abstract void setCGoodes(String c);
	public abstract void setCBasunt(String c);
	public abstract void setCBasqty(Double c);
	public abstract void setCInvpri(Double c);
	public abstract void setCInvamt(Double c);
	public abstract void setCInvmax(Double c);
	public abstract void setCInvmin(Double c);
	public abstract void setCWahnam(String c);
	public abstract void setCTrkthn(String c);
	public abstract void setCInvmrk(String c);
	public abstract void setCClsnum(String c);
	public abstract void setCGooloc(String c);
	public abstract void setCOpr(String c);

	public abstract String getCWahnum();
	public abstract String getCGoonum();
	public abstract String getCGoonam();
	public abstract String getCGoodes();
	public abstract String getCBasunt();
	public abstract Double getCBasqty();
	public abstract Double getCInvpri();
	public abstract Double getCInvamt();
	public abstract Double getCInvmax();
	public abstract Double getCInvmin();
	public abstract String getCWahnam();
	public abstract String getCTrkthn();
	public abstract String getCInvmrk();
	public abstract String getCClsnum();
	public abstract String getCGooloc();
	public abstract String getCOpr();

	/**
	 * Empty because the container handles loading and storing of the abstract fields.
	 */
	public void ejbLoad(){};
	public void ejbStore(){};
	public void ejbActivate(){};
	public void ejbPassivate(){};
	public void unsetEntityContext(){entityContext = null;};
	public void setEntityContext(EntityContext c){entityContext = c;}

}
