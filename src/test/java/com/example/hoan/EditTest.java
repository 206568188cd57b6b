/*
 * Robolectric tests that open customer 1030, or an imported customer, and go through each edit
 * screen from CstmInfo. Each test enters values by spinner, keypad or sub screen, saves, and
 * checks the text CstmInfo lists afterwards. Several tests also cover validation: invalid dates
 * shown as 無効な日付です, an unknown postal code, and a keypad that takes only one dot.
 */
package com.example.hoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit screens, run from CstmInfo as a user does. */
@RunWith(RobolectricTestRunner.class)
public class EditTest {

	/**
	 * Opens customer 1030 on its 基本１ category from a freshly started main screen.
	 */
	private static CstmInfo sample() {
		return Screens.openCstm(Screens.start(), "1030:テスト顧客", "基本１");
	}

	private static void pick(Activity a, String label, String item) {
		Screens.select((Spinner) Screens.control(a, label), item);
	}

	private static String text(Activity a, String label) {
		return ((Button) Screens.control(a, label)).getText().toString();
	}

	/** Saves the screen, returns to CstmInfo and gives its list. */
	private static String save(CstmInfo info, Activity a) {
		Screens.click(a, "保存");
		Screens.back(info, a);
		return Screens.list(info);
	}

	private static void assertHas(String list, String... lines) {
		for (String l : lines) assertTrue(l + " in\n" + list, list.contains(l));
	}

	/** The text that RegKihonSub gives back for the button right of the label, picked or typed. */
	private static void sub(Activity a, String label, String pick, String typed) {
		((Button) Screens.control(a, label)).performClick();
		RegKihonSub sub = Screens.next(a, RegKihonSub.class);
		// pick selects an item in the sub screen's first spinner, and typed fills its first
		// EditText. Either one may be null to leave that control as it is.
		if (pick != null) Screens.select(Screens.views(sub, Spinner.class).get(0), pick);
		if (typed != null) Screens.views(sub, EditText.class).get(0).setText(typed);
		Screens.click(sub, "OK");
		Screens.back(a, sub);
	}

	@Test
	public void kihon() {
		CstmInfo info = sample();
		RegKihon kihon = Screens.edit(info, "基本１", "編集", RegKihon.class);
		// Typed into the first EditText; the value is read back after reopening below.
		Screens.views(kihon, EditText.class).get(0).setText("テスト次郎");
		Screens.keypad(kihon, "電話番号", "0120-1-2");
		sub(kihon, "緊急連絡先", "サンプル２", null);
		sub(kihon, "地図番号", null, "A-12");
		pick(kihon, "家屋区分1", "借家");
		assertHas(save(info, kihon), "電話番号 : 0120-1-2\n", "緊急連絡先 : サンプル２\n", "地図番号 : A-12\n", "家屋区分1 : 借家\n");
		// Reopens 編集 without changing the category, to check that the typed text and the
		// sub-screen choice were stored.
		kihon = Screens.edit(info, null, "編集", RegKihon.class);
		assertEquals("テスト次郎", Screens.views(kihon, EditText.class).get(0).getText().toString());
		assertEquals("サンプル２", text(kihon, "緊急連絡先"));
	}

	@Test
	public void subKeepsTheValueWhenItsListIsEmpty() throws Exception {
		HoanMainActivity main = Screens.start();
		// Removes mcodetbl rows 2060 to 2069 through the import path before the customer is
		// opened.
		Screens.importData(main, null, "delete from mcodetbl where code between 2060 and 2069;\n");
		RegKihon kihon = Screens.edit(Screens.openCstm(main, "1030:テスト顧客", "基本１"), "基本１", "編集", RegKihon.class);
		// Pressing OK with nothing picked or typed must keep the button's existing text.
		sub(kihon, "緊急連絡先", null, null);
		assertEquals("サンプル振興局 000-000-0000", text(kihon, "緊急連絡先"));
	}

	@Test
	public void kihonOpensWithTheLastTownStored() {
		HoanMainActivity main = Screens.start();
		// Writes the address codes into kihon directly before the screen is opened.
		HoanMainActivity.db.execSQL("update kihon set 住所1=0, 住所2=1 where cstmid=1030");
		CstmInfo info = Screens.openCstm(main, "1030:テスト顧客", "基本１");
		RegKihon kihon = Screens.edit(info, "基本１", "編集", RegKihon.class);
		assertEquals(0, ((Spinner) Screens.control(kihon, "住所２")).getSelectedItemPosition());
	}

