package com.dorrador.health.widgets.viewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Lifts the centred card of a CardPagerAdapter: its elevation grows up to MAX_ELEVATION_FACTOR
 * times the base and, with scaling on, it is drawn up to 10% larger; cards beside it get neither.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    static final int MAX_ELEVATION_FACTOR = 8;

    private final ViewPager viewPager;
    private boolean scaling;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        this.viewPager = viewPager;
    }

    public void enableScaling(boolean enable) {
        scaling = enable;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float focus = 1 - Math.min(1f, Math.abs(position));
        float scale = scaling ? 1 + 0.1f * focus : 1;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (page instanceof CardView) {
            float base = CardPagerAdapter.BASE_ELEVATION_DP * viewPager.getResources().getDisplayMetrics().density;
            ((CardView) page).setCardElevation(base + base * (MAX_ELEVATION_FACTOR - 1) * focus);
        }
    }
}
