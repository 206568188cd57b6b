/*
 * Shows one dialog with the app version, the ID used for licence requests, and the licence state.
 */
package com.example.hoan;

import android.content.Context;

public class AboutDL {

	// バージョン、ライセンス申請用のID、ライセンスの状態を表示
	static void dl(Context con) {
		HoanMainActivity.showDialog(con, "\nAbout\n\nバージョン : "+HoanMainActivity.version
				+"\n\nID : "+HoanMainActivity.uuID
				+"\n\n"+(LicenceCheck.Ok ? "ライセンス登録済み" : "体験版")+"\n");
	}
}
