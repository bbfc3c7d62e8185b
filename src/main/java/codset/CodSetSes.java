/*
 * Remote EJB view of the goods-code session bean: callers get one goods' units as XML or as a
 * string, or one goods record as XML.
 */
package codset;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.dom4j.Document;

public interface CodSetSes extends EJBObject {
  public Document getGooCodUnt(String goonum) throws RemoteException;

  public String getGooCodUntStr(String goonum) throws RemoteException;

  public Document getOneGooCod(String goonum) throws RemoteException;
}
