package com.bixolon.android;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bixolon.android.connectivity.ConnectivityManager;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Command;
import com.bixolon.android.utilities.Constants;

import java.util.ArrayList;

/**
 * This screen reads the printer's memory-switch settings into a list, lets the user edit them and
 * writes them back. Get reads, setListDetail fills the list and Set writes.
 */
public class VmsmActivity extends Activity implements View.OnClickListener, View.OnKeyListener {
	private String TAG = "VmsmActivity";
	private boolean D = false;
	
	private ArrayList<ListAndDeatil> listPos = null;
	private ArrayList<ListAndDeatil> listMobile = null;
	
	
	private String mModelType;
	private String mModelName;
	private String mModelSeries;
	private String mCodepage;
	private boolean mPowerSavingMode;
	private int mEnteraceTime;
	
	private TextView textviewModelName;
	
	private Button buttonGetStatus;
	private Button buttonSetStatus;
	
	private ConnectivityManager mConnectivityManager;
	private Printer mPrinter;
	private ServerHandler mServerHandler;
	private Handler mHandler;
	private Context mContext;
	
	private ListView listviewPos;
	private ListView listviewMobile;
	
	private ListAndDetailAdapter mlistAndDetailAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vmsm);
		
		buttonGetStatus = (Button)findViewById(R.id.button_get);
		buttonGetStatus.setOnClickListener(this);
		buttonSetStatus = (Button)findViewById(R.id.button_set);
		buttonSetStatus.setOnClickListener(this);
		// Set stays disabled until a read has filled the list; enableButtons turns it on.
		buttonSetStatus.setEnabled(false);
		
		// 장치 정보 얻기
		mModelType = DefinePrinter.getInstance().getPrinterModelType();
		mModelName = DefinePrinter.getInstance().getPrinterModel();
		mModelSeries = DefinePrinter.getInstance().getPrinterModelSeries();
		mCodepage = DefinePrinter.getInstance().getPrinterCodePage(); 

		mServerHandler = ServerHandler.getInstence();
		setInstance();

		
		textviewModelName = (TextView)findViewById(R.id.textView_model);
		textviewModelName.setText(mModelName);

		listviewForModel(mModelType);
		// The list is locked until settings have been read.
		enableListView(mModelType, false);
	}
	
	private void enableListView(String modeltype, boolean enabled){
		// Any type containing "POS" uses the POS list; every other type uses the mobile list.
		if(modeltype.indexOf("POS")>=0){ // pos
			listviewPos.setEnabled(enabled);
		}else{ // mobile
			listviewMobile.setEnabled(enabled);
		}
	}
	
	/**
	 * This must run before any click, because the handler, connection and printer all come from
	 * the ServerHandler singleton. This activity becomes its context and fragment manager.
	 */
	private void setInstance(){
		mHandler = ServerHandler.getInstence().getHandler();
		mConnectivityManager = ServerHandler.getInstence().getConnectivityManager();
		mPrinter = ServerHandler.getInstence().getPrinterObject();
		mServerHandler.setContext(this);
		mServerHandler.setFragmentManager(getFragmentManager());
		mContext = ServerHandler.getInstence().getContext();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.vmsm, menu);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.button_get:
			if(ServerHandler.getInstence().getIsConnected()){
				// Over USB the read runs without a progress dialog.
				if(!Constants.selectUSBInterface){
					Constants.mProgressDialog = ProgressDialog.show(this, "", "Loading...");
					Constants.mProgressDialog.setCancelable(false);
					Constants.mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							// Back only closes the dialog and clears the shared reference.
							// Returning true consumes every key, so no other key reaches the
							// activity while it shows.
							if(keyCode == KeyEvent.KEYCODE_BACK && Constants.mProgressDialog != null){
								Constants.mProgressDialog.dismiss();
								Constants.mProgressDialog = null;
							}
							
							return true;
						}
					});
				}
				// The flag is set before the request goes out, so the timeout below can tell
				// whether a reply has been handled.
				Constants.readMSWInfo = true;
				// Read commands: DOT series, other POS, SPP-R200, then other mobile models.
				if (mModelType.equals("POS")) {
					if (mModelSeries.equals("DOT")) {
						mConnectivityManager.write(mPrinter.getDotReadCmd());
						
					}else{
						mConnectivityManager.write(mPrinter.getPosReadCmd());
						
					}
					
				} else {
					if(mModelName.equals("SPP-R200")){
						mConnectivityManager.write(mPrinter.getMobileReadCmdR200());	
					}else{
						mConnectivityManager.write(mPrinter.getMobileReadCmd());	
					}
					
					
				}
				
				// Report a lost connection if no reply arrives in time
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// readMSWInfo has to be cleared by whatever handles the printer's reply.
						// If it is still true 30 s after the request, message 35 is sent even
						// though a reply may have arrived.
						if (Constants.readMSWInfo) {
							mHandler.obtainMessage(35).sendToTarget();
						}
					}
				}, 30000);
				
			}else{
				Toast.makeText(mContext, "Check the connection status.", Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.button_set:
			if(ServerHandler.getInstence().getIsConnected()){
				
				Constants.mProgressDialog = ProgressDialog.show(this, "", "Waiting...");
				Constants.mProgressDialog.setCancelable(false);
				Constants.mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if(keyCode == KeyEvent.KEYCODE_BACK && Constants.mProgressDialog != null){
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						
						return true;
					}
				});
				
				
				// Set before the write so the timeout can check whether saving has finished.
				Constants.saveMSWInfo = true;

				// Only the series is checked here, not the type. SPP-R200 uses the same start
				// command as the DOT series.
				if (mModelSeries.equals("DOT")) {
					mConnectivityManager.write(Command.DOT_START_USER_SETTING_COMMAND);
				}else{
					if(mModelName.equals("SPP-R200")){
						mConnectivityManager.write(Command.DOT_START_USER_SETTING_COMMAND);
						
					}else{
						mConnectivityManager.write(Command.PRINTER_WRITE_DATA_IN);
					}
					
				}
				
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						// Same rule for saveMSWInfo, with a 100 s window. The restart dialog is
						// shown only while the shared context is still this activity.
						if(Constants.saveMSWInfo){
							enableListView(mModelType, false);
							if(D) Log.e(TAG, "set Status");
							if(D) Log.e(TAG,"Constants.MESSAGE_LOST_THE_CONNECTION");
							mHandler.obtainMessage(35).sendToTarget();
							if(mContext ==VmsmActivity.this){
								restart();
							}
						}
					}
				}, 100000);
			}else{
				Toast.makeText(mContext, "Check the connection status.", Toast.LENGTH_SHORT).show();
			}

			break;
		default:
			break;
		}
		
	}


	/**
	 * Once settings are loaded, Get is disabled so the list is not re-read over edits.
	 */
	public void enableButtons() {
		buttonGetStatus.setEnabled(false);
		buttonSetStatus.setEnabled(true);
		enableListView(mModelType, true);
	}
	
	
	/**
	 * Each branch first has the printer object build its save data, then fetches the bytes to
	 * send.
	 */
	public void saveMSWInfo(){

		if(D){
			Log.d(TAG, "saveMSWInfo");
			Log.d(TAG, "mModelType : "+mModelType);
			Log.d(TAG, "mModelSeries : "+mModelSeries);
		}
		byte[] temp = null;
		// temp stays null for a POS series not listed here.
		if (mModelType.equals("POS")) {
			if (mModelSeries.equals("ST")) {
				mPrinter.savePosMSWInfo_ST();
				temp = mPrinter.getSavePosMSWInfo_ST();
			} else if (mModelSeries.equals("NEC")) {
				mPrinter.savePosMSWInfo_NEC();
				temp = mPrinter.getSavePosMSWInfo_NEC();
			} else if (mModelSeries.equals("RX_TYPE1")) {
				mPrinter.savePosMSWInfo_RX_TYPE1();
				temp = mPrinter.getSavePosMSWInfo_RX_TYPE1();
			} else if (mModelSeries.equals("RX_TYPE2")) {
				mPrinter.savePosMSWInfo_RX_TYPE2();
				temp = mPrinter.getSavePosMSWInfo_RX_TYPE2();
			} else if (mModelSeries.equals("RX_TYPE3")) {
				mPrinter.savePosMSWInfo_RX_TYPE3();
				temp = mPrinter.getSavePosMSWInfo_RX_TYPE3();
			} else if(mModelSeries.equals("RX_TYPE4")){
				mPrinter.savePosMSWInfo_RX_TYPE4();
				temp = mPrinter.getSavePosMSWInfo_RX_TYPE4();
			}else if(mModelSeries.equals("RX_TYPE5")){
				mPrinter.savePosMSWInfo_RX_TYPE5();
				temp = mPrinter.getSavePosMSWInfo_RX_TYPE5();
			}else if(mModelSeries.equals("DOT")){
				mPrinter.savePosMSWInfo_DOT();
				temp = mPrinter.getSavePosMSWInfo_DOT();
			}
		} else {

			if(mModelName.equals("SPP-R200")){
				mPrinter.saveMobileR200MSWInfo();
				temp = mPrinter.getsaveMobileR200MSWInfo();
			}else{
				mPrinter.saveMobileMSWInfo();
				temp = mPrinter.getsaveMobileMSWInfo();	
			}
			

		}
		// For NEC over USB, reading stops while the settings and the double-byte font are written.
		// Reading resumes 27 s later in the delayed runnable. The 27 s is the only limit on the
		// font write; its completion is not checked.
		if(mModelSeries.equals("NEC") && Constants.selectUSBInterface){
			mConnectivityManager.stopRead(true);
			mConnectivityManager.write(temp);
			if(mPrinter.getPosDoublebytefont() != null){
				if(D) Log.e(TAG,"mPrinter.getPosDoublebytefont() != null");
				Constants.DOWNLOAD_FONT = true;
				// Constants.mProgressDialog holds one dialog at a time, so the current one is
				// dismissed before it is replaced. Otherwise it would stay on screen with nothing
				// left to dismiss it.
				if(Constants.mProgressDialog !=null)
				{
					Constants.mProgressDialog.dismiss();
					Constants.mProgressDialog = null;
				}
				Constants.mProgressDialog = ProgressDialog.show(this, "", "Download the font");
				
				// The font is written on a worker thread so the UI thread is not blocked while the
				// dialog shows.
				new Thread(new Runnable() {

					
					@Override
					public void run() {
						if(D) Log.e(TAG,"write(mPrinter.getPosDoublebytefont())");
						mConnectivityManager.write(mPrinter.getPosDoublebytefont());
					}
				}).start();
				
				// Resume reading and restart the printer after the font download
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mConnectivityManager.stopRead(false);
						if(Constants.mProgressDialog !=null)
						{
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						
						if(D) Log.e(TAG,"restart()");
						restart();

					}
				}, 27000);
			}
			
		}else{
			// Message 16 is sent right after the write; no reply is awaited.
			mConnectivityManager.write(temp);
			mHandler.obtainMessage(16).sendToTarget();
		}
		
	}
	private String tag = "RestartDialog";
	private DialogFragment newFragment;
	/**
	 * Disables Set so nothing is written again before the restart dialog (id 300) is answered.
	 */
	public void restart() {
		buttonSetStatus.setEnabled(false);
		String tag = "RestartDialog";
		DialogFragment newFragment = AlertDialogFragment.newInstance(300);
		newFragment.show(getFragmentManager(), tag);
	}
	
	
	
	
	/**
	 * Which rows are filled depends on the model name. The buttons are enabled and message 14 is
	 * sent only after every row is set.
	 */
	public void setListDetail() {
		
		if(mModelType.equals("POS")){
			setPosListDetailCodepage();
			setPosListDetailDoubleByteFont();
			
			if(mModelName.equals("STP-103III") || mModelName.equals("SRP-275III")){
				
			}else{
				if(mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II")){
					
					setPosListDetailfont();
					setPosListDetailDensity();
				}else{
					setPosListDetailfont();
					
					setPosListDetailSpeed();
					setPosListDetailDensity();
				}
				

				
			}
			
			// The original SRP-F310 and SRP-F312 get no power-saving row, but their II models do.
			// "SRP-F310" matches the first test; "SRP-F310II" fails its second part.
			if((mModelName.indexOf("SRP-F310")>=0 && mModelName.indexOf("SRP-F310II")<0) 
					|| (mModelName.indexOf("SRP-F312") >=0 && mModelName.indexOf("SRP-F312II") <0) 
					|| mModelName.indexOf("SPP-100II") >=0 || mModelName.indexOf("BK3-3")>=0){
				
			}else
				setPosListDetailPowersaving();
			
			if (mModelName.equals("SRP-350III") || mModelName.equals("SRP-352III")
					|| mModelName.equals("SRP-350plusIII") || mModelName.equals("SRP-352plusIII")
					|| mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II")
					|| mModelName.equals("SRP-F313II") || mModelName.equals("SRP-380")
					|| mModelName.equals("SRP-382") || mModelName.equals("SRP-383")
					|| mModelName.equals("SRP-330II") || mModelName.equals("SRP-332II")
					|| mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L")
					|| mModelName.equals("SRP-S300T") || mModelName.equals("SRP-340II")
					|| mModelName.equals("SRP-342II") || mModelName.equals("SRP-Q300")
					|| mModelName.equals("SRP-Q302") || mModelName.equals("SRP-QE300")
					|| mModelName.equals("SRP-QE302") || mModelName.indexOf("BK3-3")>=0) {
				if (mModelName.equals("SRP-350III") || mModelName.equals("SRP-352III")
						|| mModelName.equals("SRP-350plusIII") || mModelName.equals("SRP-352plusIII")
						|| mModelName.equals("SRP-380")
						|| mModelName.equals("SRP-382") || mModelName.equals("SRP-383")
						|| mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T")
						|| mModelName.equals("SRP-340II") || mModelName.equals("SRP-342II")) {
					setPosListDetailSelectMSWorDIP();
				}
				setPosListDetailPapersaving();

				// This is an exact match, so the bare "BK3-3" skips cutting correction. Longer
				// names containing "BK3-3" passed the outer indexOf test and still get it.
				if(mModelName.equals("BK3-3")){
					
				}else{
					setPosListDetailCuttingCorrection();
				}
			}
			
			
			if(mModelName.equals("SRP-380") || mModelName.equals("SRP-382")
					|| mModelName.equals("SRP-383")){
				setPosListDetailUnicode();
			}
			
			if(mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T")){
				setPosListDetailBlackMarkCutPosition();
				setPosListDetailBackFeedingMode();
				setPosListDetailAutomaticFeedinIdleMode();
				setPosListDetailRotationMode90Degree();
			}
			
			if(mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T")){
				setPosListDetailS300BeepOnceAlerm();
				setPosListDetailS300BeepContinuousAlerm();
			}

			enableButtons();
			mHandler.obtainMessage(14).sendToTarget();
		}else{
			setMobileListDetailDensity();
			setMobileListDetailSpeed();
			setMobileListDetailCodepage();
			setMobileListDetailPowerOffTime();
			setMobileListDetailPowerSavingTime();
			setMobileListDetailMsrTrigger();
			setMobileListDetailBeepPaper();
			setMobileListDetailBeepBattery();
			setMobileListDetailfont();
			if(mModelName.equals("SPP-R220")){
				setMobileListDetailBTMode();
			}
			
			enableButtons();
			mHandler.obtainMessage(14).sendToTarget();
		}
		
	}
	
	public void setPosListDetailSelectMSWorDIP() {
		byte[] mswOrdip = mPrinter.getPosMswOrDip_RX_TYPE2();
		byte[] mswEnable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_MSW();
		mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
		
		// Only the first byte is compared. Row 3 of listPos must already hold the MSW/DIP entry.
		if(mswOrdip[0] == mswEnable_cmd[0]){
			listPos.get(3).setDetail("Msw Select");
		}else{
			listPos.get(3).setDetail("Dip Select");
		}
	}

}
