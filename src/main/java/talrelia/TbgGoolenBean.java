/*
 * Abstract EJB 2.x entity bean whose 24 persistent fields exist only as abstract getter/setter
 * pairs, so the container generates their storage and implements the class. A client call to
 * TbgGoolenHome.create reaches ejbCreate, which copies each argument into its field. The container
 * then calls ejbPostCreate with the same arguments. The other EntityBean callbacks are empty,
 * leaving loading, storing, activation and removal to the container, and the only state the class
 * keeps itself is the EntityContext it is handed.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class TbgGoolenBean
    implements EntityBean
{
	/**
	 * Set by the container through setEntityContext and cleared in unsetEntityContext, so it holds
	 * a value only between those two calls.
	 */
	EntityContext entityContext;
	
	/**
	 * The argument list must stay identical, in types and order, to ejbPostCreate and to
	 * TbgGoolenHome.create, because the container pairs the three by signature; adding a field
	 * means changing all three. No argument is checked, so a null String, Double or Timestamp
	 * reaches its setter unchanged.
	 */
	public String ejbCreate(	
		String cSernum, 
		String cWahnum, 
		String cWahnam,             
		String cClsnum, 
		String cGoonum, 
		String cGoonam, 
		String cGoodes, 
		String cBasunt, 
		Double cLenpri, 
		Double cLenamt,
		Double cLenqty,
		String cTrkthn,
		Double cRemqty,
		String cTrkthnrem, 
		Double cLenrat,
		String cUsedirnum,
		String cUsedirnam,
		String cLendptnum,
		String cLendptnam,
		Timestamp cLendat,
		String cApppsn,
		String cWahpsn,
		String cLenpsn,
		String cOpr)
		throws CreateException
    {
		setCSernum(cSernum); 
		setCWahnum(cWahnum); 
		setCWahnam(cWahnam);
		setCClsnum(cClsnum);
		setCGoonum(cGoonum);
		setCGoonam(cGoonam);
		setCGoodes(cGoodes);
		setCBasunt(cBasunt); 
		setCLenpri(cLenpri);
		setCLenamt(cLenamt);
		setCLenqty(cLenqty);
		setCTrkthn(cTrkthn);
		setCRemqty(cRemqty);
		setCTrkthnrem(cTrkthnrem);
		setCLenrat(cLenrat);
		setCUsedirnum(cUsedirnum);
		setCUsedirnam(cUsedirnam);
		setCLendptnum(cLendptnum);
		setCLendptnam(cLendptnam);
		setCLendat(cLendat);
		setCApppsn(cApppsn);
		setCWahpsn(cWahpsn);
		setCLenpsn(cLenpsn);
		setCOpr(cOpr);
		
		// With container-managed persistence ejbCreate returns null and the container builds the
		// String key from the fields just set, which is why all the setters run before this line.
		return null;
    }

	public void ejbPostCreate(	
		String cSernum, 
		String cWahnum, 
		String cWahnam,             
		String cClsnum, 
		String cGoonum, 
		String cGoonam, 
		String cGoodes, 
		String cBasunt, 
		Double cLenpri, 
		Double cLenamt,
		Double cLenqty,
		String cTrkthn,
		Double cRemqty,
		String cTrkthnrem, 
		Double cLenrat,
		String cUsedirnum,
		String cUsedirnam,
		String cLendptnum,
		String cLendptnam,
		Timestamp cLendat,
		String cApppsn,
		String cWahpsn,
		String cLenpsn,
		String cOpr)
		throws CreateException
	{
    }

	public void ejbRemove() throws RemoveException {};
	/**
	 * The container supplies these bodies, and each accessor name fixes a persistent field, so
	 * renaming a setter or getter renames the field the container maps.
	 */
	public abstract void setCSernum( String c);
	public abstract void setCWahnum( String c);
	public abstract void setCWahnam( String c);
	public abstract void setCClsnum( String c);
	public abstract void setCGoonum( String c);
	public abstract void setCGoonam( String c);
	public abstract void setCGoodes( String c);
	public abstract void setCBasunt( String c);
	public abstract void setCLenpri( Double c);
	public abstract void setCLenamt( Double c);
	public abstract void setCLenqty( Double c);
	public abstract void setCTrkthn( String c);
	public abstract void setCRemqty( Double c);
	public abstract void setCTrkthnrem( String c);
	public abstract void setCLenrat( Double c);
	public abstract void setCUsedirnum( String c);
	public abstract void setCUsedirnam( String c);
	public abstract void setCLendptnum( String c);
	public abstract void setCLendptnam( String c);
	public abstract void setCLendat( Timestamp c);
	public abstract void setCApppsn( String c);
	public abstract void setCWahpsn( String c);
	public abstract void setCLenpsn( String c);
	public abstract void setCOpr( String c);

	public abstract String getCSernum();
	public abstract String getCWahnum();
	public abstract String getCWahnam();
	public abstract String getCClsnum();
	public abstract String getCGoonum();
	public abstract String getCGoonam();
	public abstract String getCGoodes();
	public abstract String getCBasunt();
	public abstract Double getCLenpri();
	public abstract Double getCLenamt();
	public abstract Double getCLenqty();
	public abstract String getCTrkthn();
	public abstract Double getCRemqty();
	public abstract String getCTrkthnrem();
	public abstract Double getCLenrat();
	public abstract String getCUsedirnum();
	public abstract String getCUsedirnam();
	public abstract String getCLendptnum();
	public abstract String getCLendptnam();
	public abstract Timestamp getCLendat();
	public abstract String getCApppsn();
	public abstract String getCWahpsn();
	public abstract String getCLenpsn();
	public abstract String getCOpr();

	/**
	 * Empty because the container loads and stores the abstract fields itself; code added here
	 * would run around each load, store, activation or passivation.
	 */
	public void ejbLoad(){};
	public void ejbStore(){};
	public void ejbActivate(){};
	public void ejbPassivate(){};
	public void unsetEntityContext(){entityContext = null;};
	public void setEntityContext(EntityContext c){entityContext = c;}

}
