/*
 * Passes scanner callbacks to the DeviceManager. Found devices are posted to managerHandler so
 * they are handled on its thread. connectPendingDevices walks manager.scannedDevices and connects
 * the entries that may skip scanning.
 */
package com.calrovia.ble.pedometer;

import android.os.Message;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.device.MultiProtocolDeviceManager;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.scan.BleScanner;
import com.calrovia.ble.scan.DeviceScanCallback;

import java.util.Iterator;
import java.util.Map;

/**
 * 扫描设备的处理器
 * 
 */
class DeviceScanListener extends DeviceScanCallback {
	
	final DeviceManager manager;
	
	DeviceScanListener(DeviceManager manager) {
		this.manager=manager;
	}
  
    @Override
    public void onDeviceFound(final String  device, final LsDeviceInfo lsDeviceInfo) {
    	// Both methods lock on this listener, so a found-device post and the pending-device walk
    	// never interleave.
    	synchronized(this){
			if (lsDeviceInfo == null || device == null)
				return;
			// 交给设备管理器进行处理
			Message scanMessage = manager.managerHandler.obtainMessage();
			// arg1 = 1 tags the message so managerHandler can tell a scan result apart from the
			// other messages it is sent.
			scanMessage.arg1 = 1;
			scanMessage.obj = lsDeviceInfo;
			manager.managerHandler.sendMessage(scanMessage);
    	
    	}
	}

	@Override
	public void connectPendingDevices(){
		synchronized(this){
			if (manager.scannedDevices == null || manager.scannedDevices.size() == 0) return;
			Iterator<Map.Entry<String, LsDeviceInfo>> it = manager.scannedDevices.entrySet().iterator();
			// Computed once before the loop. If any scanned device is rejected, no entry is
			// connected directly, and each entry that could skip scanning only produces a warning.
			boolean rejectedFlag=MultiProtocolDeviceManager.getInstance().hasRejectedDevice(manager.scannedDevices);
			while (it.hasNext()) {
				Map.Entry<String, LsDeviceInfo> entry = it.next();
				LsDeviceInfo ref = entry.getValue();
				/**
				 * 如果存在无须扫描即可直接连接的设备，也进行连接
				 */
				if (DeviceFilter.getInstance().canConnectWithoutScan(ref) && !rejectedFlag) {

					/**
					 * 测量类设备不要扫描设备，直接连接,取消扫描线程
					 */
					BleScanner.getInstance().stopScan();
					// Scanning is stopped before each direct connect, and the manager's current
					// connectType is reused.
					manager.connectDevice(ref, manager.connectType);
				} else {
					if (DeviceFilter.getInstance().canConnectWithoutScan(ref) && ref != null) {
						String warning = "no permission to connect device without scan >> " +ref.getMacAddress();
						manager.sendPacket(manager.buildPacket(null, warning, BleActionEventType.Warning_Message, null, true));
					}
				}
			}
		}
		
	}
}
