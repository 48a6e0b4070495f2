package com.bixolon.android.connectivity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Static BLE search settings and the set from the last search, shared by all callers.
 */
public final class BluetoothLEDevice {

    private static String TAG = BluetoothLEDevice.class.getName();

    private static boolean D = false;

    public static final int SEARCH_BLE_SETTINGS_NEVER = 0;      // Return the previously searched printers without searching.
    public static final int SEARCH_BLE_IF_NO_DEVICE = 1;	    // Search the printers if no searched printers are stored.
    public static final int SEARCH_BLE_ALWAYS = 2;	            // Always search the printers.

    public static int timeout;    // Search time in milliseconds, 10000 if not set.
    static Set<BluetoothDevice> searchedBLEDevicesSet = new HashSet<BluetoothDevice>();

    public static void setBLEDeviceSearchOption(int times, float interval) {

        if (D) Log.d(TAG, "setBLEDeviceSearchOption(" + times + ", " + interval + ")");
        // Interval in seconds times count, e.g. (3, 2.5f) gives 2500 ms × 3 = 7500 ms.
        timeout = times * (int) (interval * 1000);
    }

    public static void setSearchedDevices(Set<BluetoothDevice> devices) {

        if (D) Log.d(TAG, "setSearchedAddress(" + devices + ")");
        searchedBLEDevicesSet = devices;
    }

    public static Set<BluetoothDevice> getSearchedDevices() {
        return searchedBLEDevicesSet;
    }

    public static Set<BluetoothDevice> getBLEPrinters(Activity activity, int option) {

        Set<BluetoothDevice> bluetoothLEDeviceSet = null;
        if (D) Log.d(TAG, "getNetworkPrinters(" + timeout + ")");

        // A non-positive timeout is replaced by 10000 and kept for later calls.
        if (timeout <= 0) timeout = 10000;

        switch (option) {
            case SEARCH_BLE_SETTINGS_NEVER:
                // The stored set starts empty, not null. NEVER returns it as is, and IF_NO_DEVICE
                // searches while it is null or empty.
                if(getSearchedDevices() != null)
                    bluetoothLEDeviceSet = getSearchedDevices();
                break;
            case SEARCH_BLE_IF_NO_DEVICE:
                if(getSearchedDevices() == null || getSearchedDevices().isEmpty()) {
                    try {
                        bluetoothLEDeviceSet = new BluetoothLEDeviceSearcher().search(timeout);
                        break;
                    } catch (InterruptedException e) {
                        if(D) Log.d(TAG, e.getMessage());
                    }
                } else {
                    bluetoothLEDeviceSet = getSearchedDevices();
                    break;
                }
                // An interrupted search is retried below
            case SEARCH_BLE_ALWAYS:
                try {
                    bluetoothLEDeviceSet = new BluetoothLEDeviceSearcher().search(timeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Null for an unknown option or an interrupted search.
        return bluetoothLEDeviceSet;
    }
}
