/*
 * Looks up the custom value of one code inside a code set with a two-parameter query and takes
 * only the first matching row. The value is trimmed, and a missing row or a NULL gives an empty
 * string. Any lookup or database failure becomes an EJBException that names both codes.
 */
package enterepknl;

import java.util.ArrayList;

import common.db.DBManipulation;
import common.utils.ConstTable;

/**
 * 代码集：代码明细的自定义值存于表 DBA.tbs_cdsdtl（c_cdsnum, c_cdtnum, c_slfdefval）。
 * 代码集0022为计量单位，自定义值为该单位的小数位数。
 */
public class CdsSesEJBBean {
  /** 取代码集cdsnum中代码cdtnum的自定义值，没有时返回空串 */
  public String getOneCdsDtlSlfDefVal(String comnum, String cdsnum, String cdtnum) {
    try {
      ArrayList rows = new DBManipulation(ConstTable.DB_ENTUSR).execSQL(
          "select c_slfdefval from DBA.tbs_cdsdtl where c_cdsnum=? and c_cdtnum=?", 1, new Object[] {cdsnum, cdtnum});
      Object val = rows.isEmpty() ? null : ((ArrayList) rows.get(0)).get(0);
      return val == null ? "" : val.toString().trim();
    } catch (Exception ex) {
      throw new javax.ejb.EJBException("取代码自定义值出错:" + cdsnum + " " + cdtnum + " " + ex.getMessage());
    }
  }
}
