package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.databinding.FragmentWifiDeviceBinding;
import com.dorrador.health.databinding.LayoutEmptyVeiwBtnListBinding;
import com.dorrador.health.databinding.LayoutEmptyVeiwListBinding;
import com.dorrador.health.widgets.recyclerview.EmptyButtonViewModel;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DataBindingUtil goes through the app's mapper: the empty-view layouts inflate into their
 * bindings, also when included in a screen layout.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyViewMapperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptyListLayoutInflatesIntoItsBinding() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_empty_veiw_list, null, false);
        assertTrue(binding instanceof LayoutEmptyVeiwListBinding);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals(R.layout.layout_empty_veiw_list, new DataBinderMapperImpl().getLayoutId("layout/layout_empty_veiw_list_0"));

        EmptyViewModel model = new EmptyViewModel(context, "nothing yet");
        TextView text = (TextView) model.getEmptyView().findViewById(R.id.tv_empty_view_text);
        assertEquals("nothing yet", text.getText().toString());
        assertNull(new EmptyViewModel(context).getEmptyView());
    }

    @Test
    public void buttonEmptyViewSetsTextAndCallsBack() {
        int[] clicks = {0};
        EmptyButtonViewModel model = new EmptyButtonViewModel(context, "no device", "bind", () -> clicks[0]++);
        TextView btn = (TextView) model.getEmptyView().findViewById(R.id.btn);
        assertEquals("bind", btn.getText().toString());
        btn.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void includedEmptyViewGetsItsOwnBinding() {
        FragmentWifiDeviceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_wifi_device, null, false);
        LayoutEmptyVeiwBtnListBinding empty = binding.layoutEmpty;
        assertSame(empty, DataBindingUtil.getBinding(binding.getRoot().findViewById(R.id.layout_empty)));
        empty.tvEmptyViewText.setText("x");
        assertEquals("x", ((TextView) binding.getRoot().findViewById(R.id.tv_empty_view_text)).getText().toString());
    }
}
