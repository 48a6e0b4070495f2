/*
 * Drives the firmware-update flow under Robolectric. Before each test, an SRP-350III is linked
 * over Bluetooth with the firmware button enabled, and the password dialog that button opens is
 * already captured. One test accepts the dialog, browses the explorer to a file, and checks that
 * the printer receives every byte and that the link then drops; the other test enters a wrong
 * password and checks that no explorer opens.
 */
package com.bixolon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bixolon.android.handler.ServerHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {
	private AppDriver app;
	/**
	 * The dialog pressFw finds after the firmware click; each test acts on it first.
	 */
	private AlertDialog password;

	@Before
	public void pressFw() {
		// A static switch read by MainActivity; close turns it off again so later tests start with
		// the default.
		MainActivity.enableFW = true;
		app = AppDriver.start("SRP-350III");
		app.connect(R.id.menu_bluetooth);
		// Captured before the click so dialogAfter can tell the new password dialog from any older
		// one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		app.main.findViewById(R.id.imageButton_fw).performClick();
		password = app.dialogAfter(before);
	}

	@After
	public void close() {
		MainActivity.enableFW = false;
		app.finish();
	}

	@Test
	public void chosenFileIsWrittenAndTheConnectionStops() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "fw");
		// mkdirs returns false when the folder already exists or cannot be made, so the test stops
		// here instead of writing elsewhere.
		assertTrue(dir.mkdirs());
		byte[] image = new byte[5000];
		Arrays.fill(image, (byte) 'F');
		Files.write(new File(dir, "printer.bin").toPath(), image);

		// Accepted with the password field left as it comes, unlike the wrong-password test, which
		// types a guess first.
		password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ExplorerActivity explorer = app.started(ExplorerActivity.class).get();
		// Folders are listed with a trailing slash; after one is entered, the path view shows its
		// absolute path.
		tap(explorer, "fw/");
		assertEquals(dir.getAbsolutePath(), ((TextView) explorer.findViewById(R.id.path)).getText().toString());
		tap(explorer, "printer.bin");
		assertTrue(explorer.isFinishing());
		// 21 is the request code the explorer is started with, the same code the wrong-password
		// test expects to be absent.
		app.returnResult(explorer, 21);

		// Waits up to 10000 for all 5000 bytes of the image to reach the printer.
		assertTrue(app.idleUntil(() -> app.host.printer().firmwareBytes() == image.length, 10000));
		app.idleUntil(() -> false, 300);
		// Moves the main looper clock 16 seconds ahead so delayed main-thread work queued after
		// the upload comes due; only then is the link expected to drop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		assertTrue(app.idleUntil(() -> !ServerHandler.getInstence().getIsConnected(), 5000));
	}

	@Test
	public void wrongPasswordOpensNoExplorer() {
		((EditText) password.findViewById(R.id.editText1)).setText("guess");
		password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		app.idleUntil(() -> true, 0);
		assertEquals("checked password, please.", ShadowToast.getTextOfLatestToast());
		ShadowActivity.IntentForResult started = shadowOf(app.main).getNextStartedActivityForResult();
		assertTrue(started == null || started.requestCode != 21); // no explorer
	}

	private static void tap(ExplorerActivity explorer, String name) {
		ListView list = explorer.findViewById(R.id.listView1);
		// Linear search by item text; i ends equal to getCount when nothing matches, which the
		// assert reports with the name.
		int i = 0;
		while (i < list.getCount() && !name.equals(list.getItemAtPosition(i)))
			i++;
		assertFalse(name + " not listed", i == list.getCount());
		// The click passes position and id as the same index i, with no view.
		list.performItemClick(null, i, i);
	}
}
