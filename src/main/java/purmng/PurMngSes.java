/*
 * Remote EJB view of the purchase session bean, which exposes the update of a purchase order
 * line's remaining quantity.
 */
package purmng;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EJBObject;

public interface PurMngSes extends EJBObject {
  public void updPurOrdGooRemQty(String purnum, String salordnum, String goonum, Timestamp recdat, Double qty,
      String thnclsDetail) throws RemoteException;
}
