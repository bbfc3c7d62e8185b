/*
 * Looks up the remote session home named "MovTrfSes" through JNDI and forwards calls to the
 * session object it creates, timing and printing each call. The constructor fills movTrfSesHome
 * and create() fills movTrfSes. Every forwarding method checks movTrfSes first, so create() must
 * succeed before any of them does anything. Exceptions are caught and printed, never rethrown, so
 * a failed call shows up to the caller only as a null result or no effect. main runs this sequence
 * once and prints the XML result of a single query.
 */
package talrelia;

import java.sql.Timestamp;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.dom4j.Document;

public class MovTrfSesTestClient1
{
  /**
   * Printed, without the log prefix, when a forwarding method runs while movTrfSes is still null.
   */
  private static final String ERROR_NULL_REMOTE = "Remote interface reference is null.  It must be created by calling one of the Home interface methods first.";
  /**
   * log() cuts longer messages to this many characters and adds " ..."; a 130-character message
   * prints its first 100 characters.
   */
  private static final int MAX_OUTPUT_LINE_LENGTH = 100;

  /**
   * Set to true in the constructor and not changed after that; it gates both the log lines and the
   * timing.
   */
  private boolean logging;

  /**
   * Stays null if the lookup fails; create() then hits a NullPointerException inside its try,
   * which is caught and printed.
   */
  private MovTrfSesHome movTrfSesHome = null;
  /**
   * Written only by create(); a failed create() leaves the previous value, which is null the first
   * time.
   */
  private MovTrfSes movTrfSes = null;

  public MovTrfSesTestClient1()
  {
    logging = true;
    // startTime stays 0 when logging is off, and the elapsed time is only computed under the same
    // flag.
    long startTime = 0;
    if (logging)
    {
      log("Initializing bean access.");
      startTime = System.currentTimeMillis();
    }
    try
    {
      // Get a reference to the Home object - the
      // factory for Enterprise JavaBeans
      Context context = new InitialContext();
      // The InitialContext takes its provider settings from the JNDI environment, such as system
      // properties or jndi.properties.
      Object objRef =  context.lookup("MovTrfSes");
      
      // An RMI-IIOP remote reference needs narrow() rather than a plain cast to reach the home
      // interface type.
      movTrfSesHome = (MovTrfSesHome)PortableRemoteObject.narrow(objRef, MovTrfSesHome.class);
      if (logging)
      {
        long endTime = System.currentTimeMillis();
        log("Succeeded initializing bean access.");
        log("Execution time: " + (endTime - startTime) + " ms.");
      }
    }
    catch(Exception e)
    {
      if (logging)      
      {
        log("Failed initializing bean access.");
      }
      // The constructor does not throw, so the caller cannot tell that initialization failed
      // except from this output.
      e.printStackTrace();
    }
  }

  public MovTrfSes create()
  {
    long startTime = 0;
    if (logging)
    {
      log("Calling create()");
      startTime = System.currentTimeMillis();
    }
    try
    {
      // Each call replaces any earlier session reference with a new one.
      movTrfSes = movTrfSesHome.create();
      if (logging)
      {
        long endTime = System.currentTimeMillis();
        log("Succeeded: create()");
        log("Execution time: " + (endTime - startTime) + " ms.");
      }
    }
    catch(Exception e)
    {
      if (logging)      
      {
        log("Failed: create()");
      }
      e.printStackTrace();
    }
    if (logging)
      log("Return value from create(): " + movTrfSes + ".");
    return movTrfSes;
  }

  public void addOneMovTrfIss(String movnum, String cGoonum, String cGoonam, String cGoodes, String cOthunt, Double cOthqty, String cBasunt, String untrat, Double cIssqty, String cTrkthn, Double cMovpri, Double cMovamt, Timestamp cIssdat, String cRecwahnum, String cRecwahnam, String cIsswahnum, String cIsswahnam, String cClsnum, String cApppsn, String cUdtpsn, String cWahpsn, String cOpr, String cNot)
  {
    // Guard against being called before create(); the call is skipped silently apart from this
    // message.
    if (movTrfSes == null)
    {
      System.out.println("Error in addOneMovTrfIss(): "+ERROR_NULL_REMOTE);
      return;
    }
    long startTime = 0;
    if (logging)
    {
      // log() truncates at 100 characters, so most of these 23 values are not printed.
      log("Calling addOneMovTrfIss(" +movnum+", "+cGoonum+", "+cGoonam+", "+cGoodes+", "+cOthunt+", "+cOthqty+", "+cBasunt+", "+untrat+", "+cIssqty+", "+cTrkthn+", "+cMovpri+", "+cMovamt+", "+cIssdat+", "+cRecwahnum+", "+cRecwahnam+", "+cIsswahnum+", "+cIsswahnam+", "+cClsnum+", "+cApppsn+", "+cUdtpsn+", "+cWahpsn+", "+cOpr+", "+cNot+")");
      startTime = System.currentTimeMillis();
    }
    try
    {
      // The arguments are passed through in the same order, with no checks or conversion.
      movTrfSes.addOneMovTrfIss(movnum ,cGoonum, cGoonam, cGoodes, cOthunt, cOthqty, cBasunt, untrat, cIssqty, cTrkthn, cMovpri, cMovamt, cIssdat, cRecwahnum, cRecwahnam, cIsswahnum, cIsswahnam, cClsnum, cApppsn, cUdtpsn, cWahpsn, cOpr, cNot);
      if (logging)
      {
        long endTime = System.currentTimeMillis();
        log("Succeeded: addOneMovTrfIss("+movnum+", "+cGoonum+", "+cGoonam+", "+cGoodes+", "+cOthunt+", "+cOthqty+", "+cBasunt+", "+untrat+", "+cIssqty+", "+cTrkthn+", "+cMovpri+", "+cMovamt+", "+cIssdat+", "+cRecwahnum+", "+cRecwahnam+", "+cIsswahnum+", "+cIsswahnam+", "+cClsnum+", "+cApppsn+", "+cUdtpsn+", "+cWahpsn+", "+cOpr+", "+cNot+")");
        log("Execution time: " + (endTime - startTime) + " ms.");
      }
    }
    catch(Exception e)
    {
      if (logging)
      {
        log("Failed: addOneMovTrfIss("+movnum+", "+cGoonum+", "+cGoonam+", "+cGoodes+", "+cOthunt+", "+cOthqty+", "+cBasunt+", "+untrat+", "+cIssqty+", "+cTrkthn+", "+cMovpri+", "+cMovamt+", "+cIssdat+", "+cRecwahnum+", "+cRecwahnam+", "+cIsswahnum+", "+cIsswahnam+", "+cClsnum+", "+cApppsn+", "+cUdtpsn+", "+cWahpsn+", "+cOpr+", "+cNot+")");
      }
      // The exception stops here; the caller receives no sign that nothing was added.
      e.printStackTrace();
    }
  }

