/*
 * Integration tests for use issues and sales issues. They cover slip saving and numbering, stock
 * and sales-order remainders, the audit and confirm queues, printing, dispatch lists and paged
 * listings. Remote methods are called through the deployed bean's Home. The other methods are
 * called on a plain IssMngSesBean, including a 21-argument addOrrUpdSomUseIss that takes a final
 * status. Helpers build flat line vectors of 13 or 14 values per line, save slips with fixed
 * header fields, seed opening stock through the inventory bean, and insert sales orders straight
 * into the tables. nowQty, order and useRow read the results back.
 */
package talrelia;

import static org.junit.jupiter.api.Assertions.*;
import static talrelia.TestSupport.*;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

/** 领用出库与销售出库：部署的 IssMngSes 经其 Home 调用，其余方法在 new IssMngSesBean() 上调用 */
public class IssMngSesTest {

  /**
   * Make day and issue day for every slip; makdat reads back as this day at midnight.
   */
  static final Date DAY = Date.valueOf("2024-03-01");

  static IssMngSes ses() throws Exception {
    return (IssMngSes) create("IssMngSes", IssMngSesHome.class);
  }

  /** 领用出库明细（13项）：货物、名称、描述、单位、数量、基本单位、换算率、单价、金额、采购单、跟踪明细、类别、备注 */
  static Vector useLine(String goo, String qty, String rat, String pri, String amt, String trk) {
    // Unit 箱, base unit 棵 and purchase number P1 are fixed, and the base quantity is qty*rat.
    return new Vector(Arrays.asList(goo, "物料" + goo, "描述", "箱", qty, "棵", rat, pri, amt, "P1", trk, "1", "备注"));
  }

  /** 销售出库明细（14项）：货物、交货日、名称、描述、单位、数量、基本单位、换算率、单价、金额、销售订单、跟踪明细、类别、备注 */
  static Vector salLine(String goo, String qty, String rat, String pri, String amt, String ord, String trk) {
    // The delivery time is fixed, and ord is the sales order whose line the issue draws down.
    return new Vector(Arrays.asList(goo, Timestamp.valueOf("2024-04-01 00:00:00"), "物料" + goo, "描述", "箱", qty, "棵",
        rat, pri, amt, ord, trk, "1", "备注"));
  }

  static String saveUse(IssMngSes s, String num, String wah, Vector lines) throws Exception {
    return s.addOrrUpdSomUseIss(num, wah, "D1", "主管", DAY, DAY, "G1", "仓" + wah, "DP1", "部门", "批准人", "领用人", "仓管员",
        "操作员", "N", lines);
  }

  static String saveSal(IssMngSes s, String num, String wah, Date issdat, Vector lines) throws Exception {
    return s.addOrrUpdSomSalIss(num, wah, DAY, issdat, "IV1", "仓" + wah, "C1", "客户一", "批准人", "业务员", "仓管员", "操作员",
        "N", lines);
  }

  /** 期初库存（同时进实时库存），单价10 */
  static void stock(String wah, String goo, double qty) throws Exception {
    // Rate 1 and price 10, so the amount is qty*10 and the opening and live rows both start at
    // qty.
    invMngSes().addOneIniAndNowInv(wah, goo, "物料" + goo, "描述", "棵", qty, "1", 10.0, qty * 10, 0.0, 0.0, "仓" + wah, "",
        "F", "1", "", "操作员");
  }

  static String nowQty(String wah, String goo) throws Exception {
    return one("select c_basqty from DBA.tbg_nowinv where c_wahnum=? and c_goonum=?", wah, goo);
  }

  static void order(String ord, String goo, String thnclsrem) throws Exception {
    sql("insert into DBA.tbo_salord values(?,?,?)", ord, "C" + ord, "客户" + ord);
    // The order line starts with a remaining quantity of 100 and the given detail string.
    sql("insert into DBA.tbo_salordgoo values(?,?,'2024-04-01',?,'描述','棵',100,100,?,'1')", ord, goo, "物料" + goo, thnclsrem);
  }

