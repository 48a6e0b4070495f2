// Stands in for the USB host link to the printer-class device: bulk OUT transfers go to the
// printer stand-in, bulk IN transfers wait for and return its replies (the stock shadow never
// returns data on IN). After close(), or once the device is unplugged, a transfer returns -1, as
// the real one does.
package standin;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

@Implements(UsbDeviceConnection.class)
public class StandInUsbConnection extends ShadowUsbDeviceConnection {
    private final LinkedBlockingDeque<byte[]> replies = new LinkedBlockingDeque<>();
    private volatile boolean closed;
    static volatile boolean unplugged;

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        if (closed || unplugged)
            return -1;
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            Host.current().printer().accept(buffer, offset, length, replies::add);
            return length;
        }
        // IN: timeout 0 waits until a reply comes or the connection closes
        long end = timeout > 0 ? System.currentTimeMillis() + timeout : Long.MAX_VALUE;
        try {
            while (!closed && !unplugged && System.currentTimeMillis() < end) {
                byte[] reply = replies.poll(50, TimeUnit.MILLISECONDS);
                if (reply == null)
                    continue;
                int n = Math.min(length, reply.length);
                System.arraycopy(reply, 0, buffer, offset, n);
                if (n < reply.length)
                    replies.addFirst(Arrays.copyOfRange(reply, n, reply.length));
                return n;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return -1;
    }

    @Implementation
    protected void close() {
        closed = true;
    }
}
