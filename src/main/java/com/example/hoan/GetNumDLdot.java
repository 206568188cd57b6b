/*
 * Pops up a numeric keypad dialog whose top button doubles as the display of the text being
 * entered, starting from numtxt and changed by each key's click handler. Key widths come from
 * HoanMainActivity.wWidth and the font size from HoanMainActivity.ksize, both read once when the
 * dialog is built. The dialog is kept in the static mDialog so the OK handler can dismiss it and
 * then copy the entered text onto the caller's button.
 */
package com.example.hoan;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GetNumDLdot {
    /**
     * Overwritten by every call to dl; the OK handler reads it at click time rather than capturing
     * the local dialog.
     */
    private static Dialog mDialog;

    // Shows a keypad dialog; on OK the entered text is written to btn
    static void dl(final Activity activity, final Button btn,String numtxt) {
        // Every key and the display button share this font size; tvYaji keeps its default size.
        float fs = HoanMainActivity.ksize;
        // Narrow screens use 20.8% of the width per key and 83.3% for the full-width buttons, so
        // four keys roughly fill one OK-button width: at wWidth 600, w is 124 and w2 is 499, and
        // four keys take 496.
        int w = (int) ( HoanMainActivity.wWidth * 0.208);
        int w2 = (int) (HoanMainActivity.wWidth* 0.833);
        // The test is strictly greater than 640, so a width of exactly 640 still uses the narrow
        // ratios; at wWidth 1080, w is 183 and w2 is 734, and four keys take 732.
        if ( HoanMainActivity.wWidth >640) {
             w = (int) ( HoanMainActivity.wWidth * 0.17);
             w2 = (int) (HoanMainActivity.wWidth* 0.68);
        }
          mDialog = new Dialog(activity);
        final LinearLayout layout = new LinearLayout(activity);
          // The layout is attached before its rows are added; the rows still appear because a
          // LinearLayout redraws its children whenever they change.
          mDialog.setContentView(layout);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ly1 = new LinearLayout(activity);
        LinearLayout ly2 = new LinearLayout(activity);
        LinearLayout ly3 = new LinearLayout(activity);
        LinearLayout ly4 = new LinearLayout(activity);
        LinearLayout ly5 = new LinearLayout(activity);
        final Button btnTop = new Button(activity);
        final Button btn4 = new Button(activity);
        final Button btn5 = new Button(activity);
        final Button btn6 = new Button(activity);
        Button btn3 = new Button(activity);
        Button btn2 = new Button(activity);
        Button btn1 = new Button(activity);
        Button btn7 = new Button(activity);
        Button btn8 = new Button(activity);
        Button btn9 = new Button(activity);
        Button btn0 = new Button(activity);
        Button btnBS = new Button(activity);
        Button btnCL = new Button(activity);
        Button btnOK = new Button(activity);

        Button btnA = new Button(activity);
        Button btnB = new Button(activity);
        Button btnC = new Button(activity);
        Button btnD = new Button(activity);

        Button btnDot = new Button(activity);
        Button btnBlank1 = new Button(activity);
        Button btnBlank2 = new Button(activity);
        Button btnBlank3 = new Button(activity);
        TextView tvYaji = new TextView(activity);

        btnTop.setTextSize(fs);
        btn1.setTextSize(fs);
        btn2.setTextSize(fs);
        btn3.setTextSize(fs);
        btn4.setTextSize(fs);
        btn5.setTextSize(fs);
        btn6.setTextSize(fs);
        btn7.setTextSize(fs);
        btn8.setTextSize(fs);
        btn9.setTextSize(fs);
        btn0.setTextSize(fs);
        btnBS.setTextSize(fs);
        btnCL.setTextSize(fs);
        btnOK.setTextSize(fs);
        btnA.setTextSize(fs);
        btnB.setTextSize(fs);
        btnC.setTextSize(fs);
        btnD.setTextSize(fs);
        btnDot.setTextSize(fs);
        btnBlank1.setTextSize(fs);
        btnBlank2.setTextSize(fs);
        btnBlank3.setTextSize(fs);

        btnOK.setText("OK");
        btn1.setText("1");
        btn2.setText("2");
        btn3.setText("3");
        btn4.setText("4");
        btn5.setText("5");
        btn6.setText("6");
        btn7.setText("7");
        btn8.setText("8");
        btn9.setText("9");
        btn0.setText("0");
        // The blank keys only pad rows to four columns so the grid lines up; they get no click
        // handlers.
        btnBlank1.setText("");
        btnCL.setText("CL");
        // The label shows a middle dot, but its handler appends an ASCII period.
        btnDot.setText("・");
        btnBS.setText("BS");
        btnBlank2.setText("");
        btnA.setText("A");
        btnB.setText("B");
        btnC.setText("C");
        btnD.setText("D");
        btnBlank3.setText("");
        tvYaji.setText("");

        // Only the display and OK buttons span the row; every other key gets the narrower width w.
        btnOK.setWidth(w2);
        btnTop.setWidth(w2);
        btn0.setWidth(w);
        btn1.setWidth(w);
        btn2.setWidth(w);
        btn3.setWidth(w);
        btn4.setWidth(w);
        btn5.setWidth(w);
        btn6.setWidth(w);
        btn7.setWidth(w);
        btn8.setWidth(w);
        btn9.setWidth(w);
        btnBS.setWidth(w);
        btnCL.setWidth(w);
        btnDot.setWidth(w);
        btnBlank1.setWidth(w);
        btnBlank2.setWidth(w);
        btnA.setWidth(w);
        btnB.setWidth(w);
        btnC.setWidth(w);
        btnD.setWidth(w);
        btnBlank3.setWidth(w);

        // Rows top to bottom are 7-8-9-BS, 4-5-6-blank, 1-2-3-CL and blank-0-dot-blank, mirroring
        // a phone keypad.
        ly1.addView(btn7);
        ly1.addView(btn8);
        ly1.addView(btn9);
        ly1.addView(btnBS);
        ly2.addView(btn4);
        ly2.addView(btn5);
        ly2.addView(btn6);
        ly2.addView(btnBlank2);
        ly3.addView(btn1);
        ly3.addView(btn2);
        ly3.addView(btn3);
        ly3.addView(btnCL);
        ly4.addView(btnBlank1);
        ly4.addView(btn0);
        ly4.addView(btnDot);
        ly4.addView(btnBlank3);
        // the A-D row is built but not shown
        ly5.addView(btnA);
        ly5.addView(btnB);
        ly5.addView(btnC);
        ly5.addView(btnD);
        // The display goes first, then the four key rows, then the empty tvYaji as a spacer, then
        // OK at the bottom.
        layout.addView(btnTop);
        layout.addView(ly1);
        layout.addView(ly2);
        layout.addView(ly3);
        layout.addView(ly4);
        layout.addView(tvYaji);
        layout.addView(btnOK);
        // The display starts from the caller's text, so editing continues from the current value
        // instead of from empty.
        btnTop.setText(numtxt);
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // A lone "0" is replaced rather than extended, so "0" then 1 gives "1", while "10"
                // then 1 gives "101".
                if (cTxt.equals("0")) cTxt = ""+"1";
                else cTxt = cTxt + "1";
                btnTop.setText(cTxt);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // Same rule as key 1: "0" becomes "2", and any other text gets "2" appended.
                if (cTxt.equals("0")) cTxt = ""+"2";
                else cTxt = cTxt + "2";
                btnTop.setText(cTxt);

            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "0" becomes "3"; otherwise "3" is appended.
                if (cTxt.equals("0")) cTxt = ""+"3";
                else cTxt = cTxt + "3";
                btnTop.setText(cTxt);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "0" becomes "4"; otherwise "4" is appended.
                if (cTxt.equals("0")) cTxt = ""+"4";
                else cTxt = cTxt + "4";
                btnTop.setText(cTxt);            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "0" becomes "5"; otherwise "5" is appended.
                if (cTxt.equals("0")) cTxt = ""+"5";
                else cTxt = cTxt + "5";
                btnTop.setText(cTxt);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "0" becomes "6"; otherwise "6" is appended.
                if (cTxt.equals("0")) cTxt = ""+"6";
                else cTxt = cTxt + "6";
                btnTop.setText(cTxt);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "0" becomes "7"; otherwise "7" is appended.
                if (cTxt.equals("0")) cTxt = ""+"7";
                else cTxt = cTxt + "7";
                btnTop.setText(cTxt);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "0" becomes "8"; otherwise "8" is appended.
                if (cTxt.equals("0")) cTxt = ""+"8";
                else cTxt = cTxt + "8";
                btnTop.setText(cTxt);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "0" becomes "9"; otherwise "9" is appended.
                if (cTxt.equals("0")) cTxt = ""+"9";
                else cTxt = cTxt + "9";
                btnTop.setText(cTxt);
            }
        });
        btn0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // Zero never stacks on a lone zero, so "0" stays "0" and "12" becomes "120".
                if (cTxt.equals("0")) cTxt = ""+"0";
                else if (!cTxt.equals("-")) cTxt = cTxt + "0";
                btnTop.setText(cTxt);
             }
        });

        btnBS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                int l =cTxt.length();
                // On empty text nothing happens; otherwise one trailing character is dropped, so
                // "3.5" becomes "3.".
                if (l  >0  ) {
                    String newText = cTxt.substring(0, l - 1);
                    btnTop.setText(newText);
                }

            }
        });
        btnCL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears the display fully to empty rather than to "0", so the next digit starts a
                // fresh number.
                btnTop.setText("");
             }
        });

        btnDot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // An empty display is written back unchanged, so a value can never start with a
                // period.
                if (!cTxt.equals("")) {
                    // The regex matches a literal period anywhere in the text, which limits each
                    // value to one decimal point: "12" becomes "12." but "1.2" stays as it is.
                    if (cTxt.matches(".*\\..*")) {
                        return;
                    } else {
                        cTxt = cTxt + ".";
                    }
                }
                btnTop.setText(cTxt);
            }
        });
        btnA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // A letter is only placed into an empty display; any existing text is kept
                // unchanged, so a value is never a letter mixed with digits.
                if (cTxt.equals("")) cTxt=""+"A";
                btnTop.setText(cTxt);
            }
        });
        btnB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // Same rule as A: "B" is set only when the display is empty.
                if (cTxt.equals("")) cTxt = ""+"B";
                btnTop.setText(cTxt);
            }
        });
        btnC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "C" is set only when the display is empty.
                if (cTxt.equals("")) cTxt = ""+"C";
                btnTop.setText(cTxt);
            }
        });
        btnD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cTxt = (String) btnTop.getText();
                // "D" is set only when the display is empty.
                if (cTxt.equals("")) cTxt = ""+"D";
                btnTop.setText(cTxt);
             }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the text is copied; the copy still works
                // afterwards because btnTop remains a live object.
                GetNumDLdot.mDialog.dismiss();
                // The display text is copied as is, so an empty or partial entry such as "12."
                // reaches the caller's button unchanged.
                btn.setText(btnTop.getText());
             }
        });
        // Returns right after showing the dialog; the caller's button only changes later, when OK
        // is pressed.
        mDialog.show();
    }

}
