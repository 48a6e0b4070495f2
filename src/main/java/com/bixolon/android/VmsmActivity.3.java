package com.bixolon.android;

import android.app.Activity;
import android.view.View;
import com.bixolon.android.printer.Printer;

import java.util.ArrayList;

/**
 * Activity whose position list shows settings read from the printer. Each setter below writes the
 * detail text of a fixed row index and then refreshes the adapter.
 */
public class VmsmActivity extends Activity implements View.OnClickListener, View.OnKeyListener
{
	private Printer mPrinter = null;
	private String mModelName;

	/**
	 * Rows are addressed by fixed index: row 0 holds the code page, and row 3, 4 or 5 holds the
	 * density, depending on the model. The list must already hold enough rows, at least six for
	 * the models that write row 5, or get() throws.
	 */
	private ArrayList<ListAndDeatil> listPos					= null;
	private ListAndDetailAdapter 	 mlistAndDetailAdapter 		= null;

	/**
	 * Update the density shown in the position list for the current model
	 */
	public void setPosListDetailDensity()
	{
		// Substring match, so the "II" variants are excluded here by name. They contain "SRP-F310"
		// or "SRP-F312" and are handled by the last branch with a different command set and
		// labels.
		if( (mModelName.indexOf("SRP-F310") >= 0 && mModelName.indexOf("SRP-F310II") < 0 )
		 || (mModelName.indexOf("SRP-F312") >= 0 && mModelName.indexOf("SRP-F312II") < 0)  )
		{
			// Each reply is compared byte by byte against the known density commands as a decision
			// tree. If no branch matches, the row keeps its previous text rather than being
			// cleared.
			byte[] density      	= mPrinter.getPosMSWDensity_ST();
			byte[] density3_st_cmd  = mPrinter.getPOS_PRINTER_ST_DENSITY_3();
			byte[] density2_st_cmd  = mPrinter.getPOS_PRINTER_ST_DENSITY_2();
			byte[] density1_st_cmd  = mPrinter.getPOS_PRINTER_ST_DENSITY_1(); 

			if(density[0] == density3_st_cmd[0])
			{
				if(density[1] == density3_st_cmd[1]) 	listPos.get(4).setDetail("Density 3");
			}
			else if(density[0] == density2_st_cmd[0])
			{
				if(density[1] == density2_st_cmd[1]) 	listPos.get(4).setDetail("Density 2");
				else if(density[0] == density1_st_cmd[0])  	listPos.get(4).setDetail("Density 1");
			}
		}
		else if(mModelName.equals("SRP-330") || mModelName.equals("SRP-350IIOBE") || mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302"))
		{
			byte[] density      	= mPrinter.getPosMSWDensity_RX_TYPE1();

			byte[] density1_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_1();
			byte[] density2_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_2();
			byte[] density3_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_3();

			// The density row sits at index 4 for these models but at index 3 for SRP-E300 and
			// SRP-E302, so this index must follow the list layout for each model.
			int type = 4;
			if(mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302"))	type = 3;

			if(density[0] == density1_rx_cmd[0])
			{
				if(density[1] == density1_rx_cmd[1])
				{
					if( density[2] == density1_rx_cmd[2] ) 			listPos.get(type).setDetail("Density 1");
					else if(density[2] == density2_rx_cmd[2])  		listPos.get(type).setDetail("Density 2"); 
				}
				else if(density[1] == density3_rx_cmd[1])
				{
					if( density[2] == density3_rx_cmd[2] ) 			listPos.get(type).setDetail("Density 3");
				}
			}
		}
		else if(mModelName.indexOf("SPP-100II") >= 0 )
		{
			byte[] density      		= mPrinter.getPosMSWDensity_RX_TYPE3();
			byte[] density3_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE3_DENSITY_3();
			byte[] density2_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE3_DENSITY_2();
			byte[] density1_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE3_DENSITY_1(); 

			if(density[0] == density3_rx_cmd[0])
			{
				if(density[1] == density3_rx_cmd[1]) 		listPos.get(4).setDetail("Density 3");
			}
			else if(density[0] == density2_rx_cmd[0])
			{
				if(density[1] == density2_rx_cmd[1]) 	listPos.get(4).setDetail("Density 2");
				else if(density[1] == density1_rx_cmd[1])	listPos.get(4).setDetail("Density 1");
			}
		}
		else if(mModelName.equals("SRP-350III") || mModelName.equals("SRP-352III") || mModelName.equals("SRP-350plusIII") || mModelName.equals("SRP-352plusIII")
			 || mModelName.equals("SRP-380")     || mModelName.equals("SRP-382")     || mModelName.equals("SRP-383")
			 || mModelName.equals("SRP-330II")   || mModelName.equals("SRP-332II")
			 || mModelName.equals("SRP-S300")    || mModelName.equals("SRP-S300L")   || mModelName.equals("SRP-S300T")
			 || mModelName.equals("SRP-340II")   || mModelName.equals("SRP-342II")
			 || mModelName.equals("SRP-Q300")    || mModelName.equals("SRP-Q302")   || mModelName.equals("SRP-QE300")    || mModelName.equals("SRP-QE302") )
		{
			byte[] density      	= mPrinter.getPosMSWDensity_RX_TYPE2();

			byte[] density4_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_4();
			byte[] density3_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_3();
			byte[] density2_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_2();
			byte[] density1_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_1();

			// These models share the TYPE2 commands but show density at row 4. The rest of this
			// group shows it at row 5.
			if(mModelName.equals("SRP-330II")  || mModelName.equals("SRP-332II")
			 || mModelName.equals("SRP-Q300")   || mModelName.equals("SRP-Q302")
			 || mModelName.equals("SRP-QE300")  || mModelName.equals("SRP-QE302"))
			{
				if(density[0] == density4_rx_cmd[0])
				{
					if(density[1] == density4_rx_cmd[1])
					{
						if( density[2] == density4_rx_cmd[2] ) 		listPos.get(4).setDetail("Density 4");
						else if(density[2] == density3_rx_cmd[2])	listPos.get(4).setDetail("Density 3");
					}
					else if(density[1] == density2_rx_cmd[1])
					{
						if(density[2] == density2_rx_cmd[2]) 	listPos.get(4).setDetail("Density 2");
						else if(density[2] == density1_rx_cmd[2])	listPos.get(4).setDetail("Density 1");
					}
				}
			}
			else
			{
				if(density[0] == density4_rx_cmd[0])
				{
					if(density[1] == density4_rx_cmd[1])
					{
						if( density[2] == density4_rx_cmd[2] ) 		listPos.get(5).setDetail("Density 4");
						else if(density[2] == density3_rx_cmd[2])  	listPos.get(5).setDetail("Density 3"); 
					}
					else if(density[1] == density2_rx_cmd[1])
					{
						if(density[2] == density2_rx_cmd[2]) 	listPos.get(5).setDetail("Density 2"); 
						else if(density[2] == density1_rx_cmd[2])	listPos.get(5).setDetail("Density 1");
					}
				}
			}
		}
		else if(mModelName.equals("BK3-3"))
		{
			byte[] density = mPrinter.getPosMSWDensity_RX_TYPE5();

			byte[] density4_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_4();
			byte[] density3_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_3();
			byte[] density2_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_2();
			byte[] density1_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE5_DENSITY_1();

			if(density[0] == density4_rx_cmd[0])
			{
				if(density[1] == density4_rx_cmd[1])
				{
					if( density[2] == density4_rx_cmd[2] ) 		listPos.get(4).setDetail("Density 4");
					else if(density[2] == density3_rx_cmd[2])	listPos.get(4).setDetail("Density 3");
				}
				else if(density[1] == density2_rx_cmd[1])
				{
					if(density[2] == density2_rx_cmd[2]) 	listPos.get(4).setDetail("Density 2");
					else if(density[2] == density1_rx_cmd[2])	listPos.get(4).setDetail("Density 1");
				}
			}
		}
		else if(mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II"))
		{
			byte[] density      	= mPrinter.getPosMSWDensity_RX_TYPE2();

			byte[] density4_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_4();
			byte[] density3_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_3();
			byte[] density2_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_2();
			byte[] density1_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE2_DENSITY_1();

			if(density[0] == density4_rx_cmd[0])
			{
				if(density[1] == density4_rx_cmd[1])
				{
					if( density[2] == density4_rx_cmd[2] ) 		listPos.get(3).setDetail("Level 1(Light)");
					else if(density[2] == density3_rx_cmd[2])	listPos.get(3).setDetail("Level 2"); 
				}
				else if(density[1] == density2_rx_cmd[1])
				{
					if(density[2] == density2_rx_cmd[2]) 	listPos.get(3).setDetail("Level 3"); 
					else if(density[2] == density1_rx_cmd[2])	listPos.get(3).setDetail("Level 4(Dark)");
				}
			}
		}

		// setDetail changes items in place, so the adapter must be notified for the list to
		// redraw. This runs even when the model matched no branch and nothing changed.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Update the code page in the view
	 */
	public void setPosListDetailCodepage()
	{
		// Some leaves stop before index 5, for example KATAKANA and PC850. Any reply matching up
		// to that index gets that label. A reply matching no leaf leaves row 0 unchanged.
		byte[] codepage 		= mPrinter.getPosMSWCodepage();
		if(codepage[0] == mPrinter.CODE_PAGE_PC437[0])
		{
			if(codepage[1] == mPrinter.CODE_PAGE_PC437[1])
			{
				if(codepage[2] == mPrinter.CODE_PAGE_PC437[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_PC437[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_PC437[4])
						{
							if(codepage[5] == mPrinter.CODE_PAGE_PC437[5])
							{
								listPos.get(0).setDetail("PC437");
							}
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_KATAKANA[4])
						{
							listPos.get(0).setDetail("KATAKANA");
						}
					}
					else if(codepage[3] == mPrinter.CODE_PAGE_PC850[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_PC850[4])
						{
							listPos.get(0).setDetail("PC850");
						}
						if(codepage[4] == mPrinter.CODE_PAGE_PC860[4])
						{
							listPos.get(0).setDetail("PC860");
						}
					}
				}
				else if(codepage[2] == mPrinter.CODE_PAGE_PC863[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_PC863[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_PC863[4])
						{
							if(codepage[5] == mPrinter.CODE_PAGE_PC863[5])
							{
								listPos.get(0).setDetail("PC863");
							}
							else if(codepage[5] == mPrinter.CODE_PAGE_WPC1250[5])
							{
								listPos.get(0).setDetail("WPC1250");
							}
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_PC865[4])
						{
							listPos.get(0).setDetail("PC865");
						}
					}
					else if(codepage[3] == mPrinter.CODE_PAGE_WPC1252[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_WPC1252[4])
						{
							listPos.get(0).setDetail("WPC1252");
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_PC866[4])
						{
							if(codepage[5] == mPrinter.CODE_PAGE_PC866[5])
							{
								listPos.get(0).setDetail("PC866");
							}
							else if(codepage[5] == mPrinter.CODE_PAGE_TCVN3_1[5])
							{
								listPos.get(0).setDetail("TCVN-3(Vietnamese1)");
							}
						}
					}
				}
			}
			else if(codepage[1] == mPrinter.CODE_PAGE_PC852[1])
			{
				if(codepage[2] == mPrinter.CODE_PAGE_PC852[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_PC852[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_PC852[4])
						{
							if(codepage[5] == mPrinter.CODE_PAGE_PC852[5])
							{
								listPos.get(0).setDetail("PC852");
							}
							else if(codepage[5] == mPrinter.CODE_PAGE_TCVN3_2[5])
							{
								listPos.get(0).setDetail("TCVN-3(Vietnamese2)");
							}
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_PC858[4])
						{
							listPos.get(0).setDetail("PC858");
						}
					}
					else if(codepage[3] == mPrinter.CODE_PAGE_PC862[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_PC862[4])
						{
							listPos.get(0).setDetail("PC862 ( Hebrew old code )");
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_PC864[4])
						{
							listPos.get(0).setDetail("PC864");
						}
					}
				}
				else if(codepage[2] == mPrinter.CODE_PAGE_THAI42[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_THAI42[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_THAI42[4])
						{
							listPos.get(0).setDetail("THAI42");
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_WPC1253[4])
						{
							listPos.get(0).setDetail("WPC1253");
						}
					}
					else if(codepage[3] == mPrinter.CODE_PAGE_WPC1254[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_WPC1254[4])
						{
							listPos.get(0).setDetail("WPC1254");
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_WPC1257[4])
						{
							listPos.get(0).setDetail("WPC1257");
						}
					}
				}
			}
		}
		else if(codepage[0] == mPrinter.CODE_PAGE_FARSI[0])
		{
			if(codepage[1] == mPrinter.CODE_PAGE_FARSI[1])
			{
				if(codepage[2] == mPrinter.CODE_PAGE_FARSI[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_FARSI[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_FARSI[4])
						{
							if(codepage[5] == mPrinter.CODE_PAGE_FARSI[5])
							{
								listPos.get(0).setDetail("FARSI");
							}
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_WPC1251[4])
						{
							listPos.get(0).setDetail("WPC1251");
						}
					}
					else if(codepage[3] == mPrinter.CODE_PAGE_PC737[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_PC737[4])
						{
							listPos.get(0).setDetail("PC737");
						}
						else if(codepage[3] == mPrinter.CODE_PAGE_PC775[3])
						{
							listPos.get(0).setDetail("PC775");
						}
					}
				}
				else if(codepage[2] == mPrinter.CODE_PAGE_THAI14[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_THAI14[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_THAI14[4])
						{
							if(codepage[5] == mPrinter.CODE_PAGE_THAI14[5])
							{
								listPos.get(0).setDetail("THAI14");
							}
						}
					}
					if(codepage[3] == mPrinter.CODE_PAGE_WPC1255[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_WPC1255[4])
						{
							if(codepage[5] == mPrinter.CODE_PAGE_WPC1255[5])
							{
								listPos.get(0).setDetail("WPC1255");
							}
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_THAI11[4])
						{
							listPos.get(0).setDetail("THAI11");
						}
					}
				}
			}
			else if(codepage[1] == mPrinter.CODE_PAGE_THAI18[1])
			{
				if(codepage[2] == mPrinter.CODE_PAGE_THAI18[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_THAI18[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_THAI18[4])
						{
							listPos.get(0).setDetail("THAI18");
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_PC855[4])
						{
							listPos.get(0).setDetail("PC855");
						}
					}
					else if(codepage[3] == mPrinter.CODE_PAGE_PC857[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_PC857[4])
						{
							listPos.get(0).setDetail("PC857");
						}
						if(codepage[4] == mPrinter.CODE_PAGE_PC928[4])
						{
							listPos.get(0).setDetail("PC928");
						}
					}
				}
				else if(codepage[2] == mPrinter.CODE_PAGE_THAI16[2])
				{
					if(codepage[3] == mPrinter.CODE_PAGE_THAI16[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_THAI16[4])
						{
							listPos.get(0).setDetail("THAI16");
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_WPC1256[4])
						{
							listPos.get(0).setDetail("WPC1256");
						}
					}
					else if(codepage[3] == mPrinter.CODE_PAGE_WPC1258[3])
					{
						if(codepage[4] == mPrinter.CODE_PAGE_WPC1258[4])
						{
							listPos.get(0).setDetail("WPC1258");
						}
						else if(codepage[4] == mPrinter.CODE_PAGE_KHMER[4])
						{
							listPos.get(0).setDetail("KHMER");
						}
					}
				}
			}
		}

		// Notified unconditionally so the list redraws whenever a label may have changed.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}
}
