package com.bixolon.android.connectivity;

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
}
