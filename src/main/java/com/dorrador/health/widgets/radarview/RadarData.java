package com.dorrador.health.widgets.radarview;

import java.util.List;

/**
 * One filled shape on a RadarView: a value per vertex, in vertex order, and its colour.
 */
public class RadarData {

    final List<Float> values;
    int color = 0xFF4A90E2;

    public RadarData(List<Float> values) {
        this.values = values;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
