/*
 * Runs a TCP server on PORT while the screen is open and shows the device address with a running
 * log of transfers. A background thread accepts one connection at a time, passes its streams to
 * serve, and closes the socket after the reply. log posts each result line to the main thread.
 * onDestroy closes the server, which ends the accept loop.
 */
package com.example.hoan;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * File transfer with the office PC over the LAN while this screen is open. One request per
 * connection, a text line then bytes:
 * "PUT name size" + size bytes stores 0FromTo/name and answers "OK";
 * "GET name" answers "size" and the bytes, or "-1" when there is no such file;
 * a name holding a path separator is answered "NG".
 */
public class SocketLAN extends Activity implements View.OnClickListener {
	static final int PORT=50215;
	private ServerSocket server;
	private Button btnClose;
	private TextView tvLog;
	private final Handler handler=new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		float ksize=HoanMainActivity.ksize;
		WifiManager wman=(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		int ip=wman.getConnectionInfo().getIpAddress();

		LinearLayout ll=new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tvAddr=new TextView(this);
		// getIpAddress puts the first octet in the low byte, so bytes are printed from low to
		// high: 0x0101A8C0 shows as 192.168.1.1.
		tvAddr.setText(String.format("IP : %d.%d.%d.%d   ポート : %d",
				ip&0xff,ip>>8&0xff,ip>>16&0xff,ip>>>24,PORT));
		tvAddr.setTextSize(ksize);
		btnClose=new Button(this);
		btnClose.setText("閉じる");
		btnClose.setTextSize(ksize);
		btnClose.setWidth(HoanMainActivity.BW);
		btnClose.setOnClickListener(this);
		tvLog=new TextView(this);
		tvLog.setTextSize(ksize);
		ScrollView sv=new ScrollView(this);
		sv.addView(tvLog);
		ll.addView(tvAddr);
		ll.addView(btnClose);
		ll.addView(sv);
		setContentView(ll);

		try{
			server=new ServerSocket(PORT);
		}catch(IOException e){
			// Without a server socket no thread is started, and the screen only shows the error.
			log("待受できません : "+e);
			return;
		}
		log("PCからの接続を待っています");
		new Thread(new Runnable() {
			public void run() {
				while(!server.isClosed()){
					try{
						Socket s=server.accept();
						try{ log(serve(s.getInputStream(),s.getOutputStream())); }
						finally{ s.close(); }
					}catch(IOException e){
						// Closing the server makes accept throw; that exception is not logged
						// because the screen is closing.
						if(!server.isClosed()) log("転送エラー : "+e);
					}
				}
			}
		}).start();
	}

	// 1件の要求に答え、画面に出す1行を返す
	private static String serve(InputStream in,OutputStream out) throws IOException {
		String[] req=readLine(in).split(" ");
		String name= req.length>1 ? req[1] : "";
		// The name is checked before the command, so a bare "GET" is also answered NG.
		if(name.equals("") || name.contains(File.separator)){
			out.write("NG\n".getBytes("UTF-8"));
			return "NG : "+name;
		}
		String path=HoanMainActivity.sd+"0FromTo/"+name;
		// A PUT with a missing or extra field falls through to the final NG.
		if(req[0].equals("PUT") && req.length==3){
			byte[] data=new byte[Integer.parseInt(req[2])];
			// readFully blocks until size bytes arrive and throws if the stream ends first, so a
			// short upload writes no file.
			new DataInputStream(in).readFully(data);
			MyFileIO.WriteFile(path,data);
			out.write("OK\n".getBytes("UTF-8"));
			return "受信 : "+name+" ("+data.length+" バイト)";
		}
		if(req[0].equals("GET")){
			if(!new File(path).isFile()){
				out.write("-1\n".getBytes("UTF-8"));
				return "ファイルがありません : "+name;
			}
			byte[] data=MyFileIO.ReadFile(path);
			out.write((data.length+"\n").getBytes("UTF-8"));
			out.write(data);
			return "送信 : "+name+" ("+data.length+" バイト)";
		}
		out.write("NG\n".getBytes("UTF-8"));
		return "NG : "+req[0];
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream buf=new ByteArrayOutputStream();
		int c;
		while((c=in.read())!=-1 && c!='\n') buf.write(c);
		return buf.toString("UTF-8").trim();
	}

	private void log(final String line) {
		// Calls come from the accept thread, so the TextView is touched only inside the runnable
		// posted to the main-thread handler.
		handler.post(new Runnable() {
			public void run() { tvLog.append(line+"\n"); }
		});
	}

	@Override
	public void onClick(View v) {
		if(v==btnClose) finish();
	}

	@Override
	protected void onDestroy() {
		try{ if(server!=null) server.close(); }catch(IOException e){}
		super.onDestroy();
	}
}
