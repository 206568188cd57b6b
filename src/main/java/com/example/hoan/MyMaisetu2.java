/*
 * Reads the two maisetu2 records of a customer, those with _id 1 and 2, from HoanMainActivity.db
 * and returns each one as labelled display lines or as a positional array. confAry loads one
 * record and defaults every code to "0" when none matches. Unless mode is "raw", it translates the
 * codes through ConfOption.dict and decodes the 埋設部 bit set into names joined by "/". mkArys calls
 * confAry once per id and keeps the results in id order.
 */
package com.example.hoan;

import android.database.Cursor;

public class MyMaisetu2 {

    // 埋設部 bit i stands for entry i (RegMaisetu2 shows one CheckBox each)
    static final String[] maisetubuNames = {
        "無", "土中", "基礎", "床下", "隠ぺい", "犬走り", "その他"
    };

    /**
     * Index 0 holds record 1 and index 1 holds record 2; no other ids are read.
     */
    public static String[][] mkArys( String mCstmid, String mode /* display or not */ ) {
        String[][] mArys = new String[2][];

        for ( int i = 0;i < 2;i++ ) {
            mArys[i] = confAry( mCstmid, i + 1, mode);
        }

        return mArys;
    }

    /**
     * mId is the record _id and also selects the display heading.
     */
    public static String[] confAry( String mCstmid, int mId, String mode) {
        String qs;

        String mDojouStr = "0";
        String mJibanStr = "0";
        String mPitStr = "0";
        String mHusyokuStr = "0";
        String mWareStr = "0";
        String mBousyokuStr = "0";
        String mHanteiStr = "0";
        String mGasKanStr = "0";
        // Holds the joined 埋設部 names. It is filled only in translated modes, so it stays empty in
        // "raw" mode.
        String mMaisetubuNames = "";

        StringBuilder mMaisetubuStr = new StringBuilder("0" );

        // カラムが  存在するか確認するだけの為のSQL
        qs = "pragma table_info(maisetu2)";
        Cursor crs = HoanMainActivity.db.rawQuery( qs, null );
        crs.close();

        // The customer id is concatenated into the SQL text and must already be a valid literal;
        // only the first matching row is used.
        qs = "select * from maisetu2 where  cstmid=" + mCstmid + " and _id=" + mId;

        crs = HoanMainActivity.db.rawQuery( qs, null );

        if ( crs.getCount() != 0) {
            crs.moveToFirst();
            mMaisetubuStr              = new StringBuilder( MySub.null2zero( crs.getString( crs.getColumnIndex("埋設部") )));
            mJibanStr         = MySub.null2zero( crs.getString( crs.getColumnIndex("地盤沈下") ) );
            mPitStr      = MySub.null2zero( crs.getString( crs.getColumnIndex("地下ピット") ) );
            mDojouStr        = MySub.null2zero( crs.getString( crs.getColumnIndex("土壌影響") ) );
            mHusyokuStr        = MySub.null2zero( crs.getString( crs.getColumnIndex("腐食")) );
            mWareStr                   = MySub.null2zero( crs.getString( crs.getColumnIndex( "割れ"    ) ));
            mBousyokuStr                     = MySub.null2zero( crs.getString( crs.getColumnIndex( "防食"    ) ));
            mHanteiStr                             = MySub.null2zero( crs.getString( crs.getColumnIndex( "判定"    ) ));
            mGasKanStr                            = MySub.null2zero( crs.getString( crs.getColumnIndex( "ガス管"  ) ));
        }
        else {
            // No row: every value is "0", which decodes to no 埋設部 names and translates each code
            // to whatever ConfOption.dict maps "0" to.
            mDojouStr        = "0";
            mJibanStr         = "0";
            mPitStr      = "0";
            mMaisetubuStr              = new StringBuilder( "0" );
            mHusyokuStr        = "0";
            mWareStr                   = "0";
            mBousyokuStr                     = "0";
            mHanteiStr                             = "0";
            mGasKanStr                            = "0";
        }
        crs.close();

        // Every mode except "raw" swaps each of the eight codes for its ConfOption.dict text.
        if ( ! mode.equals( "raw" ) ) {
            mJibanStr = ConfOption.dict.get(mJibanStr);
            mPitStr = ConfOption.dict.get(mPitStr);
            mDojouStr = ConfOption.dict.get(mDojouStr);
            mHusyokuStr = ConfOption.dict.get(mHusyokuStr);
            mWareStr = ConfOption.dict.get(mWareStr);
            mBousyokuStr = ConfOption.dict.get(mBousyokuStr);
            mHanteiStr = ConfOption.dict.get(mHanteiStr);
            mGasKanStr = ConfOption.dict.get(mGasKanStr);

            // 埋設部 is a bit set over maisetubuNames, lowest bit first. For example, 6 (binary 110)
            // gives "土中/基礎" and 0 gives "". The break below ignores any bit above the seventh.
            String ss = Integer.toBinaryString( Integer.parseInt( mMaisetubuStr.toString() ));
            int mBS = ss.length() - 1;
            int mI = 0;
            // mMaisetubuStr is reused here. After the loop it holds the names separated by spaces,
            // each with a leading space, and that form is what the positional array returns at
            // index 3.
            mMaisetubuStr = new StringBuilder();
            for (; mBS >= 0; mBS--, mI++) {
                String mkStr = ss.substring(mBS, mBS + 1);
                if (mkStr.startsWith("1"))
                    mMaisetubuStr.append(" " + maisetubuNames[mI]);
                // only the seven kinds in maisetubuNames are looked at
                if ( mI == 6 ) break;
            }
            // Trimming drops the leading space before the spaces become slashes, so " 土中 基礎" ends
            // as "土中/基礎".
            mMaisetubuNames = mMaisetubuStr.toString().trim().replaceAll(" ", "/" );
        }

        String[] aAry;
        if ( mode.equals("display") ) {
            aAry = new String[11];

            // Only ids 1 and 2 set the heading and gas-pipe entries; for any other id, entries 1
            // and 2 stay null.
            if ( mId == 1 ) {
                aAry[1] = "*** 供給管（埋設管） ***";
                aAry[2] = "　　ガス管 : " + mGasKanStr;
            }
            if ( mId == 2 ) {
                aAry[1] = "*** 配　管（埋設管） ***";
                aAry[2] = "　　ガス管 : " + mGasKanStr;
            }

            // Entry 0 carries the id, so callers can tell the two records apart.
            aAry[0] = Integer.toString( mId );
            aAry[3] = "　　埋設部 : " + mMaisetubuNames;
            aAry[4] = "　地盤沈下 : " + mJibanStr;
            aAry[5] = "地下ピット : " + mPitStr;
            aAry[6] = "　土壌影響 : " + mDojouStr;
            aAry[7] = "　　腐　食 : " + mHusyokuStr;
            aAry[8] = "　　割　れ : " + mWareStr;
            aAry[9] = "　　防　食 : " + mBousyokuStr;
            aAry[10] = "　　判　定 : " + mHanteiStr;
        }
        else {
            // Positional order: the id, an empty slot at index 1, then the gas pipe. Index 3 holds
            // 埋設部, as the code in "raw" mode and as space-separated names otherwise. Indexes 4 to
            // 10 hold the seven remaining codes or texts, and index 11 holds the slash-joined
            // names.
            aAry = new String[] {
                Integer.toString( mId ),
                "",
                mGasKanStr,
                mMaisetubuStr.toString(),
                mJibanStr,
                mPitStr,
                mDojouStr,
                mHusyokuStr,
                mWareStr,
                mBousyokuStr,
                mHanteiStr,
                mMaisetubuNames
            };
        }


        return aAry;
    }
}
