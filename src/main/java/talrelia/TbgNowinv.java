/*
 * Local component interface for one TbgNowinv entity. CWahnum and CGoonum, the two parts of
 * TbgNowinvPK, can be read but have no setters, so this interface cannot change the key; each
 * other field has both a setter and a getter.
 */
package talrelia;

import javax.ejb.EJBLocalObject;

public interface TbgNowinv
     extends EJBLocalObject
{
  String getCWahnum();
  String getCGoonum();
  void setCGoonam(String goonam);
  String getCGoonam();
  void setCGoodes(String goodes);
  String getCGoodes();
  void setCBasunt(String basunt);
  String getCBasunt();
  void setCBasqty(Double basqty);
  Double getCBasqty();
  void setCInvpri(Double invpri);
  Double getCInvpri();
  void setCInvamt(Double invamt);
  Double getCInvamt();
  void setCInvmax(Double invmax);
  Double getCInvmax();
  void setCInvmin(Double invmin);
  Double getCInvmin();
  void setCWahnam(String wahnam);
  String getCWahnam();
  void setCTrkthn(String trkthn);
  String getCTrkthn();
  void setCClsnum(String clsnum);
  String getCClsnum();
  void setCGooloc(String gooloc);
  String getCGooloc();
  void setCOpr(String opr);
  String getCOpr();
}
