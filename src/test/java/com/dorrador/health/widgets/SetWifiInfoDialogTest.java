/*
 * Shows the dialog on a Robolectric activity with the SSID in quotes, the form Android reports it
 * in, and the prompt keeps those quotes. The listener records name and password, starts
 * LSWifiConfig with a timeout of 60 and a delegate that records result codes, then dismisses the
 * dialog.
 */
package com.dorrador.health.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.calrovia.wificonfig.LSWifiConfig;
import com.calrovia.wificonfig.LSWifiConfigCode;
import com.dorrador.health.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Wi-Fi password prompt hands the network name and password on, which go to the scale. */
@RunWith(RobolectricTestRunner.class)
public class SetWifiInfoDialogTest {

    @Test
    public void theNameAndANonEmptyPasswordReachTheScale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SetWifiInfoDialog dialog = new SetWifiInfoDialog(activity, "\"home\"");
        List<String> sent = new ArrayList<>();
        List<LSWifiConfigCode> codes = new ArrayList<>();
        // As WifiDeviceFragment.uploadWifiInfo does with what the dialog hands on.
        dialog.setListener((wifiName, pwd) -> {
            sent.add(wifiName + "/" + pwd);
            LSWifiConfig config = LSWifiConfig.shared();
            config.setTimeout(60);
            config.setDelegate((c, code) -> codes.add(code));
            config.startConfig(wifiName, pwd);
            dialog.dismiss();
        });
        dialog.show();
        assertEquals("请输入\"home\"的wifi密码：", ((TextView) dialog.findViewById(R.id.tv_wifi_ssid)).getText().toString());

        // An empty password keeps the listener from running at all.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertTrue(sent.isEmpty());

        dialog.getText().setText("secret");
        dialog.findViewById(R.id.btn_sure).performClick();
        // Idling the main looper runs whatever the config posted before the codes are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals("\"home\"/secret", sent.get(0));
        assertEquals(1, codes.size());
        assertEquals(LSWifiConfigCode.Success, codes.get(0));
        // Clears the delegate so the shared config stops reporting into this test's list.
        LSWifiConfig.shared().setDelegate(null);
    }
}
