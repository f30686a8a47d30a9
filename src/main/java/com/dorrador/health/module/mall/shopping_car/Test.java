/*
 * Declares an empty public class Test in the shopping_car package.
 */
package com.dorrador.health.module.mall.shopping_car;

public class Test {
}
