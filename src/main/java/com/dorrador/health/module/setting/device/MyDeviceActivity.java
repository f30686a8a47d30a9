/*
 * Hosts three device tabs (Wi-Fi, Bluetooth and a body-fat scale) in a ViewPager with a
 * MagicIndicator tab bar. Each resume fetches the user's profile from the server and saves it
 * through UserUtils. It then sends code 5 to AWKDeviceFragment and BindedDeviceFragment1 so they
 * redraw from the saved data. A static block tries to load the LSWifiConfig native library when
 * the class is first initialised.
 */
package com.dorrador.health.module.setting.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.adapter.CommonIndicatorAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityMyDeviceBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.coach.view.AWKDeviceFragment;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.adapter.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import rx.Subscription;

public class MyDeviceActivity extends MyBaseActivity<ActivityMyDeviceBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, MyDeviceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_device;
    }

    private CommonFragmentViewPagerAdapter commonFragmentViewPagerAdapter;
    /**
     * The fragments are built once, when the activity is created. Their order must match the
     * titles added in initIndicator: index 0 is Wi-Fi, 1 is Bluetooth and 2 is the scale.
     */
    private List<Fragment> fragments = Arrays.asList(WifiDeviceFragment.newInstance(),
            BindedDeviceFragment1.newInstance(),
            AWKDeviceFragment.newInstance()
    );

    @Override
    protected void initView(Bundle savedInstanceState) {
        commonFragmentViewPagerAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.vpMyDevice.setScrollable(true);
        mBinding.vpMyDevice.setLastCanScrollable(false);
        mBinding.vpMyDevice.setAdapter(commonFragmentViewPagerAdapter);
        // A limit of 5 is more than the three pages, so the pager keeps every tab fragment
        // attached, and each can handle code 5 or 6 while not shown.
        mBinding.vpMyDevice.setOffscreenPageLimit(5);
        mBinding.vpMyDevice.setCurrentItem(0);

        initIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateUserInfo();
    }

    /**
     * Every code received, not only 5, runs updateUI.
     */
    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        updateUI();
    }

    static {
        // Loaded when the class is first initialised, before any instance exists.
        try {
            System.loadLibrary("LSWifiConfig");
        } catch (UnsatisfiedLinkError e) {
            // No native library here: LSWifiConfig falls back to its stand-in.
        }
    }

    /**
     * initIndicator appends to this list, and initView calls initIndicator once each time the view
     * is created.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private void initIndicator() {
        titles.add("WIFI设备");
        titles.add("蓝牙设备");
        titles.add("轻瘦体脂秤");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonIndicatorAdapter(this, titles, mBinding.vpMyDevice));
        commonNavigator.setAdjustMode(true);
        mBinding.indicator.setNavigator(commonNavigator);

        mBinding.indicator.setLayoutMode(1);
        // Binding the indicator to the pager keeps the highlighted title in step with page scrolls
        // and selection.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vpMyDevice);
    }

    private void updateUserInfo() {
        loading(true);

        InfoRequest request = new InfoRequest();
        // The request asks for the profile of the user whose id is stored locally.
        request.setId(UserUtils.getUserId());

        Subscription subscription = HttpUtil.request(HttpUtil.getApi().info(request), new ApiCallBack<UserBean>() {
            @Override
            public void onSuccess(ApiResponse<UserBean> userBeanApiResponse) {
                loading(false);

                // The profile is saved before the notifications below, so the fragments read the
                // new data when they handle code 5.
                UserUtils.saveUserInfo(userBeanApiResponse.data);

                updateUI();

                // Only the scale tab and the Bluetooth tab are told to refresh; the Wi-Fi tab is
                // not notified here.
                ChannelManager.key(AWKDeviceFragment.class).onDo(5);
                ChannelManager.key(BindedDeviceFragment1.class).onDo(5);
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        });

        addSubscription(subscription);
    }

    private void updateUI() {

    }
}
