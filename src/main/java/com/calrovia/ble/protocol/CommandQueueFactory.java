/*
 * Builds the ordered step lists that drive BLE device tasks: connect, data sync, pairing,
 * unbinding, Wi-Fi setup, DFU and file/firmware upgrade, unit setting and user-record deletion.
 * Each step is a ProtocolMessage that pairs an OperatingDirective with an optional byte payload,
 * and the add order of a fresh LinkedList is the step order. buildSyncQueue and buildPairQueue
 * choose a private per-protocol builder from the device's protocol-type string. Optional steps
 * (user info, alarm clock, vibration voice, pedometer config) are fetched from the PushManager
 * singleton and enqueued only when it returns data for a matching device type. PacketBuilder
 * payloads such as UTC time are computed when the queue is built.
 */
package com.calrovia.ble.protocol;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerAlarmClock;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.VibrationVoice;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.util.ByteConverter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Stateless holder of static builders; the private constructor blocks instantiation, so every call
 * returns a new, independent queue.
 */
public final class CommandQueueFactory {

    private CommandQueueFactory() {
    }

    /**
     * Four fixed steps, with no device input: connect, enable indications, write upgrade mode,
     * then wait for data. All payloads are null, so the step handler must supply any bytes. The
     * raw Queue type means consumers cast each element back to ProtocolMessage.
     */
    public static Queue buildConnectQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage wiriteUpgradeMode = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE, null);
        ProtocolMessage waitingToReceiveData = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
        queue.add(connect);
        queue.add(setIndicate);
        queue.add(wiriteUpgradeMode);
        queue.add(waitingToReceiveData);
        return queue;
    }

    /**
     * Returns null in two distinct cases: invalid info, which is logged at level 1, and an
     * unmatched protocol type, which is not logged. Callers cannot tell these apart from the
     * return value. Matching uses equalsIgnoreCase against each ProtocolType's toString, so the
     * case of the stored string does not matter. Only the A2, A3 and A3_1 builders receive info;
     * the others build fixed sequences.
     */
    public static Queue buildSyncQueue(LsDeviceInfo info) {
        // Short-circuit order matters here: the null checks must come before length() to avoid a
        // NullPointerException on a missing info object or protocol type.
        if (info == null || info.getProtocolType() == null || info.getProtocolType().length() == 0) {
            BleLogger.log(null, "failed to get data sync protocol stack,info invalid...", 1);
            return null;
        }
        String protocolType = info.getProtocolType();
        if (ProtocolType.A2.toString().equalsIgnoreCase(protocolType)) {
            return buildA2SyncQueue(info);
        } else if (ProtocolType.A3.toString().equalsIgnoreCase(protocolType)) {
            return buildA3SyncQueue(info);
        } else if (ProtocolType.A3_1.toString().equalsIgnoreCase(protocolType)) {
            return buildA31SyncQueue(info);
        } else if (ProtocolType.A3_3.toString().equalsIgnoreCase(protocolType)) {
            // A3_3 does not get a sync builder of its own; it reuses the measurement sequence,
            // which sends a start-measure command right after connecting.
            return buildMeasureQueue();
        } else if (ProtocolType.A5.toString().equalsIgnoreCase(protocolType)) {
            return buildA5SyncQueue();
        } else if (ProtocolType.WECHAT_PEDOMETER.toString().equalsIgnoreCase(protocolType)
                || ProtocolType.WECHAT_WEIGHT_SCALE.toString().equalsIgnoreCase(protocolType)
                || ProtocolType.WECHAT_CALL_PEDOMETER.toString().equalsIgnoreCase(protocolType)) {
            // All three WeChat protocol types share one identical sync sequence.
            return buildWechatSyncQueue();
        } else if (ProtocolType.KITCHEN_PROTOCOL.toString().equalsIgnoreCase(protocolType)) {
            return buildKitchenQueue();
        } else if (ProtocolType.GENERIC_FAT.toString().equalsIgnoreCase(protocolType)) {
            return buildGenericFatQueue();
        } else if (ProtocolType.A6.toString().equalsIgnoreCase(protocolType)) {
            return buildA6SyncQueue();
        }
        return null;
    }

    /**
     * Compares enum identity rather than strings, and a null or unlisted protocol yields null.
     * None of the three sequences contains a CONNECT_DEVICE step; each begins with
     * READ_DEVICE_INFO. This differs from the WeChat and A5 queues that buildSyncQueue returns,
     * which connect first.
     */
    public static Queue buildQueueForProtocol(ProtocolType protocol) {
        if (ProtocolType.WECHAT_PEDOMETER == protocol) {
            Queue queue = new LinkedList();
            ProtocolMessage readDeviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
            ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
            ProtocolMessage writeAuthResponse = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT, null);
            ProtocolMessage writeWechatInit = new ProtocolMessage(OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT, null);
            ProtocolMessage waitingToReceive = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
            queue.add(readDeviceInfo);
            queue.add(setIndicate);
            queue.add(writeAuthResponse);
            queue.add(writeWechatInit);
            queue.add(waitingToReceive);
            return queue;
        } else if (ProtocolType.WECHAT_CALL_PEDOMETER == protocol) {
            Queue queue = new LinkedList();
            ProtocolMessage readDeviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
            ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
            // The variable name says receive, but the directive enqueued is
            // WAITING_TO_SEND_CALL_MESSAGE; the step handler goes by the directive.
            ProtocolMessage waitingToReceive = new ProtocolMessage(OperatingDirective.WAITING_TO_SEND_CALL_MESSAGE, null);
            queue.add(readDeviceInfo);
            queue.add(setIndicate);
            queue.add(waitingToReceive);
            return queue;
        } else if (ProtocolType.A5 == protocol) {
            Queue queue = new LinkedList();
            ProtocolMessage readDeviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
            ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
            ProtocolMessage writeAuthResponse = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
            ProtocolMessage waitingToReceive = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
            queue.add(readDeviceInfo);
            queue.add(setIndicate);
            queue.add(writeAuthResponse);
            queue.add(waitingToReceive);
            return queue;
        }
        return null;
    }

    /**
     * The only builder whose payloads come from caller arguments. It connects, enables
     * indications, writes SSID then password, and ends by waiting for the device to disconnect
     * instead of writing a disconnect itself.
     */
    public static Queue buildWifiConfigQueue(String wifiSSID, String wifiPassword) {
        Queue queue = new LinkedList();


        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage writeSSID = new ProtocolMessage(OperatingDirective.WRITE_WIFI_SSID, null);
        ProtocolMessage writePWD = new ProtocolMessage(OperatingDirective.WRITE_WIFI_PASSWORD, null);
        ProtocolMessage waitingForDisconnect = new ProtocolMessage(OperatingDirective.WAITING_FOR_DISCONNECT, null);

        // Both strings are encoded now, at build time, so the queue holds ready bytes. SSID and
        // password differ only in their directive and in the second argument passed to
        // encodeString.
        writeSSID.setCommandData(ByteConverter.encodeString(wifiSSID, 1));
        writePWD.setCommandData(ByteConverter.encodeString(wifiPassword, 2));

        queue.add(connect);
        queue.add(setIndicate);
        queue.add(writeSSID);
        queue.add(writePWD);
        queue.add(waitingForDisconnect);
        return queue;
    }

    /**
     * Appends pedometer configuration writes to an existing queue. The user info is always
     * requested with SYNC_DATA, even when the pair builder calls this. Nothing is added if the
     * config map is null or empty. Each non-null entry whose key is one of the four handled types
     * adds one write step; other keys are ignored. A closing done step follows only if at least
     * one write was added. For example, a map holding a user message and a unit conversion adds
     * three steps. Write order follows the map's iteration order, not a fixed order.
     */
    private static void addPedometerUserInfo(LsDeviceInfo deviceInfo, Queue queue) {
        PedometerUserInfo pInfo = PushManager.getInstance().getPedometerUserInfo(deviceInfo, BleTaskType.SYNC_DATA);
        Map pmap = PushManager.getInstance().getPedometerConfig(pInfo);
        if (pmap == null || pmap.size() == 0) {
            return;
        }
        Iterator iterator = pmap.entrySet().iterator();
        // Tracks whether any write was enqueued. Without it, a map holding only null values or
        // unhandled keys would still produce a done step with nothing before it.
        boolean hashPedometerConfig = false;
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            DeviceConfigInfoType key = (DeviceConfigInfoType) pair.getKey();
            byte[] bs = (byte[]) pair.getValue();
            // A key present with a null byte array is treated as not configured and produces no
            // step.
            if (bs == null) {
                continue;
            }
            // These checks are separate ifs rather than else-ifs, but a key equals at most one
            // constant, so each entry adds at most one step.
            if (key == DeviceConfigInfoType.A2_PEDOMETER_USER_MESSAGE) {
                BleLogger.log(null, "set user message to pedometer :" + ByteConverter.toHexString(bs), 2);
                ProtocolMessage writeUserMessage = new ProtocolMessage(OperatingDirective.WRITE_USER_MESSAGE_TO_PEDOMETER, bs);
                queue.add(writeUserMessage);
                hashPedometerConfig = true;
            }
            if (key == DeviceConfigInfoType.A2_PEDOMETER_WEEK_TARGET_STATE) {
                BleLogger.log(null, "set target state to pedometer :" + ByteConverter.toHexString(bs), 2);
                ProtocolMessage writeTargetState = new ProtocolMessage(OperatingDirective.WRITE_TARGET_STATE_TO_PEDOMETER, bs);
                queue.add(writeTargetState);
                hashPedometerConfig = true;
            }
            if (key == DeviceConfigInfoType.A2_PEDOMETER_CURRENT_STATE) {
                BleLogger.log(null, "set current state to pedometer :" + ByteConverter.toHexString(bs), 2);
                ProtocolMessage writeCurrentState = new ProtocolMessage(OperatingDirective.WRITE_CURRENT_STATE_TO_PEDOMETER, bs);
                queue.add(writeCurrentState);
                hashPedometerConfig = true;
            }
            if (key == DeviceConfigInfoType.A2_PEDOMETER_UNIT_CONVERSION) {
                BleLogger.log(null, "set unit conversion  to pedometer :" + ByteConverter.toHexString(bs), 2);
                ProtocolMessage writeUnitConversion = new ProtocolMessage(OperatingDirective.WRITE_UNIT_CONVERSION_TO_PEDOMETER, bs);
                queue.add(writeUnitConversion);
                hashPedometerConfig = true;
            }
        }
        // The done marker must come after all the individual config writes, so it is appended
        // after the loop finishes.
        if (hashPedometerConfig) {
            ProtocolMessage writeUserInfoDone = new ProtocolMessage(OperatingDirective.WRITE_PEDOMETER_USER_INFO_DONE, null);
            queue.add(writeUserInfoDone);
        }
    }

    /**
     * Returns the weight user info bytes only when PushManager has user info and the device type
     * is exactly "02" or "01"; those two cases differ only in the log text. Any other type, or an
     * empty or null type, gives null, and callers then skip the user-info step. info itself must
     * be non-null, because getDeviceType is called on it without a check.
     */
    private static byte[] buildUserInfoBytes(LsDeviceInfo info, BleTaskType taskType) {
        WeightUserInfo userInfo = PushManager.getInstance().getWeightUserInfo(info, taskType);
        String deviceType = info.getDeviceType();
        if (userInfo == null || deviceType == null || deviceType.length() == 0) {
            return null;
        }
        if (deviceType.equals("02")) {
            BleLogger.log(CommandQueueFactory.class, "custom  fat scale user info : " + userInfo.toString(), 3);
        } else if (deviceType.equals("01")) {
            BleLogger.log(CommandQueueFactory.class, "custom user info : " + userInfo.toString(), 3);
        } else {
            return null;
        }
        return userInfo.getBytes();
    }

    /**
     * Ten-step DFU sequence. The queue order comes from the add calls, not from declaration order:
     * the file-data write is added before validate and activate-and-reset, even though it is
     * declared after them.
     */
    public static Queue buildDfuQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage writeStartDfu = new ProtocolMessage(OperatingDirective.WRITE_START_DFU_COMMAND, null);
        ProtocolMessage writeImageSize = new ProtocolMessage(OperatingDirective.WRITE_IMAGE_SIZE_COMMAND, null);
        ProtocolMessage writeInitDfu = new ProtocolMessage(OperatingDirective.WRITE_INIT_DFU_COMMAND, null);
        ProtocolMessage writeReceiveImage = new ProtocolMessage(OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND, null);
        ProtocolMessage writeValidateFirmware = new ProtocolMessage(OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND, null);
        ProtocolMessage writeActiveAndReset = new ProtocolMessage(OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND, null);
        ProtocolMessage writeFiles = new ProtocolMessage(OperatingDirective.WRITE_FILE_DATA_TO_DEVICE, null);
        ProtocolMessage waitingToReceive = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
        queue.add(connect);
        queue.add(setIndicate);
        queue.add(writeStartDfu);
        queue.add(writeImageSize);
        queue.add(writeInitDfu);
        queue.add(writeReceiveImage);
        queue.add(writeFiles);
        queue.add(writeValidateFirmware);
        queue.add(writeActiveAndReset);
        queue.add(waitingToReceive);
        return queue;
    }

    /**
     * Same validation and null-on-invalid behaviour as buildSyncQueue. A3, A3_1 and A3_3 all share
     * one pairing builder. WeChat, kitchen and generic fat types have no pairing sequence here and
     * return null without logging.
     */
    public static Queue buildPairQueue(LsDeviceInfo info) {
        if (info == null || info.getProtocolType() == null || info.getProtocolType().length() == 0) {
            BleLogger.log(null, "failed to get device pairing protocol stack,info invalid...", 1);
            return null;
        }
        String protocolType = info.getProtocolType();
        if (ProtocolType.A2.toString().equalsIgnoreCase(protocolType)) {
            return buildA2PairQueue(info);
        } else if (ProtocolType.A3.toString().equalsIgnoreCase(protocolType) || ProtocolType.A3_1.toString().equalsIgnoreCase(protocolType) || ProtocolType.A3_3.toString().equalsIgnoreCase(protocolType)) {
            return buildA3PairQueue(info);
        } else if (ProtocolType.A5.toString().equalsIgnoreCase(protocolType)) {
            return buildA5PairQueue(info);
        } else if (ProtocolType.A6.toString().equalsIgnoreCase(protocolType)) {
            return buildA6PairQueue(info);
        }
        return null;
    }

    /**
     * Produces alarm clock bytes only for device type "04" with a clock configured in PushManager.
     * The clock is fetched before the type check, and an empty type fails the equals test anyway,
     * so the length check only guards the log line.
     */
    private static byte[] buildAlarmClockBytes(LsDeviceInfo info, BleTaskType taskType) {
        PedometerAlarmClock aClock = PushManager.getInstance().getPedometerAlarmClock(info, taskType);
        String deviceType = info.getDeviceType();
        if (aClock == null || deviceType == null || deviceType.length() == 0 || !deviceType.equals("04")) {
            return null;
        }
        BleLogger.log(CommandQueueFactory.class, "write pedometer alarm clock...", 3);
        return aClock.getBytes();
    }

    /**
     * Ten steps. After connecting and enabling indications, a WeChat-style auth response is
     * written before upgrade mode. The upgrade itself runs: file header, file data, start verify,
     * download complete, start-upgrading notify, then wait for data.
     */
    public static Queue buildFirmwareUpgradeQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage authResponse = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT, null);
        ProtocolMessage upgradeMode = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE, null);
        ProtocolMessage upgradeFileHead = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_FILE_HEADER, null);
        ProtocolMessage writeFiles = new ProtocolMessage(OperatingDirective.WRITE_FILE_DATA_TO_DEVICE, null);
        ProtocolMessage startVerifyCommand = new ProtocolMessage(OperatingDirective.WRITE_START_VERIFY_COMMAND, null);
        ProtocolMessage fileDownloadComplete = new ProtocolMessage(OperatingDirective.WRITE_FILE_DOWNLOAD_COMPLETE_COMMAND, null);
        ProtocolMessage startUpgradeNotify = new ProtocolMessage(OperatingDirective.WRITE_START_UPGRADING_NOTIFY_COMMAND, null);
        ProtocolMessage waitingToReceive = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
        queue.add(connect);
        queue.add(setIndicate);
        queue.add(authResponse);
        queue.add(upgradeMode);
        queue.add(upgradeFileHead);
        queue.add(writeFiles);
        queue.add(startVerifyCommand);
        queue.add(fileDownloadComplete);
        queue.add(startUpgradeNotify);
        queue.add(waitingToReceive);
        return queue;
    }

    /**
     * Sequence: connect, read device and feature info, enable indications, then a receive-auth and
     * write-auth handshake. Next the unbind state is requested before the unbind notice is
     * written, despite the declaration order. It ends with an explicit disconnect write carrying
     * PacketBuilder bytes.
     */
    public static Queue buildUnbindQueue(LsDeviceInfo deviceInfo) {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage readDeviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage readFeatureInfo = new ProtocolMessage(OperatingDirective.READ_FEATURE_INFO, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage receiveAuth = new ProtocolMessage(OperatingDirective.RECEIVE_AUTH, null);
        ProtocolMessage writeAuthResponse = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
        ProtocolMessage requestUnbindNotice = new ProtocolMessage(OperatingDirective.WRITE_UNBIND_NOTICE, null);
        ProtocolMessage receiveUnbindResult = new ProtocolMessage(OperatingDirective.RECEIVE_UNBIND_RESULT, null);
        ProtocolMessage requestUnbindState = new ProtocolMessage(OperatingDirective.REQUEST_UNBIND_STATE, null);

        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());
        queue.add(connect);
        queue.add(readDeviceInfo);
        queue.add(readFeatureInfo);
        queue.add(setIndicate);
        queue.add(receiveAuth);
        queue.add(writeAuthResponse);
        queue.add(requestUnbindState);
        queue.add(requestUnbindNotice);
        queue.add(receiveUnbindResult);
        queue.add(writeDisconnect);
        return queue;
    }

    /**
     * Produces vibration voice bytes only for device type "01" with a VibrationVoice configured.
     * Like the alarm builder, it returns null for every other case, so the caller simply omits the
     * step.
     */
    private static byte[] buildVibrationVoiceBytes(LsDeviceInfo info, BleTaskType taskType) {
        VibrationVoice vibrationVoice = PushManager.getInstance().getVibrationVoice(info, taskType);
        String deviceType = info.getDeviceType();
        if (vibrationVoice == null || deviceType == null || deviceType.length() == 0 || !deviceType.equals("01")) {
            return null;
        }
        BleLogger.log(CommandQueueFactory.class, "write weight scale vibration voice...", 3);
        return vibrationVoice.getBytes();
    }

    /**
     * Same upgrade tail as buildFirmwareUpgradeQueue, but without enabling indications or the auth
     * response. Upgrade mode is written directly after connect, giving eight steps.
     */
    public static Queue buildFileUpgradeQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage upgradeMode = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE, null);
        ProtocolMessage upgradeFileHead = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_FILE_HEADER, null);
        ProtocolMessage writeFiles = new ProtocolMessage(OperatingDirective.WRITE_FILE_DATA_TO_DEVICE, null);
        ProtocolMessage startVerifyCommand = new ProtocolMessage(OperatingDirective.WRITE_START_VERIFY_COMMAND, null);
        ProtocolMessage fileDownloadComplete = new ProtocolMessage(OperatingDirective.WRITE_FILE_DOWNLOAD_COMPLETE_COMMAND, null);
        ProtocolMessage startUpgradeNotify = new ProtocolMessage(OperatingDirective.WRITE_START_UPGRADING_NOTIFY_COMMAND, null);
        ProtocolMessage waitingToReceive = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
        queue.add(connect);
        queue.add(upgradeMode);
        queue.add(upgradeFileHead);
        queue.add(writeFiles);
        queue.add(startVerifyCommand);
        queue.add(fileDownloadComplete);
        queue.add(startUpgradeNotify);
        queue.add(waitingToReceive);
        return queue;
    }


    /**
     * The fixed prefix is connect, notifications, receive random number, write XOR result, write
     * UTC. Optional writes follow in a set order: alarm clock, user info, vibration voice. The
     * device type decides which can appear. "04" can get the alarm plus pedometer config, "01" can
     * get user info plus vibration, and "02" only user info. For example, a "01" device with both
     * configured gives 5 + 2 + 2 = 9 steps.
     */
    private static Queue buildA2SyncQueue(LsDeviceInfo deviceInfo) {

        Queue queue = new LinkedList();

        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage random = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
        ProtocolMessage authR = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
        ProtocolMessage writeUTC = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, PacketBuilder.getUtcTimeBytes());
        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
        queue.add(connect);
        queue.add(notify);
        queue.add(random);
        queue.add(authR);
        queue.add(writeUTC);

        // All three payloads are computed before any is enqueued, but the add order below (alarm,
        // user, vibration) differs from this computation order.
        byte[] userInfo = buildUserInfoBytes(deviceInfo, BleTaskType.SYNC_DATA);
        byte[] alarmClockBytes = buildAlarmClockBytes(deviceInfo, BleTaskType.SYNC_DATA);
        byte[] vibrationBytes = buildVibrationVoiceBytes(deviceInfo, BleTaskType.SYNC_DATA);
        if (alarmClockBytes != null) {
            ProtocolMessage writeAlarmClock = new ProtocolMessage(OperatingDirective.WRITE_ALARM_CLOCK, alarmClockBytes);
            queue.add(writeAlarmClock);
        }
        if (userInfo != null) {
            ProtocolMessage writeUser = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfo);
            queue.add(writeUser);
        }
        if (vibrationBytes != null) {
            ProtocolMessage writeVbration = new ProtocolMessage(OperatingDirective.WRITE_VIBRATION_VOICE, vibrationBytes);
            queue.add(writeVbration);
        }

        // Constant-first equals keeps a null device type from throwing. Pedometer config goes
        // after the other optional writes and before the disconnect.
        if ("04".equals(deviceInfo.getDeviceType())) {
            addPedometerUserInfo(deviceInfo, queue);
        }
        // Disconnect is written before PROCESSING_UPLOADED_RESULTS, so the results step is always
        // last and comes after the link is told to close.
        queue.add(writeDisconnect);
        queue.add(processingResults);
        return queue;
    }

    /**
     * Six steps. The RECEIVE_PASSWORD step sits before the delete command, whose payload comes
     * from PacketBuilder when the queue is built. The queue then waits for the device to
     * disconnect.
     */
    public static Queue buildDeleteUserRecordQueue() {
        Queue queue = new LinkedList();

        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage password = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
        ProtocolMessage deleteUserRecord = new ProtocolMessage(OperatingDirective.WRITE_DELETE_USER_RECORD, PacketBuilder.getDeleteUserRecordBytes());
        ProtocolMessage waitingForDisconnect = new ProtocolMessage(OperatingDirective.WAITING_FOR_DISCONNECT, null);

        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(notify);
        queue.add(password);
        queue.add(deleteUserRecord);
        queue.add(waitingForDisconnect);
        return queue;
    }

    /**
     * Unlike A2, there are no alarm or vibration steps. The optional user info goes before the UTC
     * write, which is the reverse of the A3_1 order.
     */
    private static Queue buildA3SyncQueue(LsDeviceInfo info) {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage random = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
        ProtocolMessage authR = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
        ProtocolMessage writeUTC = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, PacketBuilder.getUtcTimeBytes());
        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
        queue.add(connect);
        queue.add(notify);
        queue.add(random);
        queue.add(authR);

        byte[] userInfo = buildUserInfoBytes(info, BleTaskType.SYNC_DATA);
        if (userInfo != null) {
            ProtocolMessage writeUser = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfo);
            queue.add(writeUser);
        }
        queue.add(writeUTC);
        queue.add(writeDisconnect);
        queue.add(processingResults);
        return queue;
    }

    /**
     * The unit write carries a null payload, so its bytes must be produced by whatever executes
     * the WRITE_DEVICE_UNIT step. Password receipt comes before it.
     */
    public static Queue buildSetUnitQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage readPassword = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
        ProtocolMessage deviceUnit = new ProtocolMessage(OperatingDirective.WRITE_DEVICE_UNIT, null);
        ProtocolMessage waitingForDisconnect = new ProtocolMessage(OperatingDirective.WAITING_FOR_DISCONNECT, null);

        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(notify);
        queue.add(readPassword);
        queue.add(deviceUnit);
        queue.add(waitingForDisconnect);
        return queue;
    }

    /**
     * Adds a broadcast-ID-on-sync write, with a null payload, right after the XOR result. The UTC
     * write comes before the optional user info here, while A3 writes user info first.
     */
    private static Queue buildA31SyncQueue(LsDeviceInfo info) {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage random = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
        ProtocolMessage authR = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
        ProtocolMessage broadcastId = new ProtocolMessage(OperatingDirective.WRITE_BROADCAST_ID_ON_SYNC, null);

        ProtocolMessage writeUTC = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, PacketBuilder.getUtcTimeBytes());
        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
        queue.add(connect);
        queue.add(notify);
        queue.add(random);
        queue.add(authR);
        queue.add(broadcastId);

        queue.add(writeUTC);

        byte[] userInfo = buildUserInfoBytes(info, BleTaskType.SYNC_DATA);
        if (userInfo != null) {
            ProtocolMessage writeUser = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfo);
            queue.add(writeUser);
        }
        queue.add(writeDisconnect);
        queue.add(processingResults);
        return queue;
    }

    /**
     * The start-measure command is added immediately after connect, ahead of notifications and
     * authentication, even though it is declared later. The rest matches the A3 sync tail without
     * user info.
     */
    private static Queue buildMeasureQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage random = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
        ProtocolMessage authR = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
        ProtocolMessage writeUTC = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, PacketBuilder.getUtcTimeBytes());
        ProtocolMessage writeStartMeasure = new ProtocolMessage(OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE, null);
        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
        queue.add(connect);
        queue.add(writeStartMeasure);
        queue.add(notify);
        queue.add(random);
        queue.add(authR);
        queue.add(writeUTC);
        queue.add(writeDisconnect);
        queue.add(processingResults);
        return queue;
    }

    /**
     * Pairing version of the A2 sync. It inserts device-info read, password receipt and a
     * broadcast ID write ahead of the random-number handshake, and ends with
     * PROCESSING_PAIRED_RESULTS. The optional payloads here use PAIR_DEVICE, while the pedometer
     * block still fetches with SYNC_DATA.
     */
    private static Queue buildA2PairQueue(LsDeviceInfo deviceinfo) {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage password = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
        ProtocolMessage writebUserId = new ProtocolMessage(OperatingDirective.WRITE_BROADCAST_ID, PacketBuilder.getBroadcastIdBytes());

        ProtocolMessage random = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
        ProtocolMessage authR = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
        ProtocolMessage writeUTC = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, PacketBuilder.getUtcTimeBytes());

        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_PAIRED_RESULTS, null);
        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(notify);
        queue.add(password);
        queue.add(writebUserId);
        queue.add(random);
        queue.add(authR);
        queue.add(writeUTC);
        byte[] userInfo = buildUserInfoBytes(deviceinfo, BleTaskType.PAIR_DEVICE);
        byte[] alarmClockBytes = buildAlarmClockBytes(deviceinfo, BleTaskType.PAIR_DEVICE);
        byte[] vibrationBytes = buildVibrationVoiceBytes(deviceinfo, BleTaskType.PAIR_DEVICE);

        if (alarmClockBytes != null) {
            ProtocolMessage writeAlarmClock = new ProtocolMessage(OperatingDirective.WRITE_ALARM_CLOCK, alarmClockBytes);
            queue.add(writeAlarmClock);
        }

        if (userInfo != null) {
            ProtocolMessage writeUser = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfo);
            queue.add(writeUser);
        }
        if (vibrationBytes != null) {
            ProtocolMessage writeVibration = new ProtocolMessage(OperatingDirective.WRITE_VIBRATION_VOICE, vibrationBytes);
            queue.add(writeVibration);
        }

        if ("04".equals(deviceinfo.getDeviceType())) {
            addPedometerUserInfo(deviceinfo, queue);
        }
        queue.add(writeDisconnect);
        queue.add(processingResults);
        return queue;
    }

    /**
     * The user-info step is always present when pairing A3-family devices. When PushManager has
     * none for this device type, a default packet is sent instead. The bind user number write
     * comes before user info, and UTC comes after it.
     */
    private static Queue buildA3PairQueue(LsDeviceInfo info) {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage notify = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage password = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
        ProtocolMessage writebUserId = new ProtocolMessage(OperatingDirective.WRITE_BROADCAST_ID, PacketBuilder.getBroadcastIdBytes());
        ProtocolMessage random = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
        ProtocolMessage authR = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
        ProtocolMessage writeBindNumber = new ProtocolMessage(OperatingDirective.WRITE_BIND_USER_NUMBER, null);
        ProtocolMessage writeUTC = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, PacketBuilder.getUtcTimeBytes());

        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_PAIRED_RESULTS, null);
        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(notify);
        queue.add(password);
        queue.add(writebUserId);
        queue.add(random);
        queue.add(authR);
        queue.add(writeBindNumber);
        byte[] userInfo = buildUserInfoBytes(info, BleTaskType.PAIR_DEVICE);
        ProtocolMessage writeUser;
        if (userInfo != null) {
            writeUser = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfo);
        } else {
            // no user info configured: send a default user info packet
            byte[] blankBytes = new byte[15];
            // Only the first byte is set to a non-zero value; Java zero-fills the new array, so
            // the other fourteen bytes are zero.
            blankBytes[0] = (byte) 0x51;
            blankBytes[1] = (byte) 0;
            writeUser = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, blankBytes);
        }
        queue.add(writeUser);

        queue.add(writeUTC);
        queue.add(writeDisconnect);
        queue.add(processingResults);
        return queue;
    }

    /**
     * Five fixed steps with no device-specific payloads. Authentication is a single written
     * response after indications are enabled, followed by waiting for data.
     */
    private static Queue buildA5SyncQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage readDeviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage authResponse = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
        ProtocolMessage receiverGattdata = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
        queue.add(connect);
        queue.add(readDeviceInfo);
        queue.add(setIndicate);
        queue.add(authResponse);
        queue.add(receiverGattdata);
        return queue;
    }

    /**
     * Reads the device ID rather than full device info. This is the only builder where the
     * RECEIVE_RANDOM_NUMBER step carries a payload, the broadcast ID bytes. Pair results are
     * processed before the disconnect is written, which is the reverse of the A2 and A3 pair
     * order.
     */
    private static Queue buildA5PairQueue(LsDeviceInfo info) {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage readDeviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_ID, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage authResponse = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
        ProtocolMessage receiveRandom = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, PacketBuilder.getBroadcastIdBytes());
        ProtocolMessage writeCheckResult = new ProtocolMessage(OperatingDirective.WRITE_RANDOM_NUMBER_CHECK_RESULT, null);

        ProtocolMessage receiverConfirmRequest = new ProtocolMessage(OperatingDirective.RECEIVE_CONFIRM_PAIR, null);
        ProtocolMessage writePairResult = new ProtocolMessage(OperatingDirective.WRITE_PAIR_CONFIRM_RESULT, null);
        ProtocolMessage processingPairResults = new ProtocolMessage(OperatingDirective.PROCESSING_PAIRED_RESULTS, null);
        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());

        queue.add(connect);
        queue.add(readDeviceInfo);
        queue.add(setIndicate);
        queue.add(authResponse);
        queue.add(receiveRandom);
        queue.add(writeCheckResult);
        queue.add(receiverConfirmRequest);
        queue.add(writePairResult);
        queue.add(processingPairResults);
        queue.add(writeDisconnect);
        return queue;
    }

    /**
     * Six steps: connect, read info, enable indications, then WeChat auth and init responses
     * before waiting for data. No explicit disconnect is queued.
     */
    private static Queue buildWechatSyncQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage readDeviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage writeAuthResponse = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT, null);
        ProtocolMessage writeWechatInit = new ProtocolMessage(OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT, null);
        ProtocolMessage waitingToReceive = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
        queue.add(connect);
        queue.add(readDeviceInfo);
        queue.add(setIndicate);
        queue.add(writeAuthResponse);
        queue.add(writeWechatInit);
        queue.add(waitingToReceive);
        return queue;
    }

    /**
     * Only four steps: connect, read info, a kitchen-specific notify setup, and result processing.
     * There is no authentication and no disconnect write.
     */
    private static Queue buildKitchenQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);

        ProtocolMessage setNotifyKitchenScale = new ProtocolMessage(OperatingDirective.OPERATING_SET_NOTIFY_FOR_KITCHEN_SCALE, null);
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(setNotifyKitchenScale);
        queue.add(processingResults);
        return queue;
    }


    /**
     * The three register steps are inserted only when getRegisterStatus() returns exactly 0; any
     * other value skips them. So an unregistered device gets 13 steps and a registered one 10.
     * Bind state is requested before the bind notice is written, and the sequence ends with an
     * explicit disconnect.
     */
    private static Queue buildA6PairQueue(LsDeviceInfo info) {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage readFeatureInfo = new ProtocolMessage(OperatingDirective.READ_FEATURE_INFO, null);

        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage readAuth = new ProtocolMessage(OperatingDirective.RECEIVE_AUTH, null);
        ProtocolMessage writeAuth = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);

        ProtocolMessage readDeviceId = new ProtocolMessage(OperatingDirective.REQUEST_DEVICE_ID, null);
        ProtocolMessage writeRegister = new ProtocolMessage(OperatingDirective.WRITE_REGISTER, null);
        ProtocolMessage receiveRegisterResult = new ProtocolMessage(OperatingDirective.RECEIVE_REGISTER_RESULT, null);

        ProtocolMessage requestBindNotice = new ProtocolMessage(OperatingDirective.WRITE_BIND_NOTICE, null);
        ProtocolMessage receiveBindResult = new ProtocolMessage(OperatingDirective.RECEIVE_BIND_RESULT, null);
        ProtocolMessage requestBindState = new ProtocolMessage(OperatingDirective.REQUEST_BIND_STATE, null);
        ProtocolMessage writeDisconnect = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, PacketBuilder.getDisconnectBytes());

        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(readFeatureInfo);
        queue.add(setIndicate);
        // unregistered devices go through the register steps first
        if (info.getRegisterStatus() == 0) {
            queue.add(readDeviceId);
            queue.add(writeRegister);
            queue.add(receiveRegisterResult);
        }
        queue.add(readAuth);
        queue.add(writeAuth);

        queue.add(requestBindState);
        queue.add(requestBindNotice);
        queue.add(receiveBindResult);
        queue.add(writeDisconnect);
        return queue;
    }


    /**
     * The UTC write is added before the notify step, even though the notify step is declared
     * first. Result processing follows, with no authentication or disconnect step.
     */
    private static Queue buildGenericFatQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage startMeasure = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
        ProtocolMessage writeUTC = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, PacketBuilder.getUtcTimeBytes());
        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(writeUTC);
        queue.add(startMeasure);
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
        queue.add(processingResults);
        return queue;
    }

    /**
     * Nine handshake and start steps end in WAITING_TO_RECEIVE_DATA. The local variable is named
     * processingResults, but the directive is a wait, and no disconnect is queued.
     */
    private static Queue buildA6SyncQueue() {
        Queue queue = new LinkedList();
        ProtocolMessage connect = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
        ProtocolMessage deviceInfo = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
        ProtocolMessage readFeatureInfo = new ProtocolMessage(OperatingDirective.READ_FEATURE_INFO, null);
        ProtocolMessage setIndicate = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
        ProtocolMessage readAuth = new ProtocolMessage(OperatingDirective.RECEIVE_AUTH, null);
        ProtocolMessage writeAuth = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
        ProtocolMessage receiveInit = new ProtocolMessage(OperatingDirective.RECEIVE_INIT, null);
        ProtocolMessage writeInitResponse = new ProtocolMessage(OperatingDirective.WRITE_INIT_RESPONSE, null);
        ProtocolMessage writeStartMeasure = new ProtocolMessage(OperatingDirective.START_MEASURE_DATA, null);
        queue.add(connect);
        queue.add(deviceInfo);
        queue.add(readFeatureInfo);
        queue.add(setIndicate);
        queue.add(readAuth);
        queue.add(writeAuth);
        queue.add(receiveInit);
        queue.add(writeInitResponse);
        queue.add(writeStartMeasure);
        ProtocolMessage processingResults = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
        queue.add(processingResults);
        return queue;
    }

}
