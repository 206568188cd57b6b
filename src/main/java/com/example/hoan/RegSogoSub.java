/*
 * Shows a full-screen code picker: onCreate reads the base code, confListView fills the list from
 * mcodetbl, and a row tap returns the adjusted position and the base code to the caller, then
 * finishes.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the names of mcodetbl entries in the given code's block of 20 (code to code plus 19, both
 * ends included), and returns the chosen one.
 */
public class RegSogoSub extends Activity implements View.OnClickListener {

    /**
     * Shared text size; it defaults to 20 and is replaced by HoanMainActivity.ksize on each
     * onCreate.
     */
    static float ksize = 20;
    private ListView listView;
    /**
     * Base code from the code extra; it is 0 when the intent has no extras, which lists codes 0 to
     * 19.
     */
    private int icode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ksize = HoanMainActivity.ksize;
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int bRate = metrics.widthPixels/4;

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        setLLParams(ll);
        LinearLayout llb = new LinearLayout(this);
        llb.setOrientation(LinearLayout.HORIZONTAL);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //Java側でputExtraでセットしたキーを指定することで値を取得できる
            icode = extras.getInt("code");
        }

        setContentView(ll);

        TextView tv = new TextView(this);
        listView = new ListView(this);
        tv.setText("下の選択肢から選んでください");
        tv.setTextSize(ksize);
        TextView tvb1 = new TextView(this);
        int w = HoanMainActivity.wWidth-bRate*2;
        tvb1.setWidth(w);
        ll.addView(tv);
        ll.addView(llb);
        ll.addView(listView);

        confListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View parent2, int pos, long id) {
                Intent intent = new Intent();

                // pos is the tapped row's index plus icode, not the row's code column, and the
                // caller reads it as a code; the first row of the 9040 list returns 9040.
                intent.putExtra("pos", pos + icode);
                intent.putExtra("code", icode);

                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }

    private void confListView(){
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        adapter.clear();
        // For icode 9020 the query reads codes between 9020 and 9039, sorted so that the list
        // order follows code order.
        String str1 = "select code,name from mcodetbl where code between "
                + String.format("%d and %d ",icode,icode+19);
        str1  += " order by code";

        Cursor c1 = HoanMainActivity.db.rawQuery(str1, null);
        // An empty result leaves the adapter empty, so the list shows nothing to pick.
        if (c1.getCount() != 0) {
            c1.moveToFirst();
            for (int i = 0; i < c1.getCount(); i++) {
                // Only the name column is shown, each under a dashed separator line.
                adapter.add("--------------------------\n"+c1.getString(1));

                c1.moveToNext();
            }
        }
        c1.close();
        listView.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
    }

    private static void setLLParams(View aView) {
        aView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
