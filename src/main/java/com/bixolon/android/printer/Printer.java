/*
 * Provides a base type in which every printer operation has a default that does nothing, so a
 * subclass overrides only the commands and settings it supports. Public byte arrays hold six-byte
 * code page values, fixed command sequences whose names begin NV_, and two-byte font selectors.
 * Every byte[] getter except getNvMemoryAddress returns null, because the private field data
 * starts as null and nothing in the class assigns it. The two ByteBuffer getters also return null,
 * and every setter and save method except setNvmeMoryAddress ignores its input. The only state
 * that round-trips is the memory address: setNvmeMoryAddress stores it and getNvMemoryAddress
 * returns it unchanged.
 */
package com.bixolon.android.printer;

import java.nio.ByteBuffer;

/**
 * The class is declared abstract but has no abstract methods. It cannot be instantiated directly,
 * yet a subclass with an empty body still compiles and inherits all the null-returning defaults
 * below.
 */
public abstract class Printer {
	
	/**
	 * This is a protected final instance field, so each object holds the same constant string and
	 * subclasses can read it but not reassign it.
	 */
	protected final String TAG = "Printer";
	
	/**
	 * The code page arrays are public, non-static and non-final. Each Printer instance builds its
	 * own six-byte array for every entry, so a caller can replace the reference or change an
	 * element on one instance without affecting any other instance.
	 */
	public byte[] CODE_PAGE_PC437 = {0x30, 0x30, 0x30, 0x30, 0x30, 0x30};
	public byte[] CODE_PAGE_KATAKANA = {0x30, 0x30, 0x30, 0x30, 0x31, 0x30}; 
	public byte[] CODE_PAGE_PC850 = {0x30, 0x30, 0x30, 0x31, 0x30, 0x30};	
	public byte[] CODE_PAGE_PC860 = {0x30, 0x30, 0x30, 0x31, 0x31, 0x30};	
	public byte[] CODE_PAGE_PC863 = {0x30, 0x30, 0x31, 0x30, 0x30, 0x30};	
	public byte[] CODE_PAGE_PC865 = {0x30, 0x30, 0x31, 0x30, 0x31, 0x30};	
	public byte[] CODE_PAGE_WPC1252 = {0x30, 0x30, 0x31, 0x31, 0x30, 0x30};	
	public byte[] CODE_PAGE_PC866 = {0x30, 0x30, 0x31, 0x31, 0x31, 0x30};	
	public byte[] CODE_PAGE_PC852 = {0x30, 0x31, 0x30, 0x30, 0x30, 0x30};	
	public byte[] CODE_PAGE_PC858 = {0x30, 0x31, 0x30, 0x30, 0x31, 0x30};	
	public byte[] CODE_PAGE_PC862 = {0x30, 0x31, 0x30, 0x31, 0x30, 0x30};	
	public byte[] CODE_PAGE_PC864 = {0x30, 0x31, 0x30, 0x31, 0x31, 0x30};	
	public byte[] CODE_PAGE_THAI42 = {0x30, 0x31, 0x31, 0x30, 0x30, 0x30};
	public byte[] CODE_PAGE_WPC1253 = {0x30, 0x31, 0x31, 0x30, 0x31, 0x30};	
	public byte[] CODE_PAGE_WPC1254 = {0x30, 0x31, 0x31, 0x31, 0x30, 0x30};	
	public byte[] CODE_PAGE_WPC1257 = {0x30, 0x31, 0x31, 0x31, 0x31, 0x30};	
	public byte[] CODE_PAGE_FARSI = {0x31, 0x30, 0x30, 0x30, 0x30, 0x30};	
	public byte[] CODE_PAGE_WPC1251 = {0x31, 0x30, 0x30, 0x30, 0x31, 0x30};
	public byte[] CODE_PAGE_PC737 = {0x31, 0x30, 0x30, 0x31, 0x30, 0x30};	
	public byte[] CODE_PAGE_PC775 = {0x31, 0x30, 0x30, 0x31, 0x31, 0x30};	
	public byte[] CODE_PAGE_THAI14 = {0x31, 0x30, 0x31, 0x30, 0x30, 0x30};	
	public byte[] CODE_PAGE_WPC1255 = {0x31, 0x30, 0x31, 0x31, 0x30, 0x30};
	public byte[] CODE_PAGE_THAI11 = {0x31, 0x30, 0x31, 0x31, 0x31, 0x30};
	public byte[] CODE_PAGE_THAI18 = {0x31, 0x31, 0x30, 0x30, 0x30, 0x30};
	public byte[] CODE_PAGE_PC855 = {0x31, 0x31, 0x30, 0x30, 0x31, 0x30};	
	public byte[] CODE_PAGE_PC857 = {0x31, 0x31, 0x30, 0x31, 0x30, 0x30};	
	public byte[] CODE_PAGE_PC928 = {0x31, 0x31, 0x30, 0x31, 0x31, 0x30};
	public byte[] CODE_PAGE_THAI16 = {0x31, 0x31, 0x31, 0x30, 0x30, 0x30};
	public byte[] CODE_PAGE_WPC1256 = {0x31, 0x31, 0x31, 0x30, 0x31, 0x30};
	public byte[] CODE_PAGE_WPC1258 = {0x31, 0x31, 0x31, 0x31, 0x30, 0x30};
	public byte[] CODE_PAGE_KHMER = {0x31, 0x31, 0x31, 0x31, 0x31, 0x30};	
	public byte[] CODE_PAGE_WPC1250 = {0x30, 0x30, 0x31, 0x30, 0x30, 0x31};	
	public byte[] CODE_PAGE_TCVN3_1 = {0x30, 0x30, 0x31, 0x31, 0x31, 0x31};	
	public byte[] CODE_PAGE_TCVN3_2 = {0x30, 0x31, 0x30, 0x30, 0x30, 0x31};	
 
