/*
 * Remote EJB view of the issue session bean for two kinds of slip, use issues and sales issues. It
 * returns a print document for one slip of either kind, and issue data filled in from a sales
 * order for a given warehouse. Its save methods add or update a slip from header fields plus one
 * flat collection of line values, and return a string.
 */
package talrelia;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.dom4j.Document;

public interface IssMngSes extends EJBObject {

	public Document getPrtUseIssViaIssNumForPrt(String issnum) throws RemoteException;

	public Document getPrtSalIssViaIssNumForPrt(String issnum) throws RemoteException;

	public Document getSalIssDtaViaSalOrdNum(String ordnum, String wahnum) throws RemoteException;

	public String addOrrUpdSomUseIss(String issnum, String wahnum, String usedirnum, String usedirnam,
			java.sql.Date makdat, java.sql.Date issdat, String gisnum, String wahnam, String usedptnum, String usedptnam,
			String apppsn, String usepsn, String wahpsn, String opr, String issmrk, java.util.Collection issdta)
			throws RemoteException;

	public String addOrrUpdSomSalIss(String issnum, String wahnum, java.sql.Date makdat, java.sql.Date issdat,
			String ivcnum, String wahnam, String gesnum, String gesnam, String apppsn, String bnspsn, String wahpsn,
			String opr, String issmrk, java.util.Collection issdta) throws RemoteException;
}
