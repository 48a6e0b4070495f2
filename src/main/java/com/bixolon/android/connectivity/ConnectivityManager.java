package com.bixolon.android.connectivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bixolon.android.utilities.Constants;

/**
 * Common contract for connection types; the meaning of state values and of onError in stopRead is
 * set by subclasses.
 */
public abstract class ConnectivityManager {

    private String TAG = "Connectivity";
    
    private boolean D = false;

    /**
     * Sets the state of the connection
     * @param state  An integer defining the current connection state
     */
    public abstract void setState(int state);
    
    public abstract int getState();

    /**
     * Establish connection
     *
     * @param address
     *            device address.
     */
    public abstract void connect(final String address);

    /**
     * close connection.
     *
     */
    public abstract void stop();

    /**
     * stop reading data from the connection.
     *
     */
    public abstract void stopRead(boolean onError);

    /**
     * write data through the connection.
     *
     * @param outputstream : data to send to the device.
     */
    public abstract void write(byte[] outputstream);

    public abstract void findConnectionType();

    /**
     * Tells the user why through the handler (MESSAGE_TOAST with KEY_STRING_TOAST), then stops the
     * connection.
     */
    void stopWithToast(Handler handler, String toast) {
        Message msg = handler.obtainMessage(Constants.MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_STRING_TOAST, toast);
        msg.setData(bundle);
        handler.sendMessage(msg);
        stop();
    }
}
