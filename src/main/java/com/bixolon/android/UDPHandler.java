/*
 * Runs printer Wi-Fi setup over UDP on its own thread. The thread binds a non-blocking,
 * broadcast-enabled datagram channel on the target port and hands it, with the SSID, password,
 * addresses and charset, to UDPSend. It then polls the selector, calling UDPSendEx1 after every
 * empty wait. When a datagram of at least 60 bytes arrives, it builds a report from that
 * datagram's RSSI bytes and sender address and posts it to UDPService.reply as what 2. It also
 * echoes the same bytes back to the sender. quit() or an interrupt ends the loop, and the finally
 * block closes the channel and selector.
 */
package com.bixolon.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.weldetec.ezconnlib.UDPSend;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.FileLockInterruptionException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Set;

import junit.framework.Assert;

public class UDPHandler extends Thread {
    public String TAG = "UDPHandler";
    public boolean isReturned = false;

    /**
     * Size of the one buffer used both to receive and to echo; a longer datagram is cut to 1024
     * bytes by DatagramChannel.receive.
     */
    private final int MAX_PACKET_SIZE = 1024;

    /**
     * Milliseconds passed to select, so it also sets how often UDPSendEx1 is repeated while
     * nothing arrives.
     */
    private final int TIME_OUT = 10;

    private DatagramChannel channel = null;
    private Selector selector;
    private SocketAddress address;
    /**
     * Set true in run and cleared by quit from another thread; the while condition reads it after
     * each select.
     */
    private Boolean loop;

    private byte[] mIP = null;
    private String sSSID;
    private String sPassword;
    private int myIP;
    private int targetPort;
    private int myGw;
    private int charset;
    private short msg_type = 0;
    public int CallLib_cnt = 0;
    public int Lib_Pcnt = 1;
    private String AP_RSSI;
    private String PEER_IP;


    /**
     * Only the selector is opened here; the socket is created and bound in run, on the new thread.
     */
    public UDPHandler(String ssid, String password, int port, int myIP, int myGw, int myCharset) throws IOException {

        sSSID = ssid;
        sPassword = password;
        this.myIP = myIP;
        this.myGw = myGw;
        targetPort = port;
        charset = myCharset;

        // An InetSocketAddress with only a port is the wildcard address, so replies from any
        // interface reach the channel.
        address = new InetSocketAddress(targetPort);
        selector = Selector.open();
    }

    public DatagramChannel createDatagramChannel() throws IOException {

        DatagramChannel datagramChannel = DatagramChannel.open();

        DatagramSocket socket = datagramChannel.socket();

        socket.setBroadcast(true);
        // Non-blocking mode must be set before register, which otherwise throws
        // IllegalBlockingModeException.
        datagramChannel.configureBlocking(false);
        datagramChannel.register(this.selector, SelectionKey.OP_READ);
        socket.bind(this.address);

        return datagramChannel;
    }

    @Override
    public void run() {

        try {

            // Kept in a field so quit() can close it from the calling thread.
            this.channel = createDatagramChannel();

            ByteBuffer byteBuffer = ByteBuffer.allocate(MAX_PACKET_SIZE);
            byte[] return_data = null;

            loop = true;
            UDPSend udp = new UDPSend();
            // The first send happens once, before polling starts.
            udp.UDPSendEx(sSSID, sPassword, targetPort, myIP, myGw, channel, charset);

            SocketAddress remote = null;

            while (loop) {

                // Returns 0 after the 10 ms wait, or earlier when quit() calls wakeup.
                int nKeys = selector.select(TIME_OUT);

                if (nKeys == 0) {
                    // No reply yet: keep sending the setup packets
                    udp.UDPSendEx1();
                    continue;
                }

                Set<SelectionKey> readKeys = this.selector.selectedKeys();
                Iterator<SelectionKey> iter = readKeys.iterator();

                while(iter.hasNext()) {

                    SelectionKey key = iter.next();

                    if (key.isReadable()) {

                        byteBuffer.clear();

                        // In non-blocking mode receive returns null when no datagram is queued.
                        remote = this.channel.receive(byteBuffer);

                        byteBuffer.flip();

                        // After flip, remaining is the datagram length, e.g. 64 for a 64-byte
                        // reply.
                        int return_len = byteBuffer.remaining();

                        // A printer's answer holds its RSSI at 58-59; a shorter datagram is no
                        // answer and is skipped.
                        if (return_len < 60) {
                            iter.remove();
                            continue;
                        }

                        return_data = new byte[return_len];
                        // Copied out because byteBuffer is cleared and reused on the next read and
                        // for the echo.
                        System.arraycopy(byteBuffer.array(), 0, return_data, 0, return_len);

                        this.getReturned();

                        // RSSI is taken from offset 58 (low byte) and 59 (high byte).
                        short ap_rssi = (short) (return_data[59] << 8 | return_data[58]);
                        // Example: byte 59 = 0xFF and byte 58 = 0xC4 give 0xFFC4, so the text
                        // reads "AP's RSSI : -60".
                        AP_RSSI = "AP's RSSI : " + String.valueOf(ap_rssi);
                        PEER_IP = "STA's IP : " + remote.toString();

                        // Runs on the Looper of the thread that constructed this object, not on
                        // this socket thread.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {

                                Bundle bundle = new Bundle();
                                String stm = "Connection is success...\r\n\r\nDevice Info\r\n" + AP_RSSI + "\r\n" + PEER_IP;
                                bundle.putString("result", stm);
                                // 2: connection result for the client
                                Message msg_record = Message.obtain(null, 2, 0 ,0, bundle);
                                try {
                                    UDPService.reply.send(msg_record);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        if(remote != null) {
                            // The next select reports the key writable, so the stored reply is
                            // echoed in the branch below.
                            key.interestOps(SelectionKey.OP_WRITE);
                        }

                    } else if (key.isWritable()) {

                        byteBuffer.clear();
                        // return_data holds the last reply of at least 60 bytes; the key only
                        // becomes writable after such a reply.
                        byteBuffer.put(return_data);
                        byteBuffer.flip();
                        this.channel.send(byteBuffer, remote);
                        // Registering an already registered channel with the same selector updates
                        // its existing key back to read interest.
                        channel.register(this.selector, SelectionKey.OP_READ);

                    } else if (key.isAcceptable()) {
                    }
                    // Selected keys stay in the set until removed; without this the same key is
                    // handled again after the next select.
                    iter.remove();
                }
            }
        }  catch(ClosedByInterruptException e) {
            // ClosedByInterruptException means the channel was already closed by the interrupt.
            loop = false;
            quit();
            Assert.assertFalse("expected the channel to be closed", this.channel.isOpen());
        } catch (FileLockInterruptionException e) {
            loop = false;
            quit();
            Assert.assertFalse("expected the channel to be closed", this.channel.isOpen());
        }catch (IOException e) {
            loop = false;
            quit();
            System.err.println(e);

        } finally {
            try
            {
                // Closing an already closed channel has no effect, so this is harmless after
                // quit().
                loop = false;
                if (this.channel != null) {
                    this.channel.close();
                }
                selector.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * UDPHandler.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0) {
            }
        }
    };
    public void getReturned() {
        // Queues what 0, which handleMessage matches in an empty branch.
        handler.sendEmptyMessage(0);
    }

    public void quit() {
        loop = false;
        try {
            if (channel != null) {
                channel.close();
            }
            // Wakes a select that is waiting so the while condition sees loop false without
            // waiting out the timeout.
            this.selector.wakeup();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
