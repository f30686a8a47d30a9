/*
 * Shows the dialog on a Robolectric activity with three SKUs, two of them sharing one colour, and
 * records each commit callback's type and goods list. The first colour is selected on show. Adding
 * with no counts commits nothing, and a counted size commits its SKU ID and count. Tapping another
 * colour label refills the size list.
 */
package com.dorrador.health.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.dorrador.health.R;
import com.dorrador.health.adapter.DialogSizeColorAdapter;
import com.dorrador.health.bean.response.ColorSizeBean;
import com.dorrador.health.bean.response.PropPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The goods dialog groups SKUs by colour, lists the chosen colour's sizes and commits the sizes
 * with a count.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsInformationDialogTest {

    /**
     * The dialog groups SKUs by the colour in prop1 and lists the size in typeTwo.
     */
    private static PropPrice sku(String id, String price, String colour, String size) {
        PropPrice p = new PropPrice();
        p.setId(id);
        p.setPrice(price);
        PropPrice.GoodsSize s = new PropPrice.GoodsSize();
        s.setProp1(colour);
        s.setTypeTwo(size);
        p.setPropValue(s);
        return p;
    }

    @Test
    public void groupsByColourAndCommitsChosenSizes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> commits = new ArrayList<>();
        GoodsInformationDialog dialog = new GoodsInformationDialog(host, R.style.MyDialog, 0,
                (type, goods) -> commits.add(new Object[]{type, goods}),
                Arrays.asList(sku("1", "99", "红", "S"), sku("2", "109", "红", "M"), sku("3", "99", "蓝", "L")),
                null, "T恤");
        dialog.show();
        // Runs work the dialog posted while showing, before its views are read.
        ShadowLooper.idleMainLooper();

        assertEquals("T恤", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已选择：红", ((TextView) dialog.findViewById(R.id.tv_color)).getText().toString());
        DialogSizeColorAdapter adapter = (DialogSizeColorAdapter) ((RecyclerView) dialog.findViewById(R.id.rv)).getAdapter();
        // Only the two sizes of the first colour, S and M, are listed.
        assertEquals(2, adapter.getData().size());

        dialog.findViewById(R.id.tv_addshopping_car).performClick();
        assertEquals(0, commits.size());

        // Index 1 is size M, SKU "2"; two addNumber calls bring its count to 2.
        ColorSizeBean m = adapter.getData().get(1);
        m.addNumber();
        m.addNumber();
        dialog.findViewById(R.id.tv_addshopping_car).performClick();
        assertEquals(1, commits.size());
        // The committed type is 1, and each chosen entry is a map keyed "skuId" and "sum".
        assertEquals(1, commits.get(0)[0]);
        Map chosen = (Map) ((List) commits.get(0)[1]).get(0);
        assertEquals("2", chosen.get("skuId"));
        assertEquals(2, chosen.get("sum"));

        LabelsView labels = (LabelsView) dialog.findViewById(R.id.labels_size);
        // The second label is the second colour, which has only size L.
        labels.getChildAt(1).performClick();
        assertEquals("已选择：蓝", ((TextView) dialog.findViewById(R.id.tv_color)).getText().toString());
        assertEquals(1, adapter.getData().size());
        assertEquals("L", adapter.getData().get(0).getName());
    }
}
