/*
 * Maps one TbgNowinv entity with container-managed persistence, identified by a TbgNowinvPK made
 * of CWahnum and CGoonum. TbgNowinvHome.create passes 15 values to ejbCreate, which stores each
 * one through a container-generated setter, and then ejbPostCreate runs. The lifecycle callbacks
 * are empty, so loading and storing are left entirely to the container.
 */
package talrelia;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class TbgNowinvBean
    implements EntityBean
{
  /**
   * Context set by the container in setEntityContext and cleared in unsetEntityContext.
   */
  EntityContext entityContext;

  /**
   * Stores each argument exactly as given, nulls included, with no range or consistency check
   * between the Double fields. Returning null lets the container build the TbgNowinvPK from the
   * CWahnum and CGoonum values set here.
   */
  public TbgNowinvPK ejbCreate(String _cWahnum,
		                        String _cGoonum,
                                String _cGoonam,
		                        String _cGoodes,
		                        String _cBasunt,
		                        Double _cBasqty,
		                        Double _cInvpri,
		                        Double _cInvamt,
		                        Double _cInvmax,
		                        Double _cInvmin,
		                        String _cWahnam,
		                        String _cTrkthn,
		                        String _cClsnum,
		                        String _cGooloc,
		                        String _cOpr)
    throws CreateException
  {
    // These two fields back TbgNowinvPK; because TbgNowinv exposes no setter for them, they are
    // fixed at this point.
    setCWahnum(_cWahnum);
    setCGoonum(_cGoonum);
    setCGoonam(_cGoonam);
    setCGoodes(_cGoodes);
    setCBasunt(_cBasunt);
    setCBasqty(_cBasqty);
    setCInvpri(_cInvpri);
    setCInvamt(_cInvamt);
    setCInvmax(_cInvmax);
    setCInvmin(_cInvmin);
    setCWahnam(_cWahnam);
    setCTrkthn(_cTrkthn);
    setCClsnum(_cClsnum);
    setCGooloc(_cGooloc);
    setCOpr(_cOpr);
    return null;
  }

  /**
   * Runs after ejbCreate with the same arguments; it is empty, but its signature must stay in step
   * with ejbCreate and the home's create.
   */
  public void ejbPostCreate(String _cWahnum,
    		 String _cGoonum,
             String _cGoonam,
    		 String _cGoodes,
 		     String _cBasunt,
 		     Double _cBasqty,
		     Double _cInvpri,
		     Double _cInvamt,
		     Double _cInvmax,
		     Double _cInvmin,
		     String _cWahnam,
		     String _cTrkthn,
		     String _cClsnum,
		     String _cGooloc,
		     String _cOpr)
       throws CreateException
  {}

  /**
   * No cleanup is needed before the container removes the entity.
   */
  public void ejbRemove()
    throws RemoveException
  {}
  /**
   * The container implements these accessors and persists the field each one names.
   */
  public abstract void setCWahnum (String cWahnum);
  public abstract void setCGoonum (String cGoonum);
  public abstract void setCGoonam (String cGoonam);
  public abstract void setCGoodes (String cGoodes);
  public abstract void setCBasunt (String cBasunt);
  public abstract void setCBasqty (Double cBasqty);
  public abstract void setCInvpri (Double cInvpri);
  public abstract void setCInvamt (Double cInvamt);
  public abstract void setCInvmax (Double cInvmax);
  public abstract void setCInvmin (Double cInvmin);
  public abstract void setCWahnam (String cWahnam);
  public abstract void setCTrkthn (String cTrkthn);
  public abstract void setCClsnum (String cClsnum);
  public abstract void setCGooloc (String cGooloc);
  public abstract void setCOpr (String cOpr);
  
  public abstract String getCWahnum ();
  public abstract String getCGoonum ();
  public abstract String getCGoonam ();
  public abstract String getCGoodes ();
  public abstract String getCBasunt ();
  public abstract Double getCBasqty ();
  public abstract Double getCInvpri ();
  public abstract Double getCInvamt ();
  public abstract Double getCInvmax ();
  public abstract Double getCInvmin ();
  public abstract String getCWahnam ();
  public abstract String getCTrkthn ();
  public abstract String getCClsnum ();
  public abstract String getCGooloc ();
  public abstract String getCOpr () ;


  /**
   * Empty, because the container moves the abstract field values to and from storage itself.
   */
  public void ejbLoad()
  {}
  public void ejbStore()
  {}
  public void ejbActivate()
  {}
  public void ejbPassivate()
  {}
  public void unsetEntityContext()
  {
    entityContext = null;
  }
  /**
   * The container calls this before any other callback and clears the context again in
   * unsetEntityContext.
   */
  public void setEntityContext(EntityContext ctx)
  {
    entityContext = ctx;
  }
}
