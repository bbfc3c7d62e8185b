/*
 * Home interface through which clients create the IssMngSes remote object.
 */
package talrelia;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IssMngSesHome extends EJBHome {

	public IssMngSes create() throws RemoteException, CreateException;

}
