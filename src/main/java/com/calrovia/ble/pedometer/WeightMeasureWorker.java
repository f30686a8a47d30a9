/*
 * Drives one GATT session through a fixed step queue and shares its state between the GATT event
 * methods. stop() nulls both callbacks, so no later event reaches the app. pairReported makes the
 * pair result a one-shot. measuring tells a dropped link apart from a failed connect.
 * pendingImpedance carries a body composition frame's impedance over to the next weight frame.
 */
package com.calrovia.ble.pedometer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.calrovia.ble.PairCallback;
import com.calrovia.ble.ReceiveDataCallback;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.protocol.ProtocolMessage;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.util.WeightDataParser;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * The session with one scale. To measure: connect, discover the services, enable the
 * notifications of the scale services, then turn each measurement notification into a
 * WeightData_A2 for the ReceiveDataCallback. To pair: connect, discover, report whether the device
 * offers a scale service, and disconnect.
 */
public class WeightMeasureWorker extends BaseDeviceWorker implements GattEventListener {

	private final LsDeviceInfo deviceInfo;
	private ReceiveDataCallback dataCallback;
	private PairCallback pairCallback;
	private boolean pairReported;
	private boolean measuring;
	/** impedance of a body composition frame that came without a weight, waiting for the weight frame */
	private double pendingImpedance;

	public WeightMeasureWorker(Context context, LsDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
		// The formatted address becomes flowTag. LsBleManager registers the worker under it, and
		// DeviceManager upper-cases the key.
		initSession(context, BleLogFormatter.formatMacAddress(deviceInfo.getMacAddress()), new LinkedList());
	}

	public String getDeviceKey() {
		return flowTag;
	}

	public void measure(BluetoothDevice device, ReceiveDataCallback callback) {
		dataCallback = callback;
		connectDevice(device, buildQueue(OperatingDirective.WAITING_TO_RECEIVE_DATA), this, BleTaskType.SYNC_DATA);
	}

	public void pair(BluetoothDevice device, PairCallback callback) {
		pairCallback = callback;
		connectDevice(device, buildQueue(OperatingDirective.PROCESSING_PAIRED_RESULTS), this, BleTaskType.PAIR_DEVICE);
	}

	/** Disconnects at the app's request; the callbacks hear nothing more from this session. */
	public void stop() {
		dataCallback = null;
		pairCallback = null;
		requestDisconnect();
	}

	@Override
	public DeviceConnectState getConnectState() {
		return connectState;
	}

