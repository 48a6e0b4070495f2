/*
 * Parses one printer status reply, held in a 103-byte buffer, into fixed blocks of bytes, then
 * splits chosen blocks into setting fields that callers read and a subclass can write back. A
 * reply goes in through setGetstatusData. Then one of setPosAllMSW, setPosE300 or setPosAllMSW_ST
 * slices it, and each of them calls the setPosInfoMSW hooks in block order. Several hooks are
 * empty here so that subclasses can override them to pull out model-specific fields. Getters hand
 * out the held arrays themselves, not copies, while the setPosMSW setters store clones.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;


public class PosPrinter extends Printer {

	byte[] data;

	/**
	 * Sized for the full layout read by setPosAllMSW, whose last read is index 101. A reply longer
	 * than 103 bytes makes put throw BufferOverflowException.
	 */
	private ByteBuffer statusDataBuffer = ByteBuffer.allocate(103);


	/**
	 * Each block array receives 8 bytes from the status buffer, and the suffix names the block it
	 * came from.
	 */
	byte[] POS_PRINTER_READ_DATA_1 = new byte[8];

	byte[] POS_PRINTER_READ_DATA_2 = new byte[8];

	byte[] POS_PRINTER_READ_DATA_3 = new byte[8];

	byte[] POS_PRINTER_READ_DATA_4 = new byte[8];

	byte[] POS_PRINTER_READ_DATA_5 = new byte[8];

	byte[] POS_PRINTER_READ_DATA_6 = new byte[8];

	byte[] POS_PRINTER_READ_DATA_7 = new byte[8];

	byte[] POS_PRINTER_READ_DATA_0B = new byte[8];

	byte[] POS_PRINTER_READ_DATA_0C = new byte[8];

	/**
	 * Only two bytes: setPosInfoMSW08 takes byte 0 as the power-saving value and byte 1 as the
	 * entrance time.
	 */
	byte[] POS_PRINTER_READ_DATA_08 = new byte[2];



	/**
	 * Holds zero bytes until setPosInfoMSW2 runs. It needs at least six bytes because that method
	 * writes indexes 0 to 5 into it in place.
	 */
	private byte[] codepage = new byte[6];



	byte[] POS_PRINTER_SINGLE_BYTE_FONT = { 0x30 };

	byte[] POS_PRINTER_DOUBLE_BYTE_FONT = { 0x31 };



	private byte[] doubleofsingle = new byte[1];



	private byte[] fontdata;


	private byte[] font = new byte[2];



	byte[] POS_PRINTER_POWER_SAVING_ON = { 0x01 };

	byte[] POS_PRINTER_POWER_SAVING_OFF = { 0x00 };

	/**
	 * One-byte holders filled by setPosInfoMSW08 and read back when a subclass builds its write
	 * image.
	 */
	byte[] POS_PRINTER_POWER_SAVING = new byte[1];

	byte[] POS_PRINTER_ENTERNACE_TIME = new byte[1];
	
	public byte [] getPosReadCmd(){
		return Command.POS_PRINTER_READ_COMMAND;
	}

	public byte [] getPosWriteCmd()
	{
		return Command.POS_PRINTER_WRTIE_COMMAND;
	}
	
	/**
	 * Returns the exact array last passed to setGetstatusData, or null before any reply.
	 */
	public  byte []  getGetstatusDataPos() {
		return data;
	}

	public void setGetstatusData(byte[] data) {
		// One whole reply per call; a later read replaces it.
		statusDataBuffer.clear();
		// clear resets position and limit but not contents. A reply shorter than 103 bytes
		// therefore leaves bytes of an earlier reply after it, and the absolute reads in the
		// slicing methods pick those up.
		statusDataBuffer.put(data);
		this.data = data;
	}

	public ByteBuffer getbuffer() {
		return statusDataBuffer;
	}

	/**
	 * Full layout: the nine 8-byte blocks start at offset 2 and then every 11 bytes (2, 13, 24 …
	 * 90), and the 2-byte block 08 sits at 100-101. Absolute get leaves the buffer position alone,
	 * so calling this again re-reads the same reply. All slicing finishes before the hooks run,
	 * because the hooks read the block arrays.
	 */
	public void setPosAllMSW() {
		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_1[i] = getbuffer().get(i + 2);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_2[i] = getbuffer().get(i + 13);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_3[i] = getbuffer().get(i + 24);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_4[i] = getbuffer().get(i + 35);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_5[i] = getbuffer().get(i + 46);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_6[i] = getbuffer().get(i + 57);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_7[i] = getbuffer().get(i + 68);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_0B[i] = getbuffer().get(i + 79);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_0C[i] = getbuffer().get(i + 90);
		}

		for (int i = 0; i < 2; i++) {
			POS_PRINTER_READ_DATA_08[i] = getbuffer().get(i + 100);
		}

		setPosInfoMSW1();

		setPosInfoMSW2();

		setPosInfoMSW3();

		setPosInfoMSW4();

		setPosInfoMSW5();

		setPosInfoMSW6();

		setPosInfoMSW7();

		setPosInfoMSW0B();

		setPosInfoMSW0C();

		setPosInfoMSW08();

	}

	/**
	 * Same offsets as setPosAllMSW but without block 08, so the power-saving and entrance-time
	 * fields keep whatever they held before.
	 */
	public void setPosE300() {
		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_1[i] = getbuffer().get(i + 2);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_2[i] = getbuffer().get(i + 13);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_3[i] = getbuffer().get(i + 24);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_4[i] = getbuffer().get(i + 35);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_5[i] = getbuffer().get(i + 46);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_6[i] = getbuffer().get(i + 57);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_7[i] = getbuffer().get(i + 68);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_0B[i] = getbuffer().get(i + 79);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_0C[i] = getbuffer().get(i + 90);
		}


		setPosInfoMSW1();

		setPosInfoMSW2();

		setPosInfoMSW3();

		setPosInfoMSW4();

		setPosInfoMSW5();

		setPosInfoMSW6();

		setPosInfoMSW7();

		setPosInfoMSW0B();

		setPosInfoMSW0C();

		
	}
	
	/**
	 * In this layout blocks 7 to 0A are absent, so 0B and 0C follow block 6 at 68 and 79, keeping
	 * the 11-byte spacing.
	 */
	public void setPosAllMSW_ST() {

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_1[i] = getbuffer().get(i + 2);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_2[i] = getbuffer().get(i + 13);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_3[i] = getbuffer().get(i + 24);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_4[i] = getbuffer().get(i + 35);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_5[i] = getbuffer().get(i + 46);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_6[i] = getbuffer().get(i + 57);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_0B[i] = getbuffer().get(i + 68);
		}

		for (int i = 0; i < 8; i++) {
			POS_PRINTER_READ_DATA_0C[i] = getbuffer().get(i + 79);
		}



		setPosInfoMSW1();

		setPosInfoMSW2();

		setPosInfoMSW3();

		setPosInfoMSW4();

		setPosInfoMSW5();

		setPosInfoMSW6();

		setPosInfoMSW0B();

		setPosInfoMSW0C();

	
	}

	/**
	 * This hook is empty, as are the hooks for blocks 3, 5, 6, 7, 0B and 0C. Subclasses override
	 * the ones their model reports.
	 */
	public void setPosInfoMSW1() {
	}

	public void setPosMSWCodepage(byte[] data) {

		// Cloning keeps the stored field from sharing an array with the caller, including the
		// array that setPosInfoMSW2 just filled.
		this.codepage = data.clone();
	}

	public byte[] getPosMSWCodepage() {

		return codepage;
	}

	public byte[] getPOS_PRINTER_SINGLE_BYTE_FONT() {

		return POS_PRINTER_SINGLE_BYTE_FONT;
	}

	public byte[] getPOS_PRINTER_DOUBLE_BYTE_FONT() {

		return POS_PRINTER_DOUBLE_BYTE_FONT;
	}

	public byte[] getPosMSWDoubleOrSingle() {

		return doubleofsingle;
	}

	public void setPosMSWDoubleOrSingle(byte[] data) {
		
		this.doubleofsingle = data.clone();
	}

	/**
	 * Bytes 0-5 of block 2 are the codepage and byte 7 is the double/single flag, while byte 6 is
	 * skipped. The copies go into the arrays currently held, which the setters copied from their
	 * callers. A held array shorter than 6, or an empty flag array, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setPosInfoMSW2() {
		
		for (int i = 0; i < 6; i++) {

			codepage[i] = POS_PRINTER_READ_DATA_2[i];
		}

		setPosMSWCodepage(codepage);

		for (int i = 0; i < 1; i++) {

			doubleofsingle[i] = POS_PRINTER_READ_DATA_2[i + 7];
		}

		setPosMSWDoubleOrSingle(doubleofsingle);

	}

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

	/**
	 * Bytes 4 and 5 of block 4 form the font value. They are written into the current font array,
	 * which is then replaced by a clone of itself.
	 */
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

	public void setPosInfoMSW7() {

	}

	public void setPosInfoMSW0B() {

	
	}

	public void setPosInfoMSW0C() {

	}

	public byte[] getPOS_PRINTER_POWER_SAVING_ON() {

		return POS_PRINTER_POWER_SAVING_ON;
	}

	public byte[] getPOS_PRINTER_POWER_SAVING_OFF() {

		return POS_PRINTER_POWER_SAVING_OFF;
	}

	public byte[] getPosMSWPowerSavingTime() {

		return POS_PRINTER_POWER_SAVING;
	}

	public void setPosMSWPowerSavingTime(byte[] data) {
		
		this.POS_PRINTER_POWER_SAVING = data.clone();
	}

	public byte[] getPosMSWEnterfaceTime() {	
		return POS_PRINTER_ENTERNACE_TIME;
	}

	public void setPosMSWEnterfaceTime(byte[] data) {
		
		this.POS_PRINTER_ENTERNACE_TIME = data.clone();
	}

	/**
	 * setPosE300 and setPosAllMSW_ST do not call this, so after those layouts both fields keep
	 * their earlier values.
	 */
	public void setPosInfoMSW08() {

		for (int i = 0; i < 1; i++) {

			POS_PRINTER_POWER_SAVING[i] = POS_PRINTER_READ_DATA_08[i];
		}

		setPosMSWPowerSavingTime(POS_PRINTER_POWER_SAVING);

		for (int i = 0; i < 1; i++) {

			POS_PRINTER_ENTERNACE_TIME[i] = POS_PRINTER_READ_DATA_08[i + 1];
		}

		setPosMSWEnterfaceTime(POS_PRINTER_ENTERNACE_TIME);

	}


	public byte[] getPosDoublebytefont() {
		return fontdata;
	}


	/**
	 * Stores the caller's array without cloning, unlike the setPosMSW setters.
	 */
	public void setPosDoublebytefont(byte[] data) {
	
		this.fontdata = data;
	}
}
