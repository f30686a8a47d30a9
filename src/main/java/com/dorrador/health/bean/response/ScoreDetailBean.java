/*
 * Declares an empty class with no fields, methods or supertype other than Object.
 */
package com.dorrador.health.bean.response;

public class ScoreDetailBean {
}
