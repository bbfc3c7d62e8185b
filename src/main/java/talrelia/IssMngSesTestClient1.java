package talrelia;

import entlib.dat.Dat;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * This class implements a client that tests the IssMngSes session bean
 * through its Home and remote interfaces.
 */
public class IssMngSesTestClient1
{
	///////////////////////////////////////////////////////////////////////
	// Static constants
	///////////////////////////////////////////////////////////////////////
	private static final String ERROR_NULL_REMOTE =
	"Remote interface reference is null.  It must be created by calling " +
	"one of the Home interface methods first.";

	/**
	 * log() truncates longer messages and appends " ...". The add methods put every argument,
	 * including the whole issdta collection, into one line, so their log lines can reach this
	 * limit.
	 */
	private static final int MAX_OUTPUT_LINE_LENGTH = 1000;

	///////////////////////////////////////////////////////////////////////
	// Member variables
	///////////////////////////////////////////////////////////////////////
	private boolean logging = true;
	/**
	 * The home is set only by initialize() and the remote only by create(), so the remote methods
	 * need initialize() and then create() to have succeeded, in that order.
	 */
	private IssMngSesHome issMngSesHome       = null;
	private IssMngSes issMngSes               = null;

	///////////////////////////////////////////////////////////////////////
	// Constructor
	///////////////////////////////////////////////////////////////////////
	/** Construct the instance, and initialize it so that it is
	 * ready to run the tests.
	 */
	public IssMngSesTestClient1()
	{
		// initialize() catches its own exceptions, so construction always succeeds even when the
		// lookup fails, leaving issMngSesHome null.
		initialize();
	}

	///////////////////////////////////////////////////////////////////////
	// Other public methods
	///////////////////////////////////////////////////////////////////////
	/** Do the initialization so that the instance is ready to run the tests.
	 */
	public void initialize()
	{
		// startTime is only set when logging is on, and the elapsed time is only computed under
		// the same flag, so the zero default is never used to measure anything.
		long startTime = 0;
		if (logging) {log("Initializing bean access."); startTime = System.currentTimeMillis(); }
		try
		{
			// The no-argument InitialContext takes its provider and URL from the system properties
			// or jndi.properties, so the lookup of "IssMngSes" depends on how the JVM is started.
			Context context = new InitialContext();

			// Look up the Home interface of the enterprise bean.
			Object objref = context.lookup("IssMngSes");

			// Narrow the looked-up reference to the Bean's Home interface.
			issMngSesHome =
				(IssMngSesHome)PortableRemoteObject.
					narrow(objref, IssMngSesHome.class);

			if (logging)
			{
				long endTime = System.currentTimeMillis();
				log("Succeeded initializing local bean access through Local Home interface.");
				log("Execution time: " + (endTime - startTime) + " ms."); }
		}
		catch (Exception e) { if (logging) {log("Failed initializing bean access."); } e.printStackTrace(); }
	} // initialize()

