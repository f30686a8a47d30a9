/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and district. Each
 * level is loaded from AddressModel on a new thread and applied on the main thread. The first show
 * schedules the province load; its result fills the province wheel and requests cities for the
 * first province, and that result requests districts for the first city. Picking an item on a
 * wheel restarts this chain from the level below it. The field code tracks the most recent
 * selection or load, so after a full chain it holds the first district's code.
 */
package com.zenvavia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvavia.common.R;
import com.zenvavia.common.entity.AddressModel;
import com.zenvavia.common.entity.City;
import com.zenvavia.common.utils.ScreenUtils;
import com.zenvavia.common.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 省市区三级列表
 */
public class WheelAddressDialog extends Dialog {
    private View confirmView;
    public TextView tv_cancel, tv_confirm;
    public WheelView select_address_province_wheel, select_address_wheel_city_wheel, select_address_wheel_district_wheel;
    private Context context;
    private List<City> provincesList = new ArrayList<>();
    private List<City> citiesList = new ArrayList<>();
    private List<City> districtsList = new ArrayList<>();
    /**
     * Written by each wheel listener and each loader callback; 0 means a selection fell beyond the
     * end of its list.
     */
    private int code = 0;//当前的code

    public WheelAddressDialog(Context context) {
        super(context);
        init(context);
    }

    public WheelAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected WheelAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Obtained from AddressModel.getInstance() and used by every loader and lookup below.
     */
    private AddressModel model;

