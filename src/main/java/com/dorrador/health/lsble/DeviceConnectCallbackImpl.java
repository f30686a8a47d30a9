/*
 * Implements every callback of the connection listener as an empty method, so passing an instance
 * to startConnect lets connection-state, device-info and weight events arrive and be discarded.
 */
package com.dorrador.health.lsble;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.constant.DeviceConnectState;

public class DeviceConnectCallbackImpl implements OnDeviceConnectCallback {
    @Override
    public void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String s) {

    }

    @Override
    public void onReceiveDeviceInfo(LsDeviceInfo lsDeviceInfo) {

    }

    @Override
    public void onReceiveWeightData_A3(WeightData_A3 weightData_a3) {

    }

    @Override
    public void onReceiveWeightDta_A2(WeightData_A2 weightData_a2) {

    }
}
