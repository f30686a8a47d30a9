/*
 * Collects a feedback text plus up to three picked photos and submits them. Photos come from
 * PhotoPicker or PhotoPreview, and both return their selection to onActivityResult, which refills
 * the shared images list and refreshes the horizontal adapter. On submit the text is checked for
 * emptiness and a 500-character limit. With photos, the converted images go to an upload request
 * first, and the list it returns is then posted with the text; without photos the text is posted
 * directly. The activity finishes only after the final submit succeeds.
 */
package com.dorrador.health.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.ImageModel;
import com.dorrador.health.databinding.ActivityAdviceBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.BitmapUtil;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class AdviceActivity extends MyBaseActivity<ActivityAdviceBinding> {
    /**
     * Maximum number of photos the picker allows; onActivityResult also uses it as the count at
     * which the select button is hidden.
     */
    private int mImageCount = 3;
    /**
     * Paths of the selected photos, created as an ArrayList in initData, which is what makes the
     * ArrayList casts below valid. It is refilled in place on each result, so the picker, the
     * preview and the upload all see the same list instance.
     */
    private List<String> images;
    private BindMultiAdapter<ImageModel> mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.commit.setOnClickListener(v -> attemptCommit());
        mBinding.btnSelectImg.setOnClickListener(v -> selectImg());
    }

    @Override
    protected void initData() {
        images = new ArrayList<>();
        mAdapter = new BindMultiAdapter<>();
        // Tapping a thumbnail previews all selected photos, starting at that position, with
        // deletion enabled; the edited selection comes back under PhotoPreview.REQUEST_CODE.
        mAdapter.setOnBindItemClickListener((v, position, model) -> {
            PhotoPreview.builder()
                    .setPhotos((ArrayList<String>) images)
                    .setCurrentItem(position)
                    .setShowDeleteButton(true)
                    .start(this);
        });
        mBinding.rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvImg.setAdapter(mAdapter);
    }

    private void selectImg() {
        // Passing the current selection pre-checks those photos, so the picker returns the whole
        // new selection rather than additions, and onActivityResult replaces images with it.
        PhotoPicker.builder()
                .setPhotoCount(mImageCount)
                .setSelected((ArrayList<String>) images)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    private void attemptCommit() {
        String content = mBinding.et.getText().toString();

        if (TextUtils.isEmpty(content)) {
            this.showTip("请输入反馈内容");
            return;
        }
        // Length counts Java chars, so a 500-character text passes and a 501-character text is
        // rejected.
        if (content.length() > 500) {
            this.showTip("反馈内容在500字以内");
            return;
        }

        // With photos the submit becomes two requests, the upload and then commit with the
        // server's returned list; without photos the empty list itself is posted as the pictures
        // parameter.
        if (null != images && images.size() > 0) {
            sendImageToServe((ArrayList<String>) images);
        } else {
            commit(mBinding.et.getText().toString(), images);
        }
    }

    /**
     * On success it shows the server message and closes the activity; on error it shows the
     * message and stays so the user can retry. Both paths clear the loading indicator that
     * sendImageToServe turned on.
     */
    private void commit(String content, List<String> image) {

        this.addSubscription(MyRequestHelper
                .getInstance()
                .interfac("https://health-api.example/idea/add")
                .clazz(ApiResponse.class)
                .addParm("content", content)
                .addParm("pictures", image)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        loading(false);
                        showTip(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                }));
    }

    private void sendImageToServe(ArrayList<String> files) {
        // The loading indicator stays on across the whole upload-then-commit chain; commit or an
        // upload failure turns it off.
        loading(true);
        // The request is built only inside the conversion callback, once the encoded images are
        // available as result.
        BitmapUtil.convertImageFileToString(files, result -> {

            AdviceActivity.this.addSubscription(MyRequestHelper
                    .getInstance()
                    .interfac("https://health-api.example/idea/upload")
                    .clazz(ApiResponse.class)
                    .addParm("img64Bases", result)
                    .post(new OnRequestCallBack<ApiResponse<List<String>>>() {
                        @Override
                        public void onSuccess(int code, String msg, ApiResponse<List<String>> data) {
                            // Commit runs only when the server returned at least one picture
                            // reference, and it keeps the indicator on until its own callback. A
                            // null or empty list ends the chain here with the server message.
                            if (null != data.data && data.data.size() > 0){
                                commit(mBinding.et.getText().toString(), data.data);
                            } else {
                                loading(false);
                                AdviceActivity.this.showTip(msg);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            loading(false);
                            AdviceActivity.this.showTip(msg);
                        }
                    }));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and preview results are handled alike because both return the selection under
        // PhotoPicker.KEY_SELECTED_PHOTOS; results other than RESULT_OK are ignored.
        if ((resultCode == Activity.RESULT_OK) && ((requestCode == PhotoPicker.REQUEST_CODE) || (requestCode == PhotoPreview.REQUEST_CODE))) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // An empty returned list clears the current selection and adapter.
                if ( photos != null ) {
                    images.clear();
                    images.addAll(photos);
                    mAdapter.setNewData(ImageModel.getImageModel(images));
                    // With the maximum of 3, a selection of 0 to 2 photos keeps the select button
                    // visible and 3 photos hides it.
                    if (images.size() >= 0 && images.size() < mImageCount) {
                        mBinding.btnSelectImg.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.btnSelectImg.setVisibility(View.GONE);
                    }
                }
            } else {
                // An OK result that carries no Intent empties the selection.
                images.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
