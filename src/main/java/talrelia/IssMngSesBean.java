/*
 * Records and processes two kinds of stock issue: use issues in tbg_useiss and sales issues in
 * tbg_saliss, keyed by issnum, wahnum and goods number. The save methods unpack a flat detail
 * collection and, where a ratio is supplied, convert quantities with it. They then merge into or
 * insert table rows and, depending on an option or a state value, push the negated quantity and
 * amount into current stock through InvMngSes, and for sales issues into the sales order through
 * SalMngSes. The audit and confirm methods set c_audmrk and c_cfmmrk, and confirming a line
 * applies its stock change. The query methods return row lists or dom4j documents rooted at ent.
 */
package talrelia;

import codset.CodSetSes;
import codset.CodSetSesHome;

import common.db.DBManipulation;
import common.db.DBManipulation1;
import common.log.Logger;
import common.utils.ConstTable;

import enterepknl.CdsSesEJBBean;
import enterepknl.OptSesEJBBean;

import entlib.dat.Dat;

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
import javax.naming.Context;
import javax.naming.InitialContext;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import salmng.SalMngSes;
import salmng.SalMngSesHome;

/**
 * Each method creates its own DBManipulation or DBManipulation1 object per call instead of keeping
 * one in a field. The only instance state is the homes, session objects, Compositor, Dat and
 * Logger set up below, and all of them except the homes are reused by every call.
 */
public class IssMngSesBean {

    /**
     * Entity homes for the two issue tables. Finders such as findByissnum, find, findBysalnum,
     * getAllissnum and findByPrimaryKey go through them, while most other reads and writes in this
     * class send SQL directly.
     */
    TbgSalissHome tbgSalissHome;
    TbgUseissHome tbgUseissHome;
    /**
     * Shared Compositor instance used for getLargeString, getStringForIncrement, getUpdtrkthn and
     * getGootrkcls. Its getZero and getNewtrkthn helpers are called statically on the class.
     */
    Compositor cop = new Compositor();
    /**
     * The session homes are only used by the constructor, which calls create() on them once to
     * obtain the invMngSes, salMngSes and codSetSes objects that the methods use.
     */
    InvMngSesHome invMngSesHome;
    SalMngSesHome salMngSesHome;
    CodSetSesHome codSetSesHome;
    CodSetSes codSetSes;
    InvMngSes invMngSes;
    /**
     * Created with new rather than looked up. optSesEJB answers getOptVal for keys such as
     * ALLTKTNUMLENCTR, AUDANDCFMFORUSEISS and AUDANDCFMFORSALISS. cdsSesEJB supplies every
     * askdeclen, readeclen and basdeclen value through getOneCdsDtlSlfDefVal with the fixed
     * argument "0022" and a unit.
     */
    OptSesEJBBean optSesEJB;
    SalMngSes salMngSes;
    CdsSesEJBBean cdsSesEJB;
    Dat dat = new Dat();
    /**
     * Every catch block in the class writes through this logger, giving the level, the class name
     * and the method name, before it rethrows.
     */
    Logger log = new Logger();
    
