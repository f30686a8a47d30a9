/*
 * Bindable row for item_ls_ble_device that describes a BLE device taken from an LsDeviceInfo, with
 * an observable isBind flag that starts false.
 */
package com.dorrador.health.bean.model;

import android.databinding.ObservableBoolean;
import android.view.View;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

public class LsBleDeviceBean implements BaseBindModel {
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtoType() {
        return protoType;
    }

    public void setProtoType(String protoType) {
        this.protoType = protoType;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public ObservableBoolean getIsBind() {
        return isBind;
    }

    /**
     * Swaps in a whole new ObservableBoolean, whereas isBind.set changes the value on the instance
     * already handed out.
     */
    public void setIsBind(ObservableBoolean isBind) {
        this.isBind = isBind;
    }

    public String name;
    public String protoType;
    public  String macAddr;
    public  ObservableBoolean isBind=new ObservableBoolean(false);

    public LsDeviceInfo getInfo() {
        return info;
    }

    public void setInfo(LsDeviceInfo info) {
        this.info = info;
    }

    public LsDeviceInfo info;

    /**
     * This form leaves every field but isBind null.
     */
    public LsBleDeviceBean() {

    }

    /**
     * Copies the name, protocol type and MAC address once from lsDeviceInfo, which must be
     * non-null. setInfo later replaces info only and leaves these copies unchanged.
     */
    public LsBleDeviceBean(LsDeviceInfo lsDeviceInfo){
        this.info=lsDeviceInfo;
        this.name=lsDeviceInfo.getDeviceName();
        this.protoType=lsDeviceInfo.getProtocolType();
        this.macAddr=lsDeviceInfo.getMacAddress();
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_ls_ble_device;
    }

    @Override
    public void onDo(View view) {

    }
}
