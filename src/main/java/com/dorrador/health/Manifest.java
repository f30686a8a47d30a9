/*
 * Holds the name of the app's own push-message permission as a string constant.
 */
package com.dorrador.health;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dorrador.health.permission.JPUSH_MESSAGE";
  }
}
