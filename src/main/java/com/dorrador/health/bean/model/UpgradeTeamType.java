/*
 * Team rank entry bound through item_upgrade_team_type.
 */
package com.dorrador.health.bean.model;

import android.databinding.ObservableBoolean;

import com.dorrador.health.R;

public class UpgradeTeamType extends TeamType {
    /**
     * Observable selection flag that starts false, so bound views refresh when it changes.
     */
    public ObservableBoolean check = new ObservableBoolean(false);

    @Override
    public int getLayoutID() {
        return R.layout.item_upgrade_team_type;
    }
}
