/*
 * Checks two WalkPresenter methods that build chart values without the network. changeFloat turns
 * per-day maps into floats; getStepList reads the local step table for a range of days. The second
 * test builds a real database from DbModule over SqlBrite and installs it in the static
 * ComponentHolder through a minimal AppComponent, where the presenter finds it.
 */
package com.dorrador.health.module.main.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.DbModule;
import com.dorrador.health.db.IDB;
import com.dorrador.health.db.Step;
import com.squareup.sqlbrite.SqlBrite;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The local step list (the chart of a logged-out user): one value per day of the range, the
 * day's steps from the step table, 0 for a day without a row.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkPresenterTest {

    /**
     * Both values are strings, so changeFloat has to parse the step count.
     */
    private static Map<String, String> day(String time, String step) {
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        map.put("step", step);
        return map;
    }

    @Test
    public void changeFloatGivesEachDaysSteps() {
        // Steps become floats in list order, a 0 day stays 0, and an empty input gives an empty
        // list.
        List<Float> list = new WalkPresenter(null).changeFloat(Arrays.asList(
                day("2026-03-09", "1200"), day("2026-03-10", "0"), day("2026-03-11", "8034")));
        assertEquals(Arrays.asList(1200f, 0f, 8034f), list);
        assertEquals(Collections.emptyList(), new WalkPresenter(null).changeFloat(Collections.emptyList()));
    }

    @Test
    public void stepListReadsTheStepTableDayByDay() {
        Application app = RuntimeEnvironment.getApplication();
        DbModule module = new DbModule(app);
        // Schedulers.immediate makes query results arrive on the calling thread, so getStepList
        // can return them directly.
        IDB db = module.provideDb(SqlBrite.create().wrapDatabaseHelper(module.providerDbOpenHelper(), Schedulers.immediate()));
        // The component must be set before the presenter runs. Only getContext and getDb return
        // anything; the other members are not needed here.
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return app; }
            public Retrofit getRetrofit() { return null; }
            public IDB getDb() { return db; }
            public Sp getSp() { return null; }
            public OkHttpClient getOkHttpClient() { return null; }
        });
        // This first row falls one day before the range and must be left out. sensorStep differs
        // per row, but only step is counted.
        db.add(Step.TABLE_NAME, Step.FACTORY.marshal().time("2026-03-08").step(999).sensorStep(1).asContentValues());
        db.add(Step.TABLE_NAME, Step.FACTORY.marshal().time("2026-03-09").step(1500).sensorStep(2).asContentValues());
        db.add(Step.TABLE_NAME, Step.FACTORY.marshal().time("2026-03-11").step(4200).sensorStep(3).asContentValues());

        // The range includes both ends and spans four days. The second and fourth days have no row
        // and come out as 0.
        assertEquals(Arrays.asList(1500f, 0f, 4200f, 0f),
                new WalkPresenter(null).getStepList("2026-03-09", "2026-03-12"));
        db.getBriteDatabase().close();
    }
}
