/*
 * Checks a fresh MainActivity with no printer linked: its three tool buttons, its option menu with
 * only disconnect disabled, the single permission request it makes, and its refusal to open the
 * memory-switch screen while disconnected.
 */
package com.bixolon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void mainScreenOpensWithMenuAndRefusesVmsmWhileDisconnected() {
		// setup runs the activity through create, start and resume, so its views are laid out and
		// shown.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(activity.findViewById(R.id.imageButton_vmsm).isShown());
		assertTrue(activity.findViewById(R.id.imageButton_nv).isShown());
		assertTrue(activity.findViewById(R.id.imageButton_fw).isShown());

		Menu menu = new RoboMenu(activity);
		// onCreateOptionsMenu inflates the items into the RoboMenu, and onPrepareOptionsMenu then
		// sets which of them are enabled for the current link.
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertEquals(6, menu.size());
		int[] ids = { R.id.menu_bluetooth, R.id.menu_bluetooth_le, R.id.menu_wifi, R.id.menu_usb,
				R.id.menu_smart_connection, R.id.menu_disconnect };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], menu.getItem(i).getItemId());
			// Only the last item, disconnect at index 5, is disabled while nothing is linked.
			assertEquals(i < 5, menu.getItem(i).isEnabled());
		}

		// one request for all three: a second one while the first is pending would be refused
		List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE), asked);

		// With no link, the click shows only a toast, and the activity stays open.
		activity.findViewById(R.id.imageButton_vmsm).performClick();
		assertEquals("Not Connected the printer", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
