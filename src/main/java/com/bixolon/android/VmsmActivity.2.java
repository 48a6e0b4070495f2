package com.bixolon.android;

import android.app.Activity;
import android.view.View;
import com.bixolon.android.printer.Printer;

import java.util.ArrayList;

/**
 * Screen that shows printer settings as rows of listPos through mlistAndDetailAdapter.
 */
public class VmsmActivity extends Activity implements View.OnClickListener, View.OnKeyListener {
	private ArrayList<ListAndDeatil> listPos = null; 
	private Printer mPrinter;
	private String mModelName;
	private ListAndDetailAdapter mlistAndDetailAdapter;

	/**
	 * Reads the printer's current speed switch and writes the matching "Speed N" label into the
	 * speed row of listPos. Which status command and which table of speed commands are used
	 * depends on mModelName, so mModelName must not be null. The read speed must have as many
	 * bytes as the branch compares, up to three. If no command matches, or the model is not
	 * listed, the row keeps its previous text.
	 */
	public void setPosListDetailSpeed()
	{
		// Substring match, so the second test in each pair is needed: "SRP-F310II" also contains
		// "SRP-F310" and would otherwise read its speed with the ST commands.
		if( (mModelName.indexOf("SRP-F310")>=0 && mModelName.indexOf("SRP-F310II")< 0)
				|| (mModelName.indexOf("SRP-F312")>=0 && mModelName.indexOf("SRP-F312II")< 0) )
		{
			byte[] speed = mPrinter.getPosMSWSpeed_ST();
			byte[] speed4_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_4();
			byte[] speed3_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_3();
			byte[] speed2_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_2();
			byte[] speed1_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_1();

			// Match one byte at a time. Speeds that share leading bytes are told apart by a later
			// byte.
			if(speed[0] == speed4_st_cmd[0]) {
				if(speed[1] == speed4_st_cmd[1]) {
					if (speed[2] == speed4_st_cmd[2])
						listPos.get(3).setDetail("Speed 4");	//Print Speed
					else if (speed[2] == speed3_st_cmd[2])
						listPos.get(3).setDetail("Speed 3 ");
				}
				else if(speed[1] == speed2_st_cmd[1]) {
					if (speed[2] == speed2_st_cmd[2])
						listPos.get(3).setDetail("Speed 2");                    
					else if (speed[2] == speed1_st_cmd[2])
						listPos.get(3).setDetail("Speed 1 ");                        
				}
			}
		}				
		else if (mModelName.equals("SRP-350II") || mModelName.equals("SRP-350plusII") || mModelName.equals("SRP-352plusII"))
		{
			byte[] speed = mPrinter.getPosMSWSpeed_NEC();
			byte[] speed3_nec_cmd = mPrinter.getPOS_PRINTER_NEC_SPEED_3();
			byte[] speed2_nec_cmd = mPrinter.getPOS_PRINTER_NEC_SPEED_2();
			byte[] speed1_nec_cmd = mPrinter.getPOS_PRINTER_NEC_SPEED_1();

			// Speeds 3 and 2 share byte 0 and differ in byte 1. Speed 1 is recognised from byte 0
			// alone.
			if(speed[0] == speed3_nec_cmd[0]) {
				if(speed[1] == speed3_nec_cmd[1])
					listPos.get(3).setDetail("Speed 3 ");
				else if(speed[1] == speed2_nec_cmd[1])
					listPos.get(3).setDetail("Speed 2 ");

			} else if (speed[0] == speed1_nec_cmd[0])
				listPos.get(3).setDetail("Speed 1 ");                
		}
		else if (mModelName.equals("SRP-330") || mModelName.equals("SRP-350IIOBE") || mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302"))
		{
			byte[] speed = mPrinter.getPosMSWSpeed_RX_TYPE1();
			byte[] speed3_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE1_SPEED_3();
			byte[] speed2_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE1_SPEED_2();
			byte[] speed1_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE1_SPEED_1();

			if(speed[0] == speed3_rx_cmd[0]) {
				if(speed[1] == speed3_rx_cmd[1]) {
					if (speed[2] == speed3_rx_cmd[2])
						listPos.get(3).setDetail("Speed 3 ");
					else if (speed[2] == speed2_rx_cmd[2])
						listPos.get(3).setDetail("Speed 2");                    
				}
				else if(speed[1] == speed1_rx_cmd[1])
					listPos.get(3).setDetail("Speed 1 ");
			}
		}
		else if (mModelName.indexOf("SPP-100II") >= 0)
		{
			byte[] speed = mPrinter.getPosMSWSpeed_RX_TYPE3();
			byte[] speed3_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE3_SPEED_3();
			byte[] speed2_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE3_SPEED_2();
			byte[] speed1_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE3_SPEED_1();

			// Speed 3 has its own byte 0. Speeds 2 and 1 share byte 0 and differ in byte 1.
			if(speed[0] == speed3_rx_cmd[0]) {
				if(speed[1] == speed3_rx_cmd[1])
					listPos.get(3).setDetail("Speed 3");
			}
			else if(speed[0] == speed2_rx_cmd[0]) {
				if(speed[1] == speed2_rx_cmd[1])
					listPos.get(3).setDetail("Speed 2");
				else if(speed[1] == speed1_rx_cmd[1])
					listPos.get(3).setDetail("Speed 1");
			} 
		}
		else if (mModelName.indexOf("BK3-3") >= 0)
		{
			byte[] speed = mPrinter.getPosMSWSpeed_RX_TYPE5();
			byte[] speed8_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_8();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_7();
			byte[] speed6_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_6();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_5();
			byte[] speed4_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_4();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_3();
			byte[] speed2_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_2();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_1();
			
			// In this branch, a byte 2 that does not match the even-numbered speed shows the odd
			// speed below it. For example, byte 2 not matching speed 8 shows "Speed 7". The
			// getters whose results are not kept play no part in the match.
			if(speed[0] == speed8_rx_cmd[0])
			{
				if(speed[1] == speed8_rx_cmd[1])
				{
					if (speed[2] == speed8_rx_cmd[2])
						listPos.get(3).setDetail("Speed 8");
					else
						listPos.get(3).setDetail("Speed 7");

				}
				else if(speed[1] == speed6_rx_cmd[1])
				{
					if (speed[2] == speed6_rx_cmd[2])
						listPos.get(3).setDetail("Speed 6");
					else
						listPos.get(3).setDetail("Speed 5");

				}
			} 
			else if(speed[0] == speed4_rx_cmd[0])
			{
				if(speed[1] == speed4_rx_cmd[1])
				{
					if (speed[2] == speed4_rx_cmd[2])
						listPos.get(3).setDetail("Speed 4");
					else 
						listPos.get(3).setDetail("Speed 3");

				}
				else if(speed[1] == speed2_rx_cmd[1])
				{
					if (speed[2] == speed2_rx_cmd[2])
						listPos.get(3).setDetail("Speed 2");
					else 
						listPos.get(3).setDetail("Speed 1");

				}
			} 
		}
		else if ( (mModelName.equals("SRP-350III") || mModelName.equals("SRP-352III") || mModelName.equals("SRP-350plusIII") || mModelName.equals("SRP-352plusIII") || mModelName.equals("SRP-380") 
				|| mModelName.equals("SRP-382") || mModelName.equals("SRP-383") || mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II") || mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L") 
				|| mModelName.equals("SRP-S300T") || mModelName.equals("SRP-340II") || mModelName.equals("SRP-342II") || mModelName.equals("SRP-Q300") || mModelName.equals("SRP-Q302")|| mModelName.equals("SRP-QE300") || mModelName.equals("SRP-QE302")) )
		{
			byte[] speed = mPrinter.getPosMSWSpeed_RX_TYPE2();
			byte[] speed4_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_4();
			byte[] speed3_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_3();
			byte[] speed2_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_2();
			byte[] speed1_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_SPEED_1();
			byte[] speed6_s300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_6();
			byte[] speed5_s300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_5();
			byte[] speed4_s300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_4();
			byte[] speed3_s300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_3();
			byte[] speed2_s300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_2();
			byte[] speed1_s300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_S300_SPEED_1();
			byte[] speed3_QE300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_3();
			byte[] speed2_QE300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_2();
			byte[] speed1_QE300_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_QE300_SPEED_1();
			
			// The two byte-1 tests below are separate ifs, not else-if. When byte 1 matches both,
			// the second result overwrites the first.
			if(mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II") )
			{
				if(speed[0] == speed4_rx_cmd[0])
				{
					if(speed[1] == speed4_rx_cmd[1])
					{
						if (speed[2] == speed4_rx_cmd[2])
							listPos.get(3).setDetail("Speed 4");	
						else if (speed[2] == speed3_rx_cmd[2])
							listPos.get(3).setDetail("Speed 3 ");
					}
					if(speed[1] == speed2_rx_cmd[1])
					{
						if (speed[2] == speed2_rx_cmd[2])
							listPos.get(3).setDetail("Speed 2");                    
						else if (speed[2] == speed1_rx_cmd[2])
							listPos.get(3).setDetail("Speed 1 ");                        
					}
				}
			}
			else if(mModelName.equals("SRP-Q300") || mModelName.equals("SRP-Q302"))
			{
				if(speed[0] == speed4_rx_cmd[0])
				{
					if(speed[1] == speed4_rx_cmd[1])
					{
						if (speed[2] == speed4_rx_cmd[2])
							listPos.get(3).setDetail("Speed 4");	
						else if (speed[2] == speed3_rx_cmd[2])
							listPos.get(3).setDetail("Speed 3 ");
					}
					if(speed[1] == speed2_rx_cmd[1])
					{
						if (speed[2] == speed2_rx_cmd[2])
							listPos.get(3).setDetail("Speed 2");                    
						else if (speed[2] == speed1_rx_cmd[2])
							listPos.get(3).setDetail("Speed 1 ");                        
					}
				}
			}
			else if( mModelName.equals("SRP-QE300") || mModelName.equals("SRP-QE302"))
			{
				if(speed[0] == speed3_QE300_rx_cmd[0])
				{
					if(speed[1] == speed3_QE300_rx_cmd[1])
					{
						if (speed[2] == speed3_QE300_rx_cmd[2])
							listPos.get(3).setDetail("Speed 3");	
						else if (speed[2] == speed2_QE300_rx_cmd[2])
							listPos.get(3).setDetail("Speed 2 ");
					}
					// Speed 1 is decided from bytes 0 and 1 only. Byte 2 is never checked here.
					if(speed[1] == speed1_QE300_rx_cmd[1])
					{
						listPos.get(3).setDetail("Speed 1 ");
					}
				}
			}
			else if(mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T"))
			{
				// S300 models and the final else write to row 4, while every other branch writes
				// to row 3. listPos must hold at least five rows for these models.
				if(speed[0] == speed6_s300_rx_cmd[0])
				{
					if(speed[1] == speed6_s300_rx_cmd[1])
					{
						if (speed[2] == speed6_s300_rx_cmd[2])
							listPos.get(4).setDetail("Speed 6");	
						else if (speed[2] == speed5_s300_rx_cmd[2])
							listPos.get(4).setDetail("Speed 5 ");
					}
					if(speed[1] == speed4_s300_rx_cmd[1])
					{
						if (speed[2] == speed4_s300_rx_cmd[2])
							listPos.get(4).setDetail("Speed 4");
						else if (speed[2] == speed3_s300_rx_cmd[2])
							listPos.get(4).setDetail("Speed 3 ");
					}
				} 
				else if(speed[0] == speed2_s300_rx_cmd[0])
				{
					if(speed[1] == speed2_s300_rx_cmd[1])
					{
						if (speed[2] == speed2_s300_rx_cmd[2])
							listPos.get(4).setDetail("Speed 2");                    
						else if (speed[2] == speed1_s300_rx_cmd[2])
							listPos.get(4).setDetail("Speed 1 ");                        
					}
				} 
			}
			else
			{
				if(speed[0] == speed4_rx_cmd[0])
				{
					if(speed[1] == speed4_rx_cmd[1])
					{
						if (speed[2] == speed4_rx_cmd[2])
							listPos.get(4).setDetail("Speed 4");	
						else if (speed[2] == speed3_rx_cmd[2])
							listPos.get(4).setDetail("Speed 3 ");
					}
					if(speed[1] == speed2_rx_cmd[1])
					{
						if (speed[2] == speed2_rx_cmd[2])
							listPos.get(4).setDetail("Speed 2");                    
						else if (speed[2] == speed1_rx_cmd[2])
							listPos.get(4).setDetail("Speed 1 ");                        
					} 
				}
			}
		}
		// Runs on every path, so the list refreshes even when no label changed.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

}