	/** Call <code>create</code> on the home interface.
	 *
	 * @return The result from calling <code>create</code> on the
	 * home interface.
	 */
	public IssMngSes create()
	{
		long startTime = 0;
		if (logging) {log("Calling create()"); startTime = System.currentTimeMillis(); }
		try
		{
			// If create() throws, issMngSes keeps its previous value, which is null on the first
			// call, so every later remote method only prints ERROR_NULL_REMOTE. If initialize()
			// failed, issMngSesHome is null and the resulting NullPointerException is caught and
			// printed like any other failure.
			issMngSes = issMngSesHome.create();
			if (logging)
			{
				long endTime = System.currentTimeMillis();
				log("Succeeded: create()");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		}
		catch (Exception e) { if (logging) {log("Failed: create()"); } e.printStackTrace(); }
		// This runs after both success and failure, so on failure it logs whatever issMngSes held
		// before the call.
		if (logging) {log("Return value from create(): " + issMngSes + "."); }
		return issMngSes;
	}

	/** Call <code>getPrtUseIssViaIssNumForPrt</code> on the remote interface.
	 * @param issnum the parameter to be passed to <code>getPrtUseIssViaIssNumForPrt</code>
	 * @return The result from the call to <code>getPrtUseIssViaIssNumForPrt</code>
	 * on the remote interface.
	 */
	public org.dom4j.Document getPrtUseIssViaIssNumForPrt(java.lang.String issnum)
	{
		org.dom4j.Document retval = null;
		// When create() has not produced a remote reference, this returns null without contacting
		// the server, so a null result can mean either "no remote" or "the bean returned null".
		if (issMngSes == null) {System.out.println("Error in getPrtUseIssViaIssNumForPrt(): " + ERROR_NULL_REMOTE); return retval;}
		long startTime = 0;
		if (logging) {log("Calling getPrtUseIssViaIssNumForPrt(" + issnum + ")"); startTime = System.currentTimeMillis(); }
		try
		{
			retval = issMngSes.getPrtUseIssViaIssNumForPrt(issnum);
			if (logging)
			{
				long endTime = System.currentTimeMillis();
				log("Succeeded: getPrtUseIssViaIssNumForPrt(" + issnum + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		}
		catch (Exception e) { if (logging) {log("Failed: getPrtUseIssViaIssNumForPrt(" + issnum + ")"); } e.printStackTrace(); }
		if (logging) {log("Return value from getPrtUseIssViaIssNumForPrt(" + issnum + "): " + retval + "."); }
		return retval;
	}

	/** Call <code>getPrtSalIssViaIssNumForPrt</code> on the remote interface.
	 * @param issnum the parameter to be passed to <code>getPrtSalIssViaIssNumForPrt</code>
	 * @return The result from the call to <code>getPrtSalIssViaIssNumForPrt</code>
	 * on the remote interface.
	 */
	public org.dom4j.Document getPrtSalIssViaIssNumForPrt(java.lang.String issnum)
	{
		org.dom4j.Document retval = null;
		if (issMngSes == null) {System.out.println("Error in getPrtSalIssViaIssNumForPrt(): " + ERROR_NULL_REMOTE); return retval;}
		long startTime = 0;
		if (logging) {log("Calling getPrtSalIssViaIssNumForPrt(" + issnum + ")"); startTime = System.currentTimeMillis(); }
		try
		{
			retval = issMngSes.getPrtSalIssViaIssNumForPrt(issnum);
			if (logging)
			{
				long endTime = System.currentTimeMillis();
				log("Succeeded: getPrtSalIssViaIssNumForPrt(" + issnum + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		}
		catch (Exception e) { if (logging) {log("Failed: getPrtSalIssViaIssNumForPrt(" + issnum + ")"); } e.printStackTrace(); }
		if (logging) {log("Return value from getPrtSalIssViaIssNumForPrt(" + issnum + "): " + retval + "."); }
		return retval;
	}

	/** Call <code>getSalIssDtaViaSalOrdNum</code> on the remote interface.
	 * @param ordnum the parameter to be passed to <code>getSalIssDtaViaSalOrdNum</code>
	 * @param wahnum the parameter to be passed to <code>getSalIssDtaViaSalOrdNum</code>
	 * @return The result from the call to <code>getSalIssDtaViaSalOrdNum</code>
	 * on the remote interface.
	 */
	public org.dom4j.Document getSalIssDtaViaSalOrdNum(java.lang.String ordnum, java.lang.String wahnum)
	{
		org.dom4j.Document retval = null;
		if (issMngSes == null) {System.out.println("Error in getSalIssDtaViaSalOrdNum(): " + ERROR_NULL_REMOTE); return retval;}
		long startTime = 0;
		if (logging) {log("Calling getSalIssDtaViaSalOrdNum(" + ordnum + ", " + wahnum + ")"); startTime = System.currentTimeMillis(); }
		try
		{
			retval = issMngSes.getSalIssDtaViaSalOrdNum(ordnum, wahnum);
			if (logging)
			{
				long endTime = System.currentTimeMillis();
				log("Succeeded: getSalIssDtaViaSalOrdNum(" + ordnum + ", " + wahnum + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		}
		catch (Exception e) { if (logging) {log("Failed: getSalIssDtaViaSalOrdNum(" + ordnum + ", " + wahnum + ")"); } e.printStackTrace(); }
		if (logging) {log("Return value from getSalIssDtaViaSalOrdNum(" + ordnum + ", " + wahnum + "): " + retval + "."); }
		return retval;
	}

	/** Call <code>addOrrUpdSomUseIss</code> on the remote interface.
	 * @param issnum the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param wahnum the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param usedirnum the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param usedirnam the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param makdat the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param issdat the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param gisnum the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param wahnam the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param usedptnum the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param usedptnam the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param apppsn the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param usepsn the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param wahpsn the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param opr the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param issmrk the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @param issdta the parameter to be passed to <code>addOrrUpdSomUseIss</code>
	 * @return The result from the call to <code>addOrrUpdSomUseIss</code>
	 * on the remote interface.
	 */
	public java.lang.String addOrrUpdSomUseIss(java.lang.String issnum, java.lang.String wahnum, java.lang.String usedirnum, java.lang.String usedirnam, java.sql.Date makdat, java.sql.Date issdat, java.lang.String gisnum, java.lang.String wahnam, java.lang.String usedptnum, java.lang.String usedptnam, java.lang.String apppsn, java.lang.String usepsn, java.lang.String wahpsn, java.lang.String opr, java.lang.String issmrk, java.util.Collection issdta)
	{
		java.lang.String retval = "";
		// The add methods start from "" rather than null, so the caller gets an empty string both
		// here and when the remote call throws, and cannot tell these apart from a real empty
		// reply.
		if (issMngSes == null) {System.out.println("Error in addOrrUpdSomUseIss(): " + ERROR_NULL_REMOTE); return retval;}
		long startTime = 0;
		// String concatenation turns null arguments into "null", so logging never throws on null
		// parameters.
		if (logging) {log("Calling addOrrUpdSomUseIss(" + issnum + ", " + wahnum + ", " + usedirnum + ", " + usedirnam + ", " + makdat + ", " + issdat + ", " + gisnum + ", " + wahnam + ", " + usedptnum + ", " + usedptnam + ", " + apppsn + ", " + usepsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + ")"); startTime = System.currentTimeMillis(); }
		try
		{
			retval = issMngSes.addOrrUpdSomUseIss(issnum, wahnum, usedirnum, usedirnam, makdat, issdat, gisnum, wahnam, usedptnum, usedptnam, apppsn, usepsn, wahpsn, opr, issmrk, issdta);
			if (logging)
			{
				long endTime = System.currentTimeMillis();
				log("Succeeded: addOrrUpdSomUseIss(" + issnum + ", " + wahnum + ", " + usedirnum + ", " + usedirnam + ", " + makdat + ", " + issdat + ", " + gisnum + ", " + wahnam + ", " + usedptnum + ", " + usedptnam + ", " + apppsn + ", " + usepsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		}
		catch (Exception e) { if (logging) {log("Failed: addOrrUpdSomUseIss(" + issnum + ", " + wahnum + ", " + usedirnum + ", " + usedirnam + ", " + makdat + ", " + issdat + ", " + gisnum + ", " + wahnam + ", " + usedptnum + ", " + usedptnam + ", " + apppsn + ", " + usepsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + ")"); } e.printStackTrace(); }
		if (logging) {log("Return value from addOrrUpdSomUseIss(" + issnum + ", " + wahnum + ", " + usedirnum + ", " + usedirnam + ", " + makdat + ", " + issdat + ", " + gisnum + ", " + wahnam + ", " + usedptnum + ", " + usedptnam + ", " + apppsn + ", " + usepsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + "): " + retval + "."); }
		return retval;
	}

	/** Call <code>addOrrUpdSomSalIss</code> on the remote interface.
	 * @param issnum the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param wahnum the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param makdat the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param issdat the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param ivcnum the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param wahnam the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param gesnum the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param gesnam the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param apppsn the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param bnspsn the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param wahpsn the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param opr the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param issmrk the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @param issdta the parameter to be passed to <code>addOrrUpdSomSalIss</code>
	 * @return The result from the call to <code>addOrrUpdSomSalIss</code>
	 * on the remote interface.
	 */
	public java.lang.String addOrrUpdSomSalIss(java.lang.String issnum, java.lang.String wahnum, java.sql.Date makdat, java.sql.Date issdat, java.lang.String ivcnum, java.lang.String wahnam, java.lang.String gesnum, java.lang.String gesnam, java.lang.String apppsn, java.lang.String bnspsn, java.lang.String wahpsn, java.lang.String opr, java.lang.String issmrk, java.util.Collection issdta)
	{
		// As in addOrrUpdSomUseIss, "" is returned both when there is no remote reference and when
		// the call throws.
		java.lang.String retval = "";
		if (issMngSes == null) {System.out.println("Error in addOrrUpdSomSalIss(): " + ERROR_NULL_REMOTE); return retval;}
		long startTime = 0;
		if (logging) {log("Calling addOrrUpdSomSalIss(" + issnum + ", " + wahnum + ", " + makdat + ", " + issdat + ", " + ivcnum + ", " + wahnam + ", " + gesnum + ", " + gesnam + ", " + apppsn + ", " + bnspsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + ")"); startTime = System.currentTimeMillis(); }
		try
		{
			retval = issMngSes.addOrrUpdSomSalIss(issnum, wahnum, makdat, issdat, ivcnum, wahnam, gesnum, gesnam, apppsn, bnspsn, wahpsn, opr, issmrk, issdta);
			if (logging)
			{
				long endTime = System.currentTimeMillis();
				log("Succeeded: addOrrUpdSomSalIss(" + issnum + ", " + wahnum + ", " + makdat + ", " + issdat + ", " + ivcnum + ", " + wahnam + ", " + gesnum + ", " + gesnam + ", " + apppsn + ", " + bnspsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + ")");
				log("Execution time: " + (endTime - startTime) + " ms.");
			}
		}
		catch (Exception e) { if (logging) {log("Failed: addOrrUpdSomSalIss(" + issnum + ", " + wahnum + ", " + makdat + ", " + issdat + ", " + ivcnum + ", " + wahnam + ", " + gesnum + ", " + gesnam + ", " + apppsn + ", " + bnspsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + ")"); } e.printStackTrace(); }
		if (logging) {log("Return value from addOrrUpdSomSalIss(" + issnum + ", " + wahnum + ", " + makdat + ", " + issdat + ", " + ivcnum + ", " + wahnam + ", " + gesnum + ", " + gesnam + ", " + apppsn + ", " + bnspsn + ", " + wahpsn + ", " + opr + ", " + issmrk + ", " + issdta + "): " + retval + "."); }
		return retval;
	}

	///////////////////////////////////////////////////////////////////////
	// Private methods
	///////////////////////////////////////////////////////////////////////
	/** Output the specified message.
	 *
	 * @param message the text of the message to be output.  It may be null.
	 */
	private void log(String message)
	{
		// A null message is printed as "-- null" instead of raising a NullPointerException from
		// length().
		if (message == null)
			System.out.println("-- null");
		else if (message.length() > MAX_OUTPUT_LINE_LENGTH)
			System.out.println("-- " + message.substring(0, MAX_OUTPUT_LINE_LENGTH) + " ...");
		else
			System.out.println("-- " + message);
	} // log(String)

	public static void main(String[] args)
	{
		// The constructor already runs initialize(), and create() must run before
		// addOrrUpdSomUseIss or the call only prints the null-remote error.
		IssMngSesTestClient1 client = new IssMngSesTestClient1();
		client.create();
    // The same date is passed as both makdat and issdat below.
    java.sql.Date d1=Dat.strToDat("2003-03-21");
    // The 13 entries go to the bean as the issdta collection in the order they are added, because
    // Vector keeps insertion order. Moving or removing one shifts every later value.
    java.util.Vector v = new java.util.Vector();
    v.add("2");
    v.add("货物名称");
    v.add("货物描述");
    v.add("箱");
    v.add("20");
    v.add("棵");
    v.add("3");
    v.add("30");
    v.add("300");
    v.add("2");
    v.add("XXX,红,3.3;YYY,白,3.4");
    v.add("1");
    v.add("备注都不会写!");
    System.out.println("-------------------------------");
    // The argument order must match the method signature exactly, since all but the two dates and
    // issdta are Strings and a swap still compiles. After the date pair come gisnum, wahnam,
    // usedptnum and usedptnam, then apppsn, usepsn, wahpsn and opr, then issmrk "N" and the
    // vector.
    String rst = client.addOrrUpdSomUseIss("00011","2",//String issnum,String wahnum,
      "2","usedirnam", //String usedirnum,String usedirnam,
      d1, d1, //Date makdat,Date issdat,
      //String gisnum,String wahnam,String usedptnum,String usedptnam,
      "1","仓库名称","1","usedptnam",
      "批准人","领用人","仓管员","操作员",
      "N",v);

    // rst is "" when the call failed or no remote reference existed.
    System.out.println(rst);
  } // main(String[])

} // class IssMngSesTestClient1
