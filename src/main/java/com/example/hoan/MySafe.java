package com.example.hoan;

import android.database.Cursor;

public class MySafe {
    //SQLite safeテーブルから使用する安全コックの個数とその安全コック（１個）の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        //使用する安全コックの個数を調べる
        String sql="select _id from safe where cstmid=" + id + " order by _id;";
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        int cn=cmet.getCount();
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

    //SQLite safeテーブルから要素が0:id,1:種別,...の配列を返す
    public static String[] confAry(String id,String metid,String mode){
        HoanMainActivity.db.rawQuery("pragma table_info(safe)",null).close();
        String sql ="select * from safe where  cstmid=" + id + " and _id=" + metid;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        // An _id with no matching row returns {"nothing"} instead of a 10-element array.
        if(cmet.getCount()==0){cmet.close();return new String[]{"nothing"};}
        String kind="";
        String maker="",spa="",spb="",spc="",spd="",spe="",spf="";
        String seizoun="";
        String yuukounen="";
        if(cmet.getCount()!=0) {
            cmet.moveToFirst(); //第1行目に進む
            String makerr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("メーカー")));//0
            // The kind code comes from column コード3.
            String kindr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("コード3"))); //1
            String spar=MySub.null2zero(cmet.getString(cmet.getColumnIndex("腐食")));     //2
            String spbr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("割れ")));     //3
            String spcr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("漏れ")));     //4
            String spdr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("老朽化")));   //5
            String sper=MySub.null2zero(cmet.getString(cmet.getColumnIndex("判定")));     //6
            String seizounen=MySub.null2spc(cmet.getString(cmet.getColumnIndex("製造年月"))); //7
            String yuuymd=MySub.null2spc(cmet.getString(cmet.getColumnIndex("有効年月")));     //8
            // Dates keep only their first 7 characters.
            if(seizounen.length()>7){seizounen=seizounen.substring(0,7);}
            if(yuuymd.length()>7){yuuymd=yuuymd.substring(0,7);}
            seizoun=seizounen;
            yuukounen=yuuymd;

            if(mode.equals("raw")){
                kind=kindr;   //0
                maker=makerr; //1
                spa=spar;     //2
                spb=spbr;     //3
                spc=spcr;     //4
                spd=spdr;     //5
                spe=sper;     //6
            }
            else {
                kind = ConfOption.dict.get(kindr);//0
                maker = ConfOption.maker.get(makerr);//1
                spa = ConfOption.dict.get(spar);//2
                spb = ConfOption.dict.get(spbr);//3
                spc = ConfOption.dict.get(spcr);//4
                spd = ConfOption.dict.get(spdr);//5
                spe = ConfOption.dict.get(sper);//6
            }
        }
        cmet.close();
        if(mode.equals("display")) {
            // Display leaves kind unlabelled at index 1, and the other values carry labels.
            return new String[]{metid, kind,"メーカー : " + maker,"製造年月 : " + seizoun,"有効年月 : " + yuukounen,"　腐　食 : " + spa,"　割　れ : " + spb,"　漏　れ : " + spc,"　老朽化 : " + spd,"　判　定 : " + spe};
        }
        else{
            // Order: id, kind, maker, 製造年月, 有効年月, then 腐食, 割れ, 漏れ, 老朽化, 判定.
            return new String[]{metid,kind,maker,seizoun,yuukounen,spa,spb,spc,spd,spe};
        }
    }
}
