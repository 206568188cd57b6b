/*
 * Reads the kihon3 row for one customer from the shared HoanMainActivity.db database and turns it
 * into either labelled display lines or a flat positional array of values. mkArys only wraps
 * confAry's result in a one-element outer array, so callers that expect a list of records get
 * exactly one. confAry first gives every field a default and overwrites the fields from the row
 * when one exists. Unless mode is "raw", it then translates code fields to text. Finally it
 * computes the total stored weight and shapes the output according to mode.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyKihon3 {

    /**
     * The outer array always has length 1; index 0 holds whatever confAry builds for the same
     * customer and mode.
     */
    public static String[][] mkArys( String mCstmid, String mode /* display or not */ ) {
        String[][] mArys = new String[1][];

        mArys[0] = confAry( mCstmid, mode );

        return mArys;
    }

    /**
     * mCstmid is concatenated straight into the SQL text, so it must already be a valid literal
     * for the cstmid column, such as a bare number. Mode "display" yields 20 labelled strings and
     * "raw" keeps stored codes; every other mode translates codes but still returns the 27-value
     * positional array.
     */
    public static String[] confAry( String mCstmid, String mode ) {
        String qs;

        // Defaults used when no kihon3 row matches: text fields empty, 点検年 "4", 周知年 "2", 火気距離 "2",
        // and every size, count and option code "0".
        String mSenninbiStr = "";
        String mHosyousitantousyaStr = "";
        String mTenkenStr = "4";
        String mSyuutiStr = "2";
        String mKakiKyoriStr = "2";

        String mGyousyainStr = "";
        String mYouki2Kg = "0";
        String mYouki2Num = "0";
        String mYouki1Kg = "0";
        String mYouki1Num = "0";

        String mYoukiSyubetuStr = "0";
        String mKansiStr = "0";
        String mSettiStr = "0";
        String mKakuhekiStr = "0";
        String mSyuunouStr = "0";
        String mJoubuStr = "0";
        String mMSenStr = "0";
        String mTSenStr = "0";
        String mKikaStr = "0";
        String mHusyokuStr = "0";
        String mTentouStr = "0";
        String mDorenStr = "0";
        String mTyuudanStr = "0";
        String mHyousikiStr = "0";
        String mKakiStr = "0";
        String mNouryokuStr = "0";

        // カラムが  存在するか確認するだけの為のSQL
        qs = "pragma table_info(kihon3)";
        Cursor crs = HoanMainActivity.db.rawQuery( qs, null );
        crs.close();

        // Only the first matching row is read, even if several rows share the cstmid.
        qs = "select * from kihon3 where  cstmid=" + mCstmid;
        crs = HoanMainActivity.db.rawQuery( qs, null );
        if ( crs.getCount() != 0) {
            crs.moveToFirst();

            // Free-text and year columns go through null2spc, while container sizes, counts and
            // option codes go through null2zero. This matters later because the sizes and counts
            // are parsed as integers and the codes are looked up in ConfOption.dict.
            mSenninbiStr       = MySub.null2spc( crs.getString(crs.getColumnIndex( "選任日" )) );
            mHosyousitantousyaStr = MySub.null2spc( crs.getString(crs.getColumnIndex( "保連担当" )) );
            mKakiKyoriStr            = MySub.null2spc( crs.getString(crs.getColumnIndex( "火気距離" )) );
            mYouki1Kg                  = MySub.null2zero( crs.getString(crs.getColumnIndex( "容器1" )) );
            mYouki2Kg                  = MySub.null2zero( crs.getString(crs.getColumnIndex( "容器2" )) );

            mYouki1Num =          MySub.null2zero( crs.getString(crs.getColumnIndex( "容器1数" )) );
            mYouki2Num =          MySub.null2zero( crs.getString(crs.getColumnIndex( "容器2数" )) );
            mSyuutiStr =  MySub.null2spc( crs.getString(crs.getColumnIndex( "周知年" )) );
            mTenkenStr =    MySub.null2spc( crs.getString(crs.getColumnIndex( "点検年" )) );
            mGyousyainStr = MySub.null2spc( crs.getString(crs.getColumnIndex( "従業員" )) );

            mYoukiSyubetuStr =           MySub.null2zero( crs.getString(crs.getColumnIndex( "容器種別" )) );
            mKansiStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "集中監視" )) );
            mSettiStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "設置場所" )) );
            mKakuhekiStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "隔壁" )) );
            mSyuunouStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "収納覆" )) );
            mJoubuStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "上部覆" )) );
            mMSenStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "Mガス栓" )) );
            mTSenStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "Tガス栓" )) );
            mKikaStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "気化" )) );
            mHusyokuStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "腐食" )) );
            mTentouStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "転倒" )) );
            mDorenStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "ドレン" )) );
            mTyuudanStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "中断設備" )) );
            mHyousikiStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "標識" )) );
            mKakiStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "火気" )) );
            mNouryokuStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "供給能力" )) );
        }
        else {
            // No row: restore the same defaults as the declarations above, so a customer without a
            // record shows a 4-year inspection cycle and a 2-year distribution cycle.
            mSenninbiStr = "";
            mHosyousitantousyaStr = "";
            mTenkenStr = "4";
            mSyuutiStr = "2";
            mKakiKyoriStr = "2";

            mGyousyainStr = "";
            mYouki2Kg = "0";
            mYouki2Num = "0";
            mYouki1Kg = "0";
            mYouki1Num = "0";

            mYoukiSyubetuStr = "0";
            mKansiStr = "0";
            mSettiStr = "0";
            mKakuhekiStr = "0";
            mSyuunouStr = "0";
            mJoubuStr = "0";
            mMSenStr = "0";
            mTSenStr = "0";
            mKikaStr = "0";
            mHusyokuStr = "0";
            mTentouStr = "0";
            mDorenStr = "0";
            mTyuudanStr = "0";
            mHyousikiStr = "0";
            mKakiStr = "0";
            mNouryokuStr = "0";
        }
        // The cursor is closed on both paths before any further work, so nothing below touches the
        // database.
        crs.close();

        // Any mode other than "raw" replaces the sixteen option codes with their ConfOption.dict
        // text; container sizes, counts and cycle years are left as stored.
        if ( ! mode.equals("raw") ) {
            mYoukiSyubetuStr = ConfOption.dict.get( mYoukiSyubetuStr );
            mKansiStr = ConfOption.dict.get( mKansiStr );
            mSettiStr = ConfOption.dict.get( mSettiStr );
            mKakuhekiStr = ConfOption.dict.get( mKakuhekiStr );
            mSyuunouStr = ConfOption.dict.get( mSyuunouStr );
            mJoubuStr = ConfOption.dict.get( mJoubuStr );
            mMSenStr = ConfOption.dict.get( mMSenStr );
            mTSenStr = ConfOption.dict.get( mTSenStr );
            mKikaStr = ConfOption.dict.get( mKikaStr );
            mHusyokuStr = ConfOption.dict.get( mHusyokuStr );
            mTentouStr = ConfOption.dict.get( mTentouStr );
            mDorenStr = ConfOption.dict.get( mDorenStr );
            mTyuudanStr = ConfOption.dict.get( mTyuudanStr );
            mHyousikiStr = ConfOption.dict.get( mHyousikiStr );
            mKakiStr = ConfOption.dict.get( mKakiStr );
            mNouryokuStr = ConfOption.dict.get( mNouryokuStr );

            // A stored "0" for 従業員 or 火気距離 is shown as blank rather than as a zero.
            if ( mGyousyainStr.equals( "0" ) )
                mGyousyainStr = "";
            if ( mKakiKyoriStr.equals( "0" ) )
                mKakiKyoriStr = "";
        }


        // Each size and count is parsed on its own and stays 0 if its text is not a plain integer,
        // so a value such as "20.5" or an empty string adds nothing to the total.
        int mKansan1 = 0;
        try {
            mKansan1 = Integer.parseInt( mYouki1Kg );
        } catch (Exception e) {
        }
        int mKansan2 = 0;
        try {
            mKansan2 = Integer.parseInt( mYouki2Kg );
        } catch (Exception e) {
        }
        int mKansan3 = 0;
        try {
            mKansan3 = Integer.parseInt( mYouki1Num );
        } catch (Exception e) {
        }
        int mKansan4 = 0;
        try {
            mKansan4 = Integer.parseInt( mYouki2Num );
        } catch (Exception e) {
        }
        // 容器1 × 本数 + 容器2 × 本数
        int mKansan5 = mKansan1 * mKansan3 + mKansan2 * mKansan4;


        String[] aAry;
        if ( mode.equals( "display" ) )
        {
            // Fixed 20-line layout. Indexes 1 to 4 take their captions from ConfOption.varLabel
            // entries 9 to 12, and the rest use literal captions.
            aAry = new String[20];

            // The first entry spans two rows: the container type, then each size and count with
            // the computed total. For example, 50 kg ×2 plus 20 kg ×1 gives "50kg 2本 ,20kg 1本 合計
            // 120 kg".
            String aStr = String.format( "合計貯蔵量 : %s\n" +
                        "　　%skg %s本 ,%skg %s本 合計 %d kg",
                mYoukiSyubetuStr, mYouki1Kg, mYouki1Num, mYouki2Kg, mYouki2Num, mKansan5
            );
            aAry[0] = aStr;

            aAry[1] = ConfOption.varLabel[9] + " : " + mHosyousitantousyaStr;
            aAry[2] = ConfOption.varLabel[10] + " : " + mSenninbiStr;
            aAry[3] = ConfOption.varLabel[11] + " : " + mGyousyainStr;
            aAry[4] = ConfOption.varLabel[12] + " : " + mKansiStr;
            aAry[5] = "周知配布周期 : " + mSyuutiStr + " 年";
            aAry[6] = "定期点検周期 : " + mTenkenStr + " 年";
            aAry[7] = "　　設置場所 : " + mSettiStr;
            aAry[8] = "　　　隔　壁 : " + mKakuhekiStr;
            aAry[9] = "　収　納　覆 : " + mSyuunouStr;
            aAry[10] = "　上　部　覆 : " + mJoubuStr;
            aAry[11] = "メータガス栓 : " + mMSenStr;
            aAry[12] = "　中間ガス栓 : " + mTSenStr;
            aAry[13] = "　　気化装置 : " + mKikaStr;
            aAry[14] = "　　腐食防止 : " + mHusyokuStr;
            aAry[15] = "転倒転落防止 : " + mTentouStr;
            // The 火気距離 value is embedded in the caption itself, so a distance blanked in
            // translated mode leaves "火気  ｍ以上" with no number.
            aAry[16] = "火気 " + mKakiKyoriStr + " ｍ以上 : " + mKakiStr;
            aAry[17] = "　ドレン抜き : " + mDorenStr;
            aAry[18] = "供給中断なし : " + mTyuudanStr;
            aAry[19] = "　　危険標識 : " + mHyousikiStr;
        }
        else {
            // The total weight goes in as the last element, so positional callers get it without
            // recomputing.
            String ss = Integer.toString( mKansan5 );

            // Positional order, grouped in fives. Indexes 0 to 4 hold the container type and the
            // two size/count pairs. Indexes 5 to 9 hold 保連担当, 選任日, 従業員, 周知年 and 点検年. Indexes 10 to
            // 23 hold option codes or their text, 24 holds 火気距離, 25 holds 供給能力 and 26 holds the
            // total. Callers index by position, so reordering breaks them.
            aAry = new String[] {
                mYoukiSyubetuStr,
                mYouki1Kg,
                mYouki1Num,
                mYouki2Kg,
                mYouki2Num,

                mHosyousitantousyaStr,
                mSenninbiStr,
                mGyousyainStr,
                mSyuutiStr,
                mTenkenStr,

                mKansiStr,
                mSettiStr,
                mKakuhekiStr,
                mSyuunouStr,
                mJoubuStr,

                mMSenStr,
                mTSenStr,
                mKikaStr,
                mHusyokuStr,
                mTentouStr,

                mKakiStr,
                mDorenStr,
                mTyuudanStr,
                mHyousikiStr,
                mKakiKyoriStr,

                mNouryokuStr,

                ss
            };
        }

        return aAry;
    }

}
