package com.dorrador.health.module.mine;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.module.setting.WeightUnitActivity;
import com.dorrador.health.util.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Targets: the step and weight dialogs save through user/update (select 1 and 0); the weight
 * unit screen saves select 5 and the target weight is then shown in 斤.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTargetActivityTest {

    @Before
    public void start() {
        AppHost.backend();
        AppHost.login("13800000021", "123456");
    }


    @Test
    public void targetsAndWeightUnit() {
        MineTargetActivity target = Robolectric.buildActivity(MineTargetActivity.class).setup().get();
        TextView steps = target.findViewById(R.id.tv_target_step);
        TextView weight = target.findViewById(R.id.tv_target_weight);

        target.findViewById(R.id.cv_target_step).performClick();
        android.app.Dialog stepDialog = ShadowDialog.getLatestDialog();
        ((TextView) stepDialog.findViewById(R.id.tv_number)).setText("9000");
        stepDialog.findViewById(R.id.btn_add).performClick();
        stepDialog.findViewById(R.id.tv_commit).performClick();
        AppHost.waitFor(() -> "10000步".contentEquals(steps.getText()));
        assertEquals("10000步", steps.getText().toString());
        assertEquals("10000", UserUtils.getUserInfo().getTargetStepNum());

        target.findViewById(R.id.cv_target_weight).performClick();
        android.app.Dialog weightDialog = ShadowDialog.getLatestDialog();
        ((TextView) weightDialog.findViewById(R.id.et_weight)).setText("60");
        weightDialog.findViewById(R.id.btn_sure).performClick();
        AppHost.waitFor(() -> "60.0kg".contentEquals(weight.getText()));
        assertEquals("60.0kg", weight.getText().toString());

        WeightUnitActivity unit = Robolectric.buildActivity(WeightUnitActivity.class).setup().get();
        unit.findViewById(R.id.radio_button_jing).performClick();
        AppHost.waitFor(() -> UserUtils.getUserInfo().getWeightUnit() == 1);
        assertEquals("斤", UserUtils.getWeightUnit());

        MineTargetActivity again = Robolectric.buildActivity(MineTargetActivity.class).setup().get();
        assertEquals("120.0斤", ((TextView) again.findViewById(R.id.tv_target_weight)).getText().toString());

        // the server kept all three
        java.util.Map<?, ?> info = (java.util.Map<?, ?>) AppHost.call("user/info", "Id", UserUtils.getUserId()).data;
        assertEquals("10000", info.get("targetStepNum"));
        assertEquals("60", info.get("targetWeight"));
        assertEquals(1.0, ((Number) info.get("weightUnit")).doubleValue(), 0);
    }
}
