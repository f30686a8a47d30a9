// Stand-in for Tencent Bugly's upgrade service (com.tencent.bugly.beta.Beta): a plain stand-in that asks no server
// and never finds an update.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Log.i("Beta", "checkUpgrade: no update found");
    }
}
