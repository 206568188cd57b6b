/*
 * Reads one koji record, selected by customer and record _id, from HoanMainActivity.db and returns
 * it as labelled display lines or as a positional array. confAry loads defaults and overwrites
 * them from the row. It reformats lengths and pressures as decimals. Unless mode is "raw", it also
 * translates codes through ConfOption and builds the pipe-size lines with units. mkArys wraps one
 * confAry result for callers that take an array of records.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyKoji {


    /**
     * Always asks confAry for this customer's record with _id "4" and returns it as the only
     * element of a one-element outer array.
     */
    public static String[][] mkArys( String mCstmid, String mRec, String mode /* display or not */ ) {
        String[][] mArys = new String[1][];

        mArys[0] = confAry( mCstmid, "4", mode );

        return mArys;
    }


    /**
     * mId is the koji _id. In "raw" mode the stored codes are kept; other modes translate them.
     * "display" returns 10 labelled lines, and any other mode returns the 14-value positional
     * array.
     */
    public static String[] confAry( String mCstmid, String mId, String mode ) {
        String qs;

        String[] zairyouNames = { "配管用炭素鋼鋼管", "圧力配管用炭素鋼鋼管", "プラスチック被覆鋼管", "ポリエチレン管",
            "配管用フレキ管", "その他" };
        String[] taisyouNames = { "集合装置", "気化装置", "供給管", "配管" };

        // Material and test-target fields are bit sets; they start as "0", meaning no bit set, and
        // keep that value when no row matches.
        StringBuilder mKyoukyuZaiStr = new StringBuilder( "0" );
        StringBuilder mHaikanZaiStr = new StringBuilder( "0" );
        String mAStr = "0";
        String mA2Str = "0";
        String mMStr = "0";
        String mM2Str = "0";
        StringBuilder mM3Str = new StringBuilder("0" );
        StringBuilder mM4Str = new StringBuilder("0" );

        StringBuilder mTaisyouStr = new StringBuilder( "0" );
        // The company and display fields start empty, but both branches below replace them with
        // "0" or the column value.
        String mSekouStr = "";
        String mHyoujiStr = "";
        // The two pipe lines are built only in translated modes, so in "raw" mode they stay empty
        // in the result.
        String mKyoukyuLine = "";
        String mHaikanLine = "";

        String mMoreStr = "0";
        String mHanteiStr = "0";
        String mNaiyouStr = "0";
        String mKiguStr = "0";
        String mSetubisiStr = "0";
        String mHojiStr = "0";
        String mSikenAturyokuStr = "0";
        String mSyuuryouAturyokuStr = "0";
        String mSaAturyokuStr = "0";

        // カラムが  存在するか確認するだけの為のSQL
        qs = "pragma table_info(koji)";
        Cursor crs = HoanMainActivity.db.rawQuery( qs, null );
        crs.close();

        // Both ids are concatenated into the SQL text, so they must already be valid literals such
        // as bare numbers; only the first matching row is read.
        qs = "select * from koji where  cstmid=" + mCstmid + " and _id=" + mId;
        crs = HoanMainActivity.db.rawQuery( qs, null );
        if ( crs.getCount() != 0) {
            crs.moveToFirst();

            mKyoukyuZaiStr         = new StringBuilder( MySub.null2zero( crs.getString(crs.getColumnIndex( "供給管使用材料" )) ) );
            mHaikanZaiStr        = new StringBuilder( MySub.null2zero( crs.getString(crs.getColumnIndex( "配管使用材料" )) ) );
            mTaisyouStr = new StringBuilder( MySub.null2zero( crs.getString(crs.getColumnIndex( "試験対象" )) ) );

            mSekouStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "施工会社" )) );
            mHyoujiStr           = MySub.null2zero( crs.getString(crs.getColumnIndex( "施工後の表示" )) );

            mMoreStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "漏れ" )) );
            mHanteiStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "判定" )) );
            mNaiyouStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "試験内容" )) );
            mKiguStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "試験器具" )) );
            mSetubisiStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "設備士" )) );

            // The A columns hold the sizes and the M columns the lengths for the 供給管 and 配管 lines;
            // the lengths are reformatted below into mM3Str and mM4Str.
            mAStr           = MySub.null2zero( crs.getString(crs.getColumnIndex( "A供給管" )) );
            mA2Str          = MySub.null2zero( crs.getString(crs.getColumnIndex( "A配管" )) );
            mMStr           = MySub.null2zero( crs.getString(crs.getColumnIndex( "M供給管" )) );
            mM2Str          = MySub.null2zero( crs.getString(crs.getColumnIndex( "M配管" )) );

            mHojiStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "保持時間" )) );
            mSikenAturyokuStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "試験圧力" )) );
            mSyuuryouAturyokuStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "終了圧力" )) );
            mSaAturyokuStr = MySub.null2zero( crs.getString(crs.getColumnIndex( "差圧力" )) );

            MySub.null2spc(crs.getString(crs.getColumnIndex( "施工年月日" )));

            MySub.null2spc(crs.getString(crs.getColumnIndex( "検査年月日" )));

            // Lengths are rounded to one decimal and pressures to two, using the default locale.
            // For example, "12.345" gives "12.3" and "2.5" gives "2.50". Text that does not parse
            // as a number becomes an empty string instead of keeping its raw value.
            String s0 = "";
            try {
                double d0 = Double.parseDouble(mMStr);
                s0 = String.format( "%.1f", d0 );
            }
            catch (Exception e) {}

            String s1 = "";
            try {
                double d0 = Double.parseDouble(mM2Str);
                s1 = String.format( "%.1f", d0 );
            }
            catch (Exception e) {}

            String s2 = "";
            try {
                double d0 = Double.parseDouble(mSikenAturyokuStr);
                s2 = String.format( "%.2f", d0 );
            }
            catch (Exception e) {}

            String s3 = "";
            try {
                double d0 = Double.parseDouble(mSyuuryouAturyokuStr);
                s3 = String.format( "%.2f", d0 );
            }
            catch (Exception e) {}

            String s4 = "";
            try {
                double d0 = Double.parseDouble(mSaAturyokuStr);
                s4 = String.format( "%.2f", d0 );
            }
            catch (Exception e) {}

            mM3Str = new StringBuilder( s0 );
            mM4Str = new StringBuilder( s1 );

            // The formatted pressures replace the stored text, so when a row exists both raw and
            // translated output carry the decimal form.
            mSikenAturyokuStr            = s2;
            mSyuuryouAturyokuStr            = s3;
            mSaAturyokuStr            = s4;
        }
        else {
            // No row: lengths stay "0" and every code is "0". Translated mode later leaves both
            // pipe lines blank because the sizes are "0".
            mM3Str = new StringBuilder( "0" );
            mM4Str = new StringBuilder( "0" );

            mMoreStr = "0";
            mSetubisiStr = "0";
            mHanteiStr = "0";
            mSaAturyokuStr = "0";

            mSikenAturyokuStr = "0";

            mNaiyouStr = "0";
            mKiguStr = "0";
            mSyuuryouAturyokuStr = "0";
            mHyoujiStr = "0";

            mSekouStr = "0";
            mHojiStr = "0";

            mAStr  = "0";
            mA2Str = "0";
        }
        crs.close();

        // Every mode except "raw" turns the codes into text; "raw" keeps the codes.
        if ( ! mode.equals("raw") ) {
            mHyoujiStr = ConfOption.dict.get( mHyoujiStr );
            mSekouStr = ConfOption.dict.get( mSekouStr );
            mMoreStr = ConfOption.dict.get( mMoreStr );
            mHanteiStr = ConfOption.dict.get( mHanteiStr );
            mNaiyouStr = ConfOption.dict.get( mNaiyouStr );
            mKiguStr = ConfOption.dict.get( mKiguStr );
            // 設備士 is mapped through the ConfOption.setubisi array, so its code must parse as an
            // int and be a valid index into that array.
            mSetubisiStr = ConfOption.setubisi[Integer.parseInt( mSetubisiStr )];

            String ss;
            // A pipe line appears only when both size and length are set, as in "20 A 12.5 ｍ";
            // otherwise it is blank. An empty or zero length reads back as "0.0".
            if (!mAStr.equals("0") && !mM3Str.toString().equals("0.0"))
                ss = String.format("%s A %s ｍ", mAStr, mM3Str);
            else
                ss = "";
            mKyoukyuLine = ss;

            if (!mA2Str.equals("0") && !mM4Str.toString().equals("0.0"))
                ss = String.format("%s A %s ｍ", mA2Str, mM4Str);
            else
                ss = "";
            mHaikanLine = ss;
            // Test pressure, hold time and end pressure that are exactly "0" display as blank. Any
            // other value gets its unit; for example, "2.50" becomes "2.50 kPa" and "10" becomes
            // "10 分".
            if (mSikenAturyokuStr.equals("0")) mSikenAturyokuStr = "";
            else mSikenAturyokuStr += " kPa";
            if (mHojiStr.equals("0")) mHojiStr = "";
            else mHojiStr += " 分";
            if (mSyuuryouAturyokuStr.equals("0")) mSyuuryouAturyokuStr = "";
            else mSyuuryouAturyokuStr += " kPa";
            // The pressure difference always gets its unit, so the no-row default reads "0 kPa".
            mSaAturyokuStr += " kPa";

            // Each set bit is looked up by name; the names are not used further.
            ss = Integer.toBinaryString( Integer.parseInt( mKyoukyuZaiStr.toString() ) );
            int mBS = ss.length()-1;
            int mI = 0;
            for( ;mBS >= 0;mBS--,mI++ ) {
                String mkStr = ss.substring( mBS, mBS + 1 );
                if ( mkStr.startsWith( "1" ) ) {
                    String mType = zairyouNames[mI];
                }
            }

            ss = Integer.toBinaryString( Integer.parseInt( mHaikanZaiStr.toString() ) );
            mBS = ss.length()-1;
            mI = 0;
            for( ;mBS >= 0;mBS--,mI++ ) {
                String mkStr = ss.substring( mBS, mBS + 1 );
                if ( mkStr.startsWith( "1" ) ) {
                    String mType = zairyouNames[mI];
                }
            }

            ss = Integer.toBinaryString( Integer.parseInt( mTaisyouStr.toString() ) );
            mBS = ss.length()-1;
            mI = 0;
            for( ;mBS >= 0;mBS--,mI++ ) {
                String mkStr = ss.substring( mBS, mBS + 1 );
                if ( mkStr.startsWith( "1" ) ) {
                    String mType = taisyouNames[mI];
                }
            }
        }

        String[] aAry;
        // Fixed 10-line layout; in translated mode the pipe lines and pressure strings already
        // carry their units by this point.
        if ( mode.equals( "display" ) ) {
            aAry = new String[10];

            aAry[0] = "　　供給管 : " + mKyoukyuLine;
            aAry[1] = "　　配　管 : " + mHaikanLine;
            aAry[2] = "　試験内容 : " + mNaiyouStr;
            aAry[3] = "　試験器具 : " + mKiguStr;
            aAry[4] = "　試験圧力 : " + mSikenAturyokuStr;
            aAry[5] = "　終了圧力 : " + mSyuuryouAturyokuStr;
            aAry[6] = "　　圧力差 : " + mSaAturyokuStr;
            aAry[7] = "　保持時間 : " + mHojiStr;
            aAry[8] = "　　漏　れ : " + mMoreStr;
            aAry[9] = "　　判　定 : " + mHanteiStr;
        }
        else {
            // Positional order: the two sizes, 試験内容, 試験器具, test and end pressures, the difference,
            // 保持時間, 漏れ, 判定, the two formatted lengths, and the two pipe lines at indexes 12 and
            // 13. In translated non-display modes the pressures and hold time already include
            // units or are blank.
            aAry = new String[] {
                mAStr,
                mA2Str,
                mNaiyouStr,
                mKiguStr,
                mSikenAturyokuStr,

                mSyuuryouAturyokuStr,
                mSaAturyokuStr,
                mHojiStr,
                mMoreStr,
                mHanteiStr,

                mM3Str.toString(),
                mM4Str.toString(),

                mKyoukyuLine,
                mHaikanLine
            };
        }

        return aAry;
    }
}
