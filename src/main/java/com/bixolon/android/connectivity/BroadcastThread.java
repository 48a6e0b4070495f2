/*
 * Finds printers by UDP broadcast on two protocols at once. run starts a WLAN socket thread and a
 * LAN socket thread, each of which broadcasts its request text and then reads replies. From each
 * matching reply a thread takes an IPv4 address and adds it to the shared set. After sleeping
 * mTimeout ms, run reports the set to the handler as MESSAGE_NETWORK_DEVICE_SET, or
 * MESSAGE_DEVICE_LIST_NULL when it is empty. A socket thread stops when a receive times out,
 * fails, or finds mStop true.
 */
package com.bixolon.android.connectivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bixolon.android.utilities.Constants;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BroadcastThread extends Thread {
	
    private String TAG = "BroadcastThread";
    
    private boolean D = false;

	/**
	 * Fixed local ports; if one is in use, that socket thread returns without sending and its
	 * protocol finds nothing.
	 */
	private static final int LAN_LOCAL_PORT = 48780;
	private static final int LAN_REMOTE_PORT = 48781;
    /**
     * Limited broadcast address, used unless the system property read in DatagramSocketThread.run
     * names another host.
     */
    private static final String REMOTE_HOST = "255.255.255.255";
	private static final String LAN_SEARCH_REQUEST = "FIND";
	private static final String LAN_SEARCH_RESPONSE = "IMIN";

    private static final int WLAN_LOCAL_PORT = 9000;
	private static final int WLAN_REMOTE_PORT = 3337;
	private static final String WLAN_SEARCH_REQUEST = "__[I_F]__[PRT_REG]";
	private static final String WLAN_SEARCH_RESPONSE = "__[I_F]__[REG_RSP]";

	private final Handler mHandler;
	private final int mTimeout;
    private Set<String> mIpAdressSet;
    private NetworkManager mNetworkManager;
	
	/**
	 * Checked before each receive.
	 */
	boolean mStop;

	private DatagramSocketThread mWlanDatagramSocketThread;
	private DatagramSocketThread mLanDatagramSocketThread;

    public BroadcastThread(Handler handler, int timeout, NetworkManager networkManager) {
        mHandler = handler;
        mTimeout = timeout;
        // Both socket threads add to the set while run() reads it, so every access is locked.
        mIpAdressSet = Collections.synchronizedSet(new HashSet<String>());
        mNetworkManager = networkManager;
    }

    @Override
    public void run() {

    	mWlanDatagramSocketThread = new DatagramSocketThread(true);
    	mWlanDatagramSocketThread.setName("WLAN DatagramSocketThread");
    	mWlanDatagramSocketThread.start();
    	
    	mLanDatagramSocketThread = new DatagramSocketThread(false);
    	mLanDatagramSocketThread.setName("LAN DatagramSocketThread");
    	mLanDatagramSocketThread.start();
    	
        try {
        	// Sleeps the whole timeout even if replies arrive early; an interrupt ends it sooner
        	// and whatever is in the set is still reported.
        	Thread.sleep(mTimeout);
        } catch (InterruptedException e) {
        	e.printStackTrace();
        }
        
        // Reset.
        mWlanDatagramSocketThread = null;
        mLanDatagramSocketThread = null;

        if(mIpAdressSet.size() > 0) {
        	
        	// 9: devices found
        	Message msg = mHandler.obtainMessage(Constants.MESSAGE_NETWORK_DEVICE_SET, mNetworkManager);
            // MESSAGE_NETWORK_DEVICE_SET carries the NetworkManager as obj and the IPs under
            // KEY_STRING_DEVICE_LIST; each IP appears once because the set removes repeats.
            String[] arrPairedPrinters = mIpAdressSet.toArray(new String[mIpAdressSet.size()]);
            Bundle bundle = new Bundle();
            bundle.putStringArray(Constants.KEY_STRING_DEVICE_LIST, arrPairedPrinters);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
            
        } else {
        	// 25: no device found
        	mHandler.obtainMessage(Constants.MESSAGE_DEVICE_LIST_NULL).sendToTarget();
        }
    }

    private class DatagramSocketThread extends Thread {
    	final String mSearchRequest;
    	final int mLocalPort;
    	final int mRemotePort;
    	
    	/**
    	 * true picks the WLAN ports and request, false the LAN ones.
    	 */
    	DatagramSocketThread(boolean connectWlan) {
    		if(connectWlan) {
    			mLocalPort = BroadcastThread.WLAN_LOCAL_PORT;
    			mRemotePort = BroadcastThread.WLAN_REMOTE_PORT;
    			mSearchRequest = BroadcastThread.WLAN_SEARCH_REQUEST;
    		} else {
    			mLocalPort = BroadcastThread.LAN_LOCAL_PORT;
    			mRemotePort = BroadcastThread.LAN_REMOTE_PORT;
    			mSearchRequest = BroadcastThread.LAN_SEARCH_REQUEST;
    		}
    	}

    	void parseResponse(byte[] data) {
	    	// The whole buffer becomes the string, so only the prefix decides which case applies.
	    	String response = new String(data);
	        if(D) Log.d(TAG, "[" + getName() + "] " + response);
	        if(response.startsWith(WLAN_SEARCH_RESPONSE)) {
	        	StringBuffer buffer = new StringBuffer();
	        	for(int i = 24; i < 28; i++) {
	        		buffer.append(data[i] & 0xFF);
	        		if(i < 27) {
	        			buffer.append('.');
	        		}
	        	}
	            if(D) {
	            	Log.d(TAG, "WLAN IP Address" + buffer.toString());
	            }
	        	mIpAdressSet.add(buffer.toString());
	        } else if(response.startsWith(LAN_SEARCH_RESPONSE)) {
	        	StringBuffer buffer = new StringBuffer();
	        	// The LAN reply holds the four address bytes at 10 to 13; the dot is added after
	        	// all but the last.
	        	for(int i = 10; i < 14; i++) {
	        		buffer.append(data[i] & 0xFF);
	        		if(i < 13) {
	        			buffer.append('.');
	        		}
	        	}
	            if(D) {
	            	Log.d(TAG, "LAN IP Address" + buffer.toString());
	            }
	        	mIpAdressSet.add(buffer.toString());
	        }
    	}

		@Override
    	public void run() {
	        DatagramSocket datagramSocket;
	        try {
	        	// Binds the fixed local port so replies sent back to it are received here.
	        	datagramSocket = new DatagramSocket(mLocalPort);
	        } catch (SocketException e) {
	        	e.printStackTrace();
	        	return;
	        }

	        InetAddress host;
	        try {
	            host = InetAddress.getByName(System.getProperty("bixolon.broadcast.address", REMOTE_HOST));
	        } catch (UnknownHostException e) {
	            e.printStackTrace();
	            datagramSocket.close();
	            return;
	        }

	        // The request text is encoded with the platform's default charset.
	        DatagramPacket pack = new DatagramPacket(mSearchRequest.getBytes(), mSearchRequest.getBytes().length, host, mRemotePort);
	        try {
	            datagramSocket.send(pack);
	        } catch (IOException e) {
	        	e.printStackTrace();
	        	datagramSocket.close();
	            return;
	        }
	        
	        try {
	        	// With this timeout, a receive that gets nothing for mTimeout ms throws
	        	// SocketTimeoutException, which ends the loop below.
	        	datagramSocket.setSoTimeout(mTimeout);
	        } catch (SocketException e1) {
				e1.printStackTrace();
			}
	
	        while (!mStop) {
	        	
	        	// A fresh buffer each time, so bytes from a longer earlier reply are not left
	        	// behind.
	        	byte[] data = new byte[128];
	        	DatagramPacket pack1 = new DatagramPacket(data, data.length);
	        	
	            try {
	            	datagramSocket.receive(pack1);
	            } catch (IOException e) {
	                if (D) {
	                	e.printStackTrace();
                		Log.w(TAG, e.toString());
	                }     
	                // Every receive error, timeout included, ends this thread's search.
	                break;
	        	}
	        	
	        	// Parses the full 128-byte buffer rather than pack1's length.
	        	parseResponse(data);
	        }
	        
	    	datagramSocket.close();
    	}    	
    }
}
