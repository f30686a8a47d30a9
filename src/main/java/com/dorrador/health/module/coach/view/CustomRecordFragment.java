/*
 * Lists a client's body reports page by page in a RecyclerView with pull-to-refresh and load-more.
 * RecordAdapter binds rows from mBodyReportBeanList, and LoadMoreAdapterWrapper wraps it and asks
 * for the next page through onLoadMoreRequested. requestData posts the user id and the current
 * page: results are appended to the list, page is rolled back on failure, and an empty first page
 * shows emptyView. Tapping a row copies that report into a BodyMessageModel and opens
 * BodyReportActivity.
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
import android.widget.TextView;

import com.zenvavia.common.base.CommonFragment;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.body.BodyReportActivity;
import com.dorrador.health.module.coach.ValidateUtil;
import com.dorrador.health.module.coach.adapterwrapper.LoadMoreAdapterWrapper;
import com.dorrador.health.module.coach.bean.BodyReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user id is passed through the constructor and also kept in the arguments, so a fragment the
 * system re-creates through the empty constructor still has it.
 */
@SuppressLint("ValidFragment")
public class CustomRecordFragment extends CommonFragment {

    SwipeRefreshLayout srl;
    RecyclerView rv;
    LoadMoreAdapterWrapper mLoadMoreAdapterWrapper;
    /**
     * One-based number of the last requested page. Refresh resets it to 1, load-more raises it
     * before the request, and a failed request lowers it again.
     */
    int page = 1;
    /**
     * Backing list shared by RecordAdapter and the paging code; it only grows, except when a
     * refresh clears it.
     */
    List<BodyReportBean> mBodyReportBeanList;
    String id;
    TextView emptyView;
    public CustomRecordFragment() {
        mBodyReportBeanList = new ArrayList<>();
    }

    /**
     * Used by newInstance. onActivityCreated reads the id again from the arguments and overwrites
     * this copy.
     */
    public CustomRecordFragment(String id) {
        this();
        this.id=id;
    }

