package com.bixolon.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.utilities.Constants;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Host;

/**
 * Drives the app as a user does: the real MainActivity on the stand-in host, its menu, its
 * dialogs and the screens it starts.
 */
final class AppDriver {
	final Host host;
	final ActivityController<MainActivity> controller;
	final MainActivity main;

	private AppDriver(Host host) {
		this.host = host;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	/** A new host with a stand-in printer of this model, and the main screen opened on it. */
	static AppDriver start(String model) {
		ShadowAlertDialog.reset();
		return new AppDriver(Host.install(model));
	}

	void menu(int id) {
		assertTrue(shadowOf(main).clickMenuItem(id));
	}

	boolean idleUntil(java.util.function.BooleanSupplier cond, long timeoutMs) {
		return host.idleUntil(cond, timeoutMs);
	}

	/** The newest alert dialog, once one is showing that differs from the given one. */
	AlertDialog dialogAfter(AlertDialog before) {
		assertTrue("no dialog", idleUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d != before && d.isShowing();
		}, 15000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Searches with the given menu item, picks the first device listed and waits for the handshake. */
	void connect(int menuId) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		menu(menuId);
		shadowOf(dialogAfter(before)).clickOnItem(0);
		assertTrue("no handshake", idleUntil(() -> ServerHandler.getInstence().getIsConnected()
				&& !DefinePrinter.getInstance().getPrinterModel().equals("")
				&& Constants.mProgressDialog_ReadPrinterInfo == null, 20000));
	}

	void disconnect() {
		if (ServerHandler.getInstence().getIsConnected()) {
			menu(R.id.menu_disconnect);
			assertTrue(idleUntil(() -> !ServerHandler.getInstence().getIsConnected(), 5000));
		}
	}

	/** Clicks a main-screen button and launches the screen it starts for a result. */
	<T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
		main.findViewById(buttonId).performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertTrue("nothing started", started != null);
		return Robolectric.buildActivity(screen, started.intent).setup();
	}

	/** Hands a finished screen's result back to MainActivity, as the system does. */
	void returnResult(Activity screen, int requestCode) {
		ShadowActivity shadow = shadowOf(screen);
		main.onActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
		idleUntil(() -> true, 0);
	}

	/** Leaves the app disconnected, so that the next test starts from the same state. */
	void finish() {
		disconnect();
		controller.pause().stop().destroy();
		host.close();
	}
}
