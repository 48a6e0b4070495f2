/*
 * Extends the status parsing for one model family. It keeps its own font array and takes a Unicode
 * mode and a double-byte font from block 0C. The getters expose fixed triples of ASCII digit bytes
 * ("000", "001", "010", "011"), the same width as the parsed unicode and doublebytefont fields.
 */
package com.bixolon.android.printer;

public class RxSeries extends PosPrinter {

	/**
	 * Separate from PosPrinter's private font field. The overridden getter, setter and
	 * setPosInfoMSW4 make every path through this class use this array instead.
	 */
	private byte[] font = new byte[2];

	byte[] POS_PRINTER_RX_TYPE2_UNICODE_CODEPAGE = { 0x30, 0x30, 0x30 };
	byte[] POS_PRINTER_RX_TYPE2_UNICODE_UTF_8 = { 0x30, 0x30, 0x31 };
	byte[] POS_PRINTER_RX_TYPE2_UNICODE_UTF_16 = { 0x30, 0x31, 0x30 };
	byte[] POS_PRINTER_RX_TYPE2_UNICODE_UTF_32 = { 0x30, 0x31, 0x31 };

	byte[] unicode = new byte[3];

	byte[] POS_PRINTER_RX_SINGLE_BYTE_PC437 = { 0x30, 0x30, 0x30 };

	byte[] POS_PRINTER_RX_DOUBLE_BYTE_KS5601 = { 0x30, 0x30, 0x31 };

	byte[] POS_PRINTER_RX_DOUBLE_BYTE_BIG5 = { 0x30, 0x31, 0x30 };

	byte[] POS_PRINTER_RX_DOUBLE_BYTE_GB2312 = { 0x30, 0x31, 0x30 };

	byte[] POS_PRINTER_RX_DOUBLE_BYTE_JIS = { 0x30, 0x31, 0x31 };

	/**
	 * Three bytes, filled in place by setPosInfoMSW0C before being replaced by a clone.
	 */
	byte[] doublebytefont = new byte[3];

	public void setPosInfoMSW3() {

	}

	public byte[] getSELECT_FONT_A() {

		return SELECT_FONT_A;
	}

	public byte[] getSELECT_FONT_B() {

		return SELECT_FONT_B;
	}

	public byte[] getSELECT_FONT_C() {

		return SELECT_FONT_C;
	}

	public byte[] getPosMSWFont() {

		return font;
	}

	public void setPosMSWFont(byte[] data) {

		this.font = data.clone();
	}

	public void setPosInfoMSW4() {

		for (int i = 0; i < 2; i++) {

			font[i] = POS_PRINTER_READ_DATA_4[i + 4];
		}

		setPosMSWFont(font);

	}

	public void setPosInfoMSW5() {

	}

	public void setPosInfoMSW6() {

	}

	public void setPosInfoMSW0b() {

	}


	public byte[] getPosMSWUnicode() {

		return unicode;
	}


	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_CODEPAGE() {

		return POS_PRINTER_RX_TYPE2_UNICODE_CODEPAGE;
	}


	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_8() {

		return POS_PRINTER_RX_TYPE2_UNICODE_UTF_8;
	}


	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_16() {

		return POS_PRINTER_RX_TYPE2_UNICODE_UTF_16;
	}


	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_32() {

		return POS_PRINTER_RX_TYPE2_UNICODE_UTF_32;
	}


	public void setPosMswUnicode(byte[] data) {
		
		this.unicode = data.clone();
	}


	public byte[] getPOS_PRINTER_RX_SINGLE_BYTE_PC437() {

		return POS_PRINTER_RX_SINGLE_BYTE_PC437;
	}


	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_KS5601() {

		return POS_PRINTER_RX_DOUBLE_BYTE_KS5601;
	}


	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_BIG5() {

		return POS_PRINTER_RX_DOUBLE_BYTE_BIG5;
	}


	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_GB2312() {

		return POS_PRINTER_RX_DOUBLE_BYTE_GB2312;
	}


	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_JIS() {

		return POS_PRINTER_RX_DOUBLE_BYTE_JIS;
	}


	public byte[] getPosMSWDoubleByteFont() {

		return doublebytefont;
	}

	public void setPosMSWDoubleByteFont(byte[] data) {

		this.doublebytefont = data.clone();
	}

	/**
	 * Block 0C bytes 0-2 give the Unicode mode and bytes 5-7 the double-byte font, and bytes 3 and
	 * 4 are not read. Example: a block of 0x30 0x31 0x30 x x 0x30 0x30 0x31 yields unicode "010"
	 * and doublebytefont "001".
	 */
	public void setPosInfoMSW0C() {

		for (int i = 0; i < 3; i++) {

			unicode[i] = POS_PRINTER_READ_DATA_0C[i];
		}

		setPosMswUnicode(unicode);

		for (int i = 0; i < 3; i++) {

			doublebytefont[i] = POS_PRINTER_READ_DATA_0C[i + 5];

		}

		setPosMSWDoubleByteFont(doublebytefont);
	}
}
