package com.bixolon.android.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.utilities.BXLUtility;
import com.bixolon.android.utilities.Constants;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Bluetooth LE (GATT) connection to a printer found by MainActivity's BLE scan. States: 0 none,
 * 1 connecting, 2 connected.
 */
public class BluetoothLEManager extends ConnectivityManager {

	private String TAG = "BluetoothLEManager";
	private boolean D = false;
	/**
	 * The printer's data service and its characteristics, as BluetoothLEGattAttributes names them.
	 */
	private static final UUID DATA_SERVICE = UUID.fromString("00005500-D102-11E1-9B23-74f07d000000");
	private static final UUID WRITE_CHARACTERISTIC = UUID.fromString("00005501-D102-11E1-9B23-74f07d000000");
	private static final UUID NOTIFY_CHARACTERISTIC = UUID.fromString("00005502-D102-11E1-9B23-74f07d000000");
	private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	/**
	 * Bytes per characteristic write: the default ATT MTU of 23 less its 3-byte header.
	 */
	private static final int PACKET_SIZE = 20;
	private static final long WRITE_TIMEOUT = 3000;
	public volatile int mState;
	private final Handler mHandler = ServerHandler.getInstence().getHandler();
	private final Context mContext = ServerHandler.getInstence().getContext();
	private BluetoothAdapter mAdapter;
	private BluetoothGatt mGatt;
	private BluetoothGattCharacteristic mWriteCharacteristic;
	/**
	 * Released by onCharacteristicWrite; a piece goes out only after the previous one is done.
	 */
	private final Semaphore mWriteDone = new Semaphore(0);
	private final Object mWriteLock = new Object();
	private volatile boolean mStopRead;

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (D)
				Log.d(TAG, "onConnectionStateChange(" + status + ", " + newState + ")");
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				if (!gatt.discoverServices())
					connectionFailed();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// stop() sets state 0 before it disconnects, so only a link that dropped by
				// itself gets past these checks.
				if (mState == Constants.STATE_CONNECTED)
					connectionLost();
				else if (mState == Constants.STATE_CONNECTING)
					connectionFailed();
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			BluetoothGattService service = gatt.getService(DATA_SERVICE);
			BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE_CHARACTERISTIC);
			if (status != BluetoothGatt.GATT_SUCCESS || write == null) {
				if (D)
					Log.d(TAG, "data service not found");
				connectionFailed();
				return;
			}
			mWriteCharacteristic = write;

			BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_CHARACTERISTIC);
			if (notify != null) {
				gatt.setCharacteristicNotification(notify, true);
				BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
				if (descriptor != null) {
					descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
					// State 2 then follows in onDescriptorWrite, so the first write does not
					// meet a busy link.
					if (gatt.writeDescriptor(descriptor))
						return;
				}
			}
			setState(Constants.STATE_CONNECTED);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			if (CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid()) && mState == Constants.STATE_CONNECTING)
				setState(Constants.STATE_CONNECTED);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (WRITE_CHARACTERISTIC.equals(characteristic.getUuid()))
				mWriteDone.release();
		}

		// Before API 33 the value is read from the characteristic.
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			if (NOTIFY_CHARACTERISTIC.equals(characteristic.getUuid()))
				received(characteristic.getValue());
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
			if (NOTIFY_CHARACTERISTIC.equals(characteristic.getUuid()))
				received(value);
		}
	};

	@Override
	public void findConnectionType() {
		// MainActivity runs the scan itself; a connection needs only the adapter beforehand.
		this.mAdapter = BluetoothAdapter.getDefaultAdapter();
		if (D)
			Log.d(TAG, "findConnectionType() adapter: " + this.mAdapter);
	}

	@Override
	public synchronized void connect(String address) {
		// The dialog passes the whole entry when it finds no address in it.
		String mac = address.substring(address.lastIndexOf(' ') + 1);
		if (D)
			Log.d(TAG, "connect to: " + mac);

		if (this.mGatt != null) {
			this.mGatt.close();
			this.mGatt = null;
		}
		if (this.mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
			connectionFailed();
			return;
		}

		// State 1 goes out first, since the callbacks, state 2 among them, may come before
		// connectGatt returns.
		setState(Constants.STATE_CONNECTING);
		BluetoothGatt gatt = this.mAdapter.getRemoteDevice(mac).connectGatt(this.mContext, false, this.mGattCallback,
				BluetoothDevice.TRANSPORT_LE);
		if (gatt == null)
			connectionFailed();
		else if (this.mState == Constants.STATE_NONE)
			// it already failed inside connectGatt
			gatt.close();
		else
			this.mGatt = gatt;
	}

	private void received(byte[] data) {
		if (this.mStopRead || data == null || data.length == 0)
			return;
		// The characteristic's value may be replaced by the next notification, so a copy goes out.
		byte[] readData = Arrays.copyOf(data, data.length);
		if (D)
			Log.d(TAG, "[" + readData.length + "] BLE Read Data" + BXLUtility.toHexString(readData));
		this.mHandler.obtainMessage(Constants.MESSAGE_READ, readData.length, -1, readData).sendToTarget();
	}

	@Override
	public void write(byte[] out) {
		BluetoothGatt gatt;
		BluetoothGattCharacteristic characteristic;
		synchronized (this) {
			if (this.mState != Constants.STATE_CONNECTED)
				return;
			gatt = this.mGatt;
			characteristic = this.mWriteCharacteristic;
		}
		if (D)
			Log.d(TAG, "[" + out.length + "] write data()" + BXLUtility.toHexString(out));

		// One write at a time, so the pieces of two buffers do not interleave.
		synchronized (this.mWriteLock) {
			for (int offset = 0; offset < out.length && this.mState == Constants.STATE_CONNECTED; offset += PACKET_SIZE) {
				byte[] piece = Arrays.copyOfRange(out, offset, Math.min(out.length, offset + PACKET_SIZE));
				this.mWriteDone.drainPermits();
				characteristic.setValue(piece);
				try {
					if (!gatt.writeCharacteristic(characteristic)
							|| !this.mWriteDone.tryAcquire(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)) {
						Log.e(TAG, "Exception during write at " + offset);
						break;
					}
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		this.mHandler.obtainMessage(Constants.MESSAGE_WRITE, -1, -1, out).sendToTarget();
	}

	private void connectionFailed() {
		stopWithToast(this.mHandler, "Unable to connect device");
	}

	private void connectionLost() {
		stopWithToast(this.mHandler, "Device connection was lost");
	}

	@Override
	public synchronized void stop() {
		if (D)
			Log.d(TAG, "stop");
		BluetoothGatt gatt = this.mGatt;
		this.mGatt = null;
		this.mWriteCharacteristic = null;
		// State 0 first, so the disconnect callback that follows is not taken for a lost link.
		setState(Constants.STATE_NONE);
		if (gatt != null) {
			gatt.disconnect();
			gatt.close();
		}
	}

	@Override
	public void stopRead(boolean enableFlag) {
		// While true, notifications are dropped.
		this.mStopRead = enableFlag;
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
