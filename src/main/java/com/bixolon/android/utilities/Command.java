package com.bixolon.android.utilities;

/**
 * This class provides the command data that is required to communicate with the printer.
 */
public class Command {

	/**
	 * Each GS_I array is 0x1D 0x49 plus one selector byte, and only that last byte differs between
	 * them.
	 */
	public static byte[] PRINTER_MODEL_ID = { 0x1D, 0x49, 0x31 };
	public static byte[] GS_I = { 0x1D, 0x49, 0x41 };
	public static byte[] MANUFACTURER = { 0x1D, 0x49, 0x42 };
	public static byte[] PRINTER_MODEL = { 0x1D, 0x49, 0x43 };
	public static byte[] PRINTER_CODE_PAGE = { 0x1D, 0x49, 0x45 };
	public static byte[] GS_I_3F = { 0x1D, 0x49, 0x3F };

	//BLE
	public static byte[] BLE_INTERVAL_TIME = {31,31,103,67,82};

	//MoblePrinter
	public static byte[] MOBILE_PRINTER_READ_COMMAND = {
		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x01, // Model name

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x02, // Manufactures

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x03, // Printer code page

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x05, // Model series

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x06, // Model type

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x07, // Model code Page

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x08, // Firmware version

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x74 // Character size of graphics, alphanumeric
};
	/**
	 * Same seven-byte records as the mobile read command, but with 0x08 0x5E in place of 0x1D 0x28
	 * and no final 0x74 query. That makes 7 records, 49 bytes in all.
	 */
	public static byte[] MOBILE_PRINTER_READ_COMMAND_R200 = {
		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x01, // Model name

		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x02, // Manufactures

		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x03, // Printer code page

		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x05, // Model series

		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x06, // Model type

		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x07, // Model code Page

		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x08// Firmware version
};

	/**
	 * Header only. The length bytes 0x0B 0x00 (low byte first) announce 11 bytes after them, and
	 * only the 0x03 function byte is here. The caller must append 10 data bytes.
	 */
	public static byte[] MOBILE_PRINTER_WRITE_COMMAND = { 0x1D, 0x28, 0x45, 0x0B, 0x00, 0x03 };
	/**
	 * Length 0x39 0x00 announces 57 bytes. With 0x03 already present, 56 must be appended.
	 */
	public static byte[] MOBILE_PRINTER_WRITE_COMMAND_R200 = { 0x08, 0x5E, 0x45, 0x39, 0x00, 0x03 };

	//POSPrinter
	public static byte[] POS_PRINTER_READ_COMMAND = {
		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x01, // Model name

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x02, // Manufactures

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x03, // Printer code page

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x04, // Auto cutter

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x05, // Model series

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x06, // Model code Page

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x07, // Number of columns, 12-dot font

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x0B, // Number of columns, 9-dot font

		(byte) 0x1D, (byte) 0x28, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x0C, // Numbers of rows

		(byte) 0x08, (byte) 0x5E, (byte) 0x50, (byte) 0x31 // Printer information
};

	/**
	 * Length 0x0A 0x00 announces 10 bytes, so 9 bytes must follow the 0x03 function byte.
	 */
	public static byte[] POS_PRINTER_WRTIE_COMMAND = { 0x1D, 0x28, 0x45, 0x0A, 0x00, 0x03 };

	//DOTPrinter
	public static byte[] DOT_PRINTER_READ_COMMAND = {(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x02, // Manufactures

		(byte) 0x08, (byte) 0x5E, (byte) 0x45, (byte) 0x02, (byte) 0x00, (byte) 0x04, (byte) 0x08, // Firmware version

		(byte) 0x1F, (byte) 0x1F, (byte) 0x52, // Model name

		(byte) 0x08, (byte) 0x5E, (byte) 0x50, (byte) 0x31 // Printer information
};

	//Network Printer(IP 마법사, VMSM)

	public static byte[] PRINTER_WRITE_DATA_IN = { 0x1D, 0x28, 0x45, 0x03, 0x00, 0x01, 0x49, 0x4E };
	/**
	 * Complete as it stands: length 0x04 0x00 covers the 0x02 function byte and the three bytes
	 * after it.
	 */
	public static byte[] PRINTER_WRITE_DATA_OUT = { 0x1D, 0x28, 0x45, 0x04, 0x00, 0x02, 0x4F, 0x55, 0x54 };

	//DOT프린터(IP 마법사, VMSM)
	public static byte[] DOT_START_USER_SETTING_COMMAND = { 0x08, 0x5E, 0x45, 0x01, 0x00, 0x01}; 
	/**
	 * Closes the session opened by DOT_START_USER_SETTING_COMMAND. Length 0x01 0x00 means only the
	 * 0x02 function byte follows.
	 */
	public static byte[] DOT_END_USER_SETTING_COMMAND = { 0x08, 0x5E, 0x45, 0x01, 0x00, 0x02};
}
