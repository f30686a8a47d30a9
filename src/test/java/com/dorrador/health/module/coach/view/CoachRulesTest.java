/*
 * Checks four coach views on their own under Robolectric, with no activity or network. The
 * evaluation view turns answer codes "0" to "2" into rating labels and fills four rows from one
 * report object. The three-way selector tracks a zero-based index and tells its listener. The
 * health list builds one row per entry and hides the last divider. The duration dialog reports
 * which button was tapped. Each test builds its view from the application context and reads labels
 * back through the shared text helper.
 */
package com.dorrador.health.module.coach.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.DiseaseReportResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The evaluation's ratings (answer codes to labels), the three-way body-change choice, the
 * report's rows and the duration dialog's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test reads the application that
     * Robolectric has set up for it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void metabolicRatings() {
        MetabolicEvaluationView view = new MetabolicEvaluationView(app);
        assertEquals("更多了", view.getStatus("0"));
        assertEquals("一样", view.getStatus("1"));
        assertEquals("更少了", view.getStatus("2"));
        // Codes outside 0 to 2 have no label, so "3" gives null rather than a default text.
        assertNull(view.getStatus("3"));
        assertEquals("较多", view.getAmountStatus("0"));
        assertEquals("中等", view.getAmountStatus("1"));
        assertEquals("较少", view.getAmountStatus("2"));

        DiseaseReportResponse.Metabolize m = new DiseaseReportResponse.Metabolize();
        m.food_intake = "0";
        m.sport = "2";
        m.weight = "1";
        m.food_amount = "2";
        // Each answer field fills its own row: food_intake "0" gives 更多了, sport "2" gives 更少了 and
        // weight "1" gives 一样. food_amount uses the amount scale instead, so its "2" shows 较少
        // rather than 更少了.
        view.setData(m);
        assertEquals("更多了", text(view, R.id.tv_eat_content));
        assertEquals("更少了", text(view, R.id.tv_motion_content));
        assertEquals("一样", text(view, R.id.tv_weight_content));
        assertEquals("较少", text(view, R.id.tv_food_content));
    }

    @Test
    public void bodyChangeChoiceIsOneOfThree() {
        BodyChangeSelectView view = new BodyChangeSelectView(app);
        view.setData("体重情况", "更多了", "一样", "更少了");
        List<Integer> heard = new ArrayList<>();
        view.setOnSelectListener(heard::add);
        // Nothing is selected before a tap, which shows as -1; indexes start at zero, so select3
        // reports 2.
        assertEquals(-1, view.getCurrentSelect());
        view.findViewById(R.id.select3).performClick();
        assertEquals(2, view.getCurrentSelect());
        view.findViewById(R.id.select1).performClick();
        assertEquals(0, view.getCurrentSelect());
        // The listener hears each tap's index once, in tap order.
        assertEquals(Arrays.asList(2, 0), heard);
        assertEquals("一样", text(view, R.id.select2));
    }

    @Test
    public void healthRowsHideTheLastDivider() {
        CustomEvaluatingHealthyView view = new CustomEvaluatingHealthyView(app);
        List<DiseaseReportResponse.Health> health = new ArrayList<>();
        for (String name : new String[]{"高血压", "脂肪肝"}) {
            DiseaseReportResponse.Health h = new DiseaseReportResponse.Health();
            h.name = name;
            h.reason = "r";
            h.harm = "h";
            health.add(h);
        }
        view.setData(health);
        // The data is set a second time, yet the assertion below still expects two rows, so
        // setData must replace the rows rather than add to them.
        view.setData(health);
        assertEquals(2, view.ll_item_content.getChildCount());
        View first = view.ll_item_content.getChildAt(0);
        View last = view.ll_item_content.getChildAt(1);
        assertEquals("高血压", text(first, R.id.tv_illness_content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_div).getVisibility());
        // Only the last row's divider is INVISIBLE, so it keeps its space; the earlier rows keep
        // theirs VISIBLE.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.v_div).getVisibility());
    }

    @Test
    public void durationDialogAnswers() {
        SelectDurationDialog dialog = new SelectDurationDialog(app);
        List<String> heard = new ArrayList<>();
        dialog.setOnSexClickListner(heard::add);
        dialog.findViewById(R.id.tv_1).performClick();
        dialog.findViewById(R.id.tv_2).performClick();
        dialog.findViewById(R.id.tv_cancle).performClick();
        // All three buttons, cancel included, report their label to the one listener, in the order
        // tapped.
        assertEquals(Arrays.asList("男", "女", "取消"), heard);
    }

    private static String text(View root, int id) {
        // The cast assumes the id names a TextView under root; a missing id fails the test with an
        // exception.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
