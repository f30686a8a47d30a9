/*
 * Fills the slcv1 chart with 365 labelled points of random values to exercise its drawing and
 * scrolling.
 */
package com.dorrador.health.module.body.history;

import android.content.Context;
import android.content.Intent;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityLineChartViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartViewTestActivity extends MyBaseActivity<ActivityLineChartViewBinding> {
	private List<String> xValue = new ArrayList<>();
	private List<Integer> yValue = new ArrayList<>();
	private Map<String, Integer> value = new HashMap<>();
	
	public static void start(Context context) {
		Intent starter = new Intent(context, LineChartViewTestActivity.class);
		context.startActivity(starter);
	}
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_line_chart_view;
	}
	
	@Override
	protected void initData() {
		super.initData();
		for (int i = 0; i < 365; i++) {
			xValue.add((i + 1) + "月");
			// Math.random() * 181 lies in [0, 181), so after adding 60 and truncating, each value
			// falls between 60 and 240.
			value.put((i + 1) + "月", (int) (Math.random() * 181 + 60));
		}
		// The y-axis gets six ticks: 0, 60, 120, 180, 240 and 300.
		for (int i = 0; i < 6; i++) {
			yValue.add(i * 60);
		}
		mBinding.slcv1.setValue(value, xValue, yValue);
	}
}
