/*
 * Presents a full-screen keypad whose top button shows the text being edited. onCreate seeds that
 * text from the incoming extra and wires each key to onClick. onClick rebuilds the text on every
 * press and, on the OK key, hands the text back to the caller and closes the screen.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Letter keyboard for 型式 and 製造番号. The text comes in and goes back under the "bomb" extra;
 * Back leaves RESULT_CANCELED.
 */
public class HaisoKey extends Activity implements View.OnClickListener {
	/**
	 * A key missing from this list gets no click listener and no text size.
	 */
	private static final int[] KEYS={R.id.btn0,R.id.btn1,R.id.btn2,R.id.btn3,R.id.btn4,R.id.btn5,
		R.id.btn6,R.id.btn7,R.id.btn8,R.id.btn9,R.id.btnA,R.id.btnB,R.id.btnC,R.id.btnD,R.id.btnE,
		R.id.btnF,R.id.btnG,R.id.btnH,R.id.btnI,R.id.btnJ,R.id.btnK,R.id.btnL,R.id.btnM,R.id.btnN,
		R.id.btnO,R.id.btnP,R.id.btnQ,R.id.btnR,R.id.btnS,R.id.btnT,R.id.btnU,R.id.btnV,R.id.btnW,
		R.id.btnX,R.id.btnY,R.id.btnZ,R.id.btnHh,R.id.btnSL,R.id.btnD1,R.id.btnD2,
		R.id.btnBS,R.id.btnCL,R.id.btnOkHkey};
	// 文字キー以外が入力する文字
	private static final int[] SIGNS={R.id.btnHh,R.id.btnSL,R.id.btnD1,R.id.btnD2};
	/**
	 * Parallel to SIGNS: the key at SIGNS[i] types SIGN_CHARS[i], e.g. btnSL types "/".
	 */
	private static final String[] SIGN_CHARS={"-","/","."," "};
	private Button btnTop;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		btnTop=(Button) findViewById(R.id.btnTopHkey);
		btnTop.setTextSize(HoanMainActivity.ksize);
		String bomb=getIntent().getStringExtra("bomb");
		btnTop.setText(bomb==null ? "" : bomb);
		for(int id: KEYS){
			Button b=(Button) findViewById(id);
			b.setTextSize(HoanMainActivity.ksize);
			b.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		String st=btnTop.getText().toString();
		int id=v.getId();
		if(id==R.id.btnOkHkey){
			Intent intent=new Intent();
			intent.putExtra("bomb",st);
			setResult(RESULT_OK,intent);
			finish();
			return;
		}
		if(id==R.id.btnBS){
			// Backspace on empty text leaves the text empty.
			if(st.length()>0) st=st.substring(0,st.length()-1);
		}else if(id==R.id.btnCL){
			st="";
		}else{
			// Other keys type their own caption; the sign keys replace it in the next line.
			String c=((Button) v).getText().toString();
			for(int i=0;i<SIGNS.length;i++) if(id==SIGNS[i]) c=SIGN_CHARS[i];
			st+=c;
		}
		btnTop.setText(st);
	}
}
