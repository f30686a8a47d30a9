/*
 * Runs the multi-protocol device manager singleton over a scan map keyed by arbitrary strings,
 * then formats one BLE action event and checks the tail of the printed line.
 */
package com.calrovia.ble.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.log.report.BleActionLogFormatter;
import com.calrovia.ble.log.report.bean.BleActionEvent;
import com.calrovia.ble.log.report.bean.BleActionEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Scanned devices with a known protocol are accepted; only the pedometer protocols count as
 * multi-protocol devices; action events print as one tab-separated line.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiProtocolDeviceManagerTest {

    /**
     * Builds a scan entry with only its address and protocol name set.
     */
    private static LsDeviceInfo device(String mac, String protocol) {
        LsDeviceInfo d = new LsDeviceInfo();
        d.setMacAddress(mac);
        d.setProtocolType(protocol);
        return d;
    }

    @Test
    public void filtersPedometersAndSpotsRejectedDevices() {
        Map<String, LsDeviceInfo> scanned = new LinkedHashMap<>();
        scanned.put("a", device("C8:FD:19:00:00:01", ProtocolType.A5.toString()));
        scanned.put("b", device("C8:FD:19:00:00:02", ProtocolType.A2.toString()));
        MultiProtocolDeviceManager manager = MultiProtocolDeviceManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());

        // Of the A5 entry and the A2 entry, one survives the filter, and the manager then reports
        // multi-protocol devices.
        assertEquals(1, manager.filterLsDevices(scanned).size());
        assertTrue(manager.hasMultiProtocolDevices());
        assertFalse(manager.hasRejectedDevice(scanned));

        // Reusing key c replaces the entry, so each check sees one suspect device: first a
        // lower-case address, then an unknown protocol. Both count as rejected.
        scanned.put("c", device("c8:fd:19:00:00:03", ProtocolType.A2.toString()));
        assertTrue(manager.hasRejectedDevice(scanned));
        scanned.put("c", device("C8:FD:19:00:00:03", ProtocolType.UNKNOWN.toString()));
        assertTrue(manager.hasRejectedDevice(scanned));
    }

    @Test
    public void formatsAnActionEvent() {
        BleActionEvent event = BleActionLogFormatter.createEvent(BleActionEventType.Receive_Data, false, "0A0B", "weight");
        // A false status prints as F padded to three characters.
        assertEquals("  F", event.getStatus());
        String line = BleActionLogFormatter.formatEvent(event, false);
        // Only the tail is checked. Fields are split by double tabs, the type name shows a space
        // for its underscore, and the data string comes last. The line is the failure message, so
        // a failure shows it.
        assertTrue(line, line.endsWith("\t\tReceive Data\t\t  F\t\t  /\t\t weight\t\t0A0B"));
    }
}
