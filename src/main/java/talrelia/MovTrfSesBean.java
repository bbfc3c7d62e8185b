/*
 * Records stock transfers between warehouses as an issue record and later receipt records, and
 * keeps warehouse inventory in step through InvMngSes. addOneMovTrfIss stores an issue, converting
 * quantity, price and the per-lot detail string from the other unit into the base unit with the
 * rate untrat. It then subtracts that amount from the issuing warehouse. getPrtMovTrfIssViaRecWah
 * lists a warehouse's issues that still have a nonzero remaining quantity as XML. addOneMovTrfRec
 * books a receipt against one issue, lowers that issue's remaining quantity and remaining detail,
 * and adds the stock to the receiving warehouse. setSessionContext must run first, since it builds
 * every home and helper the other methods use.
 */
package talrelia;

import codset.CodSetSesBean;

import common.log.Logger;

import enterepknl.CdsSesEJBBean;
import enterepknl.OptSesEJBBean;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class MovTrfSesBean implements SessionBean {
	SessionContext sessionContext;
	Logger log = new Logger();

	TbgMovtrrecHome tbgMovtrrecHome;
	TbgMovtrfissHome tbgMovtrfissHome;
	InvMngSesHome invMngSesHome;
	/**
	 * Created once in setSessionContext and shared by both add methods for their inventory
	 * updates.
	 */
	InvMngSes invMngSes;
	CdsSesEJBBean cdsSesEJB;
	OptSesEJBBean optSesEJB;
	CodSetSesBean codSetSes;

	public MovTrfSesBean() {
	}

	public void ejbCreate() throws CreateException {
	}

	@Override
	public void ejbRemove() {
	}

	@Override
	public void ejbActivate() {
	}

	@Override
	public void ejbPassivate() {
	}

	@Override
	public void setSessionContext(SessionContext sc) {
		sessionContext = sc;
		// Any failed lookup or creation is logged and rethrown as EJBException, so the bean never
		// runs with missing homes or helpers.
		try {
			Context initial = new InitialContext();
			tbgMovtrrecHome = (TbgMovtrrecHome) initial.lookup("TbgMovtrrec");
			tbgMovtrfissHome = (TbgMovtrfissHome) initial.lookup("TbgMovtrfiss");

			Object obj = initial.lookup("InvMngSes");
			invMngSesHome = (InvMngSesHome) PortableRemoteObject.narrow(obj, InvMngSesHome.class);
			invMngSes = invMngSesHome.create();

			optSesEJB = new OptSesEJBBean();
			optSesEJB.setService("", "", "");

			codSetSes = new CodSetSesBean();

			cdsSesEJB = new CdsSesEJBBean();

		} catch (Exception ex) {
			log.writeLog("ERROR", "", "", "MovTrfSesBean", "setSessionContext", ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3, ex.getMessage());
			throw new EJBException(error);
		}
	}

	// 新开出货汇划单（这种情形多为库数往货数的转化，或货数往库数的转化）
	public void addOneMovTrfIss(String movnum, String cGoonum, String cGoonam, String cGoodes, String cOthunt,
			Double cOthqty, String cBasunt, String untrat, Double cIssqty, String cTrkthn, Double cMovpri, Double cMovamt,
			Timestamp cIssdat, String cRecwahnum, String cRecwahnam, String cIsswahnum, String cIsswahnam, String cClsnum,
			String cApppsn, String cUdtpsn, String cWahpsn, String cOpr, String cNot) {

		String str_result = "";
		int intMax = 0;

		// An empty movnum makes a new number: the largest existing number plus one, left-padded
		// with zeros to the length held in option ALLTKTNUMLENCTR. For example, a largest number
		// of 41 and a length of 6 give "000042". One existing number that is not numeric makes
		// parseInt throw, which ends in an EJBException.
		if (movnum.equals("")) {
			try {
				Iterator it = tbgMovtrfissHome.findAll().iterator();
				while (it.hasNext()) {
					TbgMovtrfiss mc = (TbgMovtrfiss) it.next();
					if (Integer.parseInt(mc.getCMovnum().trim()) > intMax) {
						intMax = Integer.parseInt(mc.getCMovnum().trim());
					}
				}
				intMax++;

				int len = Integer.parseInt(optSesEJB.getOptVal("", "ALLTKTNUMLENCTR"));
				// When the number already has len digits or more, the loop runs zero times and no
				// padding is added.
				for (int j = 0; j < len - String.valueOf(intMax).trim().length(); j++) {
					str_result += "0";
				}
				str_result += intMax;

			} catch (Exception ex) {
				log.writeLog("ERROR", "", "", "MovTrfSesBean", "addOneMovTrfIss", ex.getMessage());
				String error = ExceptionHandle.exceptionHandle(3, ex.getMessage());
				throw new EJBException(error);
			}

		} else {
			str_result = movnum;
		}

		try {
			// The detail string is read in groups of three tokens, and only the third, the
			// quantity, is multiplied by untrat. For example, "A,1,2;B,3,4" with untrat "10"
			// becomes "A,1,20.0;B,3,40.0".
			Vector vct = getOthUntFromString(cTrkthn.trim());
			String new_trkthn = "";
			for (int j = 0; j < vct.size(); j += 3) {
				new_trkthn += vct.get(j).toString().trim();
				new_trkthn += ",";
				new_trkthn += vct.get(j + 1).toString().trim();
				new_trkthn += ",";
				new_trkthn += String.valueOf(new Double(vct.get(j + 2).toString().trim()).doubleValue() * new Double(untrat).doubleValue());
				if (j + 3 < vct.size()) {
					new_trkthn += ";";
				}
			}// end for

			Timestamp nowTime = new Timestamp(System.currentTimeMillis());
			// Nanoseconds are cleared so the stored time has whole seconds; the same value fills
			// two date arguments.
			nowTime.setNanos(0);
			// The base-unit quantity and the converted detail string are each passed twice, and
			// the price is divided by untrat. For example, othqty 5, untrat "12" and price 24
			// store a quantity of 60 and a price of 2.
			tbgMovtrfissHome.create(str_result, cGoonum, cGoonam, cGoodes, cOthunt, cOthqty, cBasunt,
					new Double(cOthqty.doubleValue() * Double.parseDouble(untrat)), new_trkthn,
					new Double(cOthqty.doubleValue() * Double.parseDouble(untrat)), new_trkthn,
					new Double(cMovpri.doubleValue() / Double.parseDouble(untrat)), cMovamt, cIssdat, nowTime, nowTime,
					cRecwahnum, cRecwahnam, cIsswahnum, cIsswahnam, cClsnum, cApppsn, cUdtpsn, cWahpsn, cOpr, cNot);

			// 处理发货(其他货数往库存货数转化的)仓库现货信息
			Double change_cOthqty = new Double(-cOthqty.doubleValue() * Double.parseDouble(untrat));// 货数变成了负值
			Double change_cMovamt = new Double(-cMovamt.doubleValue());// 金额变成了负值

			// Every lot quantity is negated so that the inventory call below takes each lot out of
			// the issuing warehouse.
			vct = getOthUntFromString(new_trkthn.trim());
			String change_trkthn = "";
			for (int j = 0; j < vct.size(); j += 3) {
				change_trkthn += vct.get(j).toString().trim();
				change_trkthn += ",";
				change_trkthn += vct.get(j + 1).toString().trim();
				change_trkthn += ",";
				change_trkthn += String.valueOf(-new Double(vct.get(j + 2).toString().trim()).doubleValue());
				if (j + 3 < vct.size()) {
					change_trkthn += ";";
				}
			}
			// The quantity, amount and lot details are all negative here, and the price is the
			// base-unit price, as in the stored record.
			invMngSes.addOrrUpdOneNowInv(cIsswahnum, cGoonum, cGoonam, cGoodes, cBasunt, change_cOthqty,
					new Double(cMovpri.doubleValue() / Double.parseDouble(untrat)), change_cMovamt,// 因为出货，所以货数、金额变充值负数
					new Double(0), new Double(0), cIsswahnam, change_trkthn, cClsnum, "", cOpr);

		} catch (Exception ex) {
			log.writeLog("ERROR", "", "", "MovTrfSesBean", "addOneMovTrfIss", ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(1, ex.getMessage());
			throw new EJBException(error);
		}
	}

	// 得到某收货仓库剩余未转化的出货汇划单
	public Document getPrtMovTrfIssViaRecWah(String wahnum) {
		Document document = DocumentHelper.createDocument();
		Element root = document.addElement("ent");

		try {
			Iterator it = tbgMovtrfissHome.findByWah(wahnum).iterator();
			while (it.hasNext()) {
				TbgMovtrfiss mc = (TbgMovtrfiss) it.next();

				// Only a remaining quantity of exactly zero is skipped, so issues with a negative
				// remainder are still listed.
				if (mc.getCRemqty().doubleValue() != 0) {

					Element row = root.addElement("row");

					row.addElement("movnum").addText(mc.getCMovnum().toString().trim()); // 交易号
					row.addElement("goocod").addText(mc.getCGoonum().toString().trim()); // 货号
					row.addElement("goonam").addText(mc.getCGoonam().toString().trim()); // 简称
					row.addElement("goodes").addText(mc.getCGoodes().toString().trim()); // 货名
					row.addElement("basunt").addText(mc.getCBasunt().toString().trim()); // 用户基本单位
					row.addElement("remqty").addText(mc.getCRemqty().toString().trim()); // 剩余货数

					// The number of decimal places comes from code set "0022", looked up by the
					// record's base unit.
					String c_slfdef = cdsSesEJB.getOneCdsDtlSlfDefVal("", "0022", mc.getCBasunt().toString().trim());
					row.addElement("remdeclen").addText(c_slfdef); // 小数点后位数

					row.addElement("trkthnrem").addText(mc.getCTrkthnrem().toString().trim()); // 俺件拉号的细目
					row.addElement("movpri").addText(mc.getCMovpri().toString().trim()); // 基本单位货价
					row.addElement("movamt").addText(mc.getCMovamt().toString().trim()); // 货款
					row.addElement("isswahnam").addText(mc.getCIsswahnam().toString().trim()); // 发货仓库名
					// The unit rule string for the goods number is added to each row next to the
					// remaining quantity.
					String untstr = codSetSes.getGooCodUntStr(mc.getCGoonum().toString().trim());
					row.addElement("untstr").addText(untstr.trim()); // 单位规则
				}
			}// end while

			return document;
		} catch (Exception ex) {
			log.writeLog("ERROR", "", "", "MovTrfSesBean", "getPrtMovTrfIssViaRecWah", ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3, ex.getMessage());
			throw new EJBException(error);
		}
	}

	// 转化出货汇划单到入货汇划单
	public void addOneMovTrfRec(String movnum, String goonum, String othunt, Double othqty, String basunt, String untrat,
			String trkthn, Double movpri, Double movamt, Timestamp recdat, String opr, String not) {

		int intMax = 0;

		try {
			// The receipt serial is the largest existing serial plus one. Unlike the issue number,
			// it is stored without zero padding.
			Iterator it = tbgMovtrrecHome.findAll().iterator();
			while (it.hasNext()) {
				TbgMovtrrec mc = (TbgMovtrrec) it.next();
				if (Integer.parseInt(mc.getCSernum().trim()) > intMax) {
					intMax = Integer.parseInt(mc.getCSernum().trim());
				}
			}
			intMax++;

			// 转化后trkthn
			Vector vct = getOthUntFromString(trkthn.trim());
			String new_trkthn = "";
			for (int j = 0; j < vct.size(); j += 3) {
				new_trkthn += vct.get(j).toString().trim();
				new_trkthn += ",";
				new_trkthn += vct.get(j + 1).toString().trim();
				new_trkthn += ",";
				new_trkthn += String.valueOf(new Double(vct.get(j + 2).toString().trim()).doubleValue() * new Double(untrat).doubleValue());
				if (j + 3 < vct.size()) {
					new_trkthn += ";";
				}
			}// end for

			// This base-unit detail stays positive and is what the receiving warehouse gets at the
			// end.
			String source_trkthn = new_trkthn;// 按基本单位的俺件俺个拉号明细
			Double c_othqty = othqty;// 其他单位的货数
			Double c_recqty = new Double(othqty.doubleValue() * Double.parseDouble(untrat));
			Double c_movpri = new Double(movpri.doubleValue() / Double.parseDouble(untrat));
			Double c_movamt = movamt;
			String c_trkthn = new_trkthn;

			// The issue record is located by movnum together with goonum; if it is absent, the
			// ObjectNotFoundException branch below reports it with code 2.
			TbgMovtrfissPK pk = new TbgMovtrfissPK(movnum, goonum);
			TbgMovtrfiss mm = tbgMovtrfissHome.findByPrimaryKey(pk);

			String c_goonam = mm.getCGoonam().trim();// 清单货名简称
			String c_goodes = mm.getCGoodes().trim();// 清单货名
			Timestamp c_issdat = mm.getCIssdat();// 出货日期
			String c_recwahnum = mm.getCRecwahnum().trim();// 入货仓库号码
			String c_recwahnam = mm.getCRecwahnam().trim();// 入货仓库
			String c_isswahnum = mm.getCIsswahnum().trim();// 出货仓库号码
			String c_isswahnam = mm.getCIsswahnam().trim();// 出货仓库
			String c_clsnum = mm.getCClsnum().trim();// 客户号码
			String c_apppsn = mm.getCApppsn().trim();// 申请人员
			String c_udtpsn = mm.getCUdtpsn().trim();// 修改人员
			String c_wahpsn = mm.getCWahpsn().trim();// 仓管人员

			// 新增入货汇划记录
			Timestamp makdat = new Timestamp(System.currentTimeMillis());
			makdat.setNanos(0);
			tbgMovtrrecHome.create(String.valueOf(intMax), movnum, goonum, c_goonam, c_goodes, othunt, c_othqty, basunt,
					c_recqty, c_trkthn, c_movpri, c_movamt, recdat, c_issdat, makdat, c_recwahnum, c_recwahnam,
					c_isswahnum, c_isswahnam, c_clsnum, c_apppsn, c_udtpsn, c_wahpsn, opr, not);

			// 更改对应的出货汇划单的剩余货数和剩余trkthn
			mm.setCRemqty(new Double(mm.getCRemqty().doubleValue() - c_recqty.doubleValue()));

			vct = getOthUntFromString(c_trkthn.trim());
			String change_trkthn = "";
			for (int j = 0; j < vct.size(); j += 3) {
				change_trkthn += vct.get(j).toString().trim();
				change_trkthn += ",";
				change_trkthn += vct.get(j + 1).toString().trim();
				change_trkthn += ",";
				change_trkthn += String.valueOf(-new Double(vct.get(j + 2).toString().trim()).doubleValue());// 变成负值（减去的）
				if (j + 3 < vct.size()) {
					change_trkthn += ";";
				}
			}

			// Each lot already in the remaining detail gets its quantity plus the matching
			// negative quantity from change_trkthn, or plus 0 when that lot is absent. For
			// example, remaining "A,1,60.0" with change "A,1,-20.0;B,2,-5.0" gives "A,1,40.0".
			Vector vct1 = getOthUntFromString(mm.getCTrkthnrem().trim());
			new_trkthn = "";
			for (int j = 0; j < vct1.size(); j += 3) {
				new_trkthn += vct1.get(j).toString().trim();
				new_trkthn += ",";
				new_trkthn += vct1.get(j + 1).toString().trim();
				new_trkthn += ",";
				new_trkthn += String.valueOf(
						new Double(vct1.get(j + 2).toString().trim()).doubleValue() + getqtyFromString(change_trkthn, vct1.get(j).toString().trim(), vct1.get(j + 1).toString().trim()));
				if (j + 3 < vct1.size()) {
					new_trkthn += ";";
				}
			}
			// Lots that appear only in the change are appended with their negative quantity,
			// turning the example into "A,1,40.0;B,2,-5.0".
			vct1 = getOthUntFromString(change_trkthn);
			for (int j = 0; j < vct1.size(); j += 3) {
				// The leading ";" makes the search match whole lot keys, so "A,1," does not match
				// inside "XA,1,".
				if ((";" + new_trkthn).indexOf(";" + vct1.get(j).toString().trim() + "," + vct1.get(j + 1).toString().trim() + ",") == -1) {
					new_trkthn += ";";
					new_trkthn += vct1.get(j).toString().trim();
					new_trkthn += ",";
					new_trkthn += vct1.get(j + 1).toString().trim();
					new_trkthn += ",";
					new_trkthn += vct1.get(j + 2).toString().trim();
				}
			}

			// Lots whose quantity reaches zero stay in the string, for example "A,1,0.0".
			mm.setCTrkthnrem(new_trkthn);

			// 更改收货仓库现货
			invMngSes.addOrrUpdOneNowInv(c_recwahnum, goonum, c_goonam, c_goodes, basunt, c_recqty,
					c_movpri,// 这是按基本单位的单价
					c_movamt, new Double(0), new Double(0), c_recwahnam, source_trkthn, c_clsnum, "", opr);

		} catch (ObjectNotFoundException onfe) {
			log.writeLog("ERROR", "", "", "MovTrfSesBean", "addOneMovTrfRec", onfe.getMessage());
			String error = ExceptionHandle.exceptionHandle(2, onfe.getMessage());
			throw new EJBException(error);
		} catch (Exception ex) {
			log.writeLog("ERROR", "", "", "MovTrfSesBean", "addOneMovTrfRec", ex.getMessage());
			String error = ExceptionHandle.exceptionHandle(3, ex.getMessage());
			throw new EJBException(error);
		}
	}

	// 把俺件俺个拉号数据放到一个vector中，分三个三个一组
	private Vector getOthUntFromString(String str) {
		StringTokenizer st;
		String strToken;
		Vector vector = new Vector();

		// A null or blank string yields an empty vector, so callers' loops run zero times.
		if (str == null || str.trim().equals("")) {
			return vector;
		}

		try {
			// 判断是否有;
			int indexOf = str.indexOf(";");
			// Without ";" the whole string is one group split on commas.
			if (indexOf == -1) {
				st = new StringTokenizer(str, ",");
				while (st.hasMoreTokens()) {
					vector.add(st.nextToken().trim());
				}
				return vector;
			}

			// StringTokenizer drops empty tokens, so a leading ";" such as the one appended above
			// leaves no empty group.
			st = new StringTokenizer(str, ";");
			while (st.hasMoreTokens()) {
				strToken = st.nextToken().trim();
				StringTokenizer st1 = new StringTokenizer(strToken, ",");
				while (st1.hasMoreTokens()) {
					vector.add(st1.nextToken().trim());
				}// end while
			}// end while
		} catch (EJBException ex) {
			log.writeLog("ERROR", "", "", "MovTrfSesBean", "getOthUntFromString", ex.getMessage());
			throw new EJBException("货物细类规则有误！");
		}
		return vector;

	}

	/**
	 * Returns the quantity of the first triple whose first two fields equal id1 and id2 after
	 * trimming, or 0.0 when none match. That 0.0 is what leaves unchanged lots as they are in the
	 * merge above.
	 */
	private double getqtyFromString(String str, String id1, String id2) {
		Vector vector = getOthUntFromString(str.trim());
		for (int i = 0; i < vector.size(); i = i + 3) {
			if (id1.trim().equals(vector.get(i).toString().trim()) && id2.trim().equals(vector.get(i + 1).toString().trim())) {
				return new Double(vector.get(i + 2).toString().trim()).doubleValue();
			}
		}
		return 0.0;

	}

}
