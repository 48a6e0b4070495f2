package com.bixolon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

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
		assertTrue(ssid, ssid.contains(Host.SSID));
		((EditText) screen.findViewById(R.id.editText_Password)).setText("secret12");
		screen.findViewById(R.id.start_Button).performClick();

		TextView disp = screen.findViewById(R.id.textView_Disp);
		assertTrue(app.idleUntil(() -> disp.getText().toString().startsWith("Connection is success..."), 20000));
		String shown = disp.getText().toString();
		assertTrue(shown, shown.contains("AP's RSSI : -45") && shown.contains("/127.0.0.1:27032"));
		assertEquals(shown, ShadowToast.getTextOfLatestToast());
		assertEquals(ssid, peers.lastSsid());
		assertEquals("secret12", peers.lastPassword());
		// the result asks the service to finish (2), its answer (4) unbinds
		assertTrue(app.idleUntil(() -> !screen.mIsBind, 5000));
		assertTrue(shadowOf(screen.getApplication()).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void emptyPasswordBindsNothing() {
		screen.findViewById(R.id.start_Button).performClick();
		assertEquals("check the password.", ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.mIsBind && shadowOf(screen.getApplication()).getBoundServiceConnections().isEmpty());
	}
}
