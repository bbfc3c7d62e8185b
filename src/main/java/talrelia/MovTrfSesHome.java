/*
 * Home interface whose create method returns a new MovTrfSes session reference.
 */
package talrelia;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MovTrfSesHome extends EJBHome {

	public MovTrfSes create() throws RemoteException, CreateException;

}
