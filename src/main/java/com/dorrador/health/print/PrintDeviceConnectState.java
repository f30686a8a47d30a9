// Stand-in for the report printer link (a Bluetooth receipt printer): its connection states.
package com.dorrador.health.print;

public enum PrintDeviceConnectState {
    CONNECTED,
    DISCONNECTED
}
