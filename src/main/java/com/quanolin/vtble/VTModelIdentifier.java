/*
 * Holds four identity bytes: protocol version, device type, subtype and vendor. They are set
 * directly or read from bytes 3..6 of an advertisement service-data record. The string methods map
 * each byte to a readable label through switches, and the subtype label depends on the device
 * type. isEquals uses the receiver as a pattern, and toString joins all labels.
 */
package com.quanolin.vtble;

/**
 * Helper class to identify a device Service Data is given by AD Record Advertisement packets
 */
public class VTModelIdentifier {

	private byte protocolVersion;
	private byte deviceType;
	private byte deviceSubType;
	private byte vendor; // -1 (0xFF) matches any vendor

	// Available Protocol Version
	public static final byte VT_PROTOCOL_VERSION_STANDARD = 0x01;
	public static final byte VT_PROTOCOL_VERSION_OTA = 0x02;
	public static final byte VT_PROTOCOL_VERSION_ADV = 0x03;

	// Device Types
	public static final byte VT_DEVICE_TYPE_VTAG = 0x01;
	public static final byte VT_DEVICE_TYPE_VTOY = 0x02;
	public static final byte VT_DEVICE_TYPE_VSCALE = 0x03;
	public static final byte VT_DEVICE_TYPE_VMODULE = 0x04;
	public static final byte VT_DEVICE_TYPE_VIBEACON = 0x05;
	public static final byte VT_DEVICE_TYPE_SMART_BEAN = 0x06;

	// VTag SubType
	public static final byte VT_VTAG_GENERIC = 0x00;
	/**
	 * Subtype codes repeat across device types (0x01 is miniTag, Fat, Eidolon and BeaconGo), so a
	 * subtype only has meaning together with deviceType.
	 */
	public static final byte VT_VTAG_MINI_VTAG = 0x01;
	public static final byte VT_VTAG_NO_PAIR = 0x02;
	public static final byte VT_VTAG_LONGCHEER_MULTIKEY = 0x03;

	// VScale SubType
	public static final byte VT_VSCALE_DEFAULT = 0x00;
	public static final byte VT_VSCALE_FAT = 0x01;
	public static final byte VT_VSCALE_KIDS = 0x02;
	public static final byte VT_VSCALE_WEIGHT = 0x03;
	public static final byte VT_VSCALE_WEIGHT0 = 0x04;
	public static final byte VT_VSCALE_ALI = 0x05;
	public static final byte VT_VSCALE_FAT6 = 0x06;
	public static final byte VT_VSCALE_FAT7 = 0x07; // SIC
	public static final byte VT_VSCALE_WEIGHT8 = 0x08;
	public static final byte VT_VSCALE_FAT9 = 0x09; // KNM

	// VToy SubType
	public static final byte VT_VTOY_SMART_MINI_VIBE_WITH_LED = 0x02;
	public static final byte VT_VTOY_MASSAGER_LED = 0x05;
	public static final byte VT_VTOY_VAL01 = 0x07;
	public static final byte VT_VTOY_CYBER_TOUCH_SMV07 = 0x00;
	public static final byte VT_VTOY_CYBER_TOUCH_SMV06 = 0x01;
	public static final byte VT_VTOY_CYBER_TOUCH_DUKE = 0x03;
	public static final byte VT_VTOY_CYBER_TOUCH_SMV08 = 0x04;
	public static final byte VT_VTOY_CYBER_TOUCH_SMV05 = 0x08;
	public static final byte VT_VTOY_CYBER_TOUCH_OMI01 = 0x09;
	public static final byte VT_VTOY_CYBER_TOUCH_OMI02 = 0x0A;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV01 = 0x0B;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV02 = 0x0C;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV03 = 0x0D;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV05 = 0x0E;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV06 = 0x0F;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV07 = 0x10;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV08 = 0x11;
	/**
	 * Codes 0x13 and 0x16, like SmartBean 0x05 below, have no case in getDeviceSubTypeString, so
	 * they are labelled Unknown.
	 */
	public static final byte VT_VTOY_CYBER_TOUCH_ODV11 = 0x13;
	public static final byte VT_VTOY_CYBER_TOUCH_ODV14 = 0x16;
	public static final byte VT_VTOY_CYBER_TOUCH_MOTOR_LED_UNPAIR = 0x06;

	// VIBEACON SubType
	public static final byte VT_VIBEACON_DEFAULT = 0x00;
	public static final byte VT_VIBEACON_BEACONGO = 0x01;

