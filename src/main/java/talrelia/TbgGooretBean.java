/*
 * Abstract EJB 2.x entity bean for 28 persistent fields that exist only as abstract getter/setter
 * pairs for the container to implement. TbgGooretHome.create leads to ejbCreate, which writes each
 * argument to its field, and then to ejbPostCreate with the same arguments. TbgGooret is the
 * interface clients use afterwards. All other EntityBean callbacks are empty, so the container
 * does the loading, storing and removal, and the EntityContext it passes in is the only state the
 * class holds.
 */
package talrelia;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class TbgGooretBean
    implements EntityBean
{
	/**
	 * Container-supplied context, set in setEntityContext and cleared in unsetEntityContext.
	 */
	EntityContext entityContext;
	
	/**
	 * The 28 parameters must match ejbPostCreate and TbgGooretHome.create in type and order, since
	 * the container pairs them by signature. Swapping two adjacent String arguments, such as
	 * cLendptnum and cLendptnam, still compiles but stores each value in the other field.
	 */
	public String ejbCreate(	
	    String cRetsernum,        
 		String cSernum,
		String cLenwahnum,
		String cLenwahnam,
 
		String cRetwahnum,
		String cRetwahnam,
		String cClsnum, 
		String cGoonum, 
		String cGoonam, 
		String cGoodes, 
		String cBasunt,

		Double cRetpri,
		Double cRetamt,
		Double cRetqty,
		String cTrkthn, 

   		Double cLenrat,
		String cUsedirnum,
		String cUsedirnam,
		String cLendptnum,
		String cLendptnam,
		String cRettyp,
		Timestamp cLendat,
		Timestamp cRetdat,

		String cApppsn,
		String cWahpsn,
		String cLenpsn,
        String cRetpsn,
		String cOpr)

		throws CreateException
    {
	    // Each argument goes straight to its setter without checks, so nulls pass through
	    // unchanged. Only cRetpri, cRetamt, cRetqty and cLenrat are Double, and only cLendat and
	    // cRetdat are Timestamp.
	    setCRetsernum(cRetsernum);
		setCSernum(cSernum); 
		setCLenwahnum(cLenwahnum); 
		setCLenwahnam(cLenwahnam);
  
		setCRetwahnum(cRetwahnum);
		setCRetwahnam(cRetwahnam);
		setCClsnum(cClsnum);
		setCGoonum(cGoonum); 
  
		setCGoonam(cGoonam);
		setCGoodes(cGoodes);
		setCBasunt(cBasunt);
  
		setCRetpri(cRetpri);
		setCRetamt(cRetamt);
		setCRetqty(cRetqty);
 
		setCTrkthn(cTrkthn);
	   
 
		setCLenrat(cLenrat);
		
		setCUsedirnum(cUsedirnum);
 
		setCUsedirnam(cUsedirnam);
		setCLendptnum(cLendptnum);
		setCLendptnam(cLendptnam);
		setCRettyp(cRettyp);
		
		setCLendat(cLendat);
		setCRetdat(cRetdat);
		setCApppsn(cApppsn);
		setCWahpsn(cWahpsn);
		setCLenpsn(cLenpsn); 
		setCRetpsn(cRetpsn); 
		setCOpr(cOpr);
 
		
		// Returning null is the container-managed persistence rule: the container derives the
		// String key from the fields set above, so any field that is part of the key has to be set
		// before this return.
		return null;
    }

	/**
	 * Empty, but it has to exist with the same parameters as ejbCreate; the container calls it
	 * once the new entity has its identity.
	 */
	public void ejbPostCreate(	
	    String cRetsernum,        
 		String cSernum,
		String cLenwahnum,
		String cLenwahnam,
 
		String cRetwahnum,
		String cRetwahnam,
		String cClsnum, 
		String cGoonum, 
		String cGoonam, 
		String cGoodes, 
		String cBasunt,

		Double cRetpri,
		Double cRetamt,
		Double cRetqty,
		String cTrkthn, 

   		Double cLenrat,
		String cUsedirnum,
		String cUsedirnam,
		String cLendptnum,
		String cLendptnam,
		String cRettyp,
		Timestamp cLendat,
		Timestamp cRetdat,

		String cApppsn,
		String cWahpsn,
		String cLenpsn,
        String cRetpsn,
		String cOpr)
		throws CreateException
    {
    }

	public void ejbRemove() throws RemoveException {};

	/**
	 * The container implements these accessors, and each setter/getter name pair fixes one
	 * persistent field.
	 */
	public abstract void setCRetsernum( String c);
	public abstract void setCSernum( String c);
	public abstract void setCLenwahnum( String c);
	public abstract void setCLenwahnam( String c);
 
	public abstract void setCRetwahnum( String c);
	public abstract void setCRetwahnam( String c);
	public abstract void setCClsnum( String c);
	public abstract void setCGoonum( String c);
     
	public abstract void setCGoonam(String c);
	public abstract void setCGoodes(String c);
	public abstract void setCBasunt(String c);
     
	public abstract void setCRetpri(Double c);
	public abstract void setCRetamt(Double c);
	public abstract void setCRetqty(Double c);
	public abstract void setCTrkthn(String c);
  
	public abstract void setCLenrat(Double c);
	
	public abstract void setCUsedirnum(String c);
    
	public abstract void setCUsedirnam(String c);
	public abstract void setCLendptnum(String c);
	public abstract void setCLendptnam(String c);
	public abstract void setCRettyp(String c);
	
	
	public abstract void setCLendat(Timestamp c);
	public abstract void setCRetdat(Timestamp c);
 
	public abstract void setCApppsn(String c);
	public abstract void setCWahpsn(String c);
	public abstract void setCLenpsn(String c);
	public abstract void setCRetpsn(String c);
	public abstract void setCOpr(String c);
 
	public abstract String getCRetsernum();
	public abstract String getCSernum();
	public abstract String getCLenwahnum();
	public abstract String getCLenwahnam();
 
	public abstract String getCRetwahnum();
	public abstract String getCRetwahnam();
	public abstract String getCClsnum();
	public abstract String getCGoonum();
     
	public abstract String getCGoonam();
	public abstract String getCGoodes();
	public abstract String getCBasunt();
     
	public abstract Double getCRetpri();
	public abstract Double getCRetamt();
	public abstract Double getCRetqty();
	public abstract String getCTrkthn();
  
	public abstract Double getCLenrat();
	
	public abstract String getCUsedirnum();
    
	public abstract String getCUsedirnam();
	public abstract String getCLendptnum();
	public abstract String getCLendptnam();
	public abstract String getCRettyp();
	
	
	public abstract Timestamp getCLendat();
	public abstract Timestamp getCRetdat();
 
	public abstract String getCApppsn();
	public abstract String getCWahpsn();
	public abstract String getCLenpsn();
	public abstract String getCRetpsn();
	public abstract String getCOpr();
 
	/**
	 * No-ops: the container moves field values to and from storage by itself around these calls.
	 */
	public void ejbLoad(){};
	public void ejbStore(){};
	public void ejbActivate(){};
	public void ejbPassivate(){};
	public void unsetEntityContext(){entityContext = null;};
	public void setEntityContext(EntityContext c){entityContext = c;}

}
