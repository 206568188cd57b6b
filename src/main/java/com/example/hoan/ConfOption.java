/*
 * Holds code masters, labels and options as static fields that other screens read directly.
 * conf_dict fills the code maps, the spinner name arrays and varLabel from HoanMainActivity.db.
 * conf_opt fills the customer-code digit count, the postal-code switch, yago and sd. Each call
 * replaces the earlier values, so it must run after the database is open and again whenever those
 * tables change.
 */
package com.example.hoan;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Code masters and options read from cshoan.db. conf_dict loads the masters (again after a code
 * import), conf_opt the options.
 */
public class ConfOption {

	/**
	 * Keys are codes written as decimal strings, e.g. code 1100 is stored under "1100". A repeated
	 * code keeps the name from the last row read.
	 */
	public static HashMap<String,String> dict=new HashMap<String,String>();
	public static HashMap<String,String> maker=new HashMap<String,String>();
	// The array position is the spinner position the edit screens store.
	public static String[] setubisi={},kigusyubetu={},kigusyubetu2={};
	/**
	 * Index 0 is never filled; indexes 1 to 20 hold label1 to label20.
	 */
	public static String[] varLabel=new String[21];
	/**
	 * Index 0 stays unset; indexes 1 to 5 mirror yago1 to yago5.
	 */
	public static String[] yago=new String[6];
	public static int cstm_keta=4;
	public static boolean jpzip=false;
	public static boolean hoanCenter=false,noPref=false;
	public static String sd;

	// Column names that stand in for labels missing in mlabel
	private static final String[] defLabel={"","顧客コード","緊急連絡先","地図番号","大家または管理会社",
		"コード1","コード1_2","家屋区分1","家屋区分2","保連担当","選任日","従業員","集中監視","改善通知事項"};

	public static void conf_dict() {
		dict=loadMap("select code,name from mcodetbl");
		maker=loadMap("select code,name from mmaker");
		setubisi=loadNames("msetubisi");
		kigusyubetu=loadNames("mkigusyubetu");
		kigusyubetu2=loadNames("mkigusyubetu2");

		Cursor cr=HoanMainActivity.db.rawQuery("select * from mlabel order by _id",null);
		boolean hasRow=cr.moveToFirst();
		// Only the first mlabel row by _id is read. Example: an empty label3 becomes 地図番号, while
		// an empty label14 has no defLabel entry and becomes an empty string.
		for(int i=1;i<varLabel.length;i++){
			String s=hasRow ? cr.getString(cr.getColumnIndex("label"+i)) : null;
			if(s==null || s.equals("")) s= i<defLabel.length ? defLabel[i] : "";
			varLabel[i]=s;
		}
		cr.close();
	}

	public static void conf_opt() {
		// The defaults are set first, so an empty moptions table keeps 4 digits and leaves the
		// postal lookup off.
		cstm_keta=4; jpzip=false;
		Cursor cr=HoanMainActivity.db.rawQuery("select cstm_keta,jpost from moptions order by _id",null);
		if(cr.moveToFirst()){
			cstm_keta=cr.getInt(0);
			// Only a jpost value of 1 turns the lookup on; any other value leaves it off.
			jpzip= cr.getInt(1)==1;
		}
		cr.close();
		cr=HoanMainActivity.db.rawQuery("select yago1,yago2,yago3,yago4,yago5 from myago where _id=0",null);
		if(cr.moveToFirst()){
			for(int i=1;i<6;i++) yago[i]=MySub.null2spc(cr.getString(i-1));
		}
		cr.close();
		sd=HoanMainActivity.sd;
	}

	private static HashMap<String,String> loadMap(String sql) {
		HashMap<String,String> map=new HashMap<String,String>();
		Cursor cr=HoanMainActivity.db.rawQuery(sql,null);
		while(cr.moveToNext()) map.put(Integer.toString(cr.getInt(0)),MySub.null2spc(cr.getString(1)));
		cr.close();
		return map;
	}

	private static String[] loadNames(String table) {
		List<String> names=new ArrayList<String>();
		// Positions follow code order, not code value: codes 1, 2 and 5 give positions 0, 1 and 2.
		Cursor cr=HoanMainActivity.db.rawQuery("select name from "+table+" order by code",null);
		while(cr.moveToNext()) names.add(MySub.null2spc(cr.getString(0)));
		cr.close();
		return names.toArray(new String[0]);
	}
}
