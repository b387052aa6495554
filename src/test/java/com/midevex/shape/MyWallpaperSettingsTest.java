/*
 * Drives the MyWallpaperSettings screen under Robolectric and checks what each button and the back
 * key store in AppSettings and RewardPreferences. Every test builds a fresh activity through
 * start. The stubbed ads only answer once the main looper has been advanced, so checks that depend
 * on an ad come after idle. The size, quantity and rain effect buttons open a dialog, which open
 * picks up. The pic, shape and background buttons start another screen, which opened builds and
 * sets up from the intent that was actually sent.
 */
package com.midevex.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperSettingsTest {
	private static MyWallpaperSettings start() {
		return Robolectric.buildActivity(MyWallpaperSettings.class).setup().get();
	}

	/** Lets the ads, which answer a second later, arrive. */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/**
	 * Reads the key straight from the "AppSettings" file with a default of 0, so a key that was
	 * never written reads as 0.
	 */
	private static int stored(Activity a, String key) {
		return a.getSharedPreferences("AppSettings", 0).getInt(key, 0);
	}

	private static Dialog open(Activity a, int button) {
		a.findViewById(button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** Touches the bar, moves it to progress unless that is -1, releases it; gives the label. */
	private static String release(Dialog d, int progress) {
		SeekBar bar = d.findViewById(R.id.brightbar);
		SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
		// Calls the tracking callbacks by hand, because setProgress on its own only raises
		// onProgressChanged and never the start or stop of a touch.
		l.onStartTrackingTouch(bar);
		// Passing -1 keeps the progress that the dialog opened with, which checks that the current
		// setting is both shown and saved back unchanged.
		if (progress >= 0)
			bar.setProgress(progress);
		l.onStopTrackingTouch(bar);
		return ((TextView) d.findViewById(R.id.txtPercentage)).getText().toString();
	}

	private static <T extends Activity> T opened(Activity a, int button, Class<T> screen) {
		a.findViewById(button).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(screen, i).setup().get();
	}

	private static Activity choose(int button, Class<? extends ListActivity> screen, int row) {
		ListActivity list = opened(start(), button, screen);
		// Passing row as both the position and the id reaches onListItemClick, just as a tap on
		// that row would.
		list.getListView().performItemClick(null, row, row);
		assertTrue(list.isFinishing());
		return list;
	}

	private static MyWallpaperSettings back(boolean interstitialLoaded) {
		MyWallpaperSettings a = start();
		// Idling first lets the interstitial load finish before the back press, because the
		// stubbed load only completes after a second.
		if (interstitialLoaded)
			idle();
		a.onBackPressed();
		assertTrue(a.isFinishing());
		// This second idle delivers the ads that the back press itself asked for, so the counters
		// they update are settled before the caller reads them.
		idle();
		return a;
	}

	@Test
	public void opensWithSixButtons() {
		MyWallpaperSettings a = start();
		int[] ids = { R.id.Btn_Pic, R.id.Btn_shape, R.id.Btn_Size, R.id.Btn_Quantity,
				R.id.Btn_Rain_Effect, R.id.Btn_Background };
		String[] words = { "Pic", "Shape", "Size", "Quantity", "Rain Effect", "Background" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(words[i], ((Button) a.findViewById(ids[i])).getText().toString());
		assertNotNull(a.interstitialAd);
	}

	@Test
	public void failedBannerGivesWayToNativeAd() {
		MyWallpaperSettings a = start();
		TextView title = a.findViewById(R.id.txtFreeApp);
		assertEquals("Loading Native Ad...", title.getText().toString());
		idle();
		// The stubbed banner always fails with no fill, so after idle the screen has hidden it and
		// shows the first StartApp native ad instead.
		assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.mm2).getVisibility());
		assertEquals("Free App 1", title.getText().toString());
		assertNotNull(((ImageView) a.findViewById(R.id.imgFreeApp)).getDrawable());
		assertEquals(1, RewardPreferences.getMitusSplash(a));
		// The failure callback is called directly, because the StartApp native stub never fails a
		// load.
		a.nativeAdListener.onFailedToReceiveAd(null);
		assertEquals("Error while loading Native Ad", title.getText().toString());
	}

	@Test
	public void freeAppClickOpensTheAdOnceOneArrived() {
		MyWallpaperSettings a = start();
		a.findViewById(R.id.txtFreeApp).performClick();
		// Before any native ad has arrived, a click on the title starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
		idle();
		a.findViewById(R.id.imgFreeApp).performClick();
		// Once the ad has arrived, the click leads to a VIEW intent, which is what the stubbed
		// ad's sendClick starts.
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void picStoresThePictureChosen() {
		Photoselection p = opened(start(), R.id.Btn_Pic, Photoselection.class);
		Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A cancelled result must still finish the screen and must not write "photo".
		shadowOf(p).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(p.isFinishing());
		assertFalse(p.getSharedPreferences("AppSettings", 0).contains("photo"));
		// The same activity then gets an OK result, and receiveResult delivers it even though the
		// screen is already finishing.
		shadowOf(p).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/1")));
		assertEquals("content://media/1",
				p.getSharedPreferences("AppSettings", 0).getString("photo", null));
	}

	@Test
	public void shapeStoresTheRowTapped() {
		// The second row, at position 1, is stored as 2.
		assertEquals(2, stored(choose(R.id.Btn_shape, Shapeselectionactivity.class, 1), "shape"));
	}

	@Test
	public void backgroundStoresTheRowTapped() {
		assertEquals(4, stored(choose(R.id.Btn_Background, Backgroundselectactivity.class, 3),
				"background"));
	}

	@Test
	public void sizeStoresTheReleasedValueAndAtLeast80() {
		MyWallpaperSettings a = start();
		// The value is set before the dialog opens, because the dialog places its bar from the
		// current setting, so 200 shows as 200/500.
		AppSettings.setTextSize(a, 200);
		Dialog d = open(a, R.id.Btn_Size);
		assertEquals("Set Size", ((TextView) d.findViewById(R.id.textView1)).getText().toString());
		assertEquals("200/500", release(d, -1));
		assertEquals(200, AppSettings.getTextSize(a));
		// Progress 50 is shown as it is but saved as 80, the lowest size kept.
		assertEquals("50/500", release(d, 50));
		assertEquals(80, AppSettings.getTextSize(a));
	}

	@Test
	public void quantityStoresTheReleasedValueAndAtLeast1() {
		MyWallpaperSettings a = start();
		AppSettings.setQuantity(a, 7);
		Dialog d = open(a, R.id.Btn_Quantity);
		assertEquals("Set Quantity",
				((TextView) d.findViewById(R.id.textView1)).getText().toString());
		assertEquals("7/20", release(d, -1));
		assertEquals(7, AppSettings.getQuantity(a));
		// Progress 0 is shown as 0/20 but saved as 1.
		assertEquals("0/20", release(d, 0));
		assertEquals(1, AppSettings.getQuantity(a));
	}

	@Test
	public void rainEffectRowAndButtonStoreTheirNumber() {
		MyWallpaperSettings a = start();
		Dialog d = open(a, R.id.Btn_Rain_Effect);
		// A row in the dialog stores its number and closes the dialog, so a new dialog is opened
		// to check the numbered button.
		d.findViewById(R.id.ree2).performClick();
		assertEquals(2, stored(a, "rainEffect"));
		assertFalse(d.isShowing());
		open(a, R.id.Btn_Rain_Effect).findViewById(R.id.button4).performClick();
		assertEquals(4, stored(a, "rainEffect"));
	}

	@Test
	public void backShowsTheInterstitialAndCountsToThreshold() {
		MyWallpaperSettings a = back(true);
		assertEquals(1, RewardPreferences.getRewardG(a));
		assertEquals(0, RewardPreferences.getMitusSplash(a));
		// With RewardG set to 3 beforehand, the next back press with a loaded interstitial brings
		// it to 0 instead of 4.
		RewardPreferences.setRewardG(a, 3);
		assertEquals(0, RewardPreferences.getRewardG(back(true)));
	}

	@Test
	public void backWithoutInterstitialCountsStartAppAdsAndAsksVideoAt6() {
		MyWallpaperSettings a = back(false);
		assertEquals(1, RewardPreferences.getReward(a));
		// one for the failed banner, one for the StartApp ad
		assertEquals(2, RewardPreferences.getMitusSplash(a));
		// With Reward set to 6 beforehand, the next back press without an interstitial brings it
		// to 0 instead of 7.
		RewardPreferences.setReward(a, 6);
		assertEquals(0, RewardPreferences.getReward(back(false)));
	}
}
