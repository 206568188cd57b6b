/*
 * Edits one customer's overall inspection verdict and up to three improvement notices. onCreate
 * builds the whole screen in code, then readData fills it from MySogoHantei.confAry. Each verdict
 * or notice button opens RegSogoSub with its block's base code. onActivityResult stores the picked
 * value in the matching pos field and shows its label from ConfOption.dict. Save writes the pos
 * fields, the inspector and the date to the sogohantei table, copies inspector and date into one
 * koji row when a date is set, and closes.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class RegSogo extends Activity implements View.OnClickListener {
    /**
     * Customer key from the cstmid extra; it stays null when the intent carries no extras, and it
     * is the key for every read and write here.
     */
    private String cid;
    private Button btnClose;
    private Button btnSave, btnDate;
    private Button   btnSogoHantei;
    private Button btnKaizen1;
    private Button btnKaizen2;
    private Button btnKaizen3;
    private ArrayAdapter<String> adptTanto ;
    private Spinner spnrTanto ;
    /**
     * Code picked for the overall verdict; the next three hold the codes for notices 1 to 3. When
     * readData cannot parse the stored values, each starts at its block's base (9000, 9020, 9040,
     * 9060), and save writes them as they stand.
     */
    private int pos9000;
    private int pos9020;
    private int pos9040;
    private int pos9060;
    public static SQLiteDatabase db;

    /** 画面が生成されたとき */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        // Save and close take 30% of the width from HoanMainActivity, and the other controls take
        // 90%; with a width of 1000 that is 300 and 900 pixels.
        final int bRate = (int) (HoanMainActivity.wWidth * 0.3);
        int w2 = (int) (HoanMainActivity.wWidth * 0.9);
        final float ksize = HoanMainActivity.ksize;

        ScrollView scrollView0 = new ScrollView(this);
        LinearLayout ll0 = new LinearLayout(this);
        ll0.setOrientation(LinearLayout.VERTICAL);
        setLLParams(ll0);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        setLLParams(ll);

        String nCstm = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //Java側でputExtraでセットしたキーを指定することで値を取得できる
            nCstm = extras.getString("numcstm");
            cid = extras.getString("cstmid");
        } else {
            nCstm = "";
        }

        spnrTanto = new Spinner(this);
        setLLParamsW(spnrTanto, w2);

        adptTanto
                = new ArrayAdapter<>(this, R.layout.mysimple_spinner_item);
        adptTanto.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
        adptTanto.clear();
        // Inspector names come from ConfOption.setubisi in order, so a spinner index is an index
        // into that array.
        String[] ars = ConfOption.setubisi;
        // spinnerに並べるデータを設定
        for (int i = 0; i < ars.length; i++) {
            adptTanto.add(ars[i]);
        }
        spnrTanto.setAdapter(adptTanto);

        TextView tvTanto = new TextView(this);
        tvTanto.setText("実施者");
        tvTanto.setTextSize(ksize);
        TextView tvNC = new TextView(this);
        tvNC.setText(nCstm);
        tvNC.setTextSize(ksize);

        btnSogoHantei = new Button(this);
        btnSogoHantei.setTextSize(ksize);
        btnSogoHantei.setGravity(Gravity.LEFT);
        setLLParamsW(btnSogoHantei, w2);
        btnKaizen1 = new Button(this);
        btnKaizen1.setTextSize(ksize);
        btnKaizen1.setGravity(Gravity.LEFT);
        setLLParamsW(btnKaizen1, w2);
        btnKaizen2 = new Button(this);
        btnKaizen2.setTextSize(ksize);
        btnKaizen2.setGravity(Gravity.LEFT);
        setLLParamsW(btnKaizen2, w2);
        btnKaizen3 = new Button(this);
        btnKaizen3.setTextSize(ksize);
        btnKaizen3.setGravity(Gravity.LEFT);
        setLLParamsW(btnKaizen3, w2);

        TextView tvSogoHantei = new TextView(this);
        tvSogoHantei.setText("判定");
        tvSogoHantei.setTextSize(ksize);
        TextView tvKaizen1 = new TextView(this);
        tvKaizen1.setText("改善1");
        tvKaizen1.setTextSize(ksize);
        TextView tvKaizen2 = new TextView(this);
        tvKaizen2.setText("改善2");
        tvKaizen2.setTextSize(ksize);
        TextView tvKaizen3 = new TextView(this);
        tvKaizen3.setText("改善3");
        tvKaizen3.setTextSize(ksize);

        TextView tvDate = new TextView(this);
        tvDate.setText("調査日");
        tvDate.setTextSize(ksize);
        btnClose = new Button(this);
        btnSave = new Button(this);
        btnDate = new Button(this);
        btnClose.setText("閉る");
        btnSave.setText("保存");
        btnClose.setTextSize(ksize);
        btnSave.setTextSize(ksize);
        btnDate.setTextSize(ksize);
        btnClose.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDate.setOnClickListener(this);
        btnSogoHantei.setOnClickListener(this);
        btnKaizen1.setOnClickListener(this);
        btnKaizen2.setOnClickListener(this);
        btnKaizen3.setOnClickListener(this);

        setLLParamsW(btnClose, bRate);
        setLLParamsW(btnSave, bRate);
        setLLParamsW(btnDate, w2);

        LinearLayout llb = new LinearLayout(this);
        llb.setOrientation(LinearLayout.HORIZONTAL);

        // Twelve horizontal rows, each label row above its control row: date, inspector, verdict
        // and three notices.
        LinearLayout l[] = new LinearLayout[12];
        for (int i = 0; i < 12; i++) {
            l[i] = new LinearLayout(this);
            l[i].setOrientation(LinearLayout.HORIZONTAL);
        }

        TextView tvb1 = new TextView(this);
        // The spacer takes the width left after the two buttons, 1000 - 2*300 = 400 in the example
        // above, which puts save at the left edge and close at the right.
        int w = HoanMainActivity.wWidth - bRate * 2;
        setLLParamsW(tvb1, w);
        llb.addView(btnSave);
        llb.addView(tvb1);
        llb.addView(btnClose);
        l[0].addView(tvDate);
        l[1].addView(btnDate);
        l[2].addView(tvTanto);
        l[3].addView(spnrTanto);
        l[4].addView(tvSogoHantei);
        l[5].addView(btnSogoHantei);
        l[6].addView(tvKaizen1);
        l[7].addView(btnKaizen1);
        l[8].addView(tvKaizen2);
        l[9].addView(btnKaizen2);
        l[10].addView(tvKaizen3);
        l[11].addView(btnKaizen3);

        ll.addView(l[0]);
        ll.addView(l[1]);
        ll.addView(l[2]);
        ll.addView(l[3]);
        ll.addView(l[4]);
        ll.addView(l[5]);
        ll.addView(l[6]);
        ll.addView(l[7]);
        ll.addView(l[8]);
        ll.addView(l[9]);
        ll.addView(l[10]);
        ll.addView(l[11]);

        // Only the form rows scroll; the customer heading and the save/close bar stay fixed above
        // them.
        scrollView0.addView(ll);
        ll0.addView(tvNC);
        ll0.addView(llb);
        ll0.addView(scrollView0);
        Window window = getWindow();
        // No view on this screen takes typed text, so the soft keyboard is kept hidden on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(ll0);
        // readData must run after every view exists, since it sets the spinner selection and the
        // button texts.
        readData();
    }

    /**
     * Reads the record twice: the "raw" array gives stored codes and the inspector index, and the
     * second gives the text shown on the buttons. Both are read at index 4 for the verdict and 7
     * to 9 for the notices; index 1 of the raw array is the inspector, and index 0 of the second
     * is the date.
     */
    private void readData() {
        String[]   data  = MySogoHantei.confAry(cid,"raw");
        // One try covers all four parses, so if any one fails, all four fall back to their base
        // codes, even those already parsed.
        try {
            pos9000 = Integer.parseInt(data[4]);
            pos9020 = Integer.parseInt(data[7]);
            pos9040 = Integer.parseInt(data[8]);
            pos9060 = Integer.parseInt(data[9]);
        } catch (Exception e) {
            pos9000 = 9000;
            pos9020 = 9020;
            pos9040 = 9040;
            pos9060 = 9060;
        }
        int tanto = Integer.parseInt(data[1]);
        // An index outside the setubisi list, such as -1 or one past the end, selects the first
        // entry instead.
        if(tanto >= 0 && tanto < adptTanto.getCount())
            spnrTanto.setSelection(tanto);
        else
            spnrTanto.setSelection(0);
        data  = MySogoHantei.confAry(cid,"");
        btnDate.setText(data[0]);
        btnSogoHantei.setText(data[4]);
        btnKaizen1.setText(data[7]);
        btnKaizen2.setText(data[8]);
        btnKaizen3.setText(data[9]);

    }

    @Override
    public void onClick(View v) {
        if (v == btnSave) {
            ContentValues values = new ContentValues();
            // Date text starting with 無効 is stored as an empty date, which also skips the koji
            // update below.
            String d = (String) btnDate.getText();
            if(d.startsWith("無効"))
                d = "";
            values.put("cstmid", cid);
            values.put("点検調査員名",spnrTanto.getFirstVisiblePosition());
            values.put("総合判定",pos9000);
            values.put("改善通知事項1",pos9020);
            values.put("改善通知事項2",pos9040);
            values.put("改善通知事項3",pos9060);
            values.put("点検調査実施日",d);
            // Update first and insert only when no row matched cid, so a later save changes the
            // row written by an earlier one instead of adding another.
            if (HoanMainActivity.db.update("sogohantei", values, "cstmid=?", new String[]{cid}) == 0) {
                HoanMainActivity.db.insert("sogohantei", "", values);
            }

            ContentValues values1 = new ContentValues();
            // The koji row with _id 4 for this customer gets the inspector and date only when a
            // date is set; nothing is inserted if that row is missing.
            if(!d.equals("")) {
                values1.put("cstmid", cid);
                values1.put("設備士", spnrTanto.getFirstVisiblePosition());
                values1.put("検査年月日", d);
                HoanMainActivity.db.update("koji", values1, "cstmid=? and _id=?", new String[]{cid, "4"});
            }
            finish();

        }
        if (v == btnDate) {
            String s=(String)btnDate.getText();
            // GetNumDL2.dl receives the button and its current text in ymd mode; save later reads
            // whatever text btnDate holds at that time.
            GetNumDL2.dl(this,btnDate,s,"ymd");
        }

        // Each of the four buttons sends its block's base code. The request codes 0 to 3 are not
        // read back, because onActivityResult goes by the returned code extra.
        if (v == btnSogoHantei) {
            Intent intent = new Intent(this,RegSogoSub.class);
            intent.putExtra("code",9000);
            startActivityForResult(intent,0);
        }
        if (v == btnKaizen1) {
            Intent intent = new Intent(this,RegSogoSub.class);
            intent.putExtra("code",9020);
            startActivityForResult(intent,1);
        }
        if (v == btnKaizen2) {
            Intent intent = new Intent(this,RegSogoSub.class);
            intent.putExtra("code",9040);
            startActivityForResult(intent,2);
        }
        if (v == btnKaizen3) {
            Intent intent = new Intent(this,RegSogoSub.class);
            intent.putExtra("code",9060);
            startActivityForResult(intent,3);
        }

        if (v == btnClose) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the pos fields and the buttons unchanged.
        if(resultCode == RESULT_OK) {
            // If the result carries no extras, icode stays 0, which matches no branch.
            int pos=0,icode=0;
            Bundle extras = data.getExtras();
            if (extras != null) {
                pos = extras.getInt("pos");
                icode = extras.getInt("code");
            }
            // pos is already a full code, because RegSogoSub returns the row index plus the base.
            // The third row of the 9020 list gives 9022, which is stored in pos9020 and shown as
            // ConfOption.dict's text for "9022".
            if(icode==9000) {
                pos9000 = pos;
                btnSogoHantei.setText(ConfOption.dict.get(Integer.toString(pos)));
            }else if(icode==9020) {
                pos9020 = pos;
                btnKaizen1.setText(ConfOption.dict.get(Integer.toString(pos)));
            }else if(icode==9040) {
                pos9040 = pos;
                btnKaizen2.setText(ConfOption.dict.get(Integer.toString(pos)));
            }else if(icode==9060) {
                pos9060 = pos;
                btnKaizen3.setText(ConfOption.dict.get(Integer.toString(pos)));
            }
        }

    }

    private static void setLLParams(View aView) {
        aView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
    /**
     * Fixed width in pixels, with the height matching the parent.
     */
    private static void setLLParamsW(View aView, int width) {
        aView.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
