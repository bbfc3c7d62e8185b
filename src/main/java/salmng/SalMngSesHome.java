/*
 * Home interface through which clients create the SalMngSes remote object.
 */
package salmng;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SalMngSesHome extends EJBHome {
  public SalMngSes create() throws RemoteException, CreateException;
}