  static List order(String ord) throws Exception {
    return (List) rows("select c_remqty,c_thnclsrem from DBA.tbo_salordgoo where c_ordnum=?", 2, ord).get(0);
  }

  static List useRow(String num, String goo) throws Exception {
    return (List) rows("select c_reaqty,c_basqty,c_isspri,c_issamt,c_trkthn,c_makdat,c_status from DBA.tbg_useiss"
        + " where c_issnum=? and c_goonum=?", 7, num, goo).get(0);
  }

  static List nums(ArrayList queue) {
    List r = new ArrayList();
    // Takes the first column of each row and sorts the result, so queue checks do not depend on
    // query order.
    for (Object o : queue) r.add(((List) o).get(0));
    r.sort(null);
    return r;
  }

  @Test
  void useIssueSaveNumbersTheSlipAddsToItsLineAndPostsWithoutAudit() throws Exception {
    stock("S01", "SG1", 100);
    long max = 0;
    // The expected number is one more than the largest all-digit number already in the table,
    // padded to five digits.
    for (Object r : rows("select distinct c_issnum from DBA.tbg_useiss", 1))
      if (((List) r).get(0).toString().matches("\\d+")) max = Math.max(max, Long.parseLong(((List) r).get(0).toString()));
    String expected = String.format("%05d", max + 1);
    // With AUDANDCFMFORUSEISS set to N, saving posts the issue to live stock at once.
    String old = option("AUDANDCFMFORUSEISS", "N");
    try {
      IssMngSes s = ses();
      // 20 boxes at rate 3 give 60 base units and a price of 600/60=10. Tracking 3 and 4 become
      // 9.0 and 12.0, and stock falls to 100-60=40.
      String num = saveUse(s, "", "S01", useLine("SG1", "20", "3", "30", "600", "T1,红,3;T2,白,4"));
      assertEquals(expected, num);
      assertEquals(Arrays.asList("20.0", "60.0", "10.0", "600.0", "T1,红,9.0;T2,白,12.0", "2024-03-01 00:00:00", null),
          useRow(num, "SG1"));
      assertEquals("40.0", nowQty("S01", "SG1"));
      // Saving again under the same number adds to the line: 20+5=25, base 60+15=75, amount 750
      // and T1 9+3=12. Stock falls to 25.
      assertEquals(num, saveUse(s, num, "S01", useLine("SG1", "5", "3", "30", "150", "T1,红,1")));
      assertEquals(Arrays.asList("25.0", "75.0", "10.0", "750.0", "T1,红,12.0;T2,白,12.0", "2024-03-01 00:00:00", null),
          useRow(num, "SG1"));
      assertEquals("25.0", nowQty("S01", "SG1"));
    } finally {
      option("AUDANDCFMFORUSEISS", old);
    }
  }

