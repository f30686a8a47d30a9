package com.quanolin.vtble;

/**
 * Prints a byte as 0x and two hex digits.
 */
public class ByteFormatter {
    public static String format(byte b) {
        return String.format("0x%02X", b & 0xFF);
    }
}
