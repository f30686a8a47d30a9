/*
 * Collects height, sex, weight, age and activity level through picker dialogs and opens the result
 * screen once all five are chosen. Each value TextView is clickable, and onClick routes by view id
 * to a show*Dialog method. That method fills a StringArrayPickerDialog, preselects a default row
 * and, on confirm, writes both the visible label and the matching m* field. The m* fields start
 * null and only become non-null through those confirm callbacks, so submit() refuses to go on
 * until every one has been confirmed. The chosen values travel to BodyTestResultActivity as
 * numeric strings.
 */
package com.dorrador.health.module.foodsport.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.widgets.StringArrayPickerDialog;

public class BodyTestActivity extends CommonActivity implements View.OnClickListener {

    private TextView v_item_body_height_value;
    private TextView v_item_body_sex_value;
    private TextView v_item_body_weight_value;
    private TextView v_item_body_age_value;
    private TextView v_item_body_sport_value;
    /**
     * Numeric strings set only by the picker confirm callbacks; each stays null until its dialog
     * is confirmed, which is what submit() checks.
     */
    private String mHeight;
    private String mAge;
    private String mSex;
    private String mWeight;
    private String mSport;
    private View v_submit_button;

    /**
     * Launches this screen with no extras; all input comes from the pickers.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BodyTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_test);
        initView();
    }

    /**
     * Called from onCreate after setContentView so the ids resolve; every value row and the submit
     * button send their clicks to onClick.
     */
    private void initView() {
        v_item_body_height_value = (TextView) findViewById(R.id.v_item_body_height_value);
        v_item_body_sex_value = (TextView) findViewById(R.id.v_item_body_sex_value);
        v_item_body_weight_value = (TextView) findViewById(R.id.v_item_body_weight_value);
        v_item_body_age_value = (TextView) findViewById(R.id.v_item_body_age_value);
        v_item_body_sport_value = (TextView) findViewById(R.id.v_item_body_sport_value);
        v_submit_button = findViewById(R.id.v_submit_button);
        v_item_body_height_value.setOnClickListener(this);
        v_item_body_sex_value.setOnClickListener(this);
        v_item_body_weight_value.setOnClickListener(this);
        v_item_body_age_value.setOnClickListener(this);
        v_item_body_sport_value.setOnClickListener(this);
        v_submit_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_item_body_age_value:
                showAgeDialog();
                break;

            case R.id.v_item_body_height_value:
                showHeightDialog();
                break;

            case R.id.v_item_body_sex_value:
                showSexDialog();
                break;

            case R.id.v_item_body_sport_value:
                showSportDialog();
                break;

            case R.id.v_item_body_weight_value:
                showWeightDialog();
                break;

            case R.id.v_submit_button:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Any unconfirmed picker leaves its field null, so a toast is shown and the user stays on
        // this screen.
        if (mHeight == null || mAge == null || mSex == null || mWeight == null || mSport == null) {
            ToastUtil.toast("请填写完整信息");
            return;
        }
        // Arguments go in the order weight, sex, height, sport, age, matching the start signature
        // rather than the field order.
        BodyTestResultActivity.start(BodyTestActivity.this, mWeight, mSex, mHeight, mSport, mAge);
    }


    /**
     * Returns no progress dialog; nothing on this screen issues a request.
     */
    @Override
    public Dialog provideProgressDialog() {
        return null;
    }


    /**
     * Offers 120 rows for 100 to 219; the confirmed index i maps back to i + 100, so the
     * preselected index 40 gives mHeight "140" and the label "140cm".
     */
    private void showHeightDialog() {

        // A new dialog is built on every click and dismisses itself on confirm, so no dialog is
        // reused between clicks.
        final StringArrayPickerDialog dialog = new StringArrayPickerDialog(this, R.style.MyDialog);
        String[] datas = new String[120];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = (i + 100) + "厘米";
        }
        dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(40);
        dialog.setTitle("身高");
        dialog.setOnSureListener(new StringArrayPickerDialog.OnSureListener() {
            @Override
            public void onSure(int i) {
                v_item_body_height_value.setText((i + 100) + "cm");
                mHeight = String.valueOf((i + 100));
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Offers ages 1 to 100; index i maps to i + 1, so the preselected index 19 stands for age 20.
     */
    private void showAgeDialog() {

        final StringArrayPickerDialog dialog = new StringArrayPickerDialog(this, R.style.MyDialog);
        String[] datas = new String[100];
        for (int i = 0; i < 100; i++) {
            datas[i] = "" + (i + 1);
        }
        dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(19);
        dialog.setTitle("年龄");
        dialog.setOnSureListener(new StringArrayPickerDialog.OnSureListener() {
            @Override
            public void onSure(int i) {
                v_item_body_age_value.setText("" + (i + 1));
                mAge = String.valueOf((i + 1));
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * The picked index is stored directly, giving mSex "0" or "1"; BodyTestResultActivity treats
     * only "1" as the branch that shows the man image.
     */
    private void showSexDialog() {

        final StringArrayPickerDialog dialog = new StringArrayPickerDialog(this, R.style.MyDialog);
        final String[] datas = new String[2];

        datas[0] = "女";
        datas[1] = "男";
        dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(0);
        dialog.setTitle("性别");
        dialog.setOnSureListener(new StringArrayPickerDialog.OnSureListener() {
            @Override
            public void onSure(int i) {
                v_item_body_sex_value.setText(i == 0 ? "女" : "男");
                mSex = String.valueOf(i);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Offers 1 to 300 kg; index i maps to i + 1, so the preselected index 50 gives mWeight "51"
     * and the label "51kg".
     */
    private void showWeightDialog() {

        final StringArrayPickerDialog dialog = new StringArrayPickerDialog(this, R.style.MyDialog);
        String[] datas = new String[300];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = (i + 1) + "kg";
        }
        dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(50);
        dialog.setTitle("体重");
        dialog.setOnSureListener(new StringArrayPickerDialog.OnSureListener() {
            @Override
            public void onSure(int i) {
                v_item_body_weight_value.setText((i + 1) + "kg");
                mWeight = String.valueOf((i + 1));
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Four activity levels. The label is taken straight from datas[i], while mSport stores the
     * 1-based level, so the preselected index 1 becomes "2".
     */
    private void showSportDialog() {

        final StringArrayPickerDialog dialog = new StringArrayPickerDialog(this, R.style.MyDialog);
        // Final because the confirm callback reads it to set the label.
        final String[] datas = {"卧床(全天)", "轻活动(多坐或缓步)", "一般活动", "大量活动"};
        dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(1);
        dialog.setTitle("活动强度");
        dialog.setOnSureListener(new StringArrayPickerDialog.OnSureListener() {
            @Override
            public void onSure(int i) {
                v_item_body_sport_value.setText(datas[i]);
                mSport = String.valueOf((i + 1));
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
