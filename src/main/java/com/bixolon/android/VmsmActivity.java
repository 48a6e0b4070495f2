/*
 * Reads a connected printer's memory switch settings, shows them as labelled rows and writes
 * changed settings back. onCreate copies the model type, name, series and code page from
 * DefinePrinter, and the handler, connection and printer objects from ServerHandler.
 * listviewForModel then builds the single row list for that model, with a click listener that
 * opens numbered dialogs. Get writes a read command; setListDetail turns the bytes held by the
 * Printer object into row text and enables Set, which writes a start command, while saveMSWInfo
 * sends the bytes the Printer object builds. Progress dialog and flags live in the static
 * Constants class.
 */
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
import android.widget.AdapterView;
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
 * Memory switch settings screen: reads the connected printer's memory switch settings into a
 * list, lets the user edit them and writes them back. Get reads, setListDetail fills the list and
 * Set writes.
 *
 * The rows are chosen by model type, series and name and are held in one of two lists, listPos or
 * listMobile, shown through mlistAndDetailAdapter. Each row opens an AlertDialogFragment selected
 * by a fixed number.
 *
 * Each setter reads the bytes the printer returned, matches them against the printer's own command
 * constants, writes the detail text of a fixed row index and then refreshes the adapter. The
 * setters need mPrinter, mModelName, the list and the adapter to be set first, and they assume the
 * rows exist at the indexes they use.
 *
 * The activity finishes with result MESSAGE_RESTART from returnActivity, or with
 * MESSAGE_PRESSED_BACK_KEY on Back.
 */
public class VmsmActivity extends Activity implements View.OnClickListener, View.OnKeyListener {
	/**
	 * Log tag used only by the if(D) log calls further down.
	 */
	private String TAG = "VmsmActivity";
	/**
	 * D is false, so every if(D) log statement in this class is skipped. Switching it to true
	 * prints the model checks in saveMSWInfo, the timeout path in onClick and the steps before
	 * restart().
	 */
	private boolean D = false;
	
	/**
	 * Rows for POS models. listviewForModel creates this list only when the model type contains
	 * POS and leaves it null otherwise. The POS setters address rows by fixed index, so the order
	 * in which that method adds rows defines which setting each index means for each model name.
	 */
	private ArrayList<ListAndDeatil> listPos					= null;
	/**
	 * Rows for every non-POS model, created only in the else branch of listviewForModel. The
	 * mobile setters index into it directly, and some rows sit one place lower for the model whose
	 * list has no code page row.
	 */
	private ArrayList<ListAndDeatil> listMobile = null;
	
	
	/**
	 * Copied once in onCreate. A type equal to POS picks the POS read and save commands in onClick
	 * and saveMSWInfo, while listviewForModel and enableListView only test whether the type
	 * contains POS.
	 */
	private String mModelType;
	/**
	 * Decides the row layout in listviewForModel and, inside each setter, which constants are
	 * compared and which row index receives the text.
	 */
	private String mModelName;
	/**
	 * Series string that selects command variants: DOT picks the dot read and start commands, NEC
	 * together with the USB flag takes the paused-read save path, and a series containing RX picks
	 * the RX double byte font constants.
	 */
	private String mModelSeries;
	/**
	 * Code page string from DefinePrinter. Two branches of setPosListDetailDoubleByteFont show it
	 * as the row text, instead of a fixed name, when the stored font matches the BIG5 constant.
	 */
	private String mCodepage;
	/**
	 * Set by setPosListDetailPowersaving to follow the stored power saving byte. When that byte
	 * matches neither the on nor the off constant, the field keeps its previous value, false at
	 * start.
	 */
	private boolean mPowerSavingMode = false;
	/**
	 * Unsigned value of the first entrance time byte, 0 to 255, appended as seconds to the power
	 * save row text.
	 */
	private int mEnteraceTime = 0;
	
	/**
	 * Shows the model name from DefinePrinter at the top of the screen.
	 */
	private TextView textviewModelName;
	
	/**
	 * Get and Set work as a pair. Set starts disabled, and enableButtons turns Get off and Set on
	 * once a read has filled the rows, so a write is only offered after settings have been read.
	 */
	private Button buttonGetStatus;
	private Button buttonSetStatus;
	
	/**
	 * The five fields below are taken from the ServerHandler singleton in setInstance and shared
	 * with the rest of the app. mPrinter holds the switch bytes that every setter reads and that
	 * saveMSWInfo turns into write data.
	 */
	private ConnectivityManager mConnectivityManager;
	private Printer mPrinter = null;
	private ServerHandler mServerHandler;
	/**
	 * Handler shared through ServerHandler. The delayed timeout runnables and the status messages
	 * go to it, so the reaction to MESSAGE_LOST_THE_CONNECTION and the completion messages is
	 * decided by that handler's owner.
	 */
	private Handler mHandler;
	private Context mContext;
	
	/**
	 * Both fields point at the same R.id.listView_vmsm view. Only the one matching the model type
	 * is assigned, and enableListView relies on picking that same one.
	 */
	private ListView listviewPos;
	private ListView listviewMobile;
	
	//添加ListView适配器
	private ListAndDetailAdapter mlistAndDetailAdapter;		

	/**
	 * The order of steps matters here. The model fields must be filled before listviewForModel
	 * reads mModelName and mModelSeries, and enableListView may only run after listviewForModel
	 * has assigned the ListView field it touches.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vmsm);
		
		buttonGetStatus = (Button)findViewById(R.id.button_get);
		buttonGetStatus.setOnClickListener(this);
		buttonSetStatus = (Button)findViewById(R.id.button_set);
		buttonSetStatus.setOnClickListener(this);
		// Nothing has been read from the printer yet, so there is no settings image worth writing
		// back until enableButtons runs.
		buttonSetStatus.setEnabled(false);
		
		// 장치 정보 얻기
		mModelType = DefinePrinter.getInstance().getPrinterModelType();
		// The model name is compared against literal model strings in every setter and in
		// listviewForModel; a name outside those literals gets the default row layout and leaves
		// many setters writing nothing.
		mModelName = DefinePrinter.getInstance().getPrinterModel();
		mModelSeries = DefinePrinter.getInstance().getPrinterModelSeries();
		mCodepage = DefinePrinter.getInstance().getPrinterCodePage(); 

		// setInstance runs before any view work, so the handler, connection and printer objects
		// are ready and ServerHandler already treats this activity as its context and fragment
		// manager.
		mServerHandler = ServerHandler.getInstence();
		setInstance();

		
		textviewModelName = (TextView)findViewById(R.id.textView_model);
		textviewModelName.setText(mModelName);

		// Builds the row list, adapter and click listener for this model; the list is then
		// disabled so taps cannot open dialogs on empty rows before a read.
		listviewForModel(mModelType);
		enableListView(mModelType, false);
	}
	
	/**
	 * Chooses the view by the same contains-POS test that listviewForModel used, so it always
	 * touches the field that was assigned; the other field is still null at that point.
	 */
	private void enableListView(String modeltype, boolean enabled){
		if(modeltype.indexOf("POS")>=0){ // pos
			listviewPos.setEnabled(enabled);
		}else{ // mobile
			listviewMobile.setEnabled(enabled);
		}
	}
	
