/*
 * Shows an entry form for one appliance record of a customer and saves it to the kigu table, keyed
 * by the customer id and item id passed in the intent. onCreate builds every label, spinner and
 * button in code. loadSpinner then fills the spinner lists from the code, type and maker tables,
 * and readData preselects them from the array returned by MyKigu.confAry. That order matters
 * because readData checks each position against the adapter counts. Numbers and year-month are
 * edited through GetNumDL.dl, model and serial number through the HaisoKey activity, and Save
 * writes with update-then-insert into kigu and kigu_seizoNo before closing.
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

// 機器　数量　型式など　を入力する

public class RegKigu extends Activity implements View.OnClickListener {
	public SQLiteDatabase db;
	/**
	 * Keys of the kigu row being edited, taken from the "cstmid" and "itemId" extras; both stay
	 * null when the intent carries no extras.
	 */
	private String cid, itemId;
	/**
	 * All of these are Buttons, editTextModel and editTextSeizoNo included. Their text holds the
	 * field value and is changed only by readData, GetNumDL.dl or a HaisoKey result.
	 */
	private Button btnSyohi, btnDaisu, btnSave, btnClose, btnSeizo, editTextModel,
				   editTextSeizoNo;
	/**
	 * Each spinner's value is saved as a list position, for some with a fixed offset added, so
	 * list order must match between loadSpinner and readData.
	 */
	private Spinner spnrSyubetu, spnrMaker, spnrCode5, spnrCode6, spnrCode7,
					spnrCode10, spnrCode91, spnrCode92, spnrJotai,
					spnrLeak, spnrHantei, spnrKikaku;
	private ArrayAdapter<String> adptSyubetu, adptMaker, adptCode5, adptCode6,
					adptCode7, adptCode10, adptCode91, adptCode92, adptJotai,
					adptLeak, adptHantei, adptKikaku;
	/**
	 * Request codes for HaisoKey; onActivityResult uses them to pick which button receives the
	 * returned text.
	 */
	private static final int MODEL = 100;
	private static final int SEIZONUM = 102;

	/**
	 * Builds the whole form in code: a header line, a fixed Save/Close row and a scrolling column
	 * of label-plus-control rows. It then loads the lists and the stored record.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		int ww, wl;
		float ksize;

		// Labels get 30% and controls 60% of the screen width stored in HoanMainActivity.wWidth,
		// truncated by the int cast; a width of 1000 gives ww 300 and wl 600.
		ww = (int) (HoanMainActivity.wWidth * 0.3);
		wl = (int) (HoanMainActivity.wWidth * 0.6); //for spinner
		ksize = HoanMainActivity.ksize;

		ScrollView sv = new ScrollView(this);

		LinearLayout llAll = new LinearLayout(this);
		llAll.setOrientation( LinearLayout.VERTICAL );
		setLLParams(llAll);

		LinearLayout llb = new LinearLayout(this);
		llb.setOrientation( LinearLayout.VERTICAL );
		setLLParams(llb);

		// The header text stays empty when there are no extras.
		String wstr = "";

		Bundle extras = getIntent().getExtras();
		if ( extras != null ) {
			wstr = extras.getString("numcstm");
			cid = extras.getString("cstmid");
			itemId = extras.getString("itemId");
		}

		TextView tv = new TextView(this);
		tv.setText( wstr );
		tv.setTextSize(ksize);

		spnrSyubetu = new Spinner( this );
		setLLParamsW(spnrSyubetu, wl);
		adptSyubetu = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrMaker = new Spinner( this );
		setLLParamsW(spnrMaker, wl);
		adptMaker = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCode5 = new Spinner( this );
		setLLParamsW(spnrCode5, wl);
		adptCode5 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode5.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCode6 = new Spinner( this );
		setLLParamsW(spnrCode6, wl);
		adptCode6 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode6.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCode7 = new Spinner( this );
		setLLParamsW(spnrCode7, wl);
		adptCode7 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode7.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCode91 = new Spinner( this );
		setLLParamsW(spnrCode91, wl);
		adptCode91 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode91.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCode92 = new Spinner( this );
		setLLParamsW(spnrCode92, wl);
		adptCode92 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode92.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCode10 = new Spinner( this );
		setLLParamsW(spnrCode10, wl);
		adptCode10 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode10.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// Unlike the spinners above, these four get only a minimum width of wl and otherwise keep
		// the default layout params of the row they are added to.
		spnrJotai = new Spinner( this );
		spnrJotai.setMinimumWidth(wl);
		adptJotai = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptJotai.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrLeak = new Spinner( this );
		spnrLeak.setMinimumWidth(wl);
		adptLeak = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrKikaku = new Spinner( this );
		spnrKikaku.setMinimumWidth(wl);
		adptKikaku = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptKikaku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrHantei = new Spinner( this );
		spnrHantei.setMinimumWidth(wl);
		adptHantei = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		TextView tv0 = new TextView(this);
		tv0.setText("種　別");
		tv0.setTextSize(ksize);
		setLLParamsW(tv0, ww);

		TextView tv02 = new TextView(this);
		tv02.setText("メーカー");
		tv02.setTextSize(ksize);
		setLLParamsW(tv02, ww);

		TextView tv1 = new TextView(this);
		tv1.setText("型　式");
		tv1.setTextSize(ksize);
		setLLParamsW(tv1, ww);

		TextView tv2 = new TextView(this);
		tv2.setText("台　数");
		tv2.setTextSize(ksize);
		setLLParamsW(tv2, ww);

		TextView tv3 = new TextView(this);
		tv3.setText("設置場所");
		tv3.setTextSize(ksize);
		setLLParamsW(tv3, ww);

		TextView tv4 = new TextView(this);
		tv4.setText("ガス栓");
		tv4.setTextSize(ksize);
		setLLParamsW(tv4, ww);

		TextView tv5 = new TextView(this);
		tv5.setText("接続管");
		tv5.setTextSize(ksize);
		setLLParamsW(tv5, ww);

		TextView tv6 = new TextView(this);
		tv6.setText("安全装置");
		tv6.setTextSize(ksize);
		setLLParamsW(tv6, ww);

		// Second safety-device row with the same label as tv6; it belongs to spnrCode92.
		TextView tv62 = new TextView(this);
		tv62.setText("安全装置");
		tv62.setTextSize(ksize);
		setLLParamsW(tv62, ww);

		TextView tv7 = new TextView(this);
		tv7.setText("燃焼区分");
		tv7.setTextSize(ksize);
		setLLParamsW(tv7, ww);

		TextView tv8 = new TextView(this);
		tv8.setText("消費量");
		tv8.setTextSize(ksize);
		setLLParamsW(tv8, ww);

		TextView tv9 = new TextView(this);
		tv9.setText("製造年月");
		tv9.setTextSize(ksize);
		setLLParamsW(tv9, ww);

		TextView tv91 = new TextView(this);
		tv91.setText("製造番号");
		tv91.setTextSize(ksize);
		setLLParamsW(tv91, ww);

		TextView tv10= new TextView(this);
		tv10.setText("燃焼状態");
		tv10.setTextSize(ksize);
		setLLParamsW(tv10, ww);

		TextView tv11 = new TextView(this);
		tv11.setText("ガス漏れ");
		tv11.setTextSize(ksize);
		setLLParamsW(tv11, ww);

		TextView tv12 = new TextView(this);
		tv12.setText("規　格");
		tv12.setTextSize(ksize);
		setLLParamsW(tv12, ww);

		TextView tv13 = new TextView(this);
		tv13.setText("判　定");
		tv13.setTextSize(ksize);
		setLLParamsW(tv13, ww);

		btnClose = new Button(this);
		btnSave = new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉る");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");

		// These buttons show their value as text, so tapping opens a picker or key screen rather
		// than the soft keyboard.
		btnDaisu = new Button(this);
		btnSeizo = new Button(this);
		btnSyohi = new Button(this);
		editTextModel = new Button(this);
		editTextSeizoNo = new Button(this);

		btnDaisu.setTextSize(ksize);
		btnSeizo.setTextSize(ksize);
		btnSyohi.setTextSize(ksize);
		editTextModel.setTextSize(ksize);
		editTextSeizoNo.setTextSize(ksize);

		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnDaisu.setOnClickListener(this);
		btnSeizo.setOnClickListener(this);
		btnSyohi.setOnClickListener(this);
		editTextModel.setOnClickListener(this);
		editTextSeizoNo.setOnClickListener(this);

		// Save and Close take label width, while the value buttons take control width so they line
		// up with the spinners.
		setLLParamsW(btnClose, ww);
		setLLParamsW(btnSave, ww);
		setLLParamsW(btnDaisu, wl);
		setLLParamsW(btnSeizo, wl);
		setLLParamsW(btnSyohi, wl);
		setLLParamsW(editTextModel, wl);
		setLLParamsW(editTextSeizoNo, wl);

		LinearLayout llh = new LinearLayout(this);
		llh.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout llg = new LinearLayout(this);
		llg.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll0 = new LinearLayout(this);
		ll0.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll02 = new LinearLayout(this);
		ll02.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll1 = new LinearLayout(this);
		ll1.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll91 = new LinearLayout(this);
		ll91.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll2 = new LinearLayout(this);
		ll2.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll3 = new LinearLayout(this);
		ll3.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll4 = new LinearLayout(this);
		ll4.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll5 = new LinearLayout(this);
		ll5.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll6 = new LinearLayout(this);
		ll6.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll62 = new LinearLayout(this);
		ll62.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll7 = new LinearLayout(this);
		ll7.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll8 = new LinearLayout(this);
		ll8.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll9 = new LinearLayout(this);
		ll9.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll10= new LinearLayout(this);
		ll10.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll11= new LinearLayout(this);
		ll11.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll12= new LinearLayout(this);
		ll12.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll13= new LinearLayout(this);
		ll13.setOrientation(LinearLayout.HORIZONTAL);

		// Empty spacer of wWidth minus twice ww, for example 1000 - 600 = 400, which pushes Close
		// to the far end of the row from Save.
		TextView tv14 = new TextView(this);
		setLLParamsW(tv14, HoanMainActivity.wWidth - ww * 2);

		llh.addView(btnSave);
		llh.addView(tv14);
		llh.addView(btnClose);

		ll0.addView(tv0);
		ll0.addView(spnrSyubetu);

		ll02.addView(tv02);
		ll02.addView(spnrMaker);

		ll1.addView(tv1);
		ll1.addView(editTextModel);

		ll91.addView(tv91);
		ll91.addView(editTextSeizoNo);

		ll2.addView(tv2);
		ll2.addView(btnDaisu);

		ll3.addView(tv3);
		ll3.addView(spnrCode5);

		ll4.addView(tv4);
		ll4.addView(spnrCode6);

		ll5.addView(tv5);
		ll5.addView(spnrCode7);

		ll6.addView(tv6);
		ll6.addView(spnrCode91);

		ll62.addView(tv62);
		ll62.addView(spnrCode92);

		ll7.addView(tv7);
		ll7.addView(spnrCode10);

		ll8.addView(tv8);
		ll8.addView(btnSyohi);

		ll9.addView(tv9);
		ll9.addView(btnSeizo);

		ll10.addView(tv10);
		ll10.addView(spnrJotai);

		ll11.addView(tv11);
		ll11.addView(spnrLeak);

		ll12.addView(tv12);
		ll12.addView(spnrKikaku);

		ll13.addView(tv13);
		ll13.addView(spnrHantei);

		// Rows are added in screen order, top to bottom.
		llb.addView(llg);
		llb.addView(ll0);
		llb.addView(ll02);
		llb.addView(ll1);
		llb.addView(ll91);
		llb.addView(ll2);
		llb.addView(ll3);
		llb.addView(ll4);
		llb.addView(ll5);
		llb.addView(ll6);
		llb.addView(ll62);
		llb.addView(ll7);
		llb.addView(ll8);
		llb.addView(ll9);
		llb.addView(ll10);
		llb.addView(ll11);
		llb.addView(ll12);
		llb.addView(ll13);

		// Only llb scrolls; the header and the Save/Close row stay fixed above the ScrollView.
		sv.addView(llb);
		llAll.addView(tv);
		llAll.addView(llh);
		llAll.addView(sv);

		// キーボードを出さないようにする
		getWindow().setSoftInputMode(
		    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(llAll);

		// loadSpinner must run before readData, since readData range-checks stored values against
		// adapter counts and selects within the attached adapters.
		loadSpinner();
		readData();
	}

	/**
	 * Fills every spinner's adapter from the database through HoanMainActivity.db and attaches the
	 * adapters. New adapters replace the ones made in onCreate, so the lists are rebuilt from
	 * scratch on each call.
	 */
	private void loadSpinner() {

		adptSyubetu = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptLeak = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode10 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode5 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode6 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode7 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode91 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptCode92 = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptKikaku = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptJotai = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptHantei = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );
		adptMaker = new ArrayAdapter<String>( this, R.layout.mysimple_spinner_item );

		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCode10.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCode5.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCode6.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCode7.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCode91.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCode92.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptKikaku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptJotai.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// One query fetches two code bands from mcodetbl in code order. The loop then sorts each
		// row into spinners by hundreds or small ranges, so a list's order follows its codes.
		String wstr = "select code,name from mcodetbl where ( code between 15 and 80 ) or ( code between 500 and 1100) order by code";
		Cursor cs4 = HoanMainActivity.db.rawQuery(wstr,null);
		if ( cs4.getCount() != 0 ) {
			cs4.moveToFirst();
			// Rows whose code is in none of the bands below, such as 20 to 74 or 800 to 899, are
			// read and dropped.
			for ( int i = 0; i < cs4.getCount() ; i++ ){
				int wint = cs4.getInt(0);
				if ( ( wint >= 500 ) && ( wint < 600 )) {
					adptCode5.add( cs4.getString(1) );
				}
				if ( ( wint >= 600 ) && ( wint < 700 )) {
					adptCode6.add( cs4.getString(1) );
				}
				if ( ( wint >= 700 ) && ( wint < 800 )) {
					adptCode7.add( cs4.getString(1) );
				}
				// Both safety-device spinners get the same 900s list, each in its own adapter so
				// their selections stay independent.
				if ( ( wint >= 900 ) && ( wint < 1000 )) {
					adptCode91.add( cs4.getString(1) );
					adptCode92.add( cs4.getString(1) );
				}
				if ( ( wint >= 1000 ) && ( wint < 1100 )) {
					adptCode10.add( cs4.getString(1) );
				}
				// Codes 15 to 19 feed the leak list; save adds 15 back to its position.
				if ( ( wint >= 15 ) && ( wint < 20 )) {
					adptLeak.add( cs4.getString(1) );
				}
				// Codes 75 to 79 feed three lists at once, and each of them saves its position
				// plus 75.
				if ( ( wint >= 75 ) && ( wint < 80 )) {
					adptJotai.add( cs4.getString(1) );
					adptKikaku.add( cs4.getString(1) );
					adptHantei.add( cs4.getString(1) );
				}

				cs4.moveToNext();
			}
		}
		cs4.close();

		// Every appliance type is loaded in code order; readData and save treat the stored type
		// value as the list position with no offset.
		wstr = "select code,name from mkigusyubetu order by code";
		Cursor cs7 = HoanMainActivity.db.rawQuery(wstr,null);

		if ( cs7.getCount() != 0 ) {
			cs7.moveToFirst();
			for ( int i = 0; i < cs7.getCount() ; i++ ){
				adptSyubetu.add( cs7.getString(1) );
				cs7.moveToNext();
			}
		}
		cs7.close();

		// Only maker codes 600 to 699 are listed, matching the 600 offset used when saving and
		// reading the maker.
		wstr = "select code,name from mmaker where code between 600 and 699 order by code";
		Cursor cs8 = HoanMainActivity.db.rawQuery(wstr,null);
		if ( cs8.getCount() != 0 ) {
			cs8.moveToFirst();
			for ( int i = 0; i < cs8.getCount() ; i++ ){
				adptMaker.add( cs8.getString(1) );
				cs8.moveToNext();
			}
		}
		cs8.close();

		spnrSyubetu.setAdapter( adptSyubetu );
		spnrCode5.setAdapter( adptCode5 );
		spnrCode6.setAdapter( adptCode6 );
		spnrCode7.setAdapter( adptCode7 );
		spnrCode91.setAdapter( adptCode91 );
		spnrCode92.setAdapter( adptCode92 );
		spnrCode10.setAdapter( adptCode10 );
		spnrJotai.setAdapter( adptJotai );
		spnrLeak.setAdapter( adptLeak );
		spnrKikaku.setAdapter( adptKikaku );
		spnrHantei.setAdapter( adptHantei );
		spnrMaker.setAdapter( adptMaker );

	}

	/**
	 * Loads the stored record for cid and itemId and mirrors it onto the controls, reversing the
	 * offsets that save applies.
	 */
	private void readData() {
		// The "raw" result holds stored codes as strings. Every entry passed to Integer.parseInt
		// below must be a decimal integer string, or a NumberFormatException is thrown.
		String[] wary = MyKigu.confAry( cid, itemId, "raw" );
		// confAry is defined in File MyKigu
		// wary の index
		//     0: "nothing" の時は登録の無い時
		//     1: spnrSyubetu
		//     2: spnrMaker
		//     3: editTextModel
		//     4: btnDaisu
		//     5: spnrCode5
		//     6: spnrCode6
		//     7: spnrCode7
		//     9: spnrCode91
		//    10: spnrCode92
		//    11: spnrCode10
		//    12: btnSyohi
		//    14: btnSeizo
		//    15: spnrJotai
		//    16: spnrLeak
		//    17: spnrKikaku
		//    18: spnrHantei
		//    19: seizoNo

		if ( wary[0].equals("nothing") ) {
			// With no stored record, four spinners default to position 1, which save turns into 76
			// for the 75-based lists and 16 for leak; all other controls keep position 0 or empty
			// text.
			spnrJotai.setSelection(1);
			spnrLeak.setSelection(1);
			spnrKikaku.setSelection(1);
			spnrHantei.setSelection(1);
			return;
		}

		// Stored values out of range fall back to position 0. For example, 3 with five types
		// selects position 3, while 7 selects position 0.
		int wint = Integer.parseInt( wary[1] );
		if ( ( wint >= 0) && ( wint < adptSyubetu.getCount() ) ) {
			spnrSyubetu.setSelection(wint);
		} else {
			spnrSyubetu.setSelection(0);
		}
		// Maker values are saved as position plus 600, so 602 selects position 2; an unset 0
		// becomes -600 and falls back to 0.
		wint = Integer.parseInt( wary[2] ) - 600;
		if ( ( wint >= 0) && ( wint < adptMaker.getCount() ) ) {
			spnrMaker.setSelection(wint);
		} else {
			spnrMaker.setSelection(0);
		}
		// Text fields are shown exactly as stored, with no parsing.
		editTextModel.setText( wary[3] );
		editTextSeizoNo.setText( wary[19] );
		btnDaisu.setText( wary[4] );
		wint = Integer.parseInt( wary[5] );
		if ( ( wint >= 0) && ( wint < adptCode5.getCount() ) ) {
			spnrCode5.setSelection(wint);
		} else {
			spnrCode5.setSelection(0);
		}
		wint = Integer.parseInt( wary[6] );
		if ( ( wint >= 0) && ( wint < adptCode6.getCount() ) ) {
			spnrCode6.setSelection(wint);
		} else {
			spnrCode6.setSelection(0);
		}
		wint = Integer.parseInt( wary[7] );
		if ( ( wint >= 0 ) && ( wint < adptCode7.getCount() ) ) {
			spnrCode7.setSelection( wint );
		} else {
			spnrCode7.setSelection(0);
		}
		wint = Integer.parseInt( wary[9] );
		if ( ( wint >= 0 ) && ( wint < adptCode91.getCount() ) ) {
			spnrCode91.setSelection( wint );
		} else {
			spnrCode91.setSelection(0);
		}
		wint = Integer.parseInt( wary[10] );
		if ( ( wint >= 0 ) && ( wint < adptCode92.getCount() ) ) {
			spnrCode92.setSelection( wint );
		} else {
			spnrCode92.setSelection(0);
		}
		wint = Integer.parseInt( wary[11] );
		if ( ( wint >= 0 ) && ( wint < adptCode10.getCount() ) ) {
			spnrCode10.setSelection( wint );
		} else {
			spnrCode10.setSelection(0);
		}
		btnSyohi.setText( wary[12] );
		btnSeizo.setText( wary[14] );

		// Position = stored value minus 75, so 77 selects 2. Out-of-range values fall back to 1,
		// the same default as a new record, rather than 0.
		wint = Integer.parseInt( wary[15] ) - 75;
		if ( ( wint >= 0) && ( wint < adptJotai.getCount() ) ) {
			spnrJotai.setSelection(wint);
		} else {
			spnrJotai.setSelection(1);
		}

		// Leak uses offset 15, so 16 selects position 1.
		wint = Integer.parseInt( wary[16] ) - 15;
		if ( ( wint >= 0) && ( wint < adptLeak.getCount() ) ) {
			spnrLeak.setSelection(wint);
		} else {
			spnrLeak.setSelection(1);
		}

		wint = Integer.parseInt( wary[17] ) - 75;
		if ( ( wint >= 0) && ( wint < adptKikaku.getCount() ) ) {
			spnrKikaku.setSelection(wint);
		} else {
			spnrKikaku.setSelection(1);
		}

		wint = Integer.parseInt( wary[18] ) - 75;
		if ( ( wint >= 0) && ( wint < adptHantei.getCount() ) ) {
			spnrHantei.setSelection(wint);
		} else {
			spnrHantei.setSelection(1);
		}

	}

	/**
	 * Dispatches on the identity of the clicked view; each listener target matches exactly one
	 * branch.
	 */
	@Override
	public void onClick(View v) {
		// Save: collects every field into one row, writes it, mirrors the serial number into its
		// own table and closes.
		if ( v == btnSave ){
			ContentValues initialValues = new ContentValues();

			// Normalizes the production text: "無効" clears it and "不明" becomes the fixed value
			// below.
			String wstr = btnSeizo.getText().toString();
			if ( wstr.startsWith("無効") ) {
				wstr = "";
			}
			if ( wstr.startsWith("不明") ) {
				wstr = "3000/12/01";
			}
			// 年月だけの時は日を補う
			if ( wstr.length() == 7 ) {
				// A seven-character YYYY/MM value becomes YYYY/MM/01; any other length passes
				// through unchanged.
				wstr = wstr + "/01";
			}

			// The keys go into the values too, so the insert fallback creates a row findable by
			// the same where clause.
			initialValues.put( "cstmid" , cid );
			initialValues.put( "_id" , itemId );
			// The type and code spinners are saved as bare positions, which readData uses directly
			// as positions.
			initialValues.put( "種別", spnrSyubetu.getFirstVisiblePosition() );
			// The maker is saved as position plus 600, so position 2 stores 602.
			initialValues.put( "メーカー", spnrMaker.getFirstVisiblePosition() + 600 );
			initialValues.put( "コード5", spnrCode5.getFirstVisiblePosition() );
			initialValues.put( "コード6", spnrCode6.getFirstVisiblePosition() );
			initialValues.put( "コード7", spnrCode7.getFirstVisiblePosition() );
			initialValues.put( "コード91", spnrCode91.getFirstVisiblePosition() );
			initialValues.put( "コード92", spnrCode92.getFirstVisiblePosition() );
			initialValues.put( "コード10", spnrCode10.getFirstVisiblePosition() );
			// The +75 and +15 offsets here are reversed in readData; leak position 1 stores 16.
			initialValues.put( "燃焼状態", spnrJotai.getFirstVisiblePosition() + 75 );
			initialValues.put( "ガス漏れ", spnrLeak.getFirstVisiblePosition() + 15 );
			initialValues.put( "規格", spnrKikaku.getFirstVisiblePosition() + 75 );
			initialValues.put( "判定", spnrHantei.getFirstVisiblePosition() + 75 );
			// Model and serial number are upper-cased; count and consumption are stored as the
			// button text as shown.
			initialValues.put( "型式", editTextModel.getText().toString().toUpperCase() );
			initialValues.put( "台数" , btnDaisu.getText().toString() );

			initialValues.put( "製造年月", wstr );

			initialValues.put( "消費量", btnSyohi.getText().toString() );
			initialValues.put( "seizoNo", editTextSeizoNo.getText().toString().toUpperCase() );

			// update returns the number of matched rows; 0 means no row exists yet, so the same
			// values are inserted instead.
			int wint = HoanMainActivity.db.update( "kigu", initialValues, "cstmid=? and _id=?", new String [] { cid, itemId } );
			if ( wint == 0 ) HoanMainActivity.db.insert( "kigu", "", initialValues);


			// The serial number is also kept in kigu_seizoNo under the same keys, written the same
			// update-then-insert way.
			ContentValues contentValues = new ContentValues();

			contentValues.put("cstmid", cid);
			contentValues.put("_id", itemId);

			contentValues.put("seizoNo", editTextSeizoNo.getText().toString().toUpperCase());

			wint = HoanMainActivity.db.update( "kigu_seizoNo", contentValues, "cstmid=? and _id=?", new String [] { cid, itemId } );
			if ( wint == 0 ) HoanMainActivity.db.insert( "kigu_seizoNo", "", contentValues);


			// Closes only after both writes have returned.
			finish();
		}

		// The button and its current text go to GetNumDL.dl with a mode string: "num" here and for
		// consumption, "ym" for the production year-month.
		if ( v == btnDaisu ) {
			String wstr = (String) btnDaisu.getText();

			// in File GetNumDL
			GetNumDL.dl( this, btnDaisu, wstr, "num" ) ;
		}
		if ( v == btnSeizo ) {
			String wstr = (String) btnSeizo.getText();

			// in File GetNumDL
			GetNumDL.dl( this, btnSeizo, wstr, "ym" ) ;
		}
		if ( v == btnSyohi ) {
			String wstr = (String) btnSyohi.getText();

			// in File GetNumDL
			GetNumDL.dl( this, btnSyohi, wstr, "num" ) ;
		}
		// Close finishes without writing anything.
		if ( v == btnClose )
			finish();
        // The current text goes to HaisoKey under "bomb", and the request code tells
        // onActivityResult which button gets the reply.
        if ( v == editTextModel ) {
            String wstr = (String) editTextModel.getText();
            Intent toKey = new Intent( this, HaisoKey.class );
            toKey.putExtra("bomb", wstr );
            startActivityForResult( toKey, MODEL );
        }
        if ( v == editTextSeizoNo ) {
            String wstr = (String) editTextSeizoNo.getText();
            Intent toKey = new Intent( this, HaisoKey.class );
            toKey.putExtra("bomb", wstr );
            startActivityForResult( toKey, SEIZONUM );
        }
	}

    /**
     * Copies the "bomb" text back into the matching button only on RESULT_OK with extras present;
     * a cancelled key screen leaves the text unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent ) {
        if ( requestCode == MODEL ) {
            if ( resultCode == RESULT_OK) {
                Bundle extras = intent.getExtras();
                if ( extras != null ) editTextModel.setText( extras.getString("bomb") );
            }
        }
        if ( requestCode == SEIZONUM ) {
            if ( resultCode == RESULT_OK) {
                Bundle extras = intent.getExtras();
                if ( extras != null ) editTextSeizoNo.setText( extras.getString("bomb") );
            }
        }
    }


	/**
	 * Makes a view fill its parent in both directions.
	 */
	private void setLLParams( View v ){
		v.setLayoutParams( new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT));
	}
	/**
	 * Gives a view the fixed width w while filling the parent's height.
	 */
	private void setLLParamsW( View v, int w ){
		v.setLayoutParams( new LinearLayout.LayoutParams( w,
								LinearLayout.LayoutParams.FILL_PARENT));
	}

	@Override
  	protected void onDestroy(){
      	super.onDestroy();
	}
}
