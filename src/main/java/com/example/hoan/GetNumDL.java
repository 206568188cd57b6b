/*
 * Builds and shows a keypad dialog that edits a string for a given button, with the input kind
 * chosen by str ("ym", "ymd", "tel" or "num"). dl lays out a preview button (btnTop) over rows of
 * keys, disables the keys that the kind does not use and seeds the preview from data. Each key
 * listener reads the preview text, edits it and writes it back, so the preview is the only input
 * buffer. OK closes the dialog and writes the result to btn. For the date kinds it first rebuilds
 * the text as a zero-padded date checked by MyDate.checkDate, writing an error string instead when
 * that fails; other kinds pass the text unchanged.
 */
package com.example.hoan;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GetNumDL{

	// クラス変数
	private static Dialog mDialog;
	/**
	 * Static so the click listeners can reach it; they read it at click time, so a later call to
	 * dl replaces the value they see.
	 */
	private static String opt;

	// 数値入力ダイアログを表示し、確定した値をbtnにセット
	static void dl(final Activity activity, final Button btn, final String data, String str){

		// Text grows by 8 on screens at least 800 wide and by 6 otherwise.
		final float ksize2= HoanMainActivity.wWidth >= 800 ? HoanMainActivity.ksize+8 : HoanMainActivity.ksize+6;
		// For a width of 480, bwidth is 99 and bwidthe is 399, so four keys roughly span the width
		// of the preview and OK buttons.
		int bwidth= (int)(HoanMainActivity.wWidth * 0.208); /* ボタン一つ分の幅 */
		int bwidthe= (int)(HoanMainActivity.wWidth * 0.833); /* ボタン4個分の幅 */

		// 画面が大きい時は幅の比率を小さく
		if(HoanMainActivity.wWidth > 640){
			// At 1080 wide this gives 183 and 734, a smaller share of the screen than the default
			// ratios.
			bwidth= (int)(HoanMainActivity.wWidth * 0.17);
			bwidthe= (int)(HoanMainActivity.wWidth * 0.68);
		}

		opt= str;
		mDialog= new Dialog(activity);
		LinearLayout layout= new LinearLayout(activity);
		mDialog.setContentView(layout);
		layout.setOrientation(LinearLayout.VERTICAL);

		// LinearLayout(横並び)
		LinearLayout row1= new LinearLayout(activity);
		LinearLayout row2= new LinearLayout(activity);
		LinearLayout row3= new LinearLayout(activity);
		LinearLayout row4= new LinearLayout(activity);
		LinearLayout row5= new LinearLayout(activity);

		// Button
		final Button btnTop= new Button(activity);
		Button b1= new Button(activity);
		Button b2= new Button(activity);
		Button b3= new Button(activity);
		Button b4= new Button(activity);
		Button b5= new Button(activity);
		Button b6= new Button(activity);
		Button b7= new Button(activity);
		Button b8= new Button(activity);
		Button b9= new Button(activity);
		Button b0= new Button(activity);
		Button bSlash= new Button(activity);
		Button bBs= new Button(activity);
		Button bCl= new Button(activity);
		Button bDot= new Button(activity);
		Button bOk= new Button(activity);
		Button bA= new Button(activity);
		Button bB= new Button(activity);
		Button bC= new Button(activity);
		Button bD= new Button(activity);
		Button bMa= new Button(activity);
		Button bHyphen= new Button(activity);
		TextView tv= new TextView(activity);

		// テキストサイズを画面幅に合わせて調整
		// Button
		btnTop.setTextSize(ksize2);
		b1.setTextSize(ksize2);
		b2.setTextSize(ksize2);
		b3.setTextSize(ksize2);
		b4.setTextSize(ksize2);
		b5.setTextSize(ksize2);
		b6.setTextSize(ksize2);
		b7.setTextSize(ksize2);
		b8.setTextSize(ksize2);
		b9.setTextSize(ksize2);
		b0.setTextSize(ksize2);
		bSlash.setTextSize(ksize2);
		bBs.setTextSize(ksize2);
		bCl.setTextSize(ksize2);
		bDot.setTextSize(ksize2);
		bA.setTextSize(ksize2);
		bB.setTextSize(ksize2);
		bC.setTextSize(ksize2);
		bD.setTextSize(ksize2);
		bMa.setTextSize(ksize2);
		bHyphen.setTextSize(ksize2);
		bOk.setTextSize(ksize2);

		// 各ボタンのテキストを設定
		bOk.setText("OK");
		b1.setText("1");
		b2.setText("2");
		b3.setText("3");
		b4.setText("4");
		b5.setText("5");
		b6.setText("6");
		b7.setText("7");
		b8.setText("8");
		b9.setText("9");
		b0.setText("0");
		bSlash.setText("／");
		bCl.setText("CL");
		bDot.setText("・");
		bBs.setText("BS");
		bMa.setText("");
		bA.setText("A");
		bB.setText("B");
		bC.setText("C");
		bD.setText("D");
		bHyphen.setText("ー");
		tv.setText("");

		// ボタンの幅を設定
		bOk.setWidth(bwidthe);
		btnTop.setWidth(bwidthe);
		b0.setWidth(bwidth);
		b1.setWidth(bwidth);
		b2.setWidth(bwidth);
		b3.setWidth(bwidth);
		b4.setWidth(bwidth);
		b5.setWidth(bwidth);
		b6.setWidth(bwidth);
		b7.setWidth(bwidth);
		b8.setWidth(bwidth);
		b9.setWidth(bwidth);
		bBs.setWidth(bwidth);
		bCl.setWidth(bwidth);
		bDot.setWidth(bwidth);
		bSlash.setWidth(bwidth);
		bMa.setWidth(bwidth);
		bA.setWidth(bwidth);
		bB.setWidth(bwidth);
		bC.setWidth(bwidth);
		bD.setWidth(bwidth);
		bHyphen.setWidth(bwidth);

		// 各ボタンをレイアウトに配置
		row1.addView(b7);
		row1.addView(b8);
		row1.addView(b9);
		row1.addView(bBs);
		row2.addView(b4);
		row2.addView(b5);
		row2.addView(b6);
		row2.addView(bSlash);
		row3.addView(b1);
		row3.addView(b2);
		row3.addView(b3);
		row3.addView(bCl);
		row4.addView(bHyphen);
		row4.addView(b0);
		row4.addView(bDot);
		row4.addView(bMa);
		row5.addView(bA);
		row5.addView(bB);
		row5.addView(bC);
		row5.addView(bD);

		// 縦に並べる
		layout.addView(btnTop);
		layout.addView(row1);
		layout.addView(row2);
		layout.addView(row3);
		layout.addView(row4);
		layout.addView(tv);
		layout.addView(bOk);

		// 年月年月日型ボタン操作制御
		if(opt.equals("ym") || opt.equals("ymd")){
			// Date input needs only digits and slashes, so the dot and hyphen keys are disabled.
			bDot.setEnabled(false);
			bHyphen.setEnabled(false);
		}

		// 電話番号型ボタン操作制御
		if(opt.equals("tel")){
			// The "tel" kind keeps digits and the hyphen but not dot or slash.
			bDot.setEnabled(false);
			bSlash.setEnabled(false);
		}

		// 数値型ボタン操作制御
		String ndata= data;
		// For "num", data must be empty or parse as a double, since Double.parseDouble throws
		// NumberFormatException otherwise.
		if(opt.equals("num")){
			bHyphen.setEnabled(false);
			bSlash.setEnabled(false);
			// Any zero value such as "0.00" or "-0" becomes "0", so the next digit key replaces it
			// instead of appending.
			if(!ndata.equals("") && Double.parseDouble(ndata) == 0.0)
				ndata= "0";
		}

		// 不明の場合、代替データセット
		if(ndata.equals("無効な日付です"))
			ndata= "";
		// "不明" becomes the large year-month "3000/12" so it can be edited as a date; the
		// invalid-date message checked just above is cleared to empty instead.
		if(ndata.equals("不明"))
			ndata= "3000/12"; /* 大きい年月 */
		// The preview starts from the adjusted data; every key listener below edits this text.
		btnTop.setText(ndata);

		// イベントリスナ
		// 1
		b1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				// Outside "tel" a lone "0" is replaced, so "0" then 1 gives "1"; under "tel" it
				// gives "01", keeping the leading zero.
				if(st.equals("0") && !opt.equals("tel")) st= "1";
				else st += "1";
				btnTop.setText(st);
			}
		});

		// 2
		b2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "2";
				else st += "2";
				btnTop.setText(st);
			}
		});

		// 3
		b3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "3";
				else st += "3";
				btnTop.setText(st);
			}
		});

		// 4
		b4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "4";
				else st += "4";
				btnTop.setText(st);
			}
		});

		// 5
		b5.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "5";
				else st += "5";
				btnTop.setText(st);
			}
		});

		// 6
		b6.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "6";
				else st += "6";
				btnTop.setText(st);
			}
		});

		// 7
		b7.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "7";
				else st += "7";
				btnTop.setText(st);
			}
		});

		// 8
		b8.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "8";
				else st += "8";
				btnTop.setText(st);
			}
		});

		// 9
		b9.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				if(st.equals("0") && !opt.equals("tel")) st= "9";
				else st += "9";
				btnTop.setText(st);
			}
		});

		// 0
		b0.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				// Outside "tel" a lone "0" stays "0". A lone "-" takes no zero, so "-0" cannot be
				// typed. Under "tel", "0" becomes "00".
				if(st.equals("0") && !opt.equals("tel")) st= "0";
				else if(!st.equals("-")) st += "0";
				btnTop.setText(st);
			}
		});

		// BS
		bBs.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				// On an empty preview nothing happens; otherwise the last character is dropped,
				// e.g. "2024/" becomes "2024".
				int num= st.length();
				if(num > 0){
					num -= 1;
					st= st.substring(0, num);
					btnTop.setText(st);
				}
			}
		});

		// CL
		bCl.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				btnTop.setText("");
			}
		});

		// スラッシュ
		bSlash.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				// A slash is refused at the start and right after another slash, so "2024" gives
				// "2024/" and a second press changes nothing.
				if(!st.equals("") && !st.endsWith("/")) st += "/";
				btnTop.setText(st);
			}
		});

		// ドット
		bDot.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				// The regex matches any text already holding a dot, so at most one dot is allowed
				// and never as the first character.
				if(!st.equals("") && !st.matches(".*\\..*")) st += ".";
				btnTop.setText(st);
			}
		});

		// ハイフン
		bHyphen.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){

				String st= (String)btnTop.getText();
				// Same rule as the slash: no leading hyphen and no two in a row.
				if(!st.equals("") && !st.endsWith("-")) st += "-";
				btnTop.setText(st);
			}
		});

		// OK
		bOk.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The dialog closes before the value is checked, so invalid input is reported on
				// btn, not in the dialog.
				mDialog.dismiss();
				String st= (String)btnTop.getText();
				// An empty preview clears btn.
				if(st.equals(""))
					btn.setText(btnTop.getText());
				else{
					// startsWith("ym") covers both "ym" and "ymd".
					if(opt.startsWith("ym")){
						// String.split drops trailing empty parts, so "2024/" yields one part and
						// is reported as invalid.
						String[] st2= st.split("/");
						String st3;
						try{
							// Two parts get day "01", so "2024/3" becomes "2024/03/01"; three
							// parts pad month and day, so "2024/3/5" becomes "2024/03/05". The
							// year passes through as typed.
							if(st2.length == 2) st3= String.format("%s/%02d/%s", st2[0], Integer.parseInt(st2[1]), "01");
							else if(st2.length == 3){
								st3= String.format("%s/%02d/%02d", st2[0], Integer.parseInt(st2[1]), Integer.parseInt(st2[2]));
							} else{
								btn.setText("無効な日付です");
								return;
							}
						}catch(NumberFormatException e){
							// A part that is empty or too long for an int is no date either.
							btn.setText("無効な日付です");
							return;
						}
						// The padded form is kept only when MyDate.checkDate accepts it; otherwise
						// btn gets the invalid-date message.
						if(!MyDate.checkDate(st3)){
							btn.setText("無効な日付です");
							return;
						}
						// For "ym" the first seven characters are kept, so "2024/03/01" is stored
						// as "2024/03".
						st= opt.equals("ym") ? st3.substring(0, 7) : st3;

					}
					// For "tel", "num" or any other kind, the preview text is written as typed.
					btn.setText(st);
				}
			}
		});

		// dl returns right after show; btn changes only later, from the OK listener.
		mDialog.show();
	}
}
