/*
 * Turns a numeric dialog code into one printer settings dialog, and applies the user's pick in
 * three places: the printer object from ServerHandler, the shared Constants flags, and one row of
 * the activity's settings list through changeListDetail. A newInstance factory puts the code in
 * the arguments Bundle and, for the settings codes, copies the model name, model series and list
 * into static fields. onCreateDialog and the click listeners read those fields later, so the
 * factory call must come first. onCreateDialog switches on the code, then on series and model-name
 * tests, to pick a builder whose item array and list rows fit that printer. Font choices also load
 * a raw resource through getBinary and hand the bytes to the printer, while the device list dialog
 * starts a connection and registers a USB receiver.
 */
package com.bixolon.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bixolon.android.connectivity.ConnectivityManager;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Builds the dialogs that let the user pick printer settings. Each choice is sent to the printer
 * and shown in the activity's settings list.
 * <p>
 * The settings are: double-byte and single-byte fonts, default font, print speed (one list dialog
 * per printer speed family), print density, paper saving mode, cutting correction, MSW or DIP
 * mode, unicode encoding, power saving, black mark position, back feeding, automatic feed-in idle
 * mode, the MSW code page (mirrored into row 0 of the settings list), the mobile printer's code
 * page, beep on paper and battery status, auto power off and power saving times, MSR trigger,
 * Bluetooth mode, and one-time alarm.
 * <p>
 * A mobile code page choice updates the shared printer object, the app-wide Constants flags and
 * one entry of the activity's list together, so those three stay in step.
 */
public class AlertDialogFragment extends DialogFragment{
	/**
	 * Log tag for the debug messages below. Nothing is logged unless D is true.
	 */
	private String	TAG = "AlertDialogFragment";
	
	/**
	 * Debug switch, false by default. Every Log call in this class is inside an if on this flag,
	 * so setting it on an instance turns on the address and context messages for that instance
	 * only.
	 */
	public boolean	D = false	;
	
	/**
	 * Labels for the plain default code page dialog, 32 entries at indexes 0 to 31. Index i is
	 * handled by case i in createPosCodePageDialog, so inserting, removing or reordering an entry
	 * moves every later choice onto a different printer constant. The TCVN and mobile lists repeat
	 * the same 32 names in the same order.
	 */
	private static final String[] 	CodePage = {"PC437", "KATAKANA", "PC850", "PC860", "PC863", "PC865", "WPC1252", "PC866",
		    "PC852", "PC858", "PC862", "PC864", "THAI42", "WPC1253", "WPC1254", "WPC1257", "FARSI",
		    "WPC1251", "PC737", "PC775", "THAI14", "WPC1255", "THAI11", "THAI18", 
		    "PC855", "PC857", "PC928", "THAI16", "WPC1256", "WPC1258", "Khmer", "WPC1250"};
	
	/**
	 * The same 32 labels followed by two TCVN entries at indexes 32 and 33. Shown instead of
	 * CodePage when the model name contains one of the three substrings tested for code 100. The
	 * TCVN dialog has matching cases 32 and 33.
	 */
	private static final String[] 	CodePage_TCVN = {"PC437", "KATAKANA", "PC850", "PC860", "PC863", "PC865", "WPC1252", "PC866", 
			"PC852", "PC858", "PC862", "PC864", "THAI42", "WPC1253", "WPC1254", 
			"WPC1257", "FARSI", "WPC1251", "PC737", "PC775", "THAI14", "WPC1255", "THAI11", 
			"THAI18", "PC855", "PC857", "PC928", "THAI16", "WPC1256", "WPC1258", 
			"Khmer", "WPC1250", "TCVN-3(1)", "TCVN-3(2)"};
	
	/**
	 * Mobile list with the 32 single-byte labels at indexes 0 to 31, then six two-byte entries at
	 * 32 to 37. In createMobileCodePageDialog, choosing one of the last six switches the printer
	 * into two-byte mode and downloads a font file instead of setting a code page.
	 */
	private static final String[] 	CodePag_Mobile = {"PC437", "KATAKANA", "PC850", "PC860", "PC863", "PC865", "WPC1252", "PC866", 
			"PC852", "PC858", "PC862", "PC864", "THAI42", "WPC1253", "WPC1254", 
			"WPC1257", "FARSI", "WPC1251", "PC737", "PC775", "THAI14", "WPC1255", "THAI11", 
			"THAI18", "PC855", "PC857", "PC928", "THAI16", "WPC1256", "WPC1258", 
			"Khmer", "WPC1250", "BIG5", "GB2312", "SHIFT-JIS","KS5601","GB18030_16","GB18030_24"};
	
	/**
	 * Double-byte font choices for the ST series. Index 0 returns the printer to single-byte mode,
	 * and indexes 1 to 5 each load a font resource. Because this list has GB18030 at index 4,
	 * SHIFT-JIS sits at index 5 here but at index 4 in the other two lists, and each dialog's
	 * cases follow its own list.
	 */
	private static final String[] DoubleByteFont_ST = { "Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)", "GB2312(Chinese font)",
		"GB18030(Chinese font)", "SHIFT-JIS(Japanese)" };
	/**
	 * Five-entry variant without GB18030. Its indexes match the five cases of the matching
	 * double-byte dialog: 0 single byte, 1 KS5601, 2 BIG5, 3 GB2312, 4 SHIFT-JIS.
	 */
	private static final String[] DoubleByteFont_NEC = { "Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)", "GB2312(Chinese font)",
		"SHIFT-JIS(Japanese)" };
	/**
	 * Font list for every series other than the two tested by name in case 101. It has the same
	 * five entries in the same order as the list above, and createposRXDoubleByteFontDialog
	 * handles indexes 0 to 4.
	 */
	private static final String[] DoubleByteFont_RX = {"Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)",
			"GB2312(Chinese font)", "SHIFT-JIS(Japanese)"};
	/**
	 * Three default font choices. Font C at index 2 is offered only when this three-entry list is
	 * passed to createposDefaultFontSizeDialog. createMobileDefaultFontTypeDialog also uses this
	 * list for every model.
	 */
	private static final String[] 	DefaultFontSize = {"Font A(12x24)", "Font B(9x17)", "Font C(9x24)"};
	/**
	 * Two-entry list for one exact model name. With it the Font C case of the font size dialog
	 * cannot be reached.
	 */
	private static final String[] 	DefaultFontSizeR200 = {"Font A(12x24)", "Font B(9x17)"};
	/**
	 * Two-entry list with larger cell sizes for another exact model name. The click handler picks
	 * its row labels by a substring test on the same name, so the list and the row text agree for
	 * that model.
	 */
	private static final String[] 	DefaultFontSize383 = {"Font A(18x34)", "Font B(12x24)"};
	/**
	 * Speed lists run from the highest speed at index 0 down to speed 1. Each speed dialog maps
	 * index 0 to the SPEED_n getter with the largest n. Here index 0 sends SPEED_3 and index 2
	 * sends SPEED_1.
	 */
	private static final String[] PrintSpeed_NEC = {"Print Speed 3", "Print Speed 2", "Print Speed 1"};
	private static final String[] 	PrintSpeed_ST = {"Print Speed 4(270 mm/s)", "Print Speed 3(250 mm/s)", "Print Speed 2(230 mm/s)", "Print Speed 1(200 mm/s)"};
	private static final String[] 	PrintSpeed_RX_TYPE1 = {"Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)", "Print Speed 1(150 mm/s)"};
	private static final String[] 	PrintSpeed_RX_TYPE2 = {"Print Speed 4(250 mm/s)", "Print Speed 3(230 mm/s)", "Print Speed 2(200 mm/s)", "Print Speed 1(170 mm/s)"};
	/**
	 * The four-entry type 2 variants differ only in their mm/s labels. Every dialog that shows one
	 * of them sends the same RX_TYPE2 SPEED_4 to SPEED_1 getters by index, so only the visible
	 * text and the list row change between models.
	 */
	private static final String[] PrintSpeed_RX_TYPE2_PLUSIII = { "Print Speed 4(300 mm/s)", "Print Speed 3(270 mm/s)",
			"Print Speed 2(230 mm/s)", "Print Speed 1(200 mm/s)" };
	private static final String[]	PrintSpeed_RX_TYPE2_380 = {"Print Speed 4(350 mm/s)", "Print Speed 3(300 mm/s)", "Print Speed 2(270 mm/s)", "Print Speed 1(230 mm/s)"};
	private static final String[]	PrintSpeed_RX_TYPE2_383 = {"Print Speed 4(200 mm/s)", "Print Speed 3(170 mm/s)", "Print Speed 2(150 mm/s)", "Print Speed 1(130 mm/s)"};
	private static final String[]	PrintSpeed_RX_TYPE2_330II = {"Print Speed 4(220 mm/s)", "Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)", "Print Speed 1(150 mm/s)"};
	private static final String[] 	PrintSpeed_RX_TYPE2_QE300 = {"Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)", "Print Speed 1(150 mm/s)"};
	/**
	 * Six speeds without mm/s figures. Index i sends the six-speed getter numbered 6 - i, so index
	 * 0 sends SPEED_6 and index 5 sends SPEED_1.
	 */
	private static final String[] 	PrintSpeed_RX_TYPE2_S300 = {"Print Speed 6", "Print Speed 5", "Print Speed 4", "Print Speed 3", "Print Speed 2", "Print Speed 1"};
	private static final String[] PrintSpeed_RX_TYPE3 = { "Print Speed 3", "Print Speed 2", "Print Speed 1" };
	/**
	 * Eight levels. Index i sends RX_TYPE5 SPEED_(8 - i), so index 3 sends SPEED_5 and row 3 shows
	 * 'Speed 5'.
	 */
	private static final String[] 	PrintSpeed_RX_TYPE5 = {"Print Speed 8", "Print Speed 7", "Print Speed 6", "Print Speed 5", "Print Speed 4", "Print Speed 3", "Print Speed 2", "Print Speed 1"};
	/**
	 * Light-to-dark order, so index 0 is level 1. The RX density lists that follow start with the
	 * darkest level instead, and each density dialog's cases follow its own list's order.
	 */
	private static final String[] 	PrintDensity_ST = {"Density Level 1 (Light)", "Density Level 2", "Density Level 3 (Dark)" };
    // ****************************************
    // Print Density (RX Type 1)
    // ****************************************
    private static final String PrintDensity_RX_TYPE1[] = { "Density Level 3 (Dark)", "Density Level 2", "Density Level 1 (Light)" };
    // ****************************************
    // Print Density (RX Type 2)
    // ****************************************
    private static final String PrintDensity_RX_TYPE2[] = { "Print Density 4 (Dark)", "Print Density 3", "Print Density 2", "Print Density 1 (Light)" };
    // ****************************************
    // Print Density (RX Type 2 F310II)
    // ****************************************
    private static final String PrintDensity_RX_TYPE2_F310II[] = { "Level 1(Light)", "Level 2", "Level 3", "Level 4(Dark)" };

    // ****************************************
    // Print Density (RX Type 3)
    // ****************************************
    private static final String PrintDensity_RX_TYPE3[] = { "Density Level 3 (Dark)", "Density Level 2", "Density Level 1 (Light)" };
    // ****************************************
    // Paper Saving Mode
    // ****************************************
    private static final String PaperSavingMode[] = { "Paper Save Mode Disable", "Paper Save Mode Level 1", "Paper Save Mode Level 2", "Paper Save Mode Level 3(only English font" };
	/**
	 * Index 0 keeps code page mode, and 1 to 3 choose UTF-8, UTF-16 and UTF-32, in the same order
	 * as the cases in createposUnicodeDialog.
	 */
	private static final String[] UnicodeEncoding = { "Code Page",
		"UTF-8",
		"UTF-16",
		"UTF-32"};

