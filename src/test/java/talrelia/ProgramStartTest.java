/*
 * Runs the three console client programs in this JVM, captures what they print, and checks both
 * the output and the database effects. run replaces System.out with an in-memory buffer for the
 * duration of one main call. Before a client runs, each test first creates the slip or loan that
 * client expects, if it is not there yet.
 */
package talrelia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/** 三个控制台程序：容器启动，程序的调用到达其Bean */
public class ProgramStartTest {

  static String run(Runnable main) {
    // The original stream is kept so finally can restore it, even when main throws.
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer before it is read.
    System.setOut(new PrintStream(out, true));
    try {
      main.run();
    } finally {
      System.setOut(old);
    }
    // Decoded with the platform default charset, matching the PrintStream created above.
    return out.toString();
  }

  @Test
  void movTrfClientPrintsOpenSlipsOfWarehouse0002() throws Exception {
    // 先开一张到 0002 的出货汇划单 50001
    if (TestSupport.one("select c_movnum from DBA.tbg_movtrfiss where c_movnum=?", "50001") == null)
      ((MovTrfSes) TestSupport.create("MovTrfSes", MovTrfSesHome.class)).addOneMovTrfIss("50001", "MG09", "P1货", "P1货全名",
          "箱", 1.0, "个", "12", 12.0, "A,1,1", 120.0, 120.0, new Timestamp(0), "0002", "收货仓", "M09", "出货仓", "MC",
          "app", "udt", "wah", "opr", "not");
    // The slip is 1 box of 12, so the client's XML shows remqty 12.0 for it.
    String out = run(() -> MovTrfSesTestClient1.main(new String[0]));
    assertTrue(out.contains("Succeeded: getPrtMovTrfIssViaRecWah(0002)"), out);
    assertTrue(out.contains("<row><movnum>50001</movnum><goocod>MG09</goocod>"), out);
    assertTrue(out.contains("<remqty>12.0</remqty>"), out);
  }

  @Test
  void issMngClientReachesItsBean() throws Exception {
    String out = run(() -> IssMngSesTestClient1.main(new String[0]));
    assertTrue(out.contains("Succeeded: create()"), out);
    assertTrue(out.contains("Calling addOrrUpdSomUseIss"), out);
    // The issue number 00011 must appear on a line by itself.
    assertTrue(out.contains(System.lineSeparator() + "00011" + System.lineSeparator()), out);
    // Three columns are joined with '|' in SQL, so a single string comparison covers quantity,
    // price and detail exactly as stored.
    assertEquals("60.0|10.0|XXX,红,9.899999999999999;YYY,白,10.2", TestSupport.one("select c_basqty||'|'||c_isspri||'|'||c_trkthn"
        + " from DBA.tbg_useiss where c_issnum='00011' and c_wahnum='2' and c_goonum='2'"));
  }

  @Test
  void lenRetClientReturns20OfLoan1() throws Exception {
    // 借出单 "1" 须先存在：没有借出单时先借出（单号为最大号+1，即 "1"）
    if (TestSupport.one("select c_sernum from DBA.tbg_goolen where c_sernum=?", "1") == null)
      new LenRetSesBean().addOneGooLen("L09", "借出仓", "LC", "LG09", "P3货", "P3货全名", "个", 5.0, 150.0, 30.0,
          "b001,bbb,30", 0.0, "U1", "用途", "D1", "部门", new Timestamp(0), "app", "wah", "psn", "opr");
    // The join puts the loan's remainder and the current stock of the same warehouse and goods
    // into one row.
    String sql = "select l.c_remqty,n.c_basqty from DBA.tbg_goolen l join DBA.tbg_nowinv n "
        + "on n.c_wahnum=l.c_wahnum and n.c_goonum=l.c_goonum where l.c_sernum=?";
    // Columns come back as strings and are parsed to double below.
    ArrayList before = (ArrayList) TestSupport.rows(sql, 2, "1").get(0);
    String out = run(() -> LenRetSesTestClient1.main(new String[0]));
    assertTrue(out.contains("Return value from create(): talrelia.LenRetSesBean"), out);
    // Any "Failed" in the output fails the test, even when the success line was printed.
    assertTrue(out.contains("Succeeded: addOneGooRet(1") && !out.contains("Failed"), out);
    ArrayList after = (ArrayList) TestSupport.rows(sql, 2, "1").get(0);
    // The client returns 20 from loan 1: its remainder falls by 20 and the warehouse stock rises
    // by 20.
    assertEquals(Double.parseDouble((String) before.get(0)) - 20, Double.parseDouble((String) after.get(0)));
    assertEquals(Double.parseDouble((String) before.get(1)) + 20, Double.parseDouble((String) after.get(1)));
  }
}
