/*
 * Exports the customer tables to a SQL text file as soon as the screen opens. It then shows the
 * number of rows written, or the error, above a close button. mkSql walks
 * HoanMainActivity.CSTM_TABLES in order and writes every column in cursor order with no column
 * list. The importing side therefore needs the same column order.
 */
package com.example.hoan;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Writes 0FromTo/pcData.sql for the office PC: one "insert into <table> values(...);" line per row
 * of the customer tables, text between # (the import turns # into '), NULL as NULL.
 */
public class MkSql4PC extends Activity implements View.OnClickListener {
	private Button btnClose;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String file=HoanMainActivity.sd+"0FromTo/pcData.sql";
		String mes;
		try{
			// The export runs on the UI thread before the layout is built, so a large database
			// delays the first frame.
			mes="\n\n"+mkSql(file)+" 件のデータを作成しました\n\n"+file+"\n\n";
		}catch(IOException e){
			mes="\n\n転送データを作成できませんでした\n\n"+e+"\n\n";
		}
		LinearLayout ll=new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv=new TextView(this);
		tv.setText(mes);
		tv.setTextSize(HoanMainActivity.ksize);
		btnClose=new Button(this);
		btnClose.setText("閉じる");
		btnClose.setTextSize(HoanMainActivity.ksize);
		btnClose.setWidth(HoanMainActivity.BW);
		btnClose.setOnClickListener(this);
		ll.addView(tv);
		ll.addView(btnClose);
		setContentView(ll);
	}

	private static int mkSql(String file) throws IOException {
		int rows=0;
		// UTF-8 keeps the Japanese text intact, and an existing file is overwritten.
		BufferedWriter bw=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),"UTF-8"));
		try{
			for(String t: HoanMainActivity.CSTM_TABLES){
				Cursor cr=HoanMainActivity.db.rawQuery("select * from "+t,null);
				while(cr.moveToNext()){
					StringBuilder sb=new StringBuilder("insert into "+t+" values(");
					for(int i=0;i<cr.getColumnCount();i++){
						if(i>0) sb.append(",");
						int type=cr.getType(i);
						// Numbers are written unquoted through getString. Example: the row (1030,
						// NULL, 'abc') in table t becomes insert into t values(1030,NULL,#abc#);
						if(type==Cursor.FIELD_TYPE_NULL) sb.append("NULL");
						else if(type==Cursor.FIELD_TYPE_STRING) sb.append("#").append(cr.getString(i)).append("#");
						else sb.append(cr.getString(i));
					}
					bw.write(sb.append(");").toString());
					bw.newLine();
					rows++;
				}
				cr.close();
			}
		}finally{
			// Closing in finally flushes and releases the file even when a query throws; the count
			// is returned only when every table was written.
			bw.close();
		}
		return rows;
	}

	@Override
	public void onClick(View v) {
		if(v==btnClose) finish();
	}
}
