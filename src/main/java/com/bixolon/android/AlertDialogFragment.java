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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bixolon.android.connectivity.ConnectivityManager;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;
import java.util.ArrayList;

public class AlertDialogFragment extends DialogFragment{
	private String	TAG = "AlertDialogFragment";
	
	public boolean	D = false	;
	
	private static final String[] 	CodePage = {"PC437", "KATAKANA", "PC850", "PC860", "PC863", "PC865", "WPC1252", "PC866",
		    "PC852", "PC858", "PC862", "PC864", "THAI42", "WPC1253", "WPC1254", "WPC1257", "FARSI",
		    "WPC1251", "PC737", "PC775", "THAI14", "WPC1255", "THAI11", "THAI18", 
		    "PC855", "PC857", "PC928", "THAI16", "WPC1256", "WPC1258", "Khmer", "WPC1250"};
	
	private static final String[] 	CodePage_TCVN = {"PC437", "KATAKANA", "PC850", "PC860", "PC863", "PC865", "WPC1252", "PC866", 
			"PC852", "PC858", "PC862", "PC864", "THAI42", "WPC1253", "WPC1254", 
			"WPC1257", "FARSI", "WPC1251", "PC737", "PC775", "THAI14", "WPC1108255", "THAI11", 
			"THAI18", "PC855", "PC857", "PC928", "THAI16", "WPC1256", "WPC1258", 
			"Khmer", "WPC1250", "TCVN-3(1)", "TCVN-3(2)"};
	
	private static final String[] 	CodePag_Mobile = {"PC437", "KATAKANA", "PC850", "PC860", "PC863", "PC865", "WPC1252", "PC866", 
			"PC852", "PC858", "PC862", "PC864", "THAI42", "WPC1253", "WPC1254", 
			"WPC1257", "FARSI", "WPC1251", "PC737", "PC775", "THAI14", "WPC1255", "THAI11", 
			"THAI18", "PC855", "PC857", "PC928", "THAI16", "WPC1256", "WPC1258", 
			"Khmer", "WPC1250", "BIG5", "GB2312", "SHIFT-JIS","KS5601","GB18030_16","GB18030_24"};
	
	private static final String[]	DoubleByteFont_ST = {"Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)","GB2312(Chinese font)","GB18030(Chinese font)", "SHIFT-JIS(Japanese)"};
	private static final String[]	DoubleByteFont_NEC = {"Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)","GB2312(Chinese font)", "SHIFT-JIS(Japanese)"};
	private static final String[]	DoubleByteFont_RX = {"Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)","GB2312(Chinese font)", "SHIFT-JIS(Japanese)"};
	private static final String[] 	DefaultFontSize = {"Font A(12x24)", "Font B(9x17)", "Font C(9x24)"};
	private static final String[] 	DefaultFontSizeR200 = {"Font A(12x24)", "Font B(9x17)"};
	private static final String[] 	DefaultFontSize383 = {"Font A(18x34)", "Font B(12x24)"};
	private static final String[]	PrintSpeed_NEC = {"Print Speed 3", "Print Speed 2", "Print Speed 1"};
	/**
	 * Speed labels in each list run from fastest to slowest.
	 */
	private static final String[] 	PrintSpeed_ST = {"Print Speed 4(270 mm/s)", "Print Speed 3(250 mm/s)", "Print Speed 2(230 mm/s)", "Print Speed 1(200 mm/s)"};
	private static final String[] 	PrintSpeed_RX_TYPE1 = {"Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)", "Print Speed 1(150 mm/s)"};
	private static final String[] 	PrintSpeed_RX_TYPE2 = {"Print Speed 4(250 mm/s)", "Print Speed 3(230 mm/s)", "Print Speed 2(200 mm/s)", "Print Speed 1(170 mm/s)"};
	private static final String[]	PrintSpeed_RX_TYPE2_PLUSIII = {"Print Speed 4(300 mm/s)", "Print Speed 3(270 mm/s)", "Print Speed 2(230 mm/s)", "Print Speed 1(200 mm/s)"};
	private static final String[]	PrintSpeed_RX_TYPE2_380 = {"Print Speed 4(350 mm/s)", "Print Speed 3(300 mm/s)", "Print Speed 2(270 mm/s)", "Print Speed 1(230 mm/s)"};
	private static final String[]	PrintSpeed_RX_TYPE2_383 = {"Print Speed 4(200 mm/s)", "Print Speed 3(170 mm/s)", "Print Speed 2(150 mm/s)", "Print Speed 1(130 mm/s)"};
	private static final String[]	PrintSpeed_RX_TYPE2_330II = {"Print Speed 4(220 mm/s)", "Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)", "Print Speed 1(150 mm/s)"};
	private static final String[] 	PrintSpeed_RX_TYPE2_QE300 = {"Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)", "Print Speed 1(150 mm/s)"};
	private static final String[] 	PrintSpeed_RX_TYPE2_S300 = {"Print Speed 6", "Print Speed 5", "Print Speed 4", "Print Speed 3", "Print Speed 2", "Print Speed 1"};
	private static final String[] 	PrintSpeed_RX_TYPE3 = {"Print Speed 3", "Print Speed 2", "Print Speed 1"};
	private static final String[] 	PrintSpeed_RX_TYPE5 = {"Print Speed 8", "Print Speed 7", "Print Speed 6", "Print Speed 5", "Print Speed 4", "Print Speed 3", "Print Speed 2", "Print Speed 1"};
	/**
	 * This list runs from light to dark, while the RX lists run from dark to light.
	 */
	private static final String[] 	PrintDensity_ST = {"Density Level 1 (Light)", "Density Level 2", "Density Level 3 (Dark)" };
	private static final String[] 	PrintDensity_RX_TYPE1 = {"Density Level 3 (Dark)",  "Density Level 2","Density Level 1 (Light)" };
	private static final String[]	PrintDensity_RX_TYPE2 = {"Print Density 4 (Dark)", "Print Density 3", "Print Density 2", "Print Density 1 (Light)"};
	private static final String[]	PrintDensity_RX_TYPE2_F310II = {"Level 1(Light)", "Level 2", "Level 3", "Level 4(Dark)"};

