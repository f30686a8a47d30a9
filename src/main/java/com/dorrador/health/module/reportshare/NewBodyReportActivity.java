/*
 * Displays the body composition report for one BodyMessageModel and lets the user share it as an
 * image or delete it. start() passes the model under the "parm1" extra, and onCreate reads it back
 * before any view is filled. initView wires the views and listeners, and setData fills in the
 * score, the body-type image, the radar chart and the delete button. The share button captures the
 * scroll view to a JPEG whose path is kept in mFilePath, and the share dialog's callbacks read
 * that path. Deleting posts a request and, on success, updates the stored user, broadcasts it on
 * RxBus and closes the screen.
 */
package com.dorrador.health.module.reportshare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.OriginWeightBean;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.body.BodyMsgModule;
import com.dorrador.health.module.coach.ValidateUtil;
import com.dorrador.health.module.share.CommonUMengShareListener;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.PictureUtil;
import com.dorrador.health.util.ScreenShotModule;
import com.dorrador.health.util.UMengShareUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.dialog.ShareDialog;
import com.dorrador.health.widgets.radarview.RadarData;
import com.dorrador.health.widgets.radarview.RadarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewBodyReportActivity extends CommonActivity {

    /**
     * Path of the most recent captured report image. createBodyMsgImage sets it and removes the
     * previous file, and every share callback reads it, so a share always uses the last capture.
     */
    public String mFilePath;
    private BodyMsgModule bodyReportModule;
    private BodyMessageModel bodyMessageModel;
    private LinearLayout ll_report;
    private TitleView title;
    private RadarView v_radar_chart;
    /**
     * One listener instance is passed to all three share targets.
     */
    private UMShareListener umShareListener = new CommonUMengShareListener();
    private TextView v_score;
    private TextView v_score_completion;
    private TextView v_my_body_type;
    private TextView v_body_age, v_body_suggest_weight;
    /**
     * Five slots in the order of the body-type scale. setData sets a picture on only the slot that
     * matches the model's body type.
     */
    private ImageView[] vBodyTypeImages;
    private TextView v_delete_report;
    private TextView v_weight_text;

    public static void start(Context context , BodyMessageModel bodyMessageModel) {
        Intent starter = new Intent(context, NewBodyReportActivity.class);
        // The key must match the one read in onCreate, which casts the extra back with
        // getSerializableExtra.
        starter.putExtra("parm1", bodyMessageModel);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_report_new);
        // This has to run before initView, because initView and setData dereference the model. A
        // launch without the extra leaves it null.
        bodyMessageModel = (BodyMessageModel) this.getIntent().getSerializableExtra("parm1");
        bodyReportModule = new BodyMsgModule(this);
        initView();
    }

    private void initView() {
        v_radar_chart = (RadarView) findViewById(R.id.v_radar_chart);
        ll_report = (LinearLayout) findViewById(R.id.ll_report);
        title = (TitleView) findViewById(R.id.title);
        v_score = (TextView) findViewById(R.id.v_score);
        v_score_completion = (TextView) findViewById(R.id.v_score_completion);
        v_my_body_type = (TextView) findViewById(R.id.v_my_body_type);
        v_delete_report = (TextView) findViewById(R.id.v_delete_report);
        v_weight_text =  (TextView) findViewById(R.id.v_weight_text);

        vBodyTypeImages = new ImageView[]{
                (ImageView) findViewById(R.id.v_body_img_1),
                (ImageView) findViewById(R.id.v_body_img_2),
                (ImageView) findViewById(R.id.v_body_img_3),
                (ImageView) findViewById(R.id.v_body_img_4),
                (ImageView) findViewById(R.id.v_body_img_5)
        };

        v_body_age = (TextView) findViewById(R.id.v_body_age);
        v_body_suggest_weight = (TextView) findViewById(R.id.v_body_suggest_weight);

        // The script font loaded from assets is applied only to the score.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "Forever_Brush_Script_Demo.ttf");
        v_score.setTypeface(typeFace);

        // The model and layout_body_msg are handed to BodyMsgModule, which fills ll_report.
        bodyReportModule.bindDataToLayout(bodyMessageModel, R.layout.layout_body_msg, ll_report);
        // The weight and its unit go on two separate lines of the same view.
        v_weight_text.setText(bodyMessageModel.getWeight()+"\nkg");

        title.setTittle(bodyMessageModel.getDate() + " 分析报告");
        title.setTitleTextSize(18.f);

        title.setMenuRightImg(R.mipmap.weight_share);
        title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {

            }

            @Override
            public void onMenuRightClick(View v) {
                // The back button and the delete button are hidden while the report is captured,
                // then restored once capture and dialog setup are done.
                title.setBackButtonVisibility(View.GONE);
                v_delete_report.setVisibility(View.GONE);
                //截屏后分享
                if (createBodyMsgImage()) {
                    printReport();
                }
                // The delete button is restored under the same rule setData uses, so it reappears
                // only for a report that has an id.
                if (ValidateUtil.isNotEmpty(bodyMessageModel.reportId)) {
                    v_delete_report.setVisibility(View.VISIBLE);
                }
                title.setBackButtonVisibility(View.VISIBLE);
            }
        });

        v_delete_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteReport();
            }
        });

        setData();
    }

    private void setData() {
        initRadarChart();

        // Concatenating with an empty string turns the score into text.
        v_score.setText("" + bodyMessageModel.getBodyScore());
        v_score_completion.setText(bodyMessageModel.getDescription());
        v_my_body_type.setText(bodyMessageModel.getBodyTypeState());

        // Switching on a null String throws a NullPointerException. A label that matches no case
        // leaves all five slots with their layout images.
        switch (bodyMessageModel.getBodyType()) {
            case "偏瘦型":
                vBodyTypeImages[0].setImageResource(R.mipmap.body_report_type1);
                break;
            case "标准型":
                vBodyTypeImages[1].setImageResource(R.mipmap.body_report_type2);
                break;
            case "轻度肥胖型":
                vBodyTypeImages[2].setImageResource(R.mipmap.body_report_type3);
                break;
            case "中度肥胖型":
                vBodyTypeImages[3].setImageResource(R.mipmap.body_report_type4);
                break;
            case "重度肥胖型":
                vBodyTypeImages[4].setImageResource(R.mipmap.body_report_type5);
                break;
        }

        v_body_age.setText("" + bodyMessageModel.getBodyAge());
        // The suggested weight is formatted by NumberUtil.keepOneDecimals and then given the kg
        // unit.
        v_body_suggest_weight.setText(NumberUtil.keepOneDecimals(bodyMessageModel.getSuggestWeight()) + "kg");

        // Delete is offered only when the report has an id to send to the server.
        if (ValidateUtil.isEmpty(bodyMessageModel.reportId)) {
            v_delete_report.setVisibility(View.GONE);
        } else {
            v_delete_report.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a seven-axis chart from three parallel lists that must stay in the same order by
     * index. For example, index 1 pairs the "BMI" label with getBmiState() as its sub-text and
     * getBmiStateChartValue() as its value. Reordering one list without the others mislabels the
     * axes.
     */
    private void initRadarChart() {
        List<String> text = new ArrayList<>();
        Collections.addAll(text, new String[]{"蛋白质", "BMI", "肌肉", "内脏脂肪", "体脂", "基础代谢率", "水分"});
        List<String> mSubVertexText = new ArrayList<>();
        Collections.addAll(mSubVertexText, new String[]{bodyMessageModel.getDanBaiZhiState(), bodyMessageModel.getBmiState(), bodyMessageModel.getJiRouState(),
                bodyMessageModel.getNeiZhangZhiFangState(), bodyMessageModel.getTiZhiLvState(), bodyMessageModel.getDaiXieLvState(), bodyMessageModel.getShuiFenState()});
        v_radar_chart.setVertexText(text, mSubVertexText);

        List<Float> values = new ArrayList<>();
        Float[] data = {bodyMessageModel.getDanBaiZhiStateChartValue(), bodyMessageModel.getBmiStateChartValue(), bodyMessageModel.getJiRouStateChartValue(),
                bodyMessageModel.getNeiZhangZhiFangStateChartValue(), bodyMessageModel.getTiZhiLvStateChartValue(), bodyMessageModel.getDaiXieLvStateChartValue(), bodyMessageModel.getShuiFenStateChartValue()};
        Collections.addAll(values, data);
        RadarData radarData = new RadarData(values);
        // ARGB fill colour with full alpha, so the 0xFF prefix makes it opaque.
        radarData.setColor(0xFFCEEBCC);
        v_radar_chart.addData(radarData);
    }

    @Override
    public Dialog provideProgressDialog() {
        // A new dialog instance is created on each call.
        return new CustomProgressDialog(this);
    }

    //**************************************截图保存***********************************************//

    /**
     * 生成报告图片
     *
     * @return 是否生成成功
     */
    private boolean createBodyMsgImage() {
        ScreenShotModule screenShotModule = new ScreenShotModule(this);
        // The content under R.id.root is captured as a single bitmap, and that view must be a
        // ScrollView for the cast to succeed.
        Bitmap bitmap = screenShotModule.getScrollViewBitmap((ScrollView) findViewById(R.id.root));
        // The millisecond timestamp gives each capture its own file name in the external storage
        // root. The previous capture is removed first.
        if (mFilePath != null) {
            new File(mFilePath).delete();
        }
        File mFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
        if (mFile.exists()) {
            mFile.delete();
        }
        // If saving fails, a tip is shown and false is returned, so the click handler never opens
        // the share dialog.
        boolean flag = PictureUtil.saveBitmap(bitmap, mFile.getPath());
        mFilePath = mFile.getPath();
        if (flag) {
            mFilePath = mFile.getPath();
            return true;
        }
        showTip("生成失败");
        return false;
    }

    /**
     * 显示分享对话框
     */
    private void printReport() {
        // Each target shares the file at mFilePath as it stands when the option is tapped, not
        // when the dialog opened.
        DialogUtil.createShareDialog(this, false, new ShareDialog.OnShareClickListener() {
            @Override
            public void clickWxFriends() {
                UMengShareUtil.shareImage(NewBodyReportActivity.this, SHARE_MEDIA.WEIXIN, mFilePath, umShareListener);
            }

            @Override
            public void clickWxMoments() {
                UMengShareUtil.shareImage(NewBodyReportActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, mFilePath, umShareListener);
            }

            @Override
            public void clickQQFriends() {
                UMengShareUtil.shareImage(NewBodyReportActivity.this, SHARE_MEDIA.QQ, mFilePath, umShareListener);
            }

            @Override
            public void clickPrint() {

            }
        }).show();
    }

    /**
     * 删除报告
     */
    private void deleteReport() {
        // The loading indicator is hidden in both callbacks.
        showLoading(true);
        addSubscription(MyRequestHelper.getInstance().baseUrl("https://api.example/user/body/hideRecord")
                .clazz(OriginWeightBean.class)
                .addParm("id", UserUtils.getUserInfo().getUserId())
                .addParm("recordId", bodyMessageModel.reportId)
                .addParm("visitor_id", "")
                .post(new OnRequestCallBack<OriginWeightBean>() {
                    @Override
                    public void onSuccess(int code, String msg, OriginWeightBean response) {

                        hideLoading();
                        // The response data is bound to the stored user before the broadcast, so
                        // subscribers receive the updated info.
                        UserUtils.bindBleDataToUser(response.data);
                        // The broadcast is posted 200 ms later and runs after finish() has already
                        // been called on this activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().post(UserUtils.getUserInfo());
                            }
                        }, 200);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // On failure the activity stays open and the report is unchanged on
                        // screen.
                        ToastUtil.toast("删除报告失败");
                    }
                }));
    }
}
