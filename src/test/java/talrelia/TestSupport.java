/*
 * Test helpers that obtain session beans through JNDI and work directly on the "test" database.
 * Option changes read the old value before the update so a test can restore it afterward.
 */
package talrelia;

import java.util.ArrayList;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import common.db.DBManipulation;

/** 测试共用：会话Bean的取得（lookup、narrow、create，与程序相同），直接读写测试库，临时改选项 */
public class TestSupport {

  /** lookup(name)，narrow 为 homeClass，调用其 create() */
  public static Object create(String name, Class homeClass) throws Exception {
    Object home = PortableRemoteObject.narrow(new InitialContext().lookup(name), homeClass);
    // Reflection calls a public no-argument create() on the narrowed home; the home class must
    // declare one.
    return homeClass.getMethod("create").invoke(home);
  }

  public static InvMngSes invMngSes() throws Exception {
    return (InvMngSes) create("InvMngSes", InvMngSesHome.class);
  }

  /** 执行一条SQL（建测试数据用） */
  public static void sql(String sql, Object... args) throws Exception {
    new DBManipulation("test").execUpdate(sql, args);
  }

  /** 查询，每行为前n列 */
  public static ArrayList rows(String sql, int n, Object... args) throws Exception {
    return new DBManipulation("test").execSQL(sql, n, args);
  }

  /** 查询第一行第一列 */
  public static String one(String sql, Object... args) throws Exception {
    ArrayList r = rows(sql, 1, args);
    // An empty result gives null; otherwise the first cell is cast to String.
    return r.isEmpty() ? null : (String) ((ArrayList) r.get(0)).get(0);
  }

  /** 设选项值，返回原值（测试结束时用它恢复） */
  public static String option(String key, String value) throws Exception {
    // A missing option key yields null, and the update then changes no row.
    String old = one("select c_optval from DBA.tbs_optval where c_optnum=?", key);
    sql("update DBA.tbs_optval set c_optval=? where c_optnum=?", value, key);
    return old;
  }
}