    private void init(Context activity) {
        context = activity;
        model = AddressModel.getInstance().init(activity);
        confirmView = View.inflate(activity, R.layout.dialog_select_address, null);
        tv_cancel = confirmView.findViewById(R.id.tv_cancel);
        tv_confirm = confirmView.findViewById(R.id.tv_confirm);
        select_address_province_wheel = confirmView.findViewById(R.id.select_address_province_wheel);
        // The listeners below index their lists at pos - 1, treating pos as one-based.
        select_address_province_wheel.setOffset(1);
        select_address_wheel_city_wheel = confirmView.findViewById(R.id.select_address_city_wheel);
        select_address_wheel_city_wheel.setOffset(1);
        select_address_wheel_district_wheel = confirmView.findViewById(R.id.select_address_district_wheel);
        select_address_wheel_district_wheel.setOffset(1);
        // Install dismiss-only handlers so both buttons close the dialog even if the caller never
        // sets its own.
        setPositive(null);
        setNagetive(null);
        select_address_province_wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int pos, String text) {
                // A pos past the list end, e.g. pos 5 on a 4-item list, resets code to 0 and
                // leaves the city and district wheels as they are.
                if (provincesList.size() < pos) {
                    code = 0;
                    return;
                }
                int pcode = provincesList.get(pos - 1).code;
                code = pcode;
                // Reloads the city wheel, which in turn reloads districts, so code ends at the
                // first district of this province once both loads finish.
                setCityList(pcode);
            }
        });
        select_address_wheel_city_wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int pos, String text) {
                if (citiesList.size() < pos) {
                    code = 0;
                    return;
                }
                int pcode = citiesList.get(pos - 1).code;
                code = pcode;
                // Reloads only the district wheel; the province and city wheels keep their state.
                setDistrictList(pcode);
            }
        });
        select_address_wheel_district_wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int pos, String text) {
                if (districtsList.size() < pos) {
                    code = 0;
                    return;
                }
                int districtCode = districtsList.get(pos - 1).code;
                // The district level is the bottom one, so selecting here only updates code.
                code = districtCode;
            }
        });
    }

    public AddressModel getAddressModel() {
        return model;
    }

    public String getDistrictByCode(int code) {
        // These lookups go straight to the model and do not touch the wheels or code.
        return model.queryAddressByCode(code);
    }

    public String getStreetByCode(int code) {
        return model.queryStreetByCode(code);
    }

    /**
     * get current code
     *
     * @return
     */
    public int getCode() {
        return code;
    }

    public String getProvince() {
        return select_address_province_wheel.getCurrentItemText();
    }

    public String getCity() {
        return select_address_wheel_city_wheel.getCurrentItemText();
    }

    public String getDistrict() {
        return select_address_wheel_district_wheel.getCurrentItemText();
    }

    /**
     * Joins the wheel texts with tab separators, reading each wheel in its own try block so one
     * failure does not drop the others. Example: province A, city A, district B gives "A\tB";
     * province A, city C, district B gives "A\tC\tB".
     */
    public String getDetailAddress() {
        String province = "";
        StringBuilder sb = new StringBuilder();
        try {
            province = select_address_province_wheel.getCurrentItemText();
            sb.append(province).append("\t");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If reading the province failed, province stays empty and the city is skipped as
            // well.
            String city = select_address_wheel_city_wheel.getCurrentItemText();
            //省市相同时不重复拼接
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !province.equals(city)) {
                sb.append(city).append("\t");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String district = select_address_wheel_district_wheel.getCurrentItemText();
            sb.append(district);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Read only on the first show(), so setCancel must be called before then to take effect.
     */
    private boolean isCancel = true;

    @Override
    public void show() {
        // Window setup and the province load run only once; later show() calls just redisplay the
        // dialog with its current wheel state.
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(isCancel);
            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context);
                // Height is two thirds of the screen width, e.g. a 1080 px wide screen gives 720
                // px.
                lp.height = ScreenUtils.getScreenWidth(context) * 4 / 6;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);// 设置窗口弹出动画
                // The province load is posted 50 ms later; if getWindow() is null no load is
                // scheduled, yet isInit is still set.
                confirmView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setProvinceList();
                    }
                }, 50);
            }
            isInit = true;
        }
        super.show();
    }

    /**
     * Set on the first show() so the setup is not repeated.
     */
    private boolean isInit;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing context makes setProvinceList do nothing once the dialog has been detached.
        context = null;
    }

    /**
     * 开启子线程加载数据
     */
    public void setProvinceList() {
        if (context != null) {
            // The deferred block runs on a new thread and fills provincesList from the model only
            // the first time; the names are then collected into one list that is delivered on the
            // main thread.
            Observable.defer(() -> {
                if (provincesList.isEmpty()) {
                    provincesList.addAll(model.getProvinceList());
                }
                return Observable.from(provincesList);
            })
                    .map(province -> province.name)
                    .toList()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are swallowed, leaving the wheels as they were.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<String> values) {
                            select_address_province_wheel.setWheelItemList(values);
                            if (provincesList != null && !provincesList.isEmpty()) {
                                code = provincesList.get(0).code;
                            }
                            // Cities for the first province are loaded next, matching the wheel's
                            // initial position.
                            setCityList(provincesList.get(0).code);
                        }
                    });
        }

    }

    /**
     * 开启子线程加载数据
     *
     * @param code
     */
    public void setCityList(final int code) {
        // The parameter shadows the field code, hence WheelAddressDialog.this.code below. A code
        // of 0 with cities already held skips the model call and redisplays the current list;
        // otherwise getCityList(code) is queried.
        final boolean reload = code != 0 || citiesList.isEmpty();
        Observable.defer(() -> {
            // The model result is copied on the worker thread, and citiesList itself is only
            // changed in onNext on the main thread.
            List<City> loaded = reload ? new ArrayList<>(model.getCityList(code)) : null;
            return Observable.just(loaded);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<City> loaded) {
                        if (loaded != null) {
                            citiesList.clear();
                            citiesList.addAll(loaded);
                        }
                        // Districts for the first city are requested before the city names
                        // reach the wheel.
                        setDistrictList(citiesList.get(0).code);
                        List<String> values = new ArrayList<>();
                        for (City city : citiesList) {
                            values.add(city.name);
                        }
                        select_address_wheel_city_wheel.setWheelItemList(values);
                        if (citiesList != null && !citiesList.isEmpty()) {
                            // Overwritten again when the district load requested above completes,
                            // since that callback runs later on the main thread.
                            WheelAddressDialog.this.code = citiesList.get(0).code;
                        }
                    }
                });
    }

    /**
     * 开启子线程加载数据
     *
     * @param code
     */
    public void setDistrictList(final int code) {
        // Same reuse rule as setCityList: code 0 with districts already held keeps the current
        // list.
        final boolean reload = code != 0 || districtsList.isEmpty();
        Observable.defer(() -> {
            List<City> loaded = reload ? new ArrayList<>(model.getDistrictList(code)) : null;
            return Observable.just(loaded);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<City> loaded) {
                        if (loaded != null) {
                            districtsList.clear();
                            districtsList.addAll(loaded);
                        }
                        List<String> values = new ArrayList<>();
                        for (City district : districtsList) {
                            values.add(district.name);
                        }
                        select_address_wheel_district_wheel.setWheelItemList(values);
                        if (districtsList != null && !districtsList.isEmpty()) {
                            // End of the chain: after a province or city change, code settles here
                            // on the first district's code.
                            WheelAddressDialog.this.code = districtsList.get(0).code;
                        }
                    }
                });
    }

    public WheelAddressDialog setNagetive(final View.OnClickListener onclick) {
        // The caller's listener, if any, runs before the dialog dismisses; passing null leaves a
        // dismiss-only button.
        tv_cancel.setOnClickListener(v -> {
            if (onclick != null) {
                onclick.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    /**
     * 设置确定按钮
     *
     * @param onclick
     * @return
     */
    public WheelAddressDialog setPositive(final View.OnClickListener onclick) {
        // Same pattern as the cancel button: optional callback first, then dismiss.
        tv_confirm.setOnClickListener(v -> {
            if (onclick != null) {
                onclick.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    public WheelAddressDialog setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

}
