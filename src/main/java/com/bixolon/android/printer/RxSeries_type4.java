/*
 * Packs a variant that has no speed or density settings into a 135-byte write sequence. It writes
 * the same eight position blocks as the other variants, filled with the inherited code page,
 * single-or-double and double-byte font bytes. An extra six-byte block follows, whose last two
 * bytes come from getPosMSWPowerSavingTime and getPosMSWEnterfaceTime, and then the trailer. The
 * result fills writePosData, which the getter hands out and the setter can replace.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

public class RxSeries_type4 extends RxSeries {

	/**
	 * The size is 135 bytes, six more than the type-3 layout, to hold the extra block; a shorter
	 * replacement array makes the final copy throw.
	 */
	private byte[] writePosData = new byte[135];

	@Override
	public byte[] getSavePosMSWInfo_RX_TYPE4() {
		return writePosData;
	}

	@Override
	public void setSavePosMSWInfo_RX_TYPE4(byte[] data) {
		writePosData = data;
	}

	@Override
	public void savePosMSWInfo_RX_TYPE4() {
		ByteBuffer writePosDataBuffer = ByteBuffer.allocate(135);
		// In this variant blocks 1, 3, 4, 5, 6 and 11 stay all ASCII '0'.
		byte[] POS_PRINTER_WRITE_DATA_1 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_2 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_3 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_4 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_5 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_6 = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_0B = { '0', '0', '0', '0', '0', '0', '0','0' };
		byte[] POS_PRINTER_WRITE_DATA_0C = { '0', '0', '0', '0', '0', '0', '0','0' };
		// Only bytes 4 and 5 of this block are overwritten below; bytes 0-3 always go out as
		// listed.
		byte[] POS_PRINTER_WRITE_DATA_08 = { 0x08, 0x5E, 0x50, 0x30, 0x01, 0x14};
		byte[] codepage = getPosMSWCodepage();
		for (int i = 0; i < 6; i++) {
			POS_PRINTER_WRITE_DATA_2[i] = codepage[i];
		}

		byte[] doubleorsingle = getPosMSWDoubleOrSingle();
		for (int i = 0; i < 1; i++) {
			POS_PRINTER_WRITE_DATA_2[i + 7] = doubleorsingle[i];
		}

		byte[] doublebytefont = getPosMSWDoubleByteFont();
		for (int i = 0; i < 3; i++) {
			POS_PRINTER_WRITE_DATA_0C[i + 5] = doublebytefont[i];
		}
		
		byte[] powersaving_mode = getPosMSWPowerSavingTime();
		for (int i = 0; i < 1; i++) {
			POS_PRINTER_WRITE_DATA_08[i + 4] = powersaving_mode[i];
		}
		
		// The loop runs once and writes index 5 directly, so it copies only enterancetime[0].
		byte[] enterancetime = getPosMSWEnterfaceTime();
		for (int i = 0; i < 1; i++) {
			POS_PRINTER_WRITE_DATA_08[5] = enterancetime[i];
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
		
		// The extra block goes in raw, with no getPosWriteCmd() or position byte before it,
		// between block 12 and the trailer.
		writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_08);

		writePosDataBuffer.put(Command.PRINTER_WRITE_DATA_OUT);

		// All 135 bytes are copied by absolute index, so any bytes the puts did not reach stay
		// zero.
		for (int i = 0; i < writePosDataBuffer.capacity(); i++) {
			writePosData[i] = writePosDataBuffer.get(i);
		}

	}

}
