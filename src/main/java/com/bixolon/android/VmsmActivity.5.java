package com.bixolon.android;

import android.app.Activity;
import android.view.View;
import com.bixolon.android.printer.Printer;

import java.util.ArrayList;

/**
 * Activity that shows printer settings in two lists, listPos and listMobile, and fills each row's
 * detail text from the bytes the printer returns.
 */
public class VmsmActivity extends Activity implements View.OnClickListener, View.OnKeyListener {
	private Printer mPrinter;
    private ArrayList<ListAndDeatil> listPos = null;
    private ArrayList<ListAndDeatil> listMobile = null;
    private ListAndDetailAdapter mlistAndDetailAdapter;
    private String mModelName;

    // Set item detail - Unicode
	public void setPosListDetailUnicode(){
		byte[] unicode = mPrinter.getPosMSWUnicode();
		byte[] unicode_codepage, unicode_utf_8, unicode_utf_16, unicode_utf_32;

		unicode_codepage = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_CODEPAGE();
		unicode_utf_8 = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_8();
		unicode_utf_16 = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_16();
		unicode_utf_32 = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_32();
		
		// Reads the reply byte by byte as a tree. Code Page and UTF-8 must share bytes 0 and 1 and
		// differ only in byte 2. UTF-16 and UTF-32 must share byte 1 and differ only in byte 2.
		// All four arrays need at least 3 bytes.
		if(unicode[0] == unicode_codepage[0]) {
			if(unicode[1] == unicode_codepage[1]) {
				if(unicode[2] == unicode_codepage[2]) {
					listPos.get(9).setDetail("Code Page");	
				} else if(unicode[2] == unicode_utf_8[2]) {
					listPos.get(9).setDetail("UTF - 8");	
				}
			} else if (unicode[1] == unicode_utf_16[1]) {
				if(unicode[2] == unicode_utf_16[2]) {
					listPos.get(9).setDetail("UTF - 16");	
				} else if(unicode[2] == unicode_utf_32[2]) {
					listPos.get(9).setDetail("UTF - 32");	
				}
			}
		}
		// Called even when no branch matched, so a reply that fits no known value leaves the old
		// detail text showing.
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}
	