	/**
	 * NV_REMOVE, NV_REMOVEALL, NV_PRINT_START, NV_PRINT_END and NV_DOT_PRINT_ALL are static and
	 * non-final. One array of each is shared by every instance and by any code that reads it
	 * through the class name, so changing an element changes it for all readers.
	 */
	public static byte[] NV_REMOVE = {0x1d, 0x28, 0x4c, 0x04, 0x00, 0x30, 0x42}; 
	public static byte[] NV_REMOVEALL = {0x1d, 0x28, 0x4c, 0x05, 0x00, 0x30, 0x41, 0x43, 0x4c, 0x52};
	public static byte[] NV_PRINT_START = {0x1d, 0x28, 0x4c, 0x06, 0x00, 0x30, 0x45};
	public static byte[] NV_PRINT_END = {0x01, 0x01};
	/**
	 * NV_REFRESH and NV_REFRESH_END are instance fields, unlike the static NV_ arrays around them.
	 * They must be reached through an object, and each object owns its own copy.
	 */
	public byte[] NV_REFRESH = {0x1d, 0x28, 0x4c, 0x04, 0x00, 0x30, 0x40, 0x4b, 0x43};
	public byte[] NV_REFRESH_END = {0x06};
	/**
	 * The array holds thirty bytes in ten three-byte groups. Every group has the same first two
	 * bytes, and the third byte steps from 0x01 through 0x0a in order.
	 */
	public static byte[] NV_DOT_PRINT_ALL = {0x1b, 0x67, 0x01, 0x1b, 0x67, 0x02, 0x1b, 0x67, 0x03, 0x1b, 0x67, 0x04, 0x1b, 0x67, 0x05, 0x1b, 0x67, 0x06, 0x1b, 0x67, 0x07, 0x1b, 0x67, 0x08, 0x1b, 0x67, 0x09, 0x1b, 0x67, 0x0a};

	/**
	 * These two-byte selectors are held per instance. The getSELECT_FONT_A/B/C getters further
	 * down do not return these arrays; they return null. Code that needs these bytes from a base
	 * instance must therefore read the fields directly.
	 */
	public  byte[] SELECT_FONT_A = {0x30, 0x30};
	public  byte[] SELECT_FONT_B = {0x30, 0x31};
	public  byte[] SELECT_FONT_C = {0x31, 0x30};
	
	/**
	 * These package-private fields have no initializer, so each stays null until code in this
	 * package assigns it. No method in this class reads or writes them, and
	 * getPOS_PRINTER_POWER_SAVING_ON/OFF return the field data, not these fields.
	 */
	byte[] POS_PRINTER_POWER_SAVING;
	byte[] POS_PRINTER_POWER_SAVING_ON;
	byte[] POS_PRINTER_POWER_SAVING_OFF;
	byte[] POS_PRINTER_ENTERNACE_TIME;
	
