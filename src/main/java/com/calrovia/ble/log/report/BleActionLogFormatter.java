/*
 * Builds BLE action log events and renders them as tab-separated text rows. createEvent stamps an
 * event with the current time from hourDateFormat and places the source data and data type into
 * its fields according to the event type. getLogHeader gives the column titles, and formatEvent
 * turns one event into a row in the same column order. The tab width after the event name comes
 * from needsShortTab, and some event types get extra CRLFs around their row. The three date
 * formats are public statics shared by every caller.
 */
package com.calrovia.ble.log.report;

import android.annotation.SuppressLint;

import com.calrovia.ble.log.report.bean.BleActionEvent;
import com.calrovia.ble.log.report.bean.BleActionEventType;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志内容格式化
 *
 */
@SuppressLint({"NewApi", "SimpleDateFormat"})
public class BleActionLogFormatter {


	// Status starts as "  S", or "  F" when status is false, and is then set to "  /" for
	// Connect_State_Change and Data_Parse. The type decides where the two strings go: those two
	// types keep both as dataType and sourceData, and Enable_Character puts sourceData into
	// remark. The call, reminder and push types put sourceData into sourceData and dataType into
	// remark. Receive_Data stores dataType as remark, and all other types store it as dataType.
	// Count is always 1.
	public static BleActionEvent createEvent(BleActionEventType type, boolean status,String sourceData, String dataType)
	{
		BleActionEvent event=new BleActionEvent();
		long time=System.currentTimeMillis();
		event.setStartTime(hourDateFormat.format(new Date(time)));
		event.setEventType(type);
		event.setStatus("  S");
		event.setCount(1);
		if (status==false) {
			event.setStatus("  F");
		}
		if (BleActionEventType.Connect_State_Change==type||BleActionEventType.Data_Parse==type) {
			event.setStatus("  /");
			event.setDataType(dataType);
			event.setSourceData(sourceData);	
		}
		else  if (BleActionEventType.Enable_Character==type) {
			event.setRemark(sourceData);
			return event;			
		}
		else if (BleActionEventType.Call_State_Changed==type||BleActionEventType.Message_Remind==type||BleActionEventType.Data_Parse==type||BleActionEventType.Write_Push_Msg==type) {
			event.setSourceData(sourceData);
			event.setRemark(dataType);
			return event;			
			
		}
		else if(BleActionEventType.Receive_Data==type)
		{
			event.setRemark(dataType);
			// A null or one-character source string is not stored, so formatEvent prints "  /" in
			// its place.
			if (sourceData!=null&&sourceData.length()>=2) {
				event.setSourceData(sourceData);
				return event;
			}
		}
		else {
			event.setDataType(dataType);
			if (sourceData!=null&&sourceData.length()>=2) {
				event.setSourceData(sourceData);
				return event;
			}
		}
		return event;
	}
	// The titles follow the same column order that formatEvent appends: time, event, status, data
	// type, remark, source data.
	public static String getLogHeader()
	{

		StringBuffer sb=new StringBuffer();
		sb.append("Time");
		sb.append("\t\t\t");
		sb.append("Event");
		sb.append("\t\t\t");
		sb.append("Status");
		sb.append("\t\t");
		sb.append("DataType");
		sb.append("\t");
		sb.append("Remark");
		sb.append("\t\t");
		sb.append("SourceData");
		return sb.toString();
	}
	public static String formatEvent(BleActionEvent logEvent,boolean serviceStop)
	{
		StringBuffer sb=new StringBuffer();

		// Abnormal_Disconnect and App_Message rows start with a CRLF, except an
		// Abnormal_Disconnect formatted while serviceStop is true.
		if((logEvent.getEventType()==BleActionEventType.Abnormal_Disconnect||logEvent.getEventType()==BleActionEventType.App_Message)&&!(logEvent.getEventType()==BleActionEventType.Abnormal_Disconnect&&serviceStop))
		{
			sb.append("\r\n");
		}
		sb.append("["+logEvent.getStartTime()+"]");
		sb.append("\t\t");

		// The event column is the enum's toString text with underscores replaced by spaces.
		String logText=logEvent.getEventType().toString().replace("_", " ");
		sb.append(logText);

		// Types listed in needsShortTab get one tab after the name, and all others get two.
		boolean isshortTag = needsShortTab(logEvent.getEventType());
		sb.append(isshortTag ? "\t" : "\t\t");

		String status=logEvent.getStatus();
		sb.append(status);
		sb.append("\t\t");

		// A null or empty data type prints as "  /", and otherwise it is prefixed with two spaces.
		sb.append(logEvent.getDataType()!=null&&logEvent.getDataType().length()>0?"  "+logEvent.getDataType():"  /");
		sb.append("\t\t");

		String remark = "";
		// Remark precedence: a non-empty remark wins. Otherwise Start_Scan, Connect_Device,
		// Cancel_Connection and Close_Gatt show their count, which is 1 for events from
		// createEvent, and any other type shows "  /".
		if(logEvent.getRemark()!=null&&logEvent.getRemark().length()>0){
			remark = " "+logEvent.getRemark();
		}else if(BleActionEventType.Start_Scan == logEvent.getEventType()
            ||BleActionEventType.Connect_Device == logEvent.getEventType()
            ||BleActionEventType.Cancel_Connection == logEvent.getEventType()
            ||BleActionEventType.Close_Gatt == logEvent.getEventType()){
			remark = "  " + logEvent.getCount();
		}else{
			remark = "  /";
		}
		sb.append(remark);
		sb.append("\t\t");

		// Source data for Write_Response, Write_Call_Msg and Write_Push_Msg is prefixed with ">>".
		// Null or empty source data prints as "  /".
		sb.append(logEvent.getSourceData()!=null&&logEvent.getSourceData().length()>0?(logEvent.getEventType()==BleActionEventType.Write_Response
				||logEvent.getEventType()==BleActionEventType.Write_Call_Msg
				||logEvent.getEventType()==BleActionEventType.Write_Push_Msg
				?">>"+logEvent.getSourceData():logEvent.getSourceData()):"  /");
		// Abnormal_Disconnect, App_Message and Close_Gatt rows end with an extra CRLF, with the
		// same serviceStop exception for Abnormal_Disconnect as the leading one.
		if((logEvent.getEventType()==BleActionEventType.Abnormal_Disconnect
                ||logEvent.getEventType()==BleActionEventType.App_Message
                ||logEvent.getEventType()==BleActionEventType.Close_Gatt)
				&&!(logEvent.getEventType()==BleActionEventType.Abnormal_Disconnect&&serviceStop))
		{
			sb.append("\r\n");
		}
		return sb.toString();

	}

