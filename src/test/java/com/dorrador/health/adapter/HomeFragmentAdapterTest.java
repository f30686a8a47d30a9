package com.dorrador.health.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tab pager of the course and article screens: tab i is titled titles.get(i), and
 * setFragments replaces the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentAdapterTest {

    @Test
    public void titlesPairWithPagesAndSetFragmentsReplacesThem() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        List<Fragment> pages = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(fm, pages, Arrays.asList("全部", "入门"));

        assertEquals(2, adapter.getCount());
        assertEquals("全部", adapter.getPageTitle(0));
        assertEquals("入门", adapter.getPageTitle(1));
        assertSame(pages.get(1), adapter.getItem(1));

        Fragment only = new Fragment();
        adapter.setFragments(Collections.singletonList(only));
        assertEquals(1, adapter.getCount());
        assertSame(only, adapter.getItem(0));
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(pages.get(0)));
    }
}
