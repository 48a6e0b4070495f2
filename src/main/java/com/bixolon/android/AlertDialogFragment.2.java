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

public class AlertDialogFragment extends DialogFragment {
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	/**
	 * Every handler casts this to VmsmActivity. Any other context type fails with a
	 * ClassCastException on the first click.
	 */
	private Context mContext = ServerHandler.getInstence().getContext();
	/**
	 * Read once per instance, when the fragment is constructed. A code page changed later is not
	 * seen by dialogs built from this instance.
	 */
	private String mCodepage = DefinePrinter.getInstance().getPrinterCodePage();
	private byte[] doublebytedata;
	
	/**
	 * Static, so every instance of this fragment shares the same list and edits the same rows.
	 */
	private static ArrayList<ListAndDeatil> mList;
	/**
	 * Each position is the "which" index the ST click handler switches on. Reordering or inserting
	 * an entry means renumbering the cases to match.
	 */
	private static final String[] DoubleByteFont_ST = { "Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)", "GB2312(Chinese font)",
		"GB18030(Chinese font)", "SHIFT-JIS(Japanese)" };
	/**
	 * The NEC list has no GB18030 entry, so from index 4 on its switch cases differ from the ST
	 * ones. Here index 4 is SHIFT-JIS.
	 */
	private static final String[] DoubleByteFont_NEC = { "Sing byte font", "KS5601(Korean)", "BIG5(Chinese font)", "GB2312(Chinese font)",
		"SHIFT-JIS(Japanese)" };


	/**
	 * Builds the font picker for ST-series printers. Each choice updates the shared flags in
	 * Constants, the printer settings and list rows 0 and 1.
	 */
	private Dialog createposSTSeriesDoubleByteFontDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(DoubleByteFont_ST, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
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
					// Clears the font bytes loaded by an earlier double-byte choice, so
					// single-byte mode carries no font data.
					mPrinter.setPosDoublebytefont(null);
					// Leaving double-byte mode always returns the code page to PC437, whatever was
					// set before.
					mPrinter.setPosMSWCodepage(mPrinter.CODE_PAGE_PC437);
					((VmsmActivity) mContext).changeListDetail(mList, 0, "PC437");
					break;
				case 1:
					Constants.DoubleByteFontSelectMode = true;
					// Only the KS5601 choice sets this flag. Every other choice clears it, so it
					// never stays on after switching fonts.
					Constants.DOWNLOAD_FONT_KS5601 = true;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT());
					mPrinter.setPosMSWDoubleByteFont(mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_KS5601());
					// ST printers take a second, MSW12 font value as well. The NEC handler sets
					// only the single font value.
					mPrinter.setPosMSWDoubleByteFontST_12(mPrinter.getPOS_PRINTER_ST_MSW12_DOUBLE_BYTE_KS5601());
					((VmsmActivity) mContext).changeListDetail(mList, 0, "Double Byte Font Select Mode");
					((VmsmActivity) mContext).changeListDetail(mList, 1, "KS5601");
					// The field keeps the bytes of the last font chosen, and the printer gets that
					// same array.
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
				// An index outside the list changes nothing.
				default:
					break;
				}
			}
		}).create();
	}

	/**
	 * NEC-series version of the ST picker: five choices and no MSW12 value.
	 */
	private Dialog createposNECSeriesDoubleByteFontDialog(String title) {
		return new AlertDialog.Builder(getActivity()).setTitle(title).setItems(DoubleByteFont_NEC, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					Constants.DoubleByteFontSelectMode = false;
					Constants.DOWNLOAD_FONT_KS5601 = false;
					mPrinter.setPosMSWDoubleOrSingle(mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT());
					// Unlike the ST handler, NEC also sets an explicit single-byte PC437 font
					// value here.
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

}
