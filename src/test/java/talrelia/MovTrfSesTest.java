/*
 * Tests transfers between warehouses through the deployed session bean, obtained from its home
 * interface, and checks slip rows, receipt rows and stock with SQL. setUp merges goods MG01, whose
 * box unit holds 12 base units, and stocks issuing warehouses M01 and M02 with 100 each. iss
 * issues boxes from a warehouse to the fixed receiving warehouse 0002; rec receives boxes against
 * a slip number. The tests follow the remainder and the remaining detail pairs, in base units,
 * from issue through partial and full receipt. Stock is compared as a change, because all tests
 * share one database.
 */
package talrelia;

import static org.junit.jupiter.api.Assertions.*;
import static talrelia.TestSupport.*;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import org.dom4j.Document;
import org.dom4j.Node;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 仓间调拨（MovTrfSes，部署的会话Bean）：出货汇划单、收货仓库未转化单、收货 */
public class MovTrfSesTest {

  /**
   * Remote interface created through TestSupport.create from the bean name and home class; shared
   * by all tests.
   */
  static MovTrfSes mov;
  static final Timestamp DAT = Timestamp.valueOf("2024-03-01 10:00:00");

  @BeforeAll
  static void setUp() throws Exception {
    mov = (MovTrfSes) create("MovTrfSes", MovTrfSesHome.class);
    // 货物 MG01：基本单位"个"，箱=12个；出货仓库 M01、M02 各有现货 100 个
    sql("merge into DBA.tba_goocod key(c_goonum) values(?,?,?,?,?,?)", "MG01", "调拨货", "调拨货全名", "个", "MC", 0);
    // Unit "1" of MG01 is the box, with rate 12; iss and rec pass the same rate as the string
    // "12".
    sql("merge into DBA.tba_goocodunt key(c_goonum,c_untnum) values(?,?,?,?,?)", "MG01", "1", "箱", 12, 12);
    sql("merge into DBA.tbs_cdsdtl key(c_cdsnum,c_cdtnum) values(?,?,?,?)", "0022", "个", "个", "0");
    // Stock is added only when the warehouse has no MG01 row yet, so reruns keep the existing
    // amount.
    for (String wah : new String[] {"M01", "M02"})
      if (qty(wah) == null)
        invMngSes().addOrrUpdOneNowInv(wah, "MG01", "调拨货", "调拨货全名", "个", 100.0, 10.0, 1000.0, 0.0, 0.0,
            "出货仓" + wah, "A,1,50;A,2,50", "MC", "", "t");
  }

  static String qty(String wah) throws Exception {
    // Null when the warehouse has no MG01 row; num maps that to 0.
    return one("select c_basqty from DBA.tbg_nowinv where c_wahnum=? and c_goonum=?", wah, "MG01");
  }

  static double num(String wah) throws Exception {
    String q = qty(wah);
    return q == null ? 0 : Double.parseDouble(q);
  }

  /** 出 othqty 箱（箱=12个），细目按箱 */
  static void iss(String movnum, String wah, double othqty, String trkthn) throws Exception {
    // Base quantity othqty*12 and amount othqty*120 are computed here. Every slip goes to
    // receiving warehouse "0002", so all of them appear in the 0002 list.
    mov.addOneMovTrfIss(movnum, "MG01", "调拨货", "调拨货全名", "箱", othqty, "个", "12", othqty * 12, trkthn, 120.0,
        othqty * 120, DAT, "0002", "收货仓", wah, "出货仓" + wah, "MC", "app", "udt", "wah", "opr", "not");
  }

  static void rec(String movnum, double othqty, String trkthn) throws Exception {
    // No warehouse is passed; the stored receipt rows show that both warehouses are taken from the
    // slip.
    mov.addOneMovTrfRec(movnum, "MG01", "箱", othqty, "个", "12", trkthn, 120.0, othqty * 120, DAT, "opr", "not");
  }

  static String slip(String movnum) throws Exception {
    // Columns: remainder, remaining detail, issued quantity, issuing warehouse, receiving
    // warehouse.
    return rows("select c_remqty,c_trkthnrem,c_issqty,c_isswahnum,c_recwahnum from DBA.tbg_movtrfiss where c_movnum=?",
        5, movnum).toString();
  }

  static Node row(Document doc, String movnum) {
    return doc.selectSingleNode("/ent/row[movnum='" + movnum + "']");
  }

  /** 空单号按 ALLTKTNUMLENCTR 编号，给定单号照用；出货仓库现货减 数量×换算率 */
  @Test
  void issueNumbersSlipAndLowersIssuingStock() throws Exception {
    // Read before issuing, so the expected number is the current maximum plus one.
    String max = one("select max(cast(c_movnum as int)) from DBA.tbg_movtrfiss");
    int len = Integer.parseInt(one("select c_optval from DBA.tbs_optval where c_optnum=?", "ALLTKTNUMLENCTR"));
    // Left-pads with zeros to the configured length; with length 5 and maximum 41 this gives
    // "00042".
    String next = String.format("%0" + len + "d", (max == null ? 0 : Integer.parseInt(max)) + 1);
    double before = num("M01");

    // 2 boxes are 24 base units, and the detail "A,1,2" is stored as "A,1,24.0", so detail
    // quantities are converted by the rate 12 as well.
    iss("", "M01", 2, "A,1,2");
    assertEquals("[[24.0, A,1,24.0, 24.0, M01, 0002]]", slip(next));
    // c_othqty keeps the box count 2, and the amount is 240.0.
    assertEquals("[[2.0, 10.0, 240.0]]", rows("select c_othqty,c_movpri,c_movamt from DBA.tbg_movtrfiss where c_movnum=?", 3, next).toString());
    assertEquals(before - 24, num("M01"));

    // An explicit number is used unchanged instead of a generated one.
    String given = String.valueOf(Integer.parseInt(next) + 500);
    iss(given, "M01", 1, "A,2,1");
    assertEquals("[[12.0, A,2,12.0, 12.0, M01, 0002]]", slip(given));
    // Both issues together lower M01 by 24 + 12 = 36.
    assertEquals(before - 36, num("M01"));
  }

