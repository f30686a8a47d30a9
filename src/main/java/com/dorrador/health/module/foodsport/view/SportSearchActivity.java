/*
 * Searches sports by name and shows the matches as a paged list that loads more on scroll.
 * Submitting a query in the SearchView stores it in currentText, resets page to 1 and calls
 * requestSearchData, while load-more raises page and calls it again with the same query. Each
 * request captures the query and page it was sent for, and its callbacks drop the reply if either
 * has changed since, so only the latest search and page update mSportRespones. Rows are drawn with
 * SportListFragment.SportHolder through the inner SportAdapter, and emptyView is shown when a
 * first page comes back empty.
 */
package com.dorrador.health.module.foodsport.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.adapterwrapper.LoadMoreAdapterWrapper;
import com.dorrador.health.module.foodsport.bean.SportResponse;

import java.util.ArrayList;
import java.util.List;

public class SportSearchActivity extends CommonActivity {
    TitleView mTitleView;
    SearchView sv_search;
    RecyclerView rv_search;
    TextView emptyView;
    LoadMoreAdapterWrapper mLoadMoreAdapterWrapper;
    /**
     * 1-based page number shared by submit, load-more and the reply callbacks.
     */
    int page = 1;
    /**
     * Query from the last submit; null until the first submit.
     */
    String currentText;
    private List<SportResponse> mSportRespones = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);
        initView();

    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title);
        mTitleView.setTittle("运动搜索");
        emptyView = (TextView) findViewById(R.id.empty_view);
        rv_search = (RecyclerView) findViewById(R.id.rv_search);

        rv_search.setLayoutManager(new LinearLayoutManager(this));
        // Load-more keeps currentText and asks for the next page of the same query.
        mLoadMoreAdapterWrapper = new LoadMoreAdapterWrapper(new SportAdapter(), new LoadMoreAdapterWrapper.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestSearchData();
            }
        });

        rv_search.setAdapter(mLoadMoreAdapterWrapper);
        sv_search = (SearchView) findViewById(R.id.sv_search);
        sv_search.setQueryHint("请输入运动名");
        sv_search.setSubmitButtonEnabled(true);
        sv_search.setIconifiedByDefault(false);
        //创建默认的展开状态
        sv_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //query 参数为所输入的查询文本
                currentText = query;
                page = 1;
                requestSearchData();
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action for it.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //newText 参数为搜索文本输入框中当前文本
                return false;
            }
        });


    }

    private void requestSearchData() {
        // Snapshot of the query and page this request is sent for; the callbacks compare them with
        // the fields when the reply arrives.
        final String reqText = currentText;
        final int reqPage = page;
        addSubscription(
                MyRequestHelper.getInstance()
                        .baseUrl("http://api.example/product/sport/search")
                        .clazz(SportResponse.class)
                        .addParm("name", currentText)
                        .addParm("page", page)
                        .post(new OnRequestCallBack<ApiResponse<List<SportResponse>>>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse<List<SportResponse>> response) {
                                // The reply is stale if another submit or load-more ran meanwhile.
                                // For example, page 2 is in flight when the user submits a new
                                // query, so page is 1 again and the page-2 reply is dropped. The
                                // query is compared by reference, against the String object last
                                // stored by a submit.
                                if (reqText != currentText || reqPage != page) {
                                    return;
                                }
                                // An empty first page clears the list and shows emptyView; any
                                // other reply hides it, including an empty later page, which keeps
                                // the rows already shown.
                                if (page == 1 && (response.data == null || response.data.size() == 0)) {
                                    mSportRespones.clear();
                                    mLoadMoreAdapterWrapper.notifyDataSetChanged();
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }


                                // Non-empty data goes to initData; otherwise the wrapper is given
                                // 0 and redrawn.
                                if (response.data != null && response.data.size() > 0) {
                                    initData(response.data);
                                } else {
                                    mLoadMoreAdapterWrapper.onDataReady(0);
                                    mLoadMoreAdapterWrapper.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // The same staleness check as onSuccess, so a late failure cannot
                                // roll back a page that a newer request now owns.
                                if (reqText != currentText || reqPage != page) {
                                    return;
                                }
                                // Steps a failed load-more back so the next one asks for the same
                                // page again; a failed first page keeps page at 1 and leaves the
                                // list untouched.
                                if (page > 1) {
                                    page--;
                                }
                                mLoadMoreAdapterWrapper.onDataReady(0);
                            }
                        })
        );
    }

    /**
     * Called only with non-empty data: page 1 replaces the list, later pages append, and the
     * wrapper gets the size of the page received.
     */
    private void initData(List<SportResponse> data) {
        if (page == 1) {
            mSportRespones.clear();
        }
        mSportRespones.addAll(data);
        mLoadMoreAdapterWrapper.onDataReady(data.size());
        mLoadMoreAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    /**
     * Builds rows with SportListFragment.SportHolder and binds them from mSportRespones by
     * position; the item count is that list's size.
     */
    public class SportAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SportListFragment.SportHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SportListFragment.SportHolder)
                ((SportListFragment.SportHolder) holder).bindData(mSportRespones.get(position));

        }

        @Override
        public int getItemCount() {
            return mSportRespones.size();
        }
    }


    static class SportHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_name, tv_calory, tv_time;
        private SportResponse mSportResponse;

        public SportHolder(View itemView) {
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_sport_list, (ViewGroup) itemView, false));
            this.itemView.setOnClickListener(this);
            tv_name = (TextView) this.itemView.findViewById(R.id.tv_name);
            tv_calory = (TextView) this.itemView.findViewById(R.id.tv_widget);
            tv_time = (TextView) this.itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View view) {
            view.getContext();
        }

        public void bindData(SportResponse info) {
            mSportResponse = info;
            tv_name.setText(mSportResponse.name);
            tv_time.setText(String.format("%s%s", mSportResponse.time, mSportResponse.time_unit));
            tv_calory.setText(String.format("%s%s", mSportResponse.calory, mSportResponse.calory_unit));
        }
    }
}
