package com.bixolon.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bixolon.android.utilities.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Plain file picker for the firmware download. It starts at the external storage folder; a
 * tapped folder is opened and a tapped file goes back to MainActivity with result
 * MESSAGE_SELECT_FIRMWARE (23) and its absolute path. Back returns RESULT_CANCELED.
 */
public class ExplorerActivity extends Activity implements AdapterView.OnItemClickListener {
	private TextView mPath;
	private ListView mList;
	private final ArrayList<File> mFiles = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_explorer);
		mPath = (TextView) findViewById(R.id.path);
		mList = (ListView) findViewById(R.id.listView1);
		mList.setOnItemClickListener(this);
		setResult(RESULT_CANCELED);
		showFolder(Environment.getExternalStorageDirectory());
	}

	private void showFolder(File folder) {
		mPath.setText(folder.getAbsolutePath());
		mFiles.clear();
		ArrayList<String> names = new ArrayList<String>();
		// The parent comes first so that the user can go back up.
		if (folder.getParentFile() != null) {
			mFiles.add(folder.getParentFile());
			names.add("..");
		}
		File[] files = folder.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				mFiles.add(file);
				names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
			}
		}
		mList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = mFiles.get(position);
		if (file.isDirectory()) {
			showFolder(file);
		} else {
			Intent intent = new Intent();
			intent.putExtra(Constants.INTENT_FIRMWARE_FILE_NAME, file.getAbsolutePath());
			setResult(Constants.MESSAGE_SELECT_FIRMWARE, intent);
			finish();
		}
	}
}