	/**
	 * The field is private, set to null here and never assigned, so every getter that returns it
	 * yields null. A subclass can change that result only by overriding the getter, because it
	 * cannot write this field.
	 */
	private byte[] data = null;
	/**
	 * Holds the array most recently passed to setNvmeMoryAddress. It is null until that method is
	 * first called.
	 */
	private byte[] memoryAddress;

	// POS PRINTER   
	public byte[] getPosDoublebytefont()			{return data;	}
	/**
	 * Like every setter here except setNvmeMoryAddress, the body is empty. Any argument, including
	 * null, is accepted and dropped, and a later get still returns null.
	 */
	public void  setPosDoublebytefont(byte [] value){			}
	/**
	 * On a base instance the read command, write command and status getters all return null. A
	 * caller that passes the result on as bytes to send must handle null or be sure it holds an
	 * overriding subclass.
	 */
	public byte[] getPosReadCmd()					{return data;	}
	public byte[] getPosWriteCmd()					{return data;	}
	public byte[] getGetstatusDataPos()				{return data;	}
	
	/**
	 * These are no-op hooks, so calling them on a base instance changes no state. Any effect they
	 * should have must come from a subclass override.
	 */
	public void setPosAllMSW(){	}
	public void setPosAllMSW_ST(){}
	public void setPosE300(){}
		
	/**
	 * This block shows the shape repeated by every setting group below: several getters that all
	 * return null, plus one get/set pair whose setter keeps nothing. As a worked case,
	 * setPosMSWSpeed_ST(x) followed by getPosMSWSpeed_ST() returns null, not x.
	 */
	public byte[] getPOS_PRINTER_ST_SPEED_4() 		{return data;}
	public byte[] getPOS_PRINTER_ST_SPEED_3() 		{return data;}
	public byte[] getPOS_PRINTER_ST_SPEED_2() 		{return data;}
	public byte[] getPOS_PRINTER_ST_SPEED_1() 		{return data;}
	public byte[] getPosMSWSpeed_ST()				{return data;}
	public void   setPosMSWSpeed_ST(byte [] value)	{}
	
	/**
	 * The density group follows the same shape, with three null getters and the
	 * getPosMSWDensity_ST pair.
	 */
	public byte[] getPOS_PRINTER_ST_DENSITY_3()		{return data;}
	public byte[] getPOS_PRINTER_ST_DENSITY_2() 	{return data;}
	public byte[] getPOS_PRINTER_ST_DENSITY_1() 	{return data;}
	public byte[] getPosMSWDensity_ST() 			{return data;}
	public void   setPosMSWDensity_ST(byte [] value){	
	}
	
	/**
	 * The codepage and font setters accept arrays of any length and keep none of them. Any limit
	 * on size or content exists only in a subclass override.
	 */
	public void   setPosMSWCodepage(byte [] value)	{}
	public byte[] getPosMSWCodepage()				{return data;}
	public byte[] getPosMSWFont()					{return data;}
	public void   setPosMSWFont(byte [] value)		{}
	
	/**
	 * Because the single-byte and double-byte getters both return the same null, == between them
	 * is true and Arrays.equals between them is also true. On a base instance, a comparison meant
	 * to tell these choices apart cannot do so.
	 */
	public byte[] getPOS_PRINTER_SINGLE_BYTE_FONT()	{return data;}
	public byte[] getPOS_PRINTER_DOUBLE_BYTE_FONT() {return data;}
	public byte[] getPosMSWDoubleOrSingle() 		{return data;}
	public  void  setPosMSWDoubleOrSingle(byte [] value){}
	
	/**
	 * The five double-byte getters return null as well, so getPosMSWDoubleByteFont() equals every
	 * one of them under Arrays.equals on a base instance. The first branch a caller tests would
	 * match.
	 */
	public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_KS5601() {return data;}
	public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_JIS()    {return data;}
	public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_BIG5()   {return data;}
	public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_GB2312() {return data;}
	public byte[] getPOS_PRINTER_ST_DOUBLE_BYTE_GB18030(){return data;}
	public byte[] getPosMSWDoubleByteFont()              {return data;}
	public  void  setPosMSWDoubleByteFont(byte [] value) {
	}
	
	/**
	 * The MSW12 variants repeat the double-byte set with five null getters and their own get/set
	 * pair, which is separate from the pair above.
	 */
	public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_KS5601(){return data;}
	public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_BIG5(){return data;}
	public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB2312(){return data;}
	public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB18030(){return data;}
	public byte[] getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_JIS(){return data;}
	public byte[] getPosMSWDoubleByteFontST_12(){return data;}
	public  void  setPosMSWDoubleByteFontST_12(byte [] value){}
	
