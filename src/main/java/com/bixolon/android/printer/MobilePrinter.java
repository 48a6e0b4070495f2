/*
 * Keeps a mobile printer's settings as 8-byte blocks cut from one status reply, and builds the
 * byte messages that write those settings back. A caller stores a reply with setGetstatusData.
 * setMobileAllMSW then copies eight blocks from fixed offsets, and the setMobileInfoMSW methods
 * copy single fields out of them into the speed, density, codepage, timer, trigger, beep, font and
 * Bluetooth-mode arrays. Callers may change any field through its setter, choosing values from the
 * constant getters. saveMobileMSWInfo or saveMobileR200MSWInfo lays the fields back into blocks at
 * the same positions and fills the output array fetched with getsaveMobileMSWInfo or
 * getsaveMobileR200MSWInfo. If no reply was parsed first, a save writes the zero-filled defaults.
 */
package com.bixolon.android.printer;

import com.bixolon.android.utilities.Command;

import java.nio.ByteBuffer;

/**
 * The constants below show setting values kept as ASCII digit bytes, where 0x30 is '0' and 0x31 is
 * '1', rather than as numbers.
 */
public class MobilePrinter extends Printer {

	private static final String TAG = "MobilePrinter";
	private static final boolean D = false;
	
	private byte[] statusDataMobile;
	/**
	 * Sized for one 88-byte reply. The last block read starts at offset 79 and ends at 86, so a
	 * shorter buffer would make setMobileAllMSW throw IndexOutOfBoundsException.
	 */
	private ByteBuffer statusDataBuffer = ByteBuffer.allocate(88);
	private byte[] readcmdmobile;
	private byte[] fontdata;
	private byte[] gb18030_cmd;
	
	/**
	 * Raw blocks copied out of the reply by setMobileAllMSW. After a read, blocks 5 and 6 are also
	 * the power-off and power-saving time fields themselves, not copies of them.
	 */
	byte[] MOBILE_PRINTER_READ_DATA_1 = new byte[8];
	byte[] MOBILE_PRINTER_READ_DATA_2 = new byte[8];
	byte[] MOBILE_PRINTER_READ_DATA_3 = new byte[8];
	byte[] MOBILE_PRINTER_READ_DATA_5 = new byte[8];
	byte[] MOBILE_PRINTER_READ_DATA_6 = new byte[8];
	byte[] MOBILE_PRINTER_READ_DATA_7 = new byte[8];
	byte[] MOBILE_PRINTER_READ_DATA_8 = new byte[8];
	byte[] MOBILE_PRINTER_READ_DATA_74 = new byte[8];
	
	/**
	 * Fixed commands for the two GB18030 getters; they differ only in the last byte. gb18030_cmd
	 * holds whatever was last passed to its setter.
	 */
	private byte[] gb18030_24_cmd = {0x1C, 0x43, 0x30};
	private byte[] gb18030_16_cmd = {0x1C, 0x43, 0x31};
	// Printer Info 1
	byte[] MOBILE_PRINTER_SPEED_100 = {0x30};
	byte[] MOBILE_PRINTER_SPEED_50 = {0x31};
	
	/**
	 * Three-digit density codes that do not run in the order of the values in their names: 130 is
	 * '000', 100 is '100' and 80 is '111'. Pick a code by its constant, not by counting.
	 */
	byte[] MOBILE_PRINTER_DENSITY_130 = {0x30, 0x30, 0x30};
	byte[] MOBILE_PRINTER_DENSITY_120 = {0x30, 0x30, 0x31};
	byte[] MOBILE_PRINTER_DENSITY_110 = {0x30, 0x31, 0x30};
	byte[] MOBILE_PRINTER_DENSITY_150 = {0x30, 0x31, 0x31};
	byte[] MOBILE_PRINTER_DENSITY_100 = {0x31, 0x30, 0x30};
	byte[] MOBILE_PRINTER_DENSITY_140 = {0x31, 0x30, 0x31};
	byte[] MOBILE_PRINTER_DENSITY_90 = {0x31, 0x31, 0x30};
	byte[] MOBILE_PRINTER_DENSITY_80 = {0x31, 0x31, 0x31};
	
