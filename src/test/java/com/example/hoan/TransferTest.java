/*
 * Tests the two ways data leaves the tablet: MkSql4PC writes 0FromTo/pcData.sql, and the SocketLAN
 * screen serves files over a TCP port with a one-line text protocol. The first test edits,
 * exports, deletes every customer, imports the export back as tabletData.sql and checks that the
 * full すべて list is unchanged. The second test speaks the protocol from the test itself, one
 * request per socket, then imports the file it uploaded. The LAN test closes SocketLAN in a
 * finally block and checks that the port no longer accepts connections.
 */
package com.example.hoan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

	/**
	 * The すべて category lists every section of the customer, so comparing this text covers the
	 * whole round trip.
	 */
	private static String everything(HoanMainActivity main, String customer) {
		CstmInfo info = Screens.openCstm(main, customer, "すべて");
		return Screens.list(info);
	}

	private static byte[] pcData() throws IOException {
		return Files.readAllBytes(Paths.get(HoanMainActivity.sd + "0FromTo/pcData.sql"));
	}

	@Test
	public void pcDataBringsTheCustomerBackAfterDeleteAndImport() throws Exception {
		HoanMainActivity main = Screens.start();
		CstmInfo info = Screens.openCstm(main, "1030:テスト顧客", "接続管");
		ListView lv = Screens.views(info, ListView.class).get(0);
		// Long-pressing row 1 of the 接続管 list and confirming changes the data before export; the
		// stzk checks below expect only entry 1 for customer 1030.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
		Screens.dialogButton(AlertDialog.BUTTON_POSITIVE);
		String before = everything(main, "1030:テスト顧客");

		Screens.click(main, "PCへの転送データを作成");
		MkSql4PC mk = Screens.next(main, MkSql4PC.class);
		String mes = Screens.views(mk, TextView.class).get(0).getText().toString();
		// MkSql4PC's first TextView reports the record count, 23 here, and the output path.
		assertTrue(mes, mes.contains("23 件") && mes.contains("0FromTo/pcData.sql"));
		String sql = new String(pcData(), "UTF-8");
		assertTrue(sql, sql.startsWith("insert into kihon values(1030,0,#03-07141-000#,#12321#,#テスト顧客#,"));
		// Empty strings are exported as ## and missing values as NULL, in the same # quoting the
		// importer reads.
		assertTrue(sql, sql.contains("insert into safe values(1030,2,301,201,#2012/03/01#,#2022/03/01#,##,NULL,"));
		assertTrue(sql, sql.contains("insert into stzk values(1030,1,201,0.75,1,") && !sql.contains("stzk values(1030,2,"));
		Screens.click(mk, "閉じる");
		assertTrue(mk.isFinishing());

		// The export is written back as the import file before the delete, so the import restores
		// exactly the exported rows and the list must equal the one taken before.
		Screens.write("tabletData.sql", sql);
		Screens.click(main, "全顧客削除");
		Screens.dialogButton(AlertDialog.BUTTON_POSITIVE);
		Screens.importData(main, null, null);
		assertEquals(before, everything(main, "1030:テスト顧客"));
	}

	/**
	 * Opens a new connection for each request, sends the request line ending in a newline and then
	 * any raw body, and returns the reply line.
	 */
	private static String request(String line, byte[] body, ByteArrayOutputStream reply) throws IOException {
		try (Socket s = new Socket("127.0.0.1", SocketLAN.PORT)) {
			OutputStream out = s.getOutputStream();
			out.write((line + "\n").getBytes("UTF-8"));
			if (body != null) out.write(body);
			out.flush();
			InputStream in = s.getInputStream();
			StringBuilder head = new StringBuilder();
			int c;
			while ((c = in.read()) != -1 && c != '\n') head.append((char) c);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) reply.write(buf, 0, n);
			return head.toString();
		}
	}

	@Test
	public void lanTakesFilesInAndGivesThemOut() throws Exception {
		HoanMainActivity main = Screens.start();
		Screens.click(main, "PCへの転送データを作成");
		// The export runs first so that pcData.sql exists for the GET below.
		Screens.next(main, MkSql4PC.class);
		Screens.click(main, "LAN接続");
		Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(SocketLAN.class.getName(), started.getComponent().getClassName());
		// SocketLAN is built from the captured intent so the test keeps its controller and can
		// drive its lifecycle in the finally block.
		ActivityController<SocketLAN> lan = Robolectric.buildActivity(SocketLAN.class, started).setup();
		try {
			byte[] data = HoanMainActivityTest.NEW_CUSTOMER.getBytes("UTF-8");
			// PUT gives the name and byte length on the request line and then sends exactly that
			// many bytes; the server replies OK.
			assertEquals("OK", request("PUT tabletData.sql " + data.length, data, new ByteArrayOutputStream()));
			ByteArrayOutputStream got = new ByteArrayOutputStream();
			// For GET, the reply line is the file length and the body carries the file's bytes.
			assertEquals(Integer.toString(pcData().length), request("GET pcData.sql", null, got));
			assertArrayEquals(pcData(), got.toByteArray());
			// A missing file gives -1, and a name that climbs out of the folder with .. gives NG.
			assertEquals("-1", request("GET nothing.sql", null, new ByteArrayOutputStream()));
			assertEquals("NG", request("GET ../cshoan.db", null, new ByteArrayOutputStream()));
			// Runs the main looper so the screen's log updates are applied before the third
			// TextView is read.
			Screens.idle();
			String log = Screens.views(lan.get(), TextView.class).get(2).getText().toString();
			assertTrue(log, log.contains("受信 : tabletData.sql") && log.contains("ファイルがありません : nothing.sql"));

			Screens.importData(main, null, null);
			CstmInfo info = Screens.openCstm(main, "2001:山田花子", "基本１");
			// The uploaded NEW_CUSTOMER row is imported, and its 家屋区分1 value of 142 is shown as
			// 借家.
			assertTrue(Screens.list(info).contains("家屋区分1 : 借家"));
		} finally {
			// Runs even when an assertion fails, so the screen is closed and destroyed before the
			// port check below.
			Screens.click(lan.get(), "閉じる");
			lan.pause().stop().destroy();
		}
		// Only a ConnectException counts as success; if the connection is accepted, the
		// AssertionError is not caught and the test fails.
		try {
			new Socket("127.0.0.1", SocketLAN.PORT).close();
			throw new AssertionError("still listening");
		} catch (ConnectException closed) {
		}
	}
}
