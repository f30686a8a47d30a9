/*
 * Image view that loads pictures by URL or resource id through ImageLoader. When the preview
 * attribute is set in XML, a tap opens the current image in PhotoPreview. The XML attributes are
 * read once, in the constructor. The url field remembers the last remote address so a tap can pass
 * it to the viewer; resource loads clear it, which turns a tap into a no-op.
 */
package com.zenvavia.common.image;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenvavia.common.R;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class SimpleImageView extends AppCompatImageView {
    private String url = "";
    private int image_id = 0;
    private boolean cache = true;
    private boolean def_image = true;
    private boolean preview = false;

    public SimpleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleImageView);
        if (typedArray != null) {
            cache = typedArray.getBoolean(R.styleable.SimpleImageView_cache, true);
            def_image = typedArray.getBoolean(R.styleable.SimpleImageView_def_image, true);
            preview = typedArray.getBoolean(R.styleable.SimpleImageView_preview, false);
            typedArray.recycle();
        }
        init(context);
    }

    private void init(Context context) {
    }

    public void setUrl(String url) {
        this.url = url;
        ImageLoader.load(this, url);
    }

    public void setRes(int id) {
        image_id = id;
        url = "";
        ImageLoader.load(this, id);
    }

    public void setHeader(String header) {
        url = header;
        ImageLoader.loadAvator(this, header);
    }

    public void setHeader(int header) {
        image_id = header;
        url = "";
        ImageLoader.loadAvator(this, header);
    }


    /**
     * With preview on, the view consumes every touch event so it receives the whole gesture, and
     * only the release opens the preview; otherwise the default handling applies.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (preview) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                previewImage();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void previewImage() {
        // Needs both a remote url and an Activity context, because PhotoPreview is started from an
        // Activity; a view inflated with any other context does nothing here.
        if (TextUtils.isEmpty(url) || !(getContext() instanceof Activity)) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        PhotoPreview.builder()
                .setShowDeleteButton(false)
                .setPhotos(images)
                .start((Activity) getContext());
    }
}
