/*
 * Shows a body-measurement report passed in through the launching intent and binds it into a
 * report layout. After a two-second delay it saves that layout as an image and shows the image on
 * screen. The saved path is kept in mFilePath, and the share dialog's WeChat and QQ options hand
 * that path to the share utility. The print option opens the print module's device list, and the
 * report data is printed once the module reports a connected device. The print module is created
 * in initView and receives the activity's resume, result and destroy events.
 */
package com.dorrador.health.module.body;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenvavia.common.widget.TitleView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.ActivityBodyReportBinding;
import com.dorrador.health.module.share.CommonUMengShareListener;
import com.dorrador.health.print.PrintDeviceConnectState;
import com.dorrador.health.print.PrintModule;
import com.dorrador.health.util.UMengShareUtil;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.dialog.ShareDialog;

import java.util.Timer;
import java.util.TimerTask;

public class BodyReportActivity extends MyBaseActivity<ActivityBodyReportBinding> {
    private BodyMsgModule bodyReportModule;
    private PrintModule printModule = null;
    public String mFilePath;
    public BodyMessageModel mData;

    private Timer timer;


    /**
     * Puts the report model into the intent as a serializable extra; initData reads it back under
     * the same key, so the two keys must match.
     */
    public static void start(Context context, BodyMessageModel data) {
        Intent starter = new Intent(context, BodyReportActivity.class);
        starter.putExtra("parm1", data);
        context.startActivity(starter);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_body_report;
    }

    /**
     * Releases the print module and cancels the timer, so a delayed image task that has not run
     * yet is dropped when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        printModule.onDestory();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the print module only once it has been created.
        if (printModule != null) {
            printModule.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        printModule.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The left title menu opens the share and print dialog; the right menu does nothing.
        mBinding.titleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View menu) {
                printReport();
            }

            @Override
            public void onMenuRightClick(View menu) {

            }
        });


        printModule = new PrintModule(this);
        // Printing starts from the connection callback rather than from picking a device, so the
        // report is printed only when the state becomes CONNECTED; any other state is ignored.
        printModule.setOnDeviceConnectStateCallback((deviceState)->{
            if ( deviceState== PrintDeviceConnectState.CONNECTED){
                showTip("开始打印");
                printModule.printText(mData);
            }
        });
    }

    @Override
    protected void initData() {
        mData = (BodyMessageModel) getIntent().getSerializableExtra("parm1");
        bodyReportModule = new BodyMsgModule(this);

        // Without a model nothing is bound and no image is made, so mFilePath stays null.
        if (mData != null) {
            bodyReportModule.bindDataToLayout(mData, R.layout.layout_body_report, mBinding.llReport);
            loading(true);
            // The image is made two seconds after binding rather than at once, and the loading
            // indicator covers that wait.
            timer = new Timer();
            //设置计划任务
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's background thread, so the view work is posted
                    // to the UI thread.
                    runOnUiThread(() -> {
                        //创建图片
                        createBodyMsgImage();
                        loading(false);
                    });

                }
            }, 2000);

        }
    }

    private void createBodyMsgImage() {
        // On success the path is stored for sharing and shown through a parsed Uri; on failure a
        // tip is shown and mFilePath keeps its previous value.
        bodyReportModule.saveBodyReport(new BodyMsgModule.OnSaveResultListener() {

            @Override
            public void onSave(boolean success, String path) {
                if (success) {
                    mFilePath = path;
                    Uri uri = Uri.parse(path);
                    mBinding.ivBodyReport.setImageURI(uri);
                } else {
                    showTip("生成失败");
                }
            }
        });
    }


    private void printReport() {
        // Each share option sends the image at mFilePath, the file saved by createBodyMsgImage.
        DialogUtil.createShareDialog(this, true, new ShareDialog.OnShareClickListener() {
            @Override
            public void clickWxFriends() {
                UMengShareUtil.shareImage(BodyReportActivity.this, SHARE_MEDIA.WEIXIN, mFilePath, umShareListener);
            }

            @Override
            public void clickWxMoments() {
                UMengShareUtil.shareImage(BodyReportActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, mFilePath, umShareListener);
            }

            @Override
            public void clickQQFriends() {
                UMengShareUtil.shareImage(BodyReportActivity.this, SHARE_MEDIA.QQ, mFilePath, umShareListener);
            }

            @Override
            public void clickPrint() {
                // This only opens the device list; the actual print comes from the connection
                // callback set in initView.
                printModule.showDeviceListDialog();
            }
        }).show();
    }

    /**
     * One listener instance handles the share results for all three share targets.
     */
    private UMShareListener umShareListener = new CommonUMengShareListener();

}
