// The report printer link: lists the phone's paired Bluetooth devices, connects to the chosen one as a
// serial-port printer (RFCOMM, standard SPP UUID) and prints a body report to it as plain text lines.
package com.dorrador.health.print;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.Toast;

import com.dorrador.health.bean.model.BodyMessageModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PrintModule {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public interface OnDeviceConnectStateCallback {
        void onDeviceConnectState(PrintDeviceConnectState state);
    }

    private Activity mActivity;
    private OnDeviceConnectStateCallback mCallback;
    private volatile BluetoothSocket mSocket;

    public PrintModule(Activity activity) {
        this.mActivity = activity;
    }

    public void setOnDeviceConnectStateCallback(OnDeviceConnectStateCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Lists the paired devices; the chosen one is connected off the main thread and its state reported
     * on the main thread. With Bluetooth off or nothing paired the user is told so.
     */
    public void showDeviceListDialog() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<BluetoothDevice> devices = adapter == null || !adapter.isEnabled() ? new ArrayList<>() : new ArrayList<>(adapter.getBondedDevices());
        if (devices.isEmpty()) {
            Toast.makeText(mActivity, "未找到打印设备", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getName() != null ? devices.get(i).getName() : devices.get(i).getAddress();
        }
        new AlertDialog.Builder(mActivity).setItems(names, (dialog, which) -> new Thread(() -> {
            PrintDeviceConnectState state = connect(devices.get(which)) ? PrintDeviceConnectState.CONNECTED : PrintDeviceConnectState.DISCONNECTED;
            mActivity.runOnUiThread(() -> {
                if (mCallback != null) {
                    mCallback.onDeviceConnectState(state);
                } else {
                    close(); // the screen closed while connecting
                }
            });
        }).start()).show();
    }

    private boolean connect(BluetoothDevice device) {
        close();
        try {
            mSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            mSocket.connect();
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    /**
     * Prints the report's figures, one row a line, to the connected printer; returns whether they were sent.
     */
    public boolean printText(BodyMessageModel model) {
        BluetoothSocket socket = mSocket;
        if (socket == null || model == null) {
            return false;
        }
        String text = model.getFormatDate() + "\n"
                + "体重 " + model.getFormatWeight() + " " + model.getWeightState() + "\n"
                + "BMI " + model.getBmi() + " " + model.getBmiState() + "\n"
                + "体脂率 " + model.getFormatBfr() + " " + model.getTiZhiLvState() + "\n"
                + "水分 " + model.getForamtWaterRate() + " " + model.getShuiFenState() + "\n"
                + "基础代谢 " + model.getFormatBmr() + " " + model.getDaiXieLvState() + "\n"
                + "内脏脂肪 " + model.getFormatVisceralFat() + " " + model.getNeiZhangZhiFangState() + "\n"
                + "骨量 " + model.getFormatBoneMass() + " " + model.getGuZhongState() + "\n"
                + "肌肉率 " + model.getFormatMuscleMass() + " " + model.getJiRouState() + "\n"
                + "蛋白质 " + model.getFormatProtein() + " " + model.getDanBaiZhiState() + "\n"
                + "身体年龄 " + model.getBodyAge() + " " + model.getBodyAgeState() + "\n"
                + "体型 " + model.getBodyType() + "\n\n\n";
        try {
            // GBK: the character set of Chinese receipt printers
            socket.getOutputStream().write(text.getBytes("GBK"));
            socket.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestory() {
        mCallback = null;
        close();
    }

    private void close() {
        BluetoothSocket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
