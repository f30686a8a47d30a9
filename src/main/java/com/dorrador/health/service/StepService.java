package com.dorrador.health.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.IDB;
import com.dorrador.health.db.Step;
import com.dorrador.health.step.UpdateUiCallBack;
import com.dorrador.health.util.DateUtil;

/**
 * Counts the phone's steps with the step-counter sensor (Sensor.TYPE_STEP_COUNTER, steps since
 * boot) and keeps one row per day in the step table: time yyyy-MM-dd, step = the day's steps,
 * sensorStep = the last counter value read. Each reading adds its rise over the last one to the
 * day of the reading; a counter below the last value (reboot) restarted from 0, so it counts whole.
 * A day without a row starts from its first reading. Bound screens get the count through
 * UpdateUiCallBack. Started with EXTRA_String_Close true, the service stops.
 */
public class StepService extends Service implements SensorEventListener {
    private static final String TAG = "StepService";
    public static final String EXTRA_String_Close = "EXTRA_String_Close";

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private UpdateUiCallBack callBack;

    private String day;
    private long rowId = -1;
    private int stepCount;
    private long lastSensor = -1;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadToday();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            Log.d(TAG, "no step counter sensor");
        } else {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(EXTRA_String_Close, false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        callBack = null;
        super.onDestroy();
    }

    public void registerCallback(UpdateUiCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Today's steps; 0 after midnight until the first reading of the new day.
     */
    public int getStepCount() {
        return today().equals(day) ? stepCount : 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long value = (long) event.values[0];
        String today = today();
        if (!today.equals(day)) {
            day = today;
            rowId = -1;
            stepCount = 0;
        }
        if (lastSensor >= 0) {
            stepCount += value >= lastSensor ? value - lastSensor : value;
        }
        lastSensor = value;
        save();
        if (callBack != null) {
            callBack.updateUi(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void loadToday() {
        day = today();
        Cursor cursor = db().getBriteDatabase().query("select * from step where time = ?", day);
        try {
            if (cursor.moveToFirst()) {
                Step step = Step.MAPPER.map(cursor);
                rowId = step._id();
                stepCount = (int) step.step();
                lastSensor = step.sensorStep();
            }
        } finally {
            cursor.close();
        }
    }

    private void save() {
        Step.Marshal values = Step.FACTORY.marshal().step(stepCount).sensorStep(lastSensor);
        if (rowId < 0) {
            rowId = db().add(Step.TABLE_NAME, values.time(day).asContentValues());
        } else {
            db().update(Step.TABLE_NAME, values.asContentValues(), Step._ID + " = ?", String.valueOf(rowId));
        }
    }

    private IDB db() {
        return ComponentHolder.getAppComponent().getDb();
    }

    private static String today() {
        return DateUtil.getCurrentDate();
    }
}
