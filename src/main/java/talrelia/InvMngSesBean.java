/*
 * Keeps a warehouse's initial-stock rows (TbgIniinv, keyed by warehouse, goods number and a mark),
 * its live-stock rows (TbgNowinv, keyed by warehouse and goods number) and its stock-check
 * difference rows (TbgChkdif) through entity homes, and renders them as dom4j documents with an
 * "ent" root and one "row" child per record. Write methods convert entered quantities to base
 * units and push signed deltas into live stock through addOrrUpdOneNowInv, which creates a live
 * row or adds the delta to the existing one. Each row carries a trkthn string of
 * "trknum,thnnam,thnqty" triplets joined by ";". getOthUntFromString parses that string, and
 * getqtyFromString, exists and killTheSame look up and merge it. Homes and helper beans are set up
 * in setSessionContext and must be in place before any business method runs. Failures surface as
 * EJBException built by ExceptionHandle.
 */
package talrelia;

import codset.CodSetSesBean;

import enterepknl.CdsSesEJBBean;
import enterepknl.OptSesEJBBean;

import java.sql.Connection;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * No business method assigns a field, so the fields act as shared read-only services after
 * setSessionContext. Calls depend on one another only through the rows they read and write.
 */
public class InvMngSesBean implements SessionBean   {

	/**
	 * Stored by setSessionContext. Nothing else in the class reads it.
	 */
	SessionContext 	sessionContext;
	

	Connection connection = null;
	DataSource entSys=null;
	/**
	 * Entity homes resolved by JNDI name in setSessionContext. Initial-stock keys include a mark
	 * ("F" for the rows kept by the add, update and delete methods, "C" for the rows written
	 * before a stock check). Live-stock keys are warehouse plus goods number only.
	 */
	TbgIniinvHome tbgIniinvHome;
	TbgChkdifHome tbgChkdifHome;
	TbgNowinvHome tbgNowinvHome;
	/**
	 * The helper beans are built with new rather than looked up. codSetSes supplies unit strings,
	 * cdsSesEJB supplies the "0022" self-defined value per base unit, and optSesEJB supplies
	 * option values such as the pricing rule and the number length.
	 */
	CodSetSesBean codSetSes;
	CdsSesEJBBean cdsSesEJB;
	OptSesEJBBean optSesEJB;
	
	/**
	 * The lifecycle callbacks do nothing. All setup happens in setSessionContext, which the
	 * container calls before any business method.
	 */
	public void ejbCreate() throws CreateException {}
	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void setSessionContext(SessionContext sessionContext) {

		this.sessionContext = sessionContext;
		try {
			// Every lookup and helper construction shares one try block, so a single failure
			// aborts all of them and leaves no partly set instance in use.
			Context initial = new InitialContext();
			entSys = (DataSource) initial.lookup("java:/entsys");
			tbgIniinvHome=(TbgIniinvHome) initial.lookup("TbgIniinv");
			tbgChkdifHome=(TbgChkdifHome) initial.lookup("TbgChkdif");
			tbgNowinvHome=(TbgNowinvHome) initial.lookup("TbgNowinv");
			codSetSes=new CodSetSesBean();
			cdsSesEJB=new CdsSesEJBBean();
			optSesEJB = new OptSesEJBBean();
			// Called here once, before any getOptVal call made by the business methods.
			optSesEJB.setService("","","");
		} catch (Exception ex) {
			// Any lookup or setup failure becomes an EJBException with handler code 3, so the
			// container discards the instance instead of running business methods with null homes.
			throw new EJBException(ExceptionHandle.exceptionHandle(3,ex.getMessage()));
		}

	}
	
	/**
	 * 打印仓库初始化
	 */		
	public  Document getPrtIniInv(String c_wahnum){
		// Lists every mark-"F" initial-stock row of the warehouse without paging. Records are
		// first flattened into vct, then turned into XML rows.
		Vector vct=new Vector();
		
	    try {
            Iterator it = tbgIniinvHome.findByWah(c_wahnum,"F").iterator();
            while(it.hasNext()){
                TbgIniinv mm = (TbgIniinv) it.next();
                // Each record pushes exactly 16 values in a fixed order: wahnum at offset 0,
                // goonum 1, goonam 2, goodes 3, basunt 4, basqty 5, invpri 6, invamt 7, invmax 8,
                // invmin 9, wahnam 10, trkthn 11, invmrk 12, clsnum 13, gooloc 14, opr 15. The
                // render loop below depends on this layout.
                vct.add(mm.getCWahnum());
                vct.add(mm.getCGoonum());
				vct.add(mm.getCGoonam());
				vct.add(mm.getCGoodes());
				vct.add(mm.getCBasunt());
				vct.add(mm.getCBasqty());
				vct.add(mm.getCInvpri());
				vct.add(mm.getCInvamt());
				vct.add(mm.getCInvmax());
				vct.add(mm.getCInvmin());
				vct.add(mm.getCWahnam());
				vct.add(mm.getCTrkthn());
				vct.add(mm.getCInvmrk());
				vct.add(mm.getCClsnum());
				vct.add(mm.getCGooloc());
				vct.add(mm.getCOpr());
              }
            
			Document document=DocumentHelper.createDocument();
			Element root=document.addElement("ent");
			// The stride of 16 matches the values pushed per record. Offsets 0, 10 to 13 and 15
			// are collected but not written to the row.
			for(int i=0;i<vct.size();i=i+16){			
				Element row=root.addElement("row");
				row.addElement("goonum").addText(vct.get(i+1).toString().trim());
				row.addElement("goonam").addText(vct.get(i+2).toString().trim());
				row.addElement("goodes").addText(vct.get(i+3).toString().trim());					
				row.addElement("basunt").addText(vct.get(i+4).toString().trim());
				row.addElement("basqty").addText(vct.get(i+5).toString().trim());
				// The basdeclen value is looked up per row from the base unit at offset 4 through
				// the "0022" code set. A record with an unknown unit gets whatever that lookup
				// returns, trimmed.
				String c_slfdef=cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",vct.get(i+4).toString().trim()).trim();
				row.addElement("basdeclen").addText(c_slfdef);
				row.addElement("invpri").addText(vct.get(i+6).toString().trim());
				row.addElement("invamt").addText(vct.get(i+7).toString().trim());
				row.addElement("invmax").addText(vct.get(i+8).toString().trim());
				row.addElement("invmin").addText(vct.get(i+9).toString().trim());
				row.addElement("gooloc").addText(vct.get(i+14).toString().trim());				
			}			
			return document;
        } catch(ObjectNotFoundException onfe){
                throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
        }catch(Exception ex){
                throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
        }

	}
	
	/**
	 * 打印仓库初始化
	 */		
	public  Document getPrtIniInv(String c_wahnum, int pageCount, int pageIndex){
		// Same output as the one-argument version but limited to one page. pageIndex counts from
		// 1, so pageIndex 0 or less emits no rows.
		Vector vct=new Vector();

        try {
            Iterator it = tbgIniinvHome.findByWah(c_wahnum,"F").iterator();
            // Counts every record the finder returns, not only the rows on the requested page.
            int count = 0;
            while(it.hasNext()){
                TbgIniinv mm = (TbgIniinv) it.next();
                vct.add(mm.getCWahnum());
                vct.add(mm.getCGoonum());
                vct.add(mm.getCGoonam());
                vct.add(mm.getCGoodes());
                vct.add(mm.getCBasunt());
                vct.add(mm.getCBasqty());
                vct.add(mm.getCInvpri());
                vct.add(mm.getCInvamt());
                vct.add(mm.getCInvmax());
                vct.add(mm.getCInvmin());
                vct.add(mm.getCWahnam());
                vct.add(mm.getCTrkthn());
                vct.add(mm.getCInvmrk());
                vct.add(mm.getCClsnum());
                vct.add(mm.getCGooloc());
                vct.add(mm.getCOpr());
                count++;
            }
            Document document=DocumentHelper.createDocument();
			Element root=document.addElement("ent");
			int i;
			for(i=0;i<vct.size();i=i+16){			
				// With pageCount 20 and pageIndex 3 this emits records 40 to 59. Records off the
				// page add no row element.
				if((i/16>=pageCount*(pageIndex-1))&&(i/16<pageCount*pageIndex)){
					Element row=root.addElement("row");
					row.addElement("goonum").addText(vct.get(i+1).toString().trim());
					row.addElement("goonam").addText(vct.get(i+2).toString().trim());
					row.addElement("goodes").addText(vct.get(i+3).toString().trim());					
					row.addElement("basunt").addText(vct.get(i+4).toString().trim());
					row.addElement("basqty").addText(vct.get(i+5).toString().trim());
					String c_slfdef=cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",vct.get(i+4).toString().trim()).trim();
					row.addElement("basdeclen").addText(c_slfdef);
					row.addElement("invpri").addText(vct.get(i+6).toString().trim());
					row.addElement("invamt").addText(vct.get(i+7).toString().trim());
					row.addElement("invmax").addText(vct.get(i + 8).toString().trim());
					row.addElement("invmin").addText(vct.get(i + 9).toString().trim());
					row.addElement("gooloc").addText(vct.get(i + 14).toString().trim());
				}
			}
			// Total record count, so the caller can work out the number of pages. With 45 records,
			// pageCount 20 and pageIndex 3, only records 40 to 44 become rows and count reads 45.
			root.addElement("count").addText(String.valueOf(count));	
            return document;
        } catch(ObjectNotFoundException onfe){
                throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
        }catch(Exception ex){
                throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
        }

	}
	
