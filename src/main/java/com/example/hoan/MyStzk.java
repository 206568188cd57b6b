/*
 * Turns each stzk row stored for one customer into an 11-entry array of strings, either raw codes,
 * dictionary-translated values or labelled display lines. mkArys lists the customer's row ids in
 * ascending order and calls confAry once per id, and confAry re-reads that row by customer and id.
 * Both read through the shared HoanMainActivity.db, and confAry normalises nulls with the MySub
 * helpers before formatting.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyStzk {
	
	/**
	 * Builds one confAry result per stored row, so the outer array has as many entries as the
	 * customer has rows, in ascending _id order, and every entry uses the same mode.
	 */
	public static String[][] mkArys(String cstmid,String mode) {
		String qry="select _id from stzk "+
				"where cstmid=? "+
					"order by _id;";

    	Cursor cr=HoanMainActivity.db.rawQuery(qry,new String[]{cstmid});
    	int cnt = cr.getCount();
    	
    	// An empty result is not an empty array: callers get one row holding a single message
    	// string, so they cannot rely on every row having 11 entries.
    	String[][] rows={{"データがありません"}};
    	if(cnt!=0) {
    		rows=new String[cnt][];
    		int i=0;
        	cr.moveToFirst();
			for (i = 0; i < cnt; i++) {
				// The cursor must be advanced after each call; without moveToNext every entry
				// would repeat the first id.
				rows[i]=confAry(cstmid,cr.getString(0),mode);
				cr.moveToNext();
			}
    	}
    	cr.close();
		return rows;
	}

	/**
	 * Looks up a single row by customer id and row id. A missing row yields the one-element array
	 * {"nothing"} instead of 11 fields.
	 */
	public static String[] confAry(String cstmid,String _id,String mode) {
		Cursor cr0=HoanMainActivity.db.rawQuery("pragma table_info(stzk)",null);
        cr0.close();
    	
		String qry="select * from stzk where ";
		qry+=" cstmid=? and _id=?";
		
        Cursor cr=HoanMainActivity.db.rawQuery(qry,new String[]{cstmid,_id});
       	if(cr.getCount()==0) {
       		cr.close();
       		return new String[]{"nothing"};
       	}
        String kind,corrosion,crack,leak,aging,judge;
        String length,count,produce,expire;
        if(cr.getCount()!=0) {
        	cr.moveToFirst();

        	// Code-like columns map null or empty to "0", so the dictionary lookup below always
        	// receives a key.
        	kind = MySub.null2zero(cr.getString(cr.getColumnIndex("コード2")));
        	corrosion = MySub.null2zero(cr.getString(cr.getColumnIndex("腐食")));
        	crack = MySub.null2zero(cr.getString(cr.getColumnIndex("割れ")));
        	leak = MySub.null2zero(cr.getString(cr.getColumnIndex("漏れ")));
        	aging = MySub.null2zero(cr.getString(cr.getColumnIndex("老朽化")));
        	judge = MySub.null2zero(cr.getString(cr.getColumnIndex("判定")));

        	// Measure and date columns only turn null into an empty string; an empty value stays
        	// empty here.
        	length = MySub.null2spc(cr.getString(cr.getColumnIndex("長さ")));
        	count = MySub.null2spc(cr.getString(cr.getColumnIndex("本数")));
        	produce = MySub.null2spc(cr.getString(cr.getColumnIndex("製造年月")));
        	expire = MySub.null2spc(cr.getString(cr.getColumnIndex("有効年月")));
        	
        	// Dates keep at most their first 7 characters; for example, a 10-character value is
        	// cut to 7 and shorter values are left unchanged.
        	if(produce.length()>7) produce=produce.substring(0,7);
        	if(expire.length()>7) expire=expire.substring(0,7);
    		// A stored "0" is shown as blank; any other value gets its unit suffix appended.
    		if(length.equals("0")) length=""; else length+=" ｍ";
        	if(count.equals("0")) count=""; else count+=" 本";

        	// Only the exact mode "raw" keeps the stored codes; every other mode replaces the six
        	// code fields with their ConfOption.dict entries.
        	if(!mode.equals("raw")) {
        		kind=ConfOption.dict.get(kind);
        		corrosion=ConfOption.dict.get(corrosion);
        		crack=ConfOption.dict.get(crack);
        		leak=ConfOption.dict.get(leak);
        		aging=ConfOption.dict.get(aging);
        		judge=ConfOption.dict.get(judge);
        	}
        } else {
        	length="";		count="";
        	produce="";		expire="";
        	kind="";		corrosion="";
        	crack="";		leak="";
        	aging="";		judge="";
        }
        cr.close();
		
		// "display" prefixes each value with its label, while any other mode returns the same 11
		// values unlabelled, in the same order, with _id first.
		if(mode.equals("display")) {
			return new String[]{
					_id,
					"　種　別 : "+kind,
					"　長　さ : "+length,
					"　本　数 : "+count,
					"製造年月 : "+produce,
					"有効年月 : "+expire,
					"　腐　食 : "+corrosion,
					"　割　れ : "+crack,
					"　漏　れ : "+leak,
					"　老朽化 : "+aging,
					"　判　定 : "+judge
			};
		} else {
			return new String[]{
					_id,kind,length,count,produce,expire,
					corrosion,crack,leak,aging,judge
			};
		}
	}
	

}