	/**
	 * Densities from 150% at index 0 down to 80% at index 7, in steps of 10. Index i shows 150 -
	 * 10*i percent, so index 3 shows 120 % and sends the 120 getter.
	 */
	private static final String[]	MobilePrinterDensity = {"density 150%","density 140%", "density 130%", "density 120%" , "density 110%", "density 100%", "density 90%", "density 80%"};
	/**
	 * Two-speed lists for mobile models, chosen by exact name in createMobileSpeedDialog. The
	 * labels differ between lists, but the two values sent are the same for every list: index 0
	 * sends getMobileSpeed_100 and index 1 sends getMobileSpeed_50.
	 */
	private static final String[] MobilePrinterSpeed_200 = {
			"Speed 90mm/s",
			"Speed 50mm/s"
	};
	private static final String[] 	MobilePrinterSpeed_300 = { "Speed 100mm/s", "Speed 50mm/s" };
	private static final String[] 	MobilePrinterSpeed_400 = { "Speed 80mm/s", "Speed 50mm/s" };
	/**
	 * Eight MSR trigger modes. Index i matches case i in createMobileMsrTriggerDialog, which
	 * writes the same text back to the list, and index 7 selects the not-used trigger.
	 */
	private static final String[]	MobileMsrTrigger = { 	"Track 1/2/3 read mode command", "Track 1 read mode AUTO trigger",
															"Track 2 read mode AUTO trigger", "Track 3 read mode AUTO trigger",
															"Track 1/2 read mode AUTO trigger", "Track 2/3 read mode AUTO trigger",
															"Track 1/2/3 read mode AUTO trigger", "Not used MSR trigger"};
	
	/**
	 * Index 0 is off and 1 is on. Used by both beep dialogs and by the Bluetooth mode dialog,
	 * where off means classic mode.
	 */
	private static final String[]   printSettingOnOff = {"off", "on"};
	
	/**
	 * Index 0 disables and 1 enables. Used by the one-time and continuous alarm dialogs.
	 */
	private static final String[] settingDisableEnable =
		{ "Disable","Enable" }; 
	
	/**
	 * Static, so the entries passed to the two-argument newInstance are still there when
	 * onCreateDialog runs. A later call of that factory replaces them for every instance.
	 */
	private static String[] mstrDeviceList;
	/**
	 * Static receiver that the device list registers for USB attach and detach after the user
	 * picks an entry.
	 */
	private static BroadcastReceiver mUsbReceiver;
	/**
	 * Taken from the ServerHandler singleton when the fragment is constructed. Every handler
	 * writes its setting into this shared object rather than into a copy.
	 */
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	/**
	 * Series and name are static and set only by the four-argument newInstance. The title-only
	 * factory leaves whatever the last call stored, and most dialogs branch on these strings for
	 * their lists and rows.
	 */
	private static String mModelSeries;
	private static String mModelName;
	
	/**
	 * Connection manager from ServerHandler. The device list passes it the text cut out of the
	 * chosen entry.
	 */
	private ConnectivityManager mConnectivityManager = ServerHandler.getInstence().getConnectivityManager();
	/**
	 * Settings list whose rows the handlers rewrite by index through changeListDetail. The fixed
	 * row numbers in this class must match the order in which the activity built the list for the
	 * current model.
	 */
	private static ArrayList<ListAndDeatil> mList;
    /**
     * Context from ServerHandler, not the fragment's own activity. Handlers cast it to
     * VmsmActivity, or to MainActivity for the password dialog, so it must be an instance of the
     * class each dialog casts to.
     */
    private Context mContext = ServerHandler.getInstence().getContext();
	/**
	 * Code page name read once from DefinePrinter when the fragment is built. The single-byte font
	 * cases test it with checkeddoublebytestring before they write row 0.
	 */
	private String mCodepage = DefinePrinter.getInstance().getPrinterCodePage();
    /**
     * Holds the last font file read by getBinary. Each font case hands it to the printer right
     * after loading.
     */
    private byte[] doublebytedata;
	
    /**
     * Holds the single-choice pick until OK. It starts at 0 to match the item the dialog
     * preselects, so pressing OK without tapping applies item 0.
     */
    private int selectCuttingCorrection = 0;
	/**
	 * Same pattern for the DIP or MSW choice: 0 is DIP and 1 is MSW, as preselected.
	 */
	private int selectMswOrDip = 0;
	/**
	 * Text fields are kept in fields so the OK listeners, created in the same method, read what
	 * the user typed when the button is pressed.
	 */
	private EditText password ;
	private EditText powerofftime;
	private EditText powersavingtime;
	
	/**
	 * 1 means power saving on and 0 off. It is seeded from the printer's stored flag and then
	 * changed by the radio buttons, and the OK handler reads it.
	 */
	private int selectpowersavingmode = 0;
	
	private MainActivity mMainActivity;
	
	/**
	 * Detail text shared between steps. The power saving OK handler sets it to Enable or Disable
	 * and then compares it, and the mobile speed dialog stores the label for its first item here
	 * when the dialog is built.
	 */
	private String info = null;
	
	/**
	 * Each holds one single-choice pick (0 = first item) until OK. All start at 0 to match the
	 * item preselected in their dialogs.
	 */
	private int selecBlackMark = 0;
	private int selecBackFeeding = 0;
	private int selecAutoFeedinIdleMode = 0;
	private int selec90DegreeRotationMode = 0;
	
	/**
	 * Stores the dialog code in the arguments, and the model name, series and list in static
	 * fields. The settings codes read these statics, so this overload must run before any of them
	 * is shown.
	 */
	public static AlertDialogFragment newInstance(int title, String modelname, String modelseries, ArrayList<ListAndDeatil> list) {
        AlertDialogFragment adf = new AlertDialogFragment();
        
        Bundle args = new Bundle();
        args.putInt("title", title);
        adf.setArguments(args);
        mModelName = modelname;
        mModelSeries = modelseries;
        mList = list;
        return adf;
        
    }
	
	/**
	 * Device list factory. No title is put in the Bundle, so getInt returns its default 0 and
	 * onCreateDialog takes case 0.
	 */
	public static AlertDialogFragment newInstance(String[] deviceList, BroadcastReceiver receiver) {
		AlertDialogFragment adf = new AlertDialogFragment();
        
		Bundle args = new Bundle();
        adf.setArguments(args);
        mstrDeviceList = deviceList;
        mUsbReceiver = receiver;
        
        return adf;
    }
	
	/**
	 * Stores only the code. Statics from an earlier factory call stay in effect, which is enough
	 * for the password (1) and restart (300) dialogs because they do not read them.
	 */
	public static AlertDialogFragment newInstance(int title) {
        AlertDialogFragment adf = new AlertDialogFragment();
        
        Bundle args = new Bundle();
        args.putInt("title", title);
        adf.setArguments(args);
        
        return adf;
    }
	
