package com.bixolon.android;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.Printer;
import java.util.ArrayList;

/**
 * Builds the dialogs that let the user pick printer settings. Each choice is sent to the
 * printer and shown in the activity's list.
 */
public class AlertDialogFragment extends DialogFragment{
	/**
	 * Order matters, because each position is the index handled in createMobileDensityDialog.
	 */
	private static final String[] MobilePrinterDensity = {
			"density 150%",
			"density 140%",
			"density 130%",
			"density 120%",
			"density 110%",
			"density 100%",
			"density 90%",
			"density 80%"
	};

	/**
	 * Entry 0 of each speed list is handled as getMobileSpeed_100() and entry 1 as
	 * getMobileSpeed_50(). Only the shown text differs between the lists.
	 */
	private static final String[] MobilePrinterSpeed_200 = {
			"Speed 90mm/s",
			"Speed 50mm/s"
	};

	private static final String[] MobilePrinterSpeed_300 = {
			"Speed 100mm/s",
			"Speed 50mm/s"
	};

	private static final String[] MobilePrinterSpeed_400 = {
			"Speed 80mm/s",
			"Speed 50mm/s"
	};

	/**
	 * Both values are read once, when the fragment is constructed, so a printer or context set on
	 * ServerHandler later is not seen by this instance.
	 */
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	/**
	 * Every listener casts this to VmsmActivity, so it must be that activity or a click throws
	 * ClassCastException.
	 */
	private Context mContext = ServerHandler.getInstence().getContext();
	/**
	 * Stays null until createMobileSpeedDialog sets it.
	 */
	private String info = null;
	/**
	 * Starts at 0 to match the preselected "Disable" item, so pressing OK without a tap applies
	 * Disable.
	 */
	private int selec90DegreeRotationMode = 0;
	/**
	 * These are static, so one model name and one list are shared by every instance of this
	 * fragment, and the last value set applies to all of them.
	 */
	private static String mModelName;
	private static ArrayList<ListAndDeatil> mList;

	private Dialog createpos90DegreeRotationModeDialog(String title) {

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setSingleChoiceItems(new String[] { "Disable", "Enable" }, 0,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								// arg1 is the tapped index, 0 for Disable and 1 for Enable.
								// Nothing is sent until OK.
								selec90DegreeRotationMode = arg1;
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Only OK sends the mode and writes it to row 12 of mList. Cancel and
						// dismissal leave the printer and the list unchanged.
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
	 * Tapping an item applies it at once and closes the dialog, with no OK step. Each case index
	 * must follow the order of MobilePrinterDensity, from 150% at 0 down to 80% at 7.
	 */
	private Dialog createMobileDensityDialog(String title) {

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setItems(MobilePrinterDensity,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// This dialog and the code page dialog both write their label to
								// row 0 of mList.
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
	 * Picks the speed list and the label for its first entry from mModelName, which must be set
	 * before this runs, because a null name throws on the first equals. Any model not named here
	 * gets MobilePrinterSpeed_300 and "100 mm/s".
	 */
	private Dialog createMobileSpeedDialog(String title) {
		String[] listSpeed;
		if (mModelName.equals("SPP-R200II") || mModelName.equals("SPP-R418")) {
			listSpeed = MobilePrinterSpeed_200;
			// The label is kept in a field so the click listener, which runs later, can read the
			// value chosen here.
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
						// Whatever the model, index 0 sends getMobileSpeed_100() and the list
						// shows info, the label picked when the dialog was built. For example, an
						// SPP-R400 shows "80 mm/s".
						case 0:
							mPrinter.setMobileMSWSpeed(mPrinter.getMobileSpeed_100());
							((VmsmActivity) mContext)
									.changeListDetail(
											mList,
											1,
											info);
							break;
						// Index 1 is 50 mm/s in all three speed lists, so one case serves every
						// model.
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
	 * Cases 0 to 31 must follow the order of CodePage, and an index with no case is ignored. Each
	 * choice is sent at once and its name is written to row 0 of mList.
	 */
	private Dialog createPosCodePageDialog(String title) {

		AlertDialog.Builder builder;

		builder = new AlertDialog.Builder(getActivity())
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
				});

		return builder.create();
	}
}