    public static CustomRecordFragment newInstance(String id){
        CustomRecordFragment customRecordFragment = new CustomRecordFragment(id);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        customRecordFragment.setArguments(bundle);
        return customRecordFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_custom_commit, container, false);
        srl=view.findViewById(R.id.srl);
        rv=view.findViewById(R.id.rv);
        emptyView=view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments: a fragment created without setArguments would throw here, because
        // getArguments returns null.
        id = getArguments().getString("id");
        srl.setColorSchemeResources(R.color.colorPrimary);
        // The listener uses mLoadMoreAdapterWrapper, which is assigned a few lines below; a
        // refresh gesture can only be handled after this method returns, so the field is set by
        // then.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the shown rows before page 1 is fetched again, so the reply replaces the
                // rows instead of duplicating them.
                mLoadMoreAdapterWrapper.keepOnAppending();
                mBodyReportBeanList.clear();
                mLoadMoreAdapterWrapper.notifyDataSetChanged();
                page = 1;
                requestData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLoadMoreAdapterWrapper = new LoadMoreAdapterWrapper(new RecordAdapter(), new LoadMoreAdapterWrapper.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 2 has loaded, this request sets page to 3 and fetches it.
                page = page + 1;
                requestData();
            }
        });
        rv.setAdapter(mLoadMoreAdapterWrapper);
        // Initial load of page 1.
        requestData();
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public void requestData(){
        addSubscription(MyRequestHelper.getInstance().interfac("http://service.example/user/body/getReportList")
                .clazz(BodyReportBean.class).addParm("id",id)
                .addParm("page", page)
                .post(new OnRequestCallBack<ApiResponse<List<BodyReportBean>>>() {
                          @Override
                          public void onSuccess(int sysCode, String sysMsg, ApiResponse<List<BodyReportBean>> data) {
                              hideLoading();
                              srl.setRefreshing(false);
                              // A non-empty page is appended, emptyView is hidden, and the wrapper
                              // is told how many rows arrived.
                              if (ValidateUtil.isNotEmpty(data.data)) {
                                  initBodyReportList(data.data);
                                  emptyView.setVisibility(View.GONE);
                                  mLoadMoreAdapterWrapper.onDataReady(data.data.size());
                              } else {
                                  // An empty first page means the client has no reports at all; an
                                  // empty later page reports 0 rows to the wrapper.
                                  if (page == 1) {
                                      //没报告记录
                                      emptyView.setVisibility(View.VISIBLE);
                                  } else {
                                      mLoadMoreAdapterWrapper.onDataReady(0);
                                  }
                              }
                          }

                          @Override
                          public void onError(int code, String msg) {
                              srl.setRefreshing(false);
                              // Undoes the load-more increment so the same page is requested next
                              // time: a failure on page 3 sets page back to 2, and the next
                              // load-more asks for 3 again. Page 1 stays at 1.
                              if (page > 1) {
                                  page = page - 1;
                              }
                              mLoadMoreAdapterWrapper.keepOnAppending();
                              hideLoading();
                          }

                      }

                ));

    }


    /**
     * Appends to the shared list, then passes the count to the wrapper and redraws.
     */
    private void initBodyReportList(List<BodyReportBean> data) {
        addData(data);
        mLoadMoreAdapterWrapper.onDataReady(data.size());
        mLoadMoreAdapterWrapper.notifyDataSetChanged();
    }

    private void addData(List<BodyReportBean> data) {
        mBodyReportBeanList.addAll(data);
    }
    static class RecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tv_date;
        TextView tv_weight;
        TextView tv_body_fat;
        TextView tv_weight_reduction;
        TextView tv_fat_reduction;

        BodyReportBean mBodyReportBean;


        public RecordHolder(View itemView) {
            // The argument is the RecyclerView parent, not a row: the row layout is inflated
            // against it without being attached, and that inflated row becomes itemView.
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_custom_record, (ViewGroup)itemView,false));
            tv_date=this.itemView.findViewById(R.id.tv_date);
            tv_weight=this.itemView.findViewById(R.id.tv_weight);
            tv_body_fat=this.itemView.findViewById(R.id.tv_body_fat);
            tv_weight_reduction=this.itemView.findViewById(R.id.tv_weight_reduction);
            tv_fat_reduction=this.itemView.findViewById(R.id.tv_fat_reduction);
            this.itemView.setOnClickListener(this);
        }

        /**
         * Copies the bound report field by field into a BodyMessageModel (nickName becomes the
         * name) and opens the report screen with it. mBodyReportBean is the bean set by the last
         * bindData.
         */
        @Override
        public void onClick(View v) {
            BodyMessageModel visitorModel = new BodyMessageModel();
            visitorModel.setBfr(mBodyReportBean.bfr);
            visitorModel.setBirthday(mBodyReportBean.birthday);
            visitorModel.setBmi(mBodyReportBean.bmi);
            visitorModel.setBmr(mBodyReportBean.bmr);
            visitorModel.setBoneMass(mBodyReportBean.boneMass);
            visitorModel.setWeight(mBodyReportBean.weight);
            visitorModel.setWaterRate(mBodyReportBean.waterRate);
            visitorModel.setSex(mBodyReportBean.sex);
            visitorModel.setProtein(mBodyReportBean.protein);
            visitorModel.setMuscleMass(mBodyReportBean.muscleMass);
            visitorModel.setHeight(mBodyReportBean.height);
            visitorModel.setVisceralFat(mBodyReportBean.visceralFat);
            visitorModel.setName(mBodyReportBean.nickName);
            visitorModel.setDate(mBodyReportBean.date);
            BodyReportActivity.start(v.getContext(), visitorModel);
        }
        /**
         * Stores the bean for onClick and writes the date, weight, body fat and both change values
         * as text.
         */
        public void bindData(BodyReportBean bodyReportBean){
            mBodyReportBean=bodyReportBean;
            tv_date.setText(bodyReportBean.date);
            tv_weight.setText(bodyReportBean.weight);
            tv_body_fat.setText(bodyReportBean.bfr);
            tv_weight_reduction.setText(bodyReportBean.changeWeight);
            tv_fat_reduction.setText(bodyReportBean.changeFat);
        }
    }

    /**
     * An inner class, not a static one, so it reads the fragment's mBodyReportBeanList directly;
     * its item count is the size of that list.
     */
    class RecordAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof RecordHolder){
                ((RecordHolder) holder).bindData(mBodyReportBeanList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mBodyReportBeanList.size();
        }
    }

}
