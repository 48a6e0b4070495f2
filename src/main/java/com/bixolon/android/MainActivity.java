/*
 * Main screen of a printer utility: the options menu picks a transport (Bluetooth, Bluetooth LE,
 * Wi-Fi network or USB OTG), builds the matching ConnectivityManager into cm and registers it with
 * the ServerHandler singleton, which also holds this activity's handler, context and fragment
 * manager. Each search shows a progress dialog kept in the static Constants.mProgressDialog. That
 * dialog is dismissed and nulled by the back key, by BLE results or by onDestroy. Once connected,
 * the image buttons open tool screens or start the firmware flow, with flags in Constants set
 * before each launch. onActivityResult reads a chosen firmware file and writes it through cm on a
 * new thread, and reacts to the children's result codes.
 */
package com.bixolon.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bixolon.android.connectivity.BluetoothLEDevice;
import com.bixolon.android.connectivity.BluetoothLEManager;
import com.bixolon.android.connectivity.BluetoothManager;
import com.bixolon.android.connectivity.ConnectivityManager;
import com.bixolon.android.connectivity.NetworkManager;
import com.bixolon.android.connectivity.UsbConnectManager;
import com.bixolon.android.handler.MessageHandler;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressLint("HandlerLeak")
public class MainActivity extends Activity implements View.OnClickListener {
	// Debugging
	public static final boolean D = false;
	/**
	 * Request code sent with the single permission request built in checkPermission.
	 */
	private static final int PERMISSIONS_REQUEST_CODE = 0;
	private final String TAG= "MainActivity";
	private ImageButton buttonVMSM;
	private ImageButton buttonNV;
	private ImageButton buttonFW;
	public static boolean removedModelCheck = false;
	/**
	 * When false, onCreate attaches no listener to the firmware button and buttonFW stays null.
	 */
	public static boolean enableFW =false;

	DialogFragment newFragment;

	private Printer mPrinter;
	private ServerHandler mServerHandler;
	private DefinePrinter mDefinePrinter;
	 String tag= "DialogFWDownload";
	/**
	 * Holds the whole firmware file read in onActivityResult; it is a field so the download
	 * thread's Runnable can reach it after the method returns.
	 */
	private byte[] firmwaredatabuffer;
	 /**
	  * Created with the activity and handed to the ServerHandler singleton in onCreate; the BLE
	  * search task posts its results here.
	  */
	 private final Handler mHandler = new MessageHandler();
	/**
	 * Replaced by each search menu choice and used by the buttons, disconnect, restart and
	 * firmware writes; null until the first search is chosen, and disconnect does not clear it.
	 */
	public ConnectivityManager cm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		buttonVMSM = (ImageButton)findViewById(R.id.imageButton_vmsm);
		buttonVMSM.setOnClickListener(this);
		buttonNV = (ImageButton) findViewById(R.id.imageButton_nv);
		buttonNV.setOnClickListener(this);
		if (enableFW){
			buttonFW = (ImageButton) findViewById(R.id.imageButton_fw);
			buttonFW.setOnClickListener(this);
		}

		// The singleton is fetched and then given the handler, context and fragment manager; later
		// flows set the context and fragment manager again before steps that need this activity.
		mServerHandler = ServerHandler.getInstence();
		mServerHandler.setHandler(mHandler);
		mServerHandler.setContext(this);
		mServerHandler .setFragmentManager(getFragmentManager());
		mDefinePrinter = DefinePrinter.getInstance();


