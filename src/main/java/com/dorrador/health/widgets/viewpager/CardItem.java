package com.dorrador.health.widgets.viewpager;

/**
 * One card of a CardPagerAdapter: the image it shows and who hears its clicks.
 */
public class CardItem {

    final int imageRes;
    final OnPageClicklistener listener;

    public CardItem(int imageRes, OnPageClicklistener listener) {
        this.imageRes = imageRes;
        this.listener = listener;
    }
}