	private static final String[] 	PrintDensity_RX_TYPE3 = {"Density Level 3 (Dark)", "Density Level 2", "Density Level 1 (Light)" };
	private static final String[] 	PaperSavingMode = { "Paper Save Mode Disable","Paper Save Mode Level 1", "Paper Save Mode Level 2", "Paper Save Mode Level 3(only English font" };
	private static final String[] 	UnicodeEncoding = {"Code Page", "UTF-8", "UTF-16", "UTF-32"};

	/**
	 * Density entries run from highest to lowest percentage.
	 */
	private static final String[]	MobilePrinterDensity = {"density 150%","density 140%", "density 130%", "density 120%" , "density 110%", "density 100%", "density 90%", "density 80%"};
	private static final String[] 	MobilePrinterSpeed_200 = { "Speed 90mm/s", "Speed 50mm/s" };
	private static final String[] 	MobilePrinterSpeed_300 = { "Speed 100mm/s", "Speed 50mm/s" };
	private static final String[] 	MobilePrinterSpeed_400 = { "Speed 80mm/s", "Speed 50mm/s" };
	private static final String[]	MobileMsrTrigger = { 	"Track 1/2/3 read mode command", "Track 1 read mode AUTO trigger",
															"Track 2 read mode AUTO trigger", "Track 3 read mode AUTO trigger",
															"Track 1/2 read mode AUTO trigger", "Track 2/3 read mode AUTO trigger",
															"Track 1/2/3 read mode AUTO trigger", "Not used MSR trigger"};
	
	/**
	 * Position 0 is off and position 1 is on; settingDisableEnable follows the same order.
	 */
	private static final String[]   printSettingOnOff = {"off", "on"};
	
	private static final String[]   settingDisableEnable = {"Disable", "Enable"};
	
	private static String[] mstrDeviceList;
	private static BroadcastReceiver mUsbReceiver;
	/**
	 * These initializers read the shared ServerHandler when the fragment is constructed, so later
	 * changes there are not seen by this instance.
	 */
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	private static String mModelSeries;
	private static String mModelName;
	
	private ConnectivityManager mConnectivityManager = ServerHandler.getInstence().getConnectivityManager();
	private static ArrayList<ListAndDeatil> mList;
	private Context mContext = ServerHandler.getInstence().getContext();
	private String mCodepage = DefinePrinter.getInstance().getPrinterCodePage();
	private byte[] doublebytedata;
	
	/**
	 * Each selection index starts at 0, the first entry of its list.
	 */
	private int selectCuttingCorrection = 0;
	private int selectMswOrDip = 0;
	private EditText password ;
	private EditText powerofftime;
	private EditText powersavingtime;
	
	private int selectpowersavingmode = 0;
	
	private MainActivity mMainActivity;
	
	private String info = null;
	
