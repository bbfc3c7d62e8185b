/*
 * Tests purchase receipts and product receipts through RecMngSesBean created with new. Receipts
 * are saved through the addOrrUpdSom methods and read back as XML documents, lists, and rows of
 * the receipt, stock and purchase-order tables. pur and prd each build one flat line of 16 or 15
 * fields, and the save helpers concatenate several lines into a single Vector. As the assertions
 * show, purchase receipts with status 2 move stock and purchase-order remainders when saved, while
 * status 1 receipts and product receipts do so only on a passing confirm. Each test uses its own
 * warehouse code, so rows from different tests stay apart.
 */
package talrelia;

import static org.junit.jupiter.api.Assertions.*;
import static talrelia.TestSupport.*;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.Node;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 采购入库与产品入库（RecMngSesBean）：如其用户以 new RecMngSesBean() 调用，查看返回的XML、列表及库存、采购订单 */
public class RecMngSesTest {

  /**
   * One bean instance shared by all tests.
   */
  static RecMngSesBean rec;

  @BeforeAll
  static void build() throws Exception {
    rec = new RecMngSesBean();
    // Adds the unit RKG, which every pur and prd line uses.
    sql("insert into DBA.tbs_cdsdtl values('0022','RKG','千克','2')");
  }

  /** 采购入库单的一行（16个字段）：采购订单号、销售订单号、日期、货物、名称、描述、单位、实收数量、基本单位、价格、金额、-、类别、备注、规格、成本价 */
  static List pur(String purnum, String goonum, String qty, String pri, String amt) {
    // The amount is not computed here; callers pass quantity times price, e.g. 10 × 2 = "20". The
    // last field, 1.5, appears as holdamt in getOneRec.
    return Arrays.asList(purnum, "RSO0", Timestamp.valueOf("2024-06-03 00:00:00"), goonum, "名" + goonum, "描述",
        "RKG", qty, "RKG", pri, amt, "", "RC1", "备注", "规格", "1.5");
  }

  /** 产品入库单的一行（15个字段）：货物、销售订单号、-、名称、-、-、数量、基本单位、-、价格、金额、-、类别、备注、规格 */
  static List prd(String goonum, String salnum, String qty, String pri, String amt) {
    // Blank fields fill the positions this test does not use.
    return Arrays.asList(goonum, salnum, "", "名" + goonum, "", "", qty, "RKG", "", pri, amt, "", "RC1", "备注", "规格");
  }

  static String savePur(String recnum, String wahnum, String status, String recmrk, List... lines) {
    Vector v = new Vector();
    // All lines go into one flat Vector with no separators, so every line must have exactly the
    // field count of its kind.
    for (List l : lines) v.addAll(l);
    // The invoice number is "INV" plus the warehouse, e.g. INVR01. Invoice date, receipt date and
    // purchase date are fixed, and the print test expects them back.
    return rec.addOrrUpdSomPurRec(recnum, wahnum, "INV" + wahnum, Date.valueOf("2024-06-01"), Date.valueOf("2024-06-03"),
        Date.valueOf("2024-05-20"), "SPL1", "供应商", "仓" + wahnum, "采购员", "检验员", "保管员", "操作员", recmrk, v, "业务员",
        "原料", status, "采购入库");
  }

  static String savePrd(String recnum, String wahnum, List... lines) {
    Vector v = new Vector();
    for (List l : lines) v.addAll(l);
    return rec.addOrrUpdSomPrdRec(recnum, wahnum, Date.valueOf("2024-06-03"), "仓" + wahnum, "D1", "车间", "保管员",
        "检验员", "仓管", "操作员", "N", v);
  }

  static void po(String purnum, String goonum, double qty) throws Exception {
    // The remainder starts equal to the ordered quantity; receipts lower it and returns raise it.
    sql("insert into DBA.tbp_purordgoo(c_purnum,c_goonum,c_salordnum,c_goonam,c_basunt,c_qty,c_remqty)"
        + " values(?,?,'RSO0',?,'RKG',?,?)", purnum, goonum, "名" + goonum, qty, qty);
  }

  static String stock(String wahnum, String goonum) throws Exception {
    return one("select c_basqty from DBA.tbg_nowinv where c_wahnum=? and c_goonum=?", wahnum, goonum);
  }

