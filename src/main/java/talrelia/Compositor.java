/*
 * Helpers for document number strings and for semicolon-separated records of the form
 * "prefix,key,amount". The number methods pick the largest number from a list, or add to the
 * numeric tail of a number while keeping its width with leading zeros. The record methods merge
 * records by key or by prefix, summing amounts as doubles, and scale amounts; getUpdtrkthn parses
 * both of its inputs through gettrkthn first. The methods share no state but the logger, and most
 * catch any exception, log or print it, and return a fallback such as null, "" or a partial result
 * instead of throwing.
 */
package talrelia;

import common.log.Logger;

import java.util.Iterator;
import java.util.Vector;

/**
 *类名： talrelia.Compositor
 *功能： 对拼接字符串的一些方法的封装以及得到最大单号码等方法
 *------------------------------------------------------------------------
 *引用的类：common.log.Logger
 *------------------------------------------------------------------------
 */
public class Compositor {
  /**
   * Only instance methods write errors here; the static record helpers print to standard output
   * instead.
   */
  Logger log = new Logger();

  /**
   * 功能：需求同一业务单号开头相同的某个值的Integer组成的String[]得到其中最大的值
   * getLargeString
   * 参数：String[] str
   * 返回值：String -- 最大值
   */
  public String getLargeString(String[] str) {
    // Stays null when the array is empty. Values keep their trimmed text, so leading zeros
    // survive; {"007", "12", "x"} gives "12".
    String large = null;
    try {
      for (int i=0; i<str.length; i++) {
        if (i == 0) {
          try {
            Long.parseLong(str[i].trim());
            large = str[i].trim();
          }
          catch (NumberFormatException ex) {
            // A non-numeric first entry sets the baseline to zero, so later numbers are compared
            // against 0, and an array of only non-numeric entries returns "0".
            large = "0";
          }
        }
        else {
          try {
            if (Long.parseLong(large) < Long.parseLong(str[i].trim())) {
              large = str[i].trim();
            }
          }
          catch (NumberFormatException ex) {
            // A non-numeric later entry is logged and skipped, and the current largest stays.
            log.writeLog("ERROR","","","talrelia.Compositor","getLargeString()",ex.getMessage());
          }
        }
      }
      return large;
    }
    catch (Exception ex) {
      // A null array or a null entry ends here through a NullPointerException, and the largest
      // value seen so far is returned.
      log.writeLog("ERROR","","","talrelia.Compositor","getLargeString()",ex.getMessage());
    }
    return large;
  }

  /**
   * 功能：重载getLargeString。需求同一业务单号开头相同的某个值组成的String[]得到其中最大的值
   * getLargeString
   * 参数：String[] str,String goonum_length
   * 返回值：String -- 最大值
   */
  public String getLargeString(String[] str, String goonum_length) {
    // large holds the latest trailing digit run whose length equals goonum_length. maxNumber holds
    // the largest such run, and maxResult the whole entry it came from.
    String large = null;
    String maxNumber = null;
    String maxResult = "";
    boolean firstFlag = false;

    try {
      for (int i=0; i<str.length; i++) {
        if (str[i] != null && !"".equals(str[i])) {
          int k = 0;
          // This walks back from the end of the entry. At the first non-digit, or past the start,
          // k-1 is the length of the trailing digit run. An entry counts only when that run is
          // exactly goonum_length long, an entry made only of digits included. For example,
          // "PO000125" with "6" yields "000125".
          for (int j=str[i].length()-1; j>=-1; j--) {
            k ++;
            if (j < 0 || !Character.isDigit(str[i].charAt(j))) {
              if (Integer.parseInt(goonum_length) == (k - 1)) {
                large = str[i].substring(j+1, str[i].length());
              }
              break;
            }
          }
        }

        // The comparison is strict, so ties keep the earlier entry. An entry that did not match
        // leaves large at the last matched run, which is never above maxNumber, so it cannot take
        // the lead. For example, {"PO000125", "SO000130", "X1"} with "6" gives "SO000130".
        if (large != null) {
          if (!firstFlag) {
            maxNumber = large;
            maxResult = str[i];
            firstFlag = true;
          } else if (Long.parseLong(maxNumber) < Long.parseLong(large)) {
            maxNumber = large;
            maxResult = str[i];
          }
        }

      }

      // When no entry has a run of the right width, a first number is built instead: goonum_length
      // - 1 zeros and then "1", with no prefix. So "6" gives "000001", and "1" or less gives "1".
      if (large == null) {
        int length = Integer.parseInt(goonum_length)-1;
        for (int i=0; i<length; i++) {
          maxResult += "0";
        }

        maxResult += "1";
        return maxResult;
      }
      else
        return maxResult;
    }
    catch (Exception ex) {
      // A non-numeric goonum_length, a null array, or a digit run too long for a long ends here.
      // The method then returns the best entry found so far, or "" if there is none.
      log.writeLog("ERROR","","","talrelia.Compositor","getLargeString()",ex.getMessage());
    }
    return maxResult;
  }

