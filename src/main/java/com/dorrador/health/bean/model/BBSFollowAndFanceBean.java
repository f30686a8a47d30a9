package com.dorrador.health.bean.model;

import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

/**
 * One user in the following or followers list (follow/getlist). status is the viewer's follow
 * state towards this user: 0 none, 1 following, 2 following each other. A plain BaseBindModel (no
 * binding field) so that Gson reads it from the response.
 */
public class BBSFollowAndFanceBean implements BaseBindModel {
    private String Id;
    private String nickName;
    private String pic;
    private int status;

    @Override
    public int getLayoutID() {
        return R.layout.item_bbs_follow_and_fance;
    }

    @Override
    public void onDo(View view) {
    }

    public String getId() {
        return Id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The follow button picture for the status: followed, mutual, otherwise "follow". */
    public int getBtnRes() {
        if (status == 1) {
            return R.drawable.followed;
        } else if (status == 2) {
            return R.drawable.mutualfollowed;
        }
        return R.mipmap.follow;
    }
}
