package com.quanolin.vtble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents an advertising record in a scan report.
 */
public class AdRecord {
    private int length;
    private byte type;
    private byte[] data;

    private static final String TAG = "vtble." + AdRecord.class.getSimpleName();

    public AdRecord(int length, byte type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    /**
     * Splits a raw scan record into length-type-data entries. Each length byte counts the type
     * byte plus the data, so bytes 02 01 06 give type 0x01 with data {0x06}, and the next entry
     * starts at index 3. Parsing stops without error at a zero length, a zero type, an entry
     * longer than the bytes left, or the end of the buffer.
     */
    public static List<AdRecord> parse(byte[] scanRecord) {
        List<AdRecord> records = new ArrayList<>();

        int index = 0;
        while (index < scanRecord.length) {
            // Masking keeps the length in 0..255 instead of a negative signed byte.
            int length = scanRecord[index++] & 0xFF;
            //Zero value indicates that we are done with the record now
            if (length == 0) break;
            //The record must fit inside the remaining scan data
            if (length > scanRecord.length - index) break;

            byte type = scanRecord[index];
            //if the type is zero, then we are past the significant section of the data,
            // and we are done now
            if (type == 0) break;

            // The data skips the type byte, so it holds length - 1 bytes.
            byte[] data = Arrays.copyOfRange(scanRecord, index + 1, index + length);

            records.add(new AdRecord(length, type, data));
            //Advance
            index += length;
        }

        return records;
    }

    /**
     *
     * @return type of AD, eg) 0x01 flag
     */
    public byte getType() {
        return type;
    }

    /**
     * 0Xff-> ManufacturerData
     * @return AD data
     */
    public byte[] getData() {
        return data;
    }

    public ManufacturerData getManufacturerData(){
        return ManufacturerData.parse(this);
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                //FLAGS
                return "[Flags]" + ByteUtils.toHexString(data);
            case 2:
            case 3:
                //INCOMPLETE_LIST_16BIT_SERVICE_UUIDS:
                //COMPLETE_LIST_16BIT_SERVICE_UUIDS:
                String str = "[UUIDs]";
                return str + ByteUtils.toHexString(data);
            case 8:
                //SHORTENED_LOCAL_NAME:
            case 9:
                //COMPLETE_LOCAL_NAME:
                return "[Name]" + ByteUtils.hexToString(ByteUtils.toHexString(data));
            case 10:
                //TX_POWER_LEVEL:
                return "[Transmit Power]" + ByteUtils.toHexString(data);
            case 0x12:
                return "[Connect Interval]" + ByteUtils.toHexString(data);
            case 22:
                //SERVICE_DATA:
                return "[Service Data]" + ByteUtils.toHexString(data);
            // Java bytes are signed, so AD type 0xFF arrives here as -1.
            case -1:
                //MANUFACTURE:
                if (getManufacturerData()==null){
                    return "[Manufacture Data]null";
                }
                return "[Manufacture Data]" + getManufacturerData().toString();
            default:
                //UNKNOWN TYPE
                return "[Unknown type]" + type + "[data]" + ByteUtils.toHexString(data);
        }
    }
}
