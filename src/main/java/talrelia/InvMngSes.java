/*
 * Declares the remote operations of an inventory session bean. By their comments, they read, page,
 * add, update and delete opening stock rows, add or update real-time stock rows, and read and
 * write price adjustments. They also handle stock-count and gain or loss records, and look up
 * real-time stock by trknum or by goonum. Queries return dom4j Documents and writes return
 * nothing, so a failed write shows only as an exception. Clients get an instance from
 * InvMngSesHome.create(), and every call declares RemoteException, which covers transport failures
 * as well as server-side system errors.
 */
package talrelia;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Collection;

import javax.ejb.EJBObject;

import org.dom4j.Document;

/**
 * The remote view passes arguments and results by value. A returned Document is the client's own
 * copy, so edits to it, or to the Collection given to updSomNowInvForPriAdj, do not reach the bean
 * after the call. Quantities and amounts are boxed Doubles and so may be null, while c_untrat and
 * untrat are passed as strings. The two getPrtIniInv overloads differ only by the pageCount and
 * pageIndex arguments.
 */
public interface InvMngSes extends EJBObject  {

         ///********************************************
         ///获取商品期初库存数据。
         ///*********************************************
  public Document getPrtIniInv(String c_wahnum) throws RemoteException ;

         ///********************************************
         ///分页获取商品期初库存数据。
         ///*********************************************
  public Document getPrtIniInv(String c_wahnum,
                               int pageCount,
                               int pageIndex) throws RemoteException ;

         ///********************************************
         ///获取一条商品期初库存数据。
         ///*********************************************
  public Document getOneIniInv(String c_wahnum,
                               String c_goonum) throws RemoteException ;

                              ///********************************************
                              ///删除一批商品期初库存数据。
                              ///*********************************************

  public void delSomIniInv(String c_wahnum,
                           String[] c_goonum) throws RemoteException;
                              ///********************************************
                              ///新增一条商品期初库存数据 同时增加数据到nowinv．
                              ///*********************************************
  public void addOneIniAndNowInv(
      String c_wahnum,
      String c_goonum,
      String c_goonam,
      String c_goodes,
      String c_basunt,
      Double qty,
      String c_untrat,
      Double c_invpri,
      Double c_invamt,
      Double c_invmax,
      Double c_invmin,
      String c_wahnam,
      String c_trkthn,
      String invmrk,
      String c_clsnum,
      String c_gooloc,
      String c_opr) throws RemoteException ;


                           ///********************************************
                           ///更新一条商品期初库存数据同时更新实时库存
                           ///*********************************************

  public void updOneIniAndNowInv(
      String c_wahnum,
      String c_goonum,
      String c_goonam,
      String c_goodes,
      String c_basunt,
      Double qty,
      String c_untrat,
      Double c_invpri,
      Double c_invamt,
      Double c_invmax,
      Double c_invmin,
      String c_wahnam,
      String c_trkthn,
      String invmrk,
      String c_clsnum,
      String c_gooloc,
      String c_opr)  throws RemoteException;

                         ///********************************************
                         ///新增或者更新一条实时库存
                         ///*********************************************
  public void addOrrUpdOneNowInv(
      String c_wahnum,
      String c_goonum,
      String c_goonam,
      String c_goodes,
      String c_basunt,
      Double c_basqty,
      Double c_invpri,
      Double c_invamt,
      Double c_invmax,
      Double c_invmin,
      String c_wahnam,
      String c_trkthn,
      String c_clsnum,
      String c_gooloc,
      String c_opr)  throws RemoteException;
                      ///********************************************
                      ///获取商品实时库存数据。
                      ///*********************************************
  public Document getPrtNowInvForSel(String wahnum,
                                     String c_clsnum) throws RemoteException;
                       ///********************************************
                       ///获取一条商品实时库存数据。
                       ///*********************************************
  public Document getOneNowInv(String wahnum,
                               String goonum) throws RemoteException;


  //取得调价商品信息
  public Document getPrtNowInvForPriAdj(String wahnum,
                                        String clsnum) throws
      RemoteException;

  //写调价价格信息
  public void updSomNowInvForPriAdj(Collection upddta) throws RemoteException;



                   ///********************************************
                   /// 删除批次中全部数据
                   ///*********************************************

  public void delSomIniInvForBefChk(String c_wahnum) throws
      RemoteException;

  ///********************************************
  /// 增加吃利库存盘点记录

  public void addOneIniInvForBefChk(String c_wahnum,
                                    String c_goonum,
                                    String c_goonam,
                                    String c_goodes,
                                    String c_basunt,
                                    Double c_basqty,
                                    Double c_invpri,
                                    Double c_invamt,
                                    Double c_invmax,
                                    Double c_invmin,
                                    String c_wahnam,
                                    String c_trkthn,
                                    String c_clsnum,
                                    String c_gooloc,
                                    String c_opr) throws RemoteException;

  ///********************************************
  /// 获取期初纪录盈亏量并删除，并返回实时库存表的记录
  ///*********************************************
  public Document getPrtNowInvForPrnChkTkt(String c_wahnum) throws RemoteException;


  ///********************************************
  /// 取得当前采购损益单号的当前号码
  ///*********************************************
  public String getCurChkNumFrmDif(String c_wahnum) throws RemoteException;


   ///********************************************
   /// 增加损益表记录
   ///*********************************************
  public void addOneChkDif(String c_chknum,
                               String c_wahnum,
                               String c_goonum,
                               String c_goonam,
                               String c_goodes,
                               String c_othunt,
                               Double c_othqty,
                               String c_basunt,
                               String untrat,
                               Double c_chkpri,
                               Double c_invamt,
                               String c_wahnam,
                               java.sql.Date c_chkdat,
                               String c_trkthn,
                               String c_clsnum,
                               String c_gooloc,
                               String difmrk,
                               String c_apppsn,
                               String c_wahpsn,
                               String c_opr,
                               String c_not) throws RemoteException;


  ///********************************************
  /// 获取实时库存的纪录
  ///*********************************************
  public Document getPrtNowInvViaTrkNum(String trknum) throws RemoteException;


  ///********************************************
  /// 获取实时库存的纪录 通过商品编号
  ///*********************************************
  public Document getPrtNowInvViaGooCod(String goonum) throws RemoteException;

}
