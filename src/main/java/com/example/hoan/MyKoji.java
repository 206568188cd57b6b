package com.example.hoan;

import android.database.Cursor;

/**
 * Builds the koji pressure-test summary for one customer.
 */
public class MyKoji {


    /**
     * This always reads the koji record with _id 4 and returns it as a single row.
     */
    public static String[][] mkArys( String mCstmid, String mRec, String mode /* display or not */ ) {
        String[][] mArys = new String[1][];

        mArys[0] = confAry( mCstmid, "4", mode );

        return mArys;
    }


    /**
     * mEnd_ is the koji _id. In "raw" mode the stored codes are kept; other modes translate them.
     * "display" returns 10 labelled lines, and any other mode returns the 14-value positional
     * array.
     */
    public static String[] confAry( String mCstmid, String mEnd_, String mode ) {
        String qs;

        String[] kensakutypeStr = { "配管用炭素鋼鋼管", "圧力配管用炭素鋼鋼管", "プラスチック被覆鋼管", "ポリエチレン管",
            "配管用フレキ管", "その他" };
        String[] Gas_kensakutypeStr = { "集合装置", "気化装置", "供給管", "配管" };

        StringBuilder mZenStr = new StringBuilder( "0" );
        StringBuilder mZen2Str = new StringBuilder( "0" );
        String mAStr = "0";
        String mA2Str = "0";
        String mMStr = "0";
        String mM2Str = "0";
        StringBuilder mM3Str = new StringBuilder("0" );
        StringBuilder mM4Str = new StringBuilder("0" );

        StringBuilder mHosyousitantousyaStr = new StringBuilder( "0" );
        String mHosyousitantousyaStr2 = "";
        String mvalueQRcode = "";
        String mHosyousitantousyaStr3 = "";
        String nohin_mailadrs = "";

        String mB1 = "0";
        String mB2 = "0";
        String mB3 = "0";
        String mB4 = "0";
        String mB5 = "0";
        String mB6 = "0";
        String mB7 = "0";
        String mB8 = "0";
        String mB9 = "0";

        // カラムが  存在するか確認するだけの為のSQL
        qs = "pragma table_info(koji)";
        Cursor crs = HoanMainActivity.db.rawQuery( qs, null );
        crs.close();

        qs = "select * from koji where  cstmid=" + mCstmid + " and _id=" + mEnd_;
        crs = HoanMainActivity.db.rawQuery( qs, null );
        if ( crs.getCount() != 0) {
            // Only the first matching row is read.
            crs.moveToFirst();

            mZenStr         = new StringBuilder( MySub.null2zero( crs.getString(crs.getColumnIndex( "供給管使用材料" )) ) );
            mZen2Str        = new StringBuilder( MySub.null2zero( crs.getString(crs.getColumnIndex( "配管使用材料" )) ) );
            mHosyousitantousyaStr = new StringBuilder( MySub.null2zero( crs.getString(crs.getColumnIndex( "試験対象" )) ) );

            mHosyousitantousyaStr2 = MySub.null2zero( crs.getString(crs.getColumnIndex( "施工会社" )) );
            mvalueQRcode           = MySub.null2zero( crs.getString(crs.getColumnIndex( "施工後の表示" )) );

            mB1 = MySub.null2zero( crs.getString(crs.getColumnIndex( "漏れ" )) );
            mB2 = MySub.null2zero( crs.getString(crs.getColumnIndex( "判定" )) );
            mB3 = MySub.null2zero( crs.getString(crs.getColumnIndex( "試験内容" )) );
            mB4 = MySub.null2zero( crs.getString(crs.getColumnIndex( "試験器具" )) );
            mB5 = MySub.null2zero( crs.getString(crs.getColumnIndex( "設備士" )) );

            mAStr           = MySub.null2zero( crs.getString(crs.getColumnIndex( "A供給管" )) );
            mA2Str          = MySub.null2zero( crs.getString(crs.getColumnIndex( "A配管" )) );
            mMStr           = MySub.null2zero( crs.getString(crs.getColumnIndex( "M供給管" )) );
            mM2Str          = MySub.null2zero( crs.getString(crs.getColumnIndex( "M配管" )) );

            mB6 = MySub.null2zero( crs.getString(crs.getColumnIndex( "保持時間" )) );
            mB7 = MySub.null2zero( crs.getString(crs.getColumnIndex( "試験圧力" )) );
            mB8 = MySub.null2zero( crs.getString(crs.getColumnIndex( "終了圧力" )) );
            mB9 = MySub.null2zero( crs.getString(crs.getColumnIndex( "差圧力" )) );

            MySub.null2spc(crs.getString(crs.getColumnIndex( "施工年月日" )));

            MySub.null2spc(crs.getString(crs.getColumnIndex( "検査年月日" )));

            // Lengths are shown to one decimal place and pressures to two: "12" becomes "12.0" and
            // "2.5" becomes "2.50". A value that does not parse becomes "".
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
                double d0 = Double.parseDouble(mB7);
                s2 = String.format( "%.2f", d0 );
            }
            catch (Exception e) {}

            String s3 = "";
            try {
                double d0 = Double.parseDouble(mB8);
                s3 = String.format( "%.2f", d0 );
            }
            catch (Exception e) {}

            String s4 = "";
            try {
                double d0 = Double.parseDouble(mB9);
                s4 = String.format( "%.2f", d0 );
            }
            catch (Exception e) {}

            mM3Str = new StringBuilder( s0 );
            mM4Str = new StringBuilder( s1 );

            mB7            = s2;
            mB8            = s3;
            mB9            = s4;
        }
        else {
            // With no record every value stays "0". In display mode both pipe lines and the test
            // pressure, end pressure and hold time therefore come out blank.
            mM3Str = new StringBuilder( "0" );
            mM4Str = new StringBuilder( "0" );

            mB1 = "0";
            mB5 = "0";
            mB2 = "0";
            mB9 = "0";

            mB7 = "0";

            mB3 = "0";
            mB4 = "0";
            mB8 = "0";
            mvalueQRcode = "0";

            mHosyousitantousyaStr2 = "0";
            mB6 = "0";

            mAStr  = "0";
            mA2Str = "0";
        }
        crs.close();