	/**
	 * 得到一条仓库初始化信息
	 */		
	public Document getOneIniInv(String c_wahnum,String c_goonum){

	try {
            // Only the mark-"F" row is read. A missing row raises ObjectNotFoundException, which
            // becomes handler code 2.
            TbgIniinvPK pk=new TbgIniinvPK(c_wahnum,c_goonum,"F");
            TbgIniinv mc=tbgIniinvHome.findByPrimaryKey(pk);
                Document document = DocumentHelper.createDocument();
				Element root = document.addElement("ent");
				Element row = root.addElement("row");
				row.addElement("goonam").addText(mc.getCGoonam().toString().trim());
				row.addElement("goodes").addText(mc.getCGoodes().toString().trim());
				row.addElement("basunt").addText(mc.getCBasunt().toString().trim());
				row.addElement("basqty").addText(mc.getCBasqty().toString().trim());
				String c_slfdef = cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", mc.getCBasunt().toString().trim()).trim();
				row.addElement("basdeclen").addText(c_slfdef.trim());
				row.addElement("invpri").addText(mc.getCInvpri().toString().trim());
				row.addElement("invamt").addText(mc.getCInvamt().toString().trim());
				row.addElement("invmax").addText(mc.getCInvmax().toString().trim());
				row.addElement("invmin").addText(mc.getCInvmin().toString().trim());
				row.addElement("wahnam").addText(mc.getCWahnam().toString().trim());
				// The raw trkthn string is written as trkthnstr, and the same string is also
				// expanded below into nested trkthn rows.
				row.addElement("trkthnstr").addText(mc.getCTrkthn().trim());						
				Vector vct=getOthUntFromString(mc.getCTrkthn().toString().trim());
				Element trkthn = row.addElement("trkthn");
				// Parsed values come in triplets, so each step of 3 yields one nested row of
				// trknum, thnnam and thnqty.
				for(int i=0;i<vct.size();i=i+3){
					Element trkthnstr=trkthn.addElement("row");
					trkthnstr.addElement("trknum").addText(vct.get(i).toString().trim());
					trkthnstr.addElement("thnnam").addText(vct.get(i+1).toString().trim());
					trkthnstr.addElement("thnqty").addText(vct.get(i+2).toString().trim());
				}
				row.addElement("clsnum").addText(mc.getCClsnum().toString().trim());
				row.addElement("gooloc").addText(mc.getCGooloc().toString().trim());
				return document;
            }catch(ObjectNotFoundException onfe){
                throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
    	   }catch(Exception ex){
    		    	throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
    	   }
	}

	/**
	 * 删除若干条仓库初始化信息
	 */	
	public void delSomIniInv(String c_wahnum,String[] c_goonum){
    
	// For each goods number, reverses its initial quantities out of live stock and then deletes
	// the mark-"F" row. A failure on any goods number stops the loop and throws.
	try {
    	String str_goonum = "";
     	String c_trkthn = "";
        for(int i=0;i<c_goonum.length;i++){
        			str_goonum=c_goonum[i];
        	
                    TbgIniinvPK pk=new TbgIniinvPK(c_wahnum,str_goonum,"F");
                    TbgIniinv mc=tbgIniinvHome.findByPrimaryKey(pk);
                    // The stored trkthn quantities are negated so the live-stock update subtracts
                    // them. "T1,boxA,3;T2,boxB,4" becomes "T1,boxA,-3.0;T2,boxB,-4.0".
                    c_trkthn = mc.getCTrkthn();
                    Vector vct = getOthUntFromString(c_trkthn.trim());
                    c_trkthn = "";
                    for (int j = 0; j < vct.size(); j = j + 3) {
                    	c_trkthn = c_trkthn + vct.get(j).toString().trim();
                    	c_trkthn = c_trkthn + ",";
                        c_trkthn = c_trkthn + vct.get(j + 1).toString().trim();
                        c_trkthn = c_trkthn + ",";
                        c_trkthn = c_trkthn
                                + (-1 * new Double(vct.get(j + 2).toString().trim()).doubleValue());
                        if ((j + 3) < vct.size()) {
                        	c_trkthn = c_trkthn + ";";
                    	}
                    }
                    
                    // The quantity and amount are passed as negatives, so addOrrUpdOneNowInv
                    // subtracts them from an existing live row. Max, min and price go through
                    // unchanged.
                    addOrrUpdOneNowInv(
                                    mc.getCWahnum().trim(), 
                                    mc.getCGoonum().trim(),
                                    mc.getCGoonam().trim(), 
                                    mc.getCGoodes().trim(), 
                                    mc.getCBasunt().trim(), 
                                    new Double(-1*mc.getCBasqty().doubleValue()),
									mc.getCInvpri(), 
                                    new Double(-1*mc.getCInvamt().doubleValue()), 
									mc.getCInvmax(), 
									mc.getCInvmin(),
									mc.getCWahnam(), 
									c_trkthn, 
									mc.getCClsnum(),
									mc.getCGooloc(), 
									mc.getCOpr());
					// Removed only after the live-stock reversal returns, so a failed reversal
					// leaves the initial row in place.
					mc.remove();
				}
                } catch(ObjectNotFoundException onfe){
				throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
				}catch(Exception ex){
				throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
		}
	}

	/**
	 * 输入一条仓库初始化信息，并添加服务端相应实时库存
	 */	
	public void addOneIniAndNowInv(String c_wahnum,String c_goonum,
				String c_goonam,String c_goodes,
				String c_basunt,Double qty,String c_untrat,Double c_invpri,
				Double c_invamt,Double c_invmax,Double c_invmin,
				String c_wahnam,String c_trkthn,String invmrk,
				String c_clsnum,String c_gooloc,String c_opr){	
    		
    		// Duplicate trknum/thnnam pairs in the entered string are summed first, so the merges
    		// below see each pair only once.
    		c_trkthn = killTheSame(c_trkthn);
    		
    		// Converts the entered quantity to base units. With untrat "12" and qty 5 this gives
    		// 60. This copy is kept as the delta sent to live stock.
    		double c_basqty_source = new Double(c_untrat).doubleValue() * qty.doubleValue();
    		// The original entered amount is kept because c_invamt may be increased by the stored
    		// amount further down.
    		Double c_invamt_source = c_invamt;
    		double c_basqty = new Double(c_untrat).doubleValue() * qty.doubleValue();
    		// The entered price is per entered unit, so it is divided by the unit ratio to get a
    		// base-unit price. A price of 36 with untrat 12 gives 3.0.
    		c_invpri = c_invpri.doubleValue() / new Double(c_untrat).doubleValue(); 
    		  								 
    		// Each trkthn quantity is scaled to base units the same way. "T1,boxA,2" with untrat
    		// 12 becomes "T1,boxA,24.0".
    		Vector vct = getOthUntFromString(c_trkthn.trim()); 
    		c_trkthn="";
            for(int j=0;j<vct.size();j=j+3){
      			c_trkthn=c_trkthn+vct.get(j).toString().trim();
      			c_trkthn=c_trkthn+",";
      			c_trkthn=c_trkthn+vct.get(j+1).toString().trim();
      			c_trkthn=c_trkthn+",";
      			c_trkthn=c_trkthn+new Double(vct.get(j+2).toString().trim()).doubleValue()*new Double(c_untrat).doubleValue();
      			if((j+3)<vct.size()){
              		c_trkthn=c_trkthn+";";
                           }
            } 
    	
    		// Snapshot of the scaled entry before it may be merged with the stored string. Live
    		// stock receives this delta, not the merged total.
    		String c_trkthn_source = c_trkthn;
    				
    		try{
    			// 已有记录时不能先create（容器会把整个事务标记为回滚），先查找，已有则转入下面的累加
    			try{
    				tbgIniinvHome.findByPrimaryKey(new TbgIniinvPK(c_wahnum,c_goonum,invmrk));
    				throw new DuplicateKeyException();
    			}catch(ObjectNotFoundException absent){}
    			tbgIniinvHome.create(
    				c_wahnum, c_goonum, c_goonam, 
    				c_goodes, c_basunt, c_basqty,
                	c_invpri, c_invamt, c_invmax, 
                	c_invmin, c_wahnam, c_trkthn, 
                	invmrk, c_clsnum, c_gooloc, c_opr);
    		}catch(Exception e){
    			try{
                    // 已存在时累加到原有的初始化记录
                    TbgIniinvPK pk=new TbgIniinvPK(c_wahnum,c_goonum,"F");
                    TbgIniinv mc=tbgIniinvHome.findByPrimaryKey(pk);
                    // Stored quantity plus the new entry. A stored 40 plus an entered 60 gives
                    // 100. The amount is summed the same way on the next line.
                    c_basqty=c_basqty+mc.getCBasqty().doubleValue();
                    c_invamt=c_invamt+mc.getCInvamt().doubleValue();
                    // With an empty entered trkthn, the stored string is left as it is and only
                    // quantity, price and amount change.
                    if(!c_trkthn.equals("")){
                        Vector vct1=getOthUntFromString(c_trkthn);
                        c_trkthn="";
                        for(int j=0;j<vct1.size();j=j+3){
                            c_trkthn=c_trkthn+vct1.get(j).toString().trim();
                            c_trkthn=c_trkthn+",";
                            c_trkthn=c_trkthn+vct1.get(j+1).toString().trim();
                            c_trkthn=c_trkthn+",";
                            // Each entered pair gets the stored quantity of the same pair added,
                            // or 0 if the pair is new. Stored "T1,boxA,10" plus entered
                            // "T1,boxA,24.0;T2,boxB,6.0" gives "T1,boxA,34.0;T2,boxB,6.0".
                            c_trkthn=c_trkthn+(new Double(vct1.get(j+2).toString().trim()).doubleValue()+getqtyFromString(mc.getCTrkthn().trim(),vct1.get(j).toString().trim(),vct1.get(j+1).toString().trim()));
                            if((j+3)<vct1.size()){
                                c_trkthn=c_trkthn+";";
                            }
                        }
                        Vector vct2=getOthUntFromString(mc.getCTrkthn().trim());
                        for(int j=0;j<vct2.size();j=j+3){
                            // Only stored pairs absent from the merged string are appended; a pair
                            // cancelled to 0 is present and stays listed once.
                            if(exists(c_trkthn,vct2.get(j).toString().trim(),vct2.get(j+1).toString().trim())==0){
                                c_trkthn=c_trkthn+";";
                                c_trkthn=c_trkthn+vct2.get(j).toString().trim();
                                c_trkthn=c_trkthn+",";
                                c_trkthn=c_trkthn+vct2.get(j+1).toString().trim();
                                c_trkthn=c_trkthn+",";
                                c_trkthn=c_trkthn+vct2.get(j+2).toString().trim();
                            }
                        }
                        mc.setCBasqty(new Double(c_basqty));
                        // The price is replaced by the newly entered base-unit price, not derived
                        // from the summed amount and quantity.
                        mc.setCInvpri(new Double(c_invpri));
                        mc.setCInvamt(new Double(c_invamt));
                        mc.setCTrkthn(c_trkthn);
                    }else{
                        mc.setCBasqty(new Double(c_basqty));
                        mc.setCInvpri(new Double(c_invpri));
                        mc.setCInvamt(new Double(c_invamt));
                    }                
                }catch(Exception ex){
                    // Failures in the adding path get handler code 1, unlike the code 2 and 3 used
                    // by most other methods.
                    throw new EJBException(ExceptionHandle.exceptionHandle(1,ex.getMessage()));
                }
    		}

           // Live stock always gets this call's own base quantity, amount and trkthn, whether the
           // initial row was created or added to, so live stock grows by exactly the entered
           // amount.
           addOrrUpdOneNowInv(
				c_wahnum, c_goonum, c_goonam, 
				c_goodes, c_basunt, 
				new Double(c_basqty_source), 
				new Double(c_invpri), 
                c_invamt_source, 
				c_invmax, c_invmin, 
				c_wahnam, c_trkthn_source, c_clsnum, 
				c_gooloc, c_opr);			
		}
	
