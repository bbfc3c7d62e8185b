/*
 * Drives LenRetSesBean from the command line, wrapping each of its three operations with timing
 * and console logging. create() must run first: it builds the bean directly with new, and until it
 * succeeds each wrapper prints ERROR_NULL_REMOTE and returns, giving null for the document call.
 * Exceptions from the bean are caught, logged when logging is on, and printed, so none reach the
 * caller. main creates the bean and records one return against lending serial 1.
 */
package talrelia;

import java.sql.Timestamp;

import org.dom4j.Document;

public class LenRetSesTestClient1 {
	/**
	 * Printed by each wrapper when create() has not yet produced a bean.
	 */
	private static final String ERROR_NULL_REMOTE = "Remote interface reference is null.  It must be created by calling one of the Home interface methods first.";
	/**
	 * log cuts longer messages to this many characters.
	 */
	private static final int MAX_OUTPUT_LINE_LENGTH = 100;
	private boolean logging = true;
	private LenRetSesBean lenRetSes = null;
	/**
	 * The try block holds only logging, so the reported time covers no bean work; the bean itself
	 * is made in create().
	 */
	public LenRetSesTestClient1() {
		long startTime = 0;
		if (logging) {
			log("Initializing bean access.");
			startTime = System.currentTimeMillis();
		}
		try {
			if (logging) {
				long endTime = System.currentTimeMillis();
				log("Succeeded initializing bean access.");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		} catch (Exception e) {
			if (logging) {
				log("Failed initializing bean access.");
			}
			e.printStackTrace();
		}
	}
	
	/** Creates the session bean. */
	public LenRetSesBean create() {
		long startTime = 0;
		if (logging) {
			log("Calling create()");
			startTime = System.currentTimeMillis();
		}
		try {
			// A failing LenRetSesBean constructor throws EJBException, which is caught below,
			// leaving lenRetSes null, or its earlier value on a repeat call, and returning that.
			lenRetSes = new LenRetSesBean();
			if (logging) {
				long endTime = System.currentTimeMillis();
				log("Succeeded: create()");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		} catch (Exception e) {
			if (logging) {
				log("Failed: create()");
			}
			e.printStackTrace();
		}
		if (logging) {
			log("Return value from create(): " + lenRetSes + ".");
		}
		return lenRetSes;
	}
	
	/** Calls the addOneGooLen method on the bean. */
	public void addOneGooLen(String cWahnum, String cWahnam,
			String cClsnum, String cGoonum, String cGoonam, String cGoodes,
			String cBasunt, Double cLenpri, Double cLenamt, Double cLenqty,
			String cTrkthn, Double cLenrat, String cUsedirnum,
			String cUsedirnam, String cLendptnum, String cLendptnam,
			Timestamp cLendat, String cApppsn, String cWahpsn,
			String cLenpsn, String cOpr) {
		// Guard shared by all three wrappers: a call before a successful create() prints the error
		// and never reaches the bean.
		if (lenRetSes == null) {
			System.out
					.println("Error in addOneGooLen(): " + ERROR_NULL_REMOTE);
			return;
		}
		long startTime = 0;
		if (logging) {
			// All parameters are joined into one message, which log truncates to 100 characters.
			log("Calling addOneGooLen(" + cWahnum + ", " + cWahnam + ", "
					+ cClsnum + ", " + cGoonum + ", " + cGoonam + ", "
					+ cGoodes + ", " + cBasunt + ", " + cLenpri + ", "
					+ cLenamt + ", " + cLenqty + ", " + cTrkthn + ", "
					+ cLenrat + ", " + cUsedirnum + ", " + cUsedirnam + ", "
					+ cLendptnum + ", " + cLendptnam + ", " + cLendat + ", "
					+ cApppsn + ", " + cWahpsn + ", " + cLenpsn + ", " + cOpr
					+ ")");
			startTime = System.currentTimeMillis();
		}
		try {
			lenRetSes.addOneGooLen(cWahnum, cWahnam, cClsnum,
					cGoonum, cGoonam, cGoodes, cBasunt, cLenpri, cLenamt,
					cLenqty, cTrkthn, cLenrat, cUsedirnum, cUsedirnam,
					cLendptnum, cLendptnam, cLendat, cApppsn, cWahpsn,
					cLenpsn, cOpr);
			if (logging) {
				long endTime = System.currentTimeMillis();
				log("Succeeded: addOneGooLen(" + cWahnum + ", " + cWahnam
						+ ", " + cClsnum + ", " + cGoonum + ", " + cGoonam
						+ ", " + cGoodes + ", " + cBasunt + ", " + cLenpri
						+ ", " + cLenamt + ", " + cLenqty + ", " + cTrkthn
						+ ", " + cLenrat + ", " + cUsedirnum + ", "
						+ cUsedirnam + ", " + cLendptnum + ", " + cLendptnam
						+ ", " + cLendat + ", " + cApppsn + ", " + cWahpsn
						+ ", " + cLenpsn + ", " + cOpr + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		} catch (Exception e) {
			if (logging) {
				log("Failed: addOneGooLen(" + cWahnum + ", " + cWahnam
						+ ", " + cClsnum + ", " + cGoonum + ", " + cGoonam
						+ ", " + cGoodes + ", " + cBasunt + ", " + cLenpri
						+ ", " + cLenamt + ", " + cLenqty + ", " + cTrkthn
						+ ", " + cLenrat + ", " + cUsedirnum + ", "
						+ cUsedirnam + ", " + cLendptnum + ", " + cLendptnam
						+ ", " + cLendat + ", " + cApppsn + ", " + cWahpsn
						+ ", " + cLenpsn + ", " + cOpr + ")");
			}
			e.printStackTrace();
		}
	}
	
	/** Calls the getPrtLenDtaViaWahAndPsn method on the bean. */
	public Document getPrtLenDtaViaWahAndPsn(String wahnum,
			String lenpsn) {
		// Stays null when the bean is missing or the call throws, so callers must check for null.
		Document returnValue = null;
		if (lenRetSes == null) {
			System.out
					.println("Error in getPrtLenDtaViaWahAndPsn(): "
							+ ERROR_NULL_REMOTE);
			return returnValue;
		}
		long startTime = 0;
		if (logging) {
			log("Calling getPrtLenDtaViaWahAndPsn(" + wahnum + ", " + lenpsn
					+ ")");
			startTime = System.currentTimeMillis();
		}
		try {
			returnValue = lenRetSes.getPrtLenDtaViaWahAndPsn(wahnum,
					lenpsn);
			if (logging) {
				long endTime = System.currentTimeMillis();
				log("Succeeded: getPrtLenDtaViaWahAndPsn(" + wahnum + ", "
						+ lenpsn + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		} catch (Exception e) {
			if (logging) {
				log("Failed: getPrtLenDtaViaWahAndPsn(" + wahnum + ", "
						+ lenpsn + ")");
			}
			e.printStackTrace();
		}
		if (logging) {
			log("Return value from getPrtLenDtaViaWahAndPsn(" + wahnum + ", "
					+ lenpsn + "): " + returnValue + ".");
		}
		return returnValue;
	}
	
	/** Calls the addOneGooRet method on the bean. */
	public void addOneGooRet(String sernum, String wahnum, String wahnam,
			String retpsn, Timestamp retdat, Double retqty, String trkthn,
			String rettyp, String wahpsn, String opr) {
		if (lenRetSes == null) {
			System.out
					.println("Error in addOneGooRet(): " + ERROR_NULL_REMOTE);
			return;
		}
		long startTime = 0;
		if (logging) {
			log("Calling addOneGooRet(" + sernum + ", " + wahnum + ", "
					+ wahnam + ", " + retpsn + ", " + retdat + ", " + retqty
					+ ", " + trkthn + ", " + rettyp + ", " + wahpsn + ", "
					+ opr + ")");
			startTime = System.currentTimeMillis();
		}
		try {
			// An EJBException from the bean, such as the code 2 raised for an unknown serial, is
			// caught and printed below.
			lenRetSes.addOneGooRet(sernum, wahnum, wahnam, retpsn, retdat,
					retqty, trkthn, rettyp, wahpsn, opr);
			if (logging) {
				long endTime = System.currentTimeMillis();
				log("Succeeded: addOneGooRet(" + sernum + ", " + wahnum + ", "
						+ wahnam + ", " + retpsn + ", " + retdat + ", "
						+ retqty + ", " + trkthn + ", " + rettyp + ", "
						+ wahpsn + ", " + opr + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		} catch (Exception e) {
			if (logging) {
				log("Failed: addOneGooRet(" + sernum + ", " + wahnum + ", "
						+ wahnam + ", " + retpsn + ", " + retdat + ", "
						+ retqty + ", " + trkthn + ", " + rettyp + ", "
						+ wahpsn + ", " + opr + ")");
			}
			e.printStackTrace();
		}
	}

	/**
	 * Each line gets a "-- " prefix; a 150-character message prints its first 100 characters
	 * followed by " ...", and null prints "-- null".
	 */
	private void log(String message) {
		if (message == null) {
			System.out.println("-- null");
			return;
		}
		if (message.length() > MAX_OUTPUT_LINE_LENGTH)
			System.out.println("-- "
					+ message.substring(0, MAX_OUTPUT_LINE_LENGTH) + " ...");
		else
			System.out.println("-- " + message);
	}
	
	/**
	 * Main method.
	 * 
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String[] args) {
		LenRetSesTestClient1 client = new LenRetSesTestClient1();
		client.create();
		
		// Returns 20 units with tracking triple b001,bbb,20 against lending serial 1, naming
		// warehouse "a" as the return warehouse; any exception is printed, so main still finishes.
		client.addOneGooRet("1", "a", "aa"
				, "demo", new Timestamp(System.currentTimeMillis()), new Double(20)
				, "b001,bbb,20", "888", "sss", "ttt"
				);
	}
}
