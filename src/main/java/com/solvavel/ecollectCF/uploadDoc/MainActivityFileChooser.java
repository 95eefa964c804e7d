package com.solvavel.ecollectCF.uploadDoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.uploadDoc.FilePojo;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user walk the device storage and pick files for upload. Each picked file is queued in
 * UploadDoc_Helper.FILES; Done goes back to the upload screen with the extras this screen was
 * started with and FILE_CHOOSER "files", where the queued files are added to the documents.
 */
public class MainActivityFileChooser extends Activity {

	public static final String FILE_CHOOSER = "FILE_CHOOSER";
	private static final String PARENT = "..";
	private File currentDir;
	private final List<File> entries = new ArrayList<File>();
	private ListView fileListView;
	private TextView pathTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_chooser);
		fileListView = (ListView) findViewById(R.id.fileChooserList);
		pathTextView = (TextView) findViewById(R.id.fileChooserPath);
		Button doneButton = (Button) findViewById(R.id.fileChooserDone);
		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = entries.get(position);
				if (file.isDirectory()) {
					showDirectory(file);
				} else {
					pick(file);
				}
			}
		});
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent back = new Intent(MainActivityFileChooser.this, returnTo());
				if (getIntent().getExtras() != null) {
					back.putExtras(getIntent().getExtras());
				}
				back.putExtra(FILE_CHOOSER, "files");
				startActivity(back);
				finish();
			}
		});
		showDirectory(Environment.getExternalStorageDirectory());
	}

	/** The screen that Done goes back to. */
	protected Class<?> returnTo() {
		return CommonUploadDocActivity.class;
	}

	/** The queue that picked files go to. */
	protected List<FilePojo> files() {
		return UploadDoc_Helper.FILES;
	}

	private void pick(File file) {
		for (FilePojo queued : files()) {
			if (queued.getFilePath().equals(file.getPath())) {
				return;
			}
		}
		files().add(new FilePojo(file.getPath()));
		Toast.makeText(this, file.getName() + " selected", Toast.LENGTH_SHORT).show();
	}

	/** Lists the folder: a ".." row for its parent, then its folders and files by name. */
	private void showDirectory(File dir) {
		currentDir = dir;
		pathTextView.setText(dir.getPath());
		entries.clear();
		List<String> names = new ArrayList<String>();
		if (dir.getParentFile() != null) {
			entries.add(dir.getParentFile());
			names.add(PARENT);
		}
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File child : children) {
				entries.add(child);
				names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
			}
		}
		fileListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
