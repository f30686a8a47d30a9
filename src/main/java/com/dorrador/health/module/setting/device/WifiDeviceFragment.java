/*
 * Shows the Wi-Fi scale binding screen: an empty-state prompt when no Wi-Fi device is bound,
 * otherwise the bound device's name and serial with actions to unbind, list its users, make it the
 * current device, or send Wi-Fi credentials to it. initView wires the click and touch handlers
 * once. onResume calls updateUi and updateSwitch to redraw from DeviceUtils and UserUtils state.
 * Unbinding and device switching notify other screens through ChannelManager with codes 5 and 6,
 * and code 6 arriving here re-reads the switch. Actions that need Wi-Fi first check
 * NetworkUtils.isWifiConnected and otherwise offer the system Wi-Fi picker.
 */
package com.dorrador.health.module.setting.device;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calrovia.wificonfig.LSWifiConfig;
import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.request.UnBindingEquipmentRequest;
import com.dorrador.health.databinding.FragmentWifiDeviceBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.OpenWifiDialog;
import com.dorrador.health.widgets.SetWifiInfoDialog;

import rx.Subscription;

public class WifiDeviceFragment extends MyBaseFragment<FragmentWifiDeviceBinding> {


    public static WifiDeviceFragment newInstance() {
        Bundle args = new Bundle();
        WifiDeviceFragment fragment = new WifiDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wifi_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutEmpty.tvEmptyViewText.setText("还没绑定设备呢!赶紧绑定吧!");
        mBinding.layoutEmpty.btn.setText(getResources().getString(R.string.binding_wifi_equipment));
        // Same visibility choice as the start of updateUi, which onResume also runs, so a change
        // to one branch must be mirrored in the other.
        if (DeviceUtils.isBindedWifiDevice()) {
            mBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
            mBinding.llDeviceInfo.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            mBinding.llDeviceInfo.setVisibility(View.GONE);
        }
        // With Wi-Fi connected this opens ScanWifiDeviceActivity; otherwise OpenWifiDialog's
        // listener ignores its step argument, launches the picker and closes the dialog.
        mBinding.btnBindWifi.setOnClickListener(view -> {
            if (NetworkUtils.isWifiConnected()) {
                ((MyBaseActivity) getActivity()).toActivity(ScanWifiDeviceActivity.class, true);
            } else {
                OpenWifiDialog dialog = new OpenWifiDialog(getContext());
                dialog.setListener((step -> {
                    Intent intent = new Intent();
                    // Standard Android action string that opens the system Wi-Fi network picker.
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    startActivity(intent);
                    dialog.dismiss();
                }));
                dialog.show();
            }
        });
        // Identical to the btnBindWifi handler, so the two must be kept in step.
        mBinding.layoutEmpty.btn.setOnClickListener(view -> {
            if (NetworkUtils.isWifiConnected()) {
                ((MyBaseActivity) getActivity()).toActivity(ScanWifiDeviceActivity.class, true);
            } else {
                OpenWifiDialog dialog = new OpenWifiDialog(getContext());
                dialog.setListener((step -> {
                    Intent intent = new Intent();
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    startActivity(intent);
                    dialog.dismiss();
                }));
                dialog.show();
            }
        });
        mBinding.btnUnbind.setOnClickListener(view -> {
            unBind();
        });
        mBinding.llUserList.setOnClickListener(v -> {
            // Passes the serial unchanged; WifiDeviceUserListActivity rewrites its prefix before
            // querying.
            WifiDeviceUserListActivity.start(getContext(), UserUtils.getUserInfo().getDrivceSn());
        });

        // Returning true consumes every touch, so the switch never toggles itself. Only an
        // ACTION_UP on an unchecked switch checks it and makes Wi-Fi the current device, which
        // means tapping a checked switch does nothing.
        mBinding.switchSelectDevice.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!mBinding.switchSelectDevice.isChecked()) {
                    mBinding.switchSelectDevice.setChecked(true);
                    DeviceUtils.changeCurrentDevice(DeviceType.WIFI);
                    // Code 6 is the value this class's own onDo treats as a switch refresh; the
                    // BLE fragment is told only when a channel is registered for it.
                    if (ChannelManager.key(BleDeviceFragment.class) != null) {
                        ChannelManager.key(BleDeviceFragment.class).onDo(6);
                    }
                    ChannelManager.key(ScaleFragment.class).onDo(6);
                }

            }
            return true;
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateUi();
        updateSwitch();
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        // Other codes go only to the base class; code 6 re-reads which device type is current.
        if (code == 6) {
            updateSwitch();
        }
    }

    private void updateSwitch() {
        // Checked exactly when DeviceUtils reports Wi-Fi as the current device.
        mBinding.switchSelectDevice.setChecked(DeviceUtils.isWifiDevice());
    }

    /**
     * Sends an unbind request for the signed-in user's id with select set to 3, showing the
     * loading state until either callback clears it.
     */
    private void unBind() {
        loading(true);
        UnBindingEquipmentRequest request = new UnBindingEquipmentRequest();
        request.setId(UserUtils.getUserId());
        request.setSelect(3);
        Log.d("UpdateUserInfoRequest", request.toString());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().unBindEquipment(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // Only code 200 counts as success, and any other code shows a failure tip. onError
                // only clears loading and shows no tip.
                if (userBeanApiResponse.code == 200) {
                    showTip("解绑成功");
                    // Clears local binding state before updateUi below, so the fragment switches
                    // to the empty view; the three listeners then get code 5.
                    DeviceUtils.unBindDevice(getContext(), DeviceType.WIFI);
                    ChannelManager.key(BindedDeviceFragment.class).onDo(5);
                    ChannelManager.key(MyDeviceActivity.class).onDo(5);
                    ChannelManager.key(ScaleFragment.class).onDo(5);
                    updateUi();
                } else {
                    showTip("解绑失败");
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
            }
        });
        addSubscription(subscription);
    }

    private void updateUi() {
        if (DeviceUtils.isBindedWifiDevice()) {
            mBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
            mBinding.llDeviceInfo.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            mBinding.llDeviceInfo.setVisibility(View.GONE);
        }
        // Name and serial are left as they were when no user info is loaded; the empty prefix
        // turns a null device name into the text "null".
        if (UserUtils.getUserInfo() != null) {
            mBinding.tvName.setText("" + UserUtils.getUserInfo().getDeviceName());
            mBinding.tvSn.setText(UserUtils.getUserInfo().getDrivceSn());
        }
        // Set again on every resume, replacing the earlier listener.
        mBinding.tvType.setOnClickListener(v -> {
            if (NetworkUtils.isWifiConnected()) {
                WifiManager wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                // Prefills the dialog with the SSID of the network the phone is joined to; the
                // user may edit the name before confirming.
                SetWifiInfoDialog dialog = new SetWifiInfoDialog(getContext(), wifiInfo.getSSID());
                dialog.setListener(((wifiName, wifiPwd) -> {
                    uploadWifiInfo(wifiName, wifiPwd);
                    dialog.dismiss();
                }));
                dialog.show();
            } else {
                OpenWifiDialog dialog = new OpenWifiDialog(getContext());
                dialog.setListener((step -> {
                    Intent intent = new Intent();
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    startActivity(intent);
                    dialog.dismiss();
                }));
                dialog.show();
            }
        });

    }

    /**
     * Sends the chosen network name and password to the scale through the shared LSWifiConfig
     * instance, with a timeout of 60. The delegate is replaced on each call, so only the latest
     * configuration reports back, and results arrive as toasts.
     */
    private void uploadWifiInfo(String wifiName, String wifiPwd) {
        LSWifiConfig lsWifiConfig = LSWifiConfig.shared();
        lsWifiConfig.setTimeout(60);
        lsWifiConfig.setDelegate((lsWifiConfig1, lsWifiConfigCode) -> {
            Log.d("lswifi", "wifiConfigCallBack: " + lsWifiConfigCode);
            // Codes other than these three are only logged.
            switch (lsWifiConfigCode) {
                case Success:
                    ToastUtils.showLong("配置成功");
                    Log.d(TAG, "wifiConfigCallBack: 配置成功");
                    break;
                case TimeOut:
                    ToastUtils.showLong("连接超时,配网时请保存体重秤处于开启状态！");
                    Log.d(TAG, "wifiConfigCallBack: 连接超时");
                    break;
                case Error:
                    ToastUtils.showLong("配置失败");
                    Log.d(TAG, "wifiConfigCallBack: 配置失败");
                    break;
            }
        });
        lsWifiConfig.startConfig(wifiName, wifiPwd);
    }


}