  /**
   * 功能：拼接过滤重复的字符串
   * getGootrkcls
   * 参数：String trkthn
   * 返回值：String
   */
  public String getGootrkcls(String trkthn) {
    try {
      // Null or blank input gives "" without parsing.
      if (trkthn==null || trkthn.trim().equals(""))
        return "";
      else {
        // Each record must hold at least three comma fields: the first is ignored, the second is
        // the key and the third the amount. A record with fewer fields throws, and the error text
        // below is returned. A trailing ";" is harmless because split drops trailing empty
        // strings.
        String[] list = trkthn.split(";");
        int size = list.length;
        // Each new key takes the next four slots: key, ",", amount and ";". A record merged into
        // an earlier key takes none, so the used slots stay contiguous.
        String[] result = new String[size*4];
        for (int i=0,n=0;i<size;i++) {
          String[] temp = list[i].split(",");
          boolean bol = true;
          for (int j=0;j<n;j+=4) {
            if (result[j].equals(temp[1].trim())) {
              // Merged amounts are summed as doubles and printed by String.valueOf, so they gain a
              // decimal part ("1" and "2" become "3.0"). Amounts seen once keep their original
              // text, and a non-numeric amount fails only when its key repeats.
              result[j+2] = String.valueOf(Double.parseDouble(result[j+2]) + Double.parseDouble(temp[2].trim()));
              bol = false;
              break;
            }
          }
          if (bol) {
            result[n] = temp[1].trim();
            result[n+1] = ",";
            result[n+2] = temp[2].trim();
            result[n+3] = ";";
            n+=4;
          }
        }
        StringBuffer str = new StringBuffer();
        // Stopping one slot short drops the final ";", and the first unused slot ends the output
        // with its trailing ";" cut. For example, "a,K,1;c,M,3" gives "K,1;M,3", and
        // "a,K,1;b,K,2;c,M,3" gives "K,3.0;M,3".
        for (int i=0,len=result.length-1;i<len;i++)
          if (result[i] == null)
            return str.substring(0,str.length()-1);
          else str.append(result[i]);
        // Reached only when no record merged, since then every slot is filled and the loop bound
        // has already dropped the last ";". For example, "a,K,1" gives "K,1".
        return str.toString();
      }
    }
    catch (Exception ex) {
      log.writeLog("ERROR","","","talrelia.Compositor","getGootrkcls()",ex.getMessage());
    }
    // Any parsing failure returns this fixed message text in place of the records, not null or an
    // exception.
    return ("调用recissinv.Compositor.getGootrkcls方法出错");
  }

