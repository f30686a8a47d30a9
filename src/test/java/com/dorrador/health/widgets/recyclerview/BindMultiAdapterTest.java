package com.dorrador.health.widgets.recyclerview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BindMultiAdapterTest {

    static class Row implements BaseBindModel {
        final int layout;

        Row(int layout) {
            this.layout = layout;
        }

        @Override
        public int getLayoutID() {
            return layout;
        }

        @Override
        public void onDo(View view) {
        }
    }

    @Test
    public void eachItemIsTypedByItsOwnLayout() {
        BindMultiAdapter<Row> adapter = new BindMultiAdapter<>();
        adapter.addData(new Row(0x7f0b0001));
        adapter.addData(new Row(0x7f0b0002));
        adapter.addData(new Row(0x7f0b0001));
        adapter.setEnableLoadMore(false);
        assertEquals(3, adapter.getItemCount());
        assertEquals(0x7f0b0001, adapter.getItemViewType(0));
        assertEquals(0x7f0b0002, adapter.getItemViewType(1));
        assertEquals(0x7f0b0002, adapter.getMultiTypeDelegate().getLayoutId(0x7f0b0002));
    }
}
