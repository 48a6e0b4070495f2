package com.bixolon.android.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.utilities.BXLUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

/**
 * Bluetooth (SPP) connection to a bonded printer. States: 0 none, 1 connecting, 2 connected.
 */
public class BluetoothManager extends ConnectivityManager {

	private String TAG = "BluetoothManager";
	private boolean D = false;
	/**
	 * The well-known Serial Port Profile UUID.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	public int mState;
	private final Handler mHandler = ServerHandler.getInstence().getHandler();
	private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;

	@Override
	public void findConnectionType() {
		if (D)
			Log.d(TAG, "findConnectionType()");

		Set<BluetoothDevice> pairedDevices = null;
		if (this.mAdapter != null && this.mAdapter.isEnabled())
			pairedDevices = this.mAdapter.getBondedDevices();

		// Message 7 carries this manager and "<name> <address>" entries; the device list dialog
		// takes the address from them. Message 25 is sent when nothing is bonded.
		if (pairedDevices != null && pairedDevices.size() > 0) {
			Message connectMessage = this.mHandler.obtainMessage(7, this);

			String[] arrPairedPrinters = new String[pairedDevices.size()];
			int i = 0;
			for (BluetoothDevice device : pairedDevices) {
				arrPairedPrinters[i] = device.getName() + " " + device.getAddress();
				i++;
			}
			Bundle bundle = new Bundle();
			bundle.putStringArray("device_list", arrPairedPrinters);
			connectMessage.setData(bundle);
			this.mHandler.sendMessage(connectMessage);
		} else
			this.mHandler.obtainMessage(25).sendToTarget();
	}

	@Override
	public synchronized void connect(String address) {
		// The dialog passes the whole entry when the address has no known prefix.
		String mac = address.substring(address.lastIndexOf(' ') + 1);
		if (D)
			Log.d(TAG, "connect to: " + mac);

		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}
		if (this.mConnectedThread != null) {
			this.mConnectedThread.cancel();
			this.mConnectedThread = null;
		}
		if (this.mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
			connectionFailed();
			return;
		}

		this.mConnectThread = new ConnectThread(this.mAdapter.getRemoteDevice(mac));
		this.mConnectThread.start();
		setState(1);
	}

	private class ConnectThread extends Thread {

		final BluetoothDevice mmDevice;
		BluetoothSocket mmSocket;

		ConnectThread(BluetoothDevice device) {
			this.mmDevice = device;
			try {
				this.mmSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
			} catch (IOException e) {
				Log.e(TAG, "create() failed", e);
			}
		}

		@Override
		public void run() {
			if (D)
				Log.i(TAG, "BEGIN mConnectThread");
			setName("ConnectThread");

			// Discovery slows a connection down.
			mAdapter.cancelDiscovery();

			if (this.mmSocket == null) {
				connectionFailed();
				return;
			}
			try {
				this.mmSocket.connect();
			} catch (IOException e) {
				if (D)
					Log.d(TAG, "connect() failed", e);
				cancel();
				connectionFailed();
				return;
			}

			// The thread clears its own slot first, so connected() does not close the socket it
			// is handed.
			synchronized (BluetoothManager.this) {
				BluetoothManager.this.mConnectThread = null;
			}
			connected(this.mmSocket, this.mmDevice);
		}

		void cancel() {
			try {
				if (this.mmSocket != null)
					this.mmSocket.close();
			} catch (IOException e) {
				Log.e(TAG, "close() of connect socket failed", e);
			}
		}
	}

	private class ConnectedThread extends Thread {

		final BluetoothSocket mmSocket;
		final InputStream mmInStream;
		final OutputStream mmOutStream;
		volatile boolean mStop;

		ConnectedThread(BluetoothSocket socket) throws IOException {
			if (D)
				Log.d(TAG, "create ConnectedThread");
			this.mmSocket = socket;
			this.mmInStream = socket.getInputStream();
			this.mmOutStream = socket.getOutputStream();
		}

		@Override
		public void run() {
			if (D)
				Log.i(TAG, "BEGIN mConnectedThread");

			byte[] buffer = new byte[1024];

			while (!this.mStop) {
				try {
					int bytes = this.mmInStream.read(buffer);
					if (bytes < 0)
						throw new IOException("end of stream");
					if (bytes > 0) {
						// The buffer is reused on the next read, so only a copy goes out.
						byte[] readData = Arrays.copyOf(buffer, bytes);

						if (D)
							Log.d(TAG, "[" + bytes + "] BT Read Data" + BXLUtility.toHexString(readData));

						BluetoothManager.this.mHandler.obtainMessage(2, bytes, -1, readData).sendToTarget();
					}
				} catch (IOException e) {
					// cancel() closes the socket on purpose; anything else is a lost link.
					if (!this.mStop) {
						Log.e(TAG, "disconnected", e);
						connectionLost();
					}
					break;
				}
			}
		}

		void write(byte[] buffer) {
			if (D)
				Log.d(TAG, "[" + buffer.length + "] write data()" + BXLUtility.toHexString(buffer));
			try {
				this.mmOutStream.write(buffer);
				this.mmOutStream.flush();
			} catch (IOException e) {
				Log.e(TAG, "Exception during write", e);
			}
			BluetoothManager.this.mHandler.obtainMessage(3, -1, -1, buffer).sendToTarget();
		}

		void cancel() {
			this.mStop = true;
			try {
				this.mmSocket.close();
			} catch (IOException e) {
				Log.e(TAG, "close() of connect socket failed", e);
			}
		}
	}

	synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
		if (D)
			Log.d(TAG, "connected");
		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}
		if (this.mConnectedThread != null) {
			this.mConnectedThread.cancel();
			this.mConnectedThread = null;
		}

		try {
			this.mConnectedThread = new ConnectedThread(socket);
		} catch (IOException e) {
			Log.e(TAG, "socket streams not available", e);
			connectionFailed();
			return;
		}
		this.mConnectedThread.start();

		Message msg = this.mHandler.obtainMessage(4);
		Bundle bundle = new Bundle();
		bundle.putString("device_name", device.getName());
		msg.setData(bundle);
		this.mHandler.sendMessage(msg);

		setState(2);
	}

	@Override
	public void write(byte[] out) {
		ConnectedThread r;
		synchronized (this) {
			if (this.mState != 2)
				return;
			r = this.mConnectedThread;
		}
		r.write(out);
	}

	private void connectionFailed() {
		Message msg = this.mHandler.obtainMessage(5);
		Bundle bundle = new Bundle();
		bundle.putString("toast", "Unable to connect device");
		msg.setData(bundle);
		this.mHandler.sendMessage(msg);
		stop();
	}

	private void connectionLost() {
		Message msg = this.mHandler.obtainMessage(5);
		Bundle bundle = new Bundle();
		bundle.putString("toast", "Device connection was lost");
		msg.setData(bundle);
		this.mHandler.sendMessage(msg);
		stop();
	}

	@Override
	public synchronized void stop() {
		if (D)
			Log.d(TAG, "stop");
		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}
		if (this.mConnectedThread != null) {
			this.mConnectedThread.cancel();
			this.mConnectedThread = null;
		}
		setState(0);
	}

	@Override
	public void stopRead(boolean enableFlag) {
		// Setting true ends the read loop; setting false afterwards does not restart it.
		if (this.mConnectedThread != null)
			this.mConnectedThread.mStop = enableFlag;
	}

	@Override
	public synchronized void setState(int state) {
		if (D)
			Log.d(TAG, "setState() " + this.mState + " -> " + state);
		if (this.mState != state) {
			this.mState = state;
			this.mHandler.obtainMessage(1, state, -1).sendToTarget();
		}
	}

	@Override
	public int getState() {
		return this.mState;
	}
}