  @Test
  void statusSaveReplacesTheLinesStoresStatusAndMakdat() throws Exception {
    stock("S02", "SG21", 100);
    IssMngSesBean b = new IssMngSesBean();
    // Two lines of 13 values each, in the layout this bean method takes, which differs from
    // useLine.
    Vector two = new Vector(Arrays.asList("SG21", "物料", "描述", "8", "棵", "10", "80", "P1", "", "1", "备注", "箱", "",
        "SG22", "物料", "描述", "4", "棵", "10", "40", "P1", "", "1", "备注", "箱", "1"));
    b.addOrrUpdSomUseIss("S0201", "S02", "D1", "主管", DAY, DAY, "G1", "仓S02", "DP1", "部门", "批准人", "领用人", "仓管员", "操作员",
        "N", "SP1", "供应商", "SO02", "B1", two, "");
    // The line reads back status 1, and stock is unchanged at 100, so this save does not post.
    assertEquals(Arrays.asList("8.0", "8.0", "10.0", "80.0", "", "2024-03-01 00:00:00", "1"), useRow("S0201", "SG21"));
    assertEquals("100.0", nowQty("S02", "SG21"));
    // Resaving with the first line only and status 2 removes SG22, stores status 2 and posts 8
    // units, leaving 92.
    b.addOrrUpdSomUseIss("S0201", "S02", "D1", "主管", DAY, DAY, "G1", "仓S02", "DP1", "部门", "批准人", "领用人", "仓管员", "操作员",
        "N", "SP1", "供应商", "SO02", "B1", new Vector(two.subList(0, 13)), "2");
    assertEquals(Arrays.asList("SG21"), nums(rows("select c_goonum from DBA.tbg_useiss where c_issnum='S0201'", 1)));
    assertEquals("2", useRow("S0201", "SG21").get(6));
    assertEquals("92.0", nowQty("S02", "SG21"));
    Document prt = b.getPrtUseIssViaIssNumForPrt("S0201");
    // The print head shows makdat as a bare date.
    assertEquals("2024-03-01", prt.valueOf("ent/row/head/row/makdat"));
    assertEquals(1, prt.selectNodes("ent/row/body").size());
    // The slip number contains a quote. Saving two lines and then one must still leave only SG21
    // under that exact number.
    for (Vector lines : new Vector[] {two, new Vector(two.subList(0, 13))})
      b.addOrrUpdSomUseIss("S02'03", "S02", "D1", "主管", DAY, DAY, "G1", "仓S02", "DP1", "部门", "批准人", "领用人", "仓管员", "操作员",
          "N", "SP1", "供应商", "SO02", "B1", lines, "");
    assertEquals(Arrays.asList("SG21"), nums(rows("select c_goonum from DBA.tbg_useiss where c_issnum=?", 1, "S02'03")));
  }

  @Test
  void salesIssueSaveWithoutAuditLowersStockAndTheOrderRemainder() throws Exception {
    stock("S03", "SG3", 100);
    // The order detail starts at 50 for each of 红 and 白. The issue's tracking quantities are
    // summed by their second field before being taken off the order.
    order("SO03", "SG3", "红,50;白,50");
    String old = option("AUDANDCFMFORSALISS", "N");
    try {
      assertEquals("S0301", saveSal(ses(), "S0301", "S03", DAY,
          salLine("SG3", "5", "2", "20", "100", "SO03", "T1,红,1;T2,红,2;T3,白,2")));
      // Trace: 5*2=10 off 100 leaves 90; 红 loses (1+2)*2=6, giving 44; 白 loses 2*2=4, giving 46.
      assertEquals(Arrays.asList("90.0", "红,44.0;白,46.0"), order("SO03"));
      // Mark R reverses the direction: 1*2=2 units go back to stock and to the order, so both end
      // at 92 and 红 at 46.
      ses().addOrrUpdSomSalIss("S0302", "S03", DAY, DAY, "IV1", "仓S03", "C1", "客户一", "批准人", "业务员", "仓管员", "操作员", "R",
          salLine("SG3", "1", "2", "20", "20", "SO03", "T1,红,1"));
      // A line for an unknown order makes the save fail remotely, and no S0303 row is left.
      assertThrows(RemoteException.class, () -> saveSal(ses(), "S0303", "S03", DAY,
          salLine("SG3", "1", "1", "10", "10", "SO99", "T1,红,1")));
    } finally {
      option("AUDANDCFMFORSALISS", old);
    }
    // The slip stores base quantity 10, price 100/10=10 and tracking scaled by 2.
    assertEquals(Arrays.asList("10.0", "10.0", "100.0", "T1,红,2.0;T2,红,4.0;T3,白,4.0"),
        rows("select c_basqty,c_isspri,c_issamt,c_trkthn from DBA.tbg_saliss where c_issnum='S0301'", 4).get(0));
    assertEquals("92.0", nowQty("S03", "SG3"));
    assertNull(one("select c_issnum from DBA.tbg_saliss where c_issnum='S0303'"));
    assertEquals(Arrays.asList("92.0", "红,46.0;白,46.0"), order("SO03"));
  }

