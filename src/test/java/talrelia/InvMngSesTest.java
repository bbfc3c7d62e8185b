/*
 * Integration tests for the inventory session bean, reached through its Home, that check the
 * opening-stock, live-stock and stock-take rows directly in the tables. The helpers ini and mov
 * wrap the bean's add calls with fixed name, spec, unit and operator arguments. now and iniRow
 * read back quantity, price, amount and tracking detail. Each test uses its own warehouse numbers
 * so tests sharing the database stay apart. Tests that change an option restore the old value in
 * finally.
 */
package talrelia;

import static org.junit.jupiter.api.Assertions.*;
import static talrelia.TestSupport.*;

import java.sql.Date;
import java.util.*;

import org.dom4j.Document;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** InvMngSes 的库存作业，经 Home 调用（仓库 I01...，物料 IG...） */
public class InvMngSesTest {

  /**
   * Created once in setUp and shared by every test.
   */
  static InvMngSes s;

  @BeforeAll
  static void setUp() throws Exception {
    s = invMngSes();
    // Gives unit IPC the custom value 2 in code set 0022, which is why basdeclen reads "2" below.
    // merge lets setUp run again on the same database.
    sql("merge into DBA.tbs_cdsdtl key(c_cdsnum,c_cdtnum) values(?,?,?,?)", "0022", "IPC", "件", "2");
  }

  /** 期初入库（mark F，类别 IC1） */
  static void ini(String w, String g, double qty, String rat, double pri, double amt, String trk) throws Exception {
    // Every record made here has mark F and class IC1. rat scales quantity, price and tracking
    // detail into base units.
    s.addOneIniAndNowInv(w, g, "名" + g, "M", "IPC", qty, rat, pri, amt, 100.0, 1.0, "库" + w, trk, "F", "IC1", "L-" + g, "op");
  }

  /** 实时库存变动 */
  static void mov(String w, String g, double qty, double pri, double amt, String trk, String cls) throws Exception {
    // qty may be negative for an outgoing movement, as with the -4 below.
    s.addOrrUpdOneNowInv(w, g, "名" + g, "M", "IPC", qty, pri, amt, 0.0, 0.0, "库" + w, trk, cls, "L-" + g, "op");
  }

  /** 实时库存行：basqty, invpri, invamt, trkthn；没有时 null */
  static List now(String w, String g) throws Exception {
    ArrayList r = rows("select c_basqty,c_invpri,c_invamt,c_trkthn from DBA.tbg_nowinv where c_wahnum=? and c_goonum=?", 4, w, g);
    // Only the first matching row is returned, as a list of the four selected column strings.
    return r.isEmpty() ? null : (List) r.get(0);
  }

  /** 期初/盘点行：basqty, invpri, invamt, trkthn；没有时 null */
  static List iniRow(String w, String g, String mrk) throws Exception {
    ArrayList r = rows("select c_basqty,c_invpri,c_invamt,c_trkthn from DBA.tbg_iniinv where c_wahnum=? and c_goonum=? and c_invmrk=?", 4, w, g, mrk);
    return r.isEmpty() ? null : (List) r.get(0);
  }

  static List<String> goonums(Document d) {
    List<String> l = new ArrayList<>();
    // Collects the goonum text of every row in document order.
    for (Object n : d.selectNodes("/ent/row/goonum")) l.add(((org.dom4j.Node) n).getText());
    return l;
  }

