package com.dorrador.health.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal row holding the labels of the wallet page.
 */
public class RLabelsView extends LinearLayout {

    public RLabelsView(Context context) {
        super(context);
    }

    public RLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
