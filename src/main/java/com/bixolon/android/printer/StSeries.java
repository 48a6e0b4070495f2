/*
 * Keeps one printer family's memory-switch settings as short arrays of ASCII '0'/'1' digits and
 * turns them into a write sequence. The setPosInfoMSW methods copy fixed byte positions out of the
 * inherited read buffers (POS_PRINTER_READ_DATA_1, _4 and _0C) into the speed, density, font and
 * double-byte-font fields. The getters and setters expose and replace those fields.
 * savePosMSWInfo_ST puts them back at the same positions in eight-byte switch blocks and builds
 * the result into writePosData. To save the printer's current values, fill the read buffers and
 * call the setPosInfoMSW methods before saving.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

public class StSeries extends PosPrinter {
    // 프린터 속도
    byte[] POS_PRINTER_ST_SPEED_4 = {0x30, 0x30, 0x30};
    byte[] POS_PRINTER_ST_SPEED_3 = {0x30, 0x30, 0x31};
    byte[] POS_PRINTER_ST_SPEED_2 = {0x30, 0x31, 0x30};
    byte[] POS_PRINTER_ST_SPEED_1 = {0x30, 0x31, 0x31};

    /**
     * Three digits in the same layout as the speed constants above. setPosInfoMSW1 reads them from
     * bytes 5–7 of read block 1, and savePosMSWInfo_ST writes them to bytes 5–7 of write block 1.
     */
    byte[] speed = new byte[3];

    @Override
    public byte[] getPOS_PRINTER_ST_SPEED_4(){
        return POS_PRINTER_ST_SPEED_4;}

    @Override
    public byte[] getPOS_PRINTER_ST_SPEED_3(){
        return POS_PRINTER_ST_SPEED_3;}

    @Override
    public byte[] getPOS_PRINTER_ST_SPEED_2(){
        return POS_PRINTER_ST_SPEED_2;}

    @Override
    public byte[] getPOS_PRINTER_ST_SPEED_1(){
        return POS_PRINTER_ST_SPEED_1;}

    @Override
    public byte[] getPosMSWSpeed_ST(){
        return speed;}

    @Override
    public void setPosMSWSpeed_ST(byte[] data){
        // Stores a copy, so later edits to the caller's array don't reach this field. The getter
        // returns the field itself, not a copy.
        speed = data.clone();}

    //프린터 농도
    byte[] POS_PRINTER_ST_DENSITY_3 = {0x31, 0x30};
    byte[] POS_PRINTER_ST_DENSITY_2 = {0x30, 0x31};
    byte[] POS_PRINTER_ST_DENSITY_1 = {0x30, 0x30};
    /**
     * Two digits taken from bytes 1–2 of read block 1 and written back to the same positions of
     * write block 1.
     */
    byte[] density = new byte[2];

    @Override
    public byte[] getPOS_PRINTER_ST_DENSITY_3(){
        return POS_PRINTER_ST_DENSITY_3;}

    @Override
    public byte[] getPOS_PRINTER_ST_DENSITY_2(){
        return POS_PRINTER_ST_DENSITY_2;}

    @Override
    public byte[] getPOS_PRINTER_ST_DENSITY_1(){
        return POS_PRINTER_ST_DENSITY_1;}

    @Override
    public byte[] getPosMSWDensity_ST(){
        return density;}

    @Override
    public void setPosMSWDensity_ST(byte[] data){
        density = data.clone();}

    @Override
    public void setPosInfoMSW1(){
        // The buffer must hold at least 8 bytes, since index i + 5 reaches 7. An array obtained
        // earlier from getPosMSWSpeed_ST is this same array, so it sees these new values.
        for(int i = 0;i < 3;i++){
            // Fills the current speed array in place; setPosMSWSpeed_ST keeps a copy, so no
            // caller's array is overwritten.
            speed[i] = POS_PRINTER_READ_DATA_1[i + 5];
        }
        setPosMSWSpeed_ST(speed);
        // Density uses bytes 1–2 of the same buffer. Byte 0 and bytes 3–4 are not read here.
        for(int i = 0;i < 2;i++){
            density[i] = POS_PRINTER_READ_DATA_1[i + 1];
        }
        setPosMSWDensity_ST(density);
    }

    @Override
    public void setPosInfoMSW3(){}

    //FONT
    @Override
    public byte[] getSELECT_FONT_A(){
        return SELECT_FONT_A;}

    @Override
    public byte[] getSELECT_FONT_B(){
        return SELECT_FONT_B;}

    @Override
    public byte[] getSELECT_FONT_C(){
        return SELECT_FONT_C;}

    /**
     * Two digits from bytes 4–5 of read block 4, written back to the same positions of write block
     * 4.
     */
    private byte[] font = new byte[2];

    @Override
    public byte[] getPosMSWFont(){
        return font;}

    @Override
    public void setPosMSWFont(byte[] data){
        font = data.clone();}

    //DOUBLE BYTE FONT
    byte[] POS_PRINTER_ST_DOUBLE_BYTE_KS5601  = {0x30, 0x30, 0x30};
    byte[] POS_PRINTER_ST_DOUBLE_BYTE_JIS = {0x30, 0x30, 0x31};
    byte[] POS_PRINTER_ST_DOUBLE_BYTE_BIG5 = {0x30, 0x31, 0x30};
    byte[] POS_PRINTER_ST_DOUBLE_BYTE_GB2312 = {0x30, 0x31, 0x31};
    byte[] POS_PRINTER_ST_DOUBLE_BYTE_GB18030 = {0x31, 0x30, 0x30};

    @Override
    public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_KS5601(){
        return POS_PRINTER_ST_DOUBLE_BYTE_KS5601;}

    @Override
    public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_JIS(){
        return POS_PRINTER_ST_DOUBLE_BYTE_JIS;}

    @Override
    public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_BIG5(){
        return POS_PRINTER_ST_DOUBLE_BYTE_BIG5;}

    @Override
    public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_GB2312(){
        return POS_PRINTER_ST_DOUBLE_BYTE_GB2312;}

    @Override
    public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_GB18030(){
        return POS_PRINTER_ST_DOUBLE_BYTE_GB18030;}

    byte[] doublebytefont = new byte[3];

    @Override
    public byte[] getPosMSWDoubleByteFont(){
        return doublebytefont;}

    @Override
    public void setPosMSWDoubleByteFont(byte[] data){
        doublebytefont = data.clone();}
    //ST-12
    byte[] POS_PRINTER_ST_MSW12_DOUBLE_BYTE_KS5601 = {0x30, 0x30, 0x31};
    byte[] POS_PRINTER_ST_MSW12_DOUBLE_BYTE_BIG5 = {0x30, 0x31, 0x30};
    byte[] POS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB2312 = {0x30, 0x31, 0x30};
    byte[] POS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB18030 = {0x30, 0x31, 0x30};
    byte[] POS_PRINTER_ST_MSW12_DOUBLE_BYTE_JIS = {0x30, 0x31, 0x31};

    @Override
    public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_KS5601(){
        return POS_PRINTER_ST_MSW12_DOUBLE_BYTE_KS5601;}

    @Override
    public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_BIG5(){
        return POS_PRINTER_ST_MSW12_DOUBLE_BYTE_BIG5;}

    @Override
    public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB2312(){
        return POS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB2312;}

    @Override
    public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB18030(){
        return POS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB18030;}

    @Override
    public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_JIS(){
        return POS_PRINTER_ST_MSW12_DOUBLE_BYTE_JIS;}

    byte[] doublebytefont_ST_12 = new byte[3];

    @Override
    public byte[] getPosMSWDoubleByteFontST_12(){
        return doublebytefont_ST_12;}

    @Override
    public void setPosMSWDoubleByteFontST_12(byte[] data){
        doublebytefont_ST_12 = data.clone();}

    @Override
    public void setPosInfoMSW0C(){
        for(int i = 0;i < 3;i++){
            // Bytes 5–7 of read block 0C, so that buffer needs at least 8 bytes.
            doublebytefont_ST_12[i] = POS_PRINTER_READ_DATA_0C[i + 5];
        }
        setPosMSWDoubleByteFontST_12(doublebytefont_ST_12);
    }

    @Override
    public void setPosInfoMSW4(){
        for(int i = 0;i < 2;i++){
            // Font comes from bytes 4–5 and the double-byte font from bytes 1–3 of read block 4.
            // These are the positions savePosMSWInfo_ST writes to.
            font[i] = POS_PRINTER_READ_DATA_4[i + 4];
        }
        setPosMSWFont(font);
        for(int i = 0;i < 3;i++){
            doublebytefont[i] = POS_PRINTER_READ_DATA_4[i + 1];
        }
        setPosMSWDoubleByteFont(doublebytefont);
    }

    /**
     * Holds the last sequence built by savePosMSWInfo_ST, which copies all 129 buffer bytes into
     * it. Any position the puts don't reach stays zero.
     */
    private byte[] writePosData = new byte[129];

    @Override
    public byte[] getSavePosMSWInfo_ST() {return writePosData;}

    @Override
    public void setSavePosMSWInfo_ST(byte[] data) {writePosData = data;}

    @Override
    public void savePosMSWInfo_ST(){
        ByteBuffer writePosDataBuffer = ByteBuffer.allocate(129);
        // Every block starts as eight '0' digits. Only the positions filled below change, so
        // blocks 3, 5, 6 and 0B always go out as all '0'.
        byte[] POS_PRINTER_WRITE_DATA_1 = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};
        byte[] POS_PRINTER_WRITE_DATA_2 = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};
        byte[] POS_PRINTER_WRITE_DATA_3 = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};
        byte[] POS_PRINTER_WRITE_DATA_4 = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};
        byte[] POS_PRINTER_WRITE_DATA_5 = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};
        byte[] POS_PRINTER_WRITE_DATA_6 = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};
        byte[] POS_PRINTER_WRITE_DATA_0B = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};
        byte[] POS_PRINTER_WRITE_DATA_0C = {0x30, 0x30, 0x30,0x30, 0x30, 0x30,0x30, 0x30};

        byte[] density = getPosMSWDensity_ST();
        for(int i = 0;i < 2;i++){
            // Same offsets setPosInfoMSW1 reads from, so a value read from the printer and saved
            // unchanged lands back where it came from.
            POS_PRINTER_WRITE_DATA_1[i + 1] = density[i];
        }

        byte[] speed = getPosMSWSpeed_ST();
        for(int i = 0;i < 3;i++){
            POS_PRINTER_WRITE_DATA_1[i + 5] = speed[i];
        }

        byte[] codepage = getPosMSWCodepage();
        // The code page fills bytes 0–5 of block 2 and the single/double flag fills byte 7. Byte 6
        // stays '0'. Both inherited arrays must be at least that long.
        for(int i = 0;i < 6;i++){
            POS_PRINTER_WRITE_DATA_2[i] = codepage[i];
        }

        byte[] doubleorsingle = getPosMSWDoubleOrSingle();
        for(int i = 0;i < 1;i++){
            POS_PRINTER_WRITE_DATA_2[i + 7] = doubleorsingle[i];
        }

        byte[] doublebytefont = getPosMSWDoubleByteFont();
        for(int i = 0;i < 3;i++){
            // Mirrors setPosInfoMSW4: double-byte font at bytes 1–3, font at bytes 4–5.
            POS_PRINTER_WRITE_DATA_4[i + 1] = doublebytefont[i];
        }

        byte[] fontsize = getPosMSWFont();
        for(int i = 0;i < 2;i++){
            POS_PRINTER_WRITE_DATA_4[i + 4] = fontsize[i];
        }

        byte[] doublebytefont_12 = getPosMSWDoubleByteFontST_12();
        for(int i = 0;i < 3;i++){
            // Mirrors setPosInfoMSW0C at bytes 5–7 of block 0C.
            POS_PRINTER_WRITE_DATA_0C[i + 5] = doublebytefont_12[i];
        }

        // Each block goes out as the write command, a one-byte block number, then its eight data
        // bytes, in the order 1, 2, 3, 4, 5, 6, 0B, 0C, followed by the closing command.
        // ByteBuffer throws BufferOverflowException if these parts add up to more than 129 bytes.
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x01);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_1);
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x02);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_2);
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x03);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_3);
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x04);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_4);
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x05);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_5);
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x06);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_6);
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x0B);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0B);
        writePosDataBuffer.put(getPosWriteCmd());writePosDataBuffer.put((byte)0x0C);writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0C);
        writePosDataBuffer.put(Command.PRINTER_WRITE_DATA_OUT);

        // Absolute get(i) reads by index regardless of the buffer's position after the puts. The
        // loop writes into the existing writePosData array rather than a new one.
        for(int i = 0;i < writePosDataBuffer.capacity();i++){
            writePosData[i] = writePosDataBuffer.get(i);}
        setSavePosMSWInfo_ST(writePosData);
    }
}
