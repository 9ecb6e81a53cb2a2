/*
 * Checks the main menu activity. Launching with no boot count hands off to the intro; later
 * launches show three buttons, a label and a picture chosen from the boot count. The picture,
 * buttons, back key, about item, interstitial ad and analytics calls are each exercised. Tests set
 * boot_count through SettingsValus before launching and read the use count from its own
 * preferences file.
 */
package com.calvemex.baby.kowns.everydayuse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.calvemex.baby.kowns.everydayuse.extra.SettingsValus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Before
	public void setUp() {
		App.describeMedia();
	}

	/** Starts the app from the launcher after `launches` earlier launches. */
	private Activity launchAfter(int launches) throws Exception {
		SettingsValus.setValusInt(App.context(), "boot_count", launches);
		return App.launch();
	}

	private int shownCard(Activity menu) {
		// View id 3 is the menu picture; its centre pixel identifies the card.
		Bitmap shown = ((BitmapDrawable) ((ImageView) menu.findViewById(3)).getDrawable()).getBitmap();
		return App.card(shown, shown.getWidth() / 2, shown.getHeight() / 2);
	}

	private int useCount() {
		return App.context().getSharedPreferences("USE_COUNT", 0).getInt("count", 0);
	}

	@Test
	public void firstLaunchOpensIntroAndFinishes() throws Exception {
		Activity menu = App.launch();
		assertTrue(menu.isFinishing());
		assertEquals("AndyViewPagerActivity", App.next(menu).getClass().getSimpleName());
		// On the first launch the menu must record boot_count 1 itself.
		assertEquals(1, SettingsValus.getValusInt(App.context(), "boot_count", 0));
	}

	@Test
	public void laterLaunchShowsMenuAndPictureN() throws Exception {
		Activity menu = launchAfter(5);
		assertFalse(menu.isFinishing());
		RelativeLayout layout = (RelativeLayout) menu.findViewById(R.id.mainmenu_lay);
		for (int id = 0; id < 3; id++) {
			View button = menu.findViewById(id);
			assertTrue(button.isShown() && button.getWidth() > 0 && button.getBackground() != null);
		}
		TextView label = (TextView) layout.getChildAt(layout.getChildCount() - 1);
		assertEquals(" (点击图片进入)", label.getText().toString());
		assertTrue(label.isShown());
		// With boot count 5 the picture is card 6 and the use count becomes 1. The next plain
		// launch shows card 7 and a use count of 2, so each launch advances both.
		assertEquals(6, shownCard(menu));
		assertEquals(1, useCount());

		assertEquals(7, shownCard(App.launch()));
		assertEquals(2, useCount());
		// 44 earlier launches wrap back to card 1, consistent with card = count mod 44 + 1 on
		// these numbers.
		assertEquals("the 45th launch wraps to picture 1", 1, shownCard(launchAfter(44)));
	}

	@Test
	public void tappingPicturePlaysRiddleThenAnswer() throws Exception {
		BabyKownsEverydayUseActivity menu = (BabyKownsEverydayUseActivity) launchAfter(2);
		menu.findViewById(3).performClick();
		// Card 3's riddle clip plays on mediaPlayer1, and the answer player stays silent until the
		// riddle's CLIP has run.
		assertEquals(App.asset("date/page3_3cn.ogg"), App.playing(menu.mediaPlayer1));
		assertNull(App.playing(menu.mediaPlayer2));
		shadowOf(menu.getMainLooper()).idleFor(App.CLIP);
		assertEquals(App.asset("date/page3_4cn.ogg"), App.playing(menu.mediaPlayer2));
	}

	@Test
	public void buttonsOpenQuizCardsAndMoreProducts() throws Exception {
		Activity menu = launchAfter(1);
		// Button ids 0, 1 and 2 open the quiz, the card viewer and the more-products screen, in
		// that order.
		Class<?>[] screens = { com.calvemex.baby.kowns.everydayuse.Test.class, ContentPage.class, MoreProducts.class };
		for (int id = 0; id < 3; id++) {
			menu.findViewById(id).performClick();
			assertEquals(screens[id].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	private AlertDialog pressBack(Activity menu) {
		App.back(menu);
		App.idle();
		// Back must open a dialog and leave the menu running, so the dialog decides whether to
		// close.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse("the choice stays with the dialog", menu.isFinishing());
		return dialog;
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		Activity menu = launchAfter(1);
		AlertDialog dialog = pressBack(menu);
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button closes the dialog and keeps the menu; the second round checks that
		// the positive button finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		App.idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		dialog = pressBack(menu);
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aboutItemOpensDialogThatEitherButtonCloses() throws Exception {
		Activity menu = launchAfter(1);
		Menu options = new RoboMenu(menu);
		menu.onCreateOptionsMenu(options);
		assertEquals("关于", options.findItem(0).getTitle().toString());
		for (int button : new int[] { R.id.button_ok, R.id.button_cancel }) {
			// Selects item 0 again each round, because the previous round's button closed the
			// dialog.
			menu.onOptionsItemSelected(options.findItem(0));
			Dialog dialog = ShadowDialog.getLatestDialog();
			TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
			assertTrue(title.isShown());
			assertEquals("儿童谜语", title.getText().toString());
			assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().startsWith("软件作者"));
			dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	private int logged(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Counts only messages that match exactly under the tag.
			count += item.msg.equals(message) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void adLoadsAgainAfterDismissalAndAnalyticsHearPauseAndResume() throws Exception {
		SettingsValus.setValusInt(App.context(), "boot_count", 1);
		ActivityController<BabyKownsEverydayUseActivity> controller =
				Robolectric.buildActivity(BabyKownsEverydayUseActivity.class).setup();
		// Starting the menu must cause exactly one ad load and one analytics resume.
		assertEquals(1, logged("InterstitialAd", "loadAd"));
		assertEquals(1, logged("MobclickAgent", "onResume BabyKownsEverydayUseActivity"));

		// Reaches the ad's private listener by reflection to fire a dismissal as the ad itself
		// would.
		Field listener = InterstitialAd.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((InterstitialAdListener) listener.get(controller.get().interAd)).onAdDismissed();
		// A dismissal must trigger a second ad load.
		assertEquals(2, logged("InterstitialAd", "loadAd"));

		controller.pause();
		// Pause and resume must each be reported once more.
		assertEquals(1, logged("MobclickAgent", "onPause BabyKownsEverydayUseActivity"));
		controller.resume();
		assertEquals(2, logged("MobclickAgent", "onResume BabyKownsEverydayUseActivity"));
	}
}
