/*
 * Shows a line chart of one body measurement over a chosen period and lets the user share an image
 * of the page. Two groups of text views act as tabs: ten pick the measurement, stored in
 * dimension, and four pick the period, stored in period. Each tab click updates the matching
 * field, restyles the tabs and calls requestData. requestData posts the user id, period and
 * dimension, and its success callback turns the returned list into chart entries through
 * MPChartUtil. The share menu first writes a bitmap of the root ScrollView to a file, and each
 * share target then sends the file at mFilePath.
 */
package com.dorrador.health.module.reportshare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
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
 * 健康曲线画面
 */

public class HealthCurveActivity extends CommonActivity implements View.OnClickListener{
    LineChart lc_chart;
    TitleView mTitleView;
    TextView tv_widget;
    TextView tv_body_fat;
    TextView tv_muscle;
    TextView tv_protein;
    TextView tv_bone_mass;
    TextView tv_bmi;
    TextView tv_moisture;
    TextView tv_bmr;
    TextView tv_skeletal_muscle;
    TextView tv_visceral_fat;
    TextView tv_unit;
    TextView tv_week;
    TextView tv_moth;
    TextView tv_quarter;
    TextView tv_year;
    /**
     * Positions in this list are the indices used by setTabSelect and setStatus, so the order of
     * the add calls in initView fixes which tab is index 0 to 9.
     */
    List<TextView> tabViews=new ArrayList<>();
    /**
     * Period tabs, indexed 0 to 3 in the order week, month, quarter, year, as setWeekSelect
     * expects.
     */
    List<TextView> weekViews=new ArrayList<>();

