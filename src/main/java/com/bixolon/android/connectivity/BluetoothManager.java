package com.bixolon.android.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.bixolon.android.utilities.Constants;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

/**
 * Bluetooth (SPP) connection to a bonded printer. States: 0 none, 1 connecting, 2 connected.
 */
public class BluetoothManager extends StreamConnectivityManager {

	/**
	 * The well-known Serial Port Profile UUID.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();

	@Override
	public void findConnectionType() {
		if (D)
			Log.d(TAG, "findConnectionType()");

		Set<BluetoothDevice> pairedDevices = null;
		if (this.mAdapter != null && this.mAdapter.isEnabled())
			pairedDevices = this.mAdapter.getBondedDevices();

		// MESSAGE_BLUETOOTH_DEVICE_SET carries this manager and "<name> <address>" entries; the
		// device list dialog takes the address from them. MESSAGE_DEVICE_LIST_NULL is sent when
		// nothing is bonded.
		if (pairedDevices != null && pairedDevices.size() > 0) {
			Message connectMessage = this.mHandler.obtainMessage(Constants.MESSAGE_BLUETOOTH_DEVICE_SET, this);

			String[] arrPairedPrinters = new String[pairedDevices.size()];
			int i = 0;
			for (BluetoothDevice device : pairedDevices) {
				arrPairedPrinters[i] = device.getName() + " " + device.getAddress();
				i++;
			}
			Bundle bundle = new Bundle();
			bundle.putStringArray(Constants.KEY_STRING_DEVICE_LIST, arrPairedPrinters);
			connectMessage.setData(bundle);
			this.mHandler.sendMessage(connectMessage);
		} else
			this.mHandler.obtainMessage(Constants.MESSAGE_DEVICE_LIST_NULL).sendToTarget();
	}

	@Override
	public synchronized void connect(String address) {
		// The dialog passes the whole entry when the address has no known prefix.
		String mac = address.substring(address.lastIndexOf(' ') + 1);
		if (D)
			Log.d(TAG, "connect to: " + mac);

		if (this.mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
			connectionFailed();
			return;
		}

		final BluetoothDevice device = this.mAdapter.getRemoteDevice(mac);
		BluetoothSocket created = null;
		try {
			created = device.createRfcommSocketToServiceRecord(SPP_UUID);
		} catch (IOException e) {
			Log.e(TAG, "create() failed", e);
		}
		final BluetoothSocket socket = created;
		connect(new ConnectThread(socket) {
			@Override
			void open() throws IOException {
				// Discovery slows a connection down.
				mAdapter.cancelDiscovery();
				if (socket == null)
					throw new IOException("no RFCOMM socket");
				socket.connect();
			}

			@Override
			void handOver() throws IOException {
				connected(socket, socket.getInputStream(), socket.getOutputStream(), device.getName());
			}
		});
	}
}