	/**
	 * 修改一条仓库初始化信息，并更新服务端相应实时库存
	 */	
	public void updOneIniAndNowInv(String c_wahnum,String c_goonum,
				String c_goonam,String c_goodes,
				String c_basunt,Double qty,String c_untrat,Double c_invpri,
				Double c_invamt,Double c_invmax,Double c_invmin,
				String c_wahnam,String c_trkthn,String invmrk,
				String c_clsnum,String c_gooloc,String c_opr){	

    // Overwrites a mark-"F" initial row with new values and moves the matching live row by the
    // difference between the new and old initial values. Both rows must exist, or
    // ObjectNotFoundException gives handler code 2.
    try {
	    TbgIniinvPK pk=new TbgIniinvPK(c_wahnum,c_goonum,"F");
	    TbgIniinv mc=tbgIniinvHome.findByPrimaryKey(pk);
	    // The old quantity, amount and trkthn are read before the setters below overwrite them.
	    // They are needed to work out the change applied to live stock.
	    double c_hbasqty = mc.getCBasqty().doubleValue();
	    double c_hinvamt = mc.getCInvamt().doubleValue();
	    String c_htrkthn = mc.getCTrkthn();
	    double c_basqty = new Double(c_untrat).doubleValue() * qty.doubleValue();
	    c_invpri = c_invpri.doubleValue() / new Double(c_untrat).doubleValue();
	     											 
	    // Builds the new initial trkthn in base units. Unlike addOneIniAndNowInv, duplicate pairs
	    // are not merged first.
	    Vector vct = getOthUntFromString(c_trkthn.trim()); 
        String new_trkthn = ""; 
        for(int j=0;j<vct.size();j=j+3){
      	    new_trkthn=new_trkthn+vct.get(j).toString().trim();
      		new_trkthn=new_trkthn+",";
      		new_trkthn=new_trkthn+vct.get(j+1).toString().trim();
      		new_trkthn=new_trkthn+",";
      		new_trkthn=new_trkthn+new Double(vct.get(j+2).toString().trim()).doubleValue()*new Double(c_untrat).doubleValue();
      		if((j+3)<vct.size()){
               		new_trkthn=new_trkthn+";";
            }
        } 
        
        mc.setCGoonam(c_goonam);
        mc.setCGoodes(c_goodes);
        mc.setCBasunt(c_basunt);
        mc.setCBasqty(new Double(c_basqty));
    			// c_invpri already holds the base-unit price computed above.
    			mc.setCInvpri(c_invpri);
        mc.setCInvamt(c_invamt);
        mc.setCInvmax(c_invmax);
        mc.setCInvmin(c_invmin);
        mc.setCWahnam(c_wahnam);
        mc.setCTrkthn(new_trkthn);
        mc.setCClsnum(c_clsnum);
        mc.setCGooloc(c_gooloc);
        mc.setCOpr(c_opr);
		//更新到服务端实时库存库
		TbgNowinvPK pkNow=new TbgNowinvPK(c_wahnum,c_goonum);
		TbgNowinv mcNow=tbgNowinvHome.findByPrimaryKey(pkNow);
		// 实时库存只加上期初的变化量（新值减原值），其后的出入库保留
		c_basqty = mcNow.getCBasqty().doubleValue() + c_basqty - c_hbasqty;
		c_invamt = new Double(mcNow.getCInvamt().doubleValue() + c_invamt.doubleValue() - c_hinvamt);
		String now_trkthn = "";
		Vector vctNow = getOthUntFromString(mcNow.getCTrkthn().trim());
		// Each live pair is moved by its new initial quantity minus its old initial quantity. A
		// pair absent from either string counts as 0 there. Live "T1,boxA,50" with old
		// "T1,boxA,20" and new "T1,boxA,30" gives "T1,boxA,60.0".
		for(int j=0;j<vctNow.size();j=j+3){
			String k1 = vctNow.get(j).toString().trim(), k2 = vctNow.get(j+1).toString().trim();
			now_trkthn = now_trkthn + (now_trkthn.equals("") ? "" : ";") + k1 + "," + k2 + ","
				+ (new Double(vctNow.get(j+2).toString().trim()).doubleValue() + getqtyFromString(new_trkthn,k1,k2) - getqtyFromString(c_htrkthn,k1,k2));
		}
		// New initial pairs that the live string does not list yet are appended with the same
		// new-minus-old change.
		for(int j=0;j<vct.size();j=j+3){
			String k1 = vct.get(j).toString().trim(), k2 = vct.get(j+1).toString().trim();
			if(exists(mcNow.getCTrkthn(),k1,k2)==0){
				now_trkthn = now_trkthn + (now_trkthn.equals("") ? "" : ";") + k1 + "," + k2 + ","
					+ (getqtyFromString(new_trkthn,k1,k2) - getqtyFromString(c_htrkthn,k1,k2));
			}
		}
		new_trkthn = now_trkthn;
		// Under option value "A" the live price becomes amount divided by quantity, with 0 used
		// when quantity is 0 so there is no division by zero. Under any other value the entered
		// base-unit price stays.
		String str_method = optSesEJB.getOptVal("","RECISSINVSYSDEFPRISTL");
		if (str_method.equals("A")) {
			if(c_basqty == 0){
				c_invpri = new Double(0);
			}else{
				c_invpri = c_invamt.doubleValue() / c_basqty;
			}
		} else if (str_method.equals("N")) {
			
		} else if (str_method.equals("I")) {
			
		} else if (str_method.equals("F")) {
			
		} else if (str_method.equals("L")) {
			
		}
		// The live row is written only after every value is computed, and its trkthn is the
		// rebuilt live string held in new_trkthn.
		mcNow.setCBasqty(new Double(c_basqty));
		mcNow.setCInvamt(c_invamt);
		mcNow.setCTrkthn(new_trkthn);
		mcNow.setCInvpri(c_invpri);
    } catch(ObjectNotFoundException onfe){
        throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
    }catch(Exception ex){
        throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
    }
	}
	
