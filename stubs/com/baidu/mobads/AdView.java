/*
 * Stand-in for Baidu's banner ad view, whose SDK no registry serves. It fetches no ad and shows an
 * empty banner of 320 x 50 dp, so that it does not take a layout's whole room.
 */
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/** No ad is loaded, so the listener hears nothing. */
	public void setListener(AdViewListener listener) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
				resolveSize((int) (50 * density), heightMeasureSpec));
	}
}
