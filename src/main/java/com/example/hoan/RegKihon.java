/*
 * Shows and edits the basic record of one customer in the kihon table, on a form built in code.
 * onCreate reads the customer id from the intent, builds the views, fills the spinners in
 * loadSpinner, then copies the stored values into the widgets in readData. Picking an address 1
 * entry reloads the address 2 list through resetAddr2, and ConfOption.jpzip switches between those
 * spinners and free-text address with postal-code lookup. Values come back from GetNumDL,
 * GetNumDL2 and RegKihonSub onto button captions, and Save writes every widget back as an update,
 * or an insert when no row matched.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class RegKihon extends Activity implements View.OnClickListener {

	public static SQLiteDatabase db;
	private Button btnClose,btnSave;
	private Button btnTel,btnJpzip,btnJpzipAddr12;
	/**
	 * btnVar is used only at indexes 1 to 4, one per free-text field edited in RegKihonSub; index
	 * 0 is never created.
	 */
	private Button btnKyori,btnJikan,btnVar[],btnCode1_3;
	private EditText eName,eAddr3,eAddr12;
	private Spinner spnrAddr1,spnrAddr2;
	private Spinner spnrVar5,spnrVar6,spnrVar7,spnrVar8;
	/**
	 * Customer id from the "cstmid" extra; it is the key for reading the record and the
	 * where-argument when saving, and stays null if the activity was started without extras.
	 */
	private String cid;
    /**
     * Counts calls to resetAddr2, so that only the first call restores the stored address 2
     * position and later ones, caused by the user changing address 1, leave the list at its first
     * entry.
     */
    private int chcnt=0;
    private ArrayAdapter<String> adptAddr1,adptAddr2;
    private ArrayAdapter<String> adptVar5,adptVar6,adptVar7,adptVar8;
    /**
     * Raw record from MyKihon.confAry, indexed by position; readData and resetAddr2 both read from
     * it, so it must be filled before the first resetAddr2 call.
     */
    String[] dAry;

    @Override
	public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Widths are fractions of the screen width held in HoanMainActivity: with wWidth 1080,
		// buttonSize30 is 324, and buttonSize50 and spinnerW are 540, so a label and its button
		// share one row half and half.
		int  buttonSize30 =  (int) (HoanMainActivity.wWidth *0.3);
        int  buttonSize50 =  (int) (HoanMainActivity.wWidth *0.5);
        int  spinnerW = (int) (HoanMainActivity.wWidth * 0.5);
        float textSize = HoanMainActivity.ksize;
		ScrollView scrollLayout = new ScrollView(this);
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        setLLParams(mainLayout);
        LinearLayout subLayout = new LinearLayout(this);
        subLayout.setOrientation(LinearLayout.VERTICAL);
        setLLParams(subLayout);

        String _numCustomer="";
        // "numcstm" is only displayed at the top of the form; "cstmid" is what ties the form to a
        // database row.
        Bundle extras = getIntent().getExtras();
		if(extras!=null){
			_numCustomer=extras.getString("numcstm");
			cid=extras.getString("cstmid");
		}
		TextView tvNumc = new TextView(RegKihon.this);
		tvNumc.setText(_numCustomer);
		tvNumc.setTextSize(textSize);
        spnrAddr1 = new Spinner(RegKihon.this);
        setLLParams(spnrAddr1);
        adptAddr1 = new ArrayAdapter<String>(RegKihon.this, R.layout.mysimple_spinner_item);
        adptAddr1.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

        spnrAddr2 = new Spinner(RegKihon.this);
        setLLParams(spnrAddr2);
        adptAddr2 = new ArrayAdapter<String>(RegKihon.this, R.layout.mysimple_spinner_item);
        adptAddr2.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

        spnrVar5 = new Spinner(RegKihon.this);
        setLLParamsW(spnrVar5,spinnerW);
        adptVar5 = new ArrayAdapter<String>(RegKihon.this, R.layout.mysimple_spinner_item);
        adptVar5.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
        spnrVar6 = new Spinner(RegKihon.this);
        setLLParamsW(spnrVar6,spinnerW);
        adptVar6 = new ArrayAdapter<String>(RegKihon.this, R.layout.mysimple_spinner_item);
        adptVar6.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
        
        spnrVar7 = new Spinner(RegKihon.this);
        setLLParamsW(spnrVar7,spinnerW);
        adptVar7= new ArrayAdapter<String>(RegKihon.this, R.layout.mysimple_spinner_item);
        adptVar7.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
        spnrVar8 = new Spinner(RegKihon.this);
        setLLParamsW(spnrVar8,spinnerW);
        adptVar8 = new ArrayAdapter<String>(RegKihon.this, R.layout.mysimple_spinner_item);
        adptVar8.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

        eName = new EditText(this) ;
        eName.setInputType(InputType.TYPE_CLASS_TEXT);
        setLLParams(eName);
		eName.setTextSize(textSize);

		eAddr3 = new EditText(this) ;
        eAddr3.setInputType(InputType.TYPE_CLASS_TEXT);
        setLLParams(eAddr3);
		eAddr3.setTextSize(textSize);

        eAddr12 = new EditText(this) ;
        eAddr12.setInputType(InputType.TYPE_CLASS_TEXT);
        setLLParams(eAddr12);
        eAddr12.setTextSize(textSize);

		TextView tvName = new TextView(RegKihon.this);
		tvName.setText("氏　名");
		tvName.setTextSize(textSize);
		TextView tvTel = new TextView(RegKihon.this);
		tvTel.setText("電話番号");
		tvTel.setTextSize(textSize);
        setLLParamsW(tvTel,buttonSize50);
        TextView tvJpzip = new TextView(RegKihon.this);
		tvJpzip.setText("郵便番号");
		tvJpzip.setTextSize(textSize);
        setLLParamsW(tvJpzip,buttonSize50);
        TextView tvAddr12 = new TextView(RegKihon.this);
        tvAddr12.setText("住所１");
        tvAddr12.setTextSize(textSize);
        setLLParamsW(tvAddr12,buttonSize50);
        TextView tvAddr1 = new TextView(RegKihon.this);
		tvAddr1.setText("住所１");
		tvAddr1.setTextSize(textSize);
        TextView tvAddr2 = new TextView(RegKihon.this);
		tvAddr2.setText("住所２");
		tvAddr2.setTextSize(textSize);
		TextView tvAddr3 = new TextView(RegKihon.this);
		tvAddr3.setText("住所３");
		tvAddr3.setTextSize(textSize);
        // In postal-code mode the two address spinners are replaced by one text field labelled
        // address 1, so the third address field is relabelled address 2 to keep the numbering
        // continuous.
        if ( ConfOption.jpzip ) { tvAddr3.setText("住所２"); }
        TextView tvKyori = new TextView(RegKihon.this);
		tvKyori.setText("販売店からの距離");
		tvKyori.setTextSize(textSize);
        setLLParamsW(tvKyori,buttonSize50);
        TextView tvJikan = new TextView(RegKihon.this);
		tvJikan.setText("緊急出動時間");
		tvJikan.setTextSize(textSize);
        setLLParamsW(tvJikan,buttonSize50);
        TextView tvCode = new TextView(RegKihon.this);
		tvCode.setTextSize(textSize);
        setLLParamsW(tvCode,buttonSize50);
        // Only indexes 1 to 8 are used: labels 1 to 4 go with btnVar buttons and labels 5 to 8
        // with spnrVar5 to spnrVar8. Each label comes from ConfOption.varLabel and is cut to its
        // first 8 characters, so "ABCDEFGHIJ" shows as "ABCDEFGH".
        TextView[] tv=new TextView[9];
		for ( int k=1; k<9;k++ ) {
			tv[k] = new TextView(RegKihon.this);
			String stmp=ConfOption.varLabel[k];
			if ( stmp.length() > 8 ) { stmp=stmp.substring(0,8); }
			tv[k].setText(stmp);
			tv[k].setTextSize(textSize);
            setLLParamsW(tv[k],buttonSize50);
            // The label of field 6 is reused in parentheses as the caption of the code 1_3 row,
            // which is placed directly under field 6.
            if ( k == 6 ) { tvCode.setText("("+stmp+")"); }
		}
		
		btnClose = new Button(RegKihon.this);
		btnSave = new Button(RegKihon.this);
		btnClose.setTextSize(textSize);
		btnClose.setText("閉る");
		btnSave.setTextSize(textSize);
		btnSave.setText("保存");

		btnTel = new Button(RegKihon.this);
		btnJpzip = new Button(RegKihon.this);
        btnJpzipAddr12 = new Button(RegKihon.this);
		btnKyori = new Button(RegKihon.this);
        btnJikan = new Button(RegKihon.this);
        btnCode1_3 = new Button(RegKihon.this);
		btnVar=new Button[5];
		for ( int i = 1; i < 5; i++) {
			btnVar[i] = new Button(RegKihon.this);
			btnVar[i].setTextSize(textSize);
			// All buttons share this activity as listener, and onClick tells them apart by
			// comparing the clicked view with each field.
			btnVar[i].setOnClickListener(this);
            setLLParamsW(btnVar[i],buttonSize50);
		}
		btnTel.setTextSize(textSize);
		btnJpzip.setTextSize(textSize);
        btnJpzipAddr12.setTextSize(textSize);
        btnKyori.setTextSize(textSize);
        btnJikan.setTextSize(textSize);
        btnCode1_3.setTextSize(textSize);
        btnJpzipAddr12.setText("住所自動入力");

        // タッチ
		btnClose.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnTel.setOnClickListener(this);
		btnJpzip.setOnClickListener(this);
        btnJpzipAddr12.setOnClickListener(this);
		btnKyori.setOnClickListener(this);
        btnJikan.setOnClickListener(this);
        btnCode1_3.setOnClickListener(this);
        setLLParamsW(btnClose,buttonSize30);
        setLLParamsW(btnSave,buttonSize30);
        setLLParamsW(btnTel,buttonSize50);
        setLLParamsW(btnJpzip,buttonSize50);
        setLLParamsW(btnJpzipAddr12,buttonSize50);
        setLLParamsW(btnKyori,buttonSize50);
        setLLParamsW(btnJikan,buttonSize50);
        setLLParamsW(btnCode1_3,buttonSize50);

        LinearLayout mainLayout1 = new LinearLayout(this);
        mainLayout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout nameLabelLayout = new LinearLayout(this);
        nameLabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout nameLayout = new LinearLayout(this);
        nameLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout telLayout = new LinearLayout(this);
        telLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout telSpace = new LinearLayout(this);
        telSpace.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout jpzipLayout = new LinearLayout(this);
        jpzipLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout jpzipSpace = new LinearLayout(this);
        jpzipSpace.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr1LabelLayout = new LinearLayout(this);
        addr1LabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr1Layout = new LinearLayout(this);
        addr1Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr2LabelLayout = new LinearLayout(this);
        addr2LabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr2Layout = new LinearLayout(this);
        addr2Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr12LabelLayout = new LinearLayout(this);
        addr12LabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr12Layout = new LinearLayout(this);
        addr12Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr3LabelLayout = new LinearLayout(this);
        addr3LabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addr3Layout = new LinearLayout(this);
        addr3Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout kyoriLayout = new LinearLayout(this);
        kyoriLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout kyoriSpace = new LinearLayout(this);
        kyoriSpace.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout jikanLayout = new LinearLayout(this);
        jikanLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout jikanSpace = new LinearLayout(this);
        jikanSpace.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var1Layout = new LinearLayout(this);
        var1Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var1Space = new LinearLayout(this);
        var1Space.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvNull=new TextView(RegKihon.this);
        // The spacer takes the width the two 30% buttons leave free, so Save sits at the left edge
        // and Close at the right: with wWidth 1080 it is 1080 - 2*324 = 432 pixels.
        setLLParamsW(tvNull,HoanMainActivity.wWidth-buttonSize30*2);
        TextView tvBlank=new TextView(RegKihon.this);
        LinearLayout var2Layout = new LinearLayout(this);
        var2Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var2Space = new LinearLayout(this);
        var2Space.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var3Layout = new LinearLayout(this);
        var3Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var3Space = new LinearLayout(this);
        var3Space.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var4Layout = new LinearLayout(this);
        var4Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var4Space = new LinearLayout(this);
        var4Space.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var5Layout = new LinearLayout(this);
        var5Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var5Space = new LinearLayout(this);
        var5Space.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var6Layout = new LinearLayout(this);
        var6Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var6Space = new LinearLayout(this);
        var6Space.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var7Layout = new LinearLayout(this);
        var7Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var7Space = new LinearLayout(this);
        var7Space.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var8Layout = new LinearLayout(this);
        var8Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout var8Space = new LinearLayout(this);
        var8Space.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout blankLayout = new LinearLayout(this);
        blankLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout codeLayout = new LinearLayout(this);
        codeLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout1.addView(btnSave);
        mainLayout1.addView(tvNull);
        mainLayout1.addView(btnClose);
        nameLabelLayout.addView(tvName);
        nameLayout.addView(eName);
        telLayout.addView(tvTel);
        telLayout.addView(btnTel);
        jpzipLayout.addView(tvJpzip);
        jpzipLayout.addView(btnJpzip);
        addr1LabelLayout.addView(tvAddr1);
        addr1Layout.addView(spnrAddr1);
        addr2LabelLayout.addView(tvAddr2);
        addr2Layout.addView(spnrAddr2);
        addr12LabelLayout.addView(tvAddr12);
        addr12LabelLayout.addView(btnJpzipAddr12);
        addr12Layout.addView(eAddr12);
        addr3LabelLayout.addView(tvAddr3);
        addr3Layout.addView(eAddr3);
        kyoriLayout.addView(tvKyori);
        kyoriLayout.addView(btnKyori);
        jikanLayout.addView(tvJikan);
        jikanLayout.addView(btnJikan);
        var1Layout.addView(tv[1]);
        var1Layout.addView(btnVar[1]);
        var2Layout.addView(tv[2]);
        var2Layout.addView(btnVar[2]);
        var3Layout.addView(tv[3]);
        var3Layout.addView(btnVar[3]);
        var4Layout.addView(tv[4]);
        var4Layout.addView(btnVar[4]);
        var5Layout.addView(tv[5]);
        var5Layout.addView(spnrVar5);
        var6Layout.addView(tv[6]);
        var6Layout.addView(spnrVar6);
        var7Layout.addView(tv[7]);
        var7Layout.addView(spnrVar7);
        var8Layout.addView(tv[8]);
        var8Layout.addView(spnrVar8);
        codeLayout.addView(tvCode);
        codeLayout.addView(btnCode1_3);
        blankLayout.addView(tvBlank);
        subLayout.addView(nameLabelLayout);
        subLayout.addView(nameLayout);
        subLayout.addView(telLayout);
        subLayout.addView(telSpace);
        subLayout.addView(jpzipLayout);
        subLayout.addView(jpzipSpace);
        // Only one of the two address layouts is added; the other set of widgets still exists and
        // is filled by readData, but is not shown, and onClick saves only the columns of the mode
        // in use.
        if ( !ConfOption.jpzip ) {
            subLayout.addView(addr1LabelLayout);
            subLayout.addView(addr1Layout);
            subLayout.addView(addr2LabelLayout);
            subLayout.addView(addr2Layout);
        } else {
            subLayout.addView(addr12LabelLayout);
            subLayout.addView(addr12Layout);
        }
        subLayout.addView(addr3LabelLayout);
        subLayout.addView(addr3Layout);
        subLayout.addView(kyoriLayout);
        subLayout.addView(kyoriSpace);
        subLayout.addView(jikanLayout);
        subLayout.addView(jikanSpace);
        subLayout.addView(var1Layout);
        subLayout.addView(var1Space);
        subLayout.addView(var2Layout);
        subLayout.addView(var2Space);
        subLayout.addView(var3Layout);
        subLayout.addView(var3Space);
        subLayout.addView(var4Layout);
        subLayout.addView(var4Space);
        subLayout.addView(var5Layout);
        subLayout.addView(var5Space);
        subLayout.addView(var6Layout);
        // codeLayout is inserted between field 6 and its spacer, so it reads as a sub-row of field
        // 6.
        subLayout.addView(codeLayout);
        subLayout.addView(var6Space);
        subLayout.addView(var7Layout);
        subLayout.addView(var7Space);
        subLayout.addView(var8Layout);
        subLayout.addView(var8Space);
        subLayout.addView(blankLayout);
        scrollLayout.addView(subLayout);
		
        mainLayout.addView(tvNumc);
        mainLayout.addView(mainLayout1);
        mainLayout.addView(scrollLayout);
		// Keeps the soft keyboard closed when the form opens, because the first focusable view is
		// the name field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		RegKihon.this.setContentView(mainLayout);
		
		// resetAddr2 clears, fills and attaches whatever adapter this field holds, so this fresh
		// instance, not the one made earlier in onCreate, is the one the address 2 spinner ends up
		// showing.
		adptAddr2 = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptAddr2.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		/*
		 * スピナー１を選択したときにはスピナー２を入れ替える。
		 */
		spnrAddr1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long arg) {
				resetAddr2(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// loadSpinner must run before readData: readData checks each stored index against the
		// adapter sizes and calls setSelection, both of which need the filled adapters already
		// attached.
		loadSpinner();
		readData();
	}
	@Override
		protected void onActivityResult(int REQUEST,int RESULT, Intent namehanteiIntent){
		if ( RESULT == Activity.RESULT_OK ) {
			Intent i=namehanteiIntent;
			Bundle extras = i.getExtras();
			String valstr="";
			String varId="0";
			if (extras != null) {
				valstr=extras.getString("text");
				varId=extras.getString("varId");
			}
			btnVar[Integer.parseInt(varId)].setText(valstr);
		}
	}


	/**
	 * Refills the address 2 list with the rows of pre_jusyo2 whose city equals the position picked
	 * in address 1, in code order. The city column is matched against the list position, not
	 * against a pre_jusyo1 code, so city numbers must follow the pre_jusyo1 ordering from 0.
	 */
	private void resetAddr2(int position) {
		adptAddr2.clear();
        String sSql3="select code,jusyo from pre_jusyo2 where city="+position+" order by code";
		Cursor c4 = HoanMainActivity.db.rawQuery(sSql3,null);
		if ( c4.getCount() != 0 ) {
			c4.moveToFirst();
			for ( int i=0; i < c4.getCount(); i++ ) {
				adptAddr2.add(c4.getString(1));
				c4.moveToNext();
			}
		}
		c4.close();
		spnrAddr2.setAdapter(adptAddr2);
		// On the first call the stored address 2 position dAry[24] is restored, with anything
		// outside 0 to count-1 reset to 0: with 7 entries, a stored 9 selects entry 0.
		if ( chcnt == 0 ) {
			int p = Integer.parseInt(dAry[24]);
			if ( p<0 || p>adptAddr2.getCount()-1 ) { p=0; };
			spnrAddr2.setSelection(p);
		}
		chcnt++;
	}

	/**
	 * Creates new adapters for address 1 and for spinners 5 to 8, replacing those made in
	 * onCreate, and attaches them once filled from pre_jusyo1 and mcodetbl.
	 */
	private void loadSpinner() {
		adptAddr1 = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptAddr1.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptVar5 = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptVar5.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptVar6 = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptVar6.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptVar7 = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptVar7.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		adptVar8 = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
		adptVar8.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
		
		String sSql2="select code,jusyo from pre_jusyo1 order by code";
		Cursor c3 = HoanMainActivity.db.rawQuery(sSql2,null);
		if ( c3.getCount() != 0 ) {
			c3.moveToFirst();
			// Walks the cursor by count instead of testing moveToNext, which is why moveToFirst is
			// needed before the loop and is skipped for an empty result.
			for ( int i=0; i < c3.getCount(); i++ ) {
				adptAddr1.add(c3.getString(1));
				c3.moveToNext();
			}
		}
		c3.close();
		spnrAddr1.setAdapter(adptAddr1);

		// Codes 100 to 180 come back in one query and are split into four groups of twenty:
		// 100-119 to spinner 5, 120-139 to 6, 140-159 to 7, 160-179 to 8; code 180 is fetched but
		// falls in no group. For example, code 145 is added to adptVar7.
		c3 = HoanMainActivity.db.rawQuery("select code,name from mcodetbl where ( code between 100 and 180 ) order by code",null);
		if ( c3.getCount() != 0 ) {
			c3.moveToFirst();
			for ( int i=0; i < c3.getCount(); i++ ) {
				int itmp=c3.getInt(0);
				if ( itmp >= 100 && itmp < 120 ) { adptVar5.add(c3.getString(1)); }
				if ( itmp >= 120 && itmp < 140 ) { adptVar6.add(c3.getString(1)); }
				if ( itmp >= 140 && itmp < 160 ) { adptVar7.add(c3.getString(1)); }
				if ( itmp >= 160 && itmp < 180 ) { adptVar8.add(c3.getString(1)); }
				c3.moveToNext();
			}
		}
		c3.close();
		spnrVar5.setAdapter(adptVar5);
		spnrVar6.setAdapter(adptVar6);
		spnrVar7.setAdapter(adptVar7);
		spnrVar8.setAdapter(adptVar8);
	}

    /**
     * Copies the stored record into the widgets. If confAry reports "nothing" in slot 0, the form
     * stays empty apart from the spinners' first entries. The array slots used are fixed
     * positions: 3 name, 5 phone, 6 postal code, 9 address 3, 10 distance, 11 time, 17 code 1_3,
     * 22 free-text address, 23 address 1 position, and 1, 13, 2, 12 for fields 1 to 4.
     */
    private void readData() {
    	dAry=MyKihon.confAry(cid,"raw");
		if ( dAry[0].equals("nothing") ) { return; }
		eName.setText(dAry[3]);
		btnTel.setText(dAry[5]);
		btnJpzip.setText(dAry[6]);
        btnCode1_3.setText(dAry[17]);
        int p = Integer.parseInt(dAry[23]);
		if ( p<0 || p>adptAddr1.getCount()-1 ) {  p=0; }

		// Selecting address 1 fires the spinner's listener, which calls resetAddr2 and loads the
		// matching address 2 list; the address 2 selection itself is restored there from dAry[24].
		spnrAddr1.setSelection(p);
        eAddr12.setText(dAry[22]);

		eAddr3.setText(dAry[9]);
		btnKyori.setText(dAry[10]);
		btnJikan.setText(dAry[11]);
		btnVar[1].setText(dAry[1]);
		btnVar[2].setText(dAry[13]);
		btnVar[3].setText(dAry[2]);
		btnVar[4].setText(dAry[12]);

		// Stored codes are turned back into list positions by subtracting the group base, the
		// reverse of what Save adds: a stored 125 for spinner 6 gives 125 - 120 = 5. This matches
		// the right entry only when the codes of a group have no gaps from its base; anything
		// outside the list falls back to 0.
		p=Integer.parseInt(dAry[15])-100;
		if ( p<0 || p>adptVar5.getCount()-1 ) {  p=0; }
		spnrVar5.setSelection(p);
		p=Integer.parseInt(dAry[16])-120;
		if ( p<0 || p>adptVar6.getCount()-1 ) {  p=0; }
		spnrVar6.setSelection(p);
		p=Integer.parseInt(dAry[18])-140;
		if ( p<0 || p>adptVar7.getCount()-1 ) {  p=0; }
		spnrVar7.setSelection(p);
		p=Integer.parseInt(dAry[19])-160;
		if ( p<0 || p>adptVar8.getCount()-1 ) {  p=0; }
		spnrVar8.setSelection(p);
		
	}

	@Override
	public void onClick(View v){
		
		// Collects every field under its column name and saves it for cid. Fields shown on buttons
		// are saved from the button caption, since that is where the dialogs and RegKihonSub leave
		// their values.
		if ( v == btnSave ) {
			ContentValues values = new ContentValues();
			values.put("cstmid", cid);
			values.put("氏名",eName.getText().toString());
            if (!ConfOption.jpzip) {
                // Address 1 and 2 are stored as list positions, the same numbers readData passes
                // to setSelection and resetAddr2 uses as the city value.
                values.put("住所1", (int) spnrAddr1.getFirstVisiblePosition()); // 住所1
                values.put("住所2", (int) spnrAddr2.getFirstVisiblePosition()); // 住所2
            } else {
                values.put("addr12", eAddr12.getText().toString());
            }
            String sCode_1_3=btnCode1_3.getText().toString();
            // An empty code 1_3 is stored as the four-letter text "NULL", not as an SQL null,
            // because it goes through ContentValues as an ordinary string.
            if ( sCode_1_3.equals("") == false ) {
                sCode_1_3=btnCode1_3.getText().toString();
            } else {
                sCode_1_3="NULL";
            }

			values.put("住所3",eAddr3.getText().toString());
			values.put("電話番号",btnTel.getText().toString());
			values.put("郵便番号",btnJpzip.getText().toString());
			values.put("販売店からの距離",btnKyori.getText().toString());
			values.put("緊急出動時間",btnJikan.getText().toString());

            values.put("顧客コード", btnVar[1].getText().toString());
            values.put("緊急連絡先",btnVar[2].getText().toString());
            values.put("地図番号",btnVar[3].getText().toString());
            values.put("大家または管理会社",btnVar[4].getText().toString());
            // Spinner positions are turned back into codes by adding the group base loadSpinner
            // used: position 5 of spinner 6 is stored as 125.
            values.put("コード1",(int)(spnrVar5.getFirstVisiblePosition()+100));
            values.put("コード1_2",(int)(spnrVar6.getFirstVisiblePosition()+120));
            values.put("コード1_3",sCode_1_3);
            values.put("家屋区分1",(int)(spnrVar7.getFirstVisiblePosition()+140));
            values.put("家屋区分2",(int)(spnrVar8.getFirstVisiblePosition()+160));

            // update returns the number of changed rows; 0 means no kihon row exists for cid yet,
            // so the same values are inserted instead. The activity closes either way, without
            // checking whether the insert succeeded.
            int retVal = HoanMainActivity.db.update("kihon", values, "cstmid=? ",new String[]{cid});
			if ( retVal == 0 ) {
				HoanMainActivity.db.insert("kihon", "", values);
	 		}
			RegKihon.this.finish();
		}

        if ( v == btnTel ) {
			// The button caption is the field's value: the current text is handed to GetNumDL.dl
			// together with the button, and Save later reads the caption back.
			String num=(String) btnTel.getText();
			GetNumDL.dl(RegKihon.this,btnTel,num,"tel");
		}
		if ( v == btnJpzip ) {
			String num=(String) btnJpzip.getText();
			GetNumDL.dl(RegKihon.this,btnJpzip,num,"tel");
		}

        // Fills the free-text address from the postal code, only in postal-code mode. Hyphens are
        // removed before the lookup, so "123-4567" is searched as "1234567" in the jzip table of
        // the separate db4jzip database.
        if ( v == btnJpzipAddr12 && ConfOption.jpzip  ) {  // 住所自動入力
            String num=(String) btnJpzip.getText();
            if ( num.equals("") ) { return; }
            num=num.replaceAll("-","");
            String SQL="select Addr1,Addr2,Addr3 from jzip where jzip=?";
            try {
                Cursor c = HoanMainActivity.db4jzip.rawQuery(SQL, new String[]{num});
                if (c.getCount() != 0) {
                    c.moveToFirst();
                    // With ConfOption.noPref the first column is left out and only columns 2 and 3
                    // are joined; otherwise all three are joined with no separator.
                    if (ConfOption.noPref) { //都道府県なしなら
                        eAddr12.setText(c.getString(1) + c.getString(2));
                    } else { //都道府県ありなら
                        eAddr12.setText(c.getString(0) + c.getString(1) + c.getString(2));
                    }
                } else {
                    // No matching row means the postal code is unknown, and the address field is
                    // left unchanged.
                    HoanMainActivity.showDialog(RegKihon.this, "\n\n郵便番号が正しくありません\n\n");
                }
                c.close();
            } catch ( SQLiteException e) {
                HoanMainActivity.showDialog(RegKihon.this, "\n\n" +
                        "郵便番号が正しいのに\n" +
                        "住所１が入力されない場合は\n" +
                        "住所のデータがないからです。\n" +
                        "方法はお問い合わせください\n\n");

            }

        }

        if ( v == btnKyori ) {
			String num=(String) btnKyori.getText();
			GetNumDL.dl(RegKihon.this,btnKyori,num,"num");
		}
		if ( v == btnJikan ) {
			String num=(String) btnJikan.getText();
			// Time and code 1_3 use GetNumDL2, while phone, postal code and distance use GetNumDL;
			// in both cases the button is passed so its caption can take the new value.
			GetNumDL2.dl(RegKihon.this,btnJikan,num,"num");
		} 
		if ( v == btnCode1_3 ) {
			String num=(String) btnCode1_3.getText();
			GetNumDL2.dl(RegKihon.this,btnCode1_3,num,"num");
		} 
		// Each free-text field opens RegKihonSub with its current text and its slot number as
		// "varId"; the same number is used as the request code, and onActivityResult uses varId to
		// put the result on the right button.
		if ( v == btnVar[1] ) {
			String valstr=(String) btnVar[1].getText();
			Intent i = new Intent(RegKihon.this, RegKihonSub.class);
			i.putExtra("valstr", valstr);
			i.putExtra("varId", "1");
			RegKihon.this.startActivityForResult(i,1);
		}
		if ( v == btnVar[2] ) {
			String valstr=(String) btnVar[2].getText();
			Intent i = new Intent(RegKihon.this, RegKihonSub.class);
			i.putExtra("valstr", valstr);
			i.putExtra("varId", "2");
			RegKihon.this.startActivityForResult(i,2);
		}
		if ( v == btnVar[3] ) {
			String valstr=(String) btnVar[3].getText();
			Intent i = new Intent(RegKihon.this, RegKihonSub.class);
			i.putExtra("valstr", valstr);
			i.putExtra("varId", "3");
			RegKihon.this.startActivityForResult(i,3);
		}
		if ( v == btnVar[4] ) {
			String valstr=(String) btnVar[4].getText();
			Intent i = new Intent(RegKihon.this, RegKihonSub.class);
			i.putExtra("valstr", valstr);
			i.putExtra("varId", "4");
			RegKihon.this.startActivityForResult(i,4);
		}
        // Close leaves without saving, so any unsaved changes are dropped.
        if ( v == btnClose) { RegKihon.this.finish(); }
    }

	@Override
	protected void onDestroy()
	{
     	super.onDestroy();
	}

    /**
     * Makes a view fill its parent in both directions; used for the full-width name and address
     * fields and the spinners of address 1 and 2.
     */
    private static void setLLParams(View v) {
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ));
    }

    /**
     * Gives a view a fixed pixel width while it still fills its parent's height; used for label
     * and button pairs that split a row.
     */
    private static void setLLParamsW(View v,int w) {
        v.setLayoutParams(new LinearLayout.LayoutParams(w,LinearLayout.LayoutParams.FILL_PARENT ));
    }


}
