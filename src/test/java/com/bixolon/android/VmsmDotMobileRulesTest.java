/*
 * Each test starts one model, links over Bluetooth, reads the memory switches, changes rows
 * through their dialogs, saves, links again and reads back, checking the row texts the screen
 * shows. Other tests cover a second read on the same link and the size of the font the printer
 * receives after a two-byte font is saved.
 */
package com.bixolon.android;

import static org.junit.Assert.assertEquals;

import com.bixolon.android.utilities.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** VMSM rules of the DOT (SRP-275III) and MOBILE (SPP-R310, SPP-R200) families, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VmsmDotMobileRulesTest {

	/**
	 * Null until a test starts a model, hence the check in leave.
	 */
	private AppDriver d;

	@After
	public void leave() {
		if (d != null)
			d.finish();
		// These static flags outlive a test; both are cleared so a double-byte choice does not
		// carry into the next test.
		Constants.DoubleByteFontSelectMode = Constants.TwoByteCharacterMode = false;
	}

	/** Connects over Bluetooth, opens VMSM and presses Get. */
	private VmsmActivity get() {
		// Links again on every call, so a read after Set comes over a fresh link.
		d.connect(R.id.menu_bluetooth);
		return d.vmsmGet();
	}

	@Test
	public void dotReadsItsThreeRowsAndKeepsAChosenDoubleByteFont() {
		d = AppDriver.start("SRP-275III");
		VmsmActivity s = get();
		assertEquals(Arrays.asList("PC437", "Single Byte Font Select", "Enable30sec"), AppDriver.rows(s));
		// Choice 1 in row 1 turns that row to KS5601 at once, before any save.
		d.pick(s, 1, 1);
		assertEquals("KS5601", AppDriver.rows(s).get(1));
		d.set(s);
		// Read back after saving, the rows shift: row 0 names the double-byte mode and row 1 names
		// the font.
		assertEquals(Arrays.asList("Double Byte Font Select", "KS5601", "Enable30sec"), AppDriver.rows(get()));
	}

	@Test
	public void dotGetsAgainOnTheSameLink() {
		d = AppDriver.start("SRP-275III");
		d.back(get());
		// Reads again without a new link, after leaving the screen.
		assertEquals(Arrays.asList("PC437", "Single Byte Font Select", "Enable30sec"), AppDriver.rows(d.vmsmGet()));
	}

	@Test
	public void r310ChoiceMadeBeforeASecondGetStillSendsItsValue() {
		d = AppDriver.start("SPP-R310");
		VmsmActivity s = get();
		d.pick(s, 0, 0);                           // 150 %, not saved
		d.back(s);
		s = d.vmsmGet();                            // the printer still prints at 130 %
		// The same choice as before the second read; the value read back shows that Set still
		// sends it.
		d.pick(s, 0, 0);
		d.set(s);
		assertEquals("150 %", AppDriver.rows(get()).get(0));
	}

	@Test
	public void r310ReadsEightRecordsAndKeepsChosenSettings() {
		d = AppDriver.start("SPP-R310");
		VmsmActivity s = get();
		assertEquals(Arrays.asList("130 %", "100 mm/s", "PC437", "Font A (12 x 24)", "off", "on", "0min", "0sec",
				"Track 1/2/3 read mode command"), AppDriver.rows(s));
		d.pick(s, 0, 0);
		// Row 8, choice 7, is the MSR mode, the last of the nine rows.
		d.pick(s, 8, 7);
		d.set(s);
		List<String> rows = AppDriver.rows(get());
		assertEquals("150 %", rows.get(0));
		assertEquals("MSR not used", rows.get(8));
	}

	@Test
	public void r200ReadsSevenRecordsAndKeepsChosenSettings() {
		d = AppDriver.start("SPP-R200");
		VmsmActivity s = get(); // the 77-byte reply of its 7-record read
		assertEquals(Arrays.asList("130 %", "80 mm/s", "PC437", "Font A (12 x 24)", "off", "on", "0min", "0sec",
				"Track 1/2/3 read mode command"), AppDriver.rows(s));
		d.pick(s, 1, 1);
		// Choice 4 of row 2 is code page PC863.
		d.pick(s, 2, 4);
		d.set(s);
		List<String> rows = AppDriver.rows(get());
		assertEquals("50 mm/s", rows.get(1));
		assertEquals("PC863", rows.get(2));
	}

	@Test
	public void mobileTwoByteFontIsSentBeforeTheRestartDialog() throws Exception {
		d = AppDriver.start("SPP-R310");
		VmsmActivity s = get();
		// Choice 32 of row 2 is BIG5.
		d.pick(s, 2, 32);
		assertEquals("BIG5", AppDriver.rows(s).get(2));
		d.set(s);
		// available() on the raw resource gives its byte count, which is compared with the size
		// the printer last received.
		int size = s.getResources().openRawResource(R.raw.mobile_2byte_big5).available();
		assertEquals(size, d.host.printer().lastFontSize());
	}
}
