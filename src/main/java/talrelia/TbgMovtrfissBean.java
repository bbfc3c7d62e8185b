/*
 * Maps one TbgMovtrfiss entity with container-managed persistence: the class stays abstract so the
 * EJB container writes the body of every getter and setter and stores their values. A client calls
 * TbgMovtrfissHome.create, the container runs ejbCreate with the same arguments to fill each
 * persistent field, and then runs ejbPostCreate. The entity is identified by a TbgMovtrfissPK
 * built from the CMovnum and CGoonum values set during creation. The lifecycle callbacks hold no
 * logic, so loading and storing are left to the container.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implements EntityBean to meet the container contract; apart from entityContext, all state lives
 * behind the abstract accessor pairs.
 */
public abstract class TbgMovtrfissBean
    implements EntityBean
{
  /**
   * Package-private context that the container sets in setEntityContext and clears in
   * unsetEntityContext; it is null outside that span.
   */
  EntityContext entityContext;

  /**
   * Copies all 26 arguments into the container-managed fields, one setter per argument, in
   * parameter order, storing nulls and any numbers exactly as given. Returning null is the CMP
   * convention: the container builds the TbgMovtrfissPK itself from the CMovnum and CGoonum
   * fields, so both must be set before this method returns.
   */
  public TbgMovtrfissPK ejbCreate(String _CMovnum,
                            String _CGoonum,
                            String _CGoonam,
                            String _CGoodes,
                            String _COthunt,
                            Double _COthqty,
                            String _CBasunt,
                            Double _CIssqty,
                            String _CTrkthn,
                            Double _CRemqty,
                            String _CTrkthnrem,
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
    // CMovnum and CGoonum are the two values the container reads back into the TbgMovtrfissPK once
    // ejbCreate returns.
    setCMovnum(_CMovnum);
    setCGoonum(_CGoonum);
    setCGoonam(_CGoonam);
    setCGoodes(_CGoodes);
    setCOthunt(_COthunt);
    setCOthqty(_COthqty);
    setCBasunt(_CBasunt);
    setCIssqty(_CIssqty);
    setCTrkthn(_CTrkthn);
    setCRemqty(_CRemqty);
    setCTrkthnrem(_CTrkthnrem);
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
   * The container calls this after ejbCreate with the same arguments, once the entity has its
   * identity. There is nothing to add here, but its parameter list must match ejbCreate and the
   * home's create so the container can pair the three methods.
   */
  public void ejbPostCreate(String _CMovnum,
                            String _CGoonum,
                            String _CGoonam,
                            String _CGoodes,
                            String _COthunt,
                            Double _COthqty,
                            String _CBasunt,
                            Double _CIssqty,
                            String _CTrkthn,
                            Double _CRemqty,
                            String _CTrkthnrem,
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
   * No cleanup is needed before the container deletes the entity; throwing RemoveException here
   * would refuse the removal.
   */
  public void ejbRemove()
    throws RemoveException
  {}
  /**
   * The container supplies the bodies of these setters and maps each one to persistent storage.
   * The persistent field name comes from the accessor name, so renaming or retyping one changes
   * what the container persists.
   */
  public abstract void setCMovnum (String CMovnum);
  public abstract void setCGoonum (String CGoonum);
  public abstract void setCGoonam (String CGoonam);
  public abstract void setCGoodes (String CGoodes);
  public abstract void setCOthunt (String COthunt);
  /**
   * Double and Timestamp fields are object types, so each one can store null and return it.
   */
  public abstract void setCOthqty (Double COthqty);
  public abstract void setCBasunt (String CBasunt);
  public abstract void setCIssqty (Double CIssqty);
  public abstract void setCTrkthn (String CTrkthn);
  public abstract void setCRemqty (Double CRemqty);
  public abstract void setCTrkthnrem (String CTrkthnrem);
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
   * Getters return the values the container synchronized for the current transaction; getCMovnum
   * and getCGoonum return the same values held in the instance's primary key.
   */
  public abstract String getCMovnum ();
  public abstract String getCGoonum ();
  public abstract String getCGoonam ();
  public abstract String getCGoodes ();
  public abstract String getCOthunt ();
  public abstract Double getCOthqty ();
  public abstract String getCBasunt ();
  public abstract Double getCIssqty ();
  public abstract String getCTrkthn ();
  public abstract Double getCRemqty ();
  public abstract String getCTrkthnrem ();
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
   * Empty because the container copies the abstract fields to and from storage around these calls,
   * and the bean has no derived values to recompute.
   */
  public void ejbLoad()
  {}
  public void ejbStore()
  {}
  /**
   * Activation and passivation need no work, because the bean holds no resource other than the
   * entity context.
   */
  public void ejbActivate()
  {}
  public void ejbPassivate()
  {}
  /**
   * The container calls this before it discards the instance, so the reference is dropped here.
   */
  public void unsetEntityContext()
  {
    entityContext = null;
  }
  /**
   * The container calls this before any other callback, so entityContext is available for the
   * whole pooled life of the instance.
   */
  public void setEntityContext(EntityContext ctx)
  {
    entityContext = ctx;
  }
}
