package com.calrovia.wificonfig;

/**
 * Receives the result of LSWifiConfig.startConfig.
 */
public interface LSWifiConfigDelegate {
    void wifiConfigCallBack(LSWifiConfig lsWifiConfig, LSWifiConfigCode lsWifiConfigCode);
}
