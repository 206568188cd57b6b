/*
 * Shows one customer's stored inspection records one section at a time, picked from a spinner, and
 * lets the user add, edit, delete or print them. onCreate builds the whole screen in code and
 * wires the listeners. A spinner pick sets sItem, then reNewData loads that section's rows into
 * mDatas, records its table in tbl and sets the buttons, and updateListView turns the rows into
 * list entries. The "すべて" choice instead runs updateListViewAll, which joins every section into
 * one text block. Edit and add open a per-section Reg activity, and onActivityResult reloads the
 * current section when it returns.
 */
package com.example.hoan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

public class CstmInfo extends Activity implements View.OnClickListener {


    /**
     * Rows of column strings from the current section's mkArys call; each row becomes one list
     * entry with its columns joined by newlines, so column 0 is what the click handlers read back
     * as the row id.
     */
    private String[][] mDatas;
    /**
     * tbl names the table of the loaded section and is the target of delete; sItem is the current
     * spinner label that every handler branches on; cid is numcstm up to its first colon; itemId
     * is the row id passed to the Reg activities.
     */
    private String tbl, sItem, numcstm, str4All, cid, itemId;
    final Context self = this;

    /**
     * These adapters are made on every onCreate, so each belongs to its own instance.
     */
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adpt;
    /**
     * Used for both startActivityForResult calls; onActivityResult does not check it.
     */
    private static final int REQUEST_REG = 2;
    /**
     * Text size for the buttons, the customer label and the list rows, copied from
     * HoanMainActivity.ksize on each onCreate.
     */
    static float ksize = 20;
    private Button btnClose, btnAdd, btnMod, btnPrint;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ksize = HoanMainActivity.ksize;
        mDatas = new String[1][];

        // Activity タイトル非表示
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //画面サイズを取得
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Each button gets a quarter of the screen width and the spinner at least half; on a
        // 1080-pixel-wide display that is 270 pixels per button and 540 for the spinner.
        int width = metrics.widthPixels / 4;

        LinearLayout llV = new LinearLayout(this);  // 親の、縦方向のLLを作る
        llV.setOrientation(LinearLayout.VERTICAL);  // 縦方向に子を並べる
        setLLParams(llV);

