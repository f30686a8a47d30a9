// The report printer link's connection states.
package com.dorrador.health.print;

public enum PrintDeviceConnectState {
    CONNECTED,
    DISCONNECTED
}
