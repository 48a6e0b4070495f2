package com.bixolon.android;

import android.app.Activity;
import android.view.View;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;

import java.util.ArrayList;

/**
 * Settings screen that fills list row details from printer memory switch values; each setter reads
 * the printer, matches bytes against the printer's own command constants and then refreshes the
 * adapter.
 */
public class VmsmActivity extends Activity implements View.OnClickListener,View.OnKeyListener {

	private Printer mPrinter = null;

	private String mModelName;
	private String mModelSeries;
	private String mCodepage;
	private boolean mPowerSavingMode = false;
	/**
	 * Seconds before power saving starts, read as an unsigned byte, so always 0 to 255 once set.
	 */
	private int mEnteraceTime = 0;

	/**
	 * Row positions are fixed per model, so the setters below assume the list already holds every
	 * row index they write to; a shorter list throws IndexOutOfBoundsException.
	 */
	private ArrayList<ListAndDeatil> listPos =null;

	private ListAndDetailAdapter mlistAndDetailAdapter;

	// Shows whether the printer uses single or double byte fonts and which double byte font is set
	public void setPosListDetailDoubleByteFont(){

		// && binds tighter than ||, so this reads (F312 and not F312II) or (F310 and not F310II);
		// indexOf matches substrings, so the II exclusions keep "SRP-F312II" from matching
		// "SRP-F312".
		if((mModelName.indexOf("SRP-F312")  >= 0)&&( mModelName.indexOf("SRP-F312II")  < 0)||(mModelName.indexOf("SRP-F310") >= 0 ) &&(mModelName.indexOf("SRP-F310II") <0)){

			// Only the first byte of each array decides single versus double; neither value
			// matching leaves both rows and the mode flag unchanged.
			byte[] doubleorsingle = mPrinter.getPosMSWDoubleOrSingle();
			byte[] doubleselect = mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT();
			byte[] singleselect = mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT();;

			if(doubleorsingle[0]  == doubleselect[0]){
				Constants.DoubleByteFontSelectMode = true;
				listPos.get(0).setDetail("Double Byte Font Select");
				byte[] doublebytefont = mPrinter.getPosMSWDoubleByteFont();
				byte[] kor =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_KS5601();
				byte[] jis =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_JIS();
				byte[] gb2312 =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_GB2312();
				byte[] big5 =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_BIG5();
				byte[] gb18030 = mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_GB18030();
				// The first byte picks a group; inside it, the second and third bytes tell the
				// fonts apart, so every index read here needs arrays of at least three bytes.
				if(doublebytefont[0] == kor[0]){
					if(doublebytefont[1] == kor[1]){
						if(doublebytefont[2] == kor[2]){
							listPos.get(1).setDetail("KS5601");
						}
						else if(doublebytefont[2] == jis[2]){
							listPos.get(1).setDetail("SHIFT-JIS");
						}
					}
					// This is a separate if, not an else-if, so after a KS5601/JIS check the
					// BIG5/GB2312 check still runs on the same bytes.
					if(doublebytefont[1] == big5[1]){
						if(doublebytefont[2] == big5[2]){
							listPos.get(1).setDetail("BIG5");
						}
						else if(doublebytefont[2] == gb2312[2]){
							listPos.get(1).setDetail("GB2312");
						}
					}
				}
				else if(doublebytefont[0] == gb18030[0]) {
					listPos.get(1).setDetail("GB18030");
				}
			}

			else if(doubleorsingle[0] == singleselect[0]){
				Constants.DoubleByteFontSelectMode = false;
				listPos.get(1).setDetail("Single Byte Font Select");
			}
		}
		else if(mModelName.equals("SRP-350II") || mModelName.equals("SRP-350plusII") || mModelName.equals("SRP-352plusII") ){
			byte[] doubleorsingle = mPrinter.getPosMSWDoubleOrSingle();
			byte[] doubleselect = mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT();
			byte[] singleselect = mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT();;

			if(doubleorsingle[0]  == doubleselect[0]){
				Constants.DoubleByteFontSelectMode = true;
				listPos.get(0).setDetail("Double Byte Font Select");
				byte[] doublebytefont = mPrinter.getPosMSWDoubleByteFont();
				byte[] kor =  mPrinter.getPOS_PRINTER_NEC_DOUBLE_BYTE_KS5601();
				byte[] big5 =  mPrinter.getPOS_PRINTER_NEC_DOUBLE_BYTE_BIG5();
				byte[] jis =  mPrinter.getPOS_PRINTER_NEC_DOUBLE_BYTE_JIS();
				if(doublebytefont[0] == kor[0]){
					if(doublebytefont[1] == kor[1]){
						if(doublebytefont[2] == kor[2]){
							listPos.get(1).setDetail("KS5601");
						}
					}
					else if(doublebytefont[1] == big5[1]){
						if(doublebytefont[2] == big5[2]){
							listPos.get(1).setDetail(mCodepage);
						}
						else if(doublebytefont[2] == jis[2]){
							listPos.get(1).setDetail("SHIFT-JIS");
						}
					}
				}
			}

			else if(doubleorsingle[0] == singleselect[0]){
				Constants.DoubleByteFontSelectMode = false;
				listPos.get(1).setDetail("Single Byte Font Select");
			}
		}

		else if(mModelSeries.indexOf("RX") >= 0){
			byte[] doubleorsingle = mPrinter.getPosMSWDoubleOrSingle();
			byte[] doubleselect = mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT();
			byte[] singleselect = mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT();;

			if(doubleorsingle[0]  == doubleselect[0]){
				Constants.DoubleByteFontSelectMode = true;
				listPos.get(0).setDetail("Double Byte Font Select");
				byte[] doublebytefont = mPrinter.getPosMSWDoubleByteFont();
				byte[] kor =  mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_KS5601();
				byte[] big5 =  mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_BIG5();
				byte[] jis =  mPrinter.getPOS_PRINTER_RX_DOUBLE_BYTE_JIS();
				if(doublebytefont[0] == kor[0]){
					if(doublebytefont[1] == kor[1]){
						if(doublebytefont[2] == kor[2]){
							listPos.get(1).setDetail("KS5601");
						}
					}
					else if(doublebytefont[1] == big5[1]){
						if(doublebytefont[2] == big5[2]){
							listPos.get(1).setDetail(mCodepage);
						}
						else if(doublebytefont[2] == jis[2]){
							listPos.get(1).setDetail("SHIFT-JIS");
						}
					}
				}
			}

			else if(doubleorsingle[0] == singleselect[0]){
				Constants.DoubleByteFontSelectMode = false;
				listPos.get(1).setDetail("Single Byte Font Select");
			}
		}

		else if(mModelSeries.indexOf("DOT") >= 0){

			// Dot models keep one byte that names the font directly: any value other than the
			// single byte constant counts as double byte.
			byte[] doubleorsingle = mPrinter.getDotMSWDoubleByteFont();
			byte[] singleselect = mPrinter.getDOT_DOUBLEBYTE_FONT_SINGL();
			byte[] doubleselecy_gb2312 = mPrinter.getDOT_DOUBLEBYTE_FONT_GB2312();
			byte[] doubleselecy_big5 = mPrinter.getDOT_DOUBLEBYTE_FONT_BIG5();
			byte[] doubleselecy_ks5601 = mPrinter.getDOT_DOUBLEBYTE_FONT_KS5601();

			if(doubleorsingle[0] != singleselect[0] ){
				Constants.DoubleByteFontSelectMode = true;
				listPos.get(0).setDetail("Double Byte Font Select");
				// A double byte value matching none of the three constants leaves row 1 unchanged.
				if(doubleorsingle[0] == doubleselecy_gb2312[0])
					listPos.get(1).setDetail("GB2312");
				else if(doubleorsingle[0] == doubleselecy_big5[0])
					listPos.get(1).setDetail("BIG5");
				else if(doubleorsingle[0] == doubleselecy_ks5601[0])
					listPos.get(1).setDetail("KS5601");

			}
			else{
				listPos.get(1).setDetail("Single Byte Font Select");
			}

		}

		// Runs on every path, including models that match no branch, so the list always redraws
		// with whatever details are set.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Font A and B share the first byte and differ in the second; SRP-383 reports larger dot sizes
	 * for both, while font C needs only the first byte.
	 */
	public void setPosListDetailfont(){
		byte[] font = mPrinter.getPosMSWFont();;
		byte[] font_A = mPrinter.SELECT_FONT_A;
		byte[] font_B = mPrinter.SELECT_FONT_B;
		byte[] font_C = mPrinter.SELECT_FONT_C;
		if(font[0] == font_A[0]){

			if(font[1] == font_A[1]){
				if(mModelName.equals("SRP-383"))
					listPos.get(2).setDetail("Font A (18 x 34)");
				else
					listPos.get(2).setDetail("Font A (12 x 24)");
			}
			else if(font[1] == font_B[1]){
				if(mModelName.equals("SRP-383"))
					listPos.get(2).setDetail("Font B (12 x 24)");
				else
					listPos.get(2).setDetail("Font B (9 x 17)");
			}
		}
		else if(font[0] == font_C[0]){
			listPos.get(2).setDetail("Font C (9 x 24)");
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	// The row that holds the power saving setting depends on the model
	public void setPosListDetailPowersaving(){
		byte[] enterancetime = mPrinter.getPosMSWEnterfaceTime();
		// Masking turns the signed byte into 0 to 255, for example byte -56 becomes 200 seconds.
		mEnteraceTime = enterancetime[0] & 0xff;
		byte[] powersaving = mPrinter.getPosMSWPowerSavingTime();
		byte[] powersaving_on_cmd = mPrinter.getPOS_PRINTER_POWER_SAVING_ON();
		byte[] powersaving_off_cmd = mPrinter.getPOS_PRINTER_POWER_SAVING_OFF();

		if(powersaving[0] ==  powersaving_on_cmd[0]){
			// SPP-100II is excluded from the RX layout and falls to the else branch, which writes
			// row 4.
			if((mModelSeries.indexOf("RX") >= 0 )&&( !mModelName.equals("SPP-100II")) ){
				if(mModelName.equals("SRP-350III")||	mModelName.equals("SRP-352III") ||mModelName.equals("SRP-350plusIII")||mModelName.equals("SRP-352plusIII")||
						mModelName.equals("SRP-380")||mModelName.equals("SRP-382")||mModelName.equals("SRP-383")||mModelName.equals("SRP-S300")||mModelName.equals("SRP-S300L")||mModelName.equals("SRP-S300T")||mModelName.equals("SRP-340II")||mModelName.equals("SRP-342II")){
					mPowerSavingMode = true;
					listPos.get(6).setDetail("Enable  "+mEnteraceTime+"sec");
				}
				else if(mModelName.equals("SRP-F310II")||mModelName.equals("SRP-F312II")||mModelName.equals("SRP-F313II")){
					mPowerSavingMode = true;
					listPos.get(4).setDetail("Enable  "+mEnteraceTime+"sec");
				}
				else if (mModelName.equals("STP-103III")){
					listPos.get(2).setDetail("Enable  "+mEnteraceTime+"sec");
				}
				else{
					mPowerSavingMode = true;
					listPos.get(5).setDetail("Enable"+mEnteraceTime+"sec");
				}
			}
			else{
				if(mModelName.equals("SRP-275III")){
					listPos.get(2).setDetail("Enable"+mEnteraceTime+"sec");
				}
				else{
					mPowerSavingMode = true;
					listPos.get(4).setDetail("Enable"+mEnteraceTime+"sec");
				}
			}
		}
		else if(powersaving[0] ==  powersaving_off_cmd[0]){
			if((mModelSeries.indexOf("RX") >= 0 )&&(!mModelName.equals("SPP-100II")) ){
				if(mModelName.equals("SRP-350III")|| mModelName.equals("SRP-352III") ||mModelName.equals("SRP-350plusIII")||mModelName.equals("SRP-352plusIII")||
						mModelName.equals("SRP-380")||mModelName.equals("SRP-382")||mModelName.equals("SRP-383")||mModelName.equals("SRP-S300")||mModelName.equals("SRP-S300L")||mModelName.equals("SRP-S300T")||mModelName.equals("SRP-340II")||mModelName.equals("SRP-342II")){
					mPowerSavingMode = false;
					listPos.get(6).setDetail("Disable");
				}
				else if(mModelName.equals("SRP-F310II")||mModelName.equals("SRP-F312II")||mModelName.equals("SRP-F313II")){
					mPowerSavingMode = false;
					listPos.get(4).setDetail("Disable");
				}
				else if (mModelName.equals("STP-103III")){
					mPowerSavingMode = false;
					listPos.get(2).setDetail("Disable");
				}
				else{
					mPowerSavingMode = false;
					listPos.get(5).setDetail("Disable");
				}

			}
			else{
				if(mModelName.equals("SRP-275III")){
					mPowerSavingMode = false;
					listPos.get(2).setDetail("Disable");
				}
				else{
					mPowerSavingMode = false;
					listPos.get(4).setDetail("Disable");
				}

			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}
	/**
	 * Disable and level 1 share a first byte, as do levels 2 and 3; the second byte tells each
	 * pair apart. The row is 5, 6 or 7 depending on the model.
	 */
	public void setPosListDetailPapersaving(){
		byte[] papersaving = mPrinter.getPosMSWPaperSaveMode();
		byte[] paper_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE();
		byte[] paper_level1_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1();
		byte[] paper_level2_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2();
		byte[] paper_level3_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3();

		if(mModelName.equals("SRP-F310II")|| mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II") || mModelName.equals("BK3-3")){

			if(papersaving[0] == paper_disable_cmd[0]){
				if(papersaving[1] == paper_disable_cmd[1]){
					listPos.get(5).setDetail("Paper Save Mode Disable");
				}
				else if(papersaving[1]==paper_level1_cmd[1]){
					listPos.get(5).setDetail("Paper Save Mode Levle 1");
				}
			}
			else if(papersaving[0] ==paper_level2_cmd[0]){
				if(papersaving[1] == paper_level2_cmd[1]){
					listPos.get(5).setDetail("Paper Save Mode Levle 2");
				}
				else if(papersaving[1]==paper_level3_cmd[1]){
					listPos.get(5).setDetail("Paper Save Mode Levle 3");
				}
			}
		}
		else if (mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II")){
			if(papersaving[0] == paper_disable_cmd[0]){
				if(papersaving[1] == paper_disable_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Disable");
				}
				else if(papersaving[1]==paper_level1_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Levle 1");
				}
			}
			else if(papersaving[0] ==paper_level2_cmd[0]){
				if(papersaving[1] == paper_level2_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Levle 2");
				}
				else if(papersaving[1]==paper_level3_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Levle 3");
				}
			}

		}
		else if (mModelName.equals("SRP-Q300")|| mModelName.equals("SRP-Q302")||mModelName.equals("SRP-QE300")||mModelName.equals("SRP-QE302")){
			if(papersaving[0] == paper_disable_cmd[0]){
				if(papersaving[1] == paper_disable_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Disable");
				}
				else if(papersaving[1]==paper_level1_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Levle 1");
				}
			}
			else if(papersaving[0] ==paper_level2_cmd[0]){
				if(papersaving[1] == paper_level2_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Levle 2");
				}
				else if(papersaving[1]==paper_level3_cmd[1]){
					listPos.get(6).setDetail("Paper Save Mode Levle 3");
				}
			}
		}
		else{
			if(papersaving[0] == paper_disable_cmd[0]){
				if(papersaving[1] == paper_disable_cmd[1]){
					listPos.get(7).setDetail("Paper Save Mode Disable");
				}
				else if(papersaving[1]==paper_level1_cmd[1]){
					listPos.get(7).setDetail("Paper Save Mode Levle 1");
				}
			}
			else if(papersaving[0] ==paper_level2_cmd[0]){
				if(papersaving[1] == paper_level2_cmd[1]){
					listPos.get(7).setDetail("Paper Save Mode Levle 2");
				}
				else if(papersaving[1]==paper_level3_cmd[1]){
					listPos.get(7).setDetail("Paper Save Mode Levle 3");
				}
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Compares only the first byte; models outside these three groups get no row update, but the
	 * adapter is still refreshed.
	 */
	public void setPosListDetailCuttingCorrection(){
		byte[] cuttingcorrection = mPrinter.getPosMSWCuttingCorrection();
		byte[] cuttingcorrection_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_DISABLE();
		byte[] cuttingcorrection_enable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_CUTTING_CORRECTION_ENABLE();

		if(mModelName.equals("SRP-F310II")||mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II")){

			if(cuttingcorrection[0] == cuttingcorrection_disable_cmd[0]){
				listPos.get(6).setDetail("Disable");
			}
			else if(cuttingcorrection[0] == cuttingcorrection_enable_cmd[0]){
				listPos.get(6).setDetail("Enable");
			}
		}
		else if (mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II")){
			if(cuttingcorrection[0] == cuttingcorrection_disable_cmd[0]){
				listPos.get(7).setDetail("Disable");
			}
			else if(cuttingcorrection[0] == cuttingcorrection_enable_cmd[0]){
				listPos.get(7).setDetail("Enable");
			}
		}
		else if (mModelName.equals("SRP-S300L")||mModelName.equals("SRP-S300T")||mModelName.equals("SRP-380")||mModelName.equals("SRP-382")||mModelName.equals("SRP-383")){
			if(cuttingcorrection[0] == cuttingcorrection_disable_cmd[0]){
				listPos.get(8).setDetail("Disable");
			}
			else if(cuttingcorrection[0] == cuttingcorrection_enable_cmd[0]){
				listPos.get(8).setDetail("Enable");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();

	}


}
