package com.calrovia.ble.gatt;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;

import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Receives the events of one GATT session. Queues passed to onServicesDiscovered keep discovery
 * order: readQueue holds readable characteristics, notifyQueue holds the characteristics whose
 * descriptor should be written.
 */
public interface GattEventListener {
	/**
	 * 蓝牙特征值状态
	 */
	public void onCharacteristicStatus(CharacteristicStatus status,boolean worked,UUID serviceUuid,UUID characterUuid); 
	/**
	 * 蓝牙相关日志,发送数据日志,接收数据日志
	 */
	public void onLog(String ts);
	/**
	 * 设备的连接状态
	 * @param deviceId 设备ID
	 * @param state 当前设备的状态
	 */
	public void onConnectState(String deviceId,DeviceConnectState state,int status,int newState);
	/**
	 * 服务查询成功
	 */
	public void onServicesDiscovered(List<UUID> targetServices,Queue<BaseGattCharacteristic> notifyQueue,Queue<BaseGattCharacteristic> readQueue);
	/**
	 * 接收到数据通知
	 * @param serviceUuid  服务
	 * @param characterUuid 特征值
	 * @param value	数据内容
	 */
	public void onCharacteristicChanged( UUID serviceUuid,UUID characterUuid,byte[] value);
	/**
	 * 接收到读取数据
	 * @param serviceUuid  服务
	 * @param characterUuid 特征值
	 * @param value	数据内容
	 */
	public void onCharacteristicRead(UUID serviceUuid,UUID characterUuid,byte[] value);
	/**
	 * 写数据成功后返回
	 */
	public void onCharacteristicWrite(UUID serviceUuid,UUID characterUuid,byte[] value);
}
