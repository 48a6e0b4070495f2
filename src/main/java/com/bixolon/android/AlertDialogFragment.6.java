package com.bixolon.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.Printer;
import java.util.ArrayList;

// A DialogFragment whose dialogs let the user pick printer settings (cutting correction, MSW or DIP
// mode, unicode encoding, power saving, black mark position, back feeding and automatic feed-in idle
// mode) and apply the chosen value to the printer and the list view.
public class AlertDialogFragment extends DialogFragment {

	/**
	 * These are static, so they are shared by every instance of this fragment. The OK handlers
	 * call equals() on the names and pass mList on, so they must be set before a dialog is
	 * confirmed.
	 */
	private static ArrayList<ListAndDeatil> mList;
	private static String mModelName;
	private static String mModelSeries;
	/**
	 * The order must match the switch cases in createposUnicodeDialog, where index 0 means code
	 * page through 3 meaning UTF-32.
	 */
	private static final String[] UnicodeEncoding = { "Code Page",
		"UTF-8",
		"UTF-16",
		"UTF-32"};
    /**
     * These are read once when the fragment object is built. The handlers cast mContext to
     * VmsmActivity, so the context held by ServerHandler must be that activity.
     */
    private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	private Context mContext = ServerHandler.getInstence().getContext();

    /**
     * These start at 0 to match the item preselected with index 0, so OK without a tap applies the
     * first choice.
     */
    private int selectCuttingCorrection = 0;
    private int selectMswOrDip = 0;
	private int selectpowersavingmode = 0;
	private String info = null;
	private int selecBlackMark = 0;
	private int selecBackFeeding = 0;
	private int selecAutoFeedinIdleMode = 0;

	private Dialog createposCuttingCorrectionModeDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title)
				.setSingleChoiceItems(new String[] { "Disable", "Enable" }, 0,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								// This only records the choice; nothing is sent until OK is
								// pressed.
								selectCuttingCorrection = arg1;
							}
						}).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The same printer call is made for every model; only the list row
								// differs (6, 7 or 8), so a new model needs its row index here.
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
							// Cancel only dismisses; no printer setting or list row is changed.
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).create();
	}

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
								// Index 0 is the first item, "Dip Select", and index 1 is "Msw
								// Select"; row 3 shows the result.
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

	private Dialog createposPowerSavingModeDialog(String title, Context context) {

		// Get the layout inflater
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null root is passed because the AlertDialog supplies the parent when the view is set.
		View layout = inflater.inflate(R.layout.dialog_power_saving_mode, null);
		final RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup1);
		final EditText editText = (EditText) layout.findViewById(R.id.editText1);

		final byte[] powersaving_byte = mPrinter.getPosMSWPowerSavingTime();
		final byte[] enterance_byte = mPrinter.getPosMSWEnterfaceTime();

		// The mask reads the stored byte as unsigned (0 to 255). Without it, a stored 200 (byte
		// -56) would show as "-56".
		editText.setText(Integer.toString(enterance_byte[0]&0xFF));
		
		// Only the value 1 counts as enabled; any other first byte shows the mode as off.
		if(powersaving_byte[0] == 1){
			radioGroup.check(R.id.radio0);
			editText.setEnabled(true);
			// The field is seeded from the printer's current state, so pressing OK without
			// touching the radio buttons keeps the current mode.
			selectpowersavingmode = 1;
		}else{
			radioGroup.check(R.id.radio1);
			editText.setEnabled(false);
			selectpowersavingmode = 0;
		}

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

		// The dialog is built on the passed context, not getActivity() as the other dialogs are.
		return new AlertDialog.Builder(context).setView(layout).setTitle(title)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// The power saving on/off value is sent before the entrance time is
						// checked. A rejected or empty time still applies it, but then the list
						// row is not updated.
						if(selectpowersavingmode == 1){
							//Set Power save mode enable
							mPrinter.setPosMSWPowerSavingTime(mPrinter.getPOS_PRINTER_POWER_SAVING_ON());
							// info is set on every OK before the row text below uses it.
							info = "Enable";
						}else{
							//Set Power save mode disable
							mPrinter.setPosMSWPowerSavingTime(mPrinter.getPOS_PRINTER_POWER_SAVING_OFF());
							info = "Disable";
						}
						//Set Enterance time
						byte[] enterancetime_byte = new byte[1];

						// An empty field sends no entrance time and leaves the list row unchanged;
						// a toast asks for a value.
						if(!editText.getText().toString().equals("")){

							int nTime = Integer.parseInt(editText.getText().toString());
							// Accepted times are 6 to 255, the range one unsigned byte can hold.
							// Anything outside it only shows a toast, and neither the time nor the
							// list row is written.
							if(nTime >= 6 && nTime <= 255){
								// The cast keeps the low 8 bits, so 128 to 255 are stored as
								// negative bytes. For example, 200 becomes (byte)-56, and the
								// &0xFF below shows it as 200 again.
								enterancetime_byte[0] = (byte) Integer.parseInt(editText.getText().toString());
								mPrinter.setPosMSWEnterfaceTime(enterancetime_byte);

								// The list row depends on series and model: NEC 4; RX_TYPE2
								// SRP-F310II/F312II/F313II 4; SRP-330II/332II/QE300/QE302 5; other
								// RX_TYPE2 6; RX_TYPE4 and DOT 2; any other series 5.
								if(mModelSeries.equals("NEC"))
								{
									// The seconds appear in the row only when the mode is enabled.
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
									}else if(mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II") ||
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

	private Dialog createposBlackMarkCutPositionDialog(String title){
		return new AlertDialog.Builder(getActivity()).setTitle(title).setSingleChoiceItems(new String[] { "Noraml Position", "BM Position" }, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				selecBlackMark = arg1;
			}
		}).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The row text keeps the item label exactly as listed in the choices above.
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

	private Dialog createposAutomaticFeedinIdelModeDialog(String title){
		return new AlertDialog.Builder(getActivity()).setTitle(title).setSingleChoiceItems(new String[] { "Disable", "Enable" }, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				selecAutoFeedinIdleMode = arg1;
			}
		}).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Row 11 holds this setting's text, "Disable" or "Enable".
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

}
