/*
 * Shows the body report for the values picked in BodyTestActivity. start() packs weight, sex, age,
 * sport and height into intent extras. onCreate reads them back before initView, which needs the
 * sex to choose the body image and tip text, and before initData, which posts all five to the
 * report service. On success the nested weight, proportion, intake and heart-rate sections of the
 * reply fill the text views; on error the message is shown as a tip. The three bottom links open
 * the food library, open the sport library, or close this screen.
 */
package com.dorrador.health.module.foodsport.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.TestBodyResultBean;
import com.dorrador.health.http.MyRequestHelper;

public class BodyTestResultActivity extends CommonActivity implements View.OnClickListener {

    private TextView v_standard_weight;
    private TextView v_best_weight;
    private TextView v_good_weight;
    private ImageView v_body_image;
    private TextView v_xiong_wei;
    private TextView v_tun_wei;
    private TextView v_datui_wei;
    private TextView v_xiaotui_wei;
    private TextView v_jiankuan;
    private TextView v_yao_wei;
    private TextView v_datui_chang;
    private TextView v_xiaotui_chang;
    private TextView v_heat_value;
    private TextView v_heartrate_value;
    private TextView v_goto_food;
    private TextView v_goto_sport;
    private String mWeight;
    private String mSex;
    private String mAge;
    private String mSport;
    private String mHeight;
    private TextView v_goto_reset;
    private TextView v_weight_tip;

    /**
     * Extra keys here must match the getStringExtra keys in onCreate; a missing extra comes back
     * null there.
     */
    public static void start(Context context, String weight, String sex, String height, String sport, String age) {
        Intent intent = new Intent(context, BodyTestResultActivity.class);
        intent.putExtra("weight", weight);
        intent.putExtra("sex", sex);
        intent.putExtra("age", age);
        intent.putExtra("sport", sport);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_test_result);
        // Extras are read before initView and initData because both use these fields.
        mWeight = getIntent().getStringExtra("weight");
        mSex = getIntent().getStringExtra("sex");
        mAge = getIntent().getStringExtra("age");
        mSport = getIntent().getStringExtra("sport");
        mHeight = getIntent().getStringExtra("height");

        initView();
        initData();
    }

    private void initView() {
        v_standard_weight = (TextView) findViewById(R.id.v_standard_weight);
        v_best_weight = (TextView) findViewById(R.id.v_best_weight);
        v_good_weight = (TextView) findViewById(R.id.v_good_weight);
        v_body_image = (ImageView) findViewById(R.id.v_body_image);
        v_xiong_wei = (TextView) findViewById(R.id.v_xiong_wei);
        v_tun_wei = (TextView) findViewById(R.id.v_tun_wei);
        v_datui_wei = (TextView) findViewById(R.id.v_datui_wei);
        v_xiaotui_wei = (TextView) findViewById(R.id.v_xiaotui_wei);
        v_jiankuan = (TextView) findViewById(R.id.v_jiankuan);
        v_yao_wei = (TextView) findViewById(R.id.v_yao_wei);
        v_datui_chang = (TextView) findViewById(R.id.v_datui_chang);
        v_xiaotui_chang = (TextView) findViewById(R.id.v_xiaotui_chang);
        v_heat_value = (TextView) findViewById(R.id.v_heat_value);
        v_goto_food = (TextView) findViewById(R.id.v_goto_food);
        v_heartrate_value = (TextView) findViewById(R.id.v_heartrate_value);
        v_goto_sport = (TextView) findViewById(R.id.v_goto_sport);
        v_goto_reset = (TextView) findViewById(R.id.v_goto_reset);
        v_weight_tip = (TextView) findViewById(R.id.v_weight_tip);

        // Only sex "1" picks the man image and its tip; "0", null or any other value falls to the
        // else branch.
        if ("1".equals(mSex)) {
            v_body_image.setImageResource(R.mipmap.man);
            v_weight_tip.setText("想拥有男神身材，先给自己定个小目标吧。");
            // The existing params object is changed in place, adding 50 pixels of top margin to
            // v_jiankuan in this branch only.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v_jiankuan.getLayoutParams();
            layoutParams.topMargin += 50;
        } else {
            v_body_image.setImageResource(R.mipmap.test_women);
            v_weight_tip.setText("想拥有女神身材，先给自己定个小目标吧。");
        }

        v_goto_food.setOnClickListener(this);
        v_goto_sport.setOnClickListener(this);
        v_goto_reset.setOnClickListener(this);
    }

    private void initData() {
        // The loading indicator is shown before the request. hideLoading() is called once the
        // request completes, whether it succeeds or fails.
        showLoading(true);
        // Parameters are sent as the strings received in the intent; from BodyTestActivity mSport
        // is the 1-based activity level and mSex is "0" or "1".
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://app.example/tools/evaluate/getEvalBodyReport")
                .addParm("height", mHeight)
                .addParm("weight", mWeight)
                .addParm("age", mAge)
                .addParm("sex", mSex)
                .addParm("activityLevel", mSport)
                .clazz(TestBodyResultBean.class)
                .post(new OnRequestCallBack<TestBodyResultBean>() {

                    @Override
                    public void onSuccess(int i, String s, TestBodyResultBean bodyTestResponse) {
                        // A null reply or null data ends the request quietly: the loading
                        // indicator is hidden and the views are left as they are.
                        if (bodyTestResponse == null || bodyTestResponse.data == null) {
                            hideLoading();
                            return;
                        }
                        // The payload sits in the data field as a nested TestBodyResultBean, and
                        // its sections are read from there.
                        TestBodyResultBean data = bodyTestResponse.data;
                        v_standard_weight.setText(data.weightMeasure.standardWeight);
                        v_best_weight.setText(data.weightMeasure.gracefulWeight);
                        v_good_weight.setText(data.weightMeasure.healthWeight);
                        // Each proportion value is appended to its own fixed label text, so the
                        // view shows the label and the value together.
                        v_jiankuan.setText("肩宽:" + data.statureProportion.shoulder);
                        v_xiong_wei.setText("胸围:" + data.statureProportion.bust);
                        v_yao_wei.setText("腰围:" + data.statureProportion.waistline);
                        v_tun_wei.setText("臀围:" + data.statureProportion.hipline);
                        v_datui_chang.setText("大腿长:" + data.statureProportion.thighLength);
                        v_datui_wei.setText("大腿围:" + data.statureProportion.thighCircle);
                        v_xiaotui_chang.setText("小腿长:" + data.statureProportion.shankLength);
                        v_xiaotui_wei.setText("小腿围:" + data.statureProportion.shankCircle);

                        v_heat_value.setText(data.highestIntake.calcCalory);
                        v_heartrate_value.setText(data.sportHeartRate.heartRate);
                        // hideLoading runs last, after every view has been filled.
                        hideLoading();
                    }

                    @Override
                    public void onError(int i, String msg) {
                        // Hides the loading indicator first, then shows the error message through
                        // the base class tip.
                        hideLoading();
                        BodyTestResultActivity.this.showTip(msg);
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Reset only finishes this activity, returning to whatever screen started it; food and
        // sport open new screens on top.
        switch (v.getId()) {

            case R.id.v_goto_food:
                FoodLibraryActivity.start(this);
                break;

            case R.id.v_goto_reset:
                finish();
                break;
            case R.id.v_goto_sport:
                SportLibraryActivity.start(this);
                break;
            default:
                break;
        }
    }


    /**
     * Supplies a CustomProgressDialog, unlike BodyTestActivity, because this screen loads data.
     */
    @Override
    public Dialog provideProgressDialog() {
        return new CustomProgressDialog(this, true);
    }
}
