package talrelia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** 三个控制台程序：容器启动，程序的调用到达其Bean */
public class ProgramStartTest {

  static String run(Runnable main) {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      main.run();
    } finally {
      System.setOut(old);
    }
    return out.toString();
  }

  @Test
  void movTrfClientPrintsOpenSlipsOfWarehouse0002() {
    String out = run(() -> MovTrfSesTestClient1.main(new String[0]));
    assertTrue(out.contains("Succeeded: getPrtMovTrfIssViaRecWah(0002)"), out);
    assertTrue(out.contains("<ent"), out);
  }

  @Test
  void issMngClientReachesItsBean() throws Exception {
    String out = run(() -> IssMngSesTestClient1.main(new String[0]));
    assertTrue(out.contains("Succeeded: create()"), out);
    assertTrue(out.contains("Calling addOrrUpdSomUseIss"), out);
    assertTrue(out.contains(System.lineSeparator() + "00011" + System.lineSeparator()), out);
    assertEquals("60.0|10.0|XXX,红,9.899999999999999;YYY,白,10.2", TestSupport.one("select c_basqty||'|'||c_isspri||'|'||c_trkthn"
        + " from DBA.tbg_useiss where c_issnum='00011' and c_wahnum='2' and c_goonum='2'"));
  }

  @Test
  void lenRetClientReachesItsBean() {
    String out = run(() -> LenRetSesTestClient1.main(new String[0]));
    assertTrue(out.contains("Return value from create(): talrelia.LenRetSesBean"), out);
    assertTrue(out.contains("Calling addOneGooRet(1"), out);
  }
}
