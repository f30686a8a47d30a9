/*
 * Builds LogInfo entries of three kinds and sends each through sendLog. sendLog writes every entry
 * to BleLogger at its level. An entry that has an event type also goes to BleActionReporter, with
 * its tag, success flag, message and remark. Several create and send methods simply delegate to
 * createLog, createReportLog or sendLog.
 */
package com.calrovia.ble.base;

import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.LogInfo;

/**
 * Base of the SDK managers: builds log entries and sends them to the logger, and the ones that
 * carry an action type also to the action reporter.
 */
public abstract class BleBaseManager {

	public LogInfo createLog(String msg, int level) {
		// A plain entry has no tag, type or remark, so sendLog only logs it. Its success flag is
		// true above level 1: level 3 counts as a success, level 1 as a failure.
		return new LogInfo(null, msg, null, null, level > 1, level);
	}

	public LogInfo createLevelLogInfo(String msg, int level) {
		return createLog(msg, level);
	}

	public LogInfo createReportLog(String deviceTag, String msg, BleActionEventType type, String remark, boolean success) {
		// The level follows the success flag: 3 when it succeeded, 1 when it failed.
		return new LogInfo(deviceTag, msg, type, remark, success, success ? 3 : 1);
	}

	public LogInfo createActionLog(String deviceTag, String msg, BleActionEventType type, String remark, boolean success) {
		return createReportLog(deviceTag, msg, type, remark, success);
	}

	public LogInfo createLogInfo(String deviceTag, String msg, BleActionEventType type, String remark, boolean success) {
		return createReportLog(deviceTag, msg, type, remark, success);
	}

	public LogInfo createLogInfoOptional(String deviceTag, String msg, BleActionEventType type, String remark, boolean success) {
		return createReportLog(deviceTag, msg, type, remark, success);
	}

	public LogInfo createWarningInfo(String deviceTag, String msg, BleActionEventType type, String remark, boolean success) {
		// Always level 1, but it keeps the caller's success flag.
		return new LogInfo(deviceTag, msg, type, remark, success, 1);
	}

	public LogInfo createLog(String deviceTag, String msg, BleActionEventType type, String remark, boolean success) {
		return createReportLog(deviceTag, msg, type, remark, success);
	}

	public LogInfo createFailureInfo(String deviceTag, String msg, BleActionEventType type, String remark, boolean success) {
		// The success argument is ignored; the entry is always a level 1 failure.
		return new LogInfo(deviceTag, msg, type, remark, false, 1);
	}

	public void sendLog(LogInfo log) {
		// A null entry is dropped without logging.
		if (log == null) {
			return;
		}
		BleLogger.log(this, log.getMessage(), log.getLevel());
		if (log.getEventType() != null) {
			BleActionReporter.getInstance().report(log.getDeviceTag(), log.getEventType(), log.isSuccess(), log.getMessage(), log.getRemark());
		}
	}

	public void logEvent(LogInfo log) {
		sendLog(log);
	}

	public void reportLog(LogInfo log) {
		sendLog(log);
	}
}
