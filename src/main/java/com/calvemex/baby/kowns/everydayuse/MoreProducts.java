/*
 * Shows three image buttons, each of which opens the DownLoad activity with its own fixed page
 * address in the "link" extra. init must run after setContentView because it looks up the buttons
 * by id. All three buttons share one scale animation that grows the image to 1.3 times its size
 * around its centre over 600 ms. Each button is attached to that animation when it is clicked.
 */
package com.calvemex.baby.kowns.everydayuse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class MoreProducts extends Activity{
	private ImageView img_products1;
	private ImageView img_products2;
	private ImageView img_products3;
	private Animation scale_Animation = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreproducts);
		
		init();
		
	}
	private void init() {
		// Pivots at 0.5 relative to the view itself, so the image grows from its centre rather
		// than from its top-left corner.
		scale_Animation = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale_Animation.setDuration(600);
		
		img_products1 = (ImageView)findViewById(R.id.img_button1);
		img_products1.setOnClickListener(new moreproductsListener());
		
		img_products2 = (ImageView)findViewById(R.id.img_button2);
		img_products2.setOnClickListener(new moreproductsListener());
		
		img_products3 = (ImageView)findViewById(R.id.img_button3);
		img_products3.setOnClickListener(new moreproductsListener());
	}
	
    /**
     * One handler type serves all three buttons and chooses the action by the id of the clicked
     * view.
     */
    private class moreproductsListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intent=null;
			// Clicks from any other id fall through the switch and do nothing.
			switch(v.getId()){
			case R.id.img_button1:
				img_products1.setAnimation(scale_Animation);
				intent = new Intent(MoreProducts.this,DownLoad.class);
				intent.putExtra("link", "http://apk.hiapk.com/html/2013/10/1933455.html?module=256&info=fF5ZZS9UmYRLTiyFnGc%3D");
				MoreProducts.this.startActivity(intent);
				break;
			case R.id.img_button2:
				img_products2.setAnimation(scale_Animation);
				intent = new Intent(MoreProducts.this,DownLoad.class);
				intent.putExtra("link","http://apk.hiapk.com/html/2013/10/1940605.html?module=256&info=fF5ZZS9UmYQ%3D");
				MoreProducts.this.startActivity(intent);
			    break;
			case R.id.img_button3:
				img_products3.setAnimation(scale_Animation);
				intent = new Intent(MoreProducts.this,DownLoad.class);
				intent.putExtra("link","http://apk.hiapk.com/html/2013/11/1956042.html?module=256&info=fF4%2FUS9UmYRLTsaLqFJpcg%3D%3D");
				MoreProducts.this.startActivity(intent);
				break;
			}
		}
	}
}
