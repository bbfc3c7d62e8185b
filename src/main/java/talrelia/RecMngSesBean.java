/*
 * Stores and reads warehouse receipt lines in two tables: tbg_purrec for purchase receipts and
 * tbg_prdrec for product receipts. It also renders those lines as dom4j XML for printing, detail
 * views and paged lists. The constructor resolves entity homes and remote sessions through JNDI
 * once. The save and confirm methods then share those references to push quantity changes into
 * current inventory and, for purchase receipts, into the purchase order's remaining quantity. A
 * receipt moves through flags: audit sets c_audmrk to Y or B for a whole receipt, confirm sets
 * c_cfmmrk to Y or B for one goods line, and the confirm lists only offer receipts audited Y and
 * still N on confirm. Errors caught in the public methods are logged and rethrown as EJBException.
 */
package talrelia;

import common.db.DBManipulation;
import common.db.DBManipulation1;
import common.log.Logger;
import common.utils.ConstTable;

import enterepknl.CdsSesEJBBean;
import enterepknl.OptSesEJBBean;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import purmng.PurMngSes;
import purmng.PurMngSesHome;

import salmng.SalMngSes;
import salmng.SalMngSesHome;

/**
 * Holds no per-request state: every field is set when the bean is built and then reused by all
 * methods, so the entity homes and the three remote sessions must resolve before any business call
 * can run.
 */
public class RecMngSesBean { 
	/**
	 * Entity homes used for the finder calls, the primary-key existence checks and the
	 * getAllRecnum lists from which new receipt numbers are derived.
	 */
	TbgPurrecHome tbgPurrecHome=null;
	TbgPrdrecHome tbgPrdrecHome=null;
	/**
	 * Home interfaces used only in the constructor, to create the remote sessions below.
	 */
	InvMngSesHome invMngSesHome;
	PurMngSesHome purMngSesHome;
	SalMngSesHome salMngSesHome;
	
	/**
	 * Remote sessions created once in the constructor; invMngSes receives inventory deltas and
	 * purMngSes adjusts purchase order remaining quantity during save and confirm.
	 */
	InvMngSes invMngSes;
	/**
	 * Instantiated directly rather than through JNDI; optSes supplies option values such as
	 * ALLTKTNUMLENCTR and the confirm switches, and cdsSesEJB supplies the unit-keyed values
	 * placed in the *declen print elements.
	 */
	OptSesEJBBean optSes;
	CdsSesEJBBean cdsSesEJB;
	PurMngSes purMngSes;
	SalMngSes salMngSes;
	
	/**
	 * Shared helper that picks the largest receipt number, increments it, builds the number prefix
	 * and derives the tracking value passed to purchase order updates.
	 */
	Compositor cop=new Compositor();		
	Logger log=new Logger();
    public RecMngSesBean() {
    	try{
    		// Lookups run in a fixed order, and any failure is logged and turned into
    		// EJBException, so a bean with some references still null is never handed back to its
    		// creator.
    		Context ctx = new InitialContext();
    		tbgPurrecHome = (TbgPurrecHome) ctx.lookup("TbgPurrec");
    		tbgPrdrecHome = (TbgPrdrecHome) ctx.lookup("TbgPrdrec");
    		invMngSesHome = (InvMngSesHome)ctx.lookup("InvMngSes");
    		purMngSesHome = (PurMngSesHome)ctx.lookup("PurMngSes");
    		salMngSesHome = (SalMngSesHome)ctx.lookup("SalMngSes");
    		optSes = new OptSesEJBBean();
    		cdsSesEJB = new CdsSesEJBBean();
    		// The create calls depend on the home lookups above having succeeded; each one returns
    		// a remote session that is kept for the life of this bean.
    		invMngSes = invMngSesHome.create();
    		purMngSes = purMngSesHome.create();
    		salMngSes = salMngSesHome.create();
    		// Called once with three empty strings, before any option is read through getOptVal in
    		// the methods below.
    		optSes.setService("","","");
    	}catch(Exception ex){
    		log.writeLog("ERROR", "", "", "RecMngSesBean", "RecMngSesBean", ex.getMessage());
    		String error = ExceptionHandle.exceptionHandle(3,"lookup实体Bean时出错" + ex.getMessage());
			throw new EJBException(error);
    	}
    }
    /**
     * 旧版本的重载，不做任何处理，始终返回null
     */
    public String addOrrUpdSomPurRec(String recnum,String wahnum,String ivcnum,Date ivcdat,Date recdat,Date purdat,String splnum,String splnam,String wahnam
			,String purpsn,String chkpsn,String wahpsn,String opr,String recmrk,Collection recdta){
    	return null;
    }
    