  /**
   * 功能：由逗号分隔的字符串转换到Vector
   * getArrayFromString
   * 参数：String str
   * 返回值：Vector
   */
  public Vector getArrayFromString(String str) {
    try {
      Vector vector = new Vector();
      // Text without a comma, an empty string included, comes back as a one-element Vector.
      int indexOf = str.indexOf(",");
      if (indexOf == -1) {
        vector.add(str);
      }
      else {
        int length = str.length();
        // Each pass takes the text before the next comma and keeps the rest. Empty fields are
        // kept, so "a,,b" gives [a, "", b] and "a," gives [a, ""]. The number of passes is capped
        // at the original length.
        for (int i=0; i<length; i++) {
          indexOf = str.indexOf(",");
          if (indexOf != -1) {
            vector.addElement(str.substring(0, indexOf));
            str = str.substring(indexOf+1);
          }
          else {
            vector.addElement(str);
            break;
          }
        }
      }
      return vector;
    }
    catch (Exception ex) {
      log.writeLog("ERROR","","","talrelia.Compositor","getArrayFromString()",ex.getMessage());
      System.out.println("-----------------方法错误:talrelia.Compositor.getArrayFromString----------------------");
      System.out.println(ex.getMessage());
    }
    // A null str ends here: the error is logged and printed, and null is returned.
    return null;
  }

  /**
   * 功能：由字符串转换到某个字符串的组合数组
   * getOthUntFromString
   * 参数：String str
   * 返回值：Vector
   */
  public Vector getOthUntFromString(String str) {
    try {
      Vector vector = new Vector();
      // Input with no ";" but a comma is one pair split at its first comma, so "box,12" gives
      // [box, 12].
      int indexOf = str.indexOf(";");
      if (indexOf == -1) {
        indexOf = str.indexOf(",");
        if (indexOf != -1) {
          vector.addElement(str.substring(0, indexOf));
          vector.addElement(str.substring(indexOf+1));
          return vector;
        }
      }
      int length = str.length();
      // Otherwise each ";" record is split at its first comma and both parts are added in order,
      // so "kg,1;box,12" gives [kg, 1, box, 12].
      for (int i=0; i<length; i++) {
        indexOf = str.indexOf(";");
        if (indexOf != -1) {
          String temp = str.substring(0, indexOf);
          int index = temp.indexOf(",");
          // A record between semicolons with no comma makes this substring throw, and the method
          // returns null.
          vector.addElement(temp.substring(0, index));
          vector.addElement(temp.substring(index+1));
          str = str.substring(indexOf+1);
        }
        else {
          indexOf = str.indexOf(",");
          if (indexOf != -1) {
            vector.addElement(str.substring(0, indexOf));
            vector.addElement(str.substring(indexOf+1));
          }
          // The last record is added only if it has a comma, so text with no comma at all gives an
          // empty Vector.
          return vector;
        }
      }
      return vector;
    }
    catch (Exception ex) {
      log.writeLog("ERROR","","","talrelia.Compositor","getOthUntFromString()",ex.getMessage());
      System.out.println("-----------------方法错误:talrelia.Compositor.getOthUntFromString----------------------");
      System.out.println(ex.getMessage());
    }
    return null;
  }

  /**
   * 功能：返回当前串增加addValue后的值。用户为业务单号
   * getStringForIncrement
   * 参数：当前值,增加的值
   * 返回值：String
   */
  public String getStringForIncrement(String strSource, int addValue) {
    try {
      String strResult = null;
      String source = strSource.trim();
      int length = source.length();
      //注意号码标准中后６位是尾号,有些业务号只有６位
      if (length <= 6) {
        // Short numbers are parsed whole and padded back to their own width: "000125" plus 1 gives
        // "000126". A carry past the width, as in "999999" plus 1, lengthens the result.
        strResult = String.valueOf(Integer.parseInt(source) + addValue);
        //加开头的零
        while (strResult.length() < source.length()) {
          strResult = "0" + strResult;
        }
        return strResult;
      } else {
        // Longer numbers keep everything before the last six characters and increment only those
        // six, so "PO000125" plus 2 gives "PO000127". A non-digit among those six throws, and ""
        // is returned.
        StringBuffer str_one = new StringBuffer(source.substring(0,
            length - 6));
        String str_two = String.valueOf(Integer.parseInt(source.substring(
            length - 6)) + addValue);
        for (int i = str_two.length(); i < 6; i++) {
          str_two = "0" + str_two;
        }
        return str_one.append(str_two).toString();
      }
    } catch (Exception ex) {
      log.writeLog("ERROR", "", "", "talrelia.Compositor",
                   "getStringForIncrement()", ex.getMessage());
      System.out.println(
          "-----------------方法错误:talrelia.Compositor.getStringForIncrement----------------------");
      System.out.println(ex.getMessage());
    }
    return "";
  }

