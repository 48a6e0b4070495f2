package com.bixolon.android.connectivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.utilities.BXLUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/**
 * TCP connection to a printer found by BroadcastThread. States: 0 none, 1 connecting, 2 connected.
 */
public class NetworkManager extends ConnectivityManager {

	private String TAG = "NetworkManager";
	private boolean D = false;
	private static final int PORT = 9100;
	private static final int CONNECT_TIMEOUT = 5000;
	/**
	 * How long BroadcastThread collects answers before it sends message 9 or 25.
	 */
	private static final int SEARCH_TIMEOUT = 3000;
	public int mState;
	private final Handler mHandler = ServerHandler.getInstence().getHandler();
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;

	@Override
	public void findConnectionType() {
		if (D)
			Log.d(TAG, "findConnectionType()");
		new BroadcastThread(this.mHandler, SEARCH_TIMEOUT, this).start();
	}

	@Override
	public synchronized void connect(String address) {
		if (D)
			Log.d(TAG, "connect to: " + address);

		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}
		if (this.mConnectedThread != null) {
			this.mConnectedThread.cancel();
			this.mConnectedThread = null;
		}

		this.mConnectThread = new ConnectThread(address.trim());
		this.mConnectThread.start();
		setState(1);
	}

	private class ConnectThread extends Thread {

		final String mmAddress;
		final Socket mmSocket = new Socket();

		ConnectThread(String address) {
			this.mmAddress = address;
		}

		@Override
		public void run() {
			if (D)
				Log.i(TAG, "BEGIN mConnectThread");
			setName("ConnectThread");

			try {
				this.mmSocket.connect(new InetSocketAddress(this.mmAddress, PORT), CONNECT_TIMEOUT);
			} catch (IOException e) {
				if (D)
					Log.d(TAG, "connect() failed", e);
				cancel();
				connectionFailed();
				return;
			}

			// The thread clears its own slot first, so connected() does not close the socket it
			// is handed.
			synchronized (NetworkManager.this) {
				NetworkManager.this.mConnectThread = null;
			}
			connected(this.mmSocket);
		}

		void cancel() {
			try {
				this.mmSocket.close();
			} catch (IOException e) {
				Log.e(TAG, "close() of connect socket failed", e);
			}
		}
	}

	private class ConnectedThread extends Thread {

		final Socket mmSocket;
		final InputStream mmInStream;
		final OutputStream mmOutStream;
		volatile boolean mStop;

		ConnectedThread(Socket socket) throws IOException {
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
							Log.d(TAG, "[" + bytes + "] TCP Read Data" + BXLUtility.toHexString(readData));

						NetworkManager.this.mHandler.obtainMessage(2, bytes, -1, readData).sendToTarget();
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
			NetworkManager.this.mHandler.obtainMessage(3, -1, -1, buffer).sendToTarget();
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

	synchronized void connected(Socket socket) {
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
		bundle.putString("device_name", socket.getInetAddress().getHostAddress());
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
