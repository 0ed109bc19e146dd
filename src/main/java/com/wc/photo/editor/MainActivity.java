/*
 * Shows twelve category pages in a ViewPager above a row of twelve indicator images. Each page is
 * a ViewPagerAdapter view that opens the gallery for its own index. On a page change, the
 * indicator at the selected position gets the "on" drawable and all others get "off". initialValue
 * must fill imageViews before MyPagerAdapter is built, because its constructor switches the first
 * indicator on. A banner ad is added and its layout made visible once the ad loads.
 */
package com.wc.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends Activity {

	private ViewPager viewPager;

	private ArrayList<RelativeLayout> views;
	/**
	 * Twelve slots, matching the twelve pages and the loop bound in onPageSelected; these three
	 * counts must change together.
	 */
	private ImageView imageViews[] = new ImageView[12];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
		AdView ad = new AdView(this);
		ad.setAdSize(AdSize.BANNER);
		ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adLayout.addView(ad);

		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The ad container is made visible only after an ad has actually loaded.
				adLayout.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		viewPager = (ViewPager) findViewById(R.id.pager);

		// Must come before the adapter is created, or imageViews[0] is still null when the adapter
		// constructor uses it.
		initialValue();

		viewPager.setAdapter(new MyPagerAdapter(this));

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Walks all twelve indicators so the one that was previously on is reset to "off";
				// for example, moving to page 3 sets index 3 on and the other eleven off.
				for (int i = 0; i < 12; i++) {
					if (i == position)
						imageViews[position].setBackgroundResource(R.drawable.on);
					else
						imageViews[i].setBackgroundResource(R.drawable.off);

				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Binds each indicator view by its layout id in page order and starts all of them in the "off"
	 * state.
	 */
	private void initialValue() {
		imageViews[0] = (ImageView) findViewById(R.id.firstView);
		imageViews[0].setBackgroundResource(R.drawable.off);

		imageViews[1] = (ImageView) findViewById(R.id.secondView);
		imageViews[1].setBackgroundResource(R.drawable.off);

		imageViews[2] = (ImageView) findViewById(R.id.threeView);
		imageViews[2].setBackgroundResource(R.drawable.off);

		imageViews[3] = (ImageView) findViewById(R.id.forthView);
		imageViews[3].setBackgroundResource(R.drawable.off);

		imageViews[4] = (ImageView) findViewById(R.id.fiveView);
		imageViews[4].setBackgroundResource(R.drawable.off);

		imageViews[5] = (ImageView) findViewById(R.id.sixView);
		imageViews[5].setBackgroundResource(R.drawable.off);

		imageViews[6] = (ImageView) findViewById(R.id.sevenView);
		imageViews[6].setBackgroundResource(R.drawable.off);

		imageViews[7] = (ImageView) findViewById(R.id.eightView);
		imageViews[7].setBackgroundResource(R.drawable.off);

		imageViews[8] = (ImageView) findViewById(R.id.nineView);
		imageViews[8].setBackgroundResource(R.drawable.off);

		imageViews[9] = (ImageView) findViewById(R.id.tenView);
		imageViews[9].setBackgroundResource(R.drawable.off);

		imageViews[10] = (ImageView) findViewById(R.id.elevenView);
		imageViews[10].setBackgroundResource(R.drawable.off);

		imageViews[11] = (ImageView) findViewById(R.id.twelveView);
		imageViews[11].setBackgroundResource(R.drawable.off);
	}

	/**
	 * Builds all twelve pages up front in its constructor and keeps them in the activity's views
	 * list, so each page view is created once and only attached and detached afterwards.
	 */
	class MyPagerAdapter extends PagerAdapter {

		public MyPagerAdapter(Context context) {

			views = new ArrayList<RelativeLayout>();

			// The third argument becomes the page's "Index" extra for GallerySelection, so it must
			// match the category's row in Constant.imageArr.
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.pak, 0));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.au, 1));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.ind, 2));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.sa, 3));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.eng, 4));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.nz, 5));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.sri, 6));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.ban, 7));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.wi, 8));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.afg, 9));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.ire, 10));
			views.add(new ViewPagerAdapter(MainActivity.this, R.drawable.zim, 11));

			// The pager starts on page 0 and onPageSelected does not fire for that first page, so
			// the first indicator is switched on here.
			imageViews[0].setBackgroundResource(R.drawable.on);
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Valid because instantiateItem returns the page view itself as the key object.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable savedState, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public Object instantiateItem(View container, int position) {

			// The stored view is reused; destroyItem removes it from the pager, so it has no
			// parent when it is added again here.
			View myView = views.get(position);
			((ViewPager) container).addView(myView);

			return myView;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((RelativeLayout) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void startUpdate(View container) {
		}
	}

}
