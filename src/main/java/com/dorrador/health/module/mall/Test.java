/*
 * Declares an empty public class Test with no fields or methods.
 */
package com.dorrador.health.module.mall;

public class Test {
}
