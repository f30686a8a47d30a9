/*
 * Supplies step data for a walking screen from two sources. The first is a local step table:
 * getStepFromDb turns its rows into one time/step map per calendar day, and getStepList turns
 * those maps into floats. The second is the server: activerecord queries it for records, and
 * addStep posts a new count to it. Server replies arrive through ApiCallBack and go to the
 * WalkContract view given at construction, which also receives showTip on failure. The view is the
 * only state shared between calls; activerecord hands its Subscription back to the caller, while
 * addStep registers its own with the view.
 */
package com.dorrador.health.module.main.presenter;

import android.util.Log;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.request.ActiverRecordRequest;
import com.dorrador.health.bean.request.AddStepRequest;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.Step;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.main.WalkContract;
import com.dorrador.health.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalkPresenter implements WalkContract.Presenter {
    private static final String TAG = "WalkPresenter";

    private WalkContract.View view;

    public WalkPresenter(WalkContract.View view) {
        this.view = view;
    }


    @Override
    public List<Map<String, String>> getStepFromDb(String startTime, String endTime) {
        // Both bounds are inclusive and are compared directly against the time column, so they
        // must be in the same text form as stored rows; changeData later parses them as
        // yyyy-MM-dd.
        String sql = String.format("select * from step where time >=  \"%1$s\" and time <= \"%2$s\" ", startTime, endTime);
        List<Step> list = ComponentHolder.getAppComponent().getDb().find(Step.class, sql);

        Log.d(TAG, "steps:" + list.size());
        try {
            // A ParseException from a malformed start or end date is logged here, and the method
            // then falls through to return null instead of a list.
            return changeData(list, startTime, endTime);
        } catch (ParseException e) {
            Log.d(TAG, e.toString());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<Map<String, String>> getStepFromNet(String startTime, String endTime) {
        return null;
    }

    @Override
    public List<Float> getStepList(String startTime, String endTime) {
        // The floats keep the day order of the maps, one per day from start to end, so a day with
        // no row contributes 0.
        return changeFloat(getStepFromDb(startTime, endTime));
    }

    /**
     * Produces a dense series in which every day of the range gets an entry even without a
     * matching row. For a three-day range with rows only for the first and third day, the result
     * holds three maps, and the middle one has step "0".
     */
    private List<Map<String, String>> changeData(List<Step> steps, String startTime, String endTime) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date datestart = sdf.parse(startTime);
        Date dateend = sdf.parse(endTime);
        long ls = datestart.getTime();
        long le = dateend.getTime();

        List<Map<String, String>> list = new ArrayList<>();

        // Each step moves one calendar day, whatever its length in ms. When start equals end the
        // loop runs exactly once.
        Calendar cal = Calendar.getInstance();
        cal.setTime(datestart);
        for (long i = ls; i <= le; cal.add(Calendar.DAY_OF_MONTH, 1), i = cal.getTimeInMillis()) {

            boolean isFind = false;
            Map<String, String> map = new HashMap<>();

            String t = TimeUtils.formatChange("yyyy-MM-dd", String.valueOf(i));

            map.put("time", t);

            // Linear scan for each day. The null check lets a null row list yield all zeros, and
            // the break keeps the first row whose time matches when several share a day.
            for (int k = 0; steps != null && k < steps.size(); k++) {
                if (t.equals(steps.get(k).time())) {
                    map.put("step", String.valueOf(steps.get(k).step()));
                    isFind = true;
                    break;
                }
            }

            if (!isFind)
                map.put("step", "0");

            list.add(map);
        }

        return list;
    }

    public List<Float> changeFloat(List<Map<String, String>> steps) {

        List<Float> list = new ArrayList<>();

        // Each map needs a parsable "step" value, which changeData provides by writing either the
        // row's count or "0".
        for (Map<String, String> map : steps) {
            String f = map.get("step");
            list.add(Float.parseFloat(f));
            Log.d(TAG, "f====" + f);
        }
        return list;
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

        Subscription sb = HttpUtil.request(HttpUtil.getApi().activerecord(recordRequest), new ApiCallBack<List<ActiverRecordBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<ActiverRecordBean>> apiResponse) {
                // A reply with success false still arrives in onSuccess, so the server's message
                // is shown as a tip instead of going through onError.
                if (apiResponse.success) {
                    view.getActiverecordCallback(toFloat(apiResponse.data));
                } else {
                    view.showTip(apiResponse.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showTip(msg);
            }
        });
        return sb;

    }

    @Override
    public List<Float> toFloat(List<ActiverRecordBean> list) {

        List<Float> l = new ArrayList<>();

        // A null list yields an empty result rather than an exception.
        for (int i = 0; list != null && i < list.size(); i++) {
            l.add(Float.valueOf(list.get(i).getTotal()));
        }
        return l;
    }


    @Override
    public void addStep(int stepNum, float distance) {
        AddStepRequest request = new AddStepRequest();
        request.setDistance(distance);
        request.setStepNum(stepNum);
        Subscription sb = HttpUtil.request(HttpUtil.getApi().addStep(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> apiResponse) {
                if (apiResponse.success) {
                    view.addStepCallback();
                } else {
                    view.showTip(apiResponse.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showTip(msg);
            }
        });
        // Handing the subscription to the view lets it be released along with the view's other
        // subscriptions.
        view.addSubscription(sb);
    }
}