	// A null type falls back to the two-tab layout.
	private static boolean needsShortTab(BleActionEventType eventType){
		if(eventType == null)return false;
		if(eventType == BleActionEventType.Enable_Character
				||eventType == BleActionEventType.Discover_Service
				||eventType == BleActionEventType.Abnormal_Disconnect
				||eventType == BleActionEventType.Enable_Bluetooth
				||eventType == BleActionEventType.Call_State_Changed
				||eventType == BleActionEventType.Cancel_Connection
				||eventType == BleActionEventType.Connect_State_Change
				||eventType == BleActionEventType.Broadcast_Message
				||eventType == BleActionEventType.Reconnect_Message
				||eventType == BleActionEventType.Upgrade_Progress
				||eventType == BleActionEventType.Request_Disconnect
				||eventType == BleActionEventType.Write_No_Response
				||eventType == BleActionEventType.Restart_Bluetooth
				||eventType == BleActionEventType.Bluetooth_Status
				||eventType == BleActionEventType.Restart_Bluetooth
				||eventType == BleActionEventType.Ble_Event_Change
				||eventType == BleActionEventType.Set_Measure_Device
				||eventType == BleActionEventType.Program_Exception
				||eventType == BleActionEventType.Connection_Queue
				||eventType == BleActionEventType.Refresh_Gatt_Service
				||eventType == BleActionEventType.Check_Permission
				||eventType == BleActionEventType.Release_Resources
				||eventType == BleActionEventType.Update_Gps_Status
				||eventType == BleActionEventType.Notification_Service){
			return true;
		}
		return false;
	}
	
	
	
	// hourDateFormat produces millisecond times such as 14:03:07:045, and createEvent uses it for
	// every event's start time.
	public static SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static SimpleDateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static SimpleDateFormat hourDateFormat = new SimpleDateFormat("HH:mm:ss:SSS");

}
