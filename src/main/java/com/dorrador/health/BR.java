/*
 * Gives each data-binding variable name a fixed int id, from _all at 0 to vm at 17. Generated
 * binding code can then refer to a bound property by number instead of by string.
 */
package com.dorrador.health;

public class BR {
  public static final int _all = 0;
  public static final int changeWeight = 1;
  public static final int childClick = 2;
  public static final int dateDiff = 3;
  public static final int day = 4;
  public static final int info = 5;
  public static final int itemClick = 6;
  public static final int listener = 7;
  public static final int loginModel = 8;
  public static final int model = 9;
  public static final int modelNow = 10;
  public static final int modelOld = 11;
  public static final int newModel = 12;
  public static final int oldModel = 13;
  public static final int signInModel = 14;
  public static final int userBean = 15;
  public static final int userOrVistor = 16;
  public static final int vm = 17;
}
