package com.calrovia.wificonfig;

/**
 * Result of a Wi-Fi configuration run, as LSWifiConfig.handler maps the native codes.
 */
public enum LSWifiConfigCode {
    Success,
    TimeOut,
    Error
}
