package com.dorrador.health.widgets.viewpager;

/**
 * Told which card of a CardPagerAdapter was clicked.
 */
public interface OnPageClicklistener {
    void onPageClick(int position);
}