  @Test
  void listsOpeningStockWholeAndPaged() throws Exception {
    for (String g : new String[] {"IG11", "IG12", "IG13"}) ini("I01", g, 2, "1", 3.0, 6.0, "");
    Document all = s.getPrtIniInv("I01");
    assertEquals(Set.of("IG11", "IG12", "IG13"), new HashSet<>(goonums(all)));
    assertEquals("2.0", all.valueOf("/ent/row[goonum='IG12']/basqty"));
    // basdeclen is the custom value registered in setUp.
    assertEquals("2", all.valueOf("/ent/row[goonum='IG12']/basdeclen"));
    // 每页2行：第1页2行、第2页1行，页外的记录不出现空 row；count 为总数
    Document p1 = s.getPrtIniInv("I01", 2, 1), p2 = s.getPrtIniInv("I01", 2, 2);
    assertEquals(2, p1.selectNodes("/ent/row").size(), p1.asXML());
    assertEquals(1, p2.selectNodes("/ent/row").size(), p2.asXML());
    // count is the total across pages, so both pages report 3.
    assertEquals("3", p1.valueOf("/ent/count"));
    assertEquals("3", p2.valueOf("/ent/count"));
    List<String> paged = goonums(p1);
    paged.addAll(goonums(p2));
    // Pages of 2 and 1 rows that together hold three distinct numbers mean no goods appears on
    // both pages.
    assertEquals(Set.of("IG11", "IG12", "IG13"), new HashSet<>(paged));
  }

  @Test
  void readsOneOpeningRecordAndAMissingOneEndsInCode02() throws Exception {
    ini("I02", "IG21", 2, "1", 3.0, 6.0, "T1,red,2");
    Document d = s.getOneIniInv("I02", "IG21");
    assertEquals("名IG21", d.valueOf("/ent/row/goonam"));
    assertEquals("6.0", d.valueOf("/ent/row/invamt"));
    // Tracking detail T1,red,2 is split into sub-rows: trknum is the first field and thnqty is the
    // last, as a double.
    assertEquals("T1", d.valueOf("/ent/row/trkthn/row/trknum"));
    assertEquals("2.0", d.valueOf("/ent/row/trkthn/row/thnqty"));
    Exception e = assertThrows(Exception.class, () -> s.getOneIniInv("I02", "IG29"));
    String chain = "";
    // The whole cause chain is searched because the remote call may wrap the EJBException; code 02
    // with the not-exists text must appear somewhere in it.
    for (Throwable t = e; t != null; t = t.getCause()) chain += t + "\n";
    assertTrue(chain.contains("EJBException") && chain.contains(";02;该记录不存在;"), chain);
  }

  @Test
  void addsOpeningAndLiveStockInBaseUnits() throws Exception {
    // 3箱，每箱12个，单价24/箱：36个，2/个，跟踪明细同样换算
    ini("I03", "IG31", 3, "12", 24.0, 72.0, "T1,red,2;T2,blue,1");
    // Trace: 3*12=36 base units, 72/36=2.0 per unit, and tracking amounts 2*12=24.0 and 1*12=12.0.
    // The opening row and the live row must agree.
    List expected = List.of("36.0", "2.0", "72.0", "T1,red,24.0;T2,blue,12.0");
    assertEquals(expected, iniRow("I03", "IG31", "F"));
    assertEquals(expected, now("I03", "IG31"));
  }

  @Test
  void changesOpeningStockAndSetsLiveStock() throws Exception {
    ini("I04", "IG41", 2, "1", 3.0, 6.0, "T1,red,2");
    // Rate 6 turns 2 into 12 base units, and the price is 24/12=2.0.
    s.updOneIniAndNowInv("I04", "IG41", "新名", "M", "IPC", 2.0, "6", 12.0, 24.0, 50.0, 2.0, "库I04", "T2,blue,2", "F", "IC1", "X", "op2");
    assertEquals(List.of("12.0", "2.0", "24.0", "T2,blue,12.0"), iniRow("I04", "IG41", "F"));
    // The opening detail is replaced outright. The live detail is adjusted by the difference, so
    // T1 drops to 0.0 but stays listed and T2 is added at 12.0.
    assertEquals(List.of("12.0", "2.0", "24.0", "T1,red,0.0;T2,blue,12.0"), now("I04", "IG41"));
    assertEquals("新名", one("select c_goonam from DBA.tbg_iniinv where c_wahnum=? and c_goonum=?", "I04", "IG41"));
    // 期初10个，其后出库4个，再把期初改为12个：实时库存 6+2=8，出库不丢
    ini("I04", "IG42", 10, "1", 2.0, 20.0, "T1,red,10");
    mov("I04", "IG42", -4, 2.0, -8.0, "T1,red,-4", "IC1");
    s.updOneIniAndNowInv("I04", "IG42", "名IG42", "M", "IPC", 12.0, "1", 2.0, 24.0, 100.0, 1.0, "库I04", "T1,red,12", "F", "IC1", "X", "op");
    // Live stock is 6 left after the issue plus (12-10), giving 8, and the amount is 8*2=16.
    assertEquals(List.of("8.0", "2.0", "16.0", "T1,red,8.0"), now("I04", "IG42"));
  }

