/*
 * Builds string arrays for each safety cock of one customer from the SQLite safe table. mkArys
 * lists the customer's ids in _id order and calls confAry once per id. confAry reads one row,
 * shortens its two dates and, unless mode is "raw", turns codes into text through ConfOption. Both
 * the display form and the plain form have 10 elements.
 */
package com.example.hoan;

import android.database.Cursor;

public class MySafe {
    //SQLite safeテーブルから使用する安全コックの個数とその安全コック（１個）の配列を返す（１次元の配列を最小要素とする）
    public static String[][] mkArys(String id,String mode){
        //使用する安全コックの個数を調べる
        String sql="select _id from safe where cstmid=" + id + " order by _id;";
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        int cn=cmet.getCount();
        // Placeholder row returned when the customer has no records in safe.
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
    public static String[] confAry(String id,String recid,String mode){
        HoanMainActivity.db.rawQuery("pragma table_info(safe)",null).close();
        String sql ="select * from safe where  cstmid=" + id + " and _id=" + recid;
        Cursor cmet=HoanMainActivity.db.rawQuery(sql,null);
        // Returns the {"nothing"} marker when no row matches both ids.
        if(cmet.getCount()==0){cmet.close();return new String[]{"nothing"};}
        String kind="";
        String maker="",corrosion="",crack="",leak="",aging="",judge="";
        String produce="";
        String expire="";
        if(cmet.getCount()!=0) {
            cmet.moveToFirst(); //第1行目に進む
            String makerr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("メーカー")));//0
            // The kind is read from the コード3 column, not from a 種別 column as in the meter and
            // regulator tables.
            String kindr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("コード3"))); //1
            String corrosionr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("腐食")));     //2
            String crackr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("割れ")));     //3
            String leakr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("漏れ")));     //4
            String agingr=MySub.null2zero(cmet.getString(cmet.getColumnIndex("老朽化")));   //5
            String judger=MySub.null2zero(cmet.getString(cmet.getColumnIndex("判定")));     //6
            String produceDate=MySub.null2spc(cmet.getString(cmet.getColumnIndex("製造年月"))); //7
            String expireDate=MySub.null2spc(cmet.getString(cmet.getColumnIndex("有効年月")));     //8
            // Each date keeps at most its first 7 characters, so a 10-character value keeps its
            // first 7.
            if(produceDate.length()>7){produceDate=produceDate.substring(0,7);}
            if(expireDate.length()>7){expireDate=expireDate.substring(0,7);}
            produce=produceDate;
            expire=expireDate;

            if(mode.equals("raw")){
                kind=kindr;   //0
                maker=makerr; //1
                corrosion=corrosionr;     //2
                crack=crackr;     //3
                leak=leakr;     //4
                aging=agingr;     //5
                judge=judger;     //6
            }
            else {
                // Kind and inspection results are translated through ConfOption.dict and the maker
                // through ConfOption.maker. The dates stay untranslated.
                kind = ConfOption.dict.get(kindr);//0
                maker = ConfOption.maker.get(makerr);//1
                corrosion = ConfOption.dict.get(corrosionr);//2
                crack = ConfOption.dict.get(crackr);//3
                leak = ConfOption.dict.get(leakr);//4
                aging = ConfOption.dict.get(agingr);//5
                judge = ConfOption.dict.get(judger);//6
            }
        }
        cmet.close();
        if(mode.equals("display")) {
            // In display form the kind is left unlabelled at index 1, next to the id, while every
            // later element gets a label.
            return new String[]{recid, kind,"メーカー : " + maker,"製造年月 : " + produce,"有効年月 : " + expire,"　腐　食 : " + corrosion,"　割　れ : " + crack,"　漏　れ : " + leak,"　老朽化 : " + aging,"　判　定 : " + judge};
        }
        else{
            return new String[]{recid,kind,maker,produce,expire,corrosion,crack,leak,aging,judge};
        }
    }
}
