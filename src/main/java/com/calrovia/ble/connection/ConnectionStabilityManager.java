/*
 * Tracks Bluetooth connect attempts per device address and grades how stable the link is. A
 * connect request stores a BluetoothGattAction stamped with its request time. A later GATT status
 * change for a pedometer worker classifies the outcome from the status codes, the discovered
 * services and the elapsed time period. The result is either kept as pending or dropped as
 * settled, and settled non-error outcomes reset the status to stable and restart a delayed
 * stability check. Status changes and check requests travel as messages (arg1 20 and 17) to a
 * handler on a dedicated HandlerThread built by init, so init must run before anything posts to
 * handler; most mutations lock the singleton.
 */
package com.calrovia.ble.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.calrovia.ble.OnStabilityDetectListener;
import com.calrovia.ble.base.BleBaseManager;
import com.calrovia.ble.bean.constant.ConnectionStableStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.bluetooth.BleStatusCallback;
import com.calrovia.ble.connection.action.ActionTimePeriod;
import com.calrovia.ble.connection.action.ActionType;
import com.calrovia.ble.connection.action.BluetoothGattAction;
import com.calrovia.ble.connection.action.TimePeriodCalculator;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.pedometer.DeviceManager;
import com.calrovia.ble.pedometer.PedometerWorker;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.util.BleLogFormatter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class ConnectionStabilityManager extends BleBaseManager {

    /**
     * Pending records keyed by formatted MAC; an entry lives from a connect request until its
     * outcome is graded as anything but UNKNOWN, or until the device manager stops running or
     * detection is off.
     */
    private Map<String, BluetoothGattAction> connections;

    /**
     * Per-MAC connect attempt counter; onDeviceConnectState ignores any MAC absent from it, so
     * only addresses seen by onConnectRequest get timer handling.
     */
    Map<String, Integer> retryCounts;

    private static ConnectionStabilityManager instance = null;

    /**
     * Built by init on handlerThread's looper; package-visible so the callback helpers in this
     * package can post to it.
     */
    Handler handler;
    private HandlerThread handlerThread;
    ConnectionDetectListener listener;
    /**
     * Registered with BleConnectionManager by resetConnections when a stability listener is set,
     * so periodic checks arrive as arg1 18 messages on handler.
     */
    private BleStatusCallback statusCallback = new ConnectionCheckCallback(this);
    private GattConnectionCallback connectionCallback = new ConnectionEventForwarder(this);
    /**
     * Delayed stability check; only posted by startTimer and removed by cancelTimer or
     * stopDetection.
     */
    private Runnable timeoutTask = new ConnectionStabilityChecker(this);
    OnStabilityDetectListener stabilityListener;
    /**
     * True while timeoutTask is queued; stops startTimer from queuing a second copy and lets
     * cancelTimer return early when idle.
     */
    boolean timerStarted;

    private ConnectionStableStatus stableStatus;

    private ConnectionStabilityManager() {
    }

    /**
     * Normalizes the address first so lookups match the keys stored by onConnectRequest; returns
     * null for a null address, a missing or empty map, or no record.
     */
    private BluetoothGattAction findConnection(String mac) {
        mac = BleLogFormatter.formatMacAddress(mac);
        if (null == mac || null == connections || connections.size() == 0 || !connections.containsKey(mac))
            return null;

        return connections.get(mac);
    }

    /**
     * Lazily creates the instance under the class lock; the private constructor sets nothing, so
     * callers must call init before use.
     */
    public static ConnectionStabilityManager getInstance() {
        synchronized (ConnectionStabilityManager.class) {
            if (instance == null) {
                instance = new ConnectionStabilityManager();
            }
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public void init(Context context) {

        // Starts at UNKNOWN and assumes stable only when detection is enabled, so with detection
        // off getStatusStringValue reports "SS".
        this.stableStatus = ConnectionStableStatus.UNKNOWN;
        if (BleConnectionManager.getInstance().isDetectEnabled())
            this.stableStatus = ConnectionStableStatus.CONNECTION_STABLE;

        // Concurrent maps, because some readers such as onDeviceConnectState touch them without
        // holding the instance lock.
        this.connections = new ConcurrentSkipListMap<String, BluetoothGattAction>();
        this.retryCounts = new ConcurrentSkipListMap<String, Integer>();
        this.stabilityListener = null;
        this.timerStarted = false;

        handlerThread = new HandlerThread("ConnectionDetectCentreThread");
        handlerThread.start();
        handler = new RestartHandler(this, handlerThread.getLooper());
        // Priority is raised after start, so it applies to the already running thread.
        handlerThread.setPriority(HandlerThread.MAX_PRIORITY);
    }

    public void setStabilityDetectListener(OnStabilityDetectListener stabilityListener) {
        this.stabilityListener = stabilityListener;
    }

    /**
     * Logs only for a non-null change, but posts an arg1 20 message whenever the value differs;
     * the field is written last so both checks compare against the old status.
     */
    public void setStableStatus(ConnectionStableStatus status) {
        synchronized (this) {
            if (status != null && status != stableStatus) {
                printLogMessage(buildInfoLog(null, "update bluetooth status,oldStatus = " + (stableStatus == null ? null : stableStatus.getStatusStringValue()) + " ;newStatus >> " + status.getStatusStringValue(), BleActionEventType.Bluetooth_Status, null, true));
            }
            // 蓝牙状态改变时立即通知在线设备
            if (this.stableStatus != status) {
                Message msg = handler.obtainMessage();
                msg.arg1 = 20;
                msg.obj = status;
                handler.sendMessage(msg);
            }
            this.stableStatus = status;
        }
    }

    @SuppressLint("NewApi")
    public void resetConnections() {
        synchronized (this) {
            this.connections = new ConcurrentSkipListMap<String, BluetoothGattAction>();
            // 如果用户注册了连接稳定度检测的监听器，需要同步设备数量信息和通知发送；
            if (stabilityListener != null)
                BleConnectionManager.getInstance().registerStatusCallback(this.statusCallback);
        }
    }

    @SuppressLint("NewApi")
    public void stopDetection() {
        synchronized (this) {
            timerStarted = false;
            if (handler != null)
                handler.removeCallbacks(timeoutTask);
            if (this.stabilityListener != null)
                BleConnectionManager.getInstance().stopStatusCheck();
        }
    }

    public GattConnectionCallback getGattCallback() {
        synchronized (this) {
            return connectionCallback;
        }
    }

    public void clearListener() {
        synchronized (this) {
            this.listener = null;
        }
    }

    public ConnectionStableStatus getStableStatus() {
        synchronized (this) {
            return this.stableStatus;
        }

    }

    public void clearStabilityListener() {
        this.stabilityListener = null;

    }

    /**
     * Logs a warning, then tears down device workers before cancelling the low-level connections.
     */
    public void cancelAllConnections() {
        BleActionReporter.getInstance().logAction(null, BleActionEventType.Warning_Message, true, "cancel all connection obj..", null);
        DeviceManager.getInstance().disconnectAll();
        BleConnectionManager.getInstance().cancelAll();
    }

    @SuppressLint("NewApi")
    public void stopThread() {
        try {
            if (handlerThread != null) {
                handlerThread.quitSafely();
                handlerThread = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(ConnectionDetectListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
    }

    /**
     * Asks the handler thread to run a status check by posting arg1 17.
     */
    public void scheduleStatusCheck() {
        synchronized (this) {
            Message msg = handler.obtainMessage();
            msg.arg1 = 17;
            handler.sendMessage(msg);
        }
    }

    /**
     * Grades one connection outcome; e.g. connected, services found, then dropped while the period
     * is PERIOD_5 gives INSTANT_DISCONNECT, the same in PERIOD_MAX gives CONNECTION_SUCCESS, and
     * failing with status 133 in PERIOD_60 before ever connecting gives CONNECTION_TIMEOUTS.
     */
    private void handleGattStatus(final String mac, final int gatt_status, final int connect_status, final List<BluetoothGattService> supportedGattServices, final BaseDeviceWorker deviceWorker) {
        // 发现连接记录
        BluetoothGattAction bluetoothAction = findConnection(mac);
        if (bluetoothAction == null)
            return;
        // 如果连接状态为连接成功，更新连接状态，记录成功时间；
        if (gatt_status == BluetoothGatt.GATT_SUCCESS && BluetoothProfile.STATE_CONNECTED == connect_status) {
            // The success timestamp is what later separates a timeout or error from a drop after
            // connecting; UNKNOWN keeps the record pending in storeConnectionResult.
            bluetoothAction.setConnectSuccessTime(System.currentTimeMillis());
            bluetoothAction.setActionType(ActionType.UNKNOWN);
        } else {// 否则连接状态为连接失败，记录异常信息和断开连接时间；
            // Any non-success pair, including a clean GATT_SUCCESS with a disconnected state, is
            // handled as a failure or drop.
            bluetoothAction.setDisconnectTime(System.currentTimeMillis());
            // 计算当前异常的时间段；
            ActionTimePeriod period = TimePeriodCalculator.periodOf(bluetoothAction.getConnectRequestTime());
            // 如果此期间未曾有连接成功或者连接成功时间点无效；
            if (bluetoothAction.getConnectSuccessTime() == 0) {
                // 状态码为133或者success，且处于PERIOD_60时间段内，视为连接超时
                if ((gatt_status == 133 || gatt_status == BluetoothGatt.GATT_SUCCESS)
                        && (ActionTimePeriod.PERIOD_60 == period))// 使用连接失败类型和时间段来判断是不是超时
                    // 记录当前动作为连接超时；
                    bluetoothAction.setActionType(ActionType.CONNECTION_TIMEOUTS);
                else
                    // 记录当前动作为连接错误；
                    bluetoothAction.setActionType(ActionType.CONNECTION_ERROR);
            } else {// 否则 有连接成功，判断设备断开连接前是不是能搜索到服务
                // services discovered then (success - time period analyse)
                if (supportedGattServices != null && supportedGattServices.size() != 0) {
                    // 时间段为最大区间时视为连接成功；
                    if (ActionTimePeriod.PERIOD_MAX == period)
                        bluetoothAction.setActionType(ActionType.CONNECTION_SUCCESS);
                    else if (ActionTimePeriod.PERIOD_5 == period)
                        bluetoothAction.setActionType(ActionType.INSTANT_DISCONNECT);
                    else
                        bluetoothAction.setActionType(ActionType.SHORT_DISCONNECT);
                } else
                    bluetoothAction.setActionType(ActionType.DISCOVER_SERVICE_FAILURE);
            }
            // The period is recorded only on this disconnect path, measured from the request time.
            bluetoothAction.setTimePeriod(period);
        }
        // 存储当前Mac的连接状态（历史）；
        storeConnectionResult(mac, bluetoothAction);
    }

    @SuppressLint("NewApi")
    private void handleGattStatusChange(Map<String, Object> data) {
        synchronized (this) {
            if (data == null || connections.size() == 0)
                return;

            // 获取到Gatt对象；
            BluetoothGatt gatt = (BluetoothGatt) data.get("Bluetooth Gatt");
            // Gatt或设备地址为空;
            if (gatt == null || gatt.getDevice() == null || gatt.getDevice().getAddress() == null) {
                printLogMessage(buildWarningLog(null, "failed to handle gatt status change,is null ? gatt=" + gatt, BleActionEventType.Warning_Message, null, true));
                return;
            }

            // A missing status entry or a wrong type throws during unboxing or casting here and is
            // logged by the catch instead of propagating.
            try {
                // 获取到MAC地址;
                String bluetoothMac = BleLogFormatter.formatMacAddress(gatt.getDevice().getAddress());
                // 获取到Gatt连接接口返回的状态码（可能用于连接，可能用于关闭）
                int gatt_status = (Integer) data.get("Gatt Status");
                // 获取到连接状态码（可能用于连接，可能用于关闭）
                int connect_status = (Integer) data.get("Connect Status");
                // 获取到连接的Gatt服务列表（可能用于连接，可能用于关闭）
                List<BluetoothGattService> supportedGattServices = (List<BluetoothGattService>) data.get("Gatt Service");
                // 获取设备的处理类；
                BaseDeviceWorker deviceWorker = (BaseDeviceWorker) data
                        .get("Protocol Handler");

                // Only pedometer workers are graded; other device types leave their pending
                // records unchanged.
                if (deviceWorker instanceof PedometerWorker) {
                    handleGattStatus(bluetoothMac, gatt_status, connect_status, supportedGattServices, deviceWorker);
                }

            } catch (Exception e) {
                printLogMessage(buildErrorLog(null, "failed to handle gatt status change,has exception..." + connections, BleActionEventType.Warning_Message, null, false));
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached with the instance lock already held through handleGattStatusChange; Java monitors
     * are reentrant, so the nested synchronized does not block.
     */
    private void storeConnectionResult(String mac,
                                       BluetoothGattAction bluetoothAction) {
        synchronized (this) {
            if (connections == null || connections.size() == 0)
                return;

            // Once the device manager stops, the record is dropped whatever its outcome and no
            // timer is touched.
            if (!DeviceManager.getInstance().isRunning()) {
                connections.remove(mac);
                return;
            }

            if (BleConnectionManager.getInstance().isDetectEnabled()) {
                synchronized (connections) {
                    if (bluetoothAction != null) {
                        // 存储该设备连接状态；
                        if (bluetoothAction.getActionType() != ActionType.UNKNOWN) {
                            // A settled outcome always leaves the map; error-type outcomes skip
                            // the reset to stable, and since startTimer does nothing while a timer
                            // is queued they don't delay a pending check.
                            connections.remove(mac);
                            if (bluetoothAction.getActionType() != ActionType.CONNECTION_ERROR
                                    && bluetoothAction.getActionType() != ActionType.DISCOVER_SERVICE_FAILURE
                                    && bluetoothAction.getActionType() != ActionType.CONNECTION_BLOCKING) {
                                // 非连接错误类状态：状态置为稳定，然后重新计时；
                                setStableStatus(ConnectionStableStatus.CONNECTION_STABLE);
                                // Cancelling before startTimer restarts the countdown from now, so
                                // a clean outcome pushes the stability check a full delay later.
                                cancelTimer();
                            }
                            // 重启定时器
                            startTimer();
                        } else {
                            // 刷新当前MAC的连接状态，替换上次的记录；
                            connections.remove(mac);
                            // A still-pending outcome replaces the stored record so the latest
                            // timestamps are kept.
                            connections.put(mac, bluetoothAction);
                        }
                    }
                }
            } else {
                // With detection disabled no history is kept for this MAC.
                connections.remove(mac);
            }

        }

    }

    /**
     * Trace: a new MAC stores 0; reset=false leaves 0 as 0 and adds one to any non-zero count;
     * reset=true lifts 0 to 1, after which reset=false calls give 2, 3 and so on.
     */
    private void updateRetryCount(String mac, boolean reset) {
        synchronized (this) {
            if (retryCounts == null)
                return;
            if (retryCounts.containsKey(mac)) {
                int retry = retryCounts.get(mac);
                // 仅在当前次数为0时递增；
                if (reset) {
                    if (retry == 0) {
                        retryCounts.put(mac, retry + 1);
                    }
                } else {
                    // 刷新非0，若当前状态为0，则不需要变化；
                    if (retry != 0) {
                        retryCounts.put(mac, retry + 1);
                    }
                }
            } else {
                // 第一次保存，默认尝试次数为0；
                retryCounts.put(mac, 0);
            }
        }
    }

    /**
     * Package-visible hook for a connect attempt; does nothing unless the device manager is
     * running and the address formats to non-null, and any exception is logged rather than thrown.
     */
    final void onConnectRequest(String mac) {
        synchronized (this) {
            try {

                String bluetoothMac = BleLogFormatter.formatMacAddress(mac);
                if (DeviceManager.getInstance().isRunning() && bluetoothMac != null) {
                    // 更新连接尝试次数；
                    updateRetryCount(bluetoothMac, false);
                    // 连接请求时间；
                    long requestTime = System.currentTimeMillis();
                    // 如果当前MAC地址的记录中已经存在连接信息，移除，由于下面代码覆盖，无需做其它处理；
                    if (connections.containsKey(bluetoothMac)) {
                        connections.remove(bluetoothMac);
                    }
                    // 刷新连接当前状态，更新为未知（记录连接请求时间）；
                    BluetoothGattAction bluetoothAction = new BluetoothGattAction(mac);
                    bluetoothAction.setConnectRequestTime(requestTime);
                    bluetoothAction.setActionType(ActionType.UNKNOWN);
                    // A zero success time marks the attempt as never connected, which
                    // handleGattStatus uses to choose between timeout or error and a later drop.
                    bluetoothAction.setConnectSuccessTime(0);
                    // 存储当前MAC的连接状态；
                    connections.put(bluetoothMac, bluetoothAction);
                }
            } catch (Exception e) {
                printLogMessage(buildErrorLog(mac, "failed to handle gatt connect request,has exception..." + connections, BleActionEventType.Warning_Message, null, false));
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns early when nothing is queued; otherwise clears the flag and removes the pending
     * check from handler.
     */
    private void cancelTimer() {
        if (!timerStarted)
            return;
        timerStarted = false;
        if (handler != null)
            handler.removeCallbacks(timeoutTask);
    }

    /**
     * Arms the stability check only while the device manager runs and detection is enabled, and at
     * most once; removeCallbacks before postDelayed keeps at most one copy queued.
     */
    private void startTimer() {
        if (!DeviceManager.getInstance().isRunning())
            return;

        if (BleConnectionManager.getInstance().isDetectEnabled()) {

            if (!timerStarted && handler != null) {
                // 启动10分钟超时检测
                printLogMessage(buildWarningLog(null, "init connection check timer for 10 minute...", BleActionEventType.Warning_Message, null, true));
                timerStarted = true;
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, ConnectionConfig.CONNECTION_STABLE_TIME);
            }
        }

    }

    /**
     * Runs without the instance lock and reacts only for MACs present in retryCounts; a disconnect
     * arms the stability timer, while a connect cancels it and marks the link stable.
     */
    public void onDeviceConnectState(BluetoothDevice device, DeviceConnectState state) {
        if (retryCounts == null || retryCounts.size() == 0)
            return;

        if (device == null)
            return;
        String mac = BleLogFormatter.formatMacAddress(device.getAddress());
        if (!retryCounts.containsKey(mac))
            return;
        // 断开连接;
        if (DeviceConnectState.DISCONNECTED == state) {
            startTimer();
        } else if (DeviceConnectState.CONNECTED_SUCCESS == state) {
            // 连接成功
            BaseDeviceWorker deviceWorker = DeviceManager.getInstance().getDeviceWorker(mac);
            if (deviceWorker != null && deviceWorker instanceof PedometerWorker) {
                // Reports stable only when the pedometer worker itself also reports
                // CONNECTED_SUCCESS, not just the event passed in.
                if (DeviceConnectState.CONNECTED_SUCCESS == deviceWorker.getConnectState()) {
                    cancelTimer();
                    setStableStatus(ConnectionStableStatus.CONNECTION_STABLE);
                }
            }
        }

    }

}
