package com.bixolon.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;
import java.util.ArrayList;

/**
 * Dialog for picking the mobile printer's code page. Each choice updates the shared printer
 * object, the app-wide Constants flags and one entry of the activity's list together, so those
 * three stay in step.
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Taken from the ServerHandler singleton once, when the fragment is constructed. The handler
     * always uses this object, even if the singleton later holds another printer.
     */
    private Printer mPrinter = ServerHandler.getInstence().getPrinterObject();
    /**
     * Cast to VmsmActivity in every branch, so the context held by ServerHandler must be a
     * VmsmActivity when an item is clicked. Any other context fails with a ClassCastException.
     */
    private Context mContext = ServerHandler.getInstence().getContext();
    /**
     * Static, so every instance of this fragment passes the same list to changeListDetail.
     */
    private static ArrayList<ListAndDeatil> mList;

    /**
     * Holds the two-byte font bytes most recently loaded by this fragment.
     */
    private byte[] doublebytedata;
    /**
     * Create MobilePrinter Code Page Dialog.
     */
    private Dialog createMobileCodePageDialog(String title) {
        // Built on getActivity() rather than mContext, so the dialog belongs to the activity
        // hosting the fragment.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(CodePag_Mobile, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The case numbers are positions in CodePag_Mobile, so reordering or
                        // inserting items there means renumbering these cases. Positions 0 to 31
                        // select single-byte code pages and 32 to 37 select two-byte fonts.
                        switch (which) {
                            case 0: {
                                // Every single-byte choice first clears two-byte mode, both in
                                // Constants and on the printer, so an earlier two-byte selection
                                // does not stay active once a plain code page is picked.
                                // DOWNLOAD_FONT_GB18030 is not touched by these cases.
                                Constants.TwoByteCharacterMode = false;
                                // The printer's two-byte mode is turned off before the code page
                                // is set. The OFF value is read from the printer object rather
                                // than written as a constant.
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_OFF());
                                // Every case passes the same 2 to changeListDetail, so every
                                // selection rewrites one entry of mList with the chosen name.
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
                            case 32: {
                                // Two-byte choices never call setMobileMSWCodepage, so the
                                // single-byte code page stays as it last was. They switch two-byte
                                // mode on, clear the GB18030 flag and then send a whole font file
                                // to the printer.
                                Constants.TwoByteCharacterMode = true;
                                Constants.DOWNLOAD_FONT_GB18030 = false;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "BIG5");
                                // The font is read from a raw resource and sent inside the click
                                // handler, so the dialog's caller waits for the full read and
                                // send. The list label has already changed by then.
                                doublebytedata = getBinary(mContext,R.raw.mobile_2byte_big5);
                                // doublebytedata keeps a reference to the last font sent until
                                // another two-byte choice replaces it.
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
                            case 36: {
                                Constants.TwoByteCharacterMode = true;
                                // The GB18030 choices are the only ones that set
                                // DOWNLOAD_FONT_GB18030 to true. The other two-byte choices set it
                                // back to false.
                                Constants.DOWNLOAD_FONT_GB18030 = true;
                                mPrinter.setMobileMSWTwoByteChracterMode(mPrinter.getMobileTwoByteChracterMode_ON());
                                ((VmsmActivity) mContext).changeListDetail(mList, 2, "GB18030_16");
                                doublebytedata = getBinary(mContext, R.raw.mobile_2byte_gb18030_16);
                                mPrinter.setMobileTwoByteFont(doublebytedata);
                                // For GB18030 the font bytes are sent first and then a separate
                                // command that matches the font size. The 16 variant pairs
                                // mobile_2byte_gb18030_16 with the _16_CMD value, and the 24
                                // variant pairs the _24 file with the _24_CMD value. Mixing these
                                // pairs would pair a font with the wrong command.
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

                            // Positions with no case change no printer state, no flags and no list
                            // entry.
                            default:
                                break;
                        }
                    }
                }).create();
    }

}
