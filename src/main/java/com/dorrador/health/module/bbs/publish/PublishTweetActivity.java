/*
 * Lets the user write a short post, attach up to nine images and publish it. The image grid is
 * backed by the images list, which holds the chosen paths plus a trailing "photo" marker entry
 * while there is room for more. Tapping a tile opens either the picker or a preview, and
 * onActivityResult rebuilds the list from what they return. The left title menu starts
 * attemptCommit, which uploads any images first and then calls commit with the paths the server
 * returns.
 */
package com.dorrador.health.module.bbs.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.DensityUtils;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.adapter.PublishFollowAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityPublishTweetBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.RefreshBbsUtil;
import com.dorrador.health.util.BitmapUtil;
import com.dorrador.health.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 发布帖子
 */
public class PublishTweetActivity extends MyBaseActivity<ActivityPublishTweetBinding> implements TitleView.OnTittleMenuClickListener {

    /**
     * Shared by initAdapter, the click listener and onActivityResult, which replace its data after
     * every list change.
     */
    private PublishFollowAdapter adapter;
    /**
     * Caps how many photos the picker allows, and stops onActivityResult adding the marker once
     * the grid holds this many.
     */
    private int imageMaxNumber = 9;
    /**
     * Selected image paths, with the "photo" marker at the end unless the list is full;
     * attemptCommit removes the marker from a copy before sending.
     */
    private ArrayList<String> images;
    /**
     * Tapped position, read by upSelectImage to open the preview on the same image.
     */
    private int selectIdex;

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishTweetActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_tweet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initAdapter();
        initRecyclerView();
        mBinding.tittleView.setOnTittleMenuClickListener(this);
    }

    private void initRecyclerView() {
        // Three columns, so nine images fill three rows.
        mBinding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvImages.setAdapter(adapter);
        mBinding.rvImages.addItemDecoration(new PublishItemDecoration(this, DensityUtils.dp2px(this, 5)));
    }


    public void initAdapter() {
        images = new ArrayList<>();
        adapter = new PublishFollowAdapter(this, R.layout.item_publish_follow);
        // Starts the list with only the marker, so the first screen shows a single tile.
        addPhoto();
        adapter.setNewData(images);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectIdex = position;
                // The marker leaves the list before the check, so the last index equals the list
                // size. With [a, b, "photo"], tapping position 2 leaves size 2 and opens the
                // picker, while tapping 1 previews b. The marker is not added back here;
                // onActivityResult does that, whatever the result code.
                removePhoto();
                if (images.size() == 0 || position == images.size()) {
                    shoeSelectImage();
                } else {
                    upSelectImage();
                }
            }
        });
    }

    private void shoeSelectImage() {
        // Passes the current paths as already selected, so the picker returns the full new
        // selection rather than extra images.
        PhotoPicker.builder()
                .setPhotoCount(imageMaxNumber)
                .setShowCamera(true)
                .setShowGif(false)
                .setSelected(images)
                .setPreviewEnabled(true)
                .start(this, 233);
    }

    private void upSelectImage() {
        // Opens at selectIdex with a delete button, so the result can hold fewer photos than
        // before.
        PhotoPreview.builder()
                .setPhotos(images)
                .setCurrentItem(selectIdex)
                .setShowDeleteButton(true)
                .start(this);
    }

    private void removePhoto() {
        // Removes the first entry equal to "photo"; if there is none, the list is unchanged.
        images.remove("photo");
    }

    private void addPhoto() {
        images.add("photo");
    }

    private void attemptCommit() {
        SystemUtil.hideSoftInput(this, mBinding.ed);
        String content = mBinding.ed.getText().toString();
        // Content must be non-empty and at most 100 characters, counted as Java chars.
        if (TextUtils.isEmpty(content)) {
            showTip("请输入内容");
            return;
        }

        if (content.length() > 100) {
            showTip("内容在100字以内");
            return;
        }

        // Works on a copy, so a failed upload leaves the grid and its marker as they were.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.addAll(images);
        imageList.remove("photo");
        if (imageList != null && imageList.size() > 0) {
            sendImageToServe(imageList);
        } else {
            // With no images, posts straight away with an empty pictures list.
            commit(mBinding.ed.getText().toString(), imageList);
        }

    }


    private void sendImageToServe(ArrayList<String> files) {
        // The loading state stays on across both requests when the upload succeeds; commit's
        // callbacks clear it.
        loading(true);
        // Each file is turned into a string by BitmapUtil, and the callback sends the result as
        // "img64Bases". The server's reply is a list of picture paths that is passed to commit.
        BitmapUtil.convertImageFileToString(files, result ->
                addSubscription(MyRequestHelper.getInstance()
                        .interfac("https://api.example/idea/upload")
                        .clazz(ApiResponse.class)
                        .addParm("img64Bases", result)
                        .post(new OnRequestCallBack<ApiResponse<List<String>>>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse<List<String>> data) {
                                // A reply with no paths counts as a failure, so nothing is
                                // published.
                                if (data.data != null && data.data.size() > 0) {
                                    commit(mBinding.ed.getText().toString(), data.data);
                                } else {
                                    loading(false);
                                    showTip(msg);
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                loading(false);
                                showTip(msg);
                            }
                        })));
    }

    private void commit(String content, List<String> image) {
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/comm/issue")
                .clazz(ApiResponse.class)
                .addParm("content", content)
                .addParm("pictures", image)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        // Refreshes the board and closes the screen on any success callback, and
                        // its result code is not checked.
                        loading(false);
                        showTip(msg);
                        RefreshBbsUtil.publishToRefresh();
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is replaced only on RESULT_OK for codes 233 or 666, and the returned
        // "SELECTED_PHOTOS" list becomes the whole selection.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            if (data != null) {
                images.clear();
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                images.addAll(photos);
            }
        }
        // Runs for every result, including a cancel, because the click listener removed the
        // marker. It is added back only below nine images, so a full grid of 9 has no add tile.
        removePhoto();
        if (images.size() != imageMaxNumber) {
            addPhoto();
        }
        adapter.setNewData(images);
    }

    @Override
    public void onMenuLeftClick(View view) {
        // The left title menu acts as the send button; the right one does nothing.
        attemptCommit();
    }

    @Override
    public void onMenuRightClick(View view) {

    }
}
