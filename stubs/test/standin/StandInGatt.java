// Stands in for the printer's GATT server behind a BluetoothGatt: writes to characteristic 5501
// go to the printer stand-in, and each reply comes back as one notification of 5502 through the
// app's BluetoothGattCallback.onCharacteristicChanged, on a thread of its own as the stack does.
package standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

@Implements(BluetoothGatt.class)
public class StandInGatt extends ShadowBluetoothGatt {
    @RealObject private BluetoothGatt gatt;
    private ExecutorService notifier;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        toPrinter(characteristic, characteristic.getValue());
        return super.writeCharacteristic(characteristic);
    }

    @Implementation
    @Override
    protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
        toPrinter(characteristic, value);
        return super.writeCharacteristic(characteristic, value, writeType);
    }

    private void toPrinter(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (!Host.WRITE.equals(characteristic.getUuid()) || value == null || !isConnected())
            return;
        Host.current().printer().accept(value, 0, value.length, this::notifyApp);
    }

    private synchronized void notifyApp(byte[] reply) {
        if (notifier == null)
            notifier = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "standin-gatt-notify");
                t.setDaemon(true);
                return t;
            });
        notifier.execute(() -> {
            BluetoothGattService service = gatt.getService(Host.SERVICE);
            BluetoothGattCallback callback = getGattCallback();
            if (service == null || callback == null || isClosed())
                return;
            BluetoothGattCharacteristic notify = service.getCharacteristic(Host.NOTIFY);
            notify.setValue(reply); // what the pre-API-33 callback reads
            callback.onCharacteristicChanged(gatt, notify, reply);
        });
    }
}
