/*
 * Holds the timeouts, intervals and retry limits for pairing, connecting, reading and resending.
 * All times are in milliseconds, so 10 * 60 * 1000 = 600000 ms is ten minutes. The first nine
 * fields are static but not final, so any code can reassign them at runtime and every later reader
 * sees the new value.
 */
package com.calrovia.ble.protocol;

public class ConnectionConfig {

	// 设备配对超时时间
	public static int DEVICE_PAIR_TIME_OUT = 70 * 1000;
	/**
	 * This is the longer pairing window: 180 * 1000 = 180000 ms, against 70000 ms for the field
	 * above.
	 */
	public static int DEVICE_PAIR_TIME_OUT_180 = 180 * 1000;

	// 创建连接超时时间
	public static int CONNECTION_REQUEST_TIME = 60 * 1000;

	// 检查蓝牙状态时间
	public static int CHECK_BLUETOOTH_STATUS_TIME = 50 * 1000;

	// 监视设备连接稳定性时间
	public static int CONNECTION_STABLE_TIME = 10 * 60 * 1000;

	// 程序异常时间
	public static int PROGRAM_EXCEPTION_TIME = 10 * 60 * 1000;
	// 设备允许连续重新操作的最大次数
	public static int MAX_CONSECUTIVE_TIMES_FOR_ACTION = 20;
	// 设备蓝牙可能存在连接阻塞的情况下最大阻塞次数
	public static int MAX_CONSECUTIVE_TIMES_FOR_CONNECTION_BLOCKING = 2;
	// 设备蓝牙可能存在连接超时的情况下最大超时次数
	public static int MAX_CONSECUTIVE_TIMES_FOR_CONNECTION_TIMEOUTS = 3;
	public static int MAX_RECONNECT_COUNT = 3;
	/** 读取Characteristic最大超时时间 */
	public static final int READ_CHARACTERISTIC_TIMESOUT = 60 * 1000;
	/** 重启蓝牙最大次数 */
	public static final int MAX_RESTART_BLUETOOTH_COUNT = 5;
	/** 重启蓝牙间隔时间 */
	public static final int RESTART_BLUETOOTH_PERIOD = 10 * 1000;
	/** 最大的消耗时间用来判断线程是否存活状态 */
	public static final int MAX_SURVIVAL_TIME_FOR_MESSAGE_WORKER = 2 * 60 * 1000;

	/** 可使用重连的次数 */
	public static final int ENABLE_RECONNECT_COUNT = 5;
	/** 重连的间隔时间 **/
	public static final int RECONNECT_TIME_ON_PAIRING_MODE = 1000;
	/**
	 * In sync-data mode, reconnect attempts are spaced 5 * 1000 = 5000 ms apart, five times the
	 * 1000 ms used in pairing mode.
	 */
	public static final int RECONNECT_TIME_ON_SYNC_DATA_MODE = 5 * 1000;
	/** 支持的连续gatt操作最大次数 */
	public static final int MAX_CONSECUTIVE_GATT_ACTION_COUNT = 20;
	public static final int RESEND_DATA_TIME_WITHOUT_ACK = 3 * 1000;

}
