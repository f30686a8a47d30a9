/*
 * Builds a read-only list of body measurements from cached user info, with a header showing the
 * current weight. initData pairs each of seven resource string arrays with its current value, read
 * from user info and parsed by NumberUtil.strToFloat. It adds the pairs in a fixed order and gives
 * the list to WeightDetailExpandableListViewAdapter. The header is inflated and filled in by
 * initHeadView, then added to the list before the adapter is set.
 */
package com.dorrador.health.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.adapter.WeightDetailExpandableListViewAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.WeightDetailBean;
import com.dorrador.health.databinding.ActivityWeightDetailBinding;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class MineWeightDetailActivity extends MyBaseActivity<ActivityWeightDetailBinding> {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weight_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each entry pairs one resource string array with one current float value; the adapter
        // receives them in the order they are added below.
        List<WeightDetailBean> datas = new ArrayList<>();
        // Each array comes from the app resources. The arrays are read once per initData call and
        // only handed to the adapter through the beans.
        String[] BMI = getResources().getStringArray(R.array.BMI);
        String[] daixie = getResources().getStringArray(R.array.daixie);
        String[] giliang = getResources().getStringArray(R.array.giliang);
        String[] jiroulv = getResources().getStringArray(R.array.jiroulv);
        String[] neizangzhifang = getResources().getStringArray(R.array.neizangzhifang);
        String[] shuifen = getResources().getStringArray(R.array.shuifen);
        String[] zhifang = getResources().getStringArray(R.array.tizhong);

        WeightDetailBean bmiBean = new WeightDetailBean();
        bmiBean.setData(BMI);
        // Each current value is parsed from the cached user info text with NumberUtil.strToFloat,
        // one field per bean.
        bmiBean.setCurrValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getBmi()));

        WeightDetailBean daixieBean = new WeightDetailBean();
        daixieBean.setData(daixie);
        daixieBean.setCurrValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getBmr()));

        WeightDetailBean giliangBean = new WeightDetailBean();
        giliangBean.setData(giliang);
        giliangBean.setCurrValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getBoneMass()));

        WeightDetailBean jiroulvBean = new WeightDetailBean();
        jiroulvBean.setData(jiroulv);
        jiroulvBean.setCurrValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getMuscleMass()));

        WeightDetailBean neizangzhifangBean = new WeightDetailBean();
        neizangzhifangBean.setData(neizangzhifang);
        neizangzhifangBean.setCurrValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getVisceralFat()));

        WeightDetailBean shuifenBean = new WeightDetailBean();
        shuifenBean.setData(shuifen);
        shuifenBean.setCurrValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getWaterRate()));

        WeightDetailBean zhifangBean = new WeightDetailBean();
        zhifangBean.setData(zhifang);
        zhifangBean.setCurrValue(NumberUtil.strToFloat(UserUtils.getUserInfo().getBfr()));

        // This order sets the list order: bmi, bfr, waterRate, bmr, visceralFat, boneMass, then
        // muscleMass. It differs from the order the beans were built in.
        datas.add(bmiBean);
        datas.add(zhifangBean);
        datas.add(shuifenBean);
        datas.add(daixieBean);
        datas.add(neizangzhifangBean);
        datas.add(giliangBean);
        datas.add(jiroulvBean);

        WeightDetailExpandableListViewAdapter adapter = new WeightDetailExpandableListViewAdapter(this, datas);
        // Inflated without a parent view, because it becomes a list header rather than a child of
        // a layout.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_weight_detail_header, null);
        initHeadView(headView);
        // The header is added before the adapter is set, so it is the list's first row.
        mBinding.evlWighty.addHeaderView(headView);
        mBinding.evlWighty.setAdapter(adapter);
    }

    private void initHeadView(View view) {
        TextView weight = view.findViewById(R.id.tv_weight);
        TextView weightUnit = view.findViewById(R.id.tv_weight_unit);
        // The weight text is set only when a non-empty weight is cached; otherwise the layout's
        // default text stays. The unit label is always set.
        if (UserUtils.getUserInfo().getWeight() != null && !UserUtils.getUserInfo().getWeight().isEmpty()) {
            weight.setText(UserUtils.getUserInfo().getWeight());
        }
        weightUnit.setText(UserUtils.getWeightUnit());
    }
}
