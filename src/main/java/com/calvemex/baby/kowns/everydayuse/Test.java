/*
 * Runs a four-choice picture quiz over cards 1 to 44. showQuestion sets the shared field card,
 * fills the four slots with card images tagged by card number, clears the old result mark and
 * plays the riddle clip on riddlePlayer. Prev and next move card with wraparound, and refresh
 * replays the clip. Each slot's listener compares its tag with card, then shows and sounds a right
 * or wrong result on resultPlayer. Both players are created in onCreate before the first question
 * and are released in onDestroy.
 */
package com.calvemex.baby.kowns.everydayuse;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Picture quiz on the 44 cards: the riddle clip of card n plays, and the child taps card n's
 * thumbnail among four.
 */
public class Test extends Activity {
	/**
	 * Card numbers run from 1 to COUNT. COUNT must be at least the number of slots, or
	 * showQuestion's loop that collects distinct cards can never finish.
	 */
	private static final int COUNT = 44;
	private static final int[] ANSWER_IDS = { R.id.select_answer1, R.id.select_answer2,
			R.id.select_answer3, R.id.select_answer4 };
	private ImageView[] answers = new ImageView[ANSWER_IDS.length];
	private ImageView img_show_result;
	private Random random = new Random();
	/**
	 * Card number of the current question, read by the prev and next wraparound, by playRiddle and
	 * by the answer check.
	 */
	int card;
	MediaPlayer riddlePlayer = null;
	MediaPlayer resultPlayer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		riddlePlayer = new MediaPlayer();
		riddlePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		resultPlayer = new MediaPlayer();
		resultPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		img_show_result = (ImageView) findViewById(R.id.img_show_result);
		for (int i = 0; i < answers.length; i++) {
			answers[i] = (ImageView) findViewById(ANSWER_IDS[i]);
			answers[i].setOnClickListener(new answerListener());
		}
		findViewById(R.id.img_prev).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Wraps around, so prev from card 1 goes to 44 and next from card 44 goes to 1.
				showQuestion(card == 1 ? COUNT : card - 1);
			}
		});
		findViewById(R.id.img_next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showQuestion(card == COUNT ? 1 : card + 1);
			}
		});
		findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playRiddle();
			}
		});
		showQuestion(1);
	}

	/** Card n and three other cards go into the four slots in a random order. */
	private void showQuestion(int n) {
		card = n;
		img_show_result.setImageDrawable(null);
		List<Integer> cards = new ArrayList<Integer>();
		cards.add(n);
		while (cards.size() < answers.length) {
			// nextInt(COUNT) gives 0 to 43, so other is 1 to 44; contains skips duplicates,
			// including n itself.
			int other = random.nextInt(COUNT) + 1;
			if (!cards.contains(other)) {
				cards.add(other);
			}
		}
		// Shuffling moves card n to a random slot, so the right answer is not always in the first
		// slot.
		Collections.shuffle(cards, random);
		for (int i = 0; i < answers.length; i++) {
			// The tag holds the card number as an Integer, which answerListener unboxes to compare
			// with card.
			answers[i].setTag(cards.get(i));
			answers[i].setImageBitmap(BitmapFactory.decodeStream(getClassLoader().getResourceAsStream(
					"com/calvemex/baby/kowns/everydayuse/date/ipage_" + cards.get(i) + ".png")));
		}
		playRiddle();
	}

	private void playRiddle() {
		try {
			play(riddlePlayer, getAssets().openFd("date/page" + card + "_3cn.ogg"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void play(MediaPlayer player, AssetFileDescriptor fd) {
		try {
			// reset returns the reused player to idle, the only state that allows setDataSource,
			// whatever clip it held before.
			player.reset();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	class answerListener implements View.OnClickListener {
		public void onClick(View v) {
			// Unboxing the tag makes this a numeric comparison rather than a reference comparison.
			boolean right = (Integer) v.getTag() == card;
			img_show_result.setImageResource(right ? R.drawable.correct : R.drawable.wrong);
			play(resultPlayer, getResources().openRawResourceFd(right ? R.raw.yes : R.raw.wrong));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After release the players can't be started again, so these calls must stay in onDestroy.
		riddlePlayer.release();
		resultPlayer.release();
	}
}
