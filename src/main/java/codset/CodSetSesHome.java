/*
 * Home interface through which clients create the CodSetSes remote object.
 */
package codset;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CodSetSesHome extends EJBHome {
  public CodSetSes create() throws RemoteException, CreateException;
}