	// SMART BEAN SubType
	public static final byte VT_SMART_BEAN_DEFAULT = 0x00;
	public static final byte VT_SMARTBEAN_DOUBLE_NO_SENSOR = 0x01;
	public static final byte VT_SMARTBEAN_DOUBLE_HAVE_SENSOR = 0x02;
	public static final byte VT_SMARTBEAN_SENSOR_EU01 = 0x03;
	public static final byte VT_SMARTBEAN_SENSOR_DOUBLE = 0x04;
	public static final byte VT_SMARTBEAN_SMV02SC = 0x05;
	/**
	 * Leaves all four bytes at zero, so every label method falls to its unknown branch, e.g.
	 * "[0]unknown" for the protocol.
	 */
	public VTModelIdentifier() {

	}

	/**
	 * Passing -1 as subtype or vendor turns that field into a wildcard when this object is the
	 * receiver of isEquals.
	 */
	public VTModelIdentifier(byte protocolVersion, byte deviceType, byte deviceSubType, byte vendor) {
		this.protocolVersion = protocolVersion;
		this.deviceType = deviceType;
		this.deviceSubType = deviceSubType;
		this.vendor = vendor;
	}

	/**
	 * Bytes 0..2 are skipped, so the record must hold at least seven bytes or array indexing
	 * throws.
	 */
	private VTModelIdentifier(AdRecord serviceData) {
		byte[] data = serviceData.getData();

		this.protocolVersion = data[3];
		this.deviceType = data[4];
		this.deviceSubType = data[5];
		this.vendor = data[6];
	}

	public static VTModelIdentifier getInstance(AdRecord serviceData) {
		return new VTModelIdentifier(serviceData);
	}

	public byte getDeviceSubType() {
		return deviceSubType;
	}

	/**
	 * The outer switch picks the device type and the inner one the subtype; e.g. type 0x03 with
	 * subtype 0x06 gives "[SubType]Fat ACC". Unmatched bytes print as signed decimals, so 0xFF
	 * shows as "[-1]Unknown".
	 */
	public String getDeviceSubTypeString() {
		switch (deviceType) {
		case VT_DEVICE_TYPE_VTAG:
			switch (deviceSubType) {
			case VT_VTAG_GENERIC:
				return "[SubType]Generic";
			case VT_VTAG_MINI_VTAG:
				return "[SubType]miniTag";
			case VT_VTAG_NO_PAIR:
				return "[SubType]VTag Nopair";
			case VT_VTAG_LONGCHEER_MULTIKEY:
				return "[SubType]Northwind MultiKey";
			default:
				return "[" + deviceSubType + "]Unknown";
			}
		case VT_DEVICE_TYPE_VTOY:
			switch (deviceSubType) {
			case VT_VTOY_CYBER_TOUCH_SMV07:
				return "SmartCell";
			case VT_VTOY_CYBER_TOUCH_SMV06:
				return "Eidolon";
			case VT_VTOY_SMART_MINI_VIBE_WITH_LED:
				return "[SubType]SMV with LED";
			case VT_VTOY_CYBER_TOUCH_DUKE:
				return "Duke";
			case VT_VTOY_CYBER_TOUCH_SMV08:
				return "Bayman";
			case VT_VTOY_MASSAGER_LED:
				return "[SubType]Massager with LED";
			case VT_VTOY_CYBER_TOUCH_MOTOR_LED_UNPAIR:
				return "MiniVibe";
			case VT_VTOY_VAL01:
				return "[SubType]SMV for Acme";
			case VT_VTOY_CYBER_TOUCH_SMV05:
				return "Flamingo";
			case VT_VTOY_CYBER_TOUCH_OMI01:
				return "OMB01";
			case VT_VTOY_CYBER_TOUCH_OMI02:
				return "OMB02";
			case VT_VTOY_CYBER_TOUCH_ODV01:
				return "Smart Dildo";
			case VT_VTOY_CYBER_TOUCH_ODV02:
				return "Buddy";
			case VT_VTOY_CYBER_TOUCH_ODV03:
				return "Curve";
			case VT_VTOY_CYBER_TOUCH_ODV05:
				return "Ball Lover";
			case VT_VTOY_CYBER_TOUCH_ODV06:
				return "Double Lover";
			case VT_VTOY_CYBER_TOUCH_ODV07:
				return "Classic";
			case VT_VTOY_CYBER_TOUCH_ODV08:
				return "Slim";
				default:
				return "[" + deviceSubType + "]Unknown";
			}

		case VT_DEVICE_TYPE_VSCALE:
			switch (deviceSubType) {
			case VT_VSCALE_DEFAULT:
				return "[SubType]Default";
			case VT_VSCALE_FAT:
				return "[SubType]Fat";
			case VT_VSCALE_KIDS:
				return "[SubType]Kids";
			case VT_VSCALE_WEIGHT:
				return "[SubType]Weight";
			case VT_VSCALE_WEIGHT0:
				return "[SubType]Weight0";
			case VT_VSCALE_ALI:
				return "[SubType]ALI";
			case VT_VSCALE_FAT6:
				return "[SubType]Fat ACC";
			case VT_VSCALE_FAT7:
				return "[SubType]Fat SIC";
				case VT_VSCALE_WEIGHT8:
					return "[SubType]WEIGHT ACC";
				case VT_VSCALE_FAT9:
					return "[SubType]Fat KNM";
			default:
				return "[" + deviceSubType + "]Unknown";
			}

		// Every VModule subtype gets the Unknown label with its number, e.g. subtype 2 gives
		// "[2]Unknown".
		case VT_DEVICE_TYPE_VMODULE: // No subtype for VModule
			byte op = (deviceSubType);
			return "[" + op + "]Unknown";
		case VT_DEVICE_TYPE_VIBEACON:
			switch (deviceSubType) {
			case VT_VIBEACON_DEFAULT:
				return "[SubType]Default";
			case VT_VIBEACON_BEACONGO:
				return "[SubType]BeaconGo";
			default:
				return "[" + deviceSubType + "]Unknown";
			}
		case VT_DEVICE_TYPE_SMART_BEAN:
			switch (deviceSubType) {
			case VT_SMART_BEAN_DEFAULT:
				return "SmartBean";
			case VT_SMARTBEAN_DOUBLE_NO_SENSOR:
				return "SmartBean No Sensor";
			case VT_SMARTBEAN_DOUBLE_HAVE_SENSOR:
				return "[SubType]Have Sensor";
			case VT_SMARTBEAN_SENSOR_EU01:
				return "EU01";
			case VT_SMARTBEAN_SENSOR_DOUBLE:
				return "SmartBean Double";
			default:
				return "[" + deviceSubType + "]Unknown";
			}
		// An unlisted type prints the type byte with a lowercase "unknown", not the subtype.
		default:

			return "[" + deviceType + "]unknown";
		}
	}

