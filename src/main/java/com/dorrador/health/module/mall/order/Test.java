/*
 * Declares an empty public class Test in the order package.
 */
package com.dorrador.health.module.mall.order;

public class Test {
}
