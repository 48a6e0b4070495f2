/*
 * Maps the printer's three GATT UUID strings to display names, and lookup returns the caller's
 * default for any other UUID.
 */
package com.bixolon.android.connectivity;

import java.util.HashMap;

/**
 * Names of the printer's GATT service and characteristics.
 */
public class BluetoothLEGattAttributes {

    private static HashMap<String, String> attributes = new HashMap<String, String>();

    static {

        attributes.put("00005500-D102-11E1-9B23-74f07d000000", "Data Service");
        attributes.put("00005502-D102-11E1-9B23-74f07d000000", "Notification");
        attributes.put("00005501-D102-11E1-9B23-74f07d000000", "Write(No response)");
    }

    public static String lookup(String uuid, String defaultName) {
        // The key must match exactly, including letter case.
        String name = attributes.get(uuid);
        return name == null ? defaultName : name;
    }
}
