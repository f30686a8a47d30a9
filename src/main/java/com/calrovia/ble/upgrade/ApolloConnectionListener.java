/*
 * Handles the GATT events of an ApolloUpgrader: connection changes, service discovery,
 * enable/disable results, notifications and write acknowledgements. Each of these moves the
 * upgrader's directive sequence forward. On discovery it detects the protocol and copies the
 * notification queue. On a fresh run it then disables the A501 characteristic; when reconnecting
 * mid-upgrade it jumps straight to the upgrade-mode write. A5 service traffic goes to the login
 * protocol and DFU service traffic to the upgrader's DFU handlers. An unexpected disconnect either
 * posts the reconnect task on the worker handler or ends the run with an error code.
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
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

class ApolloConnectionListener implements GattEventListener {
    final ApolloUpgrader apolloUpgradeManager;

    ApolloConnectionListener(ApolloUpgrader manager) {
        this.apolloUpgradeManager = manager;
    }


    @Override
    public void onConnectState(String address, DeviceConnectState state, int oldState, int newState) {

        //设置设备连接状态
        apolloUpgradeManager.setConnectState(state);
        if (DeviceConnectState.DISCONNECTED == state) {
            //如果是用户手动退出，这里处理用户退出事件，然后直接退出
            if (apolloUpgradeManager.isDisconnecting()) {
                apolloUpgradeManager.finishWithStatus(DisconnectStatus.REQUEST);
                apolloUpgradeManager.closeGatt();
                return;
            }
            // With no worker thread, an unexpected disconnect is only recorded through
            // setConnectState above.
            if (apolloUpgradeManager.workerThread != null) {
                // Any queued retry is removed first, so repeated disconnects leave at most one
                // reconnect pending.
                apolloUpgradeManager.workerHandler.removeCallbacks(apolloUpgradeManager.reconnectTask);
                if (apolloUpgradeManager.isRetryable()) {//如果还允许重连，延时后继续重连
                    // The retry runs ApolloReconnectTask on the worker thread 5000 ms later.
                    apolloUpgradeManager.workerHandler.postDelayed(apolloUpgradeManager.reconnectTask, 5000L);
                    return;
                }
                String reason = apolloUpgradeManager.getFailureReason();
                apolloUpgradeManager.reportEvent(apolloUpgradeManager.buildEvent(apolloUpgradeManager.deviceAddress, reason, BleActionEventType.Abnormal_Disconnect, null, true));
                // A disconnect after a successful upgrade is not treated as a failure; the task
                // type is just reset to FREE.
                if (DeviceUpgradeStatus.UPGRADE_SUCCESS == apolloUpgradeManager.upgradeStatus) {
                    apolloUpgradeManager.taskType = BleTaskType.FREE;
                    return;
                } else {
                    //升级失败的错误码
                    int errorCode = 24;
                    if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
                        errorCode = 23;
                        apolloUpgradeManager.closeGatt();
                    } else if (apolloUpgradeManager.writeFailed) {//写数据失败
                        errorCode = 25;
                    }
                    apolloUpgradeManager.updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, errorCode);
                }
            }
        }
    }


    @Override
    public void onServicesDiscovered(List<String> targetServices, Queue<String> notificationQueue, Queue<UUID> serviceQueue) {
        // Discovery ends the connect attempt. Clearing connectPending and removing the timeout
        // task keeps ApolloTimeoutTask from failing a connection that succeeded.
        apolloUpgradeManager.connectPending = false;
        apolloUpgradeManager.workerHandler.removeCallbacks(apolloUpgradeManager.timeoutTask);
        apolloUpgradeManager.protocolType = DeviceFilter.getInstance().detectProtocol(targetServices);
        if (apolloUpgradeManager.protocolType != ProtocolType.UNKNOWN) {
            apolloUpgradeManager.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            // enableQueue keeps the discovered queue object, while the disable and backup queues
            // are separate copies, so consuming one does not drain the others.
            apolloUpgradeManager.enableQueue = notificationQueue;
            apolloUpgradeManager.disableQueue = new LinkedList<>(apolloUpgradeManager.enableQueue);
            apolloUpgradeManager.responseQueueBackup = new LinkedList<>(apolloUpgradeManager.enableQueue);

            BleLogger.log(this, "current discovered service-" + targetServices.toString() + " ;protocol type-" + apolloUpgradeManager.protocolType, 3);
        } else {
            BleLogger.log(this, "Error,failed to get device protocol..." + targetServices.toString(), 1);
            apolloUpgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
            return;
        }
        // A reconnect while UPGRADING skips login: the next directive must be the upgrade-mode
        // write. The notify and auth flags are forced true so later callbacks do not wait for
        // them; any other directive cancels the run.
        if (apolloUpgradeManager.getUpgradeStatus() == DeviceUpgradeStatus.UPGRADING) {//异常重连设备，这里直接启动升级任务即可
            OperatingDirective directive = apolloUpgradeManager.nextDirective();
            if (directive == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                apolloUpgradeManager.notifyEnabled = true;
                apolloUpgradeManager.authPassed = true;
                apolloUpgradeManager.executeDirective(directive);
            } else {
                String error = "failed to enable upgrade service,work flow error >> " + directive;
                apolloUpgradeManager.reportEvent(apolloUpgradeManager.buildEvent(apolloUpgradeManager.deviceAddress, error, BleActionEventType.Program_Exception, null, true));
                apolloUpgradeManager.finishWithStatus(DisconnectStatus.CANCEL);
            }
        } else {// 进行特征禁用
            // disablePending marks that the next DISABLE_DONE answers this request and should
            // advance the flow.
            apolloUpgradeManager.disablePending = true;
            List<String> characterList = new ArrayList<>();
            characterList.add("A501");
            apolloUpgradeManager.disableCharacteristics(apolloUpgradeManager.disableQueue, characterList);
        }
    }

    @Override
    public void onCharacteristicStatus(CharacteristicStatus characteristicStatus, boolean status, UUID serviceUUID, UUID characterUUID) {
        // Only the first DISABLE_DONE after discovery advances the sequence, because the flag is
        // cleared here and later results fall through.
        if (CharacteristicStatus.DISABLE_DONE == characteristicStatus && apolloUpgradeManager.disablePending) {//处理禁用通知的事件
            apolloUpgradeManager.disablePending = false;
            //直接执行下一步工作
            OperatingDirective directive = apolloUpgradeManager.nextDirective();
            apolloUpgradeManager.executeDirective(directive);
            return;
        }
        if (CharacteristicStatus.ENABLE_DONE == characteristicStatus) {
            apolloUpgradeManager.notifyEnabled = true;
            //已处于升级流程时不再处理
            if (ProtocolType.APOLLO_UPGRADE == apolloUpgradeManager.protocolType) {
                return;
            }

            // If the pointer already sits on the upgrade-mode write, the protocol is switched to
            // APOLLO_UPGRADE and the directive after it runs. The switch also lets
            // ApolloMessageHandler send packets and makes onAuthUpdate ignore data.
            if (apolloUpgradeManager.currentDirective == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                apolloUpgradeManager.protocolType = ProtocolType.APOLLO_UPGRADE;
                apolloUpgradeManager.executeDirective(apolloUpgradeManager.nextDirective());
            } else {
                // Otherwise login must have passed. The pointer is moved past the indicate step,
                // and the upgrade-mode write runs only if it is the current directive.
                if (!apolloUpgradeManager.notifyEnabled || !apolloUpgradeManager.authPassed) {
                    return;
                }
                if (apolloUpgradeManager.currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                    apolloUpgradeManager.currentDirective = apolloUpgradeManager.nextDirective();
                }
                if (apolloUpgradeManager.currentDirective != OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                    return;
                }
                apolloUpgradeManager.executeDirective(apolloUpgradeManager.currentDirective);
            }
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
        if (characterValue == null)
            return;

        // A5 notifications go to the login protocol with "AA01"; DFU service notifications go to
        // the upgrader; other services are dropped.
        if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_A5)) {
            apolloUpgradeManager.protocol.handleCharacteristic(characterUUID, characterValue, "AA01");
        } else if (serviceUUID.equals(ProtocolConstants.APOLLO_DEVICE_DFU_SERVICE_UUID)) {
            apolloUpgradeManager.handleDfuData(serviceUUID, characterUUID, characterValue);
        }
    }

    @Override
    public void onCharacteristicWrite(UUID serviceUUID, UUID characterUUID, byte[] data) {
        if (serviceUUID == null)
            return;
        if (characterUUID == null)
            return;

        // An acknowledged A5 write means the auth response reached the device. authReceived is set
        // for onAuthUpdate, and the pointer is moved on to the upgrade-mode write, which runs if
        // it is current.
        if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_A5)) {
            apolloUpgradeManager.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            apolloUpgradeManager.authReceived = true;
            if (apolloUpgradeManager.currentDirective == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
                apolloUpgradeManager.currentDirective = apolloUpgradeManager.nextDirective();
            }
            if (apolloUpgradeManager.currentDirective == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                apolloUpgradeManager.executeDirective(apolloUpgradeManager.currentDirective);
            }
        } else if (serviceUUID.equals(ProtocolConstants.APOLLO_DEVICE_DFU_SERVICE_UUID)) {
            // Acknowledged DFU writes are passed to the upgrader with the written bytes and
            // characteristic.
            apolloUpgradeManager.onWriteResponse(data, characterUUID);
        }
    }

    @Override
    public void onLog(String log) {
    }

}
