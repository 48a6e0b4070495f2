/*
 * Packs one printer variant's settings into a fixed 129-byte write sequence. setPosInfoMSW1 copies
 * two-byte speed and density values from the first read block into fields. savePosMSWInfo_RX_TYPE3
 * reads those values back through the getters, adds the inherited code page, font and double-byte
 * font bytes, and fills writePosData, which getSavePosMSWInfo_RX_TYPE3 hands out. If neither the
 * read nor the setters run first, speed and density go out as zero bytes, not as ASCII '0'.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

public class RxSeries_type3 extends RxSeries {
	// --------------------
	// option : Print Speed
	// --------------------
	byte[] POS_PRINTER_RX_TYPE3_SPEED_3 = { '1', '0' };
	byte[] POS_PRINTER_RX_TYPE3_SPEED_2 = { '0', '1' };
	byte[] POS_PRINTER_RX_TYPE3_SPEED_1 = { '0', '0' };
	byte[] speed = new byte[2];
	// --------------------
	// option : Print Density
	// --------------------
	byte[] POS_PRINTER_RX_TYPE3_DENSITY_3 = { '1', '0' };
	byte[] POS_PRINTER_RX_TYPE3_DENSITY_2 = { '0', '1' };
	byte[] POS_PRINTER_RX_TYPE3_DENSITY_1 = { '0', '0' };
	byte[] density = new byte[2];

	/**
	 * This array must keep at least 129 bytes, because the save copies its whole 129-byte buffer
	 * into it by index.
	 */
	private byte[] writePosData = new byte[129];

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE3_SPEED_3() {
		return POS_PRINTER_RX_TYPE3_SPEED_3;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE3_SPEED_2() {
		return POS_PRINTER_RX_TYPE3_SPEED_2;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE3_SPEED_1() {
		return POS_PRINTER_RX_TYPE3_SPEED_1;
	}

	@Override
	public byte[] getPosMSWSpeed_RX_TYPE3() {
		return speed;
	}

		/**
		 * The setter keeps a copy of the caller's array, so setPosInfoMSW1 later overwrites only
		 * that copy.
		 */
		@Override
	public void setPosMSWSpeed_RX_TYPE3(byte[] data) {
		speed = data.clone();
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE3_DENSITY_3() {
		return POS_PRINTER_RX_TYPE3_DENSITY_3;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE3_DENSITY_2() {
		return POS_PRINTER_RX_TYPE3_DENSITY_2;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE3_DENSITY_1() {
		return POS_PRINTER_RX_TYPE3_DENSITY_1;
	}

	@Override
	public byte[] getPosMSWDensity_RX_TYPE3() {
		return density;
	}

	@Override
	public void setPosMSWDensity_RX_TYPE3(byte[] data) {
		density = data.clone();
	}

	/**
	 * POS_PRINTER_READ_DATA_1 needs at least eight bytes, since index 7 is read. Bytes are written
	 * into the current field arrays in place before each setter swaps in a clone, so the array a
	 * getter currently returns also receives the new bytes.
	 */
	@Override
	public void setPosInfoMSW1() {
		for (int i = 0; i < 2; i++) {
			speed[i] = POS_PRINTER_READ_DATA_1[i + 6];
		}
		setPosMSWSpeed_RX_TYPE3(speed);

		for (int i = 0; i < 2; i++) {
			density[i] = POS_PRINTER_READ_DATA_1[i + 2];
		}
		setPosMSWDensity_RX_TYPE3(density);
	}

	@Override
	public byte[] getSavePosMSWInfo_RX_TYPE3() {
		return writePosData;
	}

	/**
	 * The caller's array is stored as is, not copied, so the next save writes into that array, and
	 * it must hold at least 129 bytes.
	 */
	@Override
	public void setSavePosMSWInfo_RX_TYPE3(byte[] data) {
		writePosData = data;
	}

	/**
	 * Eight blocks are written, each made of getPosWriteCmd(), a position byte and eight ASCII
	 * bytes, followed by the trailer. With a command of c bytes and a trailer of t bytes, 8 × (c +
	 * 9) + t must not exceed 129 or put throws.
	 */
	@Override
	public void savePosMSWInfo_RX_TYPE3() {
		ByteBuffer writePosDataBuffer = ByteBuffer.allocate(129);
		byte[] POS_PRINTER_WRITE_DATA_1 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_2 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_3 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_4 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_5 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_6 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_0B = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_0C = { '0', '0', '0', '0', '0', '0', '0','0' };
		
		// Speed fills bytes 6-7 of block 1 and density fills bytes 2-3, the same offsets
		// setPosInfoMSW1 read them from, so an unchanged setting is written back as it came.
		byte[] speed = getPosMSWSpeed_RX_TYPE3();
		for (int i = 0; i < 2; i++) {
			POS_PRINTER_WRITE_DATA_1[i + 6] = speed[i];
		}

		byte[] density = getPosMSWDensity_RX_TYPE3();
		for (int i = 0; i < 2; i++) {
			POS_PRINTER_WRITE_DATA_1[i + 2] = density[i];
		}

		byte[] codepage = getPosMSWCodepage();
		for (int i = 0; i < 6; i++) {
			POS_PRINTER_WRITE_DATA_2[i] = codepage[i];
		}

		byte[] doubleorsingle = getPosMSWDoubleOrSingle();
		for (int i = 0; i < 1; i++) {
			POS_PRINTER_WRITE_DATA_2[i + 7] = doubleorsingle[i];
		}

		byte[] font = getPosMSWFont();
		for (int i = 0; i < 2; i++) {
			POS_PRINTER_WRITE_DATA_4[i + 4] = font[i];
		}

		byte[] doublebytefont = getPosMSWDoubleByteFont();
		for (int i = 0; i < 3; i++) {
			POS_PRINTER_WRITE_DATA_0C[i + 5] = doublebytefont[i];
		}

		// ---position 1

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 1);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_1);

		// ---position 2

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 2);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_2);

		// ---position 3

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 3);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_3);

		// ---position 4

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 4);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_4);

		// ---position 5

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 5);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_5);

		// ---position 6

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 6);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_6);

		// ---position 11

		writePosDataBuffer.put(getPosWriteCmd());
		// Position 11 is 0x0B and 12 is 0x0C, matching the block array names; blocks 3, 5, 6 and
		// 11 go out as all ASCII '0'.
		writePosDataBuffer.put((byte) 11);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0B);

		// ---position 12

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 12);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0C);

		writePosDataBuffer.put(Command.PRINTER_WRITE_DATA_OUT);

		for (int i = 0; i < writePosDataBuffer.capacity(); i++) {
			writePosData[i] = writePosDataBuffer.get(i);
		}

	}
}
