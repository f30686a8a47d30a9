/*
 * Callback that receives each parsed scale result with code 0.
 */
package com.dorrador.health.module.coach.awkble;

import com.dorrador.health.module.coach.bean.BodyInfo;

public interface OnReceiveDataListener {
    void onReceiveData(BodyInfo bodyInfo);
}
