package com.dorrador.health.widgets.recyclerview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dorrador.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CustomLoadMoreViewTest {

    @Test
    public void footerShowsOnlyThePartForItsStatus() {
        CustomLoadMoreView loadMore = new CustomLoadMoreView();
        View footer = loadMore.onCreateView(new FrameLayout(RuntimeEnvironment.getApplication()));
        BaseViewHolder holder = new BaseViewHolder(footer);
        View loading = footer.findViewById(R.id.ll_load_more_loading_view);
        View fail = footer.findViewById(R.id.ll_load_more_load_fail_view);
        View end = footer.findViewById(R.id.ll_load_more_load_end_view);

        loadMore.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        loadMore.convert(holder);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, end.getVisibility());

        loadMore.setLoadMoreStatus(LoadMoreView.STATUS_END);
        loadMore.convert(holder);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, fail.getVisibility());
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("layout/load_more_view_0", footer.getTag());
    }
}
