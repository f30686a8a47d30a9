/*
 * Reworks a TabLayout's view tree once it has been laid out. The first child is taken as the strip
 * that holds the tab views. Each tab is resized to the measured width of the first TextView found
 * inside it, depth first, and given fixed side margins. Tabs with no text keep their size.
 */
package com.dorrador.health.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.utils.DensityUtil;

/**
 * Narrows TabLayout's indicator to the width of each tab's text.
 */
public class TabLayoutUtil {

    /**
     * Runs after layout: every tab gets its text's width and 10dp margins on both sides, so the
     * indicator, which spans a tab, spans only the text.
     */
    public static void reflex(final TabLayout tabLayout) {
        // post runs the change later on the main thread, after the pending layout pass, so the tab
        // views already hold their text.
        tabLayout.post(() -> {
            // Nothing is changed unless the first child is a ViewGroup, since its children are
            // treated as the tabs.
            if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
                return;
            }
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            int margin = DensityUtil.dp2px(tabLayout.getContext(), 10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                TextView text = findText(tabView);
                if (text == null) {
                    continue;
                }
                // This is the drawn width of the text at the paint's current size. Padding is
                // zeroed so the tab is no wider than that.
                int width = (int) text.getPaint().measureText(text.getText().toString());
                tabView.setPadding(0, 0, 0, 0);
                // The cast assumes the strip is a LinearLayout. Weight 0 stops it from stretching
                // the tabs to fill the row, so the fixed width holds.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                params.weight = 0;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        });
    }

    /**
     * Returns the view itself if it is a TextView. Otherwise it returns the first TextView among
     * its descendants in child order, or null.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
