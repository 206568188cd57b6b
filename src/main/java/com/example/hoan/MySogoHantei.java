/*
 * Reads one customer's overall verdict record from the sogohantei table, using only the first
 * matching row. mkArys wraps confAry's single array as the only row, so callers get the same
 * two-level shape as the other record types. When no row exists, coded fields fall back to "0" and
 * the date to an empty string.
 */
package com.example.hoan;

import android.database.Cursor;

public class MySogoHantei {
    //SQLite sogohanteiテーブルから総合判定の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        return new String[][]{confAry(id,mode)};
    }

    //SQLite sogohanteiテーブルから要素が0:点検調査実施日,1:点検調査員,...の配列を返す
    public static String[] confAry(String id,String mode){
        HoanMainActivity.db.rawQuery("pragma table_info(sogohantei)",null).close();
        String sql ="select * from sogohantei where  cstmid=" + id;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        // These defaults keep the coded fields at "0" when no row exists, so the translation below
        // still has a key to look up.
        String inspector="0",date="",verdict="0",notice1="0",notice2="0",notice3="0";
        int cn=cmet.getCount();
        if(cn!=0) {//cnが０でない
            cmet.moveToFirst(); //第1行目に進む
            date=MySub.null2spc(cmet.getString(cmet.getColumnIndex("点検調査実施日"))); //0
            String inspectorName=MySub.null2zero(cmet.getString(cmet.getColumnIndex("点検調査員名")));
            verdict=MySub.null2zero(cmet.getString(cmet.getColumnIndex("総合判定")));
            notice1=MySub.null2zero(cmet.getString(cmet.getColumnIndex("改善通知事項1")));
            notice2=MySub.null2zero(cmet.getString(cmet.getColumnIndex("改善通知事項2")));
            notice3=MySub.null2zero(cmet.getString(cmet.getColumnIndex("改善通知事項3")));
            // An empty inspector name keeps the "0" default.
            if(!inspectorName.equals("")){inspector=inspectorName;}
        }
        cmet.close();
        if(!mode.equals("raw")){//文字列へ変換する
            // Outside raw mode the inspector must parse as an integer index into
            // ConfOption.setubisi; a non-numeric name makes parseInt throw.
            inspector=ConfOption.setubisi[Integer.parseInt(inspector)];
            verdict=ConfOption.dict.get(verdict);
            notice1=ConfOption.dict.get(notice1);
            notice2=ConfOption.dict.get(notice2);
            notice3=ConfOption.dict.get(notice3);
        }
        if(mode.equals("display")){
            // Display uses empty strings as spacer lines and ConfOption.varLabel[13] as the
            // heading above the three notices.
            return new String[]{"","点検調査日 : "+date,"","点検調査員 : "+inspector,"","総合判定",verdict,"",ConfOption.varLabel[13],notice1,notice2,notice3};
        }
        else{
            //使わない要素はnullのまま残す
            String[] ss=new String[10];
            ss[0]=date;
            ss[1]=inspector;
            ss[4]=verdict;
            ss[7]=notice1;
            ss[8]=notice2;
            ss[9]=notice3;
            return ss;
        }
    }
}
