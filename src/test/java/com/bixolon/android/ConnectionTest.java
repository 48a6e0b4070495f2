/*
 * Robolectric tests that drive MainActivity through AppDriver over each transport: Bluetooth,
 * Bluetooth LE, Wi-Fi and USB. Each one searches, checks the first entry of the device list,
 * connects, and waits for the printer model to be read. Other tests take a peer away before the
 * pick or after the link is up, or leave every search empty, and check the toasts and the
 * connection flag. Each test ends in a finally block, so the next one starts disconnected.
 */
package com.bixolon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.view.Menu;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.utilities.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

	/** Searches, checks the first device listed and connects to it. */
	private static void connect(AppDriver app, int menuId, String listed) {
		AlertDialog list = app.deviceList(menuId);
		// The first list item must match the expected entry exactly; for Bluetooth this is the
		// name, a space, then the address, as BluetoothManager joins them.
		assertEquals(listed, shadowOf(list).getItems()[0].toString());
		app.connectTo(list);
	}

	/**
	 * Idles for up to ms milliseconds until a toast with exactly this text has been shown since
	 * the last ShadowToast.reset().
	 */
	private static boolean toasted(AppDriver app, String text, long ms) {
		return app.idleUntil(() -> ShadowToast.showedToast(text), ms);
	}

	/** VMSM Get fills every row of the list. */
	private static void getFillsRows(AppDriver app) {
		// An empty detail text would mean that Get left a row unfilled.
		assertFalse(AppDriver.rows(app.vmsmGet()).contains(""));
	}

	@Test
	public void bluetoothListsBondedPrinterAndConnects() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			connect(app, R.id.menu_bluetooth, "SRP-350III " + Host.ADDRESS);
			assertTrue(ShadowToast.showedToast("Success the Connection"));
			assertEquals("SRP-350III", DefinePrinter.getInstance().getPrinterModel());
		} finally {
			app.finish();
		}
	}

	@Test
	public void bluetoothLeConnectsAndVmsmGetWorksOverIt() {
		AppDriver app = AppDriver.start("SPP-R310");
		try {
			app.host.advertiseEmptyManufacturerData(); // heard first, and skipped
			connect(app, R.id.menu_bluetooth_le, "SPP-R310 " + Host.ADDRESS);
			assertEquals("SPP-R310", DefinePrinter.getInstance().getPrinterModel());
			getFillsRows(app);
		} finally {
			app.finish();
		}
	}

	@Test
	public void wifiListsStandInAndConnectsOverTcp() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			app.host.network();
			connect(app, R.id.menu_wifi, "127.0.0.1");
			assertEquals("SRP-350III", DefinePrinter.getInstance().getPrinterModel());
		} finally {
			app.finish();
		}
	}

	@Test
	public void searchesFindingNothingSayCantFindADevice() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			// Every search is left with nothing to find: no bonded devices, so BluetoothManager
			// sends MESSAGE_DEVICE_LIST_NULL, no LE advertising, and no USB device attached.
			shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
			app.host.stopAdvertising();
			UsbManager usb = (UsbManager) app.main.getSystemService(Context.USB_SERVICE);
			shadowOf(usb).removeUsbDevice(app.host.usbDevice());
			// the Wi-Fi search gets no answer: the host's network peers are not started
			for (int menuId : new int[] { R.id.menu_bluetooth, R.id.menu_bluetooth_le, R.id.menu_usb, R.id.menu_wifi }) {
				// The reset keeps the toast from the previous search from satisfying this one.
				ShadowToast.reset();
				app.menu(menuId);
				assertTrue(toasted(app, "can't find a device", 10000));
				// Once a search finds nothing, its progress dialog must be released as well.
				assertNull(Constants.mProgressDialog);
			}
		} finally {
			app.finish();
		}
	}

	@Test
	public void wifiPrinterGoneBeforeThePickSaysUnableToConnect() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			app.host.network();
			AlertDialog list = app.deviceList(R.id.menu_wifi);
			// The list is already showing, so only the connect fails: open() throws, and
			// connectionFailed() shows "Unable to connect device".
			app.host.network().close();
			shadowOf(list).clickOnItem(0);
			assertTrue(toasted(app, "Unable to connect device", 8000));
			assertFalse(ServerHandler.getInstence().getIsConnected());
		} finally {
			app.finish();
		}
	}

	@Test
	public void wifiPrinterDroppingTheLinkLosesTheConnection() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			app.host.network();
			connect(app, R.id.menu_wifi, "127.0.0.1");
			// The connected thread's read then ends or throws while mStop is false, so
			// connectionLost() runs and the connection flag drops.
			app.host.network().close();
			assertTrue(app.idleUntil(() -> !ServerHandler.getInstence().getIsConnected(), 5000));
			assertTrue(ShadowToast.showedToast("Device connection was lost"));
			// "Lost the Connection" is the newest toast, so it is shown after the "Device
			// connection was lost" toast.
			assertEquals("Lost the Connection", ShadowToast.getTextOfLatestToast());
		} finally {
			app.finish();
		}
	}

	@Test
	public void usbConnectsReadsWithoutDialogAndStopsOnDetach() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			connect(app, R.id.menu_usb, "Device name: " + app.host.usbDevice().getDeviceName());
			assertEquals("SRP-350III", DefinePrinter.getInstance().getPrinterModel());
			assertTrue(Constants.selectUSBInterface);
			// The latest dialog is captured before Get; any dialog that Get opened would replace
			// it and fail assertSame.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			getFillsRows(app);
			assertSame("Get showed a progress dialog", before, ShadowAlertDialog.getLatestAlertDialog());

			UsbManager usb = (UsbManager) app.main.getSystemService(Context.USB_SERVICE);
			shadowOf(usb).removeUsbDevice(app.host.usbDevice());
			app.main.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
			assertTrue(app.idleUntil(() -> !ServerHandler.getInstence().getIsConnected(), 5000));

			before = ShadowAlertDialog.getLatestAlertDialog();
			// The device is attached again with permission granted; dialogAfter waits up to 15
			// seconds for a new dialog that differs from the one captured before.
			shadowOf(usb).addOrUpdateUsbDevice(app.host.usbDevice(), true);
			app.main.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
			app.dialogAfter(before);
		} finally {
			app.finish();
		}
	}

	@Test
	public void usbPrinterPulledOutLosesTheConnection() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			app.connect(R.id.menu_usb);
			app.host.unplugUsb();
			assertTrue(app.idleUntil(() -> !ServerHandler.getInstence().getIsConnected(), 5000));
			assertTrue(ShadowToast.showedToast("Device connection was lost"));
		} finally {
			app.finish();
		}
	}

	@Test
	public void mainScreenClosedDuringASearchReleasesItsProgressDialog() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			app.menu(R.id.menu_bluetooth);
			ProgressDialog searching = Constants.mProgressDialog;
			assertTrue(searching.isShowing());
			// Destroying the screen mid-search must dismiss the dialog and clear
			// Constants.mProgressDialog; finally then closes only the host, because the controller
			// is already destroyed.
			app.controller.pause().stop().destroy();
			assertFalse(searching.isShowing());
			assertNull(Constants.mProgressDialog);
		} finally {
			app.host.close();
		}
	}

	@Test
	public void disconnectStopsAndReenablesSearchMenu() {
		AppDriver app = AppDriver.start("SRP-350III");
		try {
			app.connect(R.id.menu_bluetooth);
			app.disconnect();
			assertEquals("Lost the Connection", ShadowToast.getTextOfLatestToast());
			Menu menu = new RoboMenu(app.main);
			app.main.onCreateOptionsMenu(menu);
			app.main.onPrepareOptionsMenu(menu);
			// After a disconnect, the first five menu items are enabled and the sixth is not.
			for (int i = 0; i < 6; i++)
				assertEquals(i < 5, menu.getItem(i).isEnabled());
		} finally {
			app.finish();
		}
	}
}
