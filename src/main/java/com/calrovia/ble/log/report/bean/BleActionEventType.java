package com.calrovia.ble.log.report.bean;

/**
 * Event tags for BLE action log entries; MessageHandler tags its parse warnings with
 * Warning_Message. Each constant's ordinal() follows its position here, so inserting a constant
 * above another shifts every later ordinal.
 */
public enum BleActionEventType {

    /**
     * start sdk：
     */
    Start_SDK,
    /**
     * start service：
     */
    Start_Service,
    /**
     * start scan
     */
    Start_Scan,
    /**
     * stop scan：
     */
    Stop_Scan,
    /**
     * connect device
     */
    Connect_Device,
    /**
     * connection change
     */
    Connect_State_Change,
    /**
     * discover service：
     */
    Discover_Service,
    /**
     * check GATT service：
     */
    Gatt_Services,
    /**
     * enable callback：
     */
    Enable_Character,
    /**
     * receiver callback：
     */
    Receive_Data,
    /**
     * reply callback：
     */
    Write_Response,
    /**
     * no replay write：
     */
    Write_No_Response,
    /**
     * call write：
     */
    Write_Call_Msg,
    /**
     * push message：
     */
    Write_Push_Msg,
    /**
     * disable bluetooth
     */
    Close_Bluetooth,
    /**
     * enable bluetooth
     */
    Enable_Bluetooth,
    /**
     * abnormal disconnect
     */
    Abnormal_Disconnect,
    /**
     * device call state changed
     */
    Call_State_Changed,
    /**
     * cancel connection
     */
    Cancel_Connection,
    /**
     * close gatt
     */
    Close_Gatt,
    /**
     * message status
     */
    App_Message,
    /**
     * stop service
     */
    Stop_Service,
    /**
     * stop sdk
     */
    Stop_SDK,
    /**
     * data parser
     */
    Data_Parse,
    /**
     * warning message
     */
    Warning_Message,
    /**
     * close character
     */
    Close_Character,
    /**
     * Scan results
     */
    Scan_Results,
    /**
     * Upgrade message
     */
    Upgrade_Message,
    /**
     * scan message
     */
    Scan_Message,
    /**
     * scan timeout
     */
    Scan_Timeout,
    /**
     * connect timeout
     */
    Connect_Timeout,
    /**
     * Carries no doc comment, unlike most constants here; its meaning rests on the name alone.
     */
    Reconnect_Message,
    /**
     * check connect status
     */
    Check_Connected,

    /**
     * broadcast message
     */
    Broadcast_Message,

    /**
     * upgrade progress
     */
    Upgrade_Progress,
    /**
     * request disconnect
     */
    Request_Disconnect,

    /**
     * Added between Request_Disconnect and Delete_Device, so reordering around it changes the
     * ordinals of everything below.
     */
    Read_Character,

    /**
     * delete device
     */
    Delete_Device,

    /**
     * add device
     */
    Add_Device,
    /**
     * connect failure
     */
    Connect_Failure,
    /**
     * restart bluetooth
     */
    Restart_Bluetooth,
    /**
     * restart service
     */
    Restart_Service,
    /**
     * bluetooth status
     */
    Bluetooth_Status,
    /**
     * event change
     */
    Ble_Event_Change,
    /**
     * add action
     */
    Add_Action,
    /**
     * check action
     */
    Check_Action,
    /**
     * update event
     */
    Update_Event,
    /**
     * These three constants have no doc comments; name() returns exactly the spelling shown.
     */
    Set_Measure_Device,
    Measure_Devices,
    Program_Exception,
    /**
     * scan caching
     */
    Scan_Caching,
    /**
     * reset protocol
     */
    Reset_Protocol,
    /**
     * connection queue
     */
    Connection_Queue,
    /**
     * refresh gatt
     */
    Refresh_Gatt_Service,
    /**
     * message reminder
     */
    Message_Remind,
    /**
     * Separate from Write_Response; callers choose the constant, nothing here ties the two
     * together.
     */
    Read_Response,
    /**
     * check permission
     */
    Check_Permission,
    /**
     * release resource
     */
    Release_Resources,
    /**
     * pair results
     */
    Pair_Results,
    /**
     * update gps status
     */
    Update_Gps_Status,
    /**
     * notification service
     */
    Notification_Service,
    /**
     * Listed apart from Notification_Service, so the two tags stay distinct in logs.
     */
    Access_Service,
    /**
     * message filter
     */
    Message_Filter,
    /**
     * device filter
     */
    Device_Filter
}
