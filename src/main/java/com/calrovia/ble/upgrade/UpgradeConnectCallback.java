/*
 * Receives GATT events for the upgrade worker and moves its step-by-step flow forward. Service
 * discovery cancels the connect timeout, resolves the protocol type and enables characteristics;
 * enable and disable completion then advance the flow. DFU notifications set worker flags and
 * resume the step they unblock. Write acknowledgements send the next packet or go to the DFU write
 * handler. Disconnects lead to a requested shutdown, a delayed retry or a failure status.
 */
package com.calrovia.ble.upgrade;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.data.packet.BlePacket;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * 设备连接和数据交互的监听
 */
class UpgradeConnectCallback implements GattEventListener {

    final UpgradeWorker manager;

    UpgradeConnectCallback(UpgradeWorker managers){
        manager=managers;
    }

    @Override
    public void onLog(String content) {
    }


    @Override
    public void onCharacteristicChanged(UUID serviceUUID, UUID characteristicUUID, byte[] b) {
        // Events lacking either UUID are dropped, and services other than the WeChat pedometer and
        // DFU services are ignored.
        if (null == serviceUUID || null == characteristicUUID) return;
        if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)) {
            manager.bleConnection.receiveData(characteristicUUID, b);
        } else if (serviceUUID.equals(ProtocolConstants.DEVICE_DFU_SERVICE_UUID)) {
            BleLogger.log(this, "Receive Dfu command Data:" + ByteConverter.toHexString(b), 1);
            if (b[0] == 16) { // command response, opcode in b[1]
                BleActionReporter.getInstance().report(manager.deviceAddress, BleActionEventType.Receive_Data, true, ByteConverter.toReportHexString(b), BleLogFormatter.formatUuid(characteristicUUID));
                // For codes 0x01 and 0x03 the flag is set first, and the step is resumed only when
                // the flow is waiting on it. Code 0x04 always advances to the next protocol
                // message.
                if (b[1] == 0x01) {
                    manager.resendImage = true;
                    if (manager.currentFlow == OperatingDirective.WRITE_INIT_DFU_COMMAND) {
                        UpgradeWorker.handleWorkingFlow(manager, manager.currentFlow);
                    }
                } else if (b[1] == 0x03) {
                    manager.initPending = true;
                    if (manager.currentFlow == OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND) {
                        UpgradeWorker.handleWorkingFlow(manager, manager.currentFlow);
                    }
                } else if (b[1] == 0x04) {
                    UpgradeWorker.handleWorkingFlow(manager, manager.nextProtocolMessage());
                }
            } else if (b[0] == 17) {
                // Type 17 re-arms frame writing by setting frameWaiting and restarting
                // frameCounter at zero. Writing resumes only at the file-data step while frames
                // remain.
                manager.frameWaiting = true;
                manager.frameCounter = 0;
                // resume writing the remaining file data
                if (manager.currentFlow == OperatingDirective.WRITE_FILE_DATA_TO_DEVICE && manager.hexFrames.size() > 0) {
                    UpgradeWorker.handleWorkingFlow(manager, manager.currentFlow);
                }
            }
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceUUID, UUID characteristicUUID, byte[] b) {

    }



    @Override
    public void onCharacteristicWrite(UUID serviceUUID, UUID cUUID, byte[] value) {
        if (null == serviceUUID || null == cUUID) return;
        if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)) {
            // Each write acknowledgement on the WeChat service sends the next queued response
            // packet, so responses go out one at a time; null means none remain.
            BlePacket packet = manager.nextResponsePackage();
            if (null != packet) {
                manager.sendPacket(packet);
            }
        } else if (serviceUUID.equals(ProtocolConstants.DEVICE_DFU_SERVICE_UUID)) {
            // Data Upgrade
            UpgradeWorker.handleWriteResponse(manager, value, cUUID);
        }
    }


    @Override
    public void onConnectState(String address, DeviceConnectState newState, int oldState, int error) {
        manager.setConnectState(newState);
        if (DeviceConnectState.DISCONNECTED == newState) {
            // A requested disconnect is completed and resources released. Otherwise, while the
            // worker thread exists, a queued retry is removed first so it is not left alongside a
            // new one.
            if (manager.isDisconnectRequested()) {
                manager.disconnectWithStatus(DisconnectStatus.REQUEST);
                manager.releaseResources();
            } else if (manager.workerThread != null) {
                manager.workerHandler.removeCallbacks(manager.retryTask);
                if (manager.canStartUpgrade()) {
                    // While the upgrade can still start, the retry runs after 5000 ms instead of
                    // the upgrade failing.
                    manager.workerHandler.postDelayed(manager.retryTask, 5000L);
                } else {
                    String msg = manager.getDisconnectReason();
                    manager.sendPacket(manager.createLogPacket(manager.deviceAddress, msg, BleActionEventType.Abnormal_Disconnect, null, true));
                    // A drop during ENTER_UPGRADE_MODE or after UPGRADE_SUCCESS is not a failure:
                    // the task is freed, and for ENTER_UPGRADE_MODE alone the connection manager
                    // is told the device disconnected.
                    if ((manager.upgradeStatus == DeviceUpgradeStatus.ENTER_UPGRADE_MODE
                            || manager.upgradeStatus == DeviceUpgradeStatus.UPGRADE_SUCCESS)) {

                        manager.taskType = BleTaskType.FREE;
                        if (manager.getConnectionManager() != null) {
                            if (manager.upgradeStatus == DeviceUpgradeStatus.ENTER_UPGRADE_MODE) {
                                manager.getConnectionManager().onDeviceDisconnected(manager.deviceAddress);
                            }
                        }

                    } else {
                        // The code starts at 24. Bluetooth off gives 23 and also releases
                        // resources; otherwise a recorded write failure gives 25. Example:
                        // Bluetooth on and writeFailed true gives 25.
                        int code = 24;
                        boolean isBlueEnable = BleConnectionManager.getInstance().isBluetoothEnabled();
                        if (isBlueEnable == false) {
                            code = 23;
                            manager.releaseResources();
                        } else if (manager.writeFailed) {
                            code = 25;
                        }
                        UpgradeWorker.updateStatus(manager, DeviceUpgradeStatus.UPGRADE_FAILURE, code);
                    }
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(List<String> protocolUUIDList, Queue<BluetoothGattService> sQueue, Queue<BluetoothGattCharacteristic> maps) {
        // Clearing connecting and removing the timeout callback here stops the timeout from
        // failing a connection that succeeded.
        manager.connecting=false;
        manager.workerHandler.removeCallbacks(manager.timeoutTask);
        manager.protocolType = DeviceFilter.getInstance().parseProtocolType(protocolUUIDList);
        // A6 devices are treated as UPGRADE, so every later UPGRADE check covers them too.
        manager.protocolType = manager.protocolType== ProtocolType.A6?ProtocolType.UPGRADE: manager.protocolType;
        if (manager.protocolType != ProtocolType.UNKNOWN) {
            manager.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            manager.serviceQueue = sQueue;
            // Two separate copies of the discovered services are made: one is passed to
            // enableCharacteristics and one is kept as a backup.
            manager.pendingQueue = new LinkedList<BluetoothGattService>(manager.serviceQueue);
            manager.pendingQueueBackup = new LinkedList<BluetoothGattService>(manager.serviceQueue);
            BleLogger.log(this, "current discovered service-" + protocolUUIDList.toString() + " ;protocol type-" + manager.protocolType, 3);
            // This flag lets exactly one later DISABLE_DONE advance the flow.
            manager.pendingDisable = true;
            List<String> cList = new ArrayList<String>();
            cList.add("FEC8");
            manager.enableCharacteristics(manager.pendingQueue, cList);
        } else {
            BleLogger.log(this, "Error,failed to get device protocol..." + protocolUUIDList.toString(), 1);
            manager.disconnectWithStatus(DisconnectStatus.CANCEL);
        }
    }

    @Override
    public void onCharacteristicStatus(CharacteristicStatus status, boolean b, UUID serviceUUID, UUID characteristicUUID) {
        // The flag is cleared before advancing, so repeated DISABLE_DONE events do not move the
        // flow again.
        if (CharacteristicStatus.DISABLE_DONE == status && manager.pendingDisable) {
            manager.pendingDisable = false;
            UpgradeWorker.handleWorkingFlow(manager, manager.nextProtocolMessage());
        } else if (CharacteristicStatus.ENABLE_DONE == status) {
            // Every ENABLE_DONE sets loginSent, so the UPGRADE branch goes on at once, while other
            // protocols also need loginReceived.
            manager.loginSent = true;
            if (manager.protocolType == ProtocolType.UPGRADE) {
                if (manager.loginSent) {
                    // A flow still at indicate setup is advanced first. The start-DFU command is
                    // sent only if that lands on WRITE_START_DFU_COMMAND.
                    if (manager.currentFlow == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                        manager.currentFlow = manager.nextProtocolMessage();
                    }
                    if (manager.currentFlow == OperatingDirective.WRITE_START_DFU_COMMAND) {
                        UpgradeWorker.handleWorkingFlow(manager, manager.currentFlow);
                    }
                } else return;

            } else {
                if (manager.loginSent && manager.loginReceived) {
                    if (manager.currentFlow == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                        manager.currentFlow = manager.nextProtocolMessage();
                    }
                    // Other protocols follow the same pattern but resume at the step that writes
                    // upgrade mode to the device.
                    if (manager.currentFlow == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                        UpgradeWorker.handleWorkingFlow(manager, manager.currentFlow);
                    }
                } else return;
            }
        }
    }

}
