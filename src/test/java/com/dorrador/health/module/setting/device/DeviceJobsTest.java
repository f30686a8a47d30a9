/*
 * Covers the scale device screens from the app's start: choosing the LS scale, binding a Wi-Fi
 * scale from a QR code, sending it Wi-Fi settings, unbinding it, managing its other users, and
 * binding or unbinding a Bluetooth scale. setUp signs in one account and grants the body sensor
 * permission. Each test then seeds server or local state, opens the screen by taps, and drives its
 * buttons, dialogs or callbacks directly. The results are checked both through DeviceUtils and the
 * stored user, and through the server's copy of the user fetched by me().
 */
package com.dorrador.health.module.setting.device;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.dorrador.health.R;
import com.dorrador.health.adapter.WifiDeviceUserListAdapter;
import com.dorrador.health.bean.model.LsBleDeviceBean;
import com.dorrador.health.bean.response.UserBean;
import com.google.gson.Gson;
import com.dorrador.health.lsble.LsBleModule;
import com.dorrador.health.module.coach.view.SelectWeighingActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.SetWifiInfoDialog;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvavia.zxing.decoding.DecodeThread;

import java.util.Collections;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Jobs of the scale screens: choose how to weigh, bind a Wi-Fi scale by its QR code and send it the
 * Wi-Fi name and password, unbind it, its other users, bind a Bluetooth scale found by the scan,
 * unbind it; each screen reached from the app's start (体脂秤 → 点击测量, or 我的 → 我的设备).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * The account signed in by setUp. The other-users test switches back to it after signing in a
     * second account.
     */
    private UserBean me;

    @Before
    public void setUp() {
        AppHost.backend();
        me = AppHost.login("13912340011", "pw123456");
        // the phone: body sensors allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BODY_SENSORS");
    }

    /** The phone is on the Wi-Fi network "home". */
    private static void onWifi() {
        // Reports an active Wi-Fi connection and sets the Wi-Fi connection's SSID to home. Screens
        // that read network state then see the phone as on Wi-Fi.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
    }


    /** 我的 → 我的设备. */
    private static MyDeviceActivity myDevices() {
        Activity main = AppHost.startPastGuide();
        assertTrue(AppHost.clickText(main, "我的"));
        main.findViewById(R.id.vtt_device1).performClick();
        // The main screen's device entry is expected to open MyDeviceActivity. The cast fails the
        // test otherwise.
        return (MyDeviceActivity) AppHost.follow(main);
    }

    private static String str(Object o) {
        // Turns null into "", so an unbound field passes the same check whether the server drops
        // it or empties it.
        return o == null ? "" : o.toString();
    }

    private Map<?, ?> me() {
        return (Map<?, ?>) AppHost.call("user/info", "Id", UserUtils.getUserId()).data;
    }

    @Test
    public void choosingTheLsScaleOpensTheDeviceScreen() {
        // 体脂秤 → 点击测量 with no scale bound
        Activity main = AppHost.startPastGuide();
        assertTrue(AppHost.clickText(main, "体脂秤"));
        assertTrue(AppHost.clickText(main, "点击测量"));
        SelectWeighingActivity activity = (SelectWeighingActivity) AppHost.follow(main);
        activity.findViewById(R.id.icon_ls_chickview).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDeviceActivity.class.getName(), next.getComponent().getClassName());
        // Choosing the LS scale starts MyDeviceActivity and finishes the chooser.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aQrCodeBindsTheWifiScale() throws Exception {
        onWifi();
        MyDeviceActivity devices = myDevices();
        AppHost.fragment(devices, WifiDeviceFragment.class).getView().findViewById(R.id.btn_bind_wifi).performClick();
        ScanWifiDeviceActivity activity = (ScanWifiDeviceActivity) AppHost.follow(devices);
        // Draws the device number as a 200 by 200 QR code, in rows: pixel i sits at x = i % 200, y
        // = i / 200. Black marks the set modules.
        BitMatrix m = new QRCodeWriter().encode("0000077", BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[200 * 200];
        for (int i = 0; i < px.length; i++) px[i] = m.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        // Decodes the bitmap on its own thread and sends the result to the scan screen's handler.
        // join makes sure decoding has finished before the test waits for the screen to close.
        DecodeThread thread = new DecodeThread(activity.provideHandler(), Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888));
        thread.start();
        thread.join();
        AppHost.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("0000077", me().get("deviceId"));
        assertTrue(DeviceUtils.isWifiDevice());
    }

    @Test
    public void aScaleFoundByTheScanIsBound() {
        // Grants the location permissions before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS");
        MyDeviceActivity devices = myDevices();
        assertTrue(AppHost.clickText(devices, "蓝牙设备"));
        AppHost.tap(AppHost.fragment(devices, BindedDeviceFragment1.class).getView(), "绑定设备");
        BindBleDeviceActivity activity = (BindBleDeviceActivity) AppHost.follow(devices);
        LsDeviceInfo info = new LsDeviceInfo();
        info.setDeviceName("LS202-B");
        info.setMacAddress("C4:00:11:22:33:44");
        info.setDeviceId("D1");
        info.setProtocolType("A3");
        // Feeds a scan result straight into the screen's callback, in place of a real Bluetooth
        // scan.
        activity.onSearchResult("C4:00:11:22:33:44", Collections.singletonList(info));
        RecyclerView rv = activity.findViewById(R.id.rv_bind_ble_device);
        rv.measure(0, 0);
        // Lays the list out, so row 0 has a bound holder to click.
        rv.layout(0, 0, 480, 800);
        assertEquals(1, ((BindMultiAdapter<?>) rv.getAdapter()).getData().size());
        // The row's button binds it.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        ((android.view.ViewGroup) holder.itemView).getChildAt(1).performClick();
        AppHost.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("LS202-B", me().get("bhtDeviceName"));
        assertEquals("C4:00:11:22:33:44", LsBleModule.getMeasureDevice().macAddr);
        assertTrue(DeviceUtils.isBleDevice());
        // A Bluetooth bind leaves no Wi-Fi scale bound.
        assertFalse(DeviceUtils.isBindedWifiDevice());
    }

    /** Takes the server's copy of the user as the stored one, as the login screen leaves it. */
    private void syncUser() {
        Gson gson = new Gson();
        // Round-trips the server's map through JSON into a UserBean and stores it. Local checks
        // such as DeviceUtils then see the binding made through AppHost.call.
        UserUtils.saveUserInfo(gson.fromJson(gson.toJson(me()), UserBean.class));
    }

    @Test
    public void theWifiScaleGetsTheWifiNameAndPasswordAndIsUnbound() {
        AppHost.call("user/bind", "value", "0000066");
        syncUser();
        onWifi();

        MyDeviceActivity activity = myDevices();
        WifiDeviceFragment wifi = AppHost.fragment(activity, WifiDeviceFragment.class);
        // With a scale bound, the fragment shows its device info. After unbinding, the same view
        // is expected to be GONE.
        assertEquals(android.view.View.VISIBLE, wifi.getView().findViewById(R.id.ll_device_info).getVisibility());

        wifi.getView().findViewById(R.id.tv_type).performClick();
        SetWifiInfoDialog dialog = (SetWifiInfoDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_wifi_pwd)).setText("secret");
        // Only the password is filled in; the name comes from the connection set up by onWifi.
        // Success is signalled by the 配置成功 toast.
        dialog.findViewById(R.id.btn_sure).performClick();
        AppHost.waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("配置成功", ShadowToast.getTextOfLatestToast());

        wifi.getView().findViewById(R.id.btn_unbind).performClick();
        AppHost.waitFor(() -> !DeviceUtils.isBindedWifiDevice());
        assertFalse(DeviceUtils.isBindedWifiDevice());
        // Unbinding clears deviceId on the server.
        assertEquals("", str(me().get("deviceId")));
        assertEquals(android.view.View.GONE, wifi.getView().findViewById(R.id.ll_device_info).getVisibility());
    }

    @Test
    public void theBluetoothScaleIsUnbound() {
        AppHost.call("user/addbht", "mac", "C4:00:11:22:33:44", "bhtDeviceName", "LS202-B", "deviceId", "D1", "salseModel", "A3");
        LsDeviceInfo info = new LsDeviceInfo();
        info.setDeviceName("LS202-B");
        info.setMacAddress("C4:00:11:22:33:44");
        // Saves the device locally as well as on the server, so isBleDevice holds before the
        // screen opens.
        assertTrue(new LsBleModule(RuntimeEnvironment.getApplication()).saveMeasureDevice(new LsBleDeviceBean(info)));
        syncUser();
        assertTrue(DeviceUtils.isBleDevice());

        MyDeviceActivity activity = myDevices();
        RecyclerView rv = AppHost.fragment(activity, BindedDeviceFragment1.class).getView().findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals(1, ((BindMultiAdapter<?>) rv.getAdapter()).getData().size());
        // The row's unbind button, behind the swipe.
        ((android.view.ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right)).getChildAt(0).performClick();
        AppHost.waitFor(() -> !DeviceUtils.isBindedBleDevice());
        assertFalse(DeviceUtils.isBindedBleDevice());
        // Unbinding clears the device name both in the stored user and on the server.
        assertEquals("", UserUtils.getUserInfo().getBhtDeviceName());
        assertEquals("", str(me().get("bhtDeviceName")));
    }

    @Test
    public void theWifiScalesOtherUsersAreListedAndOneRemoved() {
        AppHost.call("user/bind", "value", "0000088");
        // A second account binds the same scale, so it shows as an other user of that scale.
        // Signing in as it changes the current session.
        UserBean other = AppHost.login("13912340002", "pw123456");
        AppHost.call("user/bind", "value", "0000088");
        // Puts the first account back as the current user, then refreshes it from the server
        // before the screens open.
        UserUtils.saveUserToSp(me);
        syncUser();

        MyDeviceActivity devices = myDevices();
        AppHost.fragment(devices, WifiDeviceFragment.class).getView().findViewById(R.id.ll_user_list).performClick();
        WifiDeviceUserListActivity activity = (WifiDeviceUserListActivity) AppHost.follow(devices);
        RecyclerView rv = activity.findViewById(R.id.rv_user_list);
        WifiDeviceUserListAdapter adapter = (WifiDeviceUserListAdapter) rv.getAdapter();
        AppHost.waitFor(() -> adapter.getData().size() == 1);
        // Only the other account is listed, not the current user.
        assertEquals(other.getId(), adapter.getData().get(0).getId());

        // The row's button asks first; the dialog's right button removes the user.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // getHeaderLayoutCount skips any header rows, reaching the first user row.
        rv.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.findViewById(R.id.right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        AppHost.waitFor(() -> adapter.getData().isEmpty());
        assertEquals(0, adapter.getData().size());
        List<?> users = (List<?>) ((Map<?, ?>) AppHost.call("device/getBindUsers", "drivceSn", "0000088").data).get("dataList");
        assertEquals(1, users.size());
        // Only the current account remains bound to the scale on the server.
        assertEquals(me.getId(), ((Map<?, ?>) users.get(0)).get("Id"));
    }
}
