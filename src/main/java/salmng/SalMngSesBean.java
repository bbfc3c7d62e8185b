/*
 * Reads sales order lines and customers into dom4j documents rooted at ent, and keeps each line's
 * remaining quantity and detail string in step. The detail string holds name,quantity pairs
 * separated by semicolons. parse turns such a string into an insertion-ordered map, and addThnCls
 * merges a second string into it. addThnCls is public static so the purchase bean can reuse it.
 * All reads go through query, which wraps failures in EJBException, and through text, which turns
 * NULL into an empty string and trims.
 */
package salmng;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import common.db.DBManipulation;
import common.utils.ConstTable;
import enterepknl.CdsSesEJBBean;

/**
 * 销售订单：订单头存于表 DBA.tbo_salord（c_ordnum, c_gesnum, c_gesnam），
 * 订单货物行存于表 DBA.tbo_salordgoo，剩余数量 c_remqty 及剩余细目 c_thnclsrem（"thnnam,qty;..."）。
 * 部署为会话Bean "SalMngSes"。
 */
public class SalMngSesBean {

  /** 订单的货物行：ent/row；flag为"1"时只列还有剩余数量的行 */
  public Document getPrtSalOrdGoo(String ordnum, String flag) {
    Document doc = DocumentHelper.createDocument();
    Element ent = doc.addElement("ent");
    // With flag "1" the OR keeps only lines whose c_remqty>0. Any other flag makes ?<>'1' true, so
    // every line is kept, sorted by goods number.
    ArrayList rows = query("select c_goonum,c_dlvdat,c_goonam,c_goodes,c_basunt,c_qty,c_remqty,c_thnclsrem,c_clsnum"
        + " from DBA.tbo_salordgoo where c_ordnum=? and (c_remqty>0 or ?<>'1') order by c_goonum", 9,
        new Object[] {ordnum, flag});
    CdsSesEJBBean cds = new CdsSesEJBBean();
    for (Iterator it = rows.iterator(); it.hasNext();) {
      ArrayList r = (ArrayList) it.next();
      Element row = ent.addElement("row");
      row.addElement("goocod").addText(text(r.get(0)));
      row.addElement("dlvdat").addText(text(r.get(1)));
      row.addElement("goonam").addText(text(r.get(2)));
      row.addElement("goodes").addText(text(r.get(3)));
      row.addElement("basunt").addText(text(r.get(4)));
      row.addElement("qty").addText(text(r.get(5)));
      // basdeclen comes from code set 0022, looked up by the trimmed base unit, and is empty when
      // the unit has no entry. Each row does its own lookup.
      row.addElement("basdeclen").addText(cds.getOneCdsDtlSlfDefVal("", "0022", text(r.get(4))));
      row.addElement("remqty").addText(text(r.get(6)));
      // The raw detail string is kept here and is also split below into one sub-row per name, in
      // stored order. For example, "A,3;B,2" gives the sub-rows A/3.0 and B/2.0.
      row.addElement("ordthnclsrems").addText(text(r.get(7)));
      Element rem = row.addElement("ordthnclsrem");
      for (Iterator it1 = parse(text(r.get(7))).entrySet().iterator(); it1.hasNext();) {
        Map.Entry e = (Map.Entry) it1.next();
        Element sub = rem.addElement("row");
        sub.addElement("thnnam").addText(e.getKey().toString());
        sub.addElement("qty").addText(e.getValue().toString());
      }
      row.addElement("clsnum").addText(text(r.get(8)));
    }
    return doc;
  }

  /** 订单的客户：ent/row{gesnum,gesnam} */
  public Document getOneGesNumAndNamViaSalOrdNum(String ordnum) {
    Document doc = DocumentHelper.createDocument();
    Element ent = doc.addElement("ent");
    ArrayList rows = query("select c_gesnum,c_gesnam from DBA.tbo_salord where c_ordnum=?", 2, new Object[] {ordnum});
    // Only the first header row is used, and an unknown order gives an ent with no row.
    if (!rows.isEmpty()) {
      Element row = ent.addElement("row");
      row.addElement("gesnum").addText(text(((ArrayList) rows.get(0)).get(0)));
      row.addElement("gesnam").addText(text(((ArrayList) rows.get(0)).get(1)));
    }
    return doc;
  }

