package com.example.hoan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AboutDL {

	// バージョン、ライセンス申請用のID、ライセンスの状態を表示
	static void dl(Context con) {
		AlertDialog.Builder builder = new AlertDialog.Builder(con);
		builder.setTitle("About");
		builder.setMessage("\nバージョン : "+HoanMainActivity.version
				+"\n\nID : "+HoanMainActivity.uuID
				+"\n\n"+(LicenceCheck.Ok ? "ライセンス登録済み" : "体験版")+"\n");
		builder.setPositiveButton(
			"OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) { }
			}
		);
		builder.create();
		builder.show();
	}
}
