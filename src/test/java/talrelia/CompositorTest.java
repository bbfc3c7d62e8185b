/*
 * Unit tests that pin down the shared helpers: slip-number selection and increment in Compositor,
 * the comma-and-semicolon tracking-detail strings it rewrites, Sort.sort on flat row vectors, and
 * the error text ExceptionHandle builds. Each assertion feeds literal inputs and compares exact
 * strings or lists.
 */
package talrelia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** 共用规则：单号与跟踪明细串，Sort.sort，ExceptionHandle 的错误文本 */
public class CompositorTest {

  Compositor cop = new Compositor();

  @Test
  void slipNumbering() {
    // S0401 holds a larger number, yet 00012 is expected, so lettered entries do not win. Spaces
    // around a number are trimmed.
    assertEquals("00012", cop.getLargeString(new String[] {"x", "00007", " 00012 ", "S0401"}));
    assertEquals("00013", cop.getStringForIncrement("00012", 1));
    // Increment keeps the width and carries into the leading zeros, and a letter prefix is kept.
    assertEquals("01000", cop.getStringForIncrement("00999", 1));
    assertEquals("ABC000124", cop.getStringForIncrement("ABC000123", 1));
    assertEquals("00013", cop.getStringForIncrement(" 00012 ", 1));
    // With a length argument, PO12 becomes PO13 without padding, and PO0099 becomes PO0100.
    assertEquals("PO13|13|PO0100", cop.getStringForIncrement("PO12", 1, "6") + "|" + cop.getStringForIncrement("12", 1, "6")
        + "|" + cop.getStringForIncrement("PO0099", 1, "4"));
    assertEquals("00012", cop.getLargeString(new String[] {"00011", "00012"}, "5"));
    assertEquals("0000", Compositor.getZero(4));
    assertEquals("", Compositor.getZero(0));
  }

  @Test
  void trackingDetailStrings() {
    // Each record's third field is multiplied by the factor and negated when the flag is true:
    // 2*0.5 gives -1.0 and 3*0.5 gives -1.5.
    assertEquals("a,K,-1.0;b,M,-1.5", Compositor.getNewtrkthn("a,K,2;b,M,3", 0.5, true));
    assertEquals("a,K,6.0", Compositor.getNewtrkthn("a,K,2", 3, false));
    // The matched record b is summed (2+3=5.0) and moved to the front, while untouched records
    // keep their original text.
    assertEquals("b,M,5.0;a,K,1", cop.getUpdtrkthn("a,K,1;b,M,2", "b,M,3"));
    // 少于两个逗号的记录跳过，其后的记录照算
    assertEquals("b,M,6.0;c,N,2.0", Compositor.getNewtrkthn("a,K;b,M,3;c,N,1", 2, false));
    // Here b becomes 3+1=4.0, and the malformed a record is dropped from the result.
    assertEquals("b,M,4.0", cop.getUpdtrkthn("a,K;b,M,3", "b,M,1"));
    // Quantities are summed per second field. A group that was summed prints as a double
    // (1+2=3.0), while a single entry keeps its text.
    assertEquals("K,3.0;M,3", cop.getGootrkcls("a,K,1;b,K,2;c,M,3"));
    assertEquals("K,1;M,3", cop.getGootrkcls("a,K,1;c,M,3"));
    assertEquals("K,3.0", cop.getGootrkcls("a,K,1;b,K,2"));
    assertEquals("", cop.getGootrkcls(" "));
    assertEquals(Arrays.asList("a", "", "b", ""), cop.getArrayFromString("a,,b,"));
    assertEquals(Arrays.asList("a", "1", "b", "2"), cop.getOthUntFromString("a,1;b,2"));
  }

  @Test
  void sortOrdersFlatRowsByOneColumnBothWays() {
    Vector rows = new Vector(Arrays.asList("b", 2, "a", 1, "c", 3));
    // With a row width of 2, each letter stays paired with its number. The two calls differ only
    // in their last two arguments and give ascending and then descending order.
    assertEquals(Arrays.asList("a", 1, "b", 2, "c", 3), Sort.sort(rows, 2, 0, 1));
    assertEquals(Arrays.asList("c", 3, "b", 2, "a", 1), Sort.sort(rows, 2, 1, 0));
  }

  @Test
  void errorTextIsTimeCodeMessageDetail() {
    // The text is timestamp;two-digit code;message;detail, and code 3 maps to the internal-error
    // message.
    assertTrue(ExceptionHandle.exceptionHandle(3, "x").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d+;03;内部错误;x"));
    assertTrue(ExceptionHandle.exceptionHandle(1, "y").endsWith(";01;该记录已存在;y"));
  }
}