  @Test
  void deletesOpeningStockAndTakesItOffLiveStock() throws Exception {
    ini("I05", "IG51", 7, "1", 1.0, 7.0, "T1,red,7");
    ini("I05", "IG52", 1, "1", 1.0, 1.0, "");
    mov("I05", "IG51", 3, 1.0, 3.0, "T1,red,3", "IC1");
    // Only IG51 is deleted, so IG52 keeps its opening row.
    s.delSomIniInv("I05", new String[] {"IG51"});
    assertNull(iniRow("I05", "IG51", "F"));
    assertNotNull(iniRow("I05", "IG52", "F"));
    // Live stock loses IG51's 7 opening units and keeps the later +3 movement: 7+3-7=3.
    assertEquals(List.of("3.0", "1.0", "3.0", "T1,red,3.0"), now("I05", "IG51"));
  }

  @Test
  void firstMovementCreatesLiveRowLaterOnesAddAndPriceIsAverage() throws Exception {
    // The option value is changed for this test only and restored in finally.
    String old = option("RECISSINVSYSDEFPRISTL", "A");
    try {
      mov("I06", "IG61", 10, 5.0, 50.0, "T1,red,10", "IC1");
      // The first movement stores the detail string exactly as given, without reformatting.
      assertEquals(List.of("10.0", "5.0", "50.0", "T1,red,10"), now("I06", "IG61"));
      // The detail merges by tracking number: T1 becomes 10+5 and T2 is appended.
      mov("I06", "IG61", 5, 8.0, 40.0, "T1,red,5;T2,blue,5", "IC1");
      // 15个，金额90，移动平均价 90/15=6
      assertEquals(List.of("15.0", "6.0", "90.0", "T1,red,15.0;T2,blue,5.0"), now("I06", "IG61"));
    } finally {
      option("RECISSINVSYSDEFPRISTL", old);
    }
  }

  @Test
  void listsLiveStockForSelectionAndOneRow() throws Exception {
    // A unit row for IG71, so the selection list can show the unit name and rate 12.
    sql("merge into DBA.tba_goocodunt key(c_goonum,c_untnum) values(?,?,?,?,?)", "IG71", "1", "箱", 12, 12);
    mov("I07", "IG71", 4, 2.0, 8.0, "T1,red,4", "IC7");
    mov("I07", "IG72", 1, 2.0, 2.0, "", "IC8");
    Document sel = s.getPrtNowInvForSel("I07", "IC7");
    // Only goods in class IC7 are listed, so IG72 in class IC8 is left out.
    assertEquals(List.of("IG71"), goonums(sel));
    // Tracking quantities in the selection list print as stored (4), while basqty prints as a
    // double.
    assertEquals("4", sel.valueOf("/ent/row/trkthn/row/thnqty"));
    assertEquals("箱", sel.valueOf("/ent/row/unt/row/nam"));
    Document one = s.getOneNowInv("I07", "IG71");
    assertEquals("4.0", one.valueOf("/ent/row/basqty"));
    assertEquals("2", one.valueOf("/ent/row/basdeclen"));
    assertEquals("12.0", one.valueOf("/ent/row/unt/row/rat"));
  }

