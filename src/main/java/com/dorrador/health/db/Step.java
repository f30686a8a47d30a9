/*
 * Ties the step table's row interface to its concrete value class. FACTORY builds AutoValue_Step
 * instances, and MAPPER and RXMAPPER both turn cursor rows into Step objects, MAPPER by column
 * position and RXMAPPER by column name.
 */
package com.dorrador.health.db;

import android.database.Cursor;
import android.support.annotation.NonNull;

import rx.functions.Func1;

public abstract class Step implements StepModel {


    /**
     * Fill it with String.format, passing the start and end time strings; because time is stored
     * as TEXT, the bounds are compared as strings, and both ends are inclusive.
     */
    public final static String SELECT_LIST_Between_date = "select * from step where time >=  \"%1$s\" and time <= \"%2$s\" ";
    public static final StepModel.Factory<Step> FACTORY = new StepModel.Factory<>(new StepModel.Creator<Step>() {
        @Override
        public Step create(long _id, @NonNull String time, long step, long sensorStep) {
            return new AutoValue_Step(_id, time, step, sensorStep);
        }
    });

    public static final StepModel.Mapper<Step> MAPPER = new StepModel.Mapper<>(FACTORY);
    public static final Func1<Cursor, Step> RXMAPPER = new Func1<Cursor, Step>() {
        @Override
        public Step call(Cursor cursor) {
            return FACTORY.creator.create(
                    Db.getInt(cursor, _ID),
                    Db.getString(cursor, TIME),
                    Db.getInt(cursor, STEP),
                    Db.getInt(cursor, SENSORSTEP)
            );
        }
    };


}
