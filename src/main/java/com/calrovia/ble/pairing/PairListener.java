/*
 * Receives GATT callbacks for a pairing session and drives it through the shared DevicePairSession
 * fields. Service discovery stores the characteristic queues, service UUID and protocol type, then
 * runs the next directive, and finished reads keep advancing the sequence. Pushed notifications
 * are dispatched on their first byte to password, random-number, user-list, user-info and result
 * handlers. A disconnect either releases the session, reruns an expected final step, or is
 * reported as abnormal and retried, and every log callback pushes back the session timeout.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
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
import com.calrovia.ble.util.ByteUtils;
import com.calrovia.ble.util.ProtocolUtils;
import com.calrovia.ble.util.WeightDataParser;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Gatt event listener for paired device.
 */
class PairListener implements GattEventListener {
    PairListener(DevicePairSession pair) {
        this.pair = pair;
    }

    @Override
    public void onConnectState(String mac, DeviceConnectState state, int status, int newState) {

        // The state is forwarded first, so observers see every transition, including the
        // DISCONNECTED that leads to release or retry below.
        pair.notifyConnectState(state);

        if (DeviceConnectState.DISCONNECTED == state) {
            // A disconnect during release is the requested one, so it is recorded as REQUEST and
            // resources are freed with no retry.
            if (pair.isReleasing()) {
                pair.handleDisconnect(DisconnectStatus.REQUEST);
                pair.releaseResources();
                return;
            }
            if (pair.workerThread != null) {
                //cancel reconnect task when device is disconnected.
                pair.cancelReconnect();
                if (BleTaskType.PAIR_DEVICE == pair.taskType) {
                    // In these two directives the device is expected to drop the link, so the
                    // current step is run again to finish it. Any other directive counts as an
                    // abnormal disconnect and triggers a retry.
                    if (pair.directive == OperatingDirective.PROCESSING_PAIRED_RESULTS || pair.directive == OperatingDirective.WAITING_FOR_DISCONNECT) {
                        pair.runStep(pair.directive);
                    } else {
                        BleActionReporter.getInstance().report(pair.address, BleActionEventType.Abnormal_Disconnect, true, pair.getLogExtra(), null);
                        pair.retryReconnect();
                    }
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(List services, Queue nctionCharacteristics, Queue writeCharacteristics) {
        //cancel reconnect when device connected,
        pair.cancelReconnect();
        // Each element is cast to BaseGattCharacteristic for logging, so the queue must hold only
        // that type.
        Iterator iterator = nctionCharacteristics.iterator();
        while (iterator.hasNext()) {
            BleLogger.log(this, "source notify characteristic :" + (((BaseGattCharacteristic) iterator.next()).toString()), 3);
        }
        pair.notifyCharacteristics = nctionCharacteristics;
        pair.writeCharacteristics = writeCharacteristics;
        // Only the first discovered service decides the protocol, and an empty list throws here.
        pair.serviceUuid = (UUID) services.get(0);
        pair.protocolType = ProtocolUtils.getProtocolType(pair.serviceUuid);

        // An unrecognised service UUID yields no protocol type, so the link is cancelled and no
        // directive is run.
        if (null != pair.protocolType) {
            pair.deviceInfo.setProtocolType(pair.protocolType.toString());
            pair.notifyConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            BleLogger.log(this, "current discovered service-" + pair.serviceUuid + " ;protocol type-" + pair.protocolType, 3);
        } else {
            BleLogger.log(this, "Error,failed to get device protocol..." + services.toString(), 1);
            pair.handleDisconnect(DisconnectStatus.CANCEL);
            return;
        }
        pair.runStep(pair.nextDirective());
    }

    /**
     * pair status:CharacteristicStatus READ_DONE,WRITE_DONE,ENABLE_DONE,FAILED,
     * when the read characteristic operation is done. the system runs the next directive;
     */
    @Override
    public void onCharacteristicStatus(CharacteristicStatus status, boolean indicateEnabled, UUID service, UUID characteristic) {
        // READ_DONE advances to the next directive, while ENABLE_DONE records that indications are
        // on before the session handles it. Any other status is ignored here.
        if (CharacteristicStatus.READ_DONE == status) {
            pair.runStep(pair.nextDirective());
        } else if (CharacteristicStatus.ENABLE_DONE == status) {
            pair.indicateEnabled = true;
            pair.handleCharacteristicStatus(status);
        }
    }

    /**
     * the method receives push data from remote device.
     *
     * @param service             the service uuid
     * @param notifyCharacteristice the notification characteristic
     * @param values              push data
     */
    @Override
    public void onCharacteristicChanged(UUID service, UUID notifyCharacteristice, byte[] values) {
        // The first byte selects the message type, so values must hold at least one byte, and
        // unrecognised types are dropped.
        if (values[0] == (byte) 0xa0) {
            BleLogger.log(this, "receive push data(0xa0) password", 3);
            pair.storePassword(values);

        } else if (values[0] == (byte) 0xa1) {
            BleLogger.log(this, "receive push data(0xa1) random—" + ByteUtils.toHexString(values), 3);
            pair.storeRandomNumber(values);

        } else if (values[0] == (byte) 0x83) {
            BleLogger.log(this, "receive push data(0x83) user list—" + ByteUtils.toHexString(values), 3);
            pair.addUserRecord(values);

        } else if (values[0] == (byte) 0xc0) {
            BleLogger.log(this, "receive push data(0xc0) user info—" + ByteUtils.toHexString(values), 3);
            WeightUserInfo userInfo = WeightDataParser.parseWeightUserInfo(values);
            // The parsed user info is discarded when no callback is registered.
            if (pair.getUserInfoCallback() != null) {
                pair.getUserInfoCallback().onUserInfo(userInfo);
            }

        } else if (values[0] == (byte) 0xc2) {
            // Timers are cancelled before reporting. A second byte of 0x01 reports 1 and any other
            // value reports 0, so the frame needs at least two bytes.
            pair.cancelTimers();
            if (values[1] == 0x01) {
                pair.notifyClearUserRecords(1);
            } else {
                pair.notifyClearUserRecords(0);
            }

        } else if (values[0] == (byte) 0xc3) {
            // Same two-byte rule as the 0xc2 reply: 0x01 gives 1, anything else gives 0.
            pair.cancelTimers();
            if (values[1] == 0x01) {
                pair.notifyUnitUpdate(1);
            } else {
                pair.notifyUnitUpdate(0);
            }
        }
    }

    @Override
    public void onCharacteristicWrite(UUID service, UUID characteristic, byte[] value) {
        // Every write completion is passed on, whichever characteristic was written.
        pair.handleWriteResponse();
    }

    @Override
    public void onCharacteristicRead(UUID service, UUID characteristic, byte[] value) {
    }

    @Override
    public void onLog(String msg) {
        // Each log message restarts the timeout. Removing the pending runnable first keeps only
        // one scheduled, so it fires DEVICE_PAIR_TIME_OUT after the latest message rather than the
        // first.
        if(pair.workerHandler!=null){
            //first remove all then add
            pair.workerHandler.removeCallbacks(pair.timeoutRunnable);
            pair.workerHandler.postDelayed(pair.timeoutRunnable, ConnectionConfig.DEVICE_PAIR_TIME_OUT);
        }
    }

    final DevicePairSession pair;

}
