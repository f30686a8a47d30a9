/*
 * List row model for a BLE device. It copies name, protocol type and MAC from an LsDeviceInfo,
 * keeps that object too, and exposes an observable bound flag to the data-bound item_ls_ble_device
 * row.
 */
package com.dorrador.health.bean;

import android.databinding.ObservableBoolean;
import android.view.View;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

public class LsBleDeviceBean implements BaseBindModel {

    public String name;
    public String protoType;
    public String macAddr;
    public LsDeviceInfo info;
    public ObservableBoolean isBind;

    public LsBleDeviceBean() {
        // Both constructors create isBind starting at false, so it is never null.
        isBind = new ObservableBoolean(false);
    }

    public LsBleDeviceBean(LsDeviceInfo lsDeviceInfo) {
        this.isBind = new ObservableBoolean(false);
        this.info = lsDeviceInfo;
        // lsDeviceInfo must be non-null; its values are copied once, so later changes to it do not
        // show in name, protoType or macAddr.
        this.name = lsDeviceInfo.getDeviceName();
        this.protoType = lsDeviceInfo.getProtocolType();
        this.macAddr = lsDeviceInfo.getMacAddress();
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_ls_ble_device;
    }

    @Override
    public void onDo(View v) {

    }
}
