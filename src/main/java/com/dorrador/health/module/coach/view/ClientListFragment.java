/*
 * Shows a paged list of ClientBean rows fetched from the getCustomerList endpoint for the current
 * user id and a type value, with pull-to-refresh and load-more paging. The type is kept in the
 * fragment arguments and read back in onActivityCreated, which wires the SwipeRefreshLayout and
 * wraps ClientAdapter in LoadMoreAdapterWrapper before the first request. requestData posts id,
 * type and page, and each successful page is appended to mClientBeanList, which the inner adapter
 * reads directly. refresh resets to page 1, and it also runs when the strings "remark" or "group"
 * are posted on EventBus, as CustomDataFragment does after saving a change.
 */
package com.dorrador.health.module.coach.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavia.common.base.CommonFragment;
import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.adapterwrapper.LoadMoreAdapterWrapper;
import com.dorrador.health.module.coach.bean.ClientBean;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学员列表
 */
@SuppressLint("ValidFragment")
public class ClientListFragment extends CommonFragment {

    SwipeRefreshLayout srl;
    RecyclerView rv;

    /**
     * Shared backing list: the fragment appends pages to it and ClientAdapter reads positions and
     * count from it, so every change must be followed by notifyDataSetChanged on the wrapper.
     */
    List<ClientBean> mClientBeanList = new ArrayList<>();

    LoadMoreAdapterWrapper mLoadMoreAdapterWrapper;
    TextView emptyView;
    int type = -1;

    /**
     * One-based page number sent with each request; load-more increments it before requesting, and
     * a failed load-more decrements it back.
     */
    int page = 1;

    public ClientListFragment() {
    }

    /**
     * Stores type both in the field and in the arguments, so a fragment re-created by the system
     * through the empty constructor can still recover it in onActivityCreated.
     */
    public ClientListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_list, container, false);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every String posted on the default bus, but only "remark" and
     * "group" reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(String type) {
        if (type.equals("remark") || type.equals("group")) {
            refresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read from the arguments rather than the field, because only the arguments survive
        // re-creation.
        type = getArguments().getInt("type");
        srl.setColorSchemeResources(R.color.colorPrimary);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLoadMoreAdapterWrapper = new LoadMoreAdapterWrapper(new ClientAdapter(type), new LoadMoreAdapterWrapper.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before requesting so the next page is fetched; onError undoes this if
                // the request fails.
                page++;
                requestData();
            }
        });
        rv.setAdapter(mLoadMoreAdapterWrapper);
        requestData();
    }


    /**
     * Clears the shown rows and notifies before the request so old rows are not shown while
     * loading, then restarts at page 1.
     */
    private void refresh() {
        mLoadMoreAdapterWrapper.keepOnAppending();
        mClientBeanList.clear();
        mLoadMoreAdapterWrapper.notifyDataSetChanged();
        page = 1;
        requestData();
    }


    public void requestData() {
        addSubscription(
                MyRequestHelper.getInstance()
                        .interfac("http://app.coach.example/adviser/adviser/getCustomerList")
                        .clazz(ClientBean.class)
                        .addParm("id", UserUtils.getUserId())
                        .addParm("type", type)
                        .addParm("page", page)
                        .post(new OnRequestCallBack<ApiResponse<List<ClientBean>>>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse<List<ClientBean>> response) {
                                hideLoading();
                                initClientData(response.data);
                                srl.setRefreshing(false);
                                // The empty view depends on the page as well as the result: an
                                // empty first page shows it, while an empty later page hides it
                                // and leaves the rows already loaded.
                                if (page == 1 && response.data.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                hideLoading();
                                srl.setRefreshing(false);
                                // For a failed load-more, roll the page back so the next attempt
                                // asks for the same page, and report zero new items to the
                                // wrapper; a failed first page leaves the list as it was.
                                if (page > 1) {
                                    page--;
                                    mLoadMoreAdapterWrapper.onDataReady(0);
                                    mLoadMoreAdapterWrapper.notifyDataSetChanged();
                                }
                                showTip(msg);
                            }
                        })
        );

    }

    private void addData(List<ClientBean> beans) {
        mClientBeanList.addAll(beans);
    }

    /**
     * Appends first, then calls onDataReady with the size of this batch only, not the total; for
     * example, a 10-row second page after 20 rows reports 10.
     */
    private void initClientData(List<ClientBean> data) {
        addData(data);
        mLoadMoreAdapterWrapper.onDataReady(data.size());
        mLoadMoreAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * Inner rather than static so it can read the enclosing fragment's mClientBeanList; type is
     * handed to each holder for the detail screen.
     */
    public class ClientAdapter extends RecyclerView.Adapter {

        int type;

        public ClientAdapter(int type) {
            this.type = type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ClientHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder always makes a ClientHolder, so this check only guards the cast.
            if (holder instanceof ClientHolder) {
                ClientHolder holder2 = ((ClientHolder) holder);
                holder2.bindData(mClientBeanList.get(position), type);
            }
        }

        @Override
        public int getItemCount() {
            return mClientBeanList.size();
        }
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    static class ClientHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_head;

        private TextView tv_name;

        private TextView tv_time;

        private TextView tv_fat;

        private TextView tv_weight;

        private TextView tv_weight_reduction;

        private TextView tv_fat_reduction;

        private ClientBean clientBean;

        private int type;

        public ClientHolder(View itemView) {
            // The argument is the RecyclerView parent: the row layout is inflated against it for
            // layout params but not attached, and super receives the inflated row, so the lookups
            // below use this.itemView.
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_custom_clien, ((ViewGroup) itemView), false));
            iv_head = this.itemView.findViewById(R.id.iv_head);
            this.itemView.setOnClickListener(this);
            tv_name = this.itemView.findViewById(R.id.tv_name);
            tv_time = this.itemView.findViewById(R.id.tv_time);
            tv_fat = this.itemView.findViewById(R.id.tv_fat);
            tv_weight = this.itemView.findViewById(R.id.tv_weight);
            tv_weight_reduction = this.itemView.findViewById(R.id.tv_weight_reduction);
            tv_fat_reduction = this.itemView.findViewById(R.id.tv_fat_reduction);

        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            // Opens the detail screen with the bean and type from the last bindData; holders are
            // recycled, so these fields change with every bind.
            CustomDetailActivity.start(context, clientBean, type);
        }

        public void bindData(ClientBean info, int type) {
            clientBean = info;
            this.type = type;
            ImageLoader.load(iv_head, clientBean.headurl);
            tv_name.setText(clientBean.nickname);
            tv_time.setText(clientBean.update);
            tv_fat.setText(clientBean.bodyType);
            // Concatenating an empty string turns these fields into text before they reach
            // setText.
            tv_weight.setText(clientBean.weight + "");
            tv_weight_reduction.setText(clientBean.unweight + "");
            tv_fat_reduction.setText(clientBean.unfat + "");

        }
    }

}
