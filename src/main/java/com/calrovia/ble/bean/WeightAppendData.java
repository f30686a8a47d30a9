package com.calrovia.ble.bean;

/**
 * Base of the app's extra weighing data (MyWeightAppendData); it adds no members here.
 */
public class WeightAppendData {
}
