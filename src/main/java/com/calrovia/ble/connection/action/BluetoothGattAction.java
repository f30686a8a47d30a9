/*
 * Holds the mutable record of one connection attempt to a MAC address. It keeps the request,
 * success and disconnect times in milliseconds, where 0 means not recorded. It also keeps a time
 * period and an outcome type, both starting as UNKNOWN. Callers such as RestartHandler update a
 * record through the setters and store it back. gatt and appearedTimes have no setter, so they
 * keep their constructor values of null and 0.
 */
package com.calrovia.ble.connection.action;

import android.bluetooth.BluetoothGatt;

public class BluetoothGattAction {

    private String macAddress;
    private BluetoothGatt gatt;
    private long connectRequestTime;
    private long connectSuccessTime;
    private long disconnectTime;
    private ActionTimePeriod timePeriod;
    private ActionType actionType;
    private int appearedTimes;

    /**
     * Every time starts at 0, which TimePeriodCalculator.periodOf treats as unset and maps to
     * UNKNOWN.
     */
    public BluetoothGattAction(String macAddress) {
        super();
        this.macAddress = macAddress;
        this.gatt = null;
        this.connectRequestTime = 0;
        this.connectSuccessTime = 0;
        this.disconnectTime = 0;
        this.timePeriod = ActionTimePeriod.UNKNOWN;
        this.actionType = ActionType.UNKNOWN;
        this.appearedTimes = 0;
    }

    public long getConnectRequestTime() {
        return connectRequestTime;
    }

    public void setConnectRequestTime(long connectRequestTime) {
        this.connectRequestTime = connectRequestTime;
    }

    public void setTimePeriod(ActionTimePeriod timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public long getConnectSuccessTime() {
        return connectSuccessTime;
    }

    public void setConnectSuccessTime(long connectSuccessTime) {
        this.connectSuccessTime = connectSuccessTime;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setDisconnectTime(long disconnectTime) {
        this.disconnectTime = disconnectTime;
    }

    @Override
    public String toString() {
        // Lists every field, including the unset ones, in declaration order.
        return "BluetoothGattAction [macAddress=" + macAddress + ", gatt=" + gatt + ", connectRequestTime=" + connectRequestTime + ", connectSuccessTime=" + connectSuccessTime + ", disconnectTime=" + disconnectTime + ", timePeriod=" + timePeriod + ", actionType=" + actionType + ", appearedTimes=" + appearedTimes + "]";
    }


}
