/*
 * Compound primary key for TbgMovtrfiss made of two strings; the public fields and the no-argument
 * constructor let the container create a key and fill it.
 */
package talrelia;

import java.io.Serializable;

public class TbgMovtrfissPK implements Serializable {
  public String cMovnum;
  public String cGoonum;

  public TbgMovtrfissPK() {
  }

  public TbgMovtrfissPK(String cMovnum ,
                         String cGoonum ) {
    this.cMovnum = cMovnum;
    this.cGoonum = cGoonum;
  }

  /**
   * Equal only to an object of exactly this class whose two fields are each either null on both
   * sides or equal by String.equals.
   */
  public boolean equals(Object obj) {
    if (obj != null && getClass().equals(obj.getClass())) {
      TbgMovtrfissPK that = (TbgMovtrfissPK) obj;
      return
          (this.cMovnum == null && that.cMovnum == null || this.cMovnum != null && this.cMovnum.equals(that.cMovnum)) &&
          (this.cGoonum == null && that.cGoonum == null || this.cGoonum != null && this.cGoonum.equals(that.cGoonum))
          ;
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Concatenates String.valueOf of both fields and hashes the result, so equal keys always hash
    // alike; ("A","BC") and ("AB","C") share a hash but are not equal.
    return String.valueOf(this.cMovnum).concat(String.valueOf(this.cGoonum)).hashCode() ;
  }
}