	/**
	 * 服务端录入一条实时库存信息
	 */	
	public void addOrrUpdOneNowInv(String c_wahnum, String c_goonum, String c_goonam, String c_goodes,
			String c_basunt, Double c_basqty, Double c_invpri, Double c_invamt, Double c_invmax, Double c_invmin,
			String c_wahnam, String c_trkthn, String c_clsnum, String c_gooloc, String c_opr) {

	    // Creates a live row from the given values, or adds them to the existing row as a delta.
	    // Callers pass positive values to add stock and negative values to take it away.
	    try {
	    	// 已有记录时不能先create（容器会把整个事务标记为回滚），先查找，已有则转入下面的累加
	    	try {
	    		tbgNowinvHome.findByPrimaryKey(new TbgNowinvPK(c_wahnum,c_goonum));
	    		throw new DuplicateKeyException();
	    	} catch(ObjectNotFoundException absent) {}
            // A new row takes the values as given, so a negative delta with no existing row starts
            // the row negative.
            tbgNowinvHome.create(c_wahnum, c_goonum, c_goonam, c_goodes,
                    c_basunt, c_basqty, c_invpri, c_invamt, c_invmax,
                    c_invmin, c_wahnam, c_trkthn, c_clsnum, c_gooloc,
                    c_opr);
		
		} catch(Exception e){
			try{
			    TbgNowinvPK pk=new TbgNowinvPK(c_wahnum,c_goonum);
			    TbgNowinv mc=tbgNowinvHome.findByPrimaryKey(pk);
			    // The quantity and amount deltas are added to the stored values. Stored 100 plus
			    // delta -40 gives 60.
			    Double new_basqty = new Double(mc.getCBasqty().doubleValue()+c_basqty.doubleValue());
			    Double new_invamt = new Double(mc.getCInvamt().doubleValue()+c_invamt.doubleValue());
			    String new_trkthn = "";
			    Vector vct2 = getOthUntFromString(mc.getCTrkthn().trim());
				for(int j=0;j<vct2.size();j=j+3){
			    	// A stored pair that the delta mentions, even with quantity 0, is left to the
			    	// loop below, so it stays listed once.
			    	if(exists(c_trkthn, vct2.get(j).toString().trim(), vct2.get(j + 1).toString().trim()) == 0){
			    		if(!new_trkthn.equals("")){
			    			new_trkthn = new_trkthn + ";";
			    		}
			    		new_trkthn = new_trkthn + vct2.get(j).toString().trim();
			    		new_trkthn = new_trkthn + ",";
			    		new_trkthn = new_trkthn + vct2.get(j + 1).toString().trim();
			    		new_trkthn = new_trkthn + ",";
			    		new_trkthn = new_trkthn + vct2.get(j + 2).toString().trim();
			    	}
				}
			    //添加运单信息
			    Vector vct1=getOthUntFromString(c_trkthn.trim());
				for(int j=0;j<vct1.size();j=j+3){
				    if(!new_trkthn.equals("")){
						    new_trkthn=new_trkthn+";";
					}
					new_trkthn=new_trkthn+vct1.get(j).toString().trim();
					new_trkthn=new_trkthn+",";
					new_trkthn=new_trkthn+vct1.get(j+1).toString().trim();
					new_trkthn=new_trkthn+",";
					new_trkthn=new_trkthn+(getqtyFromString(mc.getCTrkthn().toString().trim(),vct1.get(j).toString().trim(),vct1.get(j+1).toString().trim())+new Double(vct1.get(j+2).toString().trim()).doubleValue());
				}
				
				// With option "A" the price is recomputed from the new totals. An amount of 300
				// over a quantity of 100 gives 3.0, and a quantity of 0 gives price 0. With other
				// values the caller's price is stored.
				String str_method = optSesEJB.getOptVal("","RECISSINVSYSDEFPRISTL");
			    if (str_method.equals("A")) {
				    if(new_basqty.doubleValue() == 0){
				    	c_invpri = new Double(0);
			    	} else {
			    		c_invpri = new Double(new_invamt.doubleValue() / new_basqty.doubleValue());
			    	}
			    } else if (str_method.equals("N")) {
			    	
			    } else if (str_method.equals("I")) {
			    	
			    } else if (str_method.equals("F")) {
			    	
			    } else if (str_method.equals("L")) {
			    	
			    }
			
			    //更改基本数量，金额，最后明细
			    mc.setCBasqty(new_basqty);
			    // Only quantity, amount, trkthn and price change on an existing row. Max, min,
			    // location and the other passed fields apply only when a row is created.
			    mc.setCInvamt(new_invamt);
			     
			    mc.setCTrkthn(new_trkthn);
			    mc.setCInvpri(c_invpri);
		    }catch(ObjectNotFoundException onfe){
			throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
			}catch(Exception ex){
			throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
		    }
	    }
	}
	
	/**
	 * 打印当前实时库存--明细
	 */	
	public Document getPrtNowInvForSel(String wahnum,String c_clsnum) {

		// Renders the live rows of one warehouse and class, with nested trkthn pairs and unit
		// conversions. The System.out lines only trace progress.
		try {
			System.out.println("in getPrtNowInvForSel");
			System.out.println("wahnum="+wahnum);
			System.out.println("c_clsnum="+c_clsnum);
	        Vector vct_begin =new Vector();
	        System.out.println("111");
	        // Live rows carry no mark, so each record flattens to 15 values: wahnum 0, goonum 1,
	        // goonam 2, goodes 3, basunt 4, basqty 5, invpri 6, invamt 7, invmax 8, invmin 9,
	        // wahnam 10, trkthn 11, clsnum 12, gooloc 13, opr 14.
	        Iterator it = tbgNowinvHome.findByWahAndCls(wahnum,c_clsnum).iterator();
	        System.out.println("222");
	        while(it.hasNext()){
	                TbgNowinv mm = (TbgNowinv) it.next();
	                vct_begin.add(mm.getCWahnum());
	                vct_begin.add(mm.getCGoonum());
	                vct_begin.add(mm.getCGoonam());
	                vct_begin.add(mm.getCGoodes());
	                vct_begin.add(mm.getCBasunt());
	                vct_begin.add(mm.getCBasqty());
	                vct_begin.add(mm.getCInvpri());
	                vct_begin.add(mm.getCInvamt());
	                vct_begin.add(mm.getCInvmax());
	                vct_begin.add(mm.getCInvmin());
	                vct_begin.add(mm.getCWahnam());
	                vct_begin.add(mm.getCTrkthn());
	                vct_begin.add(mm.getCClsnum());
	                vct_begin.add(mm.getCGooloc());
	                vct_begin.add(mm.getCOpr());
	        }
        	System.out.println("333");
	        Document document = DocumentHelper.createDocument();
	        Element root = document.addElement("ent");
	        System.out.println("vct_begin.size()="+vct_begin.size());
	        // The stride is 15 to match the live-record layout, one more than needed by the
	        // highest offset read (13).
	        for (int i = 0; i < vct_begin.size(); i = i + 15) {
	        	System.out.println("i="+i);
	        	Element row = root.addElement("row");
	        	row.addElement("goonum").addText(vct_begin.get(i + 1).toString().trim());
	        	row.addElement("goonam").addText(vct_begin.get(i + 2).toString().trim());
	        	row.addElement("goodes").addText(vct_begin.get(i + 3).toString().trim());
	        	row.addElement("basunt").addText(vct_begin.get(i + 4).toString().trim());
	        	row.addElement("basqty").addText(vct_begin.get(i + 5).toString().trim());
	        	String c_slfdef = cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", vct_begin.get(i + 4).toString().trim());
	        	row.addElement("basdeclen").addText(c_slfdef);
	        	// The pricing option is read again for every row.
	        	String str_method = optSesEJB.getOptVal("","RECISSINVSYSDEFPRISTL").trim();
	        	System.out.println("method="+str_method);
	        	// Under "A" the shown price is amount over quantity, "0.00" for zero quantity.
	        	// Under "N" or "I" it is the stored price. Under "F", "L" or any other value the
	        	// row gets no invpri element.
	        	if (str_method.equals("A")) {
	        		if(new Double(vct_begin.get(i+5).toString().trim()).doubleValue()==0){
	        			row.addElement("invpri").addText("0.00");
	        		}else{
	        			row.addElement("invpri").addText(
							String.valueOf(new Double(vct_begin.get(i + 7).toString().trim())
							.doubleValue()
							/ new Double(vct_begin.get(i + 5).toString().trim())
							.doubleValue()));
	        		}
	        	} else if (str_method.equals("N")) {
	        		row.addElement("invpri").addText(vct_begin.get(i + 6).toString().trim());
	        	} else if (str_method.equals("I")) {
	        		row.addElement("invpri").addText(vct_begin.get(i + 6).toString().trim());
	        	} else if (str_method.equals("F")) {
					
	        	} else if (str_method.equals("L")) {
					
	        	}
				System.out.println("end if");
	        	row.addElement("invamt").addText(vct_begin.get(i + 7).toString().trim());
	        	row.addElement("invmax").addText(vct_begin.get(i + 8).toString().trim());
	        	row.addElement("invmin").addText(vct_begin.get(i + 9).toString().trim());
	        	row.addElement("wahnam").addText(vct_begin.get(i + 10).toString().trim());
	        	row.addElement("trkthnstr").addText(vct_begin.get(i + 11).toString().trim());
	        	row.addElement("clsnum").addText(vct_begin.get(i + 12).toString().trim());
	        	Vector vct1 = getOthUntFromString(vct_begin.get(i + 11).toString().trim());
	        	Element trkthn = row.addElement("trkthn");
				System.out.println("vct1.size()="+vct1.size());
	        	for (int j = 0; j < vct1.size(); j = j + 3) {
	        		Element trkthnstr = trkthn.addElement("row");
	        		trkthnstr.addElement("trknum").addText(vct1.get(j).toString().trim());
	        		trkthnstr.addElement("thnnam").addText(vct1.get(j + 1).toString().trim());
	        		trkthnstr.addElement("thnqty").addText(vct1.get(j + 2).toString().trim());
	        	}
				System.out.println(" end for");
	        	row.addElement("gooloc").addText(vct_begin.get(i + 13).toString().trim());
				System.out.println("vct_begin.get(i + 1).toString().trim()="+vct_begin.get(i + 1).toString().trim());
	        	// The unit string for the goods is parsed in triplets of nam, namrat and rat into
	        	// a nested unt element, using the same parser as trkthn.
	        	String untstr = codSetSes.getGooCodUntStr(vct_begin.get(i + 1).toString().trim());
				System.out.println("untstr="+untstr);
	        	row.addElement("untstr").addText(untstr);
	        	vct1 = getOthUntFromString(untstr.trim());
	        	Element unt = row.addElement("unt");
				System.out.println("vct1.size()=="+vct1.size());
	        	for (int j = 0; j < vct1.size(); j = j + 3) {
	        		Element untSub = unt.addElement("row");
	        		untSub.addElement("nam").addText(vct1.get(j).toString().trim());
	        		untSub.addElement("namrat").addText(vct1.get(j + 1).toString().trim());
	        		untSub.addElement("rat").addText(vct1.get(j + 2).toString().trim());
	        	}
	        }
			System.out.println("document.asXML()");
	        return document;
	    } catch(ObjectNotFoundException onfe){
	    	throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
	    }catch(Exception ex){
	    	throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
	    }

	}
	
