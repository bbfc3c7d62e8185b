package talrelia;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EJBObject;

import org.dom4j.Document;

/**
 * Remote interface for issuing goods from one warehouse to a receiving warehouse and then
 * receiving them. Every call may throw RemoteException.
 */
public interface MovTrfSes extends EJBObject {

	
	public abstract void addOneMovTrfIss(String wahnum, String wahnam,
			String clsnum, String goonum, String goonam, Double pri,
			String basunt, String trkthn, Double qty, String usedirnum,
			Double amt, Double rat, Timestamp movdat, String recwahnum,
			String recwahnam, String trfpsn, String apppsn, String recpsn,
			String rettyp, String usedirnam, String lendptnum,
			String lendptnam, String opr) throws RemoteException;

	public abstract Document getPrtMovTrfIssViaRecWah(String recwahnum)
			throws RemoteException;

	/**
	 * Receipt is recorded against one issue's sernum, with the receiving warehouse's own price and
	 * amount.
	 */
	public abstract void addOneMovTrfRec(String sernum, String recwahnum,
			String recwahnam, Double recqty, String trkthn, String wahpsn,
			String recpsn, Double recpri, Double recamt, Timestamp recdat,
			String opr, String apppsn) throws RemoteException;
	
}
