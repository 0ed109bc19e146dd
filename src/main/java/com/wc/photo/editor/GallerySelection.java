/*
 * Shows a grid of template images for one category and, on a tap, hands the category and the
 * tapped position to FaceSwitcher. The category row comes from the "Index" extra at creation.
 * ImageAdapter reads the image count and the resource ids from that row of Constant.imageArr. The
 * same index is later written to Constant.index, so both the grid and the next screen use one
 * category.
 */
package com.wc.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.wc.photo.editor.constant.Constant;

import java.util.HashMap;

public class GallerySelection extends Activity {

	/**
	 * Stays 0 when the intent has no extras, so row 0 of Constant.imageArr is shown by default.
	 */
	private int cellWidth, index = 0;
	private GridView gridView;
	private ImageAdapter galleryAdapter;

	private HashMap<Integer, Integer> caHashMap;

	public GallerySelection() {
		caHashMap = new HashMap<Integer, Integer>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery_selection);

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
		AdView ad = new AdView(this);
		ad.setAdSize(AdSize.BANNER);
		ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adLayout.addView(ad);

		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// A third of the screen width, used as each cell's height; for example a 1080 px wide
		// screen gives 360 px tall cells.
		cellWidth = metrics.widthPixels / 3;

		Bundle exBundle = getIntent().getExtras();
		if (exBundle != null) {
			// Bundle.getInt returns 0 when "Index" is absent, the same as the field default.
			index = exBundle.getInt("Index");

		}
		gridView = (GridView) findViewById(R.id.gridView);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				Intent intent = new Intent(GallerySelection.this, FaceSwitcher.class);
				// The choice travels through static fields of Constant rather than intent extras,
				// so they must be set before startActivity; the intent itself carries nothing.
				Constant.index = index;
				Constant.templateIndex = position;

				startActivity(intent);
			}

		});

		galleryAdapter = new ImageAdapter(this, cellWidth);
		gridView.setAdapter(galleryAdapter);

	}

	/**
	 * Stores each id under itself on first use, so the value found or stored always equals the
	 * argument and the call returns the id unchanged.
	 */
	private Integer getImage(Integer imageId) {

		if (caHashMap.containsKey(imageId))
			return caHashMap.get(imageId);
		else {
			caHashMap.put(imageId, imageId);
			return imageId;
		}
	}

	public class ImageAdapter extends BaseAdapter {

		private Context context;
		private int width;
		private LayoutInflater layoutInflater;

		public ImageAdapter(Context c) {
			context = c;
		}

		public ImageAdapter(Context c, int cellWidth) {
			context = c;
			width = cellWidth;
		}

		@Override
		public int getCount() {

			// One cell per entry in the selected category row; index must be a valid row or this
			// throws.
			return Constant.imageArr[index].length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View v = layoutInflater.inflate(R.layout.galleryadapter, null);
			RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.galleryLayout);

			ImageView imageView = new ImageView(context);
			// Both the image and its cell are given a height of width pixels, so every row in the
			// grid has the same fixed height.
			layout.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			layout.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));

			imageView.setBackgroundResource(getImage(Constant.imageArr[index][position]));

			return v;
		}
	}
}
