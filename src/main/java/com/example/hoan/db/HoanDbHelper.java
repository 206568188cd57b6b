/*
 * Builds and seeds the app's local SQLite database through SQLiteOpenHelper. On the first open,
 * onCreate creates every table, fills the lookup tables through insCode, adds one sample
 * customer's rows through insSampleData, and then creates and seeds the guid table. onUpgrade only
 * handles the step from schema version 1 to 2, where it adds that same guid table, so a fresh
 * install and an upgraded install end with the same guid row. Every statement is a literal SQL
 * string run one at a time with execSQL, and every insert is positional, so each one depends on
 * the column order of its CREATE TABLE.
 */
package com.example.hoan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

/**
 * Passes DB_NAME and DB_VERSION to SQLiteOpenHelper. The helper compares DB_VERSION with the
 * version stored in the file and then calls onCreate, onUpgrade or neither.
 */
public class HoanDbHelper extends SQLiteOpenHelper {
	/**
	 * File name inside the app's database directory. Changing it makes the helper open a new,
	 * empty file and run onCreate again; the old file is not renamed.
	 */
	static final String DB_NAME = "cshoan.db";
	/**
	 * Schema version recorded in the file. Raising it makes the helper call onUpgrade on existing
	 * files. As onUpgrade is written, moving to 3 would call onUpgrade(db, 2, 3) and change
	 * nothing.
	 */
	static final int DB_VERSION = 2;
	/**
	 * Evaluated once, when the class is first loaded, from the primary shared storage root. It
	 * keeps that value for the life of the process.
	 */
	static File file = Environment.getExternalStorageDirectory();
	/**
	 * Root path with a trailing slash, so a file name can be appended directly. For example, a
	 * root of /storage/emulated/0 gives /storage/emulated/0/.
	 */
	static String sd = file.getPath() + "/";

