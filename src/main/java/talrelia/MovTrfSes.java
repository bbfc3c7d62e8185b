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

	
	public abstract void addOneMovTrfIss(String movnum, String cGoonum,
			String cGoonam, String cGoodes, String cOthunt, Double cOthqty,
			String cBasunt, String untrat, Double cIssqty, String cTrkthn,
			Double cMovpri, Double cMovamt, Timestamp cIssdat, String cRecwahnum,
			String cRecwahnam, String cIsswahnum, String cIsswahnam, String cClsnum,
			String cApppsn, String cUdtpsn, String cWahpsn,
			String cOpr, String cNot) throws RemoteException;

	public abstract Document getPrtMovTrfIssViaRecWah(String recwahnum)
			throws RemoteException;

	/**
	 * Receipt is recorded against the issue slip keyed by movnum and goonum. othqty, trkthn and
	 * movpri are in othunt, and untrat converts them to basunt.
	 */
	public abstract void addOneMovTrfRec(String movnum, String goonum,
			String othunt, Double othqty, String basunt, String untrat,
			String trkthn, Double movpri, Double movamt, Timestamp recdat,
			String opr, String not) throws RemoteException;
	
}
