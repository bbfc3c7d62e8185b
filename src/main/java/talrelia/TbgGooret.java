/*
 * Local client view of TbgGooretBean: callers that get an object from TbgGooretHome read and
 * change a stored entity through these methods, and the container routes each call to the bean's
 * abstract accessors. cRetsernum is the only one of its 28 fields exposed with a getter alone, so
 * it can't be changed through this interface. Each other field has a matching setter and getter of
 * the same type as in the bean.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

public interface TbgGooret
	extends EJBLocalObject
{
	/**
	 * Read-only here; TbgGooretHome.findByPrimaryKey takes a String parameter with this same name.
	 */
	public String getCRetsernum();  
	public void setCSernum(String c);  
	public String getCSernum();
	public void setCLenwahnum(String c);
	public String getCLenwahnum();
	public void setCLenwahnam(String c);
	public String getCLenwahnam(); 
 
	public void setCRetwahnum(String c);
	public String getCRetwahnum();
	public void setCRetwahnam(String c); 
	public String getCRetwahnam();
	public void setCClsnum(String c);
	public String getCClsnum(); 
	public void setCGoonum(String c);
	public String getCGoonum();
	public void setCGoonam(String c);  
	public String getCGoonam();
	public void setCGoodes(String c);  
	public String getCGoodes();
	public void setCBasunt(  String c);  
	public String getCBasunt();
   
	public void setCRetpri( Double c);  
	public Double getCRetpri();
	public void setCRetamt( Double c);  
	public Double getCRetamt();
	public void setCRetqty( Double c);  
	public Double getCRetqty();
	public void setCTrkthn( String c);  
	public String getCTrkthn();
	public void setCLenrat( Double c);  
	public Double getCLenrat();
 
	public void setCUsedirnum( String c);  
	public String getCUsedirnum();
	public void setCUsedirnam( String c);  
	public String getCUsedirnam();
	public void setCLendptnum( String c);  
	public String getCLendptnum();
	public void setCLendptnam( String c); 
	public String getCLendptnam(); 
	
	public void setCRettyp( String c);  
	public String getCRettyp(); 
	
	/**
	 * The only two Timestamp fields; each setter takes its value on its own, with nothing here
	 * requiring one to precede the other.
	 */
	public void setCLendat( Timestamp c);  
	public Timestamp getCLendat();
	public void setCRetdat( Timestamp c);  
	public Timestamp getCRetdat();

	public void setCApppsn( String c);  
	public String getCApppsn();
	public void setCWahpsn( String c);  
	public String getCWahpsn();
	public void setCLenpsn( String c);  
	public String getCLenpsn();
	public void setCRetpsn( String c);  
	public String getCRetpsn();
	public void setCOpr( String c);  
	public String getCOpr();
 
}
