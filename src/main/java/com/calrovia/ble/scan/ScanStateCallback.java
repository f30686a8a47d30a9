package com.calrovia.ble.scan;

import android.os.Message;

import com.calrovia.ble.connection.ScanCallback;

class ScanStateCallback implements ScanCallback {
    final BleScanner scanner;

    ScanStateCallback(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanStarted() {
        // The lock is this callback instance, so it serializes calls on this object only.
        synchronized (this) {
            Message msg = scanner.handler.obtainMessage();
            msg.arg1 = 4;
            scanner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onScanStopped() {
        synchronized (this) {
            Message msg = scanner.handler.obtainMessage();
            msg.arg1 = 5;
            scanner.handler.sendMessage(msg);
        }
    }
}
