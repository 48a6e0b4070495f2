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

	/** Searches with the given menu item and waits past the search's progress dialog for the device list. */
	AlertDialog deviceList(int menuId) {
		menu(menuId);
		assertTrue("no device list", idleUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && d.getListView() != null;
		}, 15000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Picks the first device of a device list and waits for the handshake. */
	void connectTo(AlertDialog list) {
		shadowOf(list).clickOnItem(0);
		assertTrue("no handshake", idleUntil(() -> ServerHandler.getInstence().getIsConnected()
				&& !DefinePrinter.getInstance().getPrinterModel().equals("")
				&& Constants.mProgressDialog_ReadPrinterInfo == null, 20000));
	}

	/** Searches with the given menu item, picks the first device listed and waits for the handshake. */
	void connect(int menuId) {
		connectTo(deviceList(menuId));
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

	/** Launches the screen that MainActivity last started for a result (after a menu or a dialog). */
	<T extends Activity> ActivityController<T> started(Class<T> screen) {
		idleUntil(() -> true, 0);
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertTrue("nothing started", started != null && new android.content.ComponentName(main, screen).equals(started.intent.getComponent()));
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

	/** Presses a screen's button that opens the gallery (ACTION_PICK), where the user picks image. */
	void pickImage(Activity screen, int buttonId, java.io.File image) {
		standin.Gallery.install(image);
		screen.findViewById(buttonId).performClick();
		assertTrue("no image picker started", standin.Gallery.answerPick(screen));
		idleUntil(() -> true, 0);
	}

	/** VMSM: opens the screen and presses Get until the rows are filled. */
	VmsmActivity vmsmGet() {
		VmsmActivity screen = open(R.id.imageButton_vmsm, VmsmActivity.class).get();
		screen.findViewById(R.id.button_get).performClick();
		assertTrue("no settings read", idleUntil(() -> screen.findViewById(R.id.button_set).isEnabled(), 15000));
		return screen;
	}

	/** VMSM: the detail text of each row, as the list shows it. */
	static java.util.List<String> rows(Activity screen) {
		android.widget.ListView list = screen.findViewById(R.id.listView_vmsm);
		java.util.List<String> out = new java.util.ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			out.add(((android.widget.TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.textView_detail)).getText().toString());
		return out;
	}

	/** VMSM: clicks a row and returns the dialog it opens. */
	AlertDialog row(Activity screen, int row) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		android.widget.ListView list = screen.findViewById(R.id.listView_vmsm);
		list.performItemClick(null, row, row);
		return dialogAfter(before);
	}

	/** VMSM: picks item of the list dialog that a row opens. */
	void pick(Activity screen, int row, int item) {
		shadowOf(row(screen, row)).clickOnItem(item);
		idleUntil(() -> true, 0);
	}

	/** VMSM: picks item of the single-choice dialog that a row opens, then OK. */
	void choose(Activity screen, int row, int item) {
		AlertDialog dialog = row(screen, row);
		shadowOf(dialog).clickOnItem(item);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil(() -> true, 0);
	}

	/** Leaves a screen with Back (result 18) and hands the result to main; the link stays up. */
	void back(Activity screen) {
		screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertTrue("not closed", screen.isFinishing());
		returnResult(screen, 19);
	}

	/** VMSM: presses Set, waits for the restart dialog, presses OK and hands result 17 to main. */
	void set(Activity screen) {
		screen.findViewById(R.id.button_set).performClick();
		assertTrue("no restart dialog", idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog), 20000));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue("not closed", idleUntil(screen::isFinishing, 5000));
		returnResult(screen, 19);
		assertTrue("still connected", idleUntil(() -> !ServerHandler.getInstence().getIsConnected(), 5000));
	}
}
