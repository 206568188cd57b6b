/*
 * Robolectric tests that drive CstmInfo's 外観検査 and 埋設管 categories through their edit screens,
 * RegGaikan and RegMaisetu2, using the Screens helpers. Each case sets spinners or check boxes,
 * saves with 保存, hands the result back to CstmInfo with Screens.back and checks both the list text
 * and the values reloaded when the edit screen is reopened. Each test then repeats the flow for
 * customer 2001, who exists only after importing NEW_CUSTOMER, to check that saving adds the
 * section to that customer's list.
 */
package com.example.hoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaikanMaisetuTest {

	/**
	 * Calls the first ListView's click listener directly, with position and id both set to row and
	 * a null view; this sets the row that a later edit call with a null category acts on.
	 */
	private static void tapRow(CstmInfo info, int row) {
		ListView lv = Screens.views(info, ListView.class).get(0);
		lv.getOnItemClickListener().onItemClick(lv, null, row, row);
	}

	private static String selected(RegGaikan a, String label) {
		return ((Spinner) Screens.control(a, label)).getSelectedItem().toString();
	}

	@Test
	public void gaikanPipingSavesAndInsertsForANewCustomer() throws Exception {
		HoanMainActivity main = Screens.start();
		Screens.importData(main, HoanMainActivityTest.NEW_CUSTOMER, null);
		CstmInfo info = Screens.openCstm(main, "1030:テスト顧客", "外観検査");
		tapRow(info, 2);
		RegGaikan gaikan = Screens.edit(info, null, "編集", RegGaikan.class);
		assertEquals("配管用フレキ管", selected(gaikan, "ガス管"));
		Screens.select((Spinner) Screens.control(gaikan, "腐　食"), "否");
		Screens.select((Spinner) Screens.control(gaikan, "ガス管"), "ポリエチレン管");
		Screens.click(gaikan, "保存");
		// back fails unless 保存 has already finished the edit screen; it then delivers that
		// screen's result to CstmInfo, which refreshes the list read below.
		Screens.back(info, gaikan);
		String list = Screens.list(info);
		// Passing the list as the message puts the whole text in any failure report.
		assertTrue(list, list.contains("****** 配　管 ******\nガス管 : ポリエチレン管\n　腐食 : 否\n"));
		// Reopening the same row checks that the saved spinner values are loaded again, not only
		// shown in the list.
		tapRow(info, 2);
		gaikan = Screens.edit(info, null, "編集", RegGaikan.class);
		assertEquals("否", selected(gaikan, "腐　食"));
		assertEquals("ポリエチレン管", selected(gaikan, "ガス管"));

		// 2001:山田花子 is in the customer spinner only because of the import at the start of this
		// test.
		info = Screens.openCstm(main, "2001:山田花子", "外観検査");
		gaikan = Screens.edit(info, "外観検査", "編集", RegGaikan.class);
		assertEquals("良", selected(gaikan, "判　定"));
		Screens.click(gaikan, "保存");
		Screens.back(info, gaikan);
		assertTrue(Screens.list(info).contains("****** 集合装置 ******\n\n　腐食 : 良\n"));
	}

	@Test
	public void maisetuBitsAreCheckBoxes() throws Exception {
		HoanMainActivity main = Screens.start();
		CstmInfo info = Screens.openCstm(main, "1030:テスト顧客", "埋設管");
		RegMaisetu2 maisetu = Screens.edit(info, "埋設管", "編集", RegMaisetu2.class);
		// views walks the tree depth-first, so array indices follow layout order; index 3 is the
		// 床下 box.
		CheckBox[] boxes = Screens.views(maisetu, CheckBox.class).toArray(new CheckBox[0]);
		assertEquals("床下", boxes[3].getText().toString());
		assertTrue(boxes[1].isChecked() && !boxes[3].isChecked());
		boxes[3].performClick();
		boxes[1].performClick();
		Screens.select((Spinner) Screens.control(maisetu, "土壌影響"), "有(否)");
		Screens.click(maisetu, "保存");
		Screens.back(info, maisetu);
		String list = Screens.list(info);
		// The checked labels are joined with "/"; after unchecking box 1 and checking box 3 the
		// list reads 基礎/床下/隠ぺい/犬走り.
		assertTrue(list, list.contains("埋設部 : 基礎/床下/隠ぺい/犬走り\n"));
		assertTrue(list, list.contains("土壌影響 : 有(否)\n"));
		maisetu = Screens.edit(info, "埋設管", "編集", RegMaisetu2.class);
		boxes = Screens.views(maisetu, CheckBox.class).toArray(new CheckBox[0]);
		assertTrue(boxes[3].isChecked());
		assertFalse(boxes[1].isChecked());

		Screens.importData(main, HoanMainActivityTest.NEW_CUSTOMER, null);
		info = Screens.openCstm(main, "2001:山田花子", "埋設管");
		maisetu = Screens.edit(info, "埋設管", "編集", RegMaisetu2.class);
		// For a customer with nothing saved, checking only the seventh box (index 6) gives 埋設部 :
		// その他 and an empty ガス管 line.
		Screens.views(maisetu, CheckBox.class).get(6).performClick();
		Screens.click(maisetu, "保存");
		Screens.back(info, maisetu);
		assertTrue(Screens.list(info).contains("*** 供給管（埋設管） ***\n　　ガス管 : \n　　埋設部 : その他\n"));
	}
}