	byte[] MOBILE_PRINTER_TWO_BYTE_CHARACTER_Mode_ON = {0x31};
	byte[] MOBILE_PRINTER_TWO_BYTE_CHARACTER_Mode_OFF = {0x30};
	
	/**
	 * These arrays are zero bytes until a reply is parsed or a setter runs, so a save made before
	 * that sends 0x00 at these positions.
	 */
	private byte[] speed = new byte[1];
	private byte[] density = new byte[3];
	private byte[] twoByteChracterMode = new byte[1];
	
	// Printer Info 2
	private byte[] codepage = new byte[6];
	
	// Printer Info 5
	private byte[] powerofftime = new byte[8];

	// Printer Info 6
	private byte[] powersavingtime = new byte[8];

	// Printer Info 7
	byte[] MOBILE_PRINTER_MSR_TRIGGER_READ_123 = {0x30, 0x30, 0x30, 0x31};
	/**
	 * Four-digit trigger codes, stored in and sent from the first four bytes of block 7.
	 */
	byte[] MOBILE_PRINTER_MSR_TRIGGER_AUTO_1 = {0x30, 0x30, 0x31, 0x30};
	byte[] MOBILE_PRINTER_MSR_TRIGGER_AUTO_2 = {0x30, 0x30, 0x31, 0x31};
	byte[] MOBILE_PRINTER_MSR_TRIGGER_AUTO_3 = {0x30, 0x31, 0x30, 0x30};
	byte[] MOBILE_PRINTER_MSR_TRIGGER_AUTO_12 = {0x30, 0x31, 0x30, 0x31};
	byte[] MOBILE_PRINTER_MSR_TRIGGER_AUTO_23 = {0x30, 0x31, 0x31, 0x30};
	byte[] MOBILE_PRINTER_MSR_TRIGGER_AUTO_123 = {0x30, 0x31, 0x31, 0x31};
	byte[] MOBILE_PRINTER_MSR_TRIGGER_NOT_USED = {0x31, 0x30, 0x30, 0x30};
	
	private byte[] msrtrigger = new byte[4];
	
	// Printer Info 8
	byte[] MOBILE_PRINTER_BEEP_PAPER_NO = {0x30};
	byte[] MOBILE_PRINTER_BEEP_PAPER = {0x31};
	
	private byte[] beeppaper = new byte[1];
	
	/**
	 * The battery pair uses the opposite digits from the paper pair: here '1' means no beep and
	 * '0' means beep.
	 */
	byte[] MOBILE_PRINTER_BEEP_BATTERY_NO = {0x31};
	byte[] MOBILE_PRINTER_BEEP_BATTERY = {0x30};
	
	private byte[] beebattery = new byte[1];
	
	// Printer Info 74
	byte[] MOBILE_PRINTER_BT_MODE_BLE = {0x31};
	byte[] MOBILE_PRINTER_BT_MODE_CLASSIC = {0x30};
	
	private byte[] btMode = new byte[1];
	
	// SavePrinterMSWInfo
	private byte[] writeMobileData = new byte[129];
	
	@Override
    public byte[] getMobileReadCmd()
	{
		// The chosen command is stored before it is returned, so readcmdmobile holds the variant
		// from whichever read getter ran last, unless setMobileReadCmd is called directly.
		setMobileReadCmd(Command.MOBILE_PRINTER_READ_COMMAND);
        return readcmdmobile;
    }
	
	@Override
    public byte[] getMobileReadCmdR200()
	{
		setMobileReadCmd(Command.MOBILE_PRINTER_READ_COMMAND_R200);
        return readcmdmobile;
    }
	
	@Override
    public void setMobileReadCmd(byte[] data)
	{
		readcmdmobile = data;
    }
	
	@Override
    public byte[] getMobileWriteCmd()
	{
		return Command.MOBILE_PRINTER_WRITE_COMMAND;
	}
	
	/**
	 * Output of saveMobileR200MSWInfo, sized to the 68-byte buffer that is copied into it.
	 */
	private byte[] writeMobileR200Data = new byte[68];
	
    public byte[] getMobileWriteCmdR200()
	{
		return Command.MOBILE_PRINTER_WRITE_COMMAND_R200;
	}
	
	
	@Override
    public byte[] getGetstatusDataMobile()
	{
		return statusDataMobile;
	}
	
