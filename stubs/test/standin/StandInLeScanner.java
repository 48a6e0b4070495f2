// Stands in for the BLE air around the phone: every scan hears the printer stand-in's
// advertisement (the stock shadow drops results when the app passes an empty filter list, and
// keeps every startScan call of the app's scan loop).
package standin;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

@Implements(BluetoothLeScanner.class)
public class StandInLeScanner extends ShadowBluetoothLeScanner {

    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        for (ScanResult result : Host.current().scanResults())
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        try {
            Thread.sleep(100); // one advertising interval; the app calls startScan in a loop
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // how the app ends its scan
        }
    }

    @Implementation
    @Override
    protected void stopScan(ScanCallback callback) {
    }
}
