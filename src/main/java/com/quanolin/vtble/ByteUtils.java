package com.quanolin.vtble;

import java.math.BigDecimal;

/**
 * Number rounding and byte/hex conversions used by the parsers.
 */
public class ByteUtils {

    /**
     * Rounds half-up to the given number of decimals.
     */
    public static float round(double num, int scale) {
        return BigDecimal.valueOf(num).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Bytes as one hex string without separators, e.g. {0x02, 0xD6} gives "02D6".
     */
    public static String bytesToString(byte[] data) {
        return toHexString(data).replace(" ", "");
    }

    /**
     * Bytes as hex separated by spaces, e.g. "02 D6".
     */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Text from hex digit pairs (spaces ignored), e.g. "41 57" gives "AW".
     */
    public static String hexToString(String hex) {
        String digits = hex.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < digits.length(); i += 2) {
            sb.append((char) Integer.parseInt(digits.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /**
     * Big-endian 4 bytes of an int.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
