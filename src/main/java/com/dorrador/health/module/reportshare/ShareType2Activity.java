/*
 * Builds a shareable before-and-after body comparison for the logged-in user and shares it as a
 * picture. initView fills the header from UserUtils, wires the buttons and opens the date picker
 * at once. A picked date goes to getSHareData, which posts the user id and the date in
 * milliseconds and fills the comparison views from the first and last records in the reply. Picked
 * photos come back through onActivityResult, told apart by request code. The title's right menu
 * screenshots the ScrollView into mFilePath, and the share dialog then sends that file.
 */
package com.dorrador.health.module.reportshare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.ShareBodyMessageModelResp;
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
import java.util.Calendar;
import java.util.TimeZone;

import me.iwf.photopicker.PhotoPicker;

/**
 * @className ShareType2Activity
 * @description 分享模板2
 */

public class ShareType2Activity extends CommonActivity implements View.OnClickListener {

    /**
     * Each numbered pair is one measurement: the "below" view gets the label and the first
     * record's value, and the "after" view gets the last record's value. Pairs 1 to 4 are filled
     * from getWeight, bfv, getBfr and getVisceralFat in that order.
     */
    private TextView tv_below_change_1, tv_after_change_1;
    private TextView tv_below_change_2, tv_after_change_2;
    private TextView tv_below_change_3, tv_after_change_3;
    private TextView tv_below_change_4, tv_after_change_4;


    /**
     * v_jianzhong shows the response's changeWeight and v_jianzhi its changeFat, each followed by
     * " kg".
     */
    private TextView v_jianzhi, v_jianzhong;
    /**
     * Set only from photo picker results: request code 1 loads into v_after_image and request code
     * 2 into v_below_image.
     */
    private ImageView v_after_image, v_below_image;
    /**
     * v_date_below shows the first record's time and v_date_after the last record's, both
     * formatted with DateUtil.formatYMD2.
     */
    private TextView v_date_after, v_date_below;


    /**
     * No extras are passed, because all report data is fetched after a date is picked on this
     * screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShareType2Activity.class);
        context.startActivity(starter);
    }

    /**
     * Path of the last screenshot written by createBodyMsgImage; every share button in printReport
     * reads it at click time.
     */
    public String mFilePath;

