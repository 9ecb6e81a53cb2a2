/*
 * Checks the first-launch intro. Launching with no boot count makes the menu hand off to it; it
 * shows four pages with the matching dot selected, and its button opens the main menu and finishes
 * the intro.
 */
package com.calvemex.baby.kowns.everydayuse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	private Activity intro() throws Exception {
		// A fresh launch has no boot count, so the menu starts the intro and next builds it.
		return App.next(App.launch());
	}

	private void assertSelectedDot(Activity intro, int selected) {
		LinearLayout dots = (LinearLayout) intro.findViewById(R.id.ll);
		assertEquals(4, dots.getChildCount());
		for (int i = 0; i < 4; i++) {
			// Reads which drawable resource each dot was last given.
			int drawn = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
			assertEquals("dot " + i, i == selected ? R.drawable.dot_selected : R.drawable.dot_unselected, drawn);
		}
	}

	@Test
	public void opensWithFourPagesAndFirstDotSelected() throws Exception {
		Activity intro = intro();
		ViewPager pager = (ViewPager) intro.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		assertSelectedDot(intro, 0);
	}

	@Test
	public void movingToAnotherPageMovesTheSelectedDot() throws Exception {
		Activity intro = intro();
		((ViewPager) intro.findViewById(R.id.viewpager)).setCurrentItem(2);
		assertSelectedDot(intro, 2);
	}

	@Test
	public void buttonOpensMainMenuAndClosesIntro() throws Exception {
		Activity intro = intro();
		intro.findViewById(R.id.button).performClick();
		assertTrue(intro.isFinishing());
		Activity menu = App.next(intro);
		assertEquals(BabyKownsEverydayUseActivity.class, menu.getClass());
		assertFalse(menu.isFinishing());
		// View id 0 is the main menu's first button.
		assertTrue(menu.findViewById(0).isShown());
	}
}
