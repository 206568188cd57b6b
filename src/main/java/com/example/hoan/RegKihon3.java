/*
 * Builds a scrolling form, entirely in code, for editing one customer's row in table kihon3 and
 * saves it back. onCreate creates and lays out the views, then calls loadSpinner to fill every
 * spinner from the code master table, then calls readData to show the stored values. readData must
 * run after loadSpinner because it checks each stored code against the adapter sizes. Spinner
 * positions and stored codes are converted by fixed base offsets (20, 5, 10, 15 and 2120),
 * subtracted on load and added on save. Text values are edited through RegKihonSub, whose result
 * comes back in onActivityResult, or through GetNumDL. Saving updates the row for cid, inserts a
 * row if none matched, and closes the screen.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class RegKihon3 extends Activity implements View.OnClickListener {
	/**
	 * Length 12 so that indices 9 to 11 line up with the varId values sent to and returned from
	 * RegKihonSub; only those three slots are ever created.
	 */
	private Button[] btnVar;
	private Button btnClose, btnSave, btnKg1, btnKg2, btnBnbNum1, btnBnbNum2,
			btnTenken, btnSyuti;
	private Spinner spnrBasyo, spnrKakuheki, spnrSyuno, spnrJobu, spnrMsen,
			spnrTsen, spnrKika, spnrHusyoku, spnrTento, spnrKaki, spnrDrain,
			spnrTyudan, spnrHyosiki, spnrYoki, spnrSyutyu;
	private ArrayAdapter<String> adptYoki, adptBasyo, adptKakuheki,
			adptSyuno, adptJobu, adptMsen, adptTsen, adptKika, adptHusyoku,
			adptTento, adptKaki, adptDrain, adptTyudan, adptHyosiki, adptSyutyu;

	public static SQLiteDatabase db;

	/**
	 * Holds the string array returned by MyKihon3.confAry. Index 0 is the container code, 1 to 4
	 * are the weights and counts, 5 to 7 are the three variable fields, 8 and 9 are the two
	 * periods, and 10 to 23 are spinner codes.
	 */
	String[] dAry;
	/**
	 * Customer id from the launching intent, used as the key both when loading and when saving. It
	 * stays null if the intent carried no extras.
	 */
	private String cid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// タイトルバーを非表示にする
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Widths are fractions of the screen width stored in HoanMainActivity; for example, wWidth
		// 1000 gives 300, 350 and 150 pixels.
		int w30 = (int) (HoanMainActivity.wWidth * 0.3);
		int w35 = (int) (HoanMainActivity.wWidth * 0.35);
		int w15 = (int) (HoanMainActivity.wWidth * 0.15);
		int w100 = HoanMainActivity.wWidth;

		// All three are half the screen width; they size the spinners and fixed labels, the
		// variable buttons, and the variable labels respectively.
		int sw50 = (int) (HoanMainActivity.wWidth * 0.5);
		int vw50 = (int) (HoanMainActivity.wWidth * 0.5);
		int vb50 = (int) (HoanMainActivity.wWidth * 0.5);
		float fsize = HoanMainActivity.ksize;

		// root layout
		ScrollView scrollView = new ScrollView(this);
		LinearLayout LLayoutRoot = new LinearLayout(this);
		LLayoutRoot.setOrientation(LinearLayout.VERTICAL);
		setLLParams(LLayoutRoot);
		// scroll内側の部品を入れる
		LinearLayout LLayoutAll = new LinearLayout(this);
		LLayoutAll.setOrientation(LinearLayout.VERTICAL);
		setLLParams(LLayoutAll);

		// 呼び出し元から渡された得意先番号とID
		Bundle bundle = getIntent().getExtras();
		// Without extras the number label shows an empty string.
		String sNum = "";
		if (bundle != null) {
			sNum = bundle.getString("numcstm");
			cid = bundle.getString("cstmid");
		}
		TextView tvCNum = new TextView(this);
		tvCNum.setText(sNum);
		tvCNum.setTextSize(fsize);

		// spinner
		spnrSyutyu = new Spinner(this);
		spnrSyutyu.setMinimumWidth(w100);
		spnrYoki = new Spinner(this);
		spnrYoki.setMinimumWidth(w100);
		spnrBasyo = new Spinner(this);
		spnrBasyo.setMinimumWidth(sw50);
		spnrKakuheki = new Spinner(this);
		spnrKakuheki.setMinimumWidth(sw50);
		spnrSyuno = new Spinner(this);
		spnrSyuno.setMinimumWidth(sw50);
		spnrJobu = new Spinner(this);
		spnrJobu.setMinimumWidth(sw50);
		spnrMsen = new Spinner(this);
		spnrMsen.setMinimumWidth(sw50);
		spnrTsen = new Spinner(this);
		spnrTsen.setMinimumWidth(sw50);
		spnrKika = new Spinner(this);
		spnrKika.setMinimumWidth(sw50);
		spnrHusyoku = new Spinner(this);
		spnrHusyoku.setMinimumWidth(sw50);
		spnrTento = new Spinner(this);
		spnrTento.setMinimumWidth(sw50);
		spnrKaki = new Spinner(this);
		spnrKaki.setMinimumWidth(sw50);
		spnrDrain = new Spinner(this);
		spnrDrain.setMinimumWidth(sw50);
		spnrTyudan = new Spinner(this);
		spnrTyudan.setMinimumWidth(sw50);
		spnrHyosiki = new Spinner(this);
		spnrHyosiki.setMinimumWidth(sw50);

		// label
		TextView tvYoki = new TextView(this);
		tvYoki.setText("容器種別");
		tvYoki.setTextSize(fsize);
		TextView tvKg1 = new TextView(this);
		tvKg1.setText("Kg");
		tvKg1.setTextSize(fsize);
		TextView tvBnb1 = new TextView(this);
		tvBnb1.setText("本");
		tvBnb1.setTextSize(fsize);
		TextView tvKg2 = new TextView(this);
		tvKg2.setText("Kg");
		tvKg2.setTextSize(fsize);
		TextView tvBnb2 = new TextView(this);
		tvBnb2.setText("本");
		tvBnb2.setTextSize(fsize);
		// Sized 13 so that indices 9 to 12 match ConfOption.varLabel; only those four slots are
		// filled.
		TextView[] tvVar = new TextView[13];
		for (int i = 9; i < 13; i++) {
			tvVar[i] = new TextView(this);
			String vLabel = ConfOption.varLabel[i];
			// Labels longer than 8 characters are cut to their first 8 so they fit the half-width
			// column; shorter labels are shown as they are.
			if (vLabel.length() > 8) {
				vLabel = vLabel.substring(0, 8);
			}
			tvVar[i].setText(vLabel);
			tvVar[i].setTextSize(fsize);
			setLLParamsW(tvVar[i], vb50);
		}

		TextView tvShuti = new TextView(this);
		tvShuti.setText("周知配布周期");
		tvShuti.setTextSize(fsize);
		setLLParamsW(tvShuti, sw50);
		TextView tvTenkenShu = new TextView(this);
		tvTenkenShu.setText("定期点検周期");
		tvTenkenShu.setTextSize(fsize);
		setLLParamsW(tvTenkenShu, sw50);
		TextView tvBasyo = new TextView(this);
		tvBasyo.setText("　　設置場所");
		tvBasyo.setTextSize(fsize);
		setLLParamsW(tvBasyo, sw50);
		TextView tvKakuheki = new TextView(this);
		tvKakuheki.setText("　　　隔　壁");
		tvKakuheki.setTextSize(fsize);
		setLLParamsW(tvKakuheki, sw50);
		TextView tvSyuno = new TextView(this);
		tvSyuno.setText("　収　納　覆");
		tvSyuno.setTextSize(fsize);
		setLLParamsW(tvSyuno, sw50);
		TextView tvJobu = new TextView(this);
		tvJobu.setText("　上　部　覆");
		tvJobu.setTextSize(fsize);
		setLLParamsW(tvJobu, sw50);
		TextView tvM = new TextView(this);
		tvM.setText("メータガス栓");
		tvM.setTextSize(fsize);
		setLLParamsW(tvM, sw50);
		TextView tvT = new TextView(this);
		tvT.setText("　中間ガス栓");
		tvT.setTextSize(fsize);
		setLLParamsW(tvT, sw50);
		TextView tvKika = new TextView(this);
		tvKika.setText("　　気化装置");
		tvKika.setTextSize(fsize);
		setLLParamsW(tvKika, sw50);
		TextView tvHusoku = new TextView(this);
		tvHusoku.setText("腐食防止措置");
		tvHusoku.setTextSize(fsize);
		setLLParamsW(tvHusoku, sw50);
		TextView tvTento = new TextView(this);
		tvTento.setText("転倒転落防止");
		tvTento.setTextSize(fsize);
		setLLParamsW(tvTento, sw50);
		TextView tvKaki = new TextView(this);
		tvKaki.setText("火気２ｍ以上");
		tvKaki.setTextSize(fsize);
		setLLParamsW(tvKaki, sw50);
		TextView tvDrain = new TextView(this);
		tvDrain.setText("　ドレン抜き");
		tvDrain.setTextSize(fsize);
		setLLParamsW(tvDrain, sw50);
		TextView tvHai = new TextView(this);
		tvHai.setText("供給中断なし");
		tvHai.setTextSize(fsize);
		setLLParamsW(tvHai, sw50);
		TextView tvHyosiki = new TextView(this);
		tvHyosiki.setText("　　危険標識");
		tvHyosiki.setTextSize(fsize);
		setLLParamsW(tvHyosiki, sw50);

		// 閉じるボタン等
		btnClose = new Button(this);
		btnSave = new Button(this);
		btnClose.setTextSize(fsize);
		btnClose.setText("閉じる");
		btnSave.setTextSize(fsize);
		btnSave.setText("保存");
		// ボタン
		btnKg1 = new Button(this);
		btnKg2 = new Button(this);
		btnBnbNum1 = new Button(this);
		btnBnbNum2 = new Button(this);
		btnSyuti = new Button(this);
		btnTenken = new Button(this);
		btnTenken = new Button(this);
		btnKg1.setTextSize(fsize);
		btnKg2.setTextSize(fsize);
		btnBnbNum1.setTextSize(fsize);
		btnBnbNum2.setTextSize(fsize);
		btnSyuti.setTextSize(fsize);
		btnTenken.setTextSize(fsize);
		setLLParamsW(btnSyuti, sw50);
		setLLParamsW(btnTenken, sw50);

		// Each of these buttons shares this activity as its click listener and is told apart by
		// identity in onClick.
		btnVar = new Button[12];
		for (int i = 9; i < 12; i++) {
			btnVar[i] = new Button(this);
			btnVar[i].setTextSize(fsize);
			btnVar[i].setOnClickListener(this);
			setLLParamsW(btnVar[i], vw50);
		}

		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnKg1.setOnClickListener(this);
		btnKg2.setOnClickListener(this);
		btnBnbNum1.setOnClickListener(this);
		btnBnbNum2.setOnClickListener(this);
		btnSyuti.setOnClickListener(this);
		btnTenken.setOnClickListener(this);

		// ここから各部品の幅指定。
		setLLParamsW(btnClose, w30);
		setLLParamsW(btnSave, w30);
		setLLParamsW(tvKg1, w15);
		setLLParamsW(tvKg2, w15);
		setLLParamsW(tvBnb1, w15);
		setLLParamsW(tvBnb2, w15);
		setLLParamsW(btnKg1, w35);
		setLLParamsW(btnKg2, w35);
		setLLParamsW(btnBnbNum1, w35);
		setLLParamsW(btnBnbNum2, w35);

		LinearLayout LLayoutTitle = new LinearLayout(this);
		LLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
		// Rows are plain horizontal layouts. Rows with no views are still added to the form, and
		// the index of a row sets its vertical position.
		LinearLayout[] layout = new LinearLayout[41];
		for (int i = 0; i < 41; i++) {
			layout[i] = new LinearLayout(this);
			layout[i].setOrientation(LinearLayout.HORIZONTAL);
		}

		TextView tvB = new TextView(this); // 隙間あける用
		// The spacer takes the width left after the two buttons, pushing save and close to
		// opposite edges. For example, with wWidth 1000, w30 is 300 and the spacer is 400.
		setLLParamsW(tvB, HoanMainActivity.wWidth - w30 * 2);
		LLayoutTitle.addView(btnSave);
		LLayoutTitle.addView(tvB);
		LLayoutTitle.addView(btnClose);

		// The container type spinner sits alone on row 0 at full width, with no label beside it.
		layout[0].addView(spnrYoki);

		// Rows 1 and 2 each pair a weight button and a count button with their unit labels; 350 +
		// 150 + 350 + 150 fills the full width.
		layout[1].addView(btnKg1);
		layout[1].addView(tvKg1);
		layout[1].addView(btnBnbNum1);
		layout[1].addView(tvBnb1);
		layout[2].addView(btnKg2);
		layout[2].addView(tvKg2);
		layout[2].addView(btnBnbNum2);
		layout[2].addView(tvBnb2);

		layout[3].addView(tvVar[9]);
		layout[3].addView(btnVar[9]);
		layout[5].addView(tvVar[10]);
		layout[5].addView(btnVar[10]);
		layout[7].addView(tvVar[11]);
		layout[7].addView(btnVar[11]);

		layout[9].addView(tvVar[12]);
		layout[9].addView(spnrSyutyu);
		layout[11].addView(tvShuti);
		layout[11].addView(btnSyuti);
		layout[13].addView(tvTenkenShu);
		layout[13].addView(btnTenken);
		layout[15].addView(tvBasyo);
		layout[15].addView(spnrBasyo);
		layout[17].addView(tvKakuheki);
		layout[17].addView(spnrKakuheki);
		layout[19].addView(tvSyuno);
		layout[19].addView(spnrSyuno);
		layout[21].addView(tvJobu);
		layout[21].addView(spnrJobu);
		layout[23].addView(tvM);
		layout[23].addView(spnrMsen);
		layout[25].addView(tvT);
		layout[25].addView(spnrTsen);
		layout[27].addView(tvKika);
		layout[27].addView(spnrKika);
		layout[29].addView(tvHusoku);
		layout[29].addView(spnrHusyoku);
		layout[31].addView(tvTento);
		layout[31].addView(spnrTento);
		layout[33].addView(tvKaki);
		layout[33].addView(spnrKaki);
		layout[35].addView(tvDrain);
		layout[35].addView(spnrDrain);
		layout[37].addView(tvHai);
		layout[37].addView(spnrTyudan);
		layout[39].addView(tvHyosiki);
		layout[39].addView(spnrHyosiki);

		// Rows are added in index order, so the index passed to layout[] decides where a field
		// appears on screen.
		for (int i = 0; i < 41; i++) {
			LLayoutAll.addView(layout[i]);
		}
		// レイアウトをセット
		scrollView.addView(LLayoutAll);
		// The customer number and the save and close bar are outside the ScrollView, so they stay
		// visible while the form scrolls.
		LLayoutRoot.addView(tvCNum);// 得意先番号表示。
		LLayoutRoot.addView(LLayoutTitle);
		LLayoutRoot.addView(scrollView);

		// Keeps the soft keyboard hidden when the screen opens; the form's values are entered
		// through buttons and spinners.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(LLayoutRoot);
		// loadSpinner must come first: readData clamps each position against the adapter count,
		// and with empty adapters count - 1 is -1, so every selection would be forced to 0.
		loadSpinner();
		readData();
	}

	/**
	 * Receives the text edited in RegKihonSub. The varId extra, not the request code, picks the
	 * button: for example, varId "10" with text "abc" sets btnVar[10] to "abc".
	 */
	@Override
	protected void onActivityResult(final int REQUEST_CODE,
			final int RESULT_CODE, final Intent data) {
		// Any result other than RESULT_OK leaves the buttons unchanged.
		if (RESULT_CODE == RESULT_OK) {
			Bundle extras = data.getExtras();
			String valStr = "", vId = "0";
			if (extras != null) {
				valStr = extras.getString("text");
				vId = extras.getString("varId");
			}
			int btn = Integer.parseInt(vId);
			btnVar[btn].setText(valStr);
		}
	}

	// スピナーを読み込む
	private void loadSpinner() {
		// スピナー
		adptSyutyu = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptSyutyu
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptYoki = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptYoki
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptBasyo = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptBasyo
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptKakuheki = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptKakuheki
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptSyuno = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptSyuno
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		adptJobu = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptJobu
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptMsen = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptMsen
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptTsen = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptTsen
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptKika = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptKika
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHusyoku = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHusyoku
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		adptTento = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptTento
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptKaki = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptKaki.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptDrain = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptDrain
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		adptTyudan = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptTyudan
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHyosiki = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptHyosiki
				.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// コードマスタから取得
		String sql = "select code,name from mcodetbl where (code between 0 and 100 ) or "
				+ "(code between 2120 and 2130 )  " + " order by code";
		// Reads codes 0 to 100 and 2120 to 2130 in ascending code order; the loop below sorts each
		// row into adapters by code range.
		Cursor c = HoanMainActivity.db.rawQuery(sql, null);

		// With no rows, every adapter stays empty and the spinners show nothing.
		if (c.getCount() != 0) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {

				// Ranges are 20–24 container, 5–9 location, 10–14 partition and hazard sign, 15–19
				// the ten shared yes/no style lists, and 2120–2129 monitoring. Because rows arrive
				// ordered by code, a name's position is its code minus the range base when the
				// codes are consecutive; for example, code 17 lands at position 2 in each 15-based
				// list. readData and the save path rely on that offset.
				if (c.getInt(0) >= 20 && c.getInt(0) < 25) {
					adptYoki.add(c.getString(1));
				}
				if (c.getInt(0) >= 5 && c.getInt(0) < 10) {
					adptBasyo.add(c.getString(1));
				}
				if (c.getInt(0) >= 10 && c.getInt(0) < 15) {
					adptKakuheki.add(c.getString(1));
					adptHyosiki.add(c.getString(1));
				}
				if (c.getInt(0) >= 15 && c.getInt(0) < 20) {
					adptTyudan.add(c.getString(1));
					adptTsen.add(c.getString(1));
					adptTento.add(c.getString(1));
					adptSyuno.add(c.getString(1));
					adptMsen.add(c.getString(1));
					adptKika.add(c.getString(1));
					adptKaki.add(c.getString(1));
					adptJobu.add(c.getString(1));
					adptHusyoku.add(c.getString(1));
					adptDrain.add(c.getString(1));
				}
				if (c.getInt(0) >= 2120 && c.getInt(0) < 2130) {
					adptSyutyu.add(c.getString(1));
				}
				// 次のレコードに移動
				c.moveToNext();
			}
		}
		// The cursor is closed once the names have been added to the adapters, before the adapters
		// are attached.
		c.close();

		spnrSyutyu.setAdapter(adptSyutyu);
		spnrYoki.setAdapter(adptYoki);
		spnrBasyo.setAdapter(adptBasyo);
		spnrKakuheki.setAdapter(adptKakuheki);
		spnrSyuno.setAdapter(adptSyuno);
		spnrJobu.setAdapter(adptJobu);
		spnrMsen.setAdapter(adptMsen);
		spnrTsen.setAdapter(adptTsen);
		spnrKika.setAdapter(adptKika);
		spnrHusyoku.setAdapter(adptHusyoku);
		spnrTento.setAdapter(adptTento);
		spnrKaki.setAdapter(adptKaki);
		spnrDrain.setAdapter(adptDrain);
		spnrTyudan.setAdapter(adptTyudan);
		spnrHyosiki.setAdapter(adptHyosiki);

	}// end of loadspinner - - - - - - - - - - - - - - - - - - - - - - - -

	/**
	 * A first element of "nothing" means no stored record, and the form stays blank with spinners
	 * at their defaults.
	 */
	private void readData() {
		dAry = MyKihon3.confAry(cid, "raw");
		if (dAry[0].equals("nothing")) {
			return;
		} else {
			int cnt;
			// Converts a stored code to a spinner position: stored 22 gives position 2. A result
			// below 0 or past the last item falls back to position 0. Each code element must parse
			// as an integer, or Integer.parseInt throws.
			cnt = Integer.parseInt(dAry[0]) - 20;
			if (cnt < 0 || cnt > adptYoki.getCount() - 1) {
				cnt = 0;
			}
			spnrYoki.setSelection(cnt);
			// Elements are read in the order weight1, count1, weight2, count2 from indices 1, 2, 3
			// and 4, which is why the second button reads index 3.
			btnKg1.setText(dAry[1]);
			btnKg2.setText(dAry[3]);
			btnBnbNum1.setText(dAry[2]);
			btnBnbNum2.setText(dAry[4]);

			btnVar[9].setText(dAry[5]);
			btnVar[10].setText(dAry[6]);
			btnVar[11].setText(dAry[7]);

			btnSyuti.setText(dAry[8]);
			btnTenken.setText(dAry[9]);

			// Monitoring codes start at 2120, so a stored 2121 selects position 1.
			cnt = Integer.parseInt(dAry[10]) - 2120;// 集中監視
			if (cnt < 0 || cnt > adptSyutyu.getCount() - 1) {
				cnt = 0;
			}
			spnrSyutyu.setSelection(cnt);

			// The location base is 5, so a stored 7 selects position 2.
			cnt = Integer.parseInt(dAry[11]) - 5; // 設置場所
			if (cnt < 0 || cnt > adptBasyo.getCount() - 1) {
				cnt = 0;
			}
			spnrBasyo.setSelection(cnt);

			// The partition and hazard sign lists share the 10–14 range, so both subtract 10.
			cnt = Integer.parseInt(dAry[12]) - 10;// 隔壁
			if (cnt < 0 || cnt > adptKakuheki.getCount() - 1) {
				cnt = 0;
			}
			spnrKakuheki.setSelection(cnt);

			// The ten lists filled from the 15–19 range all subtract the same base of 15.
			cnt = Integer.parseInt(dAry[13]) - 15;// 収納覆
			if (cnt < 0 || cnt > adptSyuno.getCount() - 1) {
				cnt = 0;
			}
			spnrSyuno.setSelection(cnt);

			cnt = Integer.parseInt(dAry[14]) - 15;// 上部覆
			if (cnt < 0 || cnt > adptJobu.getCount() - 1) {
				cnt = 0;
			}
			spnrJobu.setSelection(cnt);

			cnt = Integer.parseInt(dAry[15]) - 15; // メータ栓
			if (cnt < 0 || cnt > adptMsen.getCount() - 1) {
				cnt = 0;
			}
			spnrMsen.setSelection(cnt);

			cnt = Integer.parseInt(dAry[16]) - 15;// 中間栓
			if (cnt < 0 || cnt > adptTsen.getCount() - 1) {
				cnt = 0;
			}
			spnrTsen.setSelection(cnt);

			cnt = Integer.parseInt(dAry[17]) - 15;// 気化装置
			if (cnt < 0 || cnt > adptKika.getCount() - 1) {
				cnt = 0;
			}
			spnrKika.setSelection(cnt);

			cnt = Integer.parseInt(dAry[18]) - 15;// 腐蝕防止
			if (cnt < 0 || cnt > adptHusyoku.getCount() - 1) {
				cnt = 0;
			}
			spnrHusyoku.setSelection(cnt);

			cnt = Integer.parseInt(dAry[19]) - 15;// 転倒
			if (cnt < 0 || cnt > adptTento.getCount() - 1) {
				cnt = 0;
			}
			spnrTento.setSelection(cnt);

			cnt = Integer.parseInt(dAry[20]) - 15; // 火気
			if (cnt < 0 || cnt > adptKaki.getCount() - 1) {
				cnt = 0;
			}
			spnrKaki.setSelection(cnt);

			cnt = Integer.parseInt(dAry[21]) - 15;// ドレン
			if (cnt < 0 || cnt > adptDrain.getCount() - 1) {
				cnt = 0;
			}
			spnrDrain.setSelection(cnt);

			cnt = Integer.parseInt(dAry[22]) - 15; // 供給中断
			if (cnt < 0 || cnt > adptTyudan.getCount() - 1) {
				cnt = 0;
			}
			spnrTyudan.setSelection(cnt);

			cnt = Integer.parseInt(dAry[23]) - 10; // 危険標識
			if (cnt < 0 || cnt > adptHyosiki.getCount() - 1) {
				cnt = 0;
			}
			spnrHyosiki.setSelection(cnt);

		}

	}

	@Override
	public void onClick(View v) {

		// Each branch compares the clicked view by identity. The variable buttons open RegKihonSub
		// with their current text and their index as varId; onActivityResult writes the returned
		// text back to the matching button.
		if (v == btnVar[9]) {
			String text = (String) btnVar[9].getText();
			Intent intent = new Intent(this, RegKihonSub.class);
			intent.putExtra("valstr", text);
			intent.putExtra("varId", "9");
			startActivityForResult(intent, 9);
		}
		if (v == btnVar[10]) {
			String text = (String) btnVar[10].getText();
			Intent intent = new Intent(this, RegKihonSub.class);
			intent.putExtra("valstr", text);
			intent.putExtra("varId", "10");
			startActivityForResult(intent, 10);
		}
		if (v == btnVar[11]) {
			String text = (String) btnVar[11].getText();
			Intent intent = new Intent(this, RegKihonSub.class);
			intent.putExtra("valstr", text);
			intent.putExtra("varId", "11");
			startActivityForResult(intent, 11);
		}

		if (v == btnSave) {
			ContentValues values = new ContentValues();

			// Every spinner value below is saved as the same base offset that readData subtracts,
			// added back, so a partition position of 2 is stored as 12.
			values.put("cstmid", cid); // cstmid
			values.put("保連担当", btnVar[9].getText().toString());
			values.put("選任日", btnVar[10].getText().toString());
			values.put("従業員", btnVar[11].getText().toString());
			values.put("集中監視", spnrSyutyu.getFirstVisiblePosition() + 2120);
			values.put("容器種別", spnrYoki.getFirstVisiblePosition() + 20);
			values.put("設置場所", spnrBasyo.getFirstVisiblePosition() + 5);
			values.put("隔壁", spnrKakuheki.getFirstVisiblePosition() + 10);
			values.put("収納覆", spnrSyuno.getFirstVisiblePosition() + 15);
			values.put("上部覆", spnrJobu.getFirstVisiblePosition() + 15);
			values.put("Mガス栓", spnrMsen.getFirstVisiblePosition() + 15);
			values.put("Tガス栓", spnrTsen.getFirstVisiblePosition() + 15);
			values.put("気化", spnrKika.getFirstVisiblePosition() + 15);
			values.put("腐食", spnrHusyoku.getFirstVisiblePosition() + 15);
			values.put("転倒", spnrTento.getFirstVisiblePosition() + 15);
			values.put("ドレン", spnrDrain.getFirstVisiblePosition() + 15);
			values.put("中断設備", spnrTyudan.getFirstVisiblePosition() + 15);
			values.put("標識", spnrHyosiki.getFirstVisiblePosition() + 10);
			values.put("火気", spnrKaki.getFirstVisiblePosition() + 15);
			String dlStr1 = btnKg1.getText().toString();
			String dlStr2 = btnKg2.getText().toString();
			String dlStr3 = btnBnbNum1.getText().toString();
			String dlStr4 = btnBnbNum2.getText().toString();
			// 未入力は0として保存する
			if (dlStr1.equals(""))
				dlStr1 = "0";
			if (dlStr2.equals(""))
				dlStr2 = "0";
			if (dlStr3.equals(""))
				dlStr3 = "0";
			if (dlStr4.equals(""))
				dlStr4 = "0";
			// Weights and counts are saved as text, with an empty entry turned into "0" above.
			values.put("容器1", dlStr1);
			values.put("容器2", dlStr2);
			values.put("容器1数", dlStr3);
			values.put("容器2数", dlStr4);
			// The two period values are saved exactly as shown, including an empty string, unlike
			// the weights and counts.
			values.put("周知年", btnSyuti.getText().toString());
			values.put("点検年", btnTenken.getText().toString());

			// データベースを更新、該当行が無ければ挿入
			if (HoanMainActivity.db.update("kihon3", values,
					"cstmid=? ", new String[] { cid }) == 0) {
				// update returns the number of rows it changed, so zero means no row existed yet
				// for this cid and one is inserted with the same values.
				HoanMainActivity.db.insert("kihon3", "", values);
			}
			// The screen closes right after writing, with no result set for the caller.
			finish();
		}
		// Each numeric button passes the activity, itself, its current text and the "num" mode to
		// GetNumDL.dl.
		if (v == btnKg1) {
			String text = (String) btnKg1.getText();
			GetNumDL.dl(this, btnKg1, text, "num");
		}
		if (v == btnKg2) {
			String text = (String) btnKg2.getText();
			GetNumDL.dl(this, btnKg2, text, "num");
		}
		if (v == btnBnbNum1) {
			String text = (String) btnBnbNum1.getText();
			GetNumDL.dl(this, btnBnbNum1, text, "num");
		}
		if (v == btnBnbNum2) {
			String text = (String) btnBnbNum2.getText();
			GetNumDL.dl(this, btnBnbNum2, text, "num");
		}
		if (v == btnSyuti) {
			String text = (String) btnSyuti.getText();
			GetNumDL.dl(this, btnSyuti, text, "num");
		}
		if (v == btnTenken) {
			String text = (String) btnTenken.getText();
			GetNumDL.dl(this, btnTenken, text, "num");
		}

		// Closing does not write anything, so unsaved edits are discarded.
		if (v == btnClose) {
			finish();
		}

	}// end of onclick.

	/**
	 * Sets both width and height to FILL_PARENT within a LinearLayout parent, replacing any
	 * earlier layout params on the view.
	 */
	private static void setLLParams(View view) {
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		view.setLayoutParams(lParams);
	}

	/**
	 * Sets a fixed pixel width with FILL_PARENT height. Each call replaces the view's params, so
	 * the last call for a view decides its width.
	 */
	private static void setLLParamsW(View view, int width) {
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				width, ViewGroup.LayoutParams.FILL_PARENT);

		view.setLayoutParams(lParams);
	}

	/**
	 * Only delegates to the superclass; the shared database held by HoanMainActivity is not closed
	 * here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
