/*
 * Adjusts a purchase order line's remaining quantity and its remaining detail string with a read
 * followed by an update on the same DBManipulation. The detail arithmetic is delegated to
 * SalMngSesBean.addThnCls, so purchase and sales lines share one detail format.
 */
package purmng;

import java.util.ArrayList;

import common.db.DBManipulation;
import common.utils.ConstTable;
import salmng.SalMngSesBean;

/**
 * 采购订单：订单货物行存于表 DBA.tbp_purordgoo，剩余数量 c_remqty 及剩余细目 c_thnclsrem。
 * 部署为会话Bean "PurMngSes"。
 */
public class PurMngSesBean {

  /** 采购订单货物行的剩余数量加qty，剩余细目按qty的正负加上thnclsDetail；按采购订单号和货物号定行 */
  public void updPurOrdGooRemQty(String purnum, String salordnum, String goonum, java.sql.Timestamp recdat, Double qty,
      String thnclsDetail) {
    try {
      DBManipulation db = new DBManipulation(ConstTable.DB_ENTUSR);
      ArrayList rows = db.execSQL("select c_thnclsrem from DBA.tbp_purordgoo where c_purnum=? and c_goonum=?", 1,
          new Object[] {purnum, goonum});
      // A missing line raises an error rather than doing nothing, and the first catch below passes
      // that EJBException on unchanged.
      if (rows.isEmpty())
        throw new javax.ejb.EJBException("采购订单中没有该货物:" + purnum + " " + goonum);
      Object rem = ((ArrayList) rows.get(0)).get(0);
      // The sign comes from qty alone, and qty=0 counts as positive.
      db.execUpdate("update DBA.tbp_purordgoo set c_remqty=c_remqty+?, c_thnclsrem=? where c_purnum=? and c_goonum=?",
          new Object[] {qty, SalMngSesBean.addThnCls(rem == null ? "" : rem.toString(), thnclsDetail,
              qty.doubleValue() < 0 ? -1 : 1), purnum, goonum});
    } catch (javax.ejb.EJBException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new javax.ejb.EJBException("更新采购订单剩余数量出错:" + ex.getMessage());
    }
  }
}
