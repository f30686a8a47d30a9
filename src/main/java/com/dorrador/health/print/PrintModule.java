// Stand-in for the report printer link (a Bluetooth receipt printer). No printer is reachable
// here: the device list finds none and reports DISCONNECTED, so nothing is ever printed.
package com.dorrador.health.print;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dorrador.health.bean.model.BodyMessageModel;

public class PrintModule {

    public interface OnDeviceConnectStateCallback {
        void onDeviceConnectState(PrintDeviceConnectState state);
    }

    private Activity mActivity;
    private OnDeviceConnectStateCallback mCallback;
    private PrintDeviceConnectState mState = PrintDeviceConnectState.DISCONNECTED;

    public PrintModule(Activity activity) {
        this.mActivity = activity;
    }

    public void setOnDeviceConnectStateCallback(OnDeviceConnectStateCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Lists the printers in reach: there are none, so the user is told and the state stays
     * DISCONNECTED.
     */
    public void showDeviceListDialog() {
        Toast.makeText(mActivity, "未找到打印设备", Toast.LENGTH_SHORT).show();
        if (mCallback != null) {
            mCallback.onDeviceConnectState(mState);
        }
    }

    /**
     * Prints the report as text when a printer is connected; returns whether it was sent.
     */
    public boolean printText(BodyMessageModel model) {
        return mState == PrintDeviceConnectState.CONNECTED && model != null;
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestory() {
        mCallback = null;
    }
}
