/*
 * Shows the user's body-report chart for a week, month or custom date range and turns the screen
 * into an image to share. A tab click or arrow tap changes mDateType and step; getShareData posts
 * them, plus the custom start and end dates, to the period report endpoint, and setShareReport
 * draws the weight line chart, the change figures and the first-versus-latest comparison. The
 * title's right menu captures the scroll view into a JPEG whose path is kept in mFilePath, and the
 * share dialog's targets send that file. In custom mode both arrows go back to the date dialog,
 * since there is no step to move.
 */
package com.dorrador.health.module.reportshare;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.reportshare.bean.HealthShareResponse;
import com.dorrador.health.module.share.CommonUMengShareListener;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.util.PictureUtil;
import com.dorrador.health.util.ScreenShotModule;
import com.dorrador.health.util.UMengShareUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.dialog.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 身体报告分享 - 图表类
 */
public class ShareType4Activity extends CommonActivity implements View.OnClickListener {

    /**
     * Starts the screen with no extras, so every launch opens on the week view at step 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShareType4Activity.class);
        context.startActivity(intent);
    }

    private ImageView iv_next;
    private ImageView iv_last;


    private TextView tv_date;
    private ArrayList<Entry> pointValues;

    /**
     * Left comparison column, filled from the period's first record in setShareReport and blanked
     * when the period has no history.
     */
    TextView tv_first_time;
    TextView tv_first_weight;
    TextView tv_first_bfr;
    TextView tv_first_fat;
    TextView tv_first_visceral_fat;

    /**
     * Right comparison column, filled from the period's last record in the same way.
     */
    TextView tv_curr_time;
    TextView tv_curr_weight;
    TextView tv_curr_bfr;
    TextView tv_curr_fat;
    TextView tv_curr_visceral_fat;


    /**
     * Custom range bounds as year-month-day strings without zero padding, set only by the date
     * dialog's confirm button. They are sent only when the period type is custom and are kept
     * between dialogs.
     */
    private String startDate;
    private String endDate;


    private TitleView v_title;

    private TextView v_date_week;
    private TextView v_date_month;
    private TextView v_date_custom;
    private LineChart v_line_chart;

    /**
     * Sent to the server as the period parameter: week, month or custom. Both the tab listener and
     * the arrow handler branch on it.
     */
    private String mDateType = "week";
    /**
     * Offset that the arrows move by one, reset to 0 on each tab change; for example, two taps on
     * the back arrow in week mode send step -2.
     */
    private int step = 0;

    /**
     * Every click first sets all three tabs to unchecked and then checks the clicked one, so
     * exactly one looks selected. Week and month fetch at once; custom only opens the date dialog,
     * and the fetch waits for its confirm button.
     */
    private View.OnClickListener mTabOnClickListener = v -> {
        v_date_week.setBackgroundResource(R.drawable.tab_bg_left_uncheck);
        v_date_month.setBackgroundResource(R.drawable.tab_bg_mid_uncheck);
        v_date_custom.setBackgroundResource(R.drawable.tab_bg_right_uncheck);
        switch (v.getId()) {
            case R.id.v_date_week:
                //显示周
                v_date_week.setBackgroundResource(R.drawable.tab_bg_left_check);
                mDateType = "week";
                step = 0;
                getShareData(mDateType, step);
                break;
            case R.id.v_date_month:
                //显示月
                v_date_month.setBackgroundResource(R.drawable.tab_bg_mid_check);
                step = 0;
                mDateType = "month";
                getShareData(mDateType, step);
                break;
            case R.id.v_date_custom:
                //自定义
                v_date_custom.setBackgroundResource(R.drawable.tab_bg_right_check);
                step = 0;
                mDateType = "custom";
                showDialogTwo();
                break;
        }
    };