        LinearLayout llH = new LinearLayout(this);  // 子供の、横並びのLLを作る
        llH.setOrientation(LinearLayout.HORIZONTAL);  // 横方向に子を並べる

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            numcstm = extras.getString("numcstm");
            // Keeps only the text before the first colon as the customer id, so "12:name" gives
            // "12"; cid feeds every mkArys query, the delete and the Reg intents.
            cid = numcstm.split(":")[0];
        }

        setContentView(llV);

        Spinner spnr = new Spinner(this);

        adpt = new ArrayAdapter<String>(this, R.layout.mysimple_spinner_item);
        adpt.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
        // Fills the spinner in a fixed order; its labels are the exact strings matched by
        // reNewData, onClick and the list handlers, so a renamed entry must be changed in all of
        // them.
        conf_adpt();
        spnr.setAdapter(adpt);

        TextView txt1 = new TextView(this);
        btnClose = new Button(this);
        btnAdd = new Button(this);
        btnMod = new Button(this);
        btnPrint = new Button(this);
        btnPrint.setTextSize(ksize);
        btnClose.setTextSize(ksize);
        btnAdd.setTextSize(ksize);
        btnMod.setTextSize(ksize);
        listView = new ListView(this);

        // Overrides getView only to apply ksize to each row, since simple_list_item_1 brings its
        // own text size.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView txt = (TextView) super.getView(position, convertView, parent);
                txt.setTextSize(ksize);
                return txt;
            }
        };

        txt1.setText(numcstm);
        btnAdd.setText("追加");
        btnMod.setText("編集");

        btnClose.setText("閉じる");
        btnPrint.setText("印刷");
        btnClose.setWidth(width);
        btnPrint.setWidth(width);

        txt1.setTextSize(ksize);
        btnAdd.setWidth(width);
        btnMod.setWidth(width);
        spnr.setMinimumWidth(width * 2);

        btnClose.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnMod.setOnClickListener(this);
        btnPrint.setOnClickListener(this);

        LinearLayout llBtm = new LinearLayout(this);
        llBtm.setOrientation(LinearLayout.HORIZONTAL);
        llBtm.addView(btnClose);
        llBtm.addView(btnPrint);

        llH.addView(btnAdd);
        llH.addView(spnr);
        llH.addView(btnMod);

        // Top to bottom: customer label, close and print row, add/spinner/edit row, then the list.
        llV.addView(txt1);
        llV.addView(llBtm);
        llV.addView(llH);
        llV.addView(listView);


        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            // アイテムが選択された時
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is kept in sItem because the click, long-click, button and
                // activity-result handlers all read it later.
                sItem = (String) parent.getAdapter().getItem(position);

                if (sItem.equals("すべて")) {
                    updateListViewAll();
                } else {
                    reNewData(sItem);
                    updateListView();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sections that get a fixed itemId in onClick ignore taps; for the others, the
                // first line of the tapped entry becomes itemId so the edit button opens that row.
                if (sItem.equals("基本１")) return;
                if (sItem.equals("基本２")) return;
                if (sItem.equals("圧力検査")) return;
                if (sItem.equals("総合判定")) return;
                String item = (String) parent.getItemAtPosition(position);
                String[] arItem = item.split("\n");
                itemId = arItem[0];
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Deleting is offered only for the sections whose add button reNewData enables;
                // returning false for the rest leaves the long press unhandled.
                if (sItem.equals("すべて")) return false;
                if (sItem.equals("基本１")) return false;
                if (sItem.equals("基本２")) return false;
                if (sItem.equals("外観検査")) return false;
                if (sItem.equals("埋設管")) return false;
                if (sItem.equals("圧力検査")) return false;
                if (sItem.equals("総合判定")) return false;
                String item = (String) parent.getItemAtPosition(position);
                String[] arItem = item.split("\n");
                itemId = arItem[0];

                //ダイアログの作成
                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                builder.setTitle(" ");
                builder.setMessage("\n\n削除しますか\n\n");

                //ボタンのイベント処理
                builder.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the row matching both customer and row id from the section's
                        // table, then reloads so the list shows the result.
                        HoanMainActivity.db.delete(tbl, "cstmid=? and _id=?", new String[]{cid, itemId});
                        reNewData(sItem);
                        updateListView();
                    }
                });

                //ボタンのイベント処理
                builder.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                //ダイアログのキャンセルが可能かどうかを設定します
                builder.setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();

                return true; // trueでイベントの処理済み
                // falseだった場合に↑のイベントも発動
            }
        });

    } // end of onCreate

    /**
     * Adds labels in display order; "すべて" is last, so the combined view is not the first
     * selection.
     */
    private void conf_adpt() {
        adpt.add("基本１");
        adpt.add("基本２");
        adpt.add("外観検査");
        adpt.add("埋設管");
        adpt.add("圧力検査");
        adpt.add("調整器");
        adpt.add("接続管");
        adpt.add("安全機器");
        adpt.add("ガスメータ");
        adpt.add("警報器");
        adpt.add("ガス栓");
        adpt.add("燃焼器具");
        adpt.add("給排気設備");
        adpt.add("総合判定");
        adpt.add("すべて");
    }


    // データの再取得、設定
    private void reNewData(String data) {
        // Each case loads one section's rows into mDatas and sets tbl; sections with a fixed set
        // of rows disable and blank the add button, and within this switch only "すべて" also
        // disables editing. A label with no case leaves mDatas, tbl and the buttons unchanged.
        switch (data) {
            case "調整器":
                mDatas = MyReg.mkArys(cid, "display");
                tbl = "reg";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "接続管":
                mDatas = MyStzk.mkArys(cid, "display");
                tbl = "stzk";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "安全機器":
                mDatas = MySafe.mkArys(cid, "display");
                tbl = "safe";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "ガスメータ":
                mDatas = MyMeter.mkArys(cid, "display");
                tbl = "meter";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "警報器":
                mDatas = MyAlarm.mkArys(cid, "display");
                tbl = "alarm";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "ガス栓":
                mDatas = MySen.mkArys(cid, "display");
                tbl = "sen";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "燃焼器具":
                MyKigu.mkArys(cid, "raw");
                mDatas = MyKigu.mkArys(cid, "display");
                tbl = "kigu";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "給排気設備":
                mDatas = MyKigu2.mkArys(cid, "display");
                tbl = "kigu2";
                btnAdd.setEnabled(true);
                btnAdd.setText("追加");
                btnMod.setEnabled(true);
                break;
            case "基本１":
                mDatas = MyKihon.mkArys(cid, "display");
                tbl = "kihon";
                btnAdd.setEnabled(false);
                btnAdd.setText("　　");
                btnMod.setEnabled(true);
                break;
            case "基本２":
                mDatas = MyKihon3.mkArys(cid, "display");
                tbl = "kihon3";
                btnAdd.setEnabled(false);
                btnAdd.setText("　　");
                btnMod.setEnabled(true);
                break;
            case "外観検査":
                mDatas = MyGaikan.mkArys(cid, "display");
                tbl = "gaikan";
                btnAdd.setEnabled(false);
                btnAdd.setText("　　");
                btnMod.setEnabled(true);
                break;
            case "埋設管":
                mDatas = MyMaisetu2.mkArys(cid, "display");
                tbl = "maisetu2";
                btnAdd.setEnabled(false);
                btnAdd.setText("　　");
                btnMod.setEnabled(true);
                break;
            case "圧力検査":
                // Unlike the other loaders, MyKoji takes an extra "4" argument, the same value
                // onClick sends to RegKoji as itemId for this section.
                mDatas = MyKoji.mkArys(cid, "4", "display");
                tbl = "koji";
                btnAdd.setEnabled(false);
                btnAdd.setText("　　");
                btnMod.setEnabled(true);
                break;
            case "総合判定":
                mDatas = MySogoHantei.mkArys(cid, "display");
                tbl = "sogohantei";
                btnAdd.setEnabled(false);
                btnAdd.setText("　　");
                btnMod.setEnabled(true);
                break;
            case "すべて":
                mDatas = MyKihon.mkArys(cid, "display");
                tbl = "kihon";
                btnAdd.setEnabled(false);
                btnAdd.setText("　　");
                btnMod.setEnabled(false);
                break;
        }
    }

    /**
     * Builds a single list entry holding all sections in spinner order, loading each into mDatas
     * and letting confStr append it to str4All; str4All must be reset first because confStr only
     * appends. mDatas ends holding the last section, and add and edit stay disabled.
     */
    private void updateListViewAll() {
        btnAdd.setEnabled(false);
        btnMod.setEnabled(false);
        str4All = "";
        adapter.clear();
        mDatas = MyKihon.mkArys(cid, "display");
        confStr("基本１");
        mDatas = MyKihon3.mkArys(cid, "display");
        confStr("基本２");
        mDatas = MyGaikan.mkArys(cid, "display");
        confStr("外観検査");
        mDatas = MyMaisetu2.mkArys(cid, "display");
        confStr("埋設管");
        mDatas = MyKoji.mkArys(cid, "4", "display");
        confStr("圧力検査");
        mDatas = MyReg.mkArys(cid, "display");
        confStr("調整器");
        mDatas = MyStzk.mkArys(cid, "display");
        confStr("接続管");
        mDatas = MySafe.mkArys(cid, "display");
        confStr("安全機器");
        mDatas = MyMeter.mkArys(cid, "display");
        confStr("ガスメータ");
        mDatas = MyAlarm.mkArys(cid, "display");
        confStr("警報器");
        mDatas = MySen.mkArys(cid, "display");
        confStr("ガス栓");
        mDatas = MyKigu.mkArys(cid, "display");
        confStr("燃焼器具");
        mDatas = MyKigu2.mkArys(cid, "display");
        confStr("給排気設備");
        mDatas = MySogoHantei.mkArys(cid, "display");
        confStr("総合判定");

        // Everything goes into one adapter item, so the list shows a single long entry.
        adapter.add(str4All);
        listView.setAdapter(adapter);
    }

    private void confStr(String t) {
        // Pads the section header so labels of 3, 4 and 5 characters give headers of similar
        // width: "調整器" gets ten equals signs on each side, "ガスメータ" eight.
        if (t.length() == 3)
            str4All += String.format("\n========== %s ==========\n", t);
        else if (t.length() == 4)
            str4All += String.format("\n========= %s =========\n", t);
        else if (t.length() == 5)
            str4All += String.format("\n======== %s ========\n", t);

        // Appends every column of every row on its own line, with nothing but newlines between
        // rows.
        for (String[] arData : mDatas) {
            for (String col : arData) {
                if (arData == null)
                    str4All += "\n";
                else {
                    str4All += String.format("%s\n", col);
                }
            }
        }
    }

    /**
     * Makes one adapter entry per row of mDatas, columns joined by newlines, then reads the first
     * entry back to set itemId and the edit button.
     */
    private void updateListView() {
        adapter.clear();

        for (String[] arData : mDatas) {
            String aD = "";
            for (String col : arData) {
                if (arData == null)
                    aD += "\n";
                else
                    aD += String.format("%s\n", col);
            }
            adapter.add(aD);
        }
        listView.setAdapter(adapter);
        // The first entry's first line becomes the default itemId, so the edit button works
        // without a tap; a first line starting with "データがありません" marks an empty section and
        // disables editing.
        String item = (String) listView.getItemAtPosition(0);
        String[] arItem = item.split("\n");
        itemId = arItem[0];
        if (itemId.startsWith("データがありません")) {
            btnMod.setEnabled(false);
        } else {
            btnMod.setEnabled(true);
        }

    }

    @Override
    public void onClick(View v) {
        // Close finishes the activity; the later checks compare against the other buttons, so
        // nothing more runs for it.
        if (v == btnClose) {
            finish();
        }
        if (v == btnPrint) {
            // Hands printing to the system print service, with the customer id as job name and
            // CustomDocumentPrintAdapter producing the pages.
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            printManager.print(cid, new CustomDocumentPrintAdapter(this, cid), null);
        }
        Intent intent = null;
        if (v == btnMod) {
            // Picks the Reg activity for the section; sections with one fixed record send a
            // constant itemId ("0", or "4" for 圧力検査), while the others send the itemId of the last
            // tapped row or of the first row set by updateListView.
            if (sItem.equals("基本１")) {
                intent = new Intent(this, RegKihon.class);
                itemId = "0";
            }
            if (sItem.equals("基本２")) {
                intent = new Intent(this, RegKihon3.class);
                itemId = "0";
            }
            if (sItem.equals("埋設管")) {
                intent = new Intent(this, RegMaisetu2.class);
            }
            if (sItem.equals("外観検査")) {
                intent = new Intent(this, RegGaikan.class);
            }
            if (sItem.equals("圧力検査")) {
                intent = new Intent(this, RegKoji.class);
                itemId = "4";
            }
            if (sItem.equals("総合判定")) {
                intent = new Intent(this, RegSogo.class);
                itemId = "0";
            }
            if (sItem.equals("調整器")) {
                intent = new Intent(this, RegReg.class);
            }
            if (sItem.equals("接続管")) {
                intent = new Intent(this, RegStzk.class);
            }
            if (sItem.equals("安全機器")) {
                intent = new Intent(this, RegSafe.class);
            }
            if (sItem.equals("ガスメータ")) {
                intent = new Intent(this, RegMeter.class);
            }
            if (sItem.equals("警報器")) {
                intent = new Intent(this, RegAlarm.class);
            }
            if (sItem.equals("ガス栓")) {
                intent = new Intent(this, RegSen.class);
            }
            if (sItem.equals("燃焼器具")) {
                intent = new Intent(this, RegKigu.class);
            }
            if (sItem.equals("給排気設備")) {
                intent = new Intent(this, RegKigu2.class);
            }
            // Every Reg activity receives the same three extras and comes back through
            // onActivityResult.
            intent.putExtra("numcstm", numcstm);
            intent.putExtra("cstmid", cid);
            intent.putExtra("itemId", itemId);
            startActivityForResult(intent, REQUEST_REG);
        }
        if (v == btnAdd) {
            if (sItem.equals("総合判定")) return;
            if (sItem.equals("調整器")) {
                intent = new Intent(this, RegReg.class);
                // The new row's id is the value MySub.getMaxInt returns for this customer and the
                // section's table, passed as itemId exactly as an edit passes an existing one.
                itemId = Integer.toString(MySub.getMaxInt(cid, "reg")); // 新規登録
            }
            if (sItem.equals("接続管")) {
                intent = new Intent(this, RegStzk.class);
                itemId = Integer.toString(MySub.getMaxInt(cid, "stzk"));
            }
            if (sItem.equals("安全機器")) {
                intent = new Intent(this, RegSafe.class);
                itemId = Integer.toString(MySub.getMaxInt(cid, "safe"));
            }
            if (sItem.equals("ガスメータ")) {
                intent = new Intent(this, RegMeter.class);
                itemId = Integer.toString(MySub.getMaxInt(cid, "meter"));
            }
            if (sItem.equals("警報器")) {
                intent = new Intent(this, RegAlarm.class);
                itemId = Integer.toString(MySub.getMaxInt(cid, "alarm"));
            }
            if (sItem.equals("ガス栓")) {
                intent = new Intent(this, RegSen.class);
                itemId = Integer.toString(MySub.getMaxInt(cid, "sen"));
            }
            if (sItem.equals("燃焼器具")) {
                intent = new Intent(this, RegKigu.class);
                itemId = Integer.toString(MySub.getMaxInt(cid, "kigu"));
            }
            if (sItem.equals("給排気設備")) {
                intent = new Intent(this, RegKigu2.class);
                itemId = Integer.toString(MySub.getMaxInt(cid, "kigu2"));
            }
            intent.putExtra("numcstm", numcstm);
            intent.putExtra("cstmid", cid);
            intent.putExtra("itemId", itemId);
            startActivityForResult(intent, REQUEST_REG);
        }
    }


    //ダイアログ表示
    static void showDialog(Context context, String str) {
        //ダイアログ インスタンス生成
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 内容(メッセージ)設定
        builder.setMessage(str);

        // ボタン設定
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // The handler is empty because AlertDialog dismisses itself when a button is pressed.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // ダイアログの作成と表示
        builder.show();
    }

    /**
     * Reloads the current section for any result, including a cancelled one, so changes made in
     * the Reg activity show at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intnt) {
        reNewData(sItem);
        updateListView();
    }

    /**
     * Makes the root layout fill its parent in both directions.
     */
    private static void setLLParams(View v) {
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        v.setLayoutParams(llp);
    }


} // end of class
