/*
 * Manages images kept in a printer's non-volatile memory: the user picks a gallery image, previews
 * it with a brightness slider, downloads it, and prints or removes one stored image or all of
 * them. Every command goes through the connection, printer and handler objects taken from the
 * ServerHandler singleton in setInstance. getUsedNvAddress parses the printer's list of used
 * memory numbers into address, which then fills the list view, sets the number that print and
 * remove use, and gives the first free number that a download writes to. Models whose name
 * contains the checked model string take a dot-image path with its own command layout and fewer
 * enabled buttons.
 */
package com.bixolon.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.bixolon.android.connectivity.ConnectivityManager;
import com.bixolon.android.handler.ServerHandler;
import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.printer.Printer;
import com.bixolon.android.utilities.Constants;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class NvImageToolActivity extends Activity implements OnClickListener,
		OnSeekBarChangeListener,
		OnKeyListener{

	/**
	 * Gates every debug log call in this class; when false, the Log calls behind it are skipped.
	 */
	private boolean D = false;
	/**
	 * --------------------------------------------------------------------------------------------------------------------------
	 * ■ Global Variable
	 * --------------------------------------------------------------------------------------------------------------------------
	 */
	private String TAG = "NvImageActivity";
	private Button buttonAlbum, buttonRefresh, buttonDownload, buttonPrint, buttonRemove, buttonRemoveAll;
	private Button buttonPrintAll;
	private ImageView mImageview;
	private SeekBar mSeekbar;
	private ListView mNvlistview;
	/**
	 * Static, so the brightness level survives a new instance of this activity in the same
	 * process. It starts at 50, is updated from the slider and is passed as the level to bitmap
	 * conversion.
	 */
	static private int mLevel = 50;

	private ArrayAdapter<String> mAdapter;
	private ArrayList<String> mNvList;
	/**
	 * Used memory numbers as decimal strings, parsed from the printer reply in getUsedNvAddress.
	 * They back the list, print-all and free-number allocation.
	 */
	private String[] address;

	/**
	 * Full file path of the picked gallery image. When it is null or empty, download falls back to
	 * the built-in drawable.
	 */
	private String mPath;
	private int baseBright = 20;
	
	private Handler mHandler;

	private ConnectivityManager mConnectivityManager;
	private Printer mPrinter;
	private String mModelType;
	private String mModelSeries;
	private String mModelName;
	private DefinePrinter mDefinePrinter;
	/**
	 * Memory number of the checked list entry. It is sent as two ASCII digits by print and remove.
	 */
	private int nSelectItem;
	/**
	 * First memory number not in address, computed by allocateMemoryNum. It is the key that
	 * defineNvImage writes the new image under.
	 */
	private int nAllocateMomory;
	
	/**
	 * Shared by print, print-all and remove. The remove worker thread reads its array after
	 * onClick returns.
	 */
	private ByteBuffer printDataBuffer;
	
	
	/**
	 * --------------------------------------------------------------------------------------------------------------------------
	 * ■ Activity LifeCycle
	 * --------------------------------------------------------------------------------------------------------------------------
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nv_image_tool);		

		mImageview = (ImageView)findViewById(R.id.imageView1);
		mSeekbar = (SeekBar)findViewById(R.id.seekBar1);
		mSeekbar.setOnSeekBarChangeListener(this);
		// Syncs the preview alpha with the slider's starting position before any user change.
		changeseekbarbrightness(mSeekbar.getProgress());
		mNvlistview = (ListView)findViewById(R.id.listView1);
		
		buttonAlbum = (Button)findViewById(R.id.button_album);
		buttonAlbum.setOnClickListener(this);
		buttonDownload = (Button)findViewById(R.id.button_download);
		buttonDownload.setOnClickListener(this);
		buttonRefresh = (Button)findViewById(R.id.button_refresh);
		buttonRefresh.setOnClickListener(this);
		buttonPrint = (Button)findViewById(R.id.button_print);
		buttonPrint.setOnClickListener(this);
		buttonPrintAll = (Button)findViewById(R.id.button_printall);
		buttonPrintAll.setOnClickListener(this);
		buttonRemove = (Button)findViewById(R.id.button_remove);
		buttonRemove.setOnClickListener(this);
		buttonRemoveAll = (Button)findViewById(R.id.button_removeall);
		buttonRemoveAll.setOnClickListener(this);

		// get printer Type and Model
		mModelType = DefinePrinter.getInstance().getPrinterModelType();
		// mModelName must be set before setInstance, which reads it to decide whether to request a
		// refresh.
		mModelName = DefinePrinter.getInstance().getPrinterModel();
		
		// The printer objects must be bound here, before any click handler can use
		// mConnectivityManager or mPrinter.
		setInstance();
		
		// set MAX WIDTH
		mDefinePrinter.setMaxWidth(mModelName);
		
		// SRP-275 III Model
		if(mModelName.indexOf("SRP-275III")>=0){
			enabeldButton(false);
		}else{
			enabeldButton(true);
		}
	} // end of onCreate method 
	
	
	/**
	 * The dot-image model gets refresh, print, remove and remove-all disabled. Album, download and
	 * print-all stay enabled for every model.
	 */
	private void enabeldButton(boolean enabled){
		
		buttonRefresh.setEnabled(enabled);
		buttonPrint.setEnabled(enabled);
		buttonRemove.setEnabled(enabled);
		buttonRemoveAll.setEnabled(enabled);
		
	}
	
	private void setInstance(){
		
		mConnectivityManager = ServerHandler.getInstence().getConnectivityManager();
		mPrinter = ServerHandler.getInstence().getPrinterObject();
		ServerHandler.getInstence().setContext(this);
		mHandler = ServerHandler.getInstence().getHandler();
		// A fresh DefinePrinter holds this screen's max width. The model strings were read from
		// the shared instance instead.
		mDefinePrinter = new DefinePrinter();
		
		if(mModelName.indexOf("SRP-275III")<0){
			// Asks the printer for its used memory list as soon as the screen opens, except on the
			// dot-image model.
			mConnectivityManager.write(mPrinter.NV_REFRESH);
		}

		
		// While this stays true, updateNvList does not post MESSAGE_PROGRESS_DONE. Download and
		// remove set it to false.
		Constants.FIRST_NVIMAGE_ACTIVITY = true;
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.nv_image_tool, menu);
		return true;
	}


	/**
	 * --------------------------------------------------------------------------------------------------------------------------
	 * ■ Event Handler
	 * --------------------------------------------------------------------------------------------------------------------------
	 */
	public void onClick(View v) {
		// The three long-running actions (download, remove, remove-all) show a non-cancelable
		// progress dialog stored in Constants, so code elsewhere can dismiss it. They then do
		// their printer writes on a worker thread, keeping the sleeps off the UI thread.
		switch (v.getId()) {
		case R.id.seekBar1:
			mSeekbar.setOnSeekBarChangeListener(this);
			changeseekbarbrightness(mSeekbar.getProgress());
			break;
		case R.id.button_album:
			Album();
			break;
		case R.id.button_download:
			Constants.FIRST_NVIMAGE_ACTIVITY = false;
			
			Constants.mProgressDialog = ProgressDialog.show(this,
					"", "Download the image");
			Constants.mProgressDialog
					.setCancelable(false);
			Constants.mProgressDialog
					.setOnKeyListener(new DialogInterface.OnKeyListener() {
						// Back dismisses and clears the shared dialog. Returning true consumes
						// every key, so no other key reaches the dialog.
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK)
								if (Constants.mProgressDialog != null) {
									Constants.mProgressDialog.dismiss();
									Constants.mProgressDialog = null;
								}
							return true;
						}
					});

			new Thread(new Runnable() {
				public void run() {
					if(mModelName.indexOf("SRP-275III")>=0){
						downloadNvImage();
						
						// The dot-image path sends no refresh, so the dialog is closed on a fixed
						// 7000 ms delay through the shared handler instead.
						mHandler.postDelayed(new Runnable() {
			            	@Override
			            	public void run() {
			            		if (Constants.mProgressDialog != null) {
			            			Constants.mProgressDialog.dismiss();
			            		}
			            	}
			            }, 7000);
					}else{
						Constants.readNVAddressInfo = true;
						downloadNvImage();
						
						// The one-second pause separates the define command from the refresh
						// request that follows it.
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						mConnectivityManager.write(mPrinter.NV_REFRESH);
					}
				} // end of run method
			}).start();
				
			break; // end of button_download

			
		case R.id.button_refresh:
			Constants.readNVAddressInfo = true;
			mConnectivityManager.write(mPrinter.NV_REFRESH);
			break; // end of button_refresh
		case R.id.button_print: {
			// The command is NV_PRINT_START, two ASCII digits, then NV_PRINT_END, in a buffer of
			// 11 bytes. For example, nSelectItem 7 becomes '0','7' and 42 becomes '4','2'. Only 0
			// to 99 give two digit characters.
			int nCapacity = 11;
			int tensDigit = (nSelectItem/10)+'0';
			int unitsDigit = (nSelectItem%10)+'0';
			
			printDataBuffer = ByteBuffer.allocate(nCapacity);
			printDataBuffer.put(mPrinter.NV_PRINT_START);
			printDataBuffer.put((byte)tensDigit);
			printDataBuffer.put((byte)unitsDigit);
			printDataBuffer.put(mPrinter.NV_PRINT_END);
			mConnectivityManager.write(printDataBuffer.array());
			break;
		}
			
		case R.id.button_printall:
			if(mModelName.indexOf("SRP-275III")>=0){
				// The dot-image model prints all stored images with a single command. Other models
				// get one print command per entry in address.
				mConnectivityManager.write(mPrinter.NV_DOT_PRINT_ALL);
			}else{
				for(int i=0; i<address.length; i++){
					int nCapacity = 11;
					int tensDigit = (Integer.parseInt(address[i])/10)+'0';
					int unitsDigit = ((Integer.parseInt(address[i]))%10)+'0';
					
					printDataBuffer = ByteBuffer.allocate(nCapacity);
					printDataBuffer.put(mPrinter.NV_PRINT_START);
					printDataBuffer.put((byte)tensDigit);
					printDataBuffer.put((byte)unitsDigit);
					printDataBuffer.put(mPrinter.NV_PRINT_END);
					mConnectivityManager.write(printDataBuffer.array());
				}
			}
			
			break;
			
		case R.id.button_remove: {
			// The remove command is NV_REMOVE followed by the two ASCII digits of nSelectItem, in
			// a 9-byte buffer.
			int nCapacity = 9;
			int tensDigit = (nSelectItem/10)+'0';
			int unitsDigit = (nSelectItem%10)+'0';
			
			printDataBuffer = ByteBuffer.allocate(nCapacity);
			printDataBuffer.put(mPrinter.NV_REMOVE);
			printDataBuffer.put((byte)tensDigit);
			printDataBuffer.put((byte)unitsDigit);
			
			Constants.FIRST_NVIMAGE_ACTIVITY = false;
			
			Constants.mProgressDialog = ProgressDialog.show(this,
					"", "Remove the image");
			Constants.mProgressDialog
					.setCancelable(false);
			Constants.mProgressDialog
					.setOnKeyListener(new DialogInterface.OnKeyListener() {
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK)
								if (Constants.mProgressDialog != null) {
									Constants.mProgressDialog.dismiss();
									Constants.mProgressDialog = null;
								}
							return true;
						}
					});

			new Thread(new Runnable() {
				public void run() {
					// The flag is raised before the writes so the reply to the following
					// NV_REFRESH is read as address info.
					Constants.readNVAddressInfo = true;
					mConnectivityManager.write(printDataBuffer.array());
					
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mConnectivityManager.write(mPrinter.NV_REFRESH);
				} // end of run method
			}).start();
			
			break; // end of button_remove
		}
		case R.id.button_removeall:
			Constants.FIRST_NVIMAGE_ACTIVITY = false;
			
			Constants.mProgressDialog = ProgressDialog.show(this,
					"", "Remove the image");
			Constants.mProgressDialog
					.setCancelable(false);
			Constants.mProgressDialog
					.setOnKeyListener(new DialogInterface.OnKeyListener() {
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK)
								if (Constants.mProgressDialog != null) {
									Constants.mProgressDialog.dismiss();
									Constants.mProgressDialog = null;
								}
							return true;
						}
					});

			new Thread(new Runnable() {
				public void run() {
					Constants.readNVAddressInfo = true;
					mConnectivityManager.write(mPrinter.NV_REMOVEALL);
					
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mConnectivityManager.write(mPrinter.NV_REFRESH);
				} // end of run method
			}).start();
			
			break; // end of button_removeall
		default:
			break;
		}
	}

	public void getUsedNvAddress(){
		
		byte[] data = mPrinter.getNvMemoryAddress();
		
		// Each address takes two bytes, and four bytes of the reply are not addresses, so a
		// 10-byte reply yields 3 entries.
		address = new String[((data.length-4)/2)];
		int j=0;
		// i advances by two per pass (body plus loop header), reading one ASCII digit pair
		// starting at index 3. For example, bytes '0','3' at 3 and 4 and '1','2' at 5 and 6 give
		// "3" and "12".
		for(int i=0; i<data.length-4; i++){
			int temp = ((data[i+3]-48)*10) + (data[i+4]-48);
			address[j] = Integer.toString(temp);
			i++;
			j++;
		}
		
		// The list must be rebuilt before the free number is computed. Both read the new address
		// array.
		updateNvList();
		allocateMemoryNum();
	}
	
	private void updateNvList(){

		mNvList = new ArrayList<String>();
		for(int i=0; i<address.length; i++){
			
			mNvList.add(address[i]);
			
		}
		
		ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, mNvList);
		mNvlistview.setAdapter(mAdapter);
		mNvlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mNvlistview.setOnItemClickListener(mItemClickListner);
		// Checking row 0 and copying its number into nSelectItem gives print and remove a target
		// without a tap. On an empty list, nSelectItem keeps its previous value.
		mNvlistview.setItemChecked(0, true);
		
		if(mNvList.size() > 0){
			String strItem = mNvList.get(0);
			nSelectItem = Integer.parseInt(strItem);
		}

		if(D) Log.e(TAG, "NVList " +mNvList);
		// MESSAGE_PROGRESS_DONE is posted only after a download or remove, not on the first listing
		// when the activity opens.
		if(!Constants.FIRST_NVIMAGE_ACTIVITY){
			mHandler.obtainMessage(Constants.MESSAGE_PROGRESS_DONE).sendToTarget();
		}
	}// end of updateNvList method
	
	
	
    /**
     * Keeps nSelectItem in step with the row the user checks, by reading the number text at that
     * position.
     */
    OnItemClickListener mItemClickListner = new OnItemClickListener() {
    	
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    		String strItem = mNvList.get(position);
    		
    		nSelectItem = Integer.parseInt(strItem);
        } // end of onItemClick

    }; // end of listner
	
	
	private void allocateMemoryNum(){
		
		int index = 0;
		
		// Starts with every number 0 to 255 in its own slot and marks each used one with the
		// sentinel -24.
		byte[] allMemory = new byte[256];
        for(int i=0; i<256; i++){
        	allMemory[i] = (byte) i;
        }        

        for(int i=0; i<address.length; i++){
        	for(int j=0; j<256; j++){
        		// j is set to 256 to leave the inner loop after the first match. For example,
        		// addresses "0","1","3" mark slots 0, 1 and 3.
        		if(Integer.parseInt(address[i]) == allMemory[j]){
        			allMemory[j] = -24;
        			j = 256;
        		}
        	}
        }	
        
        if(D) Log.d(TAG, "address.length : " +address.length);
        byte[] allocateMemory = new byte[255-address.length];
        for(int i=0; i<256-address.length; i++){
        	// Unmarked slots are copied in order, so allocateMemory[0] is the lowest free number.
        	// In the example above that is 2.
        	if(allMemory[i] != -24){
        		allocateMemory[index] = allMemory[i];
        		index++;
        	}
        }
        
        setAllocateMemory(allocateMemory[0]);

	}
	
	private void setAllocateMemory(int data){
		nAllocateMomory = data;
	}
	private int getAllocateMemory(){
		if(D) Log.e(TAG, "nAllocateMomory : " +nAllocateMomory);
		return nAllocateMomory;
	}

	/**
	 * nv image 생성하기
	 */
	private void downloadNvImage(){
		if(D) Log.e(TAG, "downloadNvImage()");
		// A picked file is decoded at full size from its path. Otherwise the bundled drawable is
		// used.
		if (mPath != null && mPath.length() > 0) {
			if(D) Log.e(TAG, "downloadNvImage() _ defineNvImage  : "+getAllocateMemory());
			defineNvImage(mPath, Constants.BITMAP_WIDTH_NONE, mLevel, getAllocateMemory());
		} else {
			BitmapDrawable drawble = (BitmapDrawable) getResources().getDrawable(
					R.drawable.bixolon);
			Bitmap bitmap = drawble.getBitmap();
			if(D&&bitmap!=null) Log.e(TAG, "drawble , \tbitmap != null");
			
			if(D) Log.e(TAG, "downloadNvImage() _ defineNvImage  : "+getAllocateMemory());
			if(mModelName.indexOf("SRP-275III")>=0){
				// The dot path passes 1 as memoryNum, which defineDotNvImage does not read.
				defineDotNvImage(bitmap, Constants.BITMAP_WIDTH_NONE, mLevel, 1);
			}else{
				defineNvImage(bitmap, Constants.BITMAP_WIDTH_NONE, mLevel, getAllocateMemory());
			}
		}
	}
	
	/**
	 * 
	 * @param pathName: File Full Path and Name
	 * @param width: width in dots (-1: max width, 0 or less: bitmap width)
	 * @param level: brightness level
	 * @param memoryNum: memory number
	 */
	public void defineNvImage(String pathName, int width, int level, int memoryNum) {
		if(D) Log.i(TAG, "++ defineNvImage(" + pathName + ", " + width + ", " + level + ", " + memoryNum + ") ++");
		Bitmap bitmap = null;
		BitmapFactory.Options opts;

		opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = 1;
		// RGB_565 uses two bytes per pixel instead of four, which halves decode memory compared
		// with ARGB_8888.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmap = BitmapFactory.decodeFile(pathName, opts);
		// Routes by model to the dot or the keyed-memory command layout, after the file has been
		// decoded.
		if(mModelName.indexOf("SRP-275III")>=0){
			defineDotNvImage(bitmap, width, level, memoryNum);
		}else{
			defineNvImage(bitmap, width, level, memoryNum);
		}
	}
	/**
	 * 
	 * @param bitmap: Bitmap
	 * @param width: width in dots (-1: max width, 0 or less: bitmap width)
	 * @param level: brightness level
	 * @param memoryNum: not used; the allocated memory number is written instead
	 */
	public void defineNvImage(Bitmap bitmap, int width, int level, int memoryNum) {
		if(D) Log.i(TAG, "++ defineNvImage(" + bitmap + ", " + width + ", " + level + ", " + memoryNum + ") ++");
		int MAX_WIDTH = mDefinePrinter.getMaxWidth();
		byte[] data;
		
		if (bitmap != null) {
			// The width is resolved first from the special values, then clamped. For example, an
			// 800-dot-wide bitmap with a 576-dot limit is sent at 576.
			if (width == Constants.BITMAP_WIDTH_FULL)
				width = MAX_WIDTH;
			else if (width == Constants.BITMAP_WIDTH_NONE || width < 0)
				width = bitmap.getWidth();

			if (width > MAX_WIDTH)
				width = MAX_WIDTH;

			try {
				data = BitmapProcessing.bitmap2printerData(bitmap, width, level,
						Constants.MODE_GSV0);
				// A single zero byte from the converter signals an image too large for the
				// printer. The handler is told and nothing is sent.
				if (data[0] == 0 && data.length == 1){
					mHandler.obtainMessage(Constants.MESSAGE_TOO_BIG_IMAGE_SIZE).sendToTarget();
					return;
				}
				
			} catch (RuntimeException e) {
				e.printStackTrace();
				Log.e(TAG, e.toString());
				return;
			}
			
			int height = BitmapProcessing.getBitmapHeight(bitmap, width);
			// The 16 extra bytes are the header written below. For example, 1000 data bytes give
			// capacity 1016.
			int capacity = data.length + 16;
			ByteBuffer buffer = ByteBuffer.allocate(capacity);
			buffer.put((byte) 0x1D);
			buffer.put((byte) 0x28);
			buffer.put((byte) 0x4C);
			// The length counts everything after the first five bytes, low byte first. For
			// capacity 1016 that is 1011, written as 243 then 3.
			buffer.put((byte) ((capacity - 5) % 256));
			buffer.put((byte) ((capacity - 5) / 256));
			buffer.put((byte) 0x30); // 0
			buffer.put((byte) 0x43);
			buffer.put((byte) 0x30); // FN

			// The key is the free memory number as two ASCII digits. For example, 2 becomes
			// '0','2'.
			buffer.put((byte) (getAllocateMemory() / 10 + '0')); // M
			buffer.put((byte) (getAllocateMemory() % 10 + '0')); // M

			buffer.put((byte) 0x01);
			// Width and height are also low byte first. For example, width 576 is written as 64,
			// 2.
			buffer.put((byte) (width % 256));
			buffer.put((byte) (width / 256));
			buffer.put((byte) (height % 256));
			buffer.put((byte) (height / 256));
			buffer.put((byte) 0x31);
			buffer.put(data);
			mConnectivityManager.write(buffer.array());
		}
	}// end of defineNvImage()
	
	/**
	 * DOT NV 이미지
	 * @param bitmap: Bitmap
	 * @param width: width in dots (-1: max width, 0 or less: bitmap width)
	 * @param level: brightness level
	 * @param memoryNum: not used
	 */
	public void defineDotNvImage(Bitmap bitmap, int width, int level, int memoryNum) {
		if(D) Log.i(TAG, "++ defineDotNvImage(" + bitmap + ", " + width + ", " + level + ", " + memoryNum + ") ++");
		int MAX_WIDTH = mDefinePrinter.getMaxWidth();
		byte[] data;
		
		if (bitmap != null) {
			if (width == Constants.BITMAP_WIDTH_FULL)
				width = MAX_WIDTH;
			else if (width == Constants.BITMAP_WIDTH_NONE || width < 0)
				width = bitmap.getWidth();

			if (width > MAX_WIDTH)
				width = MAX_WIDTH;

			try {
				data = BitmapProcessing.bitmap2printerData(bitmap, width, level,
						Constants.MODE_ESC_8DOT);
				if (data[0] == 0 && data.length == 1){
					mHandler.obtainMessage(Constants.MESSAGE_TOO_BIG_IMAGE_SIZE).sendToTarget();
					return;
				}
				
			} catch (RuntimeException e) {
				e.printStackTrace();
				Log.e(TAG, e.toString());
				return;
			}
			
			BitmapProcessing.getBitmapHeight(bitmap, width);
			// Six header bytes precede the raster data.
			int capacity = data.length + 6;
			ByteBuffer buffer = ByteBuffer.allocate(capacity);
			buffer.put((byte) 0x1B);
			buffer.put((byte) 0x67);
			buffer.put((byte) 0x00);
			buffer.put((byte) 0x01); // Length of header
			// Unlike defineNvImage, the raster size here is written high byte first. For example,
			// 1000 bytes give 3 then 232.
			buffer.put((byte) (data.length / 256)); //Size of raster
			buffer.put((byte) (data.length % 256));
			buffer.put(data);
			mConnectivityManager.write(buffer.array());
		}
	}// end of defineDotNvImage()

	/**
	 * --------------------------------------------------------------------------------------------------------------------------
	 * ■ local Image
	 * --------------------------------------------------------------------------------------------------------------------------
	 */
	private void Album() {
		// The picker starts only when external storage is mounted. Otherwise sdcardchecked shows a
		// toast.
		if (true == sdcardchecked(this)) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("vnd.android.cursor.dir/image");
			// MESSAGE_ALBUM as request code is matched in onActivityResult.
			startActivityForResult(intent, Constants.MESSAGE_ALBUM);
		}
	}

	public boolean sdcardchecked(Activity activity) {
		boolean sdcard = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			sdcard = true;
		} else {
			if (activity != null)
				Toast.makeText(this, "can't write to SDcard",
						Toast.LENGTH_SHORT).show();
		}

		return sdcard;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case Constants.MESSAGE_ALBUM:
				if (data != null) {
					Uri uri = data.getData();
					try {
						
						InputStream inputstream = getContentResolver().openInputStream(uri);
						BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inJustDecodeBounds = false;
						// inSampleSize 2 decodes at half width and height, which is enough for the
						// preview. The download decodes again at full size from mPath.
						opts.inSampleSize = 2;
						opts.inPreferredConfig = Bitmap.Config.RGB_565;
						Bitmap bm = BitmapFactory.decodeStream(inputstream,null, opts);
						inputstream.close();
						
						mImageview.setImageBitmap(bm);
						ContentResolver cr = getContentResolver();
						final String[] columns = { MediaStore.Images.Media.DATA };
						// The MediaStore DATA column gives the file path that
						// defineNvImage(String, ...) later decodes.
						Cursor cursor = cr.query(uri, columns, null, null,null);
						// With no row, the preview already shows the new image but mPath keeps its
						// earlier value.
						if (cursor == null || cursor.getCount() == 0) {
							if (cursor != null)
								cursor.close();
							return;
						}
						cursor.moveToFirst();
						final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						mPath = cursor.getString(columnIndex);
						cursor.close();
					} catch (FileNotFoundException ex) {
						Toast.makeText(this,"Invalid image source", Toast.LENGTH_SHORT).show();
					} catch (IOException e) {
						Toast.makeText(this,"Invalid image source", Toast.LENGTH_SHORT).show();
					} catch (OutOfMemoryError e) {
						Toast.makeText(this,"The image size is too big", Toast.LENGTH_SHORT).show();
					}
				} 
				break;
			}
		}
	}

	
	
	
	/**
	 * --------------------------------------------------------------------------------------------------------------------------
	 * ■ Change Brightness of Image
	 * --------------------------------------------------------------------------------------------------------------------------
	 */
	private void changeseekbarbrightness(int brightness) {
		baseBright = brightness;
		// Maps the slider position to preview alpha. For example, progress 0 gives 50 and progress
		// 50 gives 150.
		mImageview.setAlpha(50 + brightness * 2);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		changeseekbarbrightness(seekBar.getProgress());

		// The same progress value becomes the conversion level for the next download.
		mLevel = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {

	}

	/**
	 * --------------------------------------------------------------------------------------------------------------------------
	 * ■ KeyEvent 처리
	 * --------------------------------------------------------------------------------------------------------------------------
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// MESSAGE_PRESSED_BACK_KEY is returned as result to the caller on Back. The address-
			// reading flag is cleared so later replies are not treated as NV address info.
			setResult(Constants.MESSAGE_PRESSED_BACK_KEY);
			finish();
			Constants.readNVAddressInfo = false;
			break;
		default:
			break;
		}

		// Returning true consumes every key, not only Back, so other keys get no default handling
		// here.
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false leaves every key to normal view handling.
		return false;
	}
	
	protected void OnPause(){
		
		// The dialog lives in Constants and can outlive this activity, so it is dismissed and
		// cleared here.
		if (Constants.mProgressDialog != null) {
			Constants.mProgressDialog.dismiss();
			Constants.mProgressDialog = null;
		}
	}

	// The framework never calls OnPause (capital O); the progress dialog is released when the
	// screen goes.
	@Override
	protected void onDestroy() {
		OnPause();
		super.onDestroy();
	}

}// end of Activity()
