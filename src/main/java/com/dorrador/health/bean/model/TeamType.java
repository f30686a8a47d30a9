/*
 * Serializable team rank entry with an id and a rank label, and the label is exposed as getName.
 */
package com.dorrador.health.bean.model;

import android.view.View;

import com.zenvavia.common.widget.rv.BaseBindModel;

import java.io.Serializable;

public class TeamType implements Serializable, BaseBindModel {

    protected String Id;
    protected String agentRank;

    public String getId() {
        return Id;
    }

    public String getName() {
        return agentRank;
    }

    /**
     * Returns 0 because this class has no layout of its own; UpgradeTeamType overrides this with a
     * real layout.
     */
    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public void onDo(View v) {

    }
}