  static String poRem(String purnum, String goonum) throws Exception {
    return one("select c_remqty from DBA.tbp_purordgoo where c_purnum=? and c_goonum=?", purnum, goonum);
  }

  static ArrayList purRows(String cols, String recnum) throws Exception {
    // Ordered by goods code, so multi-line receipts compare in a stable order.
    return rows("select " + cols + " from DBA.tbg_purrec where c_recnum=? order by c_goonum", 20, recnum);
  }

  static ArrayList prdRows(String cols, String recnum) throws Exception {
    return rows("select " + cols + " from DBA.tbg_prdrec where c_recnum=? order by c_goonum", 20, recnum);
  }

  /** xpath所选的每个row，其子元素fields的文字以|相连；排序后（行的先后不作要求） */
  static List texts(Document doc, String xpath, String fields) {
    List out = new ArrayList();
    for (Object n : doc.selectNodes(xpath)) {
      StringJoiner j = new StringJoiner("|");
      for (String f : fields.split(",")) j.add(((Node) n).valueOf(f));
      out.add(j.toString());
    }
    // A null comparator sorts by natural string order, so the result does not depend on document
    // order.
    out.sort(null);
    return out;
  }

  @Test
  void savePurchaseReceipt() throws Exception {
    po("PO61", "RG01", 100);
    po("PO61", "RG02", 50);
    // An empty number makes the bean generate one; status 2 posts stock at save.
    String num = savePur("", "R01", "2", "N", pur("PO61", "RG01", "10", "2", "20"), pur("PO61", "RG02", "5", "3", "15"));
    ArrayList saved = purRows("c_goonum,c_reaqty,c_basqty,c_ivcnum,c_ivcdat,c_purdat,c_trkthn,c_trkthnrem,c_audmrk,c_cfmmrk", num);
    List after = Arrays.asList(stock("R01", "RG01"), stock("R01", "RG02"), poRem("PO61", "RG01"), poRem("PO61", "RG02"));
    System.out.println("addOrrUpdSomPurRec(\"\",R01,status 2) -> " + num + "; rows " + saved + "; stock RG01, RG02, PO61 remainders: " + after);
    assertTrue(num.matches("\\d{5}"), num); // ALLTKTNUMLENCTR=5
    assertEquals(List.of(
        List.of("RG01", "10.0", "10.0", "INVR01", "2024-06-01 00:00:00", "2024-05-20 00:00:00", "", "", "N", "N"),
        List.of("RG02", "5.0", "5.0", "INVR01", "2024-06-01 00:00:00", "2024-05-20 00:00:00", "", "", "N", "N")), saved);
    // Stock 10 and 5, and order remainders 100 - 10 = 90 and 50 - 5 = 45.
    assertEquals(List.of("10.0", "5.0", "90.0", "45.0"), after);
    // 给定单号；同一单号再存，其行被替换（状态1不动库存）
    assertEquals("R1P01", savePur("R1P01", "R01", "1", "N", pur("PO61", "RG01", "7", "2", "14"), pur("PO61", "RG02", "1", "3", "3")));
    // Saving again under R1P01 replaces all its lines, so only RG02 with 3 remains. Status 1
    // leaves RG01 stock at 10.
    assertEquals("R1P01", savePur("R1P01", "R01", "1", "N", pur("PO61", "RG02", "3", "3", "9")));
    assertEquals(List.of(List.of("RG02", "3.0", "3.0")), purRows("c_goonum,c_reaqty,c_basqty", "R1P01"));
    assertEquals("10.0", stock("R01", "RG01"));
    // 退货R：库存减少，采购订单剩余数量回增
    savePur("R1P02", "R01", "2", "R", pur("PO61", "RG01", "4", "2", "8"));
    assertEquals(List.of("6.0", "94.0"), List.of(stock("R01", "RG01"), poRem("PO61", "RG01")));
    // 名称中有引号
    List q = new ArrayList(pur("PO61", "RG01", "1", "2", "2"));
    q.set(4, "O'Brien bolt");
    assertEquals("R1P03", savePur("R1P03", "R01", "1", "N", q));
    assertEquals(List.of(List.of("O'Brien bolt")), purRows("c_goonam", "R1P03"));
    // 状态2而采购订单中没有该货物：报错，不作成功
    assertThrows(javax.ejb.EJBException.class, () -> savePur("R1P04", "R01", "2", "N", pur("PO6X", "RG01", "1", "2", "2")));
  }