	/**
	 * Only stores the parameters. The file is opened or created on the first getReadableDatabase
	 * or getWritableDatabase call, and onCreate or onUpgrade runs at that moment. The null factory
	 * selects the default cursor type.
	 */
	public HoanDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

	}

	/**
	 * Runs once, when the file has no stored version. SQLiteOpenHelper wraps this call in a
	 * transaction and writes DB_VERSION only if it returns normally. If any execSQL below throws,
	 * every table and row from this call is rolled back, and the next open runs onCreate again
	 * from the start.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Holds each statement in turn, first for the CREATE loop and later for the guid
		// statements.
		String sql;

		// One CREATE TABLE per entry, with three kinds of key. Tables keyed by (cstmid,_id) hold
		// several numbered rows per customer, for example gaikan rows (1030,0), (1030,1) and
		// (1030,2). Tables keyed by cstmid alone hold at most one row per customer, and a second
		// insert fails on the key. Tables keyed by code are lookup lists. The syuti key also
		// includes 日付, so the same _id can repeat with different dates.
		String [] SQL = {
				" CREATE TABLE kigu_seizoNo ( cstmid integer NOT NULL, _id integer NOT NULL, seizoNo text, PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE alarm ( cstmid integer NOT NULL, _id integer NOT NULL,指導法定 integer ,コード4 integer ,メーカー integer ,型式 text ,数量 integer ,形態 integer ,製造年月 text ,有効年月 text ,判定 integer ,必要数 integer ,不足数 integer ,設置場所 integer ,規格 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE gaikan ( cstmid integer NOT NULL, _id integer NOT NULL,腐食 integer ,割れ integer ,つぶれ integer ,防食 integer ,バルブ integer ,固定 integer ,判定 integer ,ガス管 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE itaku_each ( cstmid integer NOT NULL, a保業1 integer , a保業2 integer , a保業3 integer , a保業4 integer , a保業5 integer , a保業6 integer , a保業7 integer , b保業1 integer , b保業2 integer , b保業3 integer , b保業4 integer , b保業5 integer , b保業6 integer , b保業7 integer , PRIMARY KEY  (cstmid)) ;",
				" CREATE TABLE kigu ( cstmid integer NOT NULL, _id integer NOT NULL,種別 integer ,メーカー integer ,型式 text ,台数 integer ,コード5 integer ,コード6 integer ,コード7 integer ,コード8 integer ,コード91 integer ,コード92 integer ,コード10 integer ,消費量 real ,設置年月 text ,製造年月 text ,判定 integer ,排気筒 integer ,換気扇 integer ,開口部 integer ,燃焼状態 integer ,ガス漏れ integer ,規格 integer,seizoNo text, PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE kigu2 ( cstmid integer NOT NULL, _id integer NOT NULL,種別 integer ,コード10 integer ,排気筒 integer ,換気扇 integer ,給排気開口部 integer ,判定 integer ,ラベル表示 integer ,coVal real, PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE kihon ( cstmid integer NOT NULL,閉栓 integer ,顧客コード text ,地図番号 text ,氏名 text ,氏名2 text ,電話番号 text ,郵便番号 text ,住所1 integer ,住所2 integer ,住所3 text ,販売店からの距離 real ,緊急出動時間 integer ,大家または管理会社 text ,緊急連絡先 text ,緊急連絡先2 text ,コード1 integer ,コード1_2 integer ,コード1_3 integer ,家屋区分1 integer ,家屋区分2 integer ,点検調査日 text ,保安業務実施者 text , addr12 text , PRIMARY KEY  (cstmid)) ;",
				" CREATE TABLE kihon3 ( cstmid integer NOT NULL,選任日 text ,容器種別 integer ,保連担当 text ,集中監視 integer ,設置場所 integer ,隔壁 integer ,収納覆 integer ,上部覆 integer , Mガス栓 integer , Tガス栓 integer ,気化 integer ,腐食 integer ,転倒 integer ,ドレン integer ,中断設備 integer ,標識 integer ,火気距離 integer ,容器1 integer ,容器2 integer ,容器1数 integer ,容器2数 integer ,従業員 text ,周知年 integer ,点検年 integer ,火気 integer ,供給能力 integer , PRIMARY KEY  (cstmid)) ;",
				" CREATE TABLE kihon4 ( cstmid integer NOT NULL,保安距離 integer ,換気口 integer ,柵へい integer ,警戒標 integer ,消火器 integer ,屋根 integer , PRIMARY KEY  (cstmid)) ;",
				" CREATE TABLE koji ( cstmid integer NOT NULL, _id integer NOT NULL,施工会社 integer , A供給管 integer , A配管 integer , M配管 real ,保持時間 integer , M供給管 real ,試験圧力 real ,施工年月日 text ,検査年月日 text ,設備士 integer ,試験内容 integer ,試験器具 integer ,漏れ integer ,判定 integer ,施工後の表示 integer ,試験対象 integer ,供給管使用材料 integer ,配管使用材料 integer ,終了圧力 real ,差圧力 real , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE koji3 ( cstmid integer NOT NULL, A1 integer , A2 integer , M2 real ,分 integer , M1 real , P real ,試験器具 integer ,漏れ integer ,判定 integer , PRIMARY KEY  (cstmid)) ;",
				" CREATE TABLE leaktest ( cstmid integer NOT NULL, _id integer NOT NULL,検査日 text ,検査方法 integer ,結果 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE maisetu ( cstmid integer NOT NULL,区分 integer ,材料 integer ,状態 integer ,建築物構造 integer ,安全器具 integer ,設置日 text ,工事年月日 text ,図面番号 text , PRIMARY KEY  (cstmid)) ;",
				" CREATE TABLE maisetu2 ( cstmid integer NOT NULL, _id integer NOT NULL,埋設部 integer ,地盤沈下 integer ,地下ピット integer ,土壌影響 integer ,腐食 integer ,割れ integer ,防食 integer ,判定 integer ,ガス管 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE mcenter ( code integer NOT NULL, name text , num text , jusyo text , PRIMARY KEY  (code)) ;",
				" CREATE TABLE mcodetbl ( code integer NOT NULL, name text , PRIMARY KEY  (code)) ;",
				" CREATE TABLE meter ( cstmid integer NOT NULL, _id integer NOT NULL,種別 integer ,メーカー integer ,製造番号 text ,型式 text ,入口 integer ,最大流量 real ,交換期限 text ,交換期限年号 text ,腐食 integer ,割れ integer ,漏れ integer ,緩み integer ,警報表示 integer ,判定 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE mitaku ( a保業1 integer , a保業2 integer , a保業3 integer , a保業4 integer , a保業5 integer , a保業6 integer , a保業7 integer , b保業1 integer , b保業2 integer , b保業3 integer , b保業4 integer , b保業5 integer , b保業6 integer , b保業7 integer ) ;",
				" CREATE TABLE mjuryosya ( code integer NOT NULL, name text , PRIMARY KEY  (code)) ;",
				" CREATE TABLE mkigusyubetu ( code integer NOT NULL, name text , jun integer , PRIMARY KEY  (code)) ;",
				" CREATE TABLE mkigusyubetu2 ( code integer NOT NULL, name text , jun integer , PRIMARY KEY  (code)) ;",
				" CREATE TABLE mlabel ( _id integer , label1 text , label2 text , label3 text , label4 text , label5 text , label6 text , label7 text , label8 text , label9 text , label10 text , label11 text , label12 text , label13 text , label14 text , label15 text , label16 text , label17 text , label18 text , label19 text , label20 text , budrive text , btprintegerer integer , comNum integer , PRIMARY KEY  (_id)) ;",
				" CREATE TABLE mmaker ( code integer NOT NULL, name text , PRIMARY KEY  (code)) ;",
				" CREATE TABLE moptions ( _id integer  NOT NULL, cstm_keta integer , bu_drive text , zdrive text , tax real , bill_trns_omit text , jpost integer , printeger_point text , calc_pointeger text , per_pointeger integer , yobi_zan_of_ippon real , plan_days integer , nengo_kanzan integer , pre_syohi_prn text , printeger_other text , nyukin_plan_month text , winfontindex integer  , holdDataYear integer  , holdHisYear integer , genryo_tyosei integer , tyosei_prn integer  , tyosei_gaku real , tyosei_yokoku real , smpl_deleted integer  , PRIMARY KEY  (_id)) ;",
				" CREATE TABLE msetubisi ( code integer NOT NULL, name text , jun integer , PRIMARY KEY  (code)) ;",
				" CREATE TABLE msyuti_bunsyo ( code integer NOT NULL, name text , jun integer , PRIMARY KEY  (code)) ;",
				" CREATE TABLE myago ( _id integer  NOT NULL, yago1 text , yago2 text , yago3 text , yago4 text , yago5 text , PRIMARY KEY  (_id)) ;",
				" CREATE TABLE pre_jusyo1 ( code integer NOT NULL, jusyo text , PRIMARY KEY  (code)) ;",
				" CREATE TABLE pre_jusyo2 ( city integer NOT NULL, code integer NOT NULL, jusyo text , jun integer , PRIMARY KEY  (city,code)) ;",
				" CREATE TABLE reg ( cstmid integer NOT NULL, _id integer NOT NULL,種別 integer ,メーカー integer ,型式 text ,流量 real ,燃焼器入口 real ,調整圧力 real ,閉塞圧 real ,製造年月 text ,有効年月 text ,腐食 integer ,割れ integer ,漏れ integer ,緩み integer ,老朽化 integer ,容量不足 integer ,判定 integer ,調整器出口 real, PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE safe ( cstmid integer NOT NULL, _id integer NOT NULL,コード3 integer ,メーカー integer ,製造年月 text ,有効年月 text ,有効年月年号 text ,腐食 integer ,割れ integer ,漏れ integer ,老朽化 integer ,判定 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE sen ( cstmid integer NOT NULL, _id integer NOT NULL,コード5 integer ,コード6 integer ,口数 integer ,メーカー integer ,型式 text ,流量 real ,未使用 integer ,安全装置 integer ,ゴムキャップ等 integer ,プラグ止 integer ,判定 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE sogohantei ( cstmid integer NOT NULL,点検調査実施日 text ,点検調査員名 text ,総合判定 integer ,改善通知事項1 integer ,改善通知事項2 integer ,改善通知事項3 integer , PRIMARY KEY  (cstmid)) ;",
				" CREATE TABLE stzk ( cstmid integer NOT NULL, _id integer NOT NULL,コード2 integer ,長さ real ,本数 integer ,製造年月 text ,有効年月 text ,腐食 integer ,割れ integer ,漏れ integer ,老朽化 integer ,判定 integer , PRIMARY KEY  (cstmid,_id)) ;",
				" CREATE TABLE syuti ( cstmid integer NOT NULL, _id integer NOT NULL,日付 text NOT NULL,区分 integer ,内容 text ,実施者 integer ,受領者 integer , PRIMARY KEY  (cstmid,_id,日付)) ;",
				" CREATE TABLE zairyo ( cstmid integer NOT NULL, _id integer NOT NULL,コード11a integer ,コード11b integer ,口径11a integer ,口径11b integer ,長さ11a real ,長さ11b real ,コード12a integer ,コード12b integer ,口径12a integer ,口径12b integer ,数量12a integer ,数量12b integer ,所有関係 integer , PRIMARY KEY  (cstmid,_id)) ;",
				};
			// Runs the statements in array order. No foreign keys are declared, so the order among
			// the CREATEs does not matter. All of them must finish before the inserts below,
			// because the inserts name these tables.
			for (int i=0;i<SQL.length; i++) {
				// Takes the next CREATE statement from the array.
				sql = SQL[i];
				// A malformed statement or a repeated table name throws here. That ends onCreate
				// and rolls back everything already done in this call.
				db.execSQL(sql);
			}

			// Seed the master code tables and sample records
			insCode(db);
			// Runs after insCode. Both depend only on the tables created above, and no constraint
			// links the sample rows to the lookup rows.
			insSampleData(db);
			// Same statements as the version 1 to 2 branch of onUpgrade, so a fresh version 2 file
			// and an upgraded file hold the same guid table and row. Keep the two places in step
			// if either changes.
			sql = "CREATE TABLE guid ( id integer NOT NULL, uuid text , PRIMARY KEY (id)) ;";
			// Created after all the other tables and seed rows, inside the same onCreate
			// transaction.
			db.execSQL(sql);
			// Inserts the single row with id 0. A second insert with id 0 would fail on the
			// primary key.
			sql = "insert into guid values(0,'ABC') ;";
			// Last step of onCreate. After it returns, the helper stores version 2 and commits.
			db.execSQL(sql);
	}

	/**
	 * Called when the stored version is lower than DB_VERSION, inside the same kind of transaction
	 * as onCreate. Only the exact pair oldVersion 1 and newVersion 2 makes changes. Any other
	 * pair, for example (1,3), passes through untouched, and the helper still records the new
	 * version afterwards.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Holds the two guid statements in turn.
		String sql;
			// Version 2 adds the guid table
			if (oldVersion == 1 && newVersion == 2) {
				// Adds only the guid table. Tables and rows from version 1 stay as they were.
				sql = "CREATE TABLE guid ( id integer NOT NULL, uuid text , PRIMARY KEY (id)) ;";
				// If guid already exists in the file, this throws, and the whole upgrade rolls
				// back.
				db.execSQL(sql);
				// Seeds id 0, matching the row onCreate writes on a fresh install.
				sql = "insert into guid values(0,'ABC') ;";
				// Runs the guid insert, the last step of the version 1 to 2 branch.
				db.execSQL(sql);
			}
	}

	/**
	 * Adds one sample customer, cstmid 1030, across many data tables. The method is public.
	 * Calling it again on a file that already holds these rows throws SQLException at the very
	 * first statement, because kihon is keyed by cstmid alone and already has 1030.
	 */
	public void insSampleData(SQLiteDatabase db) {
		// Holds each insert in turn for the loop below.
		String sql;
		// Each VALUES list must match its table's column count and order. For example, the kigu
		// row supplies 24 values: cstmid 1030, _id 2, and so on up to seizoNo '12345'. Adding a
		// column to one of these CREATE statements makes the matching insert fail on a count
		// mismatch. Values such as 101, 121, 141 and 161 in the kihon row, and 76 in many integer
		// columns, are codes that insCode also seeds into Mcodetbl. NULLs, as in the safe and kigu
		// rows, are accepted because only the key columns are NOT NULL.
		String[] SQL={
				"insert into kihon values(1030,0,'03-07141-000','12321','テスト顧客','','090-0000-0000','000-0000',1,6,'1420-5',10,20,'','サンプル振興局 000-000-0000','',101,121,1,141,161,'2012/07/24','3','サンプル市サンプル町');",
				"insert into kihon3 values(1030,'',21,'',1,7,11,16,16,16,16,16,17,17,17,17,11,2,20,0,2,0,'',2,4,17,76);",
				"insert into gaikan values(1030,2,76,76,76,76,76,76,76,1105);",
				"insert into gaikan values(1030,1,76,76,76,76,76,76,76,1101);",
				"insert into gaikan values(1030,0,76,76,76,76,76,76,76,1101);",
				"insert into maisetu2 values(1030,2,28,18,17,16,77,76,77,76,1103);",
				"insert into maisetu2 values(1030,1,54,16,16,16,76,76,76,76,1105);",
				"insert into reg values(1030,1,43,101,'AS6Z',84,2.8,2.8,3,'2003/02/01','2013/02/01',76,76,76,76,76,75,76,2.9);",
				"insert into stzk values(1030,2,205,0.60,1,'2002/04/01','2012/04/01',76,76,76,76,76);",
				"insert into stzk values(1030,1,201,0.75,1,'2003/02/01','2013/02/01',76,76,76,76,76);",
				"insert into safe values(1030,2,301,201,'2012/03/01','2022/03/01','',NULL,NULL,NULL,NULL,76);",
				"insert into safe values(1030,1,305,201,'2012/05/01','2022/05/01','',76,76,76,76,76);",
				"insert into meter values(1030,1,53,301,'0017983','SY25MT',62,2.5,'2019/03/01','(平 24)',76,76,76,76,16,76);",
				"insert into alarm values(1030,2,46,408,406,'RCHO',0,66,'2012/05/01','2017/05/01',76,2,1,76,77);",
				"insert into alarm values(1030,1,46,401,404,'YA-F67',1,67,'2010/03/01','2015/03/01',76,1,0,76,76);",
				"insert into sen values(1030,2,501,601,1,501,'AKB',15.4,16,16,16,16,76);",
				"insert into sen values(1030,1,501,602,2,500,'KCO-11K',15.4,17,17,17,16,76);",
				"insert into kigu values(1030,2,8,611,'PH-55BW',1,1,6,5,2,3,0,1,11.3,'2010/03/01','2010/01/01',76,NULL,NULL,NULL,76,16,76,'12345');",
				"insert into kigu values(1030,1,3,603,'IC-E7000CF',1,1,2,1,0,2,0,1,8.8,'2002/05/01','2001/12/01',76,0,0,0,76,16,76,'45678');",
				"insert into koji values(1030,4,0,15,15,0.3,5,2.5,4.04,NULL,'2012/05/04',1,5101,5202,16,76,11,13,21,1,NULL,NULL);",
				"insert into koji values(1030,3,0,15,15,0.3,5,2.5,8.03,NULL,'2012/05/03',5,5102,5204,16,76,11,13,21,1,NULL,NULL);",
				"insert into koji values(1030,2,4,15,15,0.3,5,2.5,4.01,'2012/03/03','2012/05/05',1,5101,5204,16,76,11,8,21,1,NULL,NULL);",
				"insert into koji values(1030,1,3,15,15,0.3,5,2.5,8.5,'2000/04/01','2000/04/01',3,5102,5202,16,76,11,13,21,1,NULL,NULL);",
				"insert into sogohantei values(1030,'2012/09/02','1',9002,9022,9043,9062);",
				"insert into kigu_seizoNo values(1030,1,'12345');",
				"insert into kigu_seizoNo values(1030,2,'67890');",
		};
		// Runs the inserts in order. The first failing statement throws and stops the loop. When
		// called from onCreate, that failure also rolls back the schema.
		for (int i = 0; i < SQL.length; i++) {
			// Takes the next sample insert from the array.
			sql = SQL[i];
			// Each call inserts one row. A repeated key within the same table throws SQLException
			// here.
			db.execSQL(sql);
		}
	}

	/**
	 * Fills the lookup tables. Names are written as Mcodetbl, Mmaker and so on, yet the tables
	 * were created in lower case. This works because SQLite matches identifiers without regard to
	 * ASCII letter case.
	 */
	public void insCode(SQLiteDatabase db) {
		// Holds each insert in turn for the loop at the end of the method.
		String sql;
		// The size must equal the number of assigned slots. The loop passes all 331 slots, 0
		// through 330, to execSQL, so every index must be assigned. Adding a row means raising
		// this size and using the next free index.
		String []SQL= new String[331];
		// Mcodetbl rows come in blocks. A code ending in 0 or 5 carries an empty name, and the
		// named codes just above it follow, for example 40 empty, then 41, 42 and 43. Rows are
		// keyed only by code, so the order of the array does not matter for lookups, but each code
		// must be unique. Repeating one, say a second 76, makes onCreate fail and roll back.
		SQL[0] = "insert into Mcodetbl values(-1,'');";
		SQL[1] = "insert into Mcodetbl values(0,'');";
		SQL[2] = "insert into Mcodetbl values(1,'無');";
		SQL[3] = "insert into Mcodetbl values(2,'有（片方向）');";
		SQL[4] = "insert into Mcodetbl values(3,'有（双方向）');";
		SQL[5] = "insert into Mcodetbl values(5,'');";
		SQL[6] = "insert into Mcodetbl values(6,'屋内');";
		SQL[7] = "insert into Mcodetbl values(7,'屋外');";
		SQL[8] = "insert into Mcodetbl values(10,'');";
		SQL[9] = "insert into Mcodetbl values(11,'不要');";
		SQL[10] = "insert into Mcodetbl values(12,'要(良)');";
		SQL[11] = "insert into Mcodetbl values(13,'要(否)');";
		SQL[12] = "insert into Mcodetbl values(15,'');";
		SQL[13] = "insert into Mcodetbl values(16,'無');";
		SQL[14] = "insert into Mcodetbl values(17,'有');";
		SQL[15] = "insert into Mcodetbl values(18,'有(良)');";
		SQL[16] = "insert into Mcodetbl values(19,'有(否)');";
		SQL[17] = "insert into Mcodetbl values(20,'');";
		SQL[18] = "insert into Mcodetbl values(21,'容器');";
		SQL[19] = "insert into Mcodetbl values(22,'貯槽');";
		SQL[20] = "insert into Mcodetbl values(23,'バルク');";
		SQL[21] = "insert into Mcodetbl values(25,'');";
		SQL[22] = "insert into Mcodetbl values(26,'単独');";
		SQL[23] = "insert into Mcodetbl values(27,'集合');";
		SQL[24] = "insert into Mcodetbl values(30,'');";
		SQL[25] = "insert into Mcodetbl values(31,'自家');";
		SQL[26] = "insert into Mcodetbl values(32,'借家');";
		SQL[27] = "insert into Mcodetbl values(35,'');";
		SQL[28] = "insert into Mcodetbl values(36,'戸建');";
		SQL[29] = "insert into Mcodetbl values(37,'アパート');";
		SQL[30] = "insert into Mcodetbl values(38,'マンション');";
		SQL[31] = "insert into Mcodetbl values(39,'その他');";
		SQL[32] = "insert into Mcodetbl values(40,'');";
		SQL[33] = "insert into Mcodetbl values(41,'単体');";
		SQL[34] = "insert into Mcodetbl values(42,'手動');";
		SQL[35] = "insert into Mcodetbl values(43,'自動');";
		SQL[36] = "insert into Mcodetbl values(45,'');";
		SQL[37] = "insert into Mcodetbl values(46,'指導');";
		SQL[38] = "insert into Mcodetbl values(47,'法定');";
		SQL[39] = "insert into Mcodetbl values(50,'');";
		SQL[40] = "insert into Mcodetbl values(51,'B');";
		SQL[41] = "insert into Mcodetbl values(52,'H');";
		SQL[42] = "insert into Mcodetbl values(53,'S');";
		SQL[43] = "insert into Mcodetbl values(54,'SB');";
		SQL[44] = "insert into Mcodetbl values(55,'E');";
		SQL[45] = "insert into Mcodetbl values(56,'EB');";
		SQL[46] = "insert into Mcodetbl values(57,'N');";
		SQL[47] = "insert into Mcodetbl values(58,'中圧');";
		SQL[48] = "insert into Mcodetbl values(59,'その他');";
		SQL[49] = "insert into Mcodetbl values(60,'');";
		SQL[50] = "insert into Mcodetbl values(61,'右');";
		SQL[51] = "insert into Mcodetbl values(62,'左');";
		SQL[52] = "insert into Mcodetbl values(65,'');";
		SQL[53] = "insert into Mcodetbl values(66,'単体');";
		SQL[54] = "insert into Mcodetbl values(67,'連動');";
		SQL[55] = "insert into Mcodetbl values(68,'併用');";
		SQL[56] = "insert into Mcodetbl values(70,'');";
		SQL[57] = "insert into Mcodetbl values(71,'当社');";
		SQL[58] = "insert into Mcodetbl values(75,'');";
		// Block 5010 gives 5016 a name, so the codes in this block run contiguously from 5011 to
		// 5016.
		SQL[59] = "insert into Mcodetbl values(76,'良');";
		SQL[60] = "insert into Mcodetbl values(77,'否');";
		SQL[61] = "insert into Mcodetbl values(80,'');";
		SQL[62] = "insert into Mcodetbl values(81,'無');";
		SQL[63] = "insert into Mcodetbl values(82,'有（良）');";
		SQL[64] = "insert into Mcodetbl values(83,'有（否）');";
		SQL[65] = "insert into Mcodetbl values(84,'不要');";
		SQL[66] = "insert into Mcodetbl values(100,'');";
		SQL[67] = "insert into Mcodetbl values(101,'一般住宅');";
		SQL[68] = "insert into Mcodetbl values(102,'共同住宅');";
		SQL[69] = "insert into Mcodetbl values(103,'業務用');";
		SQL[70] = "insert into Mcodetbl values(104,'小型容器');";
		SQL[71] = "insert into Mcodetbl values(105,'移動用');";
		// Blocks 5100 and 5200 follow the same pattern. The sample koji rows use 5101 and 5102,
		// then 5202 and 5204, from these two blocks.
		SQL[72] = "insert into Mcodetbl values(106,'事務所');";
		SQL[73] = "insert into Mcodetbl values(107,'その他');";
		SQL[74] = "insert into Mcodetbl values(108,'テスト');";
		SQL[75] = "insert into Mcodetbl values(200,'');";
		SQL[76] = "insert into Mcodetbl values(201,'高圧ホース');";
		SQL[77] = "insert into Mcodetbl values(202,'連結管');";
		SQL[78] = "insert into Mcodetbl values(203,'高圧用金属フレキ');";
		SQL[79] = "insert into Mcodetbl values(204,'ピグテール');";
		SQL[80] = "insert into Mcodetbl values(205,'低圧ホース');";
		SQL[81] = "insert into Mcodetbl values(206,'迅速継手付低圧ホース');";
		SQL[82] = "insert into Mcodetbl values(207,'低圧用金属フレキ');";
		// The 9000, 9020, 9040 and 9060 blocks hold sentence texts. The sample sogohantei row uses
		// one code from each block, 9002, 9022, 9043 and 9062, in that order.
		SQL[83] = "insert into Mcodetbl values(208,'その他');";
		SQL[84] = "insert into Mcodetbl values(209,'接続管の名前');";
		SQL[85] = "insert into Mcodetbl values(300,'');";
		SQL[86] = "insert into Mcodetbl values(301,'ガス漏れ警報遮断装置');";
		SQL[87] = "insert into Mcodetbl values(302,'耐震自動ガス遮断器');";
		SQL[88] = "insert into Mcodetbl values(303,'ガス放出防止器');";
		SQL[89] = "insert into Mcodetbl values(304,'流量検知式漏えい検知装置');";
		SQL[90] = "insert into Mcodetbl values(305,'流量検知式圧力監視型漏えい検知装置');";
		SQL[91] = "insert into Mcodetbl values(306,'その他');";
		SQL[92] = "insert into Mcodetbl values(400,'');";
		SQL[93] = "insert into Mcodetbl values(401,'ガス漏れ警報器(一体型)');";
		SQL[94] = "insert into Mcodetbl values(402,'ガス漏れ警報器(分離型)');";
		SQL[95] = "insert into Mcodetbl values(403,'ガス漏れ警報器(戸外警報型)');";
		SQL[96] = "insert into Mcodetbl values(404,'ガス漏れ警報器(集中監視型)');";
		SQL[97] = "insert into Mcodetbl values(405,'CO警報器(一体型)');";
		SQL[98] = "insert into Mcodetbl values(406,'CO警報器(分離型)');";
		SQL[99] = "insert into Mcodetbl values(407,'複合型警報器');";
		SQL[100] = "insert into Mcodetbl values(408,'その他');";
		// Blocks 120, 140 and 160 appear here, after the 9000 range. The earlier placement of
		// other blocks makes no difference, because rows are found by code and not by insertion
		// order.
		SQL[101] = "insert into Mcodetbl values(500,'');";
		SQL[102] = "insert into Mcodetbl values(501,'台所');";
		SQL[103] = "insert into Mcodetbl values(502,'浴室');";
		SQL[104] = "insert into Mcodetbl values(503,'その他屋内');";
		SQL[105] = "insert into Mcodetbl values(504,'屋外');";
		SQL[106] = "insert into Mcodetbl values(505,'その他');";
		SQL[107] = "insert into Mcodetbl values(600,'');";
		SQL[108] = "insert into Mcodetbl values(601,'ホースエンドガス栓');";
		SQL[109] = "insert into Mcodetbl values(602,'ホースエンド型ヒューズガス栓');";
		SQL[110] = "insert into Mcodetbl values(603,'コンセントガス栓');";
		SQL[111] = "insert into Mcodetbl values(604,'コンセント型ヒューズガス栓');";
		// Eight empty block heads, 2050 through 2120, are inserted together. Their named rows come
		// later, mixed with additions to earlier blocks. For example, block 2050 ends up with 2051
		// and 2052, inserted at indexes 253 and 264.
		SQL[112] = "insert into Mcodetbl values(605,'ボックス型ガス栓');";
		SQL[113] = "insert into Mcodetbl values(606,'フレキガス栓');";
		SQL[114] = "insert into Mcodetbl values(607,'ねじガス栓');";
		SQL[115] = "insert into Mcodetbl values(608,'フレキ＆ヒューズガス栓');";
		SQL[116] = "insert into Mcodetbl values(609,'その他');";
		SQL[117] = "insert into Mcodetbl values(700,'');";
		SQL[118] = "insert into Mcodetbl values(701,'ゴム管');";
		SQL[119] = "insert into Mcodetbl values(702,'迅速継手付ゴム管');";
		// Block 2120 gets its first named codes here, 2121 to 2124. Two more, 2125 and 2126, are
		// added further down.
		SQL[120] = "insert into Mcodetbl values(703,'ゴム継手付ビニールホース');";
		SQL[121] = "insert into Mcodetbl values(704,'迅速継手付ビニールホース');";
		SQL[122] = "insert into Mcodetbl values(705,'低圧ホース');";
		SQL[123] = "insert into Mcodetbl values(706,'迅速継手付低圧ホース');";
		SQL[124] = "insert into Mcodetbl values(707,'低圧用金属フレキ');";
		SQL[125] = "insert into Mcodetbl values(708,'金属管');";
		SQL[126] = "insert into Mcodetbl values(709,'その他');";
		SQL[127] = "insert into Mcodetbl values(800,'');";
		SQL[128] = "insert into Mcodetbl values(801,'当社(店)');";
		SQL[129] = "insert into Mcodetbl values(802,'他社(店)');";
		SQL[130] = "insert into Mcodetbl values(900,'');";
		// Adds 109, 123, 143 and 165 to the blocks that begin at 100, 120, 140 and 160. None of
		// these codes were used above, so no key collides.
		SQL[131] = "insert into Mcodetbl values(901,'なし');";
		SQL[132] = "insert into Mcodetbl values(902,'立消え安全装置');";
		SQL[133] = "insert into Mcodetbl values(903,'不完全燃焼防止装置');";
		SQL[134] = "insert into Mcodetbl values(904,'加熱防止装置');";
		// Second named entries for several blocks. For example, 2052 joins 2051 in block 2050, and
		// 110 joins 109 in block 100.
		SQL[135] = "insert into Mcodetbl values(905,'空焚防止装置');";
		SQL[136] = "insert into Mcodetbl values(906,'燃焼排ガス流出安全装置');";
		SQL[137] = "insert into Mcodetbl values(907,'過大風圧安全装置');";
		SQL[138] = "insert into Mcodetbl values(908,'その他');";
		SQL[139] = "insert into Mcodetbl values(1000,'');";
		SQL[140] = "insert into Mcodetbl values(1001,'開放式');";
		SQL[141] = "insert into Mcodetbl values(1002,'CF式');";
		SQL[142] = "insert into Mcodetbl values(1003,'FE式');";
		SQL[143] = "insert into Mcodetbl values(1004,'FF式');";
		SQL[144] = "insert into Mcodetbl values(1005,'BF式');";
		SQL[145] = "insert into Mcodetbl values(1006,'RF式(屋外式)');";
		SQL[146] = "insert into Mcodetbl values(1100,'');";
		// Further codes for blocks 160, 140, 2090 and 2120. The text values are digit strings
		// stored as text, just as the name column is declared.
		SQL[147] = "insert into Mcodetbl values(1101,'配管用炭素鋼鋼管');";
		SQL[148] = "insert into Mcodetbl values(1102,'圧力配管用炭素鋼鋼管');";
		SQL[149] = "insert into Mcodetbl values(1103,'プラスチック被覆鋼管');";
		SQL[150] = "insert into Mcodetbl values(1104,'ポリエチレン管');";
		// Mkigusyubetu rows run from 0 to 16. The third value equals the code for 1 through 16,
		// and it is NULL for the empty row 0.
		SQL[151] = "insert into Mcodetbl values(1105,'配管用フレキ管');";
		SQL[152] = "insert into Mcodetbl values(1106,'その他');";
		SQL[153] = "insert into Mcodetbl values(1200,'');";
		SQL[154] = "insert into Mcodetbl values(1201,'ねじ込み継手(鋼管用)');";
		SQL[155] = "insert into Mcodetbl values(1202,'フランジ継手(鋼管用)');";
		SQL[156] = "insert into Mcodetbl values(1203,'溶接継手(鋼管用)');";
		SQL[157] = "insert into Mcodetbl values(1204,'メカニカル(鋼管用)');";
		SQL[158] = "insert into Mcodetbl values(1205,'伸縮継手(鋼管用)');";
		SQL[159] = "insert into Mcodetbl values(1206,'被覆鋼管継手');";
		SQL[160] = "insert into Mcodetbl values(1207,'ポリエチレン管継手');";
		SQL[161] = "insert into Mcodetbl values(1208,'メカニカル継手(ポリ管用)');";
		SQL[162] = "insert into Mcodetbl values(1209,'配管用フレキ管継手');";
		SQL[163] = "insert into Mcodetbl values(1210,'その他');";
		SQL[164] = "insert into Mcodetbl values(1300,'');";
		SQL[165] = "insert into Mcodetbl values(1301,'機器設置');";
		SQL[166] = "insert into Mcodetbl values(1302,'機器交換');";
		SQL[167] = "insert into Mcodetbl values(1303,'給排気部設置');";
		// Mkigusyubetu2 has six rows, codes 0 to 5, and the third value is NULL in every one of
		// them.
		SQL[168] = "insert into Mcodetbl values(1304,'給排気交換');";
		SQL[169] = "insert into Mcodetbl values(1305,'排気筒設置');";
		SQL[170] = "insert into Mcodetbl values(1306,'排気筒交換');";
		SQL[171] = "insert into Mcodetbl values(1307,'その他');";
		SQL[172] = "insert into Mcodetbl values(1400,'');";
		SQL[173] = "insert into Mcodetbl values(1401,'台所');";
		// Mmaker uses the same block pattern as Mcodetbl: empty rows at 0 and at each hundred from
		// 100 to 600, with named rows above them. The same name may appear under several blocks
		// with different codes. That is allowed, because only code is the key.
		SQL[174] = "insert into Mcodetbl values(1402,'浴室');";
		SQL[175] = "insert into Mcodetbl values(1404,'屋外');";
		SQL[176] = "insert into Mcodetbl values(1405,'その他');";
		SQL[177] = "insert into Mcodetbl values(5000,'');";
		SQL[178] = "insert into Mcodetbl values(5001,'幼稚園,保育所,小中高等学校');";
		SQL[179] = "insert into Mcodetbl values(5002,'病院,診療所');";
		SQL[180] = "insert into Mcodetbl values(5003,'公会堂,図書館,博物館,美術館');";
		SQL[181] = "insert into Mcodetbl values(5004,'旅館,飲食店');";
		SQL[182] = "insert into Mcodetbl values(5005,'共同住宅');";
		SQL[183] = "insert into Mcodetbl values(5006,'一般住宅');";
		SQL[184] = "insert into Mcodetbl values(5010,'');";
		SQL[185] = "insert into Mcodetbl values(5011,'土中');";
		SQL[186] = "insert into Mcodetbl values(5012,'基礎');";
		SQL[187] = "insert into Mcodetbl values(5013,'床下');";
		SQL[188] = "insert into Mcodetbl values(5014,'隠ぺい');";
		SQL[189] = "insert into Mcodetbl values(5015,'犬走り');";
		SQL[190] = "insert into Mcodetbl values(5016,'無');";
		SQL[191] = "insert into Mcodetbl values(5020,'');";
		SQL[192] = "insert into Mcodetbl values(5021,'鉄筋コンクリート');";
		SQL[193] = "insert into Mcodetbl values(5022,'木造');";
		SQL[194] = "insert into Mcodetbl values(5030,'');";
		SQL[195] = "insert into Mcodetbl values(5031,'マイコンS');";
		SQL[196] = "insert into Mcodetbl values(5032,'マイコンSB');";
		// Msetubisi gets an empty row at code 0 and a single named row at code 1, whose third
		// value is 0.
		SQL[197] = "insert into Mcodetbl values(5033,'マイコンE');";
		SQL[198] = "insert into Mcodetbl values(5034,'マイコンEB');";
		// Myago gets one row with _id 0. Its five text values fill yago1 through yago5 in order.
		SQL[199] = "insert into Mcodetbl values(5035,'親子式差圧調整器');";
		// pre_jusyo1 gets only an empty placeholder row at code 0.
		SQL[200] = "insert into Mcodetbl values(5036,'漏れ検');";
		// pre_jusyo2 gets only a placeholder row at city 0, code 0, with an empty text and a NULL
		// last column.
		SQL[201] = "insert into Mcodetbl values(5100,'');";
		SQL[202] = "insert into Mcodetbl values(5101,'漏洩試験');";
		SQL[203] = "insert into Mcodetbl values(5102,'気密試験');";
		SQL[204] = "insert into Mcodetbl values(5200,'');";
		SQL[205] = "insert into Mcodetbl values(5201,'漏えい検知液');";
		SQL[206] = "insert into Mcodetbl values(5202,'自記圧力計');";
		SQL[207] = "insert into Mcodetbl values(5203,'ガス検知器');";
		SQL[208] = "insert into Mcodetbl values(5204,'電気式ダイヤフラム式圧力計');";
		SQL[209] = "insert into Mcodetbl values(5205,'掘出検査');";
		SQL[210] = "insert into Mcodetbl values(5206,'腐食診断測定器（サビ検）');";
		SQL[211] = "insert into Mcodetbl values(5207,'微少流量検知装置（漏れ検）');";
		SQL[212] = "insert into Mcodetbl values(9000,'');";
		SQL[213] = "insert into Mcodetbl values(9001,'点検・調査の結果、不良箇所はありませんでした。安心してお使いください。');";
		SQL[214] = "insert into Mcodetbl values(9002,'不良箇所がありましたが、取替により修繕いたしました。安心してお使いください。');";
		SQL[215] = "insert into Mcodetbl values(9003,'不良箇所がありましたが、取付により修繕いたしました。安心してお使いください。');";
		SQL[216] = "insert into Mcodetbl values(9004,'不良箇所がありましたが、修理により修繕いたしました。安心してお使いください。');";
		SQL[217] = "insert into Mcodetbl values(9005,'不良箇所がありしました。改善通知事項にもとづき早急に改善してください。');";
		SQL[218] = "insert into Mcodetbl values(9020,'');";
		SQL[219] = "insert into Mcodetbl values(9021,'ありません。');";
		SQL[220] = "insert into Mcodetbl values(9022,'上記で判定が否の項目が不良です。すみやかに取替が必要です。');";
		SQL[221] = "insert into Mcodetbl values(9023,'上記で判定が否の項目が不良です。すみやかに取付が必要です。');";
		SQL[222] = "insert into Mcodetbl values(9024,'上記で判定が否の項目が不良です。すみやかに修理が必要です。');";
		SQL[223] = "insert into Mcodetbl values(9040,'');";
		SQL[224] = "insert into Mcodetbl values(9041,'すみやかに措置しなかった場合、ガス漏れの危険性があります。');";
		SQL[225] = "insert into Mcodetbl values(9042,'すみやかに措置しなかった場合、火災・爆発の危険性があります。');";
		SQL[226] = "insert into Mcodetbl values(9043,'すみやかに措置しなかった場合、一酸化炭素中毒の危険性があります。');";
		SQL[227] = "insert into Mcodetbl values(9060,'');";
		SQL[228] = "insert into Mcodetbl values(9061,'なお当面、注意をしてください。');";
		SQL[229] = "insert into Mcodetbl values(9062,'なお当面、危険ですので改善するまで使用しないで下さい。');";
		SQL[230] = "insert into Mcodetbl values(120,'');";
		SQL[231] = "insert into Mcodetbl values(121,'単独');";
		SQL[232] = "insert into Mcodetbl values(122,'集合');";
		SQL[233] = "insert into Mcodetbl values(140,'');";
		SQL[234] = "insert into Mcodetbl values(141,'自家');";
		SQL[235] = "insert into Mcodetbl values(142,'借家');";
		SQL[236] = "insert into Mcodetbl values(160,'');";
		SQL[237] = "insert into Mcodetbl values(161,'個建');";
		SQL[238] = "insert into Mcodetbl values(162,'アパート');";
		SQL[239] = "insert into Mcodetbl values(163,'マンション');";
		SQL[240] = "insert into Mcodetbl values(164,'その他');";
		SQL[241] = "insert into Mcodetbl values(2050,'');";
		SQL[242] = "insert into Mcodetbl values(2060,'');";
		SQL[243] = "insert into Mcodetbl values(2070,'');";
		SQL[244] = "insert into Mcodetbl values(2080,'');";
		SQL[245] = "insert into Mcodetbl values(2090,'');";
		SQL[246] = "insert into Mcodetbl values(2100,'');";
		SQL[247] = "insert into Mcodetbl values(2110,'');";
		SQL[248] = "insert into Mcodetbl values(2120,'');";
		SQL[249] = "insert into Mcodetbl values(2121,'無');";
		SQL[250] = "insert into Mcodetbl values(2122,'有(片方向)');";
		SQL[251] = "insert into Mcodetbl values(2123,'有(双方向)');";
		SQL[252] = "insert into Mcodetbl values(2124,'サンプル１２');";
		SQL[253] = "insert into Mcodetbl values(2051,'サンプル１');";
		SQL[254] = "insert into Mcodetbl values(2061,'サンプル２');";
		SQL[255] = "insert into Mcodetbl values(2071,'サンプル３');";
		SQL[256] = "insert into Mcodetbl values(2081,'サンプル４');";
		SQL[257] = "insert into Mcodetbl values(2091,'サンプル９');";
		SQL[258] = "insert into Mcodetbl values(2101,'サンプル１０');";
		SQL[259] = "insert into Mcodetbl values(2111,'サンプル１１');";
		SQL[260] = "insert into Mcodetbl values(109,'サンプル５');";
		SQL[261] = "insert into Mcodetbl values(123,'サンプル６');";
		SQL[262] = "insert into Mcodetbl values(143,'サンプル７');";
		SQL[263] = "insert into Mcodetbl values(165,'サンプル８');";
		SQL[264] = "insert into Mcodetbl values(2052,'１');";
		SQL[265] = "insert into Mcodetbl values(2062,'２');";
		SQL[266] = "insert into Mcodetbl values(2072,'３');";
		SQL[267] = "insert into Mcodetbl values(2082,'４');";
		SQL[268] = "insert into Mcodetbl values(110,'５');";
		SQL[269] = "insert into Mcodetbl values(124,'６');";
		SQL[270] = "insert into Mcodetbl values(144,'７');";
		SQL[271] = "insert into Mcodetbl values(166,'８');";
		SQL[272] = "insert into Mcodetbl values(2092,'９');";
		SQL[273] = "insert into Mcodetbl values(2102,'１０');";
		SQL[274] = "insert into Mcodetbl values(2112,'１１');";
		SQL[275] = "insert into Mcodetbl values(2125,'１２');";
		SQL[276] = "insert into Mcodetbl values(167,'88');";
		SQL[277] = "insert into Mcodetbl values(145,'77');";
		SQL[278] = "insert into Mcodetbl values(2093,'99');";
		SQL[279] = "insert into Mcodetbl values(2126,'122');";
		SQL[280] = "insert into Mkigusyubetu values(0,'',NULL);";
		SQL[281] = "insert into Mkigusyubetu values(1,'1口コンロ',1);";
		SQL[282] = "insert into Mkigusyubetu values(2,'2口コンロ',2);";
		SQL[283] = "insert into Mkigusyubetu values(3,'2口コンログリル付',3);";
		SQL[284] = "insert into Mkigusyubetu values(4,'3口コンロ',4);";
		SQL[285] = "insert into Mkigusyubetu values(5,'3口コンログリル付',5);";
		SQL[286] = "insert into Mkigusyubetu values(6,'オーブンレンジ',6);";
		SQL[287] = "insert into Mkigusyubetu values(7,'炊飯器',7);";
		SQL[288] = "insert into Mkigusyubetu values(8,'湯沸器',8);";
		SQL[289] = "insert into Mkigusyubetu values(9,'風呂釜',9);";
		SQL[290] = "insert into Mkigusyubetu values(10,'給湯器',10);";
		SQL[291] = "insert into Mkigusyubetu values(11,'ストーブテスト',11);";
		SQL[292] = "insert into Mkigusyubetu values(12,'P2連コンロ',12);";
		SQL[293] = "insert into Mkigusyubetu values(13,'P3連コンロ',13);";
		SQL[294] = "insert into Mkigusyubetu values(14,'バーナー',14);";
		SQL[295] = "insert into Mkigusyubetu values(15,'蒸し器',15);";
		SQL[296] = "insert into Mkigusyubetu values(16,'フライヤー',16);";
		SQL[297] = "insert into Mkigusyubetu2 values(0,'',NULL);";
		SQL[298] = "insert into Mkigusyubetu2 values(1,'瞬間湯沸器（12kW以下）',NULL);";
		SQL[299] = "insert into Mkigusyubetu2 values(2,'瞬間湯沸器（12ｋW超）',NULL);";
		SQL[300] = "insert into Mkigusyubetu2 values(3,'その他湯沸器（7ｋW以下）',NULL);";
		SQL[301] = "insert into Mkigusyubetu2 values(4,'その他湯沸器（7ｋW超）',NULL);";
		SQL[302] = "insert into Mkigusyubetu2 values(5,'風呂釜',NULL);";
		SQL[303] = "insert into Mmaker values(0,'');";
		SQL[304] = "insert into Mmaker values(100,'');";
		SQL[305] = "insert into Mmaker values(101,'ヤザキ');";
		SQL[306] = "insert into Mmaker values(102,'カツラ');";
		SQL[307] = "insert into Mmaker values(103,'ホタカ');";
		SQL[308] = "insert into Mmaker values(200,'');";
		SQL[309] = "insert into Mmaker values(201,'ヤザキ');";
		SQL[310] = "insert into Mmaker values(202,'リコー');";
		SQL[311] = "insert into Mmaker values(203,'愛知時計');";
		SQL[312] = "insert into Mmaker values(300,'');";
		SQL[313] = "insert into Mmaker values(301,'ヤザキ');";
		SQL[314] = "insert into Mmaker values(302,'リコー');";
		SQL[315] = "insert into Mmaker values(303,'愛知時計');";
		SQL[316] = "insert into Mmaker values(400,'');";
		SQL[317] = "insert into Mmaker values(401,'カツラ');";
		SQL[318] = "insert into Mmaker values(402,'コスモス');";
		SQL[319] = "insert into Mmaker values(403,'セコム');";
		SQL[320] = "insert into Mmaker values(500,'');";
		SQL[321] = "insert into Mmaker values(501,'ヤザキ');";
		SQL[322] = "insert into Mmaker values(600,'');";
		SQL[323] = "insert into Mmaker values(601,'イワタニ');";
		SQL[324] = "insert into Mmaker values(602,'オークラ');";
		SQL[325] = "insert into Mmaker values(603,'クリナップ');";
		SQL[326] = "insert into Msetubisi values(0,'',NULL);";
		SQL[327] = "insert into Msetubisi values(1,'山田一郎',0);";
		SQL[328] = "insert into Myago values(0,'米穀・食料品・プロパンガス','サ　ン　プ　ル','代表者　山田　太郎','サンプル市サンプル町1-1','000-000-0000');";
		SQL[329] = "insert into pre_jusyo1 values(0,'');";
		SQL[330] = "insert into pre_jusyo2 values(0,0,'',NULL);";
		// Runs all 331 inserts in index order. The first failure, for example a duplicate code,
		// throws SQLException and stops the loop. Called from onCreate, that failure rolls back
		// the whole creation.
		for (int i = 0; i < SQL.length; i++) {
			// Takes the next lookup insert by index.
			sql = SQL[i];
			// Each call adds one lookup row.
			db.execSQL(sql);
		}
	}
}
