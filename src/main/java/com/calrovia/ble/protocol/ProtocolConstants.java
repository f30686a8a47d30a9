/*
 * Gathers, as static final fields, the GATT service, characteristic and descriptor UUIDs and the
 * one-byte command codes. Nearly every UUID is a 16-bit short code expanded into the Bluetooth
 * base UUID 0000xxxx-0000-1000-8000-00805f9b34fb. The DFU group uses a different shared 128-bit
 * base. Every string is parsed by UUID.fromString once, when the class is first loaded. A
 * malformed entry therefore throws during class initialization, and every later use of the class
 * fails as well. The byte codes fall into numeric ranges, and the comments below mark where those
 * ranges overlap.
 */
package com.calrovia.ble.protocol;

import java.util.UUID;

/**
 * There is no instance state, so fields are read through the class name.
 */
public class ProtocolConstants {

	/**
	 * UUID.fromString accepts hex digits in either case, but UUID.toString always returns
	 * lowercase. Compare these values with equals and never against their source strings as text,
	 * because the mixed-case entries such as 0000A400 would not match. 0x180A is the standard
	 * Device Information service.
	 */
	public static final UUID DEVICEINFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
	/**
	 * This and the next characteristic differ only in the last hex digit of the short code, 0x8A81
	 * against 0x8A82. A one-character slip therefore silently targets the other characteristic.
	 */
	public static final UUID DOWNLOAD_INFORMATION_OR_COMMAND_CHARACTERISTIC_UUID = UUID.fromString("00008a81-0000-1000-8000-00805f9b34fb");

	public static final UUID UPLOAD_INFORMATION_OR_EVENT_CHARACTERISTIC_UUID = UUID.fromString("00008a82-0000-1000-8000-00805f9b34fb");
	/**
	 * 0x2902 is the standard Client Characteristic Configuration descriptor. Writing it on a
	 * characteristic is how notifications or indications are switched on.
	 */
	public static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	/**
	 * The groups from here through the height group share one pattern: a 0x78xN service whose
	 * characteristics are 0x8AN1 for measurement, 0x8AN2 or 0x8AN3 for the others, and 0x8AN0 for
	 * feature. For example, weight scale 0x7802 pairs with 0x8A21, 0x8A22, 0x8A23 and 0x8A20.
	 */
	public static final UUID WEIGHT_SCALE_SERVICE_UUID = UUID.fromString("00007802-0000-1000-8000-00805f9b34fb");
	public static final UUID WEIGHT_SCLAE_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008a21-0000-1000-8000-00805f9b34fb");
	public static final UUID WEIGHT_SCLAE_APPEND_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008a22-0000-1000-8000-00805f9b34fb");
	public static final UUID INTERMEDIATE_WEIGHT_SCLAE_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008a23-0000-1000-8000-00805f9b34fb");
	public static final UUID WEIGHT_SCLAE_FEATURE_CHARACTERISTIC_UUID = UUID.fromString("00008a20-0000-1000-8000-00805f9b34fb");

	public static final UUID BLOOD_PRESSURE_SERVICE_UUID = UUID.fromString("00007809-0000-1000-8000-00805f9b34fb");
	public static final UUID BLOOD_PRESSURE_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008a91-0000-1000-8000-00805f9b34fb");
	public static final UUID INTERMEDIATE_CUFF_PRESSURE_CHARACTERISTIC_UUID = UUID.fromString("00008a92-0000-1000-8000-00805f9b34fb");
	public static final UUID BLOOD_PRESSURE_FEATURE_CHARACTERISTIC_UUID = UUID.fromString("00008a90-0000-1000-8000-00805f9b34fb");

