/*
 * Builds the error text "time;code;message;engError". errType 1 to 4 picks the code and the
 * Chinese message from two parallel arrays, and any other value throws.
 */
package talrelia;

import java.sql.Timestamp;

public class ExceptionHandle {

  static String[] errCode = {
      "01", "02", "03", "04"
  };

  static String[] chiError = {
      "该记录已存在", "该记录不存在", "内部错误", "无权限"
  };

  static final String SEMICOLON = ";";

  public static String exceptionHandle(int errType, String engError) {

    Timestamp errTime = new Timestamp(System.currentTimeMillis());
    String error = errTime.toString() + SEMICOLON + errCode[errType - 1] + SEMICOLON
        + chiError[errType - 1] + SEMICOLON + engError;

    return error;
  }

}
