/*
 * Reads a system option value by option number using only the first matching row. The value is
 * trimmed, and a missing row or a NULL gives an empty string. Any failure is rethrown as an
 * EJBException that names the option.
 */
package enterepknl;

import java.util.ArrayList;

import common.db.DBManipulation;
import common.utils.ConstTable;

/**
 * 系统选项：选项值存于表 DBA.tbs_optval（c_optnum, c_optval）。
 */
public class OptSesEJBBean {
  /** 设置调用者（用户、公司、模块）；选项表不分调用者 */
  public void setService(String usrid, String comnum, String modnum) {
  }

  /** 取选项值，没有该选项时返回空串 */
  public String getOptVal(String comnum, String optnum) {
    try {
      ArrayList rows = new DBManipulation(ConstTable.DB_ENTUSR)
          .execSQL("select c_optval from DBA.tbs_optval where c_optnum=?", 1, new Object[] {optnum});
      Object val = rows.isEmpty() ? null : ((ArrayList) rows.get(0)).get(0);
      return val == null ? "" : val.toString().trim();
    } catch (Exception ex) {
      throw new javax.ejb.EJBException("取选项值出错:" + optnum + " " + ex.getMessage());
    }
  }
}
