/*
 * Subclass that only passes the name to its parent, so it behaves as DBManipulation does.
 */
package common.db;

/** 与DBManipulation相同 */
public class DBManipulation1 extends DBManipulation {
  public DBManipulation1(String dbName) throws javax.naming.NamingException { super(dbName); }
}
