/*
 * Tests the lending and returning bean by calling it directly, then reading the loan, return and
 * current-stock tables back with SQL and comparing them with expected strings. setUp runs once. It
 * creates goods LG01 with a loan depreciation rate of 0.5 and gives warehouses L01 and L02 a stock
 * of 100 each. The lend helper records a loan and predicts its serial number from the highest
 * existing one. All tests share one database, so stock is checked as a change from a value read
 * just before, not as an absolute amount.
 */
package talrelia;

import static org.junit.jupiter.api.Assertions.*;
import static talrelia.TestSupport.*;

import java.sql.Timestamp;

import org.dom4j.Document;
import org.dom4j.Node;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 借出与归还（LenRetSesBean，以 new 使用）：借出、借用人未还清单、归还 */
public class LenRetSesTest {

  /**
   * Shared by every test; built once in setUp with new rather than looked up through a home
   * interface.
   */
  static LenRetSesBean len;
  /**
   * Fixed time for loans and returns, so stored rows compare the same on every run.
   */
  static final Timestamp DAT = Timestamp.valueOf("2024-03-01 10:00:00");

  @BeforeAll
  static void setUp() throws Exception {
    len = new LenRetSesBean();
    // 货物 LG01（借用折旧率 0.5），仓库 L01、L02 各有现货 100
    sql("merge into DBA.tba_goocod key(c_goonum) values(?,?,?,?,?,?)", "LG01", "借用货", "借用货全名", "个", "LC", 0.5);
    // Stock is added only when a warehouse reads zero, so rerunning against the same database does
    // not keep raising it.
    for (String wah : new String[] {"L01", "L02"})
      if (stock(wah) == 0)
        invMngSes().addOrrUpdOneNowInv(wah, "LG01", "借用货", "借用货全名", "个", 100.0, 5.0, 500.0, 0.0, 0.0,
            "借出仓" + wah, "b001,bbb,100", "LC", "", "t");
  }

  static double stock(String wah) throws Exception {
    // A missing current-stock row gives null here, which stock turns into 0.
    String q = one("select c_basqty from DBA.tbg_nowinv where c_wahnum=? and c_goonum=?", wah, "LG01");
    return q == null ? 0 : Double.parseDouble(q);
  }

  /** 借出 qty 个，返回借出单号（所有借出单的最大号+1） */
  static String lend(String wah, String psn, double qty) throws Exception {
    // The maximum is read before the insert. The cast compares serial numbers as integers, so "10"
    // ranks above "9". With no loans yet the result is null and the predicted number is "1".
    String max = one("select max(cast(c_sernum as int)) from DBA.tbg_goolen");
    // The amount is qty times the price 5.0. Because qty is a double, the detail string ends in
    // its decimal form, e.g. "b001,bbb,10.0" for qty 10.
    len.addOneGooLen(wah, "借出仓" + wah, "LC", "LG01", "借用货", "借用货全名", "个", 5.0, qty * 5, qty,
        "b001,bbb," + qty, 0.0, "U1", "用途", "D1", "部门", DAT, "app", "wah", psn, "opr");
    // The prediction holds only if no other loan is inserted between reading the maximum and this
    // call.
    return String.valueOf((max == null ? 0 : Integer.parseInt(max)) + 1);
  }

  /**
   * Six columns: warehouse, lent quantity, remainder, remaining detail, rate and borrower, turned
   * into one string for a single comparison.
   */
  static String loan(String sernum) throws Exception {
    return rows("select c_wahnum,c_lenqty,c_remqty,c_trkthnrem,c_lenrat,c_lenpsn from DBA.tbg_goolen where c_sernum=?",
        6, sernum).toString();
  }

  /**
   * Selects the row under ent whose sernum child equals the given number; returns null when no
   * such row exists.
   */
  static Node row(Document doc, String sernum) {
    return doc.selectSingleNode("/ent/row[sernum='" + sernum + "']");
  }

