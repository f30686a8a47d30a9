/*
 * Receives GATT events for one GattSessionHandler and turns them into session state changes, logs
 * and calls on the handler's device listener. A successful connect marks the session as
 * discovering and requests service discovery after a one-second pause. Any other connection change
 * closes the GATT, marks it disconnected and, when no services were recorded, lets
 * GattConnectManager connect the next queued device. Discovery builds a read queue and a config
 * queue, hands both to the device and advances the connect queue. Every callback holds this
 * object's monitor, so they run one at a time.
 */
package com.calrovia.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.command.response.CommandResponseType;
import com.calrovia.ble.connection.BleConnectionManager;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.device.connect.GattConnectManager;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.LogInfo;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * 
 * <p>
 * 连接状态发生改变回调
 * </p>
 */
class ConnectionGattCallback extends GattCallbackBase {
	/**
	 * Shared session state; each callback reads and writes its fields directly, including those
	 * BondStateReceiver also changes.
	 */
	final GattSessionHandler connection;

	ConnectionGattCallback(GattSessionHandler connection) {
		super();
		this.connection = connection;
	}

	@Override
	public void onLog(String log) {
		// Without a device listener, the log is dropped.
		if (connection.device != null) {
			connection.device.onLog(log);
		}
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		synchronized (this) {
			byte[] data = characteristic.getValue();
			UUID cUuid = characteristic.getUuid();
			UUID sUuid = characteristic.getService().getUuid();
			// Empty notifications are dropped before any logging or forwarding.
			if (data == null || data.length <= 0) {
				return;
			}
			String push = ByteConverter.toHexString(data);
			// DFU indications still reach the device listener below; only the report is skipped.
			if(!cUuid.equals(ProtocolConstants.APOLLO_DEVICE_DFU_INDICATE_UUID)){ //DFU指令不记录到同步log
				BleActionReporter.getInstance().reportActionEvent(connection.writeFailed, BleActionEventType.Receive_Data, true, push,
						BleLogFormatter.formatUuid(cUuid));
			}


			BleLogger.log(this, "undate value from characteristic(" + BleLogFormatter.formatUuid(cUuid) + ")," + "length=" + data.length
					+ ",source data=" + ByteConverter.toHexString(data), 3);
			if (connection.device != null) {
				connection.device.onDataReceived(sUuid, cUuid, data);
			}
		}
	}

