/*
 * Manages a USB link to a printer: findConnectionType scans attached devices for an interface
 * matching the printer class, subclass and protocol constants, remembers one in mDevice and posts
 * the prefixed names to the shared handler. connect(String) maps a chosen name back to mDevice, so
 * it needs findConnectionType to have run first. A ConnectThread opens the device and claims the
 * interface, then hands the connection to connected(), which starts a ConnectedThread. That thread
 * posts bulk IN data as MESSAGE_READ while write() pushes chunked bulk OUT transfers. Thread
 * fields are guarded by this manager's monitor, and failures post a toast and fall back to stop().
 */
package com.bixolon.android.connectivity;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.utilities.BXLUtility;
import com.bixolon.android.utilities.Constants;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class UsbConnectManager extends ConnectivityManager {
	
	private String TAG = "UsbManager";
	private boolean D = false;
	/**
	 * Holds one of the Constants.STATE_* values; change it through setState so listeners get
	 * MESSAGE_STATE_CHANGE.
	 */
	public int mState;
	/**
	 * Handler and context come from the ServerHandler singleton at construction, and every status,
	 * read and write message of this manager goes to that one handler.
	 */
	private final Handler mHandler = ServerHandler.getInstence().getHandler();
	private final Context mContext = ServerHandler.getInstence().getContext();
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;
	/**
	 * The last matching printer seen by findConnectionType; connect(String) only ever connects to
	 * this device.
	 */
	private UsbDevice mDevice;

	@Override
	public void write(byte[] out) {
		// The thread reference is taken under the lock but written to outside it, so a long
		// chunked transfer does not block stop() or connected(); outside STATE_CONNECTED the data
		// is silently dropped.
		ConnectedThread r;
		synchronized (this) {
			if (this.mState != Constants.STATE_CONNECTED) 
				return;
			r = this.mConnectedThread;
		}
		r.write(out);
	}

	/**
	 * Cancels any pending attempt and any running session so only one thread owns the device.
	 * Because this method holds the monitor, the synchronized connected() and stop() cannot run
	 * before it returns, so CONNECTING is always set before a later CONNECTED or NONE.
	 */
	synchronized void connect(UsbManager manager, UsbDevice device) {
		if (D) 
			Log.d(TAG, "connect");
			
		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}
		if (this.mConnectedThread != null) {
			this.mConnectedThread.cancel();
			this.mConnectedThread = null;
		}
		
		this.mConnectThread = new ConnectThread(manager, device);
		this.mConnectThread.start();
		setState(Constants.STATE_CONNECTING);
	}
	
	/**
	 * Opens the device and claims the printer interface off the caller's thread; the mm* fields
	 * keep the claimed connection that run() hands on.
	 */
	private class ConnectThread extends Thread {

		UsbDeviceConnection mmDeviceConnection;
		UsbManager mmManager;
		UsbDevice mmDevice;
		UsbInterface mmInterface;

		ConnectThread(UsbManager manager, UsbDevice device) {
			this.mmManager = manager;
			this.mmDevice = device;
		}

		@Override
		public void run() {
			if (D)
				Log.i(TAG, "BEGIN mConnectThread");
				
			setName("ConnectThread");

			// With no device given, tries every attached device and stops at the first whose open
			// and claim succeed; a device without a matching interface yields a null interface and
			// is skipped with no failure message.
			if (mmDevice == null) {
				if (D)
					Log.i(TAG, "mmDevice = null");
				
				Collection<UsbDevice> list = this.mmManager.getDeviceList().values();
				Iterator<UsbDevice> iterator = list.iterator();

				while (iterator.hasNext()) {
					UsbDevice device = iterator.next();
					UsbInterface intf = findUsbInterface(device);
					if (setUsbInterface(device, intf))
						break;
				}
			} else {
				if (D)
					Log.i(TAG, "mmDevice != null");
				
				UsbInterface intf = findUsbInterface(this.mmDevice);
				setUsbInterface(this.mmDevice, intf);
			}
			// All three are set only by a successful setUsbInterface. mConnectThread is cleared
			// first so connected() does not cancel this thread, which would release the interface
			// and close the connection being handed over.
			if ((mmDevice != null && mmDeviceConnection != null && mmInterface != null)) {
				synchronized (UsbConnectManager.this) {
					UsbConnectManager.this.mConnectThread = null;
				}
				if (D) {
					Log.d(TAG, "mmDevice" + mmDevice);
					Log.d(TAG, "mmDeviceConnection" + mmDeviceConnection);
					Log.d(TAG, "mmInterface" + mmInterface);
				}
				
				connected(mmDevice, mmDeviceConnection, mmInterface);
			} else {
				if (D)
					Log.i(TAG, "mmDevice == null || mmDeviceConnection == null || mmInterface == null");
				
				connectionFailed();
			}
		}

		/**
		 * Passing nulls makes setUsbInterface only release the claimed interface and close the
		 * connection.
		 */
		void cancel() {
			setUsbInterface(null, null);
		}

		/**
		 * Returns the first interface whose class, subclass and protocol all match; null when none
		 * does, including a device with zero interfaces.
		 */
		private UsbInterface findUsbInterface(UsbDevice device) {
			if (D)
				Log.d(TAG, "findUsbInterface " + device);
			int count = device.getInterfaceCount();
			for (int i = 0; i < count; i++) {
				UsbInterface intf = device.getInterface(i);
				if ((intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER && intf
						.getInterfaceSubclass() == Constants.PRINTER_INTERFACE_SUBCLASS)
						&& intf.getInterfaceProtocol() == Constants.PRINTER_INTERFACE_PROTOCOL)
					return intf;
			}
			return null;
		}

		/**
		 * Always tears down any held connection before opening a new one, so at most one
		 * connection is held. The force flag on claimInterface lets Android detach a kernel driver
		 * from the interface. Returns true only when both open and claim succeed; a failed claim
		 * reports connectionFailed and closes the just-opened connection.
		 */
		private boolean setUsbInterface(UsbDevice device, UsbInterface intf) {
			if (this.mmDeviceConnection != null) {
				if (this.mmInterface != null) {
					this.mmDeviceConnection.releaseInterface(this.mmInterface);
					this.mmInterface = null;
				}
				this.mmDeviceConnection.close();
				this.mmDevice = null;
				this.mmDeviceConnection = null;
			}
			if ((device != null) && (intf != null)) {
				UsbDeviceConnection connection = this.mmManager
						.openDevice(device);
				if (connection != null) {
					if (D)
						Log.d(TAG, "open succeeded");
					if (connection.claimInterface(intf, true)) {
						this.mmDevice = device;
						if (D)
							Log.d(TAG, "/********** UsbDevice **********/\n" + "DeviceClass: " + this.mmDevice.getDeviceClass() + "\n" +
																		"DeviceID: " + this.mmDevice.getDeviceId() + "\n" +
																		"DeviceName: " + this.mmDevice.getDeviceName() + "\n" +
																		"DeviceProtocol: " + this.mmDevice.getDeviceProtocol() + "\n" +
																		"DeviceSubclass: " + this.mmDevice.getDeviceSubclass() + "\n" +
																		"InterfaceCount: " + this.mmDevice.getInterfaceCount() + "\n" +
																		"ProduceId: " + this.mmDevice.getProductId() + "\n" +
																		"VendorId: " + this.mmDevice.getVendorId() + "\n" +
																		"/******************************/\n");
						this.mmDeviceConnection = connection;
						if (D)
							Log.d(TAG, "/********** UsbDeviceConnection **********/\n" + 
										"FileDescriptor: " + this.mmDeviceConnection.getFileDescriptor() + "\n" + 
										"/******************************/\n" );
						this.mmInterface = intf;
						if (D)
							Log.d(TAG, "/********** UsbInterface **********/\n" + 
										"EndpointCount: " + this.mmInterface.getEndpointCount() + "\n" + 
										"Id: " + this.mmInterface.getId() + "\n" + 
										"InterfaceClass: " + this.mmInterface.getInterfaceClass() + "\n" + 
										"InterfaceProtocol: " + this.mmInterface.getInterfaceProtocol() + "\n" + 
										"InterfaceSubClass: " + this.mmInterface.getInterfaceSubclass() + "\n" + 
										"/******************************/\n" );
						if (D)
							Log.d(TAG, "call start");

						return true;
					}
					if (D)
						Log.d(TAG, "claim interface failed");
					
					connectionFailed();
					connection.close();
				} else {
					if (D)
						Log.d(TAG, "open failed");
					
					connectionFailed();
				}
			}
			return false;
		}
	}
	
	/**
	 * Owns the open connection after connected(): run() reads the bulk IN endpoint, write() is
	 * called from other threads through the manager.
	 */
	private class ConnectedThread extends Thread {

		final UsbEndpoint mmEndpointOut;
		final UsbEndpoint mmEndpointIn;
		UsbDeviceConnection mmDeviceConnection;
		/**
		 * A zero timeout makes bulkTransfer wait without limit, both for reads and for each write
		 * chunk.
		 */
		final int TIMEOUT = 0;
		boolean mStop;
		/**
		 * Largest slice handed to one bulk OUT transfer.
		 */
		final int MAX_PACKET_SIZE = 16 * 1024;
		
		ConnectedThread(UsbDeviceConnection connection, UsbInterface intf) {
			if (D)
				Log.d(TAG, "create ConnectedThread");
			this.mmDeviceConnection = connection;

			UsbEndpoint epOut = null;
			UsbEndpoint epIn = null;
			// Only bulk endpoints count, and the last of each direction wins. The exception leaves
			// from connected(), which constructs this thread, so the state is then not set to
			// CONNECTED.
			for (int i = 0; i < intf.getEndpointCount(); i++) {
				UsbEndpoint ep = intf.getEndpoint(i);
				if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
					if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
						epOut = ep;
					} else {
						epIn = ep;
					}
				}
			}
			if ((epOut == null) || (epIn == null)) {
				throw new IllegalArgumentException("not all endpoints found");
			}
			
			this.mmEndpointOut = epOut;
			this.mmEndpointIn = epIn;
			
			if (D)
				Log.d(TAG, "/********** UsbEndpoint (USB_DIR_OUT) **********/\n" + 
							"Address: " + this.mmEndpointOut.getAddress() + "\n" + 
							"Attributes: " + this.mmEndpointOut.getAttributes() + "\n" + 
							"Direction: " + this.mmEndpointOut.getDirection() + "\n" + 
							"EndpointNumber: " + this.mmEndpointOut.getEndpointNumber() + "\n" + 
							"Interval: " + this.mmEndpointOut.getInterval() + "\n" + 
							"MaxPacketSize: " + this.mmEndpointOut.getMaxPacketSize() + "\n" + 
							"Type: " + this.mmEndpointOut.getType() + "\n" + 
							"/******************************/\n" +
							"\n" + 
							"/********** UsbEndpoint (USB_DIR_IN) **********/\n" +
							"Address: " + this.mmEndpointIn.getAddress() + "\n" + 
							"Attributes: " + this.mmEndpointIn.getAttributes() + "\n" + 
							"Direction: " + this.mmEndpointIn.getDirection() + "\n" + 
							"EndpointNumber: " + this.mmEndpointIn.getEndpointNumber() + "\n" + 
							"Interval: " + this.mmEndpointIn.getInterval() + "\n" + 
							"MaxPacketSize: " + this.mmEndpointIn.getMaxPacketSize() + "\n" + 
							"Type: " + this.mmEndpointIn.getType() + "\n" +
							"/******************************/\n" );
		}

		@Override
		public void run() {
			if (D)
				Log.i(TAG, "BEGIN mConnectedThread");
			
			byte[] buffer = new byte[1024];

			// The loop ends when cancel() or stopRead(true) sets mStop; checking mStop before
			// reporting means a read that fails because cancel() closed the connection is not
			// reported as a loss.
			while (!this.mStop) {
				try {
					// Reads at most 1024 bytes per call; a zero-length result simply loops again.
					int bytes = this.mmDeviceConnection.bulkTransfer(this.mmEndpointIn, buffer, buffer.length, this.TIMEOUT);
					if (bytes > 0) {
						// Copied because the buffer is reused by the next read; arg1 of the
						// message carries the byte count.
						byte[] readData = Arrays.copyOfRange(buffer, 0, bytes);
						
						if (D)
							Log.d(TAG, "[" + bytes + "] USB Read Data" + BXLUtility.toHexString(readData));
							
						UsbConnectManager.this.mHandler.obtainMessage(Constants.MESSAGE_READ, bytes, -1, readData).sendToTarget();
					} else if (bytes < 0 && !this.mStop) {
						// the device is gone: every read fails at once
						connectionLost();
						break;
					}
				} catch (NullPointerException e) {
					// the connection was closed and cleared by cancel()
					e.printStackTrace();
					Log.e(TAG, "disconnected");
					connectionLost();
					break;
				}
			}
		}

		/**
		 * Example: a 40,000-byte buffer goes out as 16384, 16384 and 7232 bytes when each transfer
		 * sends everything. totalBytes advances by what was actually sent, so a short transfer
		 * makes the next slice start at the first unsent byte. An empty buffer sends nothing but
		 * still posts MESSAGE_WRITE.
		 */
		void write(byte[] buffer) {
			if (D)
				Log.d(TAG, "[" + buffer.length + "] write data()" + BXLUtility.toHexString(buffer));

			int totalBytes = 0;
			
			while (totalBytes < buffer.length) {
				int length;
				if (buffer.length - totalBytes > MAX_PACKET_SIZE) {
					length = MAX_PACKET_SIZE;
				} else {
					length = buffer.length - totalBytes;
				}
				
				// A slice is copied because this bulkTransfer form always starts at index 0 of the
				// array.
				byte[] writeData = Arrays.copyOfRange(buffer, totalBytes, totalBytes + length);
				int bytes = this.mmDeviceConnection.bulkTransfer(this.mmEndpointOut, writeData, length, this.TIMEOUT);
				
				if (D)
					Log.d(TAG, "[" + bytes + "] bulkTransfer(" + this.mmEndpointOut + ", " + writeData + ", " + length + ", " + this.TIMEOUT + ")");
					
				// A negative result ends the loop. MESSAGE_WRITE below is still sent with the whole
				// buffer either way.
				if (bytes < 0) {
					if (D)
						Log.d(TAG, "Exception during write");
					break;
				} 

				totalBytes += bytes;

				try {
					// Pauses 100 ms after each chunk before sending the next.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			UsbConnectManager.this.mHandler.obtainMessage(Constants.MESSAGE_WRITE, -1, -1, buffer).sendToTarget();
		}

		/**
		 * mStop is set before closing so run() treats its now failing read as a stop rather than a
		 * lost connection.
		 */
		void cancel() {
			this.mStop = true;
			this.mmDeviceConnection.close();
			this.mmDeviceConnection = null;
		}
	}

	@Override
	public void connect(String address) {
		// strips the "Device name: " prefix added in findConnectionType()
		String subAddress = address.substring(13, address.length());

		if (D) {
			Log.e(TAG, "address : " + address);
			Log.e(TAG, "mDevice name : " + mDevice.getDeviceName());
			Log.e(TAG, "mDevice name : " + mDevice.getDeviceName());
			Log.e(TAG, "connect address : " + subAddress);
		}
		if (this.mDevice.getDeviceName().equals(subAddress))
			connect(this.mDevice);
	}
	
	/**
	 * Posts a toast through the shared handler, then stop() cancels both threads and sets
	 * STATE_NONE.
	 */
	private void connectionFailed() {
		Message msg = this.mHandler
				.obtainMessage(Constants.MESSAGE_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString(Constants.KEY_STRING_TOAST, "Unable to connect device");
		msg.setData(bundle);
		this.mHandler.sendMessage(msg);
		stop();
	}

	/**
	 * Called from the reader thread; stop() cancels that same ConnectedThread, closing its
	 * connection before run() breaks out.
	 */
	private void connectionLost() {
		Message msg = this.mHandler
				.obtainMessage(Constants.MESSAGE_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString(Constants.KEY_STRING_TOAST, "Device connection was lost");
		msg.setData(bundle);
		this.mHandler.sendMessage(msg);
		stop();
	}
	
	/**
	 * Cancels leftover threads, starts the reader, posts the device name, and only then reports
	 * STATE_CONNECTED, so write() accepts data only once the reader exists.
	 */
	synchronized void connected(UsbDevice device, UsbDeviceConnection deviceConnection, UsbInterface intf) {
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
	
		this.mConnectedThread = new ConnectedThread(deviceConnection, intf);
		this.mConnectedThread.start();

		Message msg = this.mHandler
				.obtainMessage(Constants.MESSAGE_DEVICE_NAME);
		Bundle bundle = new Bundle();
		bundle.putString(Constants.KEY_STRING_DEVICE_NAME, device.getDeviceName());
		msg.setData(bundle);
		this.mHandler.sendMessage(msg);
		
		setState(Constants.STATE_CONNECTED);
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
		setState(Constants.STATE_NONE);
	}
	
	@Override
	public void stopRead(boolean enableFlag) {
		// Writes the reader's flag directly: true makes run() exit after its current blocking read
		// returns, and a finished thread cannot be resumed by later setting false.
		this.mConnectedThread.mStop = enableFlag;
	}
	
	@Override
	public void findConnectionType() {
		if (D)
			Log.e(TAG, "findConnectionType()");
			
		UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
		// The set removes duplicates when one device has several matching interfaces; mDevice ends
		// as the last matched device in list order.
		HashSet<UsbDevice> UsbDevices = new HashSet<UsbDevice>();
		if (D) 
			Log.e(TAG, "usbManager" + usbManager);
			
		for (UsbDevice device : usbManager.getDeviceList().values()) {
			int count = device.getInterfaceCount();
			
			if (D) 
				Log.e(TAG, "device count" + count);
			
			for (int i = 0; i < count; i++) {
				UsbInterface intf = device.getInterface(i);
				if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER 
					&& intf.getInterfaceSubclass() == Constants.PRINTER_INTERFACE_SUBCLASS
					&& intf.getInterfaceProtocol() == Constants.PRINTER_INTERFACE_PROTOCOL) {
					UsbDevices.add(device);
					mDevice = device;
				}
			}
			if (D) 
				Log.e(TAG, "mDevice.getDeviceName()" + mDevice.getDeviceName());
		}
		
		// MESSAGE_USB_DEVICE_SET carries this manager and the prefixed names.
		// MESSAGE_DEVICE_LIST_NULL is sent when nothing matched.
		if (UsbDevices.size() > 0) {
			Message connectMessage = mHandler
					.obtainMessage(Constants.MESSAGE_USB_DEVICE_SET, this);
	
			// Names follow the set's iteration order, not the device list order, each carrying the
			// prefix that connect(String) strips.
			String[] arrPairedPrinters = new String[UsbDevices.size()];
			int i = 0;
			for (UsbDevice device : UsbDevices) {
				arrPairedPrinters[i] = "Device name: " + device.getDeviceName();
				i++;
			}
			Bundle bundle = new Bundle();
			bundle.putStringArray(Constants.KEY_STRING_DEVICE_LIST, arrPairedPrinters);
			connectMessage.setData(bundle);
			mHandler.sendMessage(connectMessage);
		} else 
			mHandler.obtainMessage(Constants.MESSAGE_DEVICE_LIST_NULL).sendToTarget();
	}
	
	
	public void connect(UsbDevice device) {
		if (D)
			Log.d(TAG, "++ CONNECT (USB) ++");
		// The USB host calls run only on API level 12 (HONEYCOMB_MR1) and later; on older versions
		// the call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) 
			connect((UsbManager) mContext.getSystemService(Context.USB_SERVICE), device);
	}
	
	@Override
	public void setState(int state) {
		if (D)
			Log.d(TAG, "setState() " + this.mState + " -> " + state);
		// MESSAGE_STATE_CHANGE is posted only when the state actually changes, so repeated calls
		// with the same value stay silent.
		if (this.mState != state) {
			this.mState = state;
			mHandler.obtainMessage(Constants.MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
		}
	}
	
	@Override
	public int getState() {
		// Read without the lock; write() reads it under the monitor instead.
		return this.mState;
	}
	
}
