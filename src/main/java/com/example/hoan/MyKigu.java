/*
 * Reads the rows of the kigu table for one customer and turns each row into a String array. mkArys
 * lists the customer's ids and calls confAry once per id. confAry reads one row, reformats
 * consumption, unit count and dates, and maps the codes to labels unless mode is "raw". It then
 * builds an 18-line labelled layout for "display" or a 20-position array for any other mode. Every
 * query goes through the shared HoanMainActivity.db, and each cursor is closed before the method
 * returns.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyKigu {



    /**
     * Rows come in ascending _id order and each id gets one confAry call, so a customer with three
     * rows yields three arrays. With no rows the result is a single row holding only a no-data
     * message, not an empty array.
     */
    public static String[][] mkArys(final String custid,String mode) {
        String sql = "select _id from kigu where cstmid= ? order by _id;";
        Cursor c = HoanMainActivity.db.rawQuery(sql, new String[]{custid});
        int ncurs = c.getCount();
        String[][] xx = {{"データがありません"}};
        if(ncurs!=0) {
            xx=new String[ncurs][];
            c.moveToFirst();

            for(int i=0;i<ncurs;i++){
                String kiguid = c.getString(0);
                xx[i]=confAry(custid,kiguid,mode);
                c.moveToNext();
            }
        }
        c.close();
        return xx;
    }


    public static  String[]  confAry(String custid,String kiguid,String mode){
        Cursor c0=HoanMainActivity.db.rawQuery("pragma table_info(kigu)",null);
        c0.close();

        String sql="select * from kigu where " +
                " cstmid= ?" +
                " and _id=?";
        Cursor c=HoanMainActivity.db.rawQuery(sql,new String[]{custid,kiguid});

        int ncurs=c.getCount();
        // An id with no matching row returns the one-element array {"nothing"} instead of a
        // layout.
        if(ncurs==0){c.close(); return new String[]{"nothing"};
        }
        String  kind=null,maker=null,burning=null,leak=null,spec=null,judge=null,place=null,gasTap=null,
                connector=null,code8=null,safety1=null,safety2=null,burnType=null , units=null;
        // There are nineteen slots. Indexes 0 to 12 hold code columns read through null2zero, and
        // 13 to 18 hold free-text columns read through null2spc.
        String[] gyou={"","","","","","","","","","","","","","","","","","",""};

        if(ncurs!=0){
            c.moveToFirst();
            int icol=c.getColumnIndex("種別"); gyou[0]=MySub.null2zero(c.getString(icol)); kind=gyou[0];
            icol=c.getColumnIndex("メーカー"); gyou[1]=MySub.null2zero(c.getString(icol)); maker=gyou[1];
            icol=c.getColumnIndex("燃焼状態"); gyou[2]=MySub.null2zero(c.getString(icol)); burning=gyou[2];
            icol=c.getColumnIndex("ガス漏れ"); gyou[3]=MySub.null2zero(c.getString(icol)); leak=gyou[3];
            icol=c.getColumnIndex("規格");     gyou[4]=MySub.null2zero(c.getString(icol)); spec=gyou[4];
            icol=c.getColumnIndex("判定");     gyou[5]=MySub.null2zero(c.getString(icol)); judge=gyou[5];
            icol=c.getColumnIndex("コード5");   gyou[6]=MySub.null2zero(c.getString(icol)); place=gyou[6];
            icol=c.getColumnIndex("コード6");   gyou[7]=MySub.null2zero(c.getString(icol)); gasTap=gyou[7];
            icol=c.getColumnIndex("コード7");   gyou[8]=MySub.null2zero(c.getString(icol)); connector=gyou[8];
            icol=c.getColumnIndex("コード8");   gyou[9]=MySub.null2zero(c.getString(icol)); code8=gyou[9];
            icol=c.getColumnIndex("コード91");  gyou[10]=MySub.null2zero(c.getString(icol)); safety1=gyou[10];
            icol=c.getColumnIndex("コード92");  gyou[11]=MySub.null2zero(c.getString(icol)); safety2=gyou[11];
            icol=c.getColumnIndex("コード10");  gyou[12]=MySub.null2zero(c.getString(icol)); burnType=gyou[12];

            icol=c.getColumnIndex("台数");      gyou[13]=MySub.null2spc(c.getString(icol)); units= gyou[13];

            icol=c.getColumnIndex("消費量");   			gyou[14]=MySub.null2spc(c.getString(icol));
            icol=c.getColumnIndex("型式");       	    gyou[15]=MySub.null2spc(c.getString(icol));
            icol=c.getColumnIndex("製造年月");       	gyou[16]=MySub.null2spc(c.getString(icol));
            icol=c.getColumnIndex("設置年月");      	gyou[17]=MySub.null2spc(c.getString(icol));
            icol=c.getColumnIndex("seizoNo");      	    gyou[18]=MySub.null2spc(c.getString(icol));
            String sv1="";
            // Consumption keeps one decimal, so "12.34" becomes "12.3". A value that does not
            // parse leaves sv1 empty, which makes gyou[14] "".
            try{ sv1=String.format("%.1f",Double.parseDouble(gyou[14]));
            }catch(Exception e){
            }
            gyou[14]=sv1;

            // Only the local units changes here; gyou[13] keeps "0", and both layouts read units.
            if(units.equals("0")){units="";}

            // A manufacture value starting with "3000" is shown as 不明. Any other value longer than
            // seven characters keeps only its first seven, and the installation value is cut the
            // same way.
            if(gyou[16].startsWith("3000")){gyou[16]="不明";}
            if(gyou[16].length()>7){gyou[16]=gyou[16].substring(0,7);}

            if(gyou[17].length()>7){gyou[17]=gyou[17].substring(0,7);}



            if(!mode.equals("raw")){
                // kind is used as an index into ConfOption.kigusyubetu and maker is looked up in
                // ConfOption.maker. The six code columns from place to burnType are not touched
                // here.
                kind=ConfOption.kigusyubetu[Integer.parseInt(kind)];
                maker=ConfOption.maker.get(maker);

                burning=ConfOption.dict.get(burning);
                leak=ConfOption.dict.get(leak);
                spec=ConfOption.dict.get(spec);
                judge=ConfOption.dict.get(judge);
            }
        }
        c.close();



        // In any mode other than "display", the six code columns stay as stored codes even when
        // the four status columns were mapped.
        String[] strAry=null;
        if(mode.equals("display")){
            strAry=new String[18];

            // dictionary keys of the code columns are offset by category
            String cd5=Integer.toString(Integer.parseInt(place)+500);
            String cd6=Integer.toString(Integer.parseInt(gasTap)+600);
            String cd7=Integer.toString(Integer.parseInt(connector)+700);
            String cd91=Integer.toString(Integer.parseInt(safety1)+900);
            String cd92=Integer.toString(Integer.parseInt(safety2)+900);
            String cd10=Integer.toString(Integer.parseInt(burnType)+1000);
            place=ConfOption.dict.get(cd5);
            gasTap=ConfOption.dict.get(cd6);
            connector=ConfOption.dict.get(cd7);
            safety1=ConfOption.dict.get(cd91);
            safety2=ConfOption.dict.get(cd92);
            burnType=ConfOption.dict.get(cd10);

            strAry[0]=kiguid;
            strAry[1]="　種　別 : "+kind;
            strAry[2]="メーカー : "+maker;
            strAry[3]="　型　式 : "+gyou[15];
            strAry[4]="製造番号 : "+gyou[18];
            strAry[5]="　台　数 : "+units;
            strAry[6]="設置場所 : "+place;
            strAry[7]="　ガス栓 : "+gasTap;
            strAry[8]="　接続管 : "+connector;
            strAry[9]="安全装置 : "+safety1;
            strAry[10]="安全装置 : "+safety2;
            strAry[11]="燃焼区分 : "+burnType;
            strAry[12]="　消費量 : "+gyou[14]+" kw";
            strAry[13]="製造年月 : "+gyou[16];
            strAry[14]="燃焼状態 : "+burning;
            strAry[15]="ガス漏れ : "+leak;
            strAry[16]="　規　格 : "+spec;
            strAry[17]="　判　定 : "+judge;
        }else{
            // This layout has 20 entries, including 設置年月 (gyou[17]) and code8, which are absent
            // from the 18-line display. Callers depend on these positions.
            strAry=new String[]{kiguid,kind,maker,gyou[15],units,place,gasTap,connector,code8,safety1,safety2,burnType,
                    gyou[14],gyou[17],gyou[16],burning,leak,spec,judge,gyou[18]};
        }
        return strAry;
    }
}
