/*
 * Shows the user's points: a header with totals from one request and a paged list of score entries
 * from another. initView sets up the list with its header, then calls onRefresh, which resets to
 * page 1 and fires both requests. Swipe-to-refresh and load-more reach the same scoreList call,
 * and isRefresh tells the shared success handler whether to clear the list or append to it.
 * totalPages, taken from each list response, limits how far load-more advances. The title's left
 * menu opens ScoreDetailActivity.
 */
package com.dorrador.health.module.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.adapter.ScoreAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.ScoreListRequest;
import com.dorrador.health.bean.response.ScoreIntegralcountBean;
import com.dorrador.health.bean.response.ScoreListBean;
import com.dorrador.health.bean.response.ScoreListResponse;
import com.dorrador.health.databinding.ActivityScoreBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.EasyRecyclerHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ScoreActivity extends MyBaseActivity<ActivityScoreBinding> implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {

    private ScoreAdapter adapter;
    private HeaderView headerView;
    /**
     * Fixed list type sent with every scoreList request from this screen.
     */
    private final int type = 1;
    /**
     * Page last requested, counted from 1; raised by onLoadMore and reset by onRefresh.
     */
    private int pageindex = 1;
    private final int pagesize = 10;
    /**
     * Page count from the latest list response; zero until the first one arrives.
     */
    int totalPages;
    boolean isRefresh = true;

    public static void start(Context context) {
        Intent starter = new Intent(context, ScoreActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_score;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ScoreAdapter(this);
        EasyRecyclerHelper.setUp(mBinding.lv, adapter, 0, this, this);
        headerView = new HeaderView();
        // Kept in a field because integralcount later writes its result into this header.
        adapter.addHeader(headerView);
        mBinding.lv.showRecycler();
        initListener();
        onRefresh();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ScoreListBean item = adapter.getItem(position);
            }
        });

        mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View view) {
                toActivity(ScoreDetailActivity.class, true);
            }

            @Override
            public void onMenuRightClick(View view) {

            }
        });
    }

    /**
     * Advances the page first, then requests only while it stays within totalPages; with
     * totalPages 3 and page 3 shown, pageindex becomes 4 and nothing is sent. Before any response
     * totalPages is 0, so nothing is sent either.
     */
    @Override
    public void onLoadMore() {
        pageindex++;
        if (pageindex <= totalPages) {
            isRefresh = false;
            scoreList(type, pageindex, pagesize);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging before both requests so the list response replaces the items instead of
        // extending them.
        pageindex = 1;
        isRefresh = true;
        integralcount();
        scoreList(type, pageindex, pagesize);
    }

    private void integralcount() {
        // Only the header request toggles the loading indicator; the list request does not.
        loading(true);
        Subscription sb = HttpUtil.request(HttpUtil.getApi().integralcount(),
                new ApiCallBack<ScoreIntegralcountBean>() {
                    @Override
                    public void onSuccess(ApiResponse<ScoreIntegralcountBean> userBeanApiResponse) {
                        loading(false);
                        // When success is false the header keeps its current values and no message
                        // is shown.
                        if (userBeanApiResponse.success) {
                            headerView.setHeaderData(userBeanApiResponse.data);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        loading(false);
                        showTip(msg);
                    }
                });
        addSubscription(sb);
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
                            // Updated on every successful page, so load-more follows the server's
                            // latest count.
                            totalPages = userBeanApiResponse.data.getTotalPages();
                            addDate(userBeanApiResponse.data.getDataList());
                            // Compares against the activity field, not the parameter of the same
                            // name; when the page just shown is the last one, an empty addAll
                            // follows the real items, e.g. with totalPages 1 the first refresh
                            // takes this branch at once.
                            if (totalPages == ScoreActivity.this.pageindex) {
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

    /**
     * Clears first only for a refresh, so page 1 replaces old rows while later pages append; the
     * flag is read when the response arrives, so it reflects the most recent onRefresh or
     * onLoadMore call.
     */
    private void addDate(List<ScoreListBean> list) {
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(list);
    }
}
