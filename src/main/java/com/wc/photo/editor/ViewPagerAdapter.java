/*
 * A pager page that inflates image_page_no and shows the given drawable as the background of its
 * image. On a click it starts GallerySelection with imageTag as the "Index" extra.
 */
package com.wc.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ViewPagerAdapter extends RelativeLayout {

	private Context context;
	private int imageId, imageTag;

	public ViewPagerAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * imageTag must be set before init runs, because init copies it into the image's view id.
	 */
	public ViewPagerAdapter(Context context, int imageId, int imageTag) {
		super(context);
		this.context = context;
		this.imageId = imageId;
		this.imageTag = imageTag;
		init();
	}

	private void init() {
		RelativeLayout lytContainer = (RelativeLayout) View.inflate(getContext(), R.layout.image_page_no, null);
		addView(lytContainer);

		final ImageView imageView = (ImageView) findViewById(R.id.imageView);
		// the view id carries the category index passed to the gallery
		imageView.setId(imageTag);
		imageView.setBackgroundResource(imageId);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(context, GallerySelection.class);
				// When built through the attribute-set constructor, imageTag is still 0 here, so
				// such a page always opens category 0.
				intent.putExtra("Index", imageView.getId());
				context.startActivity(intent);

			}
		});
	}

}
