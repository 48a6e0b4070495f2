package com.bixolon.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;
import java.util.ArrayList;

/*
 * Builds the dialogs for choosing double-byte fonts, single-byte fonts,
 * and print speeds, and applies each choice to the printer.
 */
public class AlertDialogFragment extends DialogFragment{
	
	/**
	 * Field initializers run once per fragment instance, so the printer, context and code page in
	 * effect at that moment are captured. A later code page change on DefinePrinter is not seen by
	 * an existing instance.
	 */
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	/**
	 * Every click handler casts this to VmsmActivity, so the context held by ServerHandler must be
	 * a VmsmActivity or the cast throws ClassCastException.
	 */
	private Context mContext = ServerHandler.getInstence().getContext();
	private String mCodepage = DefinePrinter.getInstance().getPrinterCodePage();

	/**
	 * Static, so the model name and detail list are shared by every instance of this fragment. A
	 * null mModelName makes the font size handler throw.
	 */
	private static String mModelName;
	private static ArrayList<ListAndDeatil> mList;
	private byte[] doublebytedata;

	/**
	 * Item order is the contract with the switch in the font dialog: index 0 is single byte, 1
	 * KS5601, 2 BIG5, 3 GB2312, 4 SHIFT-JIS.
	 */
	private static final String[] DoubleByteFont_RX = {"Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)",
			"GB2312(Chinese font)", "SHIFT-JIS(Japanese)"};
	/**
	 * Speed arrays list the fastest speed first, so index 0 maps to the highest speed constant in
	 * each handler.
	 */
	private static final String[] PrintSpeed_NEC = {"Print Speed 3", "Print Speed 2", "Print Speed 1"};
	private static final String[] PrintSpeed_ST = {"Print Speed 4(270 mm/s)", "Print Speed 3(250 mm/s)",
			"Print Speed 2(230 mm/s)", "Print Speed 1(200 mm/s)"};
	private static final String[] PrintSpeed_RX_TYPE1 = {"Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)",
			"Print Speed 1(150 mm/s)"};
	private static final String[] PrintSpeed_RX_TYPE2 = {"Print Speed 4(250 mm/s)", "Print Speed 3(230 mm/s)",
			"Print Speed 2(200 mm/s)", "Print Speed 1(170 mm/s)"};

	/*
	 * Display AlertDialog about type of font for POS RX Type Printer 
	 */
	
	private Dialog createposRXDoubleByteFontDialog(String title) {
		return new AlertDialog.Builder(getActivity())
		 			.setTitle(title)
					.setItems(DoubleByteFont_RX, new DialogInterface.OnClickListener() {
					// Each choice sets the mode flag, the font id, the visible detail rows and the
					// font data together, so the global flags, the printer and the list stay
					// consistent.
					public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case 0:
     						// Both global flags are cleared so that no double-byte state remains
     						// once single byte is chosen.
     						Constants.DoubleByteFontSelectMode = false;
     						Constants.DOWNLOAD_FONT_KS5601 = false;
     						mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT());
							mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_SINGLE_BYTE_PC437());
							// When checkeddoublebytestring accepts the stored code page, row 0 is
							// blanked instead of showing that code page name.
							if(checkeddoublebytestring(mCodepage) == true) {
								((VmsmActivity)mContext).changeListDetail(mList, 0, " ");
							} else {
								((VmsmActivity)mContext).changeListDetail(mList, 0, mCodepage);
							}
								
							((VmsmActivity)mContext).changeListDetail(mList, 1, "Single byte font");
							// Null font data means no downloadable double-byte font is kept for
							// the printer in single byte mode.
							mPrinter.setPosDoublebytefont(null);
							// Single byte mode always falls back to the PC437 code page.
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC437);
							((VmsmActivity)mContext).changeListDetail(mList, 0, "PC437");
							break;
						
						case 1:
							Constants.DoubleByteFontSelectMode = true;
							// DOWNLOAD_FONT_KS5601 is true only for the KS5601 choice; the other
							// double-byte fonts set it to false.
							Constants.DOWNLOAD_FONT_KS5601 = true;
     						
							mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
						    mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_KS5601());
						    ((VmsmActivity)mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
						    ((VmsmActivity)mContext).changeListDetail(mList, 1, "KS5601");
						    // Models whose name contains "SRP-383" get their own font binary,
						    // matched by substring anywhere in the model name.
						    if (DefinePrinter.getInstance().getPrinterModel().indexOf("SRP-383") >=0) {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_383_ks5601);
     						} else {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_ks5601);
     						}
						    // The font bytes are stored after the mode and the font id, so they
						    // always belong to the font just selected.
						    mPrinter.setPosDoublebytefont(doublebytedata);
							break;
						case 2:
							Constants.DoubleByteFontSelectMode = true;
							Constants.DOWNLOAD_FONT_KS5601 = false;
     						
							mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
						    mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_BIG5());
						    ((VmsmActivity)mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
						    ((VmsmActivity)mContext).changeListDetail(mList, 1, "BIG5");
						    if (DefinePrinter.getInstance().getPrinterModel().indexOf("SRP-383") >=0) {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_big5);
     						} else {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_big5);
     						}
						    mPrinter.setPosDoublebytefont(doublebytedata);
						    break;
						case 3:
							Constants.DoubleByteFontSelectMode = true;
							Constants.DOWNLOAD_FONT_KS5601 = false;
     						mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
						    mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_GB2312());
						    ((VmsmActivity)mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
						    ((VmsmActivity)mContext).changeListDetail(mList, 1, "GB2312");
						    if (DefinePrinter.getInstance().getPrinterModel().indexOf("SRP-383") >=0) {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_383_gb2312);
     						} else {
     							doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_gb2312);
     						}
						    mPrinter.setPosDoublebytefont(doublebytedata);
						    break;
						case 4:
							Constants.DoubleByteFontSelectMode = true;
							Constants.DOWNLOAD_FONT_KS5601 = false;
     						mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
						    mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_JIS());
						    ((VmsmActivity)mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
						    ((VmsmActivity)mContext).changeListDetail(mList, 1, "SHIFT-JIS");
						    if (DefinePrinter.getInstance().getPrinterModel().indexOf("SRP-383") >=0) {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_383_jap);
     						} else {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_jap);
     						}		
						    mPrinter.setPosDoublebytefont(doublebytedata);
							break;
					}	/*switch (which) */
					} /* public void onClick(DialogInterface dialog, int which) */
				}).create();
	}           

	/*
	 * Display AlertDialog about the font size for the common POS Printer 
	 *
	 * After button click, change the text of ListView 
	 * 
	 */		
	private Dialog createposDefaultFontSizeDialog(String title, String[] list) {
		// The caller supplies the labels. Only indexes 0 to 2 change the font, and any further
		// item falls to the default case and is ignored.
		return new AlertDialog.Builder(getActivity())
		.setTitle(title)
		.setItems(list, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
					switch(which) {
						case 0:	
							mPrinter.setPosMSWFont(mPrinter.getSELECT_FONT_A());
							// The same font letter shows different cell sizes by model. For
							// example, Font A is 18 x 34 on an SRP-383 and 12 x 24 otherwise.
							if (mModelName.indexOf("SRP-383") >=0) {
								((VmsmActivity)mContext).changeListDetail(mList, 2, "Font A( 18 x 34 )");
							} else {
								((VmsmActivity)mContext).changeListDetail(mList, 2, "Font A( 12 x 24 )");
							}
							break;
							
						case 1:
							mPrinter.setPosMSWFont(mPrinter.getSELECT_FONT_B());
							if (mModelName.indexOf("SRP-383") >=0) {
								((VmsmActivity)mContext).changeListDetail(mList, 2, "Font B( 12 x 24 )");
							} else {
								((VmsmActivity)mContext).changeListDetail(mList, 2, "Font B( 9 x 17 )");
							}
							break;
							
						case 2:
							// Font C shows one size for every model.
							mPrinter.setPosMSWFont(mPrinter.getSELECT_FONT_C());
							((VmsmActivity)mContext).changeListDetail(mList, 2, "Font C( 9 x 24 )");
							break;
							
						default:
							break;
					}
		}
		}).create();
	}		        		
	/*
	 * Display AlertDialog about the print speed for the NEC type POS Printer 
	 *
	 * After button click, change the text of ListView 
	 * 
	 */		
	private Dialog createposNECPrintSpeedDialog(String title) {
		// Index 0 is Speed 3, so the mapping runs in reverse of the numbers: 0 is 3, 1 is 2, 2 is
		// 1.
		return new AlertDialog.Builder(getActivity())
		.setTitle(title)
		.setItems(PrintSpeed_NEC, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
				switch(which) {
				
					case 0:
						mPrinter.setPosMSWSpeed_NEC(mPrinter.getPOS_PRINTER_NEC_SPEED_3());
						((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 3");
						break;
					case 1:
						mPrinter.setPosMSWSpeed_NEC(mPrinter.getPOS_PRINTER_NEC_SPEED_2());
						((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 2");
						break;
					case 2:
						mPrinter.setPosMSWSpeed_NEC(mPrinter.getPOS_PRINTER_NEC_SPEED_1());
						((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 1");
						break;
										
					}	
			}
		}).create();
	}	
	/*
	 * Display AlertDialog about the print speed for the ST type POS Printer 
	 *
	 * After button click, change the text of ListView 
	 * 
	 */		
	private Dialog createposSTPrintSpeedDialog(String title) {
		// Four items, index 0 is Speed 4 at 270 mm/s and index 3 is Speed 1 at 200 mm/s.
		return new AlertDialog.Builder(getActivity())
					.setTitle(title)
					.setItems(PrintSpeed_ST, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					switch(which) {
							
						case 0:
							mPrinter.setPosMSWSpeed_ST(mPrinter.getPOS_PRINTER_ST_SPEED_4());
							((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 4 (270 mm/s)");
							break;
							
						case 1:
							mPrinter.setPosMSWSpeed_ST(mPrinter.getPOS_PRINTER_ST_SPEED_3());						
							((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 3 (250 mm/s)");
							break;
						case 2:	
							mPrinter.setPosMSWSpeed_ST(mPrinter.getPOS_PRINTER_ST_SPEED_2());
							((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 2 (230 mm/s)");
							break;
							
						case 3:														
							mPrinter.setPosMSWSpeed_ST(mPrinter.getPOS_PRINTER_ST_SPEED_1());
							((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 1 (200 mm/s)");
							break;									
											
					}	
					}
		             	
				}).create();
	}	
	/*
	 * Display AlertDialog about the print speed for the POS RX type 1 Printer 
	 *
	 * After button click, change the text of ListView 
	 * 
	 */		
	private Dialog createposRXTYPE1PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity())
					.setTitle(title)
					.setItems(PrintSpeed_RX_TYPE1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch(which) {
						case 0:
							mPrinter.setPosMSWSpeed_RX_TYPE1(mPrinter.getPOS_PRINTER_RX_TYPE1_SPEED_3());
							((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 3 (200 mm/s)");
							break;
							
						case 1:
							mPrinter.setPosMSWSpeed_RX_TYPE1(mPrinter.getPOS_PRINTER_RX_TYPE1_SPEED_2());						
							((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 2 (170 mm/s)");
							break;
						case 2:	
							mPrinter.setPosMSWSpeed_RX_TYPE1(mPrinter.getPOS_PRINTER_RX_TYPE1_SPEED_1());
							((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 1 (150 mm/s)");
							break;
															
						}	
					}
				
				}).create();
	}	
	/*
	 * Display AlertDialog about the print speed for the QE300 on the POS RX type 2 Printer 
	 *
	 * After button click, change the text of ListView 
	 * 
	 */		
	private Dialog createposRXTYP2QE300SpeedDialog(String title) {
		// This dialog shows the RX type 1 labels, while its three items set the QE300 speed values
		// through the RX type 2 setter.
		return new AlertDialog.Builder(getActivity())
					.setTitle(title)
					.setItems(PrintSpeed_RX_TYPE1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch(which) {
							case 0:
								mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_3());
								((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 3 (200 mm/s)");
								break;
								
							case 1:
								mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_2());
								((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 2 (170 mm/s)");
								break;
							case 2:	
								mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_1());
								((VmsmActivity)mContext).changeListDetail(mList, 3, "Speed 1 (150 mm/s)");
								break;
						}	
					}
				
				}).create();
	}	
	/*
	 * Display AlertDialog about the print speed for the POS RX type 2 Printer 
	 *
	 * After button click, change the text of ListView 
	 * 
	 */		
	private Dialog createposRXTYPE2PrintSpeedDialog(String title) {
		// Four items, index 0 is Speed 4 at 250 mm/s and index 3 is Speed 1 at 170 mm/s.
		return new AlertDialog.Builder(getActivity())
					.setTitle(title)
					.setItems(PrintSpeed_RX_TYPE2, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					switch(which)
					{
						case 0:
							mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_4());
							((VmsmActivity)mContext).changeListDetail(mList, 4, "Speed 4 (250 mm/s)");
							break;
							
						case 1:
							mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_3());
							((VmsmActivity)mContext).changeListDetail(mList, 4, "Speed 3 (230 mm/s)");
							break;
						case 2:	
							mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_2());
							((VmsmActivity)mContext).changeListDetail(mList, 4, "Speed 2 (200 mm/s)");
							break;
															
						case 3:
							mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_1());
							((VmsmActivity)mContext).changeListDetail(mList, 4, "Speed 1 (170 mm/s)");
							break;							
					}
				
				}
}).create();
	}	           
	
}
