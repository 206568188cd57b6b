/*
 * Shows and edits one record of the "reg" table for a customer, chosen by the "cstmid" and
 * "itemId" intent extras. onCreate builds the whole screen in code. loadSpinner then fills the
 * choice lists from the code and maker tables in HoanMainActivity.db, and readData puts the stored
 * values from MyReg.confAry into the controls. readData needs the lists already filled, because it
 * turns codes into list positions. Number and year-month fields are buttons whose clicks open
 * GetNumDL, the model button starts HaisoKey and gets its text back in onActivityResult, and save
 * writes every field back by update or insert before closing.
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
 * Every clickable control registers this activity as its listener, and onClick tells them apart by
 * comparing view references.
 */
public class RegReg extends Activity  implements View.OnClickListener{
public static SQLiteDatabase db ;
/**
 * Request code for the HaisoKey launch; onActivityResult only takes results that carry this code.
 */
private final int MODEL=100;
/**
 * Paired by name with the spinners below; loadSpinner replaces each adapter with a filled one and
 * attaches it to its spinner.
 */
private ArrayAdapter<String> adptSyubetu,adptMaker,adptHusyoku,adptWare,adptLeak,adptYurumi,adptRokyuka,adptHantei;
private Spinner spnrSyubetu,spnrHusyoku,spnrWare,spnrLeak,spnrYurumi,spnrRokyuka,spnrHantei,spnrMaker;
/**
 * A Button, not a text field, holds the model text; clicking it opens HaisoKey to enter the value.
 */
private Button editTextModel;
private Button btnRyuryo,btnSeizo,btnYuko,btnDeguti,btnIriguti,btnHeisoku,btnTyosei,btnSave,btnClose;
/**
 * Customer id and record id from the intent; they key both the read in readData and the update or
 * insert in onClick.
 */
private String cid,itemId;
	/**
	 * Builds a title, a fixed save/close row and a scroll view of label-plus-control rows, then
	 * calls loadSpinner before readData, because readData checks positions against the filled
	 * adapters.
	 */
	@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
requestWindowFeature(Window.FEATURE_NO_TITLE);//タイトルバーの非表示
    // Labels get 30% of the screen width and input controls 60%; with a width of 1000, digitsL is
    // 300 and digitsW is 600.
    final int digitsL=(int)((double)HoanMainActivity.wWidth*0.3);
    final int digitsW=(int)((double)HoanMainActivity.wWidth*0.6);
    final float ksize=HoanMainActivity.ksize;

    ScrollView sv = new ScrollView(this);

	LinearLayout ll = new LinearLayout(this);
    ll.setOrientation(LinearLayout.VERTICAL);
    setLLParams(ll);

    LinearLayout ll2 = new LinearLayout(this);
    ll2.setOrientation(LinearLayout.VERTICAL);
    setLLParams(ll2);
	   

	String numCstm="";
    // Without extras, numCstm stays empty and cid and itemId stay null.
    Bundle extra = getIntent().getExtras();
    if (extra != null){
        numCstm = extra.getString("numcstm");
        cid = extra.getString("cstmid");
        itemId = extra.getString("itemId");
    }

	TextView title=new TextView(this);
	title.setText(numCstm);
	title.setTextSize(ksize);
	
    spnrSyubetu= new Spinner(this);  
    spnrSyubetu.setMinimumWidth(digitsW) ;
    adptSyubetu = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

    //メーカー選択用コントロール
    spnrMaker= new Spinner(this);  
    setLLParamsW(spnrMaker,digitsW);
    adptMaker = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
    
    
    spnrHusyoku= new Spinner(this);  
    spnrHusyoku.setMinimumWidth(digitsW);
    adptHusyoku = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptHusyoku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

    spnrWare= new Spinner(this);  
    spnrWare.setMinimumWidth(digitsW);
    adptWare = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

    spnrLeak= new Spinner(this);  
    spnrLeak.setMinimumWidth(digitsW);
    adptLeak = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

    spnrYurumi= new Spinner(this);  
    spnrYurumi.setMinimumWidth(digitsW);
    adptYurumi = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptYurumi.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

    spnrRokyuka= new Spinner(this);  
    spnrRokyuka.setMinimumWidth(digitsW);
    adptRokyuka = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptRokyuka.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

    spnrHantei= new Spinner(this);  
    spnrHantei.setMinimumWidth(digitsW);
    adptHantei = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
    adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

