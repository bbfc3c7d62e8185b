/*
 * Reads goods codes and their units of measure from the enterprise database and returns them as
 * dom4j documents rooted at ent, or as a delimited string. Every public method goes through query,
 * which opens a new DBManipulation per call and wraps any failure in an EJBException that carries
 * the goods number. Both unit methods read through getUnt, so the unit order is by c_untnum in the
 * XML and in the string alike.
 */
package codset;

import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import common.db.DBManipulation;
import common.utils.ConstTable;

/**
 * 货物代码：货物存于表 DBA.tba_goocod，货物的计量单位存于表 DBA.tba_goocodunt
 * （c_untnam 单位名称, c_namrat 换算说明, c_rat 与基本单位的换算率）。
 * 既以new直接使用，也部署为会话Bean "CodSetSes"。
 */
public class CodSetSesBean {

  /** 货物的计量单位：ent/row{nam,namrat,rat} */
  public Document getGooCodUnt(String goonum) {
    Document doc = DocumentHelper.createDocument();
    Element ent = doc.addElement("ent");
    Iterator it = getUnt(goonum).iterator();
    while (it.hasNext()) {
      ArrayList r = (ArrayList) it.next();
      Element row = ent.addElement("row");
      // Each row list holds the three selected columns in select order. They are written
      // untrimmed, unlike the fields of getOneGooCod.
      row.addElement("nam").addText(r.get(0).toString());
      row.addElement("namrat").addText(r.get(1).toString());
      row.addElement("rat").addText(r.get(2).toString());
    }
    return doc;
  }

  /** 货物的计量单位串："nam,namrat,rat;nam,namrat,rat" */
  public String getGooCodUntStr(String goonum) {
    StringBuffer buf = new StringBuffer();
    Iterator it = getUnt(goonum).iterator();
    while (it.hasNext()) {
      ArrayList r = (ArrayList) it.next();
      // The separator goes before every row except the first, so two units give "A,x,12;B,y,1" and
      // no units give an empty string.
      buf.append(buf.length() == 0 ? "" : ";").append(r.get(0)).append(",").append(r.get(1)).append(",").append(r.get(2));
    }
    return buf.toString();
  }

  /** 一个货物代码：ent/row{goonum,goonam,goodes,basunt,clsnum,lenrat}，没有时ent为空 */
  public Document getOneGooCod(String goonum) {
    Document doc = DocumentHelper.createDocument();
    Element ent = doc.addElement("ent");
    ArrayList rows = query("select c_goonum,c_goonam,c_goodes,c_basunt,c_clsnum,c_lenrat from DBA.tba_goocod where c_goonum=?",
        6, goonum);
    // Element names line up by index with the six selected columns. A NULL column becomes empty
    // text and every other column is trimmed.
    String[] names = {"goonum", "goonam", "goodes", "basunt", "clsnum", "lenrat"};
    if (!rows.isEmpty()) {
      ArrayList r = (ArrayList) rows.get(0);
      Element row = ent.addElement("row");
      for (int i = 0; i < names.length; i++)
        row.addElement(names[i]).addText(r.get(i) == null ? "" : r.get(i).toString().trim());
    }
    return doc;
  }

  private ArrayList getUnt(String goonum) {
    return query("select c_untnam,c_namrat,c_rat from DBA.tba_goocodunt where c_goonum=? order by c_untnum", 3, goonum);
  }

  /**
   * n caps how many leading columns each row keeps.
   */
  private ArrayList query(String sql, int n, String goonum) {
    try {
      return new DBManipulation(ConstTable.DB_ENTUSR).execSQL(sql, n, new Object[] {goonum});
    } catch (Exception ex) {
      throw new javax.ejb.EJBException("取货物代码出错:" + goonum + " " + ex.getMessage());
    }
  }
}
