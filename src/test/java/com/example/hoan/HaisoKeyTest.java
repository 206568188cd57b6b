/*
 * Tests HaisoKey, the key screen that a Button on an edit screen starts to type a code. Key
 * presses edit the text of its top button, btnTopHkey; OK returns that text to the calling Button,
 * while back leaves the caller's value as it was.
 */
package com.example.hoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HaisoKeyTest {

	/**
	 * Clicks the views in the given id order, as a user tapping keys would.
	 */
	private static void keys(HaisoKey key, int... ids) {
		for (int id : ids) key.findViewById(id).performClick();
	}

	@Test
	public void lettersEditTheRegulatorModel() {
		CstmInfo info = Screens.openCstm(Screens.start(), "1030:テスト顧客", "基本１");
		RegReg reg = Screens.edit(info, "調整器", "編集", RegReg.class);
		Button model = (Button) Screens.control(reg, "型　式");
		model.performClick();
		HaisoKey key = Screens.next(reg, HaisoKey.class);
		Button top = (Button) key.findViewById(R.id.btnTopHkey);
		assertEquals("AS6Z", top.getText().toString());
		// Starting from AS6Z, the BS, Hh and 1 presses are followed by CL, which empties the top
		// button completely.
		keys(key, R.id.btnBS, R.id.btnBS, R.id.btnHh, R.id.btn1, R.id.btnCL);
		assertEquals("", top.getText().toString());
		keys(key, R.id.btnA, R.id.btnS, R.id.btnHh, R.id.btn1, R.id.btnSL, R.id.btnD1, R.id.btnD2, R.id.btnZ, R.id.btnOkHkey);
		Screens.back(reg, key);
		// A, S, Hh, 1, SL, D1, D2, Z produced "AS-1/. Z", so Hh types "-", SL "/", D1 "." and D2 a
		// space.
		assertEquals("AS-1/. Z", model.getText().toString());
		Screens.click(reg, "保存");
		Screens.back(info, reg);
		assertTrue(Screens.list(info).contains("型式 : AS-1/. Z"));
	}

	@Test
	public void backKeepsTheSerialNumber() {
		CstmInfo info = Screens.openCstm(Screens.start(), "1030:テスト顧客", "燃焼器具");
		RegKigu kigu = Screens.edit(info, "燃焼器具", "編集", RegKigu.class);
		Button serial = (Button) Screens.control(kigu, "製造番号");
		serial.performClick();
		HaisoKey key = Screens.next(kigu, HaisoKey.class);
		keys(key, R.id.btnX);
		// X was typed, but back discards it and the serial number stays 45678.
		key.onBackPressed();
		Screens.back(kigu, key);
		assertEquals("45678", serial.getText().toString());
		serial.performClick();
		key = Screens.next(kigu, HaisoKey.class);
		// BS removes the trailing 8 and Q is appended, so the value becomes 4567Q.
		keys(key, R.id.btnBS, R.id.btnQ, R.id.btnOkHkey);
		Screens.back(kigu, key);
		Screens.click(kigu, "保存");
		Screens.back(info, kigu);
		assertTrue(Screens.list(info).contains("製造番号 : 4567Q"));
	}
}