    public String mFilePath;
    /**
     * Both indices start at 0, matching the default dimension weight and period week;
     * setTabSelect(0) and setWeekSelect(0) return early, so nothing in this class styles those
     * first tabs before the first switch.
     */
    public int lastTabIndex=0;
    public int lastWeekIndex=0;
    /**
     * Sent as the dimension parameter of each report request; onClick overwrites it before calling
     * requestData.
     */
    String dimension="weight";//weight:体重 bmi:bmi bfr:体脂率 boneMass:骨率
    // protein:蛋白质 waterRate:水分率 bmr:bmr muscleMass:肌肉量
    String period="week";
    /**
     * One listener instance is shared by all three share targets in the share dialog.
     */
    private UMShareListener umShareListener = new CommonUMengShareListener();
    /**
     * Launches this screen with no extras; the user id for the request comes from UserUtils
     * instead.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, HealthCurveActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData and requestData, because both use views that it looks
        // up.
        setContentView(R.layout.activity_health_curve);
        initView();
        initData();
        requestData();
    }

    private void initData() {
        mTitleView.setMenuRightImg(R.mipmap.discovery_moment_forward);
        mTitleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {

            }

            @Override
            public void onMenuRightClick(View v) {//分享
                // The back button is hidden only while the page image is captured and the dialog
                // is built; show() returns without waiting for a choice, so the button is visible
                // again right after.
                mTitleView.setBackButtonVisibility(View.GONE);
                // The dialog opens only when the image was saved, so every share callback can rely
                // on mFilePath naming a written file.
                if (createBodyMsgImage()) {
                    DialogUtil.createShareDialog(HealthCurveActivity.this, false, new ShareDialog.OnShareClickListener() {
                        @Override
                        public void clickWxFriends() {
                            UMengShareUtil.shareImage(HealthCurveActivity.this, SHARE_MEDIA.WEIXIN, mFilePath, umShareListener);
                        }

                        @Override
                        public void clickWxMoments() {
                            UMengShareUtil.shareImage(HealthCurveActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, mFilePath, umShareListener);
                        }

                        @Override
                        public void clickQQFriends() {
                            UMengShareUtil.shareImage(HealthCurveActivity.this, SHARE_MEDIA.QQ, mFilePath, umShareListener);
                        }

                        @Override
                        public void clickPrint() { }
                    }).show();
                }
                mTitleView.setBackButtonVisibility(View.VISIBLE);

            }
        });
    }

    private void initView() {
        lc_chart=findViewById(R.id.lc_chart);
        mTitleView=findViewById(R.id.title);
        initLinChart();
        tv_widget=findViewById(R.id.tv_widget);
        tv_body_fat=findViewById(R.id.tv_body_fat);
        tv_muscle=findViewById(R.id.tv_muscle);
        tv_protein=findViewById(R.id.tv_protein);
        tv_bone_mass=findViewById(R.id.tv_bone_mass);
        tv_bmi=findViewById(R.id.tv_bmi);
        tv_moisture=findViewById(R.id.tv_moisture);
        tv_bmr=findViewById(R.id.tv_bmr);
        tv_skeletal_muscle=findViewById(R.id.tv_skeletal_muscle);
        tv_visceral_fat=findViewById(R.id.tv_visceral_fat);
        tv_unit=findViewById(R.id.tv_unit);
        tv_week=findViewById(R.id.tv_week);
        tv_moth=findViewById(R.id.tv_moth);
        tv_quarter=findViewById(R.id.tv_quarter);
        tv_year=findViewById(R.id.tv_year);
        tabViews.add(tv_widget);
        tabViews.add(tv_body_fat);
        tabViews.add(tv_muscle);
        tabViews.add(tv_protein);
        tabViews.add(tv_bone_mass);
        tabViews.add(tv_bmi);
        tabViews.add(tv_moisture);
        tabViews.add(tv_bmr);
        tabViews.add(tv_skeletal_muscle);
        tabViews.add(tv_visceral_fat);
        weekViews.add(tv_week);
        weekViews.add(tv_moth);
        weekViews.add(tv_quarter);
        weekViews.add(tv_year);
        // Every tab routes to this activity's onClick, which tells them apart by view id.
        for (int i = 0; i < tabViews.size(); i++) {
            TextView textView = tabViews.get(i);
            textView.setOnClickListener(this);
        }
        for (int i=0;i<weekViews.size();i++){
            weekViews.get(i).setOnClickListener(this);
        }
    }

    private void initLinChart() {
        // Axis labels use the theme blue and the horizontal grid lines are black.
        MPChartUtil.initLineChart(lc_chart,getResources().getColor(R.color.color_5A9BF5),Color.BLACK);
    }
    /**
     * 加载中对话框
     */
    @Override
    public Dialog provideProgressDialog() {
        return new CustomProgressDialog(getContext(), true);
    }
    @Override
    public void onClick(View v) {
        // Each measurement case sets the unit label, moves the tab highlight, stores the server
        // dimension key and reloads; period cases do the same without touching the unit. The field
        // is always changed before requestData, so the request carries the new value.
        switch (v.getId()){
            case R.id.tv_widget:
                tv_unit.setText("体重：KG");
                setTabSelect(0);
                dimension="weight";
                requestData();
                break;
            case R.id.tv_body_fat:
                tv_unit.setText("体脂%");
                setTabSelect(1);
                dimension="bfr";
                requestData();
                break;
            case R.id.tv_muscle:
                tv_unit.setText("肌肉%");
                setTabSelect(2);
                dimension="muscleMass";
                requestData();
                break;
            case R.id.tv_protein:
                tv_unit.setText("蛋白质%");
                setTabSelect(3);
                dimension="protein";
                requestData();
                break;
            case R.id.tv_bone_mass:
                tv_unit.setText("骨量：KG");
                setTabSelect(4);
                dimension="boneMass";
                requestData();
                break;
            case R.id.tv_bmi:
                tv_unit.setText("BMI");
                setTabSelect(5);
                dimension="bmi";
                requestData();
                break;
            case R.id.tv_moisture:
                tv_unit.setText("水分：%");
                setTabSelect(6);
                dimension="waterRate";
                requestData();
                break;
            case R.id.tv_bmr:
                tv_unit.setText("BMR：千卡");
                setTabSelect(7);
                dimension="bmr";
                requestData();
                break;
            case R.id.tv_skeletal_muscle:
                tv_unit.setText("骨骼肌：%");
                setTabSelect(8);
                dimension="muscleMass";
                requestData();
                break;
            case R.id.tv_visceral_fat:
                tv_unit.setText("内脏脂肪");
                setTabSelect(9);
                dimension="visceralFat";
                requestData();
                break;
            case R.id.tv_week:
                setWeekSelect(0);
                period="week";
                requestData();
                break;
            case R.id.tv_moth:
                // Here period is set before setWeekSelect, unlike the other period cases; the
                // order does not matter because only requestData reads period.
                period="month";
                setWeekSelect(1);
                requestData();
                break;
            case R.id.tv_quarter:
                setWeekSelect(2);
                period="season";
                requestData();
                break;
            case R.id.tv_year:
                setWeekSelect(3);
                period="year";
                requestData();
                break;
        }
    }

    /**
     * 选择tab
     * @param position
     */
    public void setTabSelect(int position){
        // Clicking the tab that is already selected skips restyling, but onClick still fetches the
        // data again.
        if(position==lastTabIndex){
            return;
        }
        // The old tab is reset before the new one is marked, so only one tab looks selected.
        TextView lastView = tabViews.get(lastTabIndex);
        setStatus(lastTabIndex, lastView, false);

        TextView curView = tabViews.get(position);
        setStatus(position, curView, true);
        lastTabIndex=position;
    }

