/*
 * Holds one printer family's memory-switch settings as byte arrays of ASCII '0' (0x30) and '1'
 * (0x31) digits, next to constant arrays naming each allowed pattern. setPosInfoMSW1, 5, 6 and 7
 * copy digits out of read blocks inherited from RxSeries into these fields. The getters and
 * setters let callers inspect or replace them, and savePosMSWInfo_RX_TYPE2 packs them, with
 * inherited settings, into the 150-byte writePosData message. Each field sits at the same offset
 * in its read block as in the block written back, so reading then saving keeps those digits
 * unchanged. The read blocks must be filled before the setPosInfo methods run, and the fields set
 * before the save.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

/**
 * All fields except writePosData are package-private and non-final, and every constant getter
 * hands out the array itself, so writing into a returned pattern changes it for every later
 * comparison against it.
 */
public class RxSeries_type2 extends RxSeries {
    // MSW1/DIP / Speed / Density
    byte[] POS_PRINTER_RX_TYPE2_MSW = { 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_DIP = { 0x30 };
    /**
     * Holds one digit copied from offset 4 of the MSW1 read block; it starts as a 0x00 byte, not
     * '0', so saving before any read or set writes 0x00 into that slot.
     */
    byte[] mswordip = new byte[1];
    byte[] POS_PRINTER_RX_TYPE2_SPEED_4 = { 0x30, 0x30, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_SPEED_3 = { 0x30, 0x30, 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_SPEED_2 = { 0x30, 0x31, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_SPEED_1 = { 0x30, 0x31, 0x31 };
    /**
     * Three digits from offsets 5 to 7 of the MSW1 block, compared by callers against one of the
     * speed sets; the general set counts down, so SPEED_4 is '000' and SPEED_1 is '011'.
     */
    byte[] speed = new byte[3];
    /**
     * The S300 set reuses the general three-digit codes but has six levels, from '000' for SPEED_6
     * to '101' for SPEED_1, so the same stored bytes mean a different level depending on which set
     * they are compared against.
     */
    byte[] POS_PRINTER_RX_TYPE2_S300_SPEED_6 = { 0x30, 0x30, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_S300_SPEED_5 = { 0x30, 0x30, 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_S300_SPEED_4 = { 0x30, 0x31, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_S300_SPEED_3 = { 0x30, 0x31, 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_S300_SPEED_2 = { 0x31, 0x30, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_S300_SPEED_1 = { 0x31, 0x30, 0x31 };
    /**
     * The QE300 set has only three levels, '000' to '010', so a stored '011' matches none of them.
     */
    byte[] POS_PRINTER_RX_TYPE2_QE300_SPEED_3 = { 0x30, 0x30, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_QE300_SPEED_2 = { 0x30, 0x30, 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_QE300_SPEED_1 = { 0x30, 0x31, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_DENSITY_4 = { 0x30, 0x30, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_DENSITY_3 = { 0x30, 0x30, 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_DENSITY_2 = { 0x30, 0x31, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_DENSITY_1 = { 0x30, 0x31, 0x31 };
    /**
     * Three digits from offsets 0 to 2 of the MSW1 block, ahead of the mode and speed digits;
     * offset 3 is neither read nor set here and stays '0' in the saved block.
     */
    byte[] density = new byte[3];
    // Paper-Save Mode(MSW5)
    byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE = { 0x30, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1 = { 0x30, 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2 = { 0x31, 0x30 };
    byte[] POS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3 = { 0x31, 0x31 };
    /**
     * Two digits from offsets 4 and 5 of the MSW5 block, giving four states from '00' (disabled)
     * to '11' (level 3).
     */
    byte[] papersavemode = new byte[2];
    // Paper-Cutting correction(MSW5)
    byte[] POS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE = { 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE = { 0x30 };
    /**
     * One digit from offset 3 of the MSW5 block, just before the paper-save digits.
     */
    byte[] cuttingCorrction = new byte[1];
    // S300 Beep Alarm (MSW6)
    byte[] POS_PRINTER_S300_BEEP_ONCE_ALARM_ON = { 0x31 };
    byte[] POS_PRINTER_S300_BEEP_ONCE_ALARM_OFF = { 0x30 };
    /**
     * Offset 6 of the MSW6 block; the continuous alarm below uses offset 5.
     */
    byte[] s300BeepOnce = new byte[1];
    byte[] POS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_ON = { 0x31 };
    byte[] POS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_OFF = { 0x30 };
    byte[] s300BeepContinuous = new byte[1];
    // Black Mark Cut Position(MSW7)
    byte[] POS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_NORMAL = { 0x31 };
    /**
     * The pairing is reversed from the other switches here: NORMAL is '1' and BM is '0'.
     */
    byte[] POS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_BM = { 0x30 };
    /**
     * Offset 6 of the MSW7 block. The MSW7 fields use offsets 0, 1, 2, 4 and 6, so offsets 3, 5
     * and 7 are left '0' on save.
     */
    byte[] blackMarkCutPosition = new byte[1];
    // Back Feeding Mode(MSW7)
    byte[] POS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_ENABLE = { 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_DISABLE = { 0x30 };
    byte[] backFeedingMode = new byte[1];
    // 640 Dot Mode(MSW7)
    byte[] POS_PRINTER_RX_TYPE2_640_DOT_MODE_ENABLE = { 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_640_DOT_MODE_DISABLE = { 0x30 };
    byte[] dotMode640 = new byte[1];
    // Automatic Feed-In Idle Mode(MSW7)
    byte[] POS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_ENABLE = { 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_DISABLE = { 0x30 };
    byte[] automaticFeedinIdleMode = new byte[1];
    // 90-Degree Rotation Mode(MSW7)
    byte[] POS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_ENABLE = { 0x31 };
    byte[] POS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_DISABLE = { 0x30 };
    byte[] rotationMode90Degree = new byte[1];
    // MSW Info save write
    private byte[] writePosData = new byte[150];

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_Enable_MSW() {
        return POS_PRINTER_RX_TYPE2_MSW;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_Enable_DIP() {
        return POS_PRINTER_RX_TYPE2_DIP;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes the setting, and
     * setPosInfoMSW1 later writes into whatever array this returns.
     */
    @Override
    public byte[] getPosMswOrDip_RX_TYPE2() {
        return mswordip;
    }

    @Override
    public void setPosMswOrDip_RX_TYPE2(byte[] data) {
        // The clone keeps later changes to the caller's array from reaching the setting; a null
        // argument throws NullPointerException, and an empty array makes the next setPosInfoMSW1
        // or save throw ArrayIndexOutOfBoundsException.
        mswordip = data.clone();
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_4() {
        return POS_PRINTER_RX_TYPE2_SPEED_4;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_3() {
        return POS_PRINTER_RX_TYPE2_SPEED_3;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_2() {
        return POS_PRINTER_RX_TYPE2_SPEED_2;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_1() {
        return POS_PRINTER_RX_TYPE2_SPEED_1;
    }

    @Override
    public byte[] getPosMSWSpeed_RX_TYPE2() {
        return speed;
    }

    @Override
    public void setPosMSWSpeed_RX_TYPE2(byte[] data) {
        // Any length is accepted, but setPosInfoMSW1 and savePosMSWInfo_RX_TYPE2 index three
        // bytes, so a shorter array makes them throw ArrayIndexOutOfBoundsException, and bytes
        // past the third are ignored.
        speed = data.clone();
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_6() {
        return POS_PRINTER_RX_TYPE2_S300_SPEED_6;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_5() {
        return POS_PRINTER_RX_TYPE2_S300_SPEED_5;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_4() {
        return POS_PRINTER_RX_TYPE2_S300_SPEED_4;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_3() {
        return POS_PRINTER_RX_TYPE2_S300_SPEED_3;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_2() {
        return POS_PRINTER_RX_TYPE2_S300_SPEED_2;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_1() {
        return POS_PRINTER_RX_TYPE2_S300_SPEED_1;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_QE300_SPEED_3() {
        return POS_PRINTER_RX_TYPE2_QE300_SPEED_3;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_QE300_SPEED_2() {
        return POS_PRINTER_RX_TYPE2_QE300_SPEED_2;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_QE300_SPEED_1() {
        return POS_PRINTER_RX_TYPE2_QE300_SPEED_1;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_4() {
        return POS_PRINTER_RX_TYPE2_DENSITY_4;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_3() {
        return POS_PRINTER_RX_TYPE2_DENSITY_3;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_2() {
        return POS_PRINTER_RX_TYPE2_DENSITY_2;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_1() {
        return POS_PRINTER_RX_TYPE2_DENSITY_1;
    }

    @Override
    public byte[] getPosMSWDensity_RX_TYPE2() {
        return density;
    }

    @Override
    public void setPosMSWDensity_RX_TYPE2(byte[] data) {
        density = data.clone();
    }

    /**
     * Fills the MSW1 fields from POS_PRINTER_READ_DATA_1, which needs at least 8 bytes. The loops
     * write into the current field arrays in place, and each setter then stores a copy. The
     * setters copy what callers hand in, so no caller's array is overwritten here; a field
     * shorter than the loop count throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setPosInfoMSW1() {  // MSW 1
        // Example: read bytes '0','1','1','0','1','0','0','1' give density '011' (DENSITY_1) from
        // offsets 0 to 2, mode '1' (MSW) from offset 4 and speed '001' (SPEED_3) from offsets 5 to
        // 7. The three ranges don't overlap, so their order doesn't matter.
        int i;
        for(i = 0; i < 1; i++) { // MSW1/DIP
            mswordip[i] = POS_PRINTER_READ_DATA_1[i + 4];
        }
        setPosMswOrDip_RX_TYPE2(mswordip);

        for(i = 0; i < 3; i++) { // Speed
            speed[i] = POS_PRINTER_READ_DATA_1[i + 5];
        }
        setPosMSWSpeed_RX_TYPE2(speed);

        for(i = 0; i < 3; i++) { // Density
            density[i] = POS_PRINTER_READ_DATA_1[i];
        }
        setPosMSWDensity_RX_TYPE2(density);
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

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE() {
        return POS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE() {
        return POS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE;
    }

    @Override
    public byte[] getPosMSWCuttingCorrection() {
        return cuttingCorrction;
    }

    @Override
    public void setPosMSWCuttingCorrection(byte[] data) {
        cuttingCorrction = data.clone();
    }

    /**
     * Reads offsets 3 to 5 of POS_PRINTER_READ_DATA_5, which must hold at least 6 bytes. Like
     * MSW1, it writes into the current field arrays and then stores copies, so papersavemode must
     * have two bytes and cuttingCorrction one.
     */
    @Override
    public void setPosInfoMSW5() {  // MSW 5
        int i;
        // Example: block '00011100' gives cutting correction '1' at offset 3 and paper-save '11'
        // (LEVEL3) at offsets 4 and 5.
        for(i = 0; i < 2; i++) { // Paper-Save Mode
            papersavemode[i] = POS_PRINTER_READ_DATA_5[i + 4];
        }
        setPosMSWPaperSaveMode(papersavemode);

        for(i = 0; i < 1; i++) { // Paper-Cutting Correction
            cuttingCorrction[i] = POS_PRINTER_READ_DATA_5[i + 3];
        }
        setPosMSWCuttingCorrection(cuttingCorrction);
    }

    @Override
    public byte[] getPOS_PRINTER_S300_BEEP_ONCE_ALARM_ON() {
        return POS_PRINTER_S300_BEEP_ONCE_ALARM_ON;
    }

    @Override
    public byte[] getPOS_PRINTER_S300_BEEP_ONCE_ALARM_OFF() {
        return POS_PRINTER_S300_BEEP_ONCE_ALARM_OFF;
    }

    @Override
    public byte[] getPosMSWBeepOnceAlarm() {
        return s300BeepOnce;
    }

    @Override
    public void setPosMSWBeepOnceAlarm(byte[] data) {
        s300BeepOnce = data.clone();
    }

    @Override
    public byte[] getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_ON() {
        return POS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_ON;
    }

    @Override
    public byte[] getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_OFF() {
        return POS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_OFF;
    }

    @Override
    public byte[] getPosMSWBeepContinuousAlarm() {
        return s300BeepContinuous;
    }

    @Override
    public void setPosMSWBeepContinuousAlarm(byte[] data) {
        s300BeepContinuous = data.clone();
    }

    /**
     * Needs at least 7 bytes in POS_PRINTER_READ_DATA_6: offset 5 feeds the continuous alarm and
     * offset 6 the single-beep alarm, the same offsets savePosMSWInfo_RX_TYPE2 writes them back
     * to.
     */
    @Override
    public void setPosInfoMSW6() {  // MSW 6
        int i;
        for(i = 0; i < 1; i++) { // S300 Beep Once Alarm
            s300BeepOnce[i] = POS_PRINTER_READ_DATA_6[i + 6];
        }
        setPosMSWBeepOnceAlarm(s300BeepOnce);

        for(i = 0; i < 1; i++) { // S300 Beep Continuous Alarm
            s300BeepContinuous[i] = POS_PRINTER_READ_DATA_6[i + 5];
        }
        setPosMSWBeepContinuousAlarm(s300BeepContinuous);
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_NORMAL() {
        return POS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_NORMAL;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_BM() {
        return POS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_BM;
    }

    @Override
    public byte[] getPosMSWBlackMarkCutPosition() {
        return blackMarkCutPosition;
    }

    @Override
    public void setPosMSWBlackMarkCutPosition(byte[] data) {
        blackMarkCutPosition = data.clone();
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_ENABLE() {
        return POS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_ENABLE;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_DISABLE() {
        return POS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_DISABLE;
    }

    @Override
    public byte[] getPosMSWBackFeedingMode() {
        return backFeedingMode;
    }

    @Override
    public void setPosMSWBackFeedingMode(byte[] data) {
        backFeedingMode = data.clone();
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_640_DOT_MODE_ENABLE() {
        return POS_PRINTER_RX_TYPE2_640_DOT_MODE_ENABLE;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_640_DOT_MODE_DISABLE() {
        return POS_PRINTER_RX_TYPE2_640_DOT_MODE_DISABLE;
    }

    @Override
    public byte[] getPosMSW640DoteMode() {
        return dotMode640;
    }

    @Override
    public void setPosMSW640DoteMode(byte[] data) {
        dotMode640 = data.clone();
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_ENABLE() {
        return POS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_ENABLE;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_DISABLE() {
        return POS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_DISABLE;
    }

    @Override
    public byte[] getPosMSWAutomaticFeedinIdleMode() {
        return automaticFeedinIdleMode;
    }

    @Override
    public void setPosMSWAutomaticFeedinIdleMode(byte[] data) {
        automaticFeedinIdleMode = data.clone();
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_ENABLE() {
        return POS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_ENABLE;
    }

    @Override
    public byte[] getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_DISABLE() {
        return POS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_DISABLE;
    }

    @Override
    public byte[] getPosMSW90DegreeRotationMode() {
        return rotationMode90Degree;
    }

    @Override
    public void setPosMSW90DegreeRotationMode(byte[] data) {
        rotationMode90Degree = data.clone();
    }

    /**
     * Needs at least 7 bytes in POS_PRINTER_READ_DATA_7; each of the five switches is a single
     * digit, and each one-pass loop copies exactly one byte into the current field before the
     * setter stores a copy.
     */
    @Override
    public void setPosInfoMSW7() {  // MSW 7
        int i;
        // Example: block '10100010' sets rotation '1', automatic feed-in '0', 640-dot '1', back
        // feeding '0' (offset 4) and black-mark cut position '1' (offset 6, NORMAL).
        for(i = 0; i < 1; i++) { // 90-Degree Rotation Mode
            rotationMode90Degree[i] = POS_PRINTER_READ_DATA_7[i + 0];
        }
        setPosMSW90DegreeRotationMode(rotationMode90Degree);

        for(i = 0; i < 1; i++) { // Automatic Feed-In Idle Mode
            automaticFeedinIdleMode[i] = POS_PRINTER_READ_DATA_7[i + 1];
        }
        setPosMSWAutomaticFeedinIdleMode(automaticFeedinIdleMode);

        for(i = 0; i < 1; i++) { // 640 Dot Mode
            dotMode640[i] = POS_PRINTER_READ_DATA_7[i + 2];
        }
        setPosMSW640DoteMode(dotMode640);

        for(i = 0; i < 1; i++) { // Back Feeding Mode
            backFeedingMode[i] = POS_PRINTER_READ_DATA_7[i + 4];
        }
        setPosMSWBackFeedingMode(backFeedingMode);

        for(i = 0; i < 1; i++) { // Black Mark Cut Position
            blackMarkCutPosition[i] = POS_PRINTER_READ_DATA_7[i + 6];
        }
        setPosMSWBlackMarkCutPosition(blackMarkCutPosition);
    }

    /**
     * Returns the message array itself, which is filled only by savePosMSWInfo_RX_TYPE2; before
     * the first save it holds 150 zero bytes.
     */
    @Override
    public byte[] getSavePosMSWInfo_RX_TYPE2() {
        return writePosData;
    }

    @Override
    public void setSavePosMSWInfo_RX_TYPE2(byte[] data) {
        // Stores the given array as is, unlike the other setters, which copy, so the next save
        // writes into the caller's array. It must hold at least 150 bytes or the copy loop in
        // savePosMSWInfo_RX_TYPE2 throws ArrayIndexOutOfBoundsException.
        writePosData = data;
    }

    /**
     * Builds the whole write message from fresh all-'0' block templates, so only digits filled in
     * from the getters differ from '0', and fields never read or set contribute their initial 0x00
     * bytes. The inherited getters for code page, font, Unicode, double-byte font and the two
     * block-08 values must return arrays long enough for the loops below.
     */
    @Override
    public void savePosMSWInfo_RX_TYPE2() {
        int i;
        // ByteBuffer.allocate zero-fills, so bytes past the last put stay 0x00 and still reach
        // writePosData through the copy loop.
        ByteBuffer writePosDataBuffer = ByteBuffer.allocate(150);
        // MSW1/DIP / Speed / Density
        byte[] POS_PRINTER_WRITE_DATA_1 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // Codepage / Double or Single
        byte[] POS_PRINTER_WRITE_DATA_2 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // Blocks 3 and 0B take no digits from any setting and are sent as eight '0' bytes.
        byte[] POS_PRINTER_WRITE_DATA_3 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // Font
        byte[] POS_PRINTER_WRITE_DATA_4 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // MSW5
        byte[] POS_PRINTER_WRITE_DATA_5 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // MSW6
        byte[] POS_PRINTER_WRITE_DATA_6 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // MSW7
        byte[] POS_PRINTER_WRITE_DATA_7 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        byte[] POS_PRINTER_WRITE_DATA_0B = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // Unicode / Double-byte font
        byte[] POS_PRINTER_WRITE_DATA_0C = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };
        // Power-Saving Time / Interface Timeout
        byte[] POS_PRINTER_WRITE_DATA_08 = { 0x08, 0x5E, 0x50, 0x30, 0x01, 0x14 };

        // read data & write data
        // MSW1 / DIP / Speed / Density
        byte[] mswordip = getPosMswOrDip_RX_TYPE2();
        // MSW1 block: mode at offset 4, speed at 5 to 7 and density at 0 to 2, matching the
        // offsets setPosInfoMSW1 reads.
        for(i = 0; i < 1; i++)  POS_PRINTER_WRITE_DATA_1[i + 4] = mswordip[i];
        byte[] speed = getPosMSWSpeed_RX_TYPE2();
        for(i = 0; i < 3; i++)  POS_PRINTER_WRITE_DATA_1[i + 5] = speed[i];
        byte[] density = getPosMSWDensity_RX_TYPE2();
        for(i = 0; i < 3; i++)  POS_PRINTER_WRITE_DATA_1[i] = density[i];
        // Code page / Double or Single
        byte[] codepage = getPosMSWCodepage();
        // The code page fills offsets 0 to 5 and the single/double digit goes to offset 7, leaving
        // offset 6 as '0'; the code page array needs at least six bytes.
        for(i = 0; i < 6; i++) POS_PRINTER_WRITE_DATA_2[i] = codepage[i];
        byte[] doubleorsingle = getPosMSWDoubleOrSingle();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_2[i + 7] = doubleorsingle[i];
        // Font
        byte[] font = getPosMSWFont();
        // Font digits land at offsets 4 and 5 of block 4; the rest stay '0'.
        for(i = 0; i < 2; i++) POS_PRINTER_WRITE_DATA_4[i + 4] = font[i];
        // MSW5
        byte[] papersavemode = getPosMSWPaperSaveMode();
        // Same offsets as setPosInfoMSW5: paper-save at 4 and 5, cutting correction at 3.
        for(i = 0; i < 2; i++) POS_PRINTER_WRITE_DATA_5[i + 4 ] = papersavemode[i];
        byte[] cuttingcorrection = getPosMSWCuttingCorrection();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_5[i + 3 ] = cuttingcorrection[i];
        //MSW6
        byte[] s300BeepOnce = getPosMSWBeepOnceAlarm();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_6[i + 6 ] = s300BeepOnce[i];
        byte[] s300BeepContinuous = getPosMSWBeepContinuousAlarm();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_6[i + 5 ] = s300BeepContinuous[i];
        //MSW7
        byte[] rotationMode90Degree = getPosMSW90DegreeRotationMode();
        // MSW7 offsets mirror setPosInfoMSW7: rotation 0, feed-in idle 1, 640-dot 2, back feeding
        // 4, black-mark cut position 6.
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_7[i + 0] = rotationMode90Degree[i];
        byte[] automaticFeedinIdleMode = getPosMSWAutomaticFeedinIdleMode();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_7[i + 1] = automaticFeedinIdleMode[i];
        byte[] dotMode640 = getPosMSW640DoteMode();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_7[i + 2] = dotMode640[i];
        byte[] backFeedingMode = getPosMSWBackFeedingMode();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_7[i + 4] = backFeedingMode[i];
        byte[] blackMarkCutPosition = getPosMSWBlackMarkCutPosition();
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_7[i + 6] = blackMarkCutPosition[i];
        // Unicode
        byte[] unicode = getPosMSWUnicode();
        // Unicode takes offsets 0 to 2 of block 0C and the double-byte font takes offsets 5 to 7,
        // leaving 3 and 4 as '0'.
        for (i = 0; i < 3; i++) POS_PRINTER_WRITE_DATA_0C[i] = unicode[i];
        // Double-byte font
        byte[] doublebytefont = getPosMSWDoubleByteFont();
        for(i = 0; i < 3; i++) POS_PRINTER_WRITE_DATA_0C[i + 5] = doublebytefont[i];
        // Power-Saving Time / Interface Timeout
        byte[] powersaving = getPosMSWPowerSavingTime();
        // Only the first byte of each array is used: the getPosMSWPowerSavingTime byte replaces
        // offset 4 of the six-byte block and the getPosMSWEnterfaceTime byte replaces offset 5, so
        // the template's own values at those two offsets never reach the message.
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_08[i + 4 ] = powersaving[i];
        byte[] enterancetime = getPosMSWEnterfaceTime();
        // The index is the constant 5; the loop runs once with i at 0, so this copies
        // enterancetime[0] into offset 5.
        for(i = 0; i < 1; i++) POS_PRINTER_WRITE_DATA_08[5] = enterancetime[i];

        // Each of the nine blocks is framed as the inherited write command, then its block number
        // (01 to 07, 0B, 0C), then its eight bytes. With a two-byte command, for instance, each
        // block takes 11 bytes, 99 in all, and block 08 adds 6 to reach 105, leaving 45 bytes for
        // the trailer. Past 150 in total, put throws BufferOverflowException.
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x01); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_1);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x02); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_2);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x03); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_3);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x04); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_4);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x05); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_5);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x06); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_6);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x07); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_7);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x0B); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0B);
        writePosDataBuffer.put(getPosWriteCmd()); writePosDataBuffer.put((byte)0x0C); writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_0C);
        // Block 08 goes in as its six template bytes alone, with no getPosWriteCmd prefix or
        // separate number byte, after block 0C.
        writePosDataBuffer.put(POS_PRINTER_WRITE_DATA_08);
        // The trailer from Command comes last, so it ends the message just before the zero
        // padding.
        writePosDataBuffer.put(Command.PRINTER_WRITE_DATA_OUT);

        // Absolute get(i) reads by index whatever the buffer position, so all 150 bytes, padding
        // included, are copied over writePosData in place, and an array callers got earlier from
        // getSavePosMSWInfo_RX_TYPE2 sees the new contents.
        for(i = 0; i < writePosDataBuffer.capacity(); i++) {
            writePosData[i] = writePosDataBuffer.get(i);
        }
    }
}
