package com.example.hoan.jzipdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.hoan.HoanMainActivity;

/**
 * The postal-code table (jzip → Addr1, Addr2, Addr3) in 0FromTo/jzip.db. A filled jzip.db put
 * there is used as it is.
 */
public class JzipDbHelper extends SQLiteOpenHelper {
	static final String DB_NAME = "0FromTo/jzip.db";
	static final int DB_VERSION = 1;

	public JzipDbHelper(Context context) {
		super(context, HoanMainActivity.sd4jzip + DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS jzip (jzip text primary key, Addr1 text, Addr2 text, Addr3 text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
