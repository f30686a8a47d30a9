package com.calrovia.ble.util;

import com.calrovia.ble.bean.WeightData_A2;

import java.util.UUID;

/**
 * Turns the measurement notifications of a scale into a WeightData_A2. The frames follow the
 * Bluetooth SIG layouts (all values little-endian):
 * <ul>
 * <li>Weight Measurement (characteristic 0x2A9D, and the A2 weight characteristic 0x8A21):
 * flags(1), weight(uint16), then timestamp(7) if flags bit1, user id(1) if bit2, BMI(uint16,
 * 0.1) and height(uint16) if bit3. Flags bit0 = 0: kg, 0.005 kg steps; 1: lb, 0.01 lb steps.</li>
 * <li>Body Composition Measurement (0x2A9C, and the A2 append characteristic 0x8A22): flags(uint16),
 * body fat %(uint16, 0.1), then timestamp(7) bit1, user id(1) bit2, basal metabolism(uint16) bit3,
 * muscle %(uint16) bit4, muscle mass bit5, fat free mass bit6, soft lean mass bit7, body water mass
 * bit8 (mass fields uint16 in the weight steps), impedance(uint16, 0.1 ohm) bit9, weight(uint16)
 * bit10, height(uint16) bit11.</li>
 * </ul>
 * A frame shorter than its flags announce gives null.
 */
public final class WeightDataParser {

	public static final UUID WEIGHT_SCALE_SERVICE_UUID = UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb");
	public static final UUID WEIGHT_MEASUREMENT_UUID = UUID.fromString("00002a9d-0000-1000-8000-00805f9b34fb");
	public static final UUID BODY_COMPOSITION_SERVICE_UUID = UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb");
	public static final UUID BODY_COMPOSITION_MEASUREMENT_UUID = UUID.fromString("00002a9c-0000-1000-8000-00805f9b34fb");

	private static final double KG_STEP = 0.005;
	private static final double LB_STEP = 0.01;
	private static final double LB_TO_KG = 0.45359237;

	private WeightDataParser() {
	}

	/** Weight Measurement frame → weight in kg (impedance 0); null if too short. */
	public static WeightData_A2 parseWeightMeasurement(byte[] data) {
		if (data == null || data.length < 3) {
			return null;
		}
		int flags = data[0] & 0xFF;
		int length = 3 + ((flags & 0x02) != 0 ? 7 : 0) + ((flags & 0x04) != 0 ? 1 : 0) + ((flags & 0x08) != 0 ? 4 : 0);
		if (data.length < length) {
			return null;
		}
		WeightData_A2 weight = new WeightData_A2();
		weight.setWeight(toKg(uint16(data, 1), flags));
		int offset = 3;
		if ((flags & 0x02) != 0) {
			weight.setDate(timestamp(data, offset));
			offset += 7;
		}
		if ((flags & 0x04) != 0) {
			weight.setUserNo(data[offset] & 0xFF);
		}
		return weight;
	}

	/**
	 * Body Composition Measurement frame → impedance (ohm), body fat % and, when the frame carries
	 * it, weight in kg (else 0); null if too short.
	 */
	public static WeightData_A2 parseBodyComposition(byte[] data) {
		if (data == null || data.length < 4) {
			return null;
		}
		int flags = uint16(data, 0);
		int length = 4 + ((flags & 0x02) != 0 ? 7 : 0) + ((flags & 0x04) != 0 ? 1 : 0);
		for (int bit = 3; bit <= 11; bit++) {
			if ((flags & (1 << bit)) != 0) {
				length += 2;
			}
		}
		if (data.length < length) {
			return null;
		}
		WeightData_A2 weight = new WeightData_A2();
		weight.setBodyFatRatio(uint16(data, 2) / 10.0);
		int offset = 4;
		if ((flags & 0x02) != 0) {
			weight.setDate(timestamp(data, offset));
			offset += 7;
		}
		if ((flags & 0x04) != 0) {
			weight.setUserNo(data[offset] & 0xFF);
			offset += 1;
		}
		// basal metabolism, muscle %, muscle mass, fat free mass, soft lean mass, body water mass
		for (int bit = 3; bit <= 8; bit++) {
			if ((flags & (1 << bit)) != 0) {
				offset += 2;
			}
		}
		if ((flags & 0x200) != 0) {
			weight.setResistance_2(uint16(data, offset) / 10.0);
			offset += 2;
		}
		if ((flags & 0x400) != 0) {
			weight.setWeight(toKg(uint16(data, offset), flags));
		}
		return weight;
	}

	private static int uint16(byte[] data, int offset) {
		return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
	}

	private static double toKg(int raw, int flags) {
		double kg = (flags & 0x01) != 0 ? raw * LB_STEP * LB_TO_KG : raw * KG_STEP;
		return Math.round(kg * 100) / 100.0;
	}

	// year(uint16) month day hours minutes seconds → "yyyy-MM-dd HH:mm:ss"
	private static String timestamp(byte[] data, int offset) {
		return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", uint16(data, offset),
				data[offset + 2] & 0xFF, data[offset + 3] & 0xFF, data[offset + 4] & 0xFF, data[offset + 5] & 0xFF, data[offset + 6] & 0xFF);
	}
}
