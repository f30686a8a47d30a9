/*
 * Shows the bar chart for one period type and fills the summary fields with the values of
 * whichever bar the chart reports through its item listener. newInstance puts the type and target
 * into the arguments, and initView reads them back and passes them to the chart.
 */
package com.dorrador.health.module.main.walkrecord;

import android.os.Bundle;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentWalkRecordBinding;
import com.dorrador.health.util.NumberUtil;

public class WalkRecordFragment extends MyBaseFragment<FragmentWalkRecordBinding> {

    private int type;
    private int targetValue;

    public static WalkRecordFragment newInstance(int type, int targetValue) {
        Bundle bundle = new Bundle();
        bundle.putInt("parm1", type);
        bundle.putInt("parm2", targetValue);
        WalkRecordFragment walkRecordFragment = new WalkRecordFragment();
        walkRecordFragment.setArguments(bundle);
        return walkRecordFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_walk_record;
    }

    @Override
    protected void initView(Bundle mBundle) {
        super.initView(mBundle);
        // If no arguments were set, the type defaults to 2 and the target defaults to 0.
        type = getArguments().getInt("parm1", 2);
        targetValue = getArguments().getInt("parm2", 0);
        mBinding.barChartView.setData(targetValue, type);
        mBinding.barChartView.setOnWalkItemListener((total, average, date) -> {
            mBinding.tvRecord.setText(String.format("%s步数记录", date));
            setStepNum((int) total,  average);
        });
    }

    private void setStepNum(int total, int average) {
        mBinding.tvWalk.setTopText(String.valueOf(total));
        // The distance uses 1333 steps per km. For example, 13330 steps give 10.0 km and 10 × 60 ×
        // 1.036 = 621.6 calories.
        double km = total/1333.0;
        double calorie = km*60*1.036;
        // Only a zero target is replaced by 1, so average must be nonzero. The division is integer
        // division: 5000 steps against a target of 8000 with average 1 gives 62%.
        int progress = total * 100 / ((targetValue==0?1:targetValue) * average);
        mBinding.tv1.setTopText(NumberUtil.keepOneDecimals(calorie));
        mBinding.tv2.setTopText(NumberUtil.keepOneDecimals(km));
        mBinding.tv3.setTopText(targetValue * average + "");
        mBinding.tv4.setTopText(progress + "%");
    }
}