	TextView titleKz=new TextView(this);
	titleKz.setText("種　別");
	titleKz.setTextSize(ksize);
    setLLParamsW(titleKz,digitsL);

	TextView titleRyuryo=new TextView(this);
	titleRyuryo.setText("流　量");
	titleRyuryo.setTextSize(ksize);
    setLLParamsW(titleRyuryo,digitsL);

	TextView titleModel=new TextView(this);
	titleModel.setText("型　式");
	titleModel.setTextSize(ksize);
    setLLParamsW(titleModel,digitsL);

	TextView titleSeizo=new TextView(this);
	titleSeizo.setText("製造年月");
	titleSeizo.setTextSize(ksize);
    setLLParamsW(titleSeizo,digitsL);

	TextView titleYuko=new TextView(this);
	titleYuko.setText("有効年月");
	titleYuko.setTextSize(ksize);
    setLLParamsW(titleYuko,digitsL);

	TextView titleIriguti=new TextView(this);
	titleIriguti.setText("燃焼器入口");
	titleIriguti.setTextSize(ksize);
    setLLParamsW(titleIriguti,digitsL);

	TextView titleDeguti=new TextView(this);
	titleDeguti.setText("調整器出口");
	titleDeguti.setTextSize(ksize);
    setLLParamsW(titleDeguti,digitsL);

	TextView titleTyosei=new TextView(this);
	titleTyosei.setText("調整圧");
	titleTyosei.setTextSize(ksize);
    setLLParamsW(titleTyosei,digitsL);

	TextView titleHeisoku=new TextView(this);
	titleHeisoku.setText("閉塞圧");
	titleHeisoku.setTextSize(ksize);
    setLLParamsW(titleHeisoku,digitsL);

	TextView titleMaker=new TextView(this);
	titleMaker.setText("メーカー");
	titleMaker.setTextSize(ksize);
    setLLParamsW(titleMaker,digitsL);

	TextView titleHusyoku=new TextView(this);
	titleHusyoku.setText("腐　食");
	titleHusyoku.setTextSize(ksize);
   setLLParamsW(titleHusyoku,digitsL);

	TextView titleWare=new TextView(this);
	titleWare.setText("割　れ");
	titleWare.setTextSize(ksize);
    setLLParamsW(titleWare,digitsL);

	TextView titleLeak=new TextView(this);
	titleLeak.setText("漏　れ");
	titleLeak.setTextSize(ksize);
    setLLParamsW(titleLeak,digitsL);

	TextView titleYurumi=new TextView(this);
	titleYurumi.setText("緩　み");
	titleYurumi.setTextSize(ksize);
    setLLParamsW(titleYurumi,digitsL);

	TextView titleRokyuka=new TextView(this);
	titleRokyuka.setText("老朽化");
	titleRokyuka.setTextSize(ksize);
    setLLParamsW(titleRokyuka,digitsL);
    
	TextView titleHantei=new TextView(this);
	titleHantei.setText("判　定");
	titleHantei.setTextSize(ksize);
    setLLParamsW(titleHantei,digitsL);

	// Save and close take the label width; the value buttons below take the input width.
	btnClose=new Button(this);
	btnSave=new Button(this);
	btnClose.setTextSize(ksize);
	btnClose.setText("閉る");
	btnSave.setTextSize(ksize);
	btnSave.setText("保存");
	btnRyuryo =new Button(this);
	btnSeizo =new Button(this);
	btnYuko =new Button(this);
	btnIriguti =new Button(this);
	btnDeguti =new Button(this);
	btnTyosei =new Button(this);
	btnHeisoku =new Button(this);
    editTextModel= new Button(this);
	btnRyuryo.setTextSize(ksize);
	btnSeizo.setTextSize(ksize);
	btnYuko.setTextSize(ksize);
	btnIriguti.setTextSize(ksize);
	btnDeguti.setTextSize(ksize);
	btnTyosei.setTextSize(ksize);
	btnHeisoku.setTextSize(ksize);
    editTextModel.setTextSize(ksize);
    
    /*** イベントリスナ−の登録********/
     btnClose.setOnClickListener(this);
     btnSave.setOnClickListener(this);
     btnRyuryo.setOnClickListener(this);
     btnSeizo.setOnClickListener(this);
     btnYuko.setOnClickListener(this);
     btnIriguti.setOnClickListener(this);
     btnDeguti.setOnClickListener(this);
     btnTyosei.setOnClickListener(this);
     btnHeisoku.setOnClickListener(this);
     editTextModel.setOnClickListener(this);
     
