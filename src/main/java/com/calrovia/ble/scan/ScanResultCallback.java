package com.calrovia.ble.scan;

import android.os.Message;

import com.calrovia.ble.bean.BleScanResults;
import com.calrovia.ble.bluetooth.ScanResultListener;
import com.calrovia.ble.log.BleLogger;

class ScanResultCallback extends ScanResultListener {
    final BleScanner scanner;

    ScanResultCallback(BleScanner target) {
        this.scanner = target;
    }

    @Override
    public void onScanResult(String DeviceName, String DeviceMac, byte[] rawData, int rssi) {
        synchronized (this) {
            // A null or empty MAC, or a null record, is logged at level 3 and dropped; a null name
            // is not checked and passes through.
            if (DeviceMac == null || DeviceMac.length() <= 0 || rawData == null) {
                BleLogger.log(this, "Failed to parse scan results with null value(address=" + DeviceMac + ";scanRecord=" + rawData + ")", 3);
                return;
            }
            BleScanResults scanResult = new BleScanResults();
            scanResult.setName(DeviceName);
            scanResult.setAddress(DeviceMac);
            scanResult.setRssi(rssi);
            scanResult.setScanRecord(rawData);
            Message msg = scanner.handler.obtainMessage();
            msg.arg1 = 3;
            msg.obj = scanResult;
            scanner.handler.sendMessage(msg);
        }
    }
}