  /**
   * 功能：返回当前串增加addValue后的值。用户为业务单号
   * getStringForIncrement
   * 参数：当前值,增加的值,共几位数
   * 返回值：String
   */
  public String getStringForIncrement(String strSource, int addValue, String goonum_length) {
    try {
      String strResult = null;
      String source = strSource.trim();
      int length = source.length();
      // goonum_length is parsed on each use; a non-numeric value fails here and "" is returned.
      if (length < Integer.parseInt(goonum_length)) {
        // A source shorter than the width holds a shorter serial: its whole trailing digit run
        // is incremented and keeps its own width, so "PO12" + 1 gives "PO13".
        StringBuffer str_one = new StringBuffer();
        String sourceNum = source;
        // When no non-digit is found, the whole source is the number and the prefix stays empty. A
        // source ending in a non-digit leaves an empty number, which fails to parse and gives "".
        for (int j=length-1; j>=0; j--) {
          if (!Character.isDigit(source.charAt(j))) {
            sourceNum = source.substring(j+1, source.length());
            str_one.append(source.substring(0, j+1));
            break;
          }
        }
        strResult = String.valueOf(Integer.parseInt(sourceNum) + addValue);
        while (strResult.length() < sourceNum.length()) {
            strResult = "0" + strResult;
        }
        return str_one.append(strResult).toString();
      } else {
        // At or above the width, the last goonum_length characters are incremented and padded to
        // that width, so "PO000125" with "6" plus 1 gives "PO000126". Integer.parseInt limits that
        // tail to values that fit an int.
        StringBuffer str_one = new StringBuffer(source.substring(0,
            length - Integer.parseInt(goonum_length)));
        String str_two = String.valueOf(Integer.parseInt(source.substring(
            length - Integer.parseInt(goonum_length))) + addValue);
        for (int i = str_two.length(); i < Integer.parseInt(goonum_length); i++) {
          str_two = "0" + str_two;
        }
        return str_one.append(str_two).toString();
      }
    } catch (Exception ex) {
      log.writeLog("ERROR", "", "", "talrelia.Compositor",
                   "getStringForIncrement()", ex.getMessage());
      System.out.println(
          "-----------------方法错误:talrelia.Compositor.getStringForIncrement----------------------");
      System.out.println(ex.getMessage());
    }
    return "";
  }

  // 将";"分隔的记录按第二个","拆分为{前缀(含逗号), 数值}对
  private static Vector gettrkthn(String trkthn) {
    try {
      Vector v = new Vector();
      int length = trkthn.length();
      // Each pass consumes one record, and the record after the last ";" ends the loop.
      for (int i=0; i<length; i++) {
        String[] s = new String[2];
        int indexOf = trkthn.indexOf(";");
        if (indexOf != -1) {
          String str = trkthn.substring(0, indexOf);
          // The split point is the second comma: s[0] keeps everything up to and including it,
          // trimmed, and s[1] keeps the rest untrimmed. So "a,K,1" gives {"a,K,", "1"}.
          int index = str.indexOf(",", str.indexOf(",") + 1);
          if (index != -1) {
            s[0] = str.substring(0, index+1).trim();
            s[1] = str.substring(index+1);
            v.add(s);
          }
          // A record with fewer than two commas is passed over, and the records after it still
          // count.
          trkthn = trkthn.substring(indexOf+1);
        } else {
          int index = trkthn.indexOf(",", trkthn.indexOf(",") + 1);
          if (index != -1) {
            s[0] = trkthn.substring(0, index+1).trim();
            s[1] = trkthn.substring(index+1);
            v.add(s);
          }
          break;
        }
      }
      return v;
    } catch (Exception ex) {
      System.out.println(
          "-----------------方法错误:talrelia.Compositor.gettrkthn----------------------"
          );
      System.out.println(ex.getMessage());
    }
    // Null input returns null after printing, and getUpdtrkthn then also returns null.
    return null;
  }

