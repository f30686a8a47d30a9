package com.dorrador.health.module.setting.device;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorrador.health.R;
import com.dorrador.health.adapter.WifiDeviceUserListAdapter;
import com.dorrador.health.bean.response.UserBean;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job: the Wi-Fi scale's users: list them (device/getBindUsers) and remove one (device/unbind). */
@RunWith(RobolectricTestRunner.class)
public class WifiDeviceUserListActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }


    @Test
    public void listsTheOtherUsersOfTheScaleAndRemovesOne() {
        UserBean other = AppHost.login("13912340002", "pw123456");
        AppHost.call("user/bind", "value", "0000088");
        UserBean me = AppHost.login("13912340001", "pw123456");
        AppHost.call("user/bind", "value", "0000088");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiDeviceUserListActivity.class)
                .putExtra("parm1", "0000088");
        WifiDeviceUserListActivity activity = Robolectric.buildActivity(WifiDeviceUserListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_user_list);
        WifiDeviceUserListAdapter adapter = (WifiDeviceUserListAdapter) rv.getAdapter();
        AppHost.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        assertEquals(other.getId(), adapter.getData().get(0).getId());
        assertEquals(1, adapter.getHeaderLayoutCount());

        // The row's button asks first; the dialog's right button removes the user.
        activity.onCall(1, adapter.getData().get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        AppHost.waitFor(() -> adapter.getData().isEmpty());
        assertEquals(0, adapter.getData().size());

        Map<?, ?> page = (Map<?, ?>) AppHost.call("device/getBindUsers", "drivceSn", "0000088").data;
        List<?> users = (List<?>) page.get("dataList");
        assertEquals(1, users.size());
        assertEquals(me.getId(), ((Map<?, ?>) users.get(0)).get("Id"));
    }
}
