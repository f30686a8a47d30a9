/*
 * Declares an empty public class Test in the home package.
 */
package com.dorrador.health.module.mall.home;

public class Test {
}
