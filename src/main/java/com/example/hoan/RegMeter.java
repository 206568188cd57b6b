/*
 * Shows and edits one meter record for a customer on a screen built entirely in code. onCreate
 * lays out rows of a label plus a spinner or button, then loadSpinner fills the choice lists from
 * the mcodetbl and mmaker tables, and readData selects the stored values returned by
 * MyMeter.confAry. One rule is shared by reading and saving: a spinner position equals the stored
 * code minus a fixed base (15, 50, 60, 75 or 300). Saving updates the meter row keyed by customer
 * id and item id, and inserts it if no row matched.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The activity is its own click listener, so every button lands in onClick, which tells them apart
 * by comparing the view reference.
 */
public class RegMeter extends Activity implements View.OnClickListener {
	/**
	 * Request code for the model-entry activity; onActivityResult accepts a result only when it
	 * carries this code.
	 */
	private static int MODEL = 100;
	private Spinner spnrInput, spnrSyubetu, spnrHusyoku;
	private Spinner spnrWare, spnrLeak, spnrYurumi,spnrKeiho,spnrHantei,spnrMaker;
	private Button btnBango, btnMaxM3, btnKigen, editTextModel;
	private Button btnClose, btnSave;
	private ArrayAdapter<String> adptInput, adptSyubetu, adptHusyoku,adptMaker;
	private ArrayAdapter<String> adptWare, adptLeak, adptYurumi,adptKeiho,adptHantei;
	/**
	 * Both ids come from the launching intent and stay null when it has no extras; they are the
	 * lookup keys for confAry, the where arguments of the update and the cstmid/_id values of an
	 * insert.
	 */
	private String cid, itemId;
	public static SQLiteDatabase db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Each row's label takes 30% of HoanMainActivity.wWidth and its control takes 60%; a width
		// of 1000 gives 300 and 600.
		int wdt2 = (int) (HoanMainActivity.wWidth * 0.3);
		int wdt = (int) (HoanMainActivity.wWidth * 0.6);
		float ksize = HoanMainActivity.ksize;
		final ScrollView sv = new ScrollView(this);
		final LinearLayout llv = new LinearLayout(this);
		llv.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llv);
		LinearLayout llhead = new LinearLayout(this);
		llhead.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llhead);

		Bundle extras = getIntent().getExtras();
		String numcstm = "";
		// Without extras the title stays empty and cid/itemId stay null.
		if (extras != null) {
			numcstm = extras.getString("numcstm");
			cid = extras.getString("cstmid");
			itemId = extras.getString("itemId");
		}

		TextView tvTitle = new TextView(this);
		tvTitle.setText(numcstm);
		tvTitle.setTextSize(ksize);

		spnrSyubetu = new Spinner(this);
		spnrSyubetu.setMinimumWidth(wdt);
		adptSyubetu = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		
		spnrMaker = new Spinner(this);
		setLLParamsW(spnrMaker, wdt);
		adptMaker = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrInput = new Spinner(this);
		spnrInput.setMinimumWidth(wdt);
		adptInput = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptInput.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrHusyoku = new Spinner(this);
		spnrHusyoku.setMinimumWidth(wdt);
		adptHusyoku = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHusyoku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrWare = new Spinner(this);
		spnrWare.setMinimumWidth(wdt);
		adptWare = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrLeak = new Spinner(this);
		spnrLeak.setMinimumWidth(wdt);
		adptLeak = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrYurumi = new Spinner(this);
		spnrYurumi.setMinimumWidth(wdt);
		adptYurumi = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptYurumi.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		
		spnrKeiho = new Spinner(this);
		spnrKeiho.setMinimumWidth(wdt);
		adptKeiho = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptKeiho.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
				
		spnrHantei = new Spinner(this);
		spnrHantei.setMinimumWidth(wdt);
		adptHantei = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		

		TextView labelSyubetu = new TextView(this);
		labelSyubetu.setText("種　別");
		labelSyubetu.setTextSize(ksize);
		setLLParamsW(labelSyubetu, wdt2);

		TextView labelBango = new TextView(this);
		labelBango.setText("製造番号");
		labelBango.setTextSize(ksize);
		setLLParamsW(labelBango, wdt2);

		TextView labelModel = new TextView(this);
		labelModel.setText("型　式");
		labelModel.setTextSize(ksize);
		setLLParamsW(labelModel, wdt2);

		TextView labelKigen = new TextView(this);
		labelKigen.setText("交換期限");
		labelKigen.setTextSize(ksize);
		setLLParamsW(labelKigen, wdt2);

		TextView labelMaxM3 = new TextView(this);
		labelMaxM3.setText("最大流量");
		labelMaxM3.setTextSize(ksize);
		setLLParamsW(labelMaxM3, wdt2);

		TextView labelMaker = new TextView(this);
		labelMaker.setText("メーカー");
		labelMaker.setTextSize(ksize);
		setLLParamsW(labelMaker, wdt2);
		
		TextView labelInput = new TextView(this);
		labelInput.setText("入　口");
		labelInput.setTextSize(ksize);
		setLLParamsW(labelInput, wdt2);

		TextView labelHusyoku = new TextView(this);
		labelHusyoku.setText("腐　食");
		labelHusyoku.setTextSize(ksize);
		setLLParamsW(labelHusyoku, wdt2);

		TextView labelWare = new TextView(this);
		labelWare.setText("割　れ");
		labelWare.setTextSize(ksize);
		setLLParamsW(labelWare, wdt2);

		TextView labelLeak = new TextView(this);
		labelLeak.setText("漏　れ");
		labelLeak.setTextSize(ksize);
		setLLParamsW(labelLeak, wdt2);

		TextView labelYurumi = new TextView(this);
		labelYurumi.setText("緩　み");
		labelYurumi.setTextSize(ksize);
		setLLParamsW(labelYurumi, wdt2);
		
		TextView labelKeiho = new TextView(this);
		labelKeiho.setText("警報表示");
		labelKeiho.setTextSize(ksize);
		setLLParamsW(labelKeiho, wdt2);
		
		TextView labelHantei = new TextView(this);
		labelHantei.setText("判　定");
		labelHantei.setTextSize(ksize);
		setLLParamsW(labelHantei, wdt2);
		
		btnClose = new Button(this);
		btnSave = new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉じる");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");

		// These buttons act as value fields: their text is the current value, and a tap opens an
		// editor from onClick rather than the soft keyboard.
		btnBango = new Button(this);
		btnKigen = new Button(this);
		btnMaxM3 = new Button(this);
		editTextModel = new Button(this);
		btnBango.setTextSize(ksize);
		btnKigen.setTextSize(ksize);
		btnMaxM3.setTextSize(ksize);
		editTextModel.setTextSize(ksize);
		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnBango.setOnClickListener(this);
		btnKigen.setOnClickListener(this);
		btnMaxM3.setOnClickListener(this);
		editTextModel.setOnClickListener(this);
		setLLParamsW(btnClose, wdt2);
		setLLParamsW(btnSave, wdt2);
		setLLParamsW(btnBango, wdt);
		setLLParamsW(btnKigen, wdt);
		setLLParamsW(btnMaxM3, wdt);
		setLLParamsW(editTextModel, wdt);

		LinearLayout llBtn = new LinearLayout(this);
		llBtn.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llNum = new LinearLayout(this);
		llNum.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llMaker = new LinearLayout(this);
		llMaker.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout llS = new LinearLayout(this);
		llS.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llMod = new LinearLayout(this);
		llMod.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llInput = new LinearLayout(this);
		llInput.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llMaxm3 = new LinearLayout(this);
		llMaxm3.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llKigen = new LinearLayout(this);
		llKigen.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llHusyoku = new LinearLayout(this);
		llHusyoku.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llWare = new LinearLayout(this);
		llWare.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llLeak = new LinearLayout(this);
		llLeak.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llYurumi = new LinearLayout(this);
		llYurumi.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout llKeiho = new LinearLayout(this);
		llKeiho.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout llHantei = new LinearLayout(this);
		llHantei.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView lab = new TextView(this);
		// The spacer fills the width left over after the two 30% buttons; for a width of 1000 that
		// is 1000 - 600 = 400, which separates Save from Close.
		setLLParamsW(lab, (int) (HoanMainActivity.wWidth - wdt2 * 2));
		
		llBtn.addView(btnSave);
		llBtn.addView(lab);
		llBtn.addView(btnClose);
		llS.addView(labelSyubetu);
		llS.addView(spnrSyubetu);
		
		llMaker.addView(labelMaker);
		llMaker.addView(spnrMaker);
		
		llNum.addView(labelBango);
		llNum.addView(btnBango);
		llMod.addView(labelModel);
		llMod.addView(editTextModel);
		llInput.addView(labelInput);
		llInput.addView(spnrInput);
		llMaxm3.addView(labelMaxM3);
		llMaxm3.addView(btnMaxM3);
		llKigen.addView(labelKigen);
		llKigen.addView(btnKigen);
		llHusyoku.addView(labelHusyoku);
		llHusyoku.addView(spnrHusyoku);
		llWare.addView(labelWare);
		llWare.addView(spnrWare);
		llLeak.addView(labelLeak);
		llLeak.addView(spnrLeak);
		llYurumi.addView(labelYurumi);
		llYurumi.addView(spnrYurumi);
		llKeiho.addView(labelKeiho);
		llKeiho.addView(spnrKeiho);
		llHantei.addView(labelHantei);
		llHantei.addView(spnrHantei);
		

		// Rows are added top to bottom in this order, which fixes the form's visual order.
		llv.addView(llS);
		llv.addView(llMaker);
		llv.addView(llNum);
		llv.addView(llMod);
		llv.addView(llInput);
		llv.addView(llMaxm3);
		llv.addView(llKigen);
		llv.addView(llHusyoku);
		llv.addView(llWare);
		llv.addView(llLeak);
		llv.addView(llYurumi);
		llv.addView(llKeiho);
		llv.addView(llHantei);
		sv.addView(llv);

		llhead.addView(tvTitle);
		llhead.addView(llBtn);
		// Only the field rows sit inside the ScrollView, so the title and the Save/Close row stay
		// fixed above them.
		llhead.addView(sv);

		// The keyboard stays hidden because every text value is entered through a dialog or
		// another activity.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(llhead);
		// loadSpinner must run first, because readData checks each position against its adapter's
		// count; with empty adapters every field would fall back to its default.
		loadSpinner();
		readData();
	}

	/**
	 * Builds a fresh adapter for each spinner, sorts code rows into them by code range, and
	 * attaches them at the end, so each list's order follows the codes' order.
	 */
	private void loadSpinner() {
		adptSyubetu = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptInput = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHusyoku = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptWare = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptLeak = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptYurumi = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptKeiho = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHantei = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptMaker = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptInput.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHusyoku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptYurumi.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptKeiho.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// BETWEEN is inclusive, so codes 20 and 80 are returned, but the range checks below drop
		// them, as they do the codes from 65 to 74.
		String strQ = "select code,name from mcodetbl " + "where (code between 15 and 20) "
				+ "or (code between 50 and 80) order by code";
		Cursor c = HoanMainActivity.db.rawQuery(strQ, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				int cd = c.getInt(0);
				// Each code goes to the list whose range contains it: 15–19 for alarm display,
				// 50–59 for type and 60–64 for inlet.
				if (cd >= 15 && cd < 20)
					adptKeiho.add(c.getString(1));
				
				if (cd >= 50 && cd < 60)
					adptSyubetu.add(c.getString(1));

				if (cd >= 60 && cd < 65)
					adptInput.add(c.getString(1));

				// One shared range fills all five inspection spinners, so they show the same
				// choices and all use base 75 in readData and onClick.
				if (cd >= 75 && cd < 80) {
					adptHusyoku.add(c.getString(1));
					adptWare.add(c.getString(1));
					adptLeak.add(c.getString(1));
					adptYurumi.add(c.getString(1));
					adptHantei.add(c.getString(1));
				}
				c.moveToNext();
			}
		}
		c.close();
		
		// Every maker from 300 to 399 is listed in code order; readData and onClick map a position
		// to and from the code 300 + position.
		strQ = "select code,name from mmaker where code between 300 and 399 order by code";
		c = HoanMainActivity.db.rawQuery(strQ, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				adptMaker.add(c.getString(1));
				c.moveToNext();
			}
		}
		c.close();
		
		spnrSyubetu.setAdapter(adptSyubetu);
		spnrInput.setAdapter(adptInput);
		spnrHusyoku.setAdapter(adptHusyoku);
		spnrWare.setAdapter(adptWare);
		spnrLeak.setAdapter(adptLeak);
		spnrYurumi.setAdapter(adptYurumi);
		spnrKeiho.setAdapter(adptKeiho);
		spnrHantei.setAdapter(adptHantei);
		spnrMaker.setAdapter(adptMaker);
	}

	/**
	 * Turns the stored codes into spinner positions by subtracting each field's base, and falls
	 * back to a fixed position whenever the result is outside the adapter.
	 */
	private void readData() {
		int pos = 0;
		// s[0] flags a missing record. Otherwise s[1] to s[13] hold type, maker, serial number,
		// model, inlet, max flow, replacement deadline, corrosion, crack, leak, looseness, alarm
		// display and judgement.
		String[] s = MyMeter.confAry(cid, itemId, "raw");
		// For a new record, type, maker and inlet keep their first entry, while the six inspection
		// and alarm spinners start at their second entry.
		if (s[0].equals("nothing")) {
			spnrHusyoku.setSelection(1);
			spnrWare.setSelection(1);
			spnrLeak.setSelection(1);
			spnrYurumi.setSelection(1);
			spnrKeiho.setSelection(1);
			spnrHantei.setSelection(1);
		} else {
			// Type code 52 gives position 2. The mapping holds only while the codes in the table
			// run on without gaps from the base, and a non-numeric field makes parseInt throw
			// NumberFormatException.
			pos = Integer.parseInt(s[1]) - 50;
			if (pos >= 0 && pos < adptSyubetu.getCount())
				spnrSyubetu.setSelection(pos);
			else
				spnrSyubetu.setSelection(0);
			
			pos = Integer.parseInt(s[2]) - 300;
			if (pos >= 0 && pos < adptMaker.getCount())
				spnrMaker.setSelection(pos);
			else
				spnrMaker.setSelection(0);
			
			btnBango.setText(s[3]);
			editTextModel.setText(s[4]);

			pos = Integer.parseInt(s[5]) - 60;
			if (pos >= 0 && pos < adptInput.getCount())
				spnrInput.setSelection(pos);
			else
				spnrInput.setSelection(2);

			btnMaxM3.setText(s[6]);
			btnKigen.setText(s[7]);

			pos = Integer.parseInt(s[8]) - 75;
			if (pos >= 0 && pos < adptHusyoku.getCount())
				spnrHusyoku.setSelection(pos);
			else
				spnrHusyoku.setSelection(1);

			pos = Integer.parseInt(s[9]) - 75;
			if (pos >= 0 && pos < adptWare.getCount())
				spnrWare.setSelection(pos);
			else
				spnrWare.setSelection(1);

			pos = Integer.parseInt(s[10]) - 75;
			if (pos >= 0 && pos < adptLeak.getCount())
				spnrLeak.setSelection(pos);
			else
				spnrLeak.setSelection(1);

			pos = Integer.parseInt(s[11]) - 75;
			if (pos >= 0 && pos < adptYurumi.getCount())
				spnrYurumi.setSelection(pos);
			else
				spnrYurumi.setSelection(1);
			
			pos = Integer.parseInt(s[12]) - 15;
			if (pos >= 0 && pos < adptKeiho.getCount())
				spnrKeiho.setSelection(pos);
			else
				spnrKeiho.setSelection(1);

			pos = Integer.parseInt(s[13]) - 75;
			if (pos >= 0 && pos < adptHantei.getCount())
				spnrHantei.setSelection(pos);
			else
				spnrHantei.setSelection(1);
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v == btnSave) {
			ContentValues values = new ContentValues();
			// The deadline text is cleaned before storing: text starting with 無効 becomes empty,
			// and seven-character text gets "/01" appended, making ten characters.
			String strKigen = btnKigen.getText().toString();
			
			if (strKigen.startsWith("無効"))
				strKigen = "";
			if (strKigen.length() == 7)
				strKigen = strKigen + "/01";
				
			values.put("cstmid", cid);
			values.put("_id", itemId);
			// Each stored code is the spinner's first visible position plus the same base that
			// readData subtracts; position 1 of the judgement spinner is saved as 76.
			values.put("警報表示", spnrKeiho.getFirstVisiblePosition() + 15);
			values.put("種別", spnrSyubetu.getFirstVisiblePosition() + 50);
			values.put("入口", spnrInput.getFirstVisiblePosition() + 60);
			values.put("メーカー", spnrMaker.getFirstVisiblePosition() + 300);
			values.put("腐食", spnrHusyoku.getFirstVisiblePosition() + 75);
			values.put("割れ", spnrWare.getFirstVisiblePosition() + 75);
			values.put("漏れ", spnrLeak.getFirstVisiblePosition() + 75);
			values.put("緩み", spnrYurumi.getFirstVisiblePosition() + 75);
			values.put("判定", spnrHantei.getFirstVisiblePosition() + 75);
			
			values.put("製造番号",  btnBango.getText().toString());
			// The model is stored in upper case whatever the entry activity returned.
			values.put("型式",  editTextModel.getText().toString().toUpperCase());
			values.put("最大流量",  btnMaxM3.getText().toString());
			values.put("交換期限", strKigen);

			// Update and then insert together act as an upsert on (cstmid, _id), with values
			// already holding both keys so an inserted row gets them too.
			int rows = HoanMainActivity.db.update("meter", values, "cstmid=? and _id=?", new String[] { cid, itemId });
			// 変更レコードがなければ新規で追加
			if (rows == 0) {
				HoanMainActivity.db.insert("meter", "", values);
			}
			// The screen closes after a save no matter whether the update or insert changed
			// anything.
			finish();
		}
		
		// GetNumDL.dl receives the button and its current text; "num" is passed for serial number
		// and max flow, and "ym" for the deadline.
		if (v == btnBango) {
			String s = (String)btnBango.getText();
			GetNumDL.dl(this, btnBango, s, "num");
		}
		
		if (v == btnKigen) {
			String s = (String)btnKigen.getText();
			GetNumDL.dl(this, btnKigen, s, "ym");
		}
		
		if (v == btnMaxM3) {
			String s = (String)btnMaxM3.getText();
			GetNumDL.dl(this, btnMaxM3, s, "num");
		}

		if (v == btnClose) {
			finish();
		}

		// The model is edited in HaisoKey, which gets the current text as extra "bomb" and sends
		// its result back under the same key.
		if (v == editTextModel) {
			String s = (String) editTextModel.getText();
			Intent intent = new Intent(this, HaisoKey.class);
			intent.putExtra("bomb", s);
			startActivityForResult(intent, MODEL);
		}
	}

	@Override
	protected void onActivityResult(int reqcode, int rescode, Intent data) {
		// A cancelled entry or any other request code leaves the model text unchanged.
		if (reqcode == MODEL && rescode == RESULT_OK) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				String s = extras.getString("bomb");
				editTextModel.setText(s);
			}
		}
	}

	/**
	 * Fills the parent in both directions; used for the outer vertical layouts.
	 */
	private static void setLLParams(final View v) {
		int ww = LinearLayout.LayoutParams.FILL_PARENT;
		int wh = LinearLayout.LayoutParams.FILL_PARENT;
		v.setLayoutParams(new LinearLayout.LayoutParams(ww, wh));
	}

	/**
	 * Gives a fixed pixel width while filling the parent's height; the label, control and button
	 * widths are set through this.
	 */
	private static void setLLParamsW(final View v, final int width) {
		int wh = LinearLayout.LayoutParams.FILL_PARENT;
		v.setLayoutParams(new LinearLayout.LayoutParams(width, wh));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
