/*
 * Finds printers by starting a BroadcastThread with SEARCH_TIMEOUT and this manager, and connects
 * by giving StreamConnectivityManager a ConnectThread whose open() makes a TCP connection to PORT
 * within CONNECT_TIMEOUT and whose handOver() passes the socket's streams to connected(), with the
 * peer's numeric address as the device name.
 */
package com.bixolon.android.connectivity;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP connection to a printer found by BroadcastThread. States: 0 none, 1 connecting, 2 connected.
 */
public class NetworkManager extends StreamConnectivityManager {

	private static final int PORT = 9100;
	private static final int CONNECT_TIMEOUT = 5000;
	/**
	 * How long BroadcastThread collects answers before it sends MESSAGE_NETWORK_DEVICE_SET or
	 * MESSAGE_DEVICE_LIST_NULL.
	 */
	private static final int SEARCH_TIMEOUT = 3000;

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

		final String ip = address.trim();
		// The socket exists before the thread starts, so ConnectThread.cancel() can close it and
		// end a connect() that is still blocked.
		final Socket socket = new Socket();
		connect(new ConnectThread(socket) {
			@Override
			void open() throws IOException {
				socket.connect(new InetSocketAddress(ip, PORT), CONNECT_TIMEOUT);
			}

			@Override
			void handOver() throws IOException {
				connected(socket, socket.getInputStream(), socket.getOutputStream(), socket.getInetAddress().getHostAddress());
			}
		});
	}
}
