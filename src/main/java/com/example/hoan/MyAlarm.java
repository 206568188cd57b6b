/*
 * Turns one customer's rows in the alarm table of HoanMainActivity.db into string arrays. mkArys
 * fetches the row ids in ascending order and calls confAry for each id, so every row costs one
 * more query. In "raw" mode the codes stay as stored, "display" translates them and adds labels,
 * and any other mode translates them without labels.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyAlarm {
    public static String[][] mkArys(String cstmid, String mode) {
        // cstmid is inserted into the SQL text as is, so it must already be a valid literal for
        // that column.
        String ssql = "select _id from alarm where cstmid=" + cstmid + " order by _id;";
        Cursor cur2 = HoanMainActivity.db.rawQuery(ssql, null);
        int recNum = cur2.getCount();
        // With no rows, callers get a 1×1 message array rather than an empty array, so they must
        // tell the two cases apart.
        String[][] rtn = {{"データがありません"}};
        if (recNum == 0) {
        } else {
            rtn = new String[recNum][];
            cur2.moveToFirst();
            for (int i = 0; i < recNum; i++) {
                // Each id from the query is passed back to confAry, which runs its own query for
                // the full row.
                rtn[i] = confAry(cstmid, cur2.getString(0), mode);
                cur2.moveToNext();
            }
        }
        cur2.close();
        return rtn;
    }

    public static String[] confAry(String cstmid, String recid, String mode) {
        String ssql = "pragma table_info(alarm)";
        Cursor cr = HoanMainActivity.db.rawQuery(ssql, null);
        cr.close();
        ssql = "select * from alarm where  cstmid=" + cstmid + " and _id=" + recid;
        cr = HoanMainActivity.db.rawQuery(ssql, null);
        String maker, type, shape, guidance, judgement, place, spec, number,
                produce, expire, kind, needed, lack;
        // A missing row yields the one-element array {"nothing"} instead of the usual fourteen
        // entries.
        if (cr.getCount() == 0) {
            cr.close();
            return new String[]{"nothing"};
        }
        if (cr.getCount() != 0) {
            cr.moveToFirst();
            maker = MySub.null2zero(cr.getString(cr.getColumnIndex("メーカー")));
            guidance = MySub.null2zero(cr.getString(cr.getColumnIndex("指導法定")));
            kind = MySub.null2zero(cr.getString(cr.getColumnIndex("コード4")));
            shape = MySub.null2zero(cr.getString(cr.getColumnIndex("形態")));
            judgement = MySub.null2zero(cr.getString(cr.getColumnIndex("判定")));
            place = MySub.null2zero(cr.getString(cr.getColumnIndex("設置場所")));
            spec = MySub.null2zero(cr.getString(cr.getColumnIndex("規格")));
            type = MySub.null2spc(cr.getString(cr.getColumnIndex("型式")));
            number = MySub.null2spc(cr.getString(cr.getColumnIndex("数量")));
            produce = MySub.null2spc(cr.getString(cr.getColumnIndex("製造年月")));
            expire = MySub.null2spc(cr.getString(cr.getColumnIndex("有効年月")));
            needed = MySub.null2spc(cr.getString(cr.getColumnIndex("必要数")));
            lack = MySub.null2spc(cr.getString(cr.getColumnIndex("不足数")));
            // A stored quantity of "0" is shown blank.
            if (number.equals("0")) number = "";
            // Longer values are cut to their first seven characters; a ten-character value keeps
            // characters 0 to 6.
            if (produce.length() > 7) {
                produce = produce.substring(0, 7);//ちょっと短く
            }
            if (expire.length() > 7) {
                expire = expire.substring(0, 7);//ちょっと短く
            }
            // Coded fields are looked up in ConfOption.maker or ConfOption.dict; type, quantity,
            // dates and counts are never translated.
            if (!mode.equals("raw")) {//コード変換
                maker = ConfOption.maker.get(maker);
                guidance = ConfOption.dict.get(guidance);
                kind = ConfOption.dict.get(kind);
                shape = ConfOption.dict.get(shape);
                judgement = ConfOption.dict.get(judgement);
                place = ConfOption.dict.get(place);
                spec = ConfOption.dict.get(spec);
            }
        } else {
            maker = "";
            guidance = "";
            kind = "";
            shape = "";
            produce = "";
            expire = "";
            needed = "";
            lack = "";
            place = "";
            spec = "";
            type = "";
            judgement = "";
            number = "";
        }
        cr.close();
        // Both branches return fourteen entries in the same order: id, guidance, kind, maker,
        // type, shape, production, expiry, needed, installed, lacking, place, spec, judgement.
        if (mode.equals("display"))
            return new String[]{recid, "指導/法定 : " + guidance, " 　種　別 : " + kind, " メーカー : " + maker,
                    " 　型　式 : " + type, " 　形　態 : " + shape, " 製造年月 : " + produce, " 有効年月 : " + expire,
                    " 　必要数 : " + needed, " 　設置数 : " + number, " 　不足数 : " + lack,
                    " 設置場所 : " + place,
                    " 　規　格 : " + spec, " 　判　定 : " + judgement};
        else return new String[]{recid, guidance, kind, maker, type, shape, produce, expire, needed, number,
                lack, place, spec, judgement};
    }
}
