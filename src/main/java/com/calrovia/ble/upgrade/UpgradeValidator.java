/*
 * A singleton that holds upgrade constants and the checks run before a firmware upgrade starts.
 * validateUpgradeRequest first checks the MAC with BluetoothAdapter.checkBluetoothAddress. It then
 * requires an existing regular file whose name ends in .HEX, .LSF or .BIN. On the first check that
 * fails, it logs the reason and sends UPGRADE_FAILURE to the listener. The model and file helpers
 * judge by prefix only.
 */
package com.calrovia.ble.upgrade;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

import com.calrovia.ble.OnDeviceUpgradeListener;
import com.calrovia.ble.base.BleBaseManager;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.log.report.bean.BleActionEventType;

import java.io.File;

public final class UpgradeValidator extends BleBaseManager {

    private static UpgradeValidator instance = null;
    public static final int CONNECT_TIMEOUT = 120000;
    public static final String DEVICE_MODEL_PEDOMETER = "4";
    public static final int ENABLE_RECONNECT_COUNT = 4;
    public static final int MAX_FRAME_FOR_EACH_CONNECTION_INTERVAL = 6;
    public static final String[] SUPPORT_BACKGROUND_UPGRADE_MODELS = {"415", "417", "418", "422"};
    public static final String[] UPGRADE_FILE_NAME_SUFFIXS = {".HEX", ".LSF", ".BIN"};

    private UpgradeValidator() {
    }

    /**
     * The instance is created lazily on the first call, and the same one is returned on every
     * later call.
     */
    public static UpgradeValidator getInstance() {
        if (instance == null) {
            instance = new UpgradeValidator();
            return instance;
        }
        return instance;
    }

    public boolean isPedometerModel(String model) {
        if (model == null || model.length() == 0) {
            return false;
        }
        // Any non-empty model that begins with "4" counts, e.g. "415" or just "4"; null or empty
        // gives false.
        return model.startsWith("4");
    }

    @SuppressLint({"DefaultLocale"})
    public boolean isBackgroundUpgradeFile(File file) {
        if (file == null || file.getName() == null || file.getName().length() == 0) {
            return false;
        }
        // The upper-cased name is matched by prefix against SUPPORT_BACKGROUND_UPGRADE_MODELS, so
        // "417_app.bin" gives true and "a417.bin" gives false.
        String upperCase = file.getName().toUpperCase();
        for (String model : SUPPORT_BACKGROUND_UPGRADE_MODELS) {
            if (upperCase.startsWith(model)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint({"DefaultLocale"})
    public boolean validateUpgradeRequest(String mac, File file, OnDeviceUpgradeListener listener) {
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            reportLog(createLog(null, "failed to send upgrade request,mac address is invalid..." + mac, BleActionEventType.Upgrade_Message, null, false));
            listener.onDeviceUpdradeStateChange(mac, DeviceUpgradeStatus.UPGRADE_FAILURE, 1);
            return false;
        } else if (file != null && file.isFile() && file.exists()) {
            String upperCase = file.getName().toUpperCase();
            boolean isValidateFile = false;
            // Because the name was upper-cased, the suffix test ignores case, so "fw.hex" passes.
            for (String suffix : UPGRADE_FILE_NAME_SUFFIXS) {
                if (upperCase.endsWith(suffix)) {
                    isValidateFile = true;
                }
            }
            if (!isValidateFile) {
                reportLog(createLog(null, "failed to send upgrade request,file name is invalid..." + upperCase, BleActionEventType.Upgrade_Message, null, false));
                listener.onDeviceUpdradeStateChange(mac, DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
                return false;
            }
            return true;
        } else {
            reportLog(createLog(null, "failed to send upgrade request,upgrade file is invalid...", BleActionEventType.Upgrade_Message, null, false));
            listener.onDeviceUpdradeStateChange(mac, DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
            return false;
        }
    }
}
