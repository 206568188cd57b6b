/*
 * Reads the gaikan rows of one customer for _id 0, 1 and 2 and turns each into a String array.
 * mkArys calls confAry once per id. confAry queries the row, keeps the stored codes in "raw" mode
 * or maps them through ConfOption.dict otherwise, and lays them out as labelled lines for
 * "display" or as a plain positional array for any other mode.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyGaikan{

    /**
     * Always returns exactly three rows, where rr[i] is confAry's result for _id i, so rr[1] is
     * the supply-pipe row.
     */
    public static  String[][]  mkArys(String custid,String mode){
        String[][] rr=new String[3][];
        for(int i=0;i<3;i++) rr[i]=confAry(custid,i,mode);
        return rr;
    }



    static public  String[] confAry(String custid,int ii,String mode){
        HoanMainActivity.db.rawQuery("pragma table_info(gaikan)", null).close();
        String sql="select * from gaikan where " +
                " cstmid=?" +
                " and _id=?";
        Cursor c=HoanMainActivity.db.rawQuery(sql,new String[]{custid,Integer.toString(ii)});
        int ncurs=c.getCount();
        String 裂=null,腐食=null,つぶれ=null,防食=null,バルブ=null,固定=null,判定=null ,ガスコード=null;
        // All eight values start as "0", so a customer with no row for this id still yields a full
        // layout built from "0" codes.
        String[] dd={"0","0","0","0","0","0","0","0"};


        if(ncurs!=0){
            c.moveToFirst();
            // The fill order differs from the output order: dd[0] is 割れ and dd[1] is 腐食, yet both
            // layouts put 腐食 before 割れ.
            int icol=c.getColumnIndex("割れ"); dd[0]=MySub.null2zero(c.getString(icol));
            icol=c.getColumnIndex("腐食");     dd[1]=MySub.null2zero(c.getString(icol));
            icol=c.getColumnIndex("つぶれ");   dd[2]=MySub.null2zero(c.getString(icol));
            icol=c.getColumnIndex("防食");     dd[3]=MySub.null2zero(c.getString(icol));
            icol=c.getColumnIndex("バルブ");   dd[4]=MySub.null2zero(c.getString(icol));
            icol=c.getColumnIndex("固定");     dd[5]=MySub.null2zero(c.getString(icol));
            icol=c.getColumnIndex("判定");     dd[6]=MySub.null2zero(c.getString(icol));
            icol=c.getColumnIndex("ガス管");   dd[7]=MySub.null2zero(c.getString(icol));
        }
        裂=dd[0];     腐食=dd[1];         つぶれ=dd[2];     防食=dd[3];      バルブ=dd[4];
        固定=dd[5];   判定=dd[6];         ガスコード=dd[7];
        c.close();


        if(!mode.equals("raw")){
            裂=ConfOption.dict.get(裂);             腐食=ConfOption.dict.get(腐食);      つぶれ=ConfOption.dict.get(つぶれ);
            防食=ConfOption.dict.get(防食);         バルブ=ConfOption.dict.get(バルブ);  固定=ConfOption.dict.get(固定);
            判定=ConfOption.dict.get(判定);         ガスコード=ConfOption.dict.get(ガスコード);
        }

        // In every mode except "display", including "raw", the result keeps the same ten positions
        // as the display lines, with index 1 left empty where the header would be.
        String[] ss=null;

        // rows 0..2 are the manifold, the supply pipe and the piping
        if(mode.equals("display")){ss=new String[10];
            // Only ii 0 to 2 set a header, which matches the ids mkArys passes. The manifold row
            // gets an empty second line instead of a gas pipe code.
            if(ii==0){ss[1]="****** 集合装置 ******";    ss[2]="";}
            if(ii==1){ss[1]="****** 供給管 ******";      ss[2]="ガス管 : "+ガスコード;}
            if(ii==2){ss[1]="****** 配　管 ******";      ss[2]="ガス管 : "+ガスコード;}
            ss[0]=Integer.toString(ii);
            ss[3]="　腐食 : "+腐食;
            ss[4]="　割れ : "+裂;
            ss[5]="つぶれ : "+つぶれ;
            ss[6]="　防食 : "+防食;
            ss[7]="バルブ : "+バルブ;
            ss[8]="　固定 : "+固定;
            ss[9]="　判定 : "+判定;

        }else{ss=new String[]{Integer.toString(ii),"",ガスコード,腐食,裂,つぶれ,防食,バルブ,固定,判定};
        }
        return ss;
    }
}
