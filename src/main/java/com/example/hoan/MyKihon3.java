package com.example.hoan;

import android.database.Cursor;

/**
 * Builds the kihon3 summary for one customer, either as labelled display lines or as a positional
 * value array.
 */
public class MyKihon3 {

    /**
     * The result always has exactly one row.
     */
    public static String[][] mkArys( String mCstmid, String mode /* display or not */ ) {
        String[][] mArys = new String[1][];

        mArys[0] = confAry( mCstmid, mode );

        return mArys;
    }

    /**
     * In "raw" mode the stored codes are kept; any other mode translates them through
     * ConfOption.dict. "display" returns 20 labelled lines, and every other mode returns the
     * 27-value positional array.
     */
    public static String[] confAry( String mCstmid, String mode ) {
        String qs;

        String mSentakunitiStr = "";
        String mHosyousitantousyaStr = "";
        // These defaults stand when the customer has no kihon3 row: inspection cycle 4 years,
        // notice cycle 2 years and fire distance 2.
        String mTenkenStr = "4";
        String mSeizoubiStr = "2";
        String mTuuchiStr = "2";

        String mGyousyainStr = "";
        String mY1y = "0";
        String mY1s = "0";
        String mY2y = "0";
        String mY2s = "0";

        String mSoukiStr = "0";
        String mKitennStr = "0";
        String mKisei1Str = "0";
        String mKisei2Str = "0";
        String mKisei3Str = "0";
        String mKisei4Str = "0";
        String mKisei5Str = "0";
        String mKisei6Str = "0";
        String mKisei7Str = "0";
        String mKisei8Str = "0";
        String mKisei9Str = "0";
        String mKisei10Str = "0";
        String mKisei11Str = "0";
        String mKisei12Str = "0";
        String mKisei13Str = "0";
        String mKisei14Str = "0";

        // カラムが  存在するか確認するだけの為のSQL
        qs = "pragma table_info(kihon3)";
        Cursor crs = HoanMainActivity.db.rawQuery( qs, null );
        crs.close();

        qs = "select * from kihon3 where  cstmid=" + mCstmid;
        crs = HoanMainActivity.db.rawQuery( qs, null );
        // Only the first matching row is read.
        if ( crs.getCount() != 0) {
            crs.moveToFirst();

            mSentakunitiStr       = MySub.null2spc( crs.getString(crs.getColumnIndex( "選任日" )) );
            mHosyousitantousyaStr = MySub.null2spc( crs.getString(crs.getColumnIndex( "保連担当" )) );
            mTuuchiStr            = MySub.null2spc( crs.getString(crs.getColumnIndex( "火気距離" )) );
            // 容器1 goes into the mY2 pair and 容器2 into the mY1 pair. Every output lists 容器1 first,
            // so the two pairs must stay matched to these columns.
            mY2y                  = MySub.null2zero( crs.getString(crs.getColumnIndex( "容器1" )) );
            mY1y                  = MySub.null2zero( crs.getString(crs.getColumnIndex( "容器2" )) );

            mY2s =          MySub.null2zero( crs.getString(crs.getColumnIndex( "容器1数" )) );
            mY1s =          MySub.null2zero( crs.getString(crs.getColumnIndex( "容器2数" )) );
            mSeizoubiStr =  MySub.null2spc( crs.getString(crs.getColumnIndex( "周知年" )) );
            mTenkenStr =    MySub.null2spc( crs.getString(crs.getColumnIndex( "点検年" )) );
            mGyousyainStr = MySub.null2spc( crs.getString(crs.getColumnIndex( "従業員" )) );

            mSoukiStr =           MySub.null2zero( crs.getString(crs.getColumnIndex( "容器種別" )) );
            mKitennStr =          MySub.null2zero( crs.getString(crs.getColumnIndex( "集中監視" )) );
            mKisei1Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "設置場所" )) );
            mKisei2Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "隔壁" )) );
            mKisei3Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "収納覆" )) );
            mKisei4Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "上部覆" )) );
            mKisei5Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "Mガス栓" )) );
            mKisei6Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "Tガス栓" )) );
            mKisei7Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "気化" )) );
            mKisei8Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "腐食" )) );
            mKisei9Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "転倒" )) );
            mKisei10Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "ドレン" )) );
            mKisei11Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "中断設備" )) );
            mKisei12Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "標識" )) );
            mKisei13Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "火気" )) );
            mKisei14Str =          MySub.null2zero( crs.getString(crs.getColumnIndex( "供給能力" )) );
        }
        else {
            mSentakunitiStr = "";
            mHosyousitantousyaStr = "";
            mTenkenStr = "4";
            mSeizoubiStr = "2";
            mTuuchiStr = "2";

            mGyousyainStr = "";
            mY1y = "0";
            mY1s = "0";
            mY2y = "0";
            mY2s = "0";

            mSoukiStr = "0";
            mKitennStr = "0";
            mKisei1Str = "0";
            mKisei2Str = "0";
            mKisei3Str = "0";
            mKisei4Str = "0";
            mKisei5Str = "0";
            mKisei6Str = "0";
            mKisei7Str = "0";
            mKisei8Str = "0";
            mKisei9Str = "0";
            mKisei10Str = "0";
            mKisei11Str = "0";
            mKisei12Str = "0";
            mKisei13Str = "0";
            mKisei14Str = "0";
        }
        crs.close();

        // Only coded fields are translated. Container sizes and counts stay numeric so the total
        // below can still parse them.
        if ( ! mode.equals("raw") ) {
            mSoukiStr = ConfOption.dict.get( mSoukiStr );
            mKitennStr = ConfOption.dict.get( mKitennStr );
            mKisei1Str = ConfOption.dict.get( mKisei1Str );
            mKisei2Str = ConfOption.dict.get( mKisei2Str );
            mKisei3Str = ConfOption.dict.get( mKisei3Str );
            mKisei4Str = ConfOption.dict.get( mKisei4Str );
            mKisei5Str = ConfOption.dict.get( mKisei5Str );
            mKisei6Str = ConfOption.dict.get( mKisei6Str );
            mKisei7Str = ConfOption.dict.get( mKisei7Str );
            mKisei8Str = ConfOption.dict.get( mKisei8Str );
            mKisei9Str = ConfOption.dict.get( mKisei9Str );
            mKisei10Str = ConfOption.dict.get( mKisei10Str );
            mKisei11Str = ConfOption.dict.get( mKisei11Str );
            mKisei12Str = ConfOption.dict.get( mKisei12Str );
            mKisei13Str = ConfOption.dict.get( mKisei13Str );
            mKisei14Str = ConfOption.dict.get( mKisei14Str );

            // A stored "0" for employees or fire distance is shown blank rather than as a number.
            if ( mGyousyainStr.equals( "0" ) )
                mGyousyainStr = "";
            if ( mTuuchiStr.equals( "0" ) )
                mTuuchiStr = "";
        }


        // A value that is not a whole number, such as "" or "20.5", leaves its factor at 0 instead
        // of failing.
        int mKansan1 = 0;
        try {
            mKansan1 = Integer.parseInt( mY2y );
        } catch (Exception e) {
        }
        int mKansan2 = 0;
        try {
            mKansan2 = Integer.parseInt( mY1y );
        } catch (Exception e) {
        }
        int mKansan3 = 0;
        try {
            mKansan3 = Integer.parseInt( mY2s );
        } catch (Exception e) {
        }
        int mKansan4 = 0;
        try {
            mKansan4 = Integer.parseInt( mY1s );
        } catch (Exception e) {
        }
        // 容器1 × 本数 + 容器2 × 本数
        int mKansan5 = mKansan1 * mKansan3 + mKansan2 * mKansan4;


        String[] aAry;
        if ( mode.equals( "display" ) )
        {
            aAry = new String[20];

            // The total is size times count, summed over both containers. For example, 50kg × 2 +
            // 20kg × 1 prints "50kg 2本 ,20kg 1本 合計 120 kg".
            String aStr = String.format( "合計貯蔵量 : %s\n" +
                        "　　%skg %s本 ,%skg %s本 合計 %d kg",
                mSoukiStr, mY2y, mY2s, mY1y, mY1s, mKansan5
            );
            aAry[0] = aStr;

            // ConfOption.varLabel must have at least 13 entries.
            aAry[1] = ConfOption.varLabel[9] + " : " + mHosyousitantousyaStr;
            aAry[2] = ConfOption.varLabel[10] + " : " + mSentakunitiStr;
            aAry[3] = ConfOption.varLabel[11] + " : " + mGyousyainStr;
            aAry[4] = ConfOption.varLabel[12] + " : " + mKitennStr;
            aAry[5] = "周知配布周期 : " + mSeizoubiStr + " 年";
            aAry[6] = "定期点検周期 : " + mTenkenStr + " 年";
            aAry[7] = "　　設置場所 : " + mKisei1Str;
            aAry[8] = "　　　隔　壁 : " + mKisei2Str;
            aAry[9] = "　収　納　覆 : " + mKisei3Str;
            aAry[10] = "　上　部　覆 : " + mKisei4Str;
            aAry[11] = "メータガス栓 : " + mKisei5Str;
            aAry[12] = "　中間ガス栓 : " + mKisei6Str;
            aAry[13] = "　　気化装置 : " + mKisei7Str;
            aAry[14] = "　　腐食防止 : " + mKisei8Str;
            aAry[15] = "転倒転落防止 : " + mKisei9Str;
            // The fire distance goes inside the label, as in "火気 2 ｍ以上 : " followed by the
            // translated result. This line comes before the ドレン, 中断設備 and 標識 lines.
            aAry[16] = "火気 " + mTuuchiStr + " ｍ以上 : " + mKisei13Str;
            aAry[17] = "　ドレン抜き : " + mKisei10Str;
            aAry[18] = "供給中断なし : " + mKisei11Str;
            aAry[19] = "　　危険標識 : " + mKisei12Str;
        }
        else {
            String ss = Integer.toString( mKansan5 );

            // Readers take these values by position: 0 容器種別; 1–4 容器1 size and count, then 容器2 size
            // and count; 5–9 the text and cycle fields; 10 集中監視; 11–19 設置場所 through 転倒; 20 火気;
            // 21–23 ドレン, 中断設備, 標識; 24 火気距離; 25 供給能力; 26 the total in kg. Keep this order in step
            // with every reader.
            aAry = new String[] {
                mSoukiStr,
                mY2y,
                mY2s,
                mY1y,
                mY1s,

                mHosyousitantousyaStr,
                mSentakunitiStr,
                mGyousyainStr,
                mSeizoubiStr,
                mTenkenStr,

                mKitennStr,
                mKisei1Str,
                mKisei2Str,
                mKisei3Str,
                mKisei4Str,

                mKisei5Str,
                mKisei6Str,
                mKisei7Str,
                mKisei8Str,
                mKisei9Str,

                mKisei13Str,
                mKisei10Str,
                mKisei11Str,
                mKisei12Str,
                mTuuchiStr,

                mKisei14Str,

                ss
            };
        }

        return aAry;
    }

}