  @Test
  void printsBothKindsOfSlipWithTheHeadFromTheFirstLine() throws Exception {
    IssMngSes s = ses();
    Vector lines = useLine("SG41", "2", "1", "5", "10", "T1,红,2");
    lines.addAll(useLine("SG42", "3", "1", "5", "15", "T2,白,3"));
    saveUse(s, "S0401", "S04", lines);
    lines = salLine("SG41", "2", "1", "5", "10", "SO04", "T1,红,2");
    lines.addAll(salLine("SG42", "3", "1", "5", "15", "SO04", "T2,白,3"));
    saveSal(s, "S0402", "S04", DAY, lines);
    Document use = s.getPrtUseIssViaIssNumForPrt("S0401");
    // tktnum tells the slip kind, there is only one head, and it is built from the first line.
    assertEquals("USEISS", use.valueOf("ent/row/tktnum"));
    assertEquals(1, use.selectNodes("ent/row/head").size());
    assertEquals("S0401|仓S04|主管|2024-03-01", use.valueOf("concat(ent/row/head/row/issnum,'|',"
        + "ent/row/head/row/wahnam,'|',ent/row/head/row/usedirnam,'|',ent/row/head/row/makdat)"));
    // The body has one row per line, in saved order.
    assertEquals(Arrays.asList("SG41", "SG42"), texts(use, "ent/row/body/row/goonum"));
    assertEquals(Arrays.asList("2.0", "3.0"), texts(use, "ent/row/body/row/basqty"));
    Document sal = s.getPrtSalIssViaIssNumForPrt("S0402");
    assertEquals("SALISS", sal.valueOf("ent/row/tktnum"));
    assertEquals(1, sal.selectNodes("ent/row/head").size());
    assertEquals("客户一", sal.valueOf("ent/row/head/row/gesnam"));
    assertEquals(Arrays.asList("SO04", "SO04"), texts(sal, "ent/row/body/row/salordnum"));
  }

  static List texts(Document d, String xpath) {
    List r = new ArrayList();
    for (Object o : d.selectNodes(xpath)) r.add(((Element) o).getText());
    return r;
  }

  @Test
  void fillsASalesIssueFromTheOrderWithCustomerUnitsAndStock() throws Exception {
    order("SO05", "SG5", "红,100");
    sql("insert into DBA.tba_goocodunt values('SG5','01','箱',12,12)");
    stock("S05", "SG5", 30);
    // The filled document has one row per order line. It joins the remaining quantity, the
    // customer name, the units string, live stock in the warehouse and the order detail names.
    Document d = ses().getSalIssDtaViaSalOrdNum("SO05", "S05");
    assertEquals(1, d.selectNodes("ent/row").size());
    assertEquals("SG5|100.0|客户SO05|箱,12.0,12.0|30.0|红", d.valueOf("concat(ent/row/goocod,'|',ent/row/remqty,'|',"
        + "ent/row/gesnam,'|',ent/row/untstr,'|',ent/row/invbasqty,'|',ent/row/ordthnclsrem/row/thnnam)"));
  }

