/*
 * Renders the full content of a ScrollView into a bitmap and writes it to external storage as a
 * file named after the current time in milliseconds. saveScrollView calls getScrollViewBitmap and
 * deletes any file already at that path. It then saves the bitmap through PictureUtil and reports
 * the result and path to an optional listener.
 */
package com.dorrador.health.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.widget.ScrollView;

import java.io.File;

/**
 * 屏幕截屏模块
 */

public class ScreenShotModule  {



    private Context mContext;
    public ScreenShotModule(Context context ) {

        this.mContext = context;
    }


    /**
     * 以ScrollView中所有元素高度之和生成Bitmap，tag为Integer时用作背景色,适用于需要整个ScrollView所有元素生成图片
     */
    public Bitmap getScrollViewBitmap(ScrollView scrollView) {

        if (scrollView == null) {
            return null;
        }
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing the children's heights covers the whole scrollable content, not just the
            // visible part; a total of 0 makes createBitmap throw.
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        Object tag = scrollView.getTag();
        // The background colour is painted before the view draws, so an Integer tag shows through
        // any transparent areas of the content.
        if (tag instanceof Integer) {
            int color = (int) tag;
            canvas.drawColor(color);
        }
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 在scrollView中保存图片
     */
    public void saveScrollView( ScrollView scrollView,final OnSaveResultListener listener) {
        Bitmap captureBitmap =  getScrollViewBitmap(scrollView);
        final File path = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis()+".jpeg");
        if (path.exists()) path.delete();
        boolean result = PictureUtil.saveBitmap(captureBitmap, path.getPath());
        if(listener!=null){
            listener.onSave(result,path.getPath());
        }
    }

    public interface OnSaveResultListener{
        void onSave(boolean isSuccess,String filePath);
    }
}