	/**
	 * 得到一条服务端实时库存信息
	 */	
	public Document getOneNowInv(String wahnum,String goonum){
		
		// Reads one live row and renders it like getPrtNowInvForSel, with goonum but without
		// clsnum.
		try {
	        TbgNowinvPK pk = new TbgNowinvPK(wahnum, goonum);
	        TbgNowinv mc = tbgNowinvHome.findByPrimaryKey(pk);
	        Document document = DocumentHelper.createDocument();
	        Element root = document.addElement("ent");
	        Element row = root.addElement("row");
	        row.addElement("goonum").addText(mc.getCGoonum().toString().trim());
	        row.addElement("goonam").addText(mc.getCGoonam().trim());
	        row.addElement("goodes").addText(mc.getCGoodes().trim());
	        row.addElement("basunt").addText(mc.getCBasunt().trim());
	        // String.valueOf prints the Double as it is, without trimming or formatting.
	        row.addElement("basqty").addText(String.valueOf(mc.getCBasqty()));
	        String c_slfdef = cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", mc.getCBasunt().trim()).trim();
	        row.addElement("basdeclen").addText(c_slfdef);
	        String str_method = optSesEJB.getOptVal("","RECISSINVSYSDEFPRISTL");
	        if (str_method.equals("A")) {
	        	if(new Double(mc.getCBasqty().toString().trim()).doubleValue() == 0){
	        		row.addElement("invpri").addText("0.00");
	        	}else{
	        		row.addElement("invpri").addText(String.valueOf(new Double(mc.getCInvamt().toString().trim()).doubleValue() / new Double(mc.getCBasqty().toString().trim()).doubleValue()));
	        	}
	        } else if (str_method.equals("N")) {
	        	row.addElement("invpri").addText(mc.getCInvpri().toString().trim());
	        } else if (str_method.equals("I")) {
	        	row.addElement("invpri").addText(mc.getCInvpri().toString().trim());
	        } else if (str_method.equals("F")) {
				
	        } else if (str_method.equals("L")) {
				
	        }
	        row.addElement("invamt").addText(mc.getCInvamt().toString().trim());
	        row.addElement("invmax").addText(mc.getCInvmax().toString().trim());
	        row.addElement("invmin").addText(mc.getCInvmin().toString().trim());
	        row.addElement("wahnam").addText(mc.getCWahnam().trim());
	        row.addElement("trkthnstr").addText(mc.getCTrkthn().toString().trim());
	        Vector vct1 = getOthUntFromString(mc.getCTrkthn().toString().trim());
	        Element trkthn = row.addElement("trkthn");
	        for (int j = 0; j < vct1.size(); j = j + 3) {
	        	Element trkthnstr = trkthn.addElement("row");
	        	trkthnstr.addElement("trknum").addText(vct1.get(j).toString().trim());
	        	trkthnstr.addElement("thnnam").addText(vct1.get(j + 1).toString().trim());
	        	trkthnstr.addElement("thnqty").addText(vct1.get(j + 2).toString().trim());
	        }
	        row.addElement("gooloc").addText(mc.getCGooloc().toString().trim());
	        String untstr = codSetSes.getGooCodUntStr(mc.getCGoonum().toString().trim());
	        row.addElement("untstr").addText(untstr);
	        vct1 = getOthUntFromString(untstr.trim());
	        Element unt = row.addElement("unt");
	        for (int j = 0; j < vct1.size(); j = j + 3) {
	        	Element untSub = unt.addElement("row");
	        	untSub.addElement("nam").addText(vct1.get(j).toString().trim());
	        	untSub.addElement("namrat").addText(vct1.get(j + 1).toString().trim());
	        	untSub.addElement("rat").addText(vct1.get(j + 2).toString().trim());
	        }
	        return document;
		 } catch(Exception ex){
			 // Any failure, including a missing row, returns a document with no root element
			 // instead of throwing, so callers must handle a document without "ent".
			 return DocumentHelper.createDocument();
		 }
	}
	
	/**
	 * 用于物料类别调价打印当前库存
	 */	
	public Document getPrtNowInvForPriAdj(String wahnum,String clsnum) {
		
		 try {
		        // The option decides the layout. "I" gives rows for one warehouse and class. "P"
		        // gives rows for a class across all warehouses. Any other value returns an empty
		        // document without a root.
		        String c_ras = optSesEJB.getOptVal("", "RECISSINVSYSINVMNGSTL");
		        Document document = DocumentHelper.createDocument();
		        if (c_ras.equals("I")) {// 按仓库物料调价
		            // The empty document created above is replaced by the one getPrtNowInvForSel
		            // builds.
		            document = getPrtNowInvForSel(wahnum, clsnum);
		        }
		        if (c_ras.equals("P")) {// 按物料调价
					try {
						Vector vct_begin =new Vector();
						// wahnum is not used on this path. Every live row of the class is listed,
						// whatever its warehouse.
						Iterator it = tbgNowinvHome.findByCls(clsnum).iterator();
		                while(it.hasNext()){
		                        TbgNowinv mm = (TbgNowinv) it.next();
		                        vct_begin.add(mm.getCWahnum());
		                        vct_begin.add(mm.getCGoonum());
		                        vct_begin.add(mm.getCGoonam());
		                        vct_begin.add(mm.getCGoodes());
		                        vct_begin.add(mm.getCBasunt());
		                        vct_begin.add(mm.getCBasqty());
		                        vct_begin.add(mm.getCInvpri());
		                        vct_begin.add(mm.getCInvamt());
		                        vct_begin.add(mm.getCInvmax());
		                        vct_begin.add(mm.getCInvmin());
		                        vct_begin.add(mm.getCWahnam());
		                        vct_begin.add(mm.getCTrkthn());
		                        vct_begin.add(mm.getCClsnum());
		                        vct_begin.add(mm.getCGooloc());
		                        vct_begin.add(mm.getCOpr());
		                }
		                Element root = document.addElement("ent");
			            for (int i = 0; i < vct_begin.size(); i = i + 15) {
			            		Element row = root.addElement("row");
			            		// Rows can come from several warehouses, so each row carries its
			            		// wahnum, which the single-warehouse layout leaves out.
			            		row.addElement("wahnum").addText(vct_begin.get(i).toString().trim());
			            		row.addElement("goonum").addText(vct_begin.get(i + 1).toString().trim());
			            		row.addElement("goonam").addText(vct_begin.get(i + 2).toString().trim());
			            		row.addElement("goodes").addText(vct_begin.get(i + 3).toString().trim());
			            		row.addElement("basunt").addText(vct_begin.get(i + 4).toString().trim());
			            		row.addElement("basqty").addText(vct_begin.get(i + 5).toString().trim());
			            		String c_slfdef = cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", vct_begin.get(i + 4).toString().trim());
			            		row.addElement("basdeclen").addText(c_slfdef);
			            		String str_method = optSesEJB.getOptVal("","RECISSINVSYSDEFPRISTL");
			            		if (str_method.equals("A")) {
			            			if(new Double(vct_begin.get(i+5).toString().trim()).doubleValue() == 0){
			            				row.addElement("invpri").addText("0.00");
			            			}else{
			            				row.addElement("invpri").addText(String.valueOf(new Double(vct_begin.get(i + 7).toString().trim())
			            						.doubleValue()/ new Double(vct_begin.get(i + 5).toString().trim()).doubleValue()));
			            			}				
			            		} else if (str_method.equals("N")) {
			            			row.addElement("invpri").addText(vct_begin.get(i + 6).toString().trim());
			            		} else if (str_method.equals("I")) {
			            			row.addElement("invpri").addText(vct_begin.get(i + 6).toString().trim());
			            		} else if (str_method.equals("F")) {
			            				
			            		} else if (str_method.equals("L")) {
			            				
			            		}
			            		row.addElement("invamt").addText(vct_begin.get(i + 7).toString().trim());
			            		row.addElement("invmax").addText(vct_begin.get(i + 8).toString().trim());
			            		row.addElement("invmin").addText(vct_begin.get(i + 9).toString().trim());
			            		row.addElement("wahnam").addText(vct_begin.get(i + 10).toString().trim());
			            		row.addElement("trkthnstr").addText(vct_begin.get(i + 11).toString().trim());
			            		Vector vct1 = getOthUntFromString(vct_begin.get(i + 11).toString().trim());
			            		Element trkthn = row.addElement("trkthn");
			            		for (int j = 0; j < vct1.size(); j = j + 3) {
		            				Element trkthnstr = trkthn.addElement("row");
		            				trkthnstr.addElement("trknum").addText(vct1.get(j).toString().trim());
		            				trkthnstr.addElement("thnnam").addText(vct1.get(j + 1).toString().trim());
		            				trkthnstr.addElement("thnqty").addText(vct1.get(j + 2).toString().trim());
			            		}
			            		row.addElement("gooloc").addText(vct_begin.get(i + 13).toString().trim());
			            		String untstr = codSetSes.getGooCodUntStr(vct_begin.get(i + 1).toString().trim());
			            		row.addElement("untstr").addText(untstr);
			            		vct1 = getOthUntFromString(untstr.trim());
			            		Element unt = row.addElement("unt");
			            		for (int j = 0; j < vct1.size(); j = j + 3) {
			            			Element untSub = unt.addElement("row");
			            			untSub.addElement("nam").addText(vct1.get(j).toString().trim());
			            			untSub.addElement("namrat").addText(vct1.get(j + 1).toString().trim());
			            			untSub.addElement("rat").addText(vct1.get(j + 2).toString().trim());
			            		}
			            }
			            return document;
			        }catch(ObjectNotFoundException onfe){
			                throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
			        }catch(Exception ex){
			                throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
			        }
				}
		   
				return document;
		    }catch(Exception ex){
		            throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
		    }
	}
		   
