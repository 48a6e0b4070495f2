package com.bixolon.android.connectivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.utilities.BXLUtility;
import com.bixolon.android.utilities.Constants;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A connection over a socket's input and output streams, shared by BluetoothManager (RFCOMM) and
 * NetworkManager (TCP): a connect thread opens the socket and hands its streams to connected(),
 * whose connected thread reads the input stream. States: 0 none, 1 connecting, 2 connected.
 */
abstract class StreamConnectivityManager extends ConnectivityManager {

	final String TAG = getClass().getSimpleName();
	final boolean D = false;
	public int mState;
	final Handler mHandler = ServerHandler.getInstence().getHandler();
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;

	/**
	 * Opens one socket on its own thread; cancel() closes it.
	 */
	abstract class ConnectThread extends Thread {

		final Closeable mmSocket;

		ConnectThread(Closeable socket) {
			this.mmSocket = socket;
		}

		/** Connects the socket; an IOException means the device cannot be reached. */
		abstract void open() throws IOException;

		/** Hands the connected socket's streams to connected(). */
		abstract void handOver() throws IOException;

		@Override
		public void run() {
			if (D)
				Log.i(TAG, "BEGIN mConnectThread");
			setName("ConnectThread");

			try {
				open();
			} catch (IOException e) {
				if (D)
					Log.d(TAG, "connect() failed", e);
				cancel();
				connectionFailed();
				return;
			}

			// The thread clears its own slot first, so connected() does not close the socket it
			// is handed.
			synchronized (StreamConnectivityManager.this) {
				StreamConnectivityManager.this.mConnectThread = null;
			}
			try {
				handOver();
			} catch (IOException e) {
				Log.e(TAG, "socket streams not available", e);
				connectionFailed();
			}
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

		final Closeable mmSocket;
		final InputStream mmInStream;
		final OutputStream mmOutStream;
		volatile boolean mStop;

		ConnectedThread(Closeable socket, InputStream in, OutputStream out) {
			if (D)
				Log.d(TAG, "create ConnectedThread");
			this.mmSocket = socket;
			this.mmInStream = in;
			this.mmOutStream = out;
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
							Log.d(TAG, "[" + bytes + "] Read Data" + BXLUtility.toHexString(readData));

						StreamConnectivityManager.this.mHandler.obtainMessage(Constants.MESSAGE_READ, bytes, -1, readData).sendToTarget();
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
			StreamConnectivityManager.this.mHandler.obtainMessage(Constants.MESSAGE_WRITE, -1, -1, buffer).sendToTarget();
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

	private void cancelThreads() {
		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}
		if (this.mConnectedThread != null) {
			this.mConnectedThread.cancel();
			this.mConnectedThread = null;
		}
	}

	/**
	 * Ends any earlier attempt or connection and starts this one.
	 */
	synchronized void connect(ConnectThread thread) {
		cancelThreads();
		this.mConnectThread = thread;
		this.mConnectThread.start();
		setState(Constants.STATE_CONNECTING);
	}

	synchronized void connected(Closeable socket, InputStream in, OutputStream out, String deviceName) {
		if (D)
			Log.d(TAG, "connected");
		cancelThreads();

		this.mConnectedThread = new ConnectedThread(socket, in, out);
		this.mConnectedThread.start();

		Message msg = this.mHandler.obtainMessage(Constants.MESSAGE_DEVICE_NAME);
		Bundle bundle = new Bundle();
		bundle.putString(Constants.KEY_STRING_DEVICE_NAME, deviceName);
		msg.setData(bundle);
		this.mHandler.sendMessage(msg);

		setState(Constants.STATE_CONNECTED);
	}

	@Override
	public void write(byte[] out) {
		ConnectedThread r;
		synchronized (this) {
			if (this.mState != Constants.STATE_CONNECTED)
				return;
			r = this.mConnectedThread;
		}
		r.write(out);
	}

	void connectionFailed() {
		stopWithToast(this.mHandler, "Unable to connect device");
	}

	private void connectionLost() {
		stopWithToast(this.mHandler, "Device connection was lost");
	}

	@Override
	public synchronized void stop() {
		if (D)
			Log.d(TAG, "stop");
		cancelThreads();
		setState(Constants.STATE_NONE);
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
			this.mHandler.obtainMessage(Constants.MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
		}
	}

	@Override
	public int getState() {
		return this.mState;
	}
}