	/**
	 * The NEC speed group has three null getters. setPosMSWSpeed_NEC drops its value just as the
	 * ST setter does.
	 */
	public byte[] getPOS_PRINTER_NEC_SPEED_3()		{return data;}
	public byte[] getPOS_PRINTER_NEC_SPEED_2() 		{return data;}
	public byte[] getPOS_PRINTER_NEC_SPEED_1() 		{return data;}
	public byte[] getPosMSWSpeed_NEC()				{return data;}
	public void   setPosMSWSpeed_NEC(byte [] value)	{}
	
	/**
	 * All eight NEC font and code table getters return null; none returns a real selector from
	 * this class.
	 */
	public byte[] getPOS_PRINTER_NEC_SINGLE_BYTE_FONT() 	{return data;}
	public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_FONT() 	{return data;}
	public byte[] getPOS_PRINTER_NEC_SINGLE_BYTE_PC437() 	{return data;}
	public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_KS5601() 	{return data;}
	public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_BIG5() 	{return data;}
	public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_GB2312() 	{return data;}
	public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_BIG5_SERIF() 	{return data;}
	public byte[] getPOS_PRINTER_NEC_DOUBLE_BYTE_JIS() 	{return data;}
	
	/**
	 * These getters return the field data, not the package fields POS_PRINTER_POWER_SAVING_ON/OFF,
	 * so they yield null even if code in the package has set those fields.
	 */
	public byte[]  getPOS_PRINTER_POWER_SAVING_ON(){return data;}
	public byte[]  getPOS_PRINTER_POWER_SAVING_OFF(){return data;}
	
	public byte[] getPosMSWPowerSavingTime(){return data;}
	public  void  setPosMSWPowerSavingTime(byte [] value){}
	
	/**
	 * The getter and setter here spell Enterface as written. An override must use exactly this
	 * spelling, or it declares a new method and the base default stays in effect.
	 */
	public byte[]  getPosMSWEnterfaceTime(){return data;}
	public  void   setPosMSWEnterfaceTime(byte [] value){}
	
	//  RX Series TYPE 1 
	public byte[] getPOS_PRINTER_RX_TYPE1_SPEED_3()	{return data;}
	/**
	 * The RX type 1 groups repeat the pattern, with three speed getters, three density getters and
	 * a get/set pair for each.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE1_SPEED_2() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE1_SPEED_1() {return data;}
	public byte[] getPosMSWSpeed_RX_TYPE1()			{return data;}
	public void   setPosMSWSpeed_RX_TYPE1(byte [] value){}
	
	public byte[] getPOS_PRINTER_RX_TYPE1_DENSITY_3()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE1_DENSITY_2() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE1_DENSITY_1() 	{return data;}
	public byte[] getPosMSWDensity_RX_TYPE1() 			{return data;}
	public  void  setPosMSWDensity_RX_TYPE1(byte [] value){}
	
	/**
	 * These one single-byte and four double-byte getters for RX all return null.
	 */
	public byte[] getPOS_PRINTER_RX_SINGLE_BYTE_PC437(){return data;}
	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_KS5601() {return data;}
	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_BIG5()   {return data;}
	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_GB2312() {return data;}
	public byte[] getPOS_PRINTER_RX_DOUBLE_BYTE_JIS()    {return data;}
	