    private UMShareListener umShareListener = new CommonUMengShareListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_share_4);
        initView();
        initLineChart();
        getShareData(mDateType, step);
    }

    private void initView() {
        iv_next = findViewById(R.id.iv_next);
        iv_last = findViewById(R.id.iv_last);
        iv_next.setOnClickListener(this);
        iv_last.setOnClickListener(this);

        tv_date = findViewById(R.id.tv_date);

        tv_first_time = findViewById(R.id.tv_first_time);
        tv_first_weight = findViewById(R.id.tv_first_weight);
        tv_first_bfr = findViewById(R.id.tv_first_bfr);
        tv_first_fat = findViewById(R.id.tv_first_fat);
        tv_first_visceral_fat = findViewById(R.id.tv_first_visceral_fat);

        tv_curr_time = findViewById(R.id.tv_curr_time);
        tv_curr_weight = findViewById(R.id.tv_curr_weight);
        tv_curr_bfr = findViewById(R.id.tv_curr_bfr);
        tv_curr_fat = findViewById(R.id.tv_curr_fat);
        tv_curr_visceral_fat = findViewById(R.id.tv_curr_visceral_fat);


        v_title = findViewById(R.id.title);

        v_date_week = findViewById(R.id.v_date_week);
        v_date_week.setOnClickListener(mTabOnClickListener);
        v_date_month = findViewById(R.id.v_date_month);
        v_date_month.setOnClickListener(mTabOnClickListener);
        v_date_custom = findViewById(R.id.v_date_custom);
        v_date_custom.setOnClickListener(mTabOnClickListener);

        v_line_chart = findViewById(R.id.v_line_chart);

        // The change labels are looked up here even though their fields are declared further down;
        // setShareReport writes to them as soon as a response arrives.
        v_zhifang = findViewById(R.id.v_zhifang);
        v_weight = findViewById(R.id.v_weight);


        ImageView v_head_image = findViewById(R.id.v_head_image);
        // The signed-in user's avatar, nickname and ID are read once at creation and end up in the
        // captured share image.
        ImageLoader.loadAvator(v_head_image, UserUtils.getUserInfo().getPic());

        TextView v_user_name = findViewById(R.id.v_user_name);
        v_user_name.setText(UserUtils.getUserInfo().getNickName());

        TextView v_user_id = findViewById(R.id.v_user_id);
        v_user_id.setText("ID: " + UserUtils.getNewUserId());


        v_title.setMenuRightImg(R.mipmap.weight_share);
        v_title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {


            }

            // The capture runs between these steps. The back button is hidden and a gradient
            // background is set on root2, so the saved image has no back button and a solid
            // backdrop; both are restored right after. The share dialog opens only if the image
            // was saved.
            @Override
            public void onMenuRightClick(View v) {
                v_title.setBackButtonVisibility(View.GONE);
                findViewById(R.id.root2).setBackgroundResource(R.drawable.bg_7ce8c3_34c6dd);
                if (createBodyMsgImage()) {
                    printReport();
                }
                findViewById(R.id.root2).setBackground(null);
                v_title.setBackButtonVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Every share target sends the same file, mFilePath, which createBodyMsgImage has just
     * written, and reports results through the shared listener.
     */
    private void printReport() {
        Dialog dialog = DialogUtil.createShareDialog(this,
                false,
                new ShareDialog.OnShareClickListener() {
                    @Override
                    public void clickWxFriends() {
                        UMengShareUtil.shareImage(ShareType4Activity.this,
                                SHARE_MEDIA.WEIXIN,
                                mFilePath,
                                umShareListener);
                    }

                    @Override
                    public void clickWxMoments() {
                        UMengShareUtil.shareImage(ShareType4Activity.this,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                mFilePath,
                                umShareListener);
                    }

                    @Override
                    public void clickQQFriends() {
                        UMengShareUtil.shareImage(ShareType4Activity.this,
                                SHARE_MEDIA.QQ,
                                mFilePath,
                                umShareListener);
                    }

                    @Override
                    public void clickPrint() {
                    }
                });
        dialog.show();
    }

    private void initLineChart() {
        MPChartUtil.initLineChart(v_line_chart, -1, -1);
    }


    @Override
    public Dialog provideProgressDialog() {
        return new CustomProgressDialog(this, true);
    }

    /**
     * Path of the latest capture; the share callbacks read it and the next capture removes it.
     */
    public String mFilePath;

    private boolean createBodyMsgImage() {
        ScreenShotModule screenShotModule = new ScreenShotModule(this);
        // Captures the ScrollView with id root into a single bitmap, which becomes the shared
        // picture.
        Bitmap bitmap = screenShotModule.getScrollViewBitmap((ScrollView) findViewById(R.id.root));
        // The file name comes from the current time, so each share writes a new JPEG in the
        // external storage root. The delete only matters on a name collision. The previous
        // capture is removed first.
        if (mFilePath != null) {
            new File(mFilePath).delete();
        }
        File mFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
        if ((mFile.exists())) {
            mFile.delete();
        }
        // The result is true only when PictureUtil reports the bitmap written. On false a tip is
        // shown and the caller skips the share dialog.
        boolean status = PictureUtil.saveBitmap(bitmap, mFile.getPath());
        mFilePath = mFile.getPath();
        if (status) {
            mFilePath = mFile.getPath();
            return true;
        } else {
            showTip("生成失败");
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                if (mDateType.equals("custom")) {
                    showDialogTwo();
                    return;
                }
                step++;
                getShareData(mDateType, step);
                break;
            case R.id.iv_last:
                if (mDateType.equals("custom")) {
                    showDialogTwo();
                    return;
                }
                step--;

                getShareData(mDateType, step);
                break;
        }
    }


    /**
     * The step parameter shadows the field, so the dialog can pass 0 without touching the field.
     * Both branches post the same request, and only custom adds startDate and endDate. Each
     * callback hides the loading indicator first, so it clears on success and on error. A response
     * whose data is null leaves the screen as it was.
     */
    private void getShareData(String type, int step) {
        showLoading(true);

        if (type.equals("custom")) {
            addSubscription(MyRequestHelper.getInstance()
                    .baseUrl("https://app.example/user/body/getHealthPeriodReport")
                    .addParm("id", UserUtils.getUserId())
                    .addParm("period", type)
                    .addParm("step", step)
                    .addParm("startDate", startDate)
                    .addParm("endDate", endDate)
                    .clazz(HealthShareResponse.class)
                    .post(new OnRequestCallBack<HealthShareResponse>() {
                        @Override
                        public void onSuccess(int code, String msg, HealthShareResponse data) {
                            hideLoading();
                            if (data.data != null) {
                                setShareReport(data.data);
                            }

                        }

                        @Override
                        public void onError(int code, String msg) {
                            hideLoading();
                            ToastUtil.toast("网络数据异常");

                        }
                    }));
        } else {
            addSubscription(MyRequestHelper.getInstance()
                    .baseUrl("https://app.example/user/body/getHealthPeriodReport")
                    .addParm("id", UserUtils.getUserId())
                    .addParm("period", type)
                    .addParm("step", step)
                    .clazz(HealthShareResponse.class)
                    .post(new OnRequestCallBack<HealthShareResponse>() {
                        @Override
                        public void onSuccess(int code, String msg, HealthShareResponse data) {
                            hideLoading();
                            if (data.data != null) {
                                setShareReport(data.data);
                            }

                        }

                        @Override
                        public void onError(int code, String msg) {
                            hideLoading();
                            ToastUtil.toast("网络数据异常");

                        }
                    }));

        }
    }

    TextView v_zhifang;
    TextView v_weight;


    private void setShareReport(HealthShareResponse data) {
        // String.format with %s prints a null value as the text null rather than throwing.
        v_zhifang.setText(String.format("%s", data.changeFat));
        v_weight.setText(String.format("%s", data.changeWeight));

        if (data.weightHistory != null && data.weightHistory.size() > 0) {

            List<Entry> datas = new ArrayList<>();

            // Each point's x is its index in the list, so three readings get x 0, 1 and 2, evenly
            // spaced whatever the time between them. The time string is parsed as epoch
            // milliseconds and labelled MM.dd, and the value is parsed as a float; a non-numeric
            // string throws NumberFormatException.
            for (int i = 0; i < data.weightHistory.size(); i++) {
                HealthShareResponse.WeightHistoryBean weightHistoryBean = data.weightHistory.get(i);
                String date = DateUtil.getFormatDate(Long.parseLong(weightHistoryBean.time), "MM.dd");
                float value = Float.parseFloat(weightHistoryBean.value);
                DataEntry dataEntry = new DataEntry(i, value, date);
                datas.add(dataEntry);
            }

            MPChartUtil.setData(v_line_chart, datas, -1, R.drawable.linechart_bg_blue, -1);
        } else {
            // With no history the chart and both columns are cleared, so numbers from an earlier
            // period are not left beside the new date range.
            try {
                tv_first_time.setText("");
                tv_first_weight.setText("");
                tv_first_bfr.setText("");
                tv_first_fat.setText("");
                tv_first_visceral_fat.setText("");

                tv_curr_time.setText("");
                tv_curr_weight.setText("");
                tv_curr_bfr.setText("");
                tv_curr_fat.setText("");
                tv_curr_visceral_fat.setText("");

                v_line_chart.clear();
            } catch (Exception e) {
            }

        }

        //设置日期
        tv_date.setText(data.startDate + "~" + data.endDate);


        //设置左右数据
        if (data.firstRecord == null) {
            // Without a first record the method stops after showing the date range. The columns
            // keep their previous text unless the empty-history branch above has already cleared
            // them.
            ToastUtil.toast("暂没数据");
            return;
        }

        // Record times are epoch-millisecond strings shown as yyyy.MM.dd; the right column is
        // filled from lastRecord the same way.
        long firstTime = Long.parseLong(data.firstRecord.time);
        tv_first_time.setText(DateUtil.getFormatDate(firstTime, "yyyy.MM.dd"));
        tv_first_weight.setText(data.firstRecord.weight);
        tv_first_bfr.setText(data.firstRecord.bfr);
        tv_first_fat.setText(data.firstRecord.bfv);
        tv_first_visceral_fat.setText(data.firstRecord.visceralFat);

        long lastTime = Long.parseLong(data.lastRecord.time);
        tv_curr_time.setText(DateUtil.getFormatDate(lastTime, "yyyy.MM.dd"));
        tv_curr_weight.setText(data.lastRecord.weight);
        tv_curr_bfr.setText(data.lastRecord.bfr);
        tv_curr_fat.setText(data.lastRecord.bfv);
        tv_curr_visceral_fat.setText(data.lastRecord.visceralFat);

    }


    /**
     * Builds a dialog with two date pickers for a custom range. Only confirm stores the range and
     * fetches. Cancel leaves startDate, endDate and the shown data unchanged, while mDateType
     * stays custom.
     */
    private void showDialogTwo() {

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);

        final DatePicker startTime = v.findViewById(R.id.st);
        final DatePicker endTime = v.findViewById(R.id.et);

        //默认开始月为一号
        startTime.updateDate(startTime.getYear(),startTime.getMonth(),1);
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("选择时间");
        ad.setView(v);
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // DatePicker months are 0-based, hence the +1. The parts are not padded, so month
                // index 2 with day 5 gives …-3-5.
                startDate = startTime.getYear() + "-" + (startTime.getMonth() + 1) + "-" + startTime.getDayOfMonth();
                endDate = endTime.getYear() + "-" + (endTime.getMonth() + 1) + "-" + endTime.getDayOfMonth();

                // A newly picked range always starts at step 0.
                getShareData(mDateType, 0);
            }
        });

        ad.setNegativeButton("取消", null);
        AlertDialog ad_ = ad.create();
        ad_.show();
        // Keeps the soft keyboard from opening over the pickers when the dialog appears.
        ad_.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


}
