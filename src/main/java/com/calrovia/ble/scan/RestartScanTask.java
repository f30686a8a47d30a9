/*
 * Runnable that, when the scanner has a handler and Bluetooth is reported enabled, logs and sends
 * that handler a message tagged arg1 = 1 rather than acting directly.
 */
package com.calrovia.ble.scan;

import android.os.Message;

import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.log.BleLogger;

class RestartScanTask implements Runnable {

    final BleScanner scanner;

    RestartScanTask(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        // If either check fails, the run does nothing and sends no message.
        if (scanner.handler != null && BleConnectionManager.getInstance().isEnabled()) {
            BleLogger.log(this, "restart scan after 10 seconds.... ", 2);
            Message msg = scanner.handler.obtainMessage();
            msg.arg1 = 1;
            scanner.handler.sendMessage(msg);
        }
    }
}