    private void setStatus(int position, TextView curView, boolean sel) {
        // Indices 0 and 5 begin each group of five tabs and get a left-rounded background, 4 and 9
        // end a group and get a right-rounded one, and the rest get the plain rounded shape; index
        // 7, for example, takes the last branch.
        if (position == 0 || position == 5) {
            if (sel) {
                curView.setBackgroundResource(R.drawable.bg_round_r10_left_sel);
                curView.setTextColor(Color.WHITE);
            } else {
                curView.setBackgroundResource(R.drawable.bg_round_r10_left_nor);
                curView.setTextColor(Color.BLACK);
            }

        } else if (position == 4 || position == 9) {
            if (sel) {
                curView.setBackgroundResource(R.drawable.bg_round_r10_right_sel);
                curView.setTextColor(Color.WHITE);
            } else {
                curView.setBackgroundResource(R.drawable.bg_round_r10_right_nor);
                curView.setTextColor(Color.BLACK);
            }
        } else {
            if (sel) {
                curView.setBackgroundResource(R.drawable.bg_round_r10_sel);
                curView.setTextColor(Color.WHITE);
            } else {
                curView.setBackgroundResource(R.drawable.bg_round_r10_nor);
                curView.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * 选择周
     * @param position
     */
    public void setWeekSelect(int position) {
        // Same early return and swap as setTabSelect, applied to the four period tabs.
        if(position==lastWeekIndex){
            return;
        }
        TextView lastView = weekViews.get(lastWeekIndex);
        setWeekSelectStatus(lastView,false);

        TextView curView = weekViews.get(position);
        setWeekSelectStatus(curView,true);
        lastWeekIndex=position;
    }

    private void setWeekSelectStatus(TextView textView,boolean sel){
        if (sel) {
            textView.setBackgroundResource(R.drawable.bg_round_text);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.bg_round_text_empty);
            // Unselected period tabs use the chart's blue as text colour on an empty background.
            textView.setTextColor(getResources().getColor(R.color.color_5A9BF5));
        }
    }

    public void requestData() {
        // The loading dialog stays up until one of the two callbacks hides it.
        showLoading(true);
        addSubscription(MyRequestHelper.getInstance()
        .baseUrl("https://api.example/user/body/getPeriodReport")
        .clazz(PeriodReportResponse.class)
        .addParm("id", UserUtils.getUserId())
        .addParm("period",period)
        .addParm("dimension",dimension)
        .post(new OnRequestCallBack<PeriodReportResponse>() {
            @Override
            public void onSuccess(int code, String msg, PeriodReportResponse data) {
                // data is the whole response object; initLinChartData reads its data field as the
                // list of points.
                initLinChartData(data);
                hideLoading();
            }
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                ToastUtil.toast("网络数据异常");
            }
        }));
    }

    private void initLinChartData(PeriodReportResponse data) {
        // The payload is cast to a list of the same response type, where each element carries one
        // point's time and value as strings.
        List<PeriodReportResponse> datas= (List<PeriodReportResponse>) data.data;
        if(datas!=null&&datas.size()>0) {
            List<Entry> dataEntries=new ArrayList<>();
            for (int i=0;i<datas.size();i++){
                // time is parsed as a long and formatted as month.day; a non-numeric time or value
                // throws NumberFormatException, which this method does not catch.
                String date=DateUtil.getFormatDate(Long.parseLong(datas.get(i).time),"MM.dd");
                // The x value is the list index, not the time, so three points land at x = 0, 1
                // and 2, and MPChartUtil shows a date label at each of those integers.
                DataEntry dataEntry=new DataEntry(i,Float.parseFloat(datas.get(i).value),date);
                dataEntries.add(dataEntry);
            }
            MPChartUtil.setData(lc_chart,dataEntries,getResources().getColor(R.color.color_5A9BF5),R.drawable.fade_blue,Color.BLACK);
        } else {
            // An empty or null list clears the chart rather than keeping the previous curve.
            lc_chart.clear();
        }
    }

    /**
     * 生成图片
     */
    private boolean createBodyMsgImage() {
        ScreenShotModule screenShotModule = new ScreenShotModule(this);
        // The image is taken from the view with id root, which must be a ScrollView for this cast
        // to succeed.
        Bitmap bitmap = screenShotModule.getScrollViewBitmap(((ScrollView) findViewById(R.id.root)));
        // Only the latest image is kept: the file from the previous share is deleted before a new
        // one is written.
        if (mFilePath != null) {
            new File(mFilePath).delete();
        }
        // The name comes from the current time in milliseconds, so each capture gets a new file in
        // the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
        if (file.exists()) {
            file.delete();
        }
        // saveBitmap reports whether the write succeeded; only then does the method return true
        // and let the share dialog open.
        boolean flage = PictureUtil.saveBitmap(bitmap, file.getPath());
        mFilePath = file.getPath();
        if (flage) {
            mFilePath = file.getPath();
            return true;
        } else {
            showTip("生成失败");
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references held in both lists when the screen is destroyed.
        tabViews.clear();
        weekViews.clear();
    }
}
