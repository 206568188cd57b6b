/*
 * Shows an edit form for one kigu2 row, keyed by the cstmid and itemId extras, with seven spinners
 * filled from code tables and a button that holds a CO value. onCreate builds the whole view tree
 * in code, then calls loadSpinner to fill the lists and readData to preselect them. That order
 * matters because readData checks each stored index against the size of its adapter. Every spinner
 * except Syubetu maps a stored code to a list index by subtracting the base of its code range.
 * onClick adds the same base back before it updates the row, or inserts one when no row matched.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.ContentValues;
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

public class RegKigu2 extends Activity implements View.OnClickListener {
	private float ksize = 22;
	/**
	 * Both come from the intent extras and stay null when there are none; they are the keys for
	 * both the read and the save.
	 */
	private String cid, itemId;
	private Spinner spnrSyubetu, spnrLabelhyoji, spnrCode10, 
            spnrKankisen, spnrHaikito, spnrKaikobu, spnrHantei;
	private ArrayAdapter<String> adptSyubetu, adptLabelhyoji, adptCode10, 
            adptKankisen, adptHaikito, adptKaikobu, adptHantei;
	private Button btnClose, btnSave, btnCoVal;
        public SQLiteDatabase db;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Labels and buttons get 40% of the screen width and controls get 60%, so a label plus its
        // control fill one row; with wWidth 1000 that is 400 and 600.
        int intBtn = (int) (HoanMainActivity.wWidth*0.4);
        int intSpn = (int) (HoanMainActivity.wWidth*0.6);
        ksize = HoanMainActivity.ksize;

		ScrollView scrl = new ScrollView(this);
		LinearLayout layBase = new LinearLayout(this);
		layBase.setOrientation(LinearLayout.VERTICAL);
		setLLParams(layBase);
		LinearLayout layScrl = new LinearLayout(this);
		layScrl.setOrientation(LinearLayout.VERTICAL);
		setLLParams(layScrl);

		// numcstm becomes the title text; without extras the title is empty.
		Bundle extras = getIntent().getExtras();
		String mStr = "";
		if (extras != null) {
			mStr = extras.getString("numcstm");
			cid = extras.getString("cstmid");
			itemId = extras.getString("itemId");
		}
		// Title
		TextView title = new TextView(this);
		title.setText(mStr);
		title.setTextSize(ksize);
        //Spinner
		spnrSyubetu = new Spinner(this);
		spnrSyubetu.setLayoutParams(new LinearLayout.LayoutParams(intSpn,
				ViewGroup.LayoutParams.FILL_PARENT));
		// loadSpinner replaces all seven adapters before any spinner receives one, so list entries
		// have to be added there, not to these instances.
		adptSyubetu = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrLabelhyoji=new Spinner(this);
		spnrLabelhyoji.setMinimumWidth(intSpn);
		adptLabelhyoji=new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptLabelhyoji.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrCode10=new Spinner(this);
		spnrCode10.setLayoutParams(new LinearLayout.LayoutParams(intSpn,ViewGroup.LayoutParams.FILL_PARENT));
		adptCode10=new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptCode10.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrKankisen = new Spinner(this);
		spnrKankisen.setMinimumWidth(intSpn);
		adptKankisen = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptKankisen.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrHaikito = new Spinner(this);
		spnrHaikito.setMinimumWidth(intSpn);
		adptHaikito = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHaikito.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrKaikobu = new Spinner(this);
		spnrKaikobu.setMinimumWidth(intSpn);
		adptKaikobu = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptKaikobu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		spnrHantei = new Spinner(this);
		spnrHantei.setMinimumWidth(intSpn);
		adptHantei = new ArrayAdapter<String>(this,
				R.layout.mysimple_spinner_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		TextView tVar1 = new TextView(this);
		tVar1.setText("種　別");
		tVar1.setTextSize(ksize);
		setLLParamsW(tVar1, intBtn);

		TextView tVar2 = new TextView(this);
		tVar2.setText("燃焼区分");
		tVar2.setTextSize(ksize);
		setLLParamsW(tVar2, intBtn);

		TextView tVar3 = new TextView(this);
		tVar3.setText("排気筒");
		tVar3.setTextSize(ksize);
		setLLParamsW(tVar3, intBtn);

		TextView tVar4 = new TextView(this);
		tVar4.setText("換気扇");
		tVar4.setTextSize(ksize);
		setLLParamsW(tVar4, intBtn);

		TextView tVar5 = new TextView(this);
		tVar5.setText("開口部");
		tVar5.setTextSize(ksize);
		setLLParamsW(tVar5, intBtn);

		TextView tLabel = new TextView(this);
		tLabel.setText("ラベル表示");
		tLabel.setTextSize(ksize);
		setLLParamsW(tLabel, intBtn);

		TextView tCo = new TextView(this);
		tCo.setText("CO測定値(％)");
		tCo.setTextSize(ksize);
		setLLParamsW(tCo, intBtn);

		TextView tVar6 = new TextView(this);
		tVar6.setText("判　定");
		tVar6.setTextSize(ksize);
		setLLParamsW(tVar6, intBtn);

		btnClose = new Button(this);
		btnSave = new Button(this);
		btnCoVal = new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉る");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");
		// The button starts blank; readData puts the stored CO text on it, and the save reads it
		// back from here.
		btnCoVal.setTextSize(ksize);

		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnCoVal.setOnClickListener(this);
		setLLParamsW(btnCoVal, intSpn);
		setLLParamsW(btnClose, intBtn);
		setLLParamsW(btnSave, intBtn);

		// レイアウト設定
		LinearLayout layV1 = new LinearLayout(this);
		layV1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layV2 = new LinearLayout(this);
		layV2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layV3 = new LinearLayout(this);
		layV3.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layV4 = new LinearLayout(this);
		layV4.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layV5 = new LinearLayout(this);
		layV5.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layCo = new LinearLayout(this);
		layCo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layV6=new LinearLayout(this);
		layV6.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout layV7=new LinearLayout(this);
		layV7.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layBot = new LinearLayout(this);
		layBot.setOrientation(LinearLayout.HORIZONTAL);

		TextView tDammy1 = new TextView(this);
		// The spacer takes what the two buttons leave, wWidth minus 2 × 40%, so with wWidth 1000
		// it is 200 and Close sits at the right edge.
		setLLParamsW(tDammy1, HoanMainActivity.wWidth - 2 * intBtn);

		// 配置 横
		layBot.addView(btnSave);
		layBot.addView(tDammy1);
		layBot.addView(btnClose);

		layV1.addView(tVar1);
		layV1.addView(spnrSyubetu);
		layV2.addView(tVar2);
		layV2.addView(spnrCode10);
		layV3.addView(tVar3);
		layV3.addView(spnrHaikito);
		layV4.addView(tVar4);
		layV4.addView(spnrKankisen);
		layV5.addView(tVar5);
		layV5.addView(spnrKaikobu);
		layV6.addView(tLabel);
		layV6.addView(spnrLabelhyoji);
		layCo.addView(tCo);
		layCo.addView(btnCoVal);
		layV7.addView(tVar6);
		layV7.addView(spnrHantei);
		// 配置 縦
		layScrl.addView(layV1);
		layScrl.addView(layV2);
		layScrl.addView(layV3);
		layScrl.addView(layV4);
		layScrl.addView(layV5);
		layScrl.addView(layV6);
		layScrl.addView(layCo);
		layScrl.addView(layV7);
		scrl.addView(layScrl);

		// The title and the Save/Close bar sit above the scroll view, so they stay in place while
		// the rows scroll.
		layBase.addView(title);
		layBase.addView(layBot);
		layBase.addView(scrl);

		// The form has no text fields; the CO value is entered through the dialog opened by
		// btnCoVal, so the keyboard is kept hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(layBase);

		// Lists must be filled before readData, or every bounds check sees an empty adapter and
		// falls back to 0.
		loadSpinner();
		readData();
	}

	/**
	 * Runs one query over mcodetbl and sorts the names into lists by sub-range: codes 15–19 go to
	 * both Kankisen and Labelhyoji, 75–79 to Hantei, 80–84 to Haikito and Kaikobu, and 1000–1099
	 * to Code10. Codes the query returns outside these sub-ranges, such as 20–74, 85 and 1100, go
	 * into no list. A second query fills Syubetu from mkigusyubetu2. Both queries order by code,
	 * so list position follows code order.
	 */
	private void loadSpinner() {
		adptSyubetu = new ArrayAdapter<String>(this,
                R.layout.mysimple_spinner_item);
		adptHaikito = new ArrayAdapter<String>(this,
                R.layout.mysimple_spinner_item);
		adptCode10=new ArrayAdapter<String>(this, 
                R.layout.mysimple_spinner_item);
		adptLabelhyoji=new ArrayAdapter<String>(this, 
                R.layout.mysimple_spinner_item);
		adptKaikobu= new ArrayAdapter<String>(this,
                R.layout.mysimple_spinner_item);
		adptKankisen = new ArrayAdapter<String>(this,
                R.layout.mysimple_spinner_item);
		adptHantei = new ArrayAdapter<String>(this,
                R.layout.mysimple_spinner_item);
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHaikito.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptCode10.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptLabelhyoji.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptKaikobu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptKankisen.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		Cursor cur;
        String sql="select code,name from mcodetbl where "
                +"( code between 15 and 85 ) "
                +"or ( code between 1000 and 1100) "
                +"order by code";
		cur=HoanMainActivity.db.rawQuery(sql,null);
		// An empty result skips the loop, and the spinners get empty adapters.
		if(cur.getCount()!=0){
			cur.moveToFirst();
			for(int i=0;i<cur.getCount();i++){
				int iCode=cur.getInt(0);
				if(iCode>=15&&iCode<20){
					adptKankisen.add(cur.getString(1));
                    adptLabelhyoji.add(cur.getString(1));
				}
				if(iCode>=75&&iCode<80){
					adptHantei.add(cur.getString(1));
				}
				if(iCode>=80&&iCode<85){
					adptHaikito.add(cur.getString(1));
					adptKaikobu.add(cur.getString(1));
				}
				if(iCode>=1000&&iCode<1100){
					adptCode10.add(cur.getString(1));
				}
				cur.moveToNext();
			}
		}
		cur.close();
        
		Cursor curk;
		sql="select code,name from mkigusyubetu2 order by code";
		curk=HoanMainActivity.db.rawQuery(sql,null);
		if(curk.getCount()!=0){
			curk.moveToFirst();
			for(int i=0;i<curk.getCount();i++){
				adptSyubetu.add(curk.getString(1));
				curk.moveToNext();
			}
		}
		curk.close();

		// The adapters are attached only after they are filled.
		spnrSyubetu.setAdapter(adptSyubetu);
		spnrLabelhyoji.setAdapter(adptLabelhyoji);
		spnrCode10.setAdapter(adptCode10);
		spnrKankisen.setAdapter(adptKankisen);
		spnrHaikito.setAdapter(adptHaikito);
		spnrKaikobu.setAdapter(adptKaikobu);
		spnrHantei.setAdapter(adptHantei);
	}

	/**
	 * Takes the stored row from MyKigu2.confAry in "raw" form. Elements 1–7 are parsed as integer
	 * codes and element 8 is shown as the CO text; Integer.parseInt throws on any of elements 1–7
	 * that is not numeric.
	 */
	private void readData() {
		String[] data = MyKigu2.confAry(cid, itemId, "raw");
		// When element 0 is "nothing", every spinner stays on its first entry and the CO button
		// stays blank.
		if (data[0].equals("nothing")) {
			return;
		}
		// 種別
		int intKin = Integer.parseInt(data[1]);
		if (intKin >= 0 && intKin < adptSyubetu.getCount()) {
			spnrSyubetu.setSelection(intKin);
		} else {
			spnrSyubetu.setSelection(0);
		}
        //コード10
		intKin=Integer.parseInt(data[2])-1000;
		if(intKin>=0&&intKin<adptCode10.getCount()){
			spnrCode10.setSelection(intKin);
		}else{
			spnrCode10.setSelection(0);
		}
		// 排気筒
		intKin = Integer.parseInt(data[3]) - 80;
		if (intKin >= 0 && intKin < adptHaikito.getCount()) {
			spnrHaikito.setSelection(intKin);
		} else {
			spnrHaikito.setSelection(0);
		}
		// 換気扇
		intKin = Integer.parseInt(data[4]) - 15;
		if (intKin >= 0 && intKin < adptKankisen.getCount()) {
			spnrKankisen.setSelection(intKin);
		} else {
			spnrKankisen.setSelection(0);
		}
		// 開口部
		intKin = Integer.parseInt(data[5]) - 80;
		if (intKin >= 0 && intKin < adptKaikobu.getCount()) {
			spnrKaikobu.setSelection(intKin);
		} else {
			spnrKaikobu.setSelection(0);
		}
		// Labelhyoji
		intKin = Integer.parseInt(data[6]) - 15;
		if (intKin >= 0 && intKin < adptLabelhyoji.getCount()) {
			spnrLabelhyoji.setSelection(intKin);
		} else {
			spnrLabelhyoji.setSelection(0);
		}
		// Hantei
		intKin = Integer.parseInt(data[7]) - 75;
		if (intKin >= 0 && intKin < adptHantei.getCount()) {
			spnrHantei.setSelection(intKin);
		} else {
			spnrHantei.setSelection(0);
		}
		// CO
		btnCoVal.setText(data[8]);
	}

	/**
	 * One listener serves all three buttons and tells them apart by identity.
	 */
	public void onClick(View v) {
		if (v == btnSave) {
			// 保存
			String saveCo=btnCoVal.getText().toString();
			// An empty CO text is stored as an empty string; any other text is parsed and
			// rewritten with three decimals, so "1.5" becomes "1.500".
			if(!saveCo.equals("")){
				saveCo=String.format("%.3f", Float.parseFloat(saveCo));
			}
			ContentValues val = new ContentValues();
			val.put("cstmid", cid);
			val.put("_id", itemId);
			// Syubetu is stored without an offset, matching readData; each later column adds back
			// the base that readData subtracts, so Haikito position 2 is stored as 82.
			val.put("種別", spnrSyubetu.getFirstVisiblePosition());
			val.put("コード10", 1000 + spnrCode10.getFirstVisiblePosition());
			val.put("排気筒", 80 + spnrHaikito.getFirstVisiblePosition());
			val.put("給排気開口部", 80 + spnrKaikobu.getFirstVisiblePosition());
			val.put("換気扇", 15 + spnrKankisen.getFirstVisiblePosition());
			val.put("ラベル表示", 15 + spnrLabelhyoji.getFirstVisiblePosition());
			val.put("判定", 75 + spnrHantei.getFirstVisiblePosition());
			val.put("coVal", saveCo);
            //update if available else insert
			long newid=HoanMainActivity.db.update("kigu2", val,
					"cstmid=? and _id=?", new String[] { cid, itemId });
			if (newid == 0) {
				HoanMainActivity.db.insert("kigu2", "", val);
			}
			this.finish();
		}
		if (v == btnClose) {
			this.finish();
		}

        //Numberdialog
		if (v == btnCoVal) {
			// GetNumDL.dl receives the button itself and its current text; the save reads the
			// value from the button text, not from a field.
			String tmpValue = (String) btnCoVal.getText();
            GetNumDL.dl(this, btnCoVal, tmpValue, "num");
		}

	}

	/**
	 * Gives a view FILL_PARENT for both width and height.
	 */
	private void setLLParams(View v) {
		v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
	}
	/**
	 * Gives a view a fixed width w and FILL_PARENT for height.
	 */
	private void setLLParamsW(View v, int w) {
		v.setLayoutParams(new LinearLayout.LayoutParams(w,
                ViewGroup.LayoutParams.FILL_PARENT));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
