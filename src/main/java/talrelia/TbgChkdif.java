/*
 * Local component interface of the TbgChkdif entity, used only by clients in the same JVM, as
 * EJBLocalObject requires. Three fields, CChknum, CWahnum and CGoonum, have getters but no
 * setters; they match the fields of TbgChkdifPK. Every other field is both readable and writable.
 */
package talrelia;

import java.sql.Date;

import javax.ejb.EJBLocalObject;

public interface TbgChkdif extends EJBLocalObject 
{
  /**
   * These three values make up TbgChkdifPK, so they are fixed once the entity exists and can only
   * be set through TbgChkdifHome.create.
   */
  public String getCChknum(); 
  public String getCWahnum(); 
  public String getCGoonum(); 
  
  public void setCGoonam(String c_goonam); 
  public String getCGoonam(); 
  
  public void setCGoodes(String c_goodes); 
  public String getCGoodes(); 

  public void setCOthunt(String c_othunt); 
  public String getCOthunt(); 

  /**
   * The Double wrapper allows a null value, which the primitive double would not.
   */
  public void setCOthqty(Double c_othqty); 
  public Double getCOthqty(); 

  public void setCBasunt(String c_basunt); 
  public String getCBasunt(); 

  public void setCPrfqty(Double c_prfqty); 
  public Double getCPrfqty(); 
  
  public void setCLosqty(Double c_losqty); 
  public Double getCLosqty(); 
  
  public void setCChkpri(Double c_chkpri); 
  public Double getCChkpri(); 
  
  public void setCInvamt(Double c_invamt); 
  public Double getCInvamt(); 
  
  public void setCWahnam(String c_wahnam); 
  public String getCWahnam(); 
 
  /**
   * The two date fields use java.sql.Date, which is meant to hold a date without a time of day.
   */
  public void setCChkdat(Date c_chkdat); 
  public Date getCChkdat(); 
  
  public void setCMakdat(Date c_makdat); 
  public Date getCMakdat(); 
 
  public void setCTrkthn(String c_trkthn); 
  public String getCTrkthn(); 

  public void setCClsnum(String c_clsnum); 
  public String getCClsnum(); 

  public void setCGooloc(String c_gooloc); 
  public String getCGooloc(); 

  public void setCApppsn(String c_apppsn); 
  public String getCApppsn(); 
 
  public void setCWahpsn(String c_wahpsn); 
  public String getCWahpsn(); 
 
  public void setCOpr(String c_opr); 
  public String getCOpr(); 
 
  public void setCNot(String c_not); 
  public String getCNot();
 }