  @Test
  void saveProductReceipt() throws Exception {
    String num = savePrd("", "R02", prd("RG01", "RSO2", "8", "4", "32"), prd("RG02", "RSO2", "2", "5", "10"));
    assertTrue(num.matches("\\d{5}"), num);
    assertEquals(List.of(List.of("RG01", "RSO2", "8.0", "8.0", "", "", "N", "N"), List.of("RG02", "RSO2", "2.0", "2.0", "", "", "N", "N")),
        prdRows("c_goonum,c_salnum,c_recqty,c_basqty,c_trkthn,c_trkthnrem,c_audmrk,c_cfmmrk", num));
    // Saving product receipt num again replaces its two lines with the single RG02 line.
    assertEquals(num, savePrd(num, "R02", prd("RG02", "RSO2", "3", "5", "15")));
    assertEquals(List.of(List.of("RG02", "3.0", "3.0")), prdRows("c_goonum,c_recqty,c_basqty", num));
    assertNull(stock("R02", "RG02")); // 产品入库保存时不入库，确认时入库
    List q = new ArrayList(prd("RG01", "RSO2", "1", "2", "2"));
    q.set(3, "O'Brien widget");
    assertEquals("R2D01", savePrd("R2D01", "R02", q));
    assertEquals(List.of(List.of("O'Brien widget", "RSO2")), prdRows("c_goonam,c_salnum", "R2D01"));
  }

  @Test
  void printBothKinds() throws Exception {
    // Status 1, so no stock moves.
    savePur("R3P01", "R03", "1", "N", pur("PO63", "RG01", "10", "2", "20"), pur("PO63", "RG02", "5", "3", "15"));
    Document d = rec.getPrtPurRecViaRecNumForPrt("R3P01");
    System.out.println("getPrtPurRecViaRecNumForPrt(\"R3P01\") -> " + d.asXML());
    assertEquals("PURREC", d.valueOf("/ent/row/tktnum"));
    assertEquals(List.of("R3P01|INVR03|2024-06-01|2024-06-03|2024-05-20|SPL1"), texts(d,
        "/ent/row/head/row", "recnum,ivcnum,ivcdat,recdat,purdat,splnum"));
    assertEquals(List.of("RG01|10.0|10.0|2|", "RG02|5.0|5.0|2|"),
        texts(d, "/ent/row/body/row", "goonum,reaqty,basqty,readeclen,trkthnstr"));
    // Each line sits in its own body element, giving two bodies for two lines.
    assertEquals(2, d.selectNodes("/ent/row/body").size());

    savePrd("R3D01", "R03", prd("RG01", "RSO3", "8", "4", "32"), prd("RG02", "RSO3", "2", "5", "10"));
    d = rec.getPrtPrdRecViaRecNumForPrt("R3D01");
    System.out.println("getPrtPrdRecViaRecNumForPrt(\"R3D01\") -> " + d.asXML());
    assertEquals("PRDREC", d.valueOf("/ent/row/tktnum"));
    assertEquals(List.of("R3D01|D1|车间|2024-06-03"), texts(d, "/ent/row/head/row", "recnum,recdptnum,recdptnam,recdat"));
    assertEquals(List.of("RG01|8.0|8.0|RSO3||", "RG02|2.0|2.0|RSO3||"),
        texts(d, "/ent/row/body/row", "goonum,recqty,basqty,salordnum,trkthn,trkthnrem"));
  }

  @Test
  void linesByPurchaseOrderAndBySalesOrder() throws Exception {
    savePur("R4P01", "R04", "1", "N", pur("PO64", "RG01", "10", "2", "20"), pur("PO64", "RG02", "5", "3", "15"));
    Document d = rec.getPrtPurRecViaPurNum("PO64");
    // Lines listed by purchase order carry ivcamt; lines listed by sales order carry recamt.
    assertEquals(List.of("RG01|10.0|20.0", "RG02|5.0|15.0"), texts(d, "/ent/row", "goocod,basqty,ivcamt"));
    savePrd("R4D01", "R04", prd("RG01", "RSO4", "8", "4", "32"), prd("RG02", "RSO4", "2", "5", "10"));
    d = rec.getPrtPrdRecViaSalNum("RSO4");
    assertEquals(List.of("RG01|8.0|32.0", "RG02|2.0|10.0"), texts(d, "/ent/row", "goocod,basqty,recamt"));
  }