    /**
     * 采购入库时：
     * 删除该入库单号已有的采购入库记录，再为该采购入库单逐条追加采购入库记录;
     * 状态为2时同时更新库存和采购订单剩余数量
     */
	public String addOrrUpdSomPurRec(String recnum,String wahnum,String ivcnum,Date ivcdat,Date recdat,Date purdat,String splnum,String splnam,String wahnam
			                    ,String purpsn,String chkpsn,String wahpsn,String opr,String recmrk,Collection recdta
			                    ,String c_salnum,String c_goodstype,String c_status,String c_billtype)
		{
			System.out.println("in addOrrUpdSomPurRec");
			// Flow: pick or keep the receipt number, normalise the four extra header fields,
			// delete every existing line of that receipt, then insert one row per 16-slot group of
			// recdta. When the status is 2, each line is also posted to inventory and to the
			// purchase order. Any exception ends in the outer catch as EJBException; this method
			// contains no step that restores rows already deleted or inserted on their own
			// connections.
			try
			{
				// A null or empty recnum gets a new number: the largest existing c_recnum in
				// tbg_purrec is incremented by one, then prefixed by Compositor.getZero with the
				// configured width minus its length. With width 8 and an incremented value of 42,
				// getZero receives 6; with no rows at all the number is getZero(7) followed by 1.
				if(recnum==null||recnum.length()==0)
				{
					
					String[] allrecnum = tbgPurrecHome.getAllRecnum();
					// The width option goes through Integer.parseInt, so a missing or non-numeric
					// value ends the call in the outer catch before anything is deleted.
					String strLen = optSes.getOptVal("","ALLTKTNUMLENCTR");
					
					if((allrecnum != null)&&(allrecnum.length != 0))
					{	
						String recnumLarge = cop.getLargeString(allrecnum);
						recnumLarge = cop.getStringForIncrement(recnumLarge,1);//最大值+1
						
						// If the incremented number is already as wide as or wider than the
						// configured width, the count passed to getZero is zero or negative.
						String zero = Compositor.getZero(Integer.parseInt(strLen) - recnumLarge.length());
						recnum = zero + recnumLarge;			
					}
					else
					{//如果没有,需要生成recnum
						int largestrlen = Integer.parseInt(strLen);
						recnum = Compositor.getZero(largestrlen-1) + "1"; //自动生成入库单号
					}
									
				}
				  
				//业务员c_salnum、货物种类c_goodstype
				if(c_salnum == null)
			    	c_salnum = "";
				else
					c_salnum = c_salnum.trim();
				// These header values, like c_salnum above, are trimmed, and null becomes empty
				// text before binding. The status test below therefore matches " 2 " as well as
				// "2", and the insert never binds null for salesman, goods type, status or bill
				// type.
				if(c_goodstype == null)
			    	c_goodstype = "";
				else
					c_goodstype = c_goodstype.trim();
				if(c_status == null)
					c_status = "";
				else
					c_status = c_status.trim();
				if(c_billtype == null)
					c_billtype = "";
				else
					c_billtype = c_billtype.trim();
				
				// Copies recdta into a Vector so slots can be read by index; a null recdta fails
				// here and reaches the outer catch. The collection is flat, with sixteen
				// consecutive elements per goods line.
				Vector vec_recdta = new Vector(recdta);
				
				DBManipulation dbManipulationUsr1 = new DBManipulation(ConstTable.DB_ENTUSR);
				// Every existing line of this receipt is deleted first, on a connection closed
				// before the loop. A second save of the same recnum therefore replaces the
				// receipt's lines instead of adding to them.
				String strSql = "delete DBA.tbg_purrec where c_recnum='"+recnum+"'";
				dbManipulationUsr1.execUpdate(strSql);
				dbManipulationUsr1.disConnect();
				
				System.out.println("vec_recdta.size()="+vec_recdta.size());
				// Slot layout per line, relative to i: 0 purchase order number, 1 sales order
				// number, 2 Timestamp, 3 goods code, 4 name, 5 description, 6 other unit, 7
				// received quantity, 8 base unit, 9 price, 10 amount, 12 class code, 13 note, 14
				// specification, 15 cost. If the size is not a multiple of 16, a later get throws
				// after the earlier lines were already inserted.
				for(int i=0;i<vec_recdta.size();i+=16){//每条记录16个字段
					String purnum = vec_recdta.get(i).toString();  //采购订单号
					String salordnum = vec_recdta.get(i+1).toString();  //销售订单号
					// Slot 2 must hold a java.sql.Timestamp, or the cast throws
					// ClassCastException; the value is passed only to the purchase order update.
					Timestamp forrecdat = (Timestamp)vec_recdta.get(i+2);
					String goonum = vec_recdta.get(i+3).toString();
					String goonam = vec_recdta.get(i+4).toString();
					String goodes = vec_recdta.get(i+5).toString();
					String othunt = vec_recdta.get(i+6).toString();
					String basunt = vec_recdta.get(i+8).toString();
					String clsnum = vec_recdta.get(i+12).toString();
					String not = vec_recdta.get(i+13).toString();  //备注
					String standard = vec_recdta.get(i+14).toString();  //规格 			
					String holdamt = vec_recdta.get(i+15).toString();  //成本价 
					if(holdamt == null)
				    	holdamt = "";
					else
						holdamt = holdamt.trim();
					// Empty or whitespace-only cost becomes "0" so the BigDecimal constructor
					// below does not throw; quantity, price and amount get the same treatment
					// further down.
					if("".equals(holdamt))
						holdamt = "0";
					// Invoice quantity and remaining quantity stay zero for every inserted line;
					// only received quantity, price, cost and amount come from recdta.
					BigDecimal ivcholdamt = new BigDecimal(0);
					BigDecimal ivcqty = new BigDecimal(0);  //发票数量
					BigDecimal reaqty = new BigDecimal(0);  //实收数量
					String strreaqty = vec_recdta.get(i+7).toString();
					//如果为null,设为空
					if(strreaqty == null)
				    	strreaqty = "";
					else
						strreaqty = strreaqty.trim();
					if("".equals(strreaqty))
						strreaqty = "0";
					BigDecimal basqty = new BigDecimal(0);  //辅助单位数量
					BigDecimal remqty = new BigDecimal(0);  //剩余数量
					BigDecimal ivcpri = new BigDecimal(0);  //采购价格
					String strivcpri = vec_recdta.get(i+9).toString();
					if(strivcpri == null)
				    	strivcpri = "";
					else
						strivcpri = strivcpri.trim();
					if("".equals(strivcpri))
						strivcpri = "0";
					BigDecimal ivcamt = new BigDecimal(0);  //采购金额
					String strivcamt = vec_recdta.get(i+10).toString();
					if(strivcamt == null)
				    	strivcamt = "";
					else
						strivcamt = strivcamt.trim();
					if("".equals(strivcamt))
						strivcamt = "0";
					

	    			System.out.println("recmrk="+recmrk);
					// Only the marks R and N parse the numbers, and both parse them the same way;
					// any other mark inserts zero quantity, price, cost and amount. A null recmrk
					// throws here, and a non-numeric slot throws NumberFormatException from the
					// BigDecimal constructor.
					if(recmrk.equals("R"))
	    			{
						reaqty = new BigDecimal(strreaqty);
						ivcpri =  new BigDecimal(strivcpri);
						ivcholdamt = new BigDecimal(holdamt);
						ivcamt = new BigDecimal(strivcamt);
	    				
	    			}
					else if(recmrk.equals("N"))
					{
						System.out.println("in recmrk");
						reaqty = new BigDecimal(strreaqty);
						ivcpri =  new BigDecimal(strivcpri);
						ivcholdamt = new BigDecimal(holdamt);
						ivcamt = new BigDecimal(strivcamt);
	    				
					}
					// The base quantity column takes the received quantity unchanged, so both
					// columns receive the same value.
					basqty = reaqty;
					System.out.println("end if");
						
					// The key is receipt number, goods code and warehouse. After the delete above,
					// a key is absent unless the same goods code already appeared earlier in
					// recdta. In that case the row inserted by the earlier group is found, nothing
					// new is written, and only the stock posting below still runs for this group.
					TbgPurrecPK pk = new TbgPurrecPK();
					pk.cRecnum = recnum;   
					pk.cGoonum = goonum;
					pk.cWahnum = wahnum;
					try{
						 System.out.println("in try");
						tbgPurrecHome.findByPrimaryKey(pk);					
						System.out.println("-------------更新一条采购入库记录-----------------");
					}
					catch(ObjectNotFoundException ex){
						System.out.println("--------添加一条采购入库记录----------");
						log.writeLog("INFO", "", "", "RecMngSesBean", "addOrrUpdSomPurRec","采购入库时在入库表中没有找到记录，接着追加记录（"+recnum+" "+wahnum+" "+goonum+")");
						DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
						
			// The column list has 52 entries, in the order that getOneRec reads them. Of these, 34
			// are bound placeholders; the rest are SQL NULL text joined into the statement,
			// covering the two tracking columns, all seven audit and confirm fields, department
			// code and name, and ex1 to ex7. Because c_audmrk is inserted as NULL, a new line does
			// not match the c_audmrk='N' filter of getPurRecNumForAud.
			strSql = "insert into DBA.tbg_purrec(c_recnum,c_wahnum,c_goonum,c_purnum,c_goonam,c_goodes,c_othunt,c_ivcqty,c_reaqty"+
						",c_basunt,c_basqty,c_remqty,c_ivcpri,c_ivcamt,c_ivcdat,c_recdat,c_purdat,c_trkthn,c_trkthnrem,c_splnum,c_splnam"+
						",c_wahnam,c_clsnum,c_ivcnum,c_purpsn,c_chkpsn,c_wahpsn,c_opr,c_recmrk,c_not,c_audmrk,c_audadv,c_audpsn,c_auddat"+
						",c_cfmmrk,c_cfmdat,c_cfmadv,c_billtype,c_goodstype,c_deptcode,c_detpname,c_status,c_salnum,c_standard,c_holdamt"+
						",c_ex1,c_ex2,c_ex3,c_ex4,c_ex5,c_ex6,c_ex7)"+
				        " values"+
				        "(?,?,?,?,?,?,?,?,?,?"+
				        ",?,?,?,?,?,?,?,"+null+","+null+",?,?"+
				        ",?,?,?,?,?,?,?,?,?,"+null+","+null+","+null+","+null+","+null+","+null+","+null+"" +
				        		",?,?,"+null+","+null+",?,?,?,?"+
				        		","+null+","+null+","+null+","+null+","+null+","+null+","+null+")";
						System.out.println("strSql="+strSql);
						// Values are bound in placeholder order; adding a column means inserting
						// both a ? and a value at the matching position.
						dbManipulationUsr.execUpdate(strSql,new Object[]{recnum,wahnum,goonum,purnum,goonam,goodes,othunt,ivcqty,reaqty,basunt
								,basqty,remqty,ivcpri,ivcamt,ivcdat,recdat,purdat,splnum,splnam
								,wahnam,clsnum,ivcnum,purpsn,chkpsn,wahpsn,opr,recmrk,not
								,c_billtype,c_goodstype,c_status,c_salnum,standard,ivcholdamt});
						dbManipulationUsr.disConnect();
						System.out.println("end strSql");
							
						}
					
			            System.out.println("0000000000000");		
			            try{
					
					  System.out.println("AUDANDCFMFORPURREC");
	                  System.out.println("in AUDANDCFMFORPURREC");
					  // Inventory and purchase order change at save time only when the trimmed
					  // status is 2. For mark R both inventory deltas are negated while the
					  // order's remaining quantity is raised: received 5 at amount 100 gives
					  // inventory -5 and -100 and order +5. Mark N gives inventory +5 and +100 and
					  // order -5.
					  if("2".equals(c_status))
					  {
	                // BigDecimal values are converted through doubleValue, so precision beyond a
	                // double is lost in what inventory receives.
	                Double basqty_chang = new Double(reaqty.doubleValue());
	                Double ivcamt_chang = new Double(ivcamt.doubleValue());
	                String trkthn_chang = "";
	                if(recmrk.equals("R"))
	                {
	                	basqty_chang = new Double(-reaqty.doubleValue());
	                	ivcamt_chang = new Double(-ivcamt.doubleValue());
	                } 
	                // The tracking text and location arguments are empty strings, and the two
	                // Double arguments after the amount are zero.
	                invMngSes.addOrrUpdOneNowInv(wahnum,goonum,goonam,goodes,basunt,basqty_chang
	    					,new Double(ivcpri.toString()),ivcamt_chang,new Double("0"),new Double("0")
	    					,wahnam,trkthn_chang,clsnum,"",opr);                          
	 
		                String trkthn_chang1 = "";                     		
		                // Every mark other than R takes the else branch and passes the negated
		                // quantity; for marks other than R and N that quantity is zero.
		                if(recmrk.equals("R"))
		                {
						    purMngSes.updPurOrdGooRemQty(purnum,salordnum,goonum,forrecdat,new Double(reaqty.doubleValue()),trkthn_chang1);
		                }
		                else                                    		
						    purMngSes.updPurOrdGooRemQty(purnum,salordnum,goonum,forrecdat,new Double(-reaqty.doubleValue()),trkthn_chang1);
					  }
			   }catch(Exception ex){
			   	    System.out.println("11111111111111");
				    // Logs the receipt, warehouse and goods key of the failing line before
				    // rethrowing.
				    log.writeLog("INFO", "", "", "RecMngSesBean", "addOrrUpdSomPurRec"
				    		,"更新库存或者销售订单表时出错（"+recnum+" "+wahnum+" "+goonum+")"+ex.toString());
				    // The outer catch wraps this same exception into EJBException, so processing
				    // stops at the first line whose posting fails.
				    throw ex;
			   }
				}
				// Returns the number actually used, either the caller's or the generated one, so a
				// caller creating a new receipt learns its number from here.
				return recnum;
			}catch(Exception ex){
				System.out.println("222222222222222222222222");
				String error = ExceptionHandle.exceptionHandle(3,"方法错误:addOrrUpdSomPurRec()" + ex.getMessage());
				log.writeLog("ERROR", "", "", "RecMngSesBean", "addOrrUpdSomPurRec", ex.toString());
				throw new EJBException(error);
			}
		}
    
