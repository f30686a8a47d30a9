/*
 * Fetches up to 30 body reports for the current user, split per day, and plots each day's weight
 * on the slcv1 chart. Selecting a point fills the date, weight and body-data layout from the
 * matching entry. initData first binds an empty model to that layout, then registers the point
 * callback, then starts the request. setNewData fills mData, xValue and value, and the callback
 * indexes into mData.
 */
package com.dorrador.health.module.body.history;

import android.content.Context;
import android.content.Intent;

import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.DateUtil;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.BodyMessageHistory;
import com.dorrador.health.databinding.ActivityBodyMessage2Binding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.body.BodyMsgModule;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyMessageHistoryActivity2 extends MyBaseActivity<ActivityBodyMessage2Binding> {
	private List<String> xValue = new ArrayList<>();
	private List<Integer> yValue = new ArrayList<>();
	private Map<String, Integer> value = new HashMap<>();
	private List<BodyMessageHistory> mData = new ArrayList<>();
	
	private BodyMsgModule bodyMsgModule;
	
	public static void start(Context context) {
		Intent starter = new Intent(context, BodyMessageHistoryActivity2.class);
		context.startActivity(starter);
	}
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_body_message2;
	}
	
	@Override
	protected void initData() {
		super.initData();
		bodyMsgModule = new BodyMsgModule(this);
		bodyMsgModule.bindDataToLayout(new BodyMessageModel(), R.layout.layout_body_msg, mBinding.llBodyMsg1);
		// The chart's index is treated as 1-based: index 1 maps to mData.get(0).
		mBinding.slcv1.setOnPointSelectCallback(index -> {
			clickPoint(mData.get(index - 1));
		});
		getHistory();
	}
	
	private void clickPoint(BodyMessageHistory bodyMessageHistory) {
		mBinding.tvDate1.setText(DateUtil.getFormatDate(bodyMessageHistory.getTime(), DateUtil.formatYMDHHMMSS2));
		mBinding.tvWeight1.setText(bodyMessageHistory.getWeight() + "kg");
		bodyMsgModule.setNewData(bodyMessageHistory.getBodyMsgModel());
	}
	
	private void getHistory() {
		showLoading(true);
		// Sends the user id with pageSize 30 and splitPerDay 1.
		addSubscription(MyRequestHelper.getInstance().baseUrl("http://server.example/user/body/getReportList").clazz(BodyMessageHistory.class).addParm("id", UserUtils.getUserId()).addParm("pageSize", 30).addParm("splitPerDay", 1).post(new OnRequestCallBack<BodyMessageHistory>() {
			@Override
			public void onSuccess(int code, String msg, BodyMessageHistory response) {
				hideLoading();
				// A null response or null data leaves the chart empty, though the loading
				// indicator is still hidden.
				if (response != null && response.data != null) {
					setNewData((List<BodyMessageHistory>) response.data);
				}
			}
			
			@Override
			public void onError(int code, String msg) {
				hideLoading();
				showTip(msg);
			}
		}));
	}
	
	private void setNewData(List<BodyMessageHistory> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		mData.addAll(data);
		// Reversing shows the entries in the opposite order to the server's list; for example [a,
		// b, c] becomes [c, b, a].
		Collections.reverse(mData);
		for (BodyMessageHistory history : mData) {
			xValue.add(history.getTimeStr());
			// Weight is truncated to an int, so "65.8" plots as 65. Entries that share a time
			// string overwrite each other in value, but both stay in xValue.
			value.put(history.getTimeStr(), (int) NumberUtil.strToFloat(history.getWeight()));
		}
		// The y-axis scale is fixed at 0, 30, 60, 90 and 120, whatever the weights are.
		for (int i = 0; i < 5; i++) {
			yValue.add(i * 30);
		}
		mBinding.slcv1.setValue(value, xValue, yValue);
		// With 1-based indexing, mData.size() selects the last point.
		mBinding.slcv1.setSelectIndex(mData.size());
	}
}
