/*
 * Shows the activity_meterial layout; all other behaviour comes from the base activity.
 */
package com.dorrador.health.module.home;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;

public class MaterialActivity extends MyBaseActivity {
    @Override
    protected int getContentViewLayoutID () {
        return R.layout.activity_meterial;
    }
}
