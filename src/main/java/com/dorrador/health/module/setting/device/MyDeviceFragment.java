/*
 * Offers two bind buttons. The Wi-Fi button opens the QR scan screen only when the phone is
 * connected to Wi-Fi. Otherwise it shows a dialog whose confirm button opens the system Wi-Fi
 * picker and closes the dialog. The Bluetooth button opens the Bluetooth bind screen straight
 * away, without the location-permission request that BindedDeviceFragment1 makes.
 */
package com.dorrador.health.module.setting.device;

import android.content.Intent;
import android.os.Bundle;
import android.net.wifi.WifiManager;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentMyDeviceBinding;
import com.dorrador.health.widgets.OpenWifiDialog;

public class MyDeviceFragment extends MyBaseFragment<FragmentMyDeviceBinding> {

    public static MyDeviceFragment newInstance() {

        Bundle args = new Bundle();

        MyDeviceFragment fragment = new MyDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_device;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.btnBindWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scanning can only be reached once Wi-Fi is connected; the cast requires the host
                // activity to be a MyBaseActivity.
                if (NetworkUtils.isWifiConnected()) {
                    ((MyBaseActivity) getActivity()).toActivity(ScanWifiDeviceActivity.class, true);
                } else {
                    OpenWifiDialog dialog = new OpenWifiDialog(getContext());
                    dialog.setListener(new OpenWifiDialog.OnSureClickListener() {
                        @Override
                        public void onClick(float step) {
                            // The step value from the dialog is not used. After choosing a network
                            // in the system screen, the user has to tap the Wi-Fi button again to
                            // reach the scanner.
                            Intent intent = new Intent();
                            intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });

        mBinding.btnBindBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindBleDeviceActivity.start(getContext());
            }
        });
    }
}
