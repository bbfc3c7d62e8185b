/*
 * Local client view of TbgIniinvBean, whose calls the container routes to the bean's abstract
 * accessors. cWahnum and cGoonum have getters only, so clients can't change them here, while each
 * of the other 14 fields has both a setter and a getter.
 */
package talrelia;

import javax.ejb.EJBLocalObject;

public interface TbgIniinv
	extends EJBLocalObject
{
	/**
	 * Both values are also public fields of TbgIniinvPK.
	 */
	public String getCWahnum();
	public String getCGoonum();
	public void setCGoonam(String c);  
	public String getCGoonam();
	public void setCGoodes(String c);  
	public String getCGoodes();
	public void setCBasunt(  String c);  
	public String getCBasunt();
	public void setCBasqty( Double c);  
	public Double getCBasqty();
	public void setCInvpri( Double c);  
	public Double getCInvpri();
	public void setCInvamt(Double c);  
	public Double getCInvamt();
	public void setCInvmax( Double c);  
	public Double getCInvmax();
	public void setCInvmin( Double c);  
	public Double getCInvmin();
	public void setCWahnam( String c);  
	public String getCWahnam();
	public void setCTrkthn( String c);  
	public String getCTrkthn();
	public void setCInvmrk( String c);  
	public String getCInvmrk();
	public void setCClsnum( String c);  
	public String getCClsnum();
	public void setCGooloc( String c);  
	public String getCGooloc();
	public void setCOpr( String c);  
	public String getCOpr();
 
}
