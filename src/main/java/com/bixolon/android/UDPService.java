/*
 * Bound service that clients talk to through a Messenger. A what 1 message keeps the client's
 * replyTo in the static reply field and starts a UDPHandler thread from the Bundle's settings. A
 * what 2 message sends what 4 back, interrupts the thread and stops the service. onDestroy calls
 * quit on any running thread.
 */
package com.bixolon.android;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;

public class UDPService extends Service {

    private static final String TAG = "UDPService";
    /**
     * Static so the UDPHandler's posted Runnable can send results; null until the first what 1.
     */
    public static Messenger reply = null;

    public UDPHandler mUDPThread = null;

    private final IncomingHandler mHandler = new IncomingHandler();
    /**
     * onBind hands out this Messenger's binder, so every client message lands in IncomingHandler.
     */
    private final Messenger mMessenger = new Messenger(mHandler);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    private class IncomingHandler extends Handler {

        String mDialStringNumber = "";

        @Override

        public void handleMessage(Message msg) {

            Bundle bundle = new Bundle();
            if(msg.obj != null && msg.obj instanceof Bundle) {

                bundle = (Bundle) msg.obj;
            }

            switch (msg.what) {

                // Start the setup thread with the client's parameters
                case 1:

                    reply = msg.replyTo;

                    // Needs msg.obj to be a Bundle; the cast and getString calls are outside the
                    // try below.
                    bundle = (Bundle) msg.obj;
                    String strSSID = bundle.getString("ssid", "empty");
                    String strPassword = bundle.getString("pwd", "empty");
                    // A missing key gives its default, e.g. no "port" makes the handler bind port
                    // 0.
                    int iPort = bundle.getInt("port", 0);
                    int iMyIP = bundle.getInt("ip", 0);
                    int iMyGw = bundle.getInt("gw", 0);
                    int iCharset = bundle.getInt("cs", 0);

                    try {
                        // A thread from an earlier what 1 is stopped before it is replaced.
                        if (mUDPThread != null) {
                            mUDPThread.quit();
                        }
                        mUDPThread = new UDPHandler(strSSID, strPassword, iPort, iMyIP, iMyGw, iCharset);
                        // Runs the setup thread at maximum priority.
                        mUDPThread.setPriority(Thread.MAX_PRIORITY);
                        mUDPThread.start();

                    } catch (Exception e) {

                    }

                    break;

                // Finish: confirm to the client (4) and stop
                case 2:

                    // what 4 carries no obj.
                    Message msg_record = Message.obtain(null, 4, 0 ,0, null);
                    try {
                        msg.replyTo.send(msg_record);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    // mUDPThread is null without an earlier what 1 that started. The interrupt
                    // makes the thread's next channel operation close the channel with
                    // ClosedByInterruptException.
                    if (mUDPThread != null) {
                        mUDPThread.interrupt();
                    }

                    // Stopping the service leads to onDestroy, which also calls quit on the
                    // thread.
                    UDPService.this.stopSelf();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {

        // quit closes the channel and wakes the selector; the reference is dropped afterwards.
        if(mUDPThread != null) {
            mUDPThread.quit();
            mUDPThread = null;
        }
        stopSelf();
        super.onDestroy();
    }
}
