/*
 * Maps one TbgMovtrrec entity with container-managed persistence, keyed by a plain String instead
 * of a key class. TbgMovtrrecHome.create leads the container to ejbCreate, which stores all 25
 * arguments through the abstract setters, and then to ejbPostCreate. After that, clients read and
 * write fields through the TbgMovtrrec local interface, whose calls reach the container-generated
 * accessors declared here. No callback contains logic, so all persistence is handled by the
 * container.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class TbgMovtrrecBean
    implements EntityBean
{
  /**
   * Context given by the container in setEntityContext and cleared in unsetEntityContext.
   */
  EntityContext entityContext;

  /**
   * The String return type declares the key as a plain String. Returning null, as CMP requires,
   * leaves the container to take the key from the fields set here. Every argument is stored
   * unchanged, nulls included, in parameter order.
   */
  public String ejbCreate(String _CSernum,
                            String _CMovnum,
                            String _CGoonum,
                            String _CGoonam,
                            String _CGoodes,
                            String _COthunt,
                            Double _COthqty,
                            String _CBasunt,
                            Double _CRecqty,
                            String _CTrkthn,
                            Double _CMovpri,
                            Double _CMovamt,
                            Timestamp _CRecdat,
                            Timestamp _CIssdat,
                            Timestamp _CMakdat,
                            String _CRecwahnum,
                            String _CRecwahnam,
                            String _CIsswahnum,
                            String _CIsswahnam,
                            String _CClsnum,
                            String _CApppsn,
                            String _CUdtpsn,
                            String _CWahpsn,
                            String _COpr,
                            String _CNot)
    throws CreateException
  {
    // CSernum is written first, and since TbgMovtrrec offers no setter for it, creation is the
    // only place a caller sets it.
    setCSernum(_CSernum);
    setCMovnum(_CMovnum);
    setCGoonum(_CGoonum);
    setCGoonam(_CGoonam);
    setCGoodes(_CGoodes);
    setCOthunt(_COthunt);
    setCOthqty(_COthqty);
    setCBasunt(_CBasunt);
    setCRecqty(_CRecqty);
    setCTrkthn(_CTrkthn);
    setCMovpri(_CMovpri);
    setCMovamt(_CMovamt);
    setCRecdat(_CRecdat);
    setCIssdat(_CIssdat);
    setCMakdat(_CMakdat);
    setCRecwahnum(_CRecwahnum);
    setCRecwahnam(_CRecwahnam);
    setCIsswahnum(_CIsswahnum);
    setCIsswahnam(_CIsswahnam);
    setCClsnum(_CClsnum);
    setCApppsn(_CApppsn);
    setCUdtpsn(_CUdtpsn);
    setCWahpsn(_CWahpsn);
    setCOpr(_COpr);
    setCNot(_CNot);
    return null;
  }

  /**
   * Called after ejbCreate with the identical argument list. It has nothing to do, but it must
   * keep the same signature as ejbCreate and TbgMovtrrecHome.create.
   */
  public void ejbPostCreate(String _CSernum,
                            String _CMovnum,
                            String _CGoonum,
                            String _CGoonam,
                            String _CGoodes,
                            String _COthunt,
                            Double _COthqty,
                            String _CBasunt,
                            Double _CRecqty,
                            String _CTrkthn,
                            Double _CMovpri,
                            Double _CMovamt,
                            Timestamp _CRecdat,
                            Timestamp _CIssdat,
                            Timestamp _CMakdat,
                            String _CRecwahnum,
                            String _CRecwahnam,
                            String _CIsswahnum,
                            String _CIsswahnam,
                            String _CClsnum,
                            String _CApppsn,
                            String _CUdtpsn,
                            String _CWahpsn,
                            String _COpr,
                            String _CNot)
       throws CreateException
  {}

  /**
   * Nothing to release before the container deletes the entity; throwing RemoveException would
   * block the deletion.
   */
  public void ejbRemove()
    throws RemoveException
  {}
  /**
   * The container implements these setters. setCSernum exists for ejbCreate even though the local
   * interface does not expose it.
   */
  public abstract void setCSernum (String CSernum);
  public abstract void setCMovnum (String CMovnum);
  public abstract void setCGoonum (String CGoonum);
  public abstract void setCGoonam (String CGoonam);
  public abstract void setCGoodes (String CGoodes);
  public abstract void setCOthunt (String COthunt);
  public abstract void setCOthqty (Double COthqty);
  public abstract void setCBasunt (String CBasunt);
  public abstract void setCRecqty (Double CRecqty);
  public abstract void setCTrkthn (String CTrkthn);
  public abstract void setCMovpri (Double CMovpri);
  public abstract void setCMovamt (Double CMovamt);
  public abstract void setCRecdat (Timestamp CRecdat);
  public abstract void setCIssdat (Timestamp CIssdat);
  public abstract void setCMakdat (Timestamp CMakdat);
  public abstract void setCRecwahnum (String CRecwahnum);
  public abstract void setCRecwahnam (String CRecwahnam);
  public abstract void setCIsswahnum (String CIsswahnum);
  public abstract void setCIsswahnam (String CIsswahnam);
  public abstract void setCClsnum (String CClsnum);
  public abstract void setCApppsn (String CApppsn);
  public abstract void setCUdtpsn (String CUdtpsn);
  public abstract void setCWahpsn (String CWahpsn);
  public abstract void setCOpr (String COpr);
  public abstract void setCNot (String CNot);
  /**
   * Getters backed by container-managed storage; the Double and Timestamp fields can return null.
   */
  public abstract String getCSernum ();
  public abstract String getCMovnum ();
  public abstract String getCGoonum ();
  public abstract String getCGoonam ();
  public abstract String getCGoodes ();
  public abstract String getCOthunt ();
  public abstract Double getCOthqty ();
  public abstract String getCBasunt ();
  public abstract Double getCRecqty ();
  public abstract String getCTrkthn ();
  public abstract Double getCMovpri ();
  public abstract Double getCMovamt ();
  public abstract Timestamp getCRecdat ();
  public abstract Timestamp getCIssdat ();
  public abstract Timestamp getCMakdat ();
  public abstract String getCRecwahnum ();
  public abstract String getCRecwahnam ();
  public abstract String getCIsswahnum ();
  public abstract String getCIsswahnam ();
  public abstract String getCClsnum ();
  public abstract String getCApppsn ();
  public abstract String getCUdtpsn ();
  public abstract String getCWahpsn ();
  public abstract String getCOpr ();
  public abstract String getCNot ();

  /**
   * Empty, because the container synchronizes every abstract field with storage around these
   * calls.
   */
  public void ejbLoad()
  {}
  public void ejbStore()
  {}
  /**
   * No resources are held, so activation and passivation need no work.
   */
  public void ejbActivate()
  {}
  public void ejbPassivate()
  {}
  /**
   * Drops the context when the container retires the instance.
   */
  public void unsetEntityContext()
  {
    entityContext = null;
  }
  /**
   * Runs before any other container callback on this instance.
   */
  public void setEntityContext(EntityContext ctx)
  {
    entityContext = ctx;
  }
}
