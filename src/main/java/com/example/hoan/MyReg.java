/*
 * Builds string arrays for each regulator of one customer from the SQLite reg table. mkArys finds
 * the customer's ids in _id order and calls confAry once per id. confAry reads the full row,
 * formats the four pressures, shortens the dates and, outside "raw" mode, translates codes via
 * ConfOption. "display" returns a 17-element labelled list, and every other mode fills an array
 * sized to the reg table's column count, in a different element order.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyReg {
    //SQLite regテーブルから使用する調整器の個数とその調整器（１個）の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        //使用する調整器の個数を調べる
        String sql="select _id from reg where cstmid=" + id + " order by _id;";
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        int cn=cmet.getCount();
        // Placeholder row returned when the customer has no regulators.
        String[][] ms={{"データがありません"}};
        if(cn!=0) {//cnが０でない
            ms=new String[cn][];
            cmet.moveToFirst();
            for(int i=0;i<cn;i++){
                ms[i]=confAry(id,cmet.getString(0),mode);
                cmet.moveToNext();
            }
        }
        cmet.close();
        return ms;
    }

    //SQLite regテーブルから要素が0:id,1:種別,...の配列を返す
    public static String[] confAry(String id,String recid,String mode){
        Cursor cc=HoanMainActivity.db.rawQuery("pragma table_info(reg)",null);
        int cn=cc.getCount(); cc.close();
        //表示用以外はテーブルの列数の長さの配列に詰める
        String[] aexpr=new String[cn];
        String sql ="select * from reg where  cstmid=" + id + " and _id=" + recid;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        // Returns the {"nothing"} marker when no row matches both ids.
        if(cmet.getCount()==0){cmet.close();return new String[]{"nothing"};}
        String kind="",maker="",model="",produce="",expire="",inlet="",adjust="",lockup="",corrosion="",crack="",leak="",loose="",flow="",outlet="",aging="",shortage="",judge="";
        if(cmet.getCount()!=0) {
            cmet.moveToFirst(); //第1行目に進む
            String kindr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("種別")));
            String makerr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("メーカー")));
            String corrosionr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("腐食")));
            String crackr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("割れ")));
            String leakr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("漏れ")));
            String looser=MySub.null2zero(cmet.getString(cmet.getColumnIndex("緩み")));
            String agingr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("老朽化")));
            String shortager=MySub.null2zero(cmet.getString(cmet.getColumnIndex("容量不足")));
            String judger=MySub.null2zero(cmet.getString(cmet.getColumnIndex("判定")));
            String modelr=MySub.null2spc(cmet.getString(cmet.getColumnIndex("型式")));
            String produceDate=MySub.null2spc(cmet.getString(cmet.getColumnIndex("製造年月")));
            String expireDate=MySub.null2spc(cmet.getString(cmet.getColumnIndex("有効年月")));
            String flowr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("流量")));
            String outletr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("調整器出口")));
            String inletr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("燃焼器入口")));
            String adjustr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("調整圧力")));
            String lockupr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("閉塞圧")));

            // A flow of exactly "0" becomes an empty string.
            if(flowr.equals("0")){flow="";}else{flow=flowr;}
            outlet="";
            // Each pressure is parsed as a float and printed with two decimals, so "2.8" becomes
            // "2.80". A value that does not parse leaves the field empty instead of failing the
            // whole record.
            try{outlet=String.format("%.2f",Float.parseFloat(outletr));}catch(Exception e){}
            inlet="";
            try{inlet=String.format("%.2f",Float.parseFloat(inletr));}catch(Exception e){}
            adjust="";
            try{adjust=String.format("%.2f",Float.parseFloat(adjustr));}catch(Exception e){}
            lockup="";
            try{lockup=String.format("%.2f",Float.parseFloat(lockupr));}catch(Exception e){}

            // Both dates keep at most their first 7 characters.
            if(produceDate.length()>7){produceDate=produceDate.substring(0,7);}
            if(expireDate.length()>7){expireDate=expireDate.substring(0,7);}
            model=modelr;
            produce=produceDate;
            expire=expireDate;
            if(mode.equals("raw")){
                kind=kindr;
                maker=makerr;
                corrosion=corrosionr;
                crack=crackr;
                leak=leakr;
                loose=looser;
                aging=agingr;
                shortage=shortager;
                judge=judger;
            }
            else {
                // Only the maker and the coded inspection columns are translated. Model, dates,
                // flow and pressures stay as read.
                kind=ConfOption.dict.get(kindr);
                maker=ConfOption.maker.get(makerr);
                corrosion=ConfOption.dict.get(corrosionr);
                crack=ConfOption.dict.get(crackr);
                leak=ConfOption.dict.get(leakr);
                loose=ConfOption.dict.get(looser);
                aging=ConfOption.dict.get(agingr);
                shortage=ConfOption.dict.get(shortager);
                judge=ConfOption.dict.get(judger);
            }
        }
        cmet.close();
        if(mode.equals("display")) {
            // Display order puts the outlet pressure before the inlet pressure and appends kPa to
            // all four pressures even when they are empty. The shortage value appears only in the
            // non-display array.
            return new String[]{recid, "　　　種別 : " + kind,"　メーカー : " + maker,"　　　型式 : " + model,"　　　流量 : " + flow,"調整器出口 : " + outlet + " kPa","燃焼器入口 : " + inlet + " kPa","　　調整圧 : " + adjust + " kPa","　　閉塞圧 : " + lockup + " kPa",
                    "　製造年月 : " + produce,"　有効年月 : " + expire,"　　　腐食 : " + corrosion,"　　　割れ : " + crack,"　　　漏れ : " + leak,"　　　緩み : " + loose,"　　老朽化 : " + aging,"　　　判定 : " + judge};
        }
        else{
            // The non-display order differs from display: inlet, adjust and lockup sit at 5 to 7,
            // while outlet and shortage are placed last at 16 and 17.
            aexpr[0]=recid;
            aexpr[1]=kind;
            aexpr[2]=maker;
            aexpr[3]=model;
            aexpr[4]=flow;
            aexpr[5]=inlet;
            aexpr[6]=adjust;
            aexpr[7]=lockup;
            aexpr[8]=produce;
            aexpr[9]=expire;
            aexpr[10]=corrosion;
            aexpr[11]=crack;
            aexpr[12]=leak;
            aexpr[13]=loose;
            aexpr[14]=aging;
            aexpr[15]=judge;
            aexpr[16]=outlet;
            aexpr[17]=shortage;
            return aexpr;
        }
    }
}
