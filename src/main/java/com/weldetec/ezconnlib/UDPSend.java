/*
 * Broadcasts pairing data (an SSID, a password and a 4-byte IP address) as a series of UDP
 * datagrams whose lengths, not their contents, carry the information. UDPSendEx stores the encoded
 * bytes and resets every counter. The next UDPSendEx1 call runs in queue mode, where
 * sendPairingData only appends each length to bufferAR, and then sets send_index to 10. After
 * that, each UDPSendEx1 call makes sendPairingData transmit at most one zero-filled datagram of
 * the next queued length, returning to the first entry after the last.
 */
package com.weldetec.ezconnlib;

import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

public class UDPSend
{
    /**
     * Supplied by the caller through UDPSendEx and used for every send.
     */
    public DatagramChannel channelS;

    private String targetIP;
    private  int targetPort;

    private final int DEFAULT_PORT=27032;
    private final int MAX_PACKET_SIZE=1024;

    public boolean isReturned=false;

    private int maxSSID;
    private int maxPassword;
    private int maxIP;
    private int gateway;

    private int maxSendLen;

    private byte[] mSSID = null;
    private byte[] mPassword = null;
    private byte[] mIP = null;

    private int hi_nib = 0;
    private int lo_nib = 0;
    /**
     * Added to every nibble entry, so data lengths run from 0x101 (position 0, nibble 0) to 0x200
     * (position 15, nibble 0xF).
     */
    private int data_offset = 0x101;
    /**
     * Added to a field's byte count, so a 5-byte SSID is queued as length 0x205.
     */
    private int sync_offset = 0x200;
    /**
     * 0 means queue mode and 10 means transmit mode; the value 5 is tested only to choose starti.
     */
    private int send_index = 0;

    private int currSeq;

    private int i = 0;
    private int j = 0;
    private int k = 0;

    private int starti;
    private int result;

    private int by_pass_flag0 = 0;
    /**
     * Counts calls that reached a marker length without sending; once it passes 9, by_pass_flag0
     * lets the marker go out.
     */
    private int sscnt = 0;

    private String UTF_SSID;

    private byte[] mMagicCode = {73, 38, 67, 32, 84, 101, 99, 104, 110, 111, 108, 111, 103, 121, 46, 46};

    /**
     * Queue of datagram lengths, one per row, filled from row 0 up to buffer_index.
     */
    public int[][] bufferAR = new int[1000][1];

    public ByteBuffer buffer;

    /**
     * buffer_index is the number of queued lengths; buffer_sendindex is the next one to transmit.
     */
    public int buffer_index;
    public int buffer_sendindex;

    public UDPSend()
    {
        buffer = ByteBuffer.allocate(1024);
        buffer_index = 0;
        buffer_sendindex = 0;
    }

    public void UDPSend()
    {
    }

    /**
     * Must run before UDPSendEx1 because it sets channelS and the byte arrays. A charest of 1
     * selects EUC-KR and anything else selects UTF-8. The IP is split big-endian, so 0xC0A80001
     * becomes {0xC0, 0xA8, 0x00, 0x01}.
     */
    public void UDPSendEx(String ssid, String password, int port, int IPAddress, int gatewayaddress, DatagramChannel channel, int charest) throws UnsupportedEncodingException
    {
        // Permitting everything lets channel sends run on the calling thread, including the main
        // thread, without a StrictMode network violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if(charest==1)
        {
            mSSID = ssid.getBytes("euc-kr");
            maxSSID = mSSID.length;

            mPassword = password.getBytes("euc-kr");
            maxPassword = mPassword.length;
        }
        else
        {
            mSSID = ssid.getBytes("utf-8");
            maxSSID = mSSID.length;

            mPassword = password.getBytes("utf-8");
            maxPassword = mPassword.length;
        }

        maxIP = 4;

        int octet = 0xFF ;

        gateway=gatewayaddress;
        targetPort=port;
        mIP = new byte[4];
        mIP[0] = (byte)((IPAddress >> 24) & octet);
        mIP[1] = (byte)((IPAddress >> 16) & octet);
        mIP[2] = (byte)((IPAddress >> 8) & octet);
        mIP[3] = (byte)(IPAddress & octet);

        targetIP = String.format("%d.%d.%d.%d",255,255,255,255);

        channelS=channel;
        // Resetting these makes the next UDPSendEx1 rebuild the queue from row 0.
        send_index=0;
        buffer_index = 0;
        buffer_sendindex = 0;
        by_pass_flag0 = 0;
        sscnt = 0;

        Log.d("LOG", String.format("UDPSendEx SSID:%s Len:%d PW:%s Port:%d IP:%x.%x.%x.%x", mSSID, maxSSID, mPassword, targetPort, mIP[3], mIP[2], mIP[1], mIP[0]));
    }


