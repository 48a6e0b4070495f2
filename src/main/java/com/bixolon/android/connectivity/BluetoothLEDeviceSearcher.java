/*
 * search runs one scanning task on a thread pool and lets invokeAll's timeout end it. The task
 * keeps calling startScan until its thread is interrupted, then stops the scan in its finally
 * block. The scan callback keeps only devices whose manufacturer data under id 61556 starts with
 * 0x7d, adding them to deviceSet. The set is stored in BluetoothLEDevice and returned as a
 * read-only view.
 */
package com.bixolon.android.connectivity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Searches Bluetooth LE printers for a given time and collects the devices whose
 * manufacturer specific data matches.
 */
@SuppressLint("NewApi")
public final class BluetoothLEDeviceSearcher {
	
	private static String TAG = BluetoothLEDeviceSearcher.class.getName();
	
    private boolean D = false;

	/**
	 * A HashSet, so a device reported many times during one scan appears once; it belongs to this
	 * searcher instance.
	 */
	Set<BluetoothDevice> deviceSet = new HashSet<BluetoothDevice>();

    private class SenderCallable implements Callable<Void> {
        public List<ScanFilter> filters = new ArrayList<ScanFilter>();
        /**
         * No filters are set, so every advertisement reaches the callback and processResult does
         * the matching.
         */
        public ScanSettings settings = (new ScanSettings.Builder()).setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        final BluetoothAdapter bluetoothAdapter;

        public SenderCallable(BluetoothAdapter bluetoothAdapter) {
            this.bluetoothAdapter = bluetoothAdapter;
        }

        @SuppressLint("NewApi")
        @Override
        public Void call() throws Exception {

            try {
                // Interrupt is the only way to stop this thread.
                while (!Thread.currentThread().isInterrupted()) {
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        bluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
                    } else {
                        bluetoothAdapter.getBluetoothLeScanner().startScan(filters,settings,mScanCallback);
                    }
                }
            } finally {
                // Runs after the interrupt, so the scan does not keep feeding the callback after
                // search returns.
                bluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
            }
            return null;
        }
    }

    // Device scan callback.
    private ScanCallback mScanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            processResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                processResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }

        private void processResult(ScanResult result) {
            if (result != null) {
                SparseArray<byte[]> manufacturerSpecificDatas = result.getScanRecord().getManufacturerSpecificData();
                // A missing id 61556 or an empty array is skipped before index 0 is read.
                if (manufacturerSpecificDatas != null && manufacturerSpecificDatas.get(61556) !=null && manufacturerSpecificDatas.get(61556).length > 0 && manufacturerSpecificDatas.get(61556)[0] == 0x7d)
                    deviceSet.add(result.getDevice());
            }
        }
    };

	/**
	 * The timeout in milliseconds bounds the scan; the same value bounds each wait for the pool to
	 * end.
	 */
	public Set<BluetoothDevice> search(final int timeout) throws InterruptedException {

        // Get the default adapter
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        List<Callable<Void>> senderCallableList = new LinkedList<Callable<Void>>();
        senderCallableList.add(new SenderCallable(bluetoothAdapter));

        ExecutorService executorService = Executors.newCachedThreadPool();
        List<Future<Void>> senderResultList;
        try {
            // When the timeout passes, invokeAll cancels the unfinished task, which interrupts its
            // thread.
            senderResultList = executorService.invokeAll(senderCallableList, timeout, TimeUnit.MILLISECONDS);
            for (final Future<Void> senderResult : senderResultList) {
                try {
                    // Interrupt is the only way to stop the tasks and they
                    // should not produce any useful output
                    senderResult.get();
                } catch (CancellationException | ExecutionException e) {
                    if (D) Log.d(TAG, e.toString());
                }
            }
            // The stored set is the same object as deviceSet, not a copy, while the caller gets
            // only an unmodifiable view.
            BluetoothLEDevice.setSearchedDevices(deviceSet);
            return Collections.unmodifiableSet(deviceSet);

        } finally {
            // shutdown accepts no new tasks; the loop then waits, timeout ms at a time, until the
            // pool ends.
            executorService.shutdown();
            boolean isFailed = true;
            while (isFailed) {
                try {
                    isFailed = !executorService.awaitTermination(timeout, TimeUnit.MILLISECONDS);   //false for timeout
                } catch (InterruptedException e) {
                    if (D) Log.d(TAG, e.getMessage());
                    // An interrupt while waiting stops the wait and leaves the pool to end by
                    // itself.
                    break;
                }
            }
        }
    }
}
