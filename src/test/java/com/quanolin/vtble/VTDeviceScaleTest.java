/*
 * Feeds raw frames straight into VTDeviceScale.onDataReceived with no Bluetooth connection, reads
 * back the JSON handed to the scale listener, and separately runs AdRecord and VTModelIdentifier
 * on an advert. With the same first byte 0x20, a third byte of 0x01 turns a six-byte frame from
 * accepted to dropped, because the body-fat frame needs 17 bytes.
 */
package com.quanolin.vtble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import com.google.gson.Gson;
import com.dorrador.health.module.coach.bean.BodyInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The AWK scale's frames and adverts, read by the tree's parsers. */
@RunWith(RobolectricTestRunner.class)
public class VTDeviceScaleTest {

    /**
     * JSON results in arrival order, a new list per test since JUnit makes a new instance each
     * time.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Built fresh in setUp, so no profile carries over between tests.
     */
    private VTDeviceScale scale;

    @Before
    public void setUp() {
        scale = new VTDeviceScale(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:11:22"),
                RuntimeEnvironment.getApplication());
        scale.setScaleDataListener(new VTDeviceScale.VTDeviceScaleListener() {
            @Override
            public void onDataAvailable(String jsonData) {
                received.add(jsonData);
            }
        });
    }

    /**
     * Casts each int to a byte, keeping the low eight bits, so values such as 0xD6 need no casts
     * at the call site.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void weightFramesGiveTheWeightWithCode200() throws Exception {
        // two decimals, 0x1C5A = 7258
        scale.onDataReceived(bytes(0x12, 0x00, 0x00, 0x1C, 0x5A));
        // tenths in bytes 4-5, 0x02D6 = 726
        scale.onDataReceived(bytes(0x20, 0x00, 0x00, 0x00, 0x02, 0xD6));
        assertEquals(2, received.size());
        JSONObject first = new JSONObject(received.get(0));
        assertEquals(200, first.getInt("code"));
        assertEquals("72.58", first.getJSONObject("details").getString("weight"));
        assertEquals("C8:B2:1E:00:11:22", first.getJSONObject("details").getString("sn"));
        // 72.6 comes from 726 tenths, while the first frame's 7258 hundredths stays the text
        // "72.58".
        assertEquals(72.6f, new Gson().fromJson(received.get(1), BodyInfo.class).getDetails().getWeight(), 1e-4);
    }

    @Test
    public void framesTooShortAreDropped() {
        // Five bytes are one short of the weight frame, and the six-byte frame with third byte
        // 0x01 is far short of the body-fat frame.
        scale.onDataReceived(bytes(0x20, 0x00, 0x00, 0x00, 0x02));
        scale.onDataReceived(bytes(0x20, 0x00, 0x01, 0x00, 0x02, 0xD6));
        scale.onDataReceived(new byte[0]);
        assertTrue(received.isEmpty());
    }

    @Test
    public void bodyFatFrameWithNoProfileOrOneAtTheShortEndStillGivesTheWeight() throws Exception {
        byte[] frame = bytes(0x20, 0x00, 0x01, 0x00, 0x02, 0xD6, 0x00, 0xC8, 0x02, 0x26,
                0x00, 0x1E, 0x01, 0xF4, 0x08, 0x06, 0x22);
        // Both sends must still produce a result, though only the weight is checked, not the other
        // figures.
        scale.onDataReceived(frame);
        scale.setmUserInfo(new JSONObject().put("age", 35).put("height", 105).put("gender", 0));
        scale.onDataReceived(frame);
        assertEquals(2, received.size());
        for (String json : received) {
            assertEquals(72.6f, new Gson().fromJson(json, BodyInfo.class).getDetails().getWeight(), 1e-4);
        }
    }

    @Test
    public void bodyFatFrameAfterTheProfileGivesTheFigures() throws Exception {
        scale.setmUserInfo(new JSONObject().put("age", 35).put("height", 175).put("gender", 0));
        // 72.6 kg, fat 20.0 %, water 55.0 %, bone 3.0 kg, muscle 50.0 %, visceral 8, BMR 1570
        scale.onDataReceived(bytes(0x20, 0x00, 0x01, 0x00, 0x02, 0xD6, 0x00, 0xC8, 0x02, 0x26,
                0x00, 0x1E, 0x01, 0xF4, 0x08, 0x06, 0x22));
        // The pairs read as tenths: 0x00C8 = 200 is fat 20.0, 0x0226 = 550 water 55.0, 0x001E = 30
        // bone 3.0 kg, 0x01F4 = 500 muscle 50.0; the single byte 8 is visceral fat and 0x0622 =
        // 1570 the BMR.
        assertEquals(1, received.size());
        BodyInfo info = new Gson().fromJson(received.get(0), BodyInfo.class);
        assertEquals(0, info.getCode());
        BodyInfo.DetailsBean d = info.getDetails();
        assertEquals(72.6f, d.getWeight(), 1e-4);
        // 72.6 divided by 1.75 squared is about 23.71, so the BMI needs the profile's height 175.
        assertEquals(23.7f, d.getBmi(), 1e-4);
        assertEquals(20.0f, d.getRatioOfFat(), 1e-4);
        assertEquals(55.0f, d.getRatioOfWater(), 1e-4);
        assertEquals(3.0f, d.getWeightOfBone(), 1e-4);
        assertEquals(50.0f, d.getRatioOfMuscle(), 1e-4);
        assertEquals(31.3f, d.getRatioOfProtein(), 1e-4);
        assertEquals(8, d.getLevelOfVisceralFat());
        assertEquals(1570, d.getBmr());
        assertEquals("C8:B2:1E:00:11:22", d.getSn());
    }

    @Test
    public void advertIsSplitAndMatchedByModel() {
        // flags, then manufacturer data: company 0x0102, byte 2, model ADV / VScale / FAT6 / vendor 0x21
        byte[] advert = bytes(0x02, 0x01, 0x06, 0x08, 0xFF, 0x02, 0x01, 0x00, 0x03, 0x03, 0x06, 0x21, 0x00);
        // Reads length-type-value records: length 2, type 0x01, value 06; then length 8, type
        // 0xFF, the company bytes 02 01 stored low byte first and five data bytes. The final zero
        // length ends parsing.
        List<AdRecord> records = AdRecord.parse(advert);
        assertEquals(2, records.size());
        AdRecord maker = records.get(1);
        assertEquals((byte) 0xFF, maker.getType());
        VTModelIdentifier model = VTModelIdentifier.getInstance(maker);
        // The filter's last byte 0xff matches the advert's vendor 0x21, while a third byte of 1
        // instead of 6 fails.
        assertTrue(new VTModelIdentifier((byte) 3, (byte) 3, (byte) 6, (byte) 0xff).isEquals(model));
        assertEquals(false, new VTModelIdentifier((byte) 3, (byte) 3, (byte) 1, (byte) 0xff).isEquals(model));
        assertEquals("[Flags]06", records.get(0).toString());
        assertEquals("[Manufacture Data][Company]0x0102[Data]00 03 03 06 21", maker.toString());
    }
}
