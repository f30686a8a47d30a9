/*
 * Shows the paged food list for one category, taken from the fragment's arguments. A
 * LoadMoreAdapterWrapper wraps FoodAdapter: scrolling to the end raises page and requests the next
 * batch, and a swipe refresh resets page to 1. Responses pass through initData, which clears the
 * shared mFoodResponses list on page 1 and otherwise appends to it. Each time, it tells the
 * wrapper how many items arrived. On a failed load-more, page is stepped back so the same page is
 * asked for again. Tapping a row opens FoodDetailActivity for the item bound to it.
 */
package com.dorrador.health.module.foodsport.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavia.common.base.CommonFragment;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.adapterwrapper.LoadMoreAdapterWrapper;
import com.dorrador.health.module.foodsport.bean.FoodResponse;

import java.util.ArrayList;
import java.util.List;

public class FoodListFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the category id and onCreate reads it back.
     */
    public static final String KEY_ID = "KEY_ID";

    public FoodListFragment() {
        // Required empty public constructor
    }

    /**
     * The id goes into the arguments Bundle rather than a field, so it survives when the pager
     * adapter recreates the fragment.
     */
    public static FoodListFragment newInstance(String id) {
        FoodListFragment fragment = new FoodListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    private String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id stays null and is passed as the categoryId of every request.
        if (getArguments() != null) {
            id = getArguments().getString(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_food_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        rv = view.findViewById(R.id.rv_list);
        srl = view.findViewById(R.id.srl);
        srl.setColorSchemeResources(R.color.colorPrimary);
        // This fragment is the refresh listener, so a pull gesture calls onRefresh.
        srl.setOnRefreshListener(this);
    }

    RecyclerView rv;
    private SwipeRefreshLayout srl;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so rv and srl are already found here.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        mLoadMoreAdapterWrapper = new LoadMoreAdapterWrapper(new FoodAdapter(), new LoadMoreAdapterWrapper.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page goes up before the request, and onError steps it back if the load fails.
                page++;
                requestFoodList(id);
            }
        });
        rv.setAdapter(mLoadMoreAdapterWrapper);
        // First load, for page 1.
        requestFoodList(id);
    }

    public void requestFoodList(String categoryId) {
        // page is read when the request is built, so it must already hold the page being asked
        // for.
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("http://health-api.example/product/food/getFoodList")
                .clazz(FoodResponse.class)
                .addParm("categoryId", categoryId)
                .addParm("page", page)
                .post(new OnRequestCallBack<ApiResponse<List<FoodResponse>>>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse<List<FoodResponse>> response) {
                        initData(response.data);
                        srl.setRefreshing(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        // Only a failed load-more is rolled back: if page 2 to 3 fails, page
                        // returns to 2 and the next scroll asks for 3 again. A failed page-1 load
                        // keeps whatever rows were shown.
                        if (page > 1) {
                            page--;
                            // Reporting zero items lets the wrapper leave its loading state even
                            // though nothing arrived.
                            mLoadMoreAdapterWrapper.onDataReady(0);
                            mLoadMoreAdapterWrapper.notifyDataSetChanged();
                        }
                        srl.setRefreshing(false);
                    }
                }));
    }

    LoadMoreAdapterWrapper mLoadMoreAdapterWrapper;

    /**
     * Backing list shared with FoodAdapter; it is changed only by initData and addData.
     */
    private List<FoodResponse> mFoodResponses = new ArrayList<>();
    /**
     * 1-based number of the last page requested.
     */
    int page = 1;

    private void initData(List<FoodResponse> data) {
        // A non-empty batch on page 1 replaces the list, and on later pages it is appended: 20
        // rows on page 1 and then 20 on page 2 give 40. The wrapper gets the batch size each time.
        if (data != null && data.size() > 0) {
            if (page == 1) {
                mFoodResponses.clear();
            }
            addData(data);
            mLoadMoreAdapterWrapper.onDataReady(data.size());
            mLoadMoreAdapterWrapper.notifyDataSetChanged();
        } else {
            // A null or empty batch reports zero items and leaves the list as it was.
            mLoadMoreAdapterWrapper.onDataReady(0);
            mLoadMoreAdapterWrapper.notifyDataSetChanged();
        }
        srl.setRefreshing(false);
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    private void addData(List<FoodResponse> foodResponses) {
        mFoodResponses.addAll(foodResponses);
    }

    @Override
    public void onRefresh() {
        // The wrapper is reset before page goes back to 1; old rows stay on screen until the
        // page-1 response clears them in initData.
        mLoadMoreAdapterWrapper.keepOnAppending();
        page = 1;
        requestFoodList(id);
    }

    /**
     * A non-static inner class, so it reads the enclosing fragment's mFoodResponses directly.
     */
    public class FoodAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new FoodHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Other view types produced by the wrapper are left alone.
            if (viewHolder instanceof FoodHolder) {
                ((FoodHolder) viewHolder).bindData(mFoodResponses.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mFoodResponses.size();
        }
    }

    /**
     * Static and package-visible so FoodSearchActivity can reuse it for its rows.
     */
    static class FoodHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_name;
        private TextView tv_widget;
        private TextView tv_calory;
        private FoodResponse mFoodResponse;

        public FoodHolder(View parentView) {
            super(LayoutInflater.from(parentView.getContext())
                    .inflate(R.layout.item_food_list, (ViewGroup) parentView, false));
            this.itemView.setOnClickListener(this);
            tv_name = this.itemView.findViewById(R.id.tv_name);
            tv_widget = this.itemView.findViewById(R.id.tv_widget);
            tv_calory = this.itemView.findViewById(R.id.tv_calory);
        }

        @Override
        public void onClick(View view) {
            view.getContext();
            FoodDetailActivity.start(view.getContext(), mFoodResponse);
        }

        public void bindData(FoodResponse mFoodResponse) {
            this.mFoodResponse = mFoodResponse;
            tv_name.setText(mFoodResponse.name);
            // Value and unit are joined by string concatenation with no space: weight 100 and unit
            // "g" show as "100g".
            tv_widget.setText(mFoodResponse.weight + mFoodResponse.weight_unit);
            tv_calory.setText(mFoodResponse.calory + mFoodResponse.calory_unit);
        }
    }
}
