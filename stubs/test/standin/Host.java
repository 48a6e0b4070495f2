// Stands in for the phone around the app: its Bluetooth adapter with a bonded printer, the BLE
// air (one advertising printer and its GATT server), the USB bus (one printer-class device),
// the Wi-Fi link (SSID, address, DHCP) and the network; each transport reaches one
// PrinterStandIn. Call Host.install(model) inside a Robolectric test before launching MainActivity.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

public final class Host {
    public static final String ADDRESS = "74:F0:7D:00:00:01";
    public static final String SSID = "standin-ap";
    static final UUID SERVICE = UUID.fromString("00005500-d102-11e1-9b23-74f07d000000");
    static final UUID WRITE = UUID.fromString("00005501-d102-11e1-9b23-74f07d000000");
    static final UUID NOTIFY = UUID.fromString("00005502-d102-11e1-9b23-74f07d000000");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static volatile Host current;

    private final PrinterStandIn printer;
    private NetworkPeers peers;
    private final BluetoothDevice device;
    private final UsbDevice usbDevice;
    private final List<ScanResult> scanResults;

    private Host(String model) throws IOException {
        printer = new PrinterStandIn(model);
        System.setProperty("bixolon.broadcast.address", "127.0.0.1");
        System.setProperty("robolectric.bindRealServices", "true"); // SmartConnection binds UDPService
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);

        // Bluetooth: an enabled adapter with the printer bonded; the same device advertises over BLE.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(model);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_DUAL);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(device).setGattConnectionInterceptor(Host::gattPeer);
        scanResults = new java.util.concurrent.CopyOnWriteArrayList<>(Collections.singletonList(
                new ScanResult(device, advertisement(model), -50, SystemClock.elapsedRealtimeNanos())));

        // USB: one printer-class device (class 7, subclass 1, protocol 2) with bulk OUT and IN.
        UsbInterface intf = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        intf.setEndpoints(new Parcelable[] {
            new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "printer", 0xC0, 50);
        config.setInterfaces(new Parcelable[] {intf});
        usbDevice = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1504, 0x0006, 0, 0, 0, "BIXOLON", model,
                "1.00", new UsbConfiguration[] {config}, "STANDIN", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override public String getSerial(String packageName) { return "STANDIN"; }
                });
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(usbDevice, true);
        StandInUsbConnection.unplugged = false;

        // Wi-Fi: connected to SSID with 127.0.0.1, DHCP gateway 127.0.0.1 (SmartConnection reads both).
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ShadowWifiManager shadowWifi = shadowOf(wifi);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(info).setRssi(-50);
        shadowWifi.setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = dhcp.gateway = dhcp.dns1 = dhcp.serverAddress = 0x0100007F; // 127.0.0.1, little-endian
        dhcp.netmask = 0x000000FF;
        shadowWifi.setDhcpInfo(dhcp);
    }

    /** Starts the Wi-Fi printer (TCP 9100, discovery) and the Smart Connection peer on 127.0.0.1. */
    public NetworkPeers network() {
        try {
            if (peers == null)
                peers = NetworkPeers.start(printer, true, true);
        } catch (IOException e) {
            throw new IllegalStateException("network peers could not start", e);
        }
        return peers;
    }

    /** Wires a new stand-in printer for this model into the host; replaces an earlier one. */
    public static Host install(String model) {
        if (current != null)
            current.close();
        try {
            current = new Host(model);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in could not start", e);
        }
        return current;
    }

    static Host current() {
        if (current == null)
            throw new IllegalStateException("Host.install(model) was not called");
        return current;
    }

    public PrinterStandIn printer() { return printer; }
    public UsbDevice usbDevice() { return usbDevice; }
    List<ScanResult> scanResults() { return scanResults; }
    /** The printer stops advertising over BLE: scans hear nothing. */
    public void stopAdvertising() { scanResults.clear(); }

    /** Another device, heard first, advertises under the printer's manufacturer id with no data. */
    public void advertiseEmptyManufacturerData() {
        byte[] adv = {3, (byte) 0xFF, 0x74, (byte) 0xF0};
        scanResults.add(0, new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(adv), -60, SystemClock.elapsedRealtimeNanos()));
    }

    /** The printer is pulled off the USB bus: its connection fails every transfer, with no broadcast. */
    public void unplugUsb() {
        StandInUsbConnection.unplugged = true;
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE)).removeUsbDevice(usbDevice);
    }

    /**
     * Runs the main looper (where the app's threads post) until cond holds; false on timeout.
     * The looper's clock follows the real time spent waiting, so the app's delayed tasks (its
     * 30 s reply timeouts, for one) come due as they would on a phone, not sooner.
     */
    public boolean idleUntil(BooleanSupplier cond, long timeoutMs) {
        long last = System.currentTimeMillis();
        long end = last + timeoutMs;
        shadowOf(Looper.getMainLooper()).idle();
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
        return true;
    }

    /** Stops the network peers (TCP and UDP ports). */
    public void close() {
        if (peers != null)
            peers.close();
        if (current == this)
            current = null;
    }

    /** Flags, complete local name, and manufacturer data: id 61556 (0xF074, little-endian) then 0x7d. */
    private static ScanRecord advertisement(String model) {
        byte[] name = model.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[] {2, 0x01, 0x06}, 0, 3);
        adv.write(name.length + 1);
        adv.write(0x09);
        adv.write(name, 0, name.length);
        adv.write(new byte[] {5, (byte) 0xFF, 0x74, (byte) 0xF0, 0x7d, 0x00}, 0, 6);
        return ScanRecord.parseFromBytes(adv.toByteArray());
    }

    /** The printer's GATT server: service 5500 with write 5501 and notify 5502 (+ 2902), then connected. */
    private static void gattPeer(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        // The link comes up a moment later on another thread, as the Bluetooth stack's callbacks do.
        Thread link = new Thread(() -> {
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            gatt.connect();
        }, "standin-gatt-connect");
        link.setDaemon(true);
        link.start();
    }

    /**
     * Connects one RFCOMM socket to the printer: what the app writes (the socket's output sink) goes
     * to printer.accept, each reply into the socket's input feeder. Ends, closing the feeder (the
     * app then reads end of stream), when the socket closes after being connected.
     */
    static void attachSocket(BluetoothSocket socket) {
        PrinterStandIn printer = current().printer;
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        InputStream fromApp = shadow.getOutputStreamSink();
        OutputStream toApp = shadow.getInputStreamFeeder();
        Thread pump = new Thread(() -> {
            byte[] buf = new byte[4096];
            long idleSince = System.currentTimeMillis();
            boolean wasConnected = false;
            try {
                while (true) {
                    if (socket.isConnected())
                        wasConnected = true;
                    else if (wasConnected || System.currentTimeMillis() - idleSince > 60_000)
                        break; // closed, or never connected
                    // available() rather than a blocking read: the app's writing threads come and
                    // go, and a piped read fails once the last writer has ended.
                    int n = fromApp.available();
                    if (n > 0) {
                        n = fromApp.read(buf, 0, Math.min(n, buf.length));
                        synchronized (fromApp) { fromApp.notifyAll(); } // a writer waits up to 1 s for room otherwise
                        printer.accept(buf, 0, n, reply -> { toApp.write(reply); toApp.flush(); });
                    } else {
                        Thread.sleep(5);
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the app's reader is gone
            } finally {
                try { toApp.close(); } catch (IOException ignored) { }
            }
        }, "standin-rfcomm");
        pump.setDaemon(true);
        pump.start();
    }
}
