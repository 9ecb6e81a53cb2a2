/*
 * Shows a swipeable set of 44 picture cards and plays spoken audio clips from the app's assets.
 * onCreate adds a banner ad only when a network is detected, then wires the pager, the sound
 * buttons and a strip of thumbnail cards. It shows a spinner while a background thread waits three
 * seconds and builds the card name list; the handler then installs the pager adapter on the UI
 * thread. Three MediaPlayer fields share the audio: mediaPlayer plays button-chosen clips, while
 * mediaPlayer1 plays a page's "_3cn" clip on selection and hands off to mediaPlayer2 for its
 * "_4cn" clip. currentId, the selected page index, drives the file names, the progress bar and
 * playback.
 */
package com.calvemex.baby.kowns.everydayuse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetFileDescriptor;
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
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.calvemex.baby.kowns.everydayuse.extra.LoseWeight;
import com.calvemex.baby.kowns.everydayuse.extra.LoseWeight_Handler;
import com.calvemex.baby.kowns.everydayuse.extra.NetworkDetector;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;
import org.xml.sax.XMLReader;

public class ContentPage extends Activity {

	ViewPager mViewPager;
	ImageView ivNavBar;
	ContentPageAdapter mAdapter;
	int screenWidth;
	List<String> list;
	/**
	 * Number of cards; it sizes the name list, the thumbnail strip and the nav bar blocks.
	 */
	int count = 44;
	/**
	 * Zero-based selected page; asset names use currentId+1, so page 0 maps to "page1_...".
	 */
	int currentId = 0;
	/**
	 * Plays clips chosen by the sound buttons and the speaker listener; the two players below
	 * carry the automatic per-page sequence.
	 */
	MediaPlayer mediaPlayer;
	MediaPlayer mediaPlayer1 = null;
	MediaPlayer mediaPlayer2 = null;
	private Button btn1, btn2, btn3, btn4, btn5;
	LinearLayout selectLinear;
	private ImageView img_speaker, img_selectmenu;
	private Animation scale_Animation = null;
	/**
	 * Message codes for handler; the loader thread sends LOAD_COMPLETE.
	 */
	private final static int LOAD_START = 0;
	private final static int LOAD_COMPLETE = 1;
	ProgressDialog progressDialog;
	private TextView tv_title;
	private List<LoseWeight> loseWeightInfo;
	private LoseWeight loseWeight;
	/**
	 * Base name without ".mp3" that speakListener plays.
	 */
	private String  currentSpeakerFilename;
	String currentfilename;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentpage);

		// With no network the ad is skipped and the layout stays as inflated.
		boolean isNetworkConnected = NetworkDetector.detect(this);
		if (isNetworkConnected) {
			LinearLayout main_layout = (LinearLayout) findViewById(R.id.content_main);
			RelativeLayout rlMain = new RelativeLayout(this);
			AdView adView = new AdView(this);
		// Every ad callback is empty, so ad events are ignored.
		adView.setListener(new AdViewListener() {

				@Override
				public void onAdClick(JSONObject arg0) {
				}

				@Override 
				public void onAdFailed(String arg0) {
				}

				@Override
				public void onAdReady(AdView arg0) {
				}

				@Override
				public void onAdShow(JSONObject arg0) {
				}

				@Override 
				public void onAdSwitch() {
				}

				@Override
				public void onVideoClickAd() {
				}

				@Override
				public void onVideoClickClose() {
				}

				@Override
				public void onVideoClickReplay() {
				}

				@Override
				public void onVideoError() {
				}

				@Override
				public void onVideoFinish() {
				}

				@Override
				public void onVideoStart() {
				}
				});
				// The ad sits in a RelativeLayout that matches the parent width and wraps its
				// height, appended at the end of the main layout.
				rlMain.addView(adView);
				RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				rlMain.setLayoutParams(mParams);
				main_layout.addView(rlMain);
			}
			ivNavBar = (ImageView) findViewById(R.id.contentpage_nav_bar);
			screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
			mViewPager = (ViewPager) findViewById(R.id.contentpager);
			mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// The modulo keeps the index inside the list; with 44 entries, position 45
					// gives 1.
					currentId = position % list.size();
				updateNavBar();
				// Example: position 2 gives currentId 2, name "page3_3cn", asset
				// "date/page3_3cn.ogg".
				int fileindex=currentId+1;
				String	curr_file_name="page"+String.valueOf(fileindex)+"_3cn";
				try {
	
			AssetFileDescriptor fileDescriptor=getAssets().openFd("date/"+curr_file_name+".ogg");
			// All three players are reset so only the new page's audio plays and mediaPlayer1 is
			// idle again, which setDataSource requires.
			mediaPlayer1.reset();
			mediaPlayer2.reset();
			mediaPlayer.reset();
			mediaPlayer1.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			// The player no longer needs the descriptor once setDataSource has returned.
			fileDescriptor.close();
			mediaPlayer1.prepare();		
			
			mediaPlayer1.start();
			// When the "_3cn" clip ends, mediaPlayer2 plays the "_4cn" clip, built from currentId
			// at completion time; the reset above left mediaPlayer2 idle for setDataSource.
			mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					String curr_file_name="page"+String.valueOf(currentId+1)+"_4cn";
					AssetFileDescriptor fileDescriptor;
					try {
						fileDescriptor = getAssets().openFd("date/"+curr_file_name+".ogg");
						mediaPlayer2.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
						fileDescriptor.close();
						mediaPlayer2. prepare();			
						mediaPlayer2.start();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});		
	
	}catch (IllegalArgumentException e) {
		e.printStackTrace();
	} catch (IllegalStateException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} 
			}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
			// Buttons and thumbnails do not depend on list, so they are set up before loading
			// finishes.
			initsoundbtn();
			initselectMenusource(); 
		
			// The spinner cannot be dismissed by an outside touch; the LOAD_COMPLETE branch of
			// handler dismisses it.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("数据加载中...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			// Sleeps 3000 ms, builds list off the UI thread, then posts LOAD_COMPLETE so the
			// adapter is created on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				
					list = getlist();
					handler.sendEmptyMessage(LOAD_COMPLETE);
				
				}
			}).start();
	
		// All players use the music stream, so the media volume keys control them.
		mediaPlayer = new MediaPlayer();	
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		mediaPlayer1 = new MediaPlayer();
		mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		mediaPlayer2 = new MediaPlayer();
		mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
		Toast.makeText(this, "卡片可以滑动进入下一张！", Toast.LENGTH_LONG).show();
}

    /**
     * Installs an adapter over list with a play callback that does nothing, unlike the one built
     * in handler; list must already be filled.
     */
    private void initPageAdapter() {
		mAdapter = new ContentPageAdapter(this, screenWidth, list,
			new ContentPageAdapter.IPageAdapterListener() {	
				public void play(String filename) {
				}

		});

		mViewPager.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

/**
 * Builds one thumbnail per card: it decodes "ipage_N.png" from the classpath folder date, clips it
 * to mask100, overlays frame100 and adds the ImageView to the strip.
 */
private void initselectMenusource() {
	selectLinear=(LinearLayout) findViewById(R.id.Lin_selece_menu);
	for (int i = 0; i < count; i++) {
		ImageView cardImage = new ImageView(this);
		// The view id is the zero-based card index; cardsListener uses it as the pager position,
		// so ids run from 0 to count-1.
		cardImage.setId(i);
		
	BitmapFactory.Options opt = new BitmapFactory.Options();
    opt.inPreferredConfig = Bitmap.Config.ARGB_8888;  
    opt.inPurgeable = true;
    opt.inInputShareable=true;
  
      // A sample size of 1 decodes at full resolution.
      opt.inSampleSize=1;
    
     int imageindex=i+1;
     //背景名字
     String  img_name="ipage_"+imageindex;
     Bitmap bm = BitmapFactory.decodeStream(
				super.getClass().getClassLoader().getResourceAsStream("com/calvemex/baby/kowns/everydayuse/date/"+img_name+".png"),null, opt);
     // The copy gives a mutable RGB_565 bitmap to draw from.
     bm = bm.copy(Bitmap.Config.RGB_565, true);
	
	Bitmap mask = BitmapFactory.decodeStream(
			super.getClass().getClassLoader().getResourceAsStream("com/calvemex/baby/kowns/everydayuse/date/mask100.png"),null, opt);
	// Canvas needs a mutable target, and ARGB_8888 keeps the mask's alpha that shapes the card.
	mask = mask.copy(Bitmap.Config.ARGB_8888, true);

	Bitmap frame = BitmapFactory.decodeStream(
			super.getClass().getClassLoader().getResourceAsStream("com/calvemex/baby/kowns/everydayuse/date/frame100.png"),null, opt);	
	frame = frame.copy(Bitmap.Config.ARGB_8888, true);
	Canvas canvas = new Canvas(mask);
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	paint.setFilterBitmap(false);
	// SRC_IN keeps the picture's pixels only where the mask is opaque; the null mode then draws
	// the frame normally on top.
	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	canvas.drawBitmap(bm, 0, 0, paint);
	paint.setXfermode(null);
	canvas.drawBitmap(frame, 0, 0, paint);
	// The mask bitmap now holds the finished card image.
	cardImage.setImageBitmap(mask);	
	selectLinear.addView(cardImage);
	cardImage.setOnClickListener(new cardsListener());	
	}
	
}
 

private void ViewPagerGoTo(int position) {
	mViewPager.setCurrentItem(position);
	}

/**
 * Pulses the tapped thumbnail, jumps the pager to the page matching its id and resets mediaPlayer
 * to cut off any button clip; a page change fires onPageSelected, which starts that page's audio.
 */
class cardsListener implements View.OnClickListener {

		public void onClick(View v) {
			v.startAnimation(scale_Animation);
			ViewPagerGoTo(v.getId());
			mediaPlayer.reset();			
			}
	}

private void initsoundbtn() {
		// Grows from 1x to 1.3x around the view's center over 600 ms; all thumbnails share this
		// one animation.
		scale_Animation = new ScaleAnimation(1, 1.3f, 1, 1.3f,
		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale_Animation.setDuration(600);
		btn1 = (Button) findViewById(R.id.sound_bnt1);
		btn2 = (Button) findViewById(R.id.sound_bnt2);
		btn3 = (Button) findViewById(R.id.sound_bnt3);
		btn4 = (Button) findViewById(R.id.sound_bnt4);
		btn1.setOnClickListener(new clickListener());		
		btn2.setOnClickListener(new clickListener());
		btn3.setOnClickListener(new clickListener());
		btn4.setOnClickListener(new clickListener());
		img_selectmenu=(ImageView) findViewById(R.id.select_nemu);
		img_selectmenu.setOnClickListener(new clickListener());
	
	}

/**
 * Dispatches by view id: each of the four sound buttons spins and fades, then plays clip type 1 to
 * 4; the menu icon toggles the thumbnail strip.
 */
class clickListener implements View.OnClickListener {

		public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sound_bnt1:
				animationToSmall(btn1);
				playsound(1);
				break;
			case R.id.sound_bnt2:
				animationToSmall(btn2);
				playsound(2);
				break;
			case R.id.sound_bnt3:
				animationToSmall(btn3);
				playsound(3)  ;
				break;
			case R.id.sound_bnt4:
				animationToSmall(btn4);
				  playsound(4);
				break;
			case R.id.select_nemu:
				showselectCardMenu();    							
				break;
			default:
				break;
		}
	}
}

