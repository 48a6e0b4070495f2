/*
 * Packs a variant with three-byte speed and density and a two-byte paper-save setting into a
 * 135-byte write sequence. setPosInfoMSW1 takes speed and density from the first read block, and
 * setPosInfoMSW5 takes the paper-save bytes from the fifth. savePosMSWInfo_RX_TYPE5 writes each
 * value back at the offsets it came from, adds the inherited code page, font and double-byte font
 * bytes and a raw six-byte block, and fills writePosData. If neither the read methods nor the
 * setters run first, the unread fields go out as zero bytes.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

public class RxSeries_type5 extends RxSeries {
	//Print Speed option
	byte[] POS_PRINTER_RX_TYPE5_SPEED_8 = { '0', '0', '0' };
	byte[] POS_PRINTER_RX_TYPE5_SPEED_7 = { '0', '0', '1' };
	byte[] POS_PRINTER_RX_TYPE5_SPEED_6 = { '0', '1', '0' };
	byte[] POS_PRINTER_RX_TYPE5_SPEED_5 = { '0', '1', '1' };
	byte[] POS_PRINTER_RX_TYPE5_SPEED_4 = { '1', '0', '0' };
	byte[] POS_PRINTER_RX_TYPE5_SPEED_3 = { '1', '0', '1' };
	byte[] POS_PRINTER_RX_TYPE5_SPEED_2 = { '1', '1', '0' };
	byte[] POS_PRINTER_RX_TYPE5_SPEED_1 = { '1', '1', '1' };
	byte[] speed = new byte[3];
	//Print Density option
	byte[] POS_PRINTER_RX_TYPE5_DENSITY_4 = { '0', '0', '0' };
	byte[] POS_PRINTER_RX_TYPE5_DENSITY_3 = { '0', '0', '1' };
	byte[] POS_PRINTER_RX_TYPE5_DENSITY_2 = { '0', '1', '0' };
	byte[] POS_PRINTER_RX_TYPE5_DENSITY_1 = { '0', '1', '1' };
	byte[] density = new byte[3];
	
	//Paper Save page option
	byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE = { '0','0'}; // Disable
	byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1 = { '0','1'}; // level 1
	byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2 = { '1', '0'}; // level 2
	byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3 = { '1', '1'}; // level 3
	byte[] papersavemode = new byte[2];
	/**
	 * This array must keep at least 135 bytes, since the save copies its full 135-byte buffer into
	 * it.
	 */
	private byte[] writePosData = new byte[135];

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_8() {
		return POS_PRINTER_RX_TYPE5_SPEED_8;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_7() {
		return POS_PRINTER_RX_TYPE5_SPEED_7;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_6() {
		return POS_PRINTER_RX_TYPE5_SPEED_6;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_5() {
		return POS_PRINTER_RX_TYPE5_SPEED_5;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_4() {
		return POS_PRINTER_RX_TYPE5_SPEED_4;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_3() {
		return POS_PRINTER_RX_TYPE5_SPEED_3;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_2() {
		return POS_PRINTER_RX_TYPE5_SPEED_2;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_1() {
		return POS_PRINTER_RX_TYPE5_SPEED_1;
	}

	@Override
	public byte[] getPosMSWSpeed_RX_TYPE5() {
		return speed;
	}

	/**
	 * The setter keeps a copy of the caller's array. setPosInfoMSW1 later writes the read bytes
	 * into that copy.
	 */
	@Override
	public void setPosMSWSpeed_RX_TYPE5(byte[] data) {
		speed = data.clone();
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_4() {
		return POS_PRINTER_RX_TYPE5_DENSITY_4;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_3() {
		return POS_PRINTER_RX_TYPE5_DENSITY_3;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_2() {
		return POS_PRINTER_RX_TYPE5_DENSITY_2;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_1() {
		return POS_PRINTER_RX_TYPE5_DENSITY_1;
	}

	@Override
	public byte[] getPosMSWDensity_RX_TYPE5() {
		return density;
	}

	@Override
	public void setPosMSWDensity_RX_TYPE5(byte[] data) {
		density = data.clone();
	}

	/**
	 * POS_PRINTER_READ_DATA_1 needs at least eight bytes. Each loop writes into the current field
	 * array before the setter swaps in a clone, so the array a getter currently returns receives
	 * the new bytes too.
	 */
	@Override
	public void setPosInfoMSW1() {
		for (int i = 0; i < 3; i++) {  //get print speed   position :1 byte: 5,6,7
			speed[i] = POS_PRINTER_READ_DATA_1[i + 5];
		}
		setPosMSWSpeed_RX_TYPE5(speed);

		for (int i = 0; i < 3; i++) {  //get print density   position :1 byte: 0,1,2
			density[i] = POS_PRINTER_READ_DATA_1[i];
		}
		setPosMSWDensity_RX_TYPE5(density);
	}
	
	@Override
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE() {
		return POS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1() {
		return POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2() {
		return POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2;
	}

	@Override
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3() {
		return POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3;
}

	@Override
	public byte[] getPosMSWPaperSaveMode() {
		return papersavemode;
	}
	
	
	@Override
	public void setPosMSWPaperSaveMode(byte[] data) {
		papersavemode = data.clone();
}

	/**
	 * POS_PRINTER_READ_DATA_5 needs at least six bytes. As with speed, the bytes land in the
	 * current array in place, and the setter then replaces the field with a clone.
	 */
	@Override
	public void setPosInfoMSW5() {
		for (int i = 0; i < 2; i++) { //get papersavemode position :5 bytes:  4,5 
			papersavemode[i] = POS_PRINTER_READ_DATA_5[i + 4];
		}
		setPosMSWPaperSaveMode(papersavemode);
	}

	
	@Override
	public byte[] getSavePosMSWInfo_RX_TYPE5() {
		return writePosData;
	}

	@Override
	public void setSavePosMSWInfo_RX_TYPE5(byte[] data) {
		writePosData = data;
	}

	@Override
	public void savePosMSWInfo_RX_TYPE5() {
		ByteBuffer writePosDataBuffer = ByteBuffer.allocate(135);
		byte[] POS_PRINTER_WRITE_DATA_1 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_2 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_3 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_4 = { '0', '0', '0', '0', '0', '0', '0','0' };
		// Byte 1 of block 5 starts as '1', unlike the other blocks; the paper-save copy below
		// overwrites only bytes 4-5, so that '1' is always sent.
		byte[] POS_PRINTER_WRITE_DATA_5 = { '0', '1', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_6 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_0B = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_0C = { '0', '0', '0', '0', '0', '0', '0','0' };
		// No byte of this block is changed in this variant, so the whole block goes out exactly as
		// listed.
		byte[] POS_PRINTER_WRITE_DATA_08 = { 0x08, 0x5E, 0x50, 0x30, 0x01, 0x14};
		
		// In block 1, density takes bytes 0-2 and speed takes bytes 5-7, the places setPosInfoMSW1
		// read them from, while bytes 3-4 stay '0'.
		byte[] speed = getPosMSWSpeed_RX_TYPE5();
		for (int i = 0; i < 3; i++) {
			POS_PRINTER_WRITE_DATA_1[i + 5] = speed[i];
		}

		byte[] density = getPosMSWDensity_RX_TYPE5();
		for (int i = 0; i < 3; i++) {
			POS_PRINTER_WRITE_DATA_1[i] = density[i];
		}

		// Code page fills bytes 0-5 of block 2, byte 6 stays '0', and the single-or-double byte
		// goes in byte 7; the getters must return at least six bytes and one byte.
		byte[] codepage = getPosMSWCodepage();
		for (int i = 0; i < 6; i++) {
			POS_PRINTER_WRITE_DATA_2[i] = codepage[i];
		}

		byte[] doubleorsingle = getPosMSWDoubleOrSingle();
		for (int i = 0; i < 1; i++) {
			POS_PRINTER_WRITE_DATA_2[i + 7] = doubleorsingle[i];
		}

		// Font takes bytes 4-5 of block 4 and the double-byte font takes bytes 5-7 of block 12,
		// the same places as in the other variants.
		byte[] font = getPosMSWFont();                        
		for (int i = 0; i < 2; i++) {
			POS_PRINTER_WRITE_DATA_4[i + 4] = font[i];
		}
		
		byte[] papersavemode = getPosMSWPaperSaveMode();
		for (int i = 0; i < 2; i++) {
			POS_PRINTER_WRITE_DATA_5[i + 4] = papersavemode[i];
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
		writePosDataBuffer.put((byte) 11);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0B);

		// ---position 12

		writePosDataBuffer.put(getPosWriteCmd());
		writePosDataBuffer.put((byte) 12);
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0C);
		
		// The six-byte block goes in raw after block 12, with no command or position byte, which
		// is why this buffer holds six bytes more than the type-3 one.
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_08);

		writePosDataBuffer.put(Command.PRINTER_WRITE_DATA_OUT);

		// A BufferOverflowException from the puts above stops the save before this copy, so
		// writePosData keeps its previous bytes.
		for (int i = 0; i < writePosDataBuffer.capacity(); i++) {
			writePosData[i] = writePosDataBuffer.get(i);
		}

	}

}
