/*
 * Main menu with two buttons: one opens MyGallery and the other opens the category pager. At
 * creation it builds a list of promoted apps, each with an image and a store URL, keeping only
 * apps whose package is not installed. It also loads a banner ad and an interstitial, and the
 * interstitial is shown as soon as it loads. Pressing back does not close the screen. It shows a
 * dialog with one promoted app, and closeIndex advances through the list on each press. The Exit
 * button in that dialog finishes the activity.
 */
package com.wc.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.wc.photo.editor.gallery.MyGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MenuClass extends Activity implements View.OnClickListener {

	private Button catagoryButton, myWork;
	private int i_temp;
	private boolean ad_flag;
	private InterstitialAd mInterstitialAd;
	/**
	 * Starts at -1 and becomes 0 once any promoted app is added, so it is -1 only when every
	 * listed package is installed.
	 */
	int closeIndex = -1;
	List<AppInfo> appInfoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);

		try {

			// apps and packageNames are parallel arrays of 33 entries each, matched by position j,
			// so an entry added to one must be added to the other at the same index.
			int[] apps = { R.drawable.jackets, R.drawable.mensuit, R.drawable.thuglife, R.drawable.inter, R.drawable.caps, R.drawable.collage, R.drawable.tatto, R.drawable.crop, R.drawable.aging, R.drawable.police, R.drawable.suit, R.drawable.clock, R.drawable.alarm, R.drawable.azha, R.drawable.eidcook,
					R.drawable.mehndi, R.drawable.eidcards, R.drawable.birthday, R.drawable.commando, R.drawable.cricket, R.drawable.kalma, R.drawable.duas, R.drawable.duaqanoot, R.drawable.feka, R.drawable.fitness, R.drawable.msr, R.drawable.hair, R.drawable.girl, R.drawable.islamictones,
					R.drawable.remotedroid, R.drawable.singshare, R.drawable.topvrgames, R.drawable.videorecorder };

			String[] packageNames = { "com.men.stylish.jackets.editor", "com.men.stylish.suiting.editor", "com.thuglife.photo.editor", "com.suit.international.photo.editor", "com.men.stylish.caps.editor", "com.photomaker.collageeditor", "com.digitalverx.photoeditr.tattoomaker",
					"com.digitalverx.face.placer", "com.digitalverx.agingbooth.photoeditor", "com.suit.police.photoeditor.free", "com.mtop.suite.photos.editor", "com.jolta.io.androidwatch", "com.tda.notes.reminder", "com.digitalverx.eiduladha.topfree.recipies", "com.myqalam.ramadan.recipes.free",
					"com.digitalverx.mehndi.android.topdesigns", "com.digitalverx.ramadan.eidcards.free", "com.digitalverx.photoson.birthdaycake", "com.commando.suit.photo.editor", "com.tda.sports.learncricket", "com.digitalverx.sixkalmas.islamic.free", "com.digitalverx.masnoon.duasislamic.app",
					"com.digitalverx.duakunoot.dua.islamic", "the.kidsaudio.stories", "com.tda.healthfitnessexercise", "pedometer_steps.calories.calculator", "com.mtop.hair.changer.and.mustache", "com.mtop.make.me.girl", "com.digitalverx.islamic.ringtones", "com.sms.remote.droid", "sing.song.music.share",
					"com.apps.vr.apps.games", "com.tda.screenrecorder" };

			appInfoList = new ArrayList<AppInfo>();

			// only promote apps that are not installed yet
			for (int j = 0; j < packageNames.length; j++) {

				if (!isPackageExisted(packageNames[j])) {
					// Points the dialog at the first list entry once the list is non-empty.
					closeIndex = 0;
					AppInfo appInfo = new AppInfo();
					appInfo.setImg(apps[j]);
					// The store link is built from the package name alone.
					appInfo.setUrl("https://play.google.com/store/apps/details?id=" + packageNames[j] + "&hl=en");
					appInfoList.add(appInfo);
				}

			}

		} catch (Exception e) {
			// Any failure here leaves appInfoList holding only the entries added so far.
			e.printStackTrace();
		}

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
				adLayout.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		catagoryButton = (Button) findViewById(R.id.catagoryButton);
		myWork = (Button) findViewById(R.id.myWork);

		catagoryButton.setOnClickListener(this);
		myWork.setOnClickListener(this);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

		AdRequest adRequest1 = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest1);
		// The interstitial opens on its own when loading finishes, with no user action.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mInterstitialAd.show();

				super.onAdLoaded();
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myWork:
			startActivity(new Intent(MenuClass.this, MyGallery.class));
			break;
		case R.id.catagoryButton:
			startActivity(new Intent(MenuClass.this, MainActivity.class));
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// onBackPressed does not call super, so back never closes this screen; only Exit does.
		// With three entries the dialog shows index 0, 1, 2, then 0 again. With an empty list,
		// size minus 1 is -1, so closeIndex is reset to 0 on every press.
		showRateDialog(closeIndex);
		// cycle through the promoted apps on each back press
		if (closeIndex < (appInfoList.size() - 1)) {
			closeIndex += 1;
		} else {
			closeIndex = 0;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Builds the dialog in code as a scroll view holding a vertical layout. That layout contains
	 * the promoted app image and a row of Cancel and Exit buttons.
	 */
	public void showRateDialog(final int index) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		final SharedPreferences prefs = getSharedPreferences("rating", MODE_PRIVATE);
		prefs.edit();
		String APP_TITLE = "Android Clock";
		dialog.setTitle("Rate " + APP_TITLE);
		dialog.setCancelable(true);

		LinearLayout ll = new LinearLayout(this);
		ll.setBackgroundColor(Color.WHITE);
		ll.setOrientation(LinearLayout.VERTICAL);
		ScrollView sv = new ScrollView(this);
		sv.setBackgroundColor(0xdd2054a4);
		dialog.getWindow().getAttributes();
		TextView tv = new TextView(this);
		tv.setText("If you enjoy using \"" + APP_TITLE + "\", please take a moment to rate it. " + "Thanks for your support!");
		tv.setWidth(400);
		tv.setHeight(400);
		tv.setTextSize(16);
		tv.setPadding(4, 0, 4, 10);

		ImageView iv = new ImageView(this);
		Random rand = new Random();

		i_temp = rand.nextInt(4);
		try {
			// An index outside the list, such as -1 or any index into an empty list, throws here
			// and falls through to the catch below.
			iv.setImageResource(appInfoList.get(index).getImg());
			iv.setScaleType(ImageView.ScaleType.FIT_XY);

			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// index is captured as final, so a click opens the store page of the same app
					// whose image is shown.
					openStorePage(appInfoList.get(index).getUrl());
				}
			});

		} catch (IndexOutOfBoundsException e) {

			// the list is empty when every promoted app is installed
			if (!appInfoList.isEmpty()) {
				// Falls back to the first entry; when the list is empty the image view stays blank
				// and does nothing when clicked.
				iv.setImageResource(appInfoList.get(0).getImg());

				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openStorePage(appInfoList.get(0).getUrl());
					}
				});
			}

		}

		ll.addView(iv);

		LinearLayout HLL = new LinearLayout(this);
		HLL.setOrientation(LinearLayout.HORIZONTAL);

		Button b2 = new Button(this);
		b2.setText("Cancel");
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		// The two buttons share these params with weight 1, so they split the row width equally.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		p.weight = 1;
		b2.setLayoutParams(p);
		HLL.addView(b2);

		Button b3 = new Button(this);
		b3.setText("Exit");
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ad_flag = true;
				// Closes the menu activity; this is the only exit path, since back is intercepted.
				finish();
			}
		});

		b3.setLayoutParams(p);
		HLL.addView(b3);

		ll.addView(HLL);

		sv.addView(ll);
		dialog.setContentView(sv);
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	/**
	 * Asks PackageManager for the package; NameNotFoundException means it is not installed and the
	 * method returns false.
	 */
	public boolean isPackageExisted(String targetPackage) {
		PackageManager pm = getPackageManager();
		boolean bool = false;
		try {
			pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
			bool = true;
		} catch (PackageManager.NameNotFoundException e) {
			bool = false;
		}

		return bool;
	}

	/**
	 * Opens the URL with ACTION_VIEW through whichever app handles it; startActivity throws
	 * ActivityNotFoundException if no app can.
	 */
	public void openStorePage(String url) {
		Intent mintent = new Intent(Intent.ACTION_VIEW);
		mintent.setData(Uri.parse(url));
		startActivity(mintent);
	}
}