		// Runs on every creation, so each recreation asks again only for permissions still
		// missing.
		checkPermission();
	}

	private void checkPermission() {
		// Each permission is asked only when no rationale would be shown. They go out in one
		// request: a second request while one is pending is refused at once.
		List<String> ask = new ArrayList<String>();
		if (ContextCompat.checkSelfPermission(MainActivity.this,
				Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {

			if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
					Manifest.permission.ACCESS_COARSE_LOCATION)) {

			} else {

				ask.add(Manifest.permission.ACCESS_COARSE_LOCATION);
			}
		}

		if (ContextCompat.checkSelfPermission(MainActivity.this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

			} else {

				ask.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}

		if (ContextCompat.checkSelfPermission(MainActivity.this,
				Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
					Manifest.permission.READ_EXTERNAL_STORAGE)) {

			} else {

				ask.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
		}
		// Nothing is requested when the list is empty; with location granted and both storage
		// permissions missing, the request carries a two-entry array.
		if (!ask.isEmpty()) {
			ActivityCompat.requestPermissions(MainActivity.this, ask.toArray(new String[ask.size()]),
					PERMISSIONS_REQUEST_CODE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Stays false for ids not handled below, leaving those items to the framework.
		boolean ret = false;
		switch(item.getItemId()) {
		case R.id.menu_bluetooth: { // Search Bluetooth devices
			// The stop flag is cleared before the search starts; the back key below sets it to end
			// the search.
			Constants.StopSerchingBT = false;
			Constants.selectUSBInterface = false;
			Constants.SelectedBLE = false;
			Constants.readMSWInfo = false;
			// Each search case follows the same order: interface flags, new manager,
			// findConnectionType, registration with the singleton, then the dialog.
			cm = new BluetoothManager();
			cm.findConnectionType();
			mServerHandler.setConnectivityManager(cm);
			// Non-cancelable, so only the key listener can close it while the search runs.
			Constants.mProgressDialog = ProgressDialog.show(this, "", "Searching");
			Constants.mProgressDialog.setCancelable(false);

			Constants.mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						if (Constants.mProgressDialog != null)
						{
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						Constants.StopSerchingBT = true;
					}
					// Every key is consumed, so keys other than back do nothing while the dialog
					// is up.
					return true;
				}
			});
			ret = true;
			break;

		}
		case R.id.menu_bluetooth_le: { // Search Bluetooth LE devices
			// Without the LE feature only a toast is shown; cm and the singleton keep whatever
			// manager they held before.
			if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
				Constants.StopSerchingBLE = false;
				Constants.selectUSBInterface = false;
				Constants.SelectedBLE = true;
				Constants.readMSWInfo = false;
				cm = new BluetoothLEManager();
				cm.findConnectionType();
				mServerHandler.setConnectivityManager(cm);
				// Unlike the other cases, the dialog is shown by the task's onPreExecute rather
				// than here.
				getSearchedLEDevices();

			}else {
				Toast.makeText(this, "BLE Not Supported", Toast.LENGTH_SHORT).show();

			}
			ret = true;
			break;

		}
		case R.id.menu_wifi: // Search WiFi devices
		{
			// Same flow as the Bluetooth case, with StopSerchingWLAN as the stop flag.
			Constants.StopSerchingWLAN = false;
			Constants.selectUSBInterface = false;
			Constants.SelectedBLE = false;
			Constants.readMSWInfo = false;
			cm = new NetworkManager();
			cm.findConnectionType();
			mServerHandler.setConnectivityManager(cm);
			Constants.mProgressDialog = ProgressDialog.show(this, "", "Searching");
			Constants.mProgressDialog.setCancelable(false);

			Constants.mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						if (Constants.mProgressDialog != null)
						{
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						Constants.StopSerchingWLAN = true;
					}
					return true;
				}
			});
			ret = true;
			break;
		}
		case R.id.menu_usb:  // Search OTG devices
		{			
			Constants.StopSerchingUSB = false;
			// The only case that sets selectUSBInterface to true.
			Constants.selectUSBInterface = true;
			Constants.SelectedBLE = false;
			Constants.readMSWInfo = false;
			cm = new UsbConnectManager();
			cm.findConnectionType();
			mServerHandler.setConnectivityManager(cm);
			Constants.mProgressDialog = ProgressDialog.show(this, "", "Searching");
			Constants.mProgressDialog.setCancelable(false);

			Constants.mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						if (Constants.mProgressDialog != null)
						{
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						Constants.StopSerchingUSB = true;
					}
					return true;
				}
			});
			ret = true;
			break;
		}

		case R.id.menu_smart_connection: {
			Intent intent = new Intent(this, SmartConnection.class);
			// MESSAGE_ACTIVITY_CHANGE as request code is shared by the child screens; their outcome
			// is read from the result code in onActivityResult.
			startActivityForResult(intent, Constants.MESSAGE_ACTIVITY_CHANGE);
			ret = true;
			break;
		}

		case R.id.menu_disconnect: {

			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered; it is caught so the disconnect still stops cm.
			try {
				if (ServerHandler.getInstence().getUsbReceiver() != null) {
					unregisterReceiver(ServerHandler.getInstence().getUsbReceiver());
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			if (cm != null) {
				cm.stop();
			}
			Constants.readMSWInfo = false;
			// Only the singleton's manager is cleared; the cm field keeps the stopped manager.
			mServerHandler.setConnectivityManager(null);
			ret = true;
			break;

		}
		default:
			break;
		}
		return ret;
	}

	private void getSearchedLEDevices(){
		// Options are set before the task starts so the background search uses them.
		BluetoothLEDevice.setBLEDeviceSearchOption(5, 1.0F);
		new searchBLEPrinterTask().execute();
	}

	/**
	 * onPreExecute shows the dialog on the UI thread, doInBackground blocks on the LE search off
	 * that thread, and onPostExecute turns the result into a handler message on the UI thread.
	 */
	private class searchBLEPrinterTask extends AsyncTask<Integer, Integer, Set<BluetoothDevice>> {
		private String message;

		@Override
		protected void onPreExecute() {
			Constants.mProgressDialog = ProgressDialog.show(MainActivity.this, "", "Searching");
			Constants.mProgressDialog.setCancelable(false);

			Constants.mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						if (Constants.mProgressDialog != null)
						{
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						Constants.StopSerchingBLE = true;
					}
					return true;
				}
			});
		}

		@Override
		protected void onPostExecute(Set<BluetoothDevice> bluetoothDeviceSet) {
			// The reference is nulled after dismissing so the other null checks on this shared
			// dialog skip it. An empty result leaves the dialog to MESSAGE_DEVICE_LIST_NULL, which
			// dismisses it with "can't find a device".
			if (Constants.mProgressDialog != null && bluetoothDeviceSet.size() > 0) {
				Constants.mProgressDialog.dismiss();
				Constants.mProgressDialog = null;
			}

			// Each entry is the device name, one space, then the address. A non-empty result goes
			// out as MESSAGE_BLUETOOTH_LE_DEVICE_SET under KEY_STRING_DEVICE_LIST; an empty set
			// sends MESSAGE_DEVICE_LIST_NULL instead.
			if (bluetoothDeviceSet.size() > 0) {
				Message msg = mHandler.obtainMessage(Constants.MESSAGE_BLUETOOTH_LE_DEVICE_SET, MainActivity.this);
				String[] arrBLEPrinters = new String[bluetoothDeviceSet.size()];
				int i=0;
				for(BluetoothDevice device : bluetoothDeviceSet){
					// A device with no name yields the text "null" before the space, by string
					// concatenation.
					arrBLEPrinters[i++] = device.getName() + " " + device.getAddress();
				}
				Bundle bundle = new Bundle();
				bundle.putStringArray(Constants.KEY_STRING_DEVICE_LIST, arrBLEPrinters);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}else{
				mHandler.obtainMessage(Constants.MESSAGE_DEVICE_LIST_NULL).sendToTarget();
			}
		}

		@Override
		protected Set<BluetoothDevice> doInBackground(Integer... params) {
			// Runs on a worker thread, so the blocking search does not stall the screen.
			return BluetoothLEDevice.getBLEPrinters(MainActivity.this, 2);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Items are addressed by position: while connected the first five are disabled and the
		// sixth enabled, otherwise the reverse; this runs each time before the menu is shown.
		if(mServerHandler.getIsConnected() == true){
			menu.getItem(0).setEnabled(false);
			menu.getItem(1).setEnabled(false);
			menu.getItem(2).setEnabled(false);
			menu.getItem(3).setEnabled(false);
			menu.getItem(4).setEnabled(false);
			menu.getItem(5).setEnabled(true);
		}else{
			menu.getItem(0).setEnabled(true);
			menu.getItem(1).setEnabled(true);
			menu.getItem(2).setEnabled(true);
			menu.getItem(3).setEnabled(true);
			menu.getItem(4).setEnabled(true);
			menu.getItem(5).setEnabled(false);
		}

		return true;
	}

	/**
	 * Handles the main screen buttons.
	 */
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.imageButton_vmsm:
			// The screen opens only when connected, cm is set and its state is STATE_CONNECTED; a
			// null cm or another state does nothing, with no toast.
			if(mServerHandler.getIsConnected()==true){
				if(cm != null){
					if(cm.getState() == Constants.STATE_CONNECTED) {
						// An empty model name means the model was not read, so the user is told to
						// reconnect instead of opening the screen.
						if(DefinePrinter.getInstance().getPrinterModel().equals("")) {
							Toast.makeText(this, "Fail to read the model name. Retry the connection.", Toast.LENGTH_SHORT).show();
						}else {
							// Set before the launch so it is in place when the VMSM screen starts.
							Constants.mConnectToReadInfoVMSM = true;

							Intent intent = new Intent(this, VmsmActivity.class);
							startActivityForResult(intent, Constants.MESSAGE_ACTIVITY_CHANGE);
						}
					}
				}
			}else{
				Toast.makeText(this, "Not Connected the printer", Toast.LENGTH_SHORT).show();
			}		
			break;
		case R.id.imageButton_nv: {
			if (mServerHandler.getIsConnected() == true) {
				// One model, matched by exact name, is refused with a toast; any other model goes
				// on to the state checks.
				if (!mDefinePrinter.getPrinterModel().equals("SPP-R200")) {
					if (cm != null) {
						if (cm.getState() == Constants.STATE_CONNECTED) {
							// The three read flags are reset so only the NV address read is marked
							// before the NV screen opens.
							Constants.readMSWInfo = false;
							Constants.mConnectToReadInfoVMSM = false;
							Constants.readNVAddressInfo = true;
							Intent intent = new Intent(this, NvImageToolActivity.class);
							startActivityForResult(intent, Constants.MESSAGE_ACTIVITY_CHANGE);
						}
					}
				} else {
					Toast.makeText(this, "Not supported model", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "Not Connected the printer", Toast.LENGTH_SHORT).show();
			}
			break;
		}

		case R.id.imageButton_fw: {
			if (mServerHandler.getIsConnected() == true) {
				// MESSAGE_FW_PASSWORD_CHECKED goes to the handler, with the shared context re-
				// pointed at this activity first.
				if (cm != null) {
					ServerHandler.getInstence().setContext(this);
					mHandler.obtainMessage(Constants.MESSAGE_FW_PASSWORD_CHECKED).sendToTarget();
				}

				break;
			}else{
				Toast.makeText(this, "Not Connected the printer", Toast.LENGTH_SHORT).show();
			}
		}


		}
	}

	/**
	 * Opens the file explorer; the path it returns arrives in onActivityResult under
	 * INTENT_FIRMWARE_FILE_NAME.
	 */
	public void fwDownloadIntent(){
		Intent intent = new Intent(MainActivity.this, ExplorerActivity.class);
		// onActivityResult checks this request code for a firmware file.
		startActivityForResult(intent, Constants.MESSAGE_FIRMWARE_UPDATE);
	}


	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a firmware pick (request MESSAGE_FIRMWARE_UPDATE from fwDownloadIntent) with result
		// MESSAGE_SELECT_FIRMWARE starts a download, and only while connected with STATE_CONNECTED.
		if (requestCode == Constants.MESSAGE_FIRMWARE_UPDATE) {
			if (resultCode == Constants.MESSAGE_SELECT_FIRMWARE) {
				// Set as soon as a firmware file is returned, before the connection checks below.
				Constants.MESSAGE_FIRMWARE_DOWNLOAD_PROCESS = true;
				mServerHandler.setContext(this);
				mServerHandler.setFragmentManager(getFragmentManager());
				if (mServerHandler.getIsConnected() == true) {
					if (cm != null) {
						if (cm.getState() == Constants.STATE_CONNECTED) {
							// The result intent carries the chosen file's path as a string extra.
							String FileName = data.getStringExtra(Constants.INTENT_FIRMWARE_FILE_NAME);
							File file = new File(FileName);
							InputStream is = null;
							try {
								is = new FileInputStream(file);
							} catch (FileNotFoundException e) {

								e.printStackTrace();
								return;
							}
							int size = 0;
							try {
								// For a FileInputStream, available gives the bytes left, so on a
								// fresh stream it sizes the buffer to the whole file; e.g. a file
								// of 65536 bytes gives a 65536-byte buffer filled by one read
								// call.
								size = is.available();
							} catch (IOException e1) {
								e1.printStackTrace();
								try {
									is.close();
								} catch (IOException e) {
									return;
								}
								return;
							}
							firmwaredatabuffer = new byte[size];

							try {
								is.read(firmwaredatabuffer);
							} catch (IOException e) {
								e.printStackTrace();
								try {
									is.close();
								} catch (IOException e2) {
									return;
								}

								return;
							}
							// Shown on the UI thread before the write starts; this method does not
							// dismiss it.
							Constants.mProgressDialog = ProgressDialog.show(this, "", "Download the firmware");
							// The write runs on its own thread so a long transfer does not block
							// the UI thread.
							Thread downloadThread = new Thread(new Runnable() {
								public void run() {
									cm.write(firmwaredatabuffer);
								}
							});
							downloadThread.start();
							try {
								// The stream can close right after the thread starts because the
								// data already sits in firmwaredatabuffer.
								is.close();
							} catch (IOException e1) {
							}
						}
					}
				}
			}
		}

		// Runs for every request code, including the firmware request handled above.
		switch(resultCode) 
		{
		case Constants.MESSAGE_RESTART: {
			try {
				// Sleeps 500 ms on the UI thread before stopping the connection; cm must be
				// non-null at this point.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			cm.stop();
			// The manager is cleared and the context and fragment manager set again, so the
			// singleton points at this activity after the child screen closes.
			mServerHandler.setConnectivityManager(null);
			mServerHandler.setContext(this);
			mServerHandler.setFragmentManager(getFragmentManager());
			break;
		}
		case Constants.MESSAGE_PRESSED_BACK_KEY:
			// MESSAGE_PRESSED_BACK_KEY as result turns on readMSWInfo and re-points the shared
			// handler at this activity.
			Constants.readMSWInfo = true;
			mServerHandler.setContext(this);
			mServerHandler.setFragmentManager(getFragmentManager());
			break;
		}

		// The font download flag is cleared after any child result, whatever its code.
		if(Constants.DOWNLOAD_FONT){
			Constants.DOWNLOAD_FONT = false;
		}
	}

	@Override
	protected void onDestroy(){
		// An IllegalArgumentException from either unregister call is caught and logged so that
		// destruction continues to cm.stop.
		try {
			if (ServerHandler.getInstence().getUsbReceiver() != null) {
				unregisterReceiver(ServerHandler.getInstence().getUsbReceiver());
			}
			if (ServerHandler.getInstence().getBLEReceiver() != null){
				unregisterReceiver(ServerHandler.getInstence().getBLEReceiver());
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		if(cm != null){
			cm.stop();
		}
		// The framework never calls OnPause (capital O); the shared progress dialog is released
		// here, so a search that ends later finds no dialog of a destroyed screen to dismiss.
		OnPause();
		super.onDestroy();
	}

	/**
	 * Dismisses and nulls the shared dialog; does nothing when no dialog is held.
	 */
	protected void OnPause() {
		if (Constants.mProgressDialog != null) {
			Constants.mProgressDialog.dismiss();
			Constants.mProgressDialog = null;
		}

	}
}