/**
 * Plays the current mp3 three times: speakernum starts at 0 and each completion increments it,
 * restarting while below 3, so completions 1 and 2 restart and completion 3 stops.
 */
class speakListener implements View.OnClickListener {

		public void onClick(View v) {
			try {
				AssetFileDescriptor fileDescriptor = getAssets().openFd("date/" + currentSpeakerFilename + ".mp3");
				mediaPlayer.reset();
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				mediaPlayer.prepare();
				mediaPlayer.start();
				speakernum = 0;
				// 重复播放，共三遍
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						speakernum++;
						if (speakernum < 3) {
							mediaPlayer.start();
						}
					}
				});
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
}

/**
 * Fades from opaque to clear with a decelerating curve while spinning 720 degrees around the
 * center with an accelerating one, over 3000 ms; passing false to AnimationSet lets each child
 * keep its own interpolator. fillAfter is not set, so the button reappears when the animation
 * ends.
 */
public void animationToSmall(Button button) {
	AnimationSet animationSet = new AnimationSet(false);
	AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
	alphaAnimation.setInterpolator(new DecelerateInterpolator());
	RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
			0.5f);
	rotateAnimation.setInterpolator(new AccelerateInterpolator());
	animationSet.addAnimation(alphaAnimation);
	animationSet.addAnimation(rotateAnimation);
	animationSet.setDuration(3000);
	animationSet.setStartOffset(1);
	button.startAnimation(animationSet);
}
    
