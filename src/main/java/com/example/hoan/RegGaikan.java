/*
 * Builds an edit form in code: the customer label, a 保存/閉る button row, then one label-and-spinner
 * row per column inside a scroll view. onCreate builds the layout, loadSpinner fills each spinner
 * from its mcodetbl band, and readData selects the stored codes. The column tables are protected
 * instance fields, so a subclass can replace them before calling super.onCreate. readRaw and
 * putValues are the other hooks a subclass can override. 保存 writes the row to table and closes the
 * screen.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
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

/**
 * Edits one gaikan row (集合装置 0, 供給管 1, 配管 2), keyed by the "cstmid" and "itemId" extras.
 * Each spinner stores its band base plus its position: 1100 for ガス管, 75 for the others.
 * RegMaisetu2 reuses this screen with its own columns.
 */
public class RegGaikan extends Activity implements View.OnClickListener{

	/**
	 * cols, labels, base, rawIdx and fallback are parallel arrays; each must be as long as cols,
	 * which sets the number of spinners.
	 */
	protected String table="gaikan";
	// 列名、ラベル、コード帯、"raw" 配列での位置、該当コードがない時の位置
	protected String[] cols={"ガス管","腐食","割れ","つぶれ","防食","バルブ","固定","判定"};
	protected String[] labels={"ガス管","腐　食","割　れ","つぶれ","防　食","バルブ","固　定","判　定"};
	protected int[] base={1100,75,75,75,75,75,75,75};
	protected int[] rawIdx={2,3,4,5,6,7,8,9};
	protected int[] fallback={0,1,1,1,1,1,1,1};
	protected Spinner[] spnr;
	protected LinearLayout llv;
	protected String cid,itemId;
	private Button btnSave,btnClose;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		float ksize=HoanMainActivity.ksize;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Labels and buttons take 30% of the window width, and spinners take 60%.
		int wid1=(int)(HoanMainActivity.wWidth*.3);
		int wPix=(int)(HoanMainActivity.wWidth*.6);

		ScrollView svw=new ScrollView(this);
		LinearLayout llh=new LinearLayout(this);
		llh.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llh);
		llv=new LinearLayout(this);
		llv.setOrientation(LinearLayout.VERTICAL);
		setLLParams(llv);
		String numCstm="";
		Bundle bd=getIntent().getExtras();
		if(bd!=null){
			numCstm=bd.getString("numcstm");
			cid=bd.getString("cstmid");
			itemId=bd.getString("itemId");
		}
		TextView tvNumCstm=new TextView(this);
		tvNumCstm.setText(numCstm);
		tvNumCstm.setTextSize(ksize);

		btnClose=new Button(this);
		btnSave=new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉る");
		btnSave.setTextSize(ksize);
		btnSave.setText("保存");
		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		setLLParamsW(btnClose,wid1);
		setLLParamsW(btnSave,wid1);
		LinearLayout llbtn=new LinearLayout(this);
		llbtn.setOrientation(LinearLayout.HORIZONTAL);
		TextView tvBuf=new TextView(this);
		// The spacer takes the width left after both buttons, which pushes 閉る to the right edge.
		setLLParamsW(tvBuf,HoanMainActivity.wWidth-(wid1*2));
		llbtn.addView(btnSave);
		llbtn.addView(tvBuf);
		llbtn.addView(btnClose);

		spnr=new Spinner[cols.length];
		for(int i=0;i<cols.length;i++){
			TextView tv=new TextView(this);
			tv.setText(labels[i]);
			tv.setTextSize(ksize);
			setLLParamsW(tv,wid1);
			spnr[i]=new Spinner(this);
			setLLParamsW(spnr[i],wPix);
			LinearLayout ll=new LinearLayout(this);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.addView(tv);
			ll.addView(spnr[i]);
			llv.addView(ll);
		}
		svw.addView(llv);
		llh.addView(tvNumCstm);
		llh.addView(llbtn);
		llh.addView(svw);

		// The form has no text fields, so the soft keyboard is kept hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(llh);
		// loadSpinner must run before readData, because readData checks positions against each
		// adapter's count.
		loadSpinner();
		readData();
	}

	/**
	 * Each spinner lists its band of mcodetbl (base to base+4, or base to base+99 from 1000 up)
	 * in code order, so the position is the code minus the base.
	 */
	private void loadSpinner(){
		for(int i=0;i<cols.length;i++){
			ArrayAdapter<String> adpt=new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
			adpt.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
			// Example: base 75 reads codes 75 to 79, and base 1100 reads codes 1100 to 1199.
			int top= base[i]>=1000 ? base[i]+99 : base[i]+4;
			Cursor cr=HoanMainActivity.db.rawQuery(
				"select name from mcodetbl where code between ? and ? order by code",
				new String[]{Integer.toString(base[i]),Integer.toString(top)});
			while(cr.moveToNext()) adpt.add(cr.getString(0));
			cr.close();
			spnr[i].setAdapter(adpt);
		}
	}

	protected String[] readRaw(){
		// The row's values come back as strings from MyGaikan and are indexed through rawIdx.
		return MyGaikan.confAry(cid,Integer.parseInt(itemId),"raw");
	}

	/**
	 * A code outside the band (a missing row reads as "0") selects the fallback position.
	 */
	private void readData(){
		String[] raw=readRaw();
		for(int i=0;i<cols.length;i++){
			// Example: a stored 77 with base 75 gives position 2. A stored 0 with base 75 gives
			// -75, so fallback 1 (the second entry) is selected.
			int num=Integer.parseInt(raw[rawIdx[i]])-base[i];
			if(num>=0 && num<spnr[i].getAdapter().getCount())
				spnr[i].setSelection(num);
			else
				spnr[i].setSelection(fallback[i]);
		}
	}

	/** Columns beyond the spinners. */
	protected void putValues(ContentValues cv){ }

	@Override
	public void onClick(View v){
		if(v==btnSave){
			ContentValues cv=new ContentValues();
			// cstmid and _id go into the values so that an insert creates the row under the same
			// key the update matched.
			cv.put("cstmid",cid);
			cv.put("_id",itemId);
			for(int i=0;i<cols.length;i++)
				cv.put(cols[i],spnr[i].getFirstVisiblePosition()+base[i]);
			// Subclass columns are added after the spinner values, so they go into the same update
			// or insert.
			putValues(cv);
			// Update first, insert only when no row matched.
			int num=HoanMainActivity.db.update(table,cv,"cstmid=? and _id=?",new String[]{cid,itemId});
			if(num==0)
				HoanMainActivity.db.insert(table,"",cv);
			finish();
		}
		if(v==btnClose)
			finish();
	}

	private static void setLLParams(View view) {
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	protected static void setLLParamsW(View view,int wid){
		view.setLayoutParams(new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
