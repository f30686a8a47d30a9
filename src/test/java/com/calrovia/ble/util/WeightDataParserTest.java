/*
 * Parses raw frames directly with WeightDataParser, checking unit scaling, the pounds-to-kilograms
 * conversion, the user number, and null for frames shorter than their flags announce.
 */
package com.calrovia.ble.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calrovia.ble.bean.WeightData_A2;

import org.junit.Test;

public class WeightDataParserTest {

    @Test
    public void bodyCompositionFrameGivesWeightAndImpedance() {
        // flags 0x0600 (impedance, weight), fat 20.0 %, impedance 500.0 ohm, weight 14520 * 0.005 kg
        byte[] frame = {0x00, 0x06, (byte) 0xC8, 0x00, (byte) 0x88, 0x13, (byte) 0xB8, 0x38};
        WeightData_A2 data = WeightDataParser.parseBodyComposition(frame);
        assertEquals(72.6, data.getWeight(), 1e-9);
        assertEquals(500.0, data.getResistance_2(), 1e-9);
    }

    @Test
    public void weightFrameInPoundsAndWithUser() {
        // flags 0x05 (lb, user id), 16000 * 0.01 lb = 160 lb, user 3
        byte[] frame = {0x05, (byte) 0x80, 0x3E, 0x03};
        WeightData_A2 data = WeightDataParser.parseWeightMeasurement(frame);
        // 160 lb times 0.45359237 is 72.5748 kg, so with a 1e-9 tolerance the parser's value must
        // be that number to two decimals, 72.57.
        assertEquals(72.57, data.getWeight(), 1e-9);
        assertEquals(3, data.getUserNo());
        // A weight frame carries no impedance, so resistance_2 must be exactly 0.
        assertEquals(0.0, data.getResistance_2(), 0);
    }

    @Test
    public void tooShortFramesGiveNull() {
        // impedance and weight announced, weight missing
        assertNull(WeightDataParser.parseBodyComposition(new byte[]{0x00, 0x06, (byte) 0xC8, 0x00, (byte) 0x88, 0x13}));
        assertNull(WeightDataParser.parseWeightMeasurement(new byte[]{0x00, (byte) 0xB8}));
        // Null input gives null as well, not an exception.
        assertNull(WeightDataParser.parseWeightMeasurement(null));
    }
}