  @Test
  void listsIssuedLinesBySalesOrderAndUseLinesByTrackingNumber() throws Exception {
    IssMngSes s = ses();
    Vector sal = salLine("SG6", "4", "1", "5", "20", "SO06", "T1,红,4"), use = useLine("SG6", "3", "1", "5", "15", "S06TRK,红,3");
    // Stored names containing an apostrophe must come back unchanged from both listings.
    sal.set(2, "Men's");
    use.set(1, "Men's");
    saveSal(s, "S0601", "S06", DAY, sal);
    saveUse(s, "S0602", "S06", use);
    IssMngSesBean b = new IssMngSesBean();
    Document bySal = b.getPrtSalIssViaSalNum("SO06");
    assertEquals("SG6|Men's|4.0|仓S06", bySal.valueOf("concat(ent/row/goocod,'|',ent/row/goonam,'|',ent/row/basqty,'|',ent/row/wahnam)"));
    Document byTrk = b.getPrtUseIssViaTrkNum("S06TRK");
    assertEquals("SG6|Men's|3.0|S06TRK,红,3.0",
        byTrk.valueOf("concat(ent/row/goocod,'|',ent/row/goonam,'|',ent/row/basqty,'|',ent/row/trkthn)"));
    assertEquals(1, b.getBytrknum("S06TRK").size());
    // A quote inside the tracking number finds nothing rather than failing.
    assertEquals(0, b.getBytrknum("S06'TRK").size());
  }

  @Test
  void useIssueQueuesAuditAndConfirm() throws Exception {
    stock("S07", "SG7", 100);
    IssMngSes s = ses();
    // These saves leave stock untouched; stock moves only when a slip is confirmed, as the 90
    // below shows.
    saveUse(s, "S0701", "S07", useLine("SG7", "10", "1", "5", "50", "T1,红,10"));
    saveUse(s, "S0702", "S07", useLine("SG7", "5", "1", "5", "25", "T1,红,5"));
    IssMngSesBean b = new IssMngSesBean();
    assertEquals(Arrays.asList("S0701", "S0702"), nums(b.getUseIssNumForAud("S07")));
    assertEquals("S0701", ((List) b.getUseIssHedDtaViaNumAndWah("S0701", "S07").get(0)).get(0));
    // A body row for audit has 36 values.
    assertEquals(36, ((List) b.getUseIssBodDtaViaNumAndWah("S0701", "S07").get(0)).size());
    assertTrue(b.audAndPssUseIss("S0701", "S07", "同意", "审核人"));
    // A slip returned at audit leaves both queues, and passing S0701 moves it to the confirm
    // queue.
    assertTrue(b.audAndRetUseIss("S0702", "S07", "退回", "审核人"));
    assertEquals(Arrays.asList(), nums(b.getUseIssNumForAud("S07")));
    assertEquals(Arrays.asList("S0701"), nums(b.getUseIssNumForCfm("S07")));
    assertTrue(b.cfmAndPssUseIss("S0701", "S07", "SG7", "确认", "仓管员"));
    // Confirming posts 10 units: 100-10=90.
    assertEquals("90.0", nowQty("S07", "SG7"));
    // A returned slip can be audited again, which puts S0702 back in the confirm queue.
    b.audAndPssUseIss("S0702", "S07", "同意", "审核人");
    // A slip returned at confirm does not post, so stock stays at 90.
    assertTrue(b.cfmAndRetUseIss("S0702", "S07", "SG7", "退回", "仓管员"));
    assertEquals("90.0", nowQty("S07", "SG7"));
    assertEquals(Arrays.asList(), nums(b.getUseIssNumForCfm("S07")));
    // Passed slips read Y for audit and confirm, and a slip returned at confirm reads B.
    assertEquals(Arrays.asList(Arrays.asList("S0701", "Y", "Y"), Arrays.asList("S0702", "Y", "B")),
        rows("select c_issnum,c_audmrk,c_cfmmrk from DBA.tbg_useiss where c_wahnum='S07' order by 1", 3));
  }