  @Test
  void listsForPriceAdjustmentPerWarehouseOrGoodsAndSaves() throws Exception {
    mov("I08", "IG81", 4, 2.0, 8.0, "", "ICP");
    mov("I18", "IG81", 1, 2.0, 2.0, "", "ICP");
    String old = option("RECISSINVSYSINVMNGSTL", "I");
    try {
      Document byWah = s.getPrtNowInvForPriAdj("I08", "ICP");
      assertEquals(List.of("IG81"), goonums(byWah));
      option("RECISSINVSYSINVMNGSTL", "P");
      Document byGoo = s.getPrtNowInvForPriAdj("I08", "ICP");
      assertEquals(2, byGoo.selectNodes("/ent/row[goonum='IG81']").size());
      assertEquals("1.0", byGoo.valueOf("/ent/row[wahnum='I18']/basqty"));
    } finally {
      option("RECISSINVSYSINVMNGSTL", old);
    }
    // The flat vector holds warehouse, goods, price, maximum, minimum, location and operator, and
    // the query below reads them back in that order.
    s.updSomNowInvForPriAdj(new Vector(Arrays.asList("I08", "IG81", 9.5, 200.0, 3.0, "Z-9", "adj")));
    assertEquals(List.of("9.5", "200.0", "3.0", "Z-9", "adj"), rows(
        "select c_invpri,c_invmax,c_invmin,c_gooloc,c_opr from DBA.tbg_nowinv where c_wahnum=? and c_goonum=?", 5, "I08", "IG81").get(0));
  }

  @Test
  void stockTakeSheetKeepsOneSnapshotPerGoods() throws Exception {
    mov("I09", "IG91", 4, 2.0, 8.0, "T1,red,4", "IC1");
    mov("I09", "IG92", 1, 2.0, 2.0, "", "IC1");
    // Printing the stock-take sheet also writes one mark-C snapshot row per goods into the opening
    // table.
    Document sheet = s.getPrtNowInvForPrnChkTkt("I09");
    assertEquals(Set.of("IG91", "IG92"), new HashSet<>(goonums(sheet)));
    assertEquals(List.of("4.0", "2.0", "8.0", "T1,red,4"), iniRow("I09", "IG91", "C"));
    // 再打印一次：旧快照被替换
    mov("I09", "IG91", 1, 2.0, 2.0, "T1,red,1", "IC1");
    s.getPrtNowInvForPrnChkTkt("I09");
    // The reprint replaces the mark-C row rather than adding one: 4+1=5 units and amount 10.
    assertEquals(List.of("5.0", "2.0", "10.0", "T1,red,5.0"), iniRow("I09", "IG91", "C"));
    // This clears every mark-C row of the warehouse. addOneIniInvForBefChk then writes one row
    // back, with values stored as given.
    s.delSomIniInvForBefChk("I09");
    assertEquals("0", one("select count(*) from DBA.tbg_iniinv where c_wahnum=? and c_invmrk=?", "I09", "C"));
    s.addOneIniInvForBefChk("I09", "IG91", "名IG91", "M", "IPC", 3.0, 2.0, 6.0, 0.0, 0.0, "库I09", "T1,red,3", "IC1", "L", "op");
    assertEquals(List.of("3.0", "2.0", "6.0", "T1,red,3"), iniRow("I09", "IG91", "C"));
  }

