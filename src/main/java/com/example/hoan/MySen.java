package com.example.hoan;

import android.database.Cursor;

public class MySen {
    //SQLite senテーブルから使用するセンサの個数とそのセンサー（１個）の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        //使用するセンサの個数を調べる
        String sql="select _id from sen where cstmid=" + id + " order by _id;";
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

    //SQLite senテーブルから要素が0:id,1:種別,...の配列を返す
    public static String[] confAry(String id,String metid,String mode){
        // The sen column count sets the length of the non-display array. Slots 0 to 11 are
        // written, and any later slots stay null.
        Cursor cc=HoanMainActivity.db.rawQuery("pragma table_info(sen)",null);
        int cn=cc.getCount(); cc.close();
        //表示用以外はテーブルの列数の長さの配列に詰める
        String[] aexpr=new String[cn];
        String sql ="select * from sen where  cstmid=" + id + " and _id=" + metid;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        if(cmet.getCount()==0){cmet.close();return new String[]{"nothing"};}
        String kind="",plc="",maker="",muse="",anpuu="",gome="",plug="",hantei="",model="";
        String disuu="";
        String ryuu="";

        if(cmet.getCount()!=0) {
            cmet.moveToFirst(); //第1行目に進む
            String makerr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("メーカー")));
            // kind comes from コード5 and plc from コード6.
            String kindr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("コード5")));
            String issueplc=MySub.null2zero(cmet.getString(cmet.getColumnIndex("コード6")));
            String museir=MySub.null2zero(cmet.getString(cmet.getColumnIndex("未使用")));
            String anpuun=MySub.null2zero(cmet.getString(cmet.getColumnIndex("安全装置")));
            String gomen=MySub.null2zero(cmet.getString(cmet.getColumnIndex("ゴムキャップ等")));
            String huraguz=MySub.null2zero(cmet.getString(cmet.getColumnIndex("プラグ止")));
            String kiso=MySub.null2zero(cmet.getString(cmet.getColumnIndex("判定")));
            String ryuur=MySub.null2spc(cmet.getString(cmet.getColumnIndex("流量")));
            disuu=MySub.null2spc(cmet.getString(cmet.getColumnIndex("口数")));
            model=MySub.null2spc(cmet.getString(cmet.getColumnIndex("型式")));

            // 口数 and 流量 of "0" are returned as blank.
            if(disuu.equals("0")){disuu="";}
            ryuu=ryuur.equals("0")?"":ryuur;

            if(mode.equals("raw")){
                kind=kindr;
                plc=issueplc;
                maker=makerr;
                muse=museir;
                anpuu=anpuun;
                gome=gomen;
                plug=huraguz;
                hantei=kiso;
            }
            else {
                maker = ConfOption.maker.get(makerr);
                kind = ConfOption.dict.get(kindr);
                plc = ConfOption.dict.get(issueplc);
                muse = ConfOption.dict.get(museir);
                anpuu = ConfOption.dict.get(anpuun);
                gome = ConfOption.dict.get(gomen);
                plug = ConfOption.dict.get(huraguz);
                hantei = ConfOption.dict.get(kiso);
            }
        }
        cmet.close();
        if(mode.equals("display")) {
            // Display puts plc unlabelled at index 1 and shows kind under the 設置場所 label.
            return new String[]{metid,plc,"設置場所 : " + kind, "　口　数 : " + disuu,"メーカー : " + maker,"　型　式 : " + model,"　流　量 : " + ryuu,"　未使用 : " + muse,"安全装置 : " + anpuu," ゴムCap : " + gome,"プラグ止 : " + plug,"　判　定 : " + hantei};
        }
        else{
            // The positions match the display array with its labels removed. Callers index by
            // them.
            aexpr[0]=metid;
            aexpr[1]=plc;
            aexpr[2]=kind;
            aexpr[3]=disuu;
            aexpr[4]=maker;
            aexpr[5]=model;
            aexpr[6]=ryuu;
            aexpr[7]=muse;
            aexpr[8]=anpuu;
            aexpr[9]=gome;
            aexpr[10]=plug;
            aexpr[11]=hantei;
            return aexpr;
        }
    }
}
