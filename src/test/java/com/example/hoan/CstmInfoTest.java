/*
 * Robolectric tests that open customer 1030 through the Screens helper. They check what each
 * category lists, the add button's state, deletion by long press, and printing. Printing is
 * checked through a PrintManager shadow that records the job name and adapter. The test then runs
 * the adapter's layout step itself.
 */
package com.example.hoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CstmInfoTest.CapturingPrintManager.class)
public class CstmInfoTest {

	/** The print spooler is not here: this keeps what the screen hands to PrintManager. */
	@Implements(PrintManager.class)
	public static class CapturingPrintManager {
		/**
		 * The fields are static so the test can read what the shadow instance stored; each print
		 * overwrites them.
		 */
		static String jobName;
		static PrintDocumentAdapter adapter;

		@Implementation
		protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
			jobName = name;
			adapter = documentAdapter;
			// No real job exists, so the screen gets null back.
			return null;
		}
	}

	@Test
	public void everyCategoryShowsItsRecords() {
		CstmInfo info = Screens.openCstm(Screens.start(), "1030:テスト顧客", "基本１");
		// Each row is a category followed by texts its list must contain; for 給排気設備 only the
		// no-data message is expected.
		String[][] expected = {
				{"基本１", "顧客コード : 03-07141-000", "家屋区分1 : 自家"},
				{"基本２", "集中監視 : 無", "保連担当 : "},
				{"外観検査", "****** 配　管 ******\nガス管 : 配管用フレキ管"},
				{"埋設管", "埋設部 : 土中/基礎/隠ぺい/犬走り"},
				{"圧力検査", "試験圧力 : 4.04 kPa"},
				{"調整器", "型式 : AS6Z"},
				{"接続管", "種　別 : 低圧ホース"},
				{"安全機器", "流量検知式圧力監視型漏えい検知装置"},
				{"ガスメータ", "型　式 : SY25MT"},
				{"警報器", "有効年月 : 2015/03"},
				{"ガス栓", "型　式 : KCO-11K"},
				{"燃焼器具", "種　別 : 2口コンログリル付"},
				{"給排気設備", "データがありません"},
				{"総合判定", "点検調査員 : 山田一郎", "改善通知事項\n上記で判定が否の項目が不良です。"},
				{"すべて", "======== ガスメータ ========", "========= 総合判定 =========\n\n点検調査日 : 2012/09/02"},
		};
		// Each category is selected in turn, and the assertion message carries the whole list for
		// that category.
		for (String[] e : expected) {
			Screens.category(info, e[0]);
			String list = Screens.list(info);
			for (int i = 1; i < e.length; i++) assertTrue(e[0] + ": " + list, list.contains(e[i]));
		}
	}

	@Test
	public void meterAfterFirstCategoryOffersAdd() {
		CstmInfo info = Screens.openCstm(Screens.start(), "1030:テスト顧客", "基本１");
		// In 基本１ the button shows full-width spaces and is disabled; in ガスメータ it reads 追加 and is
		// enabled.
		assertFalse(Screens.button(info, "　　").isEnabled());
		Screens.category(info, "ガスメータ");
		assertTrue(Screens.button(info, "追加").isEnabled());
	}

	@Test
	public void longPressDeletesARecord() {
		CstmInfo info = Screens.openCstm(Screens.start(), "1030:テスト顧客", "接続管");
		ListView lv = Screens.views(info, ListView.class).get(0);
		// Long-pressing position 1 and confirming must remove the 低圧ホース record, after which the
		// list starts with record 1.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
		Screens.dialogButton(AlertDialog.BUTTON_POSITIVE);
		String list = Screens.list(info);
		assertTrue(list, list.startsWith("1\n") && !list.contains("低圧ホース"));
	}

	@Test
	public void printHandsTheFormOnAndCloseCloses() throws Exception {
		CstmInfo info = Screens.openCstm(Screens.start(), "1030:テスト顧客", "基本１");
		Screens.click(info, "印刷");
		assertEquals("1030", CapturingPrintManager.jobName);
		final PrintDocumentInfo[] laidOut = new PrintDocumentInfo[1];
		// The layout uses A4 at 300 dpi with no margins; the form must fit on one page named after
		// the customer id.
		PrintAttributes attrs = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
				.setResolution(new PrintAttributes.Resolution("r", "r", 300, 300))
				.setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
		// The old attributes and extras are null, and the callback keeps the PrintDocumentInfo for
		// the assertions below.
		CapturingPrintManager.adapter.onLayout(null, attrs, new CancellationSignal(),
				new PrintDocumentAdapter.LayoutResultCallback() {
					@Override
					public void onLayoutFinished(PrintDocumentInfo i, boolean changed) { laidOut[0] = i; }
				}, null);
		assertEquals("1030.pdf", laidOut[0].getName());
		assertEquals(1, laidOut[0].getPageCount());
		Screens.click(info, "閉じる");
		assertTrue(info.isFinishing());
	}
}
