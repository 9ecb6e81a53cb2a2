/*
 * Drives the app under Robolectric the way a user would. launch resolves the launcher activity;
 * sentFromMainMenu sets boot_count so that launch skips the intro, then taps a menu button; next
 * and start build whatever intent an activity asked for. describeMedia must run before any player
 * gets a clip, so that asset and raw build data sources equal to those the app's players hold, and
 * playing reports a player's clip only while it is started. card maps a pixel of a shown bitmap
 * back to a card number.
 */
package com.calvemex.baby.kowns.everydayuse;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import com.calvemex.baby.kowns.everydayuse.extra.SettingsValus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

/** Starts the app's screens as Android does, and tells which clip a player was given. */
class App {
	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the activity that the manifest names MAIN/LAUNCHER. */
	static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context().getPackageName());
		ResolveInfo info = context().getPackageManager().resolveActivity(main, 0);
		assertNotNull("no launcher activity", info);
		return start(main.setClassName(context(), info.activityInfo.name));
	}

	/** Starts the app past its first launch, taps main-menu button `button` and starts what it opens. */
	static Activity fromMainMenu(int button) throws Exception {
		return start(sentFromMainMenu(button));
	}

	/** Starts the app past its first launch, taps main-menu button `button` and gives what it asks for. */
	static Intent sentFromMainMenu(int button) throws Exception {
		// A count of 1 marks the first launch as done; with no count, the menu finishes and opens
		// the intro instead.
		SettingsValus.setValusInt(context(), "boot_count", 1);
		Activity menu = launch();
		menu.findViewById(button).performClick();
		return sentBy(menu);
	}

	/** Starts the activity that `from` asked for last. */
	static Activity next(Activity from) throws Exception {
		return start(sentBy(from));
	}

	private static Intent sentBy(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return intent;
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws Exception {
		// Loads the class named in the intent so that the controller builds exactly the activity
		// that was asked for.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs the tasks the activity posted while starting, so tests see the screen after it
		// settles.
		idle();
		return activity;
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How long each clip plays; a clip is told by where it starts in the apk. */
	static final Duration CLIP = Duration.ofMinutes(1);

	static void describeMedia() {
		// Names every file-descriptor source by its offset, so two opens of the same clip compare
		// equal and different clips in the apk differ.
		DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
		// Gives every clip the length CLIP, so idling the looper for CLIP lets a clip complete and
		// start whatever follows it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) CLIP.toMillis(), 0));
	}

	static DataSource asset(String path) throws IOException {
		return source(context().getAssets().openFd(path));
	}

	static DataSource raw(int id) {
		return source(context().getResources().openRawResourceFd(id));
	}

	private static DataSource source(AssetFileDescriptor fd) {
		return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
	}

	/** The card, 1 to 44, whose placeholder colour is nearest to the pixel at x, y. */
	static int card(Bitmap shown, int x, int y) {
		int pixel = shown.getPixel(x, y), best = 0, bestDistance = Integer.MAX_VALUE;
		// Compares the pixel against each card's top-left pixel. Shifts 0, 8 and 16 sum the blue,
		// green and red differences and leave alpha out; for example, 0x102030 against 0x112233
		// gives 3 + 2 + 1 = 6.
		for (int n = 1; n <= 44; n++) {
			int colour = BitmapFactory.decodeStream(App.class.getClassLoader().getResourceAsStream(
					"com/calvemex/baby/kowns/everydayuse/date/ipage_" + n + ".png")).getPixel(0, 0);
			int distance = 0;
			for (int shift = 0; shift < 24; shift += 8) {
				distance += Math.abs((pixel >> shift & 0xff) - (colour >> shift & 0xff));
			}
			// Strict less-than keeps the lowest card on a tie, and card 1 always beats MAX_VALUE,
			// so the result is never 0.
			if (distance < bestDistance) {
				best = n;
				bestDistance = distance;
			}
		}
		return best;
	}

	static DataSource playing(MediaPlayer player) {
		ShadowMediaPlayer shadow = shadowOf(player);
		// A prepared, paused or completed player yields null, which lets tests tell that a clip
		// has ended.
		return shadow.getState() == ShadowMediaPlayer.State.STARTED ? shadow.getDataSource() : null;
	}
}