	// RX TYPE2 
	public byte[] getPOS_PRINTER_RX_TYPE2_Enable_MSW() {return data;}
	/**
	 * These two getters and getPosMswOrDip_RX_TYPE2 all return null, so
	 * Arrays.equals(getPosMswOrDip_RX_TYPE2(), getPOS_PRINTER_RX_TYPE2_Enable_MSW()) is true on a
	 * base instance. The same test against the DIP getter is also true.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE2_Enable_DIP(){return data;}
	public byte[] getPosMswOrDip_RX_TYPE2() 		{return data;}
	public void setPosMswOrDip_RX_TYPE2(byte [] value){}
	
	public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_4() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_3() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_2() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_SPEED_1() {return data;}
	/**
	 * The S300 and QE300 getters bring the RX type 2 speed getters to thirteen null entries in
	 * total: four plain, six S300 and three QE300, all read through one pair,
	 * getPosMSWSpeed_RX_TYPE2 and its setter.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_6() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_5() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_4() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_3() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_2() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_S300_SPEED_1() {return data;}
	
	public byte[] getPOS_PRINTER_RX_TYPE2_QE300_SPEED_3() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_QE300_SPEED_2() {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_QE300_SPEED_1() {return data;}
	
	public byte[] getPosMSWSpeed_RX_TYPE2()              {return data;}
	public   void setPosMSWSpeed_RX_TYPE2(byte [] value) {}
	 
	/**
	 * The RX type 2 density group has four getters, one more than the type 1 and type 3 density
	 * groups.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_4()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_3()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_2()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_DENSITY_1()	{return data;}
	public byte[] getPosMSWDensity_RX_TYPE2()			{return data;}
	public   void setPosMSWDensity_RX_TYPE2(byte [] value){}
	
	/**
	 * The paper save group has four getters, one disable and three levels. All return null, and
	 * its setter drops the chosen value.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3()	{return data;}
	
	public byte[] getPosMSWPaperSaveMode() {return data;}
	public   void setPosMSWPaperSaveMode(byte [] value){}
	
	/**
	 * The enable and disable getters for cutting correction return the same null, so the default
	 * cannot tell the two states apart.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE(){return data;}
	
	public byte[] getPosMSWCuttingCorrection(){return data;}
	public   void  setPosMSWCuttingCorrection(byte [] value){}
	
	/**
	 * The once and continuous beep groups each have an on/off getter pair and their own get/set
	 * pair, all defaulting to null.
	 */
	public byte[] getPOS_PRINTER_S300_BEEP_ONCE_ALARM_ON() {return data;}
	public byte[] getPOS_PRINTER_S300_BEEP_ONCE_ALARM_OFF(){return data;}
	
	public byte[] getPosMSWBeepOnceAlarm(){return data;}
	public void setPosMSWBeepOnceAlarm(byte [] value){}
	
	public byte[] getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_ON() {return data;}
	public byte[] getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_OFF(){return data;}
	
	public byte[] getPosMSWBeepContinuousAlarm(){return data;}
	public void setPosMSWBeepContinuousAlarm(byte [] value){}
	
	/**
	 * The four Unicode getters return null. Note that the setter is spelled setPosMswUnicode while
	 * the getter is getPosMSWUnicode. Java names are case-sensitive, so an override must match
	 * each spelling exactly.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_CODEPAGE()     {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_8() 	   {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_16() 	   {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_32() 	   {return data;}
	public byte[] getPosMSWUnicode() {return data;}
	public void setPosMswUnicode(byte [] value){}
	
	/**
	 * The black mark, back feeding, 640 dot, idle feed and rotation groups each pair two state
	 * getters with one get/set pair. All of them keep nothing and return null.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_NORMAL()  {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_BM()     {return data;}
	public byte[] getPosMSWBlackMarkCutPosition() {return data;}
	public void   setPosMSWBlackMarkCutPosition(byte [] value){}
	
	public byte[] getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_ENABLE() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_DISABLE() 	{return data;}
	public byte[] getPosMSWBackFeedingMode() 	{return data;}
	public void   setPosMSWBackFeedingMode(byte [] value){}
	
	public byte[] getPOS_PRINTER_RX_TYPE2_640_DOT_MODE_ENABLE() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_640_DOT_MODE_DISABLE() 	{return data;}
	/**
	 * The name getPosMSW640DoteMode is used as written. An override that spells it differently
	 * does not replace this method.
	 */
	public byte[] getPosMSW640DoteMode() 	{return data;}
	public void   setPosMSW640DoteMode(byte [] value){}
	
	public byte[] getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_ENABLE() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_DISABLE(){return data;}
	
	public byte[] getPosMSWAutomaticFeedinIdleMode()   {return data;}
	public void   setPosMSWAutomaticFeedinIdleMode(byte [] value){}
	
	public byte[] getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_ENABLE()  {return data;}
	public byte[] getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_DISABLE() {return data;}
	public byte[] getPosMSW90DegreeRotationMode()    {return data;}
	public void   setPosMSW90DegreeRotationMode(byte [] value){}
	
