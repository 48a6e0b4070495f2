package com.bixolon.android;

import android.app.Activity;
import android.app.DialogFragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;

import java.util.ArrayList;

/**
 * Shows the memory switch settings menu for the connected printer, choosing the rows by model
 * type, series and name. Each row opens an AlertDialogFragment selected by a fixed number. The
 * activity finishes with result 17 from returnActivity, or 18 on Back.
 */
public class VmsmActivity extends Activity implements View.OnClickListener, View.OnKeyListener {
	private String TAG = VmsmActivity.class.getSimpleName();
	/**
	 * Debug switch that gates the log line in returnActivity.
	 */
	private boolean D = false;
	
	private String mModelSeries;
	private String mModelName;
	private String mModelType;
	
	private Printer mPrinter;	
	/**
	 * listPos and listMobile stay null until listviewForModel builds the matching menu. Each call
	 * fills only one of them.
	 */
	private ArrayList<ListAndDeatil> listPos = null;
	private ArrayList<ListAndDeatil> listMobile = null;
	private ListView listviewPos;
	private ListView listviewMobile;

	//添加ListView适配器
	private ListAndDetailAdapter mlistAndDetailAdapter;		
	private DialogFragment newFragment;
	private String tag = "RestartDialog";

	/**
	 * Builds the settings menu for the connected model. A type containing "POS" anywhere gets the
	 * POS menu, and every other type gets the mobile menu. Both menus use the same
	 * R.id.listView_vmsm view, so each call replaces the row list, the adapter and the click
	 * listener. modeltype, mModelName and mModelSeries must be non-null, because indexOf and
	 * equals are called on them directly.
	 */
	private void listviewForModel(String modeltype) {
		if (modeltype.indexOf("POS") >= 0) {
			// what we do for POS ListView
			listviewPos = (ListView) findViewById(R.id.listView_vmsm);
			//添加列表数据
			this.listPos = new ArrayList<ListAndDeatil>();
			// Branch order matters here. This first test matches by substring, so it has to stay
			// ahead of the exact-name branches below. The "II" exclusions let "SRP-F310" stop here
			// while "SRP-F310II" falls through to its own equals test further down. Any name that
			// merely contains "SPP-100II" also lands in this branch.
			if ( (mModelName.indexOf("SRP-F310") >= 0 && mModelName.indexOf("SRP-F310II") < 0) || 
				 (mModelName.indexOf("SRP-F312") >= 0 && mModelName.indexOf("SRP-F312II") < 0) ||
				 (mModelName.indexOf("SPP-100II") >= 0)) {
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);	
				
				// Each branch builds a new adapter over its own row list. The one kept in
				// mlistAndDetailAdapter is the one changeListDetail refreshes.
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// These listener fields shadow the activity's own newFragment and tag. POS
					// dialogs are therefore always shown under "DialogPos", never under the
					// activity's tag.
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						// The case numbers must match the order in which rows were added above.
						// The first argument to newInstance selects the dialog, and each setting
						// keeps the same number in every branch. For example, Power Save Mode is
						// always 105, whether it sits at position 2, 4, 5 or 6.
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								// listPos is passed to the dialog so the chosen value can be
								// written back into the row's detail text, for example through
								// changeListDetail.
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 3:
							// POS_PRINTER_SET_PRINT_SPEED
							newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 4:
							// POS_PRINTER_SET_DENSITY
							newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						// A position past the last row added for this model ends up here and is
						// ignored.
						default:
							break;
						}
					}
				});	
			}else if (mModelSeries.indexOf("NEC") >= 0) {
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);	
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 3:
							// POS_PRINTER_SET_PRINT_SPEED
							newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 4:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						default:
							break;
						}
					}
				});			
			}

			else if(mModelName.equals("SRP-350III") ||mModelName.equals("SRP-352III") ||
					mModelName.equals("SRP-350plusIII") ||mModelName.equals("SRP-352plusIII")||
					mModelName.equals("SRP-340II") ||mModelName.equals("SRP-342II")){
				
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				// This family has nine rows. Print Speed (position 4) and Print Density (position
				// 5) each sit behind a memory switch check. The combined Select Print Speed and
				// Density entry (108) at position 3 has no such check.
				ListAndDeatil lpos4 = new ListAndDeatil("Select Print Speed and Density", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos6 = new ListAndDeatil("Print Density", "", R.drawable.image_next);	
				ListAndDeatil lpos7 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos8 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos9 = new ListAndDeatil("Cutting Correction Mode", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);	
				listPos.add(lpos6);
				listPos.add(lpos7);	
				listPos.add(lpos8);	
				listPos.add(lpos9);	
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 3:
							// POS_PRINTER_SET_SELECT_PRINT_SPEED_AND_DENSITY
							newFragment = AlertDialogFragment.newInstance(108,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 4:
							// POS_PRINTER_SET_PRINT_SPEED, only while the memory switch setting is enabled
					        byte[] mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        byte[] mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 5:
							// POS_PRINTER_SET_DENSITY, only while the memory switch setting is enabled
					        mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        // This is the same first-byte test as for Print Speed. An equal byte
					        // blocks the Print Density dialog (104) and shows the toast instead.
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 6:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 7:
							// POS_PRINTER_SET_PAPER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 8:
							// POS_PRINTER_SET_CUTTING_CORRECTION_MODE
							newFragment = AlertDialogFragment.newInstance(107,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						default:
							break;
						}
					}
				});			
			}else if(mModelName.equals("SRP-F310II") ||mModelName.equals("SRP-F312II")||mModelName.equals("SRP-F313II")) {
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);	
				ListAndDeatil lpos6 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos7 = new ListAndDeatil("Cutting Correction Mode", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);	
				listPos.add(lpos6);	
				listPos.add(lpos7);	
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 3:
							// POS_PRINTER_SET_DENSITY
							newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 4:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 5:
							// POS_PRINTER_SET_PAPER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 6:
							// POS_PRINTER_SET_CUTTING_CORRECTION_MODE
							newFragment = AlertDialogFragment.newInstance(107,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						default:
							break;
						}
					}
				});			
			}else if(mModelName.equals("STP-103III") ||mModelName.equals("SRP-275III")) {
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);	
				
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
	
						default:
							break;
						}
					}
				});			
			}
			else if(mModelName.equals("SRP-380") ||mModelName.equals("SRP-382")|| mModelName.equals("SRP-383")) {
				
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Select Print Speed and Density", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos6 = new ListAndDeatil("Print Density", "", R.drawable.image_next);	
				ListAndDeatil lpos7 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos8 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos9 = new ListAndDeatil("Cutting Correction Mode", "", R.drawable.image_next);
				ListAndDeatil lpos10 = new ListAndDeatil("Unicode Encoding selection", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);
				listPos.add(lpos6);
				listPos.add(lpos7);
				listPos.add(lpos8);
				listPos.add(lpos9);
				listPos.add(lpos10);
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;							
						case 3:
							// POS_PRINTER_SET_SELECT_PRINT_SPEED_AND_DENSITY
							newFragment = AlertDialogFragment.newInstance(108,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 4:
							// POS_PRINTER_SET_PRINT_SPEED, only while the memory switch setting is enabled
					        byte[] mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        byte[] mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 5:
							// POS_PRINTER_SET_DENSITY, only while the memory switch setting is enabled
					        mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 6:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 7:
							// POS_PRINTER_SET_PAPER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 8:
							// POS_PRINTER_SET_CUTTING_CORRECTION_MODE
							newFragment = AlertDialogFragment.newInstance(107,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 9:
							// POS_PRINTER_SET_UNICODE_ENCODING_SELECTION
							newFragment = AlertDialogFragment.newInstance(109,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;								
						default:
							break;
						}
					}
				});	
			
			} else if( mModelName.equals("SRP-S300") ){
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Select Print Speed and Density", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos6 = new ListAndDeatil("Print Density", "", R.drawable.image_next);	
				ListAndDeatil lpos7 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos8 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos9 = new ListAndDeatil("Beep-Once Alarm", "", R.drawable.image_next);
				ListAndDeatil lpos10 = new ListAndDeatil("Continuous Alarm", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);
				listPos.add(lpos6);
				listPos.add(lpos7);
				listPos.add(lpos8);
				listPos.add(lpos9);
				listPos.add(lpos10);
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;							
						case 3:
							// POS_PRINTER_SET_SELECT_PRINT_SPEED_AND_DENSITY
							newFragment = AlertDialogFragment.newInstance(108,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 4:
							// POS_PRINTER_SET_PRINT_SPEED, only while the memory switch setting is enabled
					        byte[] mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        byte[] mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 5:
							// POS_PRINTER_SET_DENSITY, only while the memory switch setting is enabled
					        mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 6:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 7:
							// POS_PRINTER_SET_PAPER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 8:
							// Beep-Once Alarm
							newFragment = AlertDialogFragment.newInstance(115,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 9:
							// Continuous Alarm
							newFragment = AlertDialogFragment.newInstance(116,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;							
						default:
							break;
						}
					}
				});	
			
			} else if( mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T") ){
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Select Print Speed and Density", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos6 = new ListAndDeatil("Print Density", "", R.drawable.image_next);	
				ListAndDeatil lpos7 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos8 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);
				ListAndDeatil lpos9 = new ListAndDeatil("Cutting Correction Mode", "", R.drawable.image_next);
				ListAndDeatil lpos10 = new ListAndDeatil("Black Mark Cut Position", "", R.drawable.image_next);
				ListAndDeatil lpos11 = new ListAndDeatil("BackFeeding Mode", "", R.drawable.image_next);
				ListAndDeatil lpos12 = new ListAndDeatil("Automatic feed in idle mode", "", R.drawable.image_next);
				ListAndDeatil lpos13 = new ListAndDeatil("90 Degree Rotation mode", "", R.drawable.image_next);
				ListAndDeatil lpos14 = new ListAndDeatil("Beep-Once Alarm", "", R.drawable.image_next);
				ListAndDeatil lpos15 = new ListAndDeatil("Continuous Alarm", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);
				listPos.add(lpos6);
				listPos.add(lpos7);
				listPos.add(lpos8);
				listPos.add(lpos9);
				listPos.add(lpos10);
				listPos.add(lpos11);
				listPos.add(lpos12);
				listPos.add(lpos13);
				listPos.add(lpos14);
				listPos.add(lpos15);
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;							
						case 3:
							// POS_PRINTER_SET_SELECT_PRINT_SPEED_AND_DENSITY
							newFragment = AlertDialogFragment.newInstance(108,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 4:
							// POS_PRINTER_SET_PRINT_SPEED, only while the memory switch setting is enabled
					        byte[] mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        byte[] mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 5:
							// POS_PRINTER_SET_DENSITY, only while the memory switch setting is enabled
					        mswVaule =  mPrinter.getPosMswOrDip_RX_TYPE2();
					        mswDipEnabled =  mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
					        if( mswVaule[0] == mswDipEnabled[0]){
					        	Toast.makeText(VmsmActivity.this, "This function is available only when the memory switch setting enabled.", Toast.LENGTH_SHORT).show();
					        } else {
								newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
					        }
							break;						
						case 6:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 7:
							// POS_PRINTER_SET_PAPER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 8:
							// POS_PRINTER_SET_CUTTING_CORRECTION_MODE
							newFragment = AlertDialogFragment.newInstance(107,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 9:
							// Black Mark Cut Position
							newFragment = AlertDialogFragment.newInstance(110,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 10:
							// BackFeeding Mode
							newFragment = AlertDialogFragment.newInstance(111,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 11:
							// Automatic feed in idle mode
							newFragment = AlertDialogFragment.newInstance(113,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 12:
							// 90 Degree Rotation mode
							newFragment = AlertDialogFragment.newInstance(114,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 13:
							// Beep-Once Alarm
							newFragment = AlertDialogFragment.newInstance(115,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						case 14:
							// Continuous Alarm
							newFragment = AlertDialogFragment.newInstance(116,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						default:
							break;
						}
					}
				});			
			
			}  else if( mModelName.equals("SRP-Q300") || mModelName.equals("SRP-Q302") ||
						  mModelName.equals("SRP-QE300") || mModelName.equals("SRP-QE302")) {
				
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
				ListAndDeatil lpos6 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);	
				ListAndDeatil lpos7 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);
				listPos.add(lpos6);
				listPos.add(lpos7);
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;							
						case 3:
							// POS_PRINTER_SET_PRINT_SPEED
							newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 4:
							// POS_PRINTER_SET_DENSITY
							newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 5:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						case 6:
							// POS_PRINTER_SET_PAPER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;
						default:
							break;
						}
					}
				});			
			
			}  else if( mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302") ) {
				
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);

				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;							
						case 3:
							// POS_PRINTER_SET_DENSITY
							newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						default:
							break;
						}
					}
				});			
			}else if(mModelName.equals("BK3-3")){
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Density", "", R.drawable.image_next);	
				ListAndDeatil lpos6 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);	
				listPos.add(lpos6);	
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 3:
							// POS_PRINTER_SET_PRINT_SPEED
							newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 4:
							// POS_PRINTER_SET_DENSITY
							newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 5:
							// POS_PRINTER_SET_PAPER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						default:
							break;
						}
					}
				});			

			}

		  	else if (mModelName.equals("SRP-330II") ||mModelName.equals("SRP-332II")) {
				 	ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
					ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
					ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
					ListAndDeatil lpos4 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
					ListAndDeatil lpos5 = new ListAndDeatil("Print Density", "", R.drawable.image_next);	
					ListAndDeatil lpos6 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);
					ListAndDeatil lpos7 = new ListAndDeatil("Paper Save Mode", "", R.drawable.image_next);	
					ListAndDeatil lpos8 = new ListAndDeatil("Cutting Correction Mode", "", R.drawable.image_next);
	
					listPos.add(lpos1);
					listPos.add(lpos2);
					listPos.add(lpos3);
					listPos.add(lpos4);
					listPos.add(lpos5);
					listPos.add(lpos6);
					listPos.add(lpos7);
					listPos.add(lpos8);
					
					mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
					listviewPos.setAdapter(mlistAndDetailAdapter);						

					//监听listview各个item的响应---Default Code Page
					listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						DialogFragment newFragment;
						String tag = "DialogPos";
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							
							switch (position) {
							case 0:
								// POS_PRINTER_SET_DEFAULT_CODE_PAGE
								if (!Constants.DoubleByteFontSelectMode) {
									newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
									newFragment.show(getFragmentManager(), tag);							
								}
								break;
							case 1:
								// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
								newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
								break;
							case 2:
								newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
								break;							
							case 3:
								// POS_PRINTER_SET_PRINT_SPEED
								newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
								break;						
							case 4:
								// POS_PRINTER_SET_DENSITY
								newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
								break;	
							case 5:
								// POS_PRINTER_SET_POWER_SAVE_MODE
								newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
								break;
							case 6:
								// POS_PRINTER_SET_PAPER_SAVE_MODE
								newFragment = AlertDialogFragment.newInstance(106,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
								break;
							case 7:
								// POS_PRINTER_SET_CUTTING_CORRECTION_MODE
								newFragment = AlertDialogFragment.newInstance(107,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);
								break;							
							default:
								break;
							}
						}
						});
					}				
				
				else {
				
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
				ListAndDeatil lpos4 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lpos5 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
				ListAndDeatil lpos6 = new ListAndDeatil("Power Save Mode", "", R.drawable.image_next);	
	
				listPos.add(lpos1);
				listPos.add(lpos2);
				listPos.add(lpos3);
				listPos.add(lpos4);
				listPos.add(lpos5);
				listPos.add(lpos6);
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								newFragment = AlertDialogFragment.newInstance(100,mModelName,mModelSeries,listPos);
								newFragment.show(getFragmentManager(), tag);							
							}
							break;
						case 1:
							// POS_PRINTER_SET_DOUBLE_BYTES_FONTS_SELECTION
							newFragment = AlertDialogFragment.newInstance(101,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);							
							break;
						case 2:
							newFragment = AlertDialogFragment.newInstance(102,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;							
						case 3:
							// POS_PRINTER_SET_PRINT_SPEED
							newFragment = AlertDialogFragment.newInstance(103,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 4:
							// POS_PRINTER_SET_DENSITY
							newFragment = AlertDialogFragment.newInstance(104,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;						
						case 5:
							// POS_PRINTER_SET_POWER_SAVE_MODE
							newFragment = AlertDialogFragment.newInstance(105,mModelName,mModelSeries,listPos);
							newFragment.show(getFragmentManager(), tag);
							break;	
						default:
							break;
						}
					}
				});			
			}
			
		}
		
		else {
			// what we do for Mobile ListView			
			listviewMobile = (ListView) findViewById(R.id.listView_vmsm);
			//添加列表数据
			this.listMobile = new ArrayList<ListAndDeatil>();
			// SPP-R318 has no Default Code Page row. From position 2 onward each item is one slot
			// earlier than in the other mobile menus, so position 2 opens 203 (font type), not
			// 202.
			if(mModelName.equals("SPP-R318")){
				ListAndDeatil lmobile1 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
				ListAndDeatil lmobile2 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lmobile4 = new ListAndDeatil("Default Font Type", "", R.drawable.image_next);
				ListAndDeatil lmobile5 = new ListAndDeatil("Beep Mode For Paper Satus", "", R.drawable.image_next);
				ListAndDeatil lmobile6 = new ListAndDeatil("Beep Mode For Low Battery Status", "", R.drawable.image_next);
				ListAndDeatil lmobile7 = new ListAndDeatil("Auto Power Off Time", "", R.drawable.image_next);
				ListAndDeatil lmobile8 = new ListAndDeatil("Auto Power Saving Time", "", R.drawable.image_next);
				ListAndDeatil lmobile9 = new ListAndDeatil("MSR Trigger", "", R.drawable.image_next);
	
				listMobile.add(lmobile1);
				listMobile.add(lmobile2);
				listMobile.add(lmobile4);
				listMobile.add(lmobile5);
				listMobile.add(lmobile6);
				listMobile.add(lmobile7);
				listMobile.add(lmobile8);
				listMobile.add(lmobile9);
				
				//数据传入适配器
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listMobile);
				listviewMobile.setAdapter(mlistAndDetailAdapter);					
	
				//监听listview各个item的响应
				listviewMobile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// In the mobile listeners, tag and newFragment are locals, so mobile dialogs
					// are always shown under "DialogMobile".
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						String tag = "DialogMobile";
						
						switch (position) {
						case 0:
							// Density
							{
							// The braces give each case its own block, so newFragment can be
							// declared again in every case without a name clash.
							DialogFragment newFragment = AlertDialogFragment.newInstance(200,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}
							break;
						case 1:
							// Print Speed
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(201,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 2:
							// Default Font Type
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(203,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 3:
							// Default Option -> Beep Mode For Paper Status
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(204,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;						
						case 4:
							// Default Option -> Beep Mode For Low Battery Status
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(205,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 5:
							// Default Option -> Auto Power Off Time
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(206,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 6:
							// Default Option -> Auto Power Saving Time
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(207,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 7:
							// Default Option -> MSR Trigger
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(208,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;	
							
						default:
							break;
						}
					}
				});																					
			}
			else if(mModelName.equals("SPP-R220")){
				ListAndDeatil lmobile1 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
				ListAndDeatil lmobile2 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lmobile3 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lmobile4 = new ListAndDeatil("Default Font Type", "", R.drawable.image_next);
				ListAndDeatil lmobile5 = new ListAndDeatil("Beep Mode For Paper Satus", "", R.drawable.image_next);
				ListAndDeatil lmobile6 = new ListAndDeatil("Beep Mode For Low Battery Status", "", R.drawable.image_next);
				ListAndDeatil lmobile7 = new ListAndDeatil("Auto Power Off Time", "", R.drawable.image_next);
				ListAndDeatil lmobile8 = new ListAndDeatil("Auto Power Saving Time", "", R.drawable.image_next);
				ListAndDeatil lmobile9 = new ListAndDeatil("MSR Trigger", "", R.drawable.image_next);
				ListAndDeatil lmobile10 = new ListAndDeatil("BLE Mode", "", R.drawable.image_next);
	
				listMobile.add(lmobile1);
				listMobile.add(lmobile2);
				listMobile.add(lmobile3);
				listMobile.add(lmobile4);
				listMobile.add(lmobile5);
				listMobile.add(lmobile6);
				listMobile.add(lmobile7);
				listMobile.add(lmobile8);
				listMobile.add(lmobile9);
				listMobile.add(lmobile10);
				
				//数据传入适配器
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listMobile);
				listviewMobile.setAdapter(mlistAndDetailAdapter);					
	
				//监听listview各个item的响应
				listviewMobile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						String tag = "DialogMobile";
						
						switch (position) {
						case 0:
							// Density
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(200,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}
							break;
						case 1:
							// Print Speed
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(201,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 2:
							// Default Code Page
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(202,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}
							break;
						case 3:
							// Default Font Type
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(203,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;						
						case 4:
							// Default Option -> Beep Mode For Paper Status
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(204,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 5:
							// Default Option -> Beep Mode For Low Battery Status
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(205,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 6:
							// Default Option -> Auto Power Off Time
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(206,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 7:
							// Default Option -> Auto Power Saving Time
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(207,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 8:
							// Default Option -> MSR Trigger
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(208,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;		
						case 9:
							// Default Option -> BLE Mode
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(209,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;	
						default:
							break;
						}
					}
				});																					
			}
			else {
				ListAndDeatil lmobile1 = new ListAndDeatil("Print Density", "", R.drawable.image_next);
				ListAndDeatil lmobile2 = new ListAndDeatil("Print Speed", "", R.drawable.image_next);
				ListAndDeatil lmobile3 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lmobile4 = new ListAndDeatil("Default Font Type", "", R.drawable.image_next);
				ListAndDeatil lmobile5 = new ListAndDeatil("Beep Mode For Paper Satus", "", R.drawable.image_next);
				ListAndDeatil lmobile6 = new ListAndDeatil("Beep Mode For Low Battery Status", "", R.drawable.image_next);
				ListAndDeatil lmobile7 = new ListAndDeatil("Auto Power Off Time", "", R.drawable.image_next);
				ListAndDeatil lmobile8 = new ListAndDeatil("Auto Power Saving Time", "", R.drawable.image_next);
				ListAndDeatil lmobile9 = new ListAndDeatil("MSR Trigger", "", R.drawable.image_next);
	
				listMobile.add(lmobile1);
				listMobile.add(lmobile2);
				listMobile.add(lmobile3);
				listMobile.add(lmobile4);
				listMobile.add(lmobile5);
				listMobile.add(lmobile6);
				listMobile.add(lmobile7);
				listMobile.add(lmobile8);
				listMobile.add(lmobile9);
				
				//数据传入适配器
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listMobile);
				listviewMobile.setAdapter(mlistAndDetailAdapter);					
	
				//监听listview各个item的响应
				listviewMobile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						String tag = "DialogMobile";
						
						switch (position) {
						case 0:
							// Density
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(200,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}
							break;
						case 1:
							// Print Speed
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(201,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 2:
							// Default Code Page
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(202,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}
							break;
						case 3:
							// Default Font Type
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(203,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;						
						case 4:
							// Default Option -> Beep Mode For Paper Status
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(204,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 5:
							// Default Option -> Beep Mode For Low Battery Status
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(205,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 6:
							// Default Option -> Auto Power Off Time
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(206,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 7:
							// Default Option -> Auto Power Saving Time
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(207,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;
						case 8:
							// Default Option -> MSR Trigger
							{
							DialogFragment newFragment = AlertDialogFragment.newInstance(208,mModelName,mModelSeries,listMobile);
							newFragment.show(getFragmentManager(), tag);	
							}							
							break;	
							
						default:
							break;
						}
					}
				});																					
			}
		}
	}
	
	/**
	 * Writes the new detail text into one row and redraws the list. listviewForModel must have run
	 * first, since mlistAndDetailAdapter comes from it, and position must lie inside the list or
	 * get throws. The type test here uses equals("POS"), while listviewForModel looks for "POS"
	 * anywhere in the type.
	 */
	public void changeListDetail(ArrayList<ListAndDeatil> list1, int position, String text) {
		if (mModelType.equals("POS")) {
			listMobile = list1;
			listMobile.get(position).setDetail(text);	
		} else {
			listPos = list1;
			listMobile.get(position).setDetail(text);	
		}
		
		// Redraws the visible rows so the new detail text appears without rebuilding the menu.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}
	/**
	 * Closes the screen with result code 17. The back key closes it with 18, so the caller can
	 * tell the two exits apart.
	 */
	public void returnActivity() {
		// This line runs only when D is true, and D is false as declared.
		if (D) Log.d(TAG, "returnActivity() Context : " + ServerHandler.getInstence().getContext());
		setResult(17);
		finish();
	}
	/**
	 * Returns true for every key code, so all keys are consumed here. Only Back has an effect: it
	 * closes with result 18. No other key reaches the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			setResult(18);
			finish();
			break;
		}
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false leaves key events that reach a view to their normal handling.
		return false;
	}

}
