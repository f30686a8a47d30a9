/*
 * Shows the bound Bluetooth device's name, protocol type and MAC address, with an unbind button
 * and a switch that makes Bluetooth the current device. onResume refills both the text and the
 * switch, while code 6 from onDo refreshes only the switch. Turning the switch on saves the choice
 * through DeviceUtils and sends code 6 to WifiDeviceFragment and ScaleFragment. Unbinding sends
 * code 5 to the listing screens, the same way BindedDeviceFragment1 does.
 */
package com.dorrador.health.module.setting.device;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BindedDeviceInfo;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.databinding.FragmentBleDeviceBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.util.DeviceUtils;

import rx.Subscription;

public class BleDeviceFragment extends MyBaseFragment<FragmentBleDeviceBinding> {

    public static BleDeviceFragment newInstance() {
        Bundle args = new Bundle();
        BleDeviceFragment fragment = new BleDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ble_device;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling initData on each resume re-reads the stored binding, so details that changed
        // while the fragment was paused show up.
        initData();
        updateSwitch();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unBind();
            }
        });

        // The listener returns true for every event, so the switch never toggles itself. On
        // finger-up it can only be turned on; it is turned off only through updateSwitch.
        mBinding.switchSelectDevice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // An already checked switch ignores the tap, so code 6 is sent only when the
                    // current device actually changes to Bluetooth.
                    if (!mBinding.switchSelectDevice.isChecked()) {
                        mBinding.switchSelectDevice.setChecked(true);
                        DeviceUtils.changeCurrentDevice(DeviceType.BLE);

                        // Code 6 tells these screens that the current device changed; this
                        // fragment handles the same code in onDo by re-reading
                        // DeviceUtils.isBleDevice.
                        ChannelManager.key(WifiDeviceFragment.class).onDo(6);
                        ChannelManager.key(ScaleFragment.class).onDo(6);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);

        if (code == 6) {
            updateSwitch();
        }
    }

    private void updateSwitch() {
        // The switch always mirrors the stored current device, whatever its visual state was
        // before.
        mBinding.switchSelectDevice.setChecked(DeviceUtils.isBleDevice());
    }

    private void unBind() {
        loading(true);

        UploadBleDeviceDataRequest request = new UploadBleDeviceDataRequest();

        Subscription subscription = HttpUtil.request(HttpUtil.getApi().unbindBleDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // Only a 200 response clears the local binding; other codes end loading with no
                // tip.
                if (userBeanApiResponse.code == 200) {
                    // The local binding is cleared first, then code 5 tells the listing screens to
                    // refresh. This fragment's text fields are not re-read until its next resume.
                    boolean result = DeviceUtils.unBindDevice(getContext(), DeviceType.BLE);
                    ChannelManager.key(BindedDeviceFragment.class).onDo(5);
                    ChannelManager.key(MyDeviceActivity.class).onDo(5);
                    ChannelManager.key(ScaleFragment.class).onDo(5);
                    if (result) {
                        BleDeviceFragment.this.showTip("解绑成功");
                    } else {
                        BleDeviceFragment.this.showTip("解绑失败");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        });

        addSubscription(subscription);
    }

    @Override
    protected void initData() {
        // The fields are filled only when a binding with a device bean exists; otherwise they keep
        // whatever they showed before.
        if (DeviceUtils.isBindDevice()) {
            BindedDeviceInfo bindedDeviceInfo = DeviceUtils.getBindedDeviceInfo();
            if (bindedDeviceInfo != null && bindedDeviceInfo.getBleDeviceBean() != null) {
                mBinding.tvName.setText(bindedDeviceInfo.getBleDeviceBean().name);
                mBinding.tvType.setText(bindedDeviceInfo.getBleDeviceBean().protoType);
                mBinding.tvBleMacAddr.setText(bindedDeviceInfo.getBleDeviceBean().macAddr);
            }
        }
    }
}
