/*
 * Adds speed and density parsing for block 1, and builds a 135-byte write image from the stored
 * settings. Parsing goes through the inherited slicing methods, which call the setPosInfoMSW1
 * defined here. savePosMSWInfo_RX_TYPE1 reads every field through its getters, so the image
 * reflects the last parse plus any setter calls made since. The result lands in writePosData,
 * which getSavePosMSWInfo_RX_TYPE1 returns.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

public class RxSeries_type1 extends RxSeries {

	byte[] POS_PRINTER_RX_TYPE1_SPEED_3 = { 0x30, 0x30, 0x30 };

	byte[] POS_PRINTER_RX_TYPE1_SPEED_2 = { 0x30, 0x30, 0x31 };

	byte[] POS_PRINTER_RX_TYPE1_SPEED_1 = { 0x30, 0x31, 0x30 };

	byte[] speed = new byte[3];

	byte[] POS_PRINTER_RX_TYPE1_DENSITY_1 = { 0x30, 0x30, 0x30 };

	byte[] POS_PRINTER_RX_TYPE1_DENSITY_2 = { 0x30, 0x30, 0x31 };

	byte[] POS_PRINTER_RX_TYPE1_DENSITY_3 = { 0x30, 0x31, 0x30 };

	byte[] density = new byte[3];

	/**
	 * Filled in place by savePosMSWInfo_RX_TYPE1, so a reference taken from the getter sees later
	 * saves. A shorter array set through setSavePosMSWInfo_RX_TYPE1 makes that copy throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private byte[] writePosData = new byte[135];


	public byte[] getPOS_PRINTER_RX_TYPE1_SPEED_3() {

		return POS_PRINTER_RX_TYPE1_SPEED_3;
	}


	public byte[] getPOS_PRINTER_RX_TYPE1_SPEED_2() {

		return POS_PRINTER_RX_TYPE1_SPEED_2;
	}


	public byte[] getPOS_PRINTER_RX_TYPE1_SPEED_1() {

		return POS_PRINTER_RX_TYPE1_SPEED_1;
	}


	public byte[] getPosMSWSpeed_RX_TYPE1() {

		return speed;
	}


	public void setPosMSWSpeed_RX_TYPE1(byte[] data) {

		this.speed = data.clone();
	}


	public byte[] getPOS_PRINTER_RX_TYPE1_DENSITY_3() {

		return POS_PRINTER_RX_TYPE1_DENSITY_3;
	}


	public byte[] getPOS_PRINTER_RX_TYPE1_DENSITY_2() {

		return POS_PRINTER_RX_TYPE1_DENSITY_2;
	}


	public byte[] getPOS_PRINTER_RX_TYPE1_DENSITY_1() {

		return POS_PRINTER_RX_TYPE1_DENSITY_1;
	}


	public byte[] getPosMSWDensity_RX_TYPE1() {

		return density;
	}


	public void setPosMSWDensity_RX_TYPE1(byte[] data) {

		this.density = data.clone();
	}

	/**
	 * Block 1 holds density in bytes 0-2 and speed in bytes 5-7, and bytes 3 and 4 are not read.
	 * The write image puts both back at the same positions.
	 */
	public void setPosInfoMSW1() {

		for (int i = 0; i < 3; i++) {

			speed[i] = POS_PRINTER_READ_DATA_1[i + 5];
		}

		setPosMSWSpeed_RX_TYPE1(speed);

		for (int i = 0; i < 3; i++) {

			density[i] = POS_PRINTER_READ_DATA_1[i];
		}

		setPosMSWDensity_RX_TYPE1(density);

	}

	public byte[] getSavePosMSWInfo_RX_TYPE1() {

		return writePosData;
	}

	public void setSavePosMSWInfo_RX_TYPE1(byte[] data) {

		this.writePosData = data;
	}


	/**
	 * Starts every block from 0x30 bytes and overlays the stored fields at the positions they were
	 * parsed from. Blocks 3, 5, 6 and 0B keep only those defaults. Fields never parsed still hold
	 * their initial zero bytes and are written as such.
	 */
	public void savePosMSWInfo_RX_TYPE1() {

		ByteBuffer writePosDataBuffer = ByteBuffer.allocate(135);

		byte[] POS_PRINTER_WRITE_DATA_1 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30 };

		byte[] POS_PRINTER_WRITE_DATA_2 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30 };

		byte[] POS_PRINTER_WRITE_DATA_3 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30 };

		byte[] POS_PRINTER_WRITE_DATA_4 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30 };

		byte[] POS_PRINTER_WRITE_DATA_5 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30 };

		byte[] POS_PRINTER_WRITE_DATA_6 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30 };

		byte[] POS_PRINTER_WRITE_DATA_0B = { 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30, 0x30 };

		byte[] POS_PRINTER_WRITE_DATA_0C = { 0x30, 0x30, 0x30, 0x30, 0x30,
				0x30, 0x30, 0x30 };

		// Block 08 goes out without the command and block-number prefix. Bytes 0-3 are fixed, byte
		// 4 takes the power-saving value and byte 5 the entrance time.
		byte[] POS_PRINTER_WRITE_DATA_08 = { 0x08, 0x5E, 0x50, 0x30, 0x01,
				0x14 };

		int i;
		byte[] speed = getPosMSWSpeed_RX_TYPE1();

		for (i = 0; i < 3; i++) {

			POS_PRINTER_WRITE_DATA_1[i + 5] = speed[i];
		}
		byte[] density = getPosMSWDensity_RX_TYPE1();

		for (i = 0; i < 3; i++) {

			POS_PRINTER_WRITE_DATA_1[i] = density[i];
		}
		byte[] codepage = getPosMSWCodepage();

		for (i = 0; i < 6; i++) {

			POS_PRINTER_WRITE_DATA_2[i] = codepage[i];
		}
		byte[] doubleorsingle = getPosMSWDoubleOrSingle();

		for (i = 0; i < 1; i++) {

			POS_PRINTER_WRITE_DATA_2[i + 7] = doubleorsingle[i];
		}

		byte[] font = getPosMSWFont();

		for (i = 0; i < 2; i++) {

			POS_PRINTER_WRITE_DATA_4[i + 4] = font[i];
		}
		byte[] doublebytefont = getPosMSWDoubleByteFont();

		// Only bytes 5-7 of block 0C are set, so bytes 0-4, where the parse found the Unicode
		// mode, stay 0x30.
		for (i = 0; i < 3; i++) {

			POS_PRINTER_WRITE_DATA_0C[i + 5] = doublebytefont[i];

		}

		byte[] powersaving = getPosMSWPowerSavingTime();

		for (i = 0; i < 1; i++) {

			POS_PRINTER_WRITE_DATA_08[i + 4] = powersaving[i];
		}
		byte[] enterancetime = getPosMSWEnterfaceTime();

		for (i = 0; i < 1; i++) {

			POS_PRINTER_WRITE_DATA_08[5] = enterancetime[i];
		}

		// Each block is the write command, one block-number byte (11 and 12 stand for 0B and 0C),
		// then its 8 bytes. Block 7 is not written. If the total runs past 135 bytes, put throws
		// BufferOverflowException.
		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 1);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_1);

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 2);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_2);

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 3);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_3);

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 4);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_4);

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 5);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_5);

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 6);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_6);

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 11);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0B);

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 12);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0C);

		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_08);
		writePosDataBuffer.put(Command.PRINTER_WRITE_DATA_OUT);

		// Absolute get over the whole capacity copies all 135 bytes, so any tail the puts did not
		// reach is copied as zero bytes.
		for (i = 0; i < writePosDataBuffer.capacity(); i++) {

			writePosData[i] = writePosDataBuffer.get(i);
		}

	}

}