	// RX TYPE 3 
	public byte[] getPOS_PRINTER_RX_TYPE3_SPEED_3()		{return data;}
	/**
	 * RX type 3 has three speed getters and three density getters, each group with its own get/set
	 * pair.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE3_SPEED_2()		{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE3_SPEED_1()		{return data;}
	public byte[] getPosMSWSpeed_RX_TYPE3()				{return data;}
	public void setPosMSWSpeed_RX_TYPE3(byte [] value)  {}
	
	public byte[] getPOS_PRINTER_RX_TYPE3_DENSITY_3()	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE3_DENSITY_2() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE3_DENSITY_1() 	{return data;}
	public byte[] getPosMSWDensity_RX_TYPE3() 			{return data;}
	public void setPosMSWDensity_RX_TYPE3(byte [] value) {}
	
	// RX TYPE 5 
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_8() 	{return data;}
	/**
	 * RX type 5 has eight speed getters, the most of any group here, and four density getters.
	 * Both sets default to null.
	 */
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_7() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_6() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_5()		{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_4() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_3() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_2() 	{return data;}
	public byte[] getPOS_PRINTER_RX_TYPE5_SPEED_1() 	{return data;}
	public byte[] getPosMSWSpeed_RX_TYPE5()             {return data;}
	public void setPosMSWSpeed_RX_TYPE5(byte [] value)  {}
	
	public  byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_4() 	{return data;}
	public  byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_3() 	{return data;}
	public  byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_2()  {return data;}
	public  byte[] getPOS_PRINTER_RX_TYPE5_DENSITY_1()  {return data;}
	public  byte[] getPosMSWDensity_RX_TYPE5()           {return data;}
	public  void   setPosMSWDensity_RX_TYPE5(byte [] value){}
	
	/**
	 * Each save group is a get/set pair plus a save method, and all three bodies are empty or
	 * return null. Calling savePosMSWInfo_ST() on a base instance returns normally and has no
	 * effect.
	 */
	public byte[] getSavePosMSWInfo_ST() {return data;}
	public void   setSavePosMSWInfo_ST(byte [] value){}
	public  void  savePosMSWInfo_ST(){}

	public byte[] getSavePosMSWInfo_NEC() {return data;}
	public void  setSavePosMSWInfo_NEC(byte  [] value){}
	public  void savePosMSWInfo_NEC() {}
	
	public byte[] getSavePosMSWInfo_RX_TYPE1() {return data;}
	public void   setSavePosMSWInfo_RX_TYPE1(byte [] value) {}
	public void savePosMSWInfo_RX_TYPE1() {}
	
	public byte[] getSavePosMSWInfo_RX_TYPE2()               {return data;}
	public void   setSavePosMSWInfo_RX_TYPE2(byte [] value) {}
	public void savePosMSWInfo_RX_TYPE2() {}
	
	public byte[] getSavePosMSWInfo_RX_TYPE3() {return data;}
	public void setSavePosMSWInfo_RX_TYPE3(byte [] value) {}
	public void savePosMSWInfo_RX_TYPE3() {}
	
	/**
	 * RX type 4 has a save group but no speed or density getters in this class.
	 */
	public byte[] getSavePosMSWInfo_RX_TYPE4() {return data;}
	public void setSavePosMSWInfo_RX_TYPE4(byte [] value){}
	public  void savePosMSWInfo_RX_TYPE4() {}
	
	public byte[] getSavePosMSWInfo_RX_TYPE5() {return data;}
	public void setSavePosMSWInfo_RX_TYPE5(byte [] value){}
	public  void savePosMSWInfo_RX_TYPE5() {}
	
	// Mobile
	
	
	public byte[] getsaveMobileMSWInfo(){return data;}
	/**
	 * The mobile save setters discard their argument, and saveMobileMSWInfo and
	 * saveMobileR200MSWInfo do nothing.
	 */
	public void setsaveMobileMSWInfo(byte [] value) {}
	public void saveMobileMSWInfo(){}
	
	public byte[] getsaveMobileR200MSWInfo() {return data;}
	public void setsaveMobileR200MSWInfo(byte [] value) {}
	public void saveMobileR200MSWInfo(){}
	
	/**
	 * The status setter discards its array, so getGetstatusDataMobile below still returns null
	 * afterwards.
	 */
	public void setGetstatusData(byte [] value){}
	public byte[] getMobileReadCmd() {return data;}
	public byte[] getMobileReadCmdR200() {return data;}
	public void setMobileReadCmd(byte [] value){}
	public byte[] getMobileWriteCmd() {return data;}
	public byte[] getGetstatusDataMobile() {return data;}
	/**
	 * The method returns a literal null rather than a buffer. Calling any method on the result of
	 * a base instance throws NullPointerException.
	 */
	public ByteBuffer getbuffer(){return null;}
	/**
	 * These MSW setup methods, including the numbered ones, are no-ops. The numbered set skips 4
	 * and adds 74, and each must be overridden by name to take effect.
	 */
	public void setMobileAllMSW(){}
	public void setMobileInfoMSW1() {}
	public void setMobileInfoMSW2() {}
	public void setMobileInfoMSW3() {}
	public void setMobileInfoMSW5() {}
	public void setMobileInfoMSW6() {}
	public void setMobileInfoMSW7() {}
	public void setMobileInfoMSW8(){}
	public void setMobileInfoMSW74(){}
	/**
	 * The mobile speed group has two getters. setMobileMSWSpeed drops its value, so
	 * getMobileMSWSpeed stays null.
	 */
	public byte[] getMobileSpeed_100() {return data;}
	public byte[] getMobileSpeed_50() {return data;}
	public byte[] getMobileMSWSpeed() {return data;}
	public void setMobileMSWSpeed(byte[] value) {}
	
	/**
	 * The eight density getters are declared in no numeric order, and all of them return null.
	 */
	public byte[] getMobileDensity_130() {return data;}
	public byte[] getMobileDensity_120() {return data;}
	public byte[] getMobileDensity_110() {return data;}
	public byte[] getMobileDensity_150() {return data;}
	public byte[] getMobileDensity_100() {return data;}
	public byte[] getMobileDensity_140() {return data;}
	public byte[] getMobileDensity_90() {return data;}
	public byte[] getMobileDensity_80() {return data;}
	/**
	 * This returns a literal null instead of the field data, which gives the same result.
	 */
	public byte[] getMobileMSWDensity() {return null;}
	public void setMobileMSWDensity(byte[] value) {}
	/**
	 * This setter comes before its getters and, like the others, discards its argument.
	 */
	public void setMobileMSWTwoByteChracterMode(byte[] value) {}
	
	public byte[] getMobileTwoByteChracterMode_ON() {return data;}
	public byte[] getMobileTwoByteChracterMode_OFF() {return data;}
	public byte[] getMobileMSWTwoByteChracterMode() {return data;}
	
	/**
	 * The GB18030 getters and the general two-byte font get/set pair all default to null.
	 */
	public byte[] getMobileTwoByteFontGB18030_24_CMD() {return data;}
	public byte[] getMobileTwoByteFontGB18030_16_CMD() {return data;}
	public byte[] getMobileTwoByteFontGB18030_CMD() {return data;}
	public void setMobileTwoByteFontGB18030_CMD(byte[] value) {}
	
	public byte[] getMobileTwoByteFont() {return data;}
	public void setMobileTwoByteFont(byte[] value) {}
	
	public byte[] getMobileMSWCodepage() {return data;}
	public void setMobileMSWCodepage(byte[] value) {}
	public byte[] getMobileInfoMSW3() {return data;}
	
	/**
	 * The power-off and power-saving time getters return literal null, and their setters drop the
	 * value.
	 */
	public byte[] getMobileMSWPowerofftime() {return null;}
	public void setMobileMSWPowerofftime(byte[] value) {}
	public byte[] getMobileMSWPowersavingtime() {return null;}
	public void setMobileMSWPowersavingtime(byte[] value) {}
	
	/**
	 * There are eight trigger getters, one read option, six AUTO combinations and a not-used
	 * option. All of them return the same null as getMobileMSWmsrTrigger.
	 */
	public byte[] getMobileMsrTriggerRead_123() {return data;}
	public byte[] getMobileMsrTriggerAUTO_1() {return data;}
	public byte[] getMobileMsrTriggerAUTO_2() {return data;}
	public byte[] getMobileMsrTriggerAUTO_3() {return data;}
	public byte[] getMobileMsrTriggerAUTO_12() {return data;}
	public byte[] getMobileMsrTriggerAUTO_23() {return data;}
	public byte[] getMobileMsrTriggerAUTO_123() {return data;}
	public byte[] getMobileMsrTriggerNOTUSED() {return data;}
	
	public byte[] getMobileMSWmsrTrigger() {return data;}
	public void setMobileMSWmsrTrigger(byte[] value) {}
	
	
	/**
	 * These getters return null rather than the SELECT_FONT_A/B/C fields of the same names.
	 */
	public  byte[] getSELECT_FONT_A(){return data;}
	public  byte[] getSELECT_FONT_B() {return data;}
	public  byte[] getSELECT_FONT_C(){return data;}
	
	public byte[] getMobileMSWFont() {return data;}
	public void setMobileMSWFont(byte[] value) {}
	
	/**
	 * The paper beep, battery beep and Bluetooth mode groups each have two state getters and a
	 * get/set pair, all defaulting to null.
	 */
	public byte[] getMOBILE_PRINTER_BEEP_PAPER_NO() {return data;}
	public byte[] getMOBILE_PRINTER_BEEP_PAPER() {return data;}
	public byte[] getMobileMSWBeepPaper() {return data;}
	public void setMobileMSWBeepPaper(byte[] value) {}
	
	public byte[] getMOBILE_PRINTER_BEEP_BATTERY_NO() {return data;}
	public byte[] getMOBILE_PRINTER_BEEP_BATTERY() {return data;}
	public byte[] getMobileMSWBeepBattery() {return data;}
	public void setMobileMSWBeepBattery(byte[] value) {}
	
	public byte[] getMOBILE_PRINTER_BT_MODE_BLE() {return data;}
	public byte[] getMOBILE_PRINTER_BT_MODE_CLASSIC() {return data;}
	public byte[] getMobileMSWBTMode() {return data;}
	public void setMobileMSWBTMode(byte[] value) {}

	
	//dot 
	public byte[] getDotReadCmd() {return data;}
	/**
	 * The dot status setter discards its input, so getDotGetstatusData keeps returning null on a
	 * base instance.
	 */
	public byte[] getDotGetstatusData() {return data;}
	public void setDotGetstatusData(byte[] value) {}
	/**
	 * This returns a literal null, so using the result on a base instance throws
	 * NullPointerException.
	 */
	public ByteBuffer getDotbuffer(){return null;}
	/**
	 * This is a no-op. The dot codepage, buzzer and second MSW setters next to it also drop their
	 * arguments.
	 */
	public void setDOTAllMSW() {}
	public void setDotMSWCodepage(byte[] value) {}
	public byte[] getDotMSWCodepage() {return data;}
	public byte[] getDotMSWBuzzer() {return data;}
	public void setDotMSWBuzzer(byte[] value) {}
	
	public byte[] getDotMSW2() {return data;}
	public void setDotMSW2(byte[] value) {}
	/**
	 * The dot power saving getters return the field data, not the package fields
	 * POS_PRINTER_POWER_SAVING_ON/OFF.
	 */
	public byte[] getDOT_PRINTER_POWER_SAVING_ON(){return data;}
	public byte[] getDOT_PRINTER_POWER_SAVING_OFF(){return data;}
	public byte[] getDotMSWPowerSavingTime(){return data;}
	public  void  setDotMSWPowerSavingTime(byte [] value){}
	public byte[] getDotMSWEnterfaceTime(){return data;}
	public  void  setDotMSWEnterfaceTime(byte [] value){}
	
	/**
	 * These are three double-byte font getters plus one for the single-byte case, all null.
	 * setDotMSWDoubleByteFont keeps nothing.
	 */
	public byte[] getDOT_DOUBLEBYTE_FONT_SINGL() {return data;} 
	public byte[] getDOT_DOUBLEBYTE_FONT_GB2312() {return data;}
	public byte[] getDOT_DOUBLEBYTE_FONT_BIG5() {return data;}
	public byte[] getDOT_DOUBLEBYTE_FONT_KS5601() {return data;}
	public byte[] getDotMSWDoubleByteFont() {return data;}
	public void setDotMSWDoubleByteFont(byte [] value){}
	


	/**
	 * The dot save group follows the same save-method and get/set shape as the POS groups, with
	 * every body empty or returning null.
	 */
	public  void savePosMSWInfo_DOT() {}
	public byte[] getSavePosMSWInfo_DOT() {
		return data;
	}
	public void setSavePosMSWInfo_DOT(byte [] value){}
	
	/**
	 * Returns the stored array itself, not a copy, so element changes made by any holder show up
	 * for later callers. The result is null until setNvmeMoryAddress is first called.
	 */
	public byte[] getNvMemoryAddress() {
		return memoryAddress;
	}

	/**
	 * The parameter data shadows the private field data, so this stores the caller's array by
	 * reference, and the null field stays untouched. Passing null clears any earlier address.
	 */
	public void setNvmeMoryAddress(byte[] data) {
		memoryAddress = data;
	}
	
	/**
	 * The body is empty: the buffer is not read, kept or changed, so its position and limit stay
	 * as the caller left them.
	 */
	public void setNvRefreshBuffer(ByteBuffer buffer) {
		
	}
}
