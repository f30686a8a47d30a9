/*
 * List item model bound to item_ble_device. It carries the type, device name and device id given
 * to the constructor, a fixed image, and a visibility value that callers can change.
 */
package com.dorrador.health.bean.model;

import android.content.Context;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BindModel;

public class BleDeviceModel extends BindModel {
    private String type;
    private String id;
    private String deviceName;
    private String deviceId;
    private int image = R.drawable.tizhicheng2;
    /**
     * Starts as View.GONE; setDefaultVisible takes a View visibility constant such as
     * View.VISIBLE.
     */
    private int defaultVisible = View.GONE;


    public BleDeviceModel(Context context, String type, String deviceName, String deviceId) {
        super(context);
        this.type = type;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
    }

    public int getDefaultVisible() {
        return defaultVisible;
    }

    public void setDefaultVisible(int defaultVisible) {
        this.defaultVisible = defaultVisible;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_ble_device;
    }

    @Override
    public void onDo(View view) {
        super.onDo(view);
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFormatDeviceId(){
        // Puts a fixed label in front of the device id. A deviceId of AA:BB gives MAC地址：AA:BB, and
        // a null id gives the label followed by null.
        return "MAC地址："+ deviceId;
    }
}
