/*
 * Lets the user put a picked photo under a team template and save the pair as one picture.
 * onCreate shows the template at Constant.imageArr[Constant.index][Constant.templateIndex], so
 * those statics must be set before this screen starts. The choose button opens a system image
 * picker whose answer arrives in onActivityResult and fills the photo view; save then renders the
 * whole frame into a new PNG.
 */
package com.wc.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.wc.photo.editor.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;

public class FaceSwitcher extends Activity {

	/**
	 * Request code that ties the picker's answer in onActivityResult to the choose button.
	 */
	private static final int PICK_PHOTO = 1;

	private FrameLayout frame;
	private ImageView photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.face_switcher);

		frame = (FrameLayout) findViewById(R.id.frame);
		photo = (ImageView) findViewById(R.id.photo);
		((ImageView) findViewById(R.id.template)).setImageResource(Constant.imageArr[Constant.index][Constant.templateIndex]);

		findViewById(R.id.choose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_PHOTO);
			}
		});

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both checks come before data is read: a cancelled pick can come back with null data, and
		// the photo view is then left as it was.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
			try {
				photo.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// draws the photo and the template as they stand on the screen into a PNG file of the app's pictures
	private void save() {
		Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		frame.draw(new Canvas(bitmap));
		try {
			// createTempFile adds a unique part to the name, so each save makes a new file in the
			// directory the My Work gallery lists.
			File file = File.createTempFile("photo", ".png", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Toast.makeText(this, "Saved to My Work", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
