/*
 * Static helpers shared by the app's screens. They compute the next row id per customer, normalise
 * null column values, and fit strings to an estimated width. The width helpers count double-byte
 * characters as the Shift-JIS byte count minus the character count. The class also locates a
 * mounted removable storage path, using vold.fstab or a fixed list of candidates and checking each
 * one against /proc/mounts, and it decrypts a one-line Base64 AES file.
 */
package com.example.hoan;

import android.database.Cursor;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MySub {

	// MAX(_id)+1を取得
	public static int getMaxInt(String custm,String table) {
		String qry="select _id from "+table+" where cstmid=? order by _id;";
		
		Cursor cr=HoanMainActivity.db.rawQuery(qry,new String[]{custm});
		int cnt = cr.getCount();
	
		int id=0;
		if(cnt!=0) {
			cr.moveToFirst();
			// Rows are sorted by _id, so after the loop id holds the last and largest value; for
			// example, ids 1, 2 and 5 give 6, and no rows give 1.
			for (int i=0;i<cnt;i++) {
				id=cr.getInt(0);
				cr.moveToNext();
			}
		}
		cr.close();
		id++;
		return id;
	}
	
	/**
	 * Both null and empty map to "0", unlike null2spc, which keeps empty strings.
	 */
	public static String null2zero(String a) {
		if(a==null) return "0";
		if(a.equals("")) return "0";
		return a;
	}

	/**
	 * Estimated width uses 3.15 per double-byte character and 1.77 per other character. Strings
	 * too wide are trimmed from the end until they fit and are not padded. Shorter strings get
	 * left spaces to centre them. Null or empty input returns "".
	 */
	public static String centerStr(String s,double limit) {
		if(s==null) return "";
		if(s.equals("")) return "";
		
		double part=0;
		int zen=0;

		try {
			zen=s.getBytes("Shift-JIS").length;
		} catch (UnsupportedEncodingException e) {	}
		int htu=s.length();
		// Shift-JIS encodes double-byte characters in two bytes, so bytes minus characters counts
		// them.
		part=zen-htu;
		if(part*3.15+(htu-part)*1.77>limit) {
			while(part*3.15+(htu-part)*1.77>limit) {
				s=s.substring(0,s.length()-1);
				try {
					zen=s.getBytes("Shift-JIS").length;
				} catch (UnsupportedEncodingException e) {	}
				htu=s.length();
				part=zen-htu;
			}
		} else {
			// For example, "AB" with limit 10 has width 3.54, and (10 - 3.54) / 2 / 1.77 is about
			// 1.82, which truncates to 1 leading space.
			int moji=(int) ((float) (limit-(part*3.15+(htu-part)*1.77))/2.0F/1.77);
			StringBuilder sb=new StringBuilder(s);
			for(int i=0; i<moji; i++) sb.insert(0," ");
			s=sb.toString();
		}
		return s;
	}
	
	/**
	 * Same width trimming as centerStr, but a string that already fits is returned unchanged, with
	 * no padding.
	 */
	public static String adjustStr(String s,double limit) {
		if(s==null) return "";
		if(s.equals("")) return "";
		
		double part=0;
		int zen=0;

		try {
			zen=s.getBytes("Shift-JIS").length;
		} catch (UnsupportedEncodingException e) {	}
		int htu=s.length();
		part=zen-htu;
		if(part*3.15+(htu-part)*1.77>limit) {
			while(part*3.15+(htu-part)*1.77>limit) {
				s=s.substring(0,s.length()-1);
				try {
					zen=s.getBytes("Shift-JIS").length;
				} catch (UnsupportedEncodingException e) {	}
				htu=s.length();
				part=zen-htu;
			}
		}
		return s;
	}
	////////////////////////////////////////////////
	// get disk info
	////////////////////////////////////////////////
	
	public static String getMount_sd() {
		// Returns the first candidate path that appears in /proc/mounts, or "" when none does.
		String externalMemoryStr="";
		String internalMemoryStr = Environment.getExternalStorageDirectory().getPath();
		Scanner scanner=null;
		List<String> out = new ArrayList<String>();
		try {
		try {
			File file = new File("/system/etc/vold.fstab");
			scanner = new Scanner(new FileInputStream(file));
			while(scanner.hasNextLine()) {
				String line = scanner.nextLine();
				if(line.startsWith("dev_mount") || line.startsWith("fuse_mount")) {
					// Tabs become spaces so the third token, index 2, is read as the mount path.
					String[] split = line.replaceAll("\t", " ").split(" ");
					String path = split[2];
					// The path from Environment.getExternalStorageDirectory() is excluded, and
					// duplicate paths are added only once.
					if(path.equals(internalMemoryStr)) continue;
					if(!out.contains(path)) out.add(path);
				}
			}
		}catch(FileNotFoundException fex) {
			// vold.fstab が見つからない場合のフォロー
			out.add("/storage/sdcard1");
			out.add("/storage/external_SD");
			out.add("/storage/ext_sd");
			out.add("/storage/extSdCard");
			out.add("/storage/sdcard0/external_sd");
			out.add("/storage/removable/sdcard1");
			out.add("/removable/MicroSD");
			out.add("/mnt/external_sd");
			out.add("/mnt/sdcard/external_sd");
			out.add("/mnt/sdcard");
			out.add("/mnt/ext_card");
			out.add("/mnt/sdcard/ext_sd");
		}
		}finally{
			if(scanner!=null) {
				scanner.close();
			}
		}
		// Stepping i back after a removal keeps the next element from being skipped, because the
		// list shifts left.
		for(int i=0;i<out.size();i++) {
			if(!isMounted(out.get(i))) {
				out.remove(i);
				i--;
			}
		}
		if(out.size()>0) {
			externalMemoryStr = out.get(0);
		}
		
		return externalMemoryStr;
	}

	/**
	 * Reports true when any line of /proc/mounts contains dir as a substring, so a path that is a
	 * prefix of a longer mounted path also counts. An unreadable file gives false.
	 */
	public static boolean isMounted(String dir) {
		boolean isMount=false;
		Scanner scanner=null;
		try {
			File file = new File("/proc/mounts");
			scanner = new Scanner(new FileInputStream(file));
			while(scanner.hasNextLine()){
				String line = scanner.nextLine();
				if(line.contains(dir)){
					isMount=true;
					break;
				}
			}
		}catch(FileNotFoundException fex) {
			// エラーなら何もしない
		}finally{
			if(scanner!=null) {
				scanner.close();
			}
		}
		return isMount;
	}
	
	/**
	 * Expects the first line of the file to be Base64 of a 16-byte IV followed by one 16-byte
	 * AES-CBC block. The key is the UTF-8 bytes of a fixed string. Bytes past 32 are ignored.
	 */
	public static String decFile8(File file) {
	  String salt="";
	  try {
		salt="PLACEHOLDER_KEY_";
	    byte[] rawKey=salt.getBytes("UTF-8");

	    //ファイルからBase64エンコードされた暗号文を読み込む
	    BufferedReader br=new BufferedReader(new FileReader(file));
	    String encText=br.readLine();
	    br.close();

	    //復号化
	    byte[] src=Base64.decode(encText,Base64.DEFAULT);
	    byte[] iv=Arrays.copyOfRange(src,0,16);
	    byte[] encrypted=Arrays.copyOfRange(src,16,32);
	    SecretKeySpec skeySpec=new SecretKeySpec(rawKey,"AES");
	    IvParameterSpec ivSpec=new IvParameterSpec(iv);
	    Cipher cipher=Cipher.getInstance("AES/CBC/PKCS7Padding");
	    cipher.init(Cipher.DECRYPT_MODE,skeySpec,ivSpec);
	    return (new String(cipher.doFinal(encrypted)));
	  } catch (Exception e) {
		  // Any failure, such as a missing file, bad Base64 or bad padding, is reported as the
		  // string "NG" rather than an exception.
		  return "NG";
	  }
	}
	
	/**
	 * Only null is replaced; an empty string is returned as it is.
	 */
	public static String null2spc(String a) {
		if(a==null) return "";
		return a;
	}

}