  /** 借出单编号存下（余数=借出数，折旧率取自货物代码），借出仓库现货减少 */
  @Test
  void lendStoresLoanAndLowersStock() throws Exception {
    double before = stock("L01");
    String sernum = lend("L01", "张三", 10);
    // The rate 0.5 comes from LG01's goods row merged in setUp, since the call itself passes 0.0;
    // the remainder starts equal to the lent 10.0.
    assertEquals("[[L01, 10.0, 10.0, b001,bbb,10.0, 0.5, 张三]]", loan(sernum));
    assertEquals(before - 10, stock("L01"));
    // 货物代码行没有折旧率：按 0 借出
    sql("merge into DBA.tba_goocod(c_goonum,c_goonam,c_basunt,c_clsnum) key(c_goonum) values(?,?,?,?)", "LG02", "无率货", "个", "LC");
    // LG02 is merged with only four columns, so its goods row carries no rate.
    len.addOneGooLen("L01", "借出仓L01", "LC", "LG02", "无率货", "", "个", 5.0, 5.0, 1.0, "", 0.0, "U1", "用途", "D1", "部门", DAT,
        "app", "wah", "张三", "opr");
    // max is used because reruns add more LG02 loans, all expected at rate 0.
    assertEquals("0.0", one("select max(c_lenrat) from DBA.tbg_goolen where c_goonum=?", "LG02"));
  }

  /** 只列该仓库、该借用人仍有余数的借出单 */
  @Test
  void listsOpenLoansOfPersonInWarehouse() throws Exception {
    String mine = lend("L02", "李四", 8);
    String other = lend("L02", "王五", 3);
    String done = lend("L02", "李四", 2);
    // Returning the whole 2 of loan done brings its remainder to 0, which must remove it from the
    // list below.
    len.addOneGooRet(done, "L02", "借出仓L02", "李四", new Timestamp(DAT.getTime()), 2.0, "b001,bbb,2", "1", "wah", "opr");

    Document doc = len.getPrtLenDtaViaWahAndPsn("L02", "李四");
    Node row = row(doc, mine);
    // The row carries the detail in its stored form "b001,bbb,8.0" and a basdeclen of 2.
    assertEquals("LG01 8.0 8.0 b001,bbb,8.0 2", row.valueOf("goocod") + " " + row.valueOf("lenqty") + " "
        + row.valueOf("remqty") + " " + row.valueOf("trkthnrem") + " " + row.valueOf("basdeclen"));
    assertNull(row(doc, other));
    assertNull(row(doc, done));
    // A warehouse with no open loans for this borrower still yields a root ent element, with no
    // rows.
    assertEquals("<ent/>", len.getPrtLenDtaViaWahAndPsn("L01", "李四").getRootElement().asXML());
  }

  /** 归还一部分；借出单余数、剩余细目下降，归还记录存下，借出仓库现货回升 */
  @Test
  void returnLowersRemainderAndRaisesStock() throws Exception {
    String sernum = lend("L01", "赵六", 20);
    // Read after lending, so the check isolates what the return adds.
    double before = stock("L01");
    // Returning 5 of 20 leaves remainder 15.0 and turns detail "b001,bbb,20.0" into
    // "b001,bbb,15.0".
    len.addOneGooRet(sernum, "L01", "借出仓L01", "赵六", new Timestamp(DAT.getTime()), 5.0, "b001,bbb,5", "1", "wah", "opr");
    assertEquals("[[L01, 20.0, 15.0, b001,bbb,15.0, 0.5, 赵六]]", loan(sernum));
    // The return amount is the price 5.0 times 5 = 25.0, and the row also records the lending
    // warehouse L01.
    assertEquals("[[5.0, 5.0, 25.0, b001,bbb,5, L01]]", rows(
        "select c_retqty,c_retpri,c_retamt,c_trkthn,c_lenwahnum from DBA.tbg_gooret where c_sernum=?", 5, sernum).toString());
    assertEquals(before + 5, stock("L01"));
    // A serial number with no loan makes the bean throw EJBException, whose message carries the
    // code 02 and the text "record does not exist".
    javax.ejb.EJBException e = assertThrows(javax.ejb.EJBException.class, () -> len.addOneGooRet("999999", "L01", "借出仓L01",
        "赵六", new Timestamp(DAT.getTime()), 1.0, "b001,bbb,1", "1", "wah", "opr"));
    assertTrue(e.getMessage().contains(";02;该记录不存在;"), e.getMessage());
  }
}
