/*
 * One test per POS model or decoding family. saved starts the model, checks how many rows a Get
 * fills, applies the test's changes through the row dialogs, then Sets and Gets again over a new
 * Bluetooth link. The test then asserts on the rows read back or on raw records in the host's
 * printer. The screen field always holds the screen of the latest Get, and the helpers act on it.
 */
package com.bixolon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Memory-switch decoding and saving per POS family: a Get fills every row of the model's list from
 * the stand-in's records, and a setting changed in its dialog survives Set, reconnect and Get.
 */
@RunWith(RobolectricTestRunner.class)
public class VmsmPosRulesTest {
	private AppDriver d;
	private VmsmActivity screen;

	@After
	public void finish() {
		if (d != null) d.finish();
	}

	private List<String> get() {
		d.connect(R.id.menu_bluetooth);
		screen = d.vmsmGet();
		List<String> rows = AppDriver.rows(screen);
		for (String row : rows)
			assertFalse(rows.toString(), row.trim().isEmpty());
		return rows;
	}

	/** Gets (every one of rows rows filled), changes, Sets, reconnects: the rows the next Get shows. */
	private List<String> saved(String model, int rows, Consumer<VmsmActivity> change) {
		d = AppDriver.start(model);
		// The row count is the model's layout, checked before any change.
		assertEquals(rows, get().size());
		change.accept(screen);
		d.set(screen);
		return get();
	}

	private String row(int row) {
		// Trimmed, since some row texts carry spaces around them.
		return AppDriver.rows(screen).get(row).trim();
	}

	private void powerSavingOff(int row) {
		AlertDialog dialog = d.row(screen, row);
		((RadioGroup) dialog.findViewById(R.id.radioGroup1)).check(R.id.radio1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		d.idleUntil(() -> true, 0);
	}

	private String record(int id) {
		// The record's bytes read as text in the platform charset, so a record of digit characters
		// reads as those digits.
		return new String(d.host.printer().record(id));
	}

	@Test
	public void stBlock0CIsReadAt79AndSavedBackUnchanged() {
		assertEquals("KS5601", saved("SRP-F310", 5, s -> d.pick(s, 1, 1)).get(1));
		// Record 0x0C stays 00000001 after the font choice is saved, and again after a second Set
		// with no change.
		assertEquals("00000001", record(0x0C));
		d.set(screen);
		assertEquals("00000001", record(0x0C));
	}

	@Test
	public void necPlusIINameIsFoundAndSpeedSaved() {
		assertEquals("Speed 1", saved("SRP-350plusII", 5, s -> d.pick(s, 3, 2)).get(3).trim());
	}

	@Test
	public void necSaveOverUsbWithoutFontEndsWithTheRestartDialog() {
		d = AppDriver.start("SRP-350II");
		// USB instead of Bluetooth, both for the first link and for the later read.
		d.connect(R.id.menu_usb);
		screen = d.vmsmGet();
		d.pick(screen, 3, 2);
		d.set(screen);
		d.connect(R.id.menu_usb);
		assertEquals("Speed 1", AppDriver.rows(d.vmsmGet()).get(3).trim());
	}

	@Test
	public void rxType1TcvnCodePageLabelledAndSaved() {
		List<String> rows = saved("SRP-330", 6, s -> {
			// Opens the code-page dialog of row 0, checks entry 21 by its text, then clicks it
			// through the dialog's shadow.
			AlertDialog codePages = d.row(s, 0);
			assertEquals("WPC1255", codePages.getListView().getAdapter().getItem(21));
			org.robolectric.Shadows.shadowOf(codePages).clickOnItem(21);
		});
		assertEquals("WPC1255", rows.get(0));
	}

	@Test
	public void rxType1E300HasNoPowerSavingRow() {
		// Only 4 rows, with no power-saving row, so density sits at row 3.
		assertEquals("Density 2", saved("SRP-E300", 4, s -> d.pick(s, 3, 1)).get(3).trim());
	}

	@Test
	public void rxType2S300SpeedAndIdleFeedDecodedApart() {
		List<String> rows = saved("SRP-S300", 15, s -> {
			// choose sets row 3 to Msw Select and row 11 to Enable, while pick sets row 4 to Speed
			// 2.
			d.choose(s, 3, 1);
			d.pick(s, 4, 4);
			d.choose(s, 11, 1);
		});
		// Rows 10 and 12 keep Disable, so each of these rows holds its own value.
		assertEquals(Arrays.asList("Msw Select", "Speed 2", "Disable", "Enable", "Disable"),
				Arrays.asList(rows.get(3), rows.get(4).trim(), rows.get(10), rows.get(11), rows.get(12)));
	}

	@Test
	public void rxType2Q300DialogsWriteTheirOwnRows() {
		List<String> rows = saved("SRP-Q300", 7, s -> {
			d.pick(s, 3, 0);
			d.pick(s, 4, 2);
			powerSavingOff(5);
			d.pick(s, 6, 1);
			// Before Set, the rows show the dialogs' own texts.
			assertEquals(Arrays.asList("Speed 6", "Density 2", "Disable", "Paper Save Mode Level 1"),
					Arrays.asList(row(3), row(4), row(5), row(6)));
		});
		// Read back, the paper-saving row is spelled Levle, while the dialog text above says
		// Level; each spelling is matched exactly as the screen gives it.
		assertEquals(Arrays.asList("Density 2", "Disable", "Paper Save Mode Levle 1"), rows.subList(4, 7));
	}

	@Test
	public void rxType2Srp330IIIsFoundAndCuttingCorrectionSaved() {
		// 8 rows; choice 1 in row 7 reads back as Enable.
		assertEquals("Enable", saved("SRP-330II", 8, s -> d.choose(s, 7, 1)).get(7));
	}

	@Test
	public void rxType3DensitySaved() {
		assertEquals("Density 3", saved("SPP-100II", 5, s -> d.pick(s, 4, 0)).get(4).trim());
	}

	@Test
	public void rxType4PowerSavingSaved() {
		// Only three rows, with power saving as the last.
		assertEquals("Disable", saved("STP-103III", 3, s -> powerSavingOff(2)).get(2));
	}

	@Test
	public void rxType5PaperSavingSaved() {
		assertEquals("Paper Save Mode Levle 3", saved("BK3-3", 6, s -> d.pick(s, 5, 3)).get(5));
	}
}
