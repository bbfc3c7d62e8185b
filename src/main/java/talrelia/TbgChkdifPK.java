/*
 * Compound primary key for TbgChkdif, made of three strings. Public fields and a no-argument
 * constructor let the container build and fill it, and equals and hashCode let it index entities
 * by key.
 */
package talrelia;

import java.io.Serializable;

public class TbgChkdifPK implements Serializable
{
  public String cChknum;
  public String cWahnum;
  public String cGoonum;
  
  public TbgChkdifPK()
  {
  }

  public TbgChkdifPK(String cChknum,String cWahnum,String cGoonum)
  {
      this.cChknum = cChknum;
      this.cWahnum = cWahnum;
      this.cGoonum = cGoonum;
  }

  public boolean equals(Object obj)
  {
    // Comparing classes exactly means a subclass instance never equals a TbgChkdifPK.
    if (obj == null || !getClass().equals(obj.getClass()))
      return false;

    TbgChkdifPK that = (TbgChkdifPK) obj;
    // Each field matches when both values are null or both are equal strings.
    return
      (this.cChknum==null && that.cChknum==null || this.cChknum!=null && this.cChknum.equals(that.cChknum)) &&
      (this.cWahnum==null && that.cWahnum==null || this.cWahnum!=null && this.cWahnum.equals(that.cWahnum)) &&
      (this.cGoonum==null && that.cGoonum==null || this.cGoonum!=null && this.cGoonum.equals(that.cGoonum));
  }

  public int hashCode()
  {
    // Concatenates the three values; ("A1","W","G") gives "A1WG", and a null field adds the text
    // "null". Colliding keys are still told apart by equals.
    return (String.valueOf(this.cChknum) + this.cWahnum + this.cGoonum).hashCode();
  }
}