    /**
     * One listener instance serves all three share targets.
     */
    private UMShareListener umShareListener = new CommonUMengShareListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_share_2);
        // initView ends by opening the date picker, so the picker shows as soon as the screen is
        // created.
        initView();
    }

    private void initView() {

        //头像
        ImageView v_head_image = findViewById(R.id.v_head_image);
        ImageLoader.loadAvator(v_head_image, UserUtils.getUserInfo().getPic());
        //用户名字
        TextView v_user_name = findViewById(R.id.v_user_name);
        v_user_name.setText(UserUtils.getUserInfo().getNickName());
        //用户id
        TextView v_user_id = findViewById(R.id.v_user_id);
        v_user_id.setText("ID: " + UserUtils.getNewUserId());
        TitleView v_title = findViewById(R.id.title);
        v_title.setMenuRightImg(R.mipmap.weight_share);
        v_title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {

            }

            @Override
            public void onMenuRightClick(View v) {
                // The back button is hidden and the gradient background is set just before the
                // capture, so the screenshot contains the gradient and no back button. Both are
                // undone right after, whether or not the save worked.
                v_title.setBackButtonVisibility(View.GONE);
                findViewById(R.id.root).setBackgroundResource(R.drawable.bg_7ce8c3_34c6dd);
                boolean b = createBodyMsgImage();
                // The share dialog opens only when the picture was saved; on failure
                // createBodyMsgImage has already shown a tip.
                if (b) {
                    printReport();
                }
                findViewById(R.id.root).setBackground(null);
                v_title.setBackButtonVisibility(View.VISIBLE);
            }
        });


        tv_below_change_1 = findViewById(R.id.tv_below_change_1);
        tv_after_change_1 = findViewById(R.id.tv_after_change_1);

        tv_below_change_2 = findViewById(R.id.tv_below_change_2);
        tv_after_change_2 = findViewById(R.id.tv_after_change_2);

        tv_below_change_3 = findViewById(R.id.tv_below_change_3);
        tv_after_change_3 = findViewById(R.id.tv_after_change_3);

        tv_below_change_4 = findViewById(R.id.tv_below_change_4);
        tv_after_change_4 = findViewById(R.id.tv_after_change_4);

        v_jianzhi = findViewById(R.id.v_jianzhi);
        v_jianzhong = findViewById(R.id.v_jianzhong);

        v_after_image = findViewById(R.id.v_after_image);
        v_below_image = findViewById(R.id.v_below_image);
        v_date_after = findViewById(R.id.v_date_after);
        v_date_below = findViewById(R.id.v_date_below);


        // Both date buttons open the same picker, because one picked date drives both sides of the
        // comparison.
        findViewById(R.id.v_below_button).setOnClickListener(this);
        findViewById(R.id.v_after_button).setOnClickListener(this);

        v_after_image.setOnClickListener(this);
        v_below_image.setOnClickListener(this);

        showSelectDateDialog();
    }

    /**
     * Returns true when a picture of the root ScrollView has been written to external storage and
     * mFilePath points to it; returns false after showing a failure tip.
     */
    private boolean createBodyMsgImage() {

        ScreenShotModule screenShotModule = new ScreenShotModule(this);
        ScrollView scrollView = findViewById(R.id.root);


        // ScreenShotModule turns the ScrollView found under R.id.root into a bitmap.
        Bitmap bitmap = screenShotModule.getScrollViewBitmap(scrollView);
        // The name is the current time in milliseconds, so every share writes a new file. The
        // previous one is removed first.
        if (mFilePath != null) {
            new File(mFilePath).delete();
        }
        // The picture goes in the external storage root, named for example 1700000000000.jpeg from
        // the current milliseconds.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
        // This only matters when a file with the same millisecond name already exists.
        if (file.exists()) {
            file.delete();
        }
        // The boolean from saveBitmap alone decides the return value.
        boolean b = PictureUtil.saveBitmap(bitmap, file.getPath());
        mFilePath = file.getPath();

        if (b) {
            mFilePath = file.getPath();
            return true;
        } else {
            showTip("生成失败");
            return false;
        }
    }

    /**
     * 显示分享弹窗
     */
    private void printReport() {
        // Each share click passes mFilePath as it is at that moment, so every target sends the
        // latest capture.
        DialogUtil.createShareDialog(this, false, new ShareDialog.OnShareClickListener() {
            @Override
            public void clickWxMoments() {
                //打开朋友圈 分享
                UMengShareUtil.shareImage(ShareType2Activity.this, SHARE_MEDIA.WEIXIN_CIRCLE, mFilePath, umShareListener);
            }

            @Override
            public void clickWxFriends() {
                //打开微信分享
                UMengShareUtil.shareImage(ShareType2Activity.this, SHARE_MEDIA.WEIXIN, mFilePath, umShareListener);
            }

            @Override
            public void clickQQFriends() {
                //打开QQ分享
                UMengShareUtil.shareImage(ShareType2Activity.this, SHARE_MEDIA.QQ, mFilePath, umShareListener);
            }

            @Override
            public void clickPrint() {

            }
        }).show();
    }


    @Override
    public void onClick(View v) {
        // Views not listed below fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.v_after_button:
            case R.id.v_below_button:

                showSelectDateDialog();
                break;


            // Request code 1 marks the after image, and onActivityResult uses it to pick the
            // target view. The picker allows one photo, with the camera on, no GIFs and no
            // preview.
            case R.id.v_after_image:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 1);

                break;


            // Request code 2 marks the below image. The picker options match those for the after
            // image.
            case R.id.v_below_image:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 2);

                break;

            default:

                break;
        }
    }

    @Override
    public Dialog provideProgressDialog() {
        // CommonActivity gets its progress dialog from here.
        return new CustomProgressDialog(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick leaves the image unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {

            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null && photos.size() > 0) {
                    // Corners are rounded with a 10 px radius and the picture is sized to 300 by
                    // 300 px before it goes into the view.
                    RoundedCorners roundedCorners = new RoundedCorners(10);
                    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

                    Glide.with(this).load(photos.get(0)).apply(options).into(v_after_image);
                }
            }


        } else if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null && photos.size() > 0) {

                    RoundedCorners roundedCorners = new RoundedCorners(10);
                    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

                    Glide.with(this).load(photos.get(0)).apply(options).into(v_below_image);

                }
            }

        }
    }


    /**
     * Last picked date, with a 1-based month (1 to 12). A zero in any of the three means no date
     * has been picked yet.
     */
    private int mYear, mMonth, mDay;


    //显示日期选择的Dailog
    private void showSelectDateDialog() {


        //尚未选择过日期时默认使用当前日期
        if (mYear == 0 || mMonth == 0 || mDay == 0) {
            Calendar.getInstance().clear();
            mYear = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added; for example March gives 2 and is stored
            // as 3.
            mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }

        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTitleTextColor(getResources().getColor(R.color.color_565656));
        picker.setCancelTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.color_999999));
        picker.setTopPadding(ConvertUtils.toPx(getContext(), 10));
        // Dates can be picked from 1900-01-01 to 2051-01-01.
        picker.setRangeEnd(2051, 1, 1);
        picker.setRangeStart(1900, 1, 1);
        picker.setDividerColor(getResources().getColor(R.color.color_f3f4f5));
        // When the picker is reopened it starts on the last picked date, or on today the first
        // time.
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker reports strings, which are parsed back into the stored date.
                mYear = Integer.parseInt(year);
                mMonth = Integer.parseInt(month);
                mDay = Integer.parseInt(day);


                Calendar calendar = Calendar.getInstance();
                // clear() resets the time-of-day fields, so the timestamp is the start of the
                // picked day in the default time zone.
                calendar.clear();
                calendar.setTimeZone(TimeZone.getDefault());
                //因为月份从0开始
                calendar.set(mYear, mMonth - 1, mDay);

                //成功选择日期
                getSHareData(calendar.getTimeInMillis());
            }
        });
        picker.show();

    }

    /**
     * Posts the user id and recordDate (midnight of the picked day, in milliseconds). The loading
     * dialog is shown before the post and hidden in both callbacks.
     */
    private void getSHareData(long time) {
        showLoading(true);
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://api.example/user/body/getShareCompareReport")
                .addParm("id", UserUtils.getUserId())
                .addParm("recordDate", time)
                .clazz(ShareBodyMessageModelResp.class)
                .post(new OnRequestCallBack<ShareBodyMessageModelResp>() {
                    @Override
                    public void onSuccess(int code, String msg, ShareBodyMessageModelResp response) {
                        hideLoading();
                        // Both records are tested. When there is no data, every field keeps
                        // whatever it showed before and only a tip appears.
                        if (response.data != null && response.data.firstRecord != null
                                && response.data.lastRecord != null) {


                            tv_below_change_1.setText("体重:　" + response.data.firstRecord.getWeight() + "kg");
                            tv_after_change_1.setText(response.data.lastRecord.getWeight() + "kg");

                            tv_below_change_2.setText("脂肪:　" + response.data.firstRecord.bfv + "kg");
                            tv_after_change_2.setText(response.data.lastRecord.bfv + "kg");

                            tv_below_change_3.setText("体脂率:　" + response.data.firstRecord.getBfr() + "％");
                            tv_after_change_3.setText(response.data.lastRecord.getBfr() + "％");

                            tv_below_change_4.setText("内脏脂肪:　" + response.data.firstRecord.getVisceralFat());
                            tv_after_change_4.setText(response.data.lastRecord.getVisceralFat());

                            v_date_after.setText(DateUtil.getFormatDate(response.data.lastRecord.getTime(), DateUtil.formatYMD2));
                            v_date_below.setText(DateUtil.getFormatDate(response.data.firstRecord.getTime(), DateUtil.formatYMD2));
                            // The change values come from the response itself, not from the
                            // difference between the two records.
                            v_jianzhong.setText(response.data.changeWeight + " kg");
                            v_jianzhi.setText(response.data.changeFat + " kg");

                        } else {
                            showTip("当前选择的日期没有数据，请选择其他日期!");

                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error only the loading dialog is hidden, and all views keep what they
                        // showed before.
                        hideLoading();
                    }
                }));
    }
}
