/*
 * Fetches data for a weight screen from the server and forwards the results to the WeightContract
 * view passed in at construction. activerecord fetches records for a chosen type and time range,
 * and getUserInfo loads a user profile. Unlike the walking presenter, activerecord hands the raw
 * ActiverRecordBean list to the view, leaving toFloat for the caller to apply when it needs chart
 * values.
 */
package com.dorrador.health.module.main.presenter;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.request.ActiverRecordRequest;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.main.WeightContract;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class WeightPresenter implements WeightContract.Presenter {

    private WeightContract.View view;


    public WeightPresenter(WeightContract.View view) {
        this.view = view;
    }

    @Override
    public Subscription activerecord(int type, int selectTimeModel, String startDay, String endDay, Integer month, Integer year) {
        ActiverRecordRequest recordRequest = new ActiverRecordRequest();
        recordRequest.setType(type);
        recordRequest.setStartDay(startDay);
        recordRequest.setEndDay(endDay);
        recordRequest.setMonth(month);
        recordRequest.setYear(year);
        recordRequest.setSelectTimeModel(selectTimeModel);

        // The Subscription is returned rather than added to the view, so the caller owns
        // cancelling it.
        Subscription sb = HttpUtil.request(HttpUtil.getApi().activerecord(recordRequest), new ApiCallBack<List<ActiverRecordBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<ActiverRecordBean>> userBeanApiResponse) {
                if (userBeanApiResponse.success) {
                    view.getActiverecordCallback(userBeanApiResponse.data);
                } else {
                    if (view != null)
                        view.showTip(userBeanApiResponse.message);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null)
                    view.showTip(msg);
            }
        });

        return sb;
    }

    /**
     * Maps each record's total to a Float, keeping the order; a null list gives an empty list.
     */
    public List<Float> toFloat(List<ActiverRecordBean> list) {
        List<Float> l = new ArrayList<>();

        for (int i = 0; list != null && i < list.size(); i++) {
            l.add(Float.valueOf(list.get(i).getTotal()));
        }
        return l;
    }

    public void getUserInfo() {
        InfoRequest infoRequest = new InfoRequest();
        // The request is keyed on the id that UserUtils returns.
        infoRequest.setId(UserUtils.getUserId());
        Subscription sb = HttpUtil.request(HttpUtil.getApi().info(infoRequest), new ApiCallBack<UserBean>() {
            @Override
            public void onSuccess(ApiResponse<UserBean> apiResponse) {
                if (apiResponse.success) {
                    view.getUserInfoCallBack(apiResponse.data);
                } else {
                    if (view != null)
                        view.showTip(apiResponse.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showTip(msg);
            }
        });
        // Unlike the one from activerecord, this subscription is tracked by the view.
        view.addSubscription(sb);
    }
}
