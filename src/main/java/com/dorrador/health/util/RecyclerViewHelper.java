/*
 * Declares one static method, initDefaultList, whose body is empty.
 */
package com.dorrador.health.util;

public class RecyclerViewHelper {

  public static void initDefaultList() {
  }
}
