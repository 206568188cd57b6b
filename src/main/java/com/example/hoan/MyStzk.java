package com.example.hoan;

import android.database.Cursor;

public class MyStzk {
	
	/**
	 * Builds one row per stzk record of the customer, ordered by _id. With no records it returns a
	 * single-row placeholder message instead of an empty array, so callers always get at least one
	 * row.
	 */
	public static String[][] mkArys(String cstmid,String raw) {
		String qry="select _id from stzk "+
				"where cstmid=? "+
					"order by _id;";

    	Cursor cr=HoanMainActivity.db.rawQuery(qry,new String[]{cstmid});
    	int cnt = cr.getCount();
    	
    	String[][] tou={{"データがありません"}};
    	if(cnt!=0) {
    		tou=new String[cnt][];
    		int i=0;
        	cr.moveToFirst();
			for (i = 0; i < cnt; i++) {
				tou[i]=confAry(cstmid,cr.getString(0),raw);
				cr.moveToNext();
			}
    	}
    	cr.close();
		return tou;
	}

	public static String[] confAry(String cstmid,String _id,String raw) {
		Cursor cr0=HoanMainActivity.db.rawQuery("pragma table_info(stzk)",null);
        cr0.close();
    	
		String qry="select * from stzk where ";
		qry+=" cstmid=? and _id=?";
		
        Cursor cr=HoanMainActivity.db.rawQuery(qry,new String[]{cstmid,_id});
       	// An unknown id gives the single element "nothing", not the eleven-field layout.
       	if(cr.getCount()==0) {
       		cr.close();
       		return new String[]{"nothing"};
       	}
        String color,rotton,warps,leaks,aging,judge;
        String leng,delc,koda,yoda;
        if(cr.getCount()!=0) {
        	cr.moveToFirst();

        	color = MySub.null2zero(cr.getString(cr.getColumnIndex("コード2")));
        	rotton = MySub.null2zero(cr.getString(cr.getColumnIndex("腐食")));
        	warps = MySub.null2zero(cr.getString(cr.getColumnIndex("割れ")));
        	leaks = MySub.null2zero(cr.getString(cr.getColumnIndex("漏れ")));
        	aging = MySub.null2zero(cr.getString(cr.getColumnIndex("老朽化")));
        	judge = MySub.null2zero(cr.getString(cr.getColumnIndex("判定")));

        	leng = MySub.null2spc(cr.getString(cr.getColumnIndex("長さ")));
        	delc = MySub.null2spc(cr.getString(cr.getColumnIndex("本数")));
        	koda = MySub.null2spc(cr.getString(cr.getColumnIndex("製造年月")));
        	yoda = MySub.null2spc(cr.getString(cr.getColumnIndex("有効年月")));
        	
        	// Dates keep only their first 7 characters, e.g. "2015-03-01" becomes "2015-03".
        	if(koda.length()>7) koda=koda.substring(0,7);
        	if(yoda.length()>7) yoda=yoda.substring(0,7);
    		// Only the exact text "0" is blanked. Any other value, including an empty one, gets
    		// the unit, e.g. "12" becomes "12 ｍ".
    		if(leng.equals("0")) leng=""; else leng+=" ｍ";
        	if(delc.equals("0")) delc=""; else delc+=" 本";

        	// In any mode other than "raw", the codes are replaced by their ConfOption.dict
        	// lookups.
        	if(!raw.equals("raw")) {
        		color=ConfOption.dict.get(color);
        		rotton=ConfOption.dict.get(rotton);
        		warps=ConfOption.dict.get(warps);
        		leaks=ConfOption.dict.get(leaks);
        		aging=ConfOption.dict.get(aging);
        		judge=ConfOption.dict.get(judge);
        	}
        } else {
        	leng="";		delc="";
        	koda="";		yoda="";
        	color="";		rotton="";
        	warps="";		leaks="";
        	aging="";		judge="";
        }
        cr.close();
		
		// "display" puts a label before each value. Other modes return the bare values in the same
		// order: _id, then ten fields.
		if(raw.equals("display")) {
			return new String[]{
					_id,
					"　種　別 : "+color,
					"　長　さ : "+leng,
					"　本　数 : "+delc,
					"製造年月 : "+koda,
					"有効年月 : "+yoda,
					"　腐　食 : "+rotton,
					"　割　れ : "+warps,
					"　漏　れ : "+leaks,
					"　老朽化 : "+aging,
					"　判　定 : "+judge
			};
		} else {
			return new String[]{
					_id,color,leng,delc,koda,yoda,
					rotton,warps,leaks,aging,judge
			};
		}
	}
	

}
