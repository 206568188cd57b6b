/*
 * Shows and edits one test record for a customer item: pipe diameters and lengths, test content
 * and instrument, pressures, hold time, leak and judgement. onCreate builds the whole screen in
 * code. loadSpinner then fills the four spinners from mcodetbl, and readData fills the buttons and
 * spinner selections from MyKoji.confAry. That order matters because readData checks each position
 * against the filled adapters. The customer id and item id come in as intent extras and stay in
 * fields, so that onClick can write the koji row under the same keys when Save is tapped.
 */
package com.example.hoan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class RegKoji extends Activity implements OnClickListener {
	public static SQLiteDatabase db;
	
	private Spinner spnrTestNaiyo, spnrLeak, spnrTestKigu, spnrHantei;
	private ArrayAdapter<String> adptTestNaiyo, adptLeak, adptTestKigu, adptHantei;
	private Button btnClose, btnSave;
	private Button btnK_A, btnK_M, btnH_A, btnH_M;
	private Button btnKPa1, btnKPa2, btnKPa3, btnHun;

	/**
	 * Both stay null when the intent carries no extras; together they are the key for the update
	 * and the insert in onClick.
	 */
	private String cid, itemId;
	
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		int wWidth    = HoanMainActivity.wWidth;
		// For example, wWidth 1080 gives coluC 324 and coluE 648, so each label-plus-control row
		// uses 90% of the screen width.
		int coluC     = (int) (wWidth * 0.30);  //１カラム目
		int coluE     = (int) (wWidth * 0.60);  //Edit
		float ksize   = HoanMainActivity.ksize;
		
		ScrollView scrllv = new ScrollView(this);  //スクロールする
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		setLLParams(ll);
		
		LinearLayout llBtn = new LinearLayout(this);
		llBtn.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llBtn);
		
		//かすたむID、itemId
		Intent intent = getIntent();  //もとのぷらぐらむから値貰う
		Bundle bundle = intent.getExtras();
		// Starts empty so the header TextView has a value when the intent carries no extras.
		String numcstm = "";
		if (bundle != null) {
			numcstm = bundle.getString("numcstm");
			cid = bundle.getString("cstmid");
			itemId = bundle.getString("itemId");
		}

		TextView txtVbango = new TextView(this);
		txtVbango.setText(numcstm);
		txtVbango.setTextSize(ksize);
		
		spnrTestNaiyo = new Spinner(this);
		setLLParamsW(spnrTestNaiyo, coluE);
		adptTestNaiyo = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptTestNaiyo.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrLeak = new Spinner(this);
		spnrLeak.setMinimumWidth(coluE);
		adptLeak = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		
		spnrTestKigu = new Spinner(this);
		setLLParamsW(spnrTestKigu, coluE);
		adptTestKigu = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptTestKigu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		
		spnrHantei = new Spinner(this);
		spnrHantei.setMinimumWidth(coluE);
		adptHantei = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		
		TextView txtVk = new TextView(this);
		txtVk.setText("供給管口径");
		txtVk.setTextSize(ksize);
		setLLParamsW(txtVk, coluC);
		
		TextView txtVl = new TextView(this);
		txtVl.setText("供給管長さ");
		txtVl.setTextSize(ksize);
		setLLParamsW(txtVl, coluC);
		
		TextView txtVh = new TextView(this);
		txtVh.setText("配管口径");
		txtVh.setTextSize(ksize);
		setLLParamsW(txtVh, coluC);
		
		TextView txtVm = new TextView(this);
		txtVm.setText("配管長さ");
		txtVm.setTextSize(ksize);
		setLLParamsW(txtVm, coluC);
		
		TextView txtV1 = new TextView(this);
		txtV1.setText("試験内容");
		txtV1.setTextSize(ksize);
		setLLParamsW(txtV1, coluC);
		
		TextView txtV2 = new TextView(this);
		txtV2.setText("試験器具");
		txtV2.setTextSize(ksize);
		setLLParamsW(txtV2, coluC);
		
		TextView txtV3 = new TextView(this);
		txtV3.setText("試験圧力");
		txtV3.setTextSize(ksize);
		setLLParamsW(txtV3, coluC);
		
		TextView txtV4 = new TextView(this);
		txtV4.setText("終了圧力");
		txtV4.setTextSize(ksize);
		setLLParamsW(txtV4, coluC);
		
		TextView txtV5 = new TextView(this);
		txtV5.setText("差圧力");
		txtV5.setTextSize(ksize);
		setLLParamsW(txtV5, coluC);
		
		TextView txtV6 = new TextView(this);
		txtV6.setText("保持時間");
		txtV6.setTextSize(ksize);
		setLLParamsW(txtV6, coluC);
		
		TextView txtV7 = new TextView(this);
		txtV7.setText("漏　れ");
		txtV7.setTextSize(ksize);
		setLLParamsW(txtV7, coluC);
		
		TextView txtV8 = new TextView(this);
		txtV8.setText("判　定");
		txtV8.setTextSize(ksize);
		setLLParamsW(txtV8, coluC);

		btnClose = new Button(this);
		btnSave = new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉じる");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");
		
		btnK_A = new Button(this);
		btnK_M = new Button(this);
		btnH_A = new Button(this);
		btnH_M = new Button(this);
		btnKPa1 = new Button(this);
		btnKPa2 = new Button(this);
		btnKPa3 = new Button(this);
		btnHun = new Button(this);
		btnK_A.setTextSize(ksize);
		btnK_M.setTextSize(ksize);
		btnH_A.setTextSize(ksize);
		btnH_M.setTextSize(ksize);
		btnKPa1.setTextSize(ksize);
		btnKPa2.setTextSize(ksize);
		btnKPa3.setTextSize(ksize);
		btnHun.setTextSize(ksize);
		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnK_A.setOnClickListener(this);
		btnK_M.setOnClickListener(this);
		btnH_A.setOnClickListener(this);
		btnH_M.setOnClickListener(this);
		btnKPa1.setOnClickListener(this);
		btnKPa2.setOnClickListener(this);
		btnKPa3.setOnClickListener(this);
		btnHun.setOnClickListener(this);
		setLLParamsW(btnClose, coluC);
		setLLParamsW(btnSave, coluC);
		setLLParamsW(btnK_A, coluE);
		setLLParamsW(btnK_M, coluE);
		setLLParamsW(btnH_A, coluE);
		setLLParamsW(btnH_M, coluE);
		setLLParamsW(btnKPa1, coluE);
		setLLParamsW(btnKPa2, coluE);
		setLLParamsW(btnKPa3, coluE);
		setLLParamsW(btnHun, coluE);
		
		LinearLayout llBtn0 = new LinearLayout(this);
		llBtn0.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llK_A = new LinearLayout(this);
		llK_A.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llK_M = new LinearLayout(this);
		llK_M.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llH_A = new LinearLayout(this);
		llH_A.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llH_M = new LinearLayout(this);
		llH_M.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llTNaiyo = new LinearLayout(this);
		llTNaiyo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llTKigu = new LinearLayout(this);
		llTKigu.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llKPa1 = new LinearLayout(this);
		llKPa1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llKPa2 = new LinearLayout(this);
		llKPa2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llKPa3 = new LinearLayout(this);
		llKPa3.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHun = new LinearLayout(this);
		llHun.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llLeak = new LinearLayout(this);
		llLeak.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHantei = new LinearLayout(this);
		llHantei.setOrientation(LinearLayout.HORIZONTAL);
		
		//間隔空け
		TextView txtVB0 = new TextView(this);
		// The spacer takes whatever the two coluC-wide buttons leave: with wWidth 1080 it is 1080
		// - 648 = 432, so Save, spacer and Close together span the full width.
		setLLParamsW(txtVB0, wWidth - coluC * 2);
		
		llBtn0.addView(btnSave);
		llBtn0.addView(txtVB0);
		llBtn0.addView(btnClose);
		
		llK_A.addView(txtVk);
		llK_A.addView(btnK_A);
		llK_M.addView(txtVl);
		llK_M.addView(btnK_M);
		llH_A.addView(txtVh);
		llH_A.addView(btnH_A);
		llH_M.addView(txtVm);
		llH_M.addView(btnH_M);
		
		llTNaiyo.addView(txtV1);
		llTNaiyo.addView(spnrTestNaiyo);
		llTKigu.addView(txtV2);
		llTKigu.addView(spnrTestKigu);
		
		llKPa1.addView(txtV3);
		llKPa1.addView(btnKPa1);
		llKPa2.addView(txtV4);
		llKPa2.addView(btnKPa2);
		llKPa3.addView(txtV5);
		llKPa3.addView(btnKPa3);
		llHun.addView(txtV6);
		llHun.addView(btnHun);
		llLeak.addView(txtV7);
		llLeak.addView(spnrLeak);
		llHantei.addView(txtV8);
		llHantei.addView(spnrHantei);

		ll.addView(llK_A);
		ll.addView(llK_M);
		ll.addView(llH_A);
		ll.addView(llH_M);
		ll.addView(llTNaiyo);
		ll.addView(llTKigu);
		ll.addView(llKPa1);
		ll.addView(llKPa2);
		ll.addView(llKPa3);
		ll.addView(llHun);
		ll.addView(llLeak);
		ll.addView(llHantei);
		
		// Only the form rows scroll; the header number and the Save/Close row are added to llBtn
		// outside the ScrollView and stay at the top.
		scrllv.addView(ll);
		
		llBtn.addView(txtVbango);
		llBtn.addView(llBtn0);
		llBtn.addView(scrllv);
		
		//キーボードを常に隠す
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		setContentView(llBtn);

		loadSpinner();  //Spinnerにコードの名前をセットする
		readData();     //登録済みの内容をボタンとSpinnerに表示する
	}
	

	
	@SuppressLint("InlinedApi")
	private void loadSpinner(){
		// The adapters are rebuilt here, replacing the ones made in onCreate.
		adptTestNaiyo = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptLeak = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptTestKigu = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHantei = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptTestNaiyo.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptTestKigu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		
		// Sorting by code keeps each adapter's item order equal to code order, which the
		// code-minus-base position arithmetic in readData and onClick relies on.
		Cursor c = HoanMainActivity.db.rawQuery(
			"select code,name from mcodetbl where ( code between 15 and 79 ) or ( code between 5100 and 5300 ) order by code",
			null
		);
		
		// With no matching rows the adapters stay empty but are still attached below.
		if (c.getCount() != 0) {
			c.moveToFirst();
			for (int i=0; i<c.getCount(); i++) {
				int code = c.getInt(0);
				// Codes 15–19 go to the leak list and 75–79 to the judgement list; codes 20–74 and
				// 5300 are fetched by the query but match no bucket and are dropped.
				if (code>=15 && code<20) {
					adptLeak.add(c.getString(1));
				}
				if (code>=75 && code<80) {
					adptHantei.add(c.getString(1));
				}

				// Codes 5100–5199 fill the test-content list and 5200–5299 the test-instrument
				// list.
				if (code>=5100 && code<5200) {
					adptTestNaiyo.add(c.getString(1));
				}
				if (code>=5200 && code<5300) {
					adptTestKigu.add(c.getString(1));
				}

				
				c.moveToNext();
			}
		}
		c.close();
		// Adapters are attached only after they are filled.
		spnrTestNaiyo.setAdapter(adptTestNaiyo);
		spnrLeak.setAdapter(adptLeak);
		spnrTestKigu.setAdapter(adptTestKigu);
		spnrHantei.setAdapter(adptHantei);

	}
	
	
	/**
	 * Copies the stored record into the form; data holds twelve values, and each spinner's code is
	 * turned back into a list position by subtracting that list's base code.
	 */
	private void readData() {
		String[] data = MyKoji.confAry(cid, itemId, "raw");
		// The "nothing" marker means no stored record: the buttons keep their empty text and the
		// spinners keep their default selection.
		if (data[0].equals("nothing")) {return;}

		btnK_A.setText(data[0]);
		btnH_A.setText(data[1]);
				
		// Integer.parseInt throws if the stored value is not numeric. Example: code 5103 gives n =
		// 3, which is selected if the list has at least four items; otherwise the selection falls
		// back to position 1.
		int n = Integer.parseInt(data[2]) - 5100;
		if (n >= 0 && n < adptTestNaiyo.getCount()) {
			spnrTestNaiyo.setSelection(n);
		} else {
			spnrTestNaiyo.setSelection(1);
		}
		// Same arithmetic with base 5200, but the fallback here is position 2.
		n = Integer.parseInt(data[3]) - 5200;
		if (n >= 0 && n < adptTestKigu.getCount()) {
			spnrTestKigu.setSelection(n);
		} else {
			spnrTestKigu.setSelection(2);
		}
		
		btnKPa1.setText(data[4]);
		btnKPa2.setText(data[5]);
		btnKPa3.setText(data[6]);
		btnHun.setText(data[7]);
		
		// Leak codes use base 15: a stored 17 selects position 2. Judgement codes below use base
		// 75.
		n = Integer.parseInt(data[8]) - 15;
		if (n >= 0 && n < adptLeak.getCount()) {
			spnrLeak.setSelection(n);
		} else {
			spnrLeak.setSelection(1);
		}
		n = Integer.parseInt(data[9]) - 75;
		if (n >= 0 && n < adptHantei.getCount()) {
			spnrHantei.setSelection(n);
		} else {
			spnrHantei.setSelection(1);
		}
		
		// The two length values are the last entries in data, even though their rows appear second
		// and fourth on screen.
		btnK_M.setText(data[10]);
		btnH_M.setText(data[11]);
	}

	@Override
	public void onClick(View v) {
		// Builds a full row from every field and writes it under the cstmid/_id pair received in
		// the intent.
		if (v == btnSave) {
			//DataBase
			ContentValues cont = new ContentValues();
			
			cont.put("cstmid", cid);
			cont.put("_id", itemId);
			// Each stored code is getFirstVisiblePosition() plus the base code that readData
			// subtracts, so position 2 here is saved as 5102.
			cont.put("試験内容", spnrTestNaiyo.getFirstVisiblePosition()+5100);
			cont.put("試験器具", spnrTestKigu.getFirstVisiblePosition()+5200);
			cont.put("漏れ", spnrLeak.getFirstVisiblePosition()+15);
			cont.put("判定", spnrHantei.getFirstVisiblePosition()+75);
			
			cont.put("A供給管", btnK_A.getText().toString());
			cont.put("A配管", btnH_A.getText().toString());
			cont.put("M供給管", btnK_M.getText().toString());
			cont.put("M配管", btnH_M.getText().toString());
	
			cont.put("試験圧力", btnKPa1.getText().toString());
			cont.put("終了圧力", btnKPa2.getText().toString());
			cont.put("差圧力", btnKPa3.getText().toString());
			cont.put("保持時間", btnHun.getText().toString());
	
			// update returns the number of rows it changed; 0 means no koji row exists yet for
			// this customer and item.
			int ret = HoanMainActivity.db.update("koji", cont, "cstmid=? and _id=?",
                    new String[]{cid, itemId});
			if (ret == 0) {
				// cont already holds cstmid and _id, so the inserted row carries the same key that
				// the update searched for.
				HoanMainActivity.db.insert("koji", "", cont);  //更新対象が無ければ新規登録
			}
			// The activity closes right after the write; it sets no result for the caller.
			finish();
		}

		// Each numeric field is a button: a tap hands the button and its current text to
		// GetNumDL.dl with mode "num". The checks are separate ifs, but v matches at most one
		// button.
		if (v == btnK_A) {
			String str = (String) btnK_A.getText();
			GetNumDL.dl(this, btnK_A, str, "num");
		}
		if (v == btnK_M) {
			String str = (String) btnK_M.getText();
			GetNumDL.dl(this, btnK_M, str, "num");
		}
		if (v == btnH_A) {
			String str = (String) btnH_A.getText();
			GetNumDL.dl(this, btnH_A, str, "num");
		}
		if (v == btnH_M) {
			String str = (String) btnH_M.getText();
			GetNumDL.dl(this, btnH_M, str, "num");
		}

		if (v == btnKPa1) {
			String str = (String) btnKPa1.getText();
			GetNumDL.dl(this, btnKPa1, str, "num");
		}
		if (v == btnKPa2) {
			String str = (String) btnKPa2.getText();
			GetNumDL.dl(this, btnKPa2, str, "num");
		}
		if (v == btnKPa3) {
			String str = (String) btnKPa3.getText();
			GetNumDL.dl(this, btnKPa3, str, "num");
		}
		if (v == btnHun) {
			String str = (String) btnHun.getText();
			GetNumDL.dl(this, btnHun, str, "num");
		}
		// Close finishes without writing anything, so unsaved edits are discarded.
		if (v == btnClose) {
			finish();
		}
	}


	/**
	 * Makes a view fill its parent in both width and height.
	 */
	private static void setLLParams(View v) {
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT
		));
	}

	/**
	 * Gives a view a fixed pixel width while it fills its parent's height; the column widths from
	 * onCreate are passed in here.
	 */
	private static void setLLParamsW(View v, int w) {
		v.setLayoutParams(new LinearLayout.LayoutParams(
				w, LinearLayout.LayoutParams.FILL_PARENT
		));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
