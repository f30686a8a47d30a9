/*
 * Declares the step screen's MVP contract. The view receives float chart data and an
 * acknowledgement after a step upload. The presenter offers a paged activity-record request, step
 * lists by date range from the local database or the network, a step upload and conversion of
 * activity records to floats.
 */
package com.dorrador.health.module.main;

import com.zenvavia.common.base.IBaseView;
import com.dorrador.health.bean.response.ActiverRecordBean;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * describe: mvp contract
 */
public interface WalkContract {


    interface View extends IBaseView {
        //走路
        void getActiverecordCallback(List<Float> list);

        void addStepCallback();

    }

    interface Presenter {
        List<Float> getStepList(String startDate, String endDate);

        Subscription activerecord(int mode,int type, String startDate, String endDate,Integer limit,Integer offset);

        void addStep(int stepScount, float stepDistance);

        List<Float> toFloat(List<ActiverRecordBean> list);

        List<Map<String,String>> getStepFromDb(String startTime,String endTime);
        List<Map<String,String>> getStepFromNet(String startTime,String endTime);
    }
}