	@Override
    public void setGetstatusData(byte[] data)
	{
		// One whole reply per call: the buffer is rewound first, so a later read replaces it.
		statusDataBuffer.clear();
		// A reply longer than 88 bytes throws BufferOverflowException. clear() only resets the
		// position, so a shorter reply leaves the previous reply's bytes after its end, and
		// setMobileAllMSW will read those.
		statusDataBuffer.put(data);
    }
	
	@Override
    public ByteBuffer getbuffer()
	{
		// The buffer itself is returned, so writes through it change what setMobileAllMSW reads
		// next.
		return statusDataBuffer;
	}
	
	@Override
    public byte[] getMobileTwoByteFont()
	{
        return fontdata;
    }
	
	@Override
    public void setMobileTwoByteFont(byte[] data)
	{
		fontdata = data;
    }
	
	@Override
    public byte[] getMobileTwoByteFontGB18030_24_CMD()
	{
        return gb18030_24_cmd;
    }
	
	@Override
    public byte[] getMobileTwoByteFontGB18030_16_CMD()
	{
        return gb18030_16_cmd;
    }
	
	@Override
    public byte[] getMobileTwoByteFontGB18030_CMD()
	{
        return gb18030_cmd;
    }
	
	@Override
    public void setMobileTwoByteFontGB18030_CMD(byte[] data)
	{
		gb18030_cmd = data;
    }

	@Override
    public void setMobileAllMSW()
	{
		
		// Blocks start 11 bytes apart, at 2, 13, 24, 35, 46, 57, 68 and 79, and the three bytes
		// before each block are not copied. Absolute get(i) is used, so the position left by the
		// put does not matter.
		for (int i = 0; i < 8; i++) { // Printer Info 1
			MOBILE_PRINTER_READ_DATA_1[i] = statusDataBuffer.get(i + 2);
		}

		for (int i = 0; i < 8; i++) { // Printer Info 2
			MOBILE_PRINTER_READ_DATA_2[i] = statusDataBuffer.get(i + 13);
		}
		
		for (int i = 0; i < 8; i++) { // Printer Info 3
			MOBILE_PRINTER_READ_DATA_3[i] = statusDataBuffer.get(i + 24);
		}
		
		for (int i = 0; i < 8; i++) { // Printer Info 5
			MOBILE_PRINTER_READ_DATA_5[i] = statusDataBuffer.get(i + 35);
		}
			
		for (int i = 0; i < 8; i++) { // Printer Info 6
			MOBILE_PRINTER_READ_DATA_6[i] = statusDataBuffer.get(i + 46);
		}
		
		for (int i = 0; i < 8; i++) { // Printer Info 7
			MOBILE_PRINTER_READ_DATA_7[i] = statusDataBuffer.get(i + 57);
		}
		
		for (int i = 0; i < 8; i++) { // Printer Info 8
			MOBILE_PRINTER_READ_DATA_8[i] = statusDataBuffer.get(i + 68);
		}
		
		for (int i = 0; i < 8; i++) { // Printer Info 74
			MOBILE_PRINTER_READ_DATA_74[i] = statusDataBuffer.get(i + 79);
		}
		
		// Fields are refreshed only after all eight blocks are copied. Each call reads only its
		// own block, so these calls may run in any order.
		setMobileInfoMSW1();
		setMobileInfoMSW2();
		setMobileInfoMSW3();
		setMobileInfoMSW5();
		setMobileInfoMSW6();
		setMobileInfoMSW7();
		setMobileInfoMSW8();
		setMobileInfoMSW74();
	}
	
	@Override
    public byte[] getMobileSpeed_100()
	{

        return MOBILE_PRINTER_SPEED_100;
    }
	
	@Override
    public byte[] getMobileSpeed_50()
	{

        return MOBILE_PRINTER_SPEED_50;
    }
	
	@Override
    public byte[] getMobileDensity_130()
	{

        return MOBILE_PRINTER_DENSITY_130;
    }
	
	@Override
    public byte[] getMobileDensity_120()
	{

        return MOBILE_PRINTER_DENSITY_120;
    }
	
	@Override
    public byte[] getMobileDensity_110()
	{

        return MOBILE_PRINTER_DENSITY_110;
    }
	
