/*
 * Home interface whose create() gives a client a new InvMngSes reference.
 */
package talrelia;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface InvMngSesHome extends EJBHome {

public InvMngSes create() throws RemoteException, CreateException;

}
