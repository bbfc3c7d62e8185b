/*
 * Composite key of three public, mutable strings naming one TbgUseiss entity; equals and hashCode
 * read all three, so a key must not change while held in a hashed collection.
 */
package talrelia;

/**
 * Primary Key class definition
 */
public class TbgUseissPK implements java.io.Serializable {

	public TbgUseissPK() {
	}

	public TbgUseissPK(String cIssnum, String cWahnum, String cGoonum) {
		this.cIssnum = cIssnum;
		this.cWahnum = cWahnum;
		this.cGoonum = cGoonum;
	}

													  //////////////////////////////////////////////////////
   // Primary Key
   ///////////////////////////////////////////////////////////////////

													  public String cIssnum;
   public String cWahnum;
   public String cGoonum;

   public boolean equals(java.lang.Object obj) {
	   // Only an object of exactly this class can match; a subclass instance fails the class
	   // check.
	   if (obj == null || !(this.getClass().equals(obj.getClass()))) {
		   return false;
	   }
	   TbgUseissPK that = (TbgUseissPK) obj;
	   return ( (this.cIssnum == null && that.cIssnum == null) ||
				(this.cIssnum != null && this.cIssnum.equals(that.cIssnum)))
		   && ( (this.cWahnum == null && that.cWahnum == null) ||
				(this.cWahnum != null && this.cWahnum.equals(that.cWahnum)))
		   && ( (this.cGoonum == null && that.cGoonum == null) ||
				(this.cGoonum != null && this.cGoonum.equals(that.cGoonum)));
   }

   public int hashCode() {
	   // Null fields join as "null"; ("AB", "C", "D") and ("A", "BC", "D") share a hash, but
	   // equals still tells them apart.
	   return (this.cIssnum + this.cWahnum + this.cGoonum).hashCode();
   }

}
