/*
 * Exercises the NV image screen against the host's printer: listing the keys it reports,
 * downloading the bundled picture or a picked one, printing one image or all, removing, and
 * refreshing after another program changes the store. It also posts hand-made address replies
 * through ServerHandler's handler to test their parsing, and checks the reduced buttons of a dot
 * printer, the refusal on SPP-R200 and the byte counts of the bitmap conversion. The helpers read
 * the screen's list and wait on Constants values, which are static and shared across the app.
 */
package com.bixolon.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.utilities.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class NvImageToolTest {

	/**
	 * Returns the list's items as strings, in order; an adapter not yet set counts as an empty
	 * list.
	 */
	private static List<String> listed(NvImageToolActivity screen) {
		ListView list = screen.findViewById(R.id.listView1);
		List<String> keys = new ArrayList<>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			keys.add((String) list.getAdapter().getItem(i));
		return keys;
	}

	/** Presses a button and waits until the screen lists keys (the refresh after it has come back). */
	private static void press(AppDriver app, NvImageToolActivity screen, int button, String... keys) {
		screen.findViewById(button).performClick();
		// Both conditions are needed: a list that already matches before the refresh would pass
		// too early if the progress dialog were not also required to be gone.
		assertTrue("listed " + listed(screen), app.idleUntil(() -> Constants.mProgressDialog == null
				&& listed(screen).equals(Arrays.asList(keys)), 10000));
	}

	/** The printer's reply to an NV list request, arriving in these chunks. */
	private static void nvAddressReply(String... chunks) {
		// The flag is raised first. Each chunk is then posted as its own message of kind 2, with
		// its byte length in arg1 and its bytes in obj, so a reply split in two arrives as two
		// messages.
		Constants.readNVAddressInfo = true;
		for (String chunk : chunks)
			ServerHandler.getInstence().getHandler().obtainMessage(2, chunk.length(), -1, chunk.getBytes()).sendToTarget();
	}

	/** Defines an 8 x 1 dot image under key 0k on the printer, as any program may. */
	private static void store(AppDriver app, char k) {
		byte[] define = {0x1D, 0x28, 0x4C, 12, 0, 0x30, 0x43, 0x30, '0', (byte) k, 1, 8, 0, 1, 0, 0x31, -1};
		// Goes straight to the printer's accept, bypassing the app, and ignores any reply; the
		// screen learns of the image only from its next listing.
		app.host.printer().accept(define, 0, define.length, reply -> { });
	}

	private static Map<String, String> images(String... keyAndSize) {
		Map<String, String> m = new TreeMap<>();
		// Takes key and size in pairs; the TreeMap sorts the keys, so equals compares content
		// regardless of argument order. An odd count fails with an index out of bounds on the last
		// key.
		for (int i = 0; i < keyAndSize.length; i += 2)
			m.put(keyAndSize[i], keyAndSize[i + 1]);
		return m;
	}

	@Test
	public void nvImagesAreListedDownloadedPrintedAndRemoved() throws Exception {
		AppDriver app = AppDriver.start("SRP-350III");
		store(app, '1');                                                // an image the printer already holds
		app.connect(R.id.menu_bluetooth);
		NvImageToolActivity screen = app.open(R.id.imageButton_nv, NvImageToolActivity.class).get();
		// The one image held, key 01, is listed as 1.
		assertTrue(app.idleUntil(() -> listed(screen).equals(Arrays.asList("1")), 10000));

		((SeekBar) screen.findViewById(R.id.seekBar1)).setProgress(60);
		press(app, screen, R.id.button_download, "0", "1");            // the bundled image, lowest free key
		File png = File.createTempFile("picked", ".png");
		png.deleteOnExit();
		assertTrue(ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", png)); // black
		app.pickImage(screen, R.id.button_album, png);
		ImageView preview = screen.findViewById(R.id.imageView1);
		assertEquals(32, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth()); // at half size
		press(app, screen, R.id.button_download, "0", "1", "2");
		// Printer keys carry the leading 0 that the list drops. The picked image is stored at its
		// full 64x32 even though the preview showed it at half size.
		assertEquals(images("00", "96x48", "01", "8x1", "02", "64x32"), app.host.printer().nvImages());

		ListView list = screen.findViewById(R.id.listView1);
		// Position 2 is key 2. print sends that key, and printall then sends every key in
		// ascending order, four prints in all.
		list.performItemClick(null, 2, 2);
		screen.findViewById(R.id.button_print).performClick();
		screen.findViewById(R.id.button_printall).performClick();
		assertTrue(app.idleUntil(() -> app.host.printer().nvPrinted().size() == 4, 5000));
		assertEquals(Arrays.asList("02", "00", "01", "02"), app.host.printer().nvPrinted());

		// Position 1 is key 1. Removing it leaves 0 and 2; removeall then leaves nothing, so press
		// waits for an empty list.
		list.performItemClick(null, 1, 1);
		press(app, screen, R.id.button_remove, "0", "2");
		press(app, screen, R.id.button_removeall);
		store(app, '7');                                                // stored by another program meanwhile
		press(app, screen, R.id.button_refresh, "7");
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back closes the screen and also clears the address-read flag.
		assertTrue(screen.isFinishing() && !Constants.readNVAddressInfo);
		app.finish();
	}

	/** The reply may come in pieces or after a stray byte; the keys it names are parsed and the next image takes the lowest free key. */
	@Test
	public void addressReplyInChunksIsParsedAndLowestFreeKeyIsAllocated() {
		AppDriver app = AppDriver.start("SRP-350III");
		app.connect(R.id.menu_bluetooth);
		NvImageToolActivity screen = app.open(R.id.imageButton_nv, NvImageToolActivity.class).get();
		// Waits for the screen's own first listing to finish empty, so the injected reply is not
		// mixed with it.
		assertTrue(app.idleUntil(() -> !Constants.readNVAddressInfo && listed(screen).isEmpty(), 10000));

		// Joined, the reply is the header followed by the pairs 00, 01 and 03 and a zero byte,
		// split mid-way; each key is shown without its leading 0.
		nvAddressReply("7r@00", "0103\0");
		assertTrue(app.idleUntil(() -> listed(screen).equals(Arrays.asList("0", "1", "3")), 5000));

		// With 0, 1 and 3 taken, 2 is the lowest free key. The printer holds only that one,
		// because the other keys came from the injected reply.
		press(app, screen, R.id.button_download, "2");
		assertEquals(Arrays.asList("02"), app.host.printer().nvKeys());

		nvAddressReply("x7r@0717\0");                                  // a stray byte before the header
		// 07 and 17 show as 7 and 17, so only a leading 0 is dropped, and the stray x is skipped.
		assertTrue(app.idleUntil(() -> listed(screen).equals(Arrays.asList("7", "17")), 5000));
		app.finish();
	}

	@Test
	public void dotPrinterDefinesAndPrintsWithEscG() {
		AppDriver app = AppDriver.start("SRP-275III");
		app.connect(R.id.menu_bluetooth);
		NvImageToolActivity screen = app.open(R.id.imageButton_nv, NvImageToolActivity.class).get();
		// A dot printer offers no listing, single print or removal, so these four buttons start
		// disabled.
		for (int id : new int[] {R.id.button_refresh, R.id.button_print, R.id.button_remove, R.id.button_removeall})
			assertFalse(screen.findViewById(id).isEnabled());

		screen.findViewById(R.id.button_download).performClick();
		assertTrue(app.idleUntil(() -> !app.host.printer().nvKeys().isEmpty(), 10000));
		screen.findViewById(R.id.button_printall).performClick();
		assertTrue(app.idleUntil(() -> !app.host.printer().nvPrinted().isEmpty(), 5000));
		// On the dot printer the first image gets key 01, not 00.
		assertEquals(images("01", "96x48"), app.host.printer().nvImages());
		assertEquals(Arrays.asList("01"), app.host.printer().nvPrinted());
		assertTrue(app.idleUntil(() -> !Constants.mProgressDialog.isShowing(), 10000)); // no refresh: closed after 7 s
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.finish();
	}

	@Test
	public void sppR200IsNotSupported() {
		AppDriver app = AppDriver.start("SPP-R200");
		app.connect(R.id.menu_bluetooth);
		app.main.findViewById(R.id.imageButton_nv).performClick();
		assertEquals("Not supported model", ShadowToast.getTextOfLatestToast());
		// Drains every started intent; each has no component, so no screen of the app was opened.
		for (Intent started; (started = shadowOf(app.main).getNextStartedActivity()) != null; )
			assertNull(started.getComponent());                     // only the permission request
		app.finish();
	}

	/** GS v 0 rows are whole bytes wide; ESC * bands are 11 bytes plus a column of pageSize dots each; mobile images stop at 64 KiB. */
	@Test
	public void bitmapConversionSizes() {
		Bitmap image = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		// Height scales with width: 50 x 40 / 100 = 20 rows.
		assertEquals(20, BitmapProcessing.getBitmapHeight(image, 40));
		// Mode 0: 40 dots make 5 whole bytes per row, times 20 rows gives 100.
		assertEquals(5 * 20, BitmapProcessing.bitmap2printerData(image, 40, 50, 0).length);
		// Mode 8: 20 rows need 3 bands of 8 dots, the last one padded, each 40 one-byte columns
		// plus 11, so 3 x 51 = 153.
		assertEquals((40 + 11) * 3, BitmapProcessing.bitmap2printerData(image, 40, 50, 8).length);
		// Mode 24: one band covers all 20 rows, 40 three-byte columns plus 11, giving 131.
		assertEquals((3 * 40 + 11) * 1, BitmapProcessing.bitmap2printerData(image, 40, 50, 24).length);

		String type = DefinePrinter.getInstance().getPrinterModelType();
		// The model type lives in a shared singleton, so it is restored in finally even if the
		// assert fails.
		DefinePrinter.getInstance().setPrinterModelType("MOBILE");
		try {
			Bitmap tall = Bitmap.createBitmap(8, 29, Bitmap.Config.ARGB_8888); // 384 x 1392 dots
			// 8 x 29 scaled to 384 wide gives 1392 rows of 48 bytes, 66816 bytes in all. That is
			// over 65536, so the result is a single zero byte.
			assertArrayEquals(new byte[] {0}, BitmapProcessing.bitmap2printerData(tall, 384, 50, 0));
		} finally {
			DefinePrinter.getInstance().setPrinterModelType(type);
		}
	}
}