  @Test
  void salesIssueQueuesAuditAndConfirmLowerStockAndOrder() throws Exception {
    stock("S08", "SG8", 100);
    order("SO08", "SG8", "红,100");
    IssMngSes s = ses();
    saveSal(s, "S0801", "S08", DAY, salLine("SG8", "10", "1", "5", "50", "SO08", "T1,红,10"));
    saveSal(s, "S0802", "S08", DAY, salLine("SG8", "5", "1", "5", "25", "SO08", "T1,红,5"));
    IssMngSesBean b = new IssMngSesBean();
    assertEquals(Arrays.asList("S0801", "S0802"), nums(b.getSalIssNumForAud("S08")));
    assertEquals("S0801", ((List) b.getSalIssHedDtaViaNumAndWah("S0801", "S08").get(0)).get(0));
    // Index 9 of a body row holds the base quantity.
    assertEquals("10.0", ((List) b.getSalIssBodDtaViaNumAndWah("S0801", "S08").get(0)).get(9));
    assertTrue(b.audAndPssSalIss("S0801", "S08", "It's OK", "审核人"));
    // Advice text containing a quote is stored as given.
    assertEquals("It's OK", one("select c_audadv from DBA.tbg_saliss where c_issnum='S0801'"));
    assertTrue(b.audAndRetSalIss("S0802", "S08", "退回", "审核人"));
    assertEquals(Arrays.asList("S0801"), nums(b.getSalIssNumForCfm("S08")));
    assertTrue(b.cfmAndPssSalIss("S0801", "S08", "SG8", "确认", "仓管员"));
    assertEquals("90.0", nowQty("S08", "SG8"));
    // Confirming a sales issue lowers stock and the order together: 100-10=90, and 红 also falls to
    // 90.
    assertEquals(Arrays.asList("90.0", "红,90.0"), order("SO08"));
    b.audAndPssSalIss("S0802", "S08", "同意", "审核人");
    assertTrue(b.cfmAndRetSalIss("S0802", "S08", "SG8", "退回", "仓管员"));
    assertEquals("90.0", nowQty("S08", "SG8"));
    // A sales slip returned at confirm leaves both stock and the order as they were.
    assertEquals(Arrays.asList("90.0", "红,90.0"), order("SO08"));
    assertEquals(Arrays.asList(), nums(b.getSalIssNumForCfm("S08")));
  }

  @Test
  void dispatchListIsStoredAndItsLinesLeaveTheQueue() throws Exception {
    Vector lines = salLine("SG101", "2", "1", "5", "10", "SO10", "T1,红,2");
    lines.addAll(salLine("SG102", "3", "1", "5", "15", "SO10", "T2,白,3"));
    saveSal(ses(), "S1001", "S10", DAY, lines);
    // The receiving warehouse needs a row so its name can be copied onto the dispatch list.
    sql("insert into DBA.tba_gescodwah values('S10R','收货仓')");
    IssMngSesBean b = new IssMngSesBean();
    assertTrue(nums(b.getSalIssNumForDiv("S10")).contains("S1001"));
    assertEquals(2, b.getSalIssDtaViaNumAndWah("S1001", "S10").size());
    // Saving writes a dispatch head with the receiving warehouse, tracking number and day, plus
    // one account row per chosen goods. The slip then drops out of the dispatch queue.
    b.savOneDivGoo("S1001", "S10", "C1", "SO10", "S10R", "S10E", "送货员", "TRK10", "2024-05-01", DAY, "Y", "操作员",
        new ArrayList(Arrays.asList("SG101", "SG102")));
    String dlv = one("select c_dlvnum from DBA.tbo_dlvgoo where c_issnum='S1001'");
    assertEquals(Arrays.asList("S10R", "收货仓", "TRK10", "2024-05-01 00:00:00"), rows("select c_recwahnum,c_recwahnam,"
        + "c_trknum,c_dlvdat from DBA.tbo_dlvgoo where c_dlvnum=?", 4, dlv).get(0));
    // Account rows carry the issue's base quantity and tracking detail, reformatted as doubles.
    assertEquals(Arrays.asList(Arrays.asList("SG101", "2.0", "T1,红,2.0"), Arrays.asList("SG102", "3.0", "T2,白,3.0")),
        rows("select c_goonum,c_basqty,c_trkthn from DBA.tbo_dlvgooacc where c_dlvnum=? order by 1", 3, dlv));
    assertFalse(nums(b.getSalIssNumForDiv("S10")).contains("S1001"));
    assertEquals(0, b.getSalIssDtaViaNumAndWah("S1001", "S10").size());
  }