	@Override
    public byte[] getMobileDensity_150()
	{

        return MOBILE_PRINTER_DENSITY_150;
    }
	
	@Override
    public byte[] getMobileDensity_100()
	{

        return MOBILE_PRINTER_DENSITY_100;
    }
	
	@Override
    public byte[] getMobileDensity_140()
	{

        return MOBILE_PRINTER_DENSITY_140;
    }
	
	@Override
    public byte[] getMobileDensity_90()
	{

        return MOBILE_PRINTER_DENSITY_90;
    }
	
	@Override
    public byte[] getMobileDensity_80()
	{

        return MOBILE_PRINTER_DENSITY_80;
    }
	
	@Override
    public byte[] getMobileTwoByteChracterMode_ON()
	{

        return MOBILE_PRINTER_TWO_BYTE_CHARACTER_Mode_ON;
    }
	
	@Override
    public byte[] getMobileTwoByteChracterMode_OFF()
	{

        return MOBILE_PRINTER_TWO_BYTE_CHARACTER_Mode_OFF;
    }
	
	@Override
    public void setMobileMSWSpeed(byte[] data)
	{

        // Takes a copy, so later changes to the caller's array do not alter the stored setting.
        speed = data.clone();
    }
	
	@Override
    public byte[] getMobileMSWSpeed()
	{
        // Returns the stored array itself; writing into it changes what the next save sends.
        return speed;
    }
	
	@Override
    public void setMobileMSWDensity(byte[] data)
	{
        density = data.clone();
    }
	
	@Override
    public byte[] getMobileMSWDensity()
	{
        return density;
    }
	
	@Override
    public void setMobileMSWTwoByteChracterMode(byte[] data)
	{
        twoByteChracterMode = data.clone();
    }
	
	@Override
    public byte[] getMobileMSWTwoByteChracterMode()
	{
        return twoByteChracterMode;
    }
	
	@Override
    public void setMobileInfoMSW1()
	{
		// This fills the current field array in place; the setters keep copies, so no array a
		// caller passed is touched. A field shorter than 1 byte throws.
		for (int i = 0; i < 1; i++) { 
			speed[i] = MOBILE_PRINTER_READ_DATA_1[i+3];
		}

		setMobileMSWSpeed(speed);
		
		// Block 1 layout is speed at byte 3, two-byte mode at byte 4 and density at bytes 5 to 7.
		// Bytes 0 to 2 are not read, and both saves write these fields back at the same positions.
		for (int i = 0; i < 3; i++) {
			density[i] = MOBILE_PRINTER_READ_DATA_1[i+5];
		}
		
		setMobileMSWDensity(density);
		
		for (int i = 0; i < 1; i++) {
			twoByteChracterMode[i] = MOBILE_PRINTER_READ_DATA_1[i+4];
		}
		
		setMobileMSWTwoByteChracterMode(twoByteChracterMode);
	}
	
	@Override
    public void setMobileMSWCodepage(byte[] data)
	{
        codepage = data.clone();
    }
	
	@Override
    public byte[] getMobileMSWCodepage()
	{
        return codepage;
    }
	
	@Override
    public void setMobileInfoMSW2()
	{
		// Only the first six bytes of block 2 are kept. The full save sends bytes 6 and 7 as '0'
		// instead of the values read.
		for (int i = 0; i < 6; i++) {
	    	codepage[i] = MOBILE_PRINTER_READ_DATA_2[i];
		}
		
    	setMobileMSWCodepage(codepage);
	}
	
	@Override
    public byte[] getMobileInfoMSW3()
	{
        // Returns the raw block 3 from the last read, without copying it. Only the R200 save sends
        // it; the full save sends block 3 as eight '0' bytes.
        return MOBILE_PRINTER_READ_DATA_3;
    }
	
	@Override
    public void setMobileInfoMSW3()
	{
		
	}
	
	@Override
    public void setMobileMSWPowerofftime(byte[] data)
	{
		// Unlike the cloning setters, this keeps the caller's array, so toAsciiDigits in a later
		// save converts that array in place.
		powerofftime = data;
    }
	
	@Override
    public byte[] getMobileMSWPowerofftime()
	{
		return powerofftime;
    }
	
