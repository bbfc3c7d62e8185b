/*
 * Records goods lent out of a warehouse and goods returned against those loans, and keeps
 * warehouse stock in step through the inventory session. The constructor resolves the two entity
 * homes, creates the inventory session and the code-setup bean, and every public method relies on
 * those fields. addOneGooLen stores a lending record and then books its negated quantity, amount
 * and tracking triples into stock. addOneGooRet loads that record by serial, stores a return
 * record, adds the returned quantity back to the lending warehouse's stock, and lowers the
 * record's remaining quantity and remaining triples. getPrtLenDtaViaWahAndPsn lists records that
 * still have something remaining.
 */
package talrelia;

import codset.CodSetSesBean;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class LenRetSesBean {
	/**
	 * Resolved once in the constructor and shared by all methods; the inventory session is created
	 * there, so each bean instance holds exactly one.
	 */
	TbgGoolenHome tbgGoolenHome;
	TbgGooretHome tbgGooretHome;
	InvMngSesHome invMngSesHome;
	InvMngSes invMngSes;
	CodSetSesBean codSetSes;
	/**
	 * Any lookup or create failure becomes an EJBException built from ExceptionHandle code 3, so
	 * construction fails instead of returning a bean with null fields.
	 */
	public LenRetSesBean() {
		try{
			Context initial = new InitialContext();
			tbgGoolenHome= (TbgGoolenHome)initial.lookup("TbgGoolen");
			
			tbgGooretHome = (TbgGooretHome)initial.lookup("TbgGooret");
			
            Object objref = initial.lookup("InvMngSes");
            invMngSesHome = (InvMngSesHome)PortableRemoteObject.narrow(objref, InvMngSesHome.class);         
            invMngSes = invMngSesHome.create();
            
            codSetSes = new CodSetSesBean();

		}catch(Exception ex){
			String error=ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}
	}
	
	public void addOneGooLen(String cWahnum, String cWahnam, String cClsnum,
			String cGoonum, String cGoonam, String cGoodes, String cBasunt,
			Double cLenpri, Double cLenamt, Double cLenqty, String cTrkthn,
			Double cLenrat, String cUsedirnum, String cUsedirnam,
			String cLendptnum, String cLendptnam, Timestamp cLendat,
			String cApppsn, String cWahpsn, String cLenpsn, String cOpr) {
		
		// The new serial is one above the largest numeric serial among all lending records, found
		// by a full scan. Serials 3, 7 and 12 give 13, no records give 1, and a non-numeric serial
		// makes parseInt throw, ending in code 3.
		int intMax = 0;
		try {
			Iterator it_max=tbgGoolenHome.findAll().iterator();
			while(it_max.hasNext()){
				TbgGoolen mc=(TbgGoolen)it_max.next();
				if (Integer.parseInt(mc.getCSernum().trim())>intMax) intMax=Integer.parseInt(mc.getCSernum().trim());
			}
			intMax++;			
			
			// The stored rate comes from the goods code setup and stays 0 when that goods number
			// has no row or a blank rate.
			Double new_lenRat=new Double(0);
			
			Document documentSon = codSetSes.getOneGooCod(cGoonum);
			
			List check = documentSon.selectNodes("//ent/row");
			
			if(check.size() != 0){
				// Only the first row's lenrat is read, and a non-numeric value throws
				// NumberFormatException, ending in code 3.
				String strTmp = documentSon.selectSingleNode("//ent/row/lenrat").getText().trim();
				if(strTmp.equals("")) strTmp = "0";
				new_lenRat = new Double(strTmp.trim());
			}
			
			//create借出记录
			tbgGoolenHome.create(
					String.valueOf(intMax)
					,cWahnum,cWahnam,cClsnum
					,cGoonum,cGoonam,cGoodes,cBasunt
					,cLenpri,cLenamt,cLenqty
					,cTrkthn,cLenqty,cTrkthn
					,new_lenRat,cUsedirnum,cUsedirnam,cLendptnum,cLendptnam
					,cLendat, cApppsn, cWahpsn,cLenpsn,cOpr
			);
			
			//同时修改仓存,相反:借出数量在仓存中为负
			Double change_cLenqty=new Double(-cLenqty.doubleValue());
			Double change_cLenamt=new Double(-cLenamt.doubleValue());
			//规则处理
			Vector vct=this.getOthUntFromString(cTrkthn.trim());
			String change_trkthn="";
			// Each triple's third field is negated: "b001,bbb,20;c002,ccc,5" becomes
			// "b001,bbb,-20.0;c002,ccc,-5.0". A token count not divisible by three makes get(j+1)
			// or get(j+2) throw, and a null cTrkthn fails at trim; both end in code 3.
			for(int j =0 ;j<vct.size(); j+=3 ){
				change_trkthn += vct.get(j).toString().trim();
				change_trkthn += ",";
				change_trkthn += vct.get(j+1).toString().trim();
				change_trkthn += ",";
				change_trkthn += String.valueOf(-new Double(vct.get(j+2).toString().trim()).doubleValue());
				if(j+3 < vct.size())
					change_trkthn += ";";
			}
			// Runs only after the lending record is created, and books the negated quantity and
			// amount, so lending lowers the warehouse's holdings.
			invMngSes.addOrrUpdOneNowInv(cWahnum,cGoonum,cGoonam,cGoodes,cBasunt
					,change_cLenqty,cLenpri,change_cLenamt,new Double(0),new Double(0)
					,cWahnam,change_trkthn,cClsnum,"" ,cOpr
			);
			
		}catch (Exception ex) {

			String error=ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error); 
		}
	}
	
	/**
	 * Builds an ent root with one row per lending record for that warehouse and person whose
	 * remaining quantity is above zero; with none the result is an empty ent. basdeclen is always
	 * the literal 2, and a null field in a listed record throws and ends in code 3.
	 */
	public Document getPrtLenDtaViaWahAndPsn(String wahnum,String lenpsn){
		Document document=DocumentHelper.createDocument();
		Element root=document.addElement("ent");
		try {
			Iterator it=tbgGoolenHome.findByWahPsn(wahnum,lenpsn).iterator();
			while (it.hasNext()) {
				TbgGoolen mc=(TbgGoolen)it.next();
				if(mc.getCRemqty()>0){
					Element row=root.addElement("row");
					row.addElement("sernum").addText(mc.getCSernum().toString().trim());
					row.addElement("goocod").addText(mc.getCGoonum().toString().trim());
					row.addElement("goonam").addText(mc.getCGoonam().toString().trim());
					row.addElement("goodes").addText(mc.getCGoodes().toString().trim());
					row.addElement("basunt").addText(mc.getCBasunt().toString().trim());				
					row.addElement("lendat").addText(mc.getCLendat().toString().trim());		
					row.addElement("lenqty").addText(mc.getCLenqty().toString().trim());		
					row.addElement("basdeclen").addText("2");
					row.addElement("trkthn").addText(mc.getCTrkthn().toString().trim());			
					row.addElement("remqty").addText(mc.getCRemqty().toString().trim());			
					row.addElement("trkthnrem").addText(mc.getCTrkthnrem().toString().trim());			
				}
			}	
			return document;
		}catch (Exception ex) {
			
			String error=ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}
	}
	
	public void addOneGooRet(String sernum,String wahnum,String wahnam
			,String retpsn,Timestamp retdat,Double retqty
			,String trkthn,String rettyp,String wahpsn,String opr){
		// Same max-plus-one serial scan as addOneGooLen, over return records.
		int intMax = 0;
		try {
			Iterator it_max=tbgGooretHome.findAll().iterator();
			while(it_max.hasNext()){
				TbgGooret mc=(TbgGooret)it_max.next();
				if (Integer.parseInt(mc.getCRetsernum().trim())>intMax) intMax=Integer.parseInt(mc.getCRetsernum().trim());
			}
			intMax++;			
			
			// An unknown sernum throws ObjectNotFoundException here and ends in code 2.
			TbgGoolen mm =tbgGoolenHome.findByPrimaryKey(sernum);
			//商品借出信息
			String c_sernum=mm.getCSernum().trim();
			//借出仓库与退还仓库
			String c_lenwahnum=mm.getCWahnum().trim();
			String c_lenwahnam=mm.getCWahnam().trim();
			String c_retwahnum=wahnum;
			String c_retwahnam=wahnam;	
			//商品信息 注意单价和金额
			String c_clsnum=mm.getCClsnum().trim();
			String c_goonum=mm.getCGoonum().trim();
			String c_goonam=mm.getCGoonam().trim();
			String c_goodes=mm.getCGoodes().trim();
			String c_basunt=mm.getCBasunt().trim();
			Double c_retpri=mm.getCLenpri();
			// The amount comes from the lending unit price, not from the caller: price 3.5 and
			// retqty 20 give 70.0.
			Double c_retamt=new Double(mm.getCLenpri().doubleValue()*retqty.doubleValue());
			Double c_retqty=retqty;
			String c_trkthn=trkthn;
			//辅计量单位信息			
			Double c_lenrat=mm.getCLenrat();
			String c_usedirnum=mm.getCUsedirnum();
			String c_usedirnam=mm.getCUsedirnam();
			//借用部门
			String c_lendptnum=mm.getCLendptnum();
			String c_lendptnam=mm.getCLendptnam();
			//退货申请方式
			String c_rettyp=rettyp;
			//借货时间
			Timestamp c_lendat=mm.getCLendat();
			c_lendat.setNanos(0);//去掉纳秒							
			//退货时间
			Timestamp c_retdat=retdat;		
			// setNanos changes the caller's retdat object in place, so the stored return time has
			// whole seconds.
			c_retdat.setNanos(0);
			//借出审批人
			String c_apppsn=mm.getCApppsn().trim();
			//保管人员
			String c_wahpsn=wahpsn;
			//借用人员
			String c_lenpsn=mm.getCLenpsn().trim();
			//退货人员
			String c_retpsn=retpsn;		
			
			String c_opr=opr;
			
			//create退货记录
			tbgGooretHome.create(
					String.valueOf(intMax)
					,c_sernum
					,c_lenwahnum,c_lenwahnam,c_retwahnum,c_retwahnam
					,c_clsnum
					,c_goonum,c_goonam,c_goodes,c_basunt
					,c_retpri,c_retamt,c_retqty,c_trkthn
					,c_lenrat,c_usedirnum,c_usedirnam
					,c_lendptnum,c_lendptnam
					,c_rettyp
					,c_lendat,c_retdat,c_apppsn
					,c_wahpsn,c_lenpsn,c_retpsn
					,c_opr
			);
			//修改借出仓库的仓存
			invMngSes.addOrrUpdOneNowInv(c_lenwahnum,c_goonum,c_goonam,c_goodes,c_basunt
					,c_retqty,c_retpri,c_retamt,new Double(0),new Double(0)
					,c_lenwahnam,c_trkthn,c_clsnum,"",c_opr
			);
			//修改借用档
			mm.setCRemqty(new Double(mm.getCRemqty().doubleValue()-retqty.doubleValue()));				
			// change_trkthn holds the returned triples negated, so "b001,bbb,20" becomes
			// "b001,bbb,-20.0".
			Vector vct=this.getOthUntFromString(c_trkthn.trim());
			String change_trkthn="";
			//--处理借出数量
			for(int j =0 ;j<vct.size(); j+=3 ){
				change_trkthn += vct.get(j).toString().trim();
				change_trkthn += ",";
				change_trkthn += vct.get(j+1).toString().trim();
				change_trkthn += ",";
				change_trkthn += String.valueOf(-new Double(vct.get(j+2).toString().trim()).doubleValue());
				if(j+3 < vct.size())
					change_trkthn += ";";
			}
			Vector vct1=this.getOthUntFromString(mm.getCTrkthnrem().trim());
			String new_trkthn="";
			//--处理借出余额,认为没有负数
			for(int j =0 ;j<vct1.size(); j+=3 ){
				new_trkthn += vct1.get(j).toString().trim();
				new_trkthn += ",";
				new_trkthn += vct1.get(j+1).toString().trim();
				new_trkthn += ",";
				// Each remaining triple has the negated returned quantity with the same two codes
				// added to it, or 0 if none matches: remaining "b001,bbb,50" with the return above
				// gives "b001,bbb,30.0". Returned triples whose codes are absent from the
				// remaining string change nothing.
				new_trkthn += String.valueOf(
						new Double(vct1.get(j+2).toString().trim()).doubleValue() +  //数量为负的
						this.getqtyFromString(change_trkthn, vct1.get(j).toString().trim(), vct1.get(j+1).toString().trim()));
				if(j+3 < vct1.size())
					new_trkthn += ";";
			}
			mm.setCTrkthnrem(new_trkthn);
			
		}catch (javax.ejb.ObjectNotFoundException onfe) {										

			String error=ExceptionHandle.exceptionHandle(2,onfe.getMessage());
			throw new EJBException(error);
		}catch (Exception ex) {										

			String error=ExceptionHandle.exceptionHandle(3,ex.getMessage());
			throw new EJBException(error);
		}
		
	}
	
	/**
	 * Flattens "a,b,1;c,d,2" into [a,b,1,c,d,2]; callers read the result three entries at a time.
	 * Null or blank input gives an empty Vector, and StringTokenizer skips empty fields, so "a,,b"
	 * yields only two tokens.
	 */
	private Vector getOthUntFromString(String str){
		Vector vector= new Vector();		
		if (str==null||str.trim().equals("")) 
			return vector;
		try{
			int indexOf=str.indexOf(";");
			//无分组的情况
			if (indexOf==-1){
				StringTokenizer st = new StringTokenizer(str, ",");
				while (st.hasMoreTokens()) {
				  String token = st.nextToken().trim(); 
				  vector.add(token);
				}
				return vector;
			}
			//有分组的情况
			StringTokenizer st = new StringTokenizer(str, ";");
			String strToken="";
			while (st.hasMoreTokens()) {
				strToken=st.nextToken().trim();
				StringTokenizer st1 = new StringTokenizer(strToken, ",");
				while(st1.hasMoreTokens()){
					 String token = st1.nextToken().trim(); 
					 vector.add(token);
				}
			}
		}catch(EJBException ex){
			throw new EJBException("货物细类规则有误！");
		}
		return vector;	
	}
	
	/**
	 * Returns the third field of the first triple whose first two fields equal id1 and id2 after
	 * trimming, or 0 when none does; a non-numeric quantity throws NumberFormatException.
	 */
	private double getqtyFromString(String str,String id1,String id2){
		//默认无叠计的情况		
		Vector vct=this.getOthUntFromString(str.trim());
		for(int i=0;i<vct.size();i+=3){
			if(id1.trim().equals(vct.get(i).toString().trim()) && id2.trim().equals(vct.get(i+1).toString().trim())){
				return new Double(vct.get(i+2).toString().trim()).doubleValue();				
			}
		}
		return 0;
	}	

}