  //Button lp調整
   setLLParamsW(btnClose,digitsL);
   setLLParamsW(btnSave,digitsL);
   setLLParamsW(btnRyuryo,digitsW);
   setLLParamsW(btnSeizo,digitsW);
   setLLParamsW(btnYuko,digitsW);
   setLLParamsW(btnIriguti,digitsW);
   setLLParamsW(btnDeguti,digitsW);
   setLLParamsW(btnTyosei,digitsW);
   setLLParamsW(btnHeisoku,digitsW);
   setLLParamsW(editTextModel,digitsW);
	/******* 各レイアウトの設定 *********/
	LinearLayout llc = new LinearLayout(this);
    llc.setOrientation(LinearLayout.HORIZONTAL);
    
    LinearLayout llS = new LinearLayout(this);
    llS.setOrientation(LinearLayout.HORIZONTAL);

	LinearLayout llR = new LinearLayout(this);
    llR.setOrientation(LinearLayout.HORIZONTAL);
    
    LinearLayout llMod = new LinearLayout(this);
    llMod.setOrientation(LinearLayout.HORIZONTAL);
    

    LinearLayout llAc = new LinearLayout(this);
    llAc.setOrientation(LinearLayout.HORIZONTAL);
    
    LinearLayout llYuko = new LinearLayout(this);
    llYuko.setOrientation(LinearLayout.HORIZONTAL);

    LinearLayout llDeguti = new LinearLayout(this);
    llDeguti.setOrientation(LinearLayout.HORIZONTAL);

    LinearLayout llIriguti = new LinearLayout(this);
    llIriguti.setOrientation(LinearLayout.HORIZONTAL);

    LinearLayout llTyosei = new LinearLayout(this);
    llTyosei.setOrientation(LinearLayout.HORIZONTAL);

    LinearLayout llHeisoku = new LinearLayout(this);
    llHeisoku.setOrientation(LinearLayout.HORIZONTAL);

    LinearLayout llMaker = new LinearLayout(this);
    llMaker.setOrientation(LinearLayout.HORIZONTAL);
    
    LinearLayout llHusyoku = new LinearLayout(this);
    llHusyoku.setOrientation(LinearLayout.HORIZONTAL);
    
    
    LinearLayout llWare = new LinearLayout(this);
    llWare.setOrientation(LinearLayout.HORIZONTAL);
    
    LinearLayout llLeak = new LinearLayout(this);
    llLeak.setOrientation(LinearLayout.HORIZONTAL);
    
    LinearLayout llYurumi = new LinearLayout(this);
    llYurumi.setOrientation(LinearLayout.HORIZONTAL);

    LinearLayout llRokyuka = new LinearLayout(this);
    llRokyuka.setOrientation(LinearLayout.HORIZONTAL);
    
    LinearLayout llHantei = new LinearLayout(this);
    llHantei.setOrientation(LinearLayout.HORIZONTAL);

    //保存・閉るボタン間の余白
    TextView imgDmy=new TextView(this);
    // The spacer takes what the two buttons leave: with a width of 1000 and digitsL 300 it is 400
    // wide, so save sits at the left edge and close at the right.
    setLLParamsW(imgDmy,HoanMainActivity.wWidth-(digitsL*2));
    
    //コントロ−ルを各レイアウトにセット
    llS.addView(btnSave);

    llS.addView(imgDmy);
    
    llS.addView(btnClose);
   	llc.addView(titleKz);
    llc.addView(spnrSyubetu);
    llMaker.addView(titleMaker);
    llMaker.addView(spnrMaker);
    
    llHusyoku.addView(titleHusyoku);
    llHusyoku.addView(spnrHusyoku);

    llR.addView(titleRyuryo);
    llR.addView(btnRyuryo);
    
    llMod.addView(titleModel);
    llMod.addView(editTextModel);

    llAc.addView(titleSeizo);
    llAc.addView(btnSeizo);

    llYuko.addView(titleYuko);
    llYuko.addView(btnYuko);

    llDeguti.addView(titleDeguti);
    llDeguti.addView(btnDeguti);
    
    llIriguti.addView(titleIriguti);
    llIriguti.addView(btnIriguti);
    
    llTyosei.addView(titleTyosei);
    llTyosei.addView(btnTyosei);
    
    llHeisoku.addView(titleHeisoku);
    llHeisoku.addView(btnHeisoku);
    
    llWare.addView(titleWare);
    llWare.addView(spnrWare);