    /**
     * 
     * @param recnum 入出库单号
     * @return Document 打印需要的xml
     */
    public Document getPrtPurRecViaRecNumForPrt(String recnum)
	{
		// Builds the print XML: ent/row holds a tktnum of PURREC, one head/row filled from the
		// first entity only, and one body/row per entity returned by findByrecnum. With no lines,
		// the document holds only tktnum. A null string column throws on trim, and the call ends
		// as EJBException.
		try
		{
			Iterator it = tbgPurrecHome.findByrecnum(recnum).iterator();
			Document doc = DocumentHelper.createDocument();
			Element row = doc.addElement("ent")
							.addElement("row");
		
			row.addElement("tktnum").addText("PURREC");//入库单据类型
			// sethead makes the header come from the first line. Every header field comes from the
			// call arguments of addOrrUpdSomPurRec, so it is identical on all lines written by one
			// save.
			boolean sethead=true;
			while(it.hasNext())
			{
				TbgPurrec t = (TbgPurrec)it.next();
		        
		        if(sethead)
		        {
		        	sethead=false;
		        	Element head_row =  row.addElement("head")
		            						.addElement("row");
		        	
		        	//添加数据到head中
		        	head_row.addElement("recnum").addText((t.getCRecnum()).trim());
		        	head_row.addElement("wahnum").addText((t.getCWahnum()).trim());
		        	head_row.addElement("wahnam").addText((t.getCWahnam()).trim());
		        	head_row.addElement("splnum").addText((t.getCSplnum()).trim());
		        	head_row.addElement("splnam").addText((t.getCSplnam()).trim());
		        	head_row.addElement("ivcnum").addText((t.getCIvcnum()).trim());
		        	head_row.addElement("ivcdat").addText((t.getCIvcdat()).toString());
		        	head_row.addElement("recdat").addText((t.getCRecdat()).toString());
		        	head_row.addElement("purdat").addText((t.getCPurdat()).toString());
		        	head_row.addElement("purpsn").addText((t.getCPurpsn()).trim());
		        	head_row.addElement("chkpsn").addText((t.getCChkpsn()).trim());
		        	head_row.addElement("wahpsn").addText((t.getCWahpsn()).trim());
		        	head_row.addElement("opr").addText((t.getCOpr()).trim());
		        	head_row.addElement("recmrk").addText((t.getCRecmrk()).trim());
		        }
		        //处理body部分内容
		        Element body_row =  row.addElement("body")
										.addElement("row");
		        	//获得数据并添加到body_row中
		        body_row.addElement("goonum").addText((t.getCGoonum()).trim());
		        body_row.addElement("goonam").addText((t.getCGoonam()).trim());
		        body_row.addElement("goodes").addText((t.getCGoodes()).trim());
		        body_row.addElement("othunt").addText((t.getCOthunt()).trim());
		        body_row.addElement("ivcqty").addText((t.getCIvcqty()).toString().trim());
		        // Each *declen element comes from getOneCdsDtlSlfDefVal with code 0022, keyed by a
		        // unit of the line. The invoice and received values are keyed by the other unit,
		        // the base and remaining values by the base unit, so every body row costs four
		        // lookups.
		        body_row.addElement("ivcdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",(t.getCOthunt()).trim()));
				
		        body_row.addElement("reaqty").addText((t.getCReaqty()).toString().trim());
		        body_row.addElement("readeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",(t.getCOthunt()).trim()));
		        body_row.addElement("basunt").addText((t.getCBasunt()).trim());
		        body_row.addElement("basqty").addText((t.getCBasqty()).toString().trim());
		        body_row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",t.getCBasunt()));
				
		        body_row.addElement("remqty").addText((t.getCRemqty()).toString().trim());
		        body_row.addElement("remdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",(t.getCBasunt()).trim()));
		        body_row.addElement("ivcpri").addText((t.getCIvcpri()).toString().trim());
		        body_row.addElement("ivcamt").addText((t.getCIvcamt()).toString().trim());
		        body_row.addElement("purnum").addText((t.getCPurnum()).trim());
		        body_row.addElement("trkthnstr").addText((t.getCTrkthn()).trim());
		        body_row.addElement("trkthnrem").addText((t.getCTrkthnrem()).trim());
		        body_row.addElement("clsnum").addText((t.getCClsnum()).trim());
		        body_row.addElement("not").addText((t.getCNot()).trim());
			}
			return doc;
		}
		catch(Exception ex)
		{
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrtPurRecViaRecNumForPrt",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,
									"方法错误:getPrtPurRecViaRecNumForPrt()" + ex.getMessage());
			
			throw new EJBException(error);
		}
	}
    
    /**
     * Same document shape as the purchase print, but over tbg_prdrec with tktnum PRDREC. The
     * header carries receiving department, keeper and checker fields instead of supplier and
     * invoice ones.
     */
    public Document getPrtPrdRecViaRecNumForPrt(String recnum)
   	{
   		try
   		{
   			Iterator it = tbgPrdrecHome.findByrecnum(recnum).iterator();
   			Document doc = DocumentHelper.createDocument();
   			Element row = doc.addElement("ent")
   							.addElement("row");
   		
   			// The tktnum text is what distinguishes this document from the purchase print, which
   			// uses PURREC.
   			row.addElement("tktnum").addText("PRDREC");//入库单据类型
   			boolean sethead=true;
   			while(it.hasNext())
   			{
   				TbgPrdrec t = (TbgPrdrec)it.next();
   		        
   		        if(sethead)
   		        {
   		        	sethead=false;
   		        	Element head_row =  row.addElement("head")
   		            						.addElement("row");
   		        	
   		        	//添加数据到head中
   		        	head_row.addElement("recnum").addText((t.getCRecnum()).trim());
   		        	head_row.addElement("wahnum").addText((t.getCWahnum()).trim());
   		        	head_row.addElement("wahnam").addText((t.getCWahnam()).trim());
   		        	head_row.addElement("recdptnum").addText((t.getCRecdptnum()).trim());
   		        	head_row.addElement("recdptnam").addText((t.getCRecdptnam()).trim());
   		        	head_row.addElement("recdat").addText((t.getCRecdat()).toString());
   		        	head_row.addElement("bnspsn").addText((t.getCBnspsn()).trim());
   		        	head_row.addElement("chkpsn").addText((t.getCChkpsn()).trim());
   		        	head_row.addElement("wahpsn").addText((t.getCWahpsn()).trim());
   		        	head_row.addElement("opr").addText((t.getCOpr()).trim());
   		        	head_row.addElement("recmrk").addText((t.getCRecmrk()).trim());
   		        }
   		        //处理body部分内容
   		        Element body_row =  row.addElement("body")
												.addElement("row");
   		            	//获得数据并添加到body_row中
		        body_row.addElement("goonum").addText((t.getCGoonum()).trim());
		        body_row.addElement("goonam").addText((t.getCGoonam()).trim());
		        body_row.addElement("goodes").addText((t.getCGoodes()).trim());
		        body_row.addElement("othunt").addText((t.getCOthunt()).trim());
		        body_row.addElement("recqty").addText((t.getCRecqty()).toString().trim());
		        // Scale values follow the purchase print: recdeclen is keyed by the other unit,
		        // basdeclen and remdeclen by the base unit.
		        body_row.addElement("recdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",(t.getCOthunt()).trim()));
   		            	
   		      body_row.addElement("basunt").addText((t.getCBasunt()).trim());
   		      body_row.addElement("basqty").addText((t.getCBasqty()).toString().trim());
   		      body_row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",t.getCBasunt()));
   		            	
   		      body_row.addElement("remqty").addText((t.getCRemqty()).toString().trim());
   		      body_row.addElement("remdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",t.getCBasunt()));
   		        
   		      body_row.addElement("recpri").addText((t.getCRecpri()).toString().trim());
   		      body_row.addElement("recamt").addText((t.getCRecamt()).toString().trim());
   		        
   		      // The element is named salordnum, but its text comes from the c_salnum column, where
   		      // addOrrUpdSomPrdRec stores the sales order number from slot 1.
   		      body_row.addElement("salordnum").addText((t.getCSalnum()).trim());
   		      body_row.addElement("trkthn").addText((t.getCTrkthn()).trim());
   		      body_row.addElement("trkthnrem").addText((t.getCTrkthnrem()).trim());
   		      body_row.addElement("clsnum").addText((t.getCClsnum()).trim());
   		      body_row.addElement("not").addText((t.getCNot()).trim());
   			}
   			return doc;
   		}
   		catch(Exception ex)
   		{
   			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrtPrdRecViaRecNumForPrt",ex.getMessage());
   			String error = ExceptionHandle.exceptionHandle(3,
   									"方法错误:getPrtPrdRecViaRecNumForPrt()" + ex.getMessage());
   			
   			throw new EJBException(error);
   		}
   	}
    
    /**
     * Saves a product receipt the same way as the purchase save: delete the receipt's lines, then
     * insert one row per group. Differences are fifteen slots per line, no status or bill type
     * fields, and no inventory or order update. In this class only cfmAndPssPrdRec posts product
     * receipts to inventory.
     */
    public String addOrrUpdSomPrdRec(String recnum,String wahnum,Date recdat,String wahnam,String recdptnum
            ,String recdptnam,String bnspsn,String chkpsn,String wahpsn,String opr
            ,String recmrk,Collection recdta)	
		{
			try
			{
				System.out.println("recnum="+recnum);
				// Number generation matches the purchase save but reads existing numbers from
				// tbg_prdrec. The two tables keep separate sequences that share the
				// ALLTKTNUMLENCTR width.
				if(recnum==null||recnum.length()==0)
				{
					
					String[] allrecnum = tbgPrdrecHome.getAllRecnum();
					String strLen = optSes.getOptVal("","ALLTKTNUMLENCTR");
					
					if((allrecnum != null)&&(allrecnum.length != 0))
					{	
						String recnumLarge = cop.getLargeString(allrecnum);
						recnumLarge = cop.getStringForIncrement(recnumLarge,1);//最大值+1
						
						String zero = Compositor.getZero(Integer.parseInt(strLen) - recnumLarge.length());
						recnum = zero + recnumLarge;			
					}
					else
					{//如果没有,需要生成recnum
						int largestrlen = Integer.parseInt(strLen);
						recnum = Compositor.getZero(largestrlen-1) + "1"; //自动生成入库单号
					}
									
				}
				System.out.println("11111111");
				Vector vec_recdta = new Vector(recdta);

				System.out.println("dbManipulationUsr1");
				// The delete goes through DBManipulation1 with "usr", while the inserts below use
				// DBManipulation with ConstTable.DB_ENTUSR; the delete connection is closed before
				// the loop starts.
				DBManipulation1 dbManipulationUsr1 = new DBManipulation1("usr");
				System.out.println("end dbManipulationUsr1");
				String strSql = "delete DBA.tbg_prdrec where c_recnum='"+recnum+"'";
				System.out.println("strSql="+strSql);
				dbManipulationUsr1.execUpdate(strSql);
				dbManipulationUsr1.disConnect();
				System.out.println("vec_recdta.size()="+vec_recdta.size());
				// Slot layout per line, relative to i: 0 goods code (trimmed), 1 sales order
				// number, 3 goods name, 6 quantity, 7 base unit, 9 price, 10 amount, 12 class
				// code, 13 note, 14 specification. Description, other unit and both tracking
				// fields are written as empty strings regardless of recdta.
				for(int i=0;i<vec_recdta.size();i+=15){//每条记录15个字段
						
					String goonum = vec_recdta.get(i).toString().trim();
					
					String salordnum = null;
					// A failure reading slot 1 is only logged. salordnum then stays null, and
					// String.valueOf in the insert writes the four-character text null into the
					// sales order column.
					try {
						salordnum = vec_recdta.get(i+1).toString();
					} catch (Exception ex) {
						log.writeLog("ERROR", "", "", "RecMngSesBean", "addOrrUpdSomPrdRec",ex.getMessage());
					}
					System.out.println("销售单号salordnum="+salordnum);
					String goonam = "";
					if(vec_recdta == null){
						goonam = "";
					} else {
						// A null goods name element becomes empty text instead of throwing.
						if(vec_recdta.get(i+3) == null)
							goonam = "";
						else
							goonam = vec_recdta.get(i+3).toString();		
					}
					System.out.println("货物名称goonam="+goonam);
					String goodes = "";
					String othunt = "";
					// Unlike the name, these slots are read with toString directly, so a null
					// element throws and ends the call.
					String basunt = vec_recdta.get(i+7).toString();
					
					String clsnum = vec_recdta.get(i+12).toString();
					String not = vec_recdta.get(i+13).toString();
					System.out.println("备注not="+not);
					String standard = vec_recdta.get(i+14).toString();
					String trkthn = "";
					String trkthnrem = "";
					BigDecimal recqty = new BigDecimal(0);
					BigDecimal recpri = new BigDecimal(0);
					BigDecimal recamt = new BigDecimal(0);
					BigDecimal basqty = new BigDecimal(0);
					BigDecimal remqty = new BigDecimal(0);
					

	    			System.out.println("recmrk="+recmrk);
			
					if(recmrk.equals("R"))
	    			{//R时数量、价格和金额保持为0
					}
					else if(recmrk.equals("N"))
					{
						// Quantity is parsed straight into BigDecimal, but price and amount go
						// through Double.parseDouble and new BigDecimal(double), which keeps the
						// binary expansion. A price of 0.1 is stored as
						// 0.1000000000000000055511151231257827021181583404541015625. An empty slot
						// throws NumberFormatException here.
						recqty = new BigDecimal(vec_recdta.get(i+6).toString());
						recpri =  new BigDecimal(Double.parseDouble(vec_recdta.get(i+9).toString()));
						recamt = new BigDecimal(Double.parseDouble(vec_recdta.get(i+10).toString()));
					}
					basqty = recqty;
					// Existence is keyed by receipt, goods code and warehouse; a goods code
					// repeated within recdta finds the row from its earlier group and is skipped.
					TbgPrdrecPK pk = new TbgPrdrecPK();
					pk.cRecnum = recnum;
					pk.cGoonum = goonum;
					pk.cWahnum = wahnum;		

					try{//找到记录时不做处理，找不到时追加记录
						tbgPrdrecHome.findByPrimaryKey(pk);
						  }catch(ObjectNotFoundException ex){
							System.out.println("----------是添加-----------------------");
							log.writeLog("INFO", "", "", "RecMngSesBean", "addOrrUpdSomPrdRec","成品半成品入库时在入库表中没有找到记录，接着追加记录（"+recnum+" "+wahnum+" "+goonum+")");
							DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
							
                            // There is no column list, so the 44 values must follow the table's
                            // column order, the same order getOneRecPrd reads. Positions 0 to 25
                            // are bound. Positions 26 to 35 (audit and confirm fields, received
                            // quantity, goods type, status) are SQL NULL. Position 36 binds the
                            // specification, and 37 to 43 are NULL.
                            strSql = "insert into tbg_prdrec values("
									+"?,?,?,?,?,?"+
									",?,?,?,?,?"+
									",?,?,?,?,?"+
									",?,?,?,?,?"+
									",?,?,?,?,?"
									+","+null+","+null+","+null+","+null+","+null
									+","+null+","+null+","+null+","+null+","+null
									+",?,"+null+","+null+","+null+
									","+null+","+null+","+null+","+null+")";
							System.out.println("strSql"+strSql);
							// Twenty-seven values in placeholder order; standard comes last
							// because it fills position 36, after the ten NULLs.
							dbManipulationUsr.execUpdate(strSql,new Object[]{recnum,wahnum,goonum,String.valueOf(salordnum),goonam,goodes
									,othunt,recqty,basunt,basqty,remqty
									,recpri,recamt,recdat,trkthn,trkthnrem
									,clsnum,wahnam,recdptnum,recdptnam,bnspsn
									,chkpsn,wahpsn,opr,recmrk,not,standard});							
							dbManipulationUsr.disConnect();
							System.out.println("end strSql");
						 }
					System.out.println("end end");
				   
				}
				System.out.println("recnum="+recnum);
				// The returned number is the one the lines were written under, generated or given.
				return recnum;
			}catch(Exception ex){
				String error = ExceptionHandle.exceptionHandle(3,"方法错误:addOrrUpdSomPrdRec()" + ex.getMessage());
				log.writeLog("ERROR", "", "", "RecMngSesBean", "addOrrUpdSomPrdRec", ex.toString());
				throw new EJBException(error);
			}
		}
    
    /**
     * Lists every purchase receipt line recorded against one purchase order number as flat ent/row
     * elements, with the goods code published under the name goocod. No head section and no tktnum
     * are added, and an order with no receipts yields an empty ent.
     */
    public Document getPrtPurRecViaPurNum(String purnum)
	{
		try
		{
			Iterator it = tbgPurrecHome.findBypurnum(purnum).iterator();
			
			Document doc = DocumentHelper.createDocument();
			Element ent = doc.addElement("ent");
			
			while(it.hasNext())
			{
				TbgPurrec t = (TbgPurrec)it.next();
				Element row = ent.addElement("row");
		        
		            row.addElement("goocod").addText((t.getCGoonum()).trim());
			        row.addElement("goonam").addText((t.getCGoonam()).trim());
			        row.addElement("goodes").addText((t.getCGoodes()).trim());
			        row.addElement("basunt").addText((t.getCBasunt()).trim());
			        row.addElement("basqty").addText((t.getCBasqty()).toString().trim());
			        // Uses the same code 0022 lookup as the print documents, keyed by the trimmed
			        // base unit.
			        row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",(t.getCBasunt()).trim()));
			        row.addElement("ivcpri").addText((t.getCIvcpri()).toString().trim());
			        row.addElement("ivcamt").addText((t.getCIvcamt()).toString().trim());
			        row.addElement("trkthn").addText((t.getCTrkthn()).trim());
			        row.addElement("wahnam").addText((t.getCWahnam()).trim());
			}

			return doc;

		}
		catch(Exception ex)
		{
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrtPurRecViaPurNum",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,
							"方法错误:getPrtPurRecViaPurNum()" + ex.getMessage());
			throw new EJBException(error);
		}
	}
    
    /**
     * Same flat listing over tbg_prdrec for one sales order number held in c_salnum, with receipt
     * price and amount in place of invoice price and amount.
     */
    public Document getPrtPrdRecViaSalNum(String salnum)
	{
		try
		{
			Iterator it = tbgPrdrecHome.findBysalnum(salnum).iterator();
			
			Document doc = DocumentHelper.createDocument();
			Element ent = doc.addElement("ent");
			
			while(it.hasNext())
			{
				TbgPrdrec t = (TbgPrdrec)it.next();
				Element row = ent.addElement("row");
		        
		            row.addElement("goocod").addText((t.getCGoonum()).trim());
			        row.addElement("goonam").addText((t.getCGoonam()).trim());
			        row.addElement("goodes").addText((t.getCGoodes()).trim());
			        row.addElement("basunt").addText((t.getCBasunt()).trim());
			        row.addElement("basqty").addText((t.getCBasqty()).toString().trim());
			        row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("","0022",(t.getCBasunt()).trim()));
			        row.addElement("recpri").addText((t.getCRecpri()).toString().trim());
			        row.addElement("recamt").addText((t.getCRecamt()).toString().trim());
			        row.addElement("trkthn").addText((t.getCTrkthn()).trim());
			        row.addElement("wahnam").addText((t.getCWahnam()).trim());
			}

			return doc;

		}
		catch(Exception ex)
		{
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrtPrdRecViaSalNum",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,
							"方法错误:getPrtPrdRecViaSalNum()" + ex.getMessage());
			throw new EJBException(error);
		}
	}
    /**
     * 根据仓库代码,获得需要复核的采购入库记录
     * @param wahnum
     * @return 包含入出库号的ArrayList
     */
    public ArrayList getPurRecNumForAud(String wahnum){
    	// Returns each receipt number in the warehouse that has at least one line with c_audmrk N,
    	// once per receipt because of distinct.
    	try{
    		DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql = "select distinct c_recnum from tbg_purrec where c_wahnum='"+wahnum+"' and c_audmrk='N' " ;
			ArrayList recnumal = dbManipulationUsr.execSQL(strSql,1);
			dbManipulationUsr.disConnect();
			return recnumal;
    	}catch(Exception e){
    		log.writeLog("ERROR", "", "", "RecMngSesBean", "getPurRecNumForAud",e.getMessage());
    		// The message is the current date text, then 01, then an internal-error label, joined
    		// by semicolons; the other list and flag methods below use the same format.
    		throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());   		
    	}
    }
    /**
     * 根据仓库代码,获得需要确认的采购入库记录
     * @param wahnum
     * @return 包含入出库号的ArrayList
     */
    public ArrayList getPurRecNumForCfm(String wahnum){
    	try{
    		DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			// Only receipts already audited Y that still have a line with confirm N qualify, so
			// audAndPssPurRec must run before a receipt appears here; B on either flag keeps the
			// receipt out.
			String strSql="select distinct c_recnum from tbg_purrec where c_wahnum='"+wahnum+"' and c_audmrk='Y' and c_cfmmrk ='N'";
			ArrayList recnumal = dbManipulationUsr.execSQL(strSql,1);
			dbManipulationUsr.disConnect();
			return recnumal;
    	}catch(Exception e){
    		log.writeLog("ERROR", "", "", "RecMngSesBean", "getPurRecNumForCfm",e.getMessage());
    		throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
    	}
    }
    /**
	 * 根据仓库和入库号，获得对应的采购入库表头数据
	 * @param
	 * @return 包含查询结果的ArrayList
	 */
	public ArrayList getPurRecHedDtaViaNumAndWah(String purnum,String wahnum){
		DBManipulation dbManipulation;
		try{
			// Selects all columns of every line of one receipt in one warehouse. The parameter
			// named purnum is matched against c_recnum, and execSQL is given the count 37.
			dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql="select * from tbg_purrec where c_wahnum='"
				+wahnum+"' and c_recnum='"
				+purnum+"'";
			ArrayList arr = dbManipulation.execSQL(strSql,37);
			dbManipulation.disConnect();
			return arr;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPurRecHedDtaViaNumAndWah",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
			
		}
	}
	
	/**
	 * 根据仓库和收料单号，获得对应收料单表体数据
	 * @param
	 * @return 包含表体的ArrayList
	 */
	public ArrayList getPurRecBodDtaViaNumAndWah(String purnum,String wahnum){
		DBManipulation dbManipulation;
		try{
			// Runs the same query and count as the header method above; header and body differ
			// only in how the caller reads the rows.
			dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql="select * from tbg_purrec where c_wahnum='"
				+wahnum+"' and c_recnum='"
				+purnum+"'";
			ArrayList arr = dbManipulation.execSQL(strSql,37);
			dbManipulation.disConnect();
			return arr;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPurRecBodDtaViaNumAndWah",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * 根据仓库和采购入库单号，复核通过，复核标记置为Y
	 * @param recnum 采购入库单号
	 * @param wahnum 仓库代码
	 * @param audadv 复核意见
	 * @param usrid 复核人
	 * @return 是否更改成功
	 * 
	 */
	public boolean audAndPssPurRec(String recnum,String wahnum,String audadv,String usrid){
		try{
			// Marks every line of the receipt in that warehouse as audited Y, with advice, auditor
			// and the server's current time. Inventory is not touched here, and the boolean is
			// whatever execUpdate reports.
			DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql="update tbg_purrec set c_audmrk = 'Y', c_audadv = ?, "+
										      		 "c_audpsn = ?, "+
													 "c_auddat = ? "+
										 " where c_wahnum=? and c_recnum=?";
			boolean ok = dbManipulationUsr.execUpdate(strSql,new Object[]{audadv,usrid,new Timestamp(System.currentTimeMillis()),wahnum,recnum});
			dbManipulationUsr.disConnect();
			return ok;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "audAndPssPurRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * 复核退回采购入库，复核标记置为B
	 * @param recnum 采购入库单号
	 * @param wahnum 仓库代码
	 * @param audadv 复核意见
	 * @param usrid 复核人
	 * @return 该条记录的复核标记是否更改成功
	 */
	public boolean audAndRetPurRec(String recnum,String wahnum,String audadv,String usrid){
		try{
			// Same update with B, which keeps the receipt out of both the audit list (which needs
			// N) and the confirm list (which needs Y).
			DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql="update tbg_purrec set c_audmrk = 'B', c_audadv = ?, "+
										      		 "c_audpsn = ?, "+
													 "c_auddat = ? "+
										 " where c_wahnum=? and c_recnum=?";
			boolean ok = dbManipulationUsr.execUpdate(strSql,new Object[]{audadv,usrid,new Timestamp(System.currentTimeMillis()),wahnum,recnum});
			dbManipulationUsr.disConnect();
			return ok;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "audAndRetPurRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * Confirms one goods line: sets c_cfmmrk to Y with advice, user and time, re-reads the line,
	 * and when option AUDANDCFMFORPURREC is Y posts it to inventory and to the order's remaining
	 * quantity. The update is closed before the read, so the flag stays Y even if a later step
	 * throws. The result is true whenever the method completes without exception.
	 */
	public boolean cfmAndPssPurRec(String purnum,String wahnum,String goocod,String cfmadv,String usrnam,String wahloc){
		try{
			Timestamp cfmdat = new Timestamp(System.currentTimeMillis());
			DBManipulation dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
			// A second connection is opened up front for the select that follows the update.
			DBManipulation dbManipulation2 = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql = "update tbg_purrec set c_cfmmrk='Y',c_cfmadv=?,"+
			"c_wahpsn=?,c_cfmdat=?"+
			" where c_recnum=? and c_wahnum=?"+
			" and c_goonum=?";
			dbManipulation.execUpdate(strSql,new Object[]{cfmadv,usrnam,cfmdat,purnum,wahnum,goocod});
			dbManipulation.disConnect();
			
			
			String strSql2="select c_recmrk,c_basqty,c_ivcamt,c_trkthn,c_goonam,c_goodes,c_basunt,c_ivcpri,c_wahnam,c_clsnum,c_purnum,c_recdat from tbg_purrec where c_recnum='"+
			purnum+"' and c_wahnum='"+wahnum+"' and c_goonum='"+goocod+"'";
			ArrayList list = dbManipulation2.execSQL(strSql2,12);
			dbManipulation2.disConnect();
						
			// The first matching row is used; if the key matched nothing, get(0) throws and the
			// call ends as EJBException after an update that touched no row.
			String recmrk = ((ArrayList)list.get(0)).get(0).toString().trim();
			// Quantity and amount are parsed through Double, so a null or non-numeric column fails
			// here.
			BigDecimal basqty = new BigDecimal(Double.parseDouble(((ArrayList)list.get(0)).get(1).toString().trim()));
			BigDecimal ivcamt = new BigDecimal(Double.parseDouble(((ArrayList)list.get(0)).get(2).toString().trim()));
			String trkthn = ((ArrayList)list.get(0)).get(3).toString().trim();
			if(recmrk.equals("R"))
			{//退货：库存减少，采购订单剩余数量回增
				basqty = new BigDecimal(-basqty.doubleValue());
				ivcamt = new BigDecimal(-ivcamt.doubleValue());
			}

			// The option value is compared by calling equals on it, so a null option throws. Any
			// value other than Y sets the flag without moving stock.
			if(optSes.getOptVal("","AUDANDCFMFORPURREC").equals("Y"))
			{//Y表示要，N表示不要
				
				String goonam = ((ArrayList)list.get(0)).get(4).toString().trim();
				String goodes = ((ArrayList)list.get(0)).get(5).toString().trim();
				String basunt = ((ArrayList)list.get(0)).get(6).toString().trim();
				String ivcpri = ((ArrayList)list.get(0)).get(7).toString().trim();
				String wahnam = ((ArrayList)list.get(0)).get(8).toString().trim();
				String clsnum = ((ArrayList)list.get(0)).get(9).toString().trim();
				String purordnum = ((ArrayList)list.get(0)).get(10).toString().trim();
				// This text is later given to Timestamp.valueOf, which accepts only the form
				// yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws IllegalArgumentException for anything
				// else.
				String recdat = ((ArrayList)list.get(0)).get(11).toString().trim();
				
				// Inventory receives the raw tracking text, while the order update receives the
				// value derived from it by getGootrkcls.
				String trkthn_chang1 = cop.getGootrkcls(trkthn);
				//调用更新库存的方法
				invMngSes.addOrrUpdOneNowInv(wahnum,goocod,goonam,goodes
						,basunt,new Double(basqty.doubleValue())
						,new Double(ivcpri),new Double(ivcamt.doubleValue())
						,new Double("0"),new Double("0")
						,wahnam,trkthn,clsnum,wahloc,usrnam);
				
				
				// The quantity is negated again for the order update. An N line of 5 adds 5 to
				// inventory and passes -5 to the order; an R line stored as 5 becomes -5 for
				// inventory and +5 for the order. The sales order argument is null on this path.
				basqty = new BigDecimal(-basqty.doubleValue());
				//调用减采购订单中剩余数量的方法
				purMngSes.updPurOrdGooRemQty(purordnum,null,goocod
						,Timestamp.valueOf(recdat),new Double(basqty.doubleValue())
						,trkthn_chang1);
				
			}
			return true;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "cfmAndPssPurRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * 确认退回采购入库，标记为B
	 * @param purnum 采购入库单号
	 * @param wahnum 仓库代码 
	 * @param goocod 货物代码
	 * @param cfmadv 确认意见
	 * @param usrnam 用户名称
	 * @return 该条记录的确认标记是否更改成功
	 */
	public boolean cfmAndRetPurRec(String purnum,String wahnum,String goocod,String cfmadv,String usrnam,String wahloc){
		// Rejects one goods line by setting c_cfmmrk to B with advice, user and time; no inventory
		// or order change happens.
		try{
			DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql="update tbg_purrec set c_cfmmrk = 'B', c_cfmadv = ?, "+
										      		 "c_wahpsn = ?, "+
													 "c_cfmdat = ? "+
										 " where c_wahnum=? and c_recnum=? and c_goonum=?";
			boolean ok = dbManipulationUsr.execUpdate(strSql,new Object[]{cfmadv,usrnam,new Timestamp(System.currentTimeMillis()),wahnum,purnum,goocod});
			dbManipulationUsr.disConnect();
			return ok;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "cfmAndRetPurRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
     * 根据仓库代码,获得需要复核的成品半成品入库记录
     * @param wahnum
     * @return 包含入出库号的ArrayList
     */
    public ArrayList getPrdRecNumForAud(String wahnum){
    	try{
    		// Same audit list as the purchase one, over tbg_prdrec.
    		DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql = "select distinct c_recnum from tbg_prdrec where c_wahnum='"+wahnum+"' and c_audmrk='N' " ;
			ArrayList recnumal = dbManipulationUsr.execSQL(strSql,1);
			dbManipulationUsr.disConnect();
			return recnumal;
    	}catch(Exception e){
    		log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrdRecNumForAud",e.getMessage());
    		throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
    	}
    }
    /**
     * 根据仓库代码,获得需要确认的成品半成品入库记录
     * @param wahnum
     * @return 包含入出库号的ArrayList
     */
    public ArrayList getPrdRecNumForCfm(String wahnum){
    	try{
    		DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			// Same confirm list as the purchase one: audited Y with at least one line still N on
			// confirm.
			String strSql="select distinct c_recnum from tbg_prdrec where c_wahnum='"+wahnum+"' and c_audmrk='Y' and c_cfmmrk ='N'";
			ArrayList recnumal = dbManipulationUsr.execSQL(strSql,1);
			dbManipulationUsr.disConnect();
			return recnumal;
    	}catch(Exception e){
    		log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrdRecNumForCfm",e.getMessage());
    		throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
    	}
    }
    /**
	 * 根据仓库和入库号，获得对应的成品半成品入库表头数据
	 * @param
	 * @return 包含查询结果的ArrayList
	 */
	public ArrayList getPrdRecHedDtaViaNumAndWah(String prdnum,String wahnum)
	{
		DBManipulation dbManipulation;
		try{
			dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
			// Selects all columns of one product receipt in one warehouse, passing the count 34 to
			// execSQL; the body method below runs the identical query.
			String strSql="select * from tbg_prdrec where c_wahnum='"
				+wahnum+"' and c_recnum='"
				+prdnum+"'";
			ArrayList arr = dbManipulation.execSQL(strSql,34);
			dbManipulation.disConnect();
			return arr;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrdRecHedDtaViaNumAndWah",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	
	/**
	 * 根据仓库和成品半成品入库单号，获得对应入库单表体数据
	 * @param
	 * @return 包含表体的ArrayList
	 */
	public ArrayList getPrdRecBodDtaViaNumAndWah(String prdnum,String wahnum){
		DBManipulation dbManipulation;
		try{
			dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql="select * from tbg_prdrec where c_wahnum='"
				+wahnum+"' and c_recnum='"
				+prdnum+"'";
			ArrayList arr = dbManipulation.execSQL(strSql,34);
			dbManipulation.disConnect();
			return arr;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrdRecBodDtaViaNumAndWah",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * 根据仓库和成品半成品入库单号，复核通过，复核标记置为Y
	 * @param recnum 入库单号
	 * @param wahnum 仓库代码
	 * @param audadv 复核意见
	 * @param usrid 复核人
	 * @return 是否更改成功
	 * 
	 */
	public boolean audAndPssPrdRec(String recnum,String wahnum,String audadv,String usrid){
		try{
			// Audit pass for product receipts: sets Y, advice, auditor and current time on every
			// line of the receipt in that warehouse, and returns execUpdate's result.
			DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql="update tbg_prdrec set c_audmrk = 'Y', c_audadv = ?, "+
										      		 "c_audpsn = ?, "+
													 "c_auddat = ? "+
										 " where c_wahnum=? and c_recnum=?";
			boolean ok = dbManipulationUsr.execUpdate(strSql,new Object[]{audadv,usrid,new Timestamp(System.currentTimeMillis()),wahnum,recnum});
			dbManipulationUsr.disConnect();
			return ok;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "audAndPssPrdRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * 复核退回成品半成品入库，复核标记置为B
	 * @param recnum 入库单号
	 * @param wahnum 仓库代码
	 * @param audadv 复核意见
	 * @param usrid 复核人
	 * @return 该条记录的复核标记是否更改成功
	 */
	public boolean audAndRetPrdRec(String recnum,String wahnum,String audadv,String usrid){
		try{
			DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			// B marks the receipt as returned at audit, so it matches neither the N audit filter
			// nor the Y confirm filter.
			String strSql="update tbg_prdrec set c_audmrk = 'B', c_audadv = ?, "+
										      		 "c_audpsn = ?, "+
													 "c_auddat = ? "+
										 " where c_wahnum=? and c_recnum=?";
			boolean ok = dbManipulationUsr.execUpdate(strSql,new Object[]{audadv,usrid,new Timestamp(System.currentTimeMillis()),wahnum,recnum});
			dbManipulationUsr.disConnect();
			return ok;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "audAndRetPrdRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * Confirms one product line like cfmAndPssPurRec, but with differences. Stock moves only when
	 * option AUDANDCFMFORPRDREC is Y, no sign change is applied for mark R, and no purchase order
	 * is updated. Quantity, price and amount go to inventory exactly as stored.
	 */
	public boolean cfmAndPssPrdRec(String prdnum,String wahnum,String goocod,String cfmadv,String usrnam,String wahloc){
		try{
			Timestamp cfmdat = new Timestamp(System.currentTimeMillis());
			DBManipulation dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
			DBManipulation dbManipulation2 = new DBManipulation(ConstTable.DB_ENTUSR);
			String strSql = "update tbg_prdrec set c_cfmmrk='Y',c_cfmadv=?,"+
			"c_wahpsn=?,c_cfmdat=?"+
			" where c_recnum=? and c_wahnum=?"+
			" and c_goonum=?";
			dbManipulation.execUpdate(strSql,new Object[]{cfmadv,usrnam,cfmdat,prdnum,wahnum,goocod});
			dbManipulation.disConnect();
			
			
			String strSql2="select c_recmrk,c_basqty,c_recamt,c_trkthn,c_goonam,c_goodes,c_basunt,c_recpri," +
						   		"c_wahnam,c_clsnum,c_salnum,c_recdat from tbg_prdrec where c_recnum='"+
			prdnum+"' and c_wahnum='"+wahnum+"' and c_goonum='"+goocod+"'";
			ArrayList list = dbManipulation2.execSQL(strSql2,12);
			dbManipulation2.disConnect();
						
			String recmrk = ((ArrayList)list.get(0)).get(0).toString().trim();
			BigDecimal basqty = new BigDecimal(Double.parseDouble(((ArrayList)list.get(0)).get(1).toString().trim()));
			BigDecimal recamt = new BigDecimal(Double.parseDouble(((ArrayList)list.get(0)).get(2).toString().trim()));
			String trkthn = ((ArrayList)list.get(0)).get(3).toString().trim();

			// A null option throws on equals; any value other than Y leaves inventory untouched
			// after the flag update.
			if(optSes.getOptVal("","AUDANDCFMFORPRDREC").equals("Y"))
			{//Y表示要，N表示不要
				
				String goonam = ((ArrayList)list.get(0)).get(4).toString().trim();
				String goodes = ((ArrayList)list.get(0)).get(5).toString().trim();
				String basunt = ((ArrayList)list.get(0)).get(6).toString().trim();
				String recpri = ((ArrayList)list.get(0)).get(7).toString().trim();
				String wahnam = ((ArrayList)list.get(0)).get(8).toString().trim();
				String clsnum = ((ArrayList)list.get(0)).get(9).toString().trim();
				((ArrayList)list.get(0)).get(10).toString().trim();
				((ArrayList)list.get(0)).get(11).toString().trim();
				
				String trkthn_chang1 = cop.getGootrkcls(trkthn);
				
				//调用更新库存的方法
				invMngSes.addOrrUpdOneNowInv(wahnum,goocod,goonam,goodes
						,basunt,new Double(basqty.doubleValue())
						,new Double(recpri),new Double(recamt.doubleValue())
						,new Double("0"),new Double("0")
						,wahnam,trkthn,clsnum,wahloc,usrnam);
				
			}
			return true;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "cfmAndPssPrdRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());
		}
	}
	/**
	 * 确认退回成品半成品入库，标记为B
	 * @param prdnum 入库单号
	 * @param wahnum 仓库代码 
	 * @param goocod 货物代码
	 * @param cfmadv 确认意见
	 * @param usrnam 用户名称
	 * @return 该条记录的确认标记是否更改成功
	 */
	public boolean cfmAndRetPrdRec(String prdnum,String wahnum,String goocod,String cfmadv,String usrnam,String wahloc){
		try{
			DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
			// Rejects one product goods line with B; stock is not changed.
			String strSql="update tbg_prdrec set c_cfmmrk = 'B', c_cfmadv = ?, "+
										      		 "c_wahpsn = ?, "+
													 "c_cfmdat = ? "+
										 " where c_wahnum=? and c_recnum=? and c_goonum=?";
			boolean ok = dbManipulationUsr.execUpdate(strSql,new Object[]{cfmadv,usrnam,new Timestamp(System.currentTimeMillis()),wahnum,prdnum,goocod});
			dbManipulationUsr.disConnect();
			return ok;
		}catch(Exception e){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "cfmAndRetPrdRec",e.getMessage());
			throw new EJBException(new java.util.Date()+";01;"+"内部错误;"+e.getMessage());  
		}
	}
	
	/*
	 * 采购入库记录查询 
	 */
	public HashMap getPurrec(String c_status,int pageCount,int pageIndex,String where) throws RemoteException{
		// Returns one page of distinct receipt summaries plus the total row count. The caller's
		// where text is appended verbatim after the keyword where, so it must be a complete
		// condition on tbg_purrec columns. Null or empty lists everything, newest receipt date
		// first.
		HashMap hm = new HashMap();
		DBManipulation1 dbManipulation = null;
		ArrayList arraylist = new ArrayList();
		int count = 0;
		String strwhere = "";
		
		try{
			dbManipulation = new DBManipulation1("usr");
			if(where == null || "".equals(where) || where.length() == 0){	
				strwhere = "";
			}else{
				strwhere = " where " + where.trim();	
			}			 
			
			// distinct applies to all seven columns, so a receipt whose lines carry different
			// purchase orders or statuses appears once per combination and counts toward allCount
			// each time.
			String strSql = "select distinct c_recnum,c_wahnum,c_wahnam,c_purnum,c_recdat,c_recmrk,c_status from DBA.tbg_purrec " + strwhere + " order by c_recdat desc,c_recnum desc";		
			ArrayList al_Tmp = dbManipulation.execSQL(strSql,7);
			
			Iterator it = al_Tmp.iterator();
			while(it.hasNext())
			{
				ArrayList al = new ArrayList();
				ArrayList al_Tmp2 = (ArrayList)it.next();
				// Page filter by 0-based row position: with pageCount 10 and pageIndex 3, only
				// positions 20 to 29 are kept. pageIndex 0 gives the range -10 to 0 and an empty
				// page. Every row, kept or not, increments count, so count ends as the total.
				if(count < pageCount*(pageIndex-1))
				{
					count++;
					continue;
				}
				else if(count>=pageCount*pageIndex)
				{
					count++;
					continue;
				}
				else
				{
					al.add(al_Tmp2.get(0)); //c_recnum
					al.add(al_Tmp2.get(1)); //c_wahnum
					al.add(al_Tmp2.get(2)); //c_wahnam
					al.add(al_Tmp2.get(3)); //c_purnum
					al.add(al_Tmp2.get(4)); //c_recdat
					al.add(al_Tmp2.get(5)); //c_recmrk
					al.add(al_Tmp2.get(6)); //c_status
					arraylist.add(al);
				}
				count++;
			}	
		}catch(Exception ex){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPurrec()",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}finally{
			// Disconnect errors are ignored; if the connection was never created, the resulting
			// NullPointerException is swallowed too.
			try{
				dbManipulation.disConnect();
				
			}catch(Exception ex){
			}
		}
		// allCount is stored as a String, not an Integer.
		hm.put("partRecord",arraylist);
		hm.put("allCount",String.valueOf(count));
		return hm;
	}
	
	/*
	 * 成品半成品入库记录查询 
	 */
	public HashMap getPrdrec(String c_status,int pageCount,int pageIndex,String where) throws RemoteException{
		// Same paging over tbg_prdrec, returning six columns: the sales order number replaces the
		// purchase order, and there is no receipt mark.
		HashMap hm = new HashMap();
		DBManipulation1 dbManipulation = null;
		ArrayList arraylist = new ArrayList();
		int count = 0;
		String strwhere = "";
		
		try{
			dbManipulation = new DBManipulation1("usr");
			if(where == null || "".equals(where) || where.length() == 0){	
				strwhere = "";
			}else{
				strwhere = " where " + where.trim();	
			}			 
			
			// distinct over six columns, so a receipt appears once per combination of sales order,
			// date and status among its lines.
			String strSql = "select distinct c_recnum,c_wahnum,c_wahnam,c_salnum,c_recdat,c_status from DBA.tbg_prdrec " + strwhere + " order by c_recdat desc,c_recnum desc";		
			ArrayList al_Tmp = dbManipulation.execSQL(strSql,6);
			
			Iterator it = al_Tmp.iterator();
			while(it.hasNext())
			{
				ArrayList al = new ArrayList();
				ArrayList al_Tmp2 = (ArrayList)it.next();
				if(count < pageCount*(pageIndex-1))
				{
					count++;
					continue;
				}
				else if(count>=pageCount*pageIndex)
				{
					count++;
					continue;
				}
				else
				{
					al.add(al_Tmp2.get(0));//c_recnum
					al.add(al_Tmp2.get(1));//c_wahnum
					al.add(al_Tmp2.get(2));//c_wahnam
					al.add(al_Tmp2.get(3));//c_salnum
					al.add(al_Tmp2.get(4));//c_recdat
					al.add(al_Tmp2.get(5));//c_status
					arraylist.add(al);
				}
				count++;
			}	
		}catch(Exception ex){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getPrdrec()",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}finally{
			try{
				dbManipulation.disConnect();
				
			}catch(Exception ex){
			}
		}
		hm.put("partRecord",arraylist);
		hm.put("allCount",String.valueOf(count));
		return hm;
	}
	
	/**
	 * 判断在新增时是否已经存在重复的入库单号
	 * c_recnum
	 * @return "Y"存在 ； "N"不存在
	 * @throws RemoteException
	 */
	public String getExistRecnum(String recnum) throws RemoteException
	{
		// Reports Y when tbg_purrec already holds any line with the trimmed receipt number,
		// otherwise N.
		DBManipulation1 dbManipulation = null;
		String strflag = "N";
		
		try{
			dbManipulation = new DBManipulation1("usr");
			// Null or empty input is searched as empty text rather than rejected.
			if(recnum == null || "".equals(recnum) || recnum.length() == 0){	
				recnum = "";
			}else{
				recnum = recnum.trim();	
			}			 
			
			String strSql = "select 1 from DBA.tbg_purrec where c_recnum = '"+recnum+"'";		
			ArrayList al_Tmp = dbManipulation.execSQL(strSql,1);
			
			Iterator it = al_Tmp.iterator();
			if(it.hasNext())
			{
				strflag = "Y";
			}
		}catch(Exception ex){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getExistRecnum()",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}finally{
			try{
				dbManipulation.disConnect();
				
			}catch(Exception ex){
			}
		}
		return strflag;
	}
	
	public String getExistRecnumPrd(String recnum) throws RemoteException
	{
		// Same check against tbg_prdrec; the two tables are checked separately, so a number used
		// in one does not count for the other.
		DBManipulation1 dbManipulation = null;
		String strflag = "N";
		
		try{
			dbManipulation = new DBManipulation1("usr");
			if(recnum == null || "".equals(recnum) || recnum.length() == 0){	
				recnum = "";
			}else{
				recnum = recnum.trim();	
			}			 
			
			String strSql = "select 1 from DBA.tbg_prdrec where c_recnum = '"+recnum+"'";		
			ArrayList al_Tmp = dbManipulation.execSQL(strSql,1);
			
			Iterator it = al_Tmp.iterator();
			if(it.hasNext())
			{
				strflag = "Y";
			}
		}catch(Exception ex){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getExistRecnumPrd()",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}finally{
			try{
				dbManipulation.disConnect();
				
			}catch(Exception ex){
			}
		}
		return strflag;
	}
	/*
	 * 采购入库记录 根据recnum获得单条数据
	 */
	public Document getOneRec(String c_recnum) throws RemoteException
	{
		// Returns every line of one purchase receipt as ent/row elements with all 52 columns, each
		// value trimmed and each null column rendered as empty text. The indexes assume select *
		// returns columns in the order of the insert in addOrrUpdSomPurRec.
		DBManipulation1 dbManipulation = null;
		Document document = DocumentHelper.createDocument();
		Element root = document.addElement("ent");
		// These locals are declared outside the loop and overwritten on every row, so each element
		// written reflects only the current row.
		String recnum = "";
		String wahnum = "";                                              
		String goonum = "";
		String purnum = "";
		String goonam = "";
		String goodes = "";
		String othunt = "";
		String ivcqty = "";
		String reaqty = "";
		String basunt = "";
		String basqty = "";
		String remqty = "";
		String ivcpri = "";
		String ivcamt = "";
		String ivcdat = "";
		String recdat = "";
		String purdat = "";
		String trkthn = "";
		String trkthnrem = "";
		String splnum = "";
		String splnam = "";
		String wahnam = "";
		String clsnum = "";
		String ivcnum = "";
		String purpsn = "";
		String chkpsn = "";
		String wahpsn = "";
		String opr = "";
		String recmrk = "";                                                  
		String not = "";
		String audmrk = "";
		String audadv = "";                                                  
		String audpsn = "";
		String auddat = "";
		String cfmmrk = "";
		String cfmdat = "";
		String cfmadv = "";
		String billtype = "";
		String goodstype = "";
		String deptcode = "";
		String detpname = "";
		String status = "";
		String salnum = "";
		String standard = "";
		String holdamt = "";
		String ex1 = "";
		String ex2 = "";
		String ex3 = "";
		String ex4 = "";
		String ex5 = "";
		String ex6 = "";
		String ex7 = "";
		
		try{
			dbManipulation = new DBManipulation1("usr");			 
			if(c_recnum == null){
				c_recnum = "";
			}else{
				c_recnum = c_recnum.trim();
			}
			
			String strSql = "select * from DBA.tbg_purrec where c_recnum='"+c_recnum+ "'";
			System.out.println("strSql="+strSql);
			// Fifty-two columns are requested so that indexes 0 to 51 below exist; a receipt
			// number with no lines returns a document with an empty ent.
			ArrayList al_Tmp = dbManipulation.execSQL(strSql, 52);			
			Iterator it = al_Tmp.iterator();
			while (it.hasNext())
			{
				ArrayList al_Tmp2 = (ArrayList) it.next();
				Element row = root.addElement("row");

				//入库单号
				if(al_Tmp2.get(0) == null){
					recnum = "";
				}else{
					recnum = al_Tmp2.get(0).toString().trim();
				}
				row.addElement("recnum").addText(recnum);
				System.out.println("入库单号="+recnum);
				
				//仓库代码
				if(al_Tmp2.get(1) == null){
					wahnum = "";
				}else{
					wahnum = al_Tmp2.get(1).toString().trim();
				}
				row.addElement("wahnum").addText(wahnum);
				
				//货物代码
				if(al_Tmp2.get(2) == null){
					goonum = "";
				}else{
					goonum = al_Tmp2.get(2).toString().trim();
				}
				row.addElement("goonum").addText(goonum);
				
				//采购单号
				if(al_Tmp2.get(3) == null){
					purnum = "";
				}else{
					purnum = al_Tmp2.get(3).toString().trim();
				}
				row.addElement("purnum").addText(purnum);
				
				//货物名称
				if(al_Tmp2.get(4) == null){
					goonam = "";
				}else{
					goonam = al_Tmp2.get(4).toString().trim();
				}
				row.addElement("goonam").addText(goonam);
				
				//货物描述
				if(al_Tmp2.get(5) == null){
					goodes = "";
				}else{
					goodes = al_Tmp2.get(5).toString().trim();
				}
				row.addElement("goodes").addText(goodes);
				
				//其他单位
				if(al_Tmp2.get(6) == null){
					othunt = "";
				}else{
					othunt = al_Tmp2.get(6).toString().trim();
				}
				row.addElement("othunt").addText(othunt);
				
				//发票数量
				if(al_Tmp2.get(7) == null){
					ivcqty = "";
				}else{
					ivcqty = al_Tmp2.get(7).toString().trim();
				}
				row.addElement("ivcqty").addText(ivcqty);
			
				//实收数量
				if(al_Tmp2.get(8) == null){
					reaqty = "";
				}else{
					reaqty = al_Tmp2.get(8).toString().trim();
				}
				row.addElement("reaqty").addText(reaqty);
				
				//辅助单位
				if(al_Tmp2.get(9) == null){
					basunt = "";
				}else{
					basunt = al_Tmp2.get(9).toString().trim();
				}
				row.addElement("basunt").addText(basunt);
				
				//辅助单位数量
				if(al_Tmp2.get(10) == null){
					basqty = "";
				}else{
					basqty = al_Tmp2.get(10).toString().trim();
				}
				row.addElement("basqty").addText(basqty);
				
				//剩余数量
				if(al_Tmp2.get(11) == null){
					remqty = "";
				}else{
					remqty = al_Tmp2.get(11).toString().trim();
				}				
				row.addElement("remqty").addText(remqty);
				
				//采购价格
				if(al_Tmp2.get(12) == null){
					ivcpri = "";
				}else{
					ivcpri = al_Tmp2.get(12).toString().trim();
				}	
				row.addElement("ivcpri").addText(ivcpri);
				
				//采购金额
				if(al_Tmp2.get(13) == null){
					ivcamt = "";
				}else{
					ivcamt = al_Tmp2.get(13).toString().trim();
				}				
				row.addElement("ivcamt").addText(ivcamt);
				
				//发票日期
				if(al_Tmp2.get(14) == null){
					ivcdat = "";
				}else{
					ivcdat = al_Tmp2.get(14).toString().trim();
				}					
				row.addElement("ivcdat").addText(ivcdat);
				
				//收料日期
				if(al_Tmp2.get(15) == null){
					recdat = "";
				}else{
					recdat = al_Tmp2.get(15).toString().trim();
				}					
				row.addElement("recdat").addText(recdat);
				
				//采购日期
				if(al_Tmp2.get(16) == null){
					purdat = "";
				}else{
					purdat = al_Tmp2.get(16).toString().trim();
				}					
				row.addElement("purdat").addText(purdat);
				
				//跟踪号串
				if(al_Tmp2.get(17) == null){
					trkthn = "";
				}else{
					trkthn = al_Tmp2.get(17).toString().trim();
				}				
				row.addElement("trkthn").addText(trkthn);
				
				//跟踪号串（剩余）
				if(al_Tmp2.get(18) == null){
					trkthnrem = "";
				}else{
					trkthnrem = al_Tmp2.get(18).toString().trim();
				}					
				row.addElement("trkthnrem").addText(trkthnrem);
				
				//供应商代码
				if(al_Tmp2.get(19) == null){
					splnum = "";
				}else{
					splnum = al_Tmp2.get(19).toString().trim();
				}					
				row.addElement("splnum").addText(splnum);
				
				//供应商名称
				if(al_Tmp2.get(20) == null){
					splnam = "";
				}else{
					splnam = al_Tmp2.get(20).toString().trim();
				}
				row.addElement("splnam").addText(splnam);
				
				//仓库名称
				if(al_Tmp2.get(21) == null){
					wahnam = "";
				}else{
					wahnam = al_Tmp2.get(21).toString().trim();
				}					
				row.addElement("wahnam").addText(wahnam);
				
				//类别代码
				if(al_Tmp2.get(22) == null){
					clsnum = "";
				}else{
					clsnum = al_Tmp2.get(22).toString().trim();
				}					
				row.addElement("clsnum").addText(clsnum);
				
				//发票号
				if(al_Tmp2.get(23) == null){
					ivcnum = "";
				}else{
					ivcnum = al_Tmp2.get(23).toString().trim();
				}
				row.addElement("ivcnum").addText(ivcnum);
				
				//采购人员
				if(al_Tmp2.get(24) == null){
					purpsn = "";
				}else{
					purpsn = al_Tmp2.get(24).toString().trim();
				}					
				row.addElement("purpsn").addText(purpsn);
				
				//检查人员
				if(al_Tmp2.get(25) == null){
					chkpsn = "";
				}else{
					chkpsn = al_Tmp2.get(25).toString().trim();
				}					
				row.addElement("chkpsn").addText(chkpsn);
				
				//仓库人员
				if(al_Tmp2.get(26) == null){
					wahpsn = "";
				}else{
					wahpsn = al_Tmp2.get(26).toString().trim();
				}					
				row.addElement("wahpsn").addText(wahpsn);
				
				//操作员
				if(al_Tmp2.get(27) == null){
					opr = "";
				}else{
					opr = al_Tmp2.get(27).toString().trim();
				}					
				row.addElement("opr").addText(opr);
				
				//入库标记
				if(al_Tmp2.get(28) == null){
					recmrk = "";
				}else{
					recmrk = al_Tmp2.get(28).toString().trim();
				}				
				row.addElement("recmrk").addText(recmrk);
				
				//备注
				if(al_Tmp2.get(29) == null){
					not = "";
				}else{
					not = al_Tmp2.get(29).toString().trim();
				}					
				row.addElement("not").addText(not);
								
				//审核标记
				if(al_Tmp2.get(30) == null){
					audmrk = "";
				}else{
					audmrk = al_Tmp2.get(30).toString().trim();
				}					
				row.addElement("audmrk").addText(audmrk);				
				
				//审核意见
				if(al_Tmp2.get(31) == null){
					audadv = "";
				}else{
					audadv = al_Tmp2.get(31).toString().trim();
				}					
				row.addElement("audadv").addText(audadv);
				
				//审核人员
				if(al_Tmp2.get(32) == null){
					audpsn = "";
				}else{
					audpsn = al_Tmp2.get(32).toString().trim();
				}					
				row.addElement("audpsn").addText(audpsn);
				
				//审核日期
				if(al_Tmp2.get(33) == null){
					auddat = "";
				}else{
					auddat = al_Tmp2.get(33).toString().trim();
				}
				row.addElement("auddat").addText(auddat);	
				
				//确认标记
				if(al_Tmp2.get(34) == null){
					cfmmrk = "";
				}else{
					cfmmrk = al_Tmp2.get(34).toString().trim();
				}					
				row.addElement("cfmmrk").addText(cfmmrk);
				
				//确认日期
				if(al_Tmp2.get(35) == null){
					cfmdat = "";
				}else{
					cfmdat = al_Tmp2.get(35).toString().trim();
				}					
				row.addElement("cfmdat").addText(cfmdat);
				
				//确认意见
				if(al_Tmp2.get(36) == null){
					cfmadv = "";
				}else{
					cfmadv = al_Tmp2.get(36).toString().trim();
				}					
				row.addElement("cfmadv").addText(cfmadv);
				
				//单据类别
				if(al_Tmp2.get(37) == null){
					billtype = "";
				}else{
					billtype = al_Tmp2.get(37).toString().trim();
				}					
				row.addElement("billtype").addText(billtype);
				
				//货物种类
				if(al_Tmp2.get(38) == null){
					goodstype = "";
				}else{
					goodstype = al_Tmp2.get(38).toString().trim();
				}					
				row.addElement("goodstype").addText(goodstype);
				
				//部门代码
				if(al_Tmp2.get(39) == null){
					deptcode = "";
				}else{
					deptcode = al_Tmp2.get(39).toString().trim();
				}					
				row.addElement("deptcode").addText(deptcode);
				
				//部门名称
				if(al_Tmp2.get(40) == null){
					detpname = "";
				}else{
					detpname = al_Tmp2.get(40).toString().trim();
				}					
				row.addElement("detpname").addText(detpname);
				
				//状态
				if(al_Tmp2.get(41) == null){
					status = "";
				}else{
					status = al_Tmp2.get(41).toString().trim();
				}					
				row.addElement("status").addText(status);
				
				//业务员
				if(al_Tmp2.get(42) == null){
					salnum = "";
				}else{
					salnum = al_Tmp2.get(42).toString().trim();
				}					
				row.addElement("salnum").addText(salnum);
				
				//规格
				if(al_Tmp2.get(43) == null){
					standard = "";
				}else{
					standard = al_Tmp2.get(43).toString().trim();
				}					
				row.addElement("standard").addText(standard);
				
				//成本价
				if(al_Tmp2.get(44) == null){
					holdamt = "";
				}else{
					holdamt = al_Tmp2.get(44).toString().trim();
				}					
				row.addElement("holdamt").addText(holdamt);
				
				//ex1
				if(al_Tmp2.get(45) == null){
					ex1 = "";
				}else{
					ex1 = al_Tmp2.get(45).toString().trim();
				}	
				row.addElement("ex1").addText(ex1);
				
				//ex2
				if(al_Tmp2.get(46) == null){
					ex2 = "";
				}else{
					ex2 = al_Tmp2.get(46).toString().trim();
				}	
				row.addElement("ex2").addText(ex2);
				
				//ex3
				if(al_Tmp2.get(47) == null){
					ex3 = "";
				}else{
					ex3 = al_Tmp2.get(47).toString().trim();
				}	
				row.addElement("ex3").addText(ex3);
				
				//ex4
				if(al_Tmp2.get(48) == null){
					ex4 = "";
				}else{
					ex4 = al_Tmp2.get(48).toString().trim();
				}	
				row.addElement("ex4").addText(ex4);
				
				//ex5
				if(al_Tmp2.get(49) == null){
					ex5 = "";
				}else{
					ex5 = al_Tmp2.get(49).toString().trim();
				}
				row.addElement("ex5").addText(ex5);
				
				//ex6
				if(al_Tmp2.get(50) == null){
					ex6 = "";
				}else{
					ex6 = al_Tmp2.get(50).toString().trim();
				}	
				row.addElement("ex6").addText(ex6);
				
				//ex7
				if(al_Tmp2.get(51) == null){
					ex7 = "";
				}else{
					ex7 = al_Tmp2.get(51).toString().trim();
				}	
				row.addElement("ex7").addText(ex7);							
			}	
			// Returning from inside try still runs the finally block, so the connection is closed
			// before the caller receives the document.
			return document;
		}catch(Exception ex){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getOneRec",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}finally{
			try{
				dbManipulation.disConnect();
				
			}catch(Exception ex){
			}
		}
	}
	/*
	 * 成品半成品入库记录 根据recnum获得单条数据
	 */
	public Document getOneRecPrd(String c_recnum) throws RemoteException
	{
		// Product counterpart, with 44 columns in the order of the tbg_prdrec insert. Index 31 is
		// the received quantity, placed between confirm mark and confirm date, and
		// addOrrUpdSomPrdRec inserts it as NULL.
		DBManipulation1 dbManipulation = null;
		Document document = DocumentHelper.createDocument();
		Element root = document.addElement("ent");
		String recnum = "";
		String wahnum = "";                               
		String goonum = "";
		String salnum = "";
		String goonam = "";
		String goodes = "";
		String othunt = "";
		String recqty = "";
		String basunt = "";
		String basqty = "";
		String remqty = "";
		String recpri = "";
		String recamt = "";
		String recdat = "";
		String trkthn = "";
		String trkthnrem = "";
		String clsnum = "";
		String wahnam = "";
		String recdptnum = "";
		String recdptnam = "";
		String bnspsn = "";
		String chkpsn = "";
		String wahpsn = "";
		String opr = "";
		String recmrk = "";                                                  
		String not = "";
		String audmrk = "";
		String audadv = "";                                                  
		String audpsn = "";
		String auddat = "";
		String cfmmrk = "";
		String reaqty = "";
		String cfmdat = "";
		String cfmadv = "";
		String goodstype = "";
		String status = "";
		String standard = "";
		String ex1 = "";
		String ex2 = "";
		String ex3 = "";
		String ex4 = "";
		String ex5 = "";
		String ex6 = "";
		String ex7 = "";
		
		try{
			dbManipulation = new DBManipulation1("usr");			 
			if(c_recnum == null){
				c_recnum = "";
			}else{
				c_recnum = c_recnum.trim();
			}
			
			String strSql = "select * from DBA.tbg_prdrec where c_recnum='"+c_recnum+ "'";
			System.out.println("strSql="+strSql);
			// The count 44 covers the highest index, 43, read below.
			ArrayList al_Tmp = dbManipulation.execSQL(strSql, 44);			
			Iterator it = al_Tmp.iterator();
			while (it.hasNext())
			{
				ArrayList al_Tmp2 = (ArrayList) it.next();
				Element row = root.addElement("row");

				//入库单号
				if(al_Tmp2.get(0) == null){
					recnum = "";
				}else{
					recnum = al_Tmp2.get(0).toString().trim();
				}
				row.addElement("recnum").addText(recnum);
				
				//仓库代码
				if(al_Tmp2.get(1) == null){
					wahnum = "";
				}else{
					wahnum = al_Tmp2.get(1).toString().trim();
				}
				row.addElement("wahnum").addText(wahnum);
				
				//货物代码
				if(al_Tmp2.get(2) == null){
					goonum = "";
				}else{
					goonum = al_Tmp2.get(2).toString().trim();
				}
				row.addElement("goonum").addText(goonum);
				
				//销售单号
				if(al_Tmp2.get(3) == null){
					salnum = "";
				}else{
					salnum = al_Tmp2.get(3).toString().trim();
				}
				row.addElement("salnum").addText(salnum);
				
				//货物名称
				if(al_Tmp2.get(4) == null){
					goonam = "";
				}else{
					goonam = al_Tmp2.get(4).toString().trim();
				}
				row.addElement("goonam").addText(goonam);
				
				//货物描述
				if(al_Tmp2.get(5) == null){
					goodes = "";
				}else{
					goodes = al_Tmp2.get(5).toString().trim();
				}
				row.addElement("goodes").addText(goodes);
				
				//其他单位
				if(al_Tmp2.get(6) == null){
					othunt = "";
				}else{
					othunt = al_Tmp2.get(6).toString().trim();
				}
				row.addElement("othunt").addText(othunt);
				
				//数量
				if(al_Tmp2.get(7) == null){
					recqty = "";
				}else{
					recqty = al_Tmp2.get(7).toString().trim();
				}
				row.addElement("recqty").addText(recqty);
			
				//辅助单位
				if(al_Tmp2.get(8) == null){
					basunt = "";
				}else{
					basunt = al_Tmp2.get(8).toString().trim();
				}
				row.addElement("basunt").addText(basunt);
				
				//辅助单位数量
				if(al_Tmp2.get(9) == null){
					basqty = "";
				}else{
					basqty = al_Tmp2.get(9).toString().trim();
				}
				row.addElement("basqty").addText(basqty);
				
				//剩余数量
				if(al_Tmp2.get(10) == null){
					remqty = "";
				}else{
					remqty = al_Tmp2.get(10).toString().trim();
				}				
				row.addElement("remqty").addText(remqty);
				
				//入库价格
				if(al_Tmp2.get(11) == null){
					recpri = "";
				}else{
					recpri = al_Tmp2.get(11).toString().trim();
				}	
				row.addElement("recpri").addText(recpri);
				
				//入库金额
				if(al_Tmp2.get(12) == null){
					recamt = "";
				}else{
					recamt = al_Tmp2.get(12).toString().trim();
				}				
				row.addElement("recamt").addText(recamt);
			
				//入库日期
				if(al_Tmp2.get(13) == null){
					recdat = "";
				}else{
					recdat = al_Tmp2.get(13).toString().trim();
				}					
				row.addElement("recdat").addText(recdat);
				
				//跟踪号串
				if(al_Tmp2.get(14) == null){
					trkthn = "";
				}else{
					trkthn = al_Tmp2.get(14).toString().trim();
				}				
				row.addElement("trkthn").addText(trkthn);
				
				//跟踪号串（剩余）
				if(al_Tmp2.get(15) == null){
					trkthnrem = "";
				}else{
					trkthnrem = al_Tmp2.get(15).toString().trim();
				}					
				row.addElement("trkthnrem").addText(trkthnrem);
				
				//类别代码
				if(al_Tmp2.get(16) == null){
					clsnum = "";
				}else{
					clsnum = al_Tmp2.get(16).toString().trim();
				}
				row.addElement("clsnum").addText(clsnum);
				
				//仓库名称
				if(al_Tmp2.get(17) == null){
					wahnam = "";
				}else{
					wahnam = al_Tmp2.get(17).toString().trim();
				}					
				row.addElement("wahnam").addText(wahnam);
				
				//收料部门代码
				if(al_Tmp2.get(18) == null){
					recdptnum = "";
				}else{
					recdptnum = al_Tmp2.get(18).toString().trim();
				}					
				row.addElement("recdptnum").addText(recdptnum);
				
				//收料部门名称
				if(al_Tmp2.get(19) == null){
					recdptnam = "";
				}else{
					recdptnam = al_Tmp2.get(19).toString().trim();
				}
				row.addElement("recdptnam").addText(recdptnam);
				
				//保管员
				if(al_Tmp2.get(20) == null){
					bnspsn = "";
				}else{
					bnspsn = al_Tmp2.get(20).toString().trim();
				}					
				row.addElement("bnspsn").addText(bnspsn);
				
				//检验员
				if(al_Tmp2.get(21) == null){
					chkpsn = "";
				}else{
					chkpsn = al_Tmp2.get(21).toString().trim();
				}					
				row.addElement("chkpsn").addText(chkpsn);
				
				//仓库人员
				if(al_Tmp2.get(22) == null){
					wahpsn = "";
				}else{
					wahpsn = al_Tmp2.get(22).toString().trim();
				}					
				row.addElement("wahpsn").addText(wahpsn);
				
				//操作员
				if(al_Tmp2.get(23) == null){
					opr = "";
				}else{
					opr = al_Tmp2.get(23).toString().trim();
				}					
				row.addElement("opr").addText(opr);
				
				//入库标记
				if(al_Tmp2.get(24) == null){
					recmrk = "";
				}else{
					recmrk = al_Tmp2.get(24).toString().trim();
				}				
				row.addElement("recmrk").addText(recmrk);
				
				//备注
				if(al_Tmp2.get(25) == null){
					not = "";
				}else{
					not = al_Tmp2.get(25).toString().trim();
				}					
				row.addElement("not").addText(not);
								
				//审核标记
				if(al_Tmp2.get(26) == null){
					audmrk = "";
				}else{
					audmrk = al_Tmp2.get(26).toString().trim();
				}					
				row.addElement("audmrk").addText(audmrk);				
				
				//审核意见
				if(al_Tmp2.get(27) == null){
					audadv = "";
				}else{
					audadv = al_Tmp2.get(27).toString().trim();
				}					
				row.addElement("audadv").addText(audadv);
				
				//审核人员
				if(al_Tmp2.get(28) == null){
					audpsn = "";
				}else{
					audpsn = al_Tmp2.get(28).toString().trim();
				}					
				row.addElement("audpsn").addText(audpsn);
				
				//审核日期
				if(al_Tmp2.get(29) == null){
					auddat = "";
				}else{
					auddat = al_Tmp2.get(29).toString().trim();
				}
				row.addElement("auddat").addText(auddat);	
				
				//确认标记
				if(al_Tmp2.get(30) == null){
					cfmmrk = "";
				}else{
					cfmmrk = al_Tmp2.get(30).toString().trim();
				}					
				row.addElement("cfmmrk").addText(cfmmrk);
				
				//实收数量
				if(al_Tmp2.get(31) == null){
					reaqty = "";
				}else{
					reaqty = al_Tmp2.get(31).toString().trim();
				}					
				row.addElement("reaqty").addText(reaqty);
				
				//确认日期
				if(al_Tmp2.get(32) == null){
					cfmdat = "";
				}else{
					cfmdat = al_Tmp2.get(32).toString().trim();
				}					
				row.addElement("cfmdat").addText(cfmdat);
				
				//确认意见
				if(al_Tmp2.get(33) == null){
					cfmadv = "";
				}else{
					cfmadv = al_Tmp2.get(33).toString().trim();
				}					
				row.addElement("cfmadv").addText(cfmadv);
				
				//货物种类
				if(al_Tmp2.get(34) == null){
					goodstype = "";
				}else{
					goodstype = al_Tmp2.get(34).toString().trim();
				}					
				row.addElement("goodstype").addText(goodstype);
				
				//状态
				if(al_Tmp2.get(35) == null){
					status = "";
				}else{
					status = al_Tmp2.get(35).toString().trim();
				}					
				row.addElement("status").addText(status);
				
				//规格
				if(al_Tmp2.get(36) == null){
					standard = "";
				}else{
					standard = al_Tmp2.get(36).toString().trim();
				}					
				row.addElement("standard").addText(standard);
				
				//ex1
				if(al_Tmp2.get(37) == null){
					ex1 = "";
				}else{
					ex1 = al_Tmp2.get(37).toString().trim();
				}	
				row.addElement("ex1").addText(ex1);
				
				//ex2
				if(al_Tmp2.get(38) == null){
					ex2 = "";
				}else{
					ex2 = al_Tmp2.get(38).toString().trim();
				}	
				row.addElement("ex2").addText(ex2);
				
				//ex3
				if(al_Tmp2.get(39) == null){
					ex3 = "";
				}else{
					ex3 = al_Tmp2.get(39).toString().trim();
				}	
				row.addElement("ex3").addText(ex3);
				
				//ex4
				if(al_Tmp2.get(40) == null){
					ex4 = "";
				}else{
					ex4 = al_Tmp2.get(40).toString().trim();
				}	
				row.addElement("ex4").addText(ex4);
				
				//ex5
				if(al_Tmp2.get(41) == null){
					ex5 = "";
				}else{
					ex5 = al_Tmp2.get(41).toString().trim();
				}
				row.addElement("ex5").addText(ex5);
				
				//ex6
				if(al_Tmp2.get(42) == null){
					ex6 = "";
				}else{
					ex6 = al_Tmp2.get(42).toString().trim();
				}	
				row.addElement("ex6").addText(ex6);
				
				//ex7
				if(al_Tmp2.get(43) == null){
					ex7 = "";
				}else{
					ex7 = al_Tmp2.get(43).toString().trim();
				}	
				row.addElement("ex7").addText(ex7);							
			}	
			// As in getOneRec, the finally block closes the connection before the document reaches
			// the caller, and any disconnect error is dropped.
			return document;
		}catch(Exception ex){
			log.writeLog("ERROR", "", "", "RecMngSesBean", "getOneRecPrd",ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}finally{
			try{
				dbManipulation.disConnect();
				
			}catch(Exception ex){
			}
		}
	}
}
