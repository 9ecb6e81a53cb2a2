/*
 * Checks the card viewer opened from the main menu's second button: a progress dialog while a
 * background load runs, 44 masked and framed card pages, the clips each card plays, the thumbnail
 * strip, the nav bar and the network-dependent banner. Most tests first wait in loaded until the
 * pager has its adapter, because the load finishes on another thread and reaches the screen
 * through the main looper.
 */
package com.calvemex.baby.kowns.everydayuse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CardViewerTest {
	@Before
	public void setUp() {
		// Must run before the viewer opens, so clips are compared by offset and each lasts CLIP.
		App.describeMedia();
	}

	/** Opens the card viewer from the main menu's second button. */
	private ContentPage open() throws Exception {
		return (ContentPage) App.fromMainMenu(1);
	}

	/** Waits for the loader thread to hand the list to the pager. */
	private ContentPage loaded() throws Exception {
		ContentPage cards = open();
		// Polls for up to 200 × 50 ms, which is 10 seconds, idling the main looper each round so a
		// result posted from the loader thread gets delivered.
		for (int wait = 0; wait < 200 && cards.mAdapter == null; wait++) {
			Thread.sleep(50);
			App.idle();
		}
		assertNotNull("the cards were not loaded", cards.mAdapter);
		return cards;
	}

	@Test
	public void leavingBeforeTheCardsLoadClosesTheDialogAndDropsTheLoad() throws Exception {
		ActivityController<ContentPage> viewer = Robolectric.buildActivity(ContentPage.class, App.sentFromMainMenu(1)).setup();
		ProgressDialog dialog = viewer.get().progressDialog;
		// Tears the screen down while the load is still running.
		viewer.pause().stop().destroy();
		assertFalse("the dialog outlives its screen", dialog.isShowing());
		// Sleeps past the load's running time and then idles, so any late hand-off would have set
		// mAdapter by now.
		Thread.sleep(3500);
		App.idle();
		assertNull("the load reached a closed screen", viewer.get().mAdapter);
	}

	private ImageView page(ContentPage cards, int k) {
		// Pages are tagged starting from ipage1, so index k holds card k + 1.
		return (ImageView) cards.mViewPager.findViewWithTag("ipage" + (k + 1));
	}

	private void moveTo(ContentPage cards, int k) {
		cards.mViewPager.setCurrentItem(k);
		App.idle();
	}

	@Test
	public void loadingDialogGivesWayTo44MaskedAndFramedCards() throws Exception {
		ContentPage cards = open();
		assertTrue(cards.progressDialog.isShowing());
		cards = loaded();
		assertFalse(cards.progressDialog.isShowing());
		assertEquals(44, cards.mViewPager.getAdapter().getCount());
		assertEquals("ipage1", cards.list.get(0));
		assertEquals("ipage44", cards.list.get(43));

		Bitmap shown = ((BitmapDrawable) page(cards, 0).getDrawable()).getBitmap();
		// A pixel well inside the page must identify card 1, the corner must be fully transparent,
		// and a pixel four in from the left edge must have the frame colour.
		assertEquals(1, App.card(shown, 100, 100));
		assertEquals("masked", 0, Color.alpha(shown.getPixel(0, 0)));
		assertEquals("framed", 0xff5d4037, shown.getPixel(4, 100));
	}

	@Test
	public void movingToCardKPlaysItsClipsAndMarksTheNavBar() throws Exception {
		ContentPage cards = loaded();
		moveTo(cards, 4);
		// Index 4 is card 5. Its 3cn clip plays on mediaPlayer1, and once CLIP has passed, its 4cn
		// clip plays on mediaPlayer2.
		assertEquals(App.asset("date/page5_3cn.ogg"), App.playing(cards.mediaPlayer1));
		shadowOf(cards.getMainLooper()).idleFor(App.CLIP);
		assertEquals(App.asset("date/page5_4cn.ogg"), App.playing(cards.mediaPlayer2));

		Bitmap bar = ((BitmapDrawable) cards.ivNavBar.getDrawable()).getBitmap();
		// The bar is split into 44 equal blocks; with card 5 current, blocks 0 to 4 must be red
		// and the rest cyan.
		int block = cards.ivNavBar.getWidth() / 44;
		for (int i = 0; i < 44; i++) {
			assertEquals("card " + i, i <= 4 ? Color.RED : Color.CYAN, bar.getPixel(block * i, 0));
		}
	}

	@Test
	public void soundButtonsPlayTheCurrentCardsClips() throws Exception {
		ContentPage cards = loaded();
		moveTo(cards, 2);
		int[] buttons = { R.id.sound_bnt1, R.id.sound_bnt2, R.id.sound_bnt3, R.id.sound_bnt4 };
		// Expected clip for each button, in button order: the first button plays 3cn and the
		// fourth plays 4cn.
		String[] clips = { "3cn", "1cn", "2cn", "4cn" };
		for (int i = 0; i < 4; i++) {
			cards.findViewById(buttons[i]).performClick();
			assertEquals(App.asset("date/page3_" + clips[i] + ".ogg"), App.playing(cards.mediaPlayer));
			// The card's own clip player must stay silent while a button's clip plays.
			assertNull("one voice at a time", App.playing(cards.mediaPlayer1));
		}
	}

	@Test
	public void thumbnailStripTogglesAndMovesThePager() throws Exception {
		ContentPage cards = loaded();
		ImageView toggle = (ImageView) cards.findViewById(R.id.select_nemu);
		LinearLayout strip = (LinearLayout) cards.findViewById(R.id.Lin_selece_menu);
		assertEquals(View.GONE, strip.getVisibility());
		toggle.performClick();
		assertEquals(View.VISIBLE, strip.getVisibility());
		assertEquals(R.drawable.up, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		// There is one thumbnail per card, and tapping child 7 must move the pager to index 7.
		assertEquals(44, strip.getChildCount());

		strip.getChildAt(7).performClick();
		assertEquals(7, cards.mViewPager.getCurrentItem());
		toggle.performClick();
		assertEquals(View.GONE, strip.getVisibility());
		assertEquals(R.drawable.down, shadowOf(toggle.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tappingACardPlaysItsRiddleThenAnswer() throws Exception {
		ContentPage cards = loaded();
		moveTo(cards, 1);
		page(cards, 1).performClick();
		assertEquals(App.asset("date/page2_3cn.ogg"), App.playing(cards.mediaPlayer1));
		shadowOf(cards.getMainLooper()).idleFor(App.CLIP);
		assertEquals(App.asset("date/page2_4cn.ogg"), App.playing(cards.mediaPlayer2));
	}

	private View banner(ContentPage cards) {
		LinearLayout main = (LinearLayout) cards.findViewById(R.id.content_main);
		View last = main.getChildAt(main.getChildCount() - 1);
		// The banner is the last child of content_main when that child is a RelativeLayout
		// wrapping an AdView; anything else counts as no banner.
		return last instanceof RelativeLayout && ((RelativeLayout) last).getChildAt(0) instanceof AdView ? last : null;
	}

	@Test
	public void bannerIsAddedOnlyWithANetworkAndLeavesThePagerInSight() throws Exception {
		ContentPage cards = loaded();
		View banner = banner(cards);
		assertNotNull(banner);
		assertTrue(banner.isShown() && banner.getHeight() > 0);
		assertTrue(cards.mViewPager.getHeight() > banner.getHeight());

		ConnectivityManager connectivity = (ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a freshly opened viewer must add no banner.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertNull(banner(open()));
	}
}
