package com.example.hoan;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MyDate {

	/**
	 * True only for a real calendar date in "yyyy/MM/dd": "2024/02/30" is false.
	 */
	public static boolean checkDate(String date) {
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy/MM/dd");
		fmt.setLenient(false);
		try{
			fmt.parse(date);
			return true;
		}catch(ParseException e){
			return false;
		}
	}
}
