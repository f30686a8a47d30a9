package com.dorrador.health.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Bluetooth LE availability checks.
 */
public class BleUtil {

    /**
     * True when the device has BLE and Bluetooth is on. With type 1 and Bluetooth off, the user is
     * asked to turn it on (request code 1 when context is an Activity); type 2 only checks.
     */
    public static boolean checkBle(Context context, int type) {
        if (context == null
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        if (isBleOpen(context)) {
            return true;
        }
        if (type == 1 && BluetoothAdapter.getDefaultAdapter() != null) {
            if (context instanceof Activity) {
                openBle((Activity) context, 1);
            } else {
                context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        return false;
    }

    public static boolean isBleOpen(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to turn Bluetooth on; the answer comes to onActivityResult with requestCode.
     */
    public static void openBle(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }
}
