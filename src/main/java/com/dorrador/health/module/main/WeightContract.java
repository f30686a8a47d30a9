/*
 * Defines the view and presenter contract for the weight page: the presenter requests paged
 * activity records, and the view receives those records and user information through callbacks.
 */
package com.dorrador.health.module.main;

import com.zenvavia.common.base.IBaseView;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.UserBean;

import java.util.List;

import rx.Subscription;

public interface WeightContract {

    interface View extends IBaseView {

        void getActiverecordCallback(List<ActiverRecordBean> list);

        void getUserInfoCallBack(UserBean user);

    }

    interface Presenter {
        Subscription activerecord(int page, int pageSize, String startTime, String endTime, Integer type, Integer status);
    }
}
