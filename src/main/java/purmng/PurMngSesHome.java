/*
 * Home interface through which clients create the PurMngSes remote object.
 */
package purmng;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PurMngSesHome extends EJBHome {
  public PurMngSes create() throws RemoteException, CreateException;
}
