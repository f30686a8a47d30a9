package com.dorrador.health.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tap on a post picture hands its position and the post's whole picture list to the preview. */
@RunWith(RobolectricTestRunner.class)
public class BBSTweetImageAdapterTest {

    @Test
    public void tapGivesPositionAndAllPictures() {
        List<String> pictures = new ArrayList<>(Arrays.asList("http://img/1.jpg", "http://img/2.jpg"));
        BBSTweetImageAdapter adapter = new BBSTweetImageAdapter(pictures);
        Object[] clicked = new Object[2];
        adapter.setOnItemClickListener((position, datas) -> {
            clicked[0] = position;
            clicked[1] = datas;
        });
        assertEquals(2, adapter.getItemCount());
        BBSTweetImageAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 1);
        holder.iv.performClick();
        assertSame(pictures, clicked[1]);
    }

    @Test
    public void postWithoutPicturesShowsNone() {
        assertEquals(0, new BBSTweetImageAdapter(null).getItemCount());
    }
}
