package talrelia;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Collection;

import javax.ejb.EJBObject;

import org.dom4j.Document;

/**
 * This is the remote business interface of the inventory session bean, obtained through
 * InvMngSesHome.create(). Any call can throw RemoteException, including when the remote call
 * itself fails. Query methods return dom4j Documents. Update methods return nothing, so a call
 * that returns without an exception is their only sign of success.
 */
public interface InvMngSes extends EJBObject  {

         ///********************************************
         ///获取商品期初库存数据。
         ///*********************************************
  public Document getPrtIniInv(String pcoGooCod) throws RemoteException ;

         ///********************************************
         ///分页获取商品期初库存数据。
         ///*********************************************
  public Document getPrtIniInv(String pcoGooCod,
                               int pciPageNo,
                               int pciPageSize) throws RemoteException ;

         ///********************************************
         ///获取一条商品期初库存数据。
         ///*********************************************
  public Document getOneIniInv(String pcoGooCod,
                               String pcoLotNum) throws RemoteException ;

                              ///********************************************
                              ///删除一批商品期初库存数据。
                              ///*********************************************

  public void delSomIniInv(String pcoMultiCls,
                           String[] pccDeletedInfos) throws RemoteException;
                              ///********************************************
                              ///新增一条商品期初库存数据 同时增加数据到nowinv．
                              ///*********************************************
  public void addOneIniAndNowInv(
      String pcoBrhCod,
      String pcoGooCod,
      String pcoWhsCod,
      String pcoLotNum,
      String pcoUntCod,
      Double pcmGooQua,
      String pcvGooNam,
      Double pcmUntPri,
      Double pcmAmt,
      Double pcmTaxAmt,
      Double pcmPmtAmt,
      String pcoRemTxt,
      String pcoRemTxt1,
      String pcoRemTxt2,
      String pcoRemTxt3,
      String pcoRemTxt4,
      String pcoRemTxt5) throws RemoteException ;


                           ///********************************************
                           ///更新一条商品期初库存数据同时更新实时库存
                           ///*********************************************

  public void updOneIniAndNowInv(
      String pcoBrhCod,
      String pcoGooCod,
      String pcoWhsCod,
      String pcoLotNum,
      String pcoUntCod,
      Double pcmGooQua,
      String pcvGooNam,
      Double pcmUntPri,
      Double pcmAmt,
      Double pcmTaxAmt,
      Double pcmPmtAmt,
      String pcoRemTxt,
      String pcoRemTxt1,
      String pcoRemTxt2,
      String pcoRemTxt3,
      String pcoRemTxt4,
      String pcoRemTxt5)  throws RemoteException;

                         ///********************************************
                         ///新增或者更新一条实时库存
                         ///*********************************************
  public void addOrrUpdOneNowInv(
      String pcoBrhCod,
      String pcoGooCod,
      String pcoWhsCod,
      String pcoLotNum,
      String pcoUntCod,
      Double pcmGooQua,
      Double pcmUntPri,
      Double pcmAmt,
      Double pcmTaxAmt,
      Double pcmPmtAmt,
      String pcoRemTxt,
      String pcoRemTxt1,
      String pcoRemTxt2,
      String pcoRemTxt3,
      String pcoRemTxt4)  throws RemoteException;
                      ///********************************************
                      ///获取商品实时库存数据。
                      ///*********************************************
  public Document getPrtNowInvForSel(String pcoGooCod,
                                     String pcoWhsCod) throws RemoteException;
                       ///********************************************
                       ///获取一条商品实时库存数据。
                       ///*********************************************
  public Document getOneNowInv(String pcoBrhCod,
                               String pcoGooCod) throws RemoteException;


  //取得调价商品信息
  public Document getPrtNowInvForPriAdj(String googoocod,
                                        String spation) throws
      RemoteException;

  //写调价价格信息
  public void updSomNowInvForPriAdj(Collection uns) throws RemoteException;



                   ///********************************************
                   /// 删除批次中全部数据
                   ///*********************************************

  public void delSomIniInvForBefChk(String checkmethod) throws
      RemoteException;

  ///********************************************
  /// 增加吃利库存盘点记录

  public void addOneIniInvForBefChk(String pcoBrhCod,
                                    String googoocod,
                                    String whswhscod,
                                    String recrelnum,
                                    String untuntcod,
                                    Double nowquantity,
                                    Double untunttyp,
                                    Double bokquantity,
                                    Double bokamount,
                                    Double reclsstap,
                                    String opeopecod,
                                    String preremtxt3,
                                    String preremtxt4,
                                    String preremtxt5,
                                    String preremtxt6) throws RemoteException;

  ///********************************************
  /// 获取期初纪录盈亏量并删除，并返回实时库存表的记录
  ///*********************************************
  public Document getPrtNowInvForPrnChkTkt(String checkno) throws RemoteException;


  ///********************************************
  /// 取得当前采购损益单号的当前号码
  ///*********************************************
  public String getCurChkNumFrmDif(String checknumfil) throws RemoteException;


   ///********************************************
   /// 增加损益表记录
   ///*********************************************
  public void addOneChkDif(String pcoBrhCod,
                               String opecopinuo,
                               String gofgofcul,
                               String whspur,
                               String recrelnum,
                               String untuntcod,
                               Double rrpquatit,
                               String postagecd,
                               String recrempt0,
                               Double quotprice,
                               Double untclsamt,
                               String remrem5,
                               java.sql.Date makdat,
                               String makmak,
                               String makmytnam,
                               String tkttkt1,
                               String currnottyp,
                               String currclsdat,
                               String opeopecod,
                               String preremtxt8,
                               String preremtxt9) throws RemoteException;


  ///********************************************
  /// 获取实时库存的纪录
  ///*********************************************
  public Document getPrtNowInvViaTrkNum(String codpar) throws RemoteException;


  ///********************************************
  /// 获取实时库存的纪录 通过商品编号
  ///*********************************************
  public Document getPrtNowInvViaGooCod(String gelgoocod) throws RemoteException;

}