	/**
	 * The steps are CONNECT_DEVICE, SET_NOTIFY_FOR_CHARACTERISTICS, then the task's last step.
	 * nextProtocolMessage is called once after discovery and once after ENABLE_DONE.
	 */
	private static Queue buildQueue(OperatingDirective last) {
		Queue queue = new LinkedList();
		queue.add(new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null));
		queue.add(new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null));
		queue.add(new ProtocolMessage(last, null));
		return queue;
	}

	@Override
	public void onServicesDiscovered(List<UUID> targetServices, Queue<BaseGattCharacteristic> notifyQueue, Queue<BaseGattCharacteristic> readQueue) {
		// A scale is a device that has at least one characteristic to enable in a scale service.
		// An empty or null queue means it is not a scale.
		boolean isScale = notifyQueue != null && !notifyQueue.isEmpty();
		if (BleTaskType.PAIR_DEVICE == flowType) {
			// reported before the disconnect, whose state callback would report a failure
			reportPairResult(isScale ? 0 : 1);
			requestDisconnect();
			return;
		}
		// A measure task on a device that is not a scale disconnects. measuring is still false, so
		// onConnectState reports CONNECTED_FAILED.
		if (!isScale) {
			BleLogger.log(this, "no scale service on " + address, 1);
			requestDisconnect();
			return;
		}
		nextProtocolMessage();
		enableCharacteristics(notifyQueue, null);
	}

	@Override
	public void onCharacteristicStatus(CharacteristicStatus status, boolean worked, UUID serviceUuid, UUID characterUuid) {
		// Only a measure task reaches CONNECTED_SUCCESS. A pair task has already disconnected
		// after discovery.
		if (CharacteristicStatus.ENABLE_DONE == status && BleTaskType.SYNC_DATA == flowType) {
			nextProtocolMessage();
			measuring = true;
			setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
			if (dataCallback != null) {
				dataCallback.onDeviceConnectStateChange(DeviceConnectState.CONNECTED_SUCCESS, deviceInfo.getMacAddress());
			}
		}
	}

	@Override
	public void onConnectState(String deviceId, DeviceConnectState state, int status, int newState) {
		if (DeviceConnectState.DISCONNECTED != state) {
			return;
		}
		// Passing this means a newer worker that startWorker registered under the same key is not
		// removed.
		DeviceManager.getInstance().removeDevice(flowTag, this);
		// After a pair success was already reported, pairReported turns this failure report into a
		// no-op.
		if (pairCallback != null) {
			reportPairResult(1);
		}
		if (dataCallback != null) {
			// a link that never got to measuring counts as a failed connection
			dataCallback.onDeviceConnectStateChange(measuring ? DeviceConnectState.DISCONNECTED : DeviceConnectState.CONNECTED_FAILED,
					deviceInfo.getMacAddress());
		}
		// Reset, so a later disconnect of the same worker counts as a failed connect.
		measuring = false;
	}

	private void reportPairResult(int code) {
		if (pairReported) {
			return;
		}
		pairReported = true;
		if (pairCallback != null) {
			pairCallback.onPairResults(deviceInfo, code);
		}
	}

	/**
	 * For example, a body composition frame arrives with weight 0 and impedance 500. The 500 is
	 * held in pendingImpedance. The next weight frame then gets setResistance_2(500), and
	 * pendingImpedance goes back to 0.
	 */
	@Override
	public void onCharacteristicChanged(UUID serviceUuid, UUID characterUuid, byte[] value) {
		WeightData_A2 data = null;
		if (WeightDataParser.WEIGHT_MEASUREMENT_UUID.equals(characterUuid)
				|| ProtocolConstants.WEIGHT_SCLAE_MEASUREMENT_CHARACTERISTIC_UUID.equals(characterUuid)) {
			data = WeightDataParser.parseWeightMeasurement(value);
			if (data != null && pendingImpedance > 0) {
				data.setResistance_2(pendingImpedance);
			}
		} else if (WeightDataParser.BODY_COMPOSITION_MEASUREMENT_UUID.equals(characterUuid)
				|| ProtocolConstants.WEIGHT_SCLAE_APPEND_MEASUREMENT_CHARACTERISTIC_UUID.equals(characterUuid)) {
			data = WeightDataParser.parseBodyComposition(value);
			// A frame with a weight of zero or less is held back and not delivered. Only its
			// impedance is kept.
			if (data != null && data.getWeight() <= 0) {
				pendingImpedance = data.getResistance_2();
				return;
			}
		}
		// This covers an unparsable frame or any other characteristic. The frame is logged as hex
		// and dropped, and any pending impedance is left for the next weight frame.
		if (data == null) {
			BleLogger.log(this, "unhandled data from " + BleLogFormatter.formatUuid(characterUuid) + ": " + ByteConverter.toHexString(value), 1);
			return;
		}
		// Cleared, so each impedance value is attached to at most one weighing.
		pendingImpedance = 0;
		// The parsed frame's device id is replaced by the scanned device's id.
		data.setDeviceId(deviceInfo.getDeviceId());
		if (dataCallback != null) {
			dataCallback.onReceiveWeightDta_A2(data);
		}
	}

	/**
	 * Log, read and write events need no action in the measure or pair flows.
	 */
	@Override
	public void onLog(String ts) {
	}

	@Override
	public void onCharacteristicRead(UUID serviceUuid, UUID characterUuid, byte[] value) {
	}

	@Override
	public void onCharacteristicWrite(UUID serviceUuid, UUID characterUuid, byte[] value) {
	}
}
