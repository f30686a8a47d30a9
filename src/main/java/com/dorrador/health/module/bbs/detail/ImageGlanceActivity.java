/*
 * Shows a full-screen pager over a list of image addresses, with a page counter and a save button.
 * start passes the list and the index to open. initView fills the adapter, jumps to that index and
 * shows the counter. Each horizontal scroll reported by the recycler view then updates currentPos
 * and the counter. Saving downloads the image at currentPos on a background thread and reports the
 * result as a tip.
 */
package com.dorrador.health.module.bbs.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrador.health.R;
import com.dorrador.health.adapter.GoodsImagesAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityImageGlanceBinding;
import com.dorrador.health.util.image.ImageDownLoadCallBack;
import com.dorrador.health.util.image.ImageDownloadRunnable;
import com.dorrador.health.widgets.recyclerview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片查看
 */
public class ImageGlanceActivity extends MyBaseActivity<ActivityImageGlanceBinding> implements CustomRecyclerView.MyScrollListener {

    private GoodsImagesAdapter adapter;
    /**
     * Zero-based index of the image on screen, and the one saveImage downloads.
     */
    private int currentPos = 0;

    /**
     * 跳转到 图片查阅界面
     *
     * @param context     上下文
     * @param imgList     图片集合
     * @param showPostion 当前需要显示那一个
     */
    public static void start(Context context, ArrayList<String> imgList, int showPostion) {
        Intent intent = new Intent(context, ImageGlanceActivity.class);
        // The keys "iamges" and "pos" must match the reads in initView.
        intent.putStringArrayListExtra("iamges", imgList);
        intent.putExtra("pos", showPostion);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_glance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.ivRight.setOnClickListener(v -> onBackPressed());
        mBinding.btnSave.setOnClickListener(v -> saveImage());
        List<String> images = getIntent().getStringArrayListExtra("iamges");
        adapter = new GoodsImagesAdapter(R.layout.item_full_screen_image, images);
        mBinding.rv.setAdapter(adapter);
        mBinding.rv.setMyScrollListener(this);
        int pos = getIntent().getIntExtra("pos", 0);
        // With a null or empty list the jump and the counter update are skipped, so pos is never
        // used.
        if (images != null && images.size() > 0) {
            mBinding.rv.scrollToPosition(pos);
            setPage(pos);
        }
    }

    /**
     * The counter is one-based: page 0 of a 5-image list shows "(1/5)", and page 4 shows "(5/5)".
     * An empty list returns early, leaving currentPos unchanged.
     */
    private void setPage(int page) {
        if (adapter.getData() == null || adapter.getData().size() == 0) return;
        currentPos = page;
        mBinding.number.setText(new StringBuffer().append("(").append(page + 1).append("/").append(adapter.getData().size()).append(")"));
    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrollHorizontal(int position, Object data) {
        setPage(position);
    }

    @Override
    public void onScrollOver(CustomRecyclerView.ScrollOrientation scrollOrientation) {

    }

    private void saveImage() {
        if (adapter.getData() == null || adapter.getData().size() == 0) return;
        // The loading indicator stays up until one of the two callbacks clears it.
        loading(true);
        // Only the current image is wrapped in a one-item list for the download runnable, which
        // runs on a new thread rather than the UI thread.
        new Thread(new ImageDownloadRunnable(this, Arrays.asList(adapter.getData().get(currentPos)), new ImageDownLoadCallBack() {
            @Override
            public void onSuccess(ArrayList<String> filePath) {
                loading(false);
                showTip("保存成功");
            }

            @Override
            public void onFail() {
                loading(false);
                showTip("保存失败");
            }
        })).start();
    }
}
