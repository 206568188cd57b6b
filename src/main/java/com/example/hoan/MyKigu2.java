/*
 * Reads the kigu2 rows of one customer and turns each into a String array. mkArys collects the ids
 * and confAry converts each row into nine labelled display lines or a nine-position array. confAry
 * returns {"nothing"} when the id has no row. It formats the CO reading and, unless mode is "raw",
 * maps the kind through ConfOption.kigusyubetu2 and six codes through ConfOption.dict.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyKigu2 {

	/**
	 * Ids are read in ascending order with one confAry call each. A customer with no kigu2 rows
	 * gets a single no-data row.
	 */
	public static String[][] mkArys(final String custid, String mode) {
		String sql="select _id from kigu2 " +
				"where cstmid=?" +
				" order by _id;";
		android.database.Cursor c=HoanMainActivity.db.rawQuery(sql,new String[]{custid});
		int ncurs=c.getCount();
		String[][] xx={{"データがありません"}};
		if(ncurs!=0) {
			xx=new String[ncurs][];
			c.moveToFirst();
            for(int i=0;i<ncurs;i++){
                String kiguid2 = c.getString(0);
                xx[i]=confAry(custid,kiguid2,mode);
                c.moveToNext();
            }
		}
		c.close();
		return xx;
	}


    public static  String[]  confAry(String custid,String kiguid2,String mode){
        Cursor c0=HoanMainActivity.db.rawQuery("pragma table_info(kigu2)",null);
        c0.close();
        String sql="select * from kigu2 where " +
                " cstmid=?" +
                " and _id=?";

        Cursor c=HoanMainActivity.db.rawQuery(sql,new String[]{custid,kiguid2});
        int ncurs=c.getCount();
     	if(ncurs==0){c.close();return new String[]{"nothing"};
     	}
     	String  kind="",burnType="",flue="",fan="",opening="",judge="",label="" ,coVal="";
     			// Only the first eight of the seventeen slots are filled.
     			String gyou[]={"","","","","","","","","","","","","","","","",""};

     	if(ncurs!=0){
     		c.moveToFirst();
            int icol=c.getColumnIndex("種別"); gyou[0]=MySub.null2zero(c.getString(icol));kind=gyou[0];
            icol=c.getColumnIndex("コード10");gyou[1]=MySub.null2zero(c.getString(icol));burnType=gyou[1];
            icol=c.getColumnIndex("排気筒");  gyou[2]=MySub.null2zero(c.getString(icol)); flue =gyou[2];
            icol=c.getColumnIndex("換気扇");  gyou[3]=MySub.null2zero(c.getString(icol)); fan=gyou[3];
            icol=c.getColumnIndex("給排気開口部");	gyou[4]=MySub.null2zero(c.getString(icol)); opening=gyou[4];
            icol=c.getColumnIndex("判定");    gyou[5]=MySub.null2zero(c.getString(icol)); judge=gyou[5];
            icol=c.getColumnIndex("ラベル表示");gyou[6]=MySub.null2zero(c.getString(icol)); label=gyou[6];
            icol=c.getColumnIndex("coVal");	gyou[7]=MySub.null2spc(c.getString(icol)); coVal=gyou[7];
            // The CO reading gets three decimals, so "0.5" becomes "0.500". An empty reading stays
            // empty and is never parsed.
            if(!coVal.equals(""))coVal=String.format("%.3f",Float.parseFloat(coVal));

            if(!mode.equals("raw")){
                // burnType and the other five codes go to ConfOption.dict as stored, with no
                // category offset added to the key.
                kind=ConfOption.kigusyubetu2[Integer.parseInt(kind)];

                burnType=ConfOption.dict.get(burnType);
                flue=ConfOption.dict.get(flue);
                fan=ConfOption.dict.get(fan);
                opening=ConfOption.dict.get(opening);
                judge=ConfOption.dict.get(judge);
                label=ConfOption.dict.get(label);
            }
     	}
     	c.close();

     	String strAry[]=null;
   	if (mode.equals("display")) {
       strAry = new String[9];

		strAry[0]=kiguid2;
		strAry[1]="　　種　別 : "+kind;
		strAry[2]="　燃焼区分 : "+burnType;
		strAry[3]="　　排気筒 : "+flue;
		strAry[4]="　　換気扇 : "+fan;
		strAry[5]="　　開口部 : "+opening;
		strAry[6]="　　ラベル : "+label;
		strAry[7]="ＣＯ測定値 : "+coVal;
		strAry[8]="　　判　定 : "+judge;
	}else{
		// The positions differ from the display: here judge comes before coVal, which is last at
		// index 8.
		strAry=new String[]{kiguid2,kind,burnType,flue,fan,opening,label,judge,coVal};
	}
		return strAry;
	}
}
