/*
 * Runs the walk page against a simulated step counter. The @Before method adds a step-counter
 * sensor to Robolectric's SensorManager, grants the body-sensor permission and registers a created
 * StepService's binder, so the app's bindService reaches that service. walk pushes a running
 * counter value to every registered listener and idles, so steps can be fed before or after a
 * screen opens. The tests read the page's text views and the tops of VerticalTextTextView, waiting
 * where a value depends on a server reply.
 */
package com.dorrador.health.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.module.main.walkrecord.WalkRecordActivity;
import com.dorrador.health.service.StepService;
import com.dorrador.health.util.UserUtils;
import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.widget.tv.VerticalTextTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The walk jobs from the app's start: signed in → 体脂秤 → 步行 shows today's steps counted by
 * StepService from the step sensor, with distance, calories and the share of the target, and
 * uploads them; the title opens the walk record with the server's days and weeks.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkJobsTest {
    private Application app;
    /**
     * Events must carry this same sensor instance, or the listeners registered for it would not
     * receive them.
     */
    private Sensor sensor;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        shadowOf(app).grantPermissions("android.permission.BODY_SENSORS");
        // the system's side of bindService: the running step service hands out its binder
        Intent intent = new Intent(app, StepService.class);
        // create() runs the service's onCreate, so it is already counting when the tests walk
        // before any screen opens. Its onBind binder is then returned for every bind to this
        // intent.
        StepService service = Robolectric.buildService(StepService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, StepService.class), service.onBind(intent));
    }

    /**
     * The value is the counter's running total, as a step counter reports it, not a per-event
     * delta. Steps come from differences, so readings of 1000 and then 5000 count as 4000.
     */
    private void walk(float counter) {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{counter}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        AppHost.idle();
    }

    /** Signed in, past the first-run guide, on the scale tab's 步行 page. */
    private static Activity walkTab(String account) {
        Activity screen = AppHost.startSignedIn(account, "123456");
        assertTrue(AppHost.clickText(screen, "体脂秤"));
        assertTrue(AppHost.clickText(screen, "步行"));
        return screen;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void walkTabShowsAndUploadsTodaysSteps() {
        walk(1000);
        walk(5000); // 4000 steps before the app opens
        Activity main = walkTab("13800000051");
        View page = main.findViewById(R.id.circle_progress_view).getRootView();
        // The expected values scale with the count. 4000 steps give 3.0 km and 186.5, and 6665
        // steps in the record test give 5.0 and 310.8, both about 0.75 m and 0.0466 per step.
        assertEquals("4000", text(page, R.id.tv_bushu));
        assertEquals("3.0", text(page, R.id.tv_km));
        assertEquals("186.5", text(page, R.id.tv_calorie));
        assertEquals("已完成50%", text(page, R.id.tv_finish_percent)); // of the 8000-step target
        // The top of tv_total follows the upload's reply, so the test waits for it; it matching
        // 4000 shows the upload carried the local count.
        AppHost.waitFor(() -> "4000".equals(((VerticalTextTextView) page.findViewById(R.id.tv_total)).getTopText()));
        assertEquals("4000", ((VerticalTextTextView) page.findViewById(R.id.tv_total)).getTopText());

        // 7000 less the first reading of 1000 gives 6000, updated live on the open page; 6000 of
        // 8000 is 75%.
        walk(7000);
        assertEquals("6000", text(page, R.id.tv_bushu));
        assertEquals("已完成75%", text(page, R.id.tv_finish_percent));
        // a refreshed user redraws the page with the live count
        RxBus.getDefault().post(UserUtils.getUserInfo());
        // Idling lets the bus subscriber redraw on the main looper before the check, and the count
        // must still read 6000.
        AppHost.idle();
        assertEquals("6000", text(page, R.id.tv_bushu));
    }

    @Test
    public void walkRecordShowsTheServersDaysAndWeeks() {
        walk(200);
        walk(6865); // 6665 steps
        Activity main = walkTab("13800000052");
        main.findViewById(R.id.tv_title).performClick();
        WalkRecordActivity record = (WalkRecordActivity) AppHost.follow(main);
        View day = record.findViewById(R.id.tv_walk).getRootView();
        // The record loads its days from the server, so the test waits until today's count
        // appears.
        AppHost.waitFor(() -> "6665".equals(((VerticalTextTextView) record.findViewById(R.id.tv_walk)).getTopText()));
        assertEquals("今天步数记录", text(day, R.id.tv_record));
        assertEquals("6665", ((VerticalTextTextView) day.findViewById(R.id.tv_walk)).getTopText());
        assertEquals("310.8", ((VerticalTextTextView) day.findViewById(R.id.tv_1)).getTopText());
        assertEquals("5.0", ((VerticalTextTextView) day.findViewById(R.id.tv_2)).getTopText());
        // 6665 of the 8000 target is 83.3%, shown as 83%.
        assertEquals("83%", ((VerticalTextTextView) day.findViewById(R.id.tv_4)).getTopText());

        assertTrue(AppHost.clickText(record, "周"));
        // The week page is the second fragment in the record's manager, read after clicking 周.
        View week = record.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("本周步数记录", text(week, R.id.tv_record));
        assertEquals("6665", ((VerticalTextTextView) week.findViewById(R.id.tv_walk)).getTopText());
        assertEquals("56000", ((VerticalTextTextView) week.findViewById(R.id.tv_3)).getTopText()); // 7 days of target
        // 6665 of the 56000 week target is 11.9%, shown as 11%, so the share is cut off rather
        // than rounded.
        assertEquals("11%", ((VerticalTextTextView) week.findViewById(R.id.tv_4)).getTopText());
    }
}
