/*
 * Shows the paged score detail list, requesting type 0 instead of the summary screen's type 1,
 * with no header and no totals request. onRefresh resets to page 1 and sets isRefresh so the next
 * response replaces the list; onLoadMore advances while the page stays within the last reported
 * totalPages. Each successful response updates totalPages and passes its rows to addDate.
 */
package com.dorrador.health.module.score;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.adapter.ScoreDetailAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.ScoreListRequest;
import com.dorrador.health.bean.response.ScoreListBean;
import com.dorrador.health.bean.response.ScoreListResponse;
import com.dorrador.health.databinding.ActivityScoreDetailBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.EasyRecyclerHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ScoreDetailActivity extends MyBaseActivity<ActivityScoreDetailBinding> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private ScoreDetailAdapter adapter;
    private final int type = 0;
    private int pageindex = 1;
    private final int pagesize = 10;
    int totalPages;
    boolean isRefresh = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ScoreDetailAdapter(this);
        EasyRecyclerHelper.setUp(mBinding.lv, adapter, 1, this, this);
        // Loads page 1 as soon as the view is built; this is the only initial load.
        onRefresh();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLoadMore() {
        // With totalPages 2, the first load-more sends page 2; the next raises pageindex to 3 and
        // sends nothing.
        pageindex++;
        if (pageindex <= totalPages) {
            isRefresh = false;
            scoreList(type, pageindex, pagesize);
        }

    }

    @Override
    public void onRefresh() {
        pageindex = 1;
        isRefresh = true;
        // No loading indicator is toggled on this screen, for refresh or for load-more.
        scoreList(type, pageindex, pagesize);

    }

    private void scoreList(int type, int pageindex, int pagesize) {
        ScoreListRequest scoreListRequest = new ScoreListRequest();
        scoreListRequest.setPagesize(pagesize);
        scoreListRequest.setPageindex(pageindex);
        scoreListRequest.setType(type);

        Subscription sb = HttpUtil.request(HttpUtil.getApi().scorelist(scoreListRequest),
                new ApiCallBack<ScoreListResponse>() {
                    @Override
                    public void onSuccess(ApiResponse<ScoreListResponse> userBeanApiResponse) {
                        if (userBeanApiResponse.success) {
                            totalPages = userBeanApiResponse.data.getTotalPages();
                            addDate(userBeanApiResponse.data.getDataList());
                            // Checked against the field; when the page just shown is the last, an
                            // empty addAll follows the real items.
                            if (totalPages == ScoreDetailActivity.this.pageindex) {
                                List<ScoreListBean> listBeen = new ArrayList<>();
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

    private void addDate(List<ScoreListBean> list) {
        // isRefresh is read when the response arrives, so a refresh response clears the old rows
        // while a later page appends.
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(list);
    }
}
