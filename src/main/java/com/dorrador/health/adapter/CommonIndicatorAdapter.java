package com.dorrador.health.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.dorrador.health.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Text tabs for a CommonNavigator: one title per entry of the list, a tap switches the pager to that page, and a
 * line marks the selected tab.
 */
public class CommonIndicatorAdapter extends CommonNavigatorAdapter {
    private final Context mContext;
    private final List<String> mTitles;
    private final ViewPager mViewPager;

    public CommonIndicatorAdapter(Context context, List<String> titles, ViewPager viewPager) {
        mContext = context;
        mTitles = titles;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(mTitles.get(index));
        titleView.setTextSize(15);
        titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.txt_content));
        titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 24));
        return indicator;
    }
}