	@Test
	public void postalCodeFillsTheAddress() throws Exception {
		// A moptions row with cstm_keta 5 and jpost 1 turns on the postal lookup and widens
		// customer codes to five digits, so 1030 is listed as 01030.
		Screens.importData(Screens.start(), null, "insert into moptions (_id,cstm_keta,jpost) values(0,5,1);\n");
		SQLiteDatabase jzip = SQLiteDatabase.openDatabase(HoanMainActivity.sd + "0FromTo/jzip.db", null, 0);
		jzip.execSQL("insert into jzip values('0600001','北海道','札幌市中央区','北一条西')");
		jzip.close();
		// Started again so that the main screen is rebuilt after the imported options.
		HoanMainActivity main = Screens.start();
		assertEquals("01030:テスト顧客", Screens.views(main, Spinner.class).get(0).getItemAtPosition(1));
		CstmInfo info = Screens.openCstm(main, "01030:テスト顧客", "基本１");
		RegKihon kihon = Screens.edit(info, "基本１", "編集", RegKihon.class);
		// 060-0002 has no jzip row and gets an error dialog. 060-0001 fills the address with
		// Addr1, Addr2 and Addr3 joined together.
		Screens.keypad(kihon, "郵便番号", "060-0002");
		Screens.click(kihon, "住所自動入力");
		assertTrue(Screens.dialogMessage().contains("郵便番号が正しくありません"));
		Screens.keypad(kihon, "郵便番号", "060-0001");
		Screens.click(kihon, "住所自動入力");
		assertEquals("北海道札幌市中央区北一条西", Screens.views(kihon, EditText.class).get(1).getText().toString());
		assertHas(save(info, kihon), "郵便番号 : 060-0001\n住所 : 北海道札幌市中央区北一条西1420-5\n");
	}

	@Test
	public void kihon3() {
		CstmInfo info = sample();
		RegKihon3 kihon3 = Screens.edit(info, "基本２", "編集", RegKihon3.class);
		sub(kihon3, "保連担当", "９", null);
		pick(kihon3, "集中監視", "有(片方向)");
		Screens.keypad(kihon3, "周知配布周期", "3");
		assertHas(save(info, kihon3), "保連担当 : ９\n", "集中監視 : 有(片方向)\n", "周知配布周期 : 3 年\n");
	}

	@Test
	public void koji() {
		CstmInfo info = sample();
		RegKoji koji = Screens.edit(info, "圧力検査", "編集", RegKoji.class);
		// Pressure is listed with two decimals: 5.5 becomes 5.50 kPa.
		Screens.keypad(koji, "試験圧力", "5.5");
		pick(koji, "漏　れ", "有");
		assertHas(save(info, koji), "試験圧力 : 5.50 kPa\n", "漏　れ : 有\n");
	}

	@Test
	public void stzkAddWithAnInvalidDate() {
		CstmInfo info = sample();
		RegStzk stzk = Screens.edit(info, "接続管", "追加", RegStzk.class);
		pick(stzk, "種　別", "ピグテール");
		Screens.keypad(stzk, "長　さ", "1.5");
		// An overlong number and 2024/2/30 are both rejected, and the field then saves empty;
		// 2034/2 saves as 2034/02.
		Screens.keypad(stzk, "製造年月", "2024/99999999999");
		assertEquals("無効な日付です", text(stzk, "製造年月"));
		Screens.keypad(stzk, "製造年月", "2024/2/30");
		assertEquals("無効な日付です", text(stzk, "製造年月"));
		Screens.keypad(stzk, "有効年月", "2034/2");
		// The new record is listed as 3, and an untouched 本数 is listed as a blank.
		assertHas(save(info, stzk), "3\n　種　別 : ピグテール\n　長　さ : 1.5 ｍ\n　本　数 :  本\n製造年月 : \n有効年月 : 2034/02\n");
	}

	@Test
	public void safe() {
		CstmInfo info = sample();
		RegSafe safe = Screens.edit(info, "安全機器", "編集", RegSafe.class);
		// Year/month input gets a two-digit month: 2020/1 is listed as 2020/01.
		Screens.keypad(safe, "製造年月", "2020/1");
		pick(safe, "判　定", "否");
		pick(safe, "メーカー", "愛知時計");
		assertHas(save(info, safe), "1\n流量検知式圧力監視型漏えい検知装置\nメーカー : 愛知時計\n製造年月 : 2020/01\n", "判　定 : 否\n\n2\n");
	}

	@Test
	public void meterAdd() {
		CstmInfo info = sample();
		// The added meter must be listed as record 2.
		RegMeter meter = Screens.edit(info, "ガスメータ", "追加", RegMeter.class);
		pick(meter, "種　別", "E");
		Screens.keypad(meter, "製造番号", "123");
		Screens.keypad(meter, "交換期限", "2031/10");
		assertHas(save(info, meter), "2\n　種　別 : E\n", "製造番号 : 123\n", "交換期限 : 2031/10\n");
	}