  /** 分两次收完；余数、剩余细目下降，收货记录存下，0002 现货上升；收完后不再列出 */
  @Test
  void receivePartThenRest() throws Exception {
    String movnum = "80001";
    iss(movnum, "M02", 2, "A,1,2");
    // Baseline stock of the receiving warehouse; it may have no row yet, which reads as 0.
    double before0002 = num("0002");

    // Rows list the remainder, the detail, a decimal length of 0, the unit string "box,rate,rate"
    // and the issuing warehouse name given at issue.
    Document doc = mov.getPrtMovTrfIssViaRecWah("0002");
    assertEquals("24.0", row(doc, movnum).valueOf("remqty"));
    assertEquals("A,1,24.0", row(doc, movnum).valueOf("trkthnrem"));
    assertEquals("0", row(doc, movnum).valueOf("remdeclen"));
    assertEquals("箱,12.0,12.0", row(doc, movnum).valueOf("untstr"));
    assertEquals("出货仓M02", row(doc, movnum).valueOf("isswahnam"));
    // A warehouse with no open slips gives a bare ent element.
    assertEquals("<ent/>", mov.getPrtMovTrfIssViaRecWah("M99").getRootElement().asXML());

    // Receiving 1 box (12) drops the remainder from 24 to 12 and the detail to "A,1,12.0"; the
    // issued quantity stays 24.0.
    rec(movnum, 1, "A,1,1");
    assertEquals("[[12.0, A,1,12.0, 24.0, M02, 0002]]", slip(movnum));
    assertEquals(before0002 + 12, num("0002"));
    // The receipt row stores the converted quantity and detail, both warehouses and the receipt
    // time DAT.
    assertEquals("[[12.0, A,1,12.0, 0002, M02, 2024-03-01 10:00:00]]", rows("select c_recqty,c_trkthn,c_recwahnum,"
        + "c_isswahnum,c_recdat from DBA.tbg_movtrrec where c_movnum=? and c_goonum=?", 5, movnum, "MG01").toString());
    assertEquals("12.0", row(mov.getPrtMovTrfIssViaRecWah("0002"), movnum).valueOf("remqty"));

    // The second box brings the remainder to 0. The slip then has two receipt rows and no longer
    // appears in the 0002 list.
    rec(movnum, 1, "A,1,1");
    assertEquals("[[0.0, A,1,0.0, 24.0, M02, 0002]]", slip(movnum));
    assertEquals(before0002 + 24, num("0002"));
    assertEquals("2", one("select count(*) from DBA.tbg_movtrrec where c_movnum=?", movnum));
    assertNull(row(mov.getPrtMovTrfIssViaRecWah("0002"), movnum));
  }

  /** 一次收完：收完的细目留 0，不另加负值；单上没有的细目才追加 */
  @Test
  void fullReceiptKeepsPairsAndAppendsOnlyUnknownOnes() throws Exception {
    String movnum = "70001";
    // Each pair of 1 box becomes 12. Receiving exactly the same pairs leaves both at 0.0 instead
    // of removing them.
    iss(movnum, "M02", 2, "A,1,1;A,2,1");
    rec(movnum, 2, "A,1,1;A,2,1");
    assertEquals("A,1,0.0;A,2,0.0", one("select c_trkthnrem from DBA.tbg_movtrfiss where c_movnum=?", movnum));

    movnum = "60001";
    iss(movnum, "M02", 2, "A,1,2");
    // A,1 is issued as 24, and receiving A,1,1 leaves 12.0. B,1 is not on the slip, so it is
    // appended as -12.0.
    rec(movnum, 2, "A,1,1;B,1,1");
    assertEquals("A,1,12.0;B,1,-12.0", one("select c_trkthnrem from DBA.tbg_movtrfiss where c_movnum=?", movnum));
  }

  /** 单号不存在：代码自己的错误（02 该记录不存在），不留收货记录 */
  @Test
  void receiveAgainstMissingSlipFailsWithCode02() throws Exception {
    double before = num("0002");
    // Through the remote interface the failure surfaces as RemoteException, still carrying code
    // 02.
    RemoteException e = assertThrows(RemoteException.class, () -> rec("9999999", 1, "A,1,1"));
    assertTrue(e.getMessage().contains(";02;该记录不存在;"), e.getMessage());
    // A failed receipt leaves the 0002 stock unchanged and writes no receipt row.
    assertEquals(before, num("0002"));
    assertEquals("0", one("select count(*) from DBA.tbg_movtrrec where c_movnum=?", "9999999"));
  }
}
