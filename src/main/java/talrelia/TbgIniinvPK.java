package talrelia;

import java.io.Serializable;

/**
 * Public fields and a public no-argument constructor let the container create and fill keys
 * reflectively. Serializable so keys can be passed and stored.
 */
public class TbgIniinvPK
implements Serializable 
{
	public String cWahnum;
	public String cGoonum;
	public String cInvmrk; 
	
	public TbgIniinvPK() { }
	
	public TbgIniinvPK(
		String cWahnum,
		String cGoonum,
		String cInvmrk)
	{
		this.cWahnum=cWahnum;
		this.cGoonum=cGoonum;
		this.cInvmrk=cInvmrk; 
	}
	
	public boolean equals( Object zObj )
	{
		// Comparing getClass rather than using instanceof keeps subclass instances unequal.
		if( zObj == null || !getClass().equals(zObj.getClass())) return false;
		
		TbgIniinvPK zK = (TbgIniinvPK) zObj;
		
		// Null-safe per field: two nulls match, while a null and a value never do.
		return  (
			((cWahnum == null && zK.cWahnum == null) || (cWahnum != null && cWahnum.equals(zK.cWahnum)))&&
			((cGoonum == null && zK.cGoonum == null) || (cGoonum != null && cGoonum.equals(zK.cGoonum)))&& 
			((cInvmrk == null && zK.cInvmrk == null) || (cInvmrk != null && cInvmrk.equals(zK.cInvmrk))) 
 
    	);
	} 

	/**
	 * Hashes the concatenated fields, with null written as "null". For example, ("A","B","C") and
	 * ("AB","","C") both hash "ABC", which is allowed because equals still tells them apart.
	 */
	public int hashCode()
	{	
		return	(
							String.valueOf(cWahnum)+
							cGoonum+
							cInvmrk			 
        ).hashCode(); 
	}
}