        if ( ! mode.equals("raw") ) {
            mvalueQRcode = ConfOption.dict.get( mvalueQRcode );
            mHosyousitantousyaStr2 = ConfOption.dict.get( mHosyousitantousyaStr2 );
            mB1 = ConfOption.dict.get( mB1 );
            mB2 = ConfOption.dict.get( mB2 );
            mB3 = ConfOption.dict.get( mB3 );
            mB4 = ConfOption.dict.get( mB4 );
            // 設備士 is used as an index into ConfOption.setubisi. It must be a whole number within
            // that array; any other value throws here.
            mB5 = ConfOption.setubisi[Integer.parseInt( mB5 )];

            String ss;
            // A pipe line appears only when both size and length are set, as in "20 A 12.5 ｍ";
            // otherwise it is blank. An empty or zero length reads back as "0.0".
            if (!mAStr.equals("0") && !mM3Str.toString().equals("0.0"))
                ss = String.format("%s A %s ｍ", mAStr, mM3Str);
            else
                ss = "";
            mHosyousitantousyaStr3 = ss;

            if (!mA2Str.equals("0") && !mM4Str.toString().equals("0.0"))
                ss = String.format("%s A %s ｍ", mA2Str, mM4Str);
            else
                ss = "";
            nohin_mailadrs = ss;
            // Only a plain "0" is blanked. Pressures read from a record are already formatted, so
            // a zero test or end pressure shows as "0.00 kPa".
            if (mB7.equals("0")) mB7 = "";
            else mB7 += " kPa";
            if (mB6.equals("0")) mB6 = "";
            else mB6 += " 分";
            if (mB8.equals("0")) mB8 = "";
            else mB8 += " kPa";
            // The pressure difference always gets its unit, even when it is "0 kPa".
            mB9 += " kPa";

            // Each set bit is looked up by name; the names are not used further.
            ss = Integer.toBinaryString( Integer.parseInt( mZenStr.toString() ) );
            int mBS = ss.length()-1;
            int mI = 0;
            for( ;mBS >= 0;mBS--,mI++ ) {
                String mkStr = ss.substring( mBS, mBS + 1 );
                if ( mkStr.startsWith( "1" ) ) {
                    String mType = kensakutypeStr[mI];
                }
            }

            ss = Integer.toBinaryString( Integer.parseInt( mZen2Str.toString() ) );
            mBS = ss.length()-1;
            mI = 0;
            for( ;mBS >= 0;mBS--,mI++ ) {
                String mkStr = ss.substring( mBS, mBS + 1 );
                if ( mkStr.startsWith( "1" ) ) {
                    String mType = kensakutypeStr[mI];
                }
            }

            ss = Integer.toBinaryString( Integer.parseInt( mHosyousitantousyaStr.toString() ) );
            mBS = ss.length()-1;
            mI = 0;
            for( ;mBS >= 0;mBS--,mI++ ) {
                String mkStr = ss.substring( mBS, mBS + 1 );
                if ( mkStr.startsWith( "1" ) ) {
                    String mType = Gas_kensakutypeStr[mI];
                }
            }
        }

        String[] aAry;
        if ( mode.equals( "display" ) ) {
            aAry = new String[10];

            aAry[0] = "　　供給管 : " + mHosyousitantousyaStr3;
            aAry[1] = "　　配　管 : " + nohin_mailadrs;
            aAry[2] = "　試験内容 : " + mB3;
            aAry[3] = "　試験器具 : " + mB4;
            aAry[4] = "　試験圧力 : " + mB7;
            aAry[5] = "　終了圧力 : " + mB8;
            aAry[6] = "　　圧力差 : " + mB9;
            aAry[7] = "　保持時間 : " + mB6;
            aAry[8] = "　　漏　れ : " + mB1;
            aAry[9] = "　　判　定 : " + mB2;
        }
        else {
            // The order is A sizes, test content, equipment, test pressure, end pressure,
            // difference, hold time, leak, verdict, formatted lengths, then the two pipe lines. In
            // raw mode the last two are always "" and no units are added.
            aAry = new String[] {
                mAStr,
                mA2Str,
                mB3,
                mB4,
                mB7,

                mB8,
                mB9,
                mB6,
                mB1,
                mB2,

                mM3Str.toString(),
                mM4Str.toString(),

                mHosyousitantousyaStr3,
                nohin_mailadrs
            };
        }

        return aAry;
    }
}