	/**
	 * 一次性提交的时候提交物料调价信息--先确定提交成功
	 */	
	public void updSomNowInvForPriAdj(Collection upddta) {	
		
		try {
		    // upddta is read in groups of 7: wahnum, goonum, price, max, min, location and
		    // operator. The three numeric entries must already be Double because they are cast.
		    // Fourteen entries update two live rows.
		    Vector vector = new Vector(upddta);
		    // A size that is not a multiple of 7 fails with an index error on the last group,
		    // after the earlier groups have been updated.
		    for(int i=0;i<vector.size();i=i+7){
		        TbgNowinvPK pk=new TbgNowinvPK(vector.get(i).toString().trim(),vector.get(i+1).toString().trim());
		        TbgNowinv mc=tbgNowinvHome.findByPrimaryKey(pk);
		        mc.setCInvpri((Double) vector.get(i + 2));
		        mc.setCInvmax((Double) vector.get(i + 3));
		        mc.setCInvmin((Double) vector.get(i + 4));
		        mc.setCGooloc(vector.get(i + 5).toString().trim());
		        mc.setCOpr(vector.get(i + 6).toString().trim());
		    }
		}catch(ObjectNotFoundException onfe){
	        throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
	    }catch(Exception ex){
	        throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
	    }
	}
	
	/**
	 * 在提交盘点单之前删除所有的盘点列表信息
	 */	
	public void delSomIniInvForBefChk(String c_wahnum) {

	    // Removes every mark-"C" initial row of the warehouse, leaving the mark-"F" rows
	    // untouched.
	    try {
            Iterator it = tbgIniinvHome.findByWahAndMrk(c_wahnum,"C").iterator();
		    while(it.hasNext()){
		        TbgIniinv mc = (TbgIniinv) it.next();
		        // Each row is looked up again by its full key before removal, and the removal goes
		        // through that second reference.
		        TbgIniinvPK pk=new TbgIniinvPK(c_wahnum,mc.getCGoonum().toString().trim(),"C");
		        TbgIniinv ms=tbgIniinvHome.findByPrimaryKey(pk);
		        ms.remove();
		    }
		}catch(ObjectNotFoundException onfe){
            throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
		}catch(Exception ex){
            throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
		}
	}
	
	/**
	 *在提交盘点列表时候插入到数据库
	 */	
	public void addOneIniInvForBefChk(String c_wahnum,String c_goonum,
			String c_goonam,String c_goodes,
			String c_basunt,Double c_basqty,Double c_invpri,
			Double c_invamt,Double c_invmax,Double c_invmin,
			String c_wahnam,String c_trkthn,String c_clsnum,
			String c_gooloc, String c_opr) {	

        try {
            // Stores the values unchanged under mark "C". An existing row with the same key makes
            // create fail with handler code 1.
            tbgIniinvHome.create(c_wahnum, c_goonum, c_goonam, c_goodes,
                    c_basunt, c_basqty, c_invpri, c_invamt, c_invmax,
                    c_invmin, c_wahnam, c_trkthn, "C", c_clsnum,
                    c_gooloc, c_opr);
		}catch(Exception ex){
	            throw new EJBException(ExceptionHandle.exceptionHandle(1, ex.getMessage()));
	    }
	}
	