    /**
     * Returns buffer_index, the number of lengths queued so far.
     */
    public int UDPSendEx1()
    {
        if(send_index == 10)
        {
            sendPairingData(buffer, maxSendLen);
        }
        else
        {
            // Each field is framed as a marker (0x3E9 for SSID, 0x3EA for password, 0x3EB for IP),
            // then sync_offset plus its byte count, then a separator of 8.
            maxSendLen = 0x3E9;
            sendPairingData(buffer, maxSendLen);

            maxSendLen = sync_offset + maxSSID;
            sendPairingData(buffer, maxSendLen);

            // separator length
            maxSendLen = 8;
            sendPairingData(buffer, maxSendLen);

            currSeq = 0;

            if(send_index == 5)
                starti = maxSSID;
            else
                starti = 0;

            // Each byte yields its high nibble first. For SSID byte 0x4A, i=0 gives
            // 0x101+0x04=0x105 and i=1 gives 0x101+0x1A=0x11B.
            for (int i = 0; i < (maxSSID * 2); i++)
            {
                currSeq = i/2;
                if(i % 2 != 0)
                    lo_nib = mSSID[currSeq] & 0xf;
                else
                    lo_nib = (mSSID[currSeq] & 0xf0) >> 4;

                maxSendLen = data_offset + data2len(i, lo_nib);
                sendPairingData(buffer, maxSendLen);

                // A separator follows every complete byte, so each byte costs three queued
                // entries.
                if(i % 2 != 0)
                {
                    maxSendLen = 8;
                    sendPairingData(buffer, maxSendLen);
                }
            }

            maxSendLen = 0x3EA;
            sendPairingData(buffer, maxSendLen);

            maxSendLen = sync_offset + maxPassword;
            sendPairingData(buffer, maxSendLen);

            // separator length
            maxSendLen = 8;
            sendPairingData(buffer, maxSendLen);

            currSeq = 0;

            if(send_index == 5)
                starti = maxPassword;
            else
                starti = 0;

            int i;
            for (i = 0; i < (maxPassword * 2); i++)
            {
                currSeq = i/2;

                if(i % 2 != 0)
                    lo_nib = mPassword[currSeq] & 0xf;
                else
                    lo_nib = (mPassword[currSeq] & 0xf0) >> 4;

                maxSendLen = data_offset + data2len(i, lo_nib);
                sendPairingData(buffer, maxSendLen);

                if(i % 2 != 0)
                {
                    maxSendLen = 8;
                    sendPairingData(buffer, maxSendLen);
                }
            }

            // An empty password queues no nibble entries, so a second separator follows the first.
            if(maxPassword == 0)
            {
                // separator length
                maxSendLen = 8;
                sendPairingData(buffer, maxSendLen);
            }

            maxSendLen = 0x3EB;
            sendPairingData(buffer, maxSendLen);

            maxSendLen = sync_offset + maxIP;
            sendPairingData(buffer, maxSendLen);

            // separator length
            maxSendLen = 8;
            sendPairingData(buffer, maxSendLen);

            currSeq = 0;

            if(send_index == 5)
                starti = maxIP;
            else
                starti = 0;

            // The IP always has 4 bytes, so it adds 8 nibble entries and 4 separators.
            for (i = 0; i < (maxIP * 2); i++)
            {
                currSeq = i/2;
                if(i % 2 != 0)
                    lo_nib = mIP[currSeq] & 0xf;
                else
                    lo_nib = (mIP[currSeq] & 0xf0) >> 4;

                maxSendLen = data_offset + data2len(i, lo_nib);
                sendPairingData(buffer, maxSendLen);

                if(i % 2 != 0)
                {
                    maxSendLen = 8;
                    sendPairingData(buffer, maxSendLen);
                }
            }
            // Switches to transmit mode; the next call sends the first queued entry.
            send_index = 10;
            buffer_sendindex = 0;
        }

        return buffer_index;
    }

    /**
     * Puts the position modulo 16 in the high nibble: seq 17 with data 0xA gives (1<<4)|0xA =
     * 0x1A. It also overwrites the lo_nib field with data.
     */
    public int data2len(int seq, int data)
    {
        hi_nib = seq % 16;
        lo_nib = data;

        return (hi_nib<<4)|lo_nib;
    }

    /**
     * In transmit mode it ignores len and uses the queued length at buffer_sendindex. It returns 0
     * in every case.
     */
    public int sendPairingData( ByteBuffer buffer, int len )
    {
        if(send_index != 10)
        {
            bufferAR[buffer_index][0] = len;
            buffer_index++;
        }
        else
        {
            try
            {
                // A system property can override the broadcast address. The port is always
                // DEFAULT_PORT.
                InetSocketAddress target = new InetSocketAddress(System.getProperty("bixolon.broadcast.address", targetIP), DEFAULT_PORT);
                byte [] sendData = new byte[bufferAR[buffer_sendindex][0]];

                // Tested before sscnt is incremented, so a marker is held back for ten calls and
                // sent on the eleventh.
                if(sscnt>9)
                    by_pass_flag0 = 1;

                Log.e("UDP", "bufferAR Index "+ bufferAR[buffer_sendindex][0]);

                if((bufferAR[buffer_sendindex][0] != 0x03E9 && bufferAR[buffer_sendindex][0] != 0x03EA && bufferAR[buffer_sendindex][0] != 0x03EB) || by_pass_flag0 != 0)
                {
                    sscnt = 0;
                    by_pass_flag0 = 0;

                    buffer.clear();
                    // The payload is all zero bytes of the queued length, so only the datagram
                    // size matters.
                    buffer.put(sendData);
                    buffer.flip();

                    result = channelS.send(buffer, target);
                    Log.e("UDP", "Packet --- SEND --- Result "+buffer_sendindex);

                    buffer_sendindex++;
                    // After the last queued entry, transmission starts again from row 0.
                    if(buffer_index == buffer_sendindex)
                    {
                        Log.e("UDP", "Packt Sent 1 Tier " + buffer_sendindex);
                        buffer_sendindex = 0;
                    }
                }
                else
                {
                    sscnt++;
                }
            }
            catch (IOException e)
            {
                // A failed send skips the buffer_sendindex increment, so the next call retries the
                // same entry.
                e.printStackTrace();
            }
        }
        return 0;
    }



}
