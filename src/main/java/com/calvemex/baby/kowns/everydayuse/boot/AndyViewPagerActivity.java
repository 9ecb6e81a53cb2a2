/*
 * Shows a four-page swipe intro with a row of dots, one dot per page. The dots are built in code,
 * and selectDot marks the dot for the pager's current page, first at start and then on every page
 * change. The button starts the main menu and finishes this screen.
 */
package com.calvemex.baby.kowns.everydayuse.boot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvemex.baby.kowns.everydayuse.BabyKownsEverydayUseActivity;
import com.calvemex.baby.kowns.everydayuse.R;

/**
 * The intro shown on the first launch: four guide pages with a dot each, and a button that goes on
 * to the main menu.
 */
public class AndyViewPagerActivity extends Activity {
	private static final int[] PAGES = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d };
	/**
	 * One dot per page; selectDot relies on both arrays having the same length.
	 */
	private ImageView[] dots = new ImageView[PAGES.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boot);

		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		for (int i = 0; i < PAGES.length; i++) {
			dots[i] = new ImageView(this);
			ll.addView(dots[i]);
		}
		// The pager starts on page 0 without firing onPageSelected, so the first dot is marked
		// here.
		selectDot(0);

		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is a plain ImageView returned as its own key object, which is why
				// isViewFromObject is an identity check and destroyItem can remove the object as a
				// view.
				ImageView page = new ImageView(AndyViewPagerActivity.this);
				page.setImageResource(PAGES[position]);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});

		findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AndyViewPagerActivity.this, BabyKownsEverydayUseActivity.class));
				// finish takes the intro off the back stack, so back from the menu doesn't return
				// to it.
				finish();
			}
		});
	}

	private void selectDot(int position) {
		for (int i = 0; i < dots.length; i++) {
			dots[i].setImageResource(i == position ? R.drawable.dot_selected : R.drawable.dot_unselected);
		}
	}
}
