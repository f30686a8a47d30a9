/*
 * Shows one category's sports as a paged list with pull-to-refresh and load-more. The category id
 * goes into the arguments bundle in newInstance and is read back in onCreate. onViewCreated finds
 * the views, then onActivityCreated wraps SportAdapter in LoadMoreAdapterWrapper and asks for the
 * first page. requestFoodList posts the id with the shared page counter, and a successful reply
 * goes to initData, which fills mSportResponses, the list SportAdapter reads from. Load-more
 * raises page before its request, refresh resets it to 1, and a failed later page steps it back.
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
import com.dorrador.health.module.foodsport.bean.SportResponse;

import java.util.ArrayList;
import java.util.List;

public class SportListFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_ID = "KEY_ID";
    /**
     * Category id read from the arguments; it stays null if no arguments were set, and is then
     * sent as is.
     */
    private String id;
    private List<SportResponse> mSportResponses = new ArrayList<>();
    LoadMoreAdapterWrapper mLoadMoreAdapterWrapper;
    /**
     * 1-based page number shared by the first load, load-more and refresh; the callbacks read it
     * when the reply arrives, not when the request was sent.
     */
    int page = 1;
    RecyclerView rv;
    private SwipeRefreshLayout srl;


    /**
     * Keeping the id in the arguments bundle rather than only in a field lets it survive the
     * fragment being recreated, since onCreate reads it back from getArguments().
     */
    public static SportListFragment newInstance(String id) {
        SportListFragment fragment = new SportListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_food_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    private void initView(View view) {
        rv = (RecyclerView) view.findViewById(R.id.rv_list);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        srl.setColorSchemeResources(R.color.colorPrimary);
        srl.setOnRefreshListener(this);
    }

    /**
     * Runs after onViewCreated, so rv and srl are already set when the adapter is attached here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLoadMoreAdapterWrapper = new LoadMoreAdapterWrapper(new SportAdapter(), new LoadMoreAdapterWrapper.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request goes out; onError lowers it again if that
                // page fails.
                page++;
                requestFoodList(id);
            }
        });
        rv.setAdapter(mLoadMoreAdapterWrapper);
        requestFoodList(id);
    }


    /**
     * Posts categoryId and the current page; success and failure both stop the refresh spinner.
     */
    public void requestFoodList(String categoryId) {
        addSubscription(
                MyRequestHelper.getInstance()
                        .baseUrl("http://api.example/product/sport/getSportList")
                        .clazz(SportResponse.class)
                        .addParm("categoryId", categoryId)
                        .addParm("page", page)
                        .post(new OnRequestCallBack<ApiResponse<List<SportResponse>>>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse<List<SportResponse>> response) {
                                initData(response.data);
                                srl.setRefreshing(false);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // Only a failed load-more is rolled back: if page 3 fails, page
                                // returns to 2, so the next load-more asks for 3 again; a failed
                                // first page keeps page at 1 and leaves the list as it was.
                                if (page > 1) {
                                    page--;
                                    mLoadMoreAdapterWrapper.onDataReady(0);
                                    mLoadMoreAdapterWrapper.notifyDataSetChanged();
                                }
                                showTip(msg);
                                srl.setRefreshing(false);
                            }
                        })
        );
    }

    private void initData(List<SportResponse> data) {
        // A null or empty reply leaves the list unchanged and passes 0 to the wrapper; a non-empty
        // reply replaces the list on page 1 and appends on later pages.
        if (data != null && data.size() > 0) {
            // Clearing only once new data has arrived keeps the old rows visible during a refresh
            // until the new first page is in.
            if (page == 1) {
                mSportResponses.clear();
            }
            addData(data);
            mLoadMoreAdapterWrapper.onDataReady(data.size());
            mLoadMoreAdapterWrapper.notifyDataSetChanged();
        } else {
            mLoadMoreAdapterWrapper.onDataReady(0);
            mLoadMoreAdapterWrapper.notifyDataSetChanged();
        }
        srl.setRefreshing(false);
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    private void addData(List<SportResponse> foodResponses) {
        mSportResponses.addAll(foodResponses);
    }


    /**
     * Inner and non-static so it reads the fragment's mSportResponses directly; item count and
     * positions come only from that list.
     */
    public class SportAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SportHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SportHolder)
                ((SportHolder) holder).bindData(mSportResponses.get(position));

        }

        @Override
        public int getItemCount() {
            return mSportResponses.size();
        }
    }


    /**
     * Static and not private, so SportSearchActivity builds its rows with this same holder.
     */
    static class SportHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_name, tv_calory, tv_time;
        private SportResponse mSportResponse;

        public SportHolder(View itemView) {
            // The argument is the RecyclerView parent, not a row: the row layout is inflated
            // against it without attaching, and that row becomes itemView.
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
            // Value and unit are joined with no space, so a time of 30 with unit min shows as
            // 30min; calory is formatted the same way.
            tv_time.setText(String.format("%s%s", mSportResponse.time, mSportResponse.time_unit));
            tv_calory.setText(String.format("%s%s", mSportResponse.calory, mSportResponse.calory_unit));
        }
    }

    @Override
    public void onRefresh() {
        // Calls keepOnAppending on the wrapper, then resets page to 1 and reloads; the list itself
        // is cleared only when the new first page arrives with items.
        mLoadMoreAdapterWrapper.keepOnAppending();
        page = 1;
        requestFoodList(id);

    }
}