	@Override
    public void setMobileInfoMSW5()
	{
		// This stores the read array itself, not a copy. The next setMobileAllMSW refills it, and
		// toAsciiDigits() in a save rewrites it in place.
		setMobileMSWPowerofftime(MOBILE_PRINTER_READ_DATA_5);
	}
	
	@Override
    public void setMobileMSWPowersavingtime(byte[] data)
	{
		powersavingtime = data;
    }
	
	@Override
    public byte[] getMobileMSWPowersavingtime()
	{
		return powersavingtime;
    }
	
	@Override
    public void setMobileInfoMSW6()
	{
		// The power-saving time shares the READ_DATA_6 array in the same way the power-off time
		// shares block 5.
		setMobileMSWPowersavingtime(MOBILE_PRINTER_READ_DATA_6);
	}
	
	@Override
    public byte[] getMobileMsrTriggerRead_123()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_READ_123;
    }
	
	@Override
    public byte[] getMobileMsrTriggerAUTO_1()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_AUTO_1;
    }
	
	@Override
    public byte[] getMobileMsrTriggerAUTO_2()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_AUTO_2;
    }
	
	@Override
    public byte[] getMobileMsrTriggerAUTO_3()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_AUTO_3;
    }
	
	@Override
    public byte[] getMobileMsrTriggerAUTO_12()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_AUTO_12;
    }
	
	@Override
    public byte[] getMobileMsrTriggerAUTO_23()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_AUTO_23;
    }
	
	@Override
    public byte[] getMobileMsrTriggerAUTO_123()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_AUTO_123;
    }
	
	@Override
    public byte[] getMobileMsrTriggerNOTUSED()
	{
		return MOBILE_PRINTER_MSR_TRIGGER_NOT_USED;
    }
	
	@Override
    public byte[] getMobileMSWmsrTrigger()
	{
		return msrtrigger;
    }
	
	@Override
    public void setMobileMSWmsrTrigger(byte[] data)
	{
		msrtrigger = data.clone();
    }
	
	@Override
    public void setMobileInfoMSW7()
	{
		// Only the first four bytes of block 7 hold the trigger code; bytes 4 to 7 are sent as '0'
		// on save.
		for (int i = 0; i < 4; i++) {
	    	msrtrigger[i] = MOBILE_PRINTER_READ_DATA_7[i];
		}
		
    	setMobileMSWmsrTrigger(msrtrigger);
	}
	
	@Override
    public byte[] getSELECT_FONT_A()
	{
		return SELECT_FONT_A;
	}
	
	@Override
    public byte[] getSELECT_FONT_B()
	{
		return SELECT_FONT_B;
	}
	
	@Override
    public byte[] getSELECT_FONT_C()
	{
		return SELECT_FONT_C;
	}
	
	private byte[] font = new byte[2];
	
	@Override
    public byte[] getMobileMSWFont()
	{
        return font;
    }
	
	@Override
	public void setMobileMSWFont(byte[] data)
	{
		font = data.clone();
	}
	
	@Override
	public byte[] getMOBILE_PRINTER_BEEP_PAPER_NO()
	{
        return MOBILE_PRINTER_BEEP_PAPER_NO;
    }
	
	@Override
	public byte[] getMOBILE_PRINTER_BEEP_PAPER()
	{
        return MOBILE_PRINTER_BEEP_PAPER;
    }
	
	@Override
    public byte[] getMobileMSWBeepPaper()
	{
            return beeppaper;
    }
	
	@Override
    public void setMobileMSWBeepPaper(byte[] data)
	{
		beeppaper = data.clone();
    }

	@Override
	public byte[] getMOBILE_PRINTER_BEEP_BATTERY_NO()
	{
        return MOBILE_PRINTER_BEEP_BATTERY_NO;
    }
	
	@Override
	public byte[] getMOBILE_PRINTER_BEEP_BATTERY()
	{
        return MOBILE_PRINTER_BEEP_BATTERY;
    }
	
	@Override
    public byte[] getMobileMSWBeepBattery()
	{
            return beebattery;
    }
	
	@Override
    public void setMobileMSWBeepBattery(byte[] data)
	{
		beebattery = data.clone();
    }
	
	@Override
    public void setMobileInfoMSW8()
	{
		// Block 8 layout is battery beep at byte 4, paper beep at byte 5 and font at bytes 6 and
		// 7. Bytes 0 to 3 are not read.
		for (int i = 0; i < 1; i++) {
			beebattery[i] = MOBILE_PRINTER_READ_DATA_8[i+4];
		}
		
    	setMobileMSWBeepBattery(beebattery);
    	
    	for (int i = 0; i < 1; i++) {
    		beeppaper[i] = MOBILE_PRINTER_READ_DATA_8[i+5];
		}
		
    	setMobileMSWBeepPaper(beeppaper);
    	
    	for (int i = 0; i < 2; i++) {
    		font[i] = MOBILE_PRINTER_READ_DATA_8[i+6];
		}
		
    	setMobileMSWFont(font);
	}
	
	@Override
	public byte[] getMOBILE_PRINTER_BT_MODE_BLE()
	{
        return MOBILE_PRINTER_BT_MODE_BLE;
    }
	
	@Override
	public byte[] getMOBILE_PRINTER_BT_MODE_CLASSIC()
	{
        return MOBILE_PRINTER_BT_MODE_CLASSIC;
    }
	
	@Override
    public byte[] getMobileMSWBTMode()
	{
            return btMode;
    }
	
	@Override
    public void setMobileMSWBTMode(byte[] data)
	{
		btMode = data.clone();
    }
	
	@Override
    public void setMobileInfoMSW74()
	{
		for (int i = 0; i < 1; i++) {
			// Only the last byte of block 74 is kept, as the Bluetooth mode.
			btMode[i] = MOBILE_PRINTER_READ_DATA_74[i+7];
		}
		
    	setMobileMSWBTMode(btMode);
	}
	
	@Override
    public byte[] getsaveMobileMSWInfo()
	{
        return writeMobileData;
    }
	
	@Override
    public void setsaveMobileMSWInfo(byte[] data)
	{
		// Replaces the output array by reference. saveMobileMSWInfo then writes 129 bytes into it,
		// so an array shorter than that makes the save throw ArrayIndexOutOfBoundsException.
		writeMobileData = data;
    }
	
	@Override
    public void saveMobileMSWInfo()
	{
		// A new buffer is made on each call, and ByteBuffer.allocate zero-fills it, so any bytes
		// after the closing command stay 0x00. The puts below throw BufferOverflowException if the
		// framed blocks exceed 129 bytes.
		ByteBuffer writeMobileDataBuffer = ByteBuffer.allocate(129);
		
		// Each block starts as eight '0' bytes. Positions that no field fills, such as all of
		// block 3 and bytes 0 to 2 of block 1, are sent as '0' rather than as the values read.
		byte[] MOBILE_PRINTER_WRITE_DATA_1 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 1
		byte[] MOBILE_PRINTER_WRITE_DATA_2 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 2
		byte[] MOBILE_PRINTER_WRITE_DATA_3 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 3
		byte[] MOBILE_PRINTER_WRITE_DATA_5 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 5
		byte[] MOBILE_PRINTER_WRITE_DATA_6 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 6
		byte[] MOBILE_PRINTER_WRITE_DATA_7 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 7
		byte[] MOBILE_PRINTER_WRITE_DATA_8 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 8
		byte[] MOBILE_PRINTER_WRITE_DATA_74 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // Printer Info 74
		
		// Fields go back to the byte positions setMobileInfoMSW1 read them from. A read followed
		// by an unchanged save therefore reproduces block 1, apart from bytes 0 to 2.
		byte[] speed = getMobileMSWSpeed();
		for (int i = 0; i < 1; i++) {
			MOBILE_PRINTER_WRITE_DATA_1[i+3] = speed[i];
		}
		
		byte[] density = getMobileMSWDensity();
		for (int i = 0; i < 3; i++) {
			MOBILE_PRINTER_WRITE_DATA_1[i+5] = density[i];
		}
		
		byte[] twoByteChracterMode = getMobileMSWTwoByteChracterMode();
		for (int i = 0; i < 1; i++) {
			MOBILE_PRINTER_WRITE_DATA_1[i+4] = twoByteChracterMode[i];
		}
		
		byte[] codepage = getMobileMSWCodepage();
		for (int i = 0; i < 6; i++) {
			MOBILE_PRINTER_WRITE_DATA_2[i] = codepage[i];
		}
		
		byte[] powerofftime = getMobileMSWPowerofftime();
        // toAsciiDigits() returns the same array it was given. The whole block 5 is therefore
        // replaced by the stored power-off time, which is itself converted in place.
        MOBILE_PRINTER_WRITE_DATA_5 = toAsciiDigits(powerofftime);
		
		// When this array is READ_DATA_6 from a read, the conversion below also turns that raw
		// block into ASCII digits.
		byte[] powersavingtime = getMobileMSWPowersavingtime();
		MOBILE_PRINTER_WRITE_DATA_6 = toAsciiDigits(powersavingtime);
		
		byte[] msrtrigger = getMobileMSWmsrTrigger();
		for (int i = 0; i < 4; i++) {
			MOBILE_PRINTER_WRITE_DATA_7[i] = msrtrigger[i];
		}
		
		byte[] beebattery = getMobileMSWBeepBattery();
		for (int i = 0; i < 1; i++) {
			MOBILE_PRINTER_WRITE_DATA_8[i+4] = beebattery[i];
		}
		
		byte[] beeppaper = getMobileMSWBeepPaper();
		for (int i = 0; i < 1; i++) {
			MOBILE_PRINTER_WRITE_DATA_8[i+5] = beeppaper[i];
		}
		
		byte[] font = getMobileMSWFont();
		for (int i = 0; i < 2; i++) {
			MOBILE_PRINTER_WRITE_DATA_8[i+6] = font[i];
		}
		
		// The Bluetooth mode goes to byte 7 of block 74, the byte setMobileInfoMSW74 read it from.
		byte[] btMode = getMobileMSWBTMode();
		for (int i = 0; i < 1; i++) {
			MOBILE_PRINTER_WRITE_DATA_74[i+7] = btMode[i];
		}

		// Each block is framed as the write command, one id byte and the eight data bytes. The id
		// is the block's number, so block 74 uses 0x74.
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x01); // Printer Info 1
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_1);
		
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x02); // Printer Info 2
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_2);
		
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x03); // Printer Info 3
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_3);
		
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x05); // Printer Info 5
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_5);
		
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x06); // Printer Info 6
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_6);
		
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x07); // Printer Info 7
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_7);
		
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x08); // Printer Info 8
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_8);
		
		writeMobileDataBuffer.put(getMobileWriteCmd());
        writeMobileDataBuffer.put((byte) 0x74); // Printer Info 74
		writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_74);

		// The closing command follows the last block.
		writeMobileDataBuffer.put(Command.PRINTER_WRITE_DATA_OUT);
		
		// Copies the whole capacity, trailing zero bytes included. Absolute get(i) reads from
		// index 0 whatever the buffer's position.
		for (int i = 0; i < writeMobileDataBuffer.capacity(); i++) {
			writeMobileData[i] = writeMobileDataBuffer.get(i);
        }
		
	}
    @Override
    public byte[] getsaveMobileR200MSWInfo()
    {
        return writeMobileR200Data;
    }

    @Override
    public void setsaveMobileR200MSWInfo(byte[] data)
    {
        // saveMobileR200MSWInfo writes 68 bytes into this array, so a shorter one makes that save
        // throw ArrayIndexOutOfBoundsException.
        writeMobileR200Data = data;
    }

    @Override
    public void saveMobileR200MSWInfo()
    {
        // The R200 message is one write command followed by seven 8-byte blocks with no id bytes
        // between them, then the end command; block 74 is not sent.
        ByteBuffer writeMobileDataBuffer = ByteBuffer.allocate(68);

        // Blocks 1 and 8 carry a marker in byte 0. Fields are written only from byte 3 in block 1
        // and from byte 4 in block 8, so the marker survives.
        byte[] MOBILE_PRINTER_WRITE_DATA_1={ 0x01, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // WriteName : 1
        byte[] MOBILE_PRINTER_WRITE_DATA_2 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30};
        byte[] MOBILE_PRINTER_WRITE_DATA_3 = { 0x03, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // WriteName : 3
        byte[] MOBILE_PRINTER_WRITE_DATA_5 = { 0x05, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // WriteName : 5
        byte[] MOBILE_PRINTER_WRITE_DATA_6 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30};
        byte[] MOBILE_PRINTER_WRITE_DATA_7 = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // WriteName : 7
        byte[] MOBILE_PRINTER_WRITE_DATA_8 = { 0x08, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30}; // WriteName : 8

        byte[] speed = getMobileMSWSpeed();
        for (int i = 0; i < 1; i++) {
            MOBILE_PRINTER_WRITE_DATA_1[i + 3] = speed[i];
        }

        byte[] density = getMobileMSWDensity();
        for (int i = 0; i < 3; i++) {
            MOBILE_PRINTER_WRITE_DATA_1[i + 5] = density[i];
        }

        byte[] twoByteChracterMode = getMobileMSWTwoByteChracterMode();
        for (int i = 0; i < 1; i++) {
            MOBILE_PRINTER_WRITE_DATA_1[i + 4] = twoByteChracterMode[i];
        }

        byte[] codepage = getMobileMSWCodepage();
        for (int i = 0; i < 6; i++) {
            MOBILE_PRINTER_WRITE_DATA_2[i] = codepage[i];
        }

        byte[] powerofftime = getMobileMSWPowerofftime();
        MOBILE_PRINTER_WRITE_DATA_5 = toAsciiDigits(powerofftime);

        byte[] powersavingtime = getMobileMSWPowersavingtime();
        MOBILE_PRINTER_WRITE_DATA_6 = toAsciiDigits(powersavingtime);

        byte[] msrtrigger = getMobileMSWmsrTrigger();
        for (int i = 0; i < 4; i++) {
            MOBILE_PRINTER_WRITE_DATA_7[i] = msrtrigger[i];
        }

        byte[] beebattery = getMobileMSWBeepBattery();
        for (int i = 0; i < 1; i++) {
            MOBILE_PRINTER_WRITE_DATA_8[i + 4] = beebattery[i];
        }

        byte[] beeppaper = getMobileMSWBeepPaper();
        for (int i = 0; i < 1; i++) {
            MOBILE_PRINTER_WRITE_DATA_8[i + 5] = beeppaper[i];
        }

        byte[] font = getMobileMSWFont();
        for (int i = 0; i < 2; i++) {
            MOBILE_PRINTER_WRITE_DATA_8[i + 6] = font[i];
        }

        writeMobileDataBuffer.put(getMobileWriteCmdR200());
        writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_1); // Printer Info 1
        writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_2);
        // Sends the raw block 3 kept from the last read, where the full save sends zeros.
        writeMobileDataBuffer.put(getMobileInfoMSW3());
        writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_5); // Printer Info 5
        writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_6);
        writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_7); // Printer Info 7
        writeMobileDataBuffer.put(MOBILE_PRINTER_WRITE_DATA_8);// Printer Info 8
        writeMobileDataBuffer.put(Command.DOT_END_USER_SETTING_COMMAND);

        for (int i = 0; i < writeMobileDataBuffer.capacity(); i++) {
            writeMobileR200Data[i] = writeMobileDataBuffer.get(i);
        }
    }

    // Converts raw 0/1 time values to ASCII digits in place
    private byte[] toAsciiDigits(byte[] timedata)
	{
        // Raw 0 or 1 values sum to at most 8, while one ASCII digit alone is 0x30 (48). The sum
        // therefore tells raw data from converted data, and a second save does not add 0x30 again.
        // Example: {0,0,0,0,0,1,1,0} sums to 2 and becomes '00000110'; eight 0x30 bytes sum to 384
        // and come back unchanged. A never-set zero array sums to 0 and becomes all '0'.
        int offsum=0;
		// No copy is made, so the caller's array, and any field that shares it, is rewritten.
		// Bytes are signed, so values of 0x80 and above count as negative in the sum. The array
		// needs at least 8 bytes.
		byte[] powertime=timedata;

        for(int i=0;i<8;i++)
        {
            offsum+= powertime[i];
        }

        if(offsum<=8)
        {
            for(int i=0;i<8;i++)
            {
                powertime[i]=(byte) (timedata[i] +0x30);
            }

        }

        return powertime;
    }
}
