/*
 * Builds string arrays for each sen record of one customer from the SQLite sen table. mkArys gets
 * the customer's ids in _id order and calls confAry once per id. confAry reads the row, blanks
 * zero values, and outside "raw" mode translates codes via ConfOption. "display" returns 12
 * labelled elements, and any other mode returns an array sized to the sen table's column count.
 */
package com.example.hoan;

import android.database.Cursor;

public class MySen {
    //SQLite senテーブルから使用するセンサの個数とそのセンサー（１個）の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        //使用するセンサの個数を調べる
        String sql="select _id from sen where cstmid=" + id + " order by _id;";
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        int cn=cmet.getCount();
        // Placeholder row returned when the customer has no sen records.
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
    public static String[] confAry(String id,String recid,String mode){
        Cursor cc=HoanMainActivity.db.rawQuery("pragma table_info(sen)",null);
        int cn=cc.getCount(); cc.close();
        //表示用以外はテーブルの列数の長さの配列に詰める
        String[] aexpr=new String[cn];
        String sql ="select * from sen where  cstmid=" + id + " and _id=" + recid;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        // Returns the {"nothing"} marker when no row matches both ids.
        if(cmet.getCount()==0){cmet.close();return new String[]{"nothing"};}
        String place="",kind="",maker="",unused="",safety="",cap="",plug="",hantei="",model="";
        String outlets="";
        String flow="";

        if(cmet.getCount()!=0) {
            cmet.moveToFirst(); //第1行目に進む
            String makerr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("メーカー")));
            // place comes from コード5 and kind from コード6.
            String placer=MySub.null2zero(cmet.getString(cmet.getColumnIndex("コード5")));
            String kindr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("コード6")));
            String unusedr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("未使用")));
            String safetyr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("安全装置")));
            String capr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("ゴムキャップ等")));
            String plugr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("プラグ止")));
            String hanteir=MySub.null2zero(cmet.getString(cmet.getColumnIndex("判定")));
            String flowr=MySub.null2spc(cmet.getString(cmet.getColumnIndex("流量")));
            outlets=MySub.null2spc(cmet.getString(cmet.getColumnIndex("口数")));
            model=MySub.null2spc(cmet.getString(cmet.getColumnIndex("型式")));

            // An outlet count or flow of exactly "0" is shown as empty. Outlet count, flow and
            // model are never translated.
            if(outlets.equals("0")){outlets="";}
            flow=flowr.equals("0")?"":flowr;

            if(mode.equals("raw")){
                place=placer;
                kind=kindr;
                maker=makerr;
                unused=unusedr;
                safety=safetyr;
                cap=capr;
                plug=plugr;
                hantei=hanteir;
            }
            else {
                // The maker is looked up in ConfOption.maker, and every other coded column in
                // ConfOption.dict.
                maker = ConfOption.maker.get(makerr);
                place = ConfOption.dict.get(placer);
                kind = ConfOption.dict.get(kindr);
                unused = ConfOption.dict.get(unusedr);
                safety = ConfOption.dict.get(safetyr);
                cap = ConfOption.dict.get(capr);
                plug = ConfOption.dict.get(plugr);
                hantei = ConfOption.dict.get(hanteir);
            }
        }
        cmet.close();
        if(mode.equals("display")) {
            // Display puts kind unlabelled at index 1 and shows place under the 設置場所 label.
            return new String[]{recid,kind,"設置場所 : " + place, "　口　数 : " + outlets,"メーカー : " + maker,"　型　式 : " + model,"　流　量 : " + flow,"　未使用 : " + unused,"安全装置 : " + safety," ゴムCap : " + cap,"プラグ止 : " + plug,"　判　定 : " + hantei};
        }
        else{
            // The non-display array uses the same order as display, without labels, so index 1 is
            // kind and index 2 is place.
            aexpr[0]=recid;
            aexpr[1]=kind;
            aexpr[2]=place;
            aexpr[3]=outlets;
            aexpr[4]=maker;
            aexpr[5]=model;
            aexpr[6]=flow;
            aexpr[7]=unused;
            aexpr[8]=safety;
            aexpr[9]=cap;
            aexpr[10]=plug;
            aexpr[11]=hantei;
            return aexpr;
        }
    }
}
