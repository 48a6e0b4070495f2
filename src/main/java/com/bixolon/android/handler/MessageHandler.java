/*
 * Runs every printer-side event through one Handler: connection state changes, bytes written and
 * read, device lists found by a search, and the follow-up messages it posts to itself. Static
 * flags in Constants, tested in a fixed order, decide which reader gets the bytes of a
 * MESSAGE_READ. That reader appends them to its own buffer until the reply is complete, then posts
 * a MESSAGE_READ_COMPLETE_* message with the length in arg1 and the bytes in obj. On connecting,
 * the handler chains queries: model name, then code page, then manufacturer, and for SRP-S300 a
 * type recheck. Each step writes the next command and sets the next flag. The progress dialogs
 * kept in Constants are shared with the rest of the program, so most cases dismiss and null them
 * before showing another or finishing.
 */
package com.bixolon.android.handler;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bixolon.android.AlertDialogFragment;
import com.bixolon.android.MainActivity;
import com.bixolon.android.NvImageToolActivity;
import com.bixolon.android.VmsmActivity;
import com.bixolon.android.connectivity.ConnectivityManager;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.BXLUtility;
import com.bixolon.android.utilities.Command;
import com.bixolon.android.utilities.Constants;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Processes connection, device list and printer response messages.
 */
public class MessageHandler extends Handler {

	private String TAG = MessageHandler.class.getSimpleName();
	/**
	 * When false, every Log call in this handler is skipped, including the hex dumps of whole
	 * buffers.
	 */
	private boolean D = false;

	/**
	 * These five references are fetched again from the singletons at the top of each handleMessage
	 * call, so the delayed Runnables and the USB receiver use whatever the last handled message
	 * fetched.
	 */
	private DefinePrinter mDefinePrinter;
	private ConnectivityManager mConnectivityManager;
	private Context mContext;
	private FragmentManager mFragmentManager;
	private Printer mPrinter;

	/**
	 * Last device list received; shared by the Bluetooth, USB, network and BLE list cases.
	 */
	private String[] arrstrDeviceList;

	/**
	 * Array of the read being handled; only its first msg.arg1 bytes are valid data.
	 */
	private byte[] readData;
	/**
	 * Running total of status reply bytes across reads; reset to 0 only when a complete reply is
	 * posted.
	 */
	private int countReadMSWData = 0;
	/**
	 * Holds one status reply of up to 103 bytes, the largest length accepted in case MESSAGE_READ.
	 */
	private ByteBuffer tempReadMSWbuffer = ByteBuffer.allocate(103);
	/**
	 * Start index of the NV reply inside tempNVReadbuffer once leading bytes are skipped; reset to
	 * 0 after each reply.
	 */
	private int nFocusNvImageAddress = 0;
	/**
	 * Running count of NV address bytes received across reads.
	 */
	private int countReadNvImageAddressData = 0;
	private ByteBuffer tempNVReadbuffer = ByteBuffer.allocate(1024);

	/**
	 * Write index and storage for the model name reply; absolute puts are used, so the buffer's
	 * own position is not advanced and the index alone tracks the length.
	 */
	private int nFocusPrinterModelName = 0;
	private ByteBuffer tempPrinterModelName = ByteBuffer.allocate(20);

	/**
	 * Same index-and-buffer pattern for the code page reply, 20 bytes.
	 */
	private int nFocusPrinterCodepage = 0;
	private ByteBuffer tempPrinterCodepage = ByteBuffer.allocate(20);

	/**
	 * Same pattern for the manufacturer reply, 9 bytes, so a longer reply makes put throw
	 * IndexOutOfBoundsException.
	 */
	private int nFocusPrinterManufacturer = 0;
	private ByteBuffer tempPrinterManufacturer = ByteBuffer.allocate(9);

	/**
	 * Same pattern for the interval time reply; intervalTime keeps its last byte as an unsigned
	 * value 0 to 255.
	 */
	private int nFocusPrinterIntervalTime = 0;
	private ByteBuffer tempPrinterIntervalTime = ByteBuffer.allocate(6);
	private int intervalTime = 0;

	/**
	 * Same pattern for the reply to starting the MSW save, checked later for the bytes 0x37 0x20
	 * 0x00.
	 */
	private int nFocusStartSaveMSWInfo = 0;
	private ByteBuffer tempStartSaveMSWInfo = ByteBuffer.allocate(3);

