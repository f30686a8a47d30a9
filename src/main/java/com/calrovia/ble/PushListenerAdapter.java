/*
 * Push listener that holds an LsBleManager reference and overrides nothing from BasePushListener.
 */
package com.calrovia.ble;

import com.calrovia.ble.push.BasePushListener;

class PushListenerAdapter extends BasePushListener {
    final LsBleManager manager;

    PushListenerAdapter(LsBleManager manager) {
        this.manager = manager;
    }
}
