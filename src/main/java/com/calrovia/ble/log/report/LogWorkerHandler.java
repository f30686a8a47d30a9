/*
 * Does logging work for a BleLogger on the looper it is given, dispatching on msg.arg1. Value 2
 * rotates the log file when the size checker reports it is over its limit, and 8 formats an action
 * event and appends it. Value 9 archives the log file, and 1 sends the pending log file. The
 * handler reads and updates the logger's fields directly, so the order of messages on the looper
 * decides the serviceStopped value each event row sees.
 */
package com.calrovia.ble.log.report;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.calrovia.ble.bean.AppPermissionInfo;
import com.calrovia.ble.pedometer.DeviceManager;
import com.calrovia.ble.log.report.bean.BleActionEvent;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.BleLogFileType;
import com.calrovia.ble.scan.ScanManager;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.PermissionHelper;

import java.util.Date;

/**
 * 
 *		BLE 日志工作线程的消息处理
 *
 */
class LogWorkerHandler extends Handler
{
	final BleLogger logger;
	public LogWorkerHandler(BleLogger log, Looper looper) {
		super(looper);
		logger=log;
	}
	@Override
	public void handleMessage(Message msg) {

		if (msg==null) {
			return;
		}
		switch (msg.arg1) {	
		case 2:
			// 文件大小超限时切换日志文件
			if (logger.sizeChecker.isOverLimit()) {
				logger.rotateFile();
			}
			break;
		case 8:
			// 写入事件日志
			BleActionEventType messageType = (BleActionEventType)msg.obj;

			// Start_SDK opens a session block in this order: blank lines, the start time, a
			// separator and the column header. Then come rows for the measured devices, the
			// permission summary, and the scan filter when it is not empty, before logger.logEvent
			// is called for Start_Service. The Start_SDK event itself is then written below.
			if(BleActionEventType.Start_SDK == messageType){
				logger.sessionStarted = true;
				logger.startTime = System.currentTimeMillis();
				logger.writeToLog(logger.logFile,"\r\n\r\n");
				logger.writeToLog(logger.logFile,"Start Time:" + logger.timeFormat.format(new Date(logger.startTime)));
				logger.writeToLog(logger.logFile,"------------------------------------");
				logger.writeToLog(logger.logFile,BleActionLogFormatter.getLogHeader());
				String measureDevice = BleLogFormatter.formatDevices(DeviceManager.getInstance().getMeasureDevice());
				BleActionEvent measureEvent = BleActionLogFormatter.createEvent(BleActionEventType.Measure_Devices,true,measureDevice,null);
				logger.writeToLog(logger.logFile,BleActionLogFormatter.formatEvent(measureEvent, logger.serviceStopped));
    			AppPermissionInfo permissionInfo = PermissionHelper.getPermissionInfo(logger.context);
    			BleActionEvent permissionEvent = BleActionLogFormatter.createEvent(BleActionEventType.Check_Permission, true, permissionInfo.getLogogramValue(), null);
				logger.writeToLog(logger.logFile,BleActionLogFormatter.formatEvent(permissionEvent, logger.serviceStopped));
				String deviceFilterStr = BleLogFormatter.formatFilters(ScanManager.getInstance().getFilter());
				if(!TextUtils.isEmpty(deviceFilterStr)){
					BleActionEvent deviceFilterEvent = BleActionLogFormatter.createEvent(BleActionEventType.Device_Filter, true, deviceFilterStr, null);
					logger.writeToLog(logger.logFile,BleActionLogFormatter.formatEvent(deviceFilterEvent, logger.serviceStopped));
				}
				logger.logEvent(BleActionEventType.Start_Service, true, null,null);
			}

			// serviceStopped changes before the row is formatted, so a Start_Service or
			// Stop_Service row already uses the new value for its CRLF choice.
			if(BleActionEventType.Start_Service == messageType){
				logger.serviceStopped = false;
			} else if(BleActionEventType.Stop_Service == messageType){
				logger.serviceStopped = true;
			}

			// The fields come from the Bundle keys isSuccess, sourceData and dataType. A missing
			// isSuccess reads as false, so the event is marked "  F".
			BleActionEvent event = BleActionLogFormatter.createEvent(messageType, msg.getData().getBoolean("isSuccess"), msg.getData().getString("sourceData"), msg.getData().getString("dataType"));
			logger.writeToLog(logger.logFile,BleActionLogFormatter.formatEvent(event, logger.serviceStopped));

			// While the service is stopped, the same Close_Gatt row is written a second time.
			if(BleActionEventType.Close_Gatt == messageType){
				if(logger.serviceStopped){
					logger.writeToLog(logger.logFile,BleActionLogFormatter.formatEvent(event, logger.serviceStopped));
				}
			}

			break;

		case 9:
			// 归档日志文件
			BleLogFileType messageTypeV2 = (BleLogFileType)msg.obj;
			// ALL and ACTION both archive the current log file, and other file types do nothing.
			if(BleLogFileType.ALL == messageTypeV2){
				LogFileUtils.archiveLogs(logger.logFile);
			}else if(BleLogFileType.ACTION == messageTypeV2){
				LogFileUtils.archiveLogs(logger.logFile);
			}
			break;
		case 1:
			// 发送待处理的日志文件
			logger.sendLogFile(logger.pendingLogFile);
			return;
		default:
			break;
		}


	}

}