	/**
	 * Dispatches on msg.what; several cases post further messages with
	 * obtainMessage(...).sendToTarget(), and these come back through this same method, so each
	 * step of a query chain runs as its own message.
	 */
	@Override
	public void handleMessage(Message msg) {

		// Fetched on every message, so a context or printer object replaced in ServerHandler takes
		// effect at the next message.
		mDefinePrinter = com.bixolon.android.printer.DefinePrinter.getInstance();
		mContext = ServerHandler.getInstence().getContext();
		mFragmentManager = ServerHandler.getInstence().getFragmentManager();
		mPrinter = ServerHandler.getInstence().getPrinterObject();
		mConnectivityManager = ServerHandler.getInstence().getConnectivityManager();

		// One fragment tag is used for every dialog this handler shows.
		String tag = "DialogDeviceList";

		switch (msg.what) {
			// connection state changed
			case Constants.MESSAGE_STATE_CHANGE:
				// arg1 carries the new state; only STATE_CONNECTED and STATE_NONE are handled, and
				// any other state leaves everything unchanged.
				if (msg.arg1 == Constants.STATE_CONNECTED) {
					ServerHandler.getInstence().setIsConnected(true);
					Constants.mProgressDialog.dismiss();
					Toast.makeText(mContext, "Success the Connection", Toast.LENGTH_SHORT).show();

					// When removedModelCheck is true the whole model, code page and manufacturer
					// query chain is skipped.
					if (!MainActivity.removedModelCheck) {
						Constants.mProgressDialog_ReadPrinterInfo = ProgressDialog.show((Activity) mContext, "",
								"Reading the model information.");
						try {
							// Blocks this handler's thread for 300 ms before the first query is
							// written.
							Thread.sleep(300);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						// Starts the chain; the reply is collected by the readPrinterModelName
						// branch of MESSAGE_READ.
						mConnectivityManager.write(Command.PRINTER_MODEL);

						Constants.readPrinterModelName = true;
						// give up if the model name has not arrived in time
						postDelayed(new Runnable() {
							@Override
							public void run() {
								if (Constants.readPrinterModelName) {
									obtainMessage(Constants.MESSAGE_LOST_THE_CONNECTION).sendToTarget();
								}
							}
						}, 30000L);
					}

				} else if (msg.arg1 == Constants.STATE_NONE) {
					if (Constants.mProgressDialog != null) {
						Constants.mProgressDialog.dismiss();
						Constants.mProgressDialog = null;
					}

					DefinePrinter.getInstance().setPrinterModel("");
					// clear() only resets position and limit, so the loop also wipes the old bytes
					// before the buffers are reused for the next connection.
					for (int i = 0; i < tempPrinterModelName.capacity(); i++) {
						tempPrinterModelName.put(i, (byte) 0);
					}
					tempPrinterModelName.clear();

					DefinePrinter.getInstance().setPrinterCodepage("");
					for (int i = 0; i < tempPrinterCodepage.capacity(); i++) {
						tempPrinterCodepage.put(i, (byte) 0);
					}
					tempPrinterCodepage.clear();

					ServerHandler.getInstence().setIsConnected(false);
					Toast.makeText(mContext, "Lost the Connection", Toast.LENGTH_SHORT).show();
				}
				break;

			// data written
			case Constants.MESSAGE_WRITE:
				// obj holds the bytes just written to the printer.
				byte[] writeBuf = (byte[]) msg.obj;
				if (D) {
					try {
						Log.d(TAG, "MESSAGE_WRITE: " + BXLUtility.toHexString(writeBuf));
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}
				// Each write made while the firmware flag is set posts its own Runnable; 15 000 ms
				// later each one dismisses the dialog, stops the connection and clears the flag.
				if (Constants.MESSAGE_FIRMWARE_DOWNLOAD_PROCESS) {
					postDelayed(new Runnable() {
						@Override
						public void run() {
							if (Constants.mProgressDialog != null) {
								Constants.mProgressDialog.dismiss();
								Constants.mProgressDialog = null;
							}
							mConnectivityManager.stop();
							if (D)
								Log.e(TAG, "Constants.MESSAGE_FIRMWARE_DOWNLOAD_PROCESS");
							Constants.MESSAGE_FIRMWARE_DOWNLOAD_PROCESS = false;
						}
					}, 15000);
				}
				break;
			// data read from the printer
			case Constants.MESSAGE_READ:
				readData = (byte[]) msg.obj;
				if (D) {
					Log.d(TAG, "msg.arg1 : " + msg.arg1);
					// Debug decode uses only the first arg1 bytes of the read.
					String readMessage = new String(readData, 0, msg.arg1);
					Log.d(TAG, "[" + msg.arg1 + "] MESSAGE_READ: "
							+ BXLUtility.toHexString(Arrays.copyOfRange(readData, 0, msg.arg1)) + "\nreadMessage: "
							+ readMessage);
				}

				// Only the first flag found set receives the bytes, so at most one reader consumes
				// any read.
				if (Constants.readPrinterModelName) {

					// A read whose second byte is 86 is dropped and the flag stays set, leaving
					// the outcome to a later read or the 30 s timeout.
					if (readData[1] != 86) {
						// Appends at nFocusPrinterModelName; a name longer than the 20-byte
						// capacity makes put throw IndexOutOfBoundsException.
						for (int i = 0; i < msg.arg1; i++) {
							tempPrinterModelName.put(nFocusPrinterModelName, readData[i]);
							nFocusPrinterModelName++;
						}

						// Complete when the newest byte is 0. Example: reads "SRP-" then "350\0"
						// bring the index to 8 with a last byte of 0, so arg1 = 8 is posted.
						byte lastByte = tempPrinterModelName.get(nFocusPrinterModelName - 1);

						if (lastByte == 0) {

							Constants.readPrinterModelName = false;
							// Posts the backing array itself with its length in arg1; the
							// receiving case copies the first arg1 bytes out of it.
							obtainMessage(Constants.MESSAGE_READ_COMPLETE_PRINTER_NAME, nFocusPrinterModelName, -1,
									tempPrinterModelName.array()).sendToTarget();
							tempPrinterModelName.clear();
							nFocusPrinterModelName = 0;

						}
					}
				} else if (Constants.readPrinterCodepage) {
					// Same 0-terminated accumulation as the model name, into the code page buffer.
					for (int i = 0; i < msg.arg1; i++) {
						tempPrinterCodepage.put(nFocusPrinterCodepage, readData[i]);
						nFocusPrinterCodepage++;
					}

					byte lastByte = tempPrinterCodepage.get(nFocusPrinterCodepage - 1);

					if (lastByte == 0) {

						Constants.readPrinterCodepage = false;
						obtainMessage(Constants.MESSAGE_READ_COMPLETE_PRINTER_CODE_PAGE, nFocusPrinterCodepage, -1,
								tempPrinterCodepage.array()).sendToTarget();
						tempPrinterCodepage.clear();
						nFocusPrinterCodepage = 0;

					}

				} else if (Constants.readPrinterManufacturer) {
					// Same 0-terminated accumulation, into the 9-byte manufacturer buffer.
					for (int i = 0; i < msg.arg1; i++) {
						tempPrinterManufacturer.put(nFocusPrinterManufacturer, readData[i]);
						nFocusPrinterManufacturer++;
					}

					byte lastByte = tempPrinterManufacturer.get(nFocusPrinterManufacturer - 1);

					if (lastByte == 0) {

						Constants.readPrinterManufacturer = false;
						obtainMessage(Constants.MESSAGE_READ_COMPLETE_PRINTER_MANUFACTURER, nFocusPrinterManufacturer, -1,
								tempPrinterManufacturer.array()).sendToTarget();
						tempPrinterManufacturer.clear();
						nFocusPrinterManufacturer = 0;

					}

				} else if (Constants.readPrinterModelNameRecheck) {

					// Only a reply starting with 'L', 'R' or 'T' is taken as the type; trim
					// removes the trailing 0 bytes and spaces, since it drops every char up to and
					// including space.
					if (readData[0] == 'L' || readData[0] == 'R' || readData[0] == 'T') {
						String modelType = new String(readData).trim();

						obtainMessage(Constants.MESSAGE_READ_COMPLETE_PRINTER_NAME_RECHECK, 1, -1, modelType)
								.sendToTarget();

					}

					// Cleared on any reply, so a reply with another first byte ends the recheck
					// without posting, and the info dialog is then not closed by this chain.
					Constants.readPrinterModelNameRecheck = false;

				} else if (Constants.readPrinterIntervalTime) {
					// Completes as soon as one byte is stored; the value is the last byte
					// received, masked so that, for example, byte -56 becomes 200.
					for (int i = 0; i < msg.arg1; i++) {
						tempPrinterIntervalTime.put(nFocusPrinterIntervalTime, readData[i]);
						nFocusPrinterIntervalTime++;
					}

					if (nFocusPrinterIntervalTime >= 1) {

						int result = tempPrinterIntervalTime.get(nFocusPrinterIntervalTime - 1);
						result = result & 0xFF;
						intervalTime = result;

						Constants.readPrinterIntervalTime = false;
						obtainMessage(Constants.MESSAGE_READ_COMPLETE_PRINTER_INTERVALTIME).sendToTarget();

						tempPrinterIntervalTime.clear();
						nFocusPrinterIntervalTime = 0;
					}

				} else if (Constants.readMSWInfo) {
					// Completion needs the running total to equal a size fixed per printer family:
					// 77 or 88 for mobile, 88 for ST, 29 for DOT, otherwise 92, 99 or 103. A total
					// that grows past these sizes without matching one is not posted.
					countReadMSWData += msg.arg1;
					// Model type is tested before series, so a mobile printer uses the mobile
					// sizes whatever its series.
					if (DefinePrinter.getInstance().getPrinterModelType().equals("MOBILE")) {
						tempReadMSWbuffer.put(readData);
						// Mobile replies of 77 bytes (7 records) are dispatched only for SPP-R200,
						// the one model that sends the 7-record read. Any other mobile model waits for 88.
						if (countReadMSWData == 77) {
							if (DefinePrinter.getInstance().getPrinterModel().equals("SPP-R200")) {

								obtainMessage(Constants.MESSAGE_READ_COMPLETE_MSW_INFO, countReadMSWData,
										-1, tempReadMSWbuffer.array()).sendToTarget();
								countReadMSWData = 0;
								tempReadMSWbuffer.clear();
							}

						} else if (countReadMSWData == 88) {

							obtainMessage(Constants.MESSAGE_READ_COMPLETE_MSW_INFO, countReadMSWData, -1,
									tempReadMSWbuffer.array()).sendToTarget();
							countReadMSWData = 0;
							tempReadMSWbuffer.clear();

						}

					} else if (DefinePrinter.getInstance().getPrinterModelSeries().equals("ST")) {

						tempReadMSWbuffer.put(readData);
						if (countReadMSWData == 88) {

							obtainMessage(Constants.MESSAGE_READ_COMPLETE_MSW_INFO, countReadMSWData, -1,
									tempReadMSWbuffer.array()).sendToTarget();
							countReadMSWData = 0;
							tempReadMSWbuffer.clear();

						}

					} else if (DefinePrinter.getInstance().getPrinterModelSeries().equals("DOT")) {

						tempReadMSWbuffer.put(readData);
						if (countReadMSWData == 29) {

							obtainMessage(Constants.MESSAGE_READ_COMPLETE_MSW_INFO, countReadMSWData, -1,
									tempReadMSWbuffer.array()).sendToTarget();
							countReadMSWData = 0;
							tempReadMSWbuffer.clear();

						}

					} else {
						tempReadMSWbuffer.put(readData);
						if (countReadMSWData == 92 || countReadMSWData == 103 || countReadMSWData == 99) {

							obtainMessage(Constants.MESSAGE_READ_COMPLETE_MSW_INFO, countReadMSWData, -1,
									tempReadMSWbuffer.array()).sendToTarget();
							countReadMSWData = 0;

							tempReadMSWbuffer.clear();

						}
					}
				} else if (Constants.saveMSWInfo) {
					// Collected until a 0 byte arrives; case MESSAGE_READ_COMPLETE_START_MSW_INFO
					// then checks the reply.
					for (int i = 0; i < msg.arg1; i++) {
						tempStartSaveMSWInfo.put(nFocusStartSaveMSWInfo, readData[i]);
						nFocusStartSaveMSWInfo++;
					}

					byte lastByte = tempStartSaveMSWInfo.get(nFocusStartSaveMSWInfo - 1);

					if (lastByte == 0) {

						Constants.saveMSWInfo = false;
						obtainMessage(Constants.MESSAGE_READ_COMPLETE_START_MSW_INFO, nFocusStartSaveMSWInfo, -1,
								tempStartSaveMSWInfo.array()).sendToTarget();
						tempStartSaveMSWInfo.clear();
						nFocusStartSaveMSWInfo = 0;

					}
				} else if (Constants.DOWNLOAD_FONT) {
					if (D) {
						Log.e(TAG, "Constants.DOWNLOAD_FONT" + Constants.DOWNLOAD_FONT);
						Log.d(TAG, "Context" + ServerHandler.getInstence().getContext());
					}
					// Any of these three first bytes ends the font download, closes the dialog and
					// restarts the VmsmActivity screen; mContext must be a VmsmActivity or the
					// cast throws ClassCastException. Other reads are ignored while the flag stays
					// set.
					if (readData[0] == 0x5F || readData[0] == 0x56 || readData[0] == 0x12) {
						Constants.DOWNLOAD_FONT = false;
						if (Constants.mProgressDialog != null) {
							if (D)
								Log.e(TAG, "Constants.mProgressDialog.dismiss()");
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						((VmsmActivity) mContext).restart();
					}
				} else if (Constants.DOWNLOAD_FONT_MOBILE) {
					if (D) {
						Log.e(TAG, "Constants.DOWNLOAD_FONT" + Constants.DOWNLOAD_FONT_MOBILE);
						Log.d(TAG, "Context" + ServerHandler.getInstence().getContext());

					}
					// 12h : font cmd
					if (readData[0] == 0x12) {
						Constants.DOWNLOAD_FONT_MOBILE = false;
						if (Constants.mProgressDialog != null) {
							Constants.mProgressDialog.dismiss();
							Constants.mProgressDialog = null;
						}
						((VmsmActivity) mContext).restart();
					}
				} else if (Constants.readNVAddressInfo) {
					// Reads are appended until the last byte received is 0, then the reply is
					// extracted from the buffer.
					countReadNvImageAddressData += msg.arg1;
					tempNVReadbuffer.put(readData);
					if (D) {
						Log.d(TAG, "countReadNvImageAddressData : " + countReadNvImageAddressData);
						Log.d(TAG, "tempNVReadbuffer" + BXLUtility.toHexString(tempNVReadbuffer.array()));

					}

					if (tempNVReadbuffer.get(countReadNvImageAddressData - 1) == 0) {
						// skip any leading bytes before the "7r@" response header, which starts at the
						// first '7'; the keys after it may hold '7' too
						if (tempNVReadbuffer.get(0) != '7' || tempNVReadbuffer.get(1) != 'r' || tempNVReadbuffer.get(2) != '@') {
							// Example: a buffer starting "xx7r@" has its first '7' at i = 2, so
							// copying starts at index 2 and the count drops by 2.
							for (int i = 0; i < countReadNvImageAddressData; i++) {
								if (tempNVReadbuffer.get(i) == '7') {
									nFocusNvImageAddress = i;
									countReadNvImageAddressData = countReadNvImageAddressData - i;
									break;
								}
							}
						}
						// Copies count bytes starting at nFocusNvImageAddress, which is 0 when the
						// header was already at the front.
						byte[] tempNVReadByte = new byte[countReadNvImageAddressData];

						for (int i = 0; i < countReadNvImageAddressData; i++) {
							tempNVReadByte[i] = tempNVReadbuffer.get(nFocusNvImageAddress);
							nFocusNvImageAddress++;
						}

						obtainMessage(Constants.MESSAGE_READ_COMPLETE_NV_IMAGE_ADDRESS, countReadNvImageAddressData, -1,
								tempNVReadByte).sendToTarget();

						countReadNvImageAddressData = 0;
						// Zeroes all 1024 bytes, since clear() alone would leave the old reply
						// behind the next one.
						for (int i = 0; i < tempNVReadbuffer.capacity(); i++) {
							tempNVReadbuffer.put(i, (byte) 0);
						}
						tempNVReadbuffer.clear();
						nFocusNvImageAddress = 0;
						Constants.readNVAddressInfo = false;

					} else {
						// When the last byte is not 0, the loop keeps overwriting, so the count
						// ends at the last 0 found. Example: zeros at indexes 3 and 9 give count
						// 10, and those 10 bytes are posted. readNVAddressInfo stays set on this
						// path.
						boolean redefineData = false;
						for (int i = 0; i < countReadNvImageAddressData; i++) {
							if (tempNVReadbuffer.get(i) == 0) {
								countReadNvImageAddressData = i + 1;
								redefineData = true;
							}
						}

						if (redefineData) {
							byte[] tempNVReadByte = new byte[countReadNvImageAddressData];

							for (int i = 0; i < countReadNvImageAddressData; i++) {
								tempNVReadByte[i] = tempNVReadbuffer.get(i);
							}

							obtainMessage(Constants.MESSAGE_READ_COMPLETE_NV_IMAGE_ADDRESS, countReadNvImageAddressData, -1,
									tempNVReadByte).sendToTarget();

							countReadNvImageAddressData = 0;
							for (int i = 0; i < tempNVReadbuffer.capacity(); i++) {
								tempNVReadbuffer.put(i, (byte) 0);
							}
							tempNVReadbuffer.clear();
						}
					}
				}

				break;

			// toast message
			case Constants.MESSAGE_TOAST:
				// Closes the shared dialog first, so a toast text from the connection layer also
				// ends any wait.
				if (Constants.mProgressDialog != null) {
					Constants.mProgressDialog.dismiss();
					Constants.mProgressDialog = null;
				}
				Toast.makeText(mContext, msg.getData().getString(Constants.KEY_STRING_TOAST), Toast.LENGTH_SHORT).show();
				break;
			// Bluetooth device list
			case Constants.MESSAGE_BLUETOOTH_DEVICE_SET:
				// The list dialog is shown only while the Bluetooth search has not been stopped;
				// the USB, network and BLE cases follow the same rule with their own flags.
				if (Constants.StopSerchingBT == false) {

					Bundle bundle = msg.getData();
					arrstrDeviceList = bundle.getStringArray(Constants.KEY_STRING_DEVICE_LIST);

					DialogFragment newFragment = AlertDialogFragment.newInstance(arrstrDeviceList, null);
					newFragment.show(mFragmentManager, tag);
				}
				break;
			// USB device list
			case Constants.MESSAGE_USB_DEVICE_SET:
				if (Constants.StopSerchingUSB == false) {

					Bundle bundle = msg.getData();
					arrstrDeviceList = bundle.getStringArray(Constants.KEY_STRING_DEVICE_LIST);

					// USB alone passes mUsbReceiver to the dialog and hands it to ServerHandler,
					// so attach and detach events reach it.
					DialogFragment newFragment = AlertDialogFragment.newInstance(arrstrDeviceList, mUsbReceiver);
					newFragment.show(mFragmentManager, tag);
					ServerHandler.getInstence().SetUsbReceiver(mUsbReceiver);
				}
				break;
			// network device list
			case Constants.MESSAGE_NETWORK_DEVICE_SET:
				if (Constants.StopSerchingWLAN == false) {

					Bundle bundle = msg.getData();
					arrstrDeviceList = bundle.getStringArray(Constants.KEY_STRING_DEVICE_LIST);

					DialogFragment newFragment = AlertDialogFragment.newInstance(arrstrDeviceList, null);
					newFragment.show(mFragmentManager, tag);
				}
				break;
			case Constants.MESSAGE_FW_PASSWORD_CHECKED: {
				DialogFragment newFragment = AlertDialogFragment.newInstance(1);
				newFragment.show(mFragmentManager, tag);
				break;
			}
			case Constants.MESSAGE_COMPLETE_GET_MSW:
				((VmsmActivity) mContext).setListDetail();
				break;

			// reset the stored status data
			case Constants.MESSAGE_COMPLETE_GET_LISTDETAILS: {
				byte[] resetbyte;
				// Zero-filled status arrays sized like each family's reply: 77 for mobile, 88 for
				// ST, and 92 for every other printer, DOT included, because DOT is not tested
				// here.
				if (mDefinePrinter.getPrinterModelType().equals("MOBILE")) {
					resetbyte = new byte[77];
				} else if (mDefinePrinter.getPrinterModelSeries().equals("ST")) {
					resetbyte = new byte[88];
				} else {
					resetbyte = new byte[92];
				}
				mPrinter.getbuffer().clear();
				mPrinter.setGetstatusData(resetbyte);
				mPrinter.getbuffer().clear();
				if (Constants.mProgressDialog != null) {
					Constants.mProgressDialog.dismiss();
					Constants.mProgressDialog = null;
				}
				break;
			}

			case Constants.MESSAGE_COMPLETE_SET_STATUS:

				if (D) {
					Log.e(TAG, "Constants.MESSAGE_COMPLETE_SET_STATUS");
					Log.e(TAG, "mContext : " + mContext);
				}
				// The font held by the printer object picks the branch: the POS double-byte font
				// first, then the mobile two-byte font; with neither, the screen restarts at once.
				if (mPrinter.getPosDoublebytefont() != null) {
					if (D) {
						Log.e(TAG, "mPrinter.getPosDoublebytefont() != null");
					}
					// DOWNLOAD_FONT is set before the writer thread starts, so the printer's reply
					// is routed to the font branch of case MESSAGE_READ.
					Constants.DOWNLOAD_FONT = true;
					if (Constants.mProgressDialog != null) {
						Constants.mProgressDialog.dismiss();
						Constants.mProgressDialog = null;
					}
					Constants.mProgressDialog = ProgressDialog.show((Activity) mContext, "", "Download the font");

					// The writes run on a new thread, so this handler's thread stays free to
					// handle the printer's answer in the DOWNLOAD_FONT branch of MESSAGE_READ.
					new Thread(new Runnable() {

						@Override
						public void run() {
							if (D)
								Log.e(TAG, "write(mPrinter.getPosDoublebytefont())");
							mConnectivityManager.write(mPrinter.getPosDoublebytefont());
							mConnectivityManager.write(com.bixolon.android.utilities.Command.GS_I);
							if (D) {
								Log.e(TAG, "mConnectivityManager.write(mPrinter.getPosDoublebytefont())");
								Log.e(TAG, "mConnectivityManager.write(Command.GS_I)");
							}

						}
					}) // implement Runnable interface directly
							.start();
				} else if (mPrinter.getMobileTwoByteFont() != null) {
					if (D) {
						Log.e(TAG, "mPrinter.getMobileTwoByteFont() != null");
					}
					Constants.DOWNLOAD_FONT_MOBILE = true;
					if (Constants.mProgressDialog != null) {
						Constants.mProgressDialog.dismiss();
						Constants.mProgressDialog = null;
					}
					Constants.mProgressDialog = ProgressDialog.show((Activity) mContext, "", "Download the font");

					new Thread(new Runnable() {

						@Override
						public void run() {
							if (D)
								Log.e(TAG, "write(mPrinter.getPosDoublebytefont())");
							mConnectivityManager.write(mPrinter.getMobileTwoByteFont());
							// The GB18030 command goes between the font data and GS_I only when
							// that flag is set.
							if (Constants.DOWNLOAD_FONT_GB18030)
								mConnectivityManager.write(mPrinter.getMobileTwoByteFontGB18030_CMD());

							mConnectivityManager.write(com.bixolon.android.utilities.Command.GS_I);

						}
					}) // implement Runnable interface directly
							.start();
				} else {
					if (Constants.mProgressDialog != null) {
						Constants.mProgressDialog.dismiss();
						Constants.mProgressDialog = null;
					}
					((VmsmActivity) mContext).restart();
					if (D) {
						Log.e(TAG, "restart()");
						Log.e(TAG, "mContext : " + mContext);
					}
				}

				break;

			case Constants.MESSAGE_PROGRESS_DONE:
				if (Constants.mProgressDialog != null) {
					Constants.mProgressDialog.dismiss();
					Constants.mProgressDialog = null;
				}
				break;

			// device search finished without a result
			case Constants.MESSAGE_DEVICE_LIST_NULL:
				// Closes and toasts only when a dialog is open and a search is still active for
				// Bluetooth, WLAN or USB; the BLE flag is not part of this test.
				if ((!Constants.StopSerchingBT || !Constants.StopSerchingWLAN || !Constants.StopSerchingUSB)
						&& Constants.mProgressDialog != null) {
					Constants.mProgressDialog.dismiss();
					Constants.mProgressDialog = null;
					Toast.makeText(mContext, "can't find a device", Toast.LENGTH_SHORT).show();
				}
				break;

			// complete status (MSW) data
			case Constants.MESSAGE_READ_COMPLETE_MSW_INFO:

				// Copies the first arg1 bytes out of the shared collection buffer before giving
				// them to the printer object.
				byte[] arrByteData = new byte[msg.arg1];
				byte[] completeReadData = (byte[]) msg.obj;

				for (int i = 0; i < msg.arg1; i++) {
					arrByteData[i] = completeReadData[i];
				}

				// The family test mirrors the collection in MESSAGE_READ: mobile, ST, DOT,
				// SRP-E300 or SRP-E302 by model name, then the default parser. Every path clears
				// readMSWInfo and posts MESSAGE_COMPLETE_GET_MSW.
				if (mDefinePrinter.getPrinterModelType().equals("MOBILE")) {

					mPrinter.setGetstatusData(arrByteData);
					mPrinter.setMobileAllMSW();
					obtainMessage(Constants.MESSAGE_COMPLETE_GET_MSW).sendToTarget();
					Constants.readMSWInfo = false;

				} else if (mDefinePrinter.getPrinterModelSeries().equals("ST")) {

					mPrinter.setGetstatusData(arrByteData);
					mPrinter.setPosAllMSW_ST();
					obtainMessage(Constants.MESSAGE_COMPLETE_GET_MSW).sendToTarget();
					Constants.readMSWInfo = false;

				} else if (mDefinePrinter.getPrinterModelSeries().equals("DOT")) {

					mPrinter.setDotGetstatusData(arrByteData);
					mPrinter.setDOTAllMSW();
					obtainMessage(Constants.MESSAGE_COMPLETE_GET_MSW).sendToTarget();
					Constants.readMSWInfo = false;
				} else if (mDefinePrinter.getPrinterModel().equals("SRP-E300") || mDefinePrinter.getPrinterModel().equals("SRP-E302")) {

					mPrinter.setGetstatusData(arrByteData);
					mPrinter.setPosE300();
					obtainMessage(Constants.MESSAGE_COMPLETE_GET_MSW).sendToTarget();
					Constants.readMSWInfo = false;

				} else {

					mPrinter.setGetstatusData(arrByteData);
					mPrinter.setPosAllMSW();
					obtainMessage(Constants.MESSAGE_COMPLETE_GET_MSW).sendToTarget();
					Constants.readMSWInfo = false;
				}

				break;
			// NV image address data
			case Constants.MESSAGE_READ_COMPLETE_NV_IMAGE_ADDRESS:

				if (D) {
					Log.d(TAG, "nv image address data \ufffd\ufffd\ufffd\ufffd ok");
					Log.d(TAG, "mContext : " + mContext);

				}

				// NV_REFRESH_END is written as soon as the address reply is handled, before the
				// data is parsed.
				mConnectivityManager.write(mPrinter.NV_REFRESH_END);

				byte[] completeReadNVImageAddressData = (byte[]) msg.obj;
				// The loop runs downward and keeps overwriting, so it ends on the first 0 byte,
				// and everything up to and including it is kept. Example: zeros at 4 and 9 keep 5
				// bytes; with no 0 at all, only byte 0 is kept.
				int checkedZeroData = 0;
				for (int i = msg.arg1 - 1; i >= 0; i--) {

					if (completeReadNVImageAddressData[i] == 0) {
						checkedZeroData = i;
					}

				}

				byte[] addressDataByte = new byte[checkedZeroData + 1];

				for (int i = 0; i < addressDataByte.length; i++) {
					addressDataByte[i] = completeReadNVImageAddressData[i];
				}

				mPrinter.setNvmeMoryAddress(addressDataByte);

				((NvImageToolActivity) mContext).getUsedNvAddress();

				break;
			// printer model name
			case Constants.MESSAGE_READ_COMPLETE_PRINTER_NAME:

				byte[] printerNamedata = new byte[msg.arg1];
				byte[] readPrinterModelNameData = (byte[]) msg.obj;
				for (int i = 0; i < msg.arg1; i++) {
					printerNamedata[i] = readPrinterModelNameData[i];
				}

				// Only the arg1 bytes of the reply are used; trim drops the trailing 0 terminator
				// and any spaces.
				String modelName = new String(printerNamedata).trim();
				mDefinePrinter.setPrinterModel(modelName);

				// The next step of the chain: the code page is queried only after the model name
				// has been stored.
				mConnectivityManager.write(com.bixolon.android.utilities.Command.PRINTER_CODE_PAGE);
				// The flag must be set before the reply arrives, or case MESSAGE_READ would hand the
				// bytes to another reader.
				Constants.readPrinterCodepage = true;

				// give up if the code page has not arrived in time
				postDelayed(new Runnable() {
					@Override
					public void run() {
						if (Constants.readPrinterCodepage) {
							obtainMessage(Constants.MESSAGE_LOST_THE_CONNECTION).sendToTarget();
						}
					}
				}, 30000L);

				break;
			// printer code page
			case Constants.MESSAGE_READ_COMPLETE_PRINTER_CODE_PAGE:

				byte[] printerCodepagedata = new byte[msg.arg1];
				byte[] readPrinterCodepageData = (byte[]) msg.obj;
				for (int i = 0; i < msg.arg1; i++) {
					printerCodepagedata[i] = readPrinterCodepageData[i];
				}

				String modelCodepage = new String(printerCodepagedata).trim();
				mDefinePrinter.setPrinterCodepage(modelCodepage);

				// Last query of the common chain; unlike the two earlier steps, it posts no
				// timeout.
				mConnectivityManager.write(com.bixolon.android.utilities.Command.MANUFACTURER);
				Constants.readPrinterManufacturer = true;

				break;
			// printer manufacturer
			case Constants.MESSAGE_READ_COMPLETE_PRINTER_MANUFACTURER:

				byte[] printerManufacturerdata = new byte[msg.arg1];
				byte[] readPrinterManufacturerData = (byte[]) msg.obj;
				for (int i = 0; i < msg.arg1; i++) {
					printerManufacturerdata[i] = readPrinterManufacturerData[i];
				}

				String modelManufacturer = new String(printerManufacturerdata).trim();
				mDefinePrinter.setPrinterManufacturer(modelManufacturer);

				// SRP-S300 needs an extra type query. The info dialog stays open until case
				// MESSAGE_READ_COMPLETE_PRINTER_NAME_RECHECK appends the type.
				if (mDefinePrinter.getPrinterModel().indexOf("SRP-S300") >= 0) {
					mConnectivityManager.write(com.bixolon.android.utilities.Command.GS_I_3F);
					Constants.readPrinterModelNameRecheck = true;

				} else {
					// For every other model the chain ends here: the info dialog closes and
					// MESSAGE_CHECKED_MANUFACTURER is posted.
					Constants.mProgressDialog_ReadPrinterInfo.dismiss();
					Constants.mProgressDialog_ReadPrinterInfo = null;

					obtainMessage(Constants.MESSAGE_CHECKED_MANUFACTURER).sendToTarget();
					break;
				}

				break;

			// response to starting the MSW save
			case Constants.MESSAGE_READ_COMPLETE_START_MSW_INFO:

				byte[] readStartMSWInfodata = new byte[msg.arg1];
				byte[] readStartMSWInfoReply = (byte[]) msg.obj;
				for (int i = 0; i < msg.arg1; i++) {
					readStartMSWInfodata[i] = readStartMSWInfoReply[i];
				}

				// The save goes ahead only when the reply begins with exactly 0x37 0x20 0x00; any
				// other reply does nothing.
				if (readStartMSWInfodata[0] == 0x37 && readStartMSWInfodata[1] == 0x20 && readStartMSWInfodata[2] == 0x00) {
					((VmsmActivity) mContext).saveMSWInfo();
				}

				break;

			// SRP-S300 model type
			case Constants.MESSAGE_READ_COMPLETE_PRINTER_NAME_RECHECK:

				// obj is the trimmed type string built in MESSAGE_READ, appended directly after
				// "SRP-S300" to replace the stored model name.
				String type = (String) msg.obj;
				mDefinePrinter.setPrinterModel("SRP-S300" + type);

				Constants.mProgressDialog_ReadPrinterInfo.dismiss();
				Constants.mProgressDialog_ReadPrinterInfo = null;
				break;

			case Constants.MESSAGE_TOO_BIG_IMAGE_SIZE:

				Toast.makeText(mContext, "can't download a Image. Image is to big.", Toast.LENGTH_SHORT).show();

				break;

			// printer did not answer in time
			case Constants.MESSAGE_LOST_THE_CONNECTION:

				// Closes both dialogs, since this case ends a wait started either by a query or by
				// the read-info chain.
				if (Constants.mProgressDialog != null) {
					Constants.mProgressDialog.dismiss();
					Constants.mProgressDialog = null;
				}

				if (Constants.mProgressDialog_ReadPrinterInfo != null) {
					Constants.mProgressDialog_ReadPrinterInfo.dismiss();
					Constants.mProgressDialog_ReadPrinterInfo = null;
				}

				// The link is stopped only while ServerHandler still reports a connection.
				if (ServerHandler.getInstence().getIsConnected()) {
					mConnectivityManager.stop();
				}
				if (D)
					Log.e(TAG, "Constants.MESSAGE_LOST_THE_CONNECTION");
				break;

			case Constants.MESSAGE_READ_COMPLETE_PRINTER_INTERVALTIME: {

				// An interval time reply also ends a pending font download, in the same way as the
				// DOWNLOAD_FONT branch of MESSAGE_READ.
				if (Constants.DOWNLOAD_FONT) {

					Constants.DOWNLOAD_FONT = false;
					if (Constants.mProgressDialog != null) {
						Constants.mProgressDialog.dismiss();
						Constants.mProgressDialog = null;
					}
					((VmsmActivity) mContext).restart();
				}

				break;
			}

			// BLE device list
			case Constants.MESSAGE_BLUETOOTH_LE_DEVICE_SET:
				if (Constants.StopSerchingBLE == false) {

					Bundle bundle = msg.getData();
					arrstrDeviceList = bundle.getStringArray(Constants.KEY_STRING_DEVICE_LIST);

					DialogFragment newFragment = AlertDialogFragment.newInstance(arrstrDeviceList, null);
					newFragment.show(mFragmentManager, tag);
				}
				break;
		}
	}

	// Reacts to USB devices being attached or detached
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
		// Uses mContext and mConnectivityManager as the last handled message left them; both are
		// still null before the first message.
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
				// Attach triggers a new search for connection types; detach stops the current
				// connection.
				mConnectivityManager.findConnectionType();
				Toast.makeText(mContext, "Found USB device", Toast.LENGTH_SHORT).show();

			} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				// mConnectivityManager is null until handleMessage has run once, hence the check.
				if (mConnectivityManager != null) {
					mConnectivityManager.stop();
				}
				Toast.makeText(mContext, "USB device removed", Toast.LENGTH_SHORT).show();
			}
		}
	};

}
