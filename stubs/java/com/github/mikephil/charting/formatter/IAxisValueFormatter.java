// Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting.formatter): axis value to label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