	/**
	 * 打印当前库存--用于一次性盘点--先删除初始化数据库所有盘点信息
	 */	
	public Document getPrtNowInvForPrnChkTkt(String c_wahnum) {

	    // Renders the warehouse's live stock for a stock-check sheet and saves a mark-"C" copy of
	    // each live row while rendering.
	    try {
	    	System.out.println("in getPrtNowInvForPrnChkTkt");
	    	System.out.println("in delSomIniInvForBefChk");
			// Old mark-"C" rows are cleared first so the per-row creates below do not hit an
			// existing key.
			delSomIniInvForBefChk(c_wahnum);
			System.out.println("out delSomIniInvForBefChk");
	        Document document = DocumentHelper.createDocument();
	      
	        Vector vct_begin =new Vector();
	        Iterator it = tbgNowinvHome.findByWah(c_wahnum).iterator();
	        while(it.hasNext()){
	                TbgNowinv mm = (TbgNowinv) it.next();
	                vct_begin.add(mm.getCWahnum());
	                vct_begin.add(mm.getCGoonum());
			        vct_begin.add(mm.getCGoonam());
			        vct_begin.add(mm.getCGoodes());
			        vct_begin.add(mm.getCBasunt());
			        vct_begin.add(mm.getCBasqty());
			        vct_begin.add(mm.getCInvpri());
			        vct_begin.add(mm.getCInvamt());
			        vct_begin.add(mm.getCInvmax());
			        vct_begin.add(mm.getCInvmin());
			        vct_begin.add(mm.getCWahnam());
			        vct_begin.add(mm.getCTrkthn());
			        vct_begin.add(mm.getCClsnum());
			        vct_begin.add(mm.getCGooloc());
			        vct_begin.add(mm.getCOpr());
	        }
	        Element root = document.addElement("ent");
			for (int i = 0; i < vct_begin.size(); i = i + 15) {
				Element row = root.addElement("row");
				row.addElement("goonum").addText(vct_begin.get(i + 1).toString().trim());
				row.addElement("goonam").addText(vct_begin.get(i + 2).toString().trim());
				row.addElement("goodes").addText(vct_begin.get(i + 3).toString().trim());
				row.addElement("basunt").addText(vct_begin.get(i + 4).toString().trim());
				row.addElement("basqty").addText(vct_begin.get(i + 5).toString().trim());
				String c_slfdef = cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", vct_begin.get(i + 4)
						.toString().trim()).trim();
				row.addElement("basdeclen").addText(c_slfdef);
				String str_method = optSesEJB.getOptVal("", "RECISSINVSYSDEFPRISTL");
				if (str_method.equals("A")) {
					if(new Double(vct_begin.get(i + 5).toString().trim()).doubleValue() == 0){
						row.addElement("invpri").addText("0.00");
					}else{
						row.addElement("invpri").addText(
								String.valueOf(new Double(vct_begin.get(i + 7).toString().trim())
										.doubleValue()
										/ new Double(vct_begin.get(i + 5).toString().trim())
												.doubleValue()));
					}
				} else if (str_method.equals("N")) {
					row.addElement("invpri").addText(vct_begin.get(i + 6).toString().trim());
				} else if (str_method.equals("I")) {
					row.addElement("invpri").addText(vct_begin.get(i + 6).toString().trim());
				} else if (str_method.equals("F")) {
					
				} else if (str_method.equals("L")) {
					
				}
				row.addElement("invamt").addText(vct_begin.get(i + 7).toString().trim());
				row.addElement("invmax").addText(vct_begin.get(i + 8).toString().trim());
				row.addElement("invmin").addText(vct_begin.get(i + 9).toString().trim());
				row.addElement("wahnam").addText(vct_begin.get(i + 10).toString().trim());
				row.addElement("trkthnstr").addText(vct_begin.get(i + 11).toString().trim());
				Vector vct1 = getOthUntFromString(vct_begin.get(i + 11).toString().trim());
				Element trkthn = row.addElement("trkthn");
				for (int j = 0; j < vct1.size(); j = j + 3) {
					Element trkthnstr = trkthn.addElement("row");
					trkthnstr.addElement("trknum").addText(vct1.get(j).toString().trim());
					trkthnstr.addElement("thnnam").addText(vct1.get(j + 1).toString().trim());
					trkthnstr.addElement("thnqty").addText(vct1.get(j + 2).toString().trim());
				}
				row.addElement("clsnum").addText(vct_begin.get(i + 12).toString().trim());
				row.addElement("gooloc").addText(vct_begin.get(i + 13).toString().trim());
				
				String untstr = codSetSes.getGooCodUntStr(vct_begin.get(i + 1).toString().trim());
				row.addElement("untstr").addText(untstr);
				vct1 = getOthUntFromString(untstr.trim());
				Element unt = row.addElement("unt");
				for (int j = 0; j < vct1.size(); j = j + 3) {
					Element untSub = unt.addElement("row");
					untSub.addElement("nam").addText(vct1.get(j).toString().trim());
					untSub.addElement("namrat").addText(vct1.get(j + 1).toString().trim());
					untSub.addElement("rat").addText(vct1.get(j + 2).toString().trim());
				}
				System.out.println("in addOneIniInvForBefChk");
				// The copy takes untrimmed toString values and casts the numeric offsets to
				// Double, while the XML above uses trimmed text.
				addOneIniInvForBefChk(vct_begin.get(i).toString(), vct_begin.get(i + 1).toString(),
						vct_begin.get(i + 2).toString(), vct_begin.get(i + 3).toString(),
						vct_begin.get(i + 4).toString(), (Double) vct_begin.get(i + 5),
						(Double) vct_begin.get(i + 6), (Double) vct_begin.get(i + 7),
						(Double) vct_begin.get(i + 8), (Double) vct_begin.get(i + 9),
						vct_begin.get(i + 10).toString(), vct_begin.get(i + 11).toString(),
						vct_begin.get(i + 12).toString(), vct_begin.get(i + 13).toString(),
						vct_begin.get(i + 14).toString());
				System.out.println("out addOneIniInvForBefChk");
	        }
			System.out.println("end for");
	        return document;
	    } catch(ObjectNotFoundException onfe){
	    	throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
	    }catch(Exception ex){
	    	throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
	    }

	}
	
	/**
	 * 得到一个盘点单编号，编号预按仓库查询进行
	 */	
	public String getCurChkNumFrmDif(String c_wahnum) {

	    // The next check number for the warehouse is the largest existing numeric check number
	    // plus one, left-padded with zeros to the option length. With length 6 and existing
	    // "000041" and "000007" the result is "000042".
	    try {
	           String strReturn ="";
		       String strLen = optSesEJB.getOptVal("","ALLTKTNUMLENCTR");
		       int intLen = Integer.parseInt(strLen);
		       Vector vct = new Vector();
		       Iterator it = tbgChkdifHome.findByWahnum(c_wahnum).iterator();
		       while(it.hasNext()){
		           TbgChkdif mm = (TbgChkdif) it.next();
		           vct.add(mm.getCChknum().trim());
		       }
		       
		       // With no existing checks the result is length-1 zeros followed by "1", so length 6
		       // gives "000001" and a length of 0 or less gives "1".
		       if(vct.size()==0){
    			    for(int j=0;j<intLen-1;j++){
    			    	strReturn = strReturn + "0";
    				}
    				strReturn = strReturn +"1";
    				return strReturn; 
		       }else{
				    long intMax = 0;
				    int i=0;
				    for(i=0;i<vct.size();i++){
					    // Each stored number must parse as a long. Otherwise NumberFormatException
					    // becomes handler code 3.
					    if (Long.parseLong(vct.get(i).toString().trim()) > intMax) {
				            intMax = Long.parseLong(vct.get(i).toString().trim());
				        } 
				    }
				    intMax = intMax + 1;
					strReturn = String.valueOf(intMax);
					// Padding only lengthens the number. A result longer than intLen is returned
					// as is.
					while(strReturn.length()<intLen){
					    strReturn = "0" + strReturn;
					}
					return strReturn;
		       }
		   } catch(ObjectNotFoundException onfe){
		       throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
		   }catch(Exception ex){
		       throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
		   }
	}
	
	/**
	 * 用于仓库盘点--需要更新服务端实时库存
	 */	
	public void addOneChkDif(String c_chknum, String c_wahnum,
			String c_goonum, String c_goonam, String c_goodes, String c_othunt,
			Double c_othqty, String c_basunt, String untrat, Double c_chkpri,
			Double c_invamt,String c_wahnam, Date c_chkdat, String c_trkthn,
			String c_clsnum,String c_gooloc, String difmrk,String c_apppsn,
			String c_wahpsn, String c_opr,String c_not) {

		 // Records one stock-check difference and applies it to live stock. difmrk "L" gives a
		 // negative change, "P" a positive one. Any other value records zeros and an empty trkthn.
		 // Failures get handler code 1.
		 try {	
		        	//根据给出的单位和实际数量计算之
		        	Double new_chkpri = new Double(c_chkpri.doubleValue()/(new Double(untrat).doubleValue()));			
		        	Date new_makdat = new Date(System.currentTimeMillis());// 系统时间
		        	Double new_prfqty = new Double(0);
		        	Double new_losqty = new Double(0);
		        	Double new_invamt = new Double(0);
		        	String new_trkthn = "";
		        	if(difmrk.equals("L")){
		        		new_prfqty = new Double(0);
		        		// A counted 3 with untrat 12 gives a loss of -36. The amount and every
		        		// trkthn quantity are negated the same way.
		        		new_losqty = new Double(-c_othqty.doubleValue()*(new Double(untrat)).doubleValue());
		        		new_invamt = new Double(-c_invamt.doubleValue());	
		        		Vector vct = getOthUntFromString(c_trkthn.trim());
		        		new_trkthn="";	
		        		for (int j = 0; j < vct.size(); j = j + 3) {
		        			new_trkthn = new_trkthn + vct.get(j).toString().trim();
		        			new_trkthn = new_trkthn + ",";
		        			new_trkthn = new_trkthn + vct.get(j + 1).toString().trim();
		        			new_trkthn = new_trkthn + ",";
		        			new_trkthn = new_trkthn + (-(new Double(vct.get(j + 2).toString().trim()).doubleValue() * Double.parseDouble(untrat)));
		        			if ((j + 3) < vct.size()) {
		        				new_trkthn = new_trkthn + ";";
		        			}
		        		}
		        	} else if(difmrk.equals("P")){
		        		// The positive case: a counted 3 with untrat 12 gives +36, and the amount
		        		// and trkthn keep their signs.
		        		new_prfqty = new Double(c_othqty.doubleValue()*(new Double(untrat)).doubleValue());
		        		new_losqty = new Double(0);
		        		new_invamt = new Double(c_invamt.doubleValue());
		        		Vector vct = getOthUntFromString(c_trkthn.trim());
		        		new_trkthn = "";
		        		for (int j = 0; j < vct.size(); j = j + 3) {
		        			new_trkthn = new_trkthn + vct.get(j).toString().trim();
		        			new_trkthn = new_trkthn + ",";
		        			new_trkthn = new_trkthn + vct.get(j + 1).toString().trim();
		        			new_trkthn = new_trkthn + ",";
		        			new_trkthn = new_trkthn + (new Double(vct.get(j + 2).toString().trim()).doubleValue() * Double.parseDouble(untrat));
		        			if ((j + 3) < vct.size()) {
		        				new_trkthn = new_trkthn + ";";
		        			}
		        		}
		        	}
		        	
		           	// The difference row takes the current system time as its make date, next to
		           	// the caller's check date.
		           	tbgChkdifHome.create(
		                    c_chknum, c_wahnum, c_goonum, 
					    	c_goonam, c_goodes, c_othunt, 
					    	c_othqty, c_basunt, 
					    	new_prfqty, new_losqty, 
							new_chkpri, new_invamt, 
							c_wahnam, c_chkdat, 
							new_makdat, new_trkthn, 
							c_clsnum, 
							c_gooloc, c_apppsn, c_wahpsn, 
							c_opr, c_not);
		        	
		        	// The signed base quantity chosen here is the delta for live stock. It is 0
		        	// when difmrk is neither "L" nor "P".
		        	Double dbl_change = new Double(0);
		        	if(difmrk.equals("L")){
		        		dbl_change = new_losqty;
		        	} else if(difmrk.equals("P")){
		        		dbl_change = new_prfqty;
		        	}
		        	// Max and min are passed as 0, but they apply only if no live row exists yet.
		        	// An existing row keeps its own max and min.
		        	addOrrUpdOneNowInv(c_wahnum, c_goonum, c_goonam, c_goodes, c_basunt, dbl_change, new_chkpri, new_invamt, new Double(0), new Double(0), c_wahnam, new_trkthn, c_clsnum, c_gooloc, c_opr);
		    	} catch (Exception ex) {
		        throw new EJBException(ExceptionHandle.exceptionHandle(1,ex.getMessage())); 
		    	}
	}
	
	/**
	 * Flattens "a,b,c;d,e,f" into [a, b, c, d, e, f]. Callers read the result in triplets, so each
	 * group must hold exactly three non-empty fields, because StringTokenizer skips empty tokens
	 * and would shift later triplets.
	 */
	private Vector getOthUntFromString(String str) {
		Vector vector = new Vector();
        
        // Null or blank input gives an empty vector, so callers' triplet loops run zero times.
        if ((str == null) || str.trim().equals(""))
            return vector;
        
        try {
            //查找是否有";"
            int i = str.indexOf(";");
            
            //如果没有就按","分
            if (i == -1) {
                StringTokenizer st = new StringTokenizer(str, ",");
                
                while (st.hasMoreTokens()) {
                    vector.add(st.nextToken().trim());
                }
                
                return vector;
            }
            
            // Each ";" segment is split on "," and its tokens are appended in order, so the flat
            // result keeps segment order.
            StringTokenizer st = new StringTokenizer(str, ";");
            
            String strToken = "";
            
            while (st.hasMoreTokens()) {
                strToken = st.nextToken().trim();
                
                StringTokenizer st_ = new StringTokenizer(strToken, ",");
                
                while (st_.hasMoreTokens()) {
                    vector.add(st_.nextToken().trim());
                }
            }
            
            return vector;
        } catch (EJBException ex) {
            throw new EJBException("物细类规则有误！");
        }
    }

	/**
	 * Returns the quantity of the first triplet whose first two fields equal id1 and id2 after
	 * trimming, or 0 when no triplet matches. str must not be null because it is trimmed before
	 * parsing.
	 */
	private double getqtyFromString(String str,String id1,String id2){
		Vector vector=getOthUntFromString(str.trim());
		
		for(int i=0;i<vector.size();i=i+3){
			if(id1.trim().equals(vector.get(i).toString().trim())
				&&id2.trim().equals(vector.get(i+1).toString().trim())){
				return new Double(vector.get(i+2).toString().trim()).doubleValue();
			}
		}
		
		return 0;		
	}
	
	
	/**
	 * Sums the quantities of repeated first-two-field pairs into the first occurrence.
	 * "A,x,2;B,y,1;A,x,3" becomes "A,x,5.0;B,y,1", and the order of first occurrences is kept.
	 */
	private String killTheSame(String inStr){
	
   		String returnStr = "";
        Vector vct_tmp = getOthUntFromString(inStr);
  	
    		for (int j = 0; j < vct_tmp.size(); j = j + 3) {
   				// On the first triplet returnStr is empty, so the check fails and the triplet is
   				// copied. From then on returnStr ends with ";" whenever more triplets follow.
   				if(exists(returnStr, vct_tmp.get(j).toString().trim(), vct_tmp.get(j + 1).toString().trim()) != 0){//进来说明不止一条
    				// Drops the trailing ";" added after the previous triplet, rebuilds the string
    				// with this quantity added to the matching pair, and the ";" is appended again
    				// below if more triplets follow.
    				String strTmp = returnStr.substring(0, returnStr.length() - 1);
    				Vector vct_tmp1 = getOthUntFromString(strTmp.trim());
    				String returnStr1 = "";
    				for (int k = 0; k < vct_tmp1.size(); k = k + 3) {
    					if((vct_tmp1.get(k).toString().trim().equals(vct_tmp.get(j).toString().trim()))
    							&&(vct_tmp1.get(k + 1).toString().trim().equals(vct_tmp.get(j + 1).toString().trim()))){//找到相同的
    						returnStr1 = returnStr1 + vct_tmp1.get(k).toString().trim();
    						returnStr1 = returnStr1 + ",";
    						returnStr1 = returnStr1 + vct_tmp1.get(k + 1).toString().trim();
    						returnStr1 = returnStr1 + ",";
    						returnStr1 = returnStr1 + (Double.parseDouble(vct_tmp1.get(k + 2).toString().trim()) + Double.parseDouble(vct_tmp.get(j + 2).toString().trim()));
    					} else {
    						returnStr1 = returnStr1 + vct_tmp1.get(k).toString().trim();
    						returnStr1 = returnStr1 + ",";
    						returnStr1 = returnStr1 + vct_tmp1.get(k + 1).toString().trim();
    						returnStr1 = returnStr1 + ",";
    						returnStr1 = returnStr1 + vct_tmp1.get(k + 2).toString().trim();
    					}
    					if ((k + 3) < vct_tmp1.size()) {
    						returnStr1 = returnStr1 + ";";
				}
    				}	
    				returnStr = returnStr1;
    			} else{
    				returnStr = returnStr + vct_tmp.get(j).toString().trim();
    				returnStr = returnStr + ",";
    				returnStr = returnStr + vct_tmp.get(j + 1).toString().trim();	
    				returnStr = returnStr + ",";
    				returnStr = returnStr + vct_tmp.get(j + 2).toString().trim();
    			}
    			if ((j + 3) < vct_tmp.size()) {
    				returnStr = returnStr + ";";
    			}
    		}
    return returnStr;
}

