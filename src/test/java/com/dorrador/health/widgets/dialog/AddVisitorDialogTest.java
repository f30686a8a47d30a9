package com.dorrador.health.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrador.health.R;
import com.zenvavia.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The add-visitor dialog refuses a visitor without a name or a height and hands a complete one to
 * its callback. Runs once the data-binding mapper compiles (it waits for every layout's binding).
 */
@RunWith(RobolectricTestRunner.class)
public class AddVisitorDialogTest {
    private final List<String> added = new ArrayList<>();
    private AddVisitorDialog dialog;

    @Before
    public void setUp() {
        assumeTrue(getClass().getClassLoader().getResource("android/databinding/DataBinderMapper.class") != null);
        ToastUtil.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        dialog = DialogUtil.createAddVisitorDialog(activity, (name, sex, birth, height) -> added.add(name + " " + sex + " " + birth + " " + height));
        dialog.show();
    }

    private static TextView text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Confirms the picker that the field's click opened. */
    private void pick(int field, String button) {
        dialog.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        text(picker.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void ok() {
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusesAnEmptyNameThenAnEmptyHeight() {
        pick(R.id.et_sex, "男");
        pick(R.id.et_birthday, "确定");
        ok();
        assertEquals("请输入游客姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.name)).setText("王小明");
        ok();
        assertEquals("请选择游客身高", ShadowToast.getTextOfLatestToast());
        assertTrue(added.isEmpty());
        assertTrue(dialog.isShowing());

        pick(R.id.et_height, "确定");
        assertEquals("120cm", ((TextView) dialog.findViewById(R.id.et_height)).getText().toString());
        ok();
        assertEquals(1, added.size());
        assertTrue(added.get(0).startsWith("王小明 男 "));
        assertTrue(added.get(0).endsWith(" 120"));
        assertFalse(dialog.isShowing());
    }
}
