package com.example.hoan;

import android.database.Cursor;

public class MyReg {
    //SQLite regテーブルから使用する調整器の個数とその調整器（１個）の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        //使用する調整器の個数を調べる
        String sql="select _id from reg where cstmid=" + id + " order by _id;";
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

    //SQLite regテーブルから要素が0:id,1:種別,...の配列を返す
    public static String[] confAry(String id,String metid,String mode){
        // The reg column count sets the length of the non-display array. Slots 0 to 17 are
        // written, so reg needs at least 18 columns, and any later slots stay null.
        Cursor cc=HoanMainActivity.db.rawQuery("pragma table_info(reg)",null);
        int cn=cc.getCount(); cc.close();
        //表示用以外はテーブルの列数の長さの配列に詰める
        String[] aexpr=new String[cn];
        String sql ="select * from reg where  cstmid=" + id + " and _id=" + metid;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        if(cmet.getCount()==0){cmet.close();return new String[]{"nothing"};}
        String kind="",maker="",model="",ryusu="",yuko="",chosi="",chosii="",koujs="",spa="",spb="",spc="",spd="",manryo="",yokoku="",spe="",spf="",spg="";
        if(cmet.getCount()!=0) {
            cmet.moveToFirst(); //第1行目に進む
            String kindr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("種別")));
            String makerr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("メーカー")));
            String spar=MySub.null2zero(cmet.getString(cmet.getColumnIndex("腐食")));
            String spbr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("割れ")));
            String spcr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("漏れ")));
            String spdr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("緩み")));
            String sper=MySub.null2zero(cmet.getString(cmet.getColumnIndex("老朽化")));
            String spfr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("容量不足")));
            String spgr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("判定")));
            String modelr=MySub.null2spc(cmet.getString(cmet.getColumnIndex("型式")));
            String chosusei=MySub.null2spc(cmet.getString(cmet.getColumnIndex("製造年月")));
            String ryuusuun=MySub.null2spc(cmet.getString(cmet.getColumnIndex("有効年月")));
            String manryor=MySub.null2zero(cmet.getString(cmet.getColumnIndex("流量")));
            String yokokur=MySub.null2zero(cmet.getString(cmet.getColumnIndex("調整器出口")));
            String chosir=MySub.null2zero(cmet.getString(cmet.getColumnIndex("燃焼器入口")));
            String chosiir=MySub.null2zero(cmet.getString(cmet.getColumnIndex("調整圧力")));
            String koujsr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("閉塞圧")));

            // A flow of "0" is returned as blank.
            if(manryor.equals("0")){manryo="";}else{manryo=manryor;}
            yokoku="";
            // Pressures are formatted with two decimals, for example "2.8" becomes "2.80". A value
            // that does not parse leaves the field blank. String.format uses the default locale,
            // so the decimal mark can differ by device.
            try{yokoku=String.format("%.2f",Float.parseFloat(yokokur));}catch(Exception e){}
            chosi="";
            try{chosi=String.format("%.2f",Float.parseFloat(chosir));}catch(Exception e){}
            chosii="";
            try{chosii=String.format("%.2f",Float.parseFloat(chosiir));}catch(Exception e){}
            koujs="";
            try{koujs=String.format("%.2f",Float.parseFloat(koujsr));}catch(Exception e){}

            // Both dates keep only their first 7 characters.
            if(chosusei.length()>7){chosusei=chosusei.substring(0,7);}
            if(ryuusuun.length()>7){ryuusuun=ryuusuun.substring(0,7);}
            model=modelr;
            ryusu=chosusei;
            yuko=ryuusuun;
            if(mode.equals("raw")){
                kind=kindr;
                maker=makerr;
                spa=spar;
                spb=spbr;
                spc=spcr;
                spd=spdr;
                spe=sper;
                spf=spfr;
                spg=spgr;
            }
            else {
                kind=ConfOption.dict.get(kindr);
                maker=ConfOption.maker.get(makerr);
                spa=ConfOption.dict.get(spar);
                spb=ConfOption.dict.get(spbr);
                spc=ConfOption.dict.get(spcr);
                spd=ConfOption.dict.get(spdr);
                spe=ConfOption.dict.get(sper);
                spf=ConfOption.dict.get(spfr);
                spg=ConfOption.dict.get(spgr);
            }
        }
        cmet.close();
        if(mode.equals("display")) {
            // Display leaves out 容量不足 and adds " kPa" to the four pressures. Its order differs
            // from the non-display array.
            return new String[]{metid, "　　　種別 : " + kind,"　メーカー : " + maker,"　　　型式 : " + model,"　　　流量 : " + manryo,"調整器出口 : " + yokoku + " kPa","燃焼器入口 : " + chosi + " kPa","　　調整圧 : " + chosii + " kPa","　　閉塞圧 : " + koujs + " kPa",
                    "　製造年月 : " + ryusu,"　有効年月 : " + yuko,"　　　腐食 : " + spa,"　　　割れ : " + spb,"　　　漏れ : " + spc,"　　　緩み : " + spd,"　　老朽化 : " + spe,"　　　判定 : " + spg};
        }
        else{
            // In this order 調整器出口 sits at 16 and 容量不足 at 17, after the check items. Callers index
            // by these positions.
            aexpr[0]=metid;
            aexpr[1]=kind;
            aexpr[2]=maker;
            aexpr[3]=model;
            aexpr[4]=manryo;
            aexpr[5]=chosi;
            aexpr[6]=chosii;
            aexpr[7]=koujs;
            aexpr[8]=ryusu;
            aexpr[9]=yuko;
            aexpr[10]=spa;
            aexpr[11]=spb;
            aexpr[12]=spc;
            aexpr[13]=spd;
            aexpr[14]=spe;
            aexpr[15]=spg;
            aexpr[16]=yokoku;
            aexpr[17]=spf;
            return aexpr;
        }
    }
}