  /** 订单货物行的剩余数量加qty，剩余细目按qty的正负加上thnclsDetail（"thnnam,qty;..."）；dlvdat为发货日期，按订单号和货物号定行 */
  public void updSalOrdGooRemQty(String ordnum, String goonum, Timestamp dlvdat, Double qty, String thnclsDetail) {
    // This read runs outside the try below, so its failure carries the query message, not the
    // update message.
    ArrayList rows = query("select c_thnclsrem from DBA.tbo_salordgoo where c_ordnum=? and c_goonum=?", 1,
        new Object[] {ordnum, goonum});
    if (rows.isEmpty())
      throw new javax.ejb.EJBException("销售订单中没有该货物:" + ordnum + " " + goonum);
    // For example, qty=-5 with detail "A,2" subtracts 2 from A's remaining amount.
    String rem = addThnCls(text(((ArrayList) rows.get(0)).get(0)), thnclsDetail, qty.doubleValue() < 0 ? -1 : 1);
    try {
      new DBManipulation(ConstTable.DB_ENTUSR).execUpdate(
          "update DBA.tbo_salordgoo set c_remqty=c_remqty+?, c_thnclsrem=? where c_ordnum=? and c_goonum=?",
          new Object[] {qty, rem, ordnum, goonum});
    } catch (Exception ex) {
      throw new javax.ejb.EJBException("更新销售订单剩余数量出错:" + ex.getMessage());
    }
  }

  /** 细目串rem的每个名称加上detail中同名数量的绝对值乘以sign，新名称接在后面 */
  public static String addThnCls(String rem, String detail, int sign) {
    // Names from detail update the map parsed from rem in place, which keeps rem's order, and
    // unseen names are appended. For example, rem "A,5;B,1" with detail "B,2;C,3" and sign -1
    // gives "A,5.0;B,-1.0;C,-3.0".
    Map map = parse(rem);
    for (Iterator it = parse(detail).entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      Double old = (Double) map.get(e.getKey());
      // Math.abs makes the detail's own sign irrelevant, so only sign sets the direction.
      map.put(e.getKey(), Double.valueOf((old == null ? 0 : old.doubleValue()) + sign * Math.abs(((Double) e.getValue()).doubleValue())));
    }
    StringBuffer buf = new StringBuffer();
    for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      buf.append(buf.length() == 0 ? "" : ";").append(e.getKey()).append(",").append(e.getValue());
    }
    return buf.toString();
  }

  private static Map parse(String str) {
    Map map = new LinkedHashMap();
    // Null or empty input gives an empty map, so merging two empty strings returns an empty
    // string.
    StringTokenizer st = new StringTokenizer(str == null ? "" : str, ";");
    while (st.hasMoreTokens()) {
      String pair = st.nextToken().trim();
      // lastIndexOf lets a name contain commas, so "x,y,4" becomes name "x,y" with 4.0. A pair
      // whose comma is missing or comes first (i<=0) is skipped. A blank or non-numeric quantity
      // throws NumberFormatException.
      int i = pair.lastIndexOf(",");
      // A repeated name keeps its first position, but the later quantity overwrites the earlier
      // one.
      if (i > 0) map.put(pair.substring(0, i).trim(), Double.valueOf(pair.substring(i + 1).trim()));
    }
    return map;
  }

  private static String text(Object o) {
    return o == null ? "" : o.toString().trim();
  }

  private ArrayList query(String sql, int n, Object[] args) {
    try {
      return new DBManipulation(ConstTable.DB_ENTUSR).execSQL(sql, n, args);
    } catch (Exception ex) {
      throw new javax.ejb.EJBException("查询销售订单出错:" + ex.getMessage());
    }
  }
}
