/*
 * Shares either a screenshot of a report layout or a web link through UMeng. The binding
 * constructor selects image mode and the URL constructor selects link mode. startShare shows the
 * share dialog, and each platform button records its target in mPlatForm before taking the chosen
 * path. In image mode the scroll view is saved as a picture, and the saved file path is then
 * shared.
 */
package com.dorrador.health.module.share;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ScrollView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.util.ScreenShotModule;
import com.dorrador.health.util.UMengShareUtil;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.dialog.ShareDialog;

public class ShareModule<T extends ViewDataBinding> {
    //界面蓝本
    private T mBinding;

    private Context mContext;
    /**
     * Set by the dialog button before createImage or shareText runs; the screenshot callback reads
     * it later when sharing.
     */
    private SHARE_MEDIA mPlatForm;

    //是否分享图片
    private boolean sharType;
    private String sharUrl;
    private String title;
    private String thumbnail;

    public ShareModule(Context context, T binding) {
        mContext = context;
        this.mBinding = binding;
        this.sharType = true;

    }

    public ShareModule(Context context, String url, String title, String thumbnail) {
        mContext = context;
        this.sharUrl = url;
        this.title = title;
        this.thumbnail = thumbnail;
        this.sharType = false;

    }

    public void startShare() {
        DialogUtil.createShareDialog(mContext, false, new ShareDialog.OnShareClickListener() {
            @Override
            public void clickWxFriends() {
                mPlatForm = SHARE_MEDIA.WEIXIN;
                if (sharType) {
                    createImage();
                } else {
                    shareText();
                }
            }

            @Override
            public void clickWxMoments() {
                mPlatForm = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (sharType) {
                    createImage();
                } else {
                    shareText();
                }
            }

            @Override
            public void clickQQFriends() {
                mPlatForm = SHARE_MEDIA.QQ;
                if (sharType) {
                    createImage();
                } else {
                    shareText();
                }
            }

            @Override
            public void clickPrint() {

            }
        }).show();
    }

    private void createImage() {
        ScreenShotModule screenShotModule = new ScreenShotModule(mContext);
        // The bound layout must contain a ScrollView with id sv_body_report. In link mode mBinding
        // is null, which is why this runs only when sharType is true.
        ScrollView binding = mBinding.getRoot().findViewById(R.id.sv_body_report);
        screenShotModule.saveScrollView(binding,
                (result, savePath) -> {
                    // When saving fails, nothing is shared and no message is shown here.
                    if (result) share(savePath);
                });
    }

    private void share(String path) {
        // mContext must be an Activity, as the casts here and in shareText require.
        UMengShareUtil.
                shareImage((Activity) mContext, mPlatForm, path, new CommonUMengShareListener());

    }

    private void shareText() {
        UMengShareUtil.shareUrl((Activity) mContext, mPlatForm, sharUrl, title, thumbnail, new CommonUMengShareListener());

    }
}
