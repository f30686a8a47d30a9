/*
 * Builds the picker from the application context without showing it, fills its NumberPickerView
 * with 120 rows, and finds the title and confirm views by their text.
 */
package com.dorrador.health.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StringArrayPickerDialogTest {

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, returning null when none matches, so a missing label surfaces as a
     * NullPointerException in the caller.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmReportsThePickedRowIndex() {
        StringArrayPickerDialog dialog = new StringArrayPickerDialog(RuntimeEnvironment.getApplication(), 0);
        String[] rows = new String[120];
        for (int i = 0; i < rows.length; i++) {
            // Row i reads i plus 100 followed by the unit, so index 70 is the row for 170.
            rows[i] = (i + 100) + "厘米";
        }
        dialog.getNumberPickerView().refreshByNewDisplayedValues(rows);
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(70);
        dialog.setTitle("身高");
        List<Integer> picked = new ArrayList<>();
        dialog.setOnSureListener(picked::add);

        View root = dialog.getWindow().getDecorView();
        assertEquals("身高", findText(root, "身高").getText().toString());
        findText(root, "确定").performClick();
        assertEquals(70, (int) picked.get(0));

        // A shorter array keeps the pick inside it.
        dialog.getNumberPickerView().refreshByNewDisplayedValues(new String[]{"a", "b"});
        // Index 5 lies past the two rows, and confirm reports 1, the last index.
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(5);
        findText(root, "确定").performClick();
        assertEquals(1, (int) picked.get(1));
    }
}
