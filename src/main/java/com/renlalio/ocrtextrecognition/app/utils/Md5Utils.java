/*
 * Hashes text with MD5 and writes the 16-byte digest as lowercase hex, two digits per byte, giving
 * 32 characters.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import java.security.MessageDigest;

public class Md5Utils {
	private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

	/**
	 * MD5 of a UTF-8 string as 32 lowercase hex digits.
	 */
	public static String md5(String text) {
		return md5(text, "UTF-8");
	}

	//charset 为空时使用默认字符集
	public static String md5(String s, String charset){
		String result = null;
		try {
			// A null s makes this constructor throw; the catch then leaves result null.
			result = new String(s); //要计算MD5码的字符串
			MessageDigest digest= MessageDigest.getInstance("MD5");

			if(charset ==null || "".equals(charset) ){
				result=toHex(digest.digest((result.getBytes())));
			}else{
				result=toHex(digest.digest((result.getBytes(charset))));
			}
		} catch (Exception e) {
			// 失败时返回已赋的值
		}
		return result;
	}

	private static String toHex(byte[] b) {
		StringBuffer buf = new StringBuffer();
		for(int i=0; i<b.length; i++) {
			buf.append(byteToHex(b[i]));
		}

		return buf.toString();
	}

	private static String byteToHex(byte b) {
		int n = b;
		// A Java byte is signed; adding 256 maps -1 to 255, which splits into 15 and 15, giving
		// "ff".
		if (n < 0) {
			n += 256;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}
}
