/*
 * Builds string arrays describing each meter of one customer from the SQLite meter table, read
 * through HoanMainActivity.db. mkArys lists the customer's meter ids in _id order and calls
 * confAry once per id, so each meter costs one extra query. confAry reads the single matching row
 * and shapes the result by mode: "raw" keeps the stored codes, "display" translates codes through
 * ConfOption and prefixes Japanese labels, and any other mode gives the translated values without
 * labels.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyMeter {
    //SQLite meterテーブルから使用するメーターの個数とそのメーター（１個）の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        //使用するメーターの個数を調べる
        String sql="select _id from meter where cstmid=" + id + " order by _id;";
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        int cn=cmet.getCount();
        // Placeholder row returned when the customer has no meters, so the caller always gets at
        // least one row.
        String[][] ms={{"データがありません"}};
        if(cn!=0) {//cnが０でない
            ms=new String[cn][];
            cmet.moveToFirst();
            for(int i=0;i<cn;i++){
                // Column 0 is the _id selected above, and every row is built by confAry with the
                // same mode, so all rows share one layout.
                ms[i]=confAry(id,cmet.getString(0),mode);
                cmet.moveToNext();
            }
        }
        cmet.close();
        return ms;
    }
    //SQLite meterテーブルから要素が0:id,1:種別,...の配列を返す
    public static String[] confAry(String id,String meterid,String mode){
        HoanMainActivity.db.rawQuery("pragma table_info(meter)",null).close();
        String sql ="select * from meter where  cstmid=" + id + " and _id=" + meterid;

        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        // Returns the one-element {"nothing"} marker when no row matches both the customer id and
        // the meter id.
        if(cmet.getCount()==0){
            cmet.close();
            return new String[]{"nothing"};
        }
        String kind="",maker="",inlet="",maxFlow="",koukan="",seizoubng="",model="",corrosion="",crack="",leak="",loose="",alarm="",judge="";
        if(cmet.getCount()!=0) {
            cmet.moveToFirst(); //第1行目に進む
            String kindr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("種別")));//0
            String makerr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("メーカー")));//1
            String corrosionr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("腐食")));
            String crackr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("割れ")));
            String leakr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("漏れ")));
            String looser=MySub.null2zero(cmet.getString(cmet.getColumnIndex("緩み")));
            String alarmr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("警報表示")));
            String judger=MySub.null2zero(cmet.getString(cmet.getColumnIndex("判定")));
            String inletr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("入口")));
            String maxFlowr=MySub.null2spc(cmet.getString(cmet.getColumnIndex("最大流量")));
            seizoubng=MySub.null2spc(cmet.getString(cmet.getColumnIndex("製造番号")));//2
            model=MySub.null2spc(cmet.getString(cmet.getColumnIndex("型式")));//3
            String koukanr=MySub.null2spc(cmet.getString(cmet.getColumnIndex("交換期限")));

            // A stored maximum flow of exactly "0" is left as an empty string instead of being
            // shown.
            if(!maxFlowr.equals("0")){maxFlow=maxFlowr;}
            // Keeps only the first 7 characters of the replacement deadline, so a 10-character
            // value is cut to its first 7.
            if(koukanr.length()>7){koukanr=koukanr.substring(0,7);}
            koukan=koukanr;
            if(mode.equals("raw")){
                kind=kindr;//0
                maker=makerr;
                corrosion=corrosionr;
                crack=crackr;
                leak=leakr;
                loose=looser;
                alarm=alarmr;
                judge=judger;
                inlet=inletr;
            }
            else {
                // Outside raw mode each inspection code is replaced by its text from
                // ConfOption.dict, and the maker code by its text from ConfOption.maker. Serial
                // number, model, flow and deadline are never translated.
                kind = ConfOption.dict.get(kindr);//0
                maker = ConfOption.maker.get(makerr);//1
                corrosion = ConfOption.dict.get(corrosionr);
                crack = ConfOption.dict.get(crackr);
                leak = ConfOption.dict.get(leakr);
                loose = ConfOption.dict.get(looser);
                alarm = ConfOption.dict.get(alarmr);
                judge = ConfOption.dict.get(judger);
                inlet = ConfOption.dict.get(inletr);
            }
        }

        cmet.close();
        if(mode.equals("display")) {
            // Element 0 stays the bare meter id so the caller can tell records apart, and the
            // other 13 elements carry labels.
            return new String[]{meterid, "　種　別 : " + kind,"メーカー : " + maker,"製造番号 : " + seizoubng,"　型　式 : " + model,"　入　口 : " + inlet,"最大流量 : " + maxFlow,"交換期限 : " + koukan,"　腐　食 : " + corrosion,"　割　れ : " + crack,"　漏　れ : " + leak,"　緩　み : " + loose,
                    "警報表示 : " + alarm,"　判　定 : " + judge};
        }
        else{
            // Uses the same 14-element order as the display branch, without labels.
            return new String[]{meterid,kind,maker,seizoubng,model,inlet,maxFlow,koukan,corrosion,crack,leak,loose,alarm,judge};
        }
    }
}
