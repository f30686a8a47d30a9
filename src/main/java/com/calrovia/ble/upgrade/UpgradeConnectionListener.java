/*
 * Handles the GATT events of a FirmwareUpgrader and picks the flow from the detected protocol.
 * With UPGRADE the next directive runs at once; otherwise the FEC8 characteristic is disabled
 * first. A notification-enable result leads to the start-DFU command under UPGRADE, or to the
 * upgrade-mode write once login is done. DFU notifications beginning 0x10 answer commands and move
 * the directive sequence forward. Those beginning 0x11 release the next batch of firmware frames.
 * Acknowledged login-service writes send queued response packets one at a time.
 */
package com.calrovia.ble.upgrade;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.packet.model.PendingPacket;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

class UpgradeConnectionListener implements GattEventListener {
    final FirmwareUpgrader upgradeManager;

    UpgradeConnectionListener(FirmwareUpgrader manager) {
        this.upgradeManager = manager;
    }


    @Override
    public void onConnectState(String address, DeviceConnectState state, int oldState, int newState) {

        //设置设备连接状态
        upgradeManager.setConnectState(state);
        if (DeviceConnectState.DISCONNECTED == state) {
            //如果是用户手动退出，这里处理用户退出事件，然后直接退出
            if (upgradeManager.isDisconnecting()) {
                upgradeManager.finishWithStatus(DisconnectStatus.REQUEST);
                upgradeManager.closeGatt();
                return;
            }
            if (upgradeManager.workerThread != null) {
                // Any queued retry is removed before deciding, so at most one reconnect is
                // pending. A retryable disconnect reruns UpgradeReconnectTask 5000 ms later.
                upgradeManager.workerHandler.removeCallbacks(upgradeManager.retryTask);
                if (upgradeManager.isRetryable()) {//如果还允许重连，延时后继续重连
                    upgradeManager.workerHandler.postDelayed(upgradeManager.retryTask, 5000L);
                    return;
                }
                String reason = upgradeManager.getFailureReason();
                upgradeManager.reportEvent(upgradeManager.buildEvent(upgradeManager.deviceAddress, reason, BleActionEventType.Abnormal_Disconnect, null, true));
                // ENTER_UPGRADE_MODE and UPGRADE_SUCCESS are not failures here. The task is freed,
                // and in ENTER_UPGRADE_MODE the connection manager, if present, also releases the
                // device address.
                if (DeviceUpgradeStatus.ENTER_UPGRADE_MODE == upgradeManager.upgradeStatus || DeviceUpgradeStatus.UPGRADE_SUCCESS == upgradeManager.upgradeStatus) {
                    upgradeManager.taskType = BleTaskType.FREE;
                    if (upgradeManager.getConnectionManager() != null && DeviceUpgradeStatus.ENTER_UPGRADE_MODE == upgradeManager.upgradeStatus) {
                        upgradeManager.getConnectionManager().release(upgradeManager.deviceAddress);
                    }
                } else {
                    //升级失败的错误码
                    int errorCode = 24;
                    if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
                        errorCode = 23;
                        upgradeManager.closeGatt();
                    } else if (upgradeManager.writeFailed) {//写数据失败
                        errorCode = 25;
                    }
                    upgradeManager.updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, errorCode);
                }
            }
        }
    }


    @Override
    public void onServicesDiscovered(List<String> targetServices, Queue<String> notificationQueue, Queue<UUID> serviceQueue) {
        upgradeManager.connectPending = false;
        // Removing the timeout task and clearing connectPending keeps UpgradeTimeoutTask from
        // failing a connection that reached discovery.
        upgradeManager.workerHandler.removeCallbacks(upgradeManager.timeoutTask);
        upgradeManager.protocolType = DeviceFilter.getInstance().detectProtocol(targetServices);
        if (upgradeManager.protocolType != ProtocolType.UNKNOWN) {
            upgradeManager.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            // enableQueue keeps the discovered queue, while the disable and backup queues are
            // independent copies of it.
            upgradeManager.enableQueue = notificationQueue;
            upgradeManager.disableQueue = new LinkedList<>(upgradeManager.enableQueue);
            upgradeManager.responseQueueBackup = new LinkedList<>(upgradeManager.enableQueue);

            BleLogger.log(this, "current discovered service-" + targetServices.toString() + " ;protocol type-" + upgradeManager.protocolType, 3);
        } else {
            BleLogger.log(this, "Error,failed to get device protocol..." + targetServices.toString(), 1);
            upgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
            return;
        }
        //由于不同的蓝牙协议需要不同的升级流程，所以这里需要对不同的协议作出不同的升级操作
        if (ProtocolType.UPGRADE == upgradeManager.protocolType) {
            //设置状态后直接进入下一步
            upgradeManager.disablePending = false;
            // UPGRADE needs no disable step, so disablePending stays false and a later
            // DISABLE_DONE is ignored by the status handler.
            upgradeManager.executeDirective(upgradeManager.nextDirective());
        } else {
            //进行特征禁用
            upgradeManager.disablePending = true;
            List<String> characterList = new ArrayList<>();
            // FEC8 is the only characteristic passed for disabling; its DISABLE_DONE result
            // advances the flow.
            characterList.add("FEC8");
            upgradeManager.disableCharacteristics(upgradeManager.disableQueue, characterList);
        }
    }

    @Override
    public void onCharacteristicStatus(CharacteristicStatus characteristicStatus, boolean status, UUID serviceUUID, UUID characterUUID) {
        // Only the first DISABLE_DONE after a disable request advances; clearing the flag makes
        // later ones fall through.
        if (CharacteristicStatus.DISABLE_DONE == characteristicStatus && upgradeManager.disablePending) {//处理禁用通知的事件
            upgradeManager.disablePending = false;
            //直接执行下一步工作
            upgradeManager.executeDirective(upgradeManager.nextDirective());
            return;
        }

        if (CharacteristicStatus.ENABLE_DONE == characteristicStatus) {
            //进入到写入指令步骤
            upgradeManager.indicateEnabled = true;
            // Under UPGRADE the pointer must land on the start-DFU command. Otherwise login must
            // be done and it must land on the upgrade-mode write. Both branches first move past
            // the indicate step, and the shared execute call below runs only on a match.
            if (upgradeManager.protocolType == ProtocolType.UPGRADE) {
                if (!upgradeManager.indicateEnabled) {
                    return;
                }
                if (upgradeManager.currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                    upgradeManager.currentDirective = upgradeManager.nextDirective();
                }
                if (upgradeManager.currentDirective != OperatingDirective.WRITE_START_DFU_COMMAND) {
                    return;
                }
            } else {
                if (!upgradeManager.indicateEnabled || !upgradeManager.loginDone) {
                    return;
                }
                if (upgradeManager.currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                    upgradeManager.currentDirective = upgradeManager.nextDirective();
                }
                if (upgradeManager.currentDirective != OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                    return;
                }
            }
            upgradeManager.executeDirective(upgradeManager.currentDirective);
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceUUID, UUID characterUUID, byte[] data) {

    }

    @Override
    public void onCharacteristicChanged(UUID serviceUUID, UUID characterUUID, byte[] characterValue) {
        if (serviceUUID == null)
            return;
        if (characterUUID == null)
            return;
        // Login-service notifications go to the gatt client.
        if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)) {// 微信服务通道
            upgradeManager.gattClient.handleNotification(characterUUID, characterValue);
        } else if (serviceUUID.equals(ProtocolConstants.DEVICE_DFU_SERVICE_UUID)) {
            // Byte 0 selects the reply type: 0x10 is a command reply whose byte 1 picks the step,
            // and 0x11 acknowledges a batch of frames.
            BleLogger.log(this, "Receive Dfu command Data:" + ByteConverter.toHex(characterValue), 1);
            if (characterValue[0] == 0x10) {//表示是升级回复的指令
                BleActionReporter.getInstance().report(upgradeManager.deviceAddress, BleActionEventType.Receive_Data, true, ByteConverter.toHexString(characterValue), BleLogFormatter.format(characterUUID));
                // Byte 1 of 0x01 or 0x04 runs the next directive. 0x03 sets initPending and reruns
                // the validate command only if it is already current; any other value does
                // nothing.
                if (characterValue[1] == 0x01) {
                    upgradeManager.executeDirective(upgradeManager.nextDirective());
                } else if (characterValue[1] == 0x03) {
                    upgradeManager.initPending = true;
                    if (upgradeManager.currentDirective == OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND) {
                        upgradeManager.executeDirective(upgradeManager.currentDirective);
                    }
                } else if (characterValue[1] == 0x04) {
                    upgradeManager.executeDirective(upgradeManager.nextDirective());
                }
            } else if (characterValue[0] == 0x11) {
                //继续写入固件数据
                upgradeManager.frameAckPending = true;
                upgradeManager.framesSent = 0;
                if (upgradeManager.currentDirective == OperatingDirective.WRITE_FILE_DATA_TO_DEVICE && upgradeManager.hexFrames.size() > 0) {
                    upgradeManager.executeDirective(upgradeManager.currentDirective);
                }
            }
        }
    }

    @Override
    public void onCharacteristicWrite(UUID serviceUUID, UUID characterUUID, byte[] data) {
        if (serviceUUID == null)
            return;
        if (characterUUID == null)
            return;
        if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)) {
            // 写特征值回复，继续下一包数据发送
            PendingPacket packet = upgradeManager.nextResponsePackage();
            if (packet != null) {
                // 继续发送指令到设备端
                upgradeManager.sendPacket(packet);
            }
        } else if (serviceUUID.equals(ProtocolConstants.DEVICE_DFU_SERVICE_UUID)) {
            // Acknowledged DFU writes are passed to the upgrader with the written bytes and
            // characteristic.
            upgradeManager.onWriteResponse(data, characterUUID);
        }
    }

    @Override
    public void onLog(String log) {
    }

}
