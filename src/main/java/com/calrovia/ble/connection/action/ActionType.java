package com.calrovia.ble.connection.action;

public enum ActionType {

    /**
     * Connection outcomes use codes 160 to 169. The Bluetooth restart and close states continue
     * from 2576. Each code is distinct.
     */
    UNKNOWN(160), //未设置的收链断链状态
    CONNECTION_ERROR(161), //连接错误
    CONNECTION_TIMEOUTS(162), //连接超时
    CONNECTION_BLOCKING(163), //连接被拦截
    DISCOVER_SERVICE_FAILURE(164), //发现服务失败
    INSTANT_DISCONNECT(165), //立即断开连接状态
    SHORT_DISCONNECT(166), //短时间内断开连接状态
    CONNECTION_SUCCESS(167), //连接成功,等待断链
    PROGRAM_EXCEPTION(168), //程序内部错误
    RESTART_BLUETOOTH_WITH_CODE(169),  //重启尝试系统蓝牙状态-标记
    RESTART_BLUETOOTH(2576),//重启尝试系统蓝牙状态 : 0xA10
    CLOSE_BLUETOOTH_WITH_CODE(2577), //关闭系统蓝牙状态-标记
    CLOSE_BLUETOOTH(2578),//关闭系统蓝牙状态   : 0xA12

    ;

    private int code;

    private ActionType(int code) {
        this.code = code;
    }

}
