/*
 * Installs an AppComponent backed by the application context and an Sp, stores a user weighing
 * 70.0, then passes one WeightData_A2 reading through UserUtils.bindBleDataToUser and reads the
 * user back.
 */
package com.dorrador.health.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calrovia.ble.bean.WeightData_A2;
import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.IDB;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A raw LS-scale reading replaces the stored weight and records the change. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilsBleReadingTest {

    @Test
    public void readingUpdatesWeightAndChange() {
        Context context = RuntimeEnvironment.getApplication();
        Sp sp = new Sp(context.getSharedPreferences("SP_file_name", Context.MODE_PRIVATE));
        // Set inside the test, as the class has no setup method; Retrofit, database and HTTP
        // client stay null.
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return context; }
            public Retrofit getRetrofit() { return null; }
            public IDB getDb() { return null; }
            public Sp getSp() { return sp; }
            public OkHttpClient getOkHttpClient() { return null; }
        });
        UserBean user = new UserBean();
        user.setId("7");
        user.setWeight("70.0");
        UserUtils.saveUserInfo(user);

        WeightData_A2 reading = new WeightData_A2();
        reading.setWeight(72.6);
        UserUtils.bindBleDataToUser(reading);

        // The new weight is compared as a parsed double with a tolerance, so its exact text is
        // left open, while the change must be exactly the text "2.6", which is 72.6 minus 70.0.
        assertEquals(72.6, Double.parseDouble(UserUtils.getUserInfo().getWeight()), 1e-9);
        assertEquals("2.6", UserUtils.getUserInfo().getChangeWeight());
    }
}
