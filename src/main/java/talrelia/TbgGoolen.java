/*
 * Local component interface of the TbgGoolen entity for clients in the same JVM. CSernum has a
 * getter only, so it cannot be changed through this interface. Every other field has a get/set
 * pair. The numeric fields use Double, so they can be null. CLendat is a Timestamp, so unlike the
 * java.sql.Date fields of TbgChkdif it keeps the time of day.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

public interface TbgGoolen extends EJBLocalObject 
{
  /**
   * The only read-only field; any change to it has to go through other means than this interface.
   */
  public String getCSernum(); 

  public void setCWahnum(String cWahnum);
  public String getCWahnum(); 

  public void setCWahnam(String cWahnam);
  public String getCWahnam(); 

  public void setCClsnum(String cClsnum);
  public String getCClsnum(); 

  public void setCGoonum(String cGoonum);
  public String getCGoonum(); 

  public void setCGoonam(String cGoonam);
  public String getCGoonam(); 

  public void setCGoodes(String cGoodes);
  public String getCGoodes(); 

  public void setCBasunt(String cBasunt);
  public String getCBasunt(); 

  public void setCLenpri(Double cLenpri);
  public Double getCLenpri(); 
  
  public void setCLenamt(Double cLenamt); 
  public Double getCLenamt(); 

  public void setCLenqty(Double cLenqty);
  public Double getCLenqty(); 

  public void setCTrkthn(String cTrkthn);
  public String getCTrkthn(); 

  public void setCRemqty(Double cRemqty);
  public Double getCRemqty(); 

  public void setCTrkthnrem(String cTrkthnrem);
  public String getCTrkthnrem(); 

  public void setCLenrat(Double cLenrat);
  public Double getCLenrat(); 
  
  public void setCUsedirnum(String cUsedirnum);
  public String getCUsedirnum(); 

  public void setCUsedirnam(String cUsedirnam);
  public String getCUsedirnam(); 

  public void setCLendptnum(String cLendptnum);
  public String getCLendptnum(); 

  public void setCLendptnam(String cLendptnam);
  public String getCLendptnam(); 

  /**
   * Timestamp keeps the time of day down to nanoseconds, not just the date.
   */
  public void setCLendat(Timestamp cLendat); 
  public Timestamp getCLendat(); 

  public void setCApppsn(String cApppsn);
  public String getCApppsn(); 
  
  public void setCWahpsn(String cWahpsn);
  public String getCWahpsn(); 
  
  public void setCLenpsn(String cLenpsn);
  public String getCLenpsn(); 
  
  public void setCOpr(String cOpr);
  public String getCOpr(); 
 }
