/*
 * Builds one customer's record from the kihon table as a single String array. confAry runs three
 * queries in turn on HoanMainActivity.db: the kihon row itself, a join that turns the two address
 * codes into text, and a plain read of those codes. It then picks the address source by
 * ConfOption.jpzip and blanks zero values. It returns 13 labelled lines for "display" or a
 * 26-position array for any other mode, and mkArys wraps that array as one row.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyKihon {


    /**
     * Always returns exactly one row, because kihon is read by customer id alone.
     */
    public static  String[][]  mkArys(String custid,String mode){
		return new String[][]{confAry(custid,mode)};
	}



	public static  String[]  confAry(String custid,String mode){

        Cursor c0=HoanMainActivity.db.rawQuery("pragma table_info(kihon)",null);
        c0.close();
        String sql="select * from kihon where " +
					" cstmid=?";
		Cursor c=HoanMainActivity.db.rawQuery(sql,new String[]{custid});
        int ncurs=c.getCount();

		String heisen="",cstmcod="",mapNo="",name="",kana="",tel="",zip="",addr1="",addr2="",
                addr3="",distance="",dispatchTime="",owner="",contact1="",contact2="",cd1="",cd1_3="",kaoku1="",kaoku2="",inspectionDate="";
        String addr12="";
        String cd1_2="";

        // With no kihon row every field stays "", and the four code fields still reach the
        // dictionary lookup below as empty strings.
        if(ncurs!=0){
            c.moveToFirst();
			int icol=c.getColumnIndex("閉栓");			heisen=MySub.null2spc(c.getString(icol));
            icol=c.getColumnIndex("顧客コード");		cstmcod=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("地図番号");			mapNo=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("氏名");				name=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("氏名2");    			kana=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("電話番号");			tel=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("郵便番号");			zip=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("緊急連絡先");		contact1=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("緊急連絡先2");		contact2=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("大家または管理会社");	owner=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("点検調査日");		String dt1=MySub.null2spc(c.getString(icol));
			addr3=MySub.null2spc(c.getString(c.getColumnIndex("住所3")));
            addr12=MySub.null2spc(c.getString(c.getColumnIndex("addr12")));

			icol=c.getColumnIndex("販売店からの距離");	String dist=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("緊急出動時間");		dispatchTime=MySub.null2spc(c.getString(icol));
			icol=c.getColumnIndex("コード1");			cd1=MySub.null2zero(c.getString(icol));
			icol=c.getColumnIndex("コード1_2");			cd1_2=MySub.null2zero(c.getString(icol));
			icol=c.getColumnIndex("コード1_3");			cd1_3=MySub.null2zero(c.getString(icol));
			icol=c.getColumnIndex("家屋区分1");			kaoku1=MySub.null2zero(c.getString(icol));
			icol=c.getColumnIndex("家屋区分2");			kaoku2=MySub.null2zero(c.getString(icol));

			// The distance is shown with one decimal. An empty or non-numeric value leaves distance as
			// "".
			try{ distance=String.format("%.1f",Double.parseDouble(dist));
			}catch(Exception e){
			}

			inspectionDate=dt1;
			// Only the first ten characters of 点検調査日 are kept, so any text past that length is
			// dropped.
			if (inspectionDate.length()>10)inspectionDate=dt1.substring(0,10);
		}
		c.close();

		// Joins the customer's 住所1 and 住所2 codes to the two address tables, where the second
		// table's city must equal the first table's code. When nothing matches, both text parts
		// are set to "".
		sql="SELECT ad1.jusyo as addr1, ad2.jusyo as addr2  from kihon k , pre_jusyo1 ad1, pre_jusyo2 ad2  " + "where cstmid=?";
		sql+=" and k.住所1=ad1.code ";
		sql+=" and k.住所2=ad2.code and ad2.city=ad1.code;";

		Cursor c9=HoanMainActivity.db.rawQuery(sql,new String[]{custid});
		if(c9.getCount()!=0){c9.moveToFirst();
			addr1=MySub.null2spc(c9.getString(c9.getColumnIndex("addr1")));
			addr2=MySub.null2spc(c9.getString(c9.getColumnIndex("addr2")));
		}else{addr1="";addr2="";
		}
		c9.close();

		if(!mode.equals("raw")){
			// Only these four codes are mapped; cd1_3 keeps its stored value in every mode.
			cd1=ConfOption.dict.get(cd1);
			cd1_2=ConfOption.dict.get(cd1_2);
			kaoku1=ConfOption.dict.get(kaoku1);
			kaoku2=ConfOption.dict.get(kaoku2);
		}




			// Reads the stored address codes again for the positional layout. A missing row gives
			// "0" for both.
			String sql12="select 住所1,住所2 from kihon  where cstmid=?";

			Cursor c2=HoanMainActivity.db.rawQuery(sql12,new String[]{custid});
			int ncurs2=c2.getCount();
			String ad1=null;
			String ad2=null;
			if(ncurs2!=0){c2.moveToFirst();
				int icol=c2.getColumnIndex("住所1"); ad1=MySub.null2zero(c2.getString(icol));
				icol=c2.getColumnIndex("住所2"); ad2=MySub.null2zero(c2.getString(icol));
			}else{
				ad1="0";ad2="0";
			}
			c2.close();
			

		// with jpzip the stored addr12 column replaces the address lookup tables
		String addr;
		if(ConfOption.jpzip){addr=addr12+addr3;
		}else{	addr=addr1+addr2+addr3;
		}


		// Zero values are cleared so the display shows only the unit. For example, a stored
		// distance of 0 formats to "0.0" and is emptied here.
		if(distance.equals("0.0")) distance	="";
		if(dispatchTime.equals("0")) dispatchTime	="";

		if(cd1_3.equals("0") || cd1_3.equals("NULL")) cd1_3="";


		String strAry[]=null;

		// The display uses ConfOption.varLabel[1] to [8], so that array needs at least 9 entries.
		// The name and 閉栓 are not shown.
		if(mode.equals("display")){
			strAry=new String[]{
				"電話番号 : "+tel 								,
				"郵便番号 : "+zip				 ,
				"住所 : "+addr  ,
				"販売店からの距離 : "+distance+" km" ,
				"緊急出動時間 : "+dispatchTime +" 分"        ,
				ConfOption.varLabel[1]+" : "+cstmcod 		   ,
				ConfOption.varLabel[2]+" : "+contact1 	   ,
				ConfOption.varLabel[3]+" : "+mapNo 		  ,
				ConfOption.varLabel[4]+" : "+owner 	   ,
				ConfOption.varLabel[5]+" : "+cd1 	  ,
				ConfOption.varLabel[6]+" : "+cd1_2+" "+cd1_3,
				ConfOption.varLabel[7]+" : "+kaoku1,
				ConfOption.varLabel[8]+" : "+kaoku2};
		}else {
			// There are twenty-six positions. addr1, addr2 and addr3 appear separately, and the
			// stored codes ad1 and ad2 and the combined address chosen above come at the end.
			strAry = new String[]{heisen,cstmcod, mapNo, name, kana, tel
					, zip, addr1, addr2, addr3, distance, dispatchTime, owner, contact1
					,contact2, cd1, cd1_2, cd1_3, kaoku1, kaoku2,custid,inspectionDate,addr12,ad1,ad2,addr};

		}
		return strAry;
    }
}
