/*
 * Shows a client's evaluation report: the fragment fetches the report for the user id passed to
 * newInstance and fills a health section and a metabolic section stacked in ll_content.
 * onViewCreated builds both section views before it starts any request, so setData can reach them
 * when the response arrives. A null report replaces the content with empty_view.
 */
package com.dorrador.health.module.coach.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvavia.common.base.CommonFragment;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.DiseaseReportResponse;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.ValidateUtil;

public class CustomEvaluatingFragment extends CommonFragment {
    private CustomEvaluatingHealthyView customEvaluatingHealthyView;
    private MetabolicEvaluationView metabolicEvaluationView;
    private LinearLayout ll_content;
    private View empty_view;


    /**
     * The id is kept in the arguments under "userId", so it survives the system re-creating the
     * fragment through the empty constructor.
     */
    public static CustomEvaluatingFragment newInstance(String userId) {
        CustomEvaluatingFragment fragment = new CustomEvaluatingFragment();
        Bundle b=new Bundle();
        b.putString("userId",userId);
        fragment.setArguments(b);
        return fragment;
    }

    public CustomEvaluatingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_custom_evaluating, container, false);
        ll_content=(LinearLayout)root.findViewById(R.id.ll_content);
        empty_view=root.findViewById(R.id.empty_view);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        customEvaluatingHealthyView=new CustomEvaluatingHealthyView(getContext());
        metabolicEvaluationView=new MetabolicEvaluationView(getContext());
        // Health sits above metabolic, in the order the views are added.
        ll_content.addView(customEvaluatingHealthyView);
        ll_content.addView(metabolicEvaluationView);
        Bundle b=getArguments();
        // The saved state and the arguments are checked separately. When each holds a non-empty
        // id, requestData runs once for each; a missing or empty id requests nothing.
        if(savedInstanceState!=null && ValidateUtil.isNotEmpty(savedInstanceState.getString("userId"))){
            requestData(savedInstanceState.getString("userId"));
        }
        if(b!=null){
            String id=b.getString("userId");
            if(ValidateUtil.isNotEmpty(id)){
                requestData(id);
            }
        }

    }


    /**加载学员健康评测报告
     *
     * @param id
     */
    private void requestData(String id) {
        // Posts the id to the report service. On success the payload goes to setData; on any error
        // the fragment only shows a toast and leaves the views as they were.
        addSubscription(MyRequestHelper.getInstance().baseUrl("http://service.example/evaluate/evaluate/getReport")
                .clazz(DiseaseReportResponse.class)
                .addParm("id",id)
                .post(new OnRequestCallBack<ApiResponse<DiseaseReportResponse>>() {
                    @Override
                    public void onSuccess(int sysCode, String sysMsg, ApiResponse<DiseaseReportResponse> data) {
                        setData(data.data);
                    }

                    @Override
                    public void onError(int code, String msg) {

                        ToastUtil.toast("网络数据异常");
                    }
                })


        );


    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }


    /**
     * A null report shows empty_view and hides the sections. Otherwise the reverse happens, and
     * each section gets its own part of the report, health or metabolize.
     */
    public void setData(DiseaseReportResponse data){
        if(data==null){
            empty_view.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        }else {
            empty_view.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            customEvaluatingHealthyView.setData(data.health);
            metabolicEvaluationView.setData(data.metabolize);
        }
    }

}