/**
 * Returns 1 when any triplet of inStr has s1 and s2 as its first two fields after trimming,
 * otherwise 0. inStr must not be null because it is trimmed.
 */
private int exists(String inStr, String s1, String s2){
	Vector vector = getOthUntFromString(inStr.trim());
	
	for (int i = 0; i < vector.size(); i = i + 3) {
		if (s1.trim().equals(vector.get(i).toString().trim())
				&& s2.trim().equals(vector.get(i + 1).toString().trim())) {
			return 1;
		}
	}
	return 0;
}
	
	
	
	/**
	 * 根据运单号查询实时库存
	 */	
	public Document getPrtNowInvViaTrkNum(String trknum) {

		// Lists live rows from every warehouse whose trkthn names the given trknum. Each row shows
		// wahnam but not wahnum.
		try {
		    Iterator it = tbgNowinvHome.findAll().iterator();
		    
		    Document document = DocumentHelper.createDocument();
        	Element root = document.addElement("ent");
		    while(it.hasNext()){
		    	TbgNowinv mc = (TbgNowinv) it.next(); 
		    	// trknum must equal the first field of a pair in the track string. Every
		    	// live-stock row is scanned.
		    	if((";"+mc.getCTrkthn()).indexOf(";"+trknum+",")!=-1){
		    		Element row = root.addElement("row");
		        	// The element is named goocod here, while the other readers use goonum for the
		        	// same value.
		        	row.addElement("goocod").addText(mc.getCGoonum().trim());
		        	row.addElement("goonam").addText(mc.getCGoonam().trim());
		        	row.addElement("goodes").addText(mc.getCGoodes().trim());					
		        	row.addElement("basunt").addText(mc.getCBasunt().trim());
		        	row.addElement("basqty").addText(mc.getCBasqty().toString().trim());
		        	String c_slfdef=cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",mc.getCBasunt().trim()).trim();
		        	row.addElement("basdeclen").addText(c_slfdef);
		        	row.addElement("invpri").addText(mc.getCInvpri().toString().trim());
		        	row.addElement("invamt").addText(mc.getCInvamt().toString().trim());	
		        	row.addElement("trkthn").addText(mc.getCTrkthn().trim());
		        	row.addElement("wahnam").addText(mc.getCWahnam().trim()); 		    				
		    	}
		    }		
			return document;
		} catch(ObjectNotFoundException onfe){
	    	throw new EJBException(ExceptionHandle.exceptionHandle(2,onfe.getMessage()));    
		}catch(Exception ex){
	    	throw new EJBException(ExceptionHandle.exceptionHandle(3, ex.getMessage()));
		}	
	}
	
	/**
	 * 根据物料编号动态更新物料信息
	 */	
	public Document getPrtNowInvViaGooCod(String goonum){
		// Lists the goods in every warehouse that holds it, one row per live record, with no
		// pricing-option logic: the stored price is shown as it is.
		try {
			
        Iterator it = tbgNowinvHome.findByGoonum(goonum).iterator();
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("ent");
        while(it.hasNext()){
                TbgNowinv tn = (TbgNowinv) it.next();
                Element row = root.addElement("row");
				row.addElement("wahnum").addText(tn.getCWahnum().toString().trim());
				row.addElement("wahnam").addText(tn.getCWahnam().toString().trim());
				row.addElement("basqty").addText(tn.getCBasqty().toString().trim());
				row.addElement("basunt").addText(tn.getCBasunt().toString().trim());
				// Written as declen here, while the other readers use basdeclen for the same
				// lookup. The value is not trimmed.
				row.addElement("declen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",tn.getCBasunt().toString().trim()));
				row.addElement("invpri").addText(tn.getCInvpri().toString().trim());
				row.addElement("invamt").addText(tn.getCInvamt().toString().trim());
				row.addElement("trkthn").addText(tn.getCTrkthn().toString().trim());
        }
        return document;

		} catch (Exception ex) {
			// Every failure, a finder miss included, gets handler code 3.
			throw new EJBException(ExceptionHandle.exceptionHandle(3,ex.getMessage()));
		}
	}
}
