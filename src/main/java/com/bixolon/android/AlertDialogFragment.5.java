package com.bixolon.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.Printer;
import java.util.ArrayList;

/*
 * Builds the dialogs that let the user choose a print density or a paper saving mode
 * for the printer.
 */
public class AlertDialogFragment extends DialogFragment {

    /** List Title, Value Milliseconds value Contain Class **/
    private static ArrayList<ListAndDeatil> mList;
    /** API 모델명 String **/
    private static String mModelName;

    // ****************************************
    // Print Density (ST)
    // ****************************************
    private static final String PrintDensity_ST[] = { "Density Level 1 (Light)", "Density Level 2", "Density Level 3 (Dark)" };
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
    // ************************
    // 초기화
    // ************************
    /** Printer Class 선언 **/
    private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
    /**
     * Both fields are read from the ServerHandler singleton when the fragment is constructed, so a
     * printer or context set there later is not seen here. Every click handler casts mContext to
     * VmsmActivity, so that context must be a VmsmActivity or the first selection throws
     * ClassCastException.
     */
    private Context mContext = ServerHandler.getInstence().getContext();

    /**
     * Print Density(ST)
     * 
     * @param aTitle
     *            Dialog Title
     * @return 선택 후 설정 값 변경 다이얼로그 반환
     */
    private Dialog createposSTPrintDensityDialog(String aTitle) {
        // A list dialog built with setItems closes itself after a selection, so the listener only
        // applies the choice. The printer setting is written first and the list row is updated
        // after it, so if the setter throws, the shown detail stays unchanged.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_ST, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // setItems only ever reports indices 0 to length-1 of the item array, so these
                // cases cover every entry and there is no default. A label added to the array
                // needs its own case, or choosing it changes nothing.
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
        // getActivity() must be non-null, so this may only be called while the fragment is
        // attached.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // List row of the density item; one row higher on SRP-E300/E302
                int posrxtype1pdposition = 4;
                // Exact, case-sensitive match: only these two names move the detail to row 3, and
                // any other name, including an unknown one, keeps row 4. A null mModelName throws
                // NullPointerException here.
                if (mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302")) {
                    posrxtype1pdposition = 3;
                }
                // The labels run from dark to light, so index 0 sends DENSITY_3 and index 2 sends
                // DENSITY_1.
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

        // Matching is by substring, so any model name containing "330", "332", "QE300" or "QE302"
        // (for example "SRP-330II") takes the row 4 branch. The paper saving dialog matches exact
        // names instead, so a name can fall into different groups in the two dialogs.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE2, new DialogInterface.OnClickListener() {

            // The model test runs on every click, not when the dialog is built, so mModelName must
            // already be set and non-null by then or indexOf throws NullPointerException.
            public void onClick(DialogInterface dialog, int which) {
                // 330, 332, QE300 and QE302 models show the density item in row 4, the others in row 5
                if(mModelName.indexOf("330") >= 0 || mModelName.indexOf("332") >= 0
                        || mModelName.indexOf("QE300") >= 0 || mModelName.indexOf("QE302") >= 0) {

                    // Same mapping as the else branch below; only the list row differs (4 here, 5
                    // there).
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

                    // Index 0 is the darkest level, matching the PrintDensity_RX_TYPE2 label
                    // order.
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
     * Uses the RX type 2 density setter and constants, with the detail shown in row 3. The detail
     * text written is the F310II label itself rather than a "Density N" string.
     */
    private Dialog createposRXTYPE2F310IIPrintDensityDialog(String aTitle) {
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE2_F310II, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 sends DENSITY_4 and index 3 sends DENSITY_1, so the constant order runs
                // opposite to the index order.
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
        // This reuses the PrintDensity_RX_TYPE2 labels, so editing that array changes this dialog
        // too. Its four entries line up with cases 0 to 3 below.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PrintDensity_RX_TYPE2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the darkest level, matching the label order, and the detail always
                // goes to row 4 whatever the model.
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
        // Labels run from dark to light, so index 0 sends DENSITY_3. The detail row is fixed at 4
        // for every model.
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
        // The four entries of PaperSavingMode map in order to disable and levels 1 to 3. The row 3
        // detail text drops the font note that the label carries.
        return new AlertDialog.Builder(getActivity()).setTitle(aTitle).setItems(PaperSavingMode, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The list row of the paper save item depends on the model
                if (mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II") || mModelName.equals("BK3-3")) {
                    // The row that shows the paper save detail depends on the model: 5 for this
                    // group, 6 for the 330II/332II/QE300/QE302 group and 7 for every other name.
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
                    // Exact names only. "SRP-330" without the "II" suffix falls through to row 7.
                    if (mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II") || mModelName.equals("SRP-QE300") || mModelName.equals("SRP-QE302")) {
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
                        // Fallback for any model not named above, so an unrecognised or new model
                        // name updates row 7.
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
}
