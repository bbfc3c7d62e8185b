/*
 * Local client interface for an entity of 26 fields, which the container reaches the same way as
 * the other local interfaces in this package. cMovnum and cGoonum are exposed only through
 * getters, so clients can't change them here, while each of the other 24 fields has a setter and a
 * matching getter. Values are plain Strings, Doubles and Timestamps, with no constraint expressed
 * between them.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

public interface TbgMovtrfiss
	extends EJBLocalObject
{
	
	/**
	 * Read-only through this interface, as is cGoonum.
	 */
	public String getCMovnum(
		); 
	
	public String getCGoonum(
		);
		
	public void setCGoonam(
		String c);
		
	public String getCGoonam(
		);

	public void setCGoodes(
		String c);
		
	public String getCGoodes(
		);

	public void setCOthunt(
		String c);
		
	public String getCOthunt(
		);

	public void setCOthqty(
		Double c);
		
	public Double getCOthqty(
		);
		
	public void setCBasunt(
		String c);
		
	public String getCBasunt(
		);
	
	/**
	 * cIssqty, cRemqty, cMovpri and cMovamt are each set on their own; no method here computes one
	 * from another.
	 */
	public void setCIssqty(
		Double c);
		
	public Double getCIssqty();
		
	public void setCTrkthn(
		String c);
		
	public String getCTrkthn();

	public void setCRemqty(
		Double c);
		
	public Double getCRemqty();
		
	public void setCTrkthnrem(
		String c);
		
	public String getCTrkthnrem();
		
	public void setCMovpri(
		Double c);
		
	public Double getCMovpri();

	public void setCMovamt(
		Double c);
		
	public Double getCMovamt();

	public void setCRecdat(
		Timestamp c);
		
	public Timestamp getCRecdat();
		
	public void setCIssdat(
		Timestamp c);
		
	public Timestamp getCIssdat();
		
	public void setCMakdat(
		Timestamp c);
		
	public Timestamp getCMakdat();
		
	public void setCRecwahnum(
		String c);
		
	public String getCRecwahnum();
		
	public void setCRecwahnam(
		String c);
		
	public String getCRecwahnam();

	public void setCIsswahnum(
		String c);
		
	public String getCIsswahnum();
		
		
	public void setCIsswahnam(
		String c);
		
	public String getCIsswahnam();

	public void setCClsnum(
		String c);
		
	public String getCClsnum();
		
		
	public void setCApppsn(
		String c);
		
	public String getCApppsn();
		
	public void setCUdtpsn(
		String c);
		
	public String getCUdtpsn();
		
	public void setCWahpsn(
		String c);
		
	public String getCWahpsn();
		
	public void setCOpr(
		String c);
		
	public String getCOpr();
		
	public void setCNot(
		String c);
		
	public String getCNot();
 
}