	// Set item detail - Black Mark Cut Position
	public void setPosListDetailBlackMarkCutPosition(){
		byte blackMarkCutPositionNormal;
		byte blackMarkCutPositionBM;
		byte[] blackMarkCutPosition = mPrinter.getPosMSWBlackMarkCutPosition();
		
		blackMarkCutPositionNormal = mPrinter.getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_NORMAL()[0];
		blackMarkCutPositionBM = mPrinter.getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_BM()[0];
		// Only byte 0 is compared for this and the other single-choice settings below. If it
		// matches neither value, the row keeps its previous text.
		if(blackMarkCutPosition[0] == blackMarkCutPositionNormal)  {
			listPos.get(9).setDetail("Normal Position");	
		} else if(blackMarkCutPosition[0] == blackMarkCutPositionBM)  {
			listPos.get(9).setDetail("BM Position");
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}
	
	// Set item detail - Back Feeding Mode
	public void setPosListDetailBackFeedingMode(){
		byte backFeedingModer_disable_cmd;
		byte backFeedingMode_enable_cmd;
		byte[] backFeedingMode = mPrinter.getPosMSWBackFeedingMode();
		backFeedingModer_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_DISABLE()[0];
		backFeedingMode_enable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_BACK_FEEDING_MODE_ENABLE()[0];

		if(backFeedingMode[0] == backFeedingModer_disable_cmd){
			listPos.get(10).setDetail("Disable");
		} else if(backFeedingMode[0] == backFeedingMode_enable_cmd){
			listPos.get(10).setDetail("Enable");
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}
	
	// Set item detail - Automatic Feed in idle mode
	public void setPosListDetailAutomaticFeedinIdleMode(){
		byte automaticFeedinIdleMode_disable_cmd;
		byte automaticFeedinIdleMode_enable_cmd;
		byte[] automaticFeedinIdleMode = mPrinter.getPosMSWBackFeedingMode();
		automaticFeedinIdleMode_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_DISABLE()[0];
		automaticFeedinIdleMode_enable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_ENABLE()[0];

		
		if(automaticFeedinIdleMode[0] == automaticFeedinIdleMode_disable_cmd){
			listPos.get(11).setDetail("Disable");
		} else if(automaticFeedinIdleMode[0] == automaticFeedinIdleMode_enable_cmd){
			listPos.get(11).setDetail("Enable");
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}
	
	// Set item detail - Rotation Mode 90 Degree
	public void setPosListDetailRotationMode90Degree(){
		byte rotationMode90Degree_disable_cmd;
		byte rotationMode90Degree_enable_cmd;
		byte[] rotationMode90Degree = mPrinter.getPosMSWBackFeedingMode();
		rotationMode90Degree_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_DISABLE()[0];
		rotationMode90Degree_enable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_ENABLE()[0];

		
		if(rotationMode90Degree[0] == rotationMode90Degree_disable_cmd){
			listPos.get(12).setDetail("Disable");
		} else if(rotationMode90Degree[0] == rotationMode90Degree_enable_cmd){
			listPos.get(12).setDetail("Enable");
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}
	
	// Set item detail - S300 Beep Once Alarm
	public void setPosListDetailS300BeepOnceAlerm(){
		byte beepOnce_disable_cmd;
		byte beepOnce_enable_cmd;
		byte[] beepOnce = mPrinter.getPosMSWBeepOnceAlarm();
		beepOnce_disable_cmd = mPrinter.getPOS_PRINTER_S300_BEEP_ONCE_ALARM_OFF()[0];
		beepOnce_enable_cmd = mPrinter.getPOS_PRINTER_S300_BEEP_ONCE_ALARM_ON()[0];
		
		// The row index depends on the model. "SRP-S300" uses row 8 and every other model uses row
		// 13, so both list layouts must keep this item at those positions.
		if(beepOnce[0] == beepOnce_disable_cmd){
			// equals is called on mModelName, so it must be set before this runs.
			if(mModelName.equals("SRP-S300")) {
				listPos.get(8).setDetail("Disable");
			} else {
				listPos.get(13).setDetail("Disable");
			}
		} else if(beepOnce[0] == beepOnce_enable_cmd){
			if(mModelName.equals("SRP-S300")) {
				listPos.get(8).setDetail("Enable");
			} else {
				listPos.get(13).setDetail("Enable");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}
	
	// Set item detail - S300 Beep Continuous Alarm
	public void setPosListDetailS300BeepContinuousAlerm(){
		byte beepContinuous_disable_cmd;
		byte beepContinuous_enable_cmd;
		byte[] beepContinuous = mPrinter.getPosMSWBeepContinuousAlarm();
		beepContinuous_disable_cmd = mPrinter.getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_OFF()[0];
		beepContinuous_enable_cmd = mPrinter.getPOS_PRINTER_S300_BEEP_CONTINUOUS_ALARM_ON()[0];
		

		// Like the once alarm, "SRP-S300" uses row 9 and every other model uses row 14.
		if(beepContinuous[0] == beepContinuous_disable_cmd){
			if(mModelName.equals("SRP-S300")) {
				listPos.get(9).setDetail("Disable");
			} else {
				listPos.get(14).setDetail("Disable");
			}
		} else if(beepContinuous[0] == beepContinuous_enable_cmd){
			if(mModelName.equals("SRP-S300")) {
				listPos.get(9).setDetail("Enable");
			} else {
				listPos.get(14).setDetail("Enable");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}

	/**************************************** Mobile Setting ****************************************/
	// Set item detail - Mobile Speed
	public void setMobileListDetailSpeed(){
		byte[] speed = mPrinter.getMobileMSWSpeed();
		byte[] speed_100_cmd = mPrinter.getMobileSpeed_100();
		byte[] speed_50_cmd = mPrinter.getMobileSpeed_50();
		
		// The same speed command maps to a different label per model name. Any name not listed
		// falls through to "100 mm/s". The 50 command shows one label for every model.
		if(speed[0] == speed_100_cmd[0]){
			if(mModelName.equals("SPP-R200II") || mModelName.equals("SPP-R418")) {
				listMobile.get(1).setDetail("90 mm/s");	
			} else if (mModelName.equals("SPP-R400") || mModelName.equals("SPP-R200") ||
					mModelName.equals("SPP-R410")) {
				listMobile.get(1).setDetail("80 mm/s");	
			} else if (mModelName.equals("SPP-R210") || mModelName.equals("SPP-R215")) {
				listMobile.get(1).setDetail("90 mm/s");	
			} else {
				listMobile.get(1).setDetail("100 mm/s");	
			}
		} else if(speed[0] == speed_50_cmd[0]){
			listMobile.get(1).setDetail("50 mm/s");	
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}
	
	// Set item detail - Mobile Density
	public void setMobileListDetailDensity(){
		byte[] density = mPrinter.getMobileMSWDensity();
		byte[] density_130_cmd = mPrinter.getMobileDensity_130();
		byte[] density_120_cmd = mPrinter.getMobileDensity_120();
		byte[] density_110_cmd = mPrinter.getMobileDensity_110();
		byte[] density_150_cmd = mPrinter.getMobileDensity_150();
		byte[] density_100_cmd = mPrinter.getMobileDensity_100();
		byte[] density_140_cmd = mPrinter.getMobileDensity_140();
		byte[] density_90_cmd = mPrinter.getMobileDensity_90();
		byte[] density_80_cmd = mPrinter.getMobileDensity_80();

		// Three-level tree. Byte 0 picks the group {130,120,110,150} or {100,140,90,80}. Byte 1
		// picks a pair within the group, and byte 2 picks the value. For example, 120 must share
		// bytes 0 and 1 with 130, and 150 must share byte 0 with 130 and byte 1 with 110.
		if(density[0] == density_130_cmd[0]){
			if(density[1] == density_130_cmd[1]){
				if(density[2] == density_130_cmd[2]){
					listMobile.get(0).setDetail("130 %");	
				}else if(density[2] == density_120_cmd[2]){
					listMobile.get(0).setDetail("120 %");	
				}
			} else if (density[1] == density_110_cmd[1]){
				if(density[2] == density_110_cmd[2]){
					listMobile.get(0).setDetail("110 %");	
				} else if(density[2] == density_150_cmd[2]){
					listMobile.get(0).setDetail("150 %");	
				}
			}
		} else if(density[0] == density_100_cmd[0]){
			if(density[1] == density_100_cmd[1]){
				if(density[2] == density_100_cmd[2]){
					listMobile.get(0).setDetail("100 %");	
				}else if(density[2] == density_140_cmd[2]){
					listMobile.get(0).setDetail("140 %");	
				}
			} else if(density[1] == density_90_cmd[1]){
				if(density[2] == density_90_cmd[2]){
					listMobile.get(0).setDetail("90 %");	
				} else if (density[2] == density_80_cmd[2]){
					listMobile.get(0).setDetail("80 %");	
				}
			}
		}
		// The list redraws only after this call, so each setDetail above must come before it.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}
	
}