/**
 * Shows the strip with the "up" icon when it is hidden, otherwise hides it with the "down" icon.
 */
private void showselectCardMenu() {
	if (selectLinear.getVisibility()==View.GONE) {
		img_selectmenu.setImageDrawable(getResources().getDrawable(R.drawable.up));
		selectLinear.setVisibility(View.VISIBLE);
	} else {
		img_selectmenu.setImageDrawable(getResources().getDrawable(R.drawable.down));
		selectLinear.setVisibility(View.GONE);
	}
}

/**
 * Maps the button type to a suffix: 1 "_3cn", 2 "_1cn", 3 "_2cn", 4 "_4cn", 5 "vcn" with no
 * underscore. Example: currentId 0 and type 2 give "date/page1_1cn.ogg". Any other type leaves the
 * name null.
 */
private void playsound(int type) {
	int fileindex=currentId+1;
	String curr_file_name = null;
	switch (type) {
	case 1:
		curr_file_name="page"+String.valueOf(fileindex)+"_3cn";		
		break;
	case 2:
		curr_file_name="page"+String.valueOf(fileindex)+"_1cn";	
		break;
	case 3:
		curr_file_name="page"+String.valueOf(fileindex)+"_2cn";		
		break;
	case 4:
		curr_file_name="page"+String.valueOf(fileindex)+"_4cn";	
		break;
	case 5:
		curr_file_name="page"+String.valueOf(fileindex)+"vcn";	
		break;

	default:
		break;
	}
	// Resetting the page players stops the automatic "_3cn" and "_4cn" sequence before the
	// button's clip plays.
	mediaPlayer1.reset();
	mediaPlayer2.reset();
	Log.d("moon", "curr_file_name = "+ curr_file_name);
	try {
		
		AssetFileDescriptor fileDescriptor=getAssets().openFd("date/"+curr_file_name+".ogg");
		
		mediaPlayer.reset();
	
		mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
		fileDescriptor.close();
		mediaPlayer.prepare();
		
		mediaPlayer.start();
	} catch (IllegalArgumentException e) {
		e.printStackTrace();
	} catch (IllegalStateException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
	
}
/**
 * Created in a field initializer while the activity is built on the main thread, so it runs
 * messages on the main looper. LOAD_START shows the dialog again only if it is not already
 * showing.
 */
Handler handler = new Handler(){
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case LOAD_START:
			Log.d("moon", "LOAD_START");
			 if (progressDialog != null && !progressDialog.isShowing()) {
				    Log.d("moon", "progressDialogprogressDialog");
				    progressDialog.show();
				    }
			break;			
		case LOAD_COMPLETE:
			// The loader finishes on its own clock; a screen destroyed meanwhile gets no pager.
			if (isDestroyed()) break;
			// The play callback repeats the page sequence: "_3cn" on mediaPlayer1, then "_4cn" on
			// mediaPlayer2. It builds the name from currentId, not from its filename argument.
			mAdapter = new ContentPageAdapter(ContentPage.this, screenWidth, list,
				new ContentPageAdapter.IPageAdapterListener() {
					public void play(String filename) {
						int fileindex=currentId+1;
						String curr_file_name="page"+String.valueOf(fileindex)+"_3cn";
						try {
							AssetFileDescriptor fileDescriptor=getAssets().openFd("date/"+curr_file_name+".ogg");
							mediaPlayer1.reset();
							mediaPlayer2.reset();
							mediaPlayer.reset();
							mediaPlayer1.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
							fileDescriptor.close();
							mediaPlayer1.prepare();
							mediaPlayer1.start();
							mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									String curr_file_name="page"+String.valueOf(currentId+1)+"_4cn";
									AssetFileDescriptor fileDescriptor;
									try {
										fileDescriptor = getAssets().openFd("date/"+curr_file_name+".ogg");
										mediaPlayer2.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
										fileDescriptor.close();
										mediaPlayer2.prepare();
										mediaPlayer2.start();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							});
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
			});
			// The adapter is set only now that list is filled by the loader thread.
			mViewPager.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
			if(null != progressDialog || progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			
			break;
		default:
			break;
		}
	}
};
	
	/**
	 * Returns count names, "ipage1" to "ipage44"; they have no underscore, unlike the thumbnail
	 * resource names.
	 */
	private List<String> getlist() {
		List<String> list =new ArrayList<String>();
		 // 卡片的个数
		for (int i = 0; i <count;i++) {			
			list.add("ipage"+(i+1)) ;
		}
		return list;
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; 10 dp at density 2.625 gives
	 * 26.25 + 0.5, which is 26.
	 */
	public int dip2px(float dpValue) {
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}	
	/**
	 * Counts completed plays for speakListener's three-time repeat.
	 */
	int speakernum=0;
	/**
	 * Draws a 10 dp high bar of count blocks, each with a 1 px gap, all cyan, then repaints blocks
	 * 0 to currentId red. Example: a width of 1080 gives block 24 (1080/44 rounded down), so block
	 * i spans 24i to 24i+23 and the last 24 px stay clear; currentId 2 paints three blocks red.
	 */
	private void updateNavBar() {
		Bitmap bmp = Bitmap.createBitmap(ivNavBar.getWidth(), dip2px(10), Bitmap.Config.ARGB_8888);
		int block = ivNavBar.getWidth() / count;
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(Color.CYAN);
		for (int i=0; i<count; ++i) {
			canvas.drawRect(block*i, 0, block*(i+1)-1, dip2px(10), paint);
		}
		
		for (int i=0; i<=currentId; ++i) {
			paint.setColor(Color.RED);
			canvas.drawRect(block*i, 0, block*(i+1)-1, dip2px(10), paint);
		}
	
		ivNavBar.setImageBitmap(bmp);
	}
	
	@Override
public void onWindowFocusChanged(boolean hasFocus)
{
	super.onWindowFocusChanged(hasFocus);
	// Redraws once the window has focus, when ivNavBar has been laid out and has a width.
	updateNavBar();
}
	
	/**
	 * Stores the records parsed from the named XML resource in loseWeightInfo.
	 */
	@SuppressWarnings("unused")
	private void SetLoseWeightInfo(String filename)
	{
		loseWeightInfo = getData(filename);
	}
	

	private List<LoseWeight> getData(String filename)
	{
	    // Resolves the name inside the classpath folder date.
	    return parse("com/calvemex/baby/kowns/everydayuse/date/"+filename);
	}
	// 通过SAXParserFactory的newInstance方法来创建一个SAX解析工厂对象
	private List<LoseWeight> parse(String path)
	{
		SAXParserFactory spf=SAXParserFactory.newInstance();
		List<LoseWeight> list = new ArrayList<LoseWeight>();
		try
		{
			InputStream inputStream  = this.getClassLoader().getResourceAsStream(path);
			// 通过SAXParserFactory对象调用newSAXParser方法来获得一个SAXParser对象
			SAXParser saxParser=spf.newSAXParser();
			// 通过SAXParser对象实例化一个XMLReader对象
	        XMLReader xmlReader=saxParser.getXMLReader();
			// 实例化自己建的（继承自DefaultHandler类）Handler
	        LoseWeight_Handler loseWeightHandler = new LoseWeight_Handler(list);		
		    // 将实例化的Handler注册到建好的XMLReader中
			xmlReader.setContentHandler(loseWeightHandler);			
			// 调用parse()方法，并将输入流传入
			 saxParser.parse(inputStream,loseWeightHandler);
	   
	    }
		catch(Exception e)
		{
		    e.printStackTrace();
		}
		
		return list;
	}

@Override
protected void onDestroy() {
	super.onDestroy();
	// A screen left within the loading delay takes its dialog window with it.
	progressDialog.dismiss();
	// Each player is stopped and released; a released player cannot be used again, so this must be
	// the last use.
	if (mediaPlayer != null) {
		mediaPlayer.stop();
		mediaPlayer.release();
	}		
	if (mediaPlayer1 != null) {
		mediaPlayer1.stop();
		mediaPlayer1.release();
	}
	if (mediaPlayer2 != null) {
		mediaPlayer2.stop();
		mediaPlayer2.release();
	}
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Passes every key to the default handling, so Back finishes the activity as usual.
	return super.onKeyDown(keyCode, event);
}
@Override
protected void onPause() {
	super.onPause();
	// Pairs with onResume so the analytics agent can record the time spent on this screen.
	MobclickAgent.onPause(this);
}

@Override
protected void onResume() {
	super.onResume();
	MobclickAgent.onResume(this);
}
}
