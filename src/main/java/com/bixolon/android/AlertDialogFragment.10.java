package com.bixolon.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.Printer;
import java.util.ArrayList;

/*
 * Dialogs for printer settings: default font, beep on paper and battery status,
 * auto power off and power saving times, MSR trigger, Bluetooth mode, and one-time alarm.
 */
public class AlertDialogFragment extends DialogFragment {
	
	// ServerHandler Instance
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	/**
	 * Cast to VmsmActivity in every click handler, so the context held by ServerHandler must be
	 * that activity. Both fields are read once, when the fragment is constructed.
	 */
	private Context mContext = ServerHandler.getInstence().getContext();

	/**
	 * Kept as fields so the OK handler reads the EditText of the dialog built most recently.
	 */
	private EditText powerofftime;
	private EditText powersavingtime;
	
	private static final String[] DefaultFontSize = {"Font A(12x24)", "Font B(9x17)", "Font C(9x24)"};

	private static final String[] printSettingOnOff = {"off", "on"};
	private static final String[] settingDisableEnable = {"Disable", "Enable"};

	/**
	 * Static, so it is shared by every instance. It must be set to a non-null model name before
	 * any item is picked, because equals is called on it.
	 */
	private static String mModelName;
	/**
	 * Static row list that changeListDetail edits. Row positions differ by model, as the branches
	 * below show.
	 */
	private static ArrayList<ListAndDeatil> mList;
	
	/* create MOBILE Default Font Type Dialog */
	private Dialog createMobileDefaultFontTypeDialog(String strGroupLabel){
		// The case number is the position in DefaultFontSize. Reordering that array changes which
		// font each item selects.
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(DefaultFontSize, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	// On SPP-R318 every settings row sits one position lower than on other
			        	// models, so font is row 2 there and row 3 elsewhere.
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
	 * Index 0 of printSettingOnOff is "off" and index 1 is "on". The cases below rely on that
	 * order.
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
	 * Row 4 on SPP-R318, row 5 elsewhere. It uses the same off/on item order as the paper beep
	 * dialog.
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
	 * Returns the decimal text shown in the time fields.
	 */
	private String setTime(byte[] data) {
		int sum = 0;
		byte[] time = data;

		// Treats data as eight 0/1 values, most significant first, and sums their bit weights. For
		// example {0,0,0,1,1,1,1,0} gives 16+8+4+2 = 30. Data shorter than eight elements throws.
		sum = time[0] * 128 + time[1] * 64 + time[2] * 32 + time[3] * 16
				+ time[4] * 8 + time[5] * 4 + time[6] * 2 + time[7] * 1;

		String strTime = Integer.toString(sum);
		return strTime;
	}

	/**
	 * Builds on the passed context instead of getActivity(), but messages still go through
	 * getActivity().
	 */
	private Dialog createMobileAutoPowerOffTimeDialog(String strGroupLabel, Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(R.layout.dialog_auto_power_off_saving_time,
				null);

		powerofftime = (EditText) layout.findViewById(R.id.editText1);
		powerofftime.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Prefills the field with the value currently held by the printer object.
		powerofftime.setText(setTime(mPrinter.getMobileMSWPowerofftime()));

		return new AlertDialog.Builder(context)
				.setView(layout)
				.setTitle(strGroupLabel)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						// Only empty input is rejected before parsing. The number input type
						// limits typing to digits.
						if (!powerofftime.getText().toString().equals("")) {
							int nPowerofftime = Integer.parseInt(powerofftime.getText().toString());

							// The power off time is in minutes and must be between 0 and 90.
							if (nPowerofftime >= 0 && nPowerofftime <= 90) {
								byte[] poweroff_byte = new byte[8];

								// Writes the binary digits from index 7 downward. For example 90
								// becomes {0,1,0,1,1,0,1,0}. For 0 the loop never runs, so the
								// array stays all zeros. The range check above keeps i at 7 or
								// less.
								for (int i = 0; nPowerofftime > 0; i++) {
									poweroff_byte[7 - i] = (byte) (nPowerofftime % 2);
									nPowerofftime /= 2;
								}

								// The printer is updated before the list row. Nothing changes when
								// the input is empty or out of range.
								mPrinter.setMobileMSWPowerofftime(poweroff_byte);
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

							// Left empty; the button only closes the dialog.
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();
	}

	/**
	 * Same layout and behaviour as the power off dialog, but the value is in seconds with a
	 * different range.
	 */
	private Dialog createMobileAutoPowerSavingTimeDialog(String strGroupLabel,
			Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(R.layout.dialog_auto_power_off_saving_time,
				null);

		powersavingtime = (EditText) layout.findViewById(R.id.editText1);
		powersavingtime.setInputType(InputType.TYPE_CLASS_NUMBER);
		powersavingtime.setText(setTime(mPrinter
				.getMobileMSWPowersavingtime()));

		return new AlertDialog.Builder(context)
				.setView(layout)
				.setTitle(strGroupLabel)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						if (!powersavingtime.getText().toString().equals("")) {
							int nPowersavingtime = Integer.parseInt(powersavingtime.getText().toString());

							// Accepts 0 or any value from 10 to 255 seconds. Values from 1 to 9
							// are rejected.
							if (nPowersavingtime == 0 || (nPowersavingtime >= 10 && nPowersavingtime <= 255)) {
								byte[] powersaving_byte = new byte[8];

								// Same encoding as for the power off time. 255 fills all eight
								// slots ({1,1,1,1,1,1,1,1}), and anything larger would need a
								// ninth slot, so the range check must run first.
								for (int i = 0; nPowersavingtime > 0; i++) {
									powersaving_byte[7 - i] = (byte) (nPowersavingtime % 2);
									nPowersavingtime /= 2;
								}

								mPrinter.setMobileMSWPowersavingtime(powersaving_byte);
								// Row 6 on SPP-R318, row 7 elsewhere.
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
	 * Item position selects the trigger. MobileMsrTrigger must list eight labels in the order of
	 * these cases: command read, auto for tracks 1, 2, 3, 1/2, 2/3, 1/2/3, then not used.
	 */
	private Dialog createMobileMsrTriggerDialog(String strGroupLabel) {
		return new AlertDialog.Builder(getActivity()).setTitle(strGroupLabel)
			    .setItems(MobileMsrTrigger, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	// Row 7 on SPP-R318, row 8 elsewhere.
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
	 * Same row 9 for every model. "on" selects BLE and "off" selects classic Bluetooth.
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
	 * The alarm row is 8 on SRP-S300 and 13 on other models. The setting sent to the printer is
	 * the same for both.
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

}
