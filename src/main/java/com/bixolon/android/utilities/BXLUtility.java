package com.bixolon.android.utilities;

/**
 * Helpers for logging the bytes exchanged with the printer.
 */
public class BXLUtility {

	/**
	 * Two upper-case hex digits per byte, separated by spaces, e.g. "1D 49 43".
	 */
	public static String toHexString(byte[] data) {
		if (data == null)
			return "";
		StringBuilder sb = new StringBuilder(data.length * 3);
		for (int i = 0; i < data.length; i++) {
			if (i > 0)
				sb.append(' ');
			sb.append(String.format("%02X", data[i] & 0xFF));
		}
		return sb.toString();
	}
}