  // 合并两个记录串，前缀相同的记录数值相加
  public String getUpdtrkthn(String trkthn, String add) {
    try {
      StringBuffer buf = new StringBuffer();
      Vector base = gettrkthn(trkthn);
      // Records of add come out first, in their order, each with its amount increased by every
      // base record that has exactly its prefix. Unmatched base records follow. For example,
      // "a,K,1;b,M,2" with "a,K,3" gives "a,K,4.0;b,M,2".
      Iterator it = gettrkthn(add).iterator();
      while(it.hasNext()) {
        String[] s = (String[])it.next();
        for (int i=0; i<base.size(); i++) {
          String[] str = (String[])base.get(i);
          if (s[0].equals(str[0])) {
            // Every base record with this prefix is summed in; the index stays on the record
            // that moved up.
            base.removeElementAt(i--);
            // Matched amounts are summed as doubles, so they print with a decimal part. A prefix
            // repeated inside add is appended again on its own, since its base records were
            // already removed.
            s[1] = String.valueOf(Double.parseDouble(s[1]) + Double.parseDouble(str[1]));
          }
        }
        buf.append(s[0]).append(s[1]).append(";");
      }
      for (int i=0; i<base.size(); i++) {
        String[] str = (String[])base.get(i);
        buf.append(str[0]).append(str[1]).append(";");
      }
      // When neither input holds a record, the buffer is empty, so this substring throws and null
      // is returned.
      return buf.substring(0, buf.length()-1);
    } catch (Exception ex) {
      log.writeLog("ERROR", "", "", "talrelia.Compositor", "getUpdtrkthn()", ex.getMessage());
      System.out.println(
          "-----------------方法错误:talrelia.Compositor.getUpdtrkthn----------------------"
          );
      System.out.println(ex.getMessage());
    }
    return null;
  }

  // 将每条记录的数值乘以untrat，isMinus为true时取负
  public static String getNewtrkthn(String trkthn, double untrat,
                                    boolean isMinus) {
    try {
      StringBuffer relval = new StringBuffer();
      int length = trkthn.length();
      for (int i = 0; i < length; i++) {
        int indexOf = trkthn.indexOf(";");
        if (indexOf != -1) {
          String str = trkthn.substring(0, indexOf);
          int index = str.indexOf(",", str.indexOf(",") + 1);
          trkthn = trkthn.substring(indexOf + 1);
          if (index != -1) {
            relval.append(str.substring(0, index)).append(",");
            // Each record's text before its second comma is kept. Its amount is multiplied by
            // untrat, and by -1 when isMinus is true. For example, "a,K,2;b,M,3" with 0.5 and true
            // gives "a,K,-1.0;b,M,-1.5", and records with fewer than two commas are dropped.
            double temp = Double.parseDouble(str.substring(index + 1)) * untrat;
            relval.append(isMinus ? -temp : temp).append(";");
          }
        } else {
          int index = trkthn.indexOf(",", trkthn.indexOf(",") + 1);
          if (index != -1) {
            relval.append(trkthn.substring(0, index)).append(",");
            double temp = Double.parseDouble(trkthn.substring(index + 1)) *
                untrat;
            // Only the record after the last ";" is written without a trailing ";", so an input
            // ending in ";" keeps one in the output.
            relval.append(isMinus ? -temp : temp);
          }
          break;
        }
      }
      return relval.toString();
    } catch (Exception ex) {
      // Failures such as a non-numeric amount return null and are only printed, not logged.
      System.out.println(
          "----------------方法错误:ReclssInv.Compositor.getNewtrkthn---------------------------");
    }
    return null;
  }

  /**
   * 功能：返回length位个0
   * getZero
   * 参数：length
   * 返回值：String
   */
  public static String getZero(int length) {
    // A zero or negative length gives an empty string.
    StringBuffer str = new StringBuffer();
    for (int i = 0; i < length; i++) {
      str.append("0");
    }
    return str.toString();
  }

  public static void main(String[] args) {
    Compositor compositor = new Compositor();
  }
}