	// Reads the next characteristic of the discovery read queue, or sets READ_DONE when none is left.
	private void readNextOrDone(UUID sUuid, UUID cUuid) {
		// The result replaces enableTargets, so each call moves one step further. A null result
		// ends the phase with READ_DONE for the characteristic that just completed.
		connection.enableTargets = connection.getNextCharacteristic(connection.disableQueueInUse, connection.enableTargets);
		if (connection.enableTargets != null) {
			connection.readCharacteristic(connection.enableTargets, connection.enableCurrent);
		} else {
			connection.updateCharacteristicStatus(CharacteristicStatus.READ_DONE, sUuid, cUuid);
		}
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		synchronized (this) {
			// setBusy runs before the empty-value return, so a read with no data still releases it.
			// During the discovery read phase the next characteristic is still requested.
			connection.setBusy(false, "on characteristic read");
			byte[] data = characteristic.getValue();
			UUID cUuid = characteristic.getUuid();
			UUID sUuid = characteristic.getService().getUuid();
			if (data == null || data.length <= 0) {
				// An empty value still advances the read chain, so the remaining characteristics
				// are requested.
				if (CharacteristicStatus.READ_CHARACTERISTIC == connection.services) {
					readNextOrDone(sUuid, cUuid);
				}
				return;
			}
			BleLogger.log(this, "onCharacteristicRead (" + BleLogFormatter.formatUuid(cUuid) + "),data=" + ByteConverter.toHexString(data), 3);
			// In the read phase, values go to handleCharacteristicRead and not to the device
			// listener; outside it, they go to onDataRead.
			if (CharacteristicStatus.READ_CHARACTERISTIC == connection.services) {
				connection.handleCharacteristicRead(sUuid, cUuid, data);

				BleActionReporter.getInstance().reportActionEvent(connection.writeFailed, BleActionEventType.Read_Character, true,
						BleLogFormatter.formatUuid(cUuid), BleLogFormatter.formatUuid(cUuid));

				readNextOrDone(sUuid, cUuid);

			} else {
				BleActionReporter.getInstance().reportActionEvent(connection.writeFailed, BleActionEventType.Read_Character, true,
						BleLogFormatter.formatUuid(cUuid), BleLogFormatter.formatUuid(cUuid));

				if (connection.device != null) {
					connection.device.onDataRead(sUuid, cUuid, data);
				}
			}
		}
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		synchronized (this) {
			String message;
			// Only a successful write forwards the written value.
			connection.setBusy(false, "on characteristic write");
			// A failed write is only logged; the device listener is not told about it.
			if (status != BluetoothGatt.GATT_SUCCESS) {
				this.connection.sendLog(this.connection.createLog("write failed with status >> " + status, 3));
				return;
			}
			message = "write success with status >> " + this.connection.getConnectionManager();
			this.connection.sendLog(this.connection.createLog(message, 3));
			byte[] data = characteristic.getValue();
			UUID cUuid = characteristic.getUuid();
			UUID sUuid = characteristic.getService().getUuid();
			// Written bytes are collected as response data only for a pending push-command
			// response while the session state is CONNECTED_SUCCESS.
			if (connection.currentResponse != null && DeviceConnectState.CONNECTED_SUCCESS == connection.currentState) {
				if (CommandResponseType.RESPONSE_PUSH_COMMAND == connection.currentResponse.getResponseType()) {
					connection.getLoopCount().addResponseData(connection.context, data, sUuid, cUuid, connection.disconnectStatus);
				}
			}
			if (connection.device != null) {
				connection.device.onDataWritten(sUuid, cUuid, data);
			}
		}
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		String message;
		synchronized (this) {
			// Events without a device address are ignored before any state is touched.
			if (gatt == null || gatt.getDevice() == null || gatt.getDevice().getAddress() == null) {
				return;
			}
			// The latest GATT is kept in ready; BondStateReceiver uses it when it starts discovery
			// after bonding.
			connection.ready = gatt;
			message = connection.formatConnectionStateMessage(status, newState, gatt.getDevice().getAddress());
			connection.sendLog(connection.createLogInfo(connection.writeFailed, message, BleActionEventType.Connect_State_Change, null, true));
			// Only GATT_SUCCESS together with STATE_CONNECTED counts as connected. Every other
			// pair, including a success status with a disconnected state, takes the disconnect
			// path.
			if ((status == BluetoothGatt.GATT_SUCCESS) && (newState == BluetoothProfile.STATE_CONNECTED)) {

				// When the handler's gatt flag is set, the new link is disconnected and closed at
				// once instead of being used.
				if (connection.gatt) {
					BleConnectionManager.getInstance().disconnectWithGatt(gatt, connection.context);
					BleConnectionManager.getInstance().closeGatt(gatt, connection.context);
				} else {
					// discoveringServices blocks a second discovery request; in this class it is
					// reset only on the disconnect path.
					if (connection.discoveringServices) {
						message = "no permission to sent discover service request repeatedly...";
						LogInfo log = connection.createWarningLogInfo(connection.writeFailed, message, BleActionEventType.Warning_Message, null, true);
						connection.sendLog(log);
					} else {
						// Services recorded from an earlier link are dropped until this discovery
						// fills busy again.
						connection.busy = null;
						connection.discoveringServices = true;
						connection.handleConnectionStateChange(gatt, status, newState, connection.busy);
						connection.updateConnectState(DeviceConnectState.CONNECTED_GATT, status, newState);
						// The sleep holds this object's monitor, so other callbacks on it wait the
						// full second as well.
						try {
							Thread.sleep(1000);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (connection.getFormattedAddress()) {
							message = "no permission to sent discover service request,devcie is disconnect...";
							LogInfo log = connection.createWarningLogInfo(connection.writeFailed, message, BleActionEventType.Warning_Message, null, true);
							connection.sendLog(log);
						} else {
							BleConnectionManager.getInstance().discoverServices(gatt, gatt.getDevice().getAddress());
						}
					}
				}
			} else {
				connection.handleConnectionStateChange(gatt, status, newState, connection.busy);
				connection.disconnectGatt(DisconnectStatus.CLOSE);
				connection.discoveringServices = false;
				connection.updateConnectState(DeviceConnectState.DISCONNECTED, status, newState);
				// A non-null busy means discovery already succeeded and advanced the connect
				// queue, so this check keeps the queue from advancing twice for one device.
				if (connection.busy == null) {
					GattConnectManager.getInstance().connectNextDevice(gatt);
				}
			}
		}
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		synchronized (this) {
			// A descriptor without a characteristic or service is ignored; any other write is
			// forwarded whatever its status.
			if (descriptor != null && descriptor.getCharacteristic() != null && descriptor.getCharacteristic().getService() != null) {
				UUID sUuid = descriptor.getCharacteristic().getService().getUuid();
				UUID cUuid = descriptor.getCharacteristic().getUuid();
				if (sUuid != null && cUuid != null) {
					connection.handleDescriptorWrite(sUuid, cUuid);
				}
			}
		}
	}

	@Override
	public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		synchronized (this) {
			Log.e("ble-test",
					"Rssi >> =" + rssi + "; status=" + status + "; gattObj=" + gatt.getDevice().toString() + "; name >>"
							+ gatt.getDevice().getName());
		}
	}

