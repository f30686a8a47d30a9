package com.quanolin.vtble;

/**
 * Events a device reports to its owner; subclasses override the ones they want.
 */
public abstract class DeviceCallback {

    /**
     * Signal strength of the device in dBm, from its latest advert.
     */
    public void onRssiReceived(int rssi) {
    }
}
