/*
 * Defines the step table: its schema, column names and accessors, plus helpers that convert
 * between rows and objects. Mapper reads a Cursor row by position and passes the values to a
 * Factory's Creator, which builds whatever StepModel type the caller chose. Marshal works the
 * other way, collecting column values into ContentValues.
 */
package com.dorrador.health.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;

public interface StepModel {

    /**
     * Mapper depends on this column order: _id, time, step and sensorStep at positions 0 to 3 in a
     * select * query.
     */
    String CREATE_TABLE = "create table step (\n"
            + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
            + "    time TEXT NOT NULL,\n"
            + "    step INTEGER NOT NULL,\n"
            + "    sensorStep INTEGER NOT NULL\n"
            + ")";

    String TABLE_NAME = "step";

    String _ID = "_id";

    String TIME = "time";

    String STEP = "step";

    String SENSORSTEP = "sensorStep";

    long _id();

    @NonNull
    String time();

    long step();

    long sensorStep();

    interface Creator<T extends StepModel> {
        T create(long _id, @NonNull String time,long step, long sensorStep);
    }

    final class Mapper<T extends StepModel> implements RowMapper<T> {
        private final Factory<T> stepModelFactory;

        public Mapper(Factory<T> stepModelFactory) {
            this.stepModelFactory = stepModelFactory;
        }

        /**
         * Reads columns by index, so the cursor must return the four columns in table order; a
         * narrower or reordered select would supply wrong values or fail.
         */
        @Override public T map(@NonNull Cursor cursor) {
            return stepModelFactory.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getLong(2),
                    cursor.getLong(3)
            );
        }
    }

    final class Factory<T extends StepModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(StepModel copy) {
            return new Marshal(copy);
        }
    }

    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a copy, all four columns including _id are filled in at once; without one, the
         * values hold only what later setter calls put there.
         */
        Marshal(@Nullable StepModel copy) {
            if (copy != null) {
                _id(copy._id());
                time(copy.time());
                step(copy.step());
                sensorStep(copy.sensorStep());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        /**
         * Each setter overwrites its own key and returns this so calls can be chained, for example
         * marshal().time(t).step(10).asContentValues().
         */
        public Marshal _id(long _id) {
            contentValues.put("_id", _id);
            return this;
        }

        public Marshal time(String time) {
            contentValues.put("time", time);
            return this;
        }

        public Marshal step(long step) {
            contentValues.put("step", step);
            return this;
        }

        public Marshal sensorStep(long sensorStep) {
            contentValues.put("sensorStep", sensorStep);
            return this;
        }
    }
}
