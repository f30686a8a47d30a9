/*
 * Shows walking records as three swipeable pages, one WalkRecordFragment each for the DAY, WEEK
 * and MONTH chart types, all given the same target step value from the launching intent. A radio
 * group and the ViewPager keep each other in step: swiping checks the matching button, and
 * checking a button selects the matching page.
 */
package com.dorrador.health.module.main.walkrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.dorrador.health.R;
import com.dorrador.health.adapter.FragmentAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityWalkRecordBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示走路信息的Activity
 */
public class WalkRecordActivity extends MyBaseActivity<ActivityWalkRecordBinding> {

    /**
     * The target travels under the "parm1" extra, the key that initFragment reads back.
     */
    public static void start(Context context, int targetValue) {
        Intent starter = new Intent(context, WalkRecordActivity.class);
        starter.putExtra("parm1", targetValue);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_walk_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // Defaults to 0 when the activity is launched without that extra.
        int targetValue = getIntent().getIntExtra("parm1", 0);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WalkRecordFragment.newInstance(AngeBarChartView.DAY, targetValue));
        fragments.add(WalkRecordFragment.newInstance(AngeBarChartView.WEEK, targetValue));
        fragments.add(WalkRecordFragment.newInstance(AngeBarChartView.MONTH, targetValue));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, null);
        mBinding.vpHome.setAdapter(adapter);
        // The limit equals the page count, so pages that go off screen are kept rather than
        // destroyed.
        mBinding.vpHome.setOffscreenPageLimit(fragments.size());
        mBinding.vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mBinding.rg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Button ids map to page indices 0 to 2; other ids are ignored.
            switch (checkedId) {
                case R.id.rb_1:
                    mBinding.vpHome.setCurrentItem(0);
                    break;
                case R.id.rb_2:
                    mBinding.vpHome.setCurrentItem(1);
                    break;
                case R.id.rb_3:
                    mBinding.vpHome.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        });
    }
}
