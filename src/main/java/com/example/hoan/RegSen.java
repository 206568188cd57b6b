/*
 * Shows an edit form for one record of the sen table and saves it back, keyed by the customer id
 * and item id passed in the starting Intent. onCreate builds the whole layout in code, with a
 * label and a control side by side in each row, then calls loadSpinner to fill the spinners from
 * the mcodetbl and mmaker tables and readData to preselect them from the stored record. Spinner
 * positions map to stored codes by a fixed base per field: 600 for 種別, 500 for 設置場所 and メーカー, 15
 * for the four fields 未使用 to プラグ止, and 75 for 判定. Saving in onClick adds the base back, updates
 * the row or inserts it when none matched, and closes the screen. 口数 and 流量 are edited through
 * GetNumDL, and the model through the HaisoKey activity, whose result arrives in onActivityResult.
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

public class RegSen extends Activity implements View.OnClickListener {
	/**
	 * Request code for the HaisoKey activity; onActivityResult acts only on results that carry
	 * this code.
	 */
	private static final int MODEL = 100; 		//----- 型式手動入力
	private Button btnClose, btnSave;
	private Button btnKutisu, btnRyuryo;
	/**
	 * A Button, not a text field: tapping it opens HaisoKey, and its caption is the model value
	 * that gets saved.
	 */
	private Button editTextModel;
	private Spinner spnrSyubetu, spnrBasyo, spnrMisiyo, spnrSafe,
			spnrCap, spnrPlug, spnrHantei, spnrMaker;
	private ArrayAdapter<String> adptSyubetu, adptBasyo, adptMisiyo,
			adptSafe, adptCap, adptPlug, adptHantei,adptMaker;
	public static SQLiteDatabase db;
	/**
	 * Keys of the record being edited, read from the Intent extras; both go into the update's
	 * where clause and into the inserted row, and both stay null if the Intent has no extras.
	 */
	private String cid,itemId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Label columns get 30% and control columns 60% of the screen width held in
		// HoanMainActivity, so a width of 1080 gives 324 and 648 px.
		int workW = (int) (HoanMainActivity.wWidth * 0.3);
		int workW2 = (int) (HoanMainActivity.wWidth * 0.6);
		float ksize = HoanMainActivity.ksize;


		ScrollView scrV = new ScrollView(this);
		LinearLayout lLnrContent = new LinearLayout(this);
		lLnrContent.setOrientation(LinearLayout.VERTICAL);
		setLLParams(lLnrContent);
		LinearLayout lLnrMain = new LinearLayout(this);
		lLnrMain.setOrientation(LinearLayout.VERTICAL);
		setLLParams(lLnrMain);
		// ------
		String numcstm = "";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			numcstm = extras.getString("numcstm");
			cid = extras.getString("cstmid");
			itemId = extras.getString("itemId");
		}

		TextView CstmNum = new TextView(this);
		CstmNum.setText(numcstm);
		CstmNum.setTextSize(ksize);

		//----ここに見出し&スピナーを挿入
		spnrSyubetu = new Spinner(this);
		setLLParamsW(spnrSyubetu, workW2);
		// loadSpinner later creates a new adapter for every spinner and binds those, so items
		// added to the adapters built here would not show.
		adptSyubetu = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSyubetu
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrMaker = new Spinner(this);
		setLLParamsW(spnrMaker, workW2);
		adptMaker = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptMaker
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrMisiyo = new Spinner(this);
		spnrMisiyo.setMinimumWidth(workW2);
		adptMisiyo = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptMisiyo
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrSafe = new Spinner(this);
		spnrSafe.setMinimumWidth(workW2);
		adptSafe = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSafe.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrBasyo = new Spinner(this);
		spnrBasyo.setMinimumWidth(workW2);
		adptBasyo = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptBasyo
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCap = new Spinner(this);
		spnrCap.setMinimumWidth(workW2);
		adptCap = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptCap.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrPlug = new Spinner(this);
		spnrPlug.setMinimumWidth(workW2);
		adptPlug = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptPlug.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrHantei = new Spinner(this);
		spnrHantei.setMinimumWidth(workW2);
		adptHantei = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHantei
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		//----ここに見出し
		TextView vSyubetu = new TextView(this);
		vSyubetu.setText("種　別");
		vSyubetu.setTextSize(ksize);
		setLLParamsW(vSyubetu, workW);

		TextView vKutisu = new TextView(this);
		vKutisu.setText("口　数");
		vKutisu.setTextSize(ksize);
		setLLParamsW(vKutisu, workW);

		TextView vModel = new TextView(this);
		vModel.setText("型　式");
		vModel.setTextSize(ksize);
		setLLParamsW(vModel, workW);

		TextView vRyuryo = new TextView(this);
		vRyuryo.setText("流　量");
		vRyuryo.setTextSize(ksize);
		setLLParamsW(vRyuryo, workW);

		TextView vMaker = new TextView(this);
		vMaker.setText("メーカー");
		vMaker.setTextSize(ksize);
		setLLParamsW(vMaker, workW);

		TextView vMisiyo = new TextView(this);
		vMisiyo.setText("未使用");
		vMisiyo.setTextSize(ksize);
		setLLParamsW(vMisiyo, workW);

		TextView vSafe = new TextView(this);
		vSafe.setText("安全装置");
		vSafe.setTextSize(ksize);
		setLLParamsW(vSafe, workW);

		TextView vBasyo = new TextView(this);
		vBasyo.setText("設置場所");
		vBasyo.setTextSize(ksize);
		setLLParamsW(vBasyo, workW);

		TextView vCap = new TextView(this);
		vCap.setText("ゴムCap");
		vCap.setTextSize(ksize);
		setLLParamsW(vCap, workW);

		TextView vPlug = new TextView(this);
		vPlug.setText("プラグ止");
		vPlug.setTextSize(ksize);
		setLLParamsW(vPlug, workW);

		TextView vHantei = new TextView(this);
		vHantei.setText("判　定");
		vHantei.setTextSize(ksize);
		setLLParamsW(vHantei, workW);

		// 保存＆閉じるボタン---

		btnClose = new Button(this);
		btnSave = new Button(this);

		btnClose.setTextSize(ksize);
		btnClose.setText("閉る");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");

		btnKutisu = new Button(this);
		btnRyuryo = new Button(this);
		editTextModel = new Button(this);

		btnKutisu.setTextSize(ksize);
		btnRyuryo.setTextSize(ksize);
		editTextModel.setTextSize(ksize);

		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnKutisu.setOnClickListener(this);
		btnRyuryo.setOnClickListener(this);
		editTextModel.setOnClickListener(this);

		setLLParamsW(btnClose, workW);
		setLLParamsW(btnSave, workW);
		setLLParamsW(btnKutisu, workW2);
		setLLParamsW(btnRyuryo, workW2);
		setLLParamsW(editTextModel, workW2);

		LinearLayout innLLnrTitle = new LinearLayout(this);
		innLLnrTitle.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout innLLSyubetu = new LinearLayout(this);
		innLLSyubetu.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLBasyo = new LinearLayout(this);
		innLLBasyo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLKutisu = new LinearLayout(this);
		innLLKutisu.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLMaker = new LinearLayout(this);
		innLLMaker.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLModel = new LinearLayout(this);
		innLLModel.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLRyuryo = new LinearLayout(this);
		innLLRyuryo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLMisiyo = new LinearLayout(this);
		innLLMisiyo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLSafe = new LinearLayout(this);
		innLLSafe.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLCap = new LinearLayout(this);
		innLLCap.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLPlug = new LinearLayout(this);
		innLLPlug.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLHantei = new LinearLayout(this);
		innLLHantei.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLBtn = new LinearLayout(this);
		innLLBtn.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout innLLBtn2 = new LinearLayout(this);
		innLLBtn2.setOrientation(LinearLayout.HORIZONTAL);

		// --btnCloseとbtnSaveの間にスペースを入れる
		TextView tvSpace = new TextView(this);
		// The spacer takes the rest of the row, placing 保存 at the left and 閉る at the right: with a
		// width of 1000, workW is 300 and the spacer is 1000 - 600 = 400.
		setLLParamsW(tvSpace, HoanMainActivity.wWidth - workW * 2);
		// --

		innLLBtn2.addView(btnSave);
		innLLBtn2.addView(tvSpace);
		innLLBtn2.addView(btnClose);
		innLLSyubetu.addView(vSyubetu);	innLLSyubetu.addView(spnrSyubetu);
		innLLBasyo.addView(vBasyo);		innLLBasyo.addView(spnrBasyo);
		innLLKutisu.addView(vKutisu);	innLLKutisu.addView(btnKutisu);
		innLLMaker.addView(vMaker);		innLLMaker.addView(spnrMaker);
		innLLModel.addView(vModel);		innLLModel.addView(editTextModel);
		innLLRyuryo.addView(vRyuryo);	innLLRyuryo.addView(btnRyuryo);
		innLLMisiyo.addView(vMisiyo);	innLLMisiyo.addView(spnrMisiyo);
		innLLSafe.addView(vSafe);		innLLSafe.addView(spnrSafe);
		innLLCap.addView(vCap);			innLLCap.addView(spnrCap);
		innLLPlug.addView(vPlug);		innLLPlug.addView(spnrPlug);
		innLLHantei.addView(vHantei);	innLLHantei.addView(spnrHantei);

		//--- コンテント作成　---
		lLnrMain.addView(innLLnrTitle);
		lLnrMain.addView(innLLSyubetu);
		lLnrMain.addView(innLLBasyo);
		lLnrMain.addView(innLLKutisu);
		lLnrMain.addView(innLLMaker);
		lLnrMain.addView(innLLModel);
		lLnrMain.addView(innLLRyuryo);
		lLnrMain.addView(innLLMisiyo);
		lLnrMain.addView(innLLSafe);
		lLnrMain.addView(innLLCap);
		lLnrMain.addView(innLLPlug);
		lLnrMain.addView(innLLHantei);
		lLnrMain.addView(innLLBtn);
		scrV.addView(lLnrMain);
		//ここから見出以外を縦並びで画面追加
		lLnrContent.addView(CstmNum);
		lLnrContent.addView(innLLBtn2);
		lLnrContent.addView(scrV);

		// Keeps the soft keyboard hidden, since every value is entered through buttons, spinners
		// or other screens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(lLnrContent);

		// The order matters: readData selects positions inside the adapters that loadSpinner
		// fills, so loading has to come first.
		loadSpinner();
		readData();

	}

	private void loadSpinner() {
		// Spinnerの作成
		adptSyubetu = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptMisiyo = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSafe = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptBasyo = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptCap = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptPlug = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHantei = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptMaker = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);

		adptSyubetu
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptMisiyo
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptSafe.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptBasyo.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCap.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptPlug.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHantei
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptMaker
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// One query serves five adapters, and ordering by code makes each adapter position follow
		// code order, which readData and onClick rely on when they subtract or add a base. Codes
		// 20 to 74 and code 700 are returned by the query but match no branch, so they are
		// dropped.
		Cursor c = HoanMainActivity.db.rawQuery(
				"select code,name from mcodetbl where ( code between 15 and 79 ) or ( code between 500 and 700) order by code"
			,null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				int code = c.getInt(0);
				if (code >= 600 && code <700) {
					adptSyubetu.add(c.getString(1));
				}
				if (code >= 500 && code <600) {
					adptBasyo.add(c.getString(1));
				}
				// Codes 15 to 19 fill all four of 未使用, 安全装置, ゴムCap and プラグ止 with the same names;
				// code 17, for example, becomes position 2 in each.
				if (code >= 15 && code < 20) {
					adptMisiyo.add(c.getString(1));
					adptSafe.add(c.getString(1));
					adptCap.add(c.getString(1));
					adptPlug.add(c.getString(1));
				}

				if (code >= 75 && code < 80) {
					adptHantei.add(c.getString(1));
				}
				c.moveToNext();
			}
		}
		c.close();
		// Maker names come from mmaker codes 500 to 599, also in code order, so position p stands
		// for code 500 + p in readData.
		Cursor c2 = HoanMainActivity.db.rawQuery(
				"select code,name from mmaker where code between 500 and 599 order by code",
				null);
		if (c2.getCount() != 0) {
			c2.moveToFirst();
			for (int i = 0; i < c2.getCount(); i++) {
				adptMaker.add(c2.getString(1));
				c2.moveToNext();
			}
		}
		c2.close();
		// Adapters are bound only after both cursors are read, so each spinner gets its full list
		// in one step.
		spnrSyubetu.setAdapter(adptSyubetu);
		spnrMisiyo.setAdapter(adptMisiyo);
		spnrSafe.setAdapter(adptSafe);
		spnrBasyo.setAdapter(adptBasyo);
		spnrCap.setAdapter(adptCap);
		spnrPlug.setAdapter(adptPlug);
		spnrHantei.setAdapter(adptHantei);
		spnrMaker.setAdapter(adptMaker);
	}

	private void readData() {
		// data holds the stored fields as strings: index 0 is compared against "nothing" to detect
		// a missing record, and indexes 1 to 11 are the fields read below in that order.
		String[] data = MySen.confAry(cid, itemId, "raw");

		// データが無ければ判定だけ初期選択する
		if (data[0].equals("nothing")) {
			spnrHantei.setSelection(1);
			return;
		}

		// コード6 :種別
		int p = Integer.parseInt(data[1]) - 600;
		if (p >= 0 && p < adptSyubetu.getCount()) {
			spnrSyubetu.setSelection(p);
		} else{
			spnrSyubetu.setSelection(0);
		}

		// コード5 :設置場所
		p = Integer.parseInt(data[2]) - 500;
		if (p >= 0 && p < adptBasyo.getCount()) {
			spnrBasyo.setSelection(p);
		} else{
			spnrBasyo.setSelection(0);
		}

		// 口数
		btnKutisu.setText(data[3]);

		// メーカー
		p = Integer.parseInt(data[4]) - 500;
		if (p >= 0 && p < adptMaker.getCount()) {
			spnrMaker.setSelection(p);
		} else{
		    spnrMaker.setSelection(0);
		}
		// 型式
		editTextModel.setText(data[5]);

		// 流量
		btnRyuryo.setText(data[6]);

		// 未使用
		p = Integer.parseInt(data[7]) - 15;
		if (p >= 0 && p < adptMisiyo.getCount()) {
			spnrMisiyo.setSelection(p);
		}else{
			spnrMisiyo.setSelection(0);
		}

		// 安全装置
		p = Integer.parseInt(data[8]) - 15;
		if (p >= 0 && p < adptSafe.getCount()) {
			spnrSafe.setSelection(p);
		}else{
			spnrSafe.setSelection(0);
		}
		// ゴムCap
		p = Integer.parseInt(data[9]) - 15;
		if (p >= 0 && p < adptCap.getCount()) {
			spnrCap.setSelection(p);
		}else{
			spnrCap.setSelection(0);
		}
		// プラグ止
		p = Integer.parseInt(data[10]) - 15;
		if (p >= 0 && p < adptPlug.getCount()) {
			spnrPlug.setSelection(p);
		}else{
			spnrPlug.setSelection(0);
		}
		// 判定
		p = Integer.parseInt(data[11]) - 75;
		if (p >= 0 && p < adptHantei.getCount()) {
			spnrHantei.setSelection(p);
		}else{
			spnrHantei.setSelection(1);
		}
	}

	@Override
	public void onClick(View view) {
		if (view == btnSave) {
			ContentValues cv = new ContentValues();
			cv.put("cstmid", cid);
			cv.put("_id",itemId);
			// Each code is the spinner value plus the base that readData subtracts; for 種別,
			// position 2 is saved as 2 + 600 = 602.
			cv.put("コード6", spnrSyubetu.getFirstVisiblePosition() + 600); //設置種別
			cv.put("コード5", spnrBasyo.getFirstVisiblePosition() + 500); //設置場所
			cv.put("メーカー", spnrMaker.getFirstVisiblePosition() + 500); //メーカー
			cv.put("未使用", spnrMisiyo.getFirstVisiblePosition() + 15); //未使用
			cv.put("安全装置",spnrSafe.getFirstVisiblePosition() + 15); //安全装置
			cv.put("ゴムキャップ等", spnrCap.getFirstVisiblePosition() + 15); //ゴムキャップ
			cv.put("プラグ止", spnrPlug.getFirstVisiblePosition() + 15); //プラグ止
			cv.put("判定", spnrHantei.getFirstVisiblePosition() + 75); //判定
			// toUpperCase() with no argument follows the device's default locale.
			cv.put("型式", editTextModel.getText().toString().toUpperCase()); //型式は大文字に統一
			cv.put("口数", btnKutisu.getText().toString()); //口数
			cv.put("流量", btnRyuryo.getText().toString()); //流量
			// update returns the number of matched rows. If it is 0, no row exists for this cstmid
			// and _id, so the same values are inserted, including both keys from the first two
			// puts.
			if (HoanMainActivity.db.update("sen",cv,"cstmid=? and _id=?" , new String[] {cid,itemId}) == 0){	//無ければInsert いれば更新
				HoanMainActivity.db.insert("sen", "", cv);
			}
			// finish() runs only after the write returns, so the caller sees the saved row when it
			// resumes.
			finish();
		}

		if (view == btnKutisu) {
			// The button's current caption and the button itself go to GetNumDL.dl together with
			// the string "num".
			String cap = (String) btnKutisu.getText();
			GetNumDL.dl(this, btnKutisu, cap, "num");
		}

		if (view == btnRyuryo) {
			String cap = (String) btnRyuryo.getText();
			GetNumDL.dl(this, btnRyuryo, cap, "num");
		}

		// Closing without saving discards every change made on this screen.
		if (view == btnClose) {
			finish();
		}

		if (view == editTextModel) {
			// The current model goes to HaisoKey under the key "bomb", and the edited value comes
			// back under the same key in onActivityResult.
			String model = (String) editTextModel.getText();
			Intent i = new Intent(this, HaisoKey.class);
			i.putExtra("bomb", model);
			startActivityForResult(i, MODEL);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results, other request codes and results without extras leave the model
		// caption unchanged.
		if (requestCode == MODEL) {
			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					editTextModel.setText(extras.getString("bomb"));
				}
			}
		}
	}

	/**
	 * Fills the parent in both directions; used for the two outer vertical layouts.
	 */
	private static void setLLParams(View view) {
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * A fixed width of w pixels with the parent's height keeps labels and controls lined up in the
	 * same columns across rows.
	 */
	private static void setLLParamsW(View view, int w) {
		view.setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
