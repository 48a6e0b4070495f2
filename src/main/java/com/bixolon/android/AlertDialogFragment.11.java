package com.bixolon.android;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.Printer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AlertDialogFragment extends DialogFragment
{
	private String TAG = "AlertDialogFragment";
	
	public boolean D = false;
	
	/**
	 * Both fields are read from ServerHandler when the fragment is constructed.
	 */
	private Context mContext = ServerHandler.getInstence().getContext();
	/**
	 * Array order must match the click index: 0 turns the alarm off, 1 turns it on.
	 */
	private static final String[] settingDisableEnable =
		{ "Disable","Enable" }; 
	
	private Printer mPrinter = ServerHandler.getInstence()
			.getPrinterObject();
	private static ArrayList<ListAndDeatil> mList ;
	private static String mModelName;
	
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
					// SRP-S300 keeps this setting in list row 9 and every other model in row 14;
					// mModelName must be set before a click, or equals throws.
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
	
	private Dialog createRestartDialog(String title, Context context) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_restart, null);

		return new AlertDialog.Builder(context).setView(view)
				.setTitle(title)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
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
		
		// Case-sensitive substring match, so "BIG5" is true but "big5" is false.
		if( (codepage.indexOf("KS") >=0) ||  (codepage.indexOf("GB") >=0) || 
			(codepage.indexOf("BIG") >=0) || (codepage.indexOf("JIS") >=0)		) 
		{
			Flag = true;
		}
		
		return Flag;
   }
	
	private byte[] getBinary(Context context,int R_id){
		InputStream inputStream = context.getResources().openRawResource(R_id);
		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
		
		byte[] binary = null;
        
        int size = 0;
        try {
        	// The buffer is sized from available(); if that query fails, null is returned.
        	size = bufferedInputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
			return binary;
		}
        
        binary = new byte[size];
        int ret = 0;
        
        try {
			ret = bufferedInputStream.read(binary);
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // A failed read leaves ret at 0, so both an I/O error and an empty resource return null.
        if(ret <= 0)
        	binary = null;

        return binary;
	}
	
}
