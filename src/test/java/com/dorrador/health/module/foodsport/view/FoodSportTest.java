/*
 * Goes through the food library, sport library and body test screens the way a user reaches them
 * from the scale tab's menu, against the data AppHost.backend serves. RecyclerView binds rows only
 * during layout, so layout runs a 1080 by 1920 pass before any row is read. text, page and
 * findText read rows, pager pages and dialog buttons out of the view tree. Each test signs in its
 * own account through fromScaleMenu and follows the started screens with AppHost.follow. pick
 * confirms each dialog's preselected value, so the body test gets filled without typing.
 */
package com.dorrador.health.module.foodsport.view;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrador.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the scale tab's menu: the food and sport libraries (categories, lists with load-more, food
 * detail, search) and the body test's refusal of an empty field and its report.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodSportTest {

    @Before
    public void start() {
        // Sets up AppHost's backend before each test, ahead of any sign-in.
        AppHost.backend();
    }


    /**
     * Uses exact measure specs so the views get a full 1080 by 1920 size. RecyclerViews then bind
     * the rows that fit; calling it again after the data changes binds the new rows.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static String text(RecyclerView rv, int position, int id) {
        // A row that is not bound yet gives null here and the call throws, so callers run layout
        // first.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached fragment whose argument under key equals id, or null while that
     * page is not created yet.
     */
    private static Fragment page(Activity activity, String key, String id) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (id.equals(f.getArguments().getString(key))) return f;
        return null;
    }

    /**
     * Searches depth first for a TextView whose text matches exactly, the root included; returns
     * null when none does.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Starts the app signed in (past the first-run guide), shows the scale tab and taps the menu entry. */
    private static Activity fromScaleMenu(String account, String entry) {
        Activity main = AppHost.startSignedIn(account, "123456");
        main.findViewById(R.id.rb_scale).performClick();
        AppHost.idle();
        // clickText reports whether any view matched; the entry name becomes the failure message.
        assertTrue(entry, AppHost.clickText(main, entry));
        Activity next = AppHost.follow(main);
        assertNotNull(entry, next);
        return next;
    }

    @Test
    public void foodCategoriesListLoadMoreDetailAndSearch() {
        FoodLibraryActivity activity = (FoodLibraryActivity) fromScaleMenu("13800000061", "食物查询");
        ViewPager pager = activity.findViewById(R.id.vp_list);
        // Categories arrive asynchronously. Three pages, one per category, match the three top
        // tabs.
        AppHost.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, activity.rv_top.getAdapter().getItemCount());

        layout(activity.getWindow().getDecorView());
        // The pager creates its pages only after layout, so the test waits for the one with
        // category id "1".
        AppHost.waitFor(() -> page(activity, FoodListFragment.KEY_ID, "1") != null);
        FoodListFragment list = (FoodListFragment) page(activity, FoodListFragment.KEY_ID, "1");
        // two foods and the footer; showing the footer asks for page 2, which is empty: the list ends
        AppHost.waitFor(() -> {
            layout(list.rv);
            RecyclerView.ViewHolder footer = list.rv.findViewHolderForAdapterPosition(2);
            return footer != null && "没有更多了".contentEquals(((TextView) footer.itemView).getText());
        });
        assertEquals(2, list.page);
        assertEquals(3, list.rv.getAdapter().getItemCount());
        assertEquals("米饭", text(list.rv, 0, R.id.tv_name));
        assertEquals("100克", text(list.rv, 0, R.id.tv_widget));
        assertEquals("116千卡", text(list.rv, 0, R.id.tv_calory));

        // Tapping a food opens its detail screen with the same name and calories.
        list.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        FoodDetailActivity detail = (FoodDetailActivity) AppHost.follow(activity);
        assertEquals("米饭", detail.tv_name.getText().toString());
        assertEquals("116千卡", detail.tv_calory.getText().toString());
        // The detail list has four nutrient rows, with 蛋白质 at position 1.
        AppHost.waitFor(() -> detail.rv.getAdapter().getItemCount() == 4);
        layout(detail.rv);
        assertEquals("蛋白质", text(detail.rv, 1, R.id.tv_ingredients));
        assertEquals("2.6克", text(detail.rv, 1, R.id.tv_content));

        activity.findViewById(R.id.tv_search).performClick();
        FoodSearchActivity search = (FoodSearchActivity) AppHost.follow(activity);
        // Passing true submits the query at once, so the search runs without a keyboard action.
        search.sv_search.setQuery("鸡", true);
        AppHost.waitFor(() -> search.rv_search.getAdapter().getItemCount() == 2);
        layout(search.rv_search);
        assertEquals("鸡蛋", text(search.rv_search, 0, R.id.tv_name));
        // One hit plus a footer make two rows. The footer at position 1 turns to 没有更多了, since the
        // search has no second page.
        AppHost.waitFor(() -> {
            layout(search.rv_search);
            return "没有更多了".contentEquals(((TextView) search.rv_search.findViewHolderForAdapterPosition(1).itemView).getText());
        });
        assertEquals("没有更多了", ((TextView) search.rv_search.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // A query with no hits empties the adapter and shows the empty view instead.
        search.sv_search.setQuery("没有这种", true);
        AppHost.waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, search.rv_search.getAdapter().getItemCount());
    }

    @Test
    public void sportCategoriesListAndSearch() {
        SportLibraryActivity activity = (SportLibraryActivity) fromScaleMenu("13800000062", "运动热量");
        AppHost.waitFor(() -> activity.vp_list.getAdapter() != null);
        // The sport library has two categories, so the pager has two pages.
        assertEquals(2, activity.vp_list.getAdapter().getCount());
        layout(activity.getWindow().getDecorView());
        AppHost.waitFor(() -> page(activity, SportListFragment.KEY_ID, "1") != null);
        SportListFragment list = (SportListFragment) page(activity, SportListFragment.KEY_ID, "1");
        AppHost.waitFor(() -> list.rv.getAdapter().getItemCount() == 4);
        layout(list.rv);
        assertEquals("快走", text(list.rv, 0, R.id.tv_name));
        assertEquals("30分钟", text(list.rv, 0, R.id.tv_time));
        assertEquals("120千卡", text(list.rv, 0, R.id.tv_widget));

        activity.findViewById(R.id.tv_search).performClick();
        SportSearchActivity search = (SportSearchActivity) AppHost.follow(activity);
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("跑", true);
        AppHost.waitFor(() -> search.rv_search.getAdapter().getItemCount() == 2);
        layout(search.rv_search);
        assertEquals("慢跑", text(search.rv_search, 0, R.id.tv_name));
    }

    /** Opens the picker behind the value view and confirms its preselected row. */
    private static void pick(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Taps 确定 in the latest dialog, which keeps whatever row the picker opened on.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void bodyTestRefusesAnEmptyFieldThenShowsTheReport() {
        BodyTestActivity activity = (BodyTestActivity) fromScaleMenu("13800000063", "身体评测");
        // Clears screens started while the body test opened, so the null check below sees only
        // what the submit starts.
        shadowOf(activity).clearNextStartedActivities();
        pick(activity, R.id.v_item_body_height_value);
        pick(activity, R.id.v_item_body_sex_value);
        pick(activity, R.id.v_item_body_weight_value);
        pick(activity, R.id.v_item_body_age_value);
        // Four of the five fields are set and the activity level is still empty, so the submit
        // shows a toast and starts nothing.
        activity.findViewById(R.id.v_submit_button).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        pick(activity, R.id.v_item_body_sport_value);
        // The height picker opens on 140, so confirming it unchanged gives 140cm.
        assertEquals("140cm", ((TextView) activity.findViewById(R.id.v_item_body_height_value)).getText().toString());
        activity.findViewById(R.id.v_submit_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The extras carry codes, not labels: the preselected sex goes as "0" and the preselected
        // activity as "2". This is the female, light-activity case traced below.
        assertEquals("0", next.getStringExtra("sex"));
        assertEquals("2", next.getStringExtra("sport"));

        // 140 cm, 51 kg, 20 years, female, light activity
        BodyTestResultActivity result = (BodyTestResultActivity) AppHost.launch(next);
        TextView heat = result.findViewById(R.id.v_heat_value);
        // The figures are filled in asynchronously, so the test waits until the heat text is not
        // empty.
        AppHost.waitFor(() -> heat.getText().length() > 0);
        assertEquals("1546", heat.getText().toString());
        assertEquals("42.0", ((TextView) result.findViewById(R.id.v_standard_weight)).getText().toString());
        assertEquals("肩宽:35.0", ((TextView) result.findViewById(R.id.v_jiankuan)).getText().toString());
        assertEquals("120-160", ((TextView) result.findViewById(R.id.v_heartrate_value)).getText().toString());
    }
}
