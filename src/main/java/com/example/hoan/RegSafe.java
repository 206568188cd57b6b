/*
 * An Android screen for editing one record of the "safe" table, identified by a customer ID and an
 * item ID passed in the launching Intent. onCreate builds the whole form in code, then calls
 * loadSpinner to fill the spinners from the code tables, then readData to preselect values from
 * the existing record. Spinner positions map to stored codes by a fixed offset: 300 for the type,
 * 200 for the maker and 75 for the five condition fields. Saving writes the row back and closes
 * the screen. The database handle and the screen metrics come from static fields of
 * HoanMainActivity.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.ContentValues;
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

public class RegSafe extends Activity implements View.OnClickListener {
	public static SQLiteDatabase db;
	/**
	 * Keys read from the Intent extras. They stay null when the Intent carries no extras, and are
	 * used both to look up the record in readData and as the update's where-arguments when saving.
	 */
	private String cid, itemId;
	/**
	 * Seizo and Yuko are buttons rather than text fields: their label holds the year/month value,
	 * and a click opens a picker that writes into that label.
	 */
	private Button btnClose, btnSave, btnSeizo, btnYuko;

	/**
	 * Type and maker take codes from 300 and 200; the other five spinners share the one list of
	 * codes 75 to 79.
	 */
	private Spinner spnrSyubetu, spnrHusyoku, spnrWare, spnrLeak, spnrRokyuka,
			spnrHantei, spnrMaker;
	private ArrayAdapter<String> adptSyubetu;
	private ArrayAdapter<String> adptHusyoku;
	private ArrayAdapter<String> adptWare, adptLeak, adptRokyuka,
			adptHantei, adptMaker;

	/**
	 * Order matters at the end of this method: loadSpinner must run before readData, because
	 * readData checks each selection index against the adapter's item count.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// レイヤーパラメータ設定
		int btnWidth = (int) (HoanMainActivity.wWidth * 0.3);
		// Labels and the Save/Close buttons take 30% of the screen width and input widgets take
		// 60%. With a width of 1000, buttons are 300 and widgets 600.
		int widgetwidth = (int) (HoanMainActivity.wWidth * 0.6);
		float ksizeHalf = HoanMainActivity.ksize;
		ScrollView sv = new ScrollView(this);
		LinearLayout llBase = new LinearLayout(this);
		llBase.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llBase);

		LinearLayout llSV = new LinearLayout(this);
		llSV.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llSV);

		// 顧客ＩＤを読み込む
		String numcstmData = "";
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// getString returns null for a missing key, so any of these can be null even when
			// extras exist.
			numcstmData = bundle.getString("numcstm");
			cid = bundle.getString("cstmid");
			itemId = bundle.getString("itemId");
		}
		TextView classname = new TextView(this);
		classname.setText(numcstmData);
		classname.setTextSize(ksizeHalf);
		// 種別Spinner
		spnrSyubetu = new Spinner(this);
		setLLParamsW(spnrSyubetu, widgetwidth);
		adptSyubetu = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSyubetu
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// メーカーSpinner
		spnrMaker = new Spinner(this);
		setLLParamsW(spnrMaker, widgetwidth);
		adptMaker = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptMaker
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// 腐食Spinner
		spnrHusyoku = new Spinner(this);
		// These five spinners get only a minimum width instead of fixed layout params like the
		// type and maker spinners.
		spnrHusyoku.setMinimumWidth(widgetwidth);
		adptHusyoku = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHusyoku
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// 割れSpinner
		spnrWare = new Spinner(this);
		spnrWare.setMinimumWidth(widgetwidth);
		adptWare = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// 漏れSpinner
		spnrLeak = new Spinner(this);
		spnrLeak.setMinimumWidth(widgetwidth);
		adptLeak = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// 老朽化Spinner
		spnrRokyuka = new Spinner(this);
		spnrRokyuka.setMinimumWidth(widgetwidth);
		adptRokyuka = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptRokyuka
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// 判定Spinner
		spnrHantei = new Spinner(this);
		spnrHantei.setMinimumWidth(widgetwidth);
		adptHantei = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHantei
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// 種別
		TextView syubetu = new TextView(this);
		syubetu.setText("種　別");
		syubetu.setTextSize(ksizeHalf);
		setLLParamsW(syubetu, btnWidth);

		TextView seizoText = new TextView(this);
		seizoText.setText("製造年月");
		seizoText.setTextSize(ksizeHalf);
		setLLParamsW(seizoText, btnWidth);

		TextView yukoText = new TextView(this);
		yukoText.setText("有効年月");
		yukoText.setTextSize(ksizeHalf);
		setLLParamsW(yukoText, btnWidth);

		TextView makerText = new TextView(this);
		makerText.setText("メーカー");
		makerText.setTextSize(ksizeHalf);
		setLLParamsW(makerText, btnWidth);

		TextView husyokuText = new TextView(this);
		husyokuText.setText("腐　食");
		husyokuText.setTextSize(ksizeHalf);
		setLLParamsW(husyokuText, btnWidth);

		TextView wareText = new TextView(this);
		wareText.setText("割　れ");
		wareText.setTextSize(ksizeHalf);
		setLLParamsW(wareText, btnWidth);

		TextView leakText = new TextView(this);
		leakText.setText("漏　れ");
		leakText.setTextSize(ksizeHalf);
		setLLParamsW(leakText, btnWidth);

		TextView rokyukaText = new TextView(this);
		rokyukaText.setText("老朽化");
		rokyukaText.setTextSize(ksizeHalf);
		setLLParamsW(rokyukaText, btnWidth);

		TextView hanteiText = new TextView(this);
		hanteiText.setText("判　定");
		hanteiText.setTextSize(ksizeHalf);
		setLLParamsW(hanteiText, btnWidth);

		// 保存・クローズボタン
		btnClose = new Button(this);
		btnSave = new Button(this);
		btnClose.setTextSize(ksizeHalf);
		btnClose.setText("閉る");
		btnSave.setTextSize(ksizeHalf);
		btnSave.setText("保存");
		btnSeizo = new Button(this);
		btnYuko = new Button(this);
		btnSeizo.setTextSize(ksizeHalf);
		// Seizo and Yuko start with no text; readData sets it only when a stored record exists.
		btnYuko.setTextSize(ksizeHalf);

		// リスナー
		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnSeizo.setOnClickListener(this);
		btnYuko.setOnClickListener(this);

		setLLParamsW(btnClose, btnWidth);
		setLLParamsW(btnSave, btnWidth);
		setLLParamsW(btnSeizo, widgetwidth);
		setLLParamsW(btnYuko, widgetwidth);

		// レイアウト
		LinearLayout llButton = new LinearLayout(this);
		llButton.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llSyubetu = new LinearLayout(this);
		llSyubetu.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llMaker = new LinearLayout(this);
		llMaker.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llSeizo = new LinearLayout(this);
		llSeizo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llYuko = new LinearLayout(this);
		llYuko.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHusyoku = new LinearLayout(this);
		llHusyoku.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llWare = new LinearLayout(this);
		llWare.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llLeak = new LinearLayout(this);
		llLeak.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llRokyuka = new LinearLayout(this);
		llRokyuka.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHantei = new LinearLayout(this);
		llHantei.setOrientation(LinearLayout.HORIZONTAL);

		TextView tvLeft = new TextView(this);
		// Empty spacer filling what is left after two buttons, so Save sits at the left edge and
		// Close at the right. With a width of 1000 it is 1000 - 600 = 400.
		setLLParamsW(tvLeft, (HoanMainActivity.wWidth - btnWidth * 2));

		llButton.addView(btnSave);
		llButton.addView(tvLeft);
		llButton.addView(btnClose);
		llSyubetu.addView(syubetu);
		llSyubetu.addView(spnrSyubetu);
		llMaker.addView(makerText);
		llMaker.addView(spnrMaker);
		llSeizo.addView(seizoText);
		llSeizo.addView(btnSeizo);
		llYuko.addView(yukoText);
		llYuko.addView(btnYuko);
		llHusyoku.addView(husyokuText);
		llHusyoku.addView(spnrHusyoku);
		llWare.addView(wareText);
		llWare.addView(spnrWare);
		llLeak.addView(leakText);
		llLeak.addView(spnrLeak);
		llRokyuka.addView(rokyukaText);
		llRokyuka.addView(spnrRokyuka);
		llHantei.addView(hanteiText);
		llHantei.addView(spnrHantei);
		
		llSV.addView(llSyubetu);
		llSV.addView(llMaker);
		llSV.addView(llSeizo);
		llSV.addView(llYuko);
		llSV.addView(llHusyoku);
		llSV.addView(llWare);
		llSV.addView(llLeak);
		llSV.addView(llRokyuka);
		llSV.addView(llHantei);

		sv.addView(llSV);
		llBase.addView(classname);
		llBase.addView(llButton);
		// The customer label and button row stay fixed above the scroll view, so only the input
		// rows scroll.
		llBase.addView(sv);

		// ソフトキーボードを隠す
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// 画面表示
		this.setContentView(llBase);

		// Runs after setContentView, so the spinners already belong to the shown layout when their
		// adapters are attached.
		loadSpinner();
		readData();

	}

	/**
	 * Builds new adapters on every call, so the ones created in onCreate are replaced.
	 */
	private void loadSpinner() {
		// Adapterの作成
		adptSyubetu = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHusyoku = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptWare = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptLeak = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptRokyuka = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHantei = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptMaker = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSyubetu
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		adptHusyoku
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptRokyuka
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHantei
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// Adapterに項目（変数）を追加
		Cursor csr = HoanMainActivity.db
				.rawQuery(
						"select code,name from mcodetbl where (code between 75 and 79) or (code between 300 and 399) order by code",
						null);

		// With an empty result the loop is skipped and the spinners get empty adapters.
		if (csr.getCount() != 0) {
			csr.moveToFirst();
			for (int i = 0; i < csr.getCount(); i++) {
				int code = csr.getInt(0);
				// One query serves two groups; the code range decides which adapters a row joins.
				// A code of 77 adds its name to all five condition adapters, and 305 only to the
				// type adapter.
				if (code >= 300 && code < 400) {
					adptSyubetu.add(csr.getString(1));
				}

				// Rows are ordered by code, so position 0 of each condition adapter is code 75,
				// position 1 is 76, and so on, provided the codes have no gaps.
				if (code >= 75 && code < 80) {
					adptHusyoku.add(csr.getString(1));
					adptWare.add(csr.getString(1));
					adptLeak.add(csr.getString(1));
					adptRokyuka.add(csr.getString(1));
					adptHantei.add(csr.getString(1));
				}
				csr.moveToNext();
			}
		}
		csr.close();

		// Maker names come from a separate table. Their position likewise equals code minus 200
		// only when the codes run from 200 without gaps.
		csr = HoanMainActivity.db.rawQuery(
				"select code,name from mmaker where code between 200 and 299 order by code",
				null);

		if (csr.getCount() != 0) {
			csr.moveToFirst();
			for (int i = 0; i < csr.getCount(); i++) {
				adptMaker.add(csr.getString(1));
				csr.moveToNext();
			}
		}
		csr.close();
		// Adapters are attached only after they are filled, replacing any adapter set earlier.
		spnrSyubetu.setAdapter(adptSyubetu);
		spnrHusyoku.setAdapter(adptHusyoku);
		spnrWare.setAdapter(adptWare);
		spnrLeak.setAdapter(adptLeak);
		spnrRokyuka.setAdapter(adptRokyuka);
		spnrHantei.setAdapter(adptHantei);
		spnrMaker.setAdapter(adptMaker);

	}

	/**
	 * Loads the stored record as a string array and turns its codes back into spinner positions.
	 * Index 0 is a marker, 1 the type code, 2 the maker code, 3 and 4 the two year/month texts,
	 * and 5 to 9 the condition codes. A field that is not numeric makes Integer.parseInt throw.
	 */
	private void readData() {
		// データを読み込む
		String[] record = MySafe.confAry(cid, itemId, "raw");
		// 初期値をセットする
		if (record[0].equals("nothing")) {
			// When no record exists, each condition spinner is set to position 1, the second code
			// (76 if the codes start at 75); type and maker keep their default first entry.
			spnrHusyoku.setSelection(1);
			spnrWare.setSelection(1);
			spnrLeak.setSelection(1);
			spnrRokyuka.setSelection(1);
			spnrHantei.setSelection(1);
			return;
		}

		btnSeizo.setText(record[3]);
		btnYuko.setText(record[4]);

		int temp;
		// The code minus its base gives the position. A type code of 302 selects position 2 if the
		// adapter has at least three items; a negative or too-large result falls back to position
		// 0.
		temp = Integer.parseInt(record[1]) - 300;
		if (temp >= 0 && temp < adptSyubetu.getCount()) {
			spnrSyubetu.setSelection(temp);
		} else {
			spnrSyubetu.setSelection(0);
		}
		// 腐食のデフォルト
		temp = Integer.parseInt(record[5]) - 75;
		// An out-of-range condition code falls back to position 1, matching the new-record
		// default. A code of 74 gives -1 and selects position 1.
		if (temp >= 0 && temp < adptHusyoku.getCount()) {
			spnrHusyoku.setSelection(temp);
		} else {
			spnrHusyoku.setSelection(1);
		}

		temp = Integer.parseInt(record[6]) - 75;
		if (temp >= 0 && temp < adptWare.getCount()) {
			spnrWare.setSelection(temp);
		} else {
			spnrWare.setSelection(1);
		}

		temp = Integer.parseInt(record[7]) - 75;
		if (temp >= 0 && temp < adptLeak.getCount()) {
			spnrLeak.setSelection(temp);
		} else {
			spnrLeak.setSelection(1);
		}

		temp = Integer.parseInt(record[8]) - 75;
		if (temp >= 0 && temp < adptRokyuka.getCount()) {
			spnrRokyuka.setSelection(temp);
		} else {
			spnrRokyuka.setSelection(1);
		}

		temp = Integer.parseInt(record[9]) - 75;
		if (temp >= 0 && temp < adptHantei.getCount()) {
			spnrHantei.setSelection(temp);
		} else {
			spnrHantei.setSelection(1);
		}

		// Maker follows the type rule and falls back to position 0. A code of 203 selects position
		// 3.
		temp = Integer.parseInt(record[2]) - 200;
		if (temp >= 0 && temp < adptMaker.getCount()) {
			spnrMaker.setSelection(temp);
		} else {
			spnrMaker.setSelection(0);
		}

	}

	/** リスナーメソッド */
	@Override
	public void onClick(View v) {
		// Each branch compares against a button reference, so one listener serves all four
		// buttons; Save and Close both end the activity.
		if (v == btnSave) {
			// データの登録
			ContentValues cv = new ContentValues();

			// テーブルに登録
			String seizo = btnSeizo.getText().toString();
			// A label starting with the "無効" text is stored as an empty string rather than as a
			// year/month.
			if (seizo.startsWith("無効"))
				seizo = "";
			// A seven-character year/month value gets "/01" appended, giving a ten-character value
			// with a day part. Other lengths are stored unchanged.
			if (seizo.length() == 7)
				seizo = seizo + "/01";

			String yuko = btnYuko.getText().toString();
			if (yuko.startsWith("無効"))
				yuko = "";
			if (yuko.length() == 7)
				yuko = yuko + "/01";

			cv.put("cstmid", cid);
			cv.put("_id", itemId);
			// Each code is rebuilt by adding back the base that readData subtracts (300, 200 or
			// 75) to the value returned by getFirstVisiblePosition.
			cv.put("コード3", 300 + spnrSyubetu.getFirstVisiblePosition());
			cv.put("メーカー", 200 + spnrMaker.getFirstVisiblePosition());
			cv.put("腐食", 75 + spnrHusyoku.getFirstVisiblePosition());
			cv.put("割れ", 75 + spnrWare.getFirstVisiblePosition());
			cv.put("漏れ", 75 + spnrLeak.getFirstVisiblePosition());
			cv.put("老朽化", 75 + spnrRokyuka.getFirstVisiblePosition());
			cv.put("判定", 75 + spnrHantei.getFirstVisiblePosition());
			cv.put("製造年月", seizo);
			cv.put("有効年月", yuko);

			// Update first and insert only when no row matched the customer and item pair, so
			// saving twice changes one row instead of adding a duplicate.
			int num = HoanMainActivity.db.update("safe", cv, "cstmid=? and _id=?", new String[] {
					cid, itemId });

			if (num == 0) {
				// The insert reuses the same values, including cstmid and _id, so the new row
				// matches the key used by later updates.
				HoanMainActivity.db.insert("safe", "", cv);
			}
			this.finish();
		}
		// The picker gets the current label as its starting value and the button itself as the
		// place for its result; nothing is written to the database until Save.
		if (v == btnSeizo) {
			String s = (String) btnSeizo.getText();
			GetNumDL.dl(this, btnSeizo, s, "ym");
		}
		if (v == btnYuko) {
			String s = (String) btnYuko.getText();
			GetNumDL.dl(this, btnYuko, s, "ym");
		}
		// Closes without saving, so changes to the spinners or year/month labels are dropped.
		if (v == btnClose) {
			this.finish();
		}
	}

	/**
	 * Fills the parent in both directions; used for the outer and inner vertical containers.
	 */
	private static void setLLParams(View view) {
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}

	/**
	 * Fixed width and full parent height, used for labels, buttons and the type and maker spinners
	 * so the columns line up across rows.
	 */
	private static void setLLParamsW(View view, int width) {
		view.setLayoutParams(new LinearLayout.LayoutParams(width,
				LinearLayout.LayoutParams.FILL_PARENT));
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
