// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): one coloured form and label per
// data set, drawn under the chart when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
