/*
 * Compound key for TbgNowinv; the container creates it with the no-argument constructor and fills
 * the two public fields.
 */
package talrelia;

import java.io.Serializable;

public class TbgNowinvPK implements Serializable {
    public String cWahnum;
    public String cGoonum;

  public TbgNowinvPK() {
  }

  public TbgNowinvPK(String cWahnum, String cGoonum) {
    this.cWahnum = cWahnum;
    this.cGoonum = cGoonum;
  }

  /**
   * Compares the fields one by one, treating two nulls as equal; an object of any other class,
   * subclasses included, is never equal.
   */
  public boolean equals(Object obj) {
    if (obj != null && getClass().equals(obj.getClass())) {
      TbgNowinvPK that = (TbgNowinvPK) obj;
      return
          (this.cWahnum == null && that.cWahnum == null || this.cWahnum != null && this.cWahnum.equals(that.cWahnum)) &&
          (this.cGoonum == null && that.cGoonum == null || this.cGoonum != null && this.cGoonum.equals(that.cGoonum));
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Hashes the concatenated String.valueOf of both fields, so equal keys share a hash;
    // (null,"X") hashes as "nullX".
    return String.valueOf(this.cWahnum).concat(String.valueOf(this.cGoonum)).hashCode();
  }
}
