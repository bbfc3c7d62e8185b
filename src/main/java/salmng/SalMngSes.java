/*
 * Remote EJB view of the sales order session bean: it lists an order's goods lines, reads the
 * order's customer, and adds to one line's remaining quantity.
 */
package salmng;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EJBObject;

import org.dom4j.Document;

public interface SalMngSes extends EJBObject {
  public Document getPrtSalOrdGoo(String ordnum, String flag) throws RemoteException;

  public Document getOneGesNumAndNamViaSalOrdNum(String ordnum) throws RemoteException;

  public void updSalOrdGooRemQty(String ordnum, String goonum, Timestamp dlvdat, Double qty, String thnclsDetail)
      throws RemoteException;
}
