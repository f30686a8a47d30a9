package com.quanolin.vtble;

/**
 * The manufacturer-specific data of an advert (AD type 0xFF): a little-endian company id, then
 * the maker's bytes.
 */
public class ManufacturerData {
    private final int companyId;
    private final byte[] data;

    private ManufacturerData(int companyId, byte[] data) {
        this.companyId = companyId;
        this.data = data;
    }

    /**
     * Null unless the record is manufacturer data holding at least the company id.
     */
    public static ManufacturerData parse(AdRecord record) {
        byte[] raw = record.getData();
        if (record.getType() != (byte) 0xFF || raw == null || raw.length < 2) {
            return null;
        }
        byte[] rest = new byte[raw.length - 2];
        System.arraycopy(raw, 2, rest, 0, rest.length);
        return new ManufacturerData((raw[0] & 0xFF) | (raw[1] & 0xFF) << 8, rest);
    }

    @Override
    public String toString() {
        return String.format("[Company]0x%04X[Data]", companyId) + ByteUtils.toHexString(data);
    }
}
