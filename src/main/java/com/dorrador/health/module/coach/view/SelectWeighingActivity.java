/*
 * Lets the user pick which kind of scale to weigh with, then closes. Tapping the LS option opens
 * the device list screen. The AWK option binds that scale on the spot: it writes the AWK device
 * name into the saved user info, switches the current device type to BLE, signals three other
 * screens through ChannelManager, and sends a bind request to the server. A click on any of the
 * three registered views, the back button included, finishes the activity afterwards.
 */
package com.dorrador.health.module.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvavia.common.base.CommonActivity;
import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.request.BindBleDeviceRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.main.WeightBleFragment1;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;

import rx.Subscription;

public class SelectWeighingActivity extends CommonActivity implements View.OnClickListener {
    private View icon_ls_chickview;
    private View icon_xfhl_chickview;
    private View btn_back;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectWeighingActivity.class));
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_weighing);
        initView();
    }

    private void initView() {
        icon_ls_chickview = findViewById(R.id.icon_ls_chickview);
        icon_xfhl_chickview = findViewById(R.id.icon_xfhl_chickview);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        icon_ls_chickview.setOnClickListener(this);
        icon_xfhl_chickview.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_ls_chickview:
                // LS 设备：打开我的设备界面
                bindLs();
                break;
            case R.id.icon_xfhl_chickview:
                // AWK 设备：直接绑定
                bindXFHL();
                break;
        }
        // This runs after either branch and for the back button too, so the screen closes once any
        // registered view is clicked. The bind request that bindXFHL starts has only been handed
        // to addSubscription by this point.
        finish();
    }

    private void bindLs() {
        MyDeviceActivity.start(getContext());
    }

    private void bindXFHL() {
        final BindBleDeviceRequest request = new BindBleDeviceRequest();
        request.mac = "00:00:00:00:00";
        request.deviceId = "";
        request.bhtDeviceName = "AWK_DEVICE";
        request.salseModel = "awk";
        request.drivceSn = "";
        // The user info is changed and saved before the server call, so the app treats the AWK
        // scale as current even if the bind request later fails. UPWeighingActivity chooses its
        // AWK path by this same device name.
        final UserBean userBean = UserUtils.getUserInfo();
        userBean.setMac(request.mac);
        userBean.setBhtDeviceName("AWK_DEVICE");
        DeviceUtils.changeCurrentDevice(DeviceType.BLE);
        UserUtils.saveUserInfo(userBean);
        // The three notify calls share one try block, so an exception from one skips the calls
        // after it, and the exception is only printed.
        try {
            ChannelManager.key(MyDeviceActivity.class).onDo(5);
            ChannelManager.key(ScaleFragment.class).onDo(5);
            ChannelManager.key(WeightBleFragment1.class).onDo(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callbacks are empty, so neither the server's answer nor an error changes anything
        // on this screen.
        Subscription sb = HttpUtil.request(HttpUtil.getApi().bindBleDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {

            }

            @Override
            public void onError(String msg) {

            }
        });
        addSubscription(sb);
    }


}
