/*
 * Local component interface that clients in the same JVM use to read and change one TbgMovtrrec
 * entity; each call reaches the matching container-generated accessor of TbgMovtrrecBean.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

public interface TbgMovtrrec
     extends EJBLocalObject
{
  /**
   * CSernum has a getter but no setter here, so once the entity is created this interface gives
   * callers no way to change it.
   */
  String getCSernum();
  void setCMovnum(String cMovnum);
  String getCMovnum();
  void setCGoonum(String cGoonum);
  String getCGoonum();
  void setCGoonam(String cGoonam);
  String getCGoonam();
  void setCGoodes(String cGoodes);
  String getCGoodes();
  void setCOthunt(String cOthunt);
  String getCOthunt();
  void setCOthqty(Double cOthqty);
  Double getCOthqty();
  void setCBasunt(String cBasunt);
  String getCBasunt();
  /**
   * This entity has CRecqty where TbgMovtrfissBean has CIssqty, and it has no CRemqty or
   * CTrkthnrem field.
   */
  void setCRecqty(Double cRecqty);
  Double getCRecqty();
  void setCTrkthn(String cTrkthn);
  String getCTrkthn();
  void setCMovpri(Double cMovpri);
  Double getCMovpri();
  void setCMovamt(Double cMovamt);
  Double getCMovamt();
  /**
   * Timestamp values are passed through unchanged; every setter accepts null, and the getter then
   * returns null.
   */
  void setCRecdat(Timestamp cRecdat);
  Timestamp getCRecdat();
  void setCIssdat(Timestamp cIssdat);
  Timestamp getCIssdat();
  void setCMakdat(Timestamp cMakdat);
  Timestamp getCMakdat();
  void setCRecwahnum(String cRecwahnum);
  String getCRecwahnum();
  void setCRecwahnam(String cRecwahnam);
  String getCRecwahnam();
  void setCIsswahnum(String cIsswahnum);
  String getCIsswahnum();
  void setCIsswahnam(String cIsswahnam);
  String getCIsswahnam();
  void setCClsnum(String cClsnum);
  String getCClsnum();
  void setCApppsn(String cApppsn);
  String getCApppsn();
  void setCUdtpsn(String cUdtpsn);
  String getCUdtpsn();
  void setCWahpsn(String cWahpsn);
  String getCWahpsn();
  void setCOpr(String cOpr);
  String getCOpr();
  void setCNot(String cNot);
  String getCNot();
}
