/*
 * Runs SQL against a DataSource found by JNDI and returns query rows as lists of column strings.
 * Every call borrows a connection and closes it, together with its statement and result set, in
 * try-with-resources. So nothing but the DataSource lives between calls, and disConnect has
 * nothing left to do. Both execSQL overloads and both execUpdate overloads end in prepare, which
 * binds the arguments in order.
 */
package common.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * 数据库操作：连接取自容器的DataSource entsys，与CMP实体同库；
 * 在Bean方法中调用时与该方法处于同一事务。每条语句执行完即归还连接。
 */
public class DBManipulation {
  DataSource dataSource;

  public DBManipulation(String dbName) throws NamingException {
    dataSource = (DataSource) new InitialContext().lookup("openejb:Resource/entsys");
  }

  /** 查询，返回行的列表，每行为前n列的列表（SQL NULL 为 null） */
  public ArrayList execSQL(String sql, int n) throws SQLException {
    return execSQL(sql, n, new Object[0]);
  }

  /** 带参数的查询 */
  public ArrayList execSQL(String sql, int n, Object[] args) throws SQLException {
    ArrayList rows = new ArrayList();
    try (Connection conn = dataSource.getConnection(); PreparedStatement ps = prepare(conn, sql, args);
         ResultSet rs = ps.executeQuery()) {
      // If n is larger than the real column count, only the real columns are read. For example,
      // n=6 on a three-column select gives rows of three elements.
      int cols = Math.min(n, rs.getMetaData().getColumnCount());
      while (rs.next()) {
        ArrayList row = new ArrayList();
        // Values are read with getString, so numbers come back as text and a SQL NULL stays null.
        for (int i = 1; i <= cols; i++) row.add(rs.getString(i));
        rows.add(row);
      }
    }
    return rows;
  }

  /** 执行增删改，成功返回true */
  public boolean execUpdate(String sql) throws SQLException {
    return execUpdate(sql, new Object[0]);
  }

  /** 带参数的增删改 */
  public boolean execUpdate(String sql, Object[] args) throws SQLException {
    try (Connection conn = dataSource.getConnection(); PreparedStatement ps = prepare(conn, sql, args)) {
      ps.executeUpdate();
      // Returns true whenever executeUpdate does not throw, whatever the row count. Failures reach
      // the caller as SQLException.
      return true;
    }
  }

  private PreparedStatement prepare(Connection conn, String sql, Object[] args) throws SQLException {
    PreparedStatement ps = conn.prepareStatement(sql);
    for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
    return ps;
  }

  /** 连接已在每条语句后归还，此处无须再释放 */
  public void disConnect() {
  }
}