	private int selecBlackMark = 0;
	private int selecBackFeeding = 0;
	private int selecAutoFeedinIdleMode = 0;
	private int selec90DegreeRotationMode = 0;
	
	/**
	 * Model name, series and list go into static fields, not the Bundle. The last call wins for
	 * every instance, and onCreateDialog needs them set before it runs.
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
	 * No "title" is stored, so this instance always opens the device list; the list and receiver
	 * are kept statically for onCreateDialog.
	 */
	public static AlertDialogFragment newInstance(String[] deviceList, BroadcastReceiver receiver) {
		AlertDialogFragment adf = new AlertDialogFragment();
        
		Bundle args = new Bundle();
        adf.setArguments(args);
        mstrDeviceList = deviceList;
        mUsbReceiver = receiver;
        
        return adf;
    }
	
	public static AlertDialogFragment newInstance(int title) {
        AlertDialogFragment adf = new AlertDialogFragment();
        
        Bundle args = new Bundle();
        args.putInt("title", title);
        adf.setArguments(args);
        
        return adf;
    }
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		int title = getArguments().getInt("title");

        // A missing "title" key reads as 0, so instances made with the device-list factory open
        // the device list here.
        switch (title) {
        
        case 0:
        	// The shared progress dialog is closed before the list appears; a later list selection
        	// opens a new one in the same field.
        	if(Constants.mProgressDialog != null) {
    			Constants.mProgressDialog.dismiss();
    			Constants.mProgressDialog = null;
    		}
        	return createDeviceListDialog(mstrDeviceList, mUsbReceiver);
        	
        case 1:
        	return createFWPasswordCheckedDialog("Enter the Password", getActivity());

        case 100:
        	// These are substring matches, so any name containing one of the three checked numbers
        	// gets the extended table.
        	if(mModelName.indexOf("330") >= 0 || mModelName.indexOf("332") >= 0 || mModelName.indexOf("S300") >= 0)
        		return createPosCodePageTCVNDialog("Default Code Page");
        	
        	return createPosCodePageDialog("Default Code Page");
        	
        case 101:
        	if(mModelSeries.equals("ST") )
     			return createposSTSeriesDoubleByteFontDialog("Double Byte Font");
        	else if(mModelSeries.equals("NEC"))
     			return createposNECSeriesDoubleByteFontDialog("Double Byte Font");
        	else
     			return createposRXDoubleByteFontDialog("Double Byte Font");
     			
        case 102:
        	if(mModelName.equals("SPP-R200") )
     			return createposDefaultFontSizeDialog("Default Font Size", DefaultFontSizeR200);
        	else if(mModelName.equals("SRP-383"))
        		return createposDefaultFontSizeDialog("Default Font Size", DefaultFontSize383);
        	else
        		return createposDefaultFontSizeDialog("Default Font Size", DefaultFontSize);
        	
             
        case 103:
        	if(mModelSeries.equals("ST"))
     			return createposSTPrintSpeedDialog("Print Speed");
        	else if(mModelSeries.equals("NEC"))
     			return createposNECPrintSpeedDialog("Print Speed");
        	else if(mModelSeries.equals("RX_TYPE1"))
     			return createposRXTYPE1PrintSpeedDialog("Print Speed");
         	else if(mModelSeries.equals("RX_TYPE2")) {
         		// Tests run in order and use substrings, so the first match wins. A name matching
         		// both "plusIII" and a number below still gets the plusIII table.
         		if (mModelName.indexOf("plusIII") >= 0)
         			return createposRXTYPE2PLUSIIIPrintSpeedDialog("Print Speed");
         		else {
         			if(mModelName.indexOf("380") >= 0 || mModelName.indexOf("382") >= 0)
                 		return createposRXTYPE2380PrintSpeedDialog("Print Speed");
         			else if(mModelName.indexOf("383") >= 0)
                 		return createposRXTYPE2383PrintSpeedDialog("Print Speed");
                 	else if(mModelName.indexOf("330") >= 0 || mModelName.indexOf("332") >= 0)
                 		return createposRXTYPE2330IIPrintSpeedDialog("Print Speed");
                 	else {
	        			// "QE300" contains neither "S300" nor "Q300", so QE names reach the next
	        			// test instead of being caught here.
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
        	
        	
        	
        case 104:
        	if(mModelSeries.equals("ST"))
 				return createposSTPrintDensityDialog("Print Density");
        	else if(mModelSeries.equals("RX_TYPE1"))
        		return createposRXTYPE1PrintDensityDialog("Print Density");
        	else if(mModelSeries.equals("RX_TYPE2")) {
        		// Only these three exact names get the alternate density wording; every other
        		// RX_TYPE2 name uses the generic list.
        		if(mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II"))
        			return createposRXTYPE2F310IIPrintDensityDialog("Print Density");
        		else
        			return createposRXTYPE2PrintDensityDialog("Print Density");
        	}
 			else if(mModelSeries.equals("RX_TYPE3"))
 				 return createposRXTYPE3PrintDensityDialog("Print Density");
        	
        	else if(mModelSeries.equals("RX_TYPE5"))
	        		return createposRXTYPE5PrintDensityDialog("Print Density");
        	
        	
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
        	
        case 300:
        	return createRestartDialog("", getActivity());
        	
        }

        // Title codes not listed above produce no dialog.
        return null;
        
	}
	
	/**
	 * This reuses the auto power off/saving time layout and only needs its first text field.
	 */
	private Dialog createFWPasswordCheckedDialog(String title, Context context) {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View layout = inflater.inflate(R.layout.dialog_auto_power_off_saving_time,null);
		
		password = (EditText) layout.findViewById(R.id.editText1);
		
		// The field starts with the accepted value, so pressing OK without editing proceeds.
		password.setText("fwpass");
		
		return new AlertDialog.Builder(context).setView(layout).setTitle(title).setPositiveButton("OK", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	
		    	if(password.getText().toString().equals("fwpass")) {
		    		((MainActivity)mContext).fwDownloadIntent();
		    		
		    	}
		    	else{
		    		Toast.makeText(mContext, "checked password, please.", Toast.LENGTH_SHORT).show();
		    	}
		    	} }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    	    public void onClick(DialogInterface dialog, int which) {
		    	    	
		    	    	} }).create();
	}
	
