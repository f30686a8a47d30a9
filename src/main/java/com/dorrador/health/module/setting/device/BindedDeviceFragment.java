/*
 * Shows which weight devices are bound, with one area for WiFi and one for Bluetooth. updateUI
 * checks DeviceUtils and, for each type, shows either the area with a child fragment or the button
 * that opens the matching bind screen. It runs on every onResume and whenever onDo receives type
 * 5, so the view follows bindings made on the bind screens.
 */
package com.dorrador.health.module.setting.device;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentBindedDeviceBinding;
import com.dorrador.health.util.DeviceUtils;

/**
 * 已绑定设备fragment
 */
public class BindedDeviceFragment extends MyBaseFragment<FragmentBindedDeviceBinding> {


    public static BindedDeviceFragment newInstance() {

        // The Bundle stays empty because newInstance takes no parameters.
        Bundle args = new Bundle();

        BindedDeviceFragment fragment = new BindedDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_binded_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Only the button listeners are set here; visibility is left to updateUI, which first runs
        // in onResume.
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDo(int type, Object... values) {
        super.onDo(type, values);
        // Type 5 is the code that BindBleDeviceActivity.connect sends through ChannelManager;
        // other types go only to the base class.
        if (type == 5) {
            updateUI();
        }
    }

    private void init() {
        mBinding.btnBindWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanWifiDeviceActivity.start(getContext());
            }
        });
        mBinding.btnBindBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindBleDeviceActivity.start(getContext());
            }
        });
    }


    private BleDeviceFragment bleDeviceFragment;
    private WifiDeviceFragment wifiDeviceFragment;
    /**
     * Shared by every add and remove below. Each use begins a new transaction, so the field holds
     * only the last one.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * For each device type, shows its child fragment when bound and its bind button when not. A
     * child is added only while its field is null. It is removed and cleared on unbind, so a later
     * bind adds a new one.
     */
    private void updateUI() {


        if (DeviceUtils.isBindedWifiDevice()) {
            mBinding.llWifi.setVisibility(View.VISIBLE);
            mBinding.btnBindWifi.setVisibility(View.GONE);
            // The null check keeps repeated onResume and onDo calls from adding a second child to
            // ll_wifi.
            if (wifiDeviceFragment == null) {
                wifiDeviceFragment = WifiDeviceFragment.newInstance();
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.ll_wifi, wifiDeviceFragment);
                fragmentTransaction.commit();
            }
        } else {
            mBinding.llWifi.setVisibility(View.GONE);
            mBinding.btnBindWifi.setVisibility(View.VISIBLE);
            if (wifiDeviceFragment != null) {
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(wifiDeviceFragment);
                fragmentTransaction.commit();
                // Cleared right after commit. Commit runs asynchronously, but the field no longer
                // points at the removed fragment, so a later bind creates a new one.
                wifiDeviceFragment = null;
            }
        }

        if (DeviceUtils.isBindedBleDevice()) {

            mBinding.llBle.setVisibility(View.VISIBLE);
            mBinding.btnBindBle.setVisibility(View.GONE);
            // Uses the same guard as for WiFi, with ll_ble as the container.
            if (bleDeviceFragment == null) {
                bleDeviceFragment = BleDeviceFragment.newInstance();
                fragmentTransaction = getChildFragmentManager().beginTransaction();

                fragmentTransaction.add(R.id.ll_ble, bleDeviceFragment);
                fragmentTransaction.commit();
            }
        } else {
            mBinding.llBle.setVisibility(View.GONE);
            mBinding.btnBindBle.setVisibility(View.VISIBLE);
            if (bleDeviceFragment != null) {
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(bleDeviceFragment);
                fragmentTransaction.commit();
                bleDeviceFragment = null;
            }
        }


    }

}
