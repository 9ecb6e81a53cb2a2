/*
 * Checks the quiz opened from the main menu's first button. Each question shows four different
 * card images, one of them its own card, and plays its riddle clip. Taps show and sound right or
 * wrong, prev and next wrap between 1 and 44 and clear the result, and refresh replays the clip.
 * Cards in slots are identified by their centre pixel through App.card.
 */
package com.calvemex.baby.kowns.everydayuse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	private static final int[] SLOTS = { R.id.select_answer1, R.id.select_answer2, R.id.select_answer3, R.id.select_answer4 };
	private com.calvemex.baby.kowns.everydayuse.Test quiz;

	@Before
	public void openFromMainMenu() throws Exception {
		// Must run before the quiz starts, because the first question plays its clip in onCreate.
		App.describeMedia();
		quiz = (com.calvemex.baby.kowns.everydayuse.Test) App.fromMainMenu(0);
	}

	private int cardIn(int slot) {
		Bitmap shown = ((BitmapDrawable) ((ImageView) quiz.findViewById(SLOTS[slot])).getDrawable()).getBitmap();
		return App.card(shown, shown.getWidth() / 2, shown.getHeight() / 2);
	}

	/** Checks the four slots and the clip of question n, and returns the slot that holds card n. */
	private int assertQuestion(int n) throws Exception {
		Set<Integer> cards = new HashSet<Integer>();
		int right = -1;
		for (int slot = 0; slot < 4; slot++) {
			cards.add(cardIn(slot));
			// Remembers the slot that shows card n, and stays -1 if no slot does.
			right = cardIn(slot) == n ? slot : right;
		}
		assertEquals("four different cards", 4, cards.size());
		assertTrue("card " + n + " is among them", right >= 0);
		assertEquals(App.asset("date/page" + n + "_3cn.ogg"), App.playing(quiz.riddlePlayer));
		return right;
	}

	private int result() {
		ImageView result = (ImageView) quiz.findViewById(R.id.img_show_result);
		// 0 stands for no result shown.
		return result.getDrawable() == null ? 0 : shadowOf(result.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void questionShowsFourDifferentCardsAndPlaysItsClip() throws Exception {
		assertQuestion(1);
	}

	@Test
	public void rightTapShowsCorrectAndWrongTapShowsWrong() throws Exception {
		int right = assertQuestion(1);
		quiz.findViewById(SLOTS[right]).performClick();
		assertEquals(R.drawable.correct, result());
		assertEquals(App.raw(R.raw.yes), App.playing(quiz.resultPlayer));

		// With four different cards, any other slot is wrong; for example, right slot 3 gives slot
		// 0.
		quiz.findViewById(SLOTS[(right + 1) % 4]).performClick();
		assertEquals(R.drawable.wrong, result());
		assertEquals(App.raw(R.raw.wrong), App.playing(quiz.resultPlayer));
	}

	@Test
	public void prevFromCard1AndNextFromCard44Wrap() throws Exception {
		quiz.findViewById(SLOTS[assertQuestion(1)]).performClick();
		quiz.findViewById(R.id.img_prev).performClick();
		// Prev from card 1 wraps to 44 and clears the result that the earlier tap set.
		assertQuestion(44);
		assertEquals("the result is cleared", 0, result());
		quiz.findViewById(R.id.img_next).performClick();
		assertQuestion(1);
	}

	@Test
	public void refreshPlaysTheClipAgain() throws Exception {
		// Lets the one-minute clip run out, so the player is no longer started.
		shadowOf(quiz.getMainLooper()).idleFor(App.CLIP);
		assertNull("the clip has ended", App.playing(quiz.riddlePlayer));
		quiz.findViewById(R.id.refresh).performClick();
		assertQuestion(1);
	}
}
