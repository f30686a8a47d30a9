/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorrador.health.util;

public class CanvasUtil {
}
