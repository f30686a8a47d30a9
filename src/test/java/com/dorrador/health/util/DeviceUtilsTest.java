/*
 * Each test installs an AppComponent whose only live parts are the application context and an Sp
 * over the "SP_file_name" preferences. It then saves a user holding some mix of Wi-Fi device ID,
 * Bluetooth name and MAC through UserUtils, and asks DeviceUtils what is bound and which type is
 * current. The current type is checked both through DeviceUtils and straight from its preference
 * key, so the stored value and the queries have to agree.
 */
package com.dorrador.health.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.IDB;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device-type rules: what counts as a bound Wi-Fi or Bluetooth scale, and which one is in use. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    private Sp sp;
    private Context context;

    /**
     * Robolectric gives each test a fresh application, so the preferences start empty and no saved
     * user leaks between tests.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sp = new Sp(context.getSharedPreferences("SP_file_name", Context.MODE_PRIVATE));
        // Retrofit, database and HTTP client are null, so these tests pass only while the
        // DeviceUtils and UserUtils paths they reach use nothing beyond the context and Sp.
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return context; }
            public Retrofit getRetrofit() { return null; }
            public IDB getDb() { return null; }
            public Sp getSp() { return sp; }
            public OkHttpClient getOkHttpClient() { return null; }
        });
    }

    /**
     * Every call saves a new user with ID "7" over the previous one, which the unbinding test
     * relies on to bind both types again.
     */
    private void user(String wifiDeviceId, String bleName, String mac) {
        UserBean user = new UserBean();
        user.setId("7");
        user.setDeviceId(wifiDeviceId);
        user.setBhtDeviceName(bleName);
        user.setMac(mac);
        UserUtils.saveUserInfo(user);
    }

    /**
     * Reads the raw preference instead of asking DeviceUtils, giving null while no type has been
     * written.
     */
    private String current() {
        return sp.getSharedPreferences().getString("CURRENT_DEVICE_TYPE", null);
    }

    @Test
    public void withoutAUserNothingIsBound() {
        assertFalse(DeviceUtils.isBindDevice());
        assertFalse(DeviceUtils.isWifiDevice());
        assertFalse(DeviceUtils.isBleDevice());
    }

    @Test
    public void aWifiScaleIsBoundByItsDeviceIdAndIsCurrentByDefault() {
        // Only a Wi-Fi ID is set, so Wi-Fi is current without any changeCurrentDevice call.
        user("88", null, null);
        assertTrue(DeviceUtils.isBindedWifiDevice());
        assertTrue(DeviceUtils.isWifiDevice());
        assertFalse(DeviceUtils.isBindedBleDevice());
        assertFalse(DeviceUtils.isBleDevice());
        // An empty ID counts as unbound, not just a null one.
        user("", null, null);
        assertFalse(DeviceUtils.isBindDevice());
    }

    @Test
    public void theAwkScaleIsBoundThroughItsMacAndAnLsNameNeedsAMeasureDevice() {
        user(null, "AWK_DEVICE", "00:00:00:00:00");
        assertTrue(DeviceUtils.isBindedBleDevice());
        // The AWK name alone, with an empty MAC, is not bound.
        user(null, "AWK_DEVICE", "");
        assertFalse(DeviceUtils.isBindedBleDevice());
        // An LS-style name is not bound by a MAC alone.
        user(null, "LS202-B", "C4:00:11:22:33:44");
        assertFalse(DeviceUtils.isBindedBleDevice());
    }

    @Test
    public void withBothBoundTheSavedTypeChoosesTheCurrentOne() {
        // With both bound and no type saved yet, Wi-Fi is current by default.
        user("88", "AWK_DEVICE", "00:00:00:00:00");
        assertTrue(DeviceUtils.isWifiDevice());
        assertFalse(DeviceUtils.isBleDevice());
        assertTrue(DeviceUtils.changeCurrentDevice(DeviceType.BLE));
        assertFalse(DeviceUtils.isWifiDevice());
        assertTrue(DeviceUtils.isBleDevice());
        DeviceUtils.changeCurrentDevice(DeviceType.WIFI);
        assertTrue(DeviceUtils.isWifiDevice());
        assertFalse(DeviceUtils.isBleDevice());
    }

    @Test
    public void unbindingOneTypeMakesTheOtherCurrent() {
        user("88", "AWK_DEVICE", "00:00:00:00:00");
        // Makes Wi-Fi current first, so unbinding it has to move the current type over to BLE.
        DeviceUtils.changeCurrentDevice(DeviceType.WIFI);
        assertTrue(DeviceUtils.unBindDevice(context, DeviceType.WIFI));
        assertFalse(DeviceUtils.isBindedWifiDevice());
        assertEquals("", UserUtils.getUserInfo().getDeviceId());
        assertEquals("BLE", current());
        assertTrue(DeviceUtils.isBleDevice());

        // The saved type is still "BLE" from the step above, so unbinding BLE must switch it to
        // "WIFI".
        user("88", "AWK_DEVICE", "00:00:00:00:00");
        assertTrue(DeviceUtils.unBindDevice(context, DeviceType.BLE));
        assertFalse(DeviceUtils.isBindedBleDevice());
        assertEquals("", UserUtils.getUserInfo().getMac());
        assertEquals("WIFI", current());
        assertTrue(DeviceUtils.isWifiDevice());

        // A null type is refused with false.
        assertFalse(DeviceUtils.unBindDevice(context, null));
    }
}
