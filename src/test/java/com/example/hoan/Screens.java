package com.example.hoan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a user does. */
class Screens {

	/** Starts HoanMainActivity as the launcher does, on a device whose Bluetooth reports what apps see. */
	static HoanMainActivity start() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:00");
		HoanMainActivity main = Robolectric.buildActivity(HoanMainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		idle();
		return main;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity that the last click started, built from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
		if (!i.getComponent().getClassName().equals(cls.getName())) throw new AssertionError(i.getComponent());
		T a = Robolectric.buildActivity(cls, i).setup().get();
		idle();
		return a;
	}

	/** Hands a finished screen's result back to the one that started it. */
	static void back(Activity from, Activity finished) {
		if (!finished.isFinishing()) throw new AssertionError(finished + " still open");
		shadowOf(from).receiveResult(finished.getIntent(),
				shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		idle();
	}

	static <T extends View> List<T> views(View root, Class<T> cls) {
		List<T> out = new ArrayList<T>();
		if (cls.isInstance(root)) out.add(cls.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
		return out;
	}

	static <T extends View> List<T> views(Activity a, Class<T> cls) {
		return views(a.getWindow().getDecorView(), cls);
	}

	static Button button(Activity a, String text) {
		for (Button b : views(a, Button.class)) if (b.getText().toString().equals(text)) return b;
		throw new AssertionError("no button " + text);
	}

	static void click(Activity a, String text) {
		button(a, text).performClick();
		idle();
	}

	/** Selects the entry with this text, then lets the screen lay out (the screens read getFirstVisiblePosition). */
	static void select(Spinner s, String item) {
		for (int i = 0; i < s.getCount(); i++) {
			if (s.getItemAtPosition(i).toString().equals(item)) {
				s.setSelection(i);
				idle();
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** From the main screen: picks the customer and opens CstmInfo on the category. */
	static CstmInfo openCstm(HoanMainActivity main, String customer, String category) {
		select(views(main, Spinner.class).get(0), customer);
		click(main, "定期点検調査");
		CstmInfo info = next(main, CstmInfo.class);
		category(info, category);
		return info;
	}

	/** From CstmInfo: the category's 編集 (or 追加) opens its edit screen; null keeps the category and row. */
	static <T extends Activity> T edit(CstmInfo info, String category, String button, Class<T> cls) {
		if (category != null) category(info, category);
		click(info, button);
		return next(info, cls);
	}

	static void category(CstmInfo info, String category) {
		select(views(info, Spinner.class).get(0), category);
	}

	/** CstmInfo's list as one text. */
	static String list(CstmInfo info) {
		ListView lv = views(info, ListView.class).get(0);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lv.getCount(); i++) sb.append(lv.getItemAtPosition(i)).append("\n");
		return sb.toString();
	}

	/** The view right of the label text, or first in the row below it (a Button or Spinner of an edit screen). */
	static View control(Activity a, String label) {
		for (TextView t : views(a, TextView.class)) {
			if (t instanceof Button || !t.getText().toString().equals(label)) continue;
			ViewGroup row = (ViewGroup) t.getParent();
			if (row.indexOfChild(t) + 1 < row.getChildCount()) return row.getChildAt(row.indexOfChild(t) + 1);
			ViewGroup rows = (ViewGroup) row.getParent();
			return ((ViewGroup) rows.getChildAt(rows.indexOfChild(row) + 1)).getChildAt(0);
		}
		throw new AssertionError("no control " + label);
	}

	/** Taps the button right of the label, clears the GetNumDL keypad it opens, types keys and presses OK. */
	static void keypad(Activity a, String label, String keys) {
		((Button) control(a, label)).performClick();
		idle();
		press(keys);
	}

	/** Clears the newest keypad dialog, types keys and presses OK. */
	static void press(String keys) {
		View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		List<String> seq = new ArrayList<String>();
		seq.add("CL");
		for (char c : keys.toCharArray())
			seq.add(c == '/' ? "／" : c == '-' ? "ー" : c == '.' ? "・" : String.valueOf(c));
		seq.add("OK");
		for (String k : seq) {
			Button key = null;
			for (Button b : views(pad, Button.class)) if (b.getText().toString().equals(k)) key = b;
			key.performClick();
		}
		idle();
	}

	/** Writes 0FromTo files and runs データ取込 → はい, waiting for its thread; returns the closing message. */
	static String importData(HoanMainActivity main, String data, String code) throws Exception {
		if (data != null) write("tabletData.sql", data);
		if (code != null) write("tabletCode.sql", code);
		click(main, "データ取込");
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		for (int i = 0; i < 200; i++) {
			Thread.sleep(50);
			idle();
			String m = dialogMessage();
			if (m.contains("取り込みました") || m.contains("ありませんでした")) return m;
		}
		throw new AssertionError("import did not finish");
	}

	static void write(String name, String text) throws java.io.IOException {
		java.nio.file.Files.write(java.nio.file.Paths.get(HoanMainActivity.sd + "0FromTo/" + name),
				text.getBytes("UTF-8"));
	}

	/** Presses a button of the newest dialog. */
	static void dialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	static String dialogMessage() {
		CharSequence m = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage();
		return m == null ? "" : m.toString();
	}
}