	public byte getDeviceType() {
		return deviceType;
	}

	public String getDeviceTypeString() {
		switch (deviceType) {
		case VT_DEVICE_TYPE_VTAG:
			return "[Type]VTag";
		case VT_DEVICE_TYPE_VTOY:
			return "[Type]VToy";
		case VT_DEVICE_TYPE_VSCALE:
			return "[Type]VScale";
		case VT_DEVICE_TYPE_VMODULE:
			return "[Type]Module";
		case VT_DEVICE_TYPE_VIBEACON:
			return "[Type]Vibeacon";
		case VT_DEVICE_TYPE_SMART_BEAN:
			return "[Type]Smart Bean";

		default:
			return "[" + deviceType + "]unknown";
		}
	}

	public byte getProtocolVersion() {
		return protocolVersion;
	}

	/**
	 * The ADV protocol value 0x03 matches the constant checked by other callers of
	 * getProtocolVersion.
	 */
	public String getProtocolVersionString() {
		switch (protocolVersion) {
		case VT_PROTOCOL_VERSION_STANDARD:
			return "[Protocol]STD";
		case VT_PROTOCOL_VERSION_OTA:
			return "[Protocol]OTA";
		case VT_PROTOCOL_VERSION_ADV:
			return "[Protocol]ADV";
		default:
			return "[" + protocolVersion + "]unknown";
		}
	}

	public byte getVendor() {
		return vendor;
	}

	/**
	 * Protocol and type must match exactly; subtype and vendor match when the receiver holds -1,
	 * e.g. (0x01, 0x03, -1, -1) accepts any STD scale. The check is one-sided: a -1 in the
	 * argument is compared literally, and a null argument throws.
	 */
	public boolean isEquals(VTModelIdentifier modelIdentifier) {
		return (this.getProtocolVersion() == modelIdentifier.getProtocolVersion())
				&& (this.getDeviceType() == modelIdentifier.getDeviceType())
				&& (this.getDeviceSubType() == -1 || this.getDeviceSubType() == modelIdentifier.getDeviceSubType())
				&& (this.getVendor() == -1 || this.getVendor() == modelIdentifier.getVendor());
	}

	@Override
	public String toString() {
		// The labels are joined with no separator, e.g. "[Protocol]STD[Type]VScale[SubType]Fat",
		// followed by the vendor byte as ByteFormatter renders it.
		return (getProtocolVersionString() + getDeviceTypeString() + getDeviceSubTypeString() + ByteFormatter.format(vendor));
	}
	
}
