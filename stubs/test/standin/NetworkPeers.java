// Network side of the printer device stand-in (not the maker's code): the printer's TCP port, its
// two discovery answers and its Smart Connection peer, all on 127.0.0.1.
package standin;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** TCP 127.0.0.1:9100 feeding the printer per connection; UDP :3337 and :48781 discovery answers; UDP :27032 Smart Connection peer. */
public class NetworkPeers implements Closeable {

    private interface Answer { void on(DatagramSocket s, DatagramPacket p) throws IOException; }

    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private static final int RSSI = -45;

    private final PrinterStandIn printer;
    private final List<Closeable> open = new ArrayList<>();
    private volatile boolean closed;
    private String ssid, password;

    // Smart Connection decoder state: the field being received (0 SSID, 1 password, 2 IP).
    private int field = -1, need, nibbles;
    private byte[] value;
    private final byte[][] got = new byte[3][];

    private NetworkPeers(PrinterStandIn printer) { this.printer = printer; }

    public static NetworkPeers start(PrinterStandIn printer, boolean discovery, boolean smartConnection) throws IOException {
        NetworkPeers n = new NetworkPeers(printer);
        try {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(LOOPBACK, 9100));
            n.keep(server);
            daemon("printer tcp 9100", () -> n.serve(server));
            if (discovery) {
                n.udp(3337, n::wlanDiscovery);
                n.udp(48781, n::lanDiscovery);
            }
            if (smartConnection) n.udp(27032, n::smartConnection);
        } catch (IOException e) {
            n.close();
            throw e;
        }
        return n;
    }

    public synchronized String lastSsid() { return ssid; }
    public synchronized String lastPassword() { return password; }

    public void close() {
        closed = true;
        synchronized (open) {
            for (Closeable c : open) try { c.close(); } catch (IOException e) { /* already closed */ }
            open.clear();
        }
    }

    private void serve(ServerSocket server) {
        while (!closed) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                keep(s);
                PrinterStandIn.say("TCP connection from " + s.getRemoteSocketAddress());
                printer.attach(s.getInputStream(), s.getOutputStream());
            } catch (IOException e) {
                if (!closed) PrinterStandIn.say("TCP server: " + e);
                return;
            }
        }
    }

    private void udp(int port, Answer answer) throws IOException {
        DatagramSocket s = new DatagramSocket(null);
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(LOOPBACK, port));
        keep(s);
        daemon("printer udp " + port, () -> {
            byte[] b = new byte[2048];
            while (!closed) {
                DatagramPacket p = new DatagramPacket(b, b.length);
                try {
                    s.receive(p);
                    answer.on(s, p);
                } catch (IOException e) {
                    if (!closed) PrinterStandIn.say("UDP " + port + ": " + e);
                    return;
                }
            }
        });
    }

    /** "__[I_F]__[PRT_REG]" -> "__[I_F]__[REG_RSP]" with the IPv4 address at bytes 24-27. */
    private void wlanDiscovery(DatagramSocket s, DatagramPacket p) throws IOException {
        if (!text(p).equals("__[I_F]__[PRT_REG]")) return;
        send(s, p, "__[I_F]__[REG_RSP]", 24, 28);
    }

    /** "FIND" -> "IMIN" with the IPv4 address at bytes 10-13. */
    private void lanDiscovery(DatagramSocket s, DatagramPacket p) throws IOException {
        if (!text(p).equals("FIND")) return;
        send(s, p, "IMIN", 10, 14);
    }

    private void send(DatagramSocket s, DatagramPacket p, String head, int ipAt, int size) throws IOException {
        byte[] r = Arrays.copyOf(head.getBytes(StandardCharsets.US_ASCII), size);
        System.arraycopy(LOOPBACK.getAddress(), 0, r, ipAt, 4);
        PrinterStandIn.say("discovery " + text(p) + " from " + p.getSocketAddress() + " -> " + head + " " + LOOPBACK.getHostAddress());
        s.send(new DatagramPacket(r, r.length, p.getSocketAddress()));
    }

    /**
     * UDPSend carries everything in datagram lengths: a marker 1001/1002/1003 opens the SSID, the
     * password or the IP; then 0x200 + byte count; then one datagram per nibble, 0x101 +
     * (index % 16) * 16 + nibble, high nibble first; 8 is a separator. Markers are sent late
     * (after ten skipped turns), and the whole setup repeats until the app hears back.
     */
    private void smartConnection(DatagramSocket s, DatagramPacket p) throws IOException {
        int n = p.getLength();
        if (n >= 1001 && n <= 1003) { field = n - 1001; need = -1; return; }
        if (field < 0 || n < 0x101 || n > 1003) return; // separators (8) and foreign datagrams (the app's echo)
        if (need < 0) {
            if (n < 0x200 || n >= 0x300) { field = -1; return; }
            need = n - 0x200;
            value = new byte[need];
            nibbles = 0;
        } else {
            int v = n - 0x101;
            if (v < 0 || v > 0xFF || v >> 4 != (nibbles & 15)) { field = -1; return; } // out of step: wait for a marker
            value[nibbles / 2] |= (byte) (nibbles % 2 == 0 ? (v & 15) << 4 : v & 15);
            nibbles++;
        }
        if (nibbles < need * 2) return;
        got[field] = value;
        field = -1;
        if (got[2] == null || got[0] == null || got[1] == null) return;
        byte[] ip = got[2];
        String s1 = new String(got[0], StandardCharsets.UTF_8), s2 = new String(got[1], StandardCharsets.UTF_8);
        // The app sends Android's little-endian address int high byte first, so the octets come reversed.
        String addr = ip.length == 4 ? (ip[3] & 255) + "." + (ip[2] & 255) + "." + (ip[1] & 255) + "." + (ip[0] & 255) : Arrays.toString(ip);
        Arrays.fill(got, null);
        synchronized (this) { ssid = s1; password = s2; }
        PrinterStandIn.say("smart connection ssid=" + s1 + " password=" + s2 + " ip=" + addr);
        byte[] r = new byte[64];
        r[58] = (byte) RSSI;          // RSSI, signed 16-bit little-endian at 58-59
        r[59] = (byte) (RSSI >> 8);
        PrinterStandIn.say("smart connection answer RSSI " + RSSI + " -> " + p.getSocketAddress());
        s.send(new DatagramPacket(r, r.length, p.getSocketAddress()));
    }

    private static String text(DatagramPacket p) {
        return new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.ISO_8859_1);
    }

    private void keep(Closeable c) {
        synchronized (open) { open.add(c); }
        if (closed) try { c.close(); } catch (IOException e) { /* closing anyway */ }
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