	/**
	 * The pedometer group declares no intermediate characteristic, only measurement 0x8A11 and
	 * feature 0x8A10.
	 */
	public static final UUID PEDOMETER_SERVICE_UUID = UUID.fromString("00007801-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008a11-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_FEATURE_CHARACTERISTIC_UUID = UUID.fromString("00008a10-0000-1000-8000-00805f9b34fb");

	/**
	 * Here N is the hex digit A: service 0x780A with characteristics 0x8AA1, 0x8AA2 and 0x8AA0.
	 */
	public static final UUID KITCHEN_SCALE_SERVICE_UUID = UUID.fromString("0000780a-0000-1000-8000-00805f9b34fb");
	public static final UUID KITCHEN_SCALE_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008aa1-0000-1000-8000-00805f9b34fb");
	public static final UUID KITCHEN_SCALE_INTERMEDIATE_CHARACTERISTIC_UUID = UUID.fromString("00008aa2-0000-1000-8000-00805f9b34fb");
	public static final UUID KITCHEN_SCALE_FEATURE_CHARACTERISTIC_UUID = UUID.fromString("00008aa0-0000-1000-8000-00805f9b34fb");

	public static final UUID HEIGHT_SERVICE_UUID = UUID.fromString("00007803-0000-1000-8000-00805f9b34fb");
	public static final UUID HEIGHT_SCLAE_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008a31-0000-1000-8000-00805f9b34fb");
	public static final UUID INTERMEDIATE_HEIGHT_SCLAE_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00008a32-0000-1000-8000-00805f9b34fb");
	public static final UUID HEIGHT_SCLAE_FEATURE_CHARACTERISTIC_UUID = UUID.fromString("00008a30-0000-1000-8000-00805f9b34fb");

	/**
	 * This is a service-only entry with no characteristics of its own in this class, as are
	 * 0x7889, 0x7882, 0x78A2 and 0x78E9.
	 */
	public static final UUID FAT_SCALE_A3_SERVICE_UUID = UUID.fromString("00007892-0000-1000-8000-00805f9b34fb");

	/**
	 * In the 0xA4xx pedometer group, write is 0xA401 and data is 0xA402. The 0xA5xx group below
	 * reverses this, with 0xA501 for indicate and 0xA502 for write.
	 */
	public static final UUID PEDOMETER_SERVICE_UUID_A4 = UUID.fromString("0000A400-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_CHARACTERISTIC_UUID_A4 = UUID.fromString("0000A402-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_WRITE_CHARACTERISTIC_UUID_A4 = UUID.fromString("0000A401-0000-1000-8000-00805f9b34fb");

	public static final UUID BLOOD_PRESSURE_A3_SERVICE_UUID = UUID.fromString("00007889-0000-1000-8000-00805f9b34fb");

	/**
	 * 0x8A24 is a distinct measurement code, separate from 0x8A21 above.
	 */
	public static final UUID WEIGHT_SCALE_MEASUREMENT_UUID = UUID.fromString("00008A24-0000-1000-8000-00805f9b34fb");
	/**
	 * This parses to the same UUID as WEIGHT_SCLAE_APPEND_MEASUREMENT_CHARACTERISTIC_UUID, because
	 * fromString ignores hex case. The two constants are equal under equals and hashCode, so as
	 * keys in a map or set they occupy a single slot.
	 */
	public static final UUID WEIGHT_SCALE_APPEND_MEASUREMENT_UUID = UUID.fromString("00008A22-0000-1000-8000-00805f9b34fb");

	public static final UUID FAT_SCALE_A3_SALTER_SERVICE_UUID = UUID.fromString("00007882-0000-1000-8000-00805f9b34fb");
	/**
	 * The Device Information characteristics use the standard short codes 0x2A23 through 0x2A29
	 * and 0x2A50. All of them belong to the 0x180A service declared at the top.
	 */
	public static final UUID DEVICEINFO_SERVICE_MANUFACTURER_CHARACTERISTIC_UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");

	public static final UUID DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICEINFO_SERVICE_SOFTWARE_REVISION_CHARACTERISTIC_UUID = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICEINFO_SERVICE_SYSTEM_ID_CHARACTERISTIC_UUID = UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICEINFO_SERVICE_PNP_ID_CHARACTERISTIC_UUID = UUID.fromString("00002a50-0000-1000-8000-00805f9b34fb");

	public static final UUID DEVICEINFO_SERVICE_UNKNOWN_CHARACTERISTIC_UUID = UUID.fromString("00002a2a-0000-1000-8000-00805f9b34fb");

	/**
	 * Unlike the 0x78xx families, the glucose entries use standard short codes. Measurement
	 * context (0x2A34) is kept separate from measurement (0x2A18).
	 */
	public static final UUID GLUCOSE_SEVICE_UUID = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
	public static final UUID GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
	public static final UUID GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID = UUID.fromString("00002a34-0000-1000-8000-00805f9b34fb");
	public static final UUID GLUCOSE_FEATURE_CHARACTERISTIC_UUID = UUID.fromString("00002a51-0000-1000-8000-00805f9b34fb");

	public static final UUID GENERIC_FAT_SCALE_SERVICE_UUID = UUID.fromString("000078a2-0000-1000-8000-00805f9b34fb");

	public static final UUID PEDOMETER_SERVICE_UUID_A5 = UUID.fromString("0000A500-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID = UUID.fromString("0000A501-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000A502-0000-1000-8000-00805f9b34fb");

	/**
	 * The characteristics 0xFEC7 (write) and 0xFEC8 (indicate) do not share the 0xFEE7 service's
	 * short-code prefix. A prefix-based lookup would therefore miss them.
	 */
	public static final UUID PEDOMETER_SERVICE_UUID_WECHAT = UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_WECHAT_INDICATE_CHARACTERISTIC_UUID = UUID.fromString("0000FEC8-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000FEC7-0000-1000-8000-00805f9b34fb");

	/**
	 * Despite its suffix, this is declared as a plain service UUID in the 0x78xx range, with no
	 * characteristic beside it.
	 */
	public static final UUID BLOOD_PRESSURE_SERVICE_UUID_COMMAND_START = UUID.fromString("000078E9-0000-1000-8000-00805f9b34fb");

	/**
	 * Under service 0xFCC0, the numeric order 0xFCC6, 0xFCC7, 0xFCC8 maps to the write, indicate
	 * and read roles.
	 */
	public static final UUID PEDOMETER_ANCS_SERVICE_UUID = UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_ANCS_WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000fcc6-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_ANCS_INDICATE_CHARACTERISTIC_UUID = UUID.fromString("0000fcc7-0000-1000-8000-00805f9b34fb");
	public static final UUID PEDOMETER_ANCS_READ_CHARACTERISTIC_UUID = UUID.fromString("0000fcc8-0000-1000-8000-00805f9b34fb");


	/**
	 * This group sits on a shared base other than the Bluetooth base, and only the first group of
	 * digits varies: 0x1530 for the service, 0x1531 for control point, 0x1532 for packet and
	 * 0x1534 for version.
	 */
	public static final UUID DEVICE_DFU_SERVICE_UUID = UUID.fromString("00001530-1212-EFDE-1523-785FEABCD123");
	public static final UUID DEVICE_DFU_CONTROL_POINT_UUID = UUID.fromString("00001531-1212-EFDE-1523-785FEABCD123");
	public static final UUID DEVICE_DFU_PACKET_UUID = UUID.fromString("00001532-1212-EFDE-1523-785FEABCD123");
	public static final UUID DEVICE_DFU_VERSION_UUID = UUID.fromString("00001534-1212-EFDE-1523-785FEABCD123");

	/**
	 * Unlike the DFU group above, this update group uses the Bluetooth base. Its two write
	 * characteristics differ by response mode: 0xA702 expects a response and 0xA703 does not.
	 */
	public static final UUID APOLLO_DEVICE_DFU_SERVICE_UUID = UUID.fromString("0000A700-0000-1000-8000-00805f9b34fb");
	public static final UUID APOLLO_DEVICE_DFU_INDICATE_UUID = UUID.fromString("0000A701-0000-1000-8000-00805f9b34fb");
	public static final UUID APOLLO_DEVICE_DFU_WRITE_RESPONSE_UUID = UUID.fromString("0000A702-0000-1000-8000-00805f9b34fb");
	public static final UUID APOLLO_DEVICE_DFU_WRITE_WITHOUT_RESPONSE_UUID = UUID.fromString("0000A703-0000-1000-8000-00805f9b34fb");

	/**
	 * This and the next two are further service-only variants with distinct 0x78xx codes: 0x78D2,
	 * 0x7899 and 0x78A9.
	 */
	public static final UUID FAT_SCALE_A3_PHILIPS_SERVICE_UUID = UUID.fromString("000078D2-0000-1000-8000-00805f9b34fb");

	public static final UUID BLOOD_PRESSURE_A3_PHILIPS_SERVICE_UUID = UUID.fromString("00007899-0000-1000-8000-00805f9b34fb");

	public static final UUID BLOOD_PRESSURE_A3_3_SERVICE_UUID = UUID.fromString("000078A9-0000-1000-8000-00805f9b34fb");

	/**
	 * The 0xA6xx group pairs data and acknowledgement channels. Data goes out on write 0xA624 and
	 * comes in on notify 0xA621. Acks use write 0xA622 and notify 0xA625.
	 */
	public static final UUID DEVICE_SERVICE_UUID_A6 = UUID.fromString("0000A602-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICE_A6_NOTIFY_DATA_UUID = UUID.fromString("0000A621-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICE_A6_WRITE_DATA_UUID = UUID.fromString("0000A624-0000-1000-8000-00805f9b34fb");

	public static final UUID DEVICE_A6_WRITE_ACK_UUID = UUID.fromString("0000A622-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICE_A6_NOTIFY_ACK_UUID = UUID.fromString("0000A625-0000-1000-8000-00805f9b34fb");
	/**
	 * Feature 0xA641 and voltage 0xA640 are information characteristics in the same 0xA6xx range.
	 */
	public static final UUID DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID = UUID.fromString("0000A641-0000-1000-8000-00805f9b34fb");
	public static final UUID DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID = UUID.fromString("0000A640-0000-1000-8000-00805f9b34fb");

    /**
     * Short code 0x8AB1 falls in the same 0x8Axx range as the measurement characteristics, under
     * no service declared here.
     */
    public static final UUID WRITE_WIFI_SSID_PASSWORD = UUID.fromString("00008ab1-0000-1000-8000-00805f9b34fb");


	/**
	 * Every command byte lies between 0x00 and 0x7F. Each is therefore positive as a signed Java
	 * byte and equals its unsigned value, so a received byte can be compared with == without
	 * masking with 0xFF.
	 */
	public static final byte DOWNLOAD_INFORMATION_RESULT_COMMAND = (byte) 0x20;
	/**
	 * Codes 0x01 to 0x09 form one contiguous range, but 0x06 is declared before 0x05. Declaration
	 * order is not numeric order, so check a new code against the whole range for clashes.
	 */
	public static final byte DOWNLOAD_INFORMATION_CURRENT_TIME_COMMAND = (byte) 0x01;
	public static final byte DOWNLOAD_INFORMATION_UTC_COMMAND = (byte) 0x02;
	public static final byte DOWNLOAD_INFORMATION_USER_NAME_COMMAND = (byte) 0x03;
	public static final byte DOWNLOAD_INFORMATION_USER_MESSAGE_COMMAND = (byte) 0x04;
	public static final byte DOWNLOAD_INFORMATION_TARGET_STATE = (byte) 0x06;
	public static final byte DOWNLOAD_INFORMATION_CURRENT_STATE_COMMAND = (byte) 0x05;
	public static final byte DOWNLOAD_INFORMATION_DAY_TARGET_COMMAND = (byte) 0x07;
	public static final byte DOWNLOAD_INFORMATION_WEEK_TARGET_COMMAND = (byte) 0x08;
	public static final byte DOWNLOAD_INFORMATION_DEVICE_NAME_COMMAND = (byte) 0x09;

	/**
	 * 0x21 and 0x22 continue directly after the 0x20 result code.
	 */
	public static final byte DOWNLOAD_INFORMATION_BROADCAST_ID_COMMAND = (byte) 0x21;
	public static final byte DOWNLOAD_INFORMATION_ENABLE_DISCONNECT_COMMAND = (byte) 0x22;

	/**
	 * 0x41 to 0x44 sit just above the 0x40 operating-product command declared further down.
	 */
	public static final byte DOWNLOAD_INFORMATION_DISPLAY_AND_FUNCTION_COMMAND = (byte) 0x41;
	public static final byte DOWNLOAD_INFORMATION_ALARM_CLOCK_COMMAND = (byte) 0x42;
	public static final byte DOWNLOAD_INFORMATION_DRINKING_REMINDER_COMMAND = (byte) 0x43;
	public static final byte DOWNLOAD_INFORMATION_EXERCISE_REMINDER_COMMAND = (byte) 0x44;
	/**
	 * The 0x50 to 0x53 range is separate from both the 0x2x and 0x4x codes.
	 */
	public static final byte DOWNLOAD_INFORMATION_COMFIRM_INFORMATION_COMMAND = (byte) 0x50;
	public static final byte DOWNLOAD_INFORMATION_CLAIM_USER_NUMBER_IN_PRODUCT_COMMAND = (byte) 0x51;
	public static final byte DOWNLOAD_INFORMATION_CLAIM_USER_NUMBER_AND_SET_INFORMATION_IN_PRODUCT = (byte) 0x52;
	public static final byte DOWNLOAD_INFORMATION_DELETE_PAIRED_INFORMATION_COMMAND = (byte) 0x53;

	/**
	 * The sub-command values 0x00 to 0x03 below reuse the numbers of commands 0x01 to 0x03 above.
	 * A byte's value alone therefore cannot tell which table it belongs to.
	 */
	public static final byte DOWNLOAD_INFORMATION_OPERATING_PRODUCT_COMMAND = (byte) 0x40;
	/**
	 * 0x00 is also the value of every element in a new Java byte array, so a sub-command byte that
	 * was never filled in reads as this one.
	 */
	public static final byte DOWNLOAD_INFORMATION_OPERATING_PRODUCT_INVALID_SUBCOMMAND = (byte) 0x00;
	public static final byte DOWNLOAD_INFORMATION_OPERATING_PRODUCT_DELETE_ALL_MEMORY_DATA_SUBCOMMAND = (byte) 0x01;
	public static final byte DOWNLOAD_INFORMATION_OPERATING_PRODUCT_POWER_OFF_SUBCOMMAND = (byte) 0x02;
	public static final byte DOWNLOAD_INFORMATION_OPERATING_PRODUCT_FLIGHT_MODE_SUBCOMMAND = (byte) 0x03;

}