    llLeak.addView(titleLeak);
    llLeak.addView(spnrLeak);

    llYurumi.addView(titleYurumi);
    llYurumi.addView(spnrYurumi);

    llRokyuka.addView(titleRokyuka);
    llRokyuka.addView(spnrRokyuka);

    llHantei.addView(titleHantei);
    llHantei.addView(spnrHantei);

    
    //各行を登録
   	ll2.addView(llc);
    ll2.addView(llR);
    ll2.addView(llMod);
    ll2.addView(llAc);
    ll2.addView(llYuko);
    ll2.addView(llDeguti);
    ll2.addView(llIriguti);
    ll2.addView(llTyosei);
    ll2.addView(llHeisoku);
    ll2.addView(llMaker);
    ll2.addView(llHusyoku);
    ll2.addView(llWare);
    ll2.addView(llLeak);
    ll2.addView(llYurumi);
    ll2.addView(llRokyuka);
    ll2.addView(llHantei);
    //登録完了
    
    sv.addView(ll2);
    
	ll.addView(title);
    ll.addView(llS);
    ll.addView(sv);
 
    // The keyboard is kept hidden because this screen has no editable text field; every value
    // comes from a dialog or from HaisoKey.
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  setContentView(ll);
	// Order matters: readData compares stored codes against the adapter counts set here.
	loadSpinner();
	readData();

}
	/**
	 * Rebuilds all eight adapters, fills them from two queries and attaches each one to its
	 * spinner. An entry's list position equals its rank in code order, and readData relies on this
	 * when it maps a code to a position.
	 */
	private void loadSpinner(){
		int i;
	    adptSyubetu = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptHusyoku = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptWare = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptLeak = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptYurumi = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptRokyuka = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptHantei= new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptMaker = new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
	    adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
	    adptHusyoku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
	    adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
	    adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
	    adptYurumi.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
	    adptRokyuka.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
	    adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
	    adptMaker.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

    	
    	// The query returns codes 40 to 45 and 75 to 80 inclusive, but the checks below use strict
    	// upper bounds. Only 40 to 44 go to the type list and only 75 to 79 to the condition
    	// lists, so rows coded 45 or 80 are read and dropped.
    	Cursor cs= HoanMainActivity.db.rawQuery("select code,name from mcodetbl where (code between 40 and 45) "
    			+" or (code between 75 and 80) order by code", null);
    	i=cs.getCount();
    	if (i!=0){
    		cs.moveToFirst();
    		for(int ii=0;ii<cs.getCount();ii++){
    			int code=cs.getInt(0);
    			if(code>=40 && code<45) adptSyubetu.add(cs.getString(1));
    			// The same name is added to all six condition adapters, so they offer one shared
    			// set of choices.
    			if(code>=75 && code<80){
    				adptHusyoku.add(cs.getString(1));
    	    		adptWare.add(cs.getString(1));
    	    		adptLeak.add(cs.getString(1));
    	    		adptYurumi.add(cs.getString(1));
    	    		adptRokyuka.add(cs.getString(1));
    	    		adptHantei.add(cs.getString(1));
    			}
    			cs.moveToNext();
    			
    		}
    	}
    	cs.close();
    	
    	// Maker names for codes 100 to 199 in code order; if no rows match, the maker spinner
    	// stays empty.
    	Cursor cs2= HoanMainActivity.db.rawQuery("select code,name from mmaker where code between 100 and 199 order by code", null);
    	i=cs2.getCount();
    	if (i!=0){
    		cs2.moveToFirst();
    		for(int ii=0;ii<cs2.getCount();ii++){
    			adptMaker.add(cs2.getString(1));	
    			cs2.moveToNext();
    			
    		}
    	}
    	cs2.close();
        spnrSyubetu.setAdapter(adptSyubetu);
        spnrHusyoku.setAdapter(adptHusyoku);
        spnrWare.setAdapter(adptWare);
        spnrLeak.setAdapter(adptLeak);
        spnrYurumi.setAdapter(adptYurumi);
        spnrRokyuka.setAdapter(adptRokyuka);
        spnrHantei.setAdapter(adptHantei);
        spnrMaker.setAdapter(adptMaker);

	}
	/**
	 * Fills the controls from the string array returned by MyReg.confAry, reading it by fixed
	 * index: model 3, flow 4, pressures 5 to 7 and 16, dates 8 and 9, and codes 1, 2 and 10 to 15.
	 */
	private void readData(){
		String[] sa=MyReg.confAry(cid, itemId, "raw");
		// With no stored record, the six condition spinners start on their second entry and the
		// other controls keep their defaults.
		if(sa[0].equals("nothing")){
			spnrHusyoku.setSelection(1);
			spnrWare.setSelection(1);
			spnrLeak.setSelection(1);
			spnrYurumi.setSelection(1);
			spnrRokyuka.setSelection(1);
			spnrHantei.setSelection(1);
		}else{
	    editTextModel.setText(sa[3]);
	    // The " kPa" suffix is removed so that the button holds just the number, which the "num"
	    // dialog is later given.
	    btnRyuryo.setText(sa[4].replace(" kPa", ""));
	    btnDeguti.setText(sa[16].replace(" kPa", ""));
	    btnIriguti.setText(sa[5].replace(" kPa", ""));
	    btnTyosei.setText(sa[6].replace(" kPa", ""));
	    btnHeisoku.setText(sa[7].replace(" kPa", ""));
	    btnSeizo.setText(sa[8]);
	    btnYuko.setText(sa[9]);
	
		

		int n;
	    // Subtracting the base of its range turns a stored code into a list position: type 42
	    // gives 2, condition 77 gives 2 and maker 103 gives 3. A position outside the list falls
	    // back to 0 for type and maker and to 1 for conditions. A code that is not numeric makes
	    // Integer.parseInt throw NumberFormatException.
	    n=Integer.parseInt(sa[1])-40;
	    if(0<=n && n<adptSyubetu.getCount()) spnrSyubetu.setSelection(n);
	    else  spnrSyubetu.setSelection(0);
    	n=Integer.parseInt(sa[10])-75;
    	if(0<=n && n<adptHusyoku.getCount()) spnrHusyoku.setSelection(n);
    	else spnrHusyoku.setSelection(1);
    	n=Integer.parseInt(sa[11])-75;
    	if(0<=n && n<adptWare.getCount()) spnrWare.setSelection(n);
    	else spnrWare.setSelection(1);
    	n=Integer.parseInt(sa[12])-75;
    	if(0<=n && n<adptLeak.getCount()) spnrLeak.setSelection(n);
    	else spnrLeak.setSelection(1);
    	n=Integer.parseInt(sa[13])-75;
    	if(0<=n && n<adptYurumi.getCount()) spnrYurumi.setSelection(n);
    	else spnrYurumi.setSelection(1);
    	n=Integer.parseInt(sa[14])-75;
    	if(0<=n && n<adptRokyuka.getCount()) spnrRokyuka.setSelection(n);
    	else spnrRokyuka.setSelection(1);
    	n=Integer.parseInt(sa[15])-75;
    	if(0<=n && n<adptHantei.getCount()) spnrHantei.setSelection(n);
    	else spnrHantei.setSelection(1);
    	n=Integer.parseInt(sa[2])-100;
    	if(0<=n && n<adptMaker.getCount()) spnrMaker.setSelection(n);
    	else spnrMaker.setSelection(0);
	   
		}
	}
	/**
	 * Uses separate if blocks rather than else-if, but a view can match at most one of them.
	 */
	@Override
	public void onClick(View v) {
	String sid;
	    	
	    	if(v==btnSave){
	    		ContentValues cv = new ContentValues();
	    		String ss=btnSeizo.getText().toString();
	    		// Date text starting with "無効" is saved as empty, and a seven-character value gets
	    		// "/01" appended to make ten characters; the same rules apply to sid below.
	    		if(ss.startsWith("無効")) ss="";
	    		if(ss.length()==7) ss=ss+"/01";
	    		sid=btnYuko.getText().toString();
	    		if(sid.startsWith("無効")) sid="";
	    		if(sid.length()==7) sid=sid+"/01";
	    		String sDeguti=btnDeguti.getText().toString();
	    		// The four pressure fields save "0" when empty, while flow is saved exactly as
	    		// shown.
	    		if(sDeguti.equals("")) sDeguti="0";
	    		String sIriguti=btnIriguti.getText().toString();
	    		if(sIriguti.equals("")) sIriguti="0";
	    		String sTyosei=btnTyosei.getText().toString();
	    		if(sTyosei.equals("")) sTyosei="0";
	    		String sHeisoku=btnHeisoku.getText().toString();
	    		if(sHeisoku.equals("")) sHeisoku="0";
	    		cv.put("cstmid", cid);
	    		cv.put("_id", itemId);

	    		cv.put("種別",spnrSyubetu.getFirstVisiblePosition()+40);
	    		cv.put("メーカー",spnrMaker.getFirstVisiblePosition()+100);
	    		cv.put("腐食",spnrHusyoku.getFirstVisiblePosition()+75);
	    		cv.put("割れ",spnrWare.getFirstVisiblePosition()+75);
	    		cv.put("漏れ",spnrLeak.getFirstVisiblePosition()+75);
	    		cv.put("緩み",spnrYurumi.getFirstVisiblePosition()+75);
	    		cv.put("老朽化",spnrRokyuka.getFirstVisiblePosition()+75);
	    		cv.put("判定",spnrHantei.getFirstVisiblePosition()+75);
	    		// The model text is stored in upper case whatever case it was entered in.
	    		cv.put("型式", editTextModel.getText().toString().toUpperCase());
	    		cv.put("流量", btnRyuryo.getText().toString());
	    		cv.put("製造年月", ss);
	    		cv.put("有効年月", sid);
	    		cv.put("調整器出口", sDeguti);
	    		cv.put("燃焼器入口", sIriguti);
	    		cv.put("調整圧力", sTyosei);
	    		cv.put("閉塞圧", sHeisoku);
	    		
	    		// update returns the number of rows changed. Zero means no row with this customer
	    		// and id exists yet, so the same values, which include both key columns, are
	    		// inserted instead. finish runs in either case.
	    		long ren=HoanMainActivity.db.update("reg", cv, "cstmid=? and _id=?",new String[]{cid,itemId});
	    		if(ren==0)  ren=HoanMainActivity.db.insert("reg", "", cv);
	    		
	    		finish();
	    		
	    	}
	    	if(v==btnRyuryo){
	    		String sRyuryo= (String) btnRyuryo.getText();
	    		// Passes the button and its current text to GetNumDL in "num" mode; the two date
	    		// buttons below use "ym" instead.
	    		GetNumDL.dl(this, btnRyuryo, sRyuryo,"num");
	    	}
	    	if(v==btnSeizo){
	    		String sSeizo= (String) btnSeizo.getText();
	    		GetNumDL.dl(this, btnSeizo, sSeizo,"ym");
	    	}
	    	if(v==btnYuko){
	    		String sYuko= (String) btnYuko.getText();
	    		GetNumDL.dl(this, btnYuko, sYuko,"ym");
	    	}
	    	if(v==btnDeguti){
	    		String sDeguti= (String) btnDeguti.getText();
	    		GetNumDL.dl(this, btnDeguti, sDeguti,"num");
	    	}
	    	if(v==btnIriguti){
	    		String sIriguti= (String) btnIriguti.getText();
	    		GetNumDL.dl(this, btnIriguti, sIriguti,"num");
	    	}
	    	
	    	if(v==btnTyosei){
	    		String sTyosei= (String) btnTyosei.getText();
	    		GetNumDL.dl(this, btnTyosei, sTyosei,"num");
	    	}
	    	
	    	if(v==btnHeisoku){
	    		String sHeisoku= (String) btnHeisoku.getText();
	    		GetNumDL.dl(this, btnHeisoku, sHeisoku,"num");
	    	}
	    	
	    	if(v==btnClose) finish();
	    	
	    	if(v==editTextModel){
	    		// The current model text goes to HaisoKey under the "bomb" key, and
	    		// onActivityResult reads the reply under the same key.
	    		String s = (String) editTextModel.getText();
	            Intent intent = new Intent(this, HaisoKey.class);
	            intent.putExtra("bomb", s);
	            startActivityForResult(intent, MODEL); 
	    	}


	}
	
	

	/**
	 * Makes the view fill its parent in both width and height; used for the two vertical
	 * containers.
	 */
	private static void setLLParams(View view) {
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	    
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes, cancelled results and results without extras leave the model text
        // unchanged.
        if (requestCode == MODEL) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    editTextModel.setText(bundle.getString("bomb"));
                }
            }
        }
    }
/**
 * Fixed width of kosa pixels with height filling the parent; used for every label, input control
 * and the spacer.
 */
private static void setLLParamsW(View view,int kosa) {
	view.setLayoutParams(new LinearLayout.LayoutParams(kosa, LinearLayout.LayoutParams.FILL_PARENT));
    
}

/**
 * Only calls the superclass; both cursors opened in loadSpinner were already closed after use.
 */
@Override
protected void onDestroy() {
    super.onDestroy();
    
	}

}