    public IssMngSesBean() {
        try {
             // The JNDI names are resolved with a default InitialContext. Any failed lookup or
             // create() lands in the catch, so construction either obtains every collaborator or
             // ends in an EJBException.
             Context ctx = new InitialContext();    
             tbgSalissHome = (TbgSalissHome) ctx.lookup("TbgSaliss");
             tbgUseissHome = (TbgUseissHome) ctx.lookup("TbgUseiss");
             invMngSesHome = (InvMngSesHome) ctx.lookup("InvMngSes");
             salMngSesHome = (SalMngSesHome) ctx.lookup("SalMngSes");
             codSetSesHome = (CodSetSesHome) ctx.lookup("CodSetSes");
             // create() runs once per home here, so the resulting remote objects are reused by
             // every later call instead of being created per request.
             codSetSes = codSetSesHome.create(); 
             cdsSesEJB = new CdsSesEJBBean();
             optSesEJB = new OptSesEJBBean();
             invMngSes = invMngSesHome.create();
             salMngSes = salMngSesHome.create();
             // setService runs with three empty strings after optSesEJB is constructed and before
             // any method calls getOptVal on it.
             optSesEJB.setService("","","");  
        } catch(Exception ex) {
            log.writeLog("ERROR","","","IssMngSesBean","IssMngSesBean",ex.getMessage());  
            // Messages are passed through ExceptionHandle.exceptionHandle with level 3 and
            // rethrown as EJBException. This is one of two wrapping styles in the class; the other
            // style prefixes the current date and ";01;" to the message.
            String error = ExceptionHandle.exceptionHandle(3, "lookup实体Bean时出错"+ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }
    }
    
    //取得输出打印领用出库单 for print
    public Document getPrtUseIssViaIssNumForPrt(String issnum){
        // Builds a print document. Under ent/row it adds a fixed tktnum of USEISS, one head/row
        // filled from the first line the finder returns, then one body/row per goods line. When
        // the issnum has no lines, the document holds only tktnum.
        try {
            Iterator it = tbgUseissHome.findByissnum(issnum).iterator();
            Document doc = DocumentHelper.createDocument() ;
            Element row = doc.addElement("ent").addElement("row") ;
            row.addElement("tktnum").addText("USEISS");
            // sethead is cleared on the first pass, so the header fields are read from the first
            // line only; the header values of later lines are never read.
            boolean sethead = true ;
            while (it.hasNext()) {
                TbgUseiss t = (TbgUseiss)(it.next());
                if (sethead == true) {
                    sethead = false ;
                    Element head_row = row.addElement("head").addElement("row");
                    head_row.addElement("issnum").addText(t.getCIssnum().trim());
                    head_row.addElement("wahnum").addText(t.getCWahnum().trim());
                    head_row.addElement("wahnam").addText(t.getCWahnam().trim());
                    head_row.addElement("usedirnum").addText(t.getCUsedirnum().trim());
                    head_row.addElement("usedirnam").addText(t.getCUsedirnam().trim());
                    head_row.addElement("usedptnum").addText(t.getCUsedptnum().trim());
                    head_row.addElement("usedptnam").addText(t.getCUsedptnam().trim());
                    head_row.addElement("makdat").addText(t.getCMakdat().toString());
                    head_row.addElement("issdat").addText(t.getCIssdat().toString());
                    head_row.addElement("gisnum").addText(t.getCGisnum().trim());
                    head_row.addElement("apppsn").addText(t.getCApppsn().trim());
                    head_row.addElement("usepsn").addText(t.getCUsepsn().trim());
                    head_row.addElement("wahpsn").addText(t.getCWahpsn().trim());
                    head_row.addElement("opr").addText(t.getCOpr().trim()); 
                    head_row.addElement("issmrk").addText(t.getCIssmrk().trim());  
                }
                // addElement("body") runs for every line, so the output has one body element per
                // goods line, each with a single row child, rather than one body holding many
                // rows.
                Element body_row = row.addElement("body").addElement("row");
                body_row.addElement("goonum").addText(t.getCGoonum().trim());
                body_row.addElement("goonam").addText(t.getCGoonam().trim());
                body_row.addElement("goodes").addText(t.getCGoodes().trim());
                body_row.addElement("othunt").addText(t.getCOthunt().trim());
                body_row.addElement("askqty").addText(t.getCAskqty().toString().trim());
                // The same lookup with othunt gives askdeclen and readeclen, and with basunt gives
                // basdeclen. Each line therefore costs three getOneCdsDtlSlfDefVal calls.
                body_row.addElement("askdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", t.getCOthunt().trim()));
                body_row.addElement("reaqty").addText(t.getCReaqty().toString().trim());
                body_row.addElement("readeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", t.getCOthunt().trim()));
                body_row.addElement("basunt").addText(t.getCBasunt());
                body_row.addElement("basqty").addText(t.getCBasqty().toString().trim());
                body_row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", t.getCBasunt().trim()));
                body_row.addElement("isspri").addText(t.getCIsspri().toString().trim());
                body_row.addElement("issamt").addText(t.getCIssamt().toString().trim());
                body_row.addElement("purnum").addText(t.getCPurnum().trim());
                body_row.addElement("trkthn").addText(t.getCTrkthn().trim()); 
                body_row.addElement("clsnum").addText(t.getCClsnum().trim());
                body_row.addElement("not").addText(t.getCNot().trim());                
            }
            return doc ;  
        } catch(Exception ex){
            log.writeLog("ERROR","","","IssMngSesBean","getPrtUseIssViaIssNumForPrt",ex.getMessage());
            String error = ExceptionHandle.exceptionHandle(3, "方法错误:getPrtUseIssViaIssNumForPrt()"+ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }

    }
    //取得输出销售出库单 for print
    public Document getPrtSalIssViaIssNumForPrt(String issnum){
        // Same layout as the use-issue print, but with tktnum SALISS. The head carries gesnum,
        // gesnam, ivcnum and bnspsn in place of the department, director and gisnum fields, and
        // each body row carries salordnum where the use print has purnum. The lines come from
        // find(issnum) on the sales-issue home.
        try {
            Iterator it = tbgSalissHome.find(issnum).iterator(); 
            Document doc = DocumentHelper.createDocument() ;
            Element row = doc.addElement("ent").addElement("row") ;
            row.addElement("tktnum").addText("SALISS");
            boolean sethead = true ;
            while (it.hasNext()) {
                TbgSaliss t = (TbgSaliss)(it.next());
                if (sethead == true) {
                    sethead = false ;
                    Element head_row = row.addElement("head").addElement("row");
                    head_row.addElement("issnum").addText(t.getCIssnum().trim());
                    head_row.addElement("wahnum").addText(t.getCWahnum().trim());
                    head_row.addElement("wahnam").addText(t.getCWahnam().trim());
                    head_row.addElement("gesnum").addText(t.getCGesnum().trim());
                    head_row.addElement("gesnam").addText(t.getCGesnam().trim());
                    head_row.addElement("ivcnum").addText(t.getCIvcnum().trim());
                    head_row.addElement("makdat").addText(t.getCMakdat().toString());
                    head_row.addElement("issdat").addText(t.getCIssdat().toString());
                    head_row.addElement("apppsn").addText(t.getCApppsn().trim());
                    head_row.addElement("bnspsn").addText(t.getCBnspsn().trim());
                    head_row.addElement("wahpsn").addText(t.getCWahpsn().trim());
                    head_row.addElement("opr").addText(t.getCOpr().trim()); 
                    head_row.addElement("issmrk").addText(t.getCIssmrk().trim());  
                }
                Element body_row = row.addElement("body").addElement("row");
                body_row.addElement("goonum").addText(t.getCGoonum().trim());
                body_row.addElement("goonam").addText(t.getCGoonam().trim());
                body_row.addElement("goodes").addText(t.getCGoodes().trim());
                body_row.addElement("othunt").addText(t.getCOthunt().trim());
                body_row.addElement("askqty").addText(t.getCAskqty().toString().trim());
                body_row.addElement("askdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", t.getCOthunt().trim()));
                body_row.addElement("reaqty").addText(t.getCReaqty().toString().trim());
                body_row.addElement("readeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", t.getCOthunt().trim()));
                body_row.addElement("basunt").addText(t.getCBasunt().trim());
                body_row.addElement("basqty").addText(t.getCBasqty().toString().trim());
                body_row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", t.getCBasunt().trim()));
                body_row.addElement("isspri").addText(t.getCIsspri().toString().trim());
                body_row.addElement("issamt").addText(t.getCIssamt().toString().trim());
                body_row.addElement("salordnum").addText(t.getCSalordnum().trim());
                body_row.addElement("trkthn").addText(t.getCTrkthn().trim());
                body_row.addElement("clsnum").addText(t.getCClsnum().trim());
                body_row.addElement("not").addText(t.getCNot().trim());                 
            }
            return doc ;
        } catch(Exception ex){
            log.writeLog("ERROR","","","IssMngSesBean","getPrtSalIssViaIssNumForPrt",ex.getMessage());
            String error = ExceptionHandle.exceptionHandle(3, "方法错误:getPrtUseIssViaIssNumForPrt()"+ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }

    }
    //销售出库所列用dtd文档结构
    public Document getSalIssDtaViaSalOrdNum(String ordnum, String wahnum) {
        // Prepares the starting rows for a sales-issue entry. Each goods line returned by
        // getPrtSalOrdGoo(ordnum, "1") is copied and enriched with customer, unit and
        // current-stock data for the given wahnum.
        try{
            Document doc = DocumentHelper.createDocument();
            Element ent = doc.addElement("ent");
            Document goodoc = salMngSes.getPrtSalOrdGoo(ordnum,"1");
            // Each ent/row element is one order line. getText() is called directly on every
            // selectSingleNode result, so each named child must be present in the order document.
            Iterator it = goodoc.selectNodes("ent/row").iterator();
            while (it.hasNext()) {
                Element row, e = (Element)it.next();
                String goocod = e.selectSingleNode("goocod").getText().trim();
                row = ent.addElement("row");
                row.addElement("goocod").addText(goocod);
                row.addElement("dlvdat").addText(e.selectSingleNode("dlvdat").getText().trim());
                row.addElement("goonam").addText(e.selectSingleNode("goonam").getText().trim());
                row.addElement("goodes").addText(e.selectSingleNode("goodes").getText().trim());
                row.addElement("basunt").addText(e.selectSingleNode("basunt").getText().trim());
                row.addElement("qty").addText(e.selectSingleNode("qty").getText().trim());
                row.addElement("basdeclen").addText(e.selectSingleNode("basdeclen").getText().trim());
                row.addElement("remqty").addText(e.selectSingleNode("remqty").getText().trim());

                // The text form is read from ordthnclsrems and written as ordthnclsremstr, while
                // the nested ordthnclsrem rows are set as the content of a separate ordthnclsrem
                // element.
                row.addElement("ordthnclsremstr").addText(e.selectSingleNode("ordthnclsrems").getText().trim());
                row.addElement("ordthnclsrem").setContent(e.selectNodes("ordthnclsrem/row"));
                row.addElement("clsnum").addText(e.selectSingleNode("clsnum").getText().trim());
                // This lookup depends only on ordnum, so it runs once per line and puts the same
                // gesnum and gesnam on every row.
                Document numdoc = salMngSes.getOneGesNumAndNamViaSalOrdNum(ordnum);
                row.addElement("gesnum").addText(numdoc.selectSingleNode("ent/row/gesnum").getText().trim());
                row.addElement("gesnam").addText(numdoc.selectSingleNode("ent/row/gesnam").getText().trim());
                // Unit data for the goods code is fetched twice: getGooCodUntStr gives the text
                // for untstr, and the ent/row nodes of getGooCodUnt become the content of unt.
                Document d = codSetSes.getGooCodUnt(goocod);
                row.addElement("untstr").addText(codSetSes.getGooCodUntStr(goocod));
                row.addElement("unt").setContent(d.selectNodes("ent/row"));
                
                Document invdoc = invMngSes.getOneNowInv(wahnum, goocod);
                // nodeCount() counts the document's direct children, so an empty invdoc means no
                // current stock record. The stock fields then default to "0" and empty text, and
                // an empty trkthn element is still added so every row has the same children.
                if (invdoc.nodeCount() != 0) {
                    row.addElement("invbasqty").addText(invdoc.selectSingleNode("ent/row/basqty").getText().trim());
                    row.addElement("invdeclen").addText(invdoc.selectSingleNode("ent/row/basdeclen").getText().trim());
                    row.addElement("invpri").addText(invdoc.selectSingleNode("ent/row/invpri").getText().trim());
                    row.addElement("invamt").addText(invdoc.selectSingleNode("ent/row/invamt").getText().trim());
                    row.addElement("trkthnstr").addText(invdoc.selectSingleNode("ent/row/trkthnstr").getText().trim());
                    row.addElement("trkthn").setContent(invdoc.selectNodes("ent/row/trkthn/row"));
                    row.addElement("gooloc").addText(invdoc.selectSingleNode("ent/row/gooloc").getText().trim());
                } else {
                    row.addElement("invbasqty").addText("0");
                    row.addElement("invdeclen").addText("0");
                    row.addElement("invpri").addText("0");
                    row.addElement("invamt").addText("0");
                    row.addElement("trkthnstr").addText("");
                    row.addElement("trkthn");
                    row.addElement("gooloc").addText("");                    
                }
            } 
            return doc; 
        } catch(Exception ex) {
            log.writeLog("ERROR","","","IssMngSesBean","getSalIssDtaViaSalOrdNum",ex.getMessage());
            String error = ExceptionHandle.exceptionHandle(3, "方法错误:getSalIssDtaViaSalOrdNum()"+ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }
    }
    
    /**
     * Saves a use issue from a flat collection in which each goods line takes a fixed run of
     * elements: 0 goonum, 1 goonam, 2 goodes, 3 othunt, 4 quantity, 5 basunt, 6 unit ratio, 7
     * price, 8 amount, 9 purnum, 10 trkthn, 11 clsnum, 12 not. Returns the issnum it used, which
     * is newly generated when none was passed in.
     */
    public String addOrrUpdSomUseIss(String issnum, String wahnum, String usedirnum, String usedirnam, 
        java.sql.Date makdat, java.sql.Date issdat, String gisnum, String wahnam, String usedptnum, String usedptnam,
        String apppsn, String usepsn, String wahpsn, String opr, String issmrk, java.util.Collection issdta) {
        try{
            // A null or empty issnum starts a new issue. The largest number from getAllissnum is
            // incremented by one and left-padded. The padding count is the ALLTKTNUMLENCTR option
            // minus the value's length, so an option of 8 with an incremented value of length 3
            // asks getZero for 5. With no existing numbers, getZero gets the option minus one and
            // "1" is appended.
            if (issnum == null || issnum.length() <1) {
                    String[] allissnum = tbgUseissHome.getAllissnum();   
                    // The option text goes through Integer.parseInt, so a non-numeric value raises
                    // NumberFormatException, which the outer catch wraps into an EJBException.
                    String strLen = optSesEJB.getOptVal("", "ALLTKTNUMLENCTR");
                    if(allissnum == null || allissnum.length < 1) {
                        issnum = Compositor.getZero(Integer.parseInt(strLen)-1) + "1";
                    }
                    else {
                        String issnumLarge = cop.getLargeString(allissnum);
                        issnumLarge = cop.getStringForIncrement(issnumLarge, 1);
                        String zero = Compositor.getZero(Integer.parseInt(strLen)-issnumLarge.length());
                        issnum = zero + issnumLarge;   
                    }
            }
            // The collection is copied into a Vector for indexed access. A trailing partial line
            // makes get(i+n) throw ArrayIndexOutOfBoundsException, which ends the whole save.
            Vector vec_issdta = new Vector(issdta) ;
            //每条明细占13个元素
            for (int i=0;i<vec_issdta.size();i+=13) {
                // askqty is always written as zero. basqty starts at zero, and reaqty and issamt
                // stay null unless issmrk is "R" or "N".
                BigDecimal askqty = new BigDecimal(0), reaqty = null, basqty = new BigDecimal(0), 
                isspri, issamt = null;
                String trkthn = null, goonum, goonam, goodes, othunt, basunt, purnum, clsnum, not, newtrkthn ;
                goonum = (String)vec_issdta.get(i);
                goonam = (String)vec_issdta.get(i+1);
                goodes = (String)vec_issdta.get(i+2);
                basunt = (String)vec_issdta.get(i+5);
                othunt = (String)vec_issdta.get(i+3);
                // Element 6 is cast to String before parsing, so it must be a String. The price in
                // element 7 is divided by the ratio to give a price per basunt: a price of 12 at a
                // ratio of 4 gives isspri 3.
                double untrat = Double.parseDouble((String)vec_issdta.get(i+6)) ;
                isspri = new BigDecimal(Double.parseDouble(vec_issdta.get(i+7).toString())/untrat);
                purnum = (String)vec_issdta.get(i+9);
                not = (String)vec_issdta.get(i+12);
                clsnum = (String)vec_issdta.get(i+11);
                newtrkthn = Compositor.getNewtrkthn((String)vec_issdta.get(i+10), untrat, false);
                // With "R", the quantity, base quantity and amount are stored negated, so a return
                // line sums against positive lines. Its trkthn comes from getNewtrkthn with true
                // instead of the false used for newtrkthn.
                if (issmrk.equals("R")) {
                    reaqty = new BigDecimal(-Double.parseDouble(vec_issdta.get(i+4).toString()));
                    basqty = new BigDecimal(-Double.parseDouble(vec_issdta.get(i+4).toString())*untrat);
                    issamt = new BigDecimal(-Double.parseDouble(vec_issdta.get(i+8).toString()));
                    trkthn = Compositor.getNewtrkthn((String)vec_issdta.get(i+10), untrat, true);
                } else if (issmrk.equals("N")) {
                    // With "N", basqty is the quantity times the ratio, so 5 at a ratio of 4 gives
                    // 20. reaqty is built from the string directly, while the "R" branch goes
                    // through double.
                    reaqty = new BigDecimal(vec_issdta.get(i+4).toString());
                    basqty = reaqty.multiply(new BigDecimal(untrat));
                    issamt = new BigDecimal(Double.parseDouble(vec_issdta.get(i+8).toString()));
                    trkthn = newtrkthn;
                }
                TbgUseissPK pk = new TbgUseissPK();
                pk.cIssnum = issnum;
                pk.cGoonum = goonum;
                pk.cWahnum = wahnum;
                // The key is issnum, goonum and wahnum. Saving the same goods on the same issue
                // and warehouse again therefore merges into the stored row instead of adding a new
                // one.
                try {
                    TbgUseiss t = tbgUseissHome.findByPrimaryKey(pk);
                    // The merge adds the new basqty and issamt to the stored totals and recomputes
                    // the rest from them. A stored basqty of 20 plus 20 gives 40, reaqty becomes
                    // 40 / 4 = 10, and isspri becomes the summed amount divided by 40. othunt
                    // takes the latest value, and trkthn is combined through getUpdtrkthn.
                    t.setCBasqty(t.getCBasqty().add(basqty));
                    t.setCOthunt(othunt);
                    t.setCReaqty(new BigDecimal(t.getCBasqty().doubleValue()/untrat));
                    t.setCIssamt(t.getCIssamt().add(issamt));
                    t.setCIsspri(new BigDecimal(t.getCIssamt().doubleValue()/t.getCBasqty().doubleValue()));
                    t.setCTrkthn(cop.getUpdtrkthn(t.getCTrkthn(), trkthn));
                } catch(NumberFormatException e) {
                    log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomUseIss",e.getMessage());
                    String error = ExceptionHandle.exceptionHandle(3, "方法错误:addOrrUpdSomUseIss,除数是零的错误"+e.getMessage());
                    throw new javax.ejb.EJBException(error);
                }   catch(javax.ejb.ObjectNotFoundException ex) {
                    log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomUseIss",ex.getMessage());
                    DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
                    // The statement binds 29 values and fills the remaining 14 columns with NULL,
                    // 43 in all, with no column list. The bound order must follow the table's
                    // column order, which getOneIssnum and getPrtUseIssViaTrkNum also rely on when
                    // reading by position.
                    String strSql="insert into tbg_useiss values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                        +null+","+null+","+null+","+null+","+null+","+null+","+null
                        +","+null+","+null+","+null+","+null+","+null+","+null+","+null+")" ;
                    dbManipulationUsr.execUpdate(strSql, new Object[]{issnum, wahnum, goonum, goonam, goodes, othunt,
                        askqty, reaqty, basunt, basqty, isspri, issamt, usedirnum, usedirnam, makdat, issdat, purnum,
                        trkthn, gisnum, wahnam, usedptnum, usedptnam, clsnum, apppsn, usepsn, wahpsn, opr, issmrk, not});
                }          
                // The stock change is the negation of the line: issuing a basqty of 20 lowers
                // stock by 20, while an "R" line, already negative, raises it. When
                // AUDANDCFMFORUSEISS is not "N", stock is left alone here and cfmAndPssUseIss
                // applies the same change when the line is confirmed.
                try{
                     //不需要审核和确认时直接更新库存
                     if(optSesEJB.getOptVal("", "AUDANDCFMFORUSEISS").equals("N")){
                            Double basqty_chang = new Double(-basqty.doubleValue());
                            Double issamt_chang = new Double(-issamt.doubleValue());
                            String trkthn_chang=Compositor.getNewtrkthn(trkthn, 1, true);
                            invMngSes.addOrrUpdOneNowInv(wahnum, goonum, goonam, goodes, basunt,
                                                             basqty_chang,Double.valueOf(isspri.toString()),
                                                             issamt_chang,Double.valueOf("0"),Double.valueOf("0"),wahnam, trkthn_chang,
                                                              clsnum,"", opr);
                     }
                }catch(Exception ex){
                   log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomUseIss",ex.getMessage());
                   // Rethrowing passes the failure to the outer catch, which logs it again and
                   // wraps it as an EJBException.
                   throw ex;
                }
            }            
            return issnum ;  
        } catch(Exception ex){
            log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomUseIss",ex.getMessage());
            String error = ExceptionHandle.exceptionHandle(3, "方法错误:addOrrUpdSomUseIss"+ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }
    }

    /**
     * Rewrites a use issue from scratch. Every stored row for the issnum is deleted, then each
     * line is inserted with the extra c_splnum, c_splname, c_salordnum, c_billtype, c_status,
     * c_otherunit and c_otherqty values. The layout differs from the other overload: 0 goonum, 1
     * goonam, 2 goodes, 3 quantity, 4 basunt, 5 price, 6 amount, 7 purnum, 9 clsnum, 10 not, 11
     * otherunit, 12 otherqty; element 8 is not read. issnum is used as given and never generated.
     */
    public String addOrrUpdSomUseIss(String issnum, String wahnum, String usedirnum, String usedirnam, 
        java.sql.Date makdat, java.sql.Date issdat, String gisnum, String wahnam, String usedptnum, String usedptnam,
        String apppsn, String usepsn, String wahpsn, String opr, String issmrk,String c_splnum,String c_splname,
        String c_salordnum,String c_billtype,java.util.Collection issdta,String state) {
        try{
            
            DBManipulation1 dbManipulation = new DBManipulation1("usr");
            // The delete filters on c_issnum alone, so the issue's rows under every wahnum are
            // removed, not only those of the warehouse being saved.
            String strSql1="delete DBA.tbg_useiss  where c_issnum=?";
            dbManipulation.execUpdate(strSql1, new Object[]{issnum});
            // The delete connection is closed before the loop, and each inserted line then opens
            // and closes its own DBManipulation1.
            dbManipulation.disConnect();
            
            Vector vec_issdta = new Vector(issdta) ;
            //每条明细占13个元素
            for (int i=0;i<vec_issdta.size();i+=13) {
                BigDecimal askqty = new BigDecimal(0), reaqty = null, basqty = new BigDecimal(0), 
                isspri, issamt = null;
                String trkthn = null, goonum, goonam, goodes, othunt, basunt, purnum, clsnum, not,otherunit ,otherqty;
                goonum = (String)vec_issdta.get(i);
                goonam = (String)vec_issdta.get(i+1);
                goodes = (String)vec_issdta.get(i+2);
                String c_reaqty="";
                // A null or blank quantity counts as zero.
                if(vec_issdta.get(i+3)!=null&&!vec_issdta.get(i+3).toString().trim().equals("")){
                    c_reaqty=vec_issdta.get(i+3).toString().trim();
                }else{
                    c_reaqty="0";
                }
                
                basunt=(String)vec_issdta.get(i+4);
                // No unit ratio applies here. othunt and trkthn are stored empty and basqty equals
                // the quantity, so a quantity of 5 gives both reaqty and basqty 5, or -5 for "R".
                othunt="";
                isspri = new BigDecimal(Double.parseDouble(vec_issdta.get(i+5).toString()));
                
                purnum = (String)vec_issdta.get(i+7);
                not = (String)vec_issdta.get(i+10);
                
                clsnum = (String)vec_issdta.get(i+9);
                otherunit= (String)vec_issdta.get(i+11);
                otherqty= (String)vec_issdta.get(i+12);
                
                trkthn = "";
                System.out.println("issmrk="+issmrk);
                if (issmrk.equals("R")) {
                    reaqty = new BigDecimal(-Double.parseDouble(c_reaqty));
                    basqty = new BigDecimal(-Double.parseDouble(c_reaqty));
                    issamt = new BigDecimal(-Double.parseDouble(vec_issdta.get(i+6).toString()));
                } else if (issmrk.equals("N")) {
                    reaqty = new BigDecimal(c_reaqty);
                    basqty = new BigDecimal(c_reaqty);
                    issamt = new BigDecimal(Double.parseDouble(vec_issdta.get(i+6).toString()));
                }
                TbgUseissPK pk = new TbgUseissPK();
                pk.cIssnum = issnum;
                pk.cGoonum = goonum;
                pk.cWahnum = wahnum;
                // The issue's rows were just deleted, so the lookup normally fails and the insert
                // branch runs. If it does find a row, nothing is written for that line.
                try {
                    tbgUseissHome.findByPrimaryKey(pk);
                } catch(NumberFormatException e) {
                    log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomUseIss",e.getMessage());
                    String error = ExceptionHandle.exceptionHandle(3, "方法错误:addOrrUpdSomUseIss,除数是零的错误"+e.getMessage());
                    throw new javax.ejb.EJBException(error);
                }   catch(javax.ejb.ObjectNotFoundException ex) {
                    
                    System.out.println("--------------添加一条领用出库记录---------------");
                    // A blank state is stored as "1". Only state "2" triggers the stock change
                    // further down.
                    if(state.trim().equals("")){
                        state="1";
                    }
                    System.out.println("state="+state);
                // Null director fields become empty strings before they are bound.
                if(usedirnum==null){
                    usedirnum="";
                }
                if(usedirnam==null){
                 usedirnam="";
                }
               
               DBManipulation1 dbManipulation1 = new DBManipulation1("usr");
               
                    // Unlike the other overload, this insert names its 43 columns: 29 bound
                    // values, seven NULLs for the audit and confirm columns, then seven bound
                    // values for c_splnum through c_otherqty.
                    String strSql="insert into tbg_useiss ( c_issnum,"
                    +"c_wahnum,"+"c_goonum,"
                    +"c_goonam,"+"c_goodes,"
                    +"c_othunt,"+"c_askqty,"
                    +"c_reaqty,"+"c_basunt,"
                    +"c_basqty,"+"c_isspri,"
                    +"c_issamt,"+"c_usedirnum,"
                    +"c_usedirnam,"+"c_makdat,"
                    +"c_issdat,"+"c_purnum,"
                    +"c_trkthn,"+"c_gisnum,"
                    +"c_wahnam,"+"c_usedptnum,"
                    +"c_usedptnam,"+"c_clsnum,"
                    +"c_apppsn,"+"c_usepsn,"
                    +"c_wahpsn,"+"c_opr,"
                    +"c_issmrk,"+"c_not,"
                    +"c_audmrk,"+"c_audadv,"
                    +"c_audpsn,"+"c_auddat,"
                    +"c_cfmmrk,"+"c_cfmdat,"
                    +"c_cfmadv,"+"c_splnum,"
                    +"c_splname,"+"c_billtype,"
                    +"c_salordnum,"+"c_status,"+"c_otherunit,c_otherqty"+" )  values("
                    +"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                    +null+","+null+","+null+","+null+","+null+","+null+","+null
                    +",?,?,?,?,?,?,?)";
                    System.out.println("strSql=" + strSql);
                    try{
                    dbManipulation1.execUpdate(strSql, new Object[]{issnum, wahnum, goonum, goonam, goodes, othunt,
                        askqty, reaqty, basunt, basqty, isspri, issamt, usedirnum, usedirnam, makdat, issdat, purnum,
                        trkthn, gisnum, wahnam, usedptnum, usedptnam, clsnum, apppsn, usepsn, wahpsn, opr, issmrk,
                        not, c_splnum, c_splname, c_billtype, c_salordnum, state, otherunit, otherqty});
                    System.out.println("保存成功");
                    }finally{
                    dbManipulation1.disConnect(); 
                    }
                }          
                System.out.println("state001="+state);
                try{
                    System.out.println("state="+state);
                     
                     //状态为2(已确认)时更新库存
                     if(state.equals("2")){
                             System.out.println("你点了确认:"+state);
                                // The negated quantity and amount go to inventory as in the other
                                // overload, but with an empty trkthn and no ratio applied.
                                Double basqty_chang = new Double(-basqty.doubleValue());
                                Double issamt_chang = new Double(-issamt.doubleValue());
                                String trkthn_chang="";
                                invMngSes.addOrrUpdOneNowInv(wahnum, goonum, goonam, goodes, basunt,
                                                                basqty_chang,Double.valueOf(isspri.toString()),
                                                                issamt_chang,Double.valueOf("0"),Double.valueOf("0"),wahnam, trkthn_chang,
                                                                clsnum,"", opr);
                          }
                    
                }catch(Exception ex){
                   log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomUseIss",ex.getMessage());
                   throw ex;
                }
            }            
            return issnum ;  
            }catch(Exception ex){
                log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomUseIss",ex.getMessage());
                String error = ExceptionHandle.exceptionHandle(3, "方法错误:addOrrUpdSomUseIss"+ex.getMessage());
                throw new javax.ejb.EJBException(error);  
            }
    }



    /**
     * Sales-issue counterpart of the first use-issue save, with this line layout: 0 goonum, 1
     * dlvdat, 2 goonam, 3 goodes, 4 othunt, 5 quantity, 6 basunt, 7 ratio, 8 price, 9 amount, 10
     * salordnum, 11 trkthn, 12 clsnum, 13 not. Numbering, "R" sign handling, ratio conversion and
     * merging work the same way. The stock step also lowers the sales order's remaining quantity.
     */
    public String addOrrUpdSomSalIss(String issnum, String wahnum, java.sql.Date makdat, java.sql.Date issdat,
        String ivcnum, String wahnam, String gesnum, String gesnam,
        String apppsn, String bnspsn, String wahpsn, String opr, String issmrk, java.util.Collection issdta) {
        try{
            // Numbers come from getAllissnum on the sales-issue home, so sales and use issues are
            // numbered independently, using the same ALLTKTNUMLENCTR padding rule.
            if (issnum == null || issnum.length() <1) {
                String[] allsalnum = tbgSalissHome.getAllissnum();   
                String strLen = optSesEJB.getOptVal("", "ALLTKTNUMLENCTR");
                if(allsalnum == null || allsalnum.length < 1) {
                   issnum = Compositor.getZero(Integer.parseInt(strLen)-1) + "1";
                }
                else {
                     String issnumLarge = cop.getLargeString(allsalnum);
                     issnumLarge = cop.getStringForIncrement(issnumLarge, 1);
                     String zero = Compositor.getZero(Integer.parseInt(strLen)-issnumLarge.length());
                     issnum = zero + issnumLarge;   
                }
            }
            Vector vec_issdta = new Vector(issdta) ;
            //每条明细占14个元素
            for (int i=0;i<vec_issdta.size();i+=14) {
                 BigDecimal askqty = new BigDecimal(0), reaqty = null, basqty = new BigDecimal(0), 
                     isspri, issamt = null;
                 String trkthn = null, goonum, goonam, goodes, othunt, basunt,salordnum, clsnum, not, newtrkthn;
                 Timestamp dlvdat = null;   
                 goonum = (String)vec_issdta.get(i);
                 // Element 1 is cast to Timestamp, so the caller must supply a Timestamp object
                 // there. Its only use is to identify the order line in updSalOrdGooRemQty.
                 dlvdat = (Timestamp)vec_issdta.get(i+1);
                 goonam = (String)vec_issdta.get(i+2);
                 goodes = (String)vec_issdta.get(i+3);
                 othunt = (String)vec_issdta.get(i+4);
                 double untrat = Double.parseDouble((String)vec_issdta.get(i+7)) ;
                 isspri = new BigDecimal(Double.parseDouble(vec_issdta.get(i+8).toString())/untrat);
                 salordnum = (String)vec_issdta.get(i+10);
                 not = (String)vec_issdta.get(i+13);
                 clsnum = (String)vec_issdta.get(i+12);
                 basunt = (String)vec_issdta.get(i+6);
                 // newtrkthn is built with the ratio and false. For "R" lines trkthn is built
                 // separately with true, so newtrkthn is not stored for them.
                 newtrkthn = Compositor.getNewtrkthn((String)vec_issdta.get(i+11), untrat, false);
                 if (issmrk.equals("R")) {
                     reaqty = new BigDecimal(-Double.parseDouble(vec_issdta.get(i+5).toString()));
                     basqty = new BigDecimal(-Double.parseDouble(vec_issdta.get(i+5).toString())*untrat);
                     issamt = new BigDecimal(-Double.parseDouble(vec_issdta.get(i+9).toString()));
                     trkthn = Compositor.getNewtrkthn((String)vec_issdta.get(i+11), untrat, true);
                 } else if (issmrk.equals("N")) {
                     reaqty = new BigDecimal(vec_issdta.get(i+5).toString());
                     basqty = reaqty.multiply(new BigDecimal(untrat));
                     issamt = new BigDecimal(Double.parseDouble(vec_issdta.get(i+9).toString()));
                     trkthn = newtrkthn;
                 }
                 TbgSalissPK pk = new TbgSalissPK();
                 pk.cIssnum = issnum;
                 pk.cGoonum = goonum;
                 pk.cWahnum = wahnum;
                 try {
                     // The merge uses the same arithmetic as the use-issue save: basqty and issamt
                     // are added, reaqty is recomputed as basqty over the ratio, and isspri as
                     // issamt over basqty.
                     TbgSaliss t = tbgSalissHome.findByPrimaryKey(pk);
                     t.setCBasqty(t.getCBasqty().add(basqty));
                     t.setCOthunt(othunt);
                     t.setCReaqty(new BigDecimal(t.getCBasqty().doubleValue()/untrat));
                     t.setCIssamt(t.getCIssamt().add(issamt));
                     t.setCIsspri(new BigDecimal(t.getCIssamt().doubleValue()/t.getCBasqty().doubleValue()));
                     t.setCTrkthn(cop.getUpdtrkthn(t.getCTrkthn(), trkthn));
                 } catch(NumberFormatException e) {
                     log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomSalIss",e.getMessage());
                     String error = ExceptionHandle.exceptionHandle(3, "方法错误:addOrrUpdSomUseIss,除数是零的错误"+e.getMessage());
                     throw new javax.ejb.EJBException(error);
                 }   catch(javax.ejb.ObjectNotFoundException ex) {
                     log.writeLog("INFO","","","IssMngSesBean","addOrrUpdSomSalIss","销售出库时在出库表中没有找到记录，接着追加记录（"+issnum+" "+wahnum+" "+goonum+")");
                     DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
                     // Positional insert of 27 bound values followed by eight NULL columns. The
                     // bound order must match the column order of tbg_saliss.
                     String strSql="insert into tbg_saliss values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                        +null+","+null+","+null+","+null+","+null+","+null+","+null+","+null+")" ;
                     dbManipulationUsr.execUpdate(strSql, new Object[]{issnum, wahnum, goonum, goonam, goodes, othunt,
                        askqty, reaqty, basunt, basqty, isspri, issamt, makdat, issdat, salordnum, trkthn, ivcnum,
                        gesnum, gesnam, wahnam, clsnum, apppsn, bnspsn, wahpsn, opr, issmrk, not});
                 }         
                 try{
                    // When AUDANDCFMFORSALISS is "N", two updates run per line. Inventory drops by
                    // basqty and issamt, and updSalOrdGooRemQty receives the same negative basqty
                    // for salordnum, goonum and dlvdat, together with getGootrkcls of trkthn.
                    // Otherwise cfmAndPssSalIss does both when the line is confirmed.
                    if(optSesEJB.getOptVal("", "AUDANDCFMFORSALISS").equals("N")){
                          log.writeLog("INFO","","","IssMngSesBean","addOrrUpdSomSalIss","销售出库不需要审核和确认，直接往库存追加记录（"+issnum+" "+wahnum+" "+goonum+")");
                          Double basqty_chang = new Double(-basqty.doubleValue());
                          Double issamt_chang = new Double(-issamt.doubleValue());
                          String trkthn_chang=Compositor.getNewtrkthn(trkthn, 1, true);
                          invMngSes.addOrrUpdOneNowInv(wahnum, goonum, goonam, goodes, basunt,
                                                            basqty_chang,Double.valueOf(isspri.toString()),
                                                            issamt_chang,Double.valueOf("0"),Double.valueOf("0"),wahnam, trkthn_chang,
                                                            clsnum,"", opr);
                          String trkthn_chang1=cop.getGootrkcls(trkthn) ; 
                          salMngSes.updSalOrdGooRemQty(salordnum, goonum, dlvdat, basqty_chang, trkthn_chang1);
                   }
                 }catch(Exception ex){
                      log.writeLog("INFO","","","IssMngSesBean","addOrrUpdSomSalIss","更新库存或者销售订单表时出错（"+issnum+" "+wahnum+" "+goonum+")"+ex.toString());
                    throw ex;
                 }
             }            
             return issnum ;  
            }catch(Exception ex){
                log.writeLog("ERROR","","","IssMngSesBean","addOrrUpdSomSalIss",ex.toString());
                String error = ExceptionHandle.exceptionHandle(3, "方法错误:addOrrUpdSomUseIss"+ex.getMessage());
                throw new javax.ejb.EJBException(error);  
            }
    }

    //取得输出销售出库单 for print
    public Document getPrtSalIssViaSalNum(String salnum){
        // Flat list of the sales-issue lines found by findBysalnum: one ent/row per line with the
        // goods code taken from c_goonum, names, unit, base quantity and its basdeclen, price,
        // trkthn and wahnam. Amounts are not included.
        try {
            Iterator it = tbgSalissHome.findBysalnum(salnum).iterator(); 
            Document doc = DocumentHelper.createDocument() ;
            Element ent = doc.addElement("ent") ;
            while (it.hasNext()) {
                TbgSaliss t = (TbgSaliss)(it.next());
                Element row = ent.addElement("row");
                row.addElement("goocod").addText(t.getCGoonum().trim());
                row.addElement("goonam").addText(t.getCGoonam().trim());
                row.addElement("goodes").addText(t.getCGoodes().trim());
                row.addElement("basunt").addText(t.getCBasunt().trim());
                row.addElement("basqty").addText(t.getCBasqty().toString().trim());
                row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", t.getCBasunt().trim()));
                row.addElement("isspri").addText(t.getCIsspri().toString().trim());
                row.addElement("trkthn").addText(t.getCTrkthn().trim()); 
                row.addElement("wahnam").addText(t.getCWahnam().trim());
            }
            return doc ;
        } catch(Exception ex){
            log.writeLog("ERROR","","","IssMngSesBean","getPrtSalIssViaSalNum",ex.getMessage());
            String error = ExceptionHandle.exceptionHandle(3, "方法错误:getPrtSalIssViaSalNum"+ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }

    }

    //按跟踪号取得领用出库明细
    public Document getPrtUseIssViaTrkNum(String trknum){
        // Same flat shape for use-issue lines whose trkthn contains trknum. The raw rows of
        // getBytrknum are read by position (2 goonum, 3 goonam, 4 goodes, 8 basunt, 9 basqty, 10
        // isspri, 11 issamt, 17 trkthn, 19 wahnam), matching the column order the save methods
        // insert.
        try {
            ArrayList list  = (ArrayList)(getBytrknum(trknum));
            Document doc = DocumentHelper.createDocument() ;
            Element ent = doc.addElement("ent") ;
            for(int i=0;i<list.size();i++){
                    Element row = ent.addElement("row");
                        row.addElement("goocod").addText(((ArrayList)list.get(i)).get(2).toString().trim());
                        row.addElement("goonam").addText(((ArrayList)list.get(i)).get(3).toString().trim());
                        row.addElement("goodes").addText(((ArrayList)list.get(i)).get(4).toString().trim());
                        row.addElement("basunt").addText(((ArrayList)list.get(i)).get(8).toString().trim());
                        row.addElement("basqty").addText(((ArrayList)list.get(i)).get(9).toString().trim()); 
                        row.addElement("basdeclen").addText(cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", ((ArrayList)list.get(i)).get(8).toString().trim()));
                        row.addElement("isspri").addText(((ArrayList)list.get(i)).get(10).toString().trim());
                        row.addElement("issamt").addText(((ArrayList)list.get(i)).get(11).toString().trim());
                        row.addElement("trkthn").addText(((ArrayList)list.get(i)).get(17).toString().trim());
                        row.addElement("wahnam").addText(((ArrayList)list.get(i)).get(19).toString().trim());                   
            }
             
            return doc ;
        } catch(Exception ex){
            log.writeLog("ERROR","","","IssMngSesBean","getPrtUseIssViaTrkNum",ex.getMessage());
            String error = ExceptionHandle.exceptionHandle(3, "方法错误:getPrtUseIssViaTrkNum"
            +ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }

    }


    //按跟踪号查询领用出库表记录
    public Collection getBytrknum(String trknum) {	
    	try {
  	
	  // The value is wrapped in % on both sides, so LIKE matches any trkthn containing trknum. An
	  // empty trknum matches every row whose trkthn is not null.
	  Object[] args = new Object[1];
	  args[0] = "%"+trknum+"%";
    	
    	  try {
	    DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
	    String strSql= "SELECT * from tbg_useiss where c_trkthn like ?";
	    
	    return dbManipulationUsr.execSQL(strSql,36,args);
    	  } catch (Exception e) {
    	    log.writeLog("ERROR","","","IssMngSesBean","getBytrknum",e.getMessage());
    	    // This EJBException is caught again by the outer handler, so the failure is logged
    	    // twice and its message wrapped a second time.
    	    throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    	  } 
        } catch(Exception ex) {
            log.writeLog("ERROR","","","IssMngSesBean","getBytrknum",ex.getMessage());  
            String error = ExceptionHandle.exceptionHandle(3, "方法错误:getBytrknum"+ex.getMessage());
            throw new javax.ejb.EJBException(error);  
        }
    }

    /**
     * desc 得到出库主表中的调配未列单的单号。
     @param wahnum 出入库号
     @return ArrayList 出库编号列表
     */
    public ArrayList getSalIssNumForDiv(String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Lists distinct issnums for the wahnum that have at least one line with a null c_dlvmrk.
      // savOneDivGoo sets that flag to 'Y' line by line, so an issue drops out only once all its
      // lines are on a delivery list.
      String strSql= "select distinct c_issnum from tbg_saliss where  c_wahnum='"+ wahnum+"' and c_dlvmrk is null"  ;
      return dbManipulationUsr.execSQL(strSql,1);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getSalIssNumForDiv",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

    /**
     * desc 得到出库主表中的未审核的单号。
     @param wahnum 出入库号
     @return ArrayList 出库编号列表
     */
    public ArrayList getSalIssNumForAud(String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // c_audmrk 'N' marks issues waiting for audit. audAndPssSalIss sets 'Y' and audAndRetSalIss
      // sets 'B', so either call removes the issue from this list.
      String strSql= "select distinct c_issnum from tbg_saliss where  c_wahnum='"+ wahnum+"' and c_audmrk='N'"  ;
      return dbManipulationUsr.execSQL(strSql,1);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getSalIssNumForAud",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 得到出库主表中的未确认的单号。
   @param wahnum 出入库号
   @return ArrayList 出库编号列表
   */
  public ArrayList getSalIssNumForCfm(String wahnum) {
    try {
    DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
    // Only audited issues ('Y') with some line still at c_cfmmrk 'N' appear. Confirmation works
    // per goods line, so an issue stays listed until none of its lines is still 'N'.
    String strSql= "select distinct c_issnum from tbg_saliss where c_wahnum='"+ wahnum+"' and c_audmrk='Y' and c_cfmmrk ='N'"  ;
    return dbManipulationUsr.execSQL(strSql,1);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getSalIssNumForCfm",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 得到某个单号的出库主表信息。
   @param salnum 出库单号
   @param wahnum 出入库号
   @return ArrayList 得到某个单号的出库主表信息列表
   */
  public ArrayList getSalIssHedDtaViaNumAndWah(String salnum, String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Returns every column of every line of the issue in that wahnum, read 34 per row.
      // getSalIssBodDtaViaNumAndWah runs the same statement.
      String strSql= "select * from tbg_saliss where c_wahnum='"+ wahnum+"' and c_issnum='"+ salnum+"'"  ;
      return dbManipulationUsr.execSQL(strSql,34);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getSalIssHedDtaViaNumAndWah",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 得到某个单号的出库表信息。
   @param salnum 出库单号
   @param wahnum 出入库号
   @return ArrayList 得到某个单号的出库表信息列表
   */
  public ArrayList getSalIssBodDtaViaNumAndWah(String salnum, String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      String strSql= "select * from tbg_saliss where c_wahnum='"+ wahnum+"' and c_issnum='"+salnum+"'"  ;
      return dbManipulationUsr.execSQL(strSql,34);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getSalIssBodDtaViaNumAndWah",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 通过审核。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param  audadv 审核意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean audAndPssSalIss(String issnum , String wahnum,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Audit applies to the whole issue: every line with this wahnum and issnum gets 'Y', the
      // comment and the user. The audit time comes from the server clock and is spliced in as
      // Timestamp text (yyyy-mm-dd hh:mm:ss.f…) rather than bound.
      String strSql= "update tbg_saliss set c_audmrk = 'Y', c_audadv = ?, "+
                     "c_audpsn = ?, "+
                     "c_auddat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=?"  ;
      return dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum});
      } catch (Exception e) {
        log.writeLog("ERROR","","","IssMngSesBean","audAndPssSalIss",e.getMessage());
        throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 审核退回。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param  audadv 审核意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean audAndRetSalIss(String issnum , String wahnum,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Same update with 'B'. A 'B' issue is neither in the audit list, which needs 'N', nor in
      // the confirm list, which needs 'Y'.
      String strSql= "update tbg_saliss set c_audmrk = 'B', c_audadv = ?, "+
                     "c_audpsn = ?, "+
                     "c_auddat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=?"  ;
      return dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum});
    } catch (Exception e) {
        log.writeLog("ERROR","","","IssMngSesBean","audAndRetSalIss",e.getMessage());
        throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }


  /**
   * desc 通过确认。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param goocod 商品编码
   @param  audadv 确认意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean cfmAndPssSalIss(String issnum , String wahnum,String goocod,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Confirmation is per goods line, since the where clause adds c_goonum, and usrid is written
      // to c_wahpsn. If execUpdate returns false, the method returns false before any stock or
      // order change.
      String strSql= "update tbg_saliss set c_cfmmrk = 'Y', c_cfmadv = ?, "+
                     "c_wahpsn = ?, "+
                     "c_cfmdat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=? and c_goonum=?"  ;
      if (!dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum, goocod})) return false;

    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","cfmAndPssSalIss",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
    //确认后更新实时库存和销售订单剩余数量，出错则抛出异常
    try{
           DBManipulation dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
           // The confirmed line is read back so the stock change uses stored values; the 14
           // selected columns match the count given to execSQL. With no matching line, list.get(0)
           // throws, and the call ends in an EJBException after the flag update has already run.
           String strSelect = "select c_issmrk, c_basqty, c_issamt, c_trkthn, c_goonum, c_goonam, c_goodes, c_basunt, c_isspri, c_wahnam, c_clsnum, c_opr, c_salordnum, c_issdat from tbg_saliss where c_issnum='"+issnum+"' and c_wahnum='"+wahnum+"' and c_goonum='"+goocod+"'" ;
           ArrayList list = dbManipulation.execSQL(strSelect,14);
           String str_issmrk = ((ArrayList )list.get(0)).get(0).toString().trim();
           String str_basqty = ((ArrayList )list.get(0)).get(1).toString().trim();
           String str_issamt = ((ArrayList )list.get(0)).get(2).toString().trim();
           String str_trkthn = ((ArrayList )list.get(0)).get(3).toString().trim();
           String str_goonum = ((ArrayList )list.get(0)).get(4).toString().trim();
           String str_goonam = ((ArrayList )list.get(0)).get(5).toString().trim();
           String str_goodes = ((ArrayList )list.get(0)).get(6).toString().trim();
           String str_basunt = ((ArrayList )list.get(0)).get(7).toString().trim();
           String str_isspri = ((ArrayList )list.get(0)).get(8).toString().trim();
           String str_wahnam = ((ArrayList )list.get(0)).get(9).toString().trim();
           String str_clsnum = ((ArrayList )list.get(0)).get(10).toString().trim();
           String str_opr = ((ArrayList )list.get(0)).get(11).toString().trim();
           String str_salordnum = ((ArrayList )list.get(0)).get(12).toString().trim();
           // c_issdat is passed on as the order line's delivery time through Timestamp.valueOf.
           // Its text must therefore follow yyyy-mm-dd hh:mm:ss[.f…], or valueOf throws
           // IllegalArgumentException.
           String dlvdat = ((ArrayList )list.get(0)).get(13).toString().trim();
           System.out.println("--------以下是更新实时库存---------");
           Double tmpbasqty_chang = null;
           Double tmpissamt_chang =  null; 
           String tmptrkthn_chang = null;
                         tmpbasqty_chang = new Double(str_basqty);
                         tmpissamt_chang = new Double(str_issamt) ;
                         tmptrkthn_chang = str_trkthn;
                       
           Double tmpbasqty_Inv = null;
           Double tmpissamt_Inv = null;
           String tmptrkthn_Inv = null;
 
           /*****************出库影响库存*******************/
            tmpbasqty_Inv = new Double(-tmpbasqty_chang.doubleValue()) ;
            tmpissamt_Inv = new Double(-tmpissamt_chang.doubleValue()); 
            tmptrkthn_Inv = Compositor.getNewtrkthn(tmptrkthn_chang, 1, true) ;
            invMngSes.addOrrUpdOneNowInv(wahnum, goocod, str_goonam, str_goodes, str_basunt,
                                                           tmpbasqty_Inv,Double.valueOf(str_isspri),
                                                           tmpissamt_Inv,Double.valueOf("0"),Double.valueOf("0"),str_wahnam, tmptrkthn_Inv,
                                                            str_clsnum,"", str_opr);
           // The sales order receives getGootrkcls of the stored trkthn, while inventory receives
           // getNewtrkthn(trkthn, 1, true).
           String trkthn_chang1=cop.getGootrkcls(str_trkthn) ; 
           salMngSes.updSalOrdGooRemQty(str_salordnum, str_goonum,  Timestamp.valueOf(dlvdat), tmpbasqty_Inv, trkthn_chang1);
           /*****************出库影响库存结束*******************/     
         }catch(Exception ex){
              log.writeLog("ERROR","","","IssMngSesBean","cfmAndPssSalIss",ex.getMessage());
            throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+ex.getMessage());
         }
    return true ;
  }

  /**
   * desc 确认退回。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param goocod 商品编码
   @param  audadv 确认意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean cfmAndRetSalIss(String issnum , String wahnum,String goocod,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Marks one goods line 'B' and changes neither stock nor the sales order.
      String strSql= "update tbg_saliss set c_cfmmrk = 'B', c_cfmadv = ?, "+
                     "c_wahpsn = ?, "+
                     "c_cfmdat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=? and c_goonum=?"  ;
      return dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum, goocod});

    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","cfmAndRetSalIss",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }


  /**
   * Creates one delivery list. It adds a header row to tbo_dlvgoo under a new dlvnum. Then, for
   * each goods number in c_goonum, it copies the matching sales-issue line into tbo_dlvgooacc and
   * sets c_dlvmrk to 'Y' on the source line. c_goonum is cast to ArrayList, so it must be one.
   */
  public void savOneDivGoo(String c_issnum,String c_wahnum,String c_gesnum,String c_salordnum,String c_recwahnum,
                                 String c_entwahnum,String  c_dlvpsn,String c_trknum,String c_dlvdat,
                                 java.sql.Date c_makdat,String c_dlvmrk,String c_opr,java.util.Collection c_goonum){
  String dlvnum="";
  String issnum=c_issnum;
  String wahnum=c_wahnum;
  String gesnum=c_gesnum;
  String salordnum=c_salordnum;
  String recwahnum=c_recwahnum;
  String recwahnam="";
  String entwahnum=c_entwahnum;
  String dlvmrk=c_dlvmrk;
  String dlvpsn=c_dlvpsn;
  String trknum=c_trknum;
  String opr=c_opr;
  String dlvdat=c_dlvdat;
  java.sql.Date makdat=c_makdat;

  String strSql="";
  try {
       DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
       //往dlvgoo里插入数据；
       strSql="select c_wahnam from tba_gescodwah where c_wahnum='"+recwahnum+"'";
       ArrayList listWah=dbManipulationUsr.execSQL(strSql,1);
       if (listWah.size()>0) recwahnam=((ArrayList)listWah.get(0)).get(0).toString().trim();
       strSql="select max(c_dlvnum) from tbo_dlvgoo";
       listWah=dbManipulationUsr.execSQL(strSql,1);
       //列单号取现有最大单号加一，左补零到8位
       if (((ArrayList)listWah.get(0)).get(0)!=null){
           dlvnum=String.valueOf(Long.parseLong(((ArrayList)listWah.get(0)).get(0).toString().trim())+1);
           int len=dlvnum.length();
           switch (len){
              case 1:dlvnum="0000000"+dlvnum; break;
              case 2:dlvnum="000000"+dlvnum; break;
              case 3:dlvnum="00000"+dlvnum; break;
              case 4:dlvnum="0000"+dlvnum; break;
              case 5:dlvnum="000"+dlvnum; break;
              case 6:dlvnum="00"+dlvnum; break;
              case 7:dlvnum="0"+dlvnum; break;
           }
       }else dlvnum="00000001";
       System.out.println(dlvnum);
       // Columns not supplied by the caller are written as empty strings or NULL: c_recpsn,
       // c_recdat and the audit and confirm columns.
       strSql="insert into tbo_dlvgoo  (c_dlvnum,"
       +"c_issnum,"+"c_wahnum,"+"c_gesnum,"
       +"c_salordnum,"+"c_recwahnum,"+"c_recwahnam,"
       +"c_entwahnum,"+"c_dlvpsn,"+"c_trknum,"
       +"c_dlvmrk,"+"c_dlvdat,"+"c_makdat,"
       +"c_recpsn,"+"c_recdat,"+"c_opr,"
       +"c_audmrk,"+"c_audadv,"+"c_audpsn,"
       +"c_auddat,"+"c_cfmmrk,"+"c_cfmdat,"
       +"c_cfmadv)"
       +" values('"
       +dlvnum+"','"
       +issnum+"','"+wahnum+"','"+gesnum+"',"
       +"'"+salordnum+"','"+recwahnum+"','"+recwahnam+"',"
       +"'"+entwahnum+"','"+dlvpsn+"','"+trknum+"',"
       +"'"+dlvmrk+"','"+dlvdat+"','"+makdat+"',"
       +"'',null,'"+opr+"',"
       +"'','','',"
       +"null,'',null,"
       +"'')";
       dbManipulationUsr.execUpdate(strSql);

       //往dlvgooacc里插入数据；

       ArrayList goonum=(ArrayList)c_goonum;
       String goonum_s=new String(),goonam=new String(),goodes=new String(),
	             othunt=new String(),
              trkthn=new String(),clsnum=new String(),basunt=new String();
	       // Quantities, price and amount are parsed into float, so they are held at float
	       // precision before being written back as text.
	       float askqty=0,reaqty=0,basqty=0,isspri=0,issamt=0;
      for(int i=0;i<goonum.size();i++){
          strSql="select c_goonam,c_goodes,c_othunt,"
                 +"c_askqty,c_reaqty,c_basunt,c_basqty,c_isspri,c_issamt,c_trkthn,c_clsnum"
                 +" from tbg_saliss where c_wahnum='"+wahnum+"' and c_goonum='"+goonum.get(i).toString().trim()+"'"
                 +" and c_issnum='"+issnum+"'";
          ArrayList  listTmp=dbManipulationUsr.execSQL(strSql,11);
          System.out.println("listTmp.size="+listTmp.size());

          // The line is matched on wahnum, goods number and issnum, and when found its fields
          // replace the values held in the variables declared before the loop.
          if (listTmp.size()>0){
                  goonum_s=goonum.get(i).toString().trim();
                  goonam=((ArrayList)listTmp.get(0)).get(0).toString().trim();
                  goodes=((ArrayList)listTmp.get(0)).get(1).toString().trim();
                  othunt=((ArrayList)listTmp.get(0)).get(2).toString().trim();
                  askqty=Float.parseFloat(((ArrayList)listTmp.get(0)).get(3).toString().trim());
                  reaqty=Float.parseFloat(((ArrayList)listTmp.get(0)).get(4).toString().trim());
                  basunt=((ArrayList)listTmp.get(0)).get(5).toString().trim();
                  basqty=Float.parseFloat(((ArrayList)listTmp.get(0)).get(6).toString().trim());
                  isspri=Float.parseFloat(((ArrayList)listTmp.get(0)).get(7).toString().trim());
                  issamt=Float.parseFloat(((ArrayList)listTmp.get(0)).get(8).toString().trim());
                  trkthn=((ArrayList)listTmp.get(0)).get(9).toString().trim();
                  clsnum=((ArrayList)listTmp.get(0)).get(10).toString().trim();
          }

          strSql="insert into tbo_dlvgooacc(c_goonum,c_dlvnum,c_goonam,c_goodes,c_othunt,c_askqty,c_reaqty,"
                 +"c_basunt,c_basqty,c_isspri,c_issamt,c_trkthn,c_clsnum)"
                 +" values('"+goonum_s+"','"+dlvnum+"','"
                 +goonam+"','"+goodes+"','"
                 +othunt+"','"+askqty+"','"+reaqty+"',"
                 +"'"+basunt+"','"+basqty+"','"+isspri+"','"+issamt+"','"+trkthn+"','"+clsnum+"'"
                 +")" ;
          dbManipulationUsr.execUpdate(strSql);
          //更新出库单里某一商品的列单标志为Y ,即列单
          strSql="update tbg_saliss set c_dlvmrk='Y'"
                  +" where c_wahnum='"+wahnum+"' and c_goonum='"+goonum.get(i).toString().trim()+"' and c_issnum='"+issnum+"'";
          dbManipulationUsr.execUpdate(strSql);
      }
    } catch (Exception e) {
        log.writeLog("ERROR","","","IssMngSesBean","savOneDivGoo",e.getMessage());
        throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }

}

  /**
   * desc 得到某个单号未列单的出库表信息。
   @param salnum 出库单号
   @param wahnum 出入库号
   @return ArrayList 得到某个单号的出库表信息列表
   */
  public ArrayList getSalIssDtaViaNumAndWah(String salnum, String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Like getSalIssBodDtaViaNumAndWah, but limited to lines that are not yet on a delivery
      // list.
      String strSql= "select * from tbg_saliss where c_wahnum='"+ wahnum+"' and c_issnum='"+salnum+"' and c_dlvmrk is null"  ;
      return dbManipulationUsr.execSQL(strSql,34);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getSalIssDtaViaNumAndWah",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }


  /**
   * desc 得到出库主表中的未审核的单号。
   @param wahnum 出入库号
   @return ArrayList 出库编号列表
   */
  public ArrayList getUseIssNumForAud(String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Use-issue counterpart of getSalIssNumForAud on tbg_useiss. audAndPssUseIss and
      // audAndRetUseIss move issues off 'N'.
      String strSql= "select distinct c_issnum from tbg_useiss where  c_wahnum='"+ wahnum+"' and c_audmrk='N'"  ;
      return dbManipulationUsr.execSQL(strSql,1);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getUseIssNumForAud",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 得到出库主表中的未确认的单号。
   @param wahnum 出入库号
   @return ArrayList 出库编号列表
   */
  public ArrayList getUseIssNumForCfm(String wahnum) {
    try {
    DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
    // Same rule as the sales version: the issue must be audited 'Y' and have at least one line
    // still unconfirmed.
    String strSql= "select distinct c_issnum from tbg_useiss where c_wahnum='"+ wahnum+"' and c_audmrk='Y' and c_cfmmrk ='N'"  ;
    return dbManipulationUsr.execSQL(strSql,1);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getUseIssNumForCfm",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }


  /**
   * desc 得到某个单号的出库主表信息。
   @param usenum 出库单号
   @param wahnum 出入库号
   @return ArrayList 得到某个单号的出库主表信息列表
   */
  public ArrayList getUseIssHedDtaViaNumAndWah(String usenum, String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Reads 36 columns per row, while getOneIssnum reads 43 from the same table.
      // getUseIssBodDtaViaNumAndWah runs the same statement.
      String strSql= "select * from tbg_useiss where c_wahnum='"+ wahnum+"' and c_issnum='"+usenum+"'"  ;
      return dbManipulationUsr.execSQL(strSql,36);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getUseIssHedDtaViaNumAndWah",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 得到某个单号的出库表信息。
   @param usenum 出库单号
   @param wahnum 出入库号
   @return ArrayList 得到某个单号的出库表信息列表
   */
  public ArrayList getUseIssBodDtaViaNumAndWah(String usenum, String wahnum) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      String strSql= "select * from tbg_useiss where c_wahnum='"+ wahnum+"' and c_issnum='"+usenum+"'"  ;
     return dbManipulationUsr.execSQL(strSql,36);
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","getUseIssBodDtaViaNumAndWah",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 审核通过。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param  audadv 审核意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean audAndPssUseIss(String issnum , String wahnum,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Marks every line of the use issue in that wahnum 'Y', with the time spliced in as text,
      // like audAndPssSalIss.
      String strSql= "update tbg_useiss set c_audmrk = 'Y', c_audadv = ?, "+
                     "c_audpsn = ?, "+
                     "c_auddat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=?"  ;
      return dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum});
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","audAndPssUseIss",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

  /**
   * desc 审核退回。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param  audadv 审核意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean audAndRetUseIss(String issnum , String wahnum,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Sets 'B' on all lines of the issue, which keeps it out of both the audit list and the
      // confirm list.
      String strSql= "update tbg_useiss set c_audmrk = 'B', c_audadv = ?, "+
                     "c_audpsn = ?, "+
                     "c_auddat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=?"  ;
      return dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum});
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","audAndRetUseIss",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }


  /**
   * desc 通过确认。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param goocod 商品编码
   @param  audadv 确认意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean cfmAndPssUseIss(String issnum , String wahnum,String goocod,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Per goods line, as for sales issues. If execUpdate returns false, the method returns false
      // and no stock change is made.
      String strSql= "update tbg_useiss set c_cfmmrk = 'Y', c_cfmadv = ?, "+
                     "c_wahpsn = ?, "+
                     "c_cfmdat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=? and c_goonum=?"  ;
      if (!dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum, goocod})) return false;
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","cfmAndPssUseIss",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
                //确认后更新实时库存，出错则抛出异常
                try{
                       DBManipulation dbManipulation = new DBManipulation(ConstTable.DB_ENTUSR);
                       // The confirmed line is read back and its basqty and issamt are negated
                       // into inventory, with getNewtrkthn(trkthn, 1, true) as the trkthn. Unlike
                       // the sales version, no order quantity is touched. With no matching line,
                       // list.get(0) throws.
                       String strSelect = "select c_issmrk, c_basqty, c_issamt, c_trkthn, c_goonum, c_goonam, c_goodes, c_basunt, c_isspri, c_wahnam, c_clsnum, c_opr, c_usedirnum, c_issdat from tbg_useiss where c_issnum='"+issnum+"' and c_wahnum='"+wahnum+"' and c_goonum='"+goocod+"'" ;
                       ArrayList list = dbManipulation.execSQL(strSelect,14);
                       String str_issmrk = ((ArrayList )list.get(0)).get(0).toString().trim();
                       String str_basqty = ((ArrayList )list.get(0)).get(1).toString().trim();
                       String str_issamt = ((ArrayList )list.get(0)).get(2).toString().trim();
                       String str_trkthn = ((ArrayList )list.get(0)).get(3).toString().trim();
                       String str_goonum = ((ArrayList )list.get(0)).get(4).toString().trim();
                       String str_goonam = ((ArrayList )list.get(0)).get(5).toString().trim();
                       String str_goodes = ((ArrayList )list.get(0)).get(6).toString().trim();
                       String str_basunt = ((ArrayList )list.get(0)).get(7).toString().trim();
                       String str_isspri = ((ArrayList )list.get(0)).get(8).toString().trim();
                       String str_wahnam = ((ArrayList )list.get(0)).get(9).toString().trim();
                       String str_clsnum = ((ArrayList )list.get(0)).get(10).toString().trim();
                       String str_opr = ((ArrayList )list.get(0)).get(11).toString().trim();
                       String str_usedirnum = ((ArrayList )list.get(0)).get(12).toString().trim();
                       String str_issdat = ((ArrayList )list.get(0)).get(13).toString().trim();

                       Double tmpbasqty_chang = null;
                       Double tmpissamt_chang =  null; 
                       String tmptrkthn_chang = null;
                       tmpbasqty_chang = new Double(str_basqty);
                       tmpissamt_chang = new Double(str_issamt) ;
                       tmptrkthn_chang = str_trkthn;
                         System.out.println("tmpbasqty_chang="+tmpbasqty_chang);
                         System.out.println("tmpissamt_chang="+tmpissamt_chang);
                         System.out.println("tmptrkthn_chang="+tmptrkthn_chang);
                       Double tmpbasqty_Inv = null;
                       Double tmpissamt_Inv = null;
                       String tmptrkthn_Inv = null;
 
                       /*****************出库影响库存*******************/
                        tmpbasqty_Inv = new Double(-tmpbasqty_chang.doubleValue()) ;
                        tmpissamt_Inv = new Double(-tmpissamt_chang.doubleValue()); 
                        tmptrkthn_Inv = Compositor.getNewtrkthn(tmptrkthn_chang, 1, true) ;
                        invMngSes.addOrrUpdOneNowInv(wahnum, goocod, str_goonam, str_goodes, str_basunt,
                                                       tmpbasqty_Inv,Double.valueOf(str_isspri),
                                                       tmpissamt_Inv,Double.valueOf("0"),Double.valueOf("0"),str_wahnam, tmptrkthn_Inv,
                                                       str_clsnum,"", str_opr);
                       /*****************出库影响库存结束*******************/     
                     }catch(Exception ex){
                          log.writeLog("ERROR","","","IssMngSesBean","cfmAndPssUseIss",ex.getMessage());
                        throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+ex.getMessage());
                     }
        return true ;
  }

  /**
   * desc 确认退回。
   @param issnum 出库单号
   @param wahnum 出入库号
   @param goocod 商品编码
   @param  audadv 确认意见
   @param  usrid 用户编码
   @return boolean 更新是否成功
   */
  public boolean cfmAndRetUseIss(String issnum , String wahnum,String goocod,String audadv,String usrid) {
    try {
      DBManipulation dbManipulationUsr = new DBManipulation(ConstTable.DB_ENTUSR);
      // Marks one use-issue line 'B' without changing stock.
      String strSql= "update tbg_useiss set c_cfmmrk = 'B', c_cfmadv = ?, "+
                     "c_wahpsn = ?, "+
                     "c_cfmdat = '"+ new Timestamp(System.currentTimeMillis())+"' "+
                     "  where c_wahnum=? and c_issnum=? and c_goonum=?"  ;
      return dbManipulationUsr.execUpdate(strSql, new Object[]{audadv, usrid, wahnum, issnum, goocod});
    } catch (Exception e) {
      log.writeLog("ERROR","","","IssMngSesBean","cfmAndRetUseIss",e.getMessage());
      throw new javax.ejb.EJBException(new java.util.Date()+ ";01;内部错误;"+e.getMessage());
    }
  }

 /********************************************************************
  * 取得所有领用出库单的分页数据
  * @param state String 状态，'%'表示全部
  * @param pageCount int每页要显示的条数
  * @param pageIndex int当前显示页
  * @return HashMap 返回的所有查询结果，里面包含总条数totalCount和ArrayList
  *            形式的当前页数据alluseiss
  *********************************************************************/
  public HashMap getAllLYuseiss(String state,int pageCount, int pageIndex) {
 // Returns a HashMap holding totalCount as a string and alluseiss as the list of rows for one
 // page, newest c_issdat first. Each row has nine columns.
 DBManipulation1 dbManipulation=null;
 ArrayList al_Tmp=new ArrayList(); 
 ArrayList al_Tmp2=new ArrayList();
 ArrayList arraylist=new ArrayList(); 
 HashMap hm = new HashMap();//定义一个hashmap对象用于存数据
 String strSql="";
 int count=0;//用于循环记数的变量
  try{   
   dbManipulation = new DBManipulation1("usr");          
   //执行数据库操作
  strSql ="select distinct c_issnum,c_gisnum,c_salordnum,c_billtype,"
           +"c_usepsn,c_opr,c_wahnam,c_issdat,c_status from tbg_useiss " //from table data
           +"where  c_status=? or ?='%'" //按状态过滤
           +" order by c_issdat desc ";     
   
    // state is bound twice. A value such as "2" keeps only rows with that c_status, while "%"
    // makes the second test true for every row, including rows whose c_status is null.
    al_Tmp = dbManipulation.execSQL(strSql,9,new Object[]{state, state}); ;
    // Every row is fetched and counted. Those at zero-based positions from pageCount*(pageIndex-1)
    // up to pageCount*pageIndex are kept, so pageCount 10 with pageIndex 3 keeps positions 20 to
    // 29. A pageIndex of 0 or less keeps nothing.
    for(java.util.Iterator it=al_Tmp.iterator();it.hasNext();++count){
	    al_Tmp2= (ArrayList)it.next();
	    //只取当前页的记录，总数照常累计
	    if(count>=pageCount*(pageIndex-1) && count<pageCount*pageIndex) arraylist.add(al_Tmp2);
    }   
    // totalCount is the full number of rows returned, so the caller can compute the number of
    // pages.
    hm.put("totalCount",String.valueOf(count));
    hm.put("alluseiss",arraylist);
    } catch(Exception e){
       log.writeLog("ERROR","","","IssMngSesBean","getAllLYuseiss",e.getMessage());
       throw new javax.ejb.EJBException(new java.util.Date()+e.getMessage());  
    }finally{
      try{ dbManipulation.disConnect();
      }catch(Exception ex){              	        
        throw new javax.ejb.EJBException(new java.util.Date()+ex.getMessage());
      }          
    }
   return hm;
  }
  
  
 
 /********************************************************************
  * 取得所有销售出库单的分页数据
  * @param state String 未使用
  * @param pageCount int每页要显示的条数
  * @param pageIndex int当前显示页
  * @return HashMap 返回的所有查询结果，里面包含总条数totalCount和ArrayList
  *            形式的当前页数据alluseiss
  *********************************************************************/
  public HashMap getAllSalesaliss(String state,int pageCount, int pageIndex) {
 // Same paging as getAllLYuseiss over seven header columns of tbg_saliss, without any status
 // filter in the query.
 DBManipulation1 dbManipulation=null;
 ArrayList al_Tmp=new ArrayList(); 
 ArrayList al_Tmp2=new ArrayList();
 ArrayList arraylist=new ArrayList(); 
 HashMap hm = new HashMap();//定义一个hashmap对象用于存数据
 String strSql="";
 int count=0;//用于循环记数的变量
  try{   
   dbManipulation = new DBManipulation1("usr");          
   //执行数据库操作
  strSql ="select distinct c_issnum,c_ivcnum,c_gesnum,"
           +"c_gesnam,c_bnspsn,c_wahnam,c_issdat from tbg_saliss " //from table data                    
           +" order by c_issdat desc ";     
   
    // As in the use-issue version, totalCount counts all distinct rows and alluseiss holds only
    // the requested page, even though these are sales issues.
    al_Tmp = dbManipulation.execSQL(strSql,7); ;
    for(java.util.Iterator it=al_Tmp.iterator();it.hasNext();++count){
	    al_Tmp2= (ArrayList)it.next();
	    //只取当前页的记录，总数照常累计
	    if(count>=pageCount*(pageIndex-1) && count<pageCount*pageIndex)
	           arraylist.add(al_Tmp2);
    }   
    hm.put("totalCount",String.valueOf(count));
    hm.put("alluseiss",arraylist);
    } catch(Exception e){
       log.writeLog("ERROR","","","IssMngSesBean","getAllSalesaliss",e.getMessage());
       throw new javax.ejb.EJBException(new java.util.Date()+e.getMessage());  
    }finally{
      try{ dbManipulation.disConnect();
      }catch(Exception ex){              	        
        throw new javax.ejb.EJBException(new java.util.Date()+ex.getMessage());
      }          
    }
   return hm;
  }
 /**
  * 确认编号是否存在
  * @param issnum String 出库单号
  * @exception RemoteException
  * @return String Y：存在，N：不存在*/
  public String getExistIssnum(String issnum) throws RemoteException{
    // Answers "Y" when tbg_useiss has any row with the trimmed issnum and "N" otherwise. A null or
    // blank issnum is searched as the empty string. Errors while disconnecting are ignored, while
    // query errors become an EJBException.
    DBManipulation1 dbManipulation=null; 
    ArrayList al_Tmp = new ArrayList(); //定义一个arraylist对象用于存结果数据
    String strflag="N";
    try{         //try:正常执行
       dbManipulation = new DBManipulation1("usr");
       if(issnum!=null&&!issnum.trim().equals("")&&issnum.length()!=0){
          issnum=issnum.trim();
       }else{
          issnum="";
       }
       String strSql="select 1 from DBA.tbg_useiss where c_issnum = '"+issnum+"'";
       al_Tmp = dbManipulation.execSQL(strSql,1); //执行数据库查询
       // The loop exits on its first pass; it only tests whether the result is non-empty.
       for(java.util.Iterator it=al_Tmp.iterator();it.hasNext();){
          strflag="Y";
          break;//标志置成：存在（YES）
       }    
    } catch(Exception ex){//catch:异常           
         log.writeLog("ERROR","","","IssMngSesBean","getExistIssnum()",ex.getMessage()); 
         String error = ExceptionHandle.exceptionHandle(3, ex.getMessage());
         throw new EJBException(error); 
     }finally{//finally:释放连接
         try{ 
             dbManipulation.disConnect();//释放数据库连接
         } catch(Exception e){}
     }
    return strflag;//返回存在与否的标志  
    
  }  
  
  
  /**
     * 通过出库单号查询领用出库表里的具体信息
     * @param issnum 出库单号
     * @exception RemoteException，EJBException
     * @return Document 得到包含数据的Document对象
     */
  public Document getOneIssnum(String issnum) throws RemoteException{
    // Returns every tbg_useiss line with the trimmed issnum as an ent/row, with null columns
    // turned into empty text. Each row also gets basqty1, the c_basqty from tbg_nowinv for the
    // line's goods and wahnum, or "0" when there is no stock row. Positions follow the 43-column
    // insert of the second save: 0 to 28 as in the first save, 29 to 35 audit and confirm, 36 to
    // 42 c_splnum through c_otherqty.
    DBManipulation1 dbManipulation = null;
    ArrayList al_Tmp = new ArrayList(); 
    ArrayList al_Tmp2 = new ArrayList();
    ArrayList al_Tmp3 = new ArrayList();
    Document document=DocumentHelper.createDocument();//创建document对象
    Element root = document.addElement("ent");//添加根元素 
    String strSql="";
    try{
     //创建数据库操作对象
     dbManipulation = new DBManipulation1("usr");
       
      if(issnum==null){
        issnum="";
      }else{
        issnum = issnum.trim();//去掉首尾空格
      }
        
      strSql = "select * from DBA.tbg_useiss  where c_issnum='"+issnum+"'";
       
      al_Tmp = dbManipulation.execSQL(strSql,43); ;    
      for(java.util.Iterator it=al_Tmp.iterator();it.hasNext();){
         al_Tmp2 = (ArrayList)it.next();                        
         Element row = root.addElement("row");               
         if(al_Tmp2.get(0)==null){
           issnum="";
         }else{
           // issnum is overwritten with the row's own value. The query has already run, so this
           // only affects the element text.
           issnum=(al_Tmp2.get(0)).toString().trim();
         }
         row.addElement("issnum").addText(issnum);
         String wahnum="";
         if(al_Tmp2.get(1)==null){
           wahnum="";
         }else{
           wahnum=(al_Tmp2.get(1)).toString().trim();
         }                
         row.addElement("wahnum").addText(wahnum);    
         String goonum="";
         if(al_Tmp2.get(2)==null){
           goonum="";
         }else{
           goonum=(al_Tmp2.get(2)).toString().trim();
         }                
         row.addElement("goonum").addText(goonum);  
         //当前库存数量
         String basqty1="0";
          // One extra query per line on the same connection. If tbg_nowinv holds several rows for
          // the pair, the first row returned is used.
          String strSql1 ="select c_basqty from DBA.tbg_nowinv  where c_goonum='"+goonum+"' and c_wahnum='"+wahnum+"' ";
          al_Tmp3= dbManipulation.execSQL(strSql1,1);    
          if(al_Tmp3.size()>0){
             basqty1=((ArrayList)al_Tmp3.get(0)).get(0).toString().trim();
          }                
         // basqty1 is added right after goonum, so the element order does not follow the table's
         // column order.
         row.addElement("basqty1").addText(basqty1); 
         String goonam="";
         if(al_Tmp2.get(3)==null){
           goonam="";
         }else{
           goonam=(al_Tmp2.get(3)).toString().trim();
         }                
         row.addElement("goonam").addText(goonam);  
         String goodes="";
         if(al_Tmp2.get(4)==null){
           goodes="";
         }else{
           goodes=(al_Tmp2.get(4)).toString().trim();
         }                
         row.addElement("goodes").addText(goodes);  
         String othunt="";
         if(al_Tmp2.get(5)==null){
           othunt="";
         }else{
           othunt=(al_Tmp2.get(5)).toString().trim();
         }                
         row.addElement("othunt").addText(othunt);  
         String askqty="";
         if(al_Tmp2.get(6)==null){
           askqty="";
         }else{
           askqty=(al_Tmp2.get(6)).toString().trim();
         }                
         row.addElement("askqty").addText(askqty);
         String reaqty="";
         if(al_Tmp2.get(7)==null){
           reaqty="";
         }else{
           reaqty=(al_Tmp2.get(7)).toString().trim();
         }                
         row.addElement("reaqty").addText(reaqty);  
         String basunt="";
         if(al_Tmp2.get(8)==null){
           basunt="";
         }else{
           basunt=(al_Tmp2.get(8)).toString().trim();
         }                
         row.addElement("basunt").addText(basunt);   
         String basqty="";
         if(al_Tmp2.get(9)==null){
           basqty="";
         }else{
           basqty=(al_Tmp2.get(9)).toString().trim();
         }                
         row.addElement("basqty").addText(basqty);  
         String isspri="";
         if(al_Tmp2.get(10)==null){
           isspri="";
         }else{
           isspri=(al_Tmp2.get(10)).toString().trim();
         }                
         row.addElement("isspri").addText(isspri);    
         String issamt="";
         if(al_Tmp2.get(11)==null){
           issamt="";
         }else{
           issamt=(al_Tmp2.get(11)).toString().trim();
         }                
         row.addElement("issamt").addText(issamt);               
         String usedirnum="";
         if(al_Tmp2.get(12)==null){
           usedirnum="";
         }else{
           usedirnum=(al_Tmp2.get(12)).toString().trim();
         }                
         row.addElement("usedirnum").addText(usedirnum);  
         String usedirnam="";
         if(al_Tmp2.get(13)==null){
           usedirnam="";
         }else{
           usedirnam=(al_Tmp2.get(13)).toString().trim();
         }                
         row.addElement("usedirnam").addText(usedirnam); 
         String makdat="";
         if(al_Tmp2.get(14)==null){
           makdat="";
         }else{
           makdat=(al_Tmp2.get(14)).toString().trim();
         }                
         row.addElement("makdat").addText(makdat);   
         String issdat="";
         if(al_Tmp2.get(15)==null){
           issdat="";
         }else{
           issdat=(al_Tmp2.get(15)).toString().trim();
         }                
         row.addElement("issdat").addText(issdat);  
         String purnum="";
         if(al_Tmp2.get(16)==null){
           purnum="";
         }else{
           purnum=(al_Tmp2.get(16)).toString().trim();
         }                
         row.addElement("purnum").addText(purnum); 
         String trkthn="";
         if(al_Tmp2.get(17)==null){
           trkthn="";
         }else{
           trkthn=(al_Tmp2.get(17)).toString().trim();
         }                
         row.addElement("trkthn").addText(trkthn);  
         String gisnum="";
         if(al_Tmp2.get(18)==null){
           gisnum="";
         }else{
           gisnum=(al_Tmp2.get(18)).toString().trim();
         }                
         row.addElement("gisnum").addText(gisnum);  
         String wahnam="";
         if(al_Tmp2.get(19)==null){
           wahnam="";
         }else{
           wahnam=(al_Tmp2.get(19)).toString().trim();
         }                
         row.addElement("wahnam").addText(wahnam);    
         String usedptnum="";
         if(al_Tmp2.get(20)==null){
           usedptnum="";
         }else{
           usedptnum=(al_Tmp2.get(20)).toString().trim();
         }                
         row.addElement("usedptnum").addText(usedptnum);              
         String usedptnam="";
         if(al_Tmp2.get(21)==null){
           usedptnam="";
         }else{
           usedptnam=(al_Tmp2.get(21)).toString().trim();
         }                
         row.addElement("usedptnam").addText(usedptnam); 
         String clsnum="";
         if(al_Tmp2.get(22)==null){
           clsnum="";
         }else{
           clsnum=(al_Tmp2.get(22)).toString().trim();
         }                
         row.addElement("clsnum").addText(clsnum); 
         String apppsn="";
         if(al_Tmp2.get(23)==null){
           apppsn="";
         }else{
           apppsn=(al_Tmp2.get(23)).toString().trim();
         }                
         row.addElement("apppsn").addText(apppsn);
         String usepsn="";
         if(al_Tmp2.get(24)==null){
           usepsn="";
         }else{
           usepsn=(al_Tmp2.get(24)).toString().trim();
         }                
         row.addElement("usepsn").addText(usepsn);
         String wahpsn="";
         if(al_Tmp2.get(25)==null){
           wahpsn="";
         }else{
           wahpsn=(al_Tmp2.get(25)).toString().trim();
         }                
         row.addElement("wahpsn").addText(wahpsn);
         String opr="";
         if(al_Tmp2.get(26)==null){
           opr="";
         }else{
           opr=(al_Tmp2.get(26)).toString().trim();
         }                
         row.addElement("opr").addText(opr);
         String issmrk="";
         if(al_Tmp2.get(27)==null){
           issmrk="";
         }else{
           issmrk=(al_Tmp2.get(27)).toString().trim();
         }                
         row.addElement("issmrk").addText(issmrk);
         String not="";
         if(al_Tmp2.get(28)==null){
           not="";
         }else{
           not=(al_Tmp2.get(28)).toString().trim();
         }                
         row.addElement("not").addText(not);
         String audmrk="";
         if(al_Tmp2.get(29)==null){
           audmrk="";
         }else{
           audmrk=(al_Tmp2.get(29)).toString().trim();
         }                
         row.addElement("audmrk").addText(audmrk);
         String audadv="";
         if(al_Tmp2.get(30)==null){
           audadv="";
         }else{
           audadv=(al_Tmp2.get(30)).toString().trim();
         }                
         row.addElement("audadv").addText(audadv);
         String audpsn="";
         if(al_Tmp2.get(31)==null){
           audpsn="";
         }else{
           audpsn=(al_Tmp2.get(31)).toString().trim();
         }                
         row.addElement("audpsn").addText(audpsn);
         String auddat="";
         if(al_Tmp2.get(32)==null){
           auddat="";
         }else{
           auddat=(al_Tmp2.get(32)).toString().trim();
         }                
         row.addElement("auddat").addText(auddat);
         String cfmmrk="";
         if(al_Tmp2.get(33)==null){
           cfmmrk="";
         }else{
           cfmmrk=(al_Tmp2.get(33)).toString().trim();
         }                
         row.addElement("cfmmrk").addText(cfmmrk);
         String cfmdat="";
         if(al_Tmp2.get(34)==null){
           cfmdat="";
         }else{
           cfmdat=(al_Tmp2.get(34)).toString().trim();
         }                
         row.addElement("cfmdat").addText(cfmdat);
         String cfmadv="";
         if(al_Tmp2.get(35)==null){
           cfmadv="";
         }else{
           cfmadv=(al_Tmp2.get(35)).toString().trim();
         }                
         row.addElement("cfmadv").addText(cfmadv);
         
         String splnum="";
          if(al_Tmp2.get(36)==null){
            splnum="";
          }else{
            splnum=(al_Tmp2.get(36)).toString().trim();
          }
          row.addElement("splnum").addText(splnum);
          
          String splname="";
          if(al_Tmp2.get(37)==null){
            splname="";
          }else{
            splname=(al_Tmp2.get(37)).toString().trim();
          }
          row.addElement("splname").addText(splname);
          
          String billtype="";
          if(al_Tmp2.get(38)==null){
            billtype="";
          }else{
            billtype=(al_Tmp2.get(38)).toString().trim();
          }
          row.addElement("billtype").addText(billtype);
          
          String salordnum="";
          if(al_Tmp2.get(39)==null){
            salordnum="";
          }else{
            salordnum=(al_Tmp2.get(39)).toString().trim();
          }
          row.addElement("salordnum").addText(salordnum);
          
          String status="";
          if(al_Tmp2.get(40)==null){
            status="";
          }else{
            status=(al_Tmp2.get(40)).toString().trim();
          }
          row.addElement("status").addText(status);
          
          String otherunit="";
          if(al_Tmp2.get(41)==null){
            otherunit="";
          }else{
            otherunit=(al_Tmp2.get(41)).toString().trim();
          }
          row.addElement("otherunit").addText(otherunit);
          
          String otherqty="";
          if(al_Tmp2.get(42)==null){
            otherqty="";
          }else{
            otherqty=(al_Tmp2.get(42)).toString().trim();
          }
          row.addElement("otherqty").addText(otherqty);
          
      } 
      // The document is returned inside try, so finally still releases the connection before the
      // caller receives it.
      return document;//返回document对象
    } catch(Exception ex){              
        log.writeLog("ERROR","","","IssMngSesBean","getOneIssnum",ex.getMessage()); 
        String error = ExceptionHandle.exceptionHandle(3, ex.getMessage());
        throw new EJBException(error); 
    }finally{//finally:释放连接
        try{ 
            dbManipulation.disConnect();//释放数据库连接
        } catch(Exception e){}
    }
  } 
}
