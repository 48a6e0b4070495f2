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
 * Dialog fragment that lets the user pick the printer's MSW code page and mirrors the choice into
 * row 0 of the settings list.
 */
public class AlertDialogFragment extends DialogFragment {
	/**
	 * Static, so every instance of this fragment updates the same list.
	 */
	private static ArrayList<ListAndDeatil> mList;

	/**
	 * Both are read once from the ServerHandler singleton when the fragment is created. A printer
	 * or context set later is not seen by this instance.
	 */
	private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
	private Context mContext = ServerHandler.getInstence().getContext();
	
	/**
	 * Each choice applies the code page to the printer first, then writes its label into list row
	 * 0, so the list shows what was sent to the printer.
	 */
	private Dialog createPosCodePageTCVNDialog(String title) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setItems(CodePage_TCVN,
						new DialogInterface.OnClickListener() {
							@Override 
							public void onClick(DialogInterface dialog,
									int which) {
								// "which" is the position in CodePage_TCVN, so the case numbers
								// must follow that array's order exactly: inserting or reordering
								// an entry there shifts every code page below it. Any position
								// without a case here (past 33) changes nothing.
								switch (which) {
								// Each case pairs a constant with its label. Keep the two in step
								// when adding a code page.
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
								// The label written to the list need not match the constant's
								// name: CODE_PAGE_TCVN3_1 shows as "TCVN-3(1)".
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

}
