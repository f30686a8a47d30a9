/*
 * Chart point that carries a text label alongside its x and y values.
 */
package com.dorrador.health.module.reportshare;

import com.github.mikephil.charting.data.Entry;

public class DataEntry extends Entry {
    public final String mLabel;

    public DataEntry(float x, float y, String label) {
        super(x, y);
        mLabel = label;
    }
}
