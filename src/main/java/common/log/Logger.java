/*
 * Writes one line per call to standard error in the form "time [level] class.method: message", and
 * swallows any Throwable so logging cannot break the caller.
 */
package common.log;

import java.text.SimpleDateFormat;

/**
 * 日志：每次调用向标准错误输出写一行，本身从不抛出异常。
 */
public class Logger {
  public void writeLog(String level, String usrid, String comnum, String className, String method, String message) {
    try {
      System.err.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
          + " [" + level + "] " + className + "." + method + ": " + message);
    } catch (Throwable t) {
      // 日志失败不影响业务
    }
  }
}
