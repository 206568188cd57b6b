package com.example.hoan;

import android.database.Cursor;

public class MySogoHantei {
    //SQLite sogohanteiテーブルから総合判定の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        // This always returns exactly one row, even when the customer has no sogohantei record.
        return new String[][]{confAry(id,mode)};
    }

    //SQLite sogohanteiテーブルから要素が0:点検調査実施日,1:点検調査員,...の配列を返す
    public static String[] confAry(String id,String mode){
        HoanMainActivity.db.rawQuery("pragma table_info(sogohantei)",null).close();
        String sql ="select * from sogohantei where  cstmid=" + id;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        // These defaults are returned when no record exists. Only the first row is read when there
        // are several.
        String tenken="0",san="",shouki="0",hzn="0",hzz="0",hzt="0";
        int cn=cmet.getCount();
        if(cn!=0) {//cnが０でない
            cmet.moveToFirst(); //第1行目に進む
            san=MySub.null2spc(cmet.getString(cmet.getColumnIndex("点検調査実施日"))); //0
            String tan=MySub.null2zero(cmet.getString(cmet.getColumnIndex("点検調査員名")));
            shouki=MySub.null2zero(cmet.getString(cmet.getColumnIndex("総合判定")));
            hzn=MySub.null2zero(cmet.getString(cmet.getColumnIndex("改善通知事項1")));
            hzz=MySub.null2zero(cmet.getString(cmet.getColumnIndex("改善通知事項2")));
            hzt=MySub.null2zero(cmet.getString(cmet.getColumnIndex("改善通知事項3")));
            // An empty inspector name keeps "0" so the index lookup below still gets a number.
            if(!tan.equals("")){tenken=tan;}
        }
        cmet.close();
        if(!mode.equals("raw")){//文字列へ変換する
            // The inspector value is used as an index into ConfOption.setubisi. A non-numeric
            // value makes parseInt throw NumberFormatException.
            tenken=ConfOption.setubisi[Integer.parseInt(tenken)];
            shouki=ConfOption.dict.get(shouki);
            hzn=ConfOption.dict.get(hzn);
            hzz=ConfOption.dict.get(hzz);
            hzt=ConfOption.dict.get(hzt);
        }
        if(mode.equals("display")){
            // The empty strings are blank spacer lines in the display list.
            return new String[]{"","点検調査日 : "+san,"","点検調査員 : "+tenken,"","総合判定",shouki,"",ConfOption.varLabel[13],hzn,hzz,hzt};
        }
        else{
            //使わない要素はnullのまま残す
            String[] ss=new String[10];
            ss[0]=san;
            ss[1]=tenken;
            ss[4]=shouki;
            ss[7]=hzn;
            ss[8]=hzz;
            ss[9]=hzt;
            return ss;
        }
    }
}
