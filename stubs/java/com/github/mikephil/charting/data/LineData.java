// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data): the data sets a LineChart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    /** Recomputes each data set's bounds after its entries changed. */
    public void notifyDataChanged() {
        // Only each set's own bounds are recomputed here; no chart-wide minimum and maximum are
        // kept, unlike MPAndroidChart's ChartData.
        for (ILineDataSet set : dataSets) set.calcMinMax();
    }
}
