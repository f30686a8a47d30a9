/*
 * Drives LoadMoreAdapterWrapper around a stub adapter whose row count the test sets, and counts
 * load-more requests through the callback passed to the constructor. bindFooter creates and binds
 * a holder for the last position, which is the footer whenever rows exist, and returns the
 * footer's text. The test walks through a whole paging cycle. The first bind makes a request and
 * none follows while loading. onDataReady leads to a new request. An empty page stops the
 * requests, and keepOnAppending starts them again.
 */
package com.dorrador.health.module.coach.adapterwrapper;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterWrapperTest {

    /**
     * Rows are blank views; only count matters, since the wrapper's size and footer position
     * follow from it.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Incremented by the load-more callback each time the wrapper asks for a page.
     */
    private int requests;

    /**
     * The cast assumes the footer holder's view is a TextView; with 20 rows, last is 20, the
     * footer slot.
     */
    private String bindFooter(LoadMoreAdapterWrapper wrapper) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.application);
        int last = wrapper.getItemCount() - 1;
        RecyclerView.ViewHolder holder = wrapper.onCreateViewHolder(parent, wrapper.getItemViewType(last));
        wrapper.onBindViewHolder(holder, last);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void footerAsksOncePerPageAndStopsAtAnEmptyPage() {
        Rows rows = new Rows();
        LoadMoreAdapterWrapper wrapper = new LoadMoreAdapterWrapper(rows, () -> requests++);
        assertEquals(0, wrapper.getItemCount()); // no footer under an empty list

        rows.count = 20;
        assertEquals(21, wrapper.getItemCount());
        assertEquals(LoadMoreAdapterWrapper.TYPE_FOOTER, wrapper.getItemViewType(20));
        bindFooter(wrapper);
        bindFooter(wrapper); // still loading: no second request
        assertEquals(1, requests);

        // onDataReady(20) reports a full page and ends the loading state, so the next footer bind
        // asks again.
        wrapper.onDataReady(20);
        rows.count = 40;
        bindFooter(wrapper);
        assertEquals(2, requests);

        // An empty page switches the footer to its no-more text, and binding it makes no request.
        wrapper.onDataReady(0);
        assertEquals("没有更多了", bindFooter(wrapper));
        assertEquals(2, requests);

        // keepOnAppending lifts that stop, so the next bind requests again.
        wrapper.keepOnAppending();
        bindFooter(wrapper);
        assertEquals(3, requests);
    }
}
