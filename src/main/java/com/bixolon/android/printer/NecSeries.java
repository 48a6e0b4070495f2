/*
 * Holds a POS printer's NEC-series settings as ASCII digit arrays. setPosInfoMSW1 and
 * setPosInfoMSW0C copy speed and double-byte font out of the inherited read replies
 * POS_PRINTER_READ_DATA_1 and POS_PRINTER_READ_DATA_0C. savePosMSWInfo_NEC combines them with the
 * inherited codepage, double-or-single, font, power-saving and EnterfaceTime values into one
 * 135-byte write sequence in writePosData. The constant arrays give callers the digit pattern for
 * each speed, density and character-set choice. Their getters return the arrays themselves, so
 * changing a returned array changes the constant.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

public class NecSeries extends PosPrinter {

    byte POS_PRINTER_NEC_SPEED_3[]				= new byte[]{'0','0'};
    byte POS_PRINTER_NEC_SPEED_2[]				= new byte[]{'0','1'};
    byte POS_PRINTER_NEC_SPEED_1[]				= new byte[]{'1','0'};

    byte POS_PRINTER_NEC_DENSITY_3[]			= new byte[]{'1','0'};
    byte POS_PRINTER_NEC_DENSITY_2[]			= new byte[]{'0','0'};
    byte POS_PRINTER_NEC_DENSITY_1[]			= new byte[]{'1','1'};

    byte POS_PRINTER_NEC_SINGLE_BYTE_PC437[]		= new byte[]{'0','0','0'};
    byte POS_PRINTER_NEC_DOUBLE_BYTE_KS5601[]	= new byte[]{'0','0','1'};
    byte POS_PRINTER_NEC_DOUBLE_BYTE_BIG5[]		= new byte[]{'0','1','0'};
    byte POS_PRINTER_NEC_DOUBLE_BYTE_GB2312[]	= new byte[]{'0','1','0'};
    byte POS_PRINTER_NEC_DOUBLE_BYTE_BIG5_SERIF[]= new byte[]{'0','1','0'};
    byte POS_PRINTER_NEC_DOUBLE_BYTE_JIS[]		= new byte[]{'0','1','1'};


    @Override
    public byte[] getPOS_PRINTER_NEC_SPEED_3(){
        return POS_PRINTER_NEC_SPEED_3;
    }

    @Override
    public byte[] getPOS_PRINTER_NEC_SPEED_2(){
        return POS_PRINTER_NEC_SPEED_2;
    }

    @Override
    public byte[] getPOS_PRINTER_NEC_SPEED_1(){
        return POS_PRINTER_NEC_SPEED_1;
    }

    byte speed[] = new byte[2];

    @Override
    public byte[] getPosMSWSpeed_NEC(){
        return speed;
    }

    /**
     * Clones the input, so later changes to the caller's array do not reach the stored speed;
     * setPosInfoMSW1 fills the current array and passes it back, which swaps in a fresh copy.
     */
    @Override
    public void setPosMSWSpeed_NEC(byte[] data){
        speed = data.clone();
    }

    @Override
    public void setPosInfoMSW1(){
        // Speed is the two bytes at offsets 6–7 of the MSW1 reply, the same positions
        // savePosMSWInfo_NEC writes it to in block 1.
        for(int i = 0; i < 2; i++)
            speed[i] = POS_PRINTER_READ_DATA_1[i + 6];

        setPosMSWSpeed_NEC(speed);
    }

    @Override
    public void setPosInfoMSW3() {}


    @Override
    public byte[] getPOS_PRINTER_NEC_SINGLE_BYTE_PC437(){
        return POS_PRINTER_NEC_SINGLE_BYTE_PC437;
    }

    @Override
    public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_KS5601(){
        return POS_PRINTER_NEC_DOUBLE_BYTE_KS5601;
    }

    @Override
    public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_BIG5(){
        return POS_PRINTER_NEC_DOUBLE_BYTE_BIG5;
    }

    @Override
    public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_GB2312(){
        return POS_PRINTER_NEC_DOUBLE_BYTE_GB2312;
    }

    @Override
    public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_BIG5_SERIF(){
        return POS_PRINTER_NEC_DOUBLE_BYTE_BIG5_SERIF;
    }

    @Override
    public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_JIS(){
        return POS_PRINTER_NEC_DOUBLE_BYTE_JIS;
    }

    byte doublebytefont[] = new byte[3];

    @Override
    public byte[] getPosMSWDoubleByteFont(){
        return doublebytefont;
    }

    @Override
    public void setPosMSWDoubleByteFont(byte data[]){
        doublebytefont = data.clone();
    }

    @Override
    public void setPosInfoMSW0C(){
        // Offsets 5–7 of the 0C reply hold the three-digit double-byte font code, for example
        // '0','0','1' for KS5601, and are written back at the same offsets of block 0C.
        for(int i = 0; i < 3; i++)
            doublebytefont[i] = POS_PRINTER_READ_DATA_0C[i + 5];

        setPosMSWDoubleByteFont(doublebytefont);
    }

    byte writePosData[] = new byte[135];

    @Override
    public byte[] getSavePosMSWInfo_NEC() {
        return writePosData;
    }
    @Override
    public void setSavePosMSWInfo_NEC(byte[] data) {
        writePosData = data ;
    }

    @Override
    public void savePosMSWInfo_NEC() {
        ByteBuffer writePosDataBuffer = ByteBuffer.allocate(135);
        // Each block starts as eight '0' digits, and only the positions below are filled from
        // stored values. Blocks 3, 5, 6 and 0B, and every unfilled position such as index 6 of
        // block 2, are therefore always sent as '0'.
        byte[] POS_PRINTER_WRITE_DATA_1  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        byte[] POS_PRINTER_WRITE_DATA_2  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        byte[] POS_PRINTER_WRITE_DATA_3  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        byte[] POS_PRINTER_WRITE_DATA_4  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        byte[] POS_PRINTER_WRITE_DATA_5  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        byte[] POS_PRINTER_WRITE_DATA_6  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        byte[] POS_PRINTER_WRITE_DATA_0B  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        byte[] POS_PRINTER_WRITE_DATA_0C  		= new byte[]{'0', '0','0', '0', '0', '0', '0', '0'};
        // Unlike the digit blocks, this six-byte block keeps a binary header; index 4 receives the
        // power-saving value and index 5 the EnterfaceTime value.
        byte[] POS_PRINTER_WRITE_DATA_08  		= new byte[]{0x08, '^', 'P', '0', 0x01, 0x14 };

        byte[] speed = getPosMSWSpeed_NEC();
        for(int i = 0; i < 2; i++)
            POS_PRINTER_WRITE_DATA_1[i + 6] = speed[i];

        byte[] codepage = getPosMSWCodepage();
        for(int i = 0; i < 6; i++)
            POS_PRINTER_WRITE_DATA_2[i] = codepage[i];

        byte[] doubleorsingle = getPosMSWDoubleOrSingle();
        for(int i = 0; i < 1; i++)
            POS_PRINTER_WRITE_DATA_2[i + 7] = doubleorsingle[i];

        byte[] font = getPosMSWFont();
        for(int i = 0; i < 2; i++)
            POS_PRINTER_WRITE_DATA_4[i + 4] = font[i];

        byte[] doublebytefont = getPosMSWDoubleByteFont();
        for(int i = 0; i < 3; i++)
            POS_PRINTER_WRITE_DATA_0C[i + 5] = doublebytefont[i];

        byte[] powersaving = getPosMSWPowerSavingTime();
        for(int i = 0; i < 1; i++)
            POS_PRINTER_WRITE_DATA_08[i + 4] = powersaving[i];

        byte[] enterancetime = getPosMSWEnterfaceTime();
        for(int i = 0; i < 1; i++)
            POS_PRINTER_WRITE_DATA_08[5] = enterancetime[i];

        // Each of the eight blocks is the write command, a one-byte block number (1–6, 0x0B, 0x0C)
        // and 8 data bytes, followed by PRINTER_WRITE_DATA_OUT and the 6-byte 08 block. That makes
        // 78 fixed bytes, so the 135-byte buffer is full exactly when eight write commands plus
        // PRINTER_WRITE_DATA_OUT take 57 bytes. More than that throws BufferOverflowException.
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x01);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_1);
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x02);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_2);
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x03);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_3);
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x04);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_4);
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x05);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_5);
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x06);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_6);
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x0B);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0B);
        writePosDataBuffer.put(getPosWriteCmd());
        writePosDataBuffer.put((byte) 0x0C);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0C);
        writePosDataBuffer.put( Command.PRINTER_WRITE_DATA_OUT);
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_08);

        // Absolute reads copy the whole 135-byte buffer whatever its position; a writePosData
        // shorter than 135, set through setSavePosMSWInfo_NEC, makes this loop throw
        // ArrayIndexOutOfBoundsException.
        for(int i = 0; i < writePosDataBuffer.capacity(); i++)
            writePosData[i] = writePosDataBuffer.get(i);

    }
}
