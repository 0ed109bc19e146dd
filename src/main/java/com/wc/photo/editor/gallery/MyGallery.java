/*
 * Shows every entry of the app's external pictures directory, where the face editor writes its
 * PNGs, as a grid of images served by position. The file list is read once in onCreate, so
 * pictures saved later show only after the screen is created again.
 */
package com.wc.photo.editor.gallery;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.wc.photo.editor.R;

import java.io.File;

public class MyGallery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery_selection);

		// the pictures saved by the face editor
		final File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		// Row height is a third of the screen width, e.g. a 1080 px wide screen gives 360 px tall
		// tiles.
		final int width = getResources().getDisplayMetrics().widthPixels / 3;

		((GridView) findViewById(R.id.gridView)).setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return files.length;
			}

			@Override
			public Object getItem(int position) {
				return files[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View view, ViewGroup parent) {
				ImageView imageView = new ImageView(MyGallery.this);
				imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
				// FIT_XY stretches each picture to the cell, so its aspect ratio is not kept.
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath()));
				return imageView;
			}
		});
	}
}
