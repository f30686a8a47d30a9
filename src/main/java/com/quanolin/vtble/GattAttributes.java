package com.quanolin.vtble;

import java.util.UUID;

/**
 * GATT service of the scale: it notifies its frames on one characteristic and takes the user
 * profile on another.
 */
public class GattAttributes {
    public static final UUID SCALE_SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID SCALE_NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID SCALE_WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
}
