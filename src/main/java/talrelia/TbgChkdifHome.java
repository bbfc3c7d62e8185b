/*
 * Local home of TbgChkdif; it creates entities with all 22 values and looks them up through
 * finders whose bodies the container supplies.
 */
package talrelia;

import java.sql.Date;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TbgChkdifHome extends EJBLocalHome 
{
  /**
   * A duplicate key makes creation fail with CreateException, as the container raises for that
   * case.
   */
  public TbgChkdif create(String c_chknum, String c_wahnum, String c_goonum, String c_goonam, String c_goodes, String c_othunt, Double c_othqty, String c_basunt, 
                          Double c_prfqty, Double c_losqty, Double c_chkpri, Double c_invamt, String c_wahnam, Date c_chkdat, Date c_makdat, String c_trkthn, 
                          String c_clsnum, String c_gooloc, String c_apppsn, String c_wahpsn, String c_opr , String c_not) throws CreateException;

  public Collection findAll() throws FinderException;

  /**
   * Returns every entity with the given c_wahnum value; an empty result is an empty Collection,
   * not an exception.
   */
  public Collection findByWahnum(String c_wahnum) throws FinderException;

  /**
   * Throws FinderException when no entity has that key.
   */
  public TbgChkdif findByPrimaryKey(TbgChkdifPK primaryKey) throws FinderException;
 }