  public Document getPrtMovTrfIssViaRecWah(String wahnum)
  {
    // Stays null both when there is no session and when the remote call throws, so callers must
    // check for null.
    Document returnValue = null;
    if (movTrfSes == null)
    {
      System.out.println("Error in getPrtMovTrfIssViaRecWah(): "+ERROR_NULL_REMOTE);
      return returnValue;
    }
    long startTime = 0;
    if (logging)
    {
      log("Calling getPrtMovTrfIssViaRecWah("+wahnum+")");
      startTime = System.currentTimeMillis();
    }
    try
    {
      returnValue = movTrfSes.getPrtMovTrfIssViaRecWah(wahnum);
      if (logging)
      {
        long endTime = System.currentTimeMillis();
        log("Succeeded: getPrtMovTrfIssViaRecWah("+wahnum+")");
        log("Execution time: " + (endTime - startTime) + " ms.");
      }
    }
    catch(Exception e)
    {
      if (logging)
      {
        log("Failed: getPrtMovTrfIssViaRecWah("+wahnum+")");
      }
      e.printStackTrace();
    }
    if (logging)
      log("Return value from getPrtMovTrfIssViaRecWah("+wahnum+"): " + returnValue + ".");
    return returnValue;
  }

  /**
   * Same guard, timing and catch pattern as addOneMovTrfIss, with twelve arguments.
   */
  public void addOneMovTrfRec(String movnum, String goonum, String othunt, Double othqty, String basunt, String untrat, String trkthn, Double movpri, Double movamt, Timestamp recdat, String opr, String not)
  {
    if (movTrfSes == null)
    {
      System.out.println("Error in addOneMovTrfRec(): "+ERROR_NULL_REMOTE);
      return;
    }
    long startTime = 0;
    if (logging)
    {
      log("Calling addOneMovTrfRec("+movnum+", "+goonum+", "+othunt+", "+othqty+", "+basunt+", "+untrat+", "+trkthn+", "+movpri+", "+movamt+", "+recdat+", "+opr+", "+not+")");
      startTime = System.currentTimeMillis();
    }
    try
    {
      // The twelve values go to the remote call unchanged and in the same order.
      movTrfSes.addOneMovTrfRec(movnum,goonum,othunt,othqty,basunt,untrat,trkthn,movpri,movamt,recdat,opr,not);
      if (logging)
      {
        long endTime = System.currentTimeMillis();
        log("Succeeded: addOneMovTrfRec("+movnum+", "+goonum+", "+othunt+", "+othqty+", "+basunt+", "+untrat+", "+trkthn+", "+movpri+", "+movamt+", "+recdat+", "+opr+", "+not+")");
        log("Execution time: " + (endTime - startTime) + " ms.");
      }
    }
    catch(Exception e)
    {
      if (logging)
      {
        log("Failed: addOneMovTrfRec("+movnum+", "+goonum+", "+othunt+", "+othqty+", "+basunt+", "+untrat+", "+trkthn+", "+movpri+", "+movamt+", "+recdat+", "+opr+", "+not+")");
      }
      e.printStackTrace();
    }
  }

  /**
   * Every line gets a "-- " prefix; a null message prints "-- null" instead of throwing.
   */
  private void log(String message)
  {
    if (message == null)
      System.out.println("-- null");
    else if ((message.length()) > MAX_OUTPUT_LINE_LENGTH)
      System.out.println("-- " + message.substring(0, MAX_OUTPUT_LINE_LENGTH) + " ...");
    else
      System.out.println("-- " + message);
  }
  
  public static void main(String[] args)
  {
    MovTrfSesTestClient1 client = new MovTrfSesTestClient1();
    client.create();
    // The literal "0002" is passed through as the wahnum argument unchanged.
    Document doc = client.getPrtMovTrfIssViaRecWah("0002");
    // A failed lookup or query has already been printed and returns null; nothing is left to print.
    if (doc != null)
      System.out.println(doc.asXML());
  }
}
