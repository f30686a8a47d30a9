/*
 * Processes a list of GATT service names for the DeviceManager. For a call-service list, it
 * records each parsed UUID in manager.callServiceNames. For a later ALL list, if any call services
 * were recorded, it clears them and enables the data characteristic on each matching
 * PedometerWorker.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.GattServiceType;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.util.BleLogFormatter;

import java.util.List;

class ServiceFilterTask implements Runnable {
	final DeviceManager manager;
	private final GattServiceType serviceType;
	/**
	 * Raw List whose elements are cast to String when iterated.
	 */
	private final List serviceList;

	/**
	 * @param serviceType
	 *            GattServiceType
	 * @param serviceList
	 *            List 设备提供的GATT服务列表
	 */
	ServiceFilterTask(DeviceManager manager, GattServiceType serviceType, List serviceList) {
		this.manager = manager;
		this.serviceType = serviceType;
		this.serviceList = serviceList;
	}

	@Override
	public void run() {
		/**
		 * 通话服务处理（接听/挂断电话）相关
		 */
		if (GattServiceType.CALL_SERVICE == this.serviceType) {
			for (String serviceName : (List<String>) this.serviceList) {
				String serviceUuid = BleLogFormatter.parseServiceUuid(serviceName);
				// Names that parse to null and UUIDs already present are skipped, so each UUID is
				// stored once.
				if (serviceUuid != null && !manager.callServiceNames.contains(serviceUuid)) {
					manager.callServiceNames.add(serviceUuid);
				}
			}
		} else {
			/**
			 * 开启通知
			 */
			if (manager.callServiceNames.size() > 0 && GattServiceType.ALL == serviceType) {
				manager.callServiceNames.clear();
				for (String serviceName : (List<String>) this.serviceList) {
					BaseDeviceWorker worker = manager.getWorker(serviceName);
					if (worker != null && worker instanceof PedometerWorker) {
						((PedometerWorker) worker).enableDataCharacteristic();
					}
				}
			}
		}
	}

}
