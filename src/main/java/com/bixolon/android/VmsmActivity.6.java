package com.bixolon.android;

import android.app.Activity;
import android.view.View;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;

import java.util.ArrayList;

/**
 * Screen that reads a mobile printer's memory switch settings and shows each one as the detail
 * text of a fixed row in listMobile. Each setter needs mPrinter, mModelName, listMobile and the
 * adapter to be set first, and it assumes the rows exist at the indexes it uses.
 */
public class VmsmActivity extends Activity implements View.OnClickListener, View.OnKeyListener {

	private ListAndDetailAdapter mlistAndDetailAdapter;
	private Printer mPrinter;
	private String mModelName;
	private ArrayList<ListAndDeatil> listMobile = null;

	public void setMobileListDetailCodepage(){
		// A '1' in the first byte of the two-byte mode switch means two-byte mode is on. In that
		// case the code page name comes from the printer definition instead of the code page
		// switch bytes. This call also sets the global TwoByteCharacterMode flag as a side effect.
		if(mPrinter.getMobileMSWTwoByteChracterMode()[0] == '1'){
			Constants.TwoByteCharacterMode = true;
			String charaterset = DefinePrinter.getInstance().getPrinterCodePage();
			// The first substring that matches wins, so a name containing both "BIG5" and "GB2312"
			// shows as BIG5. A "JIS" match is shown as SHIFT-JIS, and any other name falls back to
			// PC437.
			if(charaterset.indexOf("BIG5") >= 0)
				listMobile.get(2).setDetail("BIG5");
			else if(charaterset.indexOf("GB2312") >= 0)
				listMobile.get(2).setDetail("GB2312");
			else if(charaterset.indexOf("JIS") >= 0)
				listMobile.get(2).setDetail("SHIFT-JIS");
			else if(charaterset.indexOf("KS5601") >= 0)
				listMobile.get(2).setDetail("KS5601");
			else if(charaterset.indexOf("GB18030") >= 0)
				listMobile.get(2).setDetail("GB18030");
			else
				listMobile.get(2).setDetail("PC437");
		}else{
			Constants.TwoByteCharacterMode = false;
			byte[] codepage = mPrinter.getMobileMSWCodepage();

			// This walks the switch bytes one position at a time against the CODE_PAGE_ constants.
			// At least six bytes are needed. If no leaf matches, row 2 keeps whatever detail it
			// had before.
			if(codepage[0] == mPrinter.CODE_PAGE_PC437[0]){
				if(codepage[1] == mPrinter.CODE_PAGE_PC437[1]){
					if(codepage[2] == mPrinter.CODE_PAGE_PC437[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_PC437[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_PC437[4]){
								if(codepage[5] == mPrinter.CODE_PAGE_PC437[5]){
									listMobile.get(2).setDetail("PC437");
								}
							}else if(codepage[4] == mPrinter.CODE_PAGE_KATAKANA[4]){
								listMobile.get(2).setDetail("KATAKANA");
							}
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_PC850[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_PC850[4]){
								listMobile.get(2).setDetail("PC850");
							}
							// This is a separate if, not an else, so if byte 4 matches both PC850
							// and PC860, the PC860 label is the one that stays.
							if(codepage[4] == mPrinter.CODE_PAGE_PC860[4]){
								listMobile.get(2).setDetail("PC860");
							}
						}
					}
					else if(codepage[2] == mPrinter.CODE_PAGE_PC863[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_PC863[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_PC863[4]){
								if(codepage[5] == mPrinter.CODE_PAGE_PC863[5]){
									listMobile.get(2).setDetail("PC863");
								}
								else if(codepage[5] == mPrinter.CODE_PAGE_WPC1250[5]){
									listMobile.get(2).setDetail("WPC1250");
								}
							}else if(codepage[4] == mPrinter.CODE_PAGE_PC865[4]){
								listMobile.get(2).setDetail("PC865");
							}
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_WPC1252[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_WPC1252[4]){
								listMobile.get(2).setDetail("WPC1252"); 	// 1252
							}else if(codepage[4] == mPrinter.CODE_PAGE_PC866[4]){
								listMobile.get(2).setDetail("PC866"); 	// 866
							}
						}
					}
				}
				else if(codepage[1] == mPrinter.CODE_PAGE_PC852[1]){
					if(codepage[2] == mPrinter.CODE_PAGE_PC852[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_PC852[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_PC852[4]){
								listMobile.get(2).setDetail("PC852");
							}else if(codepage[4] == mPrinter.CODE_PAGE_PC858[4]){
								listMobile.get(2).setDetail("PC858");
							}
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_PC862[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_PC862[4]){
								listMobile.get(2).setDetail("PC862 ( Hebrew old code )");
							}else if(codepage[4] == mPrinter.CODE_PAGE_PC864[4]){
								listMobile.get(2).setDetail("PC864");
							}
						}
					}
					else if(codepage[2] == mPrinter.CODE_PAGE_THAI42[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_THAI42[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_THAI42[4]){
								listMobile.get(2).setDetail("THAI42");
							}else if(codepage[4] == mPrinter.CODE_PAGE_WPC1253[4]){
								listMobile.get(2).setDetail("WPC1253");  	//1253
							}
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_WPC1254[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_WPC1254[4]){
								listMobile.get(2).setDetail("WPC1254"); 	//1254
							}else if(codepage[4] == mPrinter.CODE_PAGE_WPC1257[4]){
								listMobile.get(2).setDetail("WPC1257"); 	//1257
							}
						}
					}
				}
			}
			else if(codepage[0] == mPrinter.CODE_PAGE_FARSI[0]){
				if(codepage[1] == mPrinter.CODE_PAGE_FARSI[1]){
					if(codepage[2] == mPrinter.CODE_PAGE_FARSI[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_FARSI[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_FARSI[4]){
								if(codepage[5] == mPrinter.CODE_PAGE_FARSI[5]){
									listMobile.get(2).setDetail("FARSI");
								}
							}else if(codepage[4] == mPrinter.CODE_PAGE_WPC1251[4]){
								listMobile.get(2).setDetail("WPC1251");
							}
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_PC737[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_PC737[4]){
								listMobile.get(2).setDetail("PC737");
							}else if(codepage[3] == mPrinter.CODE_PAGE_PC775[3]){
								listMobile.get(2).setDetail("PC775");
							}
						}
					}
					else if(codepage[2] == mPrinter.CODE_PAGE_THAI14[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_THAI14[3] && codepage[4] == mPrinter.CODE_PAGE_THAI14[4] && codepage[5] == mPrinter.CODE_PAGE_THAI14[5]){
							listMobile.get(2).setDetail("THAI14");
						}
						// This runs even after the THAI14 check above has matched, so a WPC1255 or
						// THAI11 match here replaces the THAI14 label.
						if(codepage[3] == mPrinter.CODE_PAGE_WPC1255[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_WPC1255[4]){
								if(codepage[5] == mPrinter.CODE_PAGE_WPC1255[5]){
									listMobile.get(2).setDetail("WPC1255"); 	 // 1255
								}
							}else if(codepage[4] == mPrinter.CODE_PAGE_THAI11[4]){
								listMobile.get(2).setDetail("THAI11");
							}
						}
					}
				}
				else if(codepage[1] == mPrinter.CODE_PAGE_THAI18[1]){
					if(codepage[2] == mPrinter.CODE_PAGE_THAI18[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_THAI18[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_THAI18[4]){
								listMobile.get(2).setDetail("THAI18");
							}else if(codepage[4] == mPrinter.CODE_PAGE_PC855[4]){
								listMobile.get(2).setDetail("PC855"); 		 // 855
							}
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_PC857[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_PC857[4]){
								listMobile.get(2).setDetail("PC857"); 		 // 857
							}if(codepage[4] == mPrinter.CODE_PAGE_PC928[4]){
								listMobile.get(2).setDetail("PC928");
							}
						}
					}
					else if(codepage[2] == mPrinter.CODE_PAGE_THAI16[2]){
						if(codepage[3] == mPrinter.CODE_PAGE_THAI16[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_THAI16[4]){
								listMobile.get(2).setDetail("THAI16");
							}else if(codepage[4] == mPrinter.CODE_PAGE_WPC1256[4]){
								listMobile.get(2).setDetail("WPC1256"); 	// 1256
							}
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_WPC1258[3]){
							if(codepage[4] == mPrinter.CODE_PAGE_WPC1258[4]){
								listMobile.get(2).setDetail("WPC1258"); 	// 1258
							}else if(codepage[4] == mPrinter.CODE_PAGE_KHMER[4]){
								listMobile.get(2).setDetail("KHMER");
							}
						}
					}
				}
			}
		}
		// The adapter is told to redraw only after the row text is set. Without this, the list
		// keeps showing the old detail. Like other adapter updates, this belongs on the UI thread.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailPowerOffTime(){
		byte[] poweroffdata = mPrinter.getMobileMSWPowerofftime();
		int sum;

		// each byte is an ASCII '0' or '1' bit, most significant first
		for(int i=0; i<8; i++)
			poweroffdata[i] -= 0x30;

		// For example, "00011110" gives 16+8+4+2 = 30 and is shown as "30min". With only '0' and
		// '1' bytes, the result is 0 to 255.
		sum = poweroffdata[0]*128 + poweroffdata[1]*64 + poweroffdata[2]*32 + poweroffdata[3]*16
				+ poweroffdata[4]*8 + poweroffdata[5]*4 + poweroffdata[6]*2 + poweroffdata[7]*1;

		String strPowerOff = Integer.toString(sum);

		// SPP-R318 lists one fewer row ahead of these settings, so each of its rows sits one index
		// lower than on other models. mModelName must be non-null here.
		if(mModelName.equals("SPP-R318"))
			listMobile.get(5).setDetail(strPowerOff+"min");
		else
			listMobile.get(6).setDetail(strPowerOff+"min");
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailPowerSavingTime(){
		byte[] powersavingdata = mPrinter.getMobileMSWPowersavingtime();

		int sum;

		// each byte is an ASCII '0' or '1' bit, most significant first
		for(int i=0; i<8; i++)
			powersavingdata[i] -= 0x30;

		sum = powersavingdata[0]*128 + powersavingdata[1]*64 + powersavingdata[2]*32 + powersavingdata[3]*16
				+ powersavingdata[4]*8 + powersavingdata[5]*4 + powersavingdata[6]*2 + powersavingdata[7]*1;

		String strPowersaving = Integer.toString(sum);

		// Row 6 on SPP-R318 and row 7 otherwise, one below the power-off time row.
		if(mModelName.equals("SPP-R318"))
			listMobile.get(6).setDetail(strPowersaving+"sec");
		else
			listMobile.get(7).setDetail(strPowersaving+"sec");
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailMsrTrigger(){
		byte[] msrtrigger = mPrinter.getMobileMSWmsrTrigger();
		byte[] msrtrigger_read123 = mPrinter.getMobileMsrTriggerRead_123();
		byte[] msrtrigger_auto1 = mPrinter.getMobileMsrTriggerAUTO_1();
		byte[] msrtrigger_auto2 = mPrinter.getMobileMsrTriggerAUTO_2();
		byte[] msrtrigger_auto3 = mPrinter.getMobileMsrTriggerAUTO_3();
		byte[] msrtrigger_auto12 = mPrinter.getMobileMsrTriggerAUTO_12();
		byte[] msrtrigger_auto23 = mPrinter.getMobileMsrTriggerAUTO_23();
		byte[] msrtrigger_auto123 = mPrinter.getMobileMsrTriggerAUTO_123();
		byte[] msrtrigger_notused = mPrinter.getMobileMsrTriggerNOTUSED();
		// Both branches run the same byte tree and differ only in the row: 7 on SPP-R318, 8
		// otherwise. If nothing matches, the row's previous text stays.
		if(mModelName.equals("SPP-R318")){
			if(msrtrigger[0] == msrtrigger_read123[0]){
				if(msrtrigger[1] == msrtrigger_read123[1]){
					if(msrtrigger[2] == msrtrigger_read123[2]){
						if(msrtrigger[3] == msrtrigger_read123[3]){
							listMobile.get(7).setDetail("Track 1/2/3 read mode command");
						}
					}else if(msrtrigger[2] == msrtrigger_auto1[2]){
						if(msrtrigger[3] == msrtrigger_auto1[3]){
							listMobile.get(7).setDetail("Track 1 read mode AUTO trigger");
						}else if(msrtrigger[3] == msrtrigger_auto2[3]){
							listMobile.get(7).setDetail("Track 2 read mode AUTO trigger");
						}
					}
				}else if(msrtrigger[1] == msrtrigger_auto3[1]){
					if(msrtrigger[2] == msrtrigger_auto3[2]){
						if(msrtrigger[3] == msrtrigger_auto3[3]){
							listMobile.get(7).setDetail("Track 3 read mode AUTO trigger");
						}else if(msrtrigger[3] == msrtrigger_auto12[3]){
							listMobile.get(7).setDetail("Track 1/2 read mode AUTO trigger");
						}
					}else if(msrtrigger[2] == msrtrigger_auto23[2]){
						if(msrtrigger[3] == msrtrigger_auto23[3]){
							listMobile.get(7).setDetail("Track 2/3 read mode AUTO trigger");
						}else if(msrtrigger[3] == msrtrigger_auto123[3]){
							listMobile.get(7).setDetail("Track 1/2/3 read mode AUTO trigger");
						}
					}
				}
			}else if(msrtrigger[0] == msrtrigger_notused[0]){
				listMobile.get(7).setDetail("MSR not used");
			}
		}else{
			if(msrtrigger[0] == msrtrigger_read123[0]){
				if(msrtrigger[1] == msrtrigger_read123[1]){
					if(msrtrigger[2] == msrtrigger_read123[2]){
						if(msrtrigger[3] == msrtrigger_read123[3]){
							listMobile.get(8).setDetail("Track 1/2/3 read mode command");
						}
					}else if(msrtrigger[2] == msrtrigger_auto1[2]){
						if(msrtrigger[3] == msrtrigger_auto1[3]){
							listMobile.get(8).setDetail("Track 1 read mode AUTO trigger");
						}else if(msrtrigger[3] == msrtrigger_auto2[3]){
							listMobile.get(8).setDetail("Track 2 read mode AUTO trigger");
						}
					}
				}else if(msrtrigger[1] == msrtrigger_auto3[1]){
					if(msrtrigger[2] == msrtrigger_auto3[2]){
						if(msrtrigger[3] == msrtrigger_auto3[3]){
							listMobile.get(8).setDetail("Track 3 read mode AUTO trigger");
						}else if(msrtrigger[3] == msrtrigger_auto12[3]){
							listMobile.get(8).setDetail("Track 1/2 read mode AUTO trigger");
						}
					}else if(msrtrigger[2] == msrtrigger_auto23[2]){
						if(msrtrigger[3] == msrtrigger_auto23[3]){
							listMobile.get(8).setDetail("Track 2/3 read mode AUTO trigger");
						}else if(msrtrigger[3] == msrtrigger_auto123[3]){
							listMobile.get(8).setDetail("Track 1/2/3 read mode AUTO trigger");
						}
					}
				}
			}else if(msrtrigger[0] == msrtrigger_notused[0]){
				listMobile.get(8).setDetail("MSR not used");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailBeepPaper(){
		byte[] beeppaper = mPrinter.getMobileMSWBeepPaper();
		byte[] beeppaper_no = mPrinter.getMOBILE_PRINTER_BEEP_PAPER_NO();
		if(mModelName.equals("SPP-R318")){
			// Only the first byte is compared. Any value other than the "no" byte is shown as
			// "on".
			if(beeppaper[0] == beeppaper_no[0]){
				listMobile.get(3).setDetail("off");
			}else{
				listMobile.get(3).setDetail("on");
			}
		}else{
			if(beeppaper[0] == beeppaper_no[0]){
				listMobile.get(4).setDetail("off");
			}else{
				listMobile.get(4).setDetail("on");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailBeepBattery(){
		byte[] beepbattery = mPrinter.getMobileMSWBeepBattery();
		byte[] beepbattery_no = mPrinter.getMOBILE_PRINTER_BEEP_BATTERY_NO();

		if(mModelName.equals("SPP-R318")){
			// As with the paper beep, only the first byte decides, and any value other than "no"
			// is "on".
			if(beepbattery[0] == beepbattery_no[0]){
				listMobile.get(4).setDetail("off");
			}else{
				listMobile.get(4).setDetail("on");
			}
		}else{
			if(beepbattery[0] == beepbattery_no[0]){
				listMobile.get(5).setDetail("off");
			}else{
				listMobile.get(5).setDetail("on");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailfont(){
		byte[] font = mPrinter.getMobileMSWFont();
		byte[] font_A = mPrinter.SELECT_FONT_A;
		byte[] font_B = mPrinter.SELECT_FONT_B;
		byte[] font_C = mPrinter.SELECT_FONT_C;

		if(mModelName.equals("SPP-R318")){

			// Font A and Font B share the first byte and differ in the second. Font C is
			// recognised by the first byte alone.
			if(font[0] == font_A[0]){
				if(font[1] == font_A[1]){
					listMobile.get(2).setDetail("Font A (12 x 24)");
				}else if(font[1] == font_B[1]){
					listMobile.get(2).setDetail("Font B (9 x 17)");
				}
			}else if(font[0] == font_C[0]){
				listMobile.get(2).setDetail("Font C (9 x 24)");
			}

		}else{

			if(font[0] == font_A[0]){
				if(font[1] == font_A[1]){
					listMobile.get(3).setDetail("Font A (12 x 24)");
				}else if(font[1] == font_B[1]){
					listMobile.get(3).setDetail("Font B (9 x 17)");
				}
			}else if(font[0] == font_C[0]){
				listMobile.get(3).setDetail("Font C (9 x 24)");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailBTMode(){
		byte[] btMode = mPrinter.getMobileMSWBTMode();
		byte[] ble = mPrinter.getMOBILE_PRINTER_BT_MODE_BLE();

		// Row 9 is used for every model, unlike the other settings, which shift by model.
		if(btMode[0] == ble[0]){
			listMobile.get(9).setDetail("on");
		}else{
			listMobile.get(9).setDetail("Off");
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

}