	/**
	 * Chooses a builder by the code in the arguments. Codes with no case, and codes 103 or 104
	 * when the series matches no branch, reach the end and return null.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		int title = getArguments().getInt("title");

        switch (title) {
        
        // Closes and clears the shared progress dialog before showing the list. Picking an item
        // then opens a new one in the same static field.
        case 0:
        	if(Constants.mProgressDialog != null) {
    			Constants.mProgressDialog.dismiss();
    			Constants.mProgressDialog = null;
    		}
        	return createDeviceListDialog(mstrDeviceList, mUsbReceiver);
        	
        case 1:
        	return createFWPasswordCheckedDialog("Enter the Password", getActivity());

        // Substring tests on the name: any name containing one of the three tested substrings gets
        // the 34-entry list with the two TCVN pages, and every other name gets the 32-entry list.
        case 100:
        	if(mModelName.indexOf("330") >= 0 || mModelName.indexOf("332") >= 0 || mModelName.indexOf("S300") >= 0)
        		return createPosCodePageTCVNDialog("Default Code Page");
        	
        	return createPosCodePageDialog("Default Code Page");
        	
        // Exact series match picks the six-entry or five-entry font list. Any other series string,
        // typed or not, gets the RX list and its handler.
        case 101:
        	if(mModelSeries.equals("ST") )
     			return createposSTSeriesDoubleByteFontDialog("Double Byte Font");
        	else if(mModelSeries.equals("NEC"))
     			return createposNECSeriesDoubleByteFontDialog("Double Byte Font");
        	else
     			return createposRXDoubleByteFontDialog("Double Byte Font");
     			
        // Two exact names get two-entry lists. Every other model, including any name that merely
        // contains one of those two, gets all three fonts.
        case 102:
        	if(mModelName.equals("SPP-R200") )
     			return createposDefaultFontSizeDialog("Default Font Size", DefaultFontSizeR200);
        	else if(mModelName.equals("SRP-383"))
        		return createposDefaultFontSizeDialog("Default Font Size", DefaultFontSize383);
        	else
        		return createposDefaultFontSizeDialog("Default Font Size", DefaultFontSize);
        	
             
        // Series first, then model-name substrings for RX_TYPE2. The tests run in the order
        // written, so a name that matches several of them takes the first matching branch.
        case 103:
        	if(mModelSeries.equals("ST"))
     			return createposSTPrintSpeedDialog("Print Speed");
        	else if(mModelSeries.equals("NEC"))
     			return createposNECPrintSpeedDialog("Print Speed");
        	else if(mModelSeries.equals("RX_TYPE1"))
     			return createposRXTYPE1PrintSpeedDialog("Print Speed");
         	else if(mModelSeries.equals("RX_TYPE2")) {
         		// The first substring is tested before any model number, so names containing it
         		// never reach the numeric checks below and always get the four-speed list with
         		// their own labels.
         		if (mModelName.indexOf("plusIII") >= 0)
         			return createposRXTYPE2PLUSIIIPrintSpeedDialog("Print Speed");
         		else {
         			// Tested in this order: one pair of numbers, then a single number, then a
         			// second pair. Each branch builds a dialog with its own mm/s labels, but all
         			// three send the same four type 2 speed values.
         			if(mModelName.indexOf("380") >= 0 || mModelName.indexOf("382") >= 0)
                 		return createposRXTYPE2380PrintSpeedDialog("Print Speed");
         			else if(mModelName.indexOf("383") >= 0)
                 		return createposRXTYPE2383PrintSpeedDialog("Print Speed");
                 	else if(mModelName.indexOf("330") >= 0 || mModelName.indexOf("332") >= 0)
                 		return createposRXTYPE2330IIPrintSpeedDialog("Print Speed");
                 	else {
	        			// Three names share the six-speed list. The next pair is tested only after
	        			// these fail, and any type 2 name that passes none of the tests gets the
	        			// default four-speed list.
	        			if(mModelName.indexOf("S300") >= 0 || mModelName.indexOf("Q300") >= 0 || mModelName.indexOf("Q302") >= 0)
	    	         		return createposRXTYPE2S300PrintSpeedDialog("Print Speed");
	        			else {
	        				if(mModelName.indexOf("QE300") >= 0 || mModelName.indexOf("QE302") >= 0)
		    	         		return createposRXTYP2QE300SpeedDialog("Print Speed");
	        				else
	        					return createposRXTYPE2PrintSpeedDialog("Print Speed");
	        			}
                 	}

                 }
         		
         	}
         	else if(mModelSeries.equals("RX_TYPE3"))
         		return createposRXTYPE3PrintSpeedDialog("Print Speed");
         	else if(mModelSeries.equals("RX_TYPE5"))
         		return createposRXTYPE5PrintSpeedDialog("Print Speed");
        	// A series outside the six tested leaves the switch here, and onCreateDialog returns
        	// null.
        	break;
        	
        	
        // Same series split for density. For type 2, three exact names get the list whose labels
        // run light to dark, and any other type 2 name gets the generic list.
        case 104:
        	if(mModelSeries.equals("ST"))
 				return createposSTPrintDensityDialog("Print Density");
        	else if(mModelSeries.equals("RX_TYPE1"))
        		return createposRXTYPE1PrintDensityDialog("Print Density");
        	else if(mModelSeries.equals("RX_TYPE2")) {
        		// Exact names, not substrings, so a name that only contains one of these three
        		// gets the generic type 2 density list.
        		if(mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II"))
        			return createposRXTYPE2F310IIPrintDensityDialog("Print Density");
        		else
        			return createposRXTYPE2PrintDensityDialog("Print Density");
        	}
 			else if(mModelSeries.equals("RX_TYPE3"))
 				 return createposRXTYPE3PrintDensityDialog("Print Density");
        	
        	else if(mModelSeries.equals("RX_TYPE5"))
	        		return createposRXTYPE5PrintDensityDialog("Print Density");
        	// Reached for any series without a density branch, after which onCreateDialog returns
        	// null.
        	break;
        	
        // The remaining POS codes need no series test here. Each builder reads the model name or
        // series itself where the row it writes depends on the model.
        case 105:
        	return createposPowerSavingModeDialog("Power Saving Mode", getActivity());
        	
        case 106:
        	return createposPaperSavingModeDialog("Paper Saving Mode");
        	
        case 107:
        	return createposCuttingCorrectionModeDialog("Cutting Correction Mode");
        	
        case 108:
        	return createposMswOrDipModeDialog("Select Print Speed and Density");
        	
        case 109:
        	return createposUnicodeDialog("Unicode Encoding selection");

        case 110:
        	return createposBlackMarkCutPositionDialog("Black Mark Cut Position");
        	
        case 111:
        	return createposBackFeedingModeDialog("BackFeeding Mode");
        	
    	case 113:
        	return createposAutomaticFeedinIdelModeDialog("Automatic feed in idle mode");
        	
    	case 114:
        	return createpos90DegreeRotationModeDialog("90 Degree Rotation mode");
        	
    	case 115:
        	return createRXTYPE2S300AlarmOnce("Beep-Once Alarm");
        	
    	case 116:
        	return createRXTYPE2S300AlarmContinuous("Continuous Alarm");
        	
    	// Codes 200 to 209 build mobile printer dialogs. They write rows 0 to 9 of the list, and
    	// several move up by one row for one exact model name.
    	case 200:
        	return createMobileDensityDialog("Print Density");
        	
    	case 201:
        	return createMobileSpeedDialog("Print Speed");
        	
    	case 202:
        	return createMobileCodePageDialog("Default Code Page");
        	
    	case 203:
        	return createMobileDefaultFontTypeDialog("Default Font Type");
    	
    	case 204:
        	return createMobileBeepForPaperStatusDialog("Beep For Paper Status");
        	
    	case 205:
        	return createMobileBeepForBatteryStatusDialog("Beep For Battery Status");
        	
    	case 206:
        	return createMobileAutoPowerOffTimeDialog("Auto Power Off Time (min)", getActivity());
        	
    	case 207:
        	return createMobileAutoPowerSavingTimeDialog("Auto Power Saving Time (sec)", getActivity());
    	    	
    	case 208:
        	return createMobileMsrTriggerDialog("Msr Trigger");
        	
    	case 209:
        	return createMobileBTMode("BLE Mode");
        	
        // The restart dialog gets an empty title and takes its text from its layout.
        case 300:
        	return createRestartDialog("", getActivity());
        	
        }

        return null;
        
	}
	
	/**
	 * Reuses the power-off time layout for its single text field. OK compares the text to a fixed
	 * literal and then either starts the firmware download or shows a toast. Cancel only closes
	 * the dialog.
	 */
	private Dialog createFWPasswordCheckedDialog(String title, Context context) {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View layout = inflater.inflate(R.layout.dialog_auto_power_off_saving_time,null);
		
		password = (EditText) layout.findViewById(R.id.editText1);
		
		password.setText("fwpass");
		
		return new AlertDialog.Builder(context).setView(layout).setTitle(title).setPositiveButton("OK", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	
		    	// The check compares the field's current text exactly and is case-sensitive. On a
		    	// match, the work is handed to fwDownloadIntent on the context cast to
		    	// MainActivity, and this dialog does no download work itself.
		    	if(password.getText().toString().equals("fwpass")) {
		    		((MainActivity)mContext).fwDownloadIntent();
		    		
		    	}
		    	else{
		    		Toast.makeText(mContext, "checked password, please.", Toast.LENGTH_SHORT).show();
		    	}
		    	} }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    	    // Cancel has no action of its own, because an AlertDialog button closes the
		    	    // dialog after its listener returns.
		    	    public void onClick(DialogInterface dialog, int which) {
		    	    	
		    	    	} }).create();
	}
	
	/**
	 * Lists the device entries. Choosing one shows a progress dialog, cuts the address part out of
	 * the entry text, asks the connectivity manager to connect, and then registers the USB
	 * receiver.
	 */
	private Dialog createDeviceListDialog(final String[] deviceList, final BroadcastReceiver usbReceiver) {
		
        return new AlertDialog.Builder(getActivity())
                .setTitle("Device List")
                .setItems(deviceList, new DialogInterface.OnClickListener() {
                    
                    public void onClick(DialogInterface dialog, int which) {
                    	
                    	// Stored in the shared Constants field that case 0 of onCreateDialog
                    	// dismisses and clears. The cast requires mContext to be an Activity.
                    	Constants.mProgressDialog = ProgressDialog.show((Activity)mContext, "", "Connecting...");

                    	String strSelectList = deviceList[which];
                        int i, indexSpace = 0;
                        String temp;
                        String strDeviceInfo;

                        // find where the address starts in the list entry; setting i to 100 ends the scan
                        for (i=5; i < strSelectList.length(); i++) {
                            // A five-character window ending at i. When it equals one of three
                            // fixed prefixes, indexSpace becomes i, the index just past the
                            // prefix. For example, an entry whose prefix starts at index 5 matches
                            // at i = 10.
                            temp = strSelectList.substring(i-5, i);

                            if (temp.equals("00:06") || temp.equals("00:19") || temp.equals("74:F0")) {
                                indexSpace = i;
                                i = 100;
                            }
                            
                        }
                        
                        // In BLE mode a second scan replaces the first result. It finds the first
                        // colon and sets indexSpace two past it, so substring(indexSpace - 4)
                        // starts two characters before the colon. A colon at index 7 matches at i
                        // = 9 and cuts from index 5.
                        if (Constants.SelectedBLE) {
                        	for (i=2; i < strSelectList.length(); i++) {
                                temp = strSelectList.substring(i-2, i-1);
	                            if (temp.equals(":")) {
	                                indexSpace = i;
	                                i = 100;
	                            }
	                        }
                        }

                        // indexSpace stays 0 when neither scan finds anything, and then the whole
                        // entry is passed on. Otherwise the cut runs from the prefix start
                        // (classic) or from two characters before the colon (BLE) to the end of
                        // the entry.
                        if (indexSpace != 0) {
                            if (Constants.SelectedBLE)
                                strDeviceInfo = strSelectList.substring(indexSpace-4, strSelectList.length());
                            else
                                strDeviceInfo = strSelectList.substring(indexSpace-5, strSelectList.length());
                        }
                        else
                            strDeviceInfo = strSelectList;

						if(D) Log.d(TAG, "Mac Address : " + strDeviceInfo);
						
                        // The cut text is handed to connect. The progress dialog shown above is
                        // not dismissed in this listener.
                        mConnectivityManager.connect(strDeviceInfo);
                        
                        // The filter holds only attach and detach actions. Because the receiver is
                        // registered on mContext, it must also be unregistered through that
                        // context.
                        IntentFilter filter = new IntentFilter();
                		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                		mContext.registerReceiver(usbReceiver, filter);
                    }
                }) 
                .create();
    }

	/**
	 * Each pick sets the two Constants flags, the single or double mode, the font id and the ST_12
	 * id, list rows 0 and 1, and the font data together, so the flags, the printer and the list
	 * agree. Only KS5601 sets DOWNLOAD_FONT_KS5601 to true, and every other pick clears it.
	 */
	private Dialog createposSTSeriesDoubleByteFontDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(DoubleByteFont_ST, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				// Back to single byte. Row 0 is first set from mCodepage, or blank if that name is
				// double-byte. Then the code page is reset to PC437 and row 0 is rewritten, so the
				// list ends up showing PC437. The font data is cleared with null.
				case 0:
					Constants.DoubleByteFontSelectMode = false;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT());
					if (checkeddoublebytestring(mCodepage)) {
						((VmsmActivity) mContext).changeListDetail(mList, 0, " ");
					} else {
						((VmsmActivity) mContext).changeListDetail(mList, 0, mCodepage);
					}
					((VmsmActivity) mContext).changeListDetail(mList, 1, "Single byte font");
					mPrinter.setPosDoublebytefont(null);
					mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC437);
					((VmsmActivity) mContext).changeListDetail(mList, 0, "PC437");
					break;
				// Double-byte picks put the mode text in row 0 and the font name in row 1. They
				// leave the stored code page as it was.
				case 1:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = true;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_KS5601());
					mPrinter.setPosMSWDoubleByteFontST_12(mPrinter.getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_KS5601());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "KS5601");
					// getBinary returns null when the resource cannot be read. That null reaches
					// the printer the same way case 0 stores null on purpose.
					doublebytedata = getBinary(mContext, R.raw.st_ks5601);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				case 2:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_BIG5());
					mPrinter.setPosMSWDoubleByteFontST_12(mPrinter.getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_BIG5());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "BIG5");
					doublebytedata = getBinary(mContext, R.raw.st_big5);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				case 3:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_GB2312());
					mPrinter.setPosMSWDoubleByteFontST_12(mPrinter.getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB2312());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "GB2312");
					doublebytedata = getBinary(mContext, R.raw.st_gb2312);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				case 4:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_GB18030());
					mPrinter.setPosMSWDoubleByteFontST_12(mPrinter.getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_GB18030());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "GB18030");
					doublebytedata = getBinary(mContext, R.raw.st_gb18030);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				case 5:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_JIS());
					mPrinter.setPosMSWDoubleByteFontST_12(mPrinter.getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_JIS());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "SHIFT-JIS");
					doublebytedata = getBinary(mContext, R.raw.st_jap);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * Same flow as the ST dialog, without the ST_12 id. Here the single-byte case also sends a
	 * PC437 font id before clearing the font data.
	 */
	private Dialog createposNECSeriesDoubleByteFontDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(DoubleByteFont_NEC, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				// Index 0 sets single-byte mode and the single-byte font id, then shows PC437 in
				// row 0 after resetting the code page, as in the other font dialogs.
				case 0:
					Constants.DoubleByteFontSelectMode = false;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_NEC_SINGLE_BYTE_PC437());
					if (checkeddoublebytestring(mCodepage)) {
						((VmsmActivity) mContext).changeListDetail(mList, 0, " ");
					} else {
						((VmsmActivity) mContext).changeListDetail(mList, 0, mCodepage);
					}
					((VmsmActivity) mContext).changeListDetail(mList, 1, "Single byte font");
					mPrinter.setPosDoublebytefont(null);
					mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC437);
					((VmsmActivity) mContext).changeListDetail(mList, 0, "PC437");
					break;
				case 1:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = true;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_NEC_DOUBLE_BYTE_KS5601());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "KS5601");
					// Each double-byte case reads its own raw resource. These four files are
					// separate from those loaded by the other two font dialogs.
					doublebytedata = getBinary(mContext, R.raw.nec_ks5601);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				case 2:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_NEC_DOUBLE_BYTE_BIG5());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "BIG5");
					doublebytedata = getBinary(mContext, R.raw.nec_big5);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				case 3:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_NEC_DOUBLE_BYTE_GB2312());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "GB2312");
					doublebytedata = getBinary(mContext, R.raw.nec_gb2312);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				case 4:
					Constants.DoubleByteFontSelectMode = true;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_NEC_DOUBLE_BYTE_JIS());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "SHIFT-JIS");
					doublebytedata = getBinary(mContext, R.raw.nec_jap);
					mPrinter.setPosDoublebytefont(doublebytedata);
					break;
				default:
					break;
				}
			}
		}).create();
	}

	/*
	 * Display AlertDialog about type of font for POS RX Type Printer 
	 */
	
	private Dialog createposRXDoubleByteFontDialog(String title) {
		return new AlertDialog.Builder(getActivity())
		 			.setTitle(title)
					.setItems(DoubleByteFont_RX, new DialogInterface.OnClickListener() {
					// Each choice sets the mode flag, the font id (and a DOT printer's own font
					// byte), the visible detail rows and the font data together, so the global
					// flags, the printer and the list stay consistent.
					public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						// Single byte also resets the DOT font id to its single-byte value, so the
						// DOT id and the POS id change together before the code page is reset to
						// PC437.
						case 0:
     						Constants.DoubleByteFontSelectMode = false;
     						Constants.DOWNLOAD_FONT_KS5601 = false;
     						mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT());
							mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_SINGLE_BYTE_PC437());
							mPrinter.setDotMSWDoubleByteFont(mPrinter.getDOT_DOUBLEBYTE_FONT_SINGL());
							if(checkeddoublebytestring(mCodepage) == true) {
								((VmsmActivity)mContext).changeListDetail(mList, 0, " ");
							} else {
								((VmsmActivity)mContext).changeListDetail(mList, 0, mCodepage);
							}
								
							((VmsmActivity)mContext).changeListDetail(mList, 1, "Single byte font");
							mPrinter.setPosDoublebytefont(null);
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC437);
							((VmsmActivity)mContext).changeListDetail(mList, 0, "PC437");
							break;
						
						case 1:
							Constants.DoubleByteFontSelectMode = true;
							Constants.DOWNLOAD_FONT_KS5601 = true;
     						
							mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
						    mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_KS5601());
						    mPrinter.setDotMSWDoubleByteFont(mPrinter.getDOT_DOUBLEBYTE_FONT_KS5601());
						    ((VmsmActivity)mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
						    ((VmsmActivity)mContext).changeListDetail(mList, 1, "KS5601");
						    // Chooses the font file by a substring test on DefinePrinter's model
						    // name rather than mModelName. Names containing the tested string get
						    // the alternate file, and all others get the standard one.
						    if (DefinePrinter.getInstance().getPrinterModel().indexOf("SRP-383") >=0) {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_383_ks5601);
     						} else {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_ks5601);
     						}
						    mPrinter.setPosDoublebytefont(doublebytedata);
							break;
						case 2:
							Constants.DoubleByteFontSelectMode = true;
							Constants.DOWNLOAD_FONT_KS5601 = false;
     						
							mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
						    mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_BIG5());
						    mPrinter.setDotMSWDoubleByteFont(mPrinter.getDOT_DOUBLEBYTE_FONT_BIG5());
						    ((VmsmActivity)mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
						    ((VmsmActivity)mContext).changeListDetail(mList, 1, "BIG5");
						    if (DefinePrinter.getInstance().getPrinterModel().indexOf("SRP-383") >=0) {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_383_big5);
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
						    mPrinter.setDotMSWDoubleByteFont(mPrinter.getDOT_DOUBLEBYTE_FONT_GB2312());
						    ((VmsmActivity)mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
						    ((VmsmActivity)mContext).changeListDetail(mList, 1, "GB2312");
						    if (DefinePrinter.getInstance().getPrinterModel().indexOf("SRP-383") >=0) {
	     						doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_383_gb2312);
     						} else {
     							doublebytedata = getBinary(mContext, com.bixolon.android.R.raw.rx_gb2312);
     						}
						    mPrinter.setPosDoublebytefont(doublebytedata);
						    break;
						// This case sets no DOT font id, so the DOT id keeps the value left by the
						// previous pick.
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
		// The list comes from the caller, so which can reach 2 only when the three-entry list is
		// passed. The row 2 text is chosen by a substring test on mModelName, so the cell sizes
		// shown match the larger-font list for that model.
		return new AlertDialog.Builder(getActivity())
		.setTitle(title)
		.setItems(list, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
					switch(which) {
						case 0:	
							mPrinter.setPosMSWFont(mPrinter.getSELECT_FONT_A());
							// Index 0 and 1 send the same font getter for every model. Only the
							// size text in row 2 changes with the name.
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
		// Three speeds written to row 3 with short labels and no mm/s. Index i sends the speed
		// getter numbered 3 - i.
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
		// Four speeds written to row 3 with their mm/s figures. For example, index 1 sends SPEED_3
		// and shows 'Speed 3 (250 mm/s)'.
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
		// Three speeds written to row 3: index 0 sends SPEED_3 and shows 200 mm/s, down to index
		// 2, which sends SPEED_1 at 150 mm/s.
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
		// Reached for the last pair of type 2 names tested in case 103. Its items come from the
		// type 1 label array, whose three labels equal those of PrintSpeed_RX_TYPE2_QE300. The
		// values sent are the type 2 three-speed ones, and row 3 shows the choice.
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
		// Default type 2 dialog. Four speeds go to row 4, and index i sends SPEED_(4 - i), so
		// index 2 sends SPEED_2 and shows 200 mm/s.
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

	/**
	 * Same four values as the default type 2 dialog with faster labels, written to row 4. Index 0
	 * shows 350 mm/s and index 3 shows 230 mm/s.
	 */
	private Dialog createposRXTYPE2380PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_380, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_4());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 4 (350 mm/s)");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 3 (300 mm/s)");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 2 (270 mm/s)");
					break;
				case 3:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 1 (230 mm/s)");
					break;

				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * Same four values, written to row 4, with labels running from 200 mm/s down to 130 mm/s.
	 */
	private Dialog createposRXTYPE2383PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_383, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_4());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 4 (200 mm/s)");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 3 (170 mm/s)");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 2 (150 mm/s)");
					break;
				case 3:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 1 (130 mm/s)");
					break;

				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * Same four values, but written to row 3 instead of row 4, with labels from 220 mm/s down to
	 * 150 mm/s.
	 */
	private Dialog createposRXTYPE2330IIPrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_330II, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_4());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 4 (220 mm/s)");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 3 (200 mm/s)");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 2 (170 mm/s)");
					break;
				case 3:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 1 (150 mm/s)");
					break;

				default:
					break;
				}
			}
		}).create();
	}

	private Dialog createposRXTYPE2S300PrintSpeedDialog(String title) {
		// Q300/Q302 show the speed in row 3, the S300 models in row 4.
		final int row = mModelName.indexOf("Q30") >= 0 ? 3 : 4;
		// Six speeds. Index i sends the six-speed getter numbered 6 - i, so index 4 sends SPEED_2.
		// The row chosen above is fixed when the dialog is built.
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_S300, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_6());
					((VmsmActivity) mContext).changeListDetail(mList, row, "Speed 6");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_5());
					((VmsmActivity) mContext).changeListDetail(mList, row, "Speed 5 ");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_4());
					((VmsmActivity) mContext).changeListDetail(mList, row, "Speed 4");
					break;
				case 3:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, row, "Speed 3 ");
					break;
				case 4:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, row, "Speed 2");
					break;
				case 5:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, row, "Speed 1");
					break;
				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * Three speeds written to row 4 with short labels. Index 0 sends the SPEED_3 value of that
	 * three-speed group.
	 */
	private Dialog createposRXTYPE2QE300PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_QE300, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 3");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 2 ");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 1");
					break;
				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * Labels run from 300 mm/s down to 200 mm/s. Both branches send the same value for each index
	 * and differ only in the row they write.
	 */
	private Dialog createposRXTYPE2PLUSIIIPrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_PLUSIII, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// These models show the speed entry at list position 3 instead of 4
				if (mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II")
						|| mModelName.equals("SRP-F313II")) {
					switch (which) {
					case 0:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_4());
						((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 4 (300 mm/s)");
						break;
					case 1:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_3());
						((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 3 (270 mm/s)");
						break;
					case 2:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_2());
						((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 2 (230 mm/s)");
						break;
					case 3:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_1());
						((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 1 (200 mm/s)");
						break;

					default:
						break;
					}
				} else {
					switch (which) {
					case 0:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_4());
						((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 4 (300 mm/s)");
						break;
					case 1:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_3());
						((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 3 (270 mm/s)");
						break;
					case 2:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_2());
						((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 2 (230 mm/s)");
						break;
					case 3:
						mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_1());
						((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 1 (200 mm/s)");
						break;

					default:
						break;
					}
				}

			}
		}).create();
	}

	/**
	 * Three speeds written to row 3. The labels carry no mm/s, and index i sends SPEED_(3 - i).
	 */
	private Dialog createposRXTYPE3PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE3, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE3_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 3");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE3_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 2");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE3_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 1");
					break;

				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * Eight speeds written to row 3. Applied as soon as an item is tapped, with no confirm step.
	 */
	private Dialog createposRXTYPE5PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE5, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_8());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 8");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_7());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 7");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_6());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 6");
					break;
				case 3:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_5());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 5");
					break;
				case 4:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_4());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 4");
					break;
				case 5:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 3");
					break;
				case 6:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 2");
					break;
				case 7:
					mPrinter.setPosMSWSpeed_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, 3, "Speed 1");
					break;

				default:
					break;
				}
			}
		}).create();
	}

    /**
     * Print Density(ST)
     * 
     * @param aTitle
     *            Dialog Title
     * @return 선택 후 설정 값 변경 다이얼로그 반환
     */
    private Dialog createposSTPrintDensityDialog(String aTitle) {
        // Light-first order, so index 0 sends DENSITY_1 and index 2 sends DENSITY_3. All three
        // write row 4.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_ST, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                case 0: // Level 1
                    mPrinter.setPosMSWDensity_ST(mPrinter.getPOS_PRINTER_ST_DENSITY_1());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 1 (Light)");
                    break;
                case 1: // Level 2
                    mPrinter.setPosMSWDensity_ST(mPrinter.getPOS_PRINTER_ST_DENSITY_2());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 2");
                    break;
                case 2: // Level 3
                    mPrinter.setPosMSWDensity_ST(mPrinter.getPOS_PRINTER_ST_DENSITY_3());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 3 (Dark)");
                    break;
                }
            }
        }).create();
    }

    /**
     * Print Density(RX Type 1)
     * 
     * @param aTitle
     *            Dialog Title
     * @return 선택 후 설정 값 변경 다이얼로그 반환
     */
    private Dialog createposRXTYPE1PrintDensityDialog(String aTitle) {
        // Dark-first order: index 0 sends DENSITY_3 and index 2 sends DENSITY_1.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // List row of the density item; one row higher on SRP-E300/E302
                int posrxtype1pdposition = 4;
                // Exact names, so only these two strings move the row to 3.
                if (mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302")) {
                    posrxtype1pdposition = 3;
                }
                switch (which) {
                case 0: // Density Level 3 (Dark)
                    mPrinter.setPosMSWDensity_RX_TYPE1(mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_3());
                    ((VmsmActivity) mContext).changeListDetail(mList, posrxtype1pdposition, "Density 3 (Dark)");
                    break;
                case 1: // Density Level 2
                    mPrinter.setPosMSWDensity_RX_TYPE1(mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_2());
                    ((VmsmActivity) mContext).changeListDetail(mList, posrxtype1pdposition, "Density 2");
                    break;
                case 2: // Density Level 1 (Light)
                    mPrinter.setPosMSWDensity_RX_TYPE1(mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_1());
                    ((VmsmActivity) mContext).changeListDetail(mList, posrxtype1pdposition, "Density 1 (Light)");
                    break;
                }
            }
        }).create();
    }

    /**
     * Print Density(RX Type 2)
     * 
     * @param aTitle
     *            Dialog Title
     * @return 선택 후 설정 값 변경 다이얼로그 반환
     */
    private Dialog createposRXTYPE2PrintDensityDialog(String aTitle) {

        // Matching is by substring, so any model name containing "330", "332", "Q300", "Q302", "QE300"
        // or "QE302" (for example "SRP-330II") takes the row 4 branch. The paper saving dialog matches exact
        // names instead, so a name can fall into different groups in the two dialogs.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE2, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // 330, 332, Q300, Q302, QE300 and QE302 models show the density item in row 4, the others in row 5
                if(mModelName.indexOf("330") >= 0 || mModelName.indexOf("332") >= 0 || mModelName.indexOf("Q30") >= 0
                        || mModelName.indexOf("QE300") >= 0 || mModelName.indexOf("QE302") >= 0) {

                    // In both branches index i sends DENSITY_(4 - i). The branches differ only in
                    // the row they write.
                    switch (which) {
                    case 0:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_4());
                        ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 4 (Dark)");
                        break;
                    case 1:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_3());
                        ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 3");
                        break;
                    case 2:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_2());
                        ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 2");
                        break;
                    case 3:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_1());
                        ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 1 (Light)");
                        break;
                    }

                } else {

                    switch (which) {
                    case 0:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_4());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Density 4 (Dark)");
                        break;
                    case 1:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_3());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Density 3");
                        break;
                    case 2:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_2());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Density 2");
                        break;
                    case 3:
                        mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_1());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Density 1 (Light)");
                        break;
                    }
                }
            }

        }).create();
    }

    /**
     * Index i sends DENSITY_(4 - i), while the labels count up from Level 1. So index 0 shows
     * 'Level 1(Light)' and sends DENSITY_4, and all four write row 3.
     */
    private Dialog createposRXTYPE2F310IIPrintDensityDialog(String aTitle) {
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE2_F310II, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0:
                    mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_4());
                    ((VmsmActivity) mContext).changeListDetail(mList, 3, "Level 1(Light)");
                    break;
                case 1:
                    mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_3());
                    ((VmsmActivity) mContext).changeListDetail(mList, 3, "Level 2");
                    break;
                case 2:
                    mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_2());
                    ((VmsmActivity) mContext).changeListDetail(mList, 3, "Level 3");
                    break;
                case 3:
                    mPrinter.setPosMSWDensity_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_1());
                    ((VmsmActivity) mContext).changeListDetail(mList, 3, "Level 4(Dark)");
                    break;
                }
            }
        }).create();
    }

    /**
     * Print Density(RX Type 5)
     * 
     * @param aTitle
     *            Dialog Title
     * @return 선택 후 설정 값 변경 다이얼로그 반환
     */
    private Dialog createposRXTYPE5PrintDensityDialog(String aTitle) {
        // Reuses the four type 2 labels. Index i sends the type 5 DENSITY_(4 - i), and every
        // choice writes row 4.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0: // Print Density 4 (Dark)
                    mPrinter.setPosMSWDensity_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_4());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 4 (Dark)");
                    break;
                case 1: // Print Density 3
                    mPrinter.setPosMSWDensity_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_3());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 3");
                    break;
                case 2: // Print Density 2
                    mPrinter.setPosMSWDensity_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_2());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 2");
                    break;
                case 3: // Print Density 1 (Light)
                    mPrinter.setPosMSWDensity_RX_TYPE5(mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_1());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 1(Light)");
                    break;
                }
            }
        }).create();
    }

    /**
     * Print Density(RX Type 3)
     * 
     * @param aTitle
     *            Dialog Title
     * @return 선택 후 설정 값 변경 다이얼로그 반환
     */
    private Dialog createposRXTYPE3PrintDensityDialog(String aTitle) {
        // Three levels in dark-first order, written to row 4. Index 0 sends DENSITY_3.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE3, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0: // Density Level 3 (Dark)
                    mPrinter.setPosMSWDensity_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE3_DENSITY_3());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 3 (Dark)");
                    break;
                case 1: // Density Level 2
                    mPrinter.setPosMSWDensity_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE3_DENSITY_2());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 2");
                    break;
                case 2: // Density Level 1
                    mPrinter.setPosMSWDensity_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE3_DENSITY_1());
                    ((VmsmActivity) mContext).changeListDetail(mList, 4, "Density 1 (Light)");
                    break;
                }
            }
        }).create();
    }

    /**
     * Paper Saving Mode
     * 
     * @param aTitle
     *            Dialog Title
     * @return 선택 후 설정 값 변경 다이얼로그 반환
     */
    private Dialog createposPaperSavingModeDialog(String aTitle) {
        // Sent as soon as an item is tapped. Unlike the Disable/Enable dialogs below, there is no
        // OK or Cancel step.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PaperSavingMode, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The list row of the paper save item depends on the model
                if (mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II") || mModelName.equals("BK3-3")) {
                    // The row that shows the paper save detail depends on the model: 5 for this
                    // group, 6 for the 330II/332II/Q300/Q302/QE300/QE302 group and 7 for every other name.
                    // The printer value sent is the same in all three groups.
                    switch (which) {
                    case 0: // Paper Save Mode Disable
                        mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Paper Save Mode Disable");
                        break;
                    case 1: // Paper Save Mode Level 1
                        mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Paper Save Mode Level 1");
                        break;
                    case 2: // Paper Save Mode Level 2
                        mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Paper Save Mode Level 2");
                        break;
                    case 3: // Paper Save Mode Level 3(only English font)
                        mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3());
                        ((VmsmActivity) mContext).changeListDetail(mList, 5, "Paper Save Mode Level 3");
                        break;
                    }
                } else {
                    // Exact names, and Q300/Q302 by substring. "SRP-330" without the "II" suffix falls through to row 7.
                    if (mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II") || mModelName.indexOf("Q30") >= 0 || mModelName.equals("SRP-QE300") || mModelName.equals("SRP-QE302")) {
                        switch (which) {
                        case 0: // Paper Save Mode Disable
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE());
                            ((VmsmActivity) mContext).changeListDetail(mList, 6, "Paper Save Mode Disable");
                            break;
                        case 1: // Paper Save Mode Level 1
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1());
                            ((VmsmActivity) mContext).changeListDetail(mList, 6, "Paper Save Mode Level 1");
                            break;
                        case 2: // Paper Save Mode Level 2
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2());
                            ((VmsmActivity) mContext).changeListDetail(mList, 6, "Paper Save Mode Level 2");
                            break;
                        case 3: // Paper Save Mode Level 3(only English font)
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3());
                            ((VmsmActivity) mContext).changeListDetail(mList, 6, "Paper Save Mode Level 3");
                            break;
                        }
                    } else {
                        switch (which) {
                        case 0: // Paper Save Mode Disable
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE());
                            ((VmsmActivity) mContext).changeListDetail(mList, 7, "Paper Save Mode Disable");
                            break;
                        case 1: // Paper Save Mode Level 1
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1());
                            ((VmsmActivity) mContext).changeListDetail(mList, 7, "Paper Save Mode Level 1");
                            break;
                        case 2: // Paper Save Mode Level 2
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2());
                            ((VmsmActivity) mContext).changeListDetail(mList, 7, "Paper Save Mode Level 2");
                            break;
                        case 3: // Paper Save Mode Level 3(only English font)
                            mPrinter.setPosMSWPaperSaveMode(mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3());
                            ((VmsmActivity) mContext).changeListDetail(mList, 7, "Paper Save Mode Level 3");
                            break;
                        }
                    }
                }
            }
        }).create();
    }

	/**
	 * Preselects Disable. The pick reaches the printer only on OK and is written to row 6, 7 or 8
	 * depending on exact model names. Cancel leaves both the printer and the list unchanged.
	 */
	private Dialog createposCuttingCorrectionModeDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title)
				.setSingleChoiceItems(new String[] { "Disable", "Enable" }, 0,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								// Only remembers the pick. Nothing is sent until OK.
								selectCuttingCorrection = arg1;
							}
						}).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Two groups of exact names choose row 6 or row 7. Every other
								// model, whatever its series, writes row 8, and the value sent is
								// the same in all three groups.
								if (mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II")) {
									switch (selectCuttingCorrection) {
									case 0:
										mPrinter.setPosMSWCuttingCorrection(mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE());
										((VmsmActivity) mContext).changeListDetail(
												mList, 6, "Disable");
										break;
									case 1:
										mPrinter.setPosMSWCuttingCorrection(mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE());
										((VmsmActivity) mContext).changeListDetail(
												mList, 6, "Enable");
										break;
									}
								} else if (mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II")) {
									switch (selectCuttingCorrection) {
									case 0:
										mPrinter.setPosMSWCuttingCorrection(mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE());
										((VmsmActivity) mContext).changeListDetail(
												mList, 7, "Disable");
										break;
									case 1:
										mPrinter.setPosMSWCuttingCorrection(mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE());
										((VmsmActivity) mContext).changeListDetail(
												mList, 7, "Enable");
										break;
									}
								} else {
									switch (selectCuttingCorrection) {
									case 0:
										mPrinter.setPosMSWCuttingCorrection(mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE());
										((VmsmActivity) mContext).changeListDetail(
												mList, 8, "Disable");										
										break;
									case 1:
										mPrinter.setPosMSWCuttingCorrection(mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE());
										((VmsmActivity) mContext).changeListDetail(
												mList, 8, "Enable");					
										break;
									}
								}
							}
						}).setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).create();
	}

	/**
	 * Item 0 chooses DIP and item 1 MSW. The choice is applied on OK and written to row 3.
	 */
	private Dialog createposMswOrDipModeDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title)
				.setSingleChoiceItems(new String[] { "Dip Select", "Msw Select" }, 0,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								selectMswOrDip = arg1;
							}
						}).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Uses the last item tapped before OK, or item 0 if none was
								// tapped.
								switch (selectMswOrDip) {
								case 0:

									/**
									 * Set Dip Select
									 */
									mPrinter.setPosMswOrDip_RX_TYPE2(mPrinter
											.getPOS_PRINTER_RX_TYPE2_Enable_DIP());

									((VmsmActivity) mContext)
											.changeListDetail(mList, 3,
													"Dip Select");
									break;
								case 1:
									/**
									 * Set Msw Select
									 */
									mPrinter.setPosMswOrDip_RX_TYPE2(mPrinter
											.getPOS_PRINTER_RX_TYPE2_Enable_MSW());
									((VmsmActivity) mContext)
											.changeListDetail(mList, 3,
													"Msw Select");
									break;
								}
							}
						}).setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).create();
	}

	/**
	 * Applied as soon as an item is tapped and written to row 9. The row text adds spaces, for
	 * example 'UTF - 8'.
	 */
	private Dialog createposUnicodeDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title)
				.setItems(UnicodeEncoding, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The 'which' argument contains the index position
						// of the selected item

						switch (which) {
						case 0:
							//Set Unicode code page
							mPrinter.setPosMswUnicode(mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_CODEPAGE());
							((VmsmActivity) mContext).changeListDetail(
									mList, 9, "Code Page");
							break;
						case 1:
							//Set Unicode utf-8
							mPrinter.setPosMswUnicode(mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_8());
							((VmsmActivity) mContext).changeListDetail(
									mList, 9, "UTF - 8");
							break;
						case 2:
							//Set Unicode utf-16
							mPrinter.setPosMswUnicode(mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_16());
							((VmsmActivity) mContext).changeListDetail(
									mList, 9, "UTF - 16");
							break;
						case 3:
							//Set Unicode utf-32
							mPrinter.setPosMswUnicode(mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_32());
							((VmsmActivity) mContext).changeListDetail(
									mList, 9, "UTF - 32");				
							break;
						}
					}
				}).create();
	}

	/**
	 * Inflates a layout with two radio buttons and a number field, both seeded from the printer's
	 * stored saving flag and entrance time. OK sends the mode, checks the time, and then writes
	 * the model's list row.
	 */
	private Dialog createposPowerSavingModeDialog(String title, Context context) {

		// Get the layout inflater
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_power_saving_mode, null);
		final RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup1);
		final EditText editText = (EditText) layout.findViewById(R.id.editText1);

		// Both values are read from the printer as arrays. Only index 0 of each is used here.
		final byte[] powersaving_byte = mPrinter.getPosMSWPowerSavingTime();
		final byte[] enterance_byte = mPrinter.getPosMSWEnterfaceTime();

		// &0xFF reads the byte as unsigned, so a stored (byte)200, which is -56, shows as 200.
		editText.setText(Integer.toString(enterance_byte[0]&0xFF));
		
		// A stored value of 1 means enabled: radio0 is checked and the field can be edited. Any
		// other value selects radio1 and disables the field.
		if(powersaving_byte[0] == 1){
			radioGroup.check(R.id.radio0);
			editText.setEnabled(true);
			selectpowersavingmode = 1;
		}else{
			radioGroup.check(R.id.radio1);
			editText.setEnabled(false);
			selectpowersavingmode = 0;
		}

		// Keeps selectpowersavingmode and the field's enabled state in step with the radio choice,
		// so OK reads the choice the user last made.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio0:
					selectpowersavingmode = 1;
					editText.setEnabled(true);
					break;
				case R.id.radio1:
					selectpowersavingmode = 0;
					editText.setEnabled(false);
					break;
				default:
					break;	
				}	
			}
		}); 

		return new AlertDialog.Builder(context).setView(layout).setTitle(title)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// The mode is sent before the time is checked. An empty or out-of-range
						// time therefore still changes the mode on the printer, but leaves the
						// list row as it was.
						if(selectpowersavingmode == 1){
							//Set Power save mode enable
							mPrinter.setPosMSWPowerSavingTime(mPrinter.getPOS_PRINTER_POWER_SAVING_ON());
							info = "Enable";
						}else{
							//Set Power save mode disable
							mPrinter.setPosMSWPowerSavingTime(mPrinter.getPOS_PRINTER_POWER_SAVING_OFF());
							info = "Disable";
						}
						//Set Enterance time
						byte[] enterancetime_byte = new byte[1];

						// Empty text shows a toast. Otherwise the number must be 6 to 255, and it
						// is sent even when saving is disabled, where only the row text leaves it
						// out.
						if(!editText.getText().toString().equals("")){

							int nTime = Integer.parseInt(editText.getText().toString());
							if(nTime >= 6 && nTime <= 255){
								// Values 128 to 255 become negative in the byte cast. The row text
								// uses &0xFF to print them back, so 200 is shown as 'Enable
								// 200sec'.
								enterancetime_byte[0] = (byte) Integer.parseInt(editText.getText().toString());
								mPrinter.setPosMSWEnterfaceTime(enterancetime_byte);

								// The list row depends on series and model: NEC 4; RX_TYPE2
								// SRP-F310II/F312II/F313II 4; SRP-330II/332II/Q300/Q302/QE300/QE302 5; other
								// RX_TYPE2 6; RX_TYPE4 and DOT 2; any other series 5.
								if(mModelSeries.equals("NEC"))
								{
									// Enable shows the time with 'sec', for example 'Enable
									// 30sec'. Disable shows only the word.
									if(info.equals("Enable")){
										((VmsmActivity) mContext).changeListDetail(
												mList, 4, info+" "+(enterancetime_byte[0]&0xFF)+"sec");
									}else{
										((VmsmActivity) mContext).changeListDetail(
												mList, 4, info);
									}	

								}else if(mModelSeries.equals("RX_TYPE2"))
								{
									if(mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II")){
										if(info.equals("Enable")){
											((VmsmActivity) mContext).changeListDetail(
													mList, 4, info+" "+(enterancetime_byte[0]&0xFF)+"sec");
										}else{
											((VmsmActivity) mContext).changeListDetail(
													mList, 4, info);
										}
									}else if(mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II") || mModelName.indexOf("Q30") >= 0 ||
											mModelName.equals("SRP-QE300") || mModelName.equals("SRP-QE302"))
									{
										if(info.equals("Enable")){
											((VmsmActivity) mContext).changeListDetail(
													mList, 5, info+" "+(enterancetime_byte[0]&0xFF)+"sec");
										}else{
											((VmsmActivity) mContext).changeListDetail(
													mList, 5, info);
										}
									}else{
										if(info.equals("Enable")){
											((VmsmActivity) mContext).changeListDetail(
													mList, 6, info+" "+(enterancetime_byte[0]&0xFF)+"sec");
										}else{
											((VmsmActivity) mContext).changeListDetail(
													mList, 6, info);
										}			
									}			
								}else if(mModelSeries.equals("RX_TYPE4"))
								{
									if(info.equals("Enable")){
										((VmsmActivity) mContext).changeListDetail(
												mList, 2, info+" "+(enterancetime_byte[0]&0xFF)+"sec");
									}else{
										((VmsmActivity) mContext).changeListDetail(
												mList, 2, info);
									}
								}else if(mModelSeries.equals("DOT"))
								{
									if(info.equals("Enable")){
										((VmsmActivity) mContext).changeListDetail(
												mList, 2, info+" "+(enterancetime_byte[0]&0xFF)+"sec");
									}else{
										((VmsmActivity) mContext).changeListDetail(
												mList, 2, info);
									}
								}else{
									if(info.equals("Enable")){
										((VmsmActivity) mContext).changeListDetail(
												mList, 5, info+" "+(enterancetime_byte[0]&0xFF)+"sec");
									}else{
										((VmsmActivity) mContext).changeListDetail(
												mList, 5, info);
									}		
								}
							}else{
								Toast.makeText(mContext, "Enternace time should be from 6 to 255", Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(mContext, "Enter the Enteracn time", Toast.LENGTH_SHORT).show();
						}				
					}
				}).setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {

					}
				}).create();
	}

	/**
	 * Preselects the normal position. OK sends the chosen position and writes row 9, and Cancel
	 * changes nothing.
	 */
	private Dialog createposBlackMarkCutPositionDialog(String title){
		return new AlertDialog.Builder(getActivity()).setTitle(title).setSingleChoiceItems(new String[] { "Noraml Position", "BM Position" }, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				selecBlackMark = arg1;
			}
		}).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch(selecBlackMark){
				case 0:
					//Set Noraml cutter position
					mPrinter.setPosMSWBlackMarkCutPosition(mPrinter.getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_NORMAL());
					((VmsmActivity) mContext).changeListDetail(mList, 9, "Noraml Position");	
					break;
				case 1:
					//Set Black cutter position
					mPrinter.setPosMSWBlackMarkCutPosition(mPrinter.getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_BM());
					((VmsmActivity) mContext).changeListDetail(mList, 9, "BM Position");	
					break;
				}
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		}).create();
	}

	/**
	 * Disable or enable back feeding, preselected Disable. OK sends the choice and writes row 10.
	 */
	private Dialog createposBackFeedingModeDialog(String title){
		return new AlertDialog.Builder(getActivity()).setTitle(title).setSingleChoiceItems(new String[] { "Disable", "Enable" }, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				selecBackFeeding = arg1;
			}
		}).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch(selecBackFeeding){
				case 0:
					//Set back feeding mode disable
					mPrinter.setPosMSWBackFeedingMode(mPrinter.getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_DISABLE());
					((VmsmActivity) mContext).changeListDetail(mList, 10, "Disable");	
					break;
				case 1:
					//Set back feeding mode enable
					mPrinter.setPosMSWBackFeedingMode(mPrinter.getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_ENABLE());
					((VmsmActivity) mContext).changeListDetail(mList, 10, "Enable");	
					break;
				}
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		}).create();
	}

	/**
	 * Disable or enable feeding in idle mode. OK sends the choice and writes row 11.
	 */
	private Dialog createposAutomaticFeedinIdelModeDialog(String title){
		return new AlertDialog.Builder(getActivity()).setTitle(title).setSingleChoiceItems(new String[] { "Disable", "Enable" }, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				selecAutoFeedinIdleMode = arg1;
			}
		}).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch(selecAutoFeedinIdleMode){
				case 0:
					mPrinter.setPosMSWAutomaticFeedinIdleMode(mPrinter.getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_DISABLE());
					((VmsmActivity) mContext).changeListDetail(mList, 11, "Disable");			
					break;
				case 1:
					mPrinter.setPosMSWAutomaticFeedinIdleMode(mPrinter.getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_ENABLE());
					((VmsmActivity) mContext).changeListDetail(mList, 11, "Enable");			
					break;
				}
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		}).create();
	}

	/**
	 * Disable or enable 90 degree rotation. OK sends the choice and writes row 12, and Cancel has
	 * no action.
	 */
	private Dialog createpos90DegreeRotationModeDialog(String title) {

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setSingleChoiceItems(new String[] { "Disable", "Enable" }, 0,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								selec90DegreeRotationMode = arg1;
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (selec90DegreeRotationMode) {
						case 0:
							mPrinter.setPosMSW90DegreeRotationMode(mPrinter.getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_DISABLE());
							((VmsmActivity) mContext).changeListDetail(mList, 12, "Disable");
							break;
						case 1:
							mPrinter.setPosMSW90DegreeRotationMode(mPrinter.getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_ENABLE());
							((VmsmActivity) mContext).changeListDetail(mList, 12, "Enable");
							break;
						}
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.create();
	}

	/**
	 * Sent as soon as an item is tapped. Index i sends the density getter for 150 - 10*i and
	 * writes that percent to row 0, so index 6 gives '90 %'.
	 */
	private Dialog createMobileDensityDialog(String title) {

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setItems(MobilePrinterDensity,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_150());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"150 %");
									break;
								case 1:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_140());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"140 %");
									break;
								case 2:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_130());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"130 %");
									break;
								case 3:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_120());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"120 %");
									break;
								case 4:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_110());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"110 %");
									break;
								case 5:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_100());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"100 %");
									break;
								case 6:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_90());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"90 %");
									break;
								case 7:
									mPrinter.setMobileMSWDensity(mPrinter.getMobileDensity_80());
									((VmsmActivity) mContext)
											.changeListDetail(
													mList,
													0,
													"80 %");
									break;
								}
							}
						}).create();
	}

	/**
	 * Chooses the two-item list and the row 1 text for item 0 by exact model name. Names not
	 * listed get the 100 mm/s list.
	 */
	private Dialog createMobileSpeedDialog(String title) {
		String[] listSpeed;
		// Three groups of exact names. The first and third both use the 90 mm/s list, and the
		// second uses the 80 mm/s one.
		if (mModelName.equals("SPP-R200II") || mModelName.equals("SPP-R418")) {
			listSpeed = MobilePrinterSpeed_200;
			info = "90 mm/s";
		} else if (mModelName.equals("SPP-R400")
				|| mModelName.equals("SPP-R200")
				|| mModelName.equals("SPP-R410")) {
			listSpeed = MobilePrinterSpeed_400;
			info = "80 mm/s";
		} else if (mModelName.equals("SPP-R210") || mModelName.equals("SPP-R215")) {
			listSpeed = MobilePrinterSpeed_200;
			info = "90 mm/s";
		} else {
			listSpeed = MobilePrinterSpeed_300;
			info = "100 mm/s";
		}

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setItems(listSpeed, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						// Item 0 sends getMobileSpeed_100 for every list and shows info, the label
						// chosen when the dialog was built. Item 1 sends getMobileSpeed_50 and
						// shows '50 mm/s'.
						case 0:
							mPrinter.setMobileMSWSpeed(mPrinter.getMobileSpeed_100());
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											1,
											info);
							break;
						case 1:
							mPrinter.setMobileMSWSpeed(mPrinter.getMobileSpeed_50());
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											1,
											"50 mm/s");
							break;
						}
					}
				}).create();
	}

	/**
	 * Case i sends the CODE_PAGE constant named like CodePage[i] and writes that name to row 0.
	 * Only index 30 differs in letter case, showing KHMER for the Khmer item.
	 */
	private Dialog createPosCodePageDialog(String title) {

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setItems(CodePage, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC437);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC437");
							break;
						case 1:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_KATAKANA);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"KATAKANA");
							break;
						case 2:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC850);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC850");
							break;
						case 3:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC860);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC860");
							break;
						case 4:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC863);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC863");
							break;
						case 5:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC865);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC865");
							break;
						case 6:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1252);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1252");
							break;
						case 7:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC866);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC866");
							break;
						case 8:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC852);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC852");
							break;
						case 9:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC858);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC858");
							break;
						case 10:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC862);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC862");
							break;
						case 11:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC864);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC864");
							break;
						case 12:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI42);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"THAI42");
							break;
						case 13:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1253);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1253");
							break;
						case 14:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1254);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1254");
							break;
						case 15:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1257);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1257");
							break;
						case 16:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_FARSI);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"FARSI");
							break;
						case 17:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1251);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1251");
							break;
						case 18:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC737);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC737");
							break;
						case 19:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC775);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC775");
							break;
						case 20:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI14);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"THAI14");
							break;
						case 21:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1255);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1255");
							break;
						case 22:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI11);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"THAI11");
							break;
						case 23:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI18);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"THAI18");
							break;
						case 24:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC855);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC855");
							break;
						case 25:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC857);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC857");
							break;
						case 26:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC928);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"PC928");
							break;
						case 27:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI16);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"THAI16");
							break;
						case 28:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1256);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1256");
							break;
						case 29:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1258);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1258");
							break;
						case 30:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_KHMER);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"KHMER");
							break;
						case 31:
							mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1250);
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											0,
											"WPC1250");
							break;
						}
					}
				}).create();
	}

	/**
	 * The same 32 mappings as the plain list, plus TCVN3_1 and TCVN3_2 at indexes 32 and 33, all
	 * written to row 0.
	 */
	private Dialog createPosCodePageTCVNDialog(String title) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setItems(CodePage_TCVN,
						new DialogInterface.OnClickListener() {
							@Override 
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC437);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC437");
									break;
								case 1:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_KATAKANA);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "KATAKANA");
									break;
								case 2:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC850);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC850");
									break;
								case 3:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC860);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC860");
									break;
								case 4:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC863);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC863");
									break;
								case 5:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC865);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC865");
									break;
								case 6:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1252);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1252");
									break;
								case 7:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC866);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC866");
									break;
								case 8:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC852);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC852");
									break;
								case 9:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC858);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC858");
									break;
								case 10:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC862);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC862");
									break;
								case 11:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC864);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC864");
									break;
								case 12:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI42);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "THAI42");
									break;
								case 13:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1253);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1253");
									break;
								case 14:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1254);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1254");
									break;
								case 15:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1257);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1257");
									break;
								case 16:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_FARSI);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "FARSI"); 
									break;
								case 17:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1251);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1251");
									break;
								case 18:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC737);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC737");
									break;
								case 19:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC775);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC775");
									break;
								case 20:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI14);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "THAI14");
									break;
								case 21:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1255);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1255");
									break;
								case 22:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI11);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "THAI11");
									break;
								case 23:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI18);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "THAI18");
									break;
								case 24:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC855);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC855");
									break;
								case 25:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC857);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC857");
									break;
								case 26:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC928);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "PC928");
									break;
								case 27:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_THAI16);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "THAI16");
									break;
								case 28:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1256);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1256");
									break;
								case 29:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1258);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1258");
									break;
								case 30:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_KHMER);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "KHMER");
									break;
								case 31:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_WPC1250);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "WPC1250");
									break;
								case 32:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_TCVN3_1);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "TCVN-3(1)");
									break;
								case 33:
									mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_TCVN3_2);
									((VmsmActivity) mContext).changeListDetail(mList, 0, "TCVN-3(2)");
									break;
								}
								
								
							}
						}
				).create();
	}

    /**
     * Create MobilePrinter Code Page Dialog.
     */
    private Dialog createMobileCodePageDialog(String title) {
        // Items 0 to 31 turn two-byte mode off in Constants and on the printer, then set the code
        // page. Items 32 to 37 turn it on, load a font file, and leave the stored code page as it
        // was. Row 2 shows the choice.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(CodePag_Mobile, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                // The Constants flag is cleared together with the printer setting,
                                // so both read single-byte before the code page is sent.
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC437);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC437");
                            }
                            break;
                            case 1: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_KATAKANA);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "KATAKANA");
                            }
                            break;
                            case 2: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC850);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC850");
                            }
                            break;
                            case 3: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC860);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC860");
                            }
                            break;
                            case 4: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC863);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC863");
                            }
                            break;
                            case 5: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC865);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC865");
                            }
                            break;

                            case 6: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1252);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1252");
                            }
                            break;

                            case 7: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC866);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC866");
                            }
                            break;

                            case 8: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC852);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC852");
                            }
                            break;

                            case 9: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC858);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC858");
                            }
                            break;

                            case 10: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC862);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC862");
                            }
                            break;

                            case 11: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC864);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC864");
                            }

                            break;
                            case 12: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_THAI42);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "THAI42");
                            }
                            break;
                            case 13: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1253);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1253");
                            }
                            break;
                            case 14: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1254);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1254");
                            }
                            break;
                            case 15: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1257);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1257");
                            }
                            break;
                            case 16: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_FARSI);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "FARSI");
                            }
                            break;
                            case 17: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1251);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1251");
                            }
                            break;
                            case 18: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC737);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC737");
                            }
                            break;
                            case 19: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC775);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC775");
                            }
                            break;
                            case 20: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_THAI14);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "THAI14");
                            }
                            break;
                            case 21: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1255);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1255");
                            }
                            break;
                            case 22: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_THAI11);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "THAI11");
                            }
                            break;
                            case 23: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_THAI18);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "THAI18");
                            }
                            break;
                            case 24: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC855);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC855");
                            }
                            break;
                            case 25: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC857);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC857");
                            }
                            break;
                            case 26: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_PC928);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "PC928");
                            }
                            break;
                            case 27: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_THAI16);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "THAI16");
                            }
                            break;
                            case 28: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1256);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1256");
                            }
                            break;
                            case 29: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1258);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1258");
                            }
                            break;
                            case 30: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_KHMER);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "KHMER");
                            }
                            break;
                            case 31: {
                                Constants.TwoByteCharacterMode = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                mPrinter.setMobileMSWCodepage(mPrinter.CODE_PAGE_WPC1250);
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "WPC1250");
                            }
                            break;
                            // GB18030 is cleared here, so an earlier GB18030 pick does not leave
                            // that flag set. No code page is sent for the two-byte entries.
                            case 32: {
                                Constants.TwoByteCharacterMode = true;
                                Constants.DOWNLOAD_FONT_GB18030 = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "BIG5");
                                doublebytedata = getBinary(mContext,R.raw.mobile_2byte_big5);
                                mPrinter.setMobileTwoByteFont(doublebytedata);
                            }
                            break;
                            case 33: {
                                Constants.TwoByteCharacterMode = true;
                                Constants.DOWNLOAD_FONT_GB18030 = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "GB2312");
                                doublebytedata = getBinary(mContext,R.raw.mobile_2byte_gb2312);
                                mPrinter.setMobileTwoByteFont(doublebytedata);
                            }
                            break;
                            case 34: {
                                Constants.TwoByteCharacterMode = true;
                                Constants.DOWNLOAD_FONT_GB18030 = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "SHIFT-JIS");
                                doublebytedata = getBinary(mContext,R.raw.mobile_2byte_japfont);
                                mPrinter.setMobileTwoByteFont(doublebytedata);
                            }
                            break;
                            case 35: {
                                Constants.TwoByteCharacterMode = true;
                                Constants.DOWNLOAD_FONT_GB18030 = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "KS5601");
                                doublebytedata = getBinary(mContext,R.raw.mobile_2byte_godic);
                                mPrinter.setMobileTwoByteFont(doublebytedata);
                            }
                            break;
                            // Both GB18030 entries also set DOWNLOAD_FONT_GB18030 and, after the
                            // font data, pass the printer the 16 or 24 command that matches the
                            // file loaded.
                            case 36: {
                                Constants.TwoByteCharacterMode = true;
                                Constants.DOWNLOAD_FONT_GB18030 = true;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "GB18030_16");
                                doublebytedata = getBinary(mContext, R.raw.mobile_2byte_gb18030_16);
                                mPrinter.setMobileTwoByteFont(doublebytedata);
                                mPrinter.setMobileTwoByteFontGB18030_CMD(mPrinter.getMobileTwoByteFontGB18030_16_CMD());
                            }
                            break;
                            case 37: {
                                Constants.TwoByteCharacterMode = true;
                                Constants.DOWNLOAD_FONT_GB18030 = true;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "GB18030_24");
                                doublebytedata = getBinary(mContext, R.raw.mobile_2byte_gb18030_24);
                                mPrinter.setMobileTwoByteFont(doublebytedata);
                                mPrinter.setMobileTwoByteFontGB18030_CMD(mPrinter.getMobileTwoByteFontGB18030_24_CMD());
                            }
                            break;

                            default:
                                break;
                        }
                    }
                }).create();
    }

	/* create MOBILE Default Font Type Dialog */
	private Dialog createMobileDefaultFontTypeDialog(String strGroupLabel){
		// Always offers the three-entry font list. The choice is written to row 2 for one exact
		// model and to row 3 otherwise.
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(DefaultFontSize, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	if (mModelName.equals("SPP-R318")) {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWFont(mPrinter.getSELECT_FONT_A());
			        			((VmsmActivity) mContext).changeListDetail(mList, 2, "Font A ( 12 x 24 )");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWFont(mPrinter.getSELECT_FONT_B());
			        			((VmsmActivity) mContext).changeListDetail(mList, 2, "Font B ( 9 x 17 )");
			        			break;
			        		case 2:
			        			mPrinter.setMobileMSWFont(mPrinter.getSELECT_FONT_C());
			        			((VmsmActivity) mContext).changeListDetail(mList, 2, "Font C ( 9 x 24 )");
			        			break;
			        		}
			        	} else {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWFont(mPrinter.getSELECT_FONT_A());
			        			((VmsmActivity) mContext).changeListDetail(mList, 3, "Font A ( 12 x 24 )");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWFont(mPrinter.getSELECT_FONT_B());
			        			((VmsmActivity) mContext).changeListDetail(mList, 3, "Font B ( 9 x 17 )");
			        			break;
			        		case 2:
			        			mPrinter.setMobileMSWFont(mPrinter.getSELECT_FONT_C());
			        			((VmsmActivity) mContext).changeListDetail(mList, 3, "Font C ( 9 x 24 )");
			        			break;
			        		}
			        	}
			        }
			    }).create();
	}
	
	/**
	 * Item 0 turns the paper beep off and item 1 turns it on. It writes row 3 for one exact model
	 * and row 4 otherwise; the following mobile dialogs use the same one-row shift for that model.
	 */
	private Dialog createMobileBeepForPaperStatusDialog(String strGroupLabel){
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(printSettingOnOff, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	if (mModelName.equals("SPP-R318")) {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWBeepPaper(mPrinter.getMOBILE_PRINTER_BEEP_PAPER_NO());
			        			((VmsmActivity) mContext).changeListDetail(mList, 3, "Off");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWBeepPaper(mPrinter.getMOBILE_PRINTER_BEEP_PAPER());
			        			((VmsmActivity) mContext).changeListDetail(mList, 3, "On");
			        			break;
			        		}
			        	} else {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWBeepPaper(mPrinter.getMOBILE_PRINTER_BEEP_PAPER_NO());
			        			((VmsmActivity) mContext).changeListDetail(mList, 4, "Off");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWBeepPaper(mPrinter.getMOBILE_PRINTER_BEEP_PAPER());
			        			((VmsmActivity) mContext).changeListDetail(mList, 4, "On");
			        			break;
			        		}
			        	}
			        }
			    }).create();
	}
	
	/**
	 * Same on/off mapping for the battery beep, written to row 4 for that model and row 5
	 * otherwise.
	 */
	private Dialog createMobileBeepForBatteryStatusDialog(String strGroupLabel){
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(printSettingOnOff, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	if (mModelName.equals("SPP-R318")) {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWBeepBattery(mPrinter.getMOBILE_PRINTER_BEEP_BATTERY_NO());
			        			((VmsmActivity) mContext).changeListDetail(mList, 4, "Off");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWBeepBattery(mPrinter.getMOBILE_PRINTER_BEEP_BATTERY());
			        			((VmsmActivity) mContext).changeListDetail(mList, 4, "On");
			        			break;
			        		}
			        	} else {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWBeepBattery(mPrinter.getMOBILE_PRINTER_BEEP_BATTERY_NO());
			        			((VmsmActivity) mContext).changeListDetail(mList, 5, "Off");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWBeepBattery(mPrinter.getMOBILE_PRINTER_BEEP_BATTERY());
			        			((VmsmActivity) mContext).changeListDetail(mList, 5, "On");
			        			break;
			        		}
			        	}
			        }
			    }).create();
	}

	/**
	 * Reads eight one-bit entries, most significant first, back into a number: [0,0,0,1,1,1,1,0]
	 * gives 16+8+4+2 = 30. It needs at least eight entries.
	 */
	private String timeText(byte[] data) {
		int sum = 0;
		byte[] time = data;

		sum = time[0] * 128 + time[1] * 64 + time[2] * 32 + time[3] * 16
				+ time[4] * 8 + time[5] * 4 + time[6] * 2 + time[7] * 1;

		return Integer.toString(sum);
	}

	/**
	 * The field shows the printer's current time through timeText. OK accepts 0 to 90 minutes and
	 * sends it as eight bit entries.
	 */
	private Dialog createMobileAutoPowerOffTimeDialog(String strGroupLabel, Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(R.layout.dialog_auto_power_off_saving_time,
				null);

		powerofftime = (EditText) layout.findViewById(R.id.editText1);
		powerofftime.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Restricting input to numbers keeps the field to digits. An empty field is still handled
		// by the OK handler's toast.
		powerofftime.setText(timeText(mPrinter.getMobileMSWPowerofftime()));

		return new AlertDialog.Builder(context)
				.setView(layout)
				.setTitle(strGroupLabel)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						if (!powerofftime.getText().toString().equals("")) {
							int nPowerofftime = Integer.parseInt(powerofftime.getText().toString());

							// 0 is allowed and sends all-zero entries.
							if (nPowerofftime >= 0 && nPowerofftime <= 90) {
								byte[] poweroff_byte = new byte[8];

								// Writes the binary digits from the last entry backwards. 30
								// becomes [0,0,0,1,1,1,1,0], and 0 leaves all eight entries at 0.
								// Since at most 90 is accepted, seven digits are always enough.
								for (int i = 0; nPowerofftime > 0; i++) {
									poweroff_byte[7 - i] = (byte) (nPowerofftime % 2);
									nPowerofftime /= 2;
								}

								mPrinter.setMobileMSWPowerofftime(poweroff_byte);
								// The row shows the typed text, so typing '030' shows '030min'
								// while the bytes hold 30. It writes row 5 for one exact model and
								// row 6 otherwise.
								if (mModelName.equals("SPP-R318")) {
									((VmsmActivity) mContext).changeListDetail(mList, 5, powerofftime.getText().toString() + "min");
								} else {
									((VmsmActivity) mContext).changeListDetail(mList, 6, powerofftime.getText().toString() + "min");
								}
							} else {
								Toast.makeText(getActivity(),
										"Be off the range. (ex. 0 ~ 90)",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getActivity(),
									"Enter the Power Off time",
									Toast.LENGTH_SHORT).show();
						}
					}

				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();
	}

	/**
	 * Same layout and encoding as the power-off dialog. Here OK accepts 0, or 10 to 255 seconds.
	 */
	private Dialog createMobileAutoPowerSavingTimeDialog(String strGroupLabel,
			Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(R.layout.dialog_auto_power_off_saving_time,
				null);

		powersavingtime = (EditText) layout.findViewById(R.id.editText1);
		powersavingtime.setInputType(InputType.TYPE_CLASS_NUMBER);
		powersavingtime.setText(timeText(mPrinter
				.getMobileMSWPowersavingtime()));

		return new AlertDialog.Builder(context)
				.setView(layout)
				.setTitle(strGroupLabel)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						if (!powersavingtime.getText().toString().equals("")) {
							int nPowersavingtime = Integer.parseInt(powersavingtime.getText().toString());

							// 1 to 9 are rejected with a toast, while 0 passes.
							if (nPowersavingtime == 0 || (nPowersavingtime >= 10 && nPowersavingtime <= 255)) {
								byte[] powersaving_byte = new byte[8];

								// The same backwards binary fill as the power-off dialog: 255 sets
								// all eight entries to 1, and 10 becomes [0,0,0,0,1,0,1,0].
								for (int i = 0; nPowersavingtime > 0; i++) {
									powersaving_byte[7 - i] = (byte) (nPowersavingtime % 2);
									nPowersavingtime /= 2;
								}

								mPrinter.setMobileMSWPowersavingtime(powersaving_byte);
								// Writes row 6 for one exact model and row 7 otherwise, again
								// using the typed text plus 'sec'.
								if (mModelName.equals("SPP-R318")) {
									((VmsmActivity) mContext).changeListDetail(mList, 6, powersavingtime.getText().toString() + "sec");
								} else {
									((VmsmActivity) mContext).changeListDetail(mList, 7, powersavingtime.getText().toString() + "sec");
								}
							} else {
								Toast.makeText(getActivity(),
										"Be off the range.(ex. 10 ~ 255)",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getActivity(),
									"Enter the power saving time",
									Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();
	}

	/**
	 * Sent as soon as an item is tapped. Index i maps to the trigger with the same label and
	 * writes that label to row 7 for one exact model, or row 8 otherwise.
	 */
	private Dialog createMobileMsrTriggerDialog(String strGroupLabel) {
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(MobileMsrTrigger, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	if (mModelName.equals("SPP-R318")) {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerRead_123());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Track 1/2/3 read mode command");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_1());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Track 1 read mode AUTO trigger");
			        			break;
			        		case 2:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_2());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Track 2 read mode AUTO trigger");
			        			break;
			        		case 3:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_3());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Track 3 read mode AUTO trigger");
			        			break;
			        		case 4:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_12());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Track 1/2 read mode AUTO trigger");
			        			break;
			        		case 5:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_23());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Track 2/3 read mode AUTO trigger");
			        			break;
			        		case 6:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_123());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Track 1/2/3 read mode AUTO trigger");
			        			break;
			        		case 7:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerNOTUSED());
			        			((VmsmActivity) mContext).changeListDetail(mList, 7, "Not used MSR trigger");
			        			break;
			        		}
			        	} else {
			        		switch (which) {
			        		case 0:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerRead_123());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Track 1/2/3 read mode command");
			        			break;
			        		case 1:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_1());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Track 1 read mode AUTO trigger");
			        			break;
			        		case 2:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_2());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Track 2 read mode AUTO trigger");
			        			break;
			        		case 3:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_3());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Track 3 read mode AUTO trigger");
			        			break;
			        		case 4:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_12());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Track 1/2 read mode AUTO trigger");
			        			break;
			        		case 5:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_23());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Track 2/3 read mode AUTO trigger");
			        			break;
			        		case 6:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerAUTO_123());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Track 1/2/3 read mode AUTO trigger");
			        			break;
			        		case 7:
			        			mPrinter.setMobileMSWmsrTrigger(mPrinter.getMobileMsrTriggerNOTUSED());
			        			((VmsmActivity) mContext).changeListDetail(mList, 8, "Not used MSR trigger");
			        			break;
			        		}
			        	}
			        }
			    }).create();
	}
	
	/**
	 * Item 0 (off) selects classic mode and item 1 (on) selects BLE. Row 9 shows the off or on
	 * word.
	 */
	private Dialog createMobileBTMode(String strGroupLabel){
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(printSettingOnOff, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	switch (which) {
		        		case 0:
		        			mPrinter.setMobileMSWBTMode(mPrinter.getMOBILE_PRINTER_BT_MODE_CLASSIC());
		        			((VmsmActivity) mContext).changeListDetail(mList, 9, "off");
		        			break;
		        		case 1:
		        			mPrinter.setMobileMSWBTMode(mPrinter.getMOBILE_PRINTER_BT_MODE_BLE());
		        			((VmsmActivity) mContext).changeListDetail(mList, 9, "on");
		        			break;
		        		}
			        }
			    }).create();
	}
	
	/**
	 * Sends the one-time alarm setting and writes row 8 for one exact name, or row 13 for every
	 * other model.
	 */
	private Dialog createRXTYPE2S300AlarmOnce(String strGroupLabel){
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(settingDisableEnable, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	switch (which) {
		        		case 0:
		        			mPrinter.setPosMSWBeepOnceAlarm(mPrinter.getPOS_PRINTER_S300_BEEP_ONCE_ALARM_OFF());
		        			if (mModelName.equals("SRP-S300")) {
		        				((VmsmActivity) mContext).changeListDetail(mList, 8, "Disable");
		        			} else {
		        				((VmsmActivity) mContext).changeListDetail(mList, 13, "Disable");
		        			}
		        			break;
		        		case 1:
		        			mPrinter.setPosMSWBeepOnceAlarm(mPrinter.getPOS_PRINTER_S300_BEEP_ONCE_ALARM_ON());
		        			if (mModelName.equals("SRP-S300")) {
		        				((VmsmActivity) mContext).changeListDetail(mList, 8, "Enable");
		        			} else {
		        				((VmsmActivity) mContext).changeListDetail(mList, 13, "Enable");
		        			}
		        			break;
		        		}
			        }
			    }).create();
	}

	/**
	 * Continuous alarm. It writes row 9 or row 14, the row after the one-time alarm's row in each
	 * case.
	 */
	private Dialog createRXTYPE2S300AlarmContinuous(String title){
		
		return new AlertDialog.Builder(getActivity())
		.setTitle(title)
		.setItems( settingDisableEnable, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					// continuous beep alarm off
					mPrinter.setPosMSWBeepContinuousAlarm(mPrinter
							.getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_OFF());
					if(mModelName.equals("SRP-S300")) {
						((VmsmActivity)mContext).changeListDetail(mList,9,"Disable");
					} else {
						((VmsmActivity)mContext).changeListDetail(mList,14,"Disable");
					}
					break;
					
				case 1:
					// continuous beep alarm on
					mPrinter.setPosMSWBeepContinuousAlarm(mPrinter
							.getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_ON());
					if(mModelName.equals("SRP-S300")) {
						((VmsmActivity)mContext).changeListDetail(mList,9,"Enable");
					} else {
						((VmsmActivity)mContext).changeListDetail(mList,14,"Enable");
					}
					break;

				default:
					break;
				}

			}

		})
		.create();
		
	}
	
	/**
	 * Shows the restart layout. OK calls returnActivity on mContext cast to VmsmActivity, and the
	 * dialog has no Cancel button.
	 */
	private Dialog createRestartDialog(String title, Context context) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_restart, null);

		return new AlertDialog.Builder(context).setView(view)
				.setTitle(title)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Logs the context only when D is set.
						if (D) {
							Log.e(TAG, "createRestartDialog()");
							Log.e(TAG,"mContext : " + mContext);
						}

						((VmsmActivity) mContext).returnActivity();
					}
				}).create();

	}
	
	// true when the code page name denotes a double-byte character set
	private boolean checkeddoublebytestring(String codepage)
	{   
		boolean Flag = false;
		
		// Case-sensitive substring test for KS, GB, BIG or JIS. GB2312 and SHIFT-JIS give true,
		// while PC437 and WPC1252 give false.
		if( (codepage.indexOf("KS") >=0) ||  (codepage.indexOf("GB") >=0) || 
			(codepage.indexOf("BIG") >=0) || (codepage.indexOf("JIS") >=0)		) 
		{
			Flag = true;
		}
		
		return Flag;
   }
	
	/**
	 * Sizes the buffer from available() and fills it with a single read. The stream is closed on
	 * every path, and the method returns null if available() throws or if the read returns 0 or
	 * -1.
	 */
	private byte[] getBinary(Context context,int R_id){
		InputStream inputStream = context.getResources().openRawResource(R_id);
		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
		
		byte[] binary = null;
        
        int size = 0;
        try {
        	// The count from available() is taken as the whole file size for the buffer.
        	size = bufferedInputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				bufferedInputStream.close();
			} catch (IOException e1) {
			}
			return binary;
		}
        
        binary = new byte[size];
        int ret = 0;
        
        try {
			ret = bufferedInputStream.read(binary);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bufferedInputStream.close();
			} catch (IOException e) {
			}
		}
        
        // A read that throws leaves ret at 0, so that case also returns null.
        if(ret <= 0)
        	binary = null;

        return binary;
	}

}
