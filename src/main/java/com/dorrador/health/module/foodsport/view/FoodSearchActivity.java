/*
 * Searches foods by name, page by page. Submitting a query stores it in currentText and resets
 * page to 1. Scrolling to the end through the LoadMoreAdapterWrapper raises page and requests
 * more. Each request keeps its own query and page, and its callbacks drop the response if either
 * has changed since. Accepted batches go through initData, which replaces the list on page 1 and
 * appends on later pages. The empty view is shown when page 1 brings no results.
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
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.adapterwrapper.LoadMoreAdapterWrapper;
import com.dorrador.health.module.foodsport.bean.FoodResponse;

import java.util.ArrayList;
import java.util.List;

public class FoodSearchActivity extends CommonActivity {

    SearchView sv_search;
    RecyclerView rv_search;
    TextView emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);
        initView();
    }

    LoadMoreAdapterWrapper mLoadMoreAdapterWrapper;

    /**
     * The wrapper is created before the search box is wired, so a submit always finds
     * mLoadMoreAdapterWrapper set.
     */
    private void initView() {
        emptyView = findViewById(R.id.empty_view);
        rv_search = findViewById(R.id.rv_search);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        mLoadMoreAdapterWrapper = new LoadMoreAdapterWrapper(new FoodAdapter(), new LoadMoreAdapterWrapper.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page goes up before the request, and onError steps it back on failure.
                page++;
                requestSearchData();
            }
        });
        rv_search.setAdapter(mLoadMoreAdapterWrapper);

        sv_search = findViewById(R.id.sv_search);
        sv_search.setSubmitButtonEnabled(true);
        // Keeps the search field expanded from the start instead of showing only an icon.
        sv_search.setIconifiedByDefault(false);
        sv_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new submit starts at page 1; rows from the previous query stay until its first
                // response arrives.
                currentText = query;
                page = 1;
                requestSearchData();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling, so no
                // request is sent until submit.
                return false;
            }
        });
    }

    /**
     * currentText is null until the first submit; page is the 1-based page last requested.
     */
    String currentText;
    int page = 1;

    private void requestSearchData() {
        // Snapshot of the query and page this request was built for, checked against the live
        // fields in both callbacks.
        final String reqText = currentText;
        final int reqPage = page;
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("http://health-api.example/product/food/search")
                .clazz(FoodResponse.class)
                .addParm("name", currentText)
                .addParm("page", page)
                .post(new OnRequestCallBack<ApiResponse<List<FoodResponse>>>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse<List<FoodResponse>> response) {
                        // The check uses reference comparison on the String and int comparison on
                        // the page. If the user scrolls to page 2 before page 1 returns, page is 2
                        // and the page-1 response is dropped.
                        if (reqText != currentText || reqPage != page) {
                            return;
                        }
                        // An empty or null first page clears earlier rows and shows the empty
                        // view; any other accepted response hides it.
                        if (page == 1 && (response.data == null || response.data.size() == 0)) {
                            mFoodResponses.clear();
                            mLoadMoreAdapterWrapper.notifyDataSetChanged();
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // Only non-empty batches reach initData. An empty batch tells the wrapper
                        // that zero items arrived.
                        if (response.data != null && response.data.size() > 0) {
                            initData(response.data);
                        } else {
                            mLoadMoreAdapterWrapper.onDataReady(0);
                            mLoadMoreAdapterWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (reqText != currentText || reqPage != page) {
                            return;
                        }
                        // On failure the wrapper is told zero new items arrived, and page goes
                        // back to the last page loaded.
                        if (page > 1) {
                            page--;
                        }
                        // Unlike the success path, no notifyDataSetChanged follows this; a failed
                        // page 1 keeps the rows that were already shown.
                        mLoadMoreAdapterWrapper.onDataReady(0);
                    }
                }));
    }

    private List<FoodResponse> mFoodResponses = new ArrayList<>();

    /**
     * Only called with a non-empty list, so data.size() is the real number of new rows.
     */
    private void initData(List<FoodResponse> data) {
        if (page == 1) {
            mFoodResponses.clear();
        }
        mFoodResponses.addAll(data);
        mLoadMoreAdapterWrapper.onDataReady(data.size());
        mLoadMoreAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    /**
     * Rows use FoodListFragment.FoodHolder, so tapping a search result opens the same detail
     * screen as the category list.
     */
    public class FoodAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new FoodListFragment.FoodHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Other view types from the wrapper are not bound here.
            if (viewHolder instanceof FoodListFragment.FoodHolder) {
                ((FoodListFragment.FoodHolder) viewHolder).bindData(mFoodResponses.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mFoodResponses.size();
        }
    }

    static class FoodHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_name;
        private TextView tv_widget;
        private TextView tv_calory;
        private FoodResponse mFoodResponse;

        public FoodHolder(View parentView) {
            super(LayoutInflater.from(parentView.getContext())
                    .inflate(R.layout.item_food_list, (ViewGroup) parentView, false));
            // The holder registers itself as the row's click listener when it is inflated.
            this.itemView.setOnClickListener(this);
            tv_name = this.itemView.findViewById(R.id.tv_name);
            tv_widget = this.itemView.findViewById(R.id.tv_widget);
            tv_calory = this.itemView.findViewById(R.id.tv_calory);
        }

        @Override
        public void onClick(View view) {
            view.getContext();
        }

        public void bindData(FoodResponse mFoodResponse) {
            this.mFoodResponse = mFoodResponse;
            tv_name.setText(mFoodResponse.name);
            // Value and unit are joined with no separator, for example 100 and "g" give "100g".
            tv_widget.setText(mFoodResponse.weight + mFoodResponse.weight_unit);
            tv_calory.setText(mFoodResponse.calory + mFoodResponse.calory_unit);
        }
    }
}
