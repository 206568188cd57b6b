/*
 * An Android form for viewing and editing one record of a customer's alarm table, built entirely
 * in code as label-and-control rows inside a scroll view. onCreate builds the views, loadSpinner
 * fills the pick lists from the code master tables, and readData then loads the stored values
 * through MyAlarm.confAry. loadSpinner must run before readData, because readData checks each
 * selection against the adapter sizes. Numeric and year-month fields are buttons that open
 * GetNumDL dialogs, and the model field opens HaisoKey for a result. Saving writes every field to
 * the alarm table in HoanMainActivity.db, trying an update first and falling back to an insert.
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
 * Handles every button click itself through onClick, which tells the sources apart by comparing
 * view references.
 */
public class RegAlarm extends Activity implements View.OnClickListener {
	/**
	 * Each spinner's position maps to a stored code by a fixed offset: 45 for Sido, 400 for
	 * Syubetu and Maker, 65 for Keitai, and 75 for Basyo, Kikaku and Hantei.
	 */
	private Spinner spnrSyubetu, spnrSido, spnrMaker, spnrKeitai,
			spnrBasyo, spnrKikaku, spnrHantei;
	/**
	 * These are buttons used as fields: their text holds the value, and a click opens an editor
	 * that writes back into that text. editTextModel is a Button too, despite its name.
	 */
	private Button btnHituyo,btnSeizo,btnYuko,btnSettiSu,
		btnHusoku, btnClose, btnSave,editTextModel;
	private ArrayAdapter<String> adptMaker, adptSido, adptKeitai,
			adptBasyo, adptKikaku, adptHantei, adptSyubetu;
	/**
	 * Request code for the HaisoKey activity; onActivityResult accepts a result only when it
	 * carries this code.
	 */
	private static final int MODEL=100;
	/**
	 * Both keys come from the launching intent and together select the alarm row used by readData
	 * and by the save. They stay null if the intent has no extras.
	 */
	String cid,itemId;
	public static SQLiteDatabase db;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//widthで画面幅を取得,buttonの大きさなどをセット
		int column_half =(int)(HoanMainActivity.wWidth *0.3);
		// Labels take 30% of the screen width and controls take 60%; for example, wWidth 1000
		// gives 300 and 600.
		int column =(int)(HoanMainActivity.wWidth *0.6);
		float ksize=HoanMainActivity.ksize;
		ScrollView scrl=new ScrollView(this);
		LinearLayout LL = new LinearLayout(this);
		LL.setOrientation(LinearLayout.VERTICAL);
		setLLParams(LL);
		LinearLayout llScr = new LinearLayout(this);
		llScr.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llScr);
		// The extras carry the customer number shown at the top and the two record keys; without
		// extras the header shows an empty string.
		Bundle extras = getIntent().getExtras();
		String numCstm="";
		if (extras != null) {
			numCstm = extras.getString("numcstm");
			cid = extras.getString("cstmid");
			itemId = extras.getString("itemId");
		}
		TextView disNum = new TextView(this);
		disNum.setText(numCstm);
		disNum.setTextSize(ksize);
		// loadSpinner creates new adapters for all spinners before any are attached, so these
		// first adapters are never shown.
		spnrSyubetu = new Spinner(this);
		setLLParamsW(spnrSyubetu,column);
		adptSyubetu = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrMaker = new Spinner(this);
		setLLParamsW(spnrMaker,column);
		adptMaker = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrSido = new Spinner(this);
		// These spinners get only a minimum width rather than fixed layout params, so they may
		// grow wider than the 60% column.
		spnrSido.setMinimumWidth(column);
		adptSido = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptSido.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrKeitai = new Spinner(this);
		spnrKeitai.setMinimumWidth(column);
		adptKeitai = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptKeitai.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrBasyo = new Spinner(this);
		spnrBasyo.setMinimumWidth(column);
		adptBasyo = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptBasyo.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrKikaku = new Spinner(this);
		spnrKikaku.setMinimumWidth(column);
		adptKikaku = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptKikaku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrHantei = new Spinner(this);
		spnrHantei.setMinimumWidth(column);
		adptHantei = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		TextView topSyubetu=new TextView(this);
		topSyubetu.setText("種　別");
		topSyubetu.setTextSize(ksize);
		setLLParamsW(topSyubetu,column_half);
		TextView topHituyo = new TextView(this);
		topHituyo.setText("必要数");
		topHituyo.setTextSize(ksize);
		setLLParamsW(topHituyo,column_half);
		TextView topKeishiki = new TextView(this);
		topKeishiki.setText("型　式");
		topKeishiki.setTextSize(ksize);
		setLLParamsW(topKeishiki,column_half);
		TextView topSeizoNengetu = new TextView(this);
		topSeizoNengetu.setText("製造年月");
		topSeizoNengetu.setTextSize(ksize);
		setLLParamsW(topSeizoNengetu,column_half);
		TextView topYukoNengetu = new TextView(this);
		topYukoNengetu.setText("有効年月");
		topYukoNengetu.setTextSize(ksize);
		setLLParamsW(topYukoNengetu,column_half);
		TextView topSettiNum = new TextView(this);
		topSettiNum.setText("設置数");
		topSettiNum.setTextSize(ksize);
		setLLParamsW(topSettiNum, column_half);
		TextView topHusokuNum = new TextView(this);
		topHusokuNum.setText("不足数");
		topHusokuNum.setTextSize(ksize);
		setLLParamsW(topHusokuNum,column_half);
		TextView topMaker=new TextView(this);
		topMaker.setText("メーカー");
		topMaker.setTextSize(ksize);
		setLLParamsW(topMaker,column_half);
		TextView topSidoHoutei=new TextView(this);
		topSidoHoutei.setText("指導/法定");
		topSidoHoutei.setTextSize(ksize);
		setLLParamsW(topSidoHoutei,column_half);
		TextView topKeitai=new TextView(this);
		topKeitai.setText("形　態");
		topKeitai.setTextSize(ksize);
		setLLParamsW(topKeitai,column_half);
		TextView topBasyo=new TextView(this);
		topBasyo.setText("設置場所");
		topBasyo.setTextSize(ksize);
		setLLParamsW(topBasyo,column_half);
		TextView topKikaku=new TextView(this);
		topKikaku.setText("規　格");
		topKikaku.setTextSize(ksize);
		setLLParamsW(topKikaku,column_half);
		TextView topHantei=new TextView(this);
		topHantei.setText("判　定");
		topHantei.setTextSize(ksize);
		setLLParamsW(topHantei,column_half);
		btnClose = new Button(this);
		btnSave = new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉る");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");
		btnHituyo=new Button(this);
		btnSeizo=new Button(this);
		btnYuko=new Button(this);
		btnSettiSu=new Button(this);
		btnHusoku=new Button(this);
		// Shows the model text; a click starts the HaisoKey picker instead of allowing typing.
		editTextModel=new Button(this);
		btnHituyo.setTextSize(ksize);
		btnSeizo.setTextSize(ksize);
		btnYuko.setTextSize(ksize);
		btnSettiSu.setTextSize(ksize);
		btnHusoku.setTextSize(ksize);
		editTextModel.setTextSize(ksize);
		// All clickable views share this listener, so each new button must also get a branch in
		// onClick.
		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnHituyo.setOnClickListener(this);
		btnSeizo.setOnClickListener(this);
		btnYuko.setOnClickListener(this);
		btnSettiSu.setOnClickListener(this);
		btnHusoku.setOnClickListener(this);
		editTextModel.setOnClickListener(this);
		setLLParamsW(btnClose, (int)column_half);
		setLLParamsW(btnSave, (int)column_half);
		setLLParamsW(btnHituyo,(int)column);
		setLLParamsW(btnSeizo, (int)column);
		setLLParamsW(btnYuko,(int)column);
		setLLParamsW(btnSettiSu,(int)column);
		setLLParamsW(btnHusoku,(int)column);
		setLLParamsW(editTextModel,(int)column);
		LinearLayout LinearButton = new LinearLayout(this);
		LinearButton.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hS = new LinearLayout(this);
		hS.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hZ = new LinearLayout(this);
		hZ.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hM = new LinearLayout(this);
		hM.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hKy = new LinearLayout(this);
		hKy.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hM2 = new LinearLayout(this);
		hM2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hTa = new LinearLayout(this);
		hTa.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hS2 = new LinearLayout(this);
		hS2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hH = new LinearLayout(this);
		hH.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hT = new LinearLayout(this);
		hT.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hHi = new LinearLayout(this);
		hHi.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hKa = new LinearLayout(this);
		hKa.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hHanteii = new LinearLayout(this);
		hHanteii.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout hHou = new LinearLayout(this);
		hHou.setOrientation(LinearLayout.HORIZONTAL);
		TextView disBlank=new TextView(this);
		// The spacer takes the width left over after the two half-column buttons, which pushes
		// Close to the right edge; with wWidth 1000 that is 1000 - 600 = 400.
		setLLParamsW(disBlank,HoanMainActivity.wWidth-(column_half*2));
		LinearButton.addView(btnSave);
		LinearButton.addView(disBlank);
		LinearButton.addView(btnClose);
		hS.addView(topSidoHoutei);
		hS.addView(spnrSido);
		hZ.addView(topSyubetu);
		hZ.addView(spnrSyubetu);
		hTa.addView(topMaker);
		hTa.addView(spnrMaker);
		hM.addView(topKeishiki);
		hM.addView(editTextModel);
		hKy.addView(topKeitai);
		hKy.addView(spnrKeitai);
		hM2.addView(topSeizoNengetu);
		hM2.addView(btnSeizo);
		hS2.addView(topYukoNengetu);
		hS2.addView(btnYuko);
		hH.addView(topHituyo);
		hH.addView(btnHituyo);
		hT.addView(topSettiNum);
		hT.addView(btnSettiSu);
		hHi.addView(topHusokuNum);
		hHi.addView(btnHusoku);
		hHou.addView(topBasyo);
		hHou.addView(spnrBasyo);
		hKa.addView(topKikaku);
		hKa.addView(spnrKikaku);
		hHanteii.addView(topHantei);
		hHanteii.addView(spnrHantei);
		// Rows are added top to bottom in this order; the save code reads each control directly,
		// so the order affects only the display.
		llScr.addView(hS);
		llScr.addView(hZ);
		llScr.addView(hTa);
		llScr.addView(hM);
		llScr.addView(hKy);
		llScr.addView(hM2);
		llScr.addView(hS2);
		llScr.addView(hH);
		llScr.addView(hT);
		llScr.addView(hHi);
		llScr.addView(hHou);
		llScr.addView(hKa);
		llScr.addView(hHanteii);
		scrl.addView(llScr);
		LL.addView(disNum);
		LL.addView(LinearButton);
		LL.addView(scrl);
		// Keeps the soft keyboard hidden when the screen opens, since every input here is a
		// spinner or a button.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(LL);
		// readData depends on the adapters that loadSpinner fills, so these two calls must stay in
		// this order.
		loadSpinner();
		readData();
	}
	/**
	 * Fills the seven adapters from the master tables. Each list's positions match code minus its
	 * base only if the codes in each range run without gaps from that base.
	 */
	private void loadSpinner() {
		adptSyubetu = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSido = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptKeitai = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptBasyo = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptKikaku = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHantei = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptMaker = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSyubetu.setDropDownViewResource(
				R.layout.mysimple_spinner_dropdown_item);
		adptSido.setDropDownViewResource(
				R.layout.mysimple_spinner_dropdown_item);
		adptKeitai.setDropDownViewResource(
				R.layout.mysimple_spinner_dropdown_item);
		adptBasyo.setDropDownViewResource(
				R.layout.mysimple_spinner_dropdown_item);
		adptKikaku.setDropDownViewResource(
				R.layout.mysimple_spinner_dropdown_item);
		adptHantei.setDropDownViewResource(
				R.layout.mysimple_spinner_dropdown_item);
		adptMaker.setDropDownViewResource(
				R.layout.mysimple_spinner_dropdown_item);
		// One query fetches codes 45–79 and 400–499, but the loop keeps only 45–49, 65–69, 75–79
		// and 400–499, so the other codes fetched are ignored.
		Cursor CsrMstr = HoanMainActivity.db.rawQuery("select code,name from mcodetbl"
				+" where ( code between 45 and 79 ) or ( code between 400 and 499)"
				+" order by code",null);
		if(CsrMstr.getCount()!= 0) {
			CsrMstr.moveToFirst();
			int code;
			for (int i=0; i < CsrMstr.getCount(); i++) {
				code=CsrMstr.getInt(0);
				if(code >= 45 && code < 50)	adptSido.add(CsrMstr.getString(1));
				if(code >= 65 && code < 70) adptKeitai.add(CsrMstr.getString(1));
				// The same names from codes 75–79 fill three spinners, which is why those three
				// share offset 75.
				if(code >= 75 && code < 80) {
					adptBasyo.add(CsrMstr.getString(1));
					adptKikaku.add(CsrMstr.getString(1));
					adptHantei.add(CsrMstr.getString(1));
				}
				if(code >= 400 && code < 500) adptSyubetu.add(CsrMstr.getString(1));
					CsrMstr.moveToNext();
			}
		}
		CsrMstr.close();
		// Maker names come from a separate table over codes 400–499; position 0 maps to code 400.
		Cursor CsrMk = HoanMainActivity.db.rawQuery("select code,name from mmaker"
				+" where code between 400 and 499"
				+" order by code",null);
		if(CsrMk.getCount()!= 0) {
			CsrMk.moveToFirst();
			for (int i=0; i < CsrMk.getCount(); i++) {
				adptMaker.add(CsrMk.getString(1));
				CsrMk.moveToNext();
			}
		}
		CsrMk.close();
		spnrSyubetu.setAdapter(adptSyubetu);
		spnrSido.setAdapter(adptSido);
		spnrKeitai.setAdapter(adptKeitai);
		spnrBasyo.setAdapter(adptBasyo);
		spnrKikaku.setAdapter(adptKikaku);
		spnrHantei.setAdapter(adptHantei);
		spnrMaker.setAdapter(adptMaker);
	}
	/**
	 * Sets the form from the stored record. When confAry returns "nothing" in slot 0, there is no
	 * record, and four spinners default to position 1 while everything else stays blank.
	 */
	private void readData() {
		String confStr[]=MyAlarm.confAry(cid,itemId,"raw");
		if(confStr[0].equals("nothing")) {
			spnrSido.setSelection(1);
			spnrBasyo.setSelection(1);
			spnrKikaku.setSelection(1);
			spnrHantei.setSelection(1);
			return;
		}
		// Field slots used here: 4 model, 6 and 7 the two year-months, 8 to 10 the counts, 1/2/3/5
		// the Sido, Syubetu, Maker and Keitai codes, and 11 to 13 the three 75-based codes.
		editTextModel.setText(confStr[4]);
		btnSeizo.setText(confStr[6]);
		btnYuko.setText(confStr[7]);
		btnHituyo.setText(confStr[8]);
		btnSettiSu.setText(confStr[9]);
		btnHusoku.setText(confStr[10]);
		// The stored code minus its base gives the spinner position; for example, code 47 gives
		// position 2. An out-of-range result falls back to a default. Integer.parseInt throws on
		// text that is not a number.
		int select =(Integer.parseInt(confStr[1]))-45;
		if(select >= 0 && select < adptSido.getCount()) spnrSido.setSelection(select);
		else spnrSido.setSelection(1);
		// Syubetu, Keitai and Maker fall back to position 0, while Sido, Basyo, Kikaku and Hantei
		// fall back to position 1.
		select=(Integer.parseInt(confStr[2]))-400;
		if(select >= 0 && select < adptSyubetu.getCount()) spnrSyubetu.setSelection(select);
		else spnrSyubetu.setSelection(0);
		select=(Integer.parseInt(confStr[5]))-65;
		if(select >= 0 && select < adptKeitai.getCount()) spnrKeitai.setSelection(select);
		else spnrKeitai.setSelection(0);
		select=(Integer.parseInt(confStr[11]))-75;
		if(select >= 0 && select < adptBasyo.getCount()) spnrBasyo.setSelection(select);
		else spnrBasyo.setSelection(1);
		select=(Integer.parseInt(confStr[12]))-75;
		if(select >= 0 && select < adptKikaku.getCount()) spnrKikaku.setSelection(select);
		else spnrKikaku.setSelection(1);
		select=(Integer.parseInt(confStr[13]))-75;
		if(select >= 0 && select < adptHantei.getCount()) spnrHantei.setSelection(select);
		else spnrHantei.setSelection(1);
		select=(Integer.parseInt(confStr[3]))-400;
		if(select >= 0 && select < adptMaker.getCount()) spnrMaker.setSelection(select);
		else spnrMaker.setSelection(00);
	}

	/**
	 * Save collects every field and writes it; the other buttons open editors or close the screen.
	 */
	public void onClick(View v) {
		if(v==btnSave) {
			ContentValues val = new ContentValues();
			String getDate=this.btnSeizo.getText().toString();
			// Text starting with "無効" is stored as an empty date, and a seven-character year-month
			// such as yyyy/MM gets "/01" appended to make a full yyyy/MM/dd value.
			if(getDate.startsWith("無効")) getDate="";
			if(getDate.length()==7) getDate+="/01";
			String yukoDate=this.btnYuko.getText().toString();
			if(yukoDate.startsWith("無効")) yukoDate="";
			if(yukoDate.length()==7) yukoDate+="/01";
				val.put("cstmid",cid);
				val.put("_id",itemId);
				// Codes are rebuilt by adding back the same bases that readData subtracts, so the
				// two methods must keep matching offsets.
				val.put("コード4", spnrSyubetu.getFirstVisiblePosition()+400);
				val.put("メーカー", spnrMaker.getFirstVisiblePosition()+400);
				val.put("指導法定", spnrSido.getFirstVisiblePosition()+45);
				val.put("形態", spnrKeitai.getFirstVisiblePosition()+65);
				val.put("設置場所", spnrBasyo.getFirstVisiblePosition()+75);
				val.put("規格", spnrKikaku.getFirstVisiblePosition()+75);
				val.put("判定", spnrHantei.getFirstVisiblePosition()+75);
				// The model is stored in upper case whatever the picker returned.
				val.put("型式", this.editTextModel.getText().toString().toUpperCase());
				val.put("必要数",this.btnHituyo.getText().toString());
				val.put("製造年月",getDate);
				val.put("有効年月",yukoDate);
				val.put("数量",this.btnSettiSu.getText().toString());
				val.put("不足数",this.btnHusoku.getText().toString());
			// Updates the row matching both keys; when no row matched, the same values, including
			// _id, are inserted as a new row.
			int rec = HoanMainActivity.db.update("alarm", val,"cstmid=? and _id=?", new String[] {cid,itemId});
			if (rec==0){
				HoanMainActivity.db.insert("alarm", "", val);
			}
			// Closes right after writing, with no result set for the caller.
			finish();
		}
		// The "num" and "ym" modes tell GetNumDL whether to edit a count or a year-month; the
		// button's current text is passed in as the starting value.
		if(v==btnHituyo) {
			String dateStr=(String)btnHituyo.getText();
			GetNumDL.dl(this,btnHituyo,dateStr,"num");
		}
		if(v==btnSeizo) {
			String dateStr=(String)btnSeizo.getText();
			GetNumDL.dl(this,btnSeizo,dateStr,"ym");
		}
		if(v==btnYuko) {
			String dateStr=(String)btnYuko.getText();
			GetNumDL.dl(this,btnYuko,dateStr,"ym");
		}
		if(v==btnSettiSu) {
			String dateStr=(String)btnSettiSu.getText();
			GetNumDL.dl(this,btnSettiSu,dateStr,"num");
		}
		if(v==btnHusoku) {
			String dateStr=(String)btnHusoku.getText();
			GetNumDL.dl(this,btnHusoku,dateStr,"num");
		}
		if(v==btnClose) {
			finish();
		}
		// Passes the current model text under the extra "bomb"; the chosen value comes back under
		// the same key in onActivityResult.
		if(v==editTextModel) {
			String bombId=(String)editTextModel.getText();
			Intent i = new Intent(this, HaisoKey.class);
			i.putExtra("bomb",bombId);
			startActivityForResult(i,MODEL);
		}
	}
	/**
	 * Fills the parent in both directions; used for the two vertical containers.
	 */
	private static void setLLParams(View v) {
		LinearLayout.LayoutParams lp;
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		v.setLayoutParams(lp);
	}
	/**
	 * Sets a fixed width in pixels and fills the parent's height, which keeps the labels and
	 * controls in aligned columns.
	 */
	private static void setLLParamsW(View v,int w) {
		LinearLayout.LayoutParams lp;
		lp = new LinearLayout.LayoutParams(w,LinearLayout.LayoutParams.MATCH_PARENT);
		v.setLayoutParams(lp);
	}
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Replaces the model text only for the MODEL request with RESULT_OK and a non-null extras
	 * bundle; cancelled picks leave the text unchanged.
	 */
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		if(requestCode==MODEL&&resultCode==RESULT_OK){
			Bundle extras = data.getExtras();
			if(extras != null){
				editTextModel.setText(extras.getString("bomb"));
			}
		}
	}
}