  @Test
  void pagedListsGiveTheTotalAndOnlyThePageRows() throws Exception {
    IssMngSesBean b = new IssMngSesBean();
    // Totals are read first because other tests share these tables, so the new rows are checked as
    // offsets.
    int useTotal = Integer.parseInt((String) b.getAllLYuseiss("%", 1, 1).get("totalCount"));
    int salTotal = Integer.parseInt((String) b.getAllSalesaliss("", 1, 1).get("totalCount"));
    for (String n : new String[] {"S1100", "S1101"})
      b.addOrrUpdSomUseIss(n, "S11", "D1", "主管", DAY, Date.valueOf("2099-12-3" + n.charAt(4)), "G1", "仓S11", "DP1", "部门",
          "批准人", "领用人", "仓管员", "操作员", "N", "", "", "", "", new Vector(Arrays.asList("SG11", "物料", "描述", "1", "棵",
          "1", "1", "", "", "1", "", "箱", "1")), "1");
    saveSal(ses(), "S1103", "S11", Date.valueOf("2099-12-31"), salLine("SG11", "1", "1", "1", "1", "SO11", "T1,红,1"));
    HashMap use = b.getAllLYuseiss("%", 1, 2);
    assertEquals(String.valueOf(useTotal + 2), use.get("totalCount"));
    // A filter containing a quote counts zero rather than failing.
    assertEquals("0", b.getAllLYuseiss("1'", 1, 1).get("totalCount"));
    // The requested page holds one row, S1100, out of the two slips just added.
    assertEquals(1, ((List) use.get("alluseiss")).size());
    assertEquals("S1100", ((List) ((List) use.get("alluseiss")).get(0)).get(0));
    // Index 8 of a listed use-issue row holds the status.
    assertEquals("1", ((List) ((List) use.get("alluseiss")).get(0)).get(8));
    HashMap sal = b.getAllSalesaliss("", 1, 1);
    assertEquals(String.valueOf(salTotal + 1), sal.get("totalCount"));
    assertEquals(Arrays.asList(Arrays.asList("S1103", "IV1", "C1", "客户一", "业务员", "仓S11", "2099-12-31 00:00:00")),
        sal.get("alluseiss"));
  }

  @Test
  void issueNumberCheckAndOneSlipWithEveryColumn() throws Exception {
    saveUse(ses(), "S1201", "S12", useLine("SG12", "2", "1", "5", "10", "T1,红,2"));
    IssMngSesBean b = new IssMngSesBean();
    assertEquals("Y", b.getExistIssnum("S1201"));
    assertEquals("N", b.getExistIssnum("S1299"));
    Element row = (Element) b.getOneIssnum("S1201").selectSingleNode("ent/row");
    // The single-slip row carries 44 elements; basqty1 reads 0 and otherqty is empty.
    assertEquals(44, row.elements().size());
    assertEquals("S1201|SG12|0|2.0|2024-03-01 00:00:00|N|N|", row.valueOf(
        "concat(issnum,'|',goonum,'|',basqty1,'|',basqty,'|',makdat,'|',audmrk,'|',cfmmrk,'|',otherqty)"));
  }

  @Test
  void aLineWhoseAmountIsNotANumberEndsInTheCodesOwnError() throws Exception {
    RemoteException e = assertThrows(RemoteException.class,
        () -> saveUse(ses(), "S1301", "S13", useLine("SG13", "2", "1", "5", "abc", "")));
    // A non-numeric amount surfaces remotely with code 03, the internal-error text and the failing
    // method name, and nothing is saved.
    assertTrue(e.getMessage().contains(";03;内部错误;方法错误:addOrrUpdSomUseIss"), e.getMessage());
    assertEquals("N", new IssMngSesBean().getExistIssnum("S1301"));
  }
}
