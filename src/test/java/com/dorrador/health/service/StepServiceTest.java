/*
 * setUp builds a real SQLite database through DbModule, wraps it with SqlBrite on the immediate
 * scheduler and installs it through ComponentHolder for the code under test. It also registers one
 * step-counter sensor and sets the clock to ten minutes before midnight. walk feeds a running
 * counter reading to every registered listener, and rows reads the step table back in day order.
 * Each test builds the service with Robolectric, feeds readings, and moves the clock or destroys
 * and rebuilds the service. It then checks getStepCount, the callback's values and the stored
 * rows.
 */
package com.dorrador.health.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.DbModule;
import com.dorrador.health.db.IDB;
import com.dorrador.health.db.Step;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * StepService counts the step-counter sensor into today's step row, across a sensor reset
 * (reboot) and a day change. The sensor is fed through Robolectric's sensor shadows; the service
 * and util packages (where today's date is read) are instrumented so their clock is Robolectric's,
 * which the test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dorrador.health.service", "com.dorrador.health.util"})
public class StepServiceTest {
    // A new database for each test, closed in closeDb.
    private IDB db;
    private Sensor sensor;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        DbModule module = new DbModule(app);
        // Schedulers.immediate makes SqlBrite deliver its query notifications on the calling
        // thread.
        db = module.provideDb(SqlBrite.create().wrapDatabaseHelper(module.providerDbOpenHelper(), Schedulers.immediate()));
        // Only the context and the database are provided; Retrofit, Sp and OkHttp return null, so
        // nothing here reaches the network or preferences through the component.
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return app; }
            public Retrofit getRetrofit() { return null; }
            public IDB getDb() { return db; }
            public Sp getSp() { return null; }
            public OkHttpClient getOkHttpClient() { return null; }
        });
        sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // Adding the sensor to the shadow SensorManager is what lets the service find a step
        // counter and register for its events.
        sensors.addSensor(sensor);
        // 23:50 leaves room for the midnight test to move the clock 15 minutes into the next day.
        setClock(2026, Calendar.MARCH, 9, 23, 50);
    }

    @After
    public void closeDb() {
        db.getBriteDatabase().close();
    }

    private static void setClock(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the time falls exactly on the minute; the
        // assertion fails setup if SystemClock refuses the time.
        c.clear();
        c.set(year, month, day, hour, minute);
        assertTrue(SystemClock.setCurrentTimeMillis(c.getTimeInMillis()));
    }

    private void walk(float counter) {
        // The value is the sensor's running total, not the steps since the last event, so the
        // service has to work from differences.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{counter}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    private List<Step> rows() {
        List<Step> list = new ArrayList<>();
        // Rows are ordered by the day string, so older days come first; the cursor is closed by
        // try-with-resources.
        try (Cursor c = db.getBriteDatabase().query("select * from step order by time")) {
            while (c.moveToNext()) {
                list.add(Step.MAPPER.map(c));
            }
        }
        return list;
    }

    @Test
    public void countsTodayFromTheFirstReadingAndAcrossASensorReset() {
        StepService service = Robolectric.buildService(StepService.class).create().get();
        List<Integer> shown = new ArrayList<>();
        service.registerCallback(shown::add);

        // The first reading is only a baseline: 5000 shows as 0, then 5010 and 5025 as 10 and 25.
        walk(5000);
        walk(5010);
        walk(5025);
        walk(7); // the phone restarted: the counter begins again from 0
        // A reading below the last one counts as a reset, so its 7 steps are added to 25 to give
        // 32, and 12 then gives 37.
        walk(12);

        assertEquals(37, service.getStepCount());
        assertEquals("[0, 10, 25, 32, 37]", shown.toString());
        List<Step> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("2026-03-09", rows.get(0).time());
        assertEquals(37, rows.get(0).step());
        // sensorStep keeps the last raw reading, the baseline for the next one.
        assertEquals(12, rows.get(0).sensorStep());
    }

    @Test
    public void stepsAfterMidnightGoToTheNewDay() {
        StepService service = Robolectric.buildService(StepService.class).create().get();
        walk(100);
        walk(400);

        setClock(2026, Calendar.MARCH, 10, 0, 5);
        // Right after midnight, before any new reading, the count already reads the new day's 0.
        assertEquals(0, service.getStepCount());
        // The new day goes on from yesterday's last reading of 400, so 450 − 400 = 50, while
        // yesterday keeps 400 − 100 = 300.
        walk(430);
        walk(450);

        assertEquals(50, service.getStepCount());
        List<Step> rows = rows();
        assertEquals(2, rows.size());
        assertEquals("2026-03-09", rows.get(0).time());
        assertEquals(300, rows.get(0).step());
        assertEquals("2026-03-10", rows.get(1).time());
        assertEquals(50, rows.get(1).step());
        assertEquals(450, rows.get(1).sensorStep());
    }

    @Test
    public void aNewServiceGoesOnFromTodaysRowAndTheCloseExtraStopsIt() {
        ServiceController<StepService> first = Robolectric.buildService(StepService.class).create();
        walk(2000);
        walk(2100);
        first.destroy();

        walk(2500); // nobody listens: these steps are in the counter only
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // The new service starts from today's stored row of 100 steps.
        assertEquals(100, service.getStepCount());
        walk(2600);
        // 2600 is measured against the stored reading of 2100, so the 500 includes the 400 counted
        // while no service listened: 100 + 500 = 600.
        assertEquals(600, service.getStepCount());
        assertEquals(1, rows().size());

        // The close extra makes the start command stop the service.
        service.onStartCommand(new Intent().putExtra(StepService.EXTRA_String_Close, true), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
