/*
 * Robolectric tests that walk the app the way a user does, by clicking views and following each
 * started intent to the next screen: menu, team pager, template grid, face editor, plus the exit
 * dialog and the My Work gallery. next consumes the last started intent, open checks that an
 * intent targets the expected screen and then builds that screen from it, and openEditor chains
 * the whole route. The template choice travels through the static Constant.index and
 * Constant.templateIndex, and the two tests under native graphics read real pixels and files.
 */
package com.wc.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.wc.photo.editor.constant.Constant;
import com.wc.photo.editor.gallery.MyGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

	/**
	 * Prefix of every store link the exit dialog opens; the package name is later cut from between
	 * it and the first '&'.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=";

	/**
	 * Takes the next intent the activity started, so each call matches one click that started a
	 * screen.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Resource id the view's background drawable was loaded from, used to tell the on and off dots
	 * and the template tiles apart.
	 */
	private static int resId(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs the activity through create, start and resume with the given intent, so its
		// extras are in place before its views are read.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	// the exit dialog's column: the promoted app's picture, then the row of Cancel and Exit
	private static ViewGroup dialogColumn(Dialog dialog) {
		// The dialog's content holds a scrolling container whose first child is the column.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		return (ViewGroup) scroll.getChildAt(0);
	}

	// goes to team k's page of the pager and taps its picture
	private static Intent pickTeam(MainActivity main, int k) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		pager.setCurrentItem(k);
		// Running the queued main-thread work lets the pager build page k before the view with id
		// k is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		pager.findViewById(k).performClick();
		return next(main);
	}

	private static FaceSwitcher openEditor(int team, int template) {
		MenuClass menu = Robolectric.setupActivity(MenuClass.class);
		menu.findViewById(R.id.catagoryButton).performClick();
		GallerySelection gallery = open(GallerySelection.class, pickTeam(open(MainActivity.class, next(menu)), team));
		((GridView) gallery.findViewById(R.id.gridView)).performItemClick(null, template, 0);
		// By now the template click has set Constant.index and Constant.templateIndex, which the
		// editor reads in onCreate.
		return open(FaceSwitcher.class, next(gallery));
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MenuClass menu = Robolectric.setupActivity(MenuClass.class);
		menu.findViewById(R.id.catagoryButton).performClick();
		assertEquals(MainActivity.class.getName(), next(menu).getComponent().getClassName());
		menu.findViewById(R.id.myWork).performClick();
		assertEquals(MyGallery.class.getName(), next(menu).getComponent().getClassName());
	}

	@Test
	public void exitDialogCyclesThroughAppsThatAreNotInstalled() {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.men.stylish.jackets.editor";
		// One promoted package is registered as installed so the dialog must pass it by.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		MenuClass menu = Robolectric.setupActivity(MenuClass.class);

		// 33 presses: after 32 links the 33rd must repeat the first, as the last assertion checks.
		String[] shown = new String[33];
		for (int i = 0; i < shown.length; i++) {
			menu.onBackPressed();
			// Each back press shows a new dialog, so the latest one is read every time.
			ImageView picture = (ImageView) dialogColumn(ShadowDialog.getLatestDialog()).getChildAt(0);
			if (i == 0)
				assertEquals(R.drawable.mensuit, shadowOf(picture.getDrawable()).getCreatedFromResId());
			picture.performClick();
			// Tapping the picture starts a VIEW intent for that app's store page.
			Intent store = next(menu);
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			shown[i] = store.getDataString();
		}
		assertEquals(STORE + "com.men.stylish.suiting.editor&hl=en", shown[0]);
		assertEquals(STORE + "com.thuglife.photo.editor&hl=en", shown[1]);
		assertEquals(STORE + "com.tda.screenrecorder&hl=en", shown[31]);
		assertEquals(shown[0], shown[32]);

		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup buttons = (ViewGroup) dialogColumn(dialog).getChildAt(1);
		// Child 0 is Cancel, which closes the dialog and leaves the menu running; child 1 is Exit,
		// which finishes it.
		buttons.getChildAt(0).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
		buttons.getChildAt(1).performClick();
		assertTrue(menu.isFinishing());

		// with every promoted app installed, the dialog still shows and exits
		for (int i = 0; i < 32; i++) {
			installed = new PackageInfo();
			// Cuts the package name out of the link, between STORE and the first '&'.
			installed.packageName = shown[i].substring(STORE.length(), shown[i].indexOf('&'));
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		}
		// A fresh menu, so its dialog is built after every package is installed.
		menu = Robolectric.setupActivity(MenuClass.class);
		menu.onBackPressed();
		((ViewGroup) dialogColumn(ShadowDialog.getLatestDialog()).getChildAt(1)).getChildAt(1).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void teamPagerMarksTheSelectedDotAndOpensThatTeam() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent gallery = pickTeam(main, 5);
		// The dots share firstView's parent, one per team, matching the 12 rows of
		// Constant.imageArr.
		ViewGroup dots = (ViewGroup) main.findViewById(R.id.firstView).getParent();
		assertEquals(12, dots.getChildCount());
		for (int i = 0; i < 12; i++)
			assertEquals(i == 5 ? R.drawable.on : R.drawable.off, resId(dots.getChildAt(i)));
		assertEquals(GallerySelection.class.getName(), gallery.getComponent().getClassName());
		// The team number travels to the template grid in the "Index" extra.
		assertEquals(5, gallery.getIntExtra("Index", -1));

		// a page made from a layout file opens the first team
		ViewPagerAdapter page = new ViewPagerAdapter(main, null);
		((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(0, next(main).getIntExtra("Index", -1));
	}

	@Test
	public void templateGalleryShowsTheTeamsTemplatesAndOpensTheEditor() {
		GallerySelection gallery = open(GallerySelection.class, pickTeam(Robolectric.setupActivity(MainActivity.class), 7));
		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		// One tile per template of team 7; the grid has laid out all of them.
		assertEquals(Constant.imageArr[7].length, grid.getChildCount());
		// Each tile is a group whose first child shows the template as its background.
		assertEquals(Constant.imageArr[7][2], resId(((ViewGroup) grid.getChildAt(2)).getChildAt(0)));
		grid.performItemClick(null, 2, 0);
		assertEquals(FaceSwitcher.class.getName(), next(gallery).getComponent().getClassName());
		assertEquals(7, Constant.index);
		assertEquals(2, Constant.templateIndex);

		// without an Index, the first team
		grid = (GridView) Robolectric.setupActivity(GallerySelection.class).findViewById(R.id.gridView);
		// With no "Index" extra the grid falls back to team 0.
		assertEquals(Constant.imageArr[0][0], resId(((ViewGroup) grid.getChildAt(0)).getChildAt(0)));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void faceEditorSavesThePhotoBehindTheTemplate() throws Exception {
		FaceSwitcher editor = openEditor(4, 1);
		editor.findViewById(R.id.choose).performClick();
		// The choose button's picker request, kept with its request code.
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals("image/*", pick.intent.getType());

		// A cancelled result with null data must leave the photo view empty.
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertNull(((ImageView) editor.findViewById(R.id.photo)).getDrawable());

		// A 20×20 plain red PNG in the cache directory serves as the picked photo, passed as a
		// file URI.
		File photo = new File(editor.getCacheDir(), "me.png");
		Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(photo);
		red.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		editor.findViewById(R.id.save).performClick();
		assertEquals("Saved to My Work", ShadowToast.getTextOfLatestToast());

		File[] saved = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		// One save, one file in the pictures directory.
		assertEquals(1, saved.length);
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		Bitmap template = BitmapFactory.decodeResource(editor.getResources(), Constant.imageArr[4][1]);
		// Near the corner the saved picture matches the template's top-left pixel, while its
		// centre is the photo's red, so the template lies over the photo.
		assertEquals(template.getPixel(0, 0), picture.getPixel(2, 2));
		assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void myWorkShowsTheSavedPictures() {
		FaceSwitcher editor = openEditor(0, 0);
		// Two saves without a picked photo still write two distinct files, each shown as one grid
		// cell.
		editor.findViewById(R.id.save).performClick();
		editor.findViewById(R.id.save).performClick();
		MenuClass menu = Robolectric.setupActivity(MenuClass.class);
		menu.findViewById(R.id.myWork).performClick();
		MyGallery gallery = open(MyGallery.class, next(menu));
		assertEquals(2, ((GridView) gallery.findViewById(R.id.gridView)).getChildCount());
	}
}
