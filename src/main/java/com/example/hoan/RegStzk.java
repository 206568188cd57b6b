/*
 * An Android screen for editing one row of the stzk table, keyed by a customer id and an item id
 * taken from the launching intent. onCreate builds the whole form in code and then calls
 * loadSpinner and readData, in that order. loadSpinner fills six spinners from mcodetbl. readData
 * then fills the buttons and spinner selections from MyStzk.confAry and checks each selection
 * against the adapter counts that loadSpinner produced. The four value buttons hand their own text
 * to GetNumDL.dl for entry, and Save turns spinner positions and button texts back into codes and
 * columns before closing.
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

public class RegStzk extends Activity implements View.OnClickListener{
	public static SQLiteDatabase db;

	private Spinner spnrSyubetu,spnrHusyoku,spnrWare,spnrLeak,spnrRokyuka,spnrHantei;
	private ArrayAdapter<String> adptSyubetu,adptHusyoku,adptWare,adptLeak,adptRokyuka,adptHantei;
	private Button btnSave,btnNagasa,btnSeizo,btnYuko,btnHonsu,btnClose;
	/**
	 * These come from the intent extras and are used as the key both when reading the record and
	 * when updating or inserting it on save.
	 */
	private String cid,itemId;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		int wPix,wid1;
		float ksize=HoanMainActivity.ksize;

		requestWindowFeature(Window.FEATURE_NO_TITLE); 

		// The label column is 30% of HoanMainActivity.wWidth and the value column is 60%; with a
		// width of 1080 that gives 324 and 648 pixels.
		wid1=(int)(HoanMainActivity.wWidth*.3);
		wPix=(int)(HoanMainActivity.wWidth*.6);
		ScrollView svw=new ScrollView(this);
		LinearLayout llh=new LinearLayout(this);
		llh.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llh);
		LinearLayout llv=new LinearLayout(this);  //vertical
		llv.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llv);
		String numCstm="";
		Bundle bd=getIntent().getExtras();
		// With no extras, the header text stays empty and cid and itemId stay null, and they are
		// passed that way to confAry and the save query.
		if(bd!=null){
			numCstm=bd.getString("numcstm");
			cid=bd.getString("cstmid");
			itemId=bd.getString("itemId");
		}
		TextView tvNumCstm=new TextView(this);
		tvNumCstm.setText(numCstm);
		tvNumCstm.setTextSize(ksize);
		spnrSyubetu=new Spinner(this);
		setLLParamsW(spnrSyubetu,wPix);
		adptSyubetu = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrHusyoku=new Spinner(this);
		spnrHusyoku.setMinimumWidth(wPix);
		adptHusyoku = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptHusyoku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrWare=new Spinner(this);
		spnrWare.setMinimumWidth(wPix);
		adptWare = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrLeak=new Spinner(this);
		spnrLeak.setMinimumWidth(wPix);
		adptLeak = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrRokyuka=new Spinner(this);
		spnrRokyuka.setMinimumWidth(wPix);
		adptRokyuka = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptRokyuka.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		spnrHantei=new Spinner(this);
		spnrHantei.setMinimumWidth(wPix);
		adptHantei = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		TextView tvSyubetu=new TextView(this);
		tvSyubetu.setText("種　別");
		tvSyubetu.setTextSize(ksize);
		setLLParamsW(tvSyubetu,wid1);
		TextView tvNagasa=new TextView(this);
		tvNagasa.setText("長　さ");
		tvNagasa.setTextSize(ksize);
		setLLParamsW(tvNagasa,wid1);
		TextView tvSeizo=new TextView(this);
		tvSeizo.setText("製造年月");
		tvSeizo.setTextSize(ksize);
		setLLParamsW(tvSeizo,wid1);
		TextView tvYuko=new TextView(this);
		tvYuko.setText("有効年月");
		tvYuko.setTextSize(ksize);
		setLLParamsW(tvYuko,wid1);
		TextView tvHoncnt=new TextView(this);
		tvHoncnt.setText("本　数");
		tvHoncnt.setTextSize(ksize);
		setLLParamsW(tvHoncnt,wid1);
		TextView tvHusyoku=new TextView(this);
		tvHusyoku.setText("腐　食");
		tvHusyoku.setTextSize(ksize);
		setLLParamsW(tvHusyoku,wid1);
		TextView tvWare=new TextView(this);
		tvWare.setText("割　れ");
		tvWare.setTextSize(ksize);
		setLLParamsW(tvWare,wid1);
		TextView tvLeak=new TextView(this);
		tvLeak.setText("漏　れ");
		tvLeak.setTextSize(ksize);
		setLLParamsW(tvLeak,wid1);
		TextView tvRokyuka=new TextView(this);
		tvRokyuka.setText("老朽化");
		tvRokyuka.setTextSize(ksize);
		setLLParamsW(tvRokyuka,wid1);
		TextView tvHantei=new TextView(this);
		tvHantei.setText("判　定");
		tvHantei.setTextSize(ksize);
		setLLParamsW(tvHantei,wid1);

		btnClose=new Button(this);
		btnSave=new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉る");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");
		btnNagasa=new Button(this);
		btnSeizo=new Button(this);
		btnYuko=new Button(this);
		btnHonsu=new Button(this);
		btnNagasa.setTextSize(ksize);
		btnSeizo.setTextSize(ksize);
		btnYuko.setTextSize(ksize);
		btnHonsu.setTextSize(ksize);
		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnNagasa.setOnClickListener(this);
		btnSeizo.setOnClickListener(this);
		btnYuko.setOnClickListener(this);
		btnHonsu.setOnClickListener(this);
		setLLParamsW(btnClose,wid1);
		setLLParamsW(btnSave,wid1);
		setLLParamsW(btnNagasa,wPix);
		setLLParamsW(btnSeizo,wPix);
		setLLParamsW(btnYuko,wPix);
		setLLParamsW(btnHonsu,wPix);

		LinearLayout llbtn=new LinearLayout(this);
		llbtn.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llSyubetu=new LinearLayout(this);
		llSyubetu.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llNagasa=new LinearLayout(this);
		llNagasa.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHoncnt=new LinearLayout(this);
		llHoncnt.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llSeizo=new LinearLayout(this);
		llSeizo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llYuko=new LinearLayout(this);
		llYuko.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHusyoku=new LinearLayout(this);
		llHusyoku.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llWare=new LinearLayout(this);
		llWare.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llLeak=new LinearLayout(this);
		llLeak.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llRokyuka=new LinearLayout(this);
		llRokyuka.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHantei=new LinearLayout(this);
		llHantei.setOrientation(LinearLayout.HORIZONTAL);
		TextView tvBuf=new TextView(this);
		// The spacer takes the width left over after the two buttons, so Save sits at the left and
		// Close at the right; with a width of 1080 and wid1 of 324, the spacer is 432.
		setLLParamsW(tvBuf,HoanMainActivity.wWidth-(wid1*2));
		llbtn.addView(btnSave);
		llbtn.addView(tvBuf);
		llbtn.addView(btnClose);
		llSyubetu.addView(tvSyubetu);
		llSyubetu.addView(spnrSyubetu);
		llNagasa.addView(tvNagasa);
		llNagasa.addView(btnNagasa);
		llHoncnt.addView(tvHoncnt);
		llHoncnt.addView(btnHonsu);
		llSeizo.addView(tvSeizo);
		llSeizo.addView(btnSeizo);
		llYuko.addView(tvYuko);
		llYuko.addView(btnYuko);
		llHusyoku.addView(tvHusyoku);
		llHusyoku.addView(spnrHusyoku);
		llWare.addView(tvWare);
		llWare.addView(spnrWare);
		llLeak.addView(tvLeak);
		llLeak.addView(spnrLeak);
		llRokyuka.addView(tvRokyuka);
		llRokyuka.addView(spnrRokyuka);
		llHantei.addView(tvHantei);
		llHantei.addView(spnrHantei);

		// The row order here sets the form order: type, length, count, the two year-month values,
		// then the five condition fields.
		llv.addView(llSyubetu);
		llv.addView(llNagasa);
		llv.addView(llHoncnt);
		llv.addView(llSeizo);
		llv.addView(llYuko);
		llv.addView(llHusyoku);
		llv.addView(llWare);
		llv.addView(llLeak);
		llv.addView(llRokyuka);
		llv.addView(llHantei);

		svw.addView(llv);

		// The header and the button bar sit outside the ScrollView, so only the form rows scroll.
		llh.addView(tvNumCstm);
		llh.addView(llbtn);
		llh.addView(svw);

		// The keyboard stays hidden when the screen opens, because values are entered through
		// dialogs rather than text fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(llh);
		// loadSpinner must run first, because readData sets selections by index and checks them
		// against adapter sizes that are zero until the adapters are filled.
		loadSpinner();
		readData();
	}
	/**
	 * Replaces all six adapters with fresh ones, so calling it again does not add duplicate
	 * entries.
	 */
	private void loadSpinner(){
		adptSyubetu = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptHusyoku = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptWare = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptLeak = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptRokyuka = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptHantei = new ArrayAdapter<>(this,R.layout.mysimple_spinner_item);
		adptSyubetu.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHusyoku.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptWare.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptLeak.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptRokyuka.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptHantei.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// Rows are sorted by code, so an adapter position matches code minus its base (200 or 75)
		// only when every code from the base upward has a row; readData and onClick both depend on
		// that mapping.
		Cursor cr=HoanMainActivity.db.rawQuery(
			"select code,name from mcodetbl where ( code between 75 and 79 ) or ( code between 200 and 299 ) order by code",null);
		// If the query returns nothing, every adapter stays empty and the spinners show no
		// entries.
		if(cr.getCount()!=0){
			cr.moveToFirst();
			int num;
			for(int i=0;i<cr.getCount();i++){
				num=cr.getInt(0);
				// Codes from 200 to 299 fill only the type list, while each code from 75 to 79 is
				// added to all five condition lists, so those five share one identical list.
				if(num>=200 && num<300)
					adptSyubetu.add(cr.getString(1));
				if(num>=75 && num<80){
					adptHusyoku.add(cr.getString(1));
					adptWare.add(cr.getString(1));
					adptLeak.add(cr.getString(1));
					adptRokyuka.add(cr.getString(1));
					adptHantei.add(cr.getString(1));
				}
				cr.moveToNext();
			}
		}
		cr.close();
		spnrSyubetu.setAdapter(adptSyubetu);
		spnrHusyoku.setAdapter(adptHusyoku);
		spnrWare.setAdapter(adptWare);
		spnrLeak.setAdapter(adptLeak);
		spnrRokyuka.setAdapter(adptRokyuka);
		spnrHantei.setAdapter(adptHantei);
	}

	private void readData(){
		String [] strAry=MyStzk.confAry(cid,itemId,"raw");

		// A first element of "nothing" means there is no stored record: the condition spinners
		// default to their second entry and the type spinner is left at its first.
		if(strAry[0].equals("nothing")){
			spnrHusyoku.setSelection(1);
			spnrWare.setSelection(1);
			spnrLeak.setSelection(1);
			spnrRokyuka.setSelection(1);
			spnrHantei.setSelection(1);
			return;
		}

		// The " ｍ" and " 本" unit suffixes are removed so the buttons hold only the bare numbers,
		// which is what onClick stores.
		btnNagasa.setText(strAry[2].replace(" ｍ",""));
		btnHonsu.setText(strAry[3].replace(" 本",""));
		btnSeizo.setText(strAry[4]);
		btnYuko.setText(strAry[5]);
		int num;
		// The stored type code is changed back into a position: 203 becomes position 3. A code
		// outside the adapter's range falls back to position 0. Text that is not numeric makes
		// parseInt throw NumberFormatException.
		num=Integer.parseInt(strAry[1])-200;
		if(num>=0 && num<adptSyubetu.getCount())
			spnrSyubetu.setSelection(num);
		else
			spnrSyubetu.setSelection(0);
		// Condition codes use base 75, so a stored 77 selects position 2; an out-of-range value
		// falls back to position 1, the same default used when no record exists.
		num=Integer.parseInt(strAry[6])-75;
		if(num>=0 && num<adptHusyoku.getCount())
			spnrHusyoku.setSelection(num);
		else
			spnrHusyoku.setSelection(1);
		num=Integer.parseInt(strAry[7])-75;
		if(num>=0 && num<adptWare.getCount())
			spnrWare.setSelection(num);
		else
			spnrWare.setSelection(1);
		num=Integer.parseInt(strAry[8])-75;
		if(num>=0 && num<adptLeak.getCount())
			spnrLeak.setSelection(num);
		else
			spnrLeak.setSelection(1);
		num=Integer.parseInt(strAry[9])-75;
		if(num>=0 && num<adptRokyuka.getCount())
			spnrRokyuka.setSelection(num);
		else
			spnrRokyuka.setSelection(1);
		num=Integer.parseInt(strAry[10])-75;
		if(num>=0 && num<adptHantei.getCount())
			spnrHantei.setSelection(num);
		else
			spnrHantei.setSelection(1);
	}

	@Override
	public void onClick(View v){
		// Save builds one ContentValues holding both key columns and every field, so the same
		// values can be used for the update and, if needed, the insert.
		if(v==btnSave){
			ContentValues cv=new ContentValues();
			String str=btnSeizo.getText().toString();

			// Text starting with 無効 is saved as empty. A seven-character year-month value gets
			// "/01" appended so a day is stored; any other length is kept as it is.
			if(str.startsWith("無効"))
				str="";
			if(str.length()==7)
				str=str+"/01";
			String str2=btnYuko.getText().toString();

			if(str2.startsWith("無効"))
				str2="";
			if(str2.length()==7)
				str2=str2+"/01";

			cv.put("cstmid",cid);
			cv.put("_id",itemId);
			// Each code is the spinner position plus the same base that readData subtracted, so
			// position 2 on a condition spinner saves 77 and position 3 on the type spinner saves
			// 203.
			cv.put("コード2",spnrSyubetu.getFirstVisiblePosition()+200);
			cv.put("腐食",spnrHusyoku.getFirstVisiblePosition()+75);
			cv.put("割れ",spnrWare.getFirstVisiblePosition()+75);
			cv.put("漏れ",spnrLeak.getFirstVisiblePosition()+75);
			cv.put("老朽化",spnrRokyuka.getFirstVisiblePosition()+75);
			cv.put("判定",spnrHantei.getFirstVisiblePosition()+75);
			cv.put("長さ",btnNagasa.getText().toString());
			cv.put("製造年月",str);
			cv.put("有効年月",str2);
			cv.put("本数",btnHonsu.getText().toString());

			// The update matches on both cid and itemId; if no row changed, the same values are
			// inserted, which makes Save an update-or-insert. The screen closes either way.
			int num=HoanMainActivity.db.update("stzk",cv,"cstmid=? and _id=?",new String [] {cid,itemId});
			if(num==0)
				HoanMainActivity.db.insert("stzk","",cv);
			finish();
		}
		// Each value button passes itself, its current text and a mode ("num" for length and
		// count, "ym" for the two year-month fields) to GetNumDL.dl.
		if(v==btnNagasa){
			String str=btnNagasa.getText().toString();
			GetNumDL.dl(this,btnNagasa,str,"num");
		}
		if(v==btnSeizo){
			String str=btnSeizo.getText().toString();
			GetNumDL.dl(this,btnSeizo,str,"ym");
		}
		if(v==btnYuko){
			String str=btnYuko.getText().toString();
			GetNumDL.dl(this,btnYuko,str,"ym");
		}
		if(v==btnHonsu){
			String str=btnHonsu.getText().toString();
			GetNumDL.dl(this,btnHonsu,str,"num");
		}
		// Close ends the screen without writing anything, so unsaved changes are lost.
		if(v==btnClose)
			finish();
	}

	/**
	 * Makes the view fill its parent in both width and height.
	 */
	private static void setLLParams(View view) {     // ＬｉｎｅａｒＬａｙｏｕ
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(lp);
	}
	/**
	 * Gives the view a fixed pixel width and the full height of its parent; onCreate uses this for
	 * every label, spinner and button column.
	 */
	private static void setLLParamsW(View view,int wid){
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(lp);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
