/*
 * Lets the user pick a suggestion or type a free text value for the entry chosen by varId, and
 * returns that text to the calling activity. onCreate reads the current value and varId from the
 * extras, builds the layout in code, and fills the suggestion spinner through loadSpinner. It then
 * attaches a listener that copies the chosen suggestion into the edit field. OK returns the field
 * text and varId with RESULT_OK; Close returns no data.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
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

public class RegKihonSub extends Activity implements View.OnClickListener {
	private Spinner spnrVarCode;
	private ArrayAdapter<String> adptVarCode;
	private Button btnOK, btnClose;
	private EditText editText;
	public static SQLiteDatabase db;
    private int varId;
    private String valstr;
    /**
     * Counts selection callbacks; only the first one (count 0) is handled differently.
     */
    private int chcnt=0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
            valstr = extras.getString("valstr");
            // varId arrives as a string and is parsed here; without extras, varId stays 0 and
            // valstr stays null.
            varId=Integer.parseInt(extras.getString("varId"));
		}
        
        // Each button gets 30% of the width, which leaves 40% for the spacer between them.
        int intBtn=(int)(HoanMainActivity.wWidth*0.3);
        float ksize = HoanMainActivity.ksize;
        
		ScrollView scrl = new ScrollView(this);
		LinearLayout layBase = new LinearLayout(this);
		layBase.setOrientation(LinearLayout.VERTICAL);
		setLLParams(layBase);
		LinearLayout layScrl = new LinearLayout(this);
		layScrl.setOrientation(LinearLayout.VERTICAL);
		setLLParams(layScrl);

        //Spinner
		spnrVarCode = new Spinner(this);
		setLLParams(spnrVarCode);
        adptVarCode=new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptVarCode.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		TextView DMY = new TextView(this);DMY.setText("");;DMY.setTextSize(ksize);setLLParams(DMY);
		TextView T0 = new TextView(this);T0.setText("入力補助から選択して入力または");T0.setTextSize(ksize);setLLParams(T0);
		TextView T1 = new TextView(this);T1.setText("直接入力することもできます。");T1.setTextSize(ksize);setLLParams(T1);
		TextView DMY2= new TextView(this);DMY2.setText("");DMY2.setTextSize(ksize);setLLParams(DMY2);

		TextView T2 = new TextView(this);T2.setText("入力補助");T2.setTextSize(ksize);setLLParams(T2);
		// varId indexes ConfOption.varLabel, so it has to fall within that array.
		TextView T3 = new TextView(this);T3.setText(ConfOption.varLabel[varId]);T3.setTextSize(ksize);setLLParams(T3);

		btnClose = new Button(this);
		btnOK = new Button(this);
		btnClose.setTextSize(ksize);
		btnClose.setText("閉る");
		btnOK.setTextSize(ksize);
		btnOK.setText("OK");

		editText = new EditText(this);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		editText.setTextSize(ksize);
		// Shown from the start, so it stays when the list is empty and no selection event fires.
		editText.setText(valstr);
		setLLParams(editText);

		btnClose.setOnClickListener(this);
		btnOK.setOnClickListener(this);
		setLLParamsW(btnClose, intBtn);
		setLLParamsW(btnOK, intBtn);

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

        LinearLayout layV6 = new LinearLayout(this);
		layV6.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout layV7 = new LinearLayout(this);
		layV7.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout layV8 = new LinearLayout(this);
		layV8.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout layV9 = new LinearLayout(this);
		layV9.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout layV10 = new LinearLayout(this);
		layV10.setOrientation(LinearLayout.HORIZONTAL);
        
		LinearLayout layBot = new LinearLayout(this);
		layBot.setOrientation(LinearLayout.HORIZONTAL);
        
		TextView tDammy1 = new TextView(this);
		// With wWidth 1000 the buttons are 300 each and the spacer is 400.
		setLLParamsW(tDammy1, HoanMainActivity.wWidth - 2 * intBtn);

		TextView DMY3 = new TextView(this);
		TextView DMY4 = new TextView(this);
		// 配置 横
		layBot.addView(btnOK);
		layBot.addView(tDammy1);
		layBot.addView(btnClose);

        
		layV1.addView(DMY);
		layV2.addView(T0);
		layV3.addView(T1);
		layV4.addView(DMY2);
		
		layV5.addView(T2);
        layV6.addView(spnrVarCode);
		layV7.addView(DMY3);
		layV8.addView(DMY4);
        layV9.addView(T3);
        layV10.addView(editText);
		
        layScrl.addView(layV1);
		layScrl.addView(layV2);
		layScrl.addView(layV3);
		layScrl.addView(layV4);
		layScrl.addView(layV5);
		layScrl.addView(layV6);
		layScrl.addView(layV7);
		layScrl.addView(layV8);
		layScrl.addView(layV9);
		layScrl.addView(layV10);
		scrl.addView(layScrl);

		// The OK/Close bar stays above the scrolling area.
		layBase.addView(layBot);
		layBase.addView(scrl);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(layBase);
		// The list is filled before the listener is attached.
		loadSpinner();
        
		// A Spinner reports its initial position once the filled adapter is attached and laid out,
		// without any user action. The counter stops that first call from replacing the passed
		// value with the first suggestion; every later pick overwrites the field.
		spnrVarCode.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,
                    View view,int position,long id){
				String item = (String)parent.getAdapter().getItem(position);
				editText.setText(item);
				// 初回の選択では渡された値を表示する
                if(chcnt==0){
                    editText.setText(valstr);
                }
                chcnt=chcnt+1;
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});


	}

    
	/**
	 * Queries codes 2050–2130 and keeps only the block of ten that belongs to varId: 1–4 take the
	 * 2050, 2060, 2070 and 2080 blocks, and 9–12 take the 2090–2120 blocks. For example, varId 3
	 * keeps 2070–2079. Any other varId leaves the list empty, and code 2130 falls in no block.
	 */
	private void loadSpinner(){
		adptVarCode=new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
		adptVarCode.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		Cursor cur;
		String sql="select code,name from mcodetbl where ( code between 2050 and 2130 ) "
                +"order by code";
		cur=HoanMainActivity.db.rawQuery(sql,null);
		// An empty result skips the loop and leaves an empty adapter.
		if(cur.getCount()!=0){
			cur.moveToFirst();
			for(int i=0;i<cur.getCount();i++){
				int iCode=cur.getInt(0);
				if(varId==1 && iCode>=2050&&iCode<2060){adptVarCode.add(cur.getString(1));}
				if(varId==2 && iCode>=2060&&iCode<2070){adptVarCode.add(cur.getString(1));}
				if(varId==3 && iCode>=2070&&iCode<2080){adptVarCode.add(cur.getString(1));}
				if(varId==4 && iCode>=2080&&iCode<2090){adptVarCode.add(cur.getString(1));}
				if(varId==9 && iCode>=2090&&iCode<2100){adptVarCode.add(cur.getString(1));}
				if(varId==10 && iCode>=2100&&iCode<2110){adptVarCode.add(cur.getString(1));}
				if(varId==11 && iCode>=2110&&iCode<2120){adptVarCode.add(cur.getString(1));}
				if(varId==12 && iCode>=2120&&iCode<2130){adptVarCode.add(cur.getString(1));}
				cur.moveToNext();
			}
		}
		cur.close();
		spnrVarCode.setAdapter(adptVarCode);
	}


	public void onClick(View v) {
		// varId is returned as a string, the same form it arrived in, so the caller can tell which
		// entry the text belongs to.
		if (v == btnOK) {
			Intent data = new Intent();  
		        data.putExtra("text", editText.getText().toString());  
			  data.putExtra("varId", Integer.toString(varId));
		        setResult(Activity.RESULT_OK, data);  
		        finish();
		}
		// Finishing without setResult gives the caller RESULT_CANCELED and no data.
		if (v == btnClose) {
			this.finish();
		}
	}

	/**
	 * Gives a view FILL_PARENT for both width and height.
	 */
	private static void setLLParams(View v){
		v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
	}
	/**
	 * Gives a view a fixed width w and FILL_PARENT for height.
	 */
	private static void setLLParamsW(View v,int w){
		v.setLayoutParams(new LinearLayout.LayoutParams(w,ViewGroup.LayoutParams.FILL_PARENT));
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

}
