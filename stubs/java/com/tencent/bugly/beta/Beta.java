// Stand-in for Tencent Bugly's upgrade service (com.tencent.bugly.beta.Beta): a plain stand-in that asks no server
// and never finds an update; a manual check tells the user so.
package com.tencent.bugly.beta;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Log.i("Beta", "checkUpgrade: no update found");
        if (isManual && !isSilence) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                Toast.makeText(app, "已是最新版本", Toast.LENGTH_SHORT).show();
            } catch (ReflectiveOperationException e) {
                Log.w("Beta", e);
            }
        }
    }
}
