/*
 * Shows the main menu. On each launch it increments a saved launch counter and sends the first
 * launch to a guide screen. It builds the menu images from design coordinates scaled to the screen
 * and animates them in. The counter also picks one of 44 pictures, which is masked and framed;
 * tapping the picture plays two matching asset clips in turn on two media players. Three menu
 * images open other screens, the back key asks before finishing, and an interstitial ad is loaded
 * and reloaded after each dismissal.
 */
package com.calvemex.baby.kowns.everydayuse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.calvemex.baby.kowns.everydayuse.boot.AndyViewPagerActivity;
import com.calvemex.baby.kowns.everydayuse.extra.SettingsValus;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class BabyKownsEverydayUseActivity extends Activity {

	public Animation animRight;
	private Animation animDown;
	private TextView MainMenu_TEXT;
	private Animation mAnimation = null;
	private Animation scale_Animation = null;
	private ImageView myImageView1 = null;
	private ImageView imgbutton1 = null;
	private ImageView imgbutton2 = null;
	private ImageView imgbutton3 = null;
	private ImageView myIV = null;
	private RelativeLayout rLayout;
	/**
	 * Holds the saved launch count after onCreate increments it, then is overwritten with the
	 * picture index 0 to 43 that the picture tap handler uses to pick matching audio.
	 */
	private int boot_count;
	InterstitialAd interAd;
	/**
	 * Filled by initItems with one image per menu row; the first four entries become the three
	 * buttons and the picture view, so the menu table needs at least four rows.
	 */
	private ImageView[] view;

	/**
	 * mediaPlayer1 plays a picture's first clip and mediaPlayer2 its follow-up clip; both hold no
	 * clip until the picture is tapped and are released in onDestroy.
	 */
	MediaPlayer mediaPlayer1 = null;
	MediaPlayer mediaPlayer2 = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设定全屏标志：
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设定竖屏显示：
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// initItems must run first because it sets the content view and creates the views that the
		// listeners and animations below use.
		initItems();
		boot_count = SettingsValus.getValusInt(this, "boot_count", 0);
		if (boot_count == 0) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), AndyViewPagerActivity.class);
			startActivity(intent);
			// finish() does not end onCreate, so the code below still runs and saves a count of 1;
			// the guide therefore opens only while no count is saved.
			finish();
		}
		boot_count++;
		SettingsValus.setValusInt(this, "boot_count", boot_count);
		animRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
		animDown = AnimationUtils.loadAnimation(this, R.anim.slide_in_down);
		// 透明逐渐显示动画效果：
		mAnimation = new AlphaAnimation(0.1f, 1.0f);
		mAnimation.setDuration(2000);

		// scale
		scale_Animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scale_Animation.setDuration(600);

		imgbutton1.setOnClickListener(new imgbutton1Listener()); // 设置按钮事件
		imgbutton2.setOnClickListener(new imgbutton2Listener());
		imgbutton3.setOnClickListener(new imgbutton3Listener());

		imgbutton1.startAnimation(animRight);
		imgbutton2.startAnimation(animRight);
		imgbutton3.startAnimation(animRight);
		myIV.startAnimation(animDown);
		MainMenu_TEXT.startAnimation(animDown);

		// A separate counter in the USE_COUNT preferences is incremented on every launch,
		// including the first one that goes to the guide.
		SharedPreferences sp = this.getSharedPreferences("USE_COUNT",
				BabyKownsEverydayUseActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		int use_count = sp.getInt("count", 0);
		use_count++;
		editor.putInt("count", use_count);
		editor.commit();

		// 按启动次数轮换 44 张图片
		boot_count = (boot_count - 1) % 44;
		// For example, a saved count of 0 becomes 1 and shows ipage1, a saved 43 becomes 44 and
		// shows ipage44, and a saved 44 becomes 45 and wraps back to ipage1.
		set_miyu_pic(boot_count + 1);

		myIV.setOnClickListener(new pic_miyu_listener());

		interAd = new InterstitialAd(this);

		interAd.setListener(new InterstitialAdListener() {

			@Override
			public void onAdReady() {

			}
 			@Override
			public void onAdPresent() {

			}

			@Override
			public void onAdFailed(String arg0) {


			}

			@Override
			public void onAdDismissed() {
				
				interAd.loadAd();
			}


			@Override
			public void onAdClick(InterstitialAd arg0) {

			}
		});
		interAd.loadAd();
	       //创建一个MediaPlayer和播放音乐
	 	 mediaPlayer1 = new MediaPlayer();
	 	 mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
	 	 mediaPlayer2 = new MediaPlayer();
	 	 mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
	       
	}

	 private void initItems() {
	   		setContentView(R.layout.main);
	   		
	   		rLayout = (RelativeLayout) this.findViewById(R.id.mainmenu_lay);

	   		WindowManager wm = this.getWindowManager();

	   		int width = wm.getDefaultDisplay().getWidth();
	   		int height = wm.getDefaultDisplay().getHeight();
	   		
	   		// Each MAIN_MENU_ITEM row holds x, y, width and height in design pixels, then a
	   		// drawable and a view id. Multiplying before dividing keeps integer precision; with a
	   		// design width of 480 on a 720 pixel screen, x = 100 becomes 100*720/480 = 150.
	   		int Number = paramter.MAIN_MENU_ITEM.length;
	   		view = new ImageView[Number];
	   		for(int i = 0 ; i<Number ; i++)
	   		{
	   			view[i] = new ImageView(this); 

		   		ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
		   				paramter.MAIN_MENU_ITEM[i][2]*width/paramter.DEFAULT_WIDTH, paramter.MAIN_MENU_ITEM[i][3]*height/paramter.DEFAULT_HEIGHT); 
		   		mp.setMargins(paramter.MAIN_MENU_ITEM[i][0]*width/paramter.DEFAULT_WIDTH, paramter.MAIN_MENU_ITEM[i][1]*height/paramter.DEFAULT_HEIGHT, 0, 0); 

		   		view[i].setBackgroundDrawable(getResources().getDrawable(paramter.MAIN_MENU_ITEM[i][4]));
		   		view[i].setLayoutParams(new RelativeLayout.LayoutParams(mp)); 
		   		rLayout.addView(view[i]);
		   		// The id is also stored in paramter.SelectID, so after the loop SelectID holds the
		   		// last row's id.
		   		paramter.SelectID = paramter.MAIN_MENU_ITEM[i][5];
		   		view[i].setId(paramter.SelectID);
		   		
	   		}    

	    	// Roles are fixed by position: rows 0 to 2 are the menu buttons and row 3 is the
	    	// picture view.
	    	imgbutton1  = view[0];
	    	imgbutton2 = view[1];
	    	imgbutton3 = view[2];
	    	myIV = view[3];

	    	MainMenu_TEXT = new TextView(this);
	   		ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
	   				paramter.MAIN_MENU_TEXT[0][2]*width/paramter.DEFAULT_WIDTH, paramter.MAIN_MENU_TEXT[0][3]*height/paramter.DEFAULT_HEIGHT); 
	   		mp.setMargins(paramter.MAIN_MENU_TEXT[0][0]*width/paramter.DEFAULT_WIDTH, paramter.MAIN_MENU_TEXT[0][1]*height/paramter.DEFAULT_HEIGHT, 0, 0); 
	   		MainMenu_TEXT.setText(" (点击图片进入)");
	   		MainMenu_TEXT.setTextColor(Color.RED);
	   		MainMenu_TEXT.setLayoutParams(new RelativeLayout.LayoutParams(mp)); 
	   		rLayout.addView(MainMenu_TEXT);
	   		
			
	}
	
	 /**
	  * Loads ipage{n}.jpg, mask.png and frame.png from the class path, not from assets. The copies
	  * are mutable so the Canvas can draw into the mask copy, which becomes the final image.
	  */
	 private void set_miyu_pic(int pic_number){
		  	BitmapFactory.Options opts = new BitmapFactory.Options();

			opts.inPreferredConfig =Bitmap. Config.ARGB_8888;
			opts.inPurgeable = true;//是否可回收
			opts.inInputShareable = true;//是否可共享
			opts.inSampleSize = 1;
		 
			Bitmap bit1=BitmapFactory.decodeStream
					(super.getClass().getClassLoader().getResourceAsStream
							("com/calvemex/baby/kowns/everydayuse/date/ipage"+ pic_number +".jpg"), null, opts).copy(Bitmap.Config.RGB_565, true);
			Bitmap bit2=BitmapFactory.decodeStream
					(super.getClass().getClassLoader().getResourceAsStream
							("com/calvemex/baby/kowns/everydayuse/date/mask.png"), null, opts).copy(Bitmap.Config.ARGB_8888, true);
			Bitmap bit3=BitmapFactory.decodeStream
					(super.getClass().getClassLoader().getResourceAsStream
							("com/calvemex/baby/kowns/everydayuse/date/frame.png"), null, opts).copy(Bitmap.Config.ARGB_8888, true);  	
			 
		    //这种方法只能绘制两个图片的重合部分
		    Canvas canvas = new Canvas(bit2);
	        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setFilterBitmap(false);
	        // SRC_IN keeps the mask's alpha and takes colour from the photo, so the photo shows
	        // only where the mask is opaque; all layers are drawn at 0,0 without scaling.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bit1, 0, 0, paint);
	        // With the transfer mode cleared, the frame is drawn normally over the masked photo.
	        paint.setXfermode(null);
	        canvas.drawBitmap(bit3, 0, 0, paint); 
	         
			myIV.setImageBitmap(bit2);		 
	}
 
	/**
	 * Decodes an image from the assets folder; if the file cannot be opened it prints the stack
	 * trace and returns null.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) { 
		Bitmap image = null; 
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close(); 
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return image;
	}

	// 主界面菜单按钮响应事件：
	public class imgbutton1Listener implements View.OnClickListener {
		public void onClick(View v) {
			// All three buttons share one scale animation object, which plays on the tapped button
			// while the next screen starts.
			imgbutton1.startAnimation(scale_Animation);
			Intent intent = new Intent(BabyKownsEverydayUseActivity.this, Test.class);
			BabyKownsEverydayUseActivity.this.startActivity(intent);
		}
	}

	public class imgbutton2Listener implements View.OnClickListener {
		public void onClick(View v) {
			imgbutton2.startAnimation(scale_Animation);
			Intent intent = new Intent(BabyKownsEverydayUseActivity.this, ContentPage.class);
			BabyKownsEverydayUseActivity.this.startActivity(intent);
		}
	}

	public class imgbutton3Listener implements View.OnClickListener {
		public void onClick(View v) {
			imgbutton3.startAnimation(scale_Animation);
			Intent intent = new Intent(BabyKownsEverydayUseActivity.this, MoreProducts.class);
			BabyKownsEverydayUseActivity.this.startActivity(intent);
		}
	}
	 
    class pic_miyu_listener implements View.OnClickListener  {
		@Override
		public void onClick(View arg0) { 
			
		 // boot_count is the 0-based picture index here, so index 0 plays page1_3cn.ogg and then
		 // page1_4cn.ogg, matching ipage1.
		 String curr_file_name = "page"+String.valueOf(boot_count+1)+"_3cn";
			try {
			  		AssetFileDescriptor fd =getAssets().openFd("date/"+ curr_file_name +".ogg");
		 	       //准备播放音乐
		 	      mediaPlayer1.reset();
		 	     mediaPlayer2.reset();
		 	       mediaPlayer1.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		           mediaPlayer1.prepare();
		           //播放音乐
		           mediaPlayer1.start();
			 	 mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
						 @Override
				 			public void onCompletion(MediaPlayer mp) {
				 		           	// When the first clip ends, the follow-up clip is loaded into
				 		           	// the second player, which the earlier reset left idle.
				 		           	String curr_file_name2 = "page" + String.valueOf(boot_count+1) +"_4cn";
				 		           	try{
									  		AssetFileDescriptor fd2 =getAssets().openFd("date/"+ curr_file_name2 +".ogg");
							 		       //准备播放音乐
							 			   mediaPlayer2.setDataSource(fd2.getFileDescriptor(), fd2.getStartOffset(), fd2.getLength());
							 		       mediaPlayer2.prepare();
							 		       	 
							 		       	//播放音乐
							 			   mediaPlayer2.start(); }catch(IOException e) { e.printStackTrace();}
				 					 
				 			}}); 
  		 }catch(IllegalArgumentException e){ e.printStackTrace(); } catch(IllegalStateException e){ e.printStackTrace(); }
			  catch(IOException e1){ e1.printStackTrace(); }

			
		};
	};
	 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			// The dialog decides: the key is consumed so that its key-up does not close the menu.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	public void exit() { // 弹出菜单退出确认对话框：

		new AlertDialog.Builder(BabyKownsEverydayUseActivity.this).setTitle("提示消息")
				.setMessage("你确定要退出儿童识日用品吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						BabyKownsEverydayUseActivity.this.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						dialog.cancel();
					}
				}).show();
	}

	// 菜单项会有一个Group的概念，因为有时候可以把几个菜单项设为一组，
	// 这样便于界面的管理。不用Group也得设置Group ID，Menu.NONE为默认的组。
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// 第1个参数：为菜单项所在的组，为0代表不分组
		// 第2个参数：为此项目的编号，自行定义。此编号在下面检查单击事件方法中会用到
		// 第3个参数：菜单项的顺序
		menu.add(Menu.NONE, 0, Menu.NONE, "关于").setIcon(android.R.drawable.btn_star);
		return true;
	}
	

	
	/**
	 * Item 0 opens the about dialog, whose two buttons both just cancel it; true is returned for
	 * every item.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0: {
			CustomDialog dialog = new CustomDialog(this);
			dialog.setTitle("儿童谜语");
			dialog.setContent("软件作者：app_author\n联系方式：app_author@mail.example");
			dialog.setCancelButton("取消", new android.view.View.OnClickListener() {
						public void onClick(View v) {
							dialog.cancel();
						}
					});
			dialog.setOkButton("确定", new android.view.View.OnClickListener() {
				public void onClick(View v) {
					dialog.cancel();
				}
			});
			dialog.setCancelable(true);
			dialog.show();

			break;
		}
		}

		return true;
	}
		
	  
	  @Override  
	    protected void onDestroy() {
	        super.onDestroy();
	        //回收资源
	        if(mediaPlayer1 != null){
	            // Each player is stopped and released so its native resources are freed with the
	            // activity.
	            mediaPlayer1.stop();
	            mediaPlayer1.release();
	        } 
	        if(mediaPlayer2 != null){
	            mediaPlayer2.stop();
	            mediaPlayer2.release();
	        }
	    }
	 
	  @Override
		protected void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
		  	// Only the second player is reset, which stops a follow-up clip; the first player is
		  	// left as it is until the next tap or onDestroy.
		  	if(mediaPlayer2 != null)
		  		mediaPlayer2.reset();
		}

		@Override
		protected void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
		}

  
}
