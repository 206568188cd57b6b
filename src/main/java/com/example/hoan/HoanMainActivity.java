/*
 * Builds the main menu screen in code, opens the app's two SQLite databases, and routes each
 * button to a dialog, a sub-activity or a database action. onCreate works out the storage root,
 * redirects standard output to a file, loads the saved font index, sizes widgets from the screen
 * metrics and fills the customer spinner from the kihon table. Many public static fields hold
 * state shared with the activities started from here, such as database handles, paths, device
 * identifiers, font size and printer flags. Importing reads SQL files from the 0FromTo folder on a
 * worker thread inside one transaction, then posts the outcome back to the UI thread to refresh
 * the spinner and the dictionary.
 */
package com.example.hoan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hoan.db.HoanDbHelper;
import com.example.hoan.jzipdb.JzipDbHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HoanMainActivity extends  Activity implements View.OnClickListener{

	private Button btnStart,btnImport,btnClose,btnDel,btnLAN,btnAbout,btnExport;
	private Spinner spinnerFontSize,spinnerCstm;
	TextView tViewFontSize;
	public static HoanDbHelper mDbHelper;
	public static JzipDbHelper  mJzipDbHelper;
	/**
	 * Current text size, set from fontAry by the saved index at start-up and by the font spinner
	 * afterwards.
	 */
	public static float ksize=22 ;
	/**
	 * Storage roots sd and sd4jzip always end with a slash, and file names such as
	 * "0FromTo/out.txt" are appended to them directly.
	 */
	public static String uuID="",dvcID="",imeiID="",osVersion="",sd,sd4jzip;
	final Context self = this;

	/**
	 * Opened in onCreate before confNumCstm and getUUID run, and both of those query db.
	 */
	public static SQLiteDatabase db;
	public static  SQLiteDatabase db4jzip;

	Handler handler = new Handler();
	public static int imark=0;
	public static boolean sp650=false,sp650f=false,sp650init=false,sp650connect=false,pj663=false;

	/**
	 * Font sizes offered by the spinner. A saved index picks an entry, so index 8 means size 18.
	 */
	static	String[] fontAry={"10","11","12","13","14","15","16","17",
		"18","19","20","21","22","23","24","25","26","27","28","29","30",
		"31","32","33","34","35","36","37","38","39","40"};

	/**
	 * Screen size and derived widget sizes in pixels. onCreate replaces these defaults with values
	 * from the display metrics.
	 */
	static	int wWidth=480,wHeight=800,BW=240,BH=88,TW=240,TH=88,SW=240;
	static	BluetoothAdapter btAdapter;
	/**
	 * Bit flags set by importDataSub: 1 means tabletData.sql was missing, and 2 means
	 * tabletCode.sql was missing, which is checked only when importing with codes.
	 */
	static 	int resultImport;
	static 	boolean bp100=false,extSD=false,test;
	private static final	int REQUEST_ENABLE_BLUETOOTH = 0;
	public static  String  sgetErrInfo="";
	static String version="2.05";
	static boolean btcn_touched;

	/**
	 * Message shown before printing. onCreate and onActivityResult swap it for a Bluetooth-off
	 * notice when the adapter is disabled, and set test to true at the same time.
	 */
	static String prnmsg="\n\n"
			+"数秒後に印刷が始まります"
			+"\n合計３ページ印刷します。"
			+"\n各ページの間に数秒間隔が入ります。"
			+"\n印刷が終わったら"
			+"\n閉じてください"
		+"\n\n";
	private ArrayAdapter<String> adptCstm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Build.SERIAL may be unavailable. Both identifiers fall back to the text "null", so later
		// code gets a string rather than a null reference.
		try{ dvcID = Build.SERIAL; }catch(Exception e){  dvcID="dvcID null";}

		osVersion = Build.VERSION.RELEASE;
		try{ imeiID =((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId();      //imei
		}catch(Exception e){ imeiID="null";}

		 if( imeiID==null){ imeiID="null"; }
		 if(dvcID==null){  dvcID="null"; }

			 // Each identifier is cut to at most 15 characters; a 20-character serial keeps only
			 // its first 15.
			 if( dvcID!=null && dvcID.length()>15 ) dvcID=dvcID.substring(0,15);
			 if (imeiID!=null && imeiID.length() > 15) imeiID = imeiID.substring(0, 15);


		// Primary external storage is the default root for both paths. The card branch below runs
		// only when extSD is set.
		sd=  sd4jzip = Environment.getExternalStorageDirectory().getPath() + "/";
		if(extSD) {
			 sd=  sd4jzip= MySub.getMount_sd() + "/";
			// When the mount lookup gives nothing usable, sd ends up as just "/", which is treated
			// as having no external card.
			if (sd.equals("/")) {
				Toast.makeText(this,"外部SDカードが見つかりません。内部領域を使用します。", Toast.LENGTH_LONG).show();
				sd=  sd4jzip=Environment.getExternalStorageDirectory().getPath() + "/";
			}
			else{ if(Build.VERSION.SDK_INT >= 19) {
					// From API 19 on, the app-specific folder on the card is used. If that folder
					// does not exist yet, only sd4jzip falls back to primary storage, so the two
					// roots can differ.
					sd=  sd4jzip= sd + "Android/data/com.example.hoan/";
				 if( !(new File(sd).exists()) ){
					sd4jzip  =Environment.getExternalStorageDirectory().getPath() + "/";
					Toast.makeText(this,"Android 4.4 以降では事前の作業が必要です。ご連絡ください。", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
		
		try {
			// The folder is created before the stream because FileOutputStream does not create
			// missing directories. Any failure here is swallowed.
			File dir = new File(sd+"0FromTo");
			if(!dir.exists()) dir.mkdir();				
			System.setOut(new PrintStream(new FileOutputStream(sd+"0FromTo/out.txt")));

			File dir4jzip = new File(sd4jzip+"0FromTo");
			if(! dir4jzip.exists()){
				dir4jzip.mkdir();
			}
			
		} catch(Exception e) {}

		// Must run before setContentView below, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		SharedPreferences pref=getSharedPreferences("Hoan", Context.MODE_PRIVATE);
			// When nothing has been saved, the font index defaults to 8, which is size 18.
			int font_i=pref.getInt("font_i",8),prn_i=pref.getInt("prn_i", 0);
			ksize=Float.parseFloat(fontAry[font_i]) ;

		mDbHelper = new HoanDbHelper(this);
		try{  mJzipDbHelper  = new JzipDbHelper (this); }catch(Exception e){}

		 DisplayMetrics dm = new DisplayMetrics();
	     getWindowManager().getDefaultDisplay().getMetrics(dm);

	     	// Example: a 480x800 display gives BW 240, TW 168, SW 312, BH 88 (800/9 with integer
	     	// division) and TH 61.
	     	wWidth=dm.widthPixels; wHeight=dm.heightPixels;
	     	BW=(int) (dm.widthPixels*0.5);  TW= (int) (dm.widthPixels*0.35);
	     	SW=(int) (dm.widthPixels*0.65);
	     	BH=dm.heightPixels/9;  TH=dm.heightPixels/13;

		ScrollView sView = new ScrollView(this);
		LinearLayout linear1 = new LinearLayout(this);
		linear1.setOrientation(LinearLayout.VERTICAL);
		LinearLayout llHoriz1 = new LinearLayout(this);
		llHoriz1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHoriz2 = new LinearLayout(this);
		llHoriz2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHoriz3 = new LinearLayout(this);
		llHoriz3.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHoriz4 = new LinearLayout(this);
		llHoriz4.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout llHoriz5 = new LinearLayout(this);
		llHoriz5.setOrientation(LinearLayout.HORIZONTAL);

		sView.addView(linear1);
		setContentView(sView);

		spinnerFontSize = new Spinner (this);
		spinnerCstm=new Spinner (this);
			ArrayAdapter<CharSequence>  adapter = 
				new ArrayAdapter<CharSequence>(this,R.layout.mysimple_spinner_item);
				adapter.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);
				
			 adptCstm= new ArrayAdapter<String>(this,R.layout.mysimple_spinner_item);
				adptCstm.setDropDownViewResource(R.layout.mysimple_spinner_dropdown_item);

		// Order matters here. db must be open before confNumCstm and getUUID, and ConfOption is
		// set up first because confNumCstm reads ConfOption.cstm_keta.
		db = mDbHelper.getReadableDatabase();
		// A failure to open the second database is ignored, and db4jzip keeps whatever value it
		// held before.
		try{	db4jzip= mJzipDbHelper.getReadableDatabase();
		}catch(Exception e){}

		ConfOption.conf_dict();
		ConfOption.conf_opt();
		confNumCstm();
		getUUID();
		for(int i=0;i<fontAry.length;i++){
			 adapter.add(fontAry[i]);
			}
		spinnerFontSize.setAdapter(adapter);
		
		btnStart = new Button(this);
		btnClose = new Button(this);
		btnDel = new Button(this);
		btnLAN= new Button(this);
		btnImport = new Button(this);
		btnExport= new Button(this);
		btnAbout= new Button(this);
		
		btnStart.setTextColor(Color.RED);
		btnClose.setWidth(BW);btnDel.setWidth(BW);    btnLAN.setWidth(BW);
		btnAbout.setWidth(BW);  
		btnStart.setHeight(BH);btnClose.setHeight(BH);btnDel.setHeight(BH);
		btnAbout.setHeight(BH);
		btnLAN.setHeight(BH);
		btnImport.setHeight(BH); btnExport.setHeight(BH);

		btnStart.setText("定期点検調査");
		btnClose.setText("終　了");
		btnDel.setText("全顧客削除");
		btnAbout.setText("About");
		btnLAN.setText("LAN接続");
		btnImport.setText("データ取込");
		btnExport.setText("PCへの転送データを作成");
		
		btnStart.setOnClickListener(this);
		btnLAN.setOnClickListener(this);
		btnImport.setOnClickListener(this);
		
		btnClose.setOnClickListener(this);
		btnDel.setOnClickListener(this);
		btnAbout.setOnClickListener(this);
		btnExport.setOnClickListener(this);

		
		tViewFontSize = new TextView(this);
		tViewFontSize.setText(" 文字サイズ");
		tViewFontSize.setWidth(TW);
		spinnerFontSize.setMinimumWidth(SW);
		TextView tViewBlank = new TextView(this);
		 
		llHoriz1.addView(tViewFontSize);
		llHoriz1.addView(spinnerFontSize);
		
		llHoriz2.addView(btnAbout);
		llHoriz2.addView(btnDel);
		
		llHoriz3.addView(btnClose);
		llHoriz3.addView(btnLAN);
		linear1.addView(tViewBlank);
		 linear1.addView(spinnerCstm);
		linear1.addView(llHoriz1);
		linear1.addView(btnStart);
		 linear1.addView(btnImport);
		 linear1.addView(llHoriz2);
		 linear1.addView(btnExport);
	       
		 linear1.addView(llHoriz3);
		  
		 spinnerFontSize.setSelection(font_i);
		spinnerFontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
				
				 // The size is parsed back from the adapter's text entry, so the entries must stay
				 // numeric strings.
				 ksize= Float.parseFloat((String)parent.getAdapter().getItem(position));

				btnStart.setTextSize(ksize);	btnClose.setTextSize(ksize);
				btnDel.setTextSize(ksize);	btnAbout.setTextSize(ksize);
				btnLAN.setTextSize(ksize);	btnImport.setTextSize(ksize);
				btnExport.setTextSize(ksize);	tViewFontSize.setTextSize(ksize);
		    	
			}
			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
				// Do nothing.
			}
		});

		// btSupported also stores the default adapter in btAdapter, which btEnabled and onStart
		// read. btEnabled is only reached when that adapter is non-null.
		if (btSupported()) {
			if (btEnabled()){test=false; prnmsg=
					"\n\n"
							+"数秒後に印刷が始まります"
							+"\n合計３ページ印刷します。"
							+"\n各ページの間に数秒間隔が入ります。"
							+"\n印刷が終わったら"
							+"\n閉じてください"
							+"\n\n";
			}
			else { test=true; prnmsg="\nBluetooth が OFF です\n\n"; }
		}
		
		try{
			// Copies two asset files to the storage root in 256-byte chunks on every start,
			// overwriting earlier copies. An IOException silently abandons the rest of the copy.
			InputStream input = getResources().getAssets().open("sp650fco.dat");
			FileOutputStream output = new FileOutputStream(sd+"sp650f");
			   byte[] buf = new byte[256];
			    int len;
			    while ((len = input.read(buf)) != -1) {
			      output.write(buf, 0, len);
			    }
			    output.flush();
			    output.close();
			    input.close();
			    input = getResources().getAssets().open("sp650vco.dat");
				output = new FileOutputStream(sd+"sp650v");
				   buf = new byte[256];
				    while ((len = input.read(buf)) != -1) {
				      output.write(buf, 0, len);
				    }
				    output.flush();
				    output.close();
				    input.close();
			
		} catch (IOException e) {}
		
		LicenceCheck.check();
	}
	
	
	 /**
	  * Rebuilds the customer spinner from kihon, ordered by cstmid. The placeholder entry always
	  * comes first, followed by one entry per customer row.
	  */
	 private void confNumCstm() {
	  String clause="select cstmid,氏名 from kihon order by cstmid;";
	  Cursor cr=db.rawQuery(clause, null);
	  List<String> cstmName= new ArrayList<String>();
	 
	  	int len=cr.getCount();
	  	if(len!=0){
			cr.moveToFirst(); 
			// Each entry is the zero-padded id, a colon and the name. With cstm_keta 4, id 12 and
			// name A, the entry is "0012:A".
			String fmt="%0"+ConfOption.cstm_keta+"d"+":%s";
		  	for (int i=0; i < cr.getCount(); i++){ 
		  		cstmName.add(String.format(fmt, cr.getInt(0),cr.getString(1)));
		  	 	cr.moveToNext();       
		  	}
	  	}
	  	cr.close();
	  
	   adptCstm.clear();
	   adptCstm.add("顧客を選択");
	  int i=0;
	  for (String a: cstmName){
		  // Without LicenceCheck.Ok the list stops after five customers, so 8 rows give the
		  // placeholder plus 5 entries.
		  if(! LicenceCheck.Ok && i>=5 ) break;
		  adptCstm.add(a); i++;
	  	}

	   spinnerCstm.setAdapter(adptCstm);
	}



	public void btDeInit() { }

	public void regOVL ( ) {    						}

	/**
	 * Compares the clicked view against each button in turn. Each branch asks for confirmation,
	 * starts a sub-activity with its own request code (12, 1 or 2), shows About, or closes the
	 * screen.
	 */
	@Override
	public void onClick(final View v) {
		if(v==btnImport ){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("転送データ取込");
			builder.setMessage("\n\n\nデータを取込ますか？\n\n\n");
			builder.setPositiveButton(
				"はい",
				new DialogInterface.OnClickListener(){
 					public void onClick(DialogInterface dialog, int which){
					    // "withCode" makes the import read tabletCode.sql as well as
					    // tabletData.sql.
					    importData("withCode");			 
					}
				}
			);
			builder.setNegativeButton(
				"いいえ",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which){
					}
				}
			);
			builder.setCancelable(true);
			AlertDialog dialog= builder.create();
			dialog.show(); 
			
		}

		
		if(v==btnLAN ){
			WifiManager wman=(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// Wi-Fi is switched on before the LAN screen starts, if it was off.
			if (!wman.isWifiEnabled()) wman.setWifiEnabled(true);
			Intent i = new Intent(this ,SocketLAN.class);
			startActivityForResult(i,12);
		}
		if(v==btnExport ){
			Intent i = new Intent(this ,MkSql4PC.class);
			startActivityForResult(i,1);
		}
		if(v==btnAbout ){
			AboutDL.dl(this); 
		}
		if(v==btnDel ){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("削除");
			builder.setMessage("\n\n\n顧客データをクリヤしますか？\n\n\n");
			
			builder.setPositiveButton(
				"はい",
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
						delCstmData();		
					}
				}
			);
			builder.setNegativeButton(
				"いいえ",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which){
					}
				}
			);
			builder.setCancelable(true);
			AlertDialog dialog= builder.create();
			dialog.show(); 
			
		}

		if(v==btnClose ){ 
			// Releases both database helpers and saves the font index before finishing. onDestroy
			// and onBackPressed repeat the same steps.
			mDbHelper.close(); mJzipDbHelper.close();
			savePref();
			finish();
	   	}

		if(v==btnStart ){
			String selNumCstm= (String) spinnerCstm.getSelectedItem();
			// The first spinner entry is the placeholder, so choosing it returns without opening a
			// customer.
			if(selNumCstm.equals("顧客を選択") ) return;
			decide_pcmd();
			Intent i = new Intent(this,CstmInfo.class);
			// The whole entry text, for example "0012:A", is passed, so CstmInfo receives the
			// padded id and the name together.
			i.putExtra("numcstm", selNumCstm);
			startActivityForResult(i,2);
		}
		
	}

	// 顧客データのテーブル (MkSql4PC も同じ順に書き出す)
	static final String[] CSTM_TABLES={"kihon","kihon3","gaikan","maisetu2","reg","stzk","safe",
				"meter","alarm","sen","kigu","kigu2",
				"koji","sogohantei","syuti"};

	/**
	 * Deletes all rows from each table in CSTM_TABLES in array order. It then resets the spinner
	 * to hold only the placeholder, matching the now-empty kihon table.
	 */
	private void delCstmData(){
		for(int i=0;i<CSTM_TABLES.length;i++){ String t=CSTM_TABLES[i];
			db.execSQL("delete from "+t);
    	}	

		  adptCstm.clear();
		  adptCstm.add("顧客を選択");
		  spinnerCstm.setAdapter(adptCstm);
	}
	
