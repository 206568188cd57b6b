/*
 * Tests the main screen: the customer spinner, データ取込 import from tabletData.sql and
 * tabletCode.sql, the customer limit without a licence, 全顧客削除, the About dialog and the font size
 * setting. Each test starts a fresh HoanMainActivity through Screens.start, with the sample
 * customer 1030 already present. Imports run on another thread, and Screens.importData waits for
 * the closing message before the test checks the screen.
 */
package com.example.hoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoanMainActivityTest {

	/**
	 * One kihon row for customer 2001; string values are wrapped in # rather than quotes, the same
	 * form as the pcData.sql export. The other test classes reuse it to add a second customer.
	 */
	static final String NEW_CUSTOMER = "insert into kihon (cstmid,氏名,家屋区分1) values(2001,#山田花子#,142);\n";

	/**
	 * The customer spinner is the first Spinner in view order; position 0 holds the 顧客を選択 prompt,
	 * not a customer.
	 */
	private static Spinner customers(HoanMainActivity main) {
		return Screens.views(main, Spinner.class).get(0);
	}

	@Test
	public void startListsTheSampleCustomer() {
		HoanMainActivity main = Screens.start();
		// Only prints each entry to stderr for diagnosis; the assertions below do not depend on
		// it.
		for (int i = 0; i < customers(main).getCount(); i++) System.err.println(customers(main).getItemAtPosition(i));
		assertEquals(2, customers(main).getCount());
		assertEquals("顧客を選択", customers(main).getItemAtPosition(0));
		assertEquals("1030:テスト顧客", customers(main).getItemAtPosition(1));
	}

	@Test
	public void importAddsCustomersAndCodes() throws Exception {
		HoanMainActivity main = Screens.start();
		// The code file adds code 5037, looked up in ConfOption.dict by its string key, and an
		// mlabel row with _id 0 whose label1 then heads the first line of the sample customer's
		// 基本１ list.
		String mes = Screens.importData(main, NEW_CUSTOMER,
				"insert into mcodetbl values(5037,'新しい計器');\n"
				+ "insert into mlabel (_id,label1,label2) values(0,'お客様番号','');\n");
		assertTrue(mes.contains("取り込みました"));
		assertEquals("2001:山田花子", customers(main).getItemAtPosition(2));
		assertEquals("新しい計器", ConfOption.dict.get("5037"));
		String list = Screens.list(Screens.openCstm(main, "1030:テスト顧客", "基本１"));
		assertTrue(list, list.contains("お客様番号 : 03-07141-000\n緊急連絡先 : サンプル"));
	}

	@Test
	public void importWithoutFilesSaysSo() throws Exception {
		HoanMainActivity main = Screens.start();
		assertTrue(Screens.importData(main, null, null).contains("取込ファイルが\nありませんでした"));
		assertEquals(2, customers(main).getCount());
	}

	@Test
	public void withoutLicenceTheListStopsAtFive() throws Exception {
		HoanMainActivity main = Screens.start();
		StringBuilder sql = new StringBuilder();
		// Builds inserts for five customers, 2001 to 2005.
		for (int i = 1; i <= 5; i++) sql.append("insert into kihon (cstmid,氏名) values(" + (2000 + i) + ",#客" + i + "#);\n");
		Screens.importData(main, sql.toString(), null);
		assertEquals(false, LicenceCheck.Ok);
		// Six entries are the prompt, the sample customer and 2001 to 2004, so without a licence
		// only five customers are listed and 2005 is left out.
		assertEquals(6, customers(main).getCount());
		assertEquals("2004:客4", customers(main).getItemAtPosition(5));
	}

	@Test
	public void deleteAllEmptiesTheList() {
		HoanMainActivity main = Screens.start();
		Screens.click(main, "全顧客削除");
		Screens.dialogButton(AlertDialog.BUTTON_POSITIVE);
		// Only the prompt remains, and the reg table is checked directly to be empty.
		assertEquals(1, customers(main).getCount());
		android.database.Cursor c = HoanMainActivity.db.rawQuery("select count(*) from reg", null);
		c.moveToFirst();
		assertEquals(0, c.getInt(0));
		c.close();
	}

	@Test
	public void aboutShowsVersionAndId() {
		HoanMainActivity main = Screens.start();
		Screens.click(main, "About");
		String mes = Screens.dialogMessage();
		assertTrue(mes, mes.contains("2.05") && mes.contains(HoanMainActivity.uuID) && mes.contains("体験版"));
		// The About message shows version 2.05, the device id and 体験版, and that id is always 12
		// characters.
		assertEquals(12, HoanMainActivity.uuID.length());
	}

	@Test
	public void fontSizeSurvivesCloseAndStart() {
		HoanMainActivity main = Screens.start();
		Spinner size = Screens.views(main, Spinner.class).get(1);
		Screens.select(size, "30");
		assertEquals(30f, HoanMainActivity.ksize, 0);
		Screens.click(main, "終　了");
		assertTrue(main.isFinishing());
		// Resetting the static field before restarting shows that 30 comes back from the restart
		// itself, not from the value left in memory.
		HoanMainActivity.ksize = 22;
		HoanMainActivity again = Screens.start();
		assertEquals("30", Screens.views(again, Spinner.class).get(1).getSelectedItem());
		assertEquals(30f, HoanMainActivity.ksize, 0);
	}
}