  @Test
  void queuesAndReceiptRows() throws Exception {
    savePur("R5P01", "R05", "1", "N", pur("PO65", "RG01", "10", "2", "20"), pur("PO65", "RG02", "5", "3", "15"));
    savePrd("R5D01", "R05", prd("RG01", "RSO5", "8", "4", "32"));
    // Freshly saved status 1 receipts wait in the audit queue, and the confirm queue stays empty
    // until audit passes.
    assertEquals(List.of(List.of("R5P01")), rec.getPurRecNumForAud("R05"));
    assertEquals(List.of(List.of("R5D01")), rec.getPrdRecNumForAud("R05"));
    assertEquals(List.of(), rec.getPurRecNumForCfm("R05"));
    for (ArrayList rows : List.of(rec.getPurRecHedDtaViaNumAndWah("R5P01", "R05"), rec.getPurRecBodDtaViaNumAndWah("R5P01", "R05"))) {
      assertEquals(2, rows.size());
      ArrayList r = (ArrayList) rows.get(0);
      // Head and body queries each give one row per line, 37 columns wide; column 23 is the
      // invoice number and column 30 the audit mark.
      assertEquals(List.of(37, "R5P01", "INVR05", "N"), List.of(r.size(), r.get(0), r.get(23), r.get(30)));
    }
    for (ArrayList rows : List.of(rec.getPrdRecHedDtaViaNumAndWah("R5D01", "R05"), rec.getPrdRecBodDtaViaNumAndWah("R5D01", "R05"))) {
      ArrayList r = (ArrayList) rows.get(0);
      // Product rows are 34 columns wide; column 7 is the quantity and column 26 the audit mark.
      assertEquals(List.of(1, 34, "R5D01", "8.0", "N"), List.of(rows.size(), r.size(), r.get(0), r.get(7), r.get(26)));
    }
  }

  @Test
  void auditPassMovesToConfirmQueueReturnDoesNot() throws Exception {
    for (String n : List.of("R6P01", "R6P02")) savePur(n, "R06", "1", "N", pur("PO66", "RG01", "1", "2", "2"));
    for (String n : List.of("R6D01", "R6D02")) savePrd(n, "R06", prd("RG01", "RSO6", "1", "2", "2"));
    assertTrue(rec.audAndPssPurRec("R6P01", "R06", "同意", "审核员"));
    assertTrue(rec.audAndRetPurRec("R6P02", "R06", "退回", "审核员"));
    assertTrue(rec.audAndPssPrdRec("R6D01", "R06", "同意", "审核员"));
    assertTrue(rec.audAndRetPrdRec("R6D02", "R06", "退回", "审核员"));
    // Only the passed receipt moves to the confirm queue; the returned one drops out of both
    // queues.
    assertEquals(List.of(List.of("R6P01")), rec.getPurRecNumForCfm("R06"));
    assertEquals(List.of(List.of("R6D01")), rec.getPrdRecNumForCfm("R06"));
    assertEquals(List.of(), rec.getPurRecNumForAud("R06"));
    assertEquals(List.of(), rec.getPrdRecNumForAud("R06"));
    // A returned audit leaves mark B together with the advice and the auditor.
    assertEquals(List.of(List.of("B", "退回", "审核员")), purRows("c_audmrk,c_audadv,c_audpsn", "R6P02"));
    // 意见与审核人中有引号
    savePur("R6P03", "R06", "1", "N", pur("PO66", "RG01", "1", "2", "2"));
    // Advice and auditor containing quotes must be stored unchanged.
    assertTrue(rec.audAndPssPurRec("R6P03", "R06", "O'Brien同意", "O'Brien"));
    assertEquals(List.of(List.of("Y", "O'Brien同意", "O'Brien")), purRows("c_audmrk,c_audadv,c_audpsn", "R6P03"));
  }

