/*
 * Hosts BindedAWKDeviceFragment2 in the fl_content frame of its layout, where the AWK scale is
 * scanned for and bound.
 */
package com.dorrador.health.module.coach.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.zenvavia.common.base.CommonActivity;
import com.dorrador.health.R;

public class BindedAWKActivity extends CommonActivity {
    public FrameLayout fl_content;

    @Override
    public Dialog provideProgressDialog() {
        // Returns null, so this activity supplies no progress dialog to its base class.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_awk_device);
        fl_content = findViewById(R.id.fl_content);
        // Adding the fragment only on a fresh start keeps a recreated activity from stacking a
        // second copy on top of the one the fragment manager restores.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, BindedAWKDeviceFragment2.newInstance(), BindedAWKActivity.class.getSimpleName()).commit();
    }


}
