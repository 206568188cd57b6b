/*
 * Reuses RegGaikan's form for maisetu2 and adds a block of 埋設部 checkboxes under the ガス管 row. The
 * bits are read from raw index 3 and written back through putValues when 保存 is pressed.
 */
package com.example.hoan;

import android.content.ContentValues;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Edits one maisetu2 row (供給管 1, 配管 2) on RegGaikan's screen. 埋設部 is a bit set over
 * MyMaisetu2.maisetubuNames, one CheckBox a bit.
 */
public class RegMaisetu2 extends RegGaikan {
	private CheckBox[] chkMaisetu;

	@Override
	public void onCreate(Bundle savedInstanceState){
		// These fields must be set before super.onCreate, which builds the spinners from them.
		table="maisetu2";
		cols=new String[]{"ガス管","地盤沈下","地下ピット","土壌影響","腐食","割れ","防食","判定"};
		labels=new String[]{"ガス管","地盤沈下","地下ピット","土壌影響","腐　食","割　れ","防　食","判　定"};
		base=new int[]{1100,15,15,15,75,75,75,75};
		// Index 3 is skipped because it holds the 埋設部 bits.
		rawIdx=new int[]{2,4,5,6,7,8,9,10};
		fallback=new int[]{0,0,0,0,0,0,0,0};
		super.onCreate(savedInstanceState);

		LinearLayout ll=new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv=new TextView(this);
		tv.setText("埋設部");
		tv.setTextSize(HoanMainActivity.ksize);
		ll.addView(tv);
		int bits=Integer.parseInt(readRaw()[3]);
		chkMaisetu=new CheckBox[MyMaisetu2.maisetubuNames.length];
		for(int i=0;i<chkMaisetu.length;i++){
			chkMaisetu[i]=new CheckBox(this);
			chkMaisetu[i].setText(MyMaisetu2.maisetubuNames[i]);
			chkMaisetu[i].setTextSize(HoanMainActivity.ksize);
			// Bit i sets checkbox i: a stored 5 checks boxes 0 and 2.
			chkMaisetu[i].setChecked((bits>>i & 1)==1);
			ll.addView(chkMaisetu[i]);
		}
		// ガス管の次に置く
		llv.addView(ll,1);
	}

	@Override
	protected String[] readRaw(){
		return MyMaisetu2.confAry(cid,Integer.parseInt(itemId),"raw");
	}

	@Override
	protected void putValues(ContentValues cv){
		int bits=0;
		for(int i=0;i<chkMaisetu.length;i++)
			if(chkMaisetu[i].isChecked()) bits|=1<<i;
		cv.put("埋設部",bits);
	}
}