  @Test
  void confirmPassPostsStockReturnDoesNot() throws Exception {
    // The old value of each option is kept so finally can restore it, leaving other tests with the
    // original setting.
    String oldPur = option("AUDANDCFMFORPURREC", "Y"), oldPrd = option("AUDANDCFMFORPRDREC", "Y");
    try {
      po("PO67", "RG01", 100);
      po("PO67", "RG02", 50);
      savePur("R7P01", "R07", "1", "N", pur("PO67", "RG01", "10", "2", "20"), pur("PO67", "RG02", "5", "3", "15"));
      rec.audAndPssPurRec("R7P01", "R07", "同意", "审核员");
      // Confirmation works per goods line: RG01 passes and RG02 is returned.
      boolean pss = rec.cfmAndPssPurRec("R7P01", "R07", "RG01", "确认", "保管员", "A1");
      boolean ret = rec.cfmAndRetPurRec("R7P01", "R07", "RG02", "退回", "保管员", "A1");
      ArrayList marks = purRows("c_goonum,c_cfmmrk,c_cfmadv", "R7P01");
      List after = Arrays.asList(stock("R07", "RG01"), stock("R07", "RG02"), poRem("PO67", "RG01"), poRem("PO67", "RG02"));
      System.out.println("cfmAndPssPurRec(R7P01,R07,RG01) -> " + pss + "; cfmAndRetPurRec(R7P01,R07,RG02) -> " + ret
          + "; rows " + marks + "; stock RG01, RG02, PO67 remainders RG01, RG02: " + after);
      assertTrue(pss && ret);
      assertEquals(List.of(List.of("RG01", "Y", "确认"), List.of("RG02", "B", "退回")), marks);
      // Only the passed line posts, so RG02 has no stock row (null) and its remainder stays at 50.
      assertEquals(Arrays.asList("10.0", null, "90.0", "50.0"), after);
      // Once every line carries a confirm mark, the receipt leaves the confirm queue.
      assertEquals(List.of(), rec.getPurRecNumForCfm("R07"));
      // Returning an already marked line again succeeds and overwrites the advice and c_wahpsn.
      assertTrue(rec.cfmAndRetPurRec("R7P01", "R07", "RG02", "O'Brien退回", "O'Brien", "A1"));
      assertEquals(List.of(List.of("B", "O'Brien退回", "O'Brien")), purRows("c_cfmmrk,c_cfmadv,c_wahpsn", "R7P01").subList(1, 2));
      // 退货R：确认时库存减少，采购订单剩余数量回增
      savePur("R7P02", "R07", "1", "R", pur("PO67", "RG01", "4", "2", "8"));
      // A status 1 return posts at confirm: stock 10 - 4 = 6, remainder 90 + 4 = 94.
      assertTrue(rec.cfmAndPssPurRec("R7P02", "R07", "RG01", "确认", "保管员", "A1"));
      assertEquals(List.of("6.0", "94.0"), List.of(stock("R07", "RG01"), poRem("PO67", "RG01")));

      savePrd("R7D01", "R07", prd("RG03", "RSO7", "8", "4", "32"), prd("RG04", "RSO7", "2", "5", "10"));
      rec.audAndPssPrdRec("R7D01", "R07", "同意", "审核员");
      pss = rec.cfmAndPssPrdRec("R7D01", "R07", "RG03", "确认", "保管员", "A1");
      ret = rec.cfmAndRetPrdRec("R7D01", "R07", "RG04", "退回", "保管员", "A1");
      marks = prdRows("c_goonum,c_cfmmrk", "R7D01");
      after = Arrays.asList(stock("R07", "RG03"), stock("R07", "RG04"));
      System.out.println("cfmAndPssPrdRec(R7D01,R07,RG03) -> " + pss + "; cfmAndRetPrdRec(R7D01,R07,RG04) -> " + ret
          + "; rows " + marks + "; stock RG03, RG04: " + after);
      assertTrue(pss && ret);
      assertEquals(List.of(List.of("RG03", "Y"), List.of("RG04", "B")), marks);
      // The passed RG03 line posts 8.0; the returned RG04 line creates no stock row.
      assertEquals(Arrays.asList("8.0", null), after);
    } finally {
      option("AUDANDCFMFORPURREC", oldPur);
      option("AUDANDCFMFORPRDREC", oldPrd);
    }
  }

