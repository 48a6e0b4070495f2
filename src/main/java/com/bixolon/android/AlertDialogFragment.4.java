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
 * Builds one list dialog per printer speed family. Picking an item sends that speed to the shared
 * printer and writes a label back into the activity's settings list.
 */
public class AlertDialogFragment extends DialogFragment {

	/**
	 * Item order matters. Each click handler maps index 0 to the fastest setting and counts down,
	 * so reordering or resizing any of these arrays needs a matching change in its switch.
	 */
	private static final String[] PrintSpeed_RX_TYPE2_PLUSIII = { "Print Speed 4(300 mm/s)", "Print Speed 3(270 mm/s)",
			"Print Speed 2(230 mm/s)", "Print Speed 1(200 mm/s)" };

	private static final String[] PrintSpeed_RX_TYPE2_380 = { "Print Speed 4(350 mm/s)", "Print Speed 3(300 mm/s)",
			"Print Speed 2(270 mm/s)", "Print Speed 1(230 mm/s)" };

	private static final String[] PrintSpeed_RX_TYPE2_383 = { "Print Speed 4(200 mm/s)", "Print Speed 3(170 mm/s)",
			"Print Speed 2(150 mm/s)", "Print Speed 1(130 mm/s)" };

	private static final String[] PrintSpeed_RX_TYPE2_330II = { "Print Speed 4(220 mm/s)", "Print Speed 3(200 mm/s)",
			"Print Speed 2(170 mm/s)", "Print Speed 1(150 mm/s)" };

	private static final String[] PrintSpeed_RX_TYPE2_QE300 = { "Print Speed 3(200 mm/s)", "Print Speed 2(170 mm/s)",
			"Print Speed 1(150 mm/s)" };

	private static final String[] PrintSpeed_RX_TYPE2_S300 = { "Print Speed 6", "Print Speed 5", "Print Speed 4",
			"Print Speed 3", "Print Speed 2", "Print Speed 1" };

	/**
	 * Families without mm/s figures show only speed numbers. The item count here is the number of
	 * cases its handler expects (three).
	 */
	private static final String[] PrintSpeed_RX_TYPE3 = { "Print Speed 3", "Print Speed 2", "Print Speed 1" };

	private static final String[] PrintSpeed_RX_TYPE5 = { "Print Speed 8", "Print Speed 7", "Print Speed 6",
			"Print Speed 5", "Print Speed 4", "Print Speed 3", "Print Speed 2", "Print Speed 1" };

	/**
	 * Static, so every instance of this fragment shares the model name and list and sees whatever
	 * was last assigned. mModelName must be non-null before a PLUSIII item is clicked, or equals
	 * throws.
	 */
	private static String mModelName;
	private static ArrayList<ListAndDeatil> mList;

	/**
	 * Both fields are read once when the fragment is constructed, so a printer or context set on
	 * ServerHandler afterwards is not seen by this instance.
	 */
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	/**
	 * Every click handler casts this to VmsmActivity, so any other context type throws
	 * ClassCastException on the first selection.
	 */
	private Context mContext = ServerHandler.getInstence().getContext();

	/**
	 * The second argument to changeListDetail is the list position of the speed entry. It is 4
	 * here and in the 383, S300 and QE300 dialogs, and 3 for 330II, TYPE3 and TYPE5. getActivity
	 * must be non-null here, so the fragment has to be attached when a dialog is built.
	 */
	private Dialog createposRXTYPE2380PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_380, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// which is the tapped item's index into PrintSpeed_RX_TYPE2_380. For example, 1
				// picks "Print Speed 3(300 mm/s)" and sends SPEED_3. The label written back uses
				// the shorter "Speed n (x mm/s)" form, not the item text.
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

				// Only reached by an index beyond the four items, so nothing is sent or
				// relabelled.
				default:
					break;
				}
			}
		}).create();
	}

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
	 * Uses the same speed constants as the 380 dialog, but with its own mm/s labels, written at
	 * list position 3.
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

	/**
	 * Six levels that use S300-specific constants instead of the generic SPEED_1 to SPEED_4.
	 */
	private Dialog createposRXTYPE2S300PrintSpeedDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(PrintSpeed_RX_TYPE2_S300, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_6());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 6");
					break;
				case 1:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_5());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 5 ");
					break;
				case 2:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_4());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 4");
					break;
				case 3:
					mPrinter.setPosMSWSpeed_RX_TYPE2(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_3());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 3 ");
					break;
				case 4:
					mPrinter.setPosMSWSpeed_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_2());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 2");
					break;
				case 5:
					mPrinter.setPosMSWSpeed_RX_TYPE3(mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_1());
					((VmsmActivity) mContext).changeListDetail(mList, 4, "Speed 1");
					break;
				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * Three levels with QE300-specific constants. Index 0 is the fastest (SPEED_3), so which and
	 * the speed number run in opposite directions: index n sends SPEED_(3 - n).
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
	 * Both branches send the same constants and labels; only the list position differs by model
	 * name.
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
					// All other models keep the speed entry at list position 4.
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
	 * Eight levels through the TYPE5 setter. Index n sends SPEED_(8 - n), e.g. index 2 sends
	 * SPEED_6.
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

}
