/*
 * Shows each dialog on a Robolectric activity, drives it through its buttons and captures the
 * callback value in a one-slot array. The array is needed because a lambda cannot assign to an
 * outer local, and a slot still null means no callback fired.
 */
package com.dorrador.health.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.widgets.dialog.SexPickModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The target and sex dialogs report what the user picked and nothing on an empty input or cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class MeDialogsTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void targetWeightDialogReportsTheTypedNumber() {
        Float[] got = new Float[1];
        TargetWeightDialog dialog = new TargetWeightDialog(host, R.style.MyDialog);
        dialog.setListener(w -> got[0] = w);
        // Unit 1 shows the 斤 label, yet the current-weight line keeps its kg text.
        dialog.setTvWeightUnit(1);
        dialog.setTvCurWeight("60.5");
        dialog.show();
        assertEquals("斤", ((TextView) dialog.findViewById(R.id.tv_weight_unit)).getText().toString());
        assertEquals("当前体重60.5kg", ((TextView) dialog.findViewById(R.id.tv_cur_weight)).getText().toString());

        dialog.findViewById(R.id.btn_sure).performClick();
        assertNull(got[0]);
        // getText returns the dialog's input field, so typing is simulated by setting its text.
        dialog.getText().setText("62.5");
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals(62.5f, got[0], 0f);
    }

    @Test
    public void targetStepDialogStepsByAThousandAndNotBelowZero() {
        Float[] got = new Float[1];
        TargetStepDialog dialog = new TargetStepDialog(host, R.style.MyDialog);
        dialog.setListener(s -> got[0] = s);
        // Text set before show is kept: subtracting a thousand from 500 stops at 0, two adds then
        // give 2000, and commit reports that as a float.
        dialog.getText().setText("500");
        dialog.show();
        dialog.findViewById(R.id.btn_subtract).performClick();
        assertEquals("0", dialog.getText().getText().toString());
        dialog.findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals(2000f, got[0], 0f);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void sexPickerIgnoresCancel() {
        String[] got = new String[1];
        // Each SexPickModule shows its own dialog, reached through ShadowDialog.getLatestDialog,
        // so a fresh picker is used for the second tap.
        new SexPickModule(host, s -> got[0] = s).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertNull(got[0]);
        new SexPickModule(host, s -> got[0] = s).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl).performClick();
        assertEquals("女", got[0]);
    }
}
