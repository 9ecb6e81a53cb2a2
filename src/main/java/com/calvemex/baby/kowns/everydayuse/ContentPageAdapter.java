/*
 * Supplies the pages of a ViewPager, each an ImageView showing a bundled JPG named by one entry of
 * the file list. The JPG is clipped to the shape of a shared mask image, and a shared frame image
 * is drawn on top of it. instantiateItem loads all three images from the class path for every page
 * and composes them. It tags the view with the file name, which a click passes to the listener's
 * play. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged drops and rebuilds
 * all live pages.
 */
package com.calvemex.baby.kowns.everydayuse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ContentPageAdapter extends PagerAdapter {
    private Context mContext;
    private int screenWidth;
    private List<String> FileList;
    private ContentPageAdapter.IPageAdapterListener listener;
    /**
     * Overwritten by each instantiateItem call, so it holds the name of the most recently built
     * page, which need not be the page on screen.
     */
    String currentFile;//当前图片的文件名
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Scales by screen density and adds 0.5 so the int cast rounds to nearest: 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5 px.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return FileList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to treat every page as stale after a data change, so pages are rebuilt
        // from the current list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Maps the pager position onto the list: with four files, position 5 maps to index 1.
        int positionid = position % FileList.size();
        currentFile=FileList.get(positionid);
        ImageView imgView = new ImageView(mContext);
        // Padding is 5% of the width, treated as dp and then converted: width 320 gives 16 dp,
        // which is 32 px on each side at density 2.
        imgView.setPadding(dip2px(screenWidth * 0.05F),
                dip2px(screenWidth * 0.05F), dip2px(screenWidth * 0.05F),
                dip2px(screenWidth * 0.05F));
        // The click handler reads this tag, not currentFile, so each page reports its own file
        // name.
        imgView.setTag(currentFile);// 图片文件名

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig    = Bitmap.Config.ARGB_8888;
        options.inPurgeable         = true;
        options.inInputShareable     = true;
        // A sample size of 1 decodes at full resolution.
        options.inSampleSize = 1;
        Bitmap map=null;
        Bitmap mask=null;
        Bitmap frame=null;

        Log.d("moon", "currentFile"+currentFile);

        InputStream is = null;
        Log.d("moon","str = "+currentFile);
        is = this.getClass().getClassLoader()
                .getResourceAsStream("com/calvemex/baby/kowns/everydayuse/date/"+currentFile+".jpg");
        map = BitmapFactory.decodeStream(is, null,options);
        try { is.close(); } catch (IOException e) { e.printStackTrace(); }
        // copy returns a new bitmap, so the decoded photo is replaced by an RGB_565 version before
        // it is drawn into the mask.
        map=map.copy(Bitmap.Config.RGB_565, true);

        is = this.getClass().getClassLoader().getResourceAsStream("com/calvemex/baby/kowns/everydayuse/date/mask.png");
        mask = BitmapFactory.decodeStream(is, null,options);
        try { is.close(); } catch (IOException e) { e.printStackTrace(); }
        // A mutable copy is needed because the Canvas below draws into this bitmap; ARGB_8888
        // keeps the alpha channel that SRC_IN relies on.
        mask=mask.copy(Bitmap.Config.ARGB_8888, true);
        is = this.getClass().getClassLoader().getResourceAsStream("com/calvemex/baby/kowns/everydayuse/date/frame.png");
        frame = BitmapFactory.decodeStream(is, null,options);
        try { is.close(); } catch (IOException e) { e.printStackTrace(); }
        frame=frame.copy(Bitmap.Config.ARGB_8888, true);

        // 用遮罩裁剪图片，再叠加边框
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(false);
        // With SRC_IN the photo's pixels survive only where the mask is opaque. Both images are
        // drawn at the origin, so any part of the photo beyond the mask's size is cut off.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(map, 0, 0, paint);
        // Clearing the transfer mode draws the frame with normal blending over the clipped photo.
        paint.setXfermode(null);
        canvas.drawBitmap(frame, 0, 0, paint);

        // The mask bitmap now holds the finished composite and becomes the page image.
        imgView.setImageBitmap(mask);
        imgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.play((String) v.getTag());
            }
        });

        ((ViewPager) container).addView(imgView, 0);// 添加页卡

        return imgView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view.
        return view == object;
    }

    /**
     * Receives the file name of a page when that page is tapped.
     */
    public interface IPageAdapterListener {
        public void play(String CurFile);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Keeps no state, so nothing of the pager is kept across a restore.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
    /** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
    public int px2dip(float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // The inverse of dip2px: 45 px at density 1.5 gives 30 + 0.5, which truncates to 30 dp.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * Keeps the caller's list itself, so later changes to it appear after notifyDataSetChanged.
     */
    public ContentPageAdapter(Context context, int width,
                              List<String> fileList,
                              ContentPageAdapter.IPageAdapterListener listener) {
        mContext = context;
        screenWidth = width;
        FileList = fileList;
        this.listener = listener;
    }

}
