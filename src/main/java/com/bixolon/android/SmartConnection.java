/*
 * Runs a screen that collects a Wi-Fi SSID and password and hands them to a separate service
 * component, which it binds to by explicit name. A click fills the shared bundle with the SSID,
 * password, port, device IP, gateway and charset, and then binds. On connection, message 1 carries
 * that bundle, with this activity's messenger as the reply address. Replies come back to mHandler:
 * a what of 2 shows the result and asks the service to stop, and a what of 4 unbinds and clears
 * the binding state. The progress dialog is kept in the static Constants field so that the handler
 * can dismiss it.
 */
package com.bixolon.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bixolon.android.utilities.Constants;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class SmartConnection extends Activity {

	private GoogleApiClient client;
	
	private Button startButton;
	private TextView textDisp;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	//UDP Service.
	Messenger mService;
	Messenger reply;

	private Bundle bundle = new Bundle();

	private int iPort = 27031;
	private int iMyIP = 0;
	private int iMyGw = 0;
	private int iCharset = 0;
	// 메시지 처리 핸들러
	private Handler mHandler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			String found;
			switch(msg.what){
				case 2 : // connection done
					found = "fail";
					if( msg.obj != null )
					{
						Bundle msgBundle = (Bundle)msg.obj;
						found = msgBundle.getString("result", "test");
					}
					if( Constants.mProgressDialog != null )
					{
						Constants.mProgressDialog.dismiss();
						Constants.mProgressDialog = null;
					}
					Toast.makeText(SmartConnection.this, found, Toast.LENGTH_LONG).show();
					textDisp.setText(found);
					startButton.setEnabled(true);
					doUnbindService();
					break;

				case 4 : // unbind
					try
					{
						unbindService(mServiceConnection);
					}
					catch (IllegalArgumentException iae)
					{
					}
					mHandler.removeCallbacksAndMessages(null);
					mService = null;
					mIsBind = false;
					
					Log.d("LOG", "mHandler isServiceRunningCheck() " + isServiceRunningCheck() );					
					break;
			}
			return false;
		}
	});

	private Messenger mMessenger = new Messenger(mHandler); // 핸들러로 메신저 생성
	private final Messenger mReceiverMessenger = new Messenger(mHandler);  // Server Side Message

	/**
	 * Holds the return value of bindService, so it stays false when binding fails or throws; it
	 * keeps doBindService from binding twice and lets doUnbindService act only while bound.
	 */
	boolean mIsBind = false; // 바인딩 상태 확인용 변수

	private ServiceConnection mServiceConnection = new ServiceConnection() {

		public void onServiceConnected(ComponentName className, IBinder service) {
			// 서비스와 연결이 되었을 때 호출된다
			mService = new Messenger(service); // 서비스로 부터 메신저를 얻는다

			// 서비스에게 메시지 전송
			Message msg = Message.obtain(null, 1);
			// The bundle was filled in onClick before bindService was called; because binding
			// completes later, on the main thread, the values are already in place here.
			msg.obj = bundle;
			msg.replyTo = mReceiverMessenger;
			try {
				mService.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			} 
		}

		public void onServiceDisconnected(ComponentName className) {
			// 서비스가 예기치 않게 중단됬을 때 호출된다. 정상적으로 종료됬을 경우는 호출되지 않는다.
			mService = null;
			// Clearing the flag lets a later click bind again after the service dies.
			mIsBind = false;
		}
	
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_connection);

		final EditText eSSID = (EditText)this.findViewById(R.id.editText_SSID);
		final EditText ePassword = (EditText)this.findViewById(R.id.editText_Password);
		startButton = (Button) this.findViewById(R.id.start_Button);
		textDisp = (TextView) this.findViewById(R.id.textView_Disp);
		startButton.setEnabled(true);

		// Lifts every StrictMode thread check for the main thread, so blocking work done on it is
		// not flagged.
		StrictMode.ThreadPolicy permit = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(permit);

		WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wi = wm.getConnectionInfo();

		DhcpInfo dhcp = wm.getDhcpInfo();
		if (wm.isWifiEnabled() || wi.getSSID() != null)
		{
			// Android returns the SSID in double quotes when it decodes as UTF-8; the quotes are
			// not part of the name, so they are dropped.
			String ap_ssid = wi.getSSID();
			// The length guard matters for a bare one-character value "\"": it both starts and
			// ends with a quote, and substring(1, 0) would throw. For "\"Home\"" the result is
			// "Home".
			if (ap_ssid.length() > 1 && ap_ssid.startsWith("\"") && ap_ssid.endsWith("\""))
				ap_ssid = ap_ssid.substring(1, ap_ssid.length() - 1);
			iMyIP = wi.getIpAddress();
			iMyGw = dhcp.gateway;			
			eSSID.setText(ap_ssid);
		}


		//Start Button Clicked.
		startButton.setOnClickListener(new Button.OnClickListener()  
		{  
			@Override  
			public void onClick(View v)  
			{  
				String strSSID = eSSID.getText().toString();
				String strPassword = ePassword.getText().toString();
				// Only the password is checked; an empty SSID is still sent to the service.
				if( strPassword.length() == 0)
				{
					Toast.makeText(SmartConnection.this,"check the password.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Log.d("LOG", String.format("input len .%d.%d, %d", strSSID.length(), strPassword.length(), iMyGw));	
					// These key names are what the service receives in message 1; the int values
					// come from the fields set in onCreate, or stay 0 if Wi-Fi info was not read.
					bundle.putString( "ssid",   strSSID );
					bundle.putString( "pwd",    strPassword );

					bundle.putInt( "port",      iPort );
					bundle.putInt( "ip",        iMyIP );
					bundle.putInt( "gw",        iMyGw );
					bundle.putInt( "cs",        iCharset );
					doBindService();
					
					//EZ-Connection Start!.
					textDisp.setText("Start Smart Connection service...\r\n");
					Constants.mProgressDialog = new ProgressDialog(SmartConnection.this);
					Constants.mProgressDialog.setMessage("Start Smart Connection service...");
					// Cancel only sends a stop request through doUnbindService; the actual unbind
					// waits for a what of 4 to reach mHandler.
					Constants.mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
							startButton.setEnabled(true);
							textDisp.setText("Stop Smart Connection service...\r\n");
							Toast.makeText(SmartConnection.this,"Stop Smart Connection service ", Toast.LENGTH_SHORT).show();
							doUnbindService();
						}
					});
					Constants.mProgressDialog.show();
					// The button stays disabled until the result arrives (case 2) or the user
					// cancels, which prevents a second start while one is running.
					startButton.setEnabled(false);

				}	
			}  
		});

		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
		
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	//UDPService Running.
	public boolean isServiceRunningCheck() 
	{
		ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) 
		{
			// Matches on the class name across all running services; it is used only for the log
			// line in case 4.
			if ("com.bixolon.android.UDPService".equals(service.service.getClassName()))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();

		// The client must be connected before the view action starts; onStop ends the action
		// before disconnecting, in the reverse order.
		client.connect();
		Action viewAction = Action.newAction(
				Action.TYPE_VIEW,
				"Main Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://com.bixolon.android/http/host/path")
				);
		AppIndex.AppIndexApi.start(client, viewAction);
	}

	@Override
	public void onStop() {
		super.onStop();

		Action viewAction = Action.newAction(
				Action.TYPE_VIEW,
				"Main Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://com.bixolon.android/http/host/path")
				);
		AppIndex.AppIndexApi.end(client, viewAction);
		client.disconnect();
	}
	
	public void doBindService()
	{
		if (!mIsBind)
		{
			try 
			{
				ComponentName mComponentName = new ComponentName("com.bixolon.android", "com.bixolon.android.UDPService");
				Intent mIntent = new Intent().setComponent(mComponentName);
				// BIND_AUTO_CREATE starts the service if it is not already running. Any exception
				// leaves mIsBind false, so the next click retries.
				mIsBind = bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
				Log.d("LOG", "doBindService mIsBind 1" + mIsBind);
			} catch (NoClassDefFoundError e) { 
			} catch (Exception e)  {
			}
		}
	}


	// 서비스 해제 요청
	public void doUnbindService() {
		// Sends what 2 to ask the service to stop rather than calling unbindService here. If the
		// service has not connected yet (mService is null), nothing is sent and the binding
		// remains.
		if (mIsBind)
		{
			if (mService != null) 
			{
				Message msg = Message.obtain(null, 2);
				msg.replyTo = mReceiverMessenger;
				try{
					mService.send(msg);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}


}
