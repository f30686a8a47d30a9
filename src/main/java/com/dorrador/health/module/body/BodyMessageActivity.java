/*
 * Shows one body-composition measurement as a score gauge with eight value and state rows, and
 * opens a range dialog for whichever row is tapped. The model comes from the launching intent
 * under "parm1", or from the model stored on the UserUtils user info when that extra is absent.
 * initData resolves the model first and then calls init, which loads eight range string arrays and
 * fills every view from the model. Each row click handler puts one of those arrays and the
 * matching model value, parsed to a float, into a WeightDetailBean and shows it in a new
 * BodyMsgDialog. The left title menu opens BodyReportActivity with the same model.
 */
package com.dorrador.health.module.body;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.WeightDetailBean;
import com.dorrador.health.databinding.ActivityBodyMessageBinding;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.BodyMsgDialog;

@Deprecated
public class BodyMessageActivity extends MyBaseActivity<ActivityBodyMessageBinding> {
    /**
     * Range label arrays loaded from string resources in init, one per tappable row; each is
     * handed unchanged to that row's dialog.
     */
    private String[] BMI;
    private String[] daixie;
    private String[] giliang;
    private String[] jiroulv;
    private String[] neizangzhifang;
    private String[] shuifen;
    private String[] tizhilv;
    private String[] tizhong;
    /**
     * Set once in initData, from the intent or the user-info fallback; init and every click
     * handler read it from here.
     */
    BodyMessageModel bodyMessageModel;

    /**
     * initData reads the model back with getSerializableExtra under the same "parm1" key, so the
     * two keys must stay equal.
     */
    public static void start(Context context, BodyMessageModel model) {
        Intent starter = new Intent(context, BodyMessageActivity.class);
        starter.putExtra("parm1", model);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_body_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {
                // Passes the model this screen shows, so the report opens on the same measurement.
                BodyReportActivity.start(v.getContext(),bodyMessageModel);
            }

            @Override
            public void onMenuRightClick(View v) {

            }
        });

        // The listeners read bodyMessageModel and the range arrays only when a row is tapped, so
        // they can be attached before initData fills those fields.
        mBinding.llBmi.setOnClickListener(v -> onLlBmiClicked());
        mBinding.llWeight.setOnClickListener(v -> onLlWeightClicked());
        mBinding.llTizhilv.setOnClickListener(v -> onLlTizhilvClicked());
        mBinding.llJirou.setOnClickListener(v -> onLlJirouClicked());
        mBinding.llShuifen.setOnClickListener(v -> onLlShuifenClicked());
        mBinding.llGuzhong.setOnClickListener(v -> onLlGuzhongClicked());
        mBinding.llDaixielv.setOnClickListener(v -> onLlDaixielvClicked());
        mBinding.llNeizhangzhifang.setOnClickListener(v -> onLlNeizhangzhifangClicked());
    }

    @Override
    protected void initData() {
        // A missing extra gives null here, which selects the user-info fallback below.
        bodyMessageModel= (BodyMessageModel) getIntent().getSerializableExtra("parm1");
        if (bodyMessageModel==null){
            Log.d(TAG, "initData: BodyMessageModel is null");
            bodyMessageModel = UserUtils.getUserInfo().getBodyMessageModel();
        }

        // init must run after the model is resolved because it reads bodyMessageModel for every
        // view it fills.
        init();
    }

    private void init() {

        // Loaded once here rather than per click, so repeated taps on a row reuse the same array.
        BMI = getResources().getStringArray(R.array.BMI);
        daixie = getResources().getStringArray(R.array.daixie);
        giliang = getResources().getStringArray(R.array.giliang);
        jiroulv = getResources().getStringArray(R.array.jiroulv);
        neizangzhifang = getResources().getStringArray(R.array.neizangzhifang);
        shuifen = getResources().getStringArray(R.array.shuifen);
        tizhilv = getResources().getStringArray(R.array.tizhilv);
        tizhong = getResources().getStringArray(R.array.tizhong);

        // The gauge spans 0 to 100 and is then set to the body score; for example, a score of 78
        // sets it to 78 of 100.
        mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
        mBinding.weightView.setMaxValue(100);
        mBinding.weightView.setCurrentValue(0);
        mBinding.weightView.setCurrentValue(bodyMessageModel.getBodyScore());

        //身体成分
        mBinding.tvHealthValue.setText(bodyMessageModel.getBodyScore()+"");
        mBinding.tvBmi.setText(bodyMessageModel.getBmi());
        mBinding.tvBmiState.setText(bodyMessageModel.getBmiState());
        mBinding.tvWeight.setText(bodyMessageModel.getFormatWeight());
        mBinding.tvWeightState.setText(bodyMessageModel.getWeightState());
        // Muscle, body fat, water and bone values get their unit appended here ("%" or "kg"),
        // while weight, visceral fat and bmr come preformatted from the model's format getters.
        mBinding.tvJirou.setText(bodyMessageModel.getMuscleMass()+"%");
        mBinding.tvJirouState.setText(bodyMessageModel.getJiRouState());
        mBinding.tvTizhilv.setText(bodyMessageModel.getBfr()+"%");
        mBinding.tvTizhilvState.setText(bodyMessageModel.getTiZhiLvState());
        mBinding.tvShuifen.setText(bodyMessageModel.getWaterRate()+"%");
        mBinding.tvShuifenState.setText(bodyMessageModel.getShuiFenState());
        mBinding.tvGuzhong.setText(bodyMessageModel.getBoneMass()+"kg");
        mBinding.tvGuzhongState.setText(bodyMessageModel.getGuZhongState());
        mBinding.tvNeizhangzhifang.setText(bodyMessageModel.getFormatVisceralFat());
        mBinding.tvNeizhangzhifangState.setText(bodyMessageModel.getNeiZhangZhiFangState());
        mBinding.tvDaixielv.setText(bodyMessageModel.getFormatBmr());
        mBinding.tvDaixielvState.setText(bodyMessageModel.getDaiXieLvState());
    }

    /**
     * Every row handler follows one pattern: the row's range array, plus the model string
     * converted by NumberUtil.strToFloat, shown in a fresh dialog; for example, a bmi of "22.5"
     * becomes 22.5f.
     */
    public void onLlBmiClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(BMI);
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getBmi()));
        new BodyMsgDialog(this, weightBean).show();
    }

    public void onLlWeightClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(tizhong);
        // Parses getWeight rather than the getFormatWeight text shown in the row; the bmr and
        // visceral fat handlers below do the same with their raw getters.
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getWeight()));
        new BodyMsgDialog(this, weightBean).show();
    }

    public void onLlTizhilvClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(tizhilv);
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getBfr()));
        new BodyMsgDialog(this, weightBean).show();
    }

    public void onLlJirouClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(jiroulv);
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getMuscleMass()));
        new BodyMsgDialog(this, weightBean).show();
    }

    public void onLlShuifenClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(shuifen);
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getWaterRate()));
        new BodyMsgDialog(this, weightBean).show();
    }

    public void onLlGuzhongClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        // The bone-mass row is paired with the giliang array.
        weightBean.setData(giliang);
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getBoneMass()));
        new BodyMsgDialog(this, weightBean).show();
    }

    public void onLlDaixielvClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(daixie);
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getBmr()));
        new BodyMsgDialog(this, weightBean).show();
    }

    public void onLlNeizhangzhifangClicked() {
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.setData(neizangzhifang);
        weightBean.setCurrValue(NumberUtil.strToFloat(bodyMessageModel.getVisceralFat()));
        new BodyMsgDialog(this, weightBean).show();
    }
}
