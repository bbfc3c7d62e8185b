/*
 * Compound primary key for TbgPurrec. Its public fields carry the names of the bean's three key
 * cmp-fields, so the container can copy values directly between the key and the entity.
 */
package talrelia;

public class TbgPurrecPK implements java.io.Serializable{
    public  String  cRecnum   ;
    public  String  cWahnum   ;
    public  String  cGoonum   ;
    
    /**
     * The container uses this no-argument constructor to make an empty key and then set its public
     * fields.
     */
    public TbgPurrecPK() {
    }

    public TbgPurrecPK(String cRecnum, String cWahnum, String cGoonum) {
        this.cRecnum   =  cRecnum    ;
        this.cWahnum   =  cWahnum    ;
        this.cGoonum   =  cGoonum    ;
    }
    
    /**
     * Only an object of exactly this class can be equal, so a subclass instance never is. Each
     * field must match, and two nulls count as a match.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(this.getClass().equals(obj.getClass())))
            return false;
        TbgPurrecPK other = (TbgPurrecPK) obj;
        
        return((this.cRecnum == null && other.cRecnum == null || this.cRecnum != null && this.cRecnum.equals(other.cRecnum)) &&
                (this.cWahnum == null && other.cWahnum == null || this.cWahnum != null && this.cWahnum.equals(other.cWahnum)) &&
                (this.cGoonum == null && other.cGoonum == null || this.cGoonum != null && this.cGoonum.equals(other.cGoonum)));
    }
    
    /**
     * Null fields become "null" in the joined string, so (null,"B","C") and ("null","B","C") share
     * a hash but are unequal. That is allowed, because equal keys still always hash alike.
     */
    public int hashCode() {
        return (String.valueOf(cRecnum) + cWahnum + cGoonum).hashCode();
    }
}
