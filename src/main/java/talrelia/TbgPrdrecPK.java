/*
 * Compound primary key for TbgPrdrec. It holds the three key values in public fields whose names
 * match the bean's cmp-fields, so the container can copy values between the key and the entity.
 */
package talrelia;

public class TbgPrdrecPK implements java.io.Serializable{
    public  String  cRecnum   ;
    public  String  cWahnum   ;
    public  String  cGoonum   ;
    
    /**
     * The container needs this no-argument constructor to create a key and fill its fields
     * directly.
     */
    public TbgPrdrecPK() {
    }

    public TbgPrdrecPK(String cRecnum, String cWahnum, String cGoonum) {
        this.cRecnum   =  cRecnum    ;
        this.cWahnum   =  cWahnum    ;
        this.cGoonum   =  cGoonum    ;
    }
    
    /**
     * Only an object of exactly this class can be equal, and each of the three fields must match,
     * with two nulls counting as a match.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(this.getClass().equals(obj.getClass())))
        return false;
        TbgPrdrecPK other = (TbgPrdrecPK) obj;
        
        return((this.cRecnum == null && other.cRecnum == null || this.cRecnum != null && this.cRecnum.equals(other.cRecnum)) && (this.cWahnum == null && other.cWahnum == null || this.cWahnum != null && this.cWahnum.equals(other.cWahnum)) && (this.cGoonum == null && other.cGoonum == null || this.cGoonum != null && this.cGoonum.equals(other.cGoonum)));
    }
    
    /**
     * Null fields are written as "null" in the joined string. ("A","B","C") and ("AB","","C") both
     * hash "ABC" but are unequal, which a hash code is allowed to do.
     */
    public int hashCode() {
        return (String.valueOf(cRecnum) + cWahnum + cGoonum).hashCode();
    }
}
