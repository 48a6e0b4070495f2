/*
 * Tests the smart-connection screen, which passes Wi-Fi credentials to a printer through a bound
 * service and shows the printer's answer. Each test opens the screen from the main menu without
 * linking a printer. The host's network side records the SSID and password it receives. The tests
 * check the shown text and the toast, that 4-byte datagrams do not end the setup, and that the
 * service is unbound at the end or never bound.
 */
package com.bixolon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.NetworkPeers;

@RunWith(RobolectricTestRunner.class)
public class SmartConnectionTest {
	private AppDriver app;
	private SmartConnection screen;

	@Before
	public void open() {
		app = AppDriver.start("SRP-350III");
		app.menu(R.id.menu_smart_connection);
		screen = app.started(SmartConnection.class).get();
	}

	@After
	public void close() {
		app.finish();
	}

	@Test
	public void startSetsUpThePrinterAndShowsItsAnswer() {
		NetworkPeers peers = app.host.network();
		String ssid = ((EditText) screen.findViewById(R.id.editText_SSID)).getText().toString();
		assertEquals(Host.SSID, ssid); // without the quotes Android puts around it
		((EditText) screen.findViewById(R.id.editText_Password)).setText("secret12");
		screen.findViewById(R.id.start_Button).performClick();

		TextView disp = screen.findViewById(R.id.textView_Disp);
		// Waits up to 20000 for the success text to appear in the display view.
		assertTrue(app.idleUntil(() -> disp.getText().toString().startsWith("Connection is success..."), 20000));
		String shown = disp.getText().toString();
		// The shown text carries the answering printer's signal strength and a loopback address;
		// the assert's message prints the text when either part is missing.
		assertTrue(shown, shown.contains("AP's RSSI : -45") && shown.contains("/127.0.0.1:27032"));
		// The same text is also shown as a toast.
		assertEquals(shown, ShadowToast.getTextOfLatestToast());
		assertEquals(ssid, peers.lastSsid());
		assertEquals("secret12", peers.lastPassword());
		// the result asks the service to finish (2), its answer (4) unbinds
		assertTrue(app.idleUntil(() -> !screen.mIsBind, 5000));
		assertTrue(shadowOf(screen.getApplication()).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void shortDatagramsAreNoAnswerAndTheSetupGoesOn() throws Exception {
		((EditText) screen.findViewById(R.id.editText_Password)).setText("secret12");
		screen.findViewById(R.id.start_Button).performClick();
		// Cleared in finally to stop the sender, which checks it between datagrams sent 20 ms
		// apart.
		AtomicBoolean sending = new AtomicBoolean(true);
		Thread noise = new Thread(() -> {
			try (DatagramSocket s = new DatagramSocket()) {
				while (sending.get()) {
					s.send(new DatagramPacket(new byte[4], 4, InetAddress.getLoopbackAddress(), 27031)); // the app's port
					Thread.sleep(20);
				}
			} catch (Exception e) {
				// test over
			}
		});
		noise.start();
		try {
			// The condition never holds, so the wait runs its full 1000; until network is called
			// below, only the 4-byte datagrams reach the app.
			app.idleUntil(() -> false, 1000);
			app.host.network(); // the printer answers only now
			TextView disp = screen.findViewById(R.id.textView_Disp);
			assertTrue(app.idleUntil(() -> disp.getText().toString().startsWith("Connection is success..."), 20000));
		} finally {
			sending.set(false);
			// Joins after clearing the flag, so the sending thread has ended before the test
			// returns.
			noise.join();
		}
	}

	@Test
	public void emptyPasswordBindsNothing() {
		screen.findViewById(R.id.start_Button).performClick();
		// An empty password stops at a toast, and nothing is bound.
		assertEquals("check the password.", ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.mIsBind && shadowOf(screen.getApplication()).getBoundServiceConnections().isEmpty());
	}
}
