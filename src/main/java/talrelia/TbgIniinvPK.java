/*
 * Compound key for TbgIniinvBean made of three public String fields. equals and hashCode let the
 * container compare and hash keys, and Serializable lets a key be passed by value.
 */
package talrelia;

import java.io.Serializable;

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
	
	/**
	 * Compares the three fields pairwise, treating two nulls as equal; an instance of a subclass
	 * never equals this class because getClass must match.
	 */
	public boolean equals( Object obj )
	{
		if( obj == null || !getClass().equals(obj.getClass())) return false;
		
		TbgIniinvPK that = (TbgIniinvPK) obj;
		
		return  (
			((cWahnum == null && that.cWahnum == null) || (cWahnum != null && cWahnum.equals(that.cWahnum)))&&
			((cGoonum == null && that.cGoonum == null) || (cGoonum != null && cGoonum.equals(that.cGoonum)))&& 
			((cInvmrk == null && that.cInvmrk == null) || (cInvmrk != null && cInvmrk.equals(that.cInvmrk))) 
 
    	);
	} 

	public int hashCode()
	{	
		// Concatenates the fields, with a null becoming "null": ("A","B","C") hashes as "ABC".
		// Equal keys always give equal hashes, while ("AB","C",x) and ("A","BC",x) collide but
		// stay unequal.
		return	(
							String.valueOf(cWahnum)+
							cGoonum+
							cInvmrk			 
        ).hashCode(); 
	}
}
