/*
 * Immutable holder for one step row, with field-by-field equality and hashing, so two instances
 * holding the same four values compare equal.
 */
package com.dorrador.health.db;

import android.support.annotation.NonNull;

final class AutoValue_Step extends Step {

  private final long _id;
  private final String time;
  private final long step;
  private final long sensorStep;

  AutoValue_Step(
      long _id,
      String time,
      long step,
      long sensorStep) {
    this._id = _id;
    // time is the only reference field; rejecting null here lets equals and hashCode call methods
    // on it without checks.
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
    this.step = step;
    this.sensorStep = sensorStep;
  }

  @Override
  public long _id() {
    return _id;
  }

  @NonNull
  @Override
  public String time() {
    return time;
  }

  @Override
  public long step() {
    return step;
  }

  @Override
  public long sensorStep() {
    return sensorStep;
  }

  @Override public String toString() {
    return "Step{"
        + "_id=" + _id + ", "
        + "time=" + time + ", "
        + "step=" + step + ", "
        + "sensorStep=" + sensorStep
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Step, not only this class, and compares through the accessors.
    if (o instanceof Step) {
      Step that = (Step) o;
      return (this._id == that._id())
           && (this.time.equals(that.time()))
           && (this.step == that.step())
           && (this.sensorStep == that.sensorStep());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded by XORing its high and low 32 bits before ^= narrows the result to int,
    // so both halves count; for _id 5 the term is 0 ^ 5 = 5.
    h ^= (_id >>> 32) ^ _id;
    h *= 1000003;
    h ^= time.hashCode();
    h *= 1000003;
    h ^= (step >>> 32) ^ step;
    h *= 1000003;
    h ^= (sensorStep >>> 32) ^ sensorStep;
    return h;
  }
}