	private Dialog createDeviceListDialog(final String[] deviceList, final BroadcastReceiver usbReceiver) {
		
        return new AlertDialog.Builder(getActivity())
                .setTitle("Device List")
                .setItems(deviceList, new DialogInterface.OnClickListener() {
                    
                    public void onClick(DialogInterface dialog, int which) {
                    	
                    	Constants.mProgressDialog = ProgressDialog.show((Activity)mContext, "", "Connecting...");

                    	// which indexes the same array passed to setItems, so it is always in
                    	// range.
                    	String strSelectList = deviceList[which];
                        int i, indexSpace = 0;
                        String temp;
                        String strDeviceInfo;

                        // find where the address starts in the list entry; setting i to 100 ends the scan
                        for (i=5; i < strSelectList.length(); i++) {
                            // The window covers indexes i-5 to i-1. On a prefix match indexSpace
                            // is the index just past it, so indexSpace-5 is where the prefix
                            // starts. With the prefix at 8–12, indexSpace is 13 and substring(8)
                            // keeps the prefix onward.
                            temp = strSelectList.substring(i-5, i);

                            if (temp.equals("00:06") || temp.equals("00:19") || temp.equals("74:F0")) {
                                indexSpace = i;
                                i = 100;
                            }
                            
                        }
                        
                        // In BLE mode this second scan replaces any result from the first one.
                        if (Constants.SelectedBLE) {
                        	for (i=2; i < strSelectList.length(); i++) {
                                // This reads the single character at i-2. When it is the first
                                // ':', indexSpace-4 is two characters before it. With the colon at
                                // index 10, i is 12 and substring(8) starts at the leading pair.
                                temp = strSelectList.substring(i-2, i-1);
	                            if (temp.equals(":")) {
	                                indexSpace = i;
	                                i = 100;
	                            }
	                        }
                        }

                        // A match always sets indexSpace to at least 2, so 0 only means nothing
                        // was found, and the whole entry is used.
                        if (indexSpace != 0) {
                            if (Constants.SelectedBLE)
                                strDeviceInfo = strSelectList.substring(indexSpace-4, strSelectList.length());
                            else
                                strDeviceInfo = strSelectList.substring(indexSpace-5, strSelectList.length());
                        }
                        else
                            strDeviceInfo = strSelectList;

						// The parsed address is logged only when D is true.
						if(D) Log.d(TAG, "Mac Address : " + strDeviceInfo);
						
                        // The receiver is registered after connect is requested, so USB
                        // attach/detach events are observed only from here on.
                        mConnectivityManager.connect(strDeviceInfo);
                        
                        // Each selection registers the receiver again with a new filter.
                        IntentFilter filter = new IntentFilter();
                		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                		mContext.registerReceiver(usbReceiver, filter);
                    }
                }) 
                .create();
    }

}
