package com.example.hoan;

import android.database.Cursor;

/**
 * Builds the maisetu2 buried-pipe summary for one customer.
 */
public class MyMaisetu2 {

    // 埋設部 bit i stands for entry i (RegMaisetu2 shows one CheckBox each)
    static final String[] kensakuStr = {
        "無", "土中", "基礎", "床下", "隠ぺい", "犬走り", "その他"
    };

    /**
     * Row 0 holds record _id 1 (供給管) and row 1 holds record _id 2 (配管).
     */
    public static String[][] mkArys( String mCstmid, String mode /* display or not */ ) {
        String[][] mArys = new String[2][];

        for ( int i = 0;i < 2;i++ ) {
            mArys[i] = confAry( mCstmid, i + 1, mode);
        }

        return mArys;
    }

    /**
     * mLoop is the record _id and also selects the display heading.
     */
    public static String[] confAry( String mCstmid, int mLoop, String mode) {
        String qs;

        String mKiseSouHozonStr = "0";
        String mTikatuMusenStr = "0";
        String mTikatuNendosyaStr = "0";
        String mKisetusyuruiStr = "0";
        String mkisetsutyakeiStr = "0";
        String mShinchokudoStr = "0";
        String mGasStr = "0";
        String mGas2Str = "0";
        String kensakunasi1Str = "";

        StringBuilder mTikatuStr = new StringBuilder("0" );

        // カラムが  存在するか確認するだけの為のSQL
        qs = "pragma table_info(maisetu2)";
        Cursor crs = HoanMainActivity.db.rawQuery( qs, null );
        crs.close();

        qs = "select * from maisetu2 where  cstmid=" + mCstmid + " and _id=" + mLoop;

        crs = HoanMainActivity.db.rawQuery( qs, null );

        if ( crs.getCount() != 0) {
            crs.moveToFirst();
            mTikatuStr              = new StringBuilder( MySub.null2zero( crs.getString( crs.getColumnIndex("埋設部") )));
            mTikatuMusenStr         = MySub.null2zero( crs.getString( crs.getColumnIndex("地盤沈下") ) );
            mTikatuNendosyaStr      = MySub.null2zero( crs.getString( crs.getColumnIndex("地下ピット") ) );
            mKiseSouHozonStr        = MySub.null2zero( crs.getString( crs.getColumnIndex("土壌影響") ) );
            mKisetusyuruiStr        = MySub.null2zero( crs.getString( crs.getColumnIndex("腐食")) );
            mkisetsutyakeiStr                   = MySub.null2zero( crs.getString( crs.getColumnIndex( "割れ"    ) ));
            mShinchokudoStr                     = MySub.null2zero( crs.getString( crs.getColumnIndex( "防食"    ) ));
            mGasStr                             = MySub.null2zero( crs.getString( crs.getColumnIndex( "判定"    ) ));
            mGas2Str                            = MySub.null2zero( crs.getString( crs.getColumnIndex( "ガス管"  ) ));
        }
        else {
            mKiseSouHozonStr        = "0";
            mTikatuMusenStr         = "0";
            mTikatuNendosyaStr      = "0";
            mTikatuStr              = new StringBuilder( "0" );
            mKisetusyuruiStr        = "0";
            mkisetsutyakeiStr                   = "0";
            mShinchokudoStr                     = "0";
            mGasStr                             = "0";
            mGas2Str                            = "0";
        }
        crs.close();

        if ( ! mode.equals( "raw" ) ) {
            mTikatuMusenStr = ConfOption.dict.get(mTikatuMusenStr);
            mTikatuNendosyaStr = ConfOption.dict.get(mTikatuNendosyaStr);
            mKiseSouHozonStr = ConfOption.dict.get(mKiseSouHozonStr);
            mKisetusyuruiStr = ConfOption.dict.get(mKisetusyuruiStr);
            mkisetsutyakeiStr = ConfOption.dict.get(mkisetsutyakeiStr);
            mShinchokudoStr = ConfOption.dict.get(mShinchokudoStr);
            mGasStr = ConfOption.dict.get(mGasStr);
            mGas2Str = ConfOption.dict.get(mGas2Str);

            // 埋設部 is a bit set over kensakuStr, lowest bit first. For example, 6 (binary 110)
            // gives "土中/基礎" and 0 gives "". The break below ignores any bit above the seventh.
            String ss = Integer.toBinaryString( Integer.parseInt( mTikatuStr.toString() ));
            int mBS = ss.length() - 1;
            int mI = 0;
            mTikatuStr = new StringBuilder();
            for (; mBS >= 0; mBS--, mI++) {
                String mkStr = ss.substring(mBS, mBS + 1);
                if (mkStr.startsWith("1"))
                    mTikatuStr.append(" " + kensakuStr[mI]);
                // only the seven kinds in kensakuStr are looked at
                if ( mI == 6 ) break;
            }
            // The names contain no spaces, so turning the separators into "/" cannot split a name.
            kensakunasi1Str = mTikatuStr.toString().trim().replaceAll(" ", "/" );
        }

        String[] aAry;
        if ( mode.equals("display") ) {
            aAry = new String[11];

            // Only 1 and 2 set the heading and gas-pipe lines; any other value leaves those
            // entries null.
            if ( mLoop == 1 ) {
                aAry[1] = "*** 供給管（埋設管） ***";
                aAry[2] = "　　ガス管 : " + mGas2Str;
            }
            if ( mLoop == 2 ) {
                aAry[1] = "*** 配　管（埋設管） ***";
                aAry[2] = "　　ガス管 : " + mGas2Str;
            }

            aAry[0] = Integer.toString( mLoop );
            aAry[3] = "　　埋設部 : " + kensakunasi1Str;
            aAry[4] = "　地盤沈下 : " + mTikatuMusenStr;
            aAry[5] = "地下ピット : " + mTikatuNendosyaStr;
            aAry[6] = "　土壌影響 : " + mKiseSouHozonStr;
            aAry[7] = "　　腐　食 : " + mKisetusyuruiStr;
            aAry[8] = "　　割　れ : " + mkisetsutyakeiStr;
            aAry[9] = "　　防　食 : " + mShinchokudoStr;
            aAry[10] = "　　判　定 : " + mGasStr;
        }
        else {
            // Index 1 is always "". In raw mode index 3 holds the stored bit set and index 11 is
            // "". In other modes index 3 holds the space-prefixed name list instead.
            aAry = new String[] {
                Integer.toString( mLoop ),
                "",
                mGas2Str,
                mTikatuStr.toString(),
                mTikatuMusenStr,
                mTikatuNendosyaStr,
                mKiseSouHozonStr,
                mKisetusyuruiStr,
                mkisetsutyakeiStr,
                mShinchokudoStr,
                mGasStr,
                kensakunasi1Str
            };
        }


        return aAry;
    }
}