  @Test
  void numbersLossAndGainSlipsAndMovesLiveStock() throws Exception {
    // A length of 6 gives six-digit slip numbers, which start at 000001 for a warehouse with no
    // difference slips.
    String old = option("ALLTKTNUMLENCTR", "6");
    try {
      mov("I10", "IGA1", 48, 2.0, 96.0, "T1,red,48", "IC1");
      String n1 = s.getCurChkNumFrmDif("I10");
      // Reading the current number does not use it up. Only saving a slip moves the number on, as
      // n2 shows.
      assertEquals("000001", n1);
      Date d = Date.valueOf("2026-01-05");
      // 盘亏1箱（12个）
      s.addOneChkDif(n1, "I10", "IGA1", "名IGA1", "M", "箱", 1.0, "IPC", "12", 24.0, 24.0, "库I10", d, "T1,red,1", "IC1", "L-IGA1", "L", "app", "wah", "op", "");
      String n2 = s.getCurChkNumFrmDif("I10");
      assertEquals("000002", n2);
      // 盘盈2个
      s.addOneChkDif(n2, "I10", "IGA1", "名IGA1", "M", "IPC", 2.0, "IPC", "1", 2.0, 4.0, "库I10", d, "T1,red,2", "IC1", "L-IGA1", "P", "app", "wah", "op", "");
      assertEquals("000003", s.getCurChkNumFrmDif("I10"));
      // Loss row: one box at rate 12 gives -12.0 in losqty, with price 24/12=2.0 and amount -24.0.
      // Gain row: 2.0 in prfqty with amount 4.0.
      assertEquals(List.of(List.of("000001", "0.0", "-12.0", "2.0", "-24.0", "T1,red,-12.0"), List.of("000002", "2.0", "0.0", "2.0", "4.0", "T1,red,2.0")),
          rows("select c_chknum,c_prfqty,c_losqty,c_chkpri,c_invamt,c_trkthn from DBA.tbg_chkdif where c_wahnum=? order by c_chknum", 6, "I10"));
      // Live stock is 48-12+2=38 and the amount is 38*2=76, with the tracking detail moving by the
      // same amounts.
      assertEquals(List.of("38.0", "2.0", "76.0", "T1,red,38.0"), now("I10", "IGA1"));
    } finally {
      option("ALLTKTNUMLENCTR", old);
    }
  }

  @Test
  void findsLiveStockByTrackingNumberAndByGoods() throws Exception {
    mov("I11", "IGB1", 3, 2.0, 6.0, "IT11A,red,3", "IC1");
    mov("I12", "IGB1", 2, 2.0, 4.0, "IT11A,red,2", "IC1");
    Document byTrk = s.getPrtNowInvViaTrkNum("IT11A");
    // Both warehouses that hold IT11A are found, with the goods code under goocod.
    assertEquals(2, byTrk.selectNodes("/ent/row[goocod='IGB1']").size(), byTrk.asXML());
    assertEquals("名IGB1", byTrk.valueOf("/ent/row[wahnam='库I12']/goonam"));
    Document byGoo = s.getPrtNowInvViaGooCod("IGB1");
    assertEquals("3.0", byGoo.valueOf("/ent/row[wahnum='I11']/basqty"));
    // Looked up by goods, the tracking detail comes back as the stored string.
    assertEquals("IT11A,red,2", byGoo.valueOf("/ent/row[wahnum='I12']/trkthn"));
  }

  @Test
  void repeatOpeningStockMergesAndACancelledPairStaysListedOnce() throws Exception {
    ini("I21", "IG31", 3, "12", 24.0, 72.0, "T1,red,2;T2,blue,1");
    // 同一物料再入期初：T1 被抵消为 0，新增 T3
    ini("I21", "IG31", 1, "12", 24.0, 24.0, "T1,red,-2;T3,green,3");
    // The repeated opening entry merges in place: T1 2-2=0 stays listed, T3 3*12=36 is appended,
    // quantity is 36+12=48 and amount is 72+24=96.
    assertEquals(List.of("48.0", "2.0", "96.0", "T1,red,0.0;T3,green,36.0;T2,blue,12.0"), iniRow("I21", "IG31", "F"));
    // The live row holds the same totals, with its detail in the order T2, T1, T3.
    assertEquals(List.of("48.0", "2.0", "96.0", "T2,blue,12.0;T1,red,0.0;T3,green,36.0"), now("I21", "IG31"));
  }

  @Test
  void movementPairOfQuantityZeroStaysListedOnce() throws Exception {
    mov("I22", "IG61", 10, 5.0, 50.0, "T1,red,10", "IC1");
    mov("I22", "IG61", 5, 8.0, 40.0, "T1,red,0;T2,blue,5", "IC1");
    // A zero tracking entry leaves T1 at 10.0 and listed once, and T2 is appended.
    assertEquals("T1,red,10.0;T2,blue,5.0", now("I22", "IG61").get(3));
  }
}
