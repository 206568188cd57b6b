/*
 * Wraps a native printer library and a Bluetooth serial link. Loading the class loads the native
 * library "PrintLib" and runs its cache setup, and the class fails to initialise if that setup
 * reports false. Most public methods are native. The few Java ones only fill default arguments and
 * forward to the fullest native overload. A nested helper keeps one RFCOMM socket and its two
 * streams in static fields: open sets them, write, read and purge use them, and close shuts the
 * socket.
 */
package jp.co.obtaro.printlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class PrintLib {
	/**
	 * Values the shorter setCharacterAttributeEx overloads put into the trailing argument slots
	 * they do not take from the caller.
	 */
	private static final int DEFAULT_UNDER_LINE_WIDTH = 0;
	private static final int DEFAULT_USE_DIRECT_CHG = 0;
	private static final int DEFAULT_POS_UNADER_LINE = 4;
	private static final int DEFAULT_BOLD = 0;
	
	static final public int PRN_OK = 0;
	static final public int PRN_NG = 1;

	static final public int Jar_Version = 100;

	static {
		// Runs once, when the class is first initialised, so every native method below is bound
		// before any instance exists.
		System.loadLibrary("PrintLib");
		if (!initCache()) {
			System.out.println("initCache fail");
			// An exception thrown from a static initializer makes class initialisation fail, so no
			// member of PrintLib can be used after this point.
			throw new RuntimeException("Print Library init cache fail.");				
		}
	}

	/**
	 * Reports the Java-side constant; getSoLibVersion asks the native library for its own number
	 * instead.
	 */
	public final int getJarLibVersion() {
		return Jar_Version;
	}

	public final int setCharacterAttributeEx(int width, int height, int direction,
	                                         int rotation, int fontType, int underLine, int boldType) {
		// Forwards positionally to the ten-argument native overload, filling the last three slots
		// with 0, 4 and 0.
		return setCharacterAttributeEx(width, height, direction, rotation, fontType, underLine,
			                             boldType, DEFAULT_UNDER_LINE_WIDTH, DEFAULT_POS_UNADER_LINE, DEFAULT_USE_DIRECT_CHG);
	}

	public final int setCharacterAttributeEx(int width, int height, int direction,
	                                         int rotation, int fontType, int underLine, int boldType, int underWidth) {
		// The caller's eighth argument is kept, and the last two slots become 4 and 0.
		return setCharacterAttributeEx(width, height, direction, rotation, fontType, underLine,
			                             boldType, underWidth, DEFAULT_POS_UNADER_LINE, DEFAULT_USE_DIRECT_CHG);
	}

	public final int setCharacterAttributeEx(int width, int height, int direction,
	                                         int rotation, int fontType, int underLine, int boldType, int underWidth,
	                                         int spaceUnderLine) {
		// Only the tenth slot is defaulted, to 0.
		return setCharacterAttributeEx(width, height, direction, rotation, fontType, underLine,
			                             boldType, underWidth, spaceUnderLine, DEFAULT_USE_DIRECT_CHG);
	}

	public final int sendData(byte[] inputArry, long inputSize, long outputSize,
	                          BytesWrapper outputArry, IntWrapper retCde, long opt) {
		// Delegates to the native sendData with the trailing mode argument fixed at 0.
		return sendData(inputArry, inputSize, outputSize, outputArry, retCde, opt, 0);
	}

	/**
	 * Called only from the static initializer; a false result aborts class loading.
	 */
	private static native boolean initCache();

	public final native int printSP(int cde);

	public final native int setFB(String fb_file);

	public final native int selectPatern(int pattern);

	public final native int setSPParameter(int on_time, int off_time, int position, int char_spc);

	public final native int setSPParameterEx(int on_time, int off_time, int position,
	                                   int character_spacing, int line_spacing, int feedWidth);

	public final native int getSoLibVersion();

	public final native int reserveGCode(short h, short l);

	public final native int setGaijiFile(String GaijiFile, String GaijiName);

	public final native int openCom(String portName);

	public final native int closeCom();

	public final native int registOverlay(int sel_overlay);

	public final native int setOverlayFile(String filename);

	public final native int selectFormat(String filename, int hdr_pos);

	public final native int drawBmpFormat(int startX, int startY, int width, int height);

	public final native int setCharacterAttribute(int width, int height, int bold,
	                                        int fontType,int rotation, int operationMode, int vertical);

	public final native int setCharacterAttributeEx(int width, int height, int bold,
	                                          int fontType, int rotation, int operationMode, int vertical,
	                                          int underline,int spaceUnderline, int underWidth);

	/**
	 * Returns void, so its values can come back only through the wrapper arguments; the same holds
	 * for getCharacterAttributeEx and getLineAttribute.
	 */
	public final native void getCharacterAttribute(IntWrapper width,IntWrapper height, IntWrapper bold,
	                                         IntWrapper fontType, IntWrapper rotation,IntWrapper operationMode,
	                                         IntWrapper vertical);

	public final native void getCharacterAttributeEx(IntWrapper width, IntWrapper height,IntWrapper bold,
	                                           IntWrapper fontType, IntWrapper rotation, IntWrapper operationMode,
	                                           IntWrapper vertical, IntWrapper underLine, IntWrapper spaceUnderLine,
	                                           IntWrapper underWidth );

	public final native int drawVCharacter(int bottomX, byte[] sourceArry, int sourceSize);

	public final native int drawLine(int startX, int startY, int width, int height);

	public final native int setLineAttribute( int lineWidth, int lineStyle );

	public final native void getLineAttribute(IntWrapper lineWidth, IntWrapper lineStyle);

	public final native int drawLineEx(int startX, int startY, int width, int height);

	public final native int drawBoxline( int startX, int startY, int width, int height);

	public final native int drawCharacter(int startX, int startY, int mode, byte[] sourceArry, int sourceSize);

	public final native int clearMD();

	public final native int setMD(byte[] dataMD, int sizeMD);

	public final native int setMDEx(byte[] dataMD, int sizeMD, int modeMD);

	public final native int dumpData(String filename);
	
	public final native int addData(byte[] inputArray, int sourceSize);

	public final native int addDataB(byte[] inputArray, int sourceSize);

	public final native int clearData();

	/**
	 * The variant the six-argument Java sendData forwards to, with mode 0.
	 */
	public final native int sendData(byte[] inputArry, long inputSize, long outputSize, BytesWrapper outputArry,IntWrapper retCde, long opt, int mode);

	public final native int setCL(int cl);

	public final native int prnInit(String initParam);

	public final native int prnDeInit();

	public final native int setLogFile(String logFile, int logLevel);

	public final native int getBDaddress(StringWrapper data);

	public final native int setPrinterType(int type);

	public final native int requestSP(BytesWrapper inArg);

	public final native int getErrInfo();

	public final native int setTimeout(int timeout);

	public final native int setPrecision( int adot );

	public final native int getPRLibStatus(IntWrapper retCde, IntWrapper sendCdeNum, IntWrapper recvCdeNum);

	public final native int getPrintCount( StringWrapper curCount, StringWrapper totalCount );

	/**
	 * All state is static and shared, so only one Bluetooth connection exists at a time, and a
	 * second open replaces the fields from the first. write, read and purge dereference the
	 * streams, so open must succeed before any of them is called.
	 */
	static final class BluetoothUtility {
		private static final int MAC_PARAM = 6;
		private static final int WRITE_MAX_SIZE = (8 * 1024);
		/**
		 * The standard Serial Port Profile UUID, which selects the RFCOMM serial service on the
		 * remote device.
		 */
		private static final String SERIAL_PORT_SERVICE_ID = "00001101-0000-1000-8000-00805F9B34FB";
		private static final UUID SERVICE_ID = UUID.fromString(SERIAL_PORT_SERVICE_ID);
		private static BluetoothAdapter mBluetoothAdapter = null;
		private static BluetoothSocket mClientSocket = null;
		private static OutputStream mOutputStream = null;
		private static InputStream mInputStream = null;

		private BluetoothUtility() {
		}

		/**
		 * Bluetoothに接続します。
		 *
		 * @param mac MACアドレス
		 * @throws Exception 例外保持
		 */
		static void open(final String mac) throws Exception {
			try {
				mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

				StringBuilder sb = new StringBuilder();
				// Expects twelve characters with no separators and inserts colons between each
				// pair, for example "0123456789AB" becomes "01:23:45:67:89:AB". A shorter string
				// makes substring throw, and characters past the twelfth are ignored.
				for (int i = 0; i < MAC_PARAM; i++) {
					if (i != 0) {
						sb.append(":");
					}
					sb.append(mac.substring(i * 2, (i + 1) * 2));
				}
				// getRemoteDevice throws IllegalArgumentException when the built string is not a
				// valid address.
				BluetoothDevice mDevice = mBluetoothAdapter.getRemoteDevice(sb.toString());

				mClientSocket = mDevice.createRfcommSocketToServiceRecord(SERVICE_ID);
				// connect blocks until the link is up or fails. The stream fields are set only
				// after it returns.
				mClientSocket.connect();
				mOutputStream = mClientSocket.getOutputStream();
				mInputStream = mClientSocket.getInputStream();
			} catch (Exception e) {
				System.out.println("Fail to connect.");
				e.printStackTrace();
				throw e;
			} catch (Error e) {
				System.out.println("Error to connect.");
				e.printStackTrace();
				throw e;
			}
		}

		/**
		 * Bluetoothへ出力します。
		 *
		 * @param outArry 出力
		 * @param nOut    データ数
		 * @throws Exception 例外保持
		 */
		static void write(final byte[] outArry, final int nOut) throws Exception {
			int len = 0;
			while (len < nOut) {
				// Sends at most 8192 bytes per call. For example, nOut 20000 goes out as 8192,
				// 8192 and 3616 bytes. With nOut 0 or less the loop does not run.
				int lenWrite = (nOut - len) < WRITE_MAX_SIZE ? (nOut - len) : WRITE_MAX_SIZE;
				try {
					mOutputStream.write(outArry, len, lenWrite);
					len += lenWrite;
				} catch (Exception e) {
					System.out.println("Fail to write.");
					e.printStackTrace();
					throw e;
				}
			}
		}

		/**
		 * Bluetoothから読み取ります。
		 *
		 * @param len 読み取るサイズ
		 * @return レスポンス情報
		 * @throws Exception 例外保持
		 */
		static byte[] read(final int len) throws Exception {
			// Allocates one extra byte so the buffer can end with a 0x00 terminator. For example,
			// len 4 gives a 5-byte array whose index 4 is 0.
			byte[] recArry = new byte[len + 1];
			try {
				// Returns null instead of blocking when fewer than len bytes are already buffered,
				// so the caller must poll again.
				if (mInputStream.available() < len) {
					return null;
				}

				mInputStream.read(recArry, 0, len);
				recArry[len] = 0x00;
			} catch (Exception e) {
				System.out.println("Fail to read.");
				e.printStackTrace();
				throw e;
			}
			return recArry;
		}

		/**
		 * Bluetoothの接続を閉じます。
		 *
		 * @throws Exception 例外保持
		 */
		static void close() throws Exception {
			try {
				// The null check lets close run before any open without failing. The stream fields
				// are left as they were.
				if (mClientSocket != null) {
					mClientSocket.close();
				}
			} catch (Exception e) {
				System.out.println("Fail to close.");
				e.printStackTrace();
				throw e;
			}
		}

		/**
		 * I/Oバッファをクリアします。
		 *
		 * @throws Exception 例外保持
		 */
		static void purge() throws Exception {
			try {
				// 出力バッファをクリア
				mOutputStream.flush();
				// 入力バッファをクリア
				mInputStream.skip(mInputStream.available());
			} catch (Exception e) {
				System.out.println("Fail to purge.");
				e.printStackTrace();
				throw e;
			}
		}

	}
}