//取り込み
	private int importDataSub(String keyword){

//sql読み込み		
		resultImport=0;
			// Each non-empty line of tabletData.sql is run as its own statement. A failing line is
			// skipped and the remaining lines still run.
			File file = new File(sd+"0FromTo/tabletData.sql");
			if (!file.exists()) {
				resultImport++;
			}else{
			  BufferedReader br;
			  String sql,line;
				try {
					br=new BufferedReader(new FileReader(file), 8192);
							while ((line=br.readLine())!=null) {
								if(line.equals("") ) continue;
								// Inserts into these tables are dropped from the data file and
								// never reach the database.
								if(line.startsWith("insert into kihon4") || line.startsWith("insert into itaku_each") 
									|| line.startsWith("insert into leaktest")
									|| line.startsWith("insert into maisetu values")  || line.startsWith("insert into syuti") 
									) continue;
								// "#" in the data file stands for a single quote, so values(#a#)
								// runs as values('a'). The code file gets no such replacement.
								sql=line.replaceAll("#","'");
								try{
									db.execSQL(sql);						
								}catch(Exception e){} 
							}
							br.close();
				} catch (Exception ex) {}
			}
			if(keyword.equals("withCode")){
			file = new File(sd+"0FromTo/tabletCode.sql");
				// The code file is checked only with withCode. Its absence adds 2, so both files
				// missing gives 3.
				if(!file.exists()) {	resultImport+=2;}
				else{
				BufferedReader br;
				String line;
				try {
					br=new BufferedReader(new FileReader(file), 8192);
							while ((line=br.readLine())!=null) {
								if(line.equals("") ) continue;
								// Inserts into Msyuti from the code file are skipped.
								if(line.startsWith("insert into Msyuti") ) continue;
						        try {  db.execSQL(line);
						        } catch (Exception ex) {}
							}
						br.close();
				} catch (Exception ex) {}
			}
		}
		return resultImport;
	}
	private void importData(String keyword){

		// Shows a spinner dialog, then runs importDataSub on a worker thread so file reading does
		// not block the UI thread.
		resultImport=0;
		final  ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("取込中...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("\nしばらくお待ちください\n");
		progressDialog.setCancelable(true);
		progressDialog.show();
		
		Thread mThread = new Thread(new Runnable() {
			public void run() {
				synchronized (this) {
					// All statements run in one transaction. If importDataSub throws,
					// endTransaction runs without setTransactionSuccessful and rolls everything
					// back.
					db.beginTransaction();
					try {
						resultImport= importDataSub(keyword);
						db.setTransactionSuccessful();
					} catch (Exception e) {						
							e.printStackTrace();
					}finally{
					  db.endTransaction(); 
					}
				}	
					// UI updates are posted through handler, which was created on the main thread,
					// because the dialog and the spinner adapter may only be touched there.
					handler.post(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						// A result of 0 or 2 means the data file was read, so the customer list is
						// rebuilt. A result of 0 or 1 with withCode means the code file was read,
						// so the dictionary is reloaded. Any nonzero result, such as 2 when only
						// the code file is missing, still shows the no-file message.
						if(resultImport==0 ||resultImport==2 ) confNumCstm();
						if((resultImport==0 ||resultImport==1 ) && keyword.equals("withCode")) 	 ConfOption.conf_dict();
						
						if(resultImport!=0)
							showDialog(self,"\n\n\n取込ファイルが\nありませんでした\n\n\n");
							else showDialog(self,"\n\n\n取り込みました\n\n\n");					}
				});
			}
		});
		mThread.start();	
	}
	
	/**
	 * Shows a message with a single OK button that only dismisses it. The caller supplies the
	 * context the dialog is built in.
	 */
	static void showDialog(final Context con,final String mes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(con);
		builder.setMessage(mes);
		builder.setPositiveButton(
			"OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) { }
			}
		);
		builder.create();
		builder.show();
	}
	private  void savePref() {
		// Stores the spinner's first visible position as the font index. A position of 0 is stored
		// as 8, the same default that onCreate uses.
		int font_i=spinnerFontSize.getFirstVisiblePosition();
			if(font_i==0) font_i=8; 

			SharedPreferences settings = getSharedPreferences("Hoan", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("font_i", font_i);
			editor.apply();
	}

	
		@Override 
	protected void onStart() {
		super.onStart();
		// btAdapter is null until btSupported runs, and it stays null on devices without
		// Bluetooth, so this check skips the warning there.
		if (btAdapter != null) {
			if (!btAdapter.isEnabled()) 
				Toast.makeText(this, "Bluetooth が OFF です", Toast.LENGTH_SHORT).show();
		}
	 }
	 
	private  boolean btSupported() {
			btAdapter = BluetoothAdapter.getDefaultAdapter();    
			if (btAdapter == null) {
				showDialog(this,
				"この機器は Bluetooth をサポートしていません。"+"\n"+"印刷はできません。"+"\n");
				return false;
			}
		return true;
	}

	private boolean  btEnabled() {
		// Called only after btSupported returned true, because it dereferences btAdapter.
		if (btAdapter.isEnabled()) return true;
		else return false;
	}

	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only the Bluetooth-enable request is handled here. Results from the LAN, export and
		// customer screens (codes 12, 1 and 2) are ignored.
		switch (requestCode) {
	    case REQUEST_ENABLE_BLUETOOTH:
	    	if (resultCode == Activity.RESULT_OK) {
		         test=false; prnmsg= "\n\n"
							+"数秒後に印刷が始まります"
							+"\n合計３ページ印刷します。"
							+"\n各ページの間に数秒間隔が入ります。"
							+"\n印刷が終わったら"
							+"\n閉じてください"
					    	+"\n\n";
		    	}
		    	else {
		    		showDialog(this,"Bluetooth が OFF です。" + "\n" + "印刷はできません。" + "\n");

		    		test=true; prnmsg="\nBluetooth が OFF です\n\n";
		    	}
		    	break;
	   }
	}
	
		@Override
	protected void onDestroy() {
		mDbHelper.close(); mJzipDbHelper.close();
		savePref();
		super.onDestroy();
	}
	
	@Override 
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		decide_pcmd();
		// The menu gets one item, id 3, and only when sp650 or sp650f is set. Returning false
		// hides the menu otherwise.
		if( sp650 || sp650f ) {
			menu.clear();
			menu.add(1,   3       , 0, "OVL 強制登録");
			return true;
		}
		else return false;
	}
		@Override 
	public  boolean onOptionsItemSelected(final MenuItem item) {
		// Items are handled only in those same printer modes. Item 3 runs init, connect and
		// registration in order, and stops with a message at the first step that fails.
		if(! (sp650 || sp650f) ) {
			return false;
		}
			switch (item.getItemId()) {
			case 2 :
				if(! btInit()) showDialog(this,sgetErrInfo);
				else if(! btConnect()) showDialog(this,sgetErrInfo);
				break;
			case 3: 
				if(! btInit()) showDialog(this,"\n初期化失敗\n");
				else if(! btConnect()) showDialog(this,"\n接続失敗\n");
				else regOVL();
				break;
			case 4:  btDisConnect(); btDeInit();
				break;
			default:
				break;
			}
		return true;
	} 

			@Override 
			public  void onBackPressed() {
				 super.onBackPressed();
			  		mDbHelper.close(); mJzipDbHelper.close();
					savePref();
					finish();
    }



	private  static void getUUID(){
  		// Reads the stored identifier from row 0 of guid. "ABC" marks that no row was found or
  		// that the query failed.
  		String cluase="select uuid from guid where id=0";
  		String uuid="ABC";
  		try{ Cursor cr=db.rawQuery(cluase, null);
	  		if( cr.getCount()!=0){ cr.moveToFirst();  uuid=cr.getString(0);} 
	  		else  uuid="ABC";
	  		cr.close();
  		}catch(Exception e){}
  		if(uuid.equals("ABC") ){
  			// A new identifier is the last dash-separated group of a random UUID, 12 hex
  			// characters, which is written back to row 0.
  			uuid=UUID.randomUUID().toString().split("-")[4]; 
  			try{cluase=String.format("update guid set uuid='%s' where id=0", uuid);
  				db.execSQL(cluase);
  			  }catch(Exception e){}
  		}
  		 uuID=uuid;
  	}	
	
	
	public static boolean btInit(){	return false; }

	public static boolean btConnect()	{	return false;	}

	public static void btDisConnect(){}

	private void decide_pcmd(){}

}
