/*
 * Handles a dot printer's MSW settings. setDotGetstatusData stores a status reply, and
 * setDOTAllMSW slices it at fixed offsets into codepage, buzzer, MSW2, double-byte font,
 * power-saving and EnterfaceTime values. savePosMSWInfo_DOT then packs those values back into one
 * 46-byte write sequence in writePosDataDot. Codepage, power-saving and EnterfaceTime go through
 * setters inherited from PosPrinter, and the rest live in this class. setDOTAllMSW must therefore
 * run after a reply is stored and before saving if the saved bytes are to reflect that reply.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

public class DotPrinter extends PosPrinter {
    /**
     * Holds the last status reply; 29 bytes covers the highest offset read by setDOTAllMSW (27),
     * and a longer reply makes put throw BufferOverflowException.
     */
    private ByteBuffer dotStatusDataBuffer = ByteBuffer.allocate(29);
    byte[] DOT_PRINTER_READ_MSW1_CODEPAGE = new byte[6];
    byte[] DOT_PRINTER_READ_MSW1_BUZZER = new byte[2];
    byte[] DOT_PRINTER_READ_MSW2 = new byte[8];
    byte[] DOT_PRINTER_READ_DOUBLEBYTEFONT = new byte[1];
    byte[] DOT_PRINTER_READ_POWERSAVE = new byte[1];
    byte[] DOT_PRINTER_READ_ENTERNACETIME = new byte[1];
    private byte readBuzzer [] = new byte[2];
    private byte readMSW2 [] = new byte[8];

    public byte[] DOT_DOUBLEBYTE_FONT_SINGLE = new byte[] {0};
    public byte[] DOT_DOUBLEBYTE_FONT_GB2312 = new byte[] {1};
    public byte[] DOT_DOUBLEBYTE_FONT_BIG5 = new byte[] {2};
    public byte[] DOT_DOUBLEBYTE_FONT_KS5601 = new byte[] {3};

    private byte dotdoublebytefont[] = new byte[1];
    private byte writePosDataDot[] = new byte[46];
    byte[] data;

    @Override
    public byte[] getDotReadCmd(){
        return Command.DOT_PRINTER_READ_COMMAND;
    }

    @Override
    public byte[] getDotGetstatusData(){
        return data;
    }

    @Override
    public void setDotGetstatusData(byte[] data){
        // Each call holds one whole reply: the buffer is rewound first, so a later read replaces it.
        this.dotStatusDataBuffer.clear();
        this.dotStatusDataBuffer.put(data);
        this.data = data;
    }

    @Override
    public ByteBuffer getDotbuffer(){
        return dotStatusDataBuffer;
    }

    /**
     * Reads by absolute index, so the position left by put does not matter: bytes 2–7 give the
     * codepage, 8–9 the buzzer, 13–20 MSW2, 23 the double-byte font, 26 power saving and 27
     * EnterfaceTime, while 0–1, 10–12, 21–22, 24–25 and 28 are skipped.
     */
    @Override
    public void setDOTAllMSW(){
        for(int i = 0; i < 6; i++)
            DOT_PRINTER_READ_MSW1_CODEPAGE[i] = getDotbuffer().get(i + 2);

        for(int i = 0; i < 2; i++)
            DOT_PRINTER_READ_MSW1_BUZZER[i] = getDotbuffer().get(i + 8);

        for(int i = 0; i < 8; i++)
            DOT_PRINTER_READ_MSW2[i] = getDotbuffer().get(i + 13);

        for(int i = 0; i < 1; i++)
            DOT_PRINTER_READ_DOUBLEBYTEFONT[i] = getDotbuffer().get(i + 23);

        for(int i = 0; i < 1; i++)
            DOT_PRINTER_READ_POWERSAVE[i] = getDotbuffer().get(i + 26);

        for(int i = 0; i < 1; i++)
            DOT_PRINTER_READ_ENTERNACETIME[i] = getDotbuffer().get(i + 27);

        // This class's own setters keep the arrays by reference, so readBuzzer, readMSW2 and
        // dotdoublebytefont become these same field arrays and the next call to this method
        // overwrites them in place.
        setPosMSWCodepage(DOT_PRINTER_READ_MSW1_CODEPAGE);
        setDotMSWBuzzer(DOT_PRINTER_READ_MSW1_BUZZER);
        setDotMSW2(DOT_PRINTER_READ_MSW2);
        setDotMSWDoubleByteFont(DOT_PRINTER_READ_DOUBLEBYTEFONT);
        setPosMSWPowerSavingTime(DOT_PRINTER_READ_POWERSAVE);
        setPosMSWEnterfaceTime(DOT_PRINTER_READ_ENTERNACETIME);
    }

    @Override
    public byte[] getDotMSWBuzzer()
    {
        return this.readBuzzer;

    }
    @Override
    public void setDotMSWBuzzer(byte[] data)
    {
        readBuzzer = data;
    }

    /**
     * Get data insert to the SW2
     *
     * @return byte array
     */
    @Override
    public byte[] getDotMSW2(){
        return readMSW2;
    }
    /**
     * Set data insert to the SW2
     */
    @Override
    public void setDotMSW2(byte[] data){
        readMSW2 = data;
    }

    @Override
    public byte[] getDOT_DOUBLEBYTE_FONT_SINGL(){
        return DOT_DOUBLEBYTE_FONT_SINGLE;
    }

    @Override
    public byte[] getDOT_DOUBLEBYTE_FONT_GB2312(){
        return DOT_DOUBLEBYTE_FONT_GB2312;
    }

    @Override
    public byte[] getDOT_DOUBLEBYTE_FONT_BIG5(){
        return DOT_DOUBLEBYTE_FONT_BIG5;
    }

    @Override
    public byte[] getDOT_DOUBLEBYTE_FONT_KS5601(){
        return DOT_DOUBLEBYTE_FONT_KS5601;
    }


    @Override
    public byte[] getDotMSWDoubleByteFont(){
        return dotdoublebytefont;
    }

    @Override
    public void setDotMSWDoubleByteFont(byte[] data){
        dotdoublebytefont = data;
    }

    @Override
    public byte[] getSavePosMSWInfo_DOT() {
        return writePosDataDot;
    }

    @Override
    public void setSavePosMSWInfo_DOT(byte[] data) {
        writePosDataDot = data ;
    }

    @Override
    public void savePosMSWInfo_DOT() {
        ByteBuffer writePosDataBufferDot = ByteBuffer.allocate(46);
        // After a six-byte header, positions 6–11 receive the codepage and 12–13 the buzzer, so
        // all eight '2' bytes are overwritten; source arrays shorter than 6 and 2 bytes make these
        // loops throw ArrayIndexOutOfBoundsException.
        byte[] DOT_PRINTER_WRITE_DATA_MSW1 = new byte[] { 0x08, '^', 'E', 0x11, 0x00, 0x03, '2','2','2','2','2','2','2','2'};
        byte[] DOT_PRINTER_WRITE_DATA_MSW2 = new byte[] { '2', '2', '2', '2', '2', '2', '2', '2' };
        byte[] DOT_PRINTER_WRITE_DATA_MSW5 = new byte[] { 0x08, '^', 'E', 0x04, 0x00, 0x05, 0x02,0x00};
        byte[] DOT_PRINTER_WRITE_DATA_DOUBLEBYTEFONT = new byte[] { 0x1F, 0x1F, 'M' , 0x00 };
        byte[] DOT_PRINTER_WRITE_POWER_SAVE = new byte[] {0x08, '^', 'P', '0', 0x01, 0x1E } ;

        byte[] codepage = getPosMSWCodepage();
        for(int i = 0; i < 6; i++)
            DOT_PRINTER_WRITE_DATA_MSW1[i+6] = codepage[i];

        byte[] buzzer = getDotMSWBuzzer();
        for(int i = 0; i < 2; i++)
            DOT_PRINTER_WRITE_DATA_MSW1[i+12] = buzzer[i];

        byte[] msw2 = getDotMSW2();
        for(int i = 0; i < 8; i++)
            DOT_PRINTER_WRITE_DATA_MSW2[i] = msw2[i];

        byte[] doublebytefont = getDotMSWDoubleByteFont();
        for(int i = 0; i < 1; i++)
            DOT_PRINTER_WRITE_DATA_DOUBLEBYTEFONT[i + 3] = doublebytefont[i];

        byte[] powersaving = getPosMSWPowerSavingTime();
        for(int i = 0; i < 1; i++)
            DOT_PRINTER_WRITE_POWER_SAVE[i + 4] = powersaving[i];

        byte[] enterancetime = getPosMSWEnterfaceTime();
        for(int i = 0; i < 1; i++)
            DOT_PRINTER_WRITE_POWER_SAVE[i+5] = enterancetime[i];

        // Blocks go out as MSW1 (14 bytes), MSW2 (8), MSW5 (8), double-byte font (4), the
        // end-user-setting command, then power save (6). These fixed blocks total 40 bytes, so the
        // 46-byte buffer is exactly full only when DOT_END_USER_SETTING_COMMAND is 6 bytes. A
        // longer command throws BufferOverflowException, and a shorter one leaves zero bytes at
        // the end.
        writePosDataBufferDot.put(DOT_PRINTER_WRITE_DATA_MSW1);
        writePosDataBufferDot.put(DOT_PRINTER_WRITE_DATA_MSW2);
        writePosDataBufferDot.put(DOT_PRINTER_WRITE_DATA_MSW5);
        writePosDataBufferDot.put(DOT_PRINTER_WRITE_DATA_DOUBLEBYTEFONT);
        writePosDataBufferDot.put(Command.DOT_END_USER_SETTING_COMMAND);
        writePosDataBufferDot.put(DOT_PRINTER_WRITE_POWER_SAVE);


        // Absolute reads copy all 46 bytes whatever the buffer position; an array shorter than 46
        // passed to setSavePosMSWInfo_DOT makes this loop throw ArrayIndexOutOfBoundsException.
        for(int i = 0; i < writePosDataBufferDot.capacity(); i++)
            writePosDataDot[i] = writePosDataBufferDot.get(i);
    }
}
