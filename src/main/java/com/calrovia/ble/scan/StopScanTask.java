package com.calrovia.ble.scan;

import com.calrovia.ble.bean.constant.ScanMode;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.connection.ConnectionStabilityManager;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;

class StopScanTask implements Runnable {
    final BleScanner scanner;

    StopScanTask(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        boolean enabled = BleConnectionManager.getInstance().isEnabled();
        // Continues only when Bluetooth is enabled and isCancelled is true; otherwise a level-3
        // message goes through the scanner and nothing is stopped.
        if (!enabled || !scanner.isCancelled) {
            String message = "no permission to handle stop runnable,ble status =" + enabled + "; isCancel=" + scanner.isCancelled;
            scanner.sendMessage(scanner.buildMessage(message, 3));
            return;
        }
        if (scanner.handler != null) {
            BleLogger.log(this, "stop scan and waiting 10 seconds.... ", 2);
            BleConnectionManager.getInstance().stopScan();
            scanner.handler.postDelayed(scanner.stopRunnable, 10000L);
            if (ScanMode.SCAN_FOR_SYNC == scanner.scanMode) {
                if (scanner.scanResults != null && scanner.scanResults.size() > 0) {
                    String scanResult = "target mac=" + scanner.targetMac + ";scan results count=" + scanner.scanResults.size() + " ; macs >>" + scanner.scanResults;
                    BleActionReporter.getInstance().report(null, BleActionEventType.Scan_Results, true, scanResult, null);
                    // With results present, retryCount 1 only reports, while retryCount 2 or more
                    // reports and then finishes the scan.
                    if (scanner.retryCount >= 2) {
                        scanner.finishScan();
                    }
                } else {
                    // A null or empty result list schedules a status check instead of a report.
                    ConnectionStabilityManager.getInstance().scheduleStatusCheck();
                }
            }
        }
    }
}
