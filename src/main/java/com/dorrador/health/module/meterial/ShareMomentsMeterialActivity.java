/*
 * Shows the pictures of one material, passed in as a serializable extra, in a three-column grid
 * where the user can select some of them. The share button calls attemptShare. With nothing
 * selected, it copies only the text and closes on either dialog button. With a selection, it
 * downloads those images on a new thread, fills fileList, copies the text and offers the share
 * dialog. share sends fileList to WeChat friends, WeChat moments or QQ through UMengShareUtil, so
 * it is reached only after a download has returned at least one file path.
 */
package com.dorrador.health.module.meterial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.dorrador.health.util.SystemUtil;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.ImageItemModel;
import com.dorrador.health.bean.model.MomentsMaterialBean;
import com.dorrador.health.databinding.ActivityShareMomentMeterialBinding;
import com.dorrador.health.util.UMengShareUtil;
import com.dorrador.health.util.image.ImageDownLoadCallBack;
import com.dorrador.health.util.image.ImageDownloadRunnable;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.dialog.ShareDialog;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareMomentsMeterialActivity extends MyBaseActivity<ActivityShareMomentMeterialBinding> {
    /**
     * One ImageItemModel per picture, each with an isSelect flag that attemptShare reads.
     */
    private BindMultiAdapter<ImageItemModel> adapter = new BindMultiAdapter<>();
    private MomentsMaterialBean data;
    /**
     * Local paths from the last successful download; share reads them, so they must be filled
     * first.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Rebuilt on every attemptShare from the current selections.
     */
    private ArrayList<String> selectImage = new ArrayList<>();


    /**
     * The material is sent as an extra, so it must be Serializable to match getSerializableExtra
     * in initData.
     */
    public static void start(Context context, MomentsMaterialBean data) {
        Intent starter = new Intent(context, ShareMomentsMeterialActivity.class);
        starter.putExtra("parm1", data);
        context.startActivity(starter);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_moment_meterial;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.btnShare.setOnClickListener(v -> {
            attemptShare();
        });
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rv.setAdapter(adapter);
        adapter.setOnBindItemClickListener((v, position, model) -> {

        });
        adapter.setOnBindItemChildClickListener((view, position, model) -> {

        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, data stays null and the grid stays empty.
        data = (MomentsMaterialBean) getIntent().getSerializableExtra("parm1");
        if (data != null) {
            adapter.setNewData(ImageItemModel.getItem(data.getPictures()));
        }
    }

    private void attemptShare() {
        List<ImageItemModel> imageItemModels = adapter.getData();
        // An empty grid makes the share button do nothing, including the text-only path.
        if (imageItemModels==null||imageItemModels.size()<=0){
            return;
        }
        selectImage.clear();
        // URLs are collected in grid order; selecting the 1st and 3rd of 4 pictures gives those
        // two URLs in that order.
        for (ImageItemModel datum : imageItemModels) {
            if (datum.isSelect.get()) {
                selectImage.add(datum.url);
            }
        }
        Log.d(TAG, "attemptShare: "+selectImage.size());
        if (selectImage.size() == 0) {
            //只分享文字
            SystemUtil.copyToClipBoard(this, data.getContent());
            DialogUtil.createDoubleButtonDialog(this, "复制成功", "你可以打开微信/QQ粘贴文字", new SimpleDialogTip.ICallback() {
                @Override
                public void leftCallback(Dialog dialog) {
                    // Both buttons close the screen, since copying the text was the whole action.
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void rightCallback(Dialog dialog) {
                    finish();
                    dialog.dismiss();
                }
            }).show();
        }else {
            //分享图片
            loading(true);
            // The selected URLs go to the downloader, and its result becomes fileList for share.
            new Thread(new ImageDownloadRunnable(this, selectImage, new ImageDownLoadCallBack() {
                @Override
                public void onSuccess(ArrayList<String> filePath) {
                    loading(false);
                    // A success with no paths is treated like a failure, so share is never offered
                    // with an empty fileList.
                    if (filePath != null && filePath.size() > 0) {
                        fileList.clear();
                        fileList.addAll(filePath);
                        Log.d(TAG, "onSuccess: "+fileList.size());
                        // The clipboard copy and the dialog run through runOnUiThread, so they
                        // happen on the main thread whichever thread calls onSuccess.
                        runOnUiThread(() -> {
                            com.dorrador.health.util.SystemUtil.copyToClipBoard(ShareMomentsMeterialActivity.this, data.getContent());
                            // Only the right button goes on to share; the left one just dismisses,
                            // leaving the downloaded paths in fileList.
                            DialogUtil.createDoubleButtonDialog(ShareMomentsMeterialActivity.this, "下载成功", "你可以打开微信/QQ粘贴文字，按顺序选取图片发布", "取消", "去转发", new SimpleDialogTip.ICallback() {
                                @Override
                                public void leftCallback(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void rightCallback(Dialog dialog) {
                                    dialog.dismiss();
                                    ShareMomentsMeterialActivity.this.share();
                                }
                            }).show();
                        });
                    } else {
                        showTip("图片下载失败");
                    }
                }

                @Override
                public void onFail() {
                    loading(false);
                    showTip("图片下载失败");
                }
            })).start();
        }
    }

    /**
     * Each chat target sends the same downloaded fileList through UMengShareUtil, differing only
     * in the SHARE_MEDIA platform.
     */
    private void share() {
        DialogUtil.createShareDialog(this, false, new ShareDialog.OnShareClickListener() {
            @Override
            public void clickWxFriends() {
                UMengShareUtil.shareMultiImage(ShareMomentsMeterialActivity.this, SHARE_MEDIA.WEIXIN, fileList);
            }

            @Override
            public void clickWxMoments() {
                UMengShareUtil.shareMultiImage(ShareMomentsMeterialActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, fileList);
            }

            @Override
            public void clickQQFriends() {
                UMengShareUtil.shareMultiImage(ShareMomentsMeterialActivity.this, SHARE_MEDIA.QQ, fileList);
            }

            @Override
            public void clickPrint() {

            }
        }).show();
    }
}
