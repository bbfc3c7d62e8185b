/*
 * Abstract container-managed entity bean for TbgChkdif: the container implements the abstract
 * get/set pairs and stores the fields they define. TbgChkdifHome.create leads to ejbCreate, which
 * writes all 22 values through those setters. It then returns null so that the container builds
 * the TbgChkdifPK from the three key fields. The lifecycle callbacks are empty because the
 * container does the loading, storing and removal itself. Only the entity context is held between
 * calls.
 */
package talrelia;

import java.sql.Date;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class TbgChkdifBean implements EntityBean
{

    /**
     * Set by the container through setEntityContext and cleared by unsetEntityContext.
     */
    EntityContext entityContext;

    /**
     * The parameter list must match TbgChkdifHome.create and ejbPostCreate in count, types and
     * order, because the container passes the same arguments to each.
     */
    public TbgChkdifPK ejbCreate(String c_chknum, String c_wahnum, String c_goonum, String c_goonam, String c_goodes, String c_othunt, Double c_othqty, String c_basunt, 
                                 Double c_prfqty, Double c_losqty, Double c_chkpri, Double c_invamt, String c_wahnam, Date c_chkdat, Date c_makdat, String c_trkthn, 
                                 String c_clsnum, String c_gooloc, String c_apppsn, String c_wahpsn, String c_opr , String c_not) throws CreateException
    {
        // The key fields have to be set here, since a container-managed primary key cannot change
        // after creation.
        setCChknum (c_chknum);
        setCWahnum (c_wahnum);
        setCGoonum (c_goonum);
        setCGoonam (c_goonam);
        setCGoodes (c_goodes);
        setCOthunt (c_othunt);
        setCOthqty (c_othqty);
        setCBasunt (c_basunt);
        setCPrfqty (c_prfqty);
        setCLosqty (c_losqty);
        setCChkpri (c_chkpri);
        setCInvamt (c_invamt);
        setCWahnam (c_wahnam);  
        setCChkdat (c_chkdat);
        setCMakdat (c_makdat);
        setCTrkthn (c_trkthn);
        setCClsnum (c_clsnum);
        setCGooloc (c_gooloc);
        setCApppsn (c_apppsn);
        setCWahpsn (c_wahpsn);
        setCOpr    (c_opr );        
        setCNot    (c_not );        

        // With container-managed persistence ejbCreate returns null; the container builds the key
        // from cChknum, cWahnum and cGoonum.
        return null;
    }

  /**
   * Do nothing.
   */

  public void ejbPostCreate(String c_chknum, String c_wahnum, String c_goonum, String c_goonam, String c_goodes, String c_othunt, Double c_othqty, String c_basunt, 
                            Double c_prfqty, Double c_losqty, Double c_chkpri, Double c_invamt, String c_wahnam, Date c_chkdat, Date c_makdat, String c_trkthn, 
                            String c_clsnum, String c_gooloc, String c_apppsn, String c_wahpsn, String c_opr , String c_not) throws CreateException
  {
  }

  /**
   * Empty because the container itself deletes the stored entity when it is removed.
   */
  public void ejbRemove() throws RemoveException
  {
  }

// Set functions
  public abstract void setCChknum(String c_chknum);

  /**
   * The container implements each abstract accessor pair and treats it as a persistent field named
   * after the accessor, so setCWahnum and getCWahnum refer to cWahnum.
   */
  public abstract void setCWahnum(String c_wahnum);
  
  public abstract void setCGoonum(String c_goonum);
  
  public abstract void setCGoonam(String c_goonam);
  
  public abstract void setCGoodes(String c_goodes);
  
  public abstract void setCOthunt(String c_othunt);
  
  public abstract void setCOthqty(Double c_othqty);

  public abstract void setCBasunt(String c_basunt);
  
  public abstract void setCPrfqty(Double c_prfqty);
  
  public abstract void setCLosqty(Double c_losqty);
  
  public abstract void setCChkpri(Double c_chkpri);
  
  public abstract void setCInvamt(Double c_invamt);
  
  public abstract void setCWahnam(String c_wahnam);
  
  public abstract void setCChkdat(Date c_chkdat);
  
  public abstract void setCMakdat(Date c_makdat);
  
  public abstract void setCTrkthn(String c_trkthn);
  
  public abstract void setCClsnum(String c_clsnum);
  
  public abstract void setCGooloc(String c_gooloc);
  
  public abstract void setCApppsn(String c_apppsn);
  
  public abstract void setCWahpsn(String c_wahpsn);
  
  public abstract void setCOpr   (String c_opr   );
  
  public abstract void setCNot   (String c_not   );

// Get functions
  public abstract String getCChknum(); 
  
  /**
   * These getters back the methods that TbgChkdif exposes to local clients.
   */
  public abstract String getCWahnum(); 
  
  public abstract String getCGoonum(); 
  
  public abstract String getCGoonam(); 

  public abstract String getCGoodes(); 

  public abstract String getCOthunt(); 

  public abstract Double getCOthqty();
  
  public abstract String getCBasunt(); 
  
  public abstract Double getCPrfqty(); 
  
  public abstract Double getCLosqty(); 
  
  public abstract Double getCChkpri(); 
  
  public abstract Double getCInvamt(); 
  
  public abstract String getCWahnam(); 
  
  public abstract Date getCChkdat(); 
  
  public abstract Date getCMakdat(); 
  
  public abstract String getCTrkthn(); 
  
  public abstract String getCClsnum(); 
  
  public abstract String getCGooloc(); 
  
  public abstract String getCApppsn(); 
  
  public abstract String getCWahpsn(); 
  
  public abstract String getCOpr   (); 
  
  public abstract String getCNot   (); 

  /**
   * ejbLoad and ejbStore are empty because no value is derived from the stored fields that would
   * need recomputing.
   */
  public void ejbLoad()
  {
  }

  public void ejbStore()
  {
  }

  /**
   * Activation and passivation hold no resources, since the only state is the entity context.
   */
  public void ejbActivate()
  { 
  } 

  public void ejbPassivate()
  {
  }

  public void unsetEntityContext()
  {
       entityContext = null;
  }

  public void setEntityContext(EntityContext ctx)
  {
       entityContext = ctx;
  }
}
