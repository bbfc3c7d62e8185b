package entlib.dat;

/**
 * 日期工具
 */
public class Dat {
  /** "yyyy-MM-dd" 转为 java.sql.Date */
  public static java.sql.Date strToDat(String str) {
    return java.sql.Date.valueOf(str.trim());
  }
}