	/**
	 * Pulls the shared objects from the ServerHandler singleton and registers this activity with
	 * it. The 100 s Set timeout later compares ServerHandler's context with this activity, so
	 * setContext(this) is what lets the restart dialog appear from this screen.
	 */
	private void setInstance(){
		mHandler = ServerHandler.getInstence().getHandler();
		mConnectivityManager = ServerHandler.getInstence().getConnectivityManager();
		mPrinter = ServerHandler.getInstence().getPrinterObject();
		mServerHandler.setContext(this);
		mServerHandler.setFragmentManager(getFragmentManager());
		// Read back after setContext(this), so it holds whatever the singleton now returns; it is
		// only used for the connection toasts.
		mContext = ServerHandler.getInstence().getContext();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates R.menu.vmsm; returning true makes the menu show.
		getMenuInflater().inflate(R.menu.vmsm, menu);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		
		// Both buttons share this listener. Ids other than the two buttons fall through to default
		// and do nothing.
		switch (v.getId()) {
		case R.id.button_get:
			// Without a connection only a toast is shown; neither the flag nor the command is
			// touched, so no timeout is scheduled either.
			if(ServerHandler.getInstence().getIsConnected()){
				// The loading dialog is skipped when the USB interface is selected, so on USB the
				// read runs without a progress dialog while the other interfaces get one.
				if(!Constants.selectUSBInterface){
					Constants.mProgressDialog = ProgressDialog.show(this, "", "Loading...");
					Constants.mProgressDialog.setCancelable(false);
					// setCancelable(false) blocks the usual cancel, so this key listener is the
					// only way out: Back dismisses the dialog and clears the shared reference, and
					// returning true swallows every key. Dismissing does not stop the read or its
					// timeout.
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
				}
				// Set before the command is written so the flag is already true if the printer
				// answers at once; the delayed check below reads the same flag.
				Constants.readMSWInfo = true;
				// Here the type must equal POS exactly. POS with the DOT series gets the dot read
				// command, other POS series the POS read command; for other types one specific
				// model name gets its own read command and the rest share the mobile one.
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
					
					// Runs on the thread of the shared handler after 30000 ms. The runnable is
					// posted without being kept, so it still fires if the activity has finished by
					// then.
					@Override
					public void run() {
						// readMSWInfo has to be cleared by whatever handles the printer's reply.
						// If it is still true 30 s after the request, MESSAGE_LOST_THE_CONNECTION
						// is sent even though a reply may have arrived.
						if (Constants.readMSWInfo) {
							mHandler.obtainMessage(Constants.MESSAGE_LOST_THE_CONNECTION).sendToTarget();
						}
					}
				}, 30000);
				
			}else{
				// The toast uses mContext from ServerHandler rather than this activity.
				Toast.makeText(mContext, "Check the connection status.", Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.button_set:
			if(ServerHandler.getInstence().getIsConnected()){
				
				// Unlike Get, the waiting dialog is shown for every interface, USB included.
				// saveMSWInfo dismisses it on the NEC USB path when a font is written; the other
				// save paths do not touch it in this class.
				Constants.mProgressDialog = ProgressDialog.show(this, "", "Waiting...");
				Constants.mProgressDialog.setCancelable(false);
				// Same Back-only listener as for Get: the dialog cannot be cancelled otherwise and
				// every key is consumed.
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
				
				
				// Flag checked by the 100 s runnable below; it has to be cleared by the code that
				// completes the write, or that runnable treats the save as lost.
				Constants.saveMSWInfo = true;

				// The start command depends on series and name only, not on model type: the DOT
				// series and the one named model share DOT_START_USER_SETTING_COMMAND, all others
				// get PRINTER_WRITE_DATA_IN. The settings themselves are not sent here;
				// saveMSWInfo sends them.
				if (mModelSeries.equals("DOT")) {
					mConnectivityManager.write(Command.DOT_START_USER_SETTING_COMMAND);
				}else{
					if(mModelName.equals("SPP-R200")){
						mConnectivityManager.write(Command.DOT_START_USER_SETTING_COMMAND);
						
					}else{
						mConnectivityManager.write(Command.PRINTER_WRITE_DATA_IN);
					}
					
				}
				
				// Fires after 100000 ms. If the save is still flagged, the list is disabled, a
				// lost-connection message is sent and, only while ServerHandler's context is still
				// this activity, the restart dialog is shown, which keeps a screen that is no
				// longer current from opening it.
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						if(Constants.saveMSWInfo){
							enableListView(mModelType, false);
							if(D) Log.e(TAG, "set Status");
							if(D) Log.e(TAG,"Constants.MESSAGE_LOST_THE_CONNECTION");
							mHandler.obtainMessage(Constants.MESSAGE_LOST_THE_CONNECTION).sendToTarget();
							if(ServerHandler.getInstence().getContext() == VmsmActivity.this){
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
	 * Called at the end of setListDetail. Get is disabled so one visit reads once, Set becomes
	 * available and the rows become tappable.
	 */
	public void enableButtons() {
		buttonGetStatus.setEnabled(false);
		buttonSetStatus.setEnabled(true);
		enableListView(mModelType, true);
	}
	
	
	/**
	 * Builds the bytes to write with the Printer object and sends them. Each branch first calls a
	 * save method on mPrinter and then fetches the bytes with the getter of the same suffix; keep
	 * that order when adding a series.
	 */
	public void saveMSWInfo(){

		if(D){
			Log.d(TAG, "saveMSWInfo");
			Log.d(TAG, "mModelType : "+mModelType);
			Log.d(TAG, "mModelSeries : "+mModelSeries);
		}
		byte[] saveData = null;
		// saveData stays null for a POS series not listed here.
		if (mModelType.equals("POS")) {
			// Series names are compared exactly; a new series string has to be added here as well
			// as in the read and start command checks in onClick.
			if (mModelSeries.equals("ST")) {
				mPrinter.savePosMSWInfo_ST();
				saveData = mPrinter.getSavePosMSWInfo_ST();
			} else if (mModelSeries.equals("NEC")) {
				mPrinter.savePosMSWInfo_NEC();
				saveData = mPrinter.getSavePosMSWInfo_NEC();
			} else if (mModelSeries.equals("RX_TYPE1")) {
				mPrinter.savePosMSWInfo_RX_TYPE1();
				saveData = mPrinter.getSavePosMSWInfo_RX_TYPE1();
			} else if (mModelSeries.equals("RX_TYPE2")) {
				mPrinter.savePosMSWInfo_RX_TYPE2();
				saveData = mPrinter.getSavePosMSWInfo_RX_TYPE2();
			} else if (mModelSeries.equals("RX_TYPE3")) {
				mPrinter.savePosMSWInfo_RX_TYPE3();
				saveData = mPrinter.getSavePosMSWInfo_RX_TYPE3();
			} else if(mModelSeries.equals("RX_TYPE4")){
				mPrinter.savePosMSWInfo_RX_TYPE4();
				saveData = mPrinter.getSavePosMSWInfo_RX_TYPE4();
			}else if(mModelSeries.equals("RX_TYPE5")){
				mPrinter.savePosMSWInfo_RX_TYPE5();
				saveData = mPrinter.getSavePosMSWInfo_RX_TYPE5();
			}else if(mModelSeries.equals("DOT")){
				mPrinter.savePosMSWInfo_DOT();
				saveData = mPrinter.getSavePosMSWInfo_DOT();
			}
		} else {

			// For non-POS types the model name, not the series, picks the save method: the one
			// named model has its own builder, every other mobile model shares the generic one.
			if(mModelName.equals("SPP-R200")){
				mPrinter.saveMobileR200MSWInfo();
				saveData = mPrinter.getsaveMobileR200MSWInfo();
			}else{
				mPrinter.saveMobileMSWInfo();
				saveData = mPrinter.getsaveMobileMSWInfo();	
			}
			

		}
		// For NEC over USB, reading stops while the settings and the double-byte font are written.
		// Reading resumes 27 s later in the delayed runnable, or at once when there is no font.
		// The 27 s is the only limit on the font write; its completion is not checked.
		if(mModelSeries.equals("NEC") && Constants.selectUSBInterface){
			// stopRead(true) pauses reading before the write. Each branch below later calls
			// stopRead(false), at once when there is no font or after 27000 ms with one, so this
			// path does not leave reading paused.
			mConnectivityManager.stopRead(true);
			mConnectivityManager.write(saveData);
			// The slow font path runs only when mPrinter holds a double byte font; otherwise this
			// NEC USB save behaves like the plain one apart from the short pause in reading.
			if(mPrinter.getPosDoublebytefont() != null){
				if(D) Log.e(TAG,"mPrinter.getPosDoublebytefont() != null");
				// Shared flag set while the font is written, for other code to see; this class
				// does not clear it.
				Constants.DOWNLOAD_FONT = true;
				// Constants keeps a single dialog reference, so the Waiting dialog from the Set
				// button is dismissed before the font dialog replaces it; otherwise the old dialog
				// would stay on screen with no reference left to close it.
				if(Constants.mProgressDialog !=null)
				{
					Constants.mProgressDialog.dismiss();
					Constants.mProgressDialog = null;
				}
				// Shown with no key listener and not cancelable, so it stays until the 27000 ms
				// runnable dismisses it.
				Constants.mProgressDialog = ProgressDialog.show(this, "", "Download the font");
				
				// The font bytes are written from a new thread so the UI thread stays free.
				// Nothing waits for that thread, and the runnable below runs after 27000 ms
				// whether or not the write has finished.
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
						// Reading resumes first, then the dialog is cleared, and restart() shows
						// the restart prompt.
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
			}else{
				// No font: reading resumes immediately and completion is reported with the same
				// message the non-USB path sends.
				mConnectivityManager.stopRead(false);
				mHandler.obtainMessage(Constants.MESSAGE_COMPLETE_SET_STATUS).sendToTarget();
			}
			
		}else{
			// MESSAGE_COMPLETE_SET_STATUS is sent right after the write; no reply is awaited.
			mConnectivityManager.write(saveData);
			mHandler.obtainMessage(Constants.MESSAGE_COMPLETE_SET_STATUS).sendToTarget();
		}
		
	}
	private String tag = "RestartDialog";
	private DialogFragment newFragment;
	/**
	 * Disables Set so another write cannot start while the prompt is up, then shows dialog 300
	 * tagged RestartDialog. Called after the font download and from the Set timeout.
	 */
	public void restart() {
		buttonSetStatus.setEnabled(false);
		String tag = "RestartDialog";
		DialogFragment newFragment = AlertDialogFragment.newInstance(300);
		newFragment.show(getFragmentManager(), tag);
	}
	
	
	
	
	/**
	 * Which rows are filled depends on the model name. The buttons are enabled and
	 * MESSAGE_COMPLETE_GET_LISTDETAILS is sent only after every row is set.
	 */
	public void setListDetail() {
		
		// Code page runs first because the double byte font setter may write Double Byte Font
		// Select into row 0 and so replace the code page text; reversing the two calls would let
		// the code page name win.
		if(mModelType.equals("POS")){
			setPosListDetailCodepage();
			setPosListDetailDoubleByteFont();
			
			// These two names have a three-row list with power save at index 2, so the font, speed
			// and density setters, which write rows 2 to 5, are skipped.
			if(mModelName.equals("STP-103III") || mModelName.equals("SRP-275III")){
				
			}else{
				// These three names have no speed row; their density is row 3 and power save row
				// 4.
				if(mModelName.equals("SRP-F310II") || mModelName.equals("SRP-F312II") || mModelName.equals("SRP-F313II")){
					
					setPosListDetailfont();
					setPosListDetailDensity();
				}else{
					// All other POS names get font, speed and density, each writing the row that
					// their layout reserves.
					setPosListDetailfont();
					
					setPosListDetailSpeed();
					setPosListDetailDensity();
				}
				

				
			}
			
			// The original SRP-F310 and SRP-F312 get no power-saving row, but their II models do;
			// SRP-E300/E302 have none either.
			// "SRP-F310" matches the first test; "SRP-F310II" fails its second part.
			if((mModelName.indexOf("SRP-F310")>=0 && mModelName.indexOf("SRP-F310II")<0) 
					|| (mModelName.indexOf("SRP-F312") >=0 && mModelName.indexOf("SRP-F312II") <0) 
					|| mModelName.indexOf("SPP-100II") >=0 || mModelName.indexOf("BK3-3")>=0
					|| mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302")){
				
			}else
				setPosListDetailPowersaving();
			
			// Names that get a paper save row; the paper save setter places it at row 5, 6 or 7
			// depending on how many rows precede it in the name's list.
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
				// Only names whose list has the Select Print Speed and Density row at index 3 read
				// the MSW or DIP selector; for them speed moves to row 4 and density to row 5.
				if (mModelName.equals("SRP-350III") || mModelName.equals("SRP-352III")
						|| mModelName.equals("SRP-350plusIII") || mModelName.equals("SRP-352plusIII")
						|| mModelName.equals("SRP-380")
						|| mModelName.equals("SRP-382") || mModelName.equals("SRP-383")
						|| mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T")
						|| mModelName.equals("SRP-340II") || mModelName.equals("SRP-342II")) {
					setPosListDetailSelectMSWorDIP();
				}
				setPosListDetailPapersaving();

				// Only the exact name skips cutting correction, because its six-row list has no
				// such row.
				if(mModelName.equals("BK3-3")){
					
				}else{
					setPosListDetailCuttingCorrection();
				}
			}
			
			
			// Unicode encoding is row 9, which exists only in the ten-row list built for these
			// three names.
			if(mModelName.equals("SRP-380") || mModelName.equals("SRP-382")
					|| mModelName.equals("SRP-383")){
				setPosListDetailUnicode();
			}
			
			// These two names use the fifteen-row list, whose rows 9 to 12 hold the black mark,
			// back feeding, idle feed and rotation settings.
			if(mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T")){
				setPosListDetailBlackMarkCutPosition();
				setPosListDetailBackFeedingMode();
				setPosListDetailAutomaticFeedinIdleMode();
				setPosListDetailRotationMode90Degree();
			}
			
			// The alarm rows sit at 8 and 9 in the ten-row list of the first name and at 13 and 14
			// in the fifteen-row lists; both setters branch on the name to pick the index.
			if(mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T")){
				setPosListDetailS300BeepOnceAlerm();
				setPosListDetailS300BeepContinuousAlerm();
			}

			// Buttons and list are enabled before the completion message is posted, so the screen
			// is usable by the time the handler processes it.
			enableButtons();
			mHandler.obtainMessage(Constants.MESSAGE_COMPLETE_GET_LISTDETAILS).sendToTarget();
		}else{
			// Order matters: for the model whose list has no code page row, the code page setter
			// and the font setter both write row 2, and running the font setter later leaves the
			// font text in that row.
			setMobileListDetailDensity();
			setMobileListDetailSpeed();
			setMobileListDetailCodepage();
			setMobileListDetailPowerOffTime();
			setMobileListDetailPowerSavingTime();
			setMobileListDetailMsrTrigger();
			setMobileListDetailBeepPaper();
			setMobileListDetailBeepBattery();
			setMobileListDetailfont();
			// Row 9, BLE mode, exists only in this model's ten-row list.
			if(mModelName.equals("SPP-R220")){
				setMobileListDetailBTMode();
			}
			
			enableButtons();
			mHandler.obtainMessage(Constants.MESSAGE_COMPLETE_GET_LISTDETAILS).sendToTarget();
		}
		
	}
	
	/**
	 * Only the first byte is compared: equal to the enable-MSW command shows Msw Select, anything
	 * else shows Dip Select. No adapter refresh happens here; the paper save setter, called next
	 * in setListDetail, refreshes it.
	 */
	public void setPosListDetailSelectMSWorDIP() {
		byte[] mswOrdip = mPrinter.getPosMswOrDip_RX_TYPE2();
		byte[] mswEnable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_MSW();
		mPrinter.getPOS_PRINTER_RX_TYPE2_Enable_DIP();
		
		if(mswOrdip[0] == mswEnable_cmd[0]){
			listPos.get(3).setDetail("Msw Select");
		}else{
			listPos.get(3).setDetail("Dip Select");
		}
	}

	/**
	 * Picks the series-specific stored speed and speed constants by model name, then walks a byte
	 * tree in which each level compares one more byte position. A reply that matches no path
	 * leaves the row's text unchanged, and the adapter is refreshed once at the end.
	 */
	public void setPosListDetailSpeed()
	{
		// The base name passes when its II form is absent from the name, so the base model takes
		// the ST constants while a name with the II suffix fails the second test.
		if( (mModelName.indexOf("SRP-F310")>=0 && mModelName.indexOf("SRP-F310II")< 0)
				|| (mModelName.indexOf("SRP-F312")>=0 && mModelName.indexOf("SRP-F312II")< 0) )
		{
			byte[] speed = mPrinter.getPosMSWSpeed_ST();
			byte[] speed4_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_4();
			byte[] speed3_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_3();
			byte[] speed2_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_2();
			byte[] speed1_st_cmd = mPrinter.getPOS_PRINTER_ST_SPEED_1();

			// Speeds 4 and 3 are recognised through speed 4's bytes 0 and 1, and speeds 2 and 1
			// through speed 2's byte 1, so those constants are expected to share those positions;
			// only byte 2 tells the two speeds of a pair apart.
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

			// Two bytes decide here: byte 0 equal to speed 3's means speed 3 or 2, chosen by byte
			// 1, while speed 1 is recognised from byte 0 alone.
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

			// Speeds 3 and 2 share speed 3's first two bytes and differ in byte 2; speed 1 differs
			// already in byte 1.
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

			// Speed 3 has its own first byte; speeds 2 and 1 share speed 2's first byte and differ
			// in byte 1.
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
			// Only the even speeds' constants are compared. When bytes 0 and 1 match an even speed
			// and byte 2 does not, the row shows the next lower odd speed; for example a reply
			// equal to speed 8 in bytes 0 and 1 but not in byte 2 shows Speed 7.
			byte[] speed = mPrinter.getPosMSWSpeed_RX_TYPE5();
			byte[] speed8_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_8();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_7();
			byte[] speed6_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_6();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_5();
			byte[] speed4_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_4();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_3();
			byte[] speed2_rx_cmd = mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_2();
			mPrinter.getPOS_PRINTER_RX_TYPE5_SPEED_1();
			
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
			
			// The two byte-1 tests below are separate ifs rather than else-if, so both are tried;
			// if both matched, the second one's text is the one left in the row.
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
				// The three-speed set: speeds 3 and 2 share bytes 0 and 1, and speed 1 is
				// recognised from byte 1 without checking byte 2.
				if(speed[0] == speed3_QE300_rx_cmd[0])
				{
					if(speed[1] == speed3_QE300_rx_cmd[1])
					{
						if (speed[2] == speed3_QE300_rx_cmd[2])
							listPos.get(3).setDetail("Speed 3");	
						else if (speed[2] == speed2_QE300_rx_cmd[2])
							listPos.get(3).setDetail("Speed 2 ");
					}
					if(speed[1] == speed1_QE300_rx_cmd[1])
					{
						listPos.get(3).setDetail("Speed 1 ");
					}
				}
			}
			else if(mModelName.equals("SRP-S300") || mModelName.equals("SRP-S300L") || mModelName.equals("SRP-S300T"))
			{
				// These three names keep row 3 for the speed and density selector, so speed goes
				// to row 4; byte 0 splits the six speeds into 6 to 3 and 2 to 1.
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
				// The remaining names of the group above all have the selector row at 3, so speed
				// is written to row 4.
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
		// One refresh after whichever branch ran, including when no branch matched.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Update the density shown in the position list for the current model
	 */
	public void setPosListDetailDensity()
	{
		// Density follows the same name-to-series choice as speed; the row index depends on how
		// many rows precede density in that name's list.
		if( (mModelName.indexOf("SRP-F310") >= 0 && mModelName.indexOf("SRP-F310II") < 0 )
		 || (mModelName.indexOf("SRP-F312") >= 0 && mModelName.indexOf("SRP-F312II") < 0)  )
		{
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
				else if(density[1] == density1_st_cmd[1])  	listPos.get(4).setDetail("Density 1");
			}
		}
		else if(mModelName.equals("SRP-330") || mModelName.equals("SRP-350IIOBE") || mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302"))
		{
			byte[] density      	= mPrinter.getPosMSWDensity_RX_TYPE1();

			byte[] density1_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_1();
			byte[] density2_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_2();
			byte[] density3_rx_cmd 	= mPrinter.getPOS_PRINTER_RX_TYPE1_DENSITY_3();

			// Density is row 4 in the five-row lists but row 3 for the two names whose four-row
			// list has no speed row.
			int densityRow = 4;
			if(mModelName.equals("SRP-E300") || mModelName.equals("SRP-E302"))	densityRow = 3;

			if(density[0] == density1_rx_cmd[0])
			{
				if(density[1] == density1_rx_cmd[1])
				{
					if( density[2] == density1_rx_cmd[2] ) 			listPos.get(densityRow).setDetail("Density 1");
					else if(density[2] == density2_rx_cmd[2])  		listPos.get(densityRow).setDetail("Density 2"); 
				}
				else if(density[1] == density3_rx_cmd[1])
				{
					if( density[2] == density3_rx_cmd[2] ) 			listPos.get(densityRow).setDetail("Density 3");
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

			// These names have no selector row, so density is row 4; the other names of this group
			// have the selector and speed rows ahead of it and use row 5.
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
			// Uses its own RX_TYPE5 constants with the same three-byte tree as RX_TYPE2, writing
			// row 4 of its six-row list.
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
			// These names reuse the RX_TYPE2 density constants but show Level labels numbered the
			// other way: a stored value equal to density 4 in all three bytes shows Level
			// 1(Light), one equal to density 1 shows Level 4(Dark). Row 3 because their list has
			// no speed row.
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

		// Refreshed once whichever branch ran.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Update the code page in the view
	 */
	public void setPosListDetailCodepage()
	{
		// Identifies the stored six-byte code page by walking a tree over the CODE_PAGE_
		// constants, one byte position per level, with code pages that share leading bytes in the
		// same branch. Some leaves stop early: equal to PC437 in bytes 0 to 3 with byte 4 equal to
		// KATAKANA's shows KATAKANA without checking byte 5. No match leaves row 0 unchanged.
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
						// A separate if, not else-if: when byte 4 matched both constants, PC860
						// would replace PC850.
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
						else if(codepage[4] == mPrinter.CODE_PAGE_PC775[4])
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
					// Also a separate if after the THAI14 block, so the reply is tested against
					// WPC1255 and THAI11 even when THAI14 already matched.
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
						// Separate if again; PC928 is checked even after PC857 matched.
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

		// Refreshed even when nothing matched, which simply redraws the old text.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	// Shows whether the printer uses single or double byte fonts and which double byte font is set
	public void setPosListDetailDoubleByteFont(){

		// In double byte mode this writes Double Byte Font Select into row 0 and the font name
		// into row 1; single byte mode writes its label into row 1. It also sets
		// Constants.DoubleByteFontSelectMode, which the click listeners read before opening the
		// code page dialog.
		if((mModelName.indexOf("SRP-F312")  >= 0)&&( mModelName.indexOf("SRP-F312II")  < 0)||(mModelName.indexOf("SRP-F310") >= 0 ) &&(mModelName.indexOf("SRP-F310II") <0)){

			byte[] doubleorsingle = mPrinter.getPosMSWDoubleOrSingle();
			byte[] doubleselect = mPrinter.getPOS_PRINTER_DOUBLE_BYTE_FONT();
			byte[] singleselect = mPrinter.getPOS_PRINTER_SINGLE_BYTE_FONT();;

			if(doubleorsingle[0]  == doubleselect[0]){
				// Shared flag: while it is true, tapping row 0 of any POS list opens no dialog.
				Constants.DoubleByteFontSelectMode = true;
				listPos.get(0).setDetail("Double Byte Font Select");
				byte[] doublebytefont = mPrinter.getPosMSWDoubleByteFont();
				byte[] kor =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_KS5601();
				byte[] jis =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_JIS();
				byte[] gb2312 =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_GB2312();
				byte[] big5 =  mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_BIG5();
				byte[] gb18030 = mPrinter.getPOS_PRINTER_ST_DOUBLE_BYTE_GB18030();
				// Byte 0 equal to KS5601's leads to four names told apart by bytes 1 and 2,
				// through two independent byte-1 tests; GB18030 is recognised from byte 0 alone.
				if(doublebytefont[0] == kor[0]){
					if(doublebytefont[1] == kor[1]){
						if(doublebytefont[2] == kor[2]){
							listPos.get(1).setDetail("KS5601");
						}
						else if(doublebytefont[2] == jis[2]){
							listPos.get(1).setDetail("SHIFT-JIS");
						}
					}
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
							// Instead of a fixed name, the code page string from DefinePrinter is
							// shown for this match.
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

			// The DOT series stores one byte. Any value other than the single byte one counts as
			// double byte mode, and row 1 is set only when it equals one of the three fonts, so an
			// unknown value sets the mode but leaves row 1 as it was.
			byte[] doubleorsingle = mPrinter.getDotMSWDoubleByteFont();
			byte[] singleselect = mPrinter.getDOT_DOUBLEBYTE_FONT_SINGL();
			byte[] doubleselecy_gb2312 = mPrinter.getDOT_DOUBLEBYTE_FONT_GB2312();
			byte[] doubleselecy_big5 = mPrinter.getDOT_DOUBLEBYTE_FONT_BIG5();
			byte[] doubleselecy_ks5601 = mPrinter.getDOT_DOUBLEBYTE_FONT_KS5601();

			if(doubleorsingle[0] != singleselect[0] ){
				Constants.DoubleByteFontSelectMode = true;
				listPos.get(0).setDetail("Double Byte Font Select");
				if(doubleorsingle[0] == doubleselecy_gb2312[0])
					listPos.get(1).setDetail("GB2312");
				else if(doubleorsingle[0] == doubleselecy_big5[0])
					listPos.get(1).setDetail("BIG5");
				else if(doubleorsingle[0] == doubleselecy_ks5601[0])
					listPos.get(1).setDetail("KS5601");

			}
			else{
				Constants.DoubleByteFontSelectMode = false;
				listPos.get(1).setDetail("Single Byte Font Select");
			}

		}

		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Font A and font B share byte 0 and differ in byte 1; font C is recognised from byte 0 alone.
	 * One model name uses larger dot sizes in its labels. The result goes to row 2.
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
		// The row index follows each name's list: RX names with the selector row use row 6, the
		// three II names row 4, the two three-row names row 2, other RX names row 5, and non-RX
		// series row 4.
		byte[] enterancetime = mPrinter.getPosMSWEnterfaceTime();
		// & 0xff reads the byte as unsigned, so a stored 0xB4 gives 180 instead of -76, and the
		// row reads Enable followed by 180sec.
		mEnteraceTime = enterancetime[0] & 0xff;
		byte[] powersaving = mPrinter.getPosMSWPowerSavingTime();
		byte[] powersaving_on_cmd = mPrinter.getPOS_PRINTER_POWER_SAVING_ON();
		byte[] powersaving_off_cmd = mPrinter.getPOS_PRINTER_POWER_SAVING_OFF();

		// Only byte 0 is compared; a value matching neither constant leaves both the row and
		// mPowerSavingMode unchanged.
		if(powersaving[0] ==  powersaving_on_cmd[0]){
			// RX series models go through the name checks below, apart from the one name excluded
			// here, which takes the non-RX branch.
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
	 * Paper save is row 5, 6 or 7, set by how many rows precede it in the name's list. Byte 0
	 * separates disable and level 1 from levels 2 and 3, and byte 1 picks within the pair.
	 */
	public void setPosListDetailPapersaving(){
		byte[] papersaving = mPrinter.getPosMSWPaperSaveMode();
		byte[] paper_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_DISABLE();
		byte[] paper_level1_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL1();
		byte[] paper_level2_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL2();
		byte[] paper_level3_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_PAPERSAVE_LEVEL3();

		// The three II names and the six-row list name hold paper save at row 5.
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
			// Row 6 for these two names, whose list has no selector row.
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
			// All other callers, the nine-, ten- and fifteen-row lists, hold paper save at row 7.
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
	 * Cutting correction is row 6, 7 or 8 depending on the list layout; only byte 0 is compared
	 * against the disable and enable constants.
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
		else if (mModelName.equals("SRP-S300L")||mModelName.equals("SRP-S300T")||mModelName.equals("SRP-380")||mModelName.equals("SRP-382")||mModelName.equals("SRP-383")
				|| mModelName.matches("SRP-35[02](plus)?III|SRP-34[02]II")){
			// matches() has to cover the whole name: [02] takes one digit, (plus)? is optional,
			// and the alternation adds a second pattern, so the regex stands for six exact names.
			if(cuttingcorrection[0] == cuttingcorrection_disable_cmd[0]){
				listPos.get(8).setDetail("Disable");
			}
			else if(cuttingcorrection[0] == cuttingcorrection_enable_cmd[0]){
				listPos.get(8).setDetail("Enable");
			}
		}
		mlistAndDetailAdapter.notifyDataSetChanged();

	}

    // Set item detail - Unicode
	public void setPosListDetailUnicode(){
		byte[] unicode = mPrinter.getPosMSWUnicode();
		byte[] unicode_codepage, unicode_utf_8, unicode_utf_16, unicode_utf_32;

		unicode_codepage = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_CODEPAGE();
		unicode_utf_8 = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_8();
		unicode_utf_16 = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_16();
		unicode_utf_32 = mPrinter.getPOS_PRINTER_RX_TYPE2_UNICODE_UTF_32();
		
		// Byte 0 is shared by all four choices; byte 1 splits code page and UTF-8 from UTF-16 and
		// UTF-32, and byte 2 picks within each pair. Row 9 is the unicode row of the three names
		// that call this.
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
		mlistAndDetailAdapter.notifyDataSetChanged();
		
	}
	
	// Set item detail - Black Mark Cut Position
	public void setPosListDetailBlackMarkCutPosition(){
		byte blackMarkCutPositionNormal;
		byte blackMarkCutPositionBM;
		byte[] blackMarkCutPosition = mPrinter.getPosMSWBlackMarkCutPosition();
		
		blackMarkCutPositionNormal = mPrinter.getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_NORMAL()[0];
		blackMarkCutPositionBM = mPrinter.getPOS_PRINTER_RX_TYPE2_BLACK_MARK_CUT_POSITION_BM()[0];
		// Single-byte comparison; only the two names with the fifteen-row list call this, and row
		// 9 there is the black mark row.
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

		// Row 10 of the fifteen-row list; neither constant matching leaves the row unchanged.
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
		byte[] automaticFeedinIdleMode = mPrinter.getPosMSWAutomaticFeedinIdleMode();
		automaticFeedinIdleMode_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_DISABLE()[0];
		automaticFeedinIdleMode_enable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_AUTOMATIC_FEED_IN_IDLE_MODE_ENABLE()[0];

		
		// Row 11 of the fifteen-row list, compared on byte 0 only.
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
		byte[] rotationMode90Degree = mPrinter.getPosMSW90DegreeRotationMode();
		rotationMode90Degree_disable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_DISABLE()[0];
		rotationMode90Degree_enable_cmd = mPrinter.getPOS_PRINTER_RX_TYPE2_90_DEGREE_ROTATION_MODE_ENABLE()[0];

		
		// Row 12 of the fifteen-row list, compared on byte 0 only.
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
		
		// The ten-row list holds this alarm at row 8, the fifteen-row lists at row 13.
		if(beepOnce[0] == beepOnce_disable_cmd){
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
		

		// Row 9 in the ten-row list, row 14 in the fifteen-row lists.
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
		// The stored speed has two states. The faster one is labelled by model name, since the
		// same byte means 80, 90 or 100 mm/s depending on the printer; names not listed show 100
		// mm/s. Row 1 in every mobile list.
		byte[] speed = mPrinter.getMobileMSWSpeed();
		byte[] speed_100_cmd = mPrinter.getMobileSpeed_100();
		byte[] speed_50_cmd = mPrinter.getMobileSpeed_50();
		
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
		// Eight densities in a three-byte tree: byte 0 splits them into two groups of four, byte 1
		// into pairs and byte 2 picks one; a value equal to density_100 in all three bytes shows
		// 100 %. Row 0 in every mobile list.
		byte[] density = mPrinter.getMobileMSWDensity();
		byte[] density_130_cmd = mPrinter.getMobileDensity_130();
		byte[] density_120_cmd = mPrinter.getMobileDensity_120();
		byte[] density_110_cmd = mPrinter.getMobileDensity_110();
		byte[] density_150_cmd = mPrinter.getMobileDensity_150();
		byte[] density_100_cmd = mPrinter.getMobileDensity_100();
		byte[] density_140_cmd = mPrinter.getMobileDensity_140();
		byte[] density_90_cmd = mPrinter.getMobileDensity_90();
		byte[] density_80_cmd = mPrinter.getMobileDensity_80();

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
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	public void setMobileListDetailCodepage(){
		// Byte 0 equal to the character 1 means two byte character mode. The name then comes from
		// DefinePrinter's code page string rather than from the printer bytes, and
		// Constants.TwoByteCharacterMode records the mode for other code.
		if(mPrinter.getMobileMSWTwoByteChracterMode()[0] == '1'){
			Constants.TwoByteCharacterMode = true;
			String charaterset = DefinePrinter.getInstance().getPrinterCodePage();
			// The substring tests run in order and the first hit wins; a string containing none of
			// them shows PC437.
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
			// Single byte mode decodes the stored code page with the same kind of tree as the POS
			// setter, writing row 2.
			byte[] codepage = mPrinter.getMobileMSWCodepage();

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
							}else if(codepage[4] == mPrinter.CODE_PAGE_PC775[4]){
								listMobile.get(2).setDetail("PC775");
							}
						}
					}
					else if(codepage[2] == mPrinter.CODE_PAGE_THAI14[2]){
						// Unlike the POS version, THAI14 here needs bytes 3 to 5 in one combined
						// test.
						if(codepage[3] == mPrinter.CODE_PAGE_THAI14[3] && codepage[4] == mPrinter.CODE_PAGE_THAI14[4] && codepage[5] == mPrinter.CODE_PAGE_THAI14[5]){
							listMobile.get(2).setDetail("THAI14");
						}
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
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Turns eight ASCII bit characters into minutes. For example 00011110 becomes 0,0,0,1,1,1,1,0
	 * after subtracting 0x30, which sums to 16+8+4+2 = 30 and the text 30min. Needs at least eight
	 * bytes, and the subtraction changes the returned array itself.
	 */
	public void setMobileListDetailPowerOffTime(){
		byte[] poweroffdata = mPrinter.getMobileMSWPowerofftime();
		int sum;

		// each byte is an ASCII '0' or '1' bit, most significant first
		for(int i=0; i<8; i++)
			poweroffdata[i] -= 0x30;

		sum = poweroffdata[0]*128 + poweroffdata[1]*64 + poweroffdata[2]*32 + poweroffdata[3]*16
				+ poweroffdata[4]*8 + poweroffdata[5]*4 + poweroffdata[6]*2 + poweroffdata[7]*1;

		String strPowerOff = Integer.toString(sum);

		// Row 5 for the model whose list has no code page row, row 6 otherwise.
		if(mModelName.equals("SPP-R318"))
			listMobile.get(5).setDetail(strPowerOff+"min");
		else
			listMobile.get(6).setDetail(strPowerOff+"min");
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Same eight-bit conversion as the power-off time, shown in seconds: 00111100 gives 32+16+8+4
	 * = 60 and the text 60sec.
	 */
	public void setMobileListDetailPowerSavingTime(){
		byte[] powersavingdata = mPrinter.getMobileMSWPowersavingtime();

		int sum;

		// each byte is an ASCII '0' or '1' bit, most significant first
		for(int i=0; i<8; i++)
			powersavingdata[i] -= 0x30;

		sum = powersavingdata[0]*128 + powersavingdata[1]*64 + powersavingdata[2]*32 + powersavingdata[3]*16
				+ powersavingdata[4]*8 + powersavingdata[5]*4 + powersavingdata[6]*2 + powersavingdata[7]*1;

		String strPowersaving = Integer.toString(sum);

		// Row 6 for the model without a code page row, row 7 otherwise.
		if(mModelName.equals("SPP-R318"))
			listMobile.get(6).setDetail(strPowersaving+"sec");
		else
			listMobile.get(7).setDetail(strPowersaving+"sec");
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Four-byte tree over eight trigger settings; MSR not used is recognised from byte 0 alone.
	 * The two halves are identical except for the row, 7 or 8, which depends on whether the list
	 * has a code page row.
	 */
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

	/**
	 * Only the off value is checked: any other byte, an unexpected one included, shows on. Row 3
	 * or 4 depending on the code page row.
	 */
	public void setMobileListDetailBeepPaper(){
		byte[] beeppaper = mPrinter.getMobileMSWBeepPaper();
		byte[] beeppaper_no = mPrinter.getMOBILE_PRINTER_BEEP_PAPER_NO();
		if(mModelName.equals("SPP-R318")){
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

	/**
	 * Same rule as the paper beep, where anything but the off value means on; row 4 or 5.
	 */
	public void setMobileListDetailBeepBattery(){
		byte[] beepbattery = mPrinter.getMobileMSWBeepBattery();
		byte[] beepbattery_no = mPrinter.getMOBILE_PRINTER_BEEP_BATTERY_NO();

		if(mModelName.equals("SPP-R318")){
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

	/**
	 * Same font tree as the POS font setter; row 2 for the model without a code page row, row 3
	 * otherwise.
	 */
	public void setMobileListDetailfont(){
		byte[] font = mPrinter.getMobileMSWFont();
		byte[] font_A = mPrinter.SELECT_FONT_A;
		byte[] font_B = mPrinter.SELECT_FONT_B;
		byte[] font_C = mPrinter.SELECT_FONT_C;

		if(mModelName.equals("SPP-R318")){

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

	/**
	 * Any byte 0 other than the BLE value shows Off; row 9 exists only in the ten-row list of the
	 * one model that calls this.
	 */
	public void setMobileListDetailBTMode(){
		byte[] btMode = mPrinter.getMobileMSWBTMode();
		byte[] ble = mPrinter.getMOBILE_PRINTER_BT_MODE_BLE();

		if(btMode[0] == ble[0]){
			listMobile.get(9).setDetail("on");
		}else{
			listMobile.get(9).setDetail("Off");
		}
		mlistAndDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds the list this screen shows. Each branch creates rows with a title, an empty detail
	 * and the same icon, wraps them in a new adapter and installs a listener mapping a row
	 * position to a dialog number, passed with name, series and list. Row order fixes the indexes
	 * the setters write, so moving a row means changing setter indexes and case numbers together.
	 */
	private void listviewForModel(String modeltype) {
		if (modeltype.indexOf("POS") >= 0) {
			// what we do for POS ListView
			listviewPos = (ListView) findViewById(R.id.listView_vmsm);
			//添加列表数据
			this.listPos = new ArrayList<ListAndDeatil>();
			// Five-row layout for the base names picked by the same base-name test the setters
			// use, plus one more name: code page, double byte font, font, speed and density.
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
				
				mlistAndDetailAdapter = new ListAndDetailAdapter(VmsmActivity.this, R.layout.listview_text2andicon_vmsm, listPos);
				listviewPos.setAdapter(mlistAndDetailAdapter);						

				//监听listview各个item的响应---Default Code Page
				listviewPos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// Each anonymous listener keeps its own newFragment and tag; the tag DialogPos
					// is reused for every dialog it shows.
					DialogFragment newFragment;
					String tag = "DialogPos";
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						switch (position) {
						case 0:
							// POS_PRINTER_SET_DEFAULT_CODE_PAGE
							if (!Constants.DoubleByteFontSelectMode) {
								// Row 0 opens the code page dialog only in single byte mode; in
								// double byte mode the tap does nothing.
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
						default:
							break;
						}
					}
				});	
			}else if (mModelSeries.indexOf("NEC") >= 0) {
				// NEC series lists put power save at row 4 instead of density, matching the row 4
				// that the power save setter writes for non-RX series.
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
				
				// Nine rows with the selector at 3, speed 4, density 5, power save 6, paper save 7
				// and cutting correction 8, matching the rows the setters use for these names.
				ListAndDeatil lpos1 = new ListAndDeatil("Default Code Page", "", R.drawable.image_next);
				ListAndDeatil lpos2 = new ListAndDeatil("Double Byte Font", "", R.drawable.image_next);	
				ListAndDeatil lpos3 = new ListAndDeatil("Default Font Size", "", R.drawable.image_next);	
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
				// Seven rows without a speed row, so density is position 3 and opens the density
				// dialog from there.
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
				// Three rows; position 2 is power save here, so it opens dialog 105 rather than
				// the font dialog that position 2 opens elsewhere.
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
							// Position 2 here is the power save row.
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
				
				// The nine-row layout plus Unicode encoding at position 9, which opens dialog 109.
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
				// Ten rows without cutting correction, so the two alarm rows take positions 8 and
				// 9.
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
				// Fifteen rows, the longest layout; positions 9 to 14 open dialogs 110, 111, 113,
				// 114, 115 and 116.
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
				
				// Seven rows with speed at 3, density 4, power save 5 and paper save 6; there is
				// no selector row, so speed and density open without the selector check.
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
				
				// Four rows with density at position 3, matching densityRow 3 in the density
				// setter.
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
				// Six rows ending in paper save at position 5, with no power save row.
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
				 	// Eight rows; paper save at 6 and cutting correction at 7 match the rows the
				 	// setters use for these two names.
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
				
				// Default six-row layout for every other POS name; speed 3, density 4 and power
				// save 5 are the default rows in the setters.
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
			// This model's list has no code page row, so everything from font type onward moves up
			// one position and dialog 202 is never offered.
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
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						// The tag DialogMobile is shared by all mobile dialogs; each case scopes
						// its own newFragment in a block.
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
				// The nine standard rows plus BLE mode at position 9, opening dialog 209.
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
				// Default mobile layout of nine rows, matching the unshifted row numbers in the
				// mobile setters.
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
	
	public void changeListDetail(ArrayList<ListAndDeatil> list, int position, String text) {
		if (mModelType.equals("POS")) {
			listMobile = list;
			listMobile.get(position).setDetail(text);	
		} else {
			listPos = list;
			listMobile.get(position).setDetail(text);	
		}
		
		// The adapter still wraps the list passed to it in listviewForModel, so this refresh
		// redraws that list.
		mlistAndDetailAdapter.notifyDataSetChanged();
	}
	/**
	 * Closes the screen with result code MESSAGE_RESTART. The back key closes it with
	 * MESSAGE_PRESSED_BACK_KEY, so the caller can tell the two exits apart.
	 */
	public void returnActivity() {
		if (D) Log.d(TAG, "returnActivity() Context : " + ServerHandler.getInstence().getContext());
		// setResult comes before finish so the caller receives MESSAGE_RESTART.
		setResult(Constants.MESSAGE_RESTART);
		finish();
	}
	/**
	 * Returns true for every key code, so all keys are consumed here. Only Back has an effect: it
	 * closes with result MESSAGE_PRESSED_BACK_KEY. No other key reaches the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back ends the screen without writing anything; a pending timeout runnable stays
			// queued on the shared handler.
			setResult(Constants.MESSAGE_PRESSED_BACK_KEY);
			finish();
			break;
		}
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returns false, so a key event routed to this listener is left to the view's default
		// handling.
		return false;
	}

}