	@Test
	public void alarm() {
		CstmInfo info = sample();
		RegAlarm alarm = Screens.edit(info, "警報器", "編集", RegAlarm.class);
		Screens.keypad(alarm, "有効年月", "2025/3");
		Screens.keypad(alarm, "設置数", "2");
		pick(alarm, "形　態", "併用");
		// The existing 製造年月 and 必要数 values stay as they are while 有効年月 and 設置数 change.
		assertHas(save(info, alarm), "形　態 : 併用\n 製造年月 : 2010/03\n 有効年月 : 2025/03\n 　必要数 : 1\n 　設置数 : 2\n");
	}

	@Test
	public void sen() {
		CstmInfo info = sample();
		RegSen sen = Screens.edit(info, "ガス栓", "編集", RegSen.class);
		Screens.keypad(sen, "口　数", "3");
		pick(sen, "設置場所", "浴室");
		assertHas(save(info, sen), "設置場所 : 浴室\n　口　数 : 3\n");
	}

	@Test
	public void kigu() {
		CstmInfo info = sample();
		RegKigu kigu = Screens.edit(info, "燃焼器具", "編集", RegKigu.class);
		pick(kigu, "種　別", "給湯器");
		Screens.keypad(kigu, "消費量", "20.5");
		// 消費量 is listed as typed, with kw appended.
		assertHas(save(info, kigu), "1\n　種　別 : 給湯器\n", "消費量 : 20.5 kw\n");
	}

	@Test
	public void kigu2OnAnImportedCustomer() throws Exception {
		HoanMainActivity main = Screens.start();
		// The imported customer 2001 is expected to list its first added 給排気設備 record as 1.
		Screens.importData(main, HoanMainActivityTest.NEW_CUSTOMER, null);
		CstmInfo info = Screens.openCstm(main, "2001:山田花子", "給排気設備");
		RegKigu2 kigu2 = Screens.edit(info, "給排気設備", "追加", RegKigu2.class);
		pick(kigu2, "種　別", "風呂釜");
		pick(kigu2, "燃焼区分", "FE式");
		Screens.keypad(kigu2, "CO測定値(％)", "0.05");
		// CO is listed with three decimals: 0.05 becomes 0.050.
		assertHas(save(info, kigu2), "1\n　　種　別 : 風呂釜\n　燃焼区分 : FE式\n", "ＣＯ測定値 : 0.050\n");
		kigu2 = Screens.edit(info, "給排気設備", "追加", RegKigu2.class);
		// The next 追加 must be given itemId 2, one past the saved record.
		assertEquals("2", kigu2.getIntent().getStringExtra("itemId"));
	}

	@Test
	public void sogo() {
		CstmInfo info = sample();
		RegSogo sogo = Screens.edit(info, "総合判定", "編集", RegSogo.class);
		((Button) Screens.views(sogo, Button.class).get(4)).performClick();
		RegSogoSub sub = Screens.next(sogo, RegSogoSub.class);
		ListView lv = Screens.views(sub, ListView.class).get(0);
		assertEquals(5, lv.getCount());
		lv.getOnItemClickListener().onItemClick(lv, null, 3, 3);
		Screens.back(sogo, sub);
		Screens.keypad(sogo, "調査日", "2024/3/99999999999");
		assertEquals("無効な日付です", text(sogo, "調査日"));
		Screens.keypad(sogo, "調査日", "2024/2/30");
		assertEquals("無効な日付です", text(sogo, "調査日"));
		// Picking the empty entry clears the 実施者, so 点検調査員 is listed as a blank.
		pick(sogo, "実施者", "");
		assertHas(save(info, sogo), "点検調査日 : \n", "点検調査員 : \n", "改善通知事項\n上記で判定が否の項目が不良です。すみやかに取付が必要です。\n");
		// The choice made in RegSogoSub must be stored as code 9023 in 改善通知事項1.
		Cursor c = HoanMainActivity.db.rawQuery("select 改善通知事項1 from sogohantei where cstmid=1030", null);
		c.moveToFirst();
		assertEquals(9023, c.getInt(0));
		c.close();
	}

	@Test
	public void dotKeypadTakesOneDot() {
		Button target = new Button(Screens.start());
		GetNumDLdot.dl((Activity) target.getContext(), target, "");
		// The second dot is ignored, so 1.5.2 yields 1.52.
		Screens.press("1.5.2");
		assertEquals("1.52", target.getText().toString());
	}
}