	@Override
	public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		synchronized (this) {
			Log.e("ble-test", "Gatt call back >> onReliableWriteCompleted ," + "status=" + status + "; gattObj="
					+ gatt.toString());
		}
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		synchronized (this) {
			// Only a non-null gatt with GATT_SUCCESS is inspected. Otherwise busy is cleared and
			// the link is cancelled.
			if (gatt != null && status == BluetoothGatt.GATT_SUCCESS) {
				connection.ready = gatt;
				// config collects characteristics that have the configured descriptor, readQueue
				// collects those to read, and services collects the service UUID of each config
				// entry, repeated when one service has several.
				Queue config = new LinkedList();
				Queue readQueue = new LinkedList();
				String message;
				LogInfo log;

				boolean isDiscoverSuccess = false;
				List services = new ArrayList();
				List<BluetoothGattService> gattServices = gatt.getServices();
				for (BluetoothGattService service : gattServices) {
					BleLogger.log(this, "service uuid-" + BleLogFormatter.formatUuid(service.getUuid()), 2);
					List<BluetoothGattCharacteristic> cs = service.getCharacteristics();
					for (BluetoothGattCharacteristic c : cs) {
						// A characteristic joins the read queue only if DeviceFilter accepts its
						// UUID, its service is one of the three listed services, and it has the
						// READ property.
						if (DeviceFilter.getInstance().isReadableCharacteristic(c.getUuid())) { // 指定的蓝牙设备才进行相应的读操作
							if (service.getUuid().equals(ProtocolConstants.DEVICEINFO_SERVICE_UUID)) {
								if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
									BaseGattCharacteristic character = new BaseGattCharacteristic();
									character.setServiceUuid(service.getUuid());
									character.setCharacterUuid(c.getUuid());
									readQueue.add(character);
								}
							} else if (service.getUuid().equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID)
									|| service.getUuid().equals(ProtocolConstants.DEVICE_SERVICE_UUID_A6)) {
								if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
									BaseGattCharacteristic character = new BaseGattCharacteristic();
									character.setServiceUuid(service.getUuid());
									character.setCharacterUuid(c.getUuid());
									readQueue.add(character);
								}
							}
						}
						BleLogger.log(this, "characteristic uuid-" + BleLogFormatter.formatUuid(c.getUuid()), 2);
						List<BluetoothGattDescriptor> ds = c.getDescriptors();
						for (BluetoothGattDescriptor d : ds) {
							BleLogger.log(this, "descriptor uuid-" + BleLogFormatter.formatUuid(d.getUuid()), 2);
							// A descriptor is selected when its service passes isNotifiableService
							// and its UUID equals DESCRIPTOR_UUID. The entry records the
							// properties, permissions and service type alongside the UUIDs.
							if (DeviceFilter.getInstance().isNotifiableService(service.getUuid())) {
								if (d.getUuid().equals(ProtocolConstants.DESCRIPTOR_UUID)) {
									services.add(service.getUuid());
									BaseGattCharacteristic character = new BaseGattCharacteristic();
									character.setServiceUuid(service.getUuid());
									character.setServiceType(service.getType());
									character.setCharacterUuid(c.getUuid());
									character.setProperties(c.getProperties());
									character.setCharacterPermission(c.getPermissions());
									character.setDescriptorUuid(d.getUuid());
									character.setDescriptorPermission(d.getPermissions());
									config.add(character);
								}
							}

							// Discovery counts as successful once any characteristic has at least
							// one descriptor, whether or not it was selected. If no characteristic
							// carries a descriptor, discovery fails and the link is cancelled.
							isDiscoverSuccess = true;
						}
					}
				}
				if (isDiscoverSuccess) {
					message = BleLogFormatter.formatCharacteristicQueue(new LinkedList<BaseGattCharacteristic>(config));
					// busy keeps a copy of the discovered services; while it is non-null, the
					// disconnect path does not advance the connect queue again.
					connection.busy = new ArrayList<BluetoothGattService>(gatt.getServices());
					BleActionReporter.getInstance().reportActionEvent(this.connection.writeFailed, BleActionEventType.Discover_Service, true, message,
							null);
					BleLogger.log(this, "successfully discovered gatt services...", 3);
					// notify the connect manager to connect next device...
					GattConnectManager.getInstance().connectNextDevice(connection.ready);

					// The next queued device's request is issued before the device listener hears
					// about these services.
					if (connection.device != null) {
						connection.device.onServicesDiscovered(services, config, readQueue);
					}
				} else {
					// Failure clears busy, so a later disconnect event advances the connect queue.
					connection.busy = null;
					message = "failed to discover gatt service,incomplete...";
					log = this.connection.createLogInfoOptional(this.connection.writeFailed, message,
							BleActionEventType.Discover_Service, null, false);
					connection.sendLog(log);
					connection.disconnectGatt(DisconnectStatus.CANCEL);
				}
			} else {
				connection.busy = null;
				String message = "failed to discover gatt service,reason gatt status error >>" + status;
				connection.sendLog(connection.createLogInfoOptional(connection.writeFailed, message,
						BleActionEventType.Discover_Service, null, false));
				connection.disconnectGatt(DisconnectStatus.CANCEL);
			}
		}
	}

}