  @Test
  void pagedLists() throws Exception {
    for (String n : List.of("R8P01", "R8P02", "R8P03"))
      savePur(n, "R08", "1", "N", pur("PO68", "RG01", "1", "2", "2"), pur("PO68", "RG02", "1", "3", "3"));
    for (String n : List.of("R8D01", "R8D02", "R8D03")) savePrd(n, "R08", prd("RG01", "RSO8", "1", "2", "2"));
    // Three receipts of two lines each give allCount 3, so receipts are counted, not lines. Page 1
    // of size 2 lists R8P03 and then R8P02.
    HashMap p = rec.getPurrec("", 2, 1, "c_wahnum='R08'");
    assertEquals("3", p.get("allCount"));
    assertEquals(List.of(List.of("R8P03", "R08", "仓R08", "PO68", "2024-06-03 00:00:00", "N", "1"),
        List.of("R8P02", "R08", "仓R08", "PO68", "2024-06-03 00:00:00", "N", "1")), p.get("partRecord"));
    // Page 2 of size 2 holds the one remaining product receipt; its last column is null, where
    // purchase rows show a status.
    p = rec.getPrdrec("", 2, 2, "c_wahnum='R08'");
    assertEquals("3", p.get("allCount"));
    assertEquals(List.of(Arrays.asList("R8D01", "R08", "仓R08", "RSO8", "2024-06-03 00:00:00", null)), p.get("partRecord"));
  }

  @Test
  void numberCheckAndOneReceipt() throws Exception {
    savePur("R9P01", "R09", "1", "N", pur("PO69", "RG01", "10", "2", "20"));
    savePrd("R9D01", "R09", prd("RG01", "RSO9", "8", "4", "32"));
    // Each existence check sees only its own kind of receipt.
    assertEquals(List.of("Y", "N", "Y", "N"), List.of(rec.getExistRecnum("R9P01"), rec.getExistRecnum("R9D01"),
        rec.getExistRecnumPrd("R9D01"), rec.getExistRecnumPrd("R9P01")));
    Document d = rec.getOneRec("R9P01");
    // The purchase row has 52 child elements and the product row 44.
    assertEquals(52, d.selectNodes("/ent/row/*").size());
    assertEquals(List.of("R9P01|INVR09|2024-06-01 00:00:00|2024-05-20 00:00:00||10.0|N|1.5|采购入库"), texts(d,
        "/ent/row", "recnum,ivcnum,ivcdat,purdat,trkthn,basqty,audmrk,holdamt,billtype"));
    d = rec.getOneRecPrd("R9D01");
    assertEquals(44, d.selectNodes("/ent/row/*").size());
    assertEquals(List.of("R9D01|RSO9|8.0|8.0||N|规格"), texts(d,
        "/ent/row", "recnum,salnum,recqty,basqty,trkthn,cfmmrk,standard"));
  }

  @Test
  void harmlessMistakesGiveTheCodesOwnAnswer() throws Exception {
    // 空白数量按0：入库0，采购订单剩余数量不变
    po("PO60", "RG01", 100);
    // A blank quantity and an empty amount are stored as 0.0; the stock row gets 0.0 and the order
    // remainder stays at 100.
    savePur("R0P01", "R10", "2", "N", pur("PO60", "RG01", " ", "2", ""));
    assertEquals(List.of(List.of("0.0", "0.0", "0.0")), purRows("c_reaqty,c_basqty,c_ivcamt", "R0P01"));
    assertEquals(List.of("0.0", "100.0"), List.of(stock("R10", "RG01"), poRem("PO60", "RG01")));
    // 不存在的入库单号
    assertEquals(List.of("N", "N"), List.of(rec.getExistRecnum("RNONE"), rec.getExistRecnumPrd("RNONE")));
    // An unknown number gives an empty ent, but the print document still holds the PURREC ticket
    // row.
    assertEquals("<ent/>", rec.getOneRec("RNONE").getRootElement().asXML());
    assertEquals("<ent/>", rec.getOneRecPrd("RNONE").getRootElement().asXML());
    assertEquals("<ent><row><tktnum>PURREC</tktnum></row></ent>", rec.getPrtPurRecViaRecNumForPrt("RNONE").getRootElement().asXML());
  }
}
