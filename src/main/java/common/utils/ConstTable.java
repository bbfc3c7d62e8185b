package common.utils;

/**
 * 常量表
 */
public class ConstTable {
  /** 企业用户数据库（与容器的DataSource entsys 为同一个库） */
  public static final String DB_ENTUSR = "entusr";
}
