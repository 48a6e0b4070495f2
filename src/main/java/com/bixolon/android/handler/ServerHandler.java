/*
 * Keeps one shared object that holds the printer session state: the printer, connectivity manager,
 * Android context, fragment manager, message handler, USB and BLE broadcast receivers, a connected
 * flag and three image buttons. Callers obtain it through getInstence and then read or replace
 * values through getters and setters, or directly, since the instance fields are public. Nothing
 * is initialised here, so each getter returns null or false until its setter runs.
 */
package com.bixolon.android.handler;

import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageButton;

import com.bixolon.android.connectivity.ConnectivityManager;
import com.bixolon.android.printer.Printer;

public class ServerHandler {
    private static ServerHandler instance;
    /**
     * Only stored and returned here; nothing in this class changes it on its own.
     */
    public boolean mIsConnected;
    public BroadcastReceiver mUsbReceiver;
    public BroadcastReceiver mBLEReceiver;
    public Printer mPrinter;
    public Context mContext;
    public FragmentManager mFragmentManager;

    public Handler mHandler;
    public ConnectivityManager mConnectivityManager;
    public ImageButton nFw;
    public ImageButton mVmsm;
    public ImageButton mNv;
    public boolean mIsVisibleButton;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * a value set by one caller is seen by all others.
     */
    public static ServerHandler getInstence()
    {
        if(instance == null)
            instance = new ServerHandler();

        return instance;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public ConnectivityManager getConnectivityManager() {
        return mConnectivityManager;
    }

    public void setConnectivityManager(ConnectivityManager connectivityManager) {
        this.mConnectivityManager = connectivityManager;
    }

    public Printer getPrinterObject() {
        return mPrinter;
    }

    public void setPrinterObject(Printer printer) {
        this.mPrinter = printer;
    }

    public Context getContext() {
        return mContext;
    }
    public void setContext(Context context) {
        this.mContext = context;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }
    public void setFragmentManager(FragmentManager fragmentmanager) {
        this.mFragmentManager = fragmentmanager;
    }

    public boolean getIsConnected(){
        return mIsConnected;
    }
    public void setIsConnected(boolean flag){
        this.mIsConnected = flag ;
    }

    public void SetUsbReceiver(BroadcastReceiver br){
        this.mUsbReceiver = br;
    }

    public BroadcastReceiver getUsbReceiver(){
        return mUsbReceiver;
    }

    public void SetBLEReceiver(BroadcastReceiver br){
        this.mBLEReceiver = br;
    }

    public BroadcastReceiver getBLEReceiver(){
        return mBLEReceiver;
    }
}
