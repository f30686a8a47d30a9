package com.dorrador.health.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.dorrador.health.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of the Me tab, profile, settings, points and ranking screens inflates into its
 * binding with all view fields found.
 */
@RunWith(RobolectricTestRunner.class)
public class MeLayoutsSmokeTest {

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        int[] layouts = {R.layout.fragment_me, R.layout.activity_mine_message, R.layout.activity_mine_record,
                R.layout.activity_mine_target, R.layout.activity_account_binding, R.layout.activity_weight_detail,
                R.layout.activity_setting, R.layout.activity_edit_password, R.layout.activity_weight_unit,
                R.layout.activity_origin_weight, R.layout.item_origin_weight, R.layout.activity_advice,
                R.layout.activity_area_code, R.layout.activity_change_phonenum, R.layout.activity_change_phonenum2,
                R.layout.activity_binding_phone, R.layout.activity_bind_equipment, R.layout.activity_score,
                R.layout.activity_score_detail, R.layout.item_score, R.layout.item_score_detail,
                R.layout.view_header_score, R.layout.activity_rank, R.layout.item_rank, R.layout.dialog_upnumber};
        for (int layout : layouts) {
            String name = activity.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
            assertNotNull(name, binding);
            for (Field f : binding.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !android.view.View.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                assertNotNull(name + "." + f.getName(), f.get(binding));
            }
        }
        for (int layout : new int[]{R.layout.item_area_code, R.layout.view_weight_detail_header, R.layout.dialog_target_weight,
                R.layout.fragment_user_manage, R.layout.item_weight_detail_group, R.layout.item_weight_detail_child}) {
            assertNotNull(LayoutInflater.from(activity).inflate(layout, null));
        }
    }
}
