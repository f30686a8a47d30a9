/*
 * Receives GATT callbacks for a WiFi configuration worker and moves it through its directive
 * sequence using the worker's shared fields. Service discovery stores the characteristic queues,
 * service UUID and protocol type, then starts the sequence. A 0x81 notification carries the
 * configuration result, which is reported before the link is cancelled. Unexpected disconnects are
 * reported and retried, each write completion prompts pending WiFi data to be resent, and each log
 * callback pushes back the worker's timeout.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConfigState;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.util.ProtocolUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Gatt event listener for WiFi configuration device.
 */
class WifiConfigListener implements GattEventListener {
    WifiConfigListener(DeviceConfigWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onConnectState(String mac, DeviceConnectState state, int status, int newState) {


        // Forwarded before any handling, so observers see every state, including a disconnect
        // during release.
        worker.notifyConnectState(state);

        if (DeviceConnectState.DISCONNECTED == state) {
            // A disconnect while releasing is the requested one, so it is recorded as REQUEST and
            // resources are freed with no retry.
            if (worker.isReleasing()) {
                worker.handleDisconnect(DisconnectStatus.REQUEST);
                worker.releaseResources();
                return;
            }
            if (worker.workerThread != null) {
                //cancel reconnect task when device is disconnected.
                worker.cancelReconnect();
                if (BleTaskType.CONFIG_WIFI_PASSWORD == worker.taskType) {
                    // Only WAITING_FOR_DISCONNECT expects the device to drop the link. Any other
                    // directive is reported as an abnormal disconnect and reconnected.
                    if (worker.directive == OperatingDirective.WAITING_FOR_DISCONNECT) {
                        worker.runStep(worker.directive);

                    } else {
                        BleActionReporter.getInstance().report(worker.address, BleActionEventType.Abnormal_Disconnect, true,
                                worker.getLogExtra(), null);
                        //retry connect to device.
                        worker.reconnect();
                    }

                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(List services, Queue nctionCharacteristics, Queue writeCharacteristics) {
        //cancel reconnect when device connected,
        worker.cancelReconnect();
        Iterator iterator = nctionCharacteristics.iterator();
        while (iterator.hasNext()) {
            BleLogger.log(this, "source notify characteristic :" + (((BaseGattCharacteristic) iterator.next()).toString()), 3);
        }
        worker.notifyCharacteristics = nctionCharacteristics;
        worker.writeCharacteristics = writeCharacteristics;
        // The first discovered service decides the protocol. An empty list throws here, and an
        // unknown UUID cancels the link below.
        worker.uuid = (UUID) services.get(0);
        worker.protocolType = ProtocolUtils.getProtocolType(worker.uuid);

        if (null != worker.protocolType) {
            worker.deviceInfo.setProtocolType(worker.protocolType.toString());
            worker.notifyConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            BleLogger.log(this, "current discovered service-" + worker.uuid + " ;protocol type-" + worker.protocolType, 3);


        } else {
            BleLogger.log(this, "Error,failed to get device protocol..." + services.toString(), 1);
            worker.handleDisconnect(DisconnectStatus.CANCEL);
            return;
        }
        worker.runStep(worker.nextDirective());
    }


    @Override
    public void onCharacteristicStatus(CharacteristicStatus status, boolean indicateEnabled, UUID service, UUID characteristic) {
        if (CharacteristicStatus.READ_DONE == status) {
            worker.runStep(worker.nextDirective());
        } else if (CharacteristicStatus.ENABLE_DONE == status) {
            worker.indicateEnabled = true;
            // An enabled indication advances the sequence only while the current step is
            // SET_INDICATE_FOR_CHARACTERISTICS; at other steps it just sets the flag.
            if (OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS == worker.directive) {
                worker.runStep(worker.nextDirective());
            }
        }
    }

    @Override
    public void onCharacteristicChanged(UUID service, UUID characteristice, byte[] values) {
        // 0xa0 is only logged, and types other than 0x81 are ignored. The check needs values to
        // hold at least one byte.
        if (values[0] == (byte) 0xa0) {
            BleLogger.log(this, "receive push data(0xa0) password", 3);
        } else if (values[0] == (byte) 0x81) {
            // A second byte of 0x00 means success, reported with code 0; any other value reports
            // failure code 27. Both outcomes end with a CANCEL disconnect, so a 0x81 frame needs
            // at least two bytes.
            if (values[1] == 0x00) {
                worker.notifyConfigResult(worker.deviceInfo, DeviceConfigState.CONFIG_SUCCESS, 0);
            } else {
                worker.notifyConfigResult(worker.deviceInfo, DeviceConfigState.CONFIG_FAILURE, 27);
            }
            worker.handleDisconnect(DisconnectStatus.CANCEL);
        }
    }

    @Override
    public void onCharacteristicWrite(UUID service, UUID characteristic, byte[] value) {
        // Each write completion gives the worker a chance to send the next pending WiFi data.
        worker.resendPendingWifiData();
    }

    @Override
    public void onCharacteristicRead(UUID service, UUID characteristic, byte[] value) {
    }

    @Override
    public void onLog(String msg) {
        // Removing before posting keeps a single pending timeout, so it fires DEVICE_PAIR_TIME_OUT
        // after the most recent log message.
        if(worker.workerHandler!=null){
            //first remove all then add
            worker.workerHandler.removeCallbacks(worker.timeoutTask);
            worker.workerHandler.postDelayed(worker.timeoutTask, ConnectionConfig.DEVICE_PAIR_TIME_OUT);
        }
    }

    final DeviceConfigWorker worker;

}
