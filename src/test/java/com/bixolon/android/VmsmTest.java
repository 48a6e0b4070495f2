/*
 * Each test gets its own driver on an SRP-350III, links over Bluetooth and reads the nine rows.
 * The tests then edit a row, save, read again on the same link or a new one, and compare row
 * texts, a raw record and the size of the downloaded font.
 */
package com.bixolon.android;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The memory-switch screen on a POS printer (SRP-350III): read, edit, save and font download of the memory switches. */
@RunWith(RobolectricTestRunner.class)
public class VmsmTest {
	/**
	 * JUnit makes a new instance, and so a new driver, for each test method; finish releases it.
	 */
	private final AppDriver d = AppDriver.start("SRP-350III");

	@After
	public void finish() {
		d.finish();
	}

	private VmsmActivity get() {
		d.connect(R.id.menu_bluetooth);
		return d.vmsmGet();
	}

	@Test
	public void getFillsTheModelsRows() {
		assertEquals(Arrays.asList("PC437", "Single Byte Font Select", "Font A (12 x 24)", "Dip Select", "Speed 4",
				"Density 4", "Enable  20sec", "Paper Save Mode Disable", "Disable"), AppDriver.rows(get()));
	}

	@Test
	public void aRowsDialogShowsTheChoice() {
		VmsmActivity screen = get();
		// Choice 1 of row 2; the row text changes before any Set.
		d.pick(screen, 2, 1);
		assertEquals("Font B( 9 x 17 )", AppDriver.rows(screen).get(2));
	}

	@Test
	public void setSavesAndTheNextGetShowsIt() {
		VmsmActivity screen = get();
		d.pick(screen, 7, 2);
		d.set(screen);
		// Record 5 as text after paper-save level 2 is saved.
		assertEquals("00001000", new String(d.host.printer().record(5)));
		assertEquals("Paper Save Mode Levle 2", AppDriver.rows(get()).get(7));
	}

	@Test
	public void aSecondGetOnTheSameLinkReadsAgainAndKeepsTheChoicesApart() {
		VmsmActivity screen = get();
		d.pick(screen, 7, 2);                    // level 2, not saved
		d.back(screen);
		screen = d.vmsmGet();                     // the printer still saves no paper
		// The unsaved pick is gone; the row shows the printer's stored value.
		assertEquals("Paper Save Mode Disable", AppDriver.rows(screen).get(7));
		d.pick(screen, 7, 2);
		d.set(screen);
		assertEquals("Paper Save Mode Levle 2", AppDriver.rows(get()).get(7));
	}

	@Test
	public void setDownloadsTheChosenDoubleByteFont() throws Exception {
		VmsmActivity screen = get();
		// Choice 1 of row 1 picks a double-byte font, which Set then downloads.
		d.pick(screen, 1, 1);
		d.set(screen);
		// available() gives the raw font's byte count; try-with-resources closes the stream.
		try (InputStream font = screen.getResources().openRawResource(R.raw.rx_ks5601)) {
			assertEquals(font.available(), d.host.printer().lastFontSize());
		}
	}
}
