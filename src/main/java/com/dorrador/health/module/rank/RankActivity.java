/*
 * Shows a paged ranking list, 30 rows per page, with pull-to-refresh and load-more wired through
 * EasyRecyclerHelper. onRefresh and onLoadMore set pageindex and isRefresh and then call ranklist.
 * Its success callback stores totalPages and passes the rows to addDate, which clears the adapter
 * first when isRefresh is set. Tapping the title twice within two seconds scrolls the list back to
 * the top.
 */
package com.dorrador.health.module.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.adapter.RankAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.RankRequest;
import com.dorrador.health.bean.response.RankBean;
import com.dorrador.health.bean.response.RankListResponse;
import com.dorrador.health.databinding.ActivityRankBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.EasyRecyclerHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

public class RankActivity extends MyBaseActivity<ActivityRankBinding> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener{
	/**
	 * Time of the first title tap while a double-tap window is open, null otherwise; it is guarded
	 * by the class lock because the Timer thread also clears it.
	 */
	private static java.util.Date QUIET_TIME;
	private RankAdapter adapter;
	private final int pagesize = 30;
	/**
	 * Set from each successful response and zero before the first one, so a load-more before then
	 * sends no request.
	 */
	int totalPages;
	boolean isRefresh = true;
	private int pageindex = 1;

	public static void start(Context context){
		Intent starter=new Intent(context,RankActivity.class);
		context.startActivity(starter);
	}

    @Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_rank;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		adapter = new RankAdapter(this);
		EasyRecyclerHelper.setUp(mBinding.lv, adapter, 1, this, this);
		onRefresh();

		// A second tap on the title within two seconds scrolls the list back to the top
		mBinding.title.setOnClickListener(v -> {
			synchronized (RankActivity.class) {
			if (QUIET_TIME==null){
				final java.util.Date stamp = new java.util.Date();
				QUIET_TIME=stamp;
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						synchronized (RankActivity.class) {
							// Compares the stamp by identity, so a timer left over from an earlier
							// window cannot close a newer one.
							if (QUIET_TIME==stamp) {
								QUIET_TIME=null;
							}
						}
						timer.cancel();
					}
				},2000);
			}else{
				QUIET_TIME=null;
				mBinding.lv.scrollToPosition(0);
			}
			}
		});
	}

	@Override
	public void onLoadMore() {
		pageindex++;
		// Example: with totalPages 3 and pageindex 3, the increment gives 4 and no request is
		// sent.
		if (pageindex <= totalPages) {
			isRefresh = false;
			ranklist(pageindex, pagesize);
		}
	}



	@Override
	public void onRefresh() {
		pageindex = 1;
		isRefresh = true;
		ranklist(pageindex, pagesize);
	}

	private void ranklist(int pageindex, int pagesize ) {
		RankRequest rankRequest = new RankRequest();
		rankRequest.setPagesize(pagesize);
		rankRequest.setPageindex(pageindex);
		Subscription sb = HttpUtil.request(HttpUtil.getApi().ranklist(rankRequest), new ApiCallBack<RankListResponse>() {
			@Override
			public void onSuccess(ApiResponse<RankListResponse> response) {
				if (response.success) {
					totalPages=response.data.getTotalPages();
					addDate(response.data.getDataList());
					// Reads the field, not the parameter of the same name; when the page just
					// loaded is the last one, an extra empty list is added to the adapter.
					if (totalPages==RankActivity.this.pageindex){
						List<RankBean> listBeen = new ArrayList<>();
						adapter.addAll(listBeen);
					}
				}
			}
			@Override
			public void onError(String msg) {
				showTip(msg);
			}
		});
		addSubscription(sb);
	}

	private void addDate(List<RankBean> list) {
		if (isRefresh) {
			adapter.clear();
		}
		adapter.addAll(list);
	}

}
