/*
 * Binds each fan-message row: avatar, nickname and a follow button whose image comes from
 * getFollowBtnRes. Taps on the follow button go to the adapter's item-child click listener. Avatar
 * and nickname taps open that user's profile by id.
 */
package com.dorrador.health.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BBSFanceMsgResponse;
import com.dorrador.health.module.bbs.me.BBSMeActivity;
import com.dorrador.health.widgets.image.SimpleImageView;

public class BBSFanceMsgAdapter extends BaseQuickAdapter<BBSFanceMsgResponse, BaseViewHolder> {
    public BBSFanceMsgAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BBSFanceMsgResponse item) {
        ((SimpleImageView) helper.getView(R.id.siv_pic)).setHeader(item.getPic());
        helper.setText(R.id.tv_nickName, item.getNickName());
        ((SimpleImageView) helper.getView(R.id.siv_follow)).setRes(getFollowBtnRes(item.getStatus()));
        // Registering this id routes taps to whatever item-child click listener is set on the
        // adapter.
        helper.addOnClickListener(R.id.siv_follow);
        helper.getView(R.id.siv_pic).setOnClickListener(v -> {
            BBSMeActivity.start(v.getContext(), item.getId());
        });
        helper.getView(R.id.tv_nickName).setOnClickListener(v -> {
            BBSMeActivity.start(v.getContext(), item.getId());
        });
    }

    /**
     * 获取关注按钮图标
     *
     * @param status 该用户与当前用户的关注关系: 0:无关注, 1:已关注, 2:互相关注
     */
    public int getFollowBtnRes(int status) {
        // The follow icon is the default, so status 0 and any unknown value show it. For example,
        // status 2 gives the mutual icon.
        int res = R.mipmap.follow;
        if (status == 1) {
            res = R.drawable.followed;
        } else if (status == 2) {
            res = R.drawable.mutualfollowed;
        }
        return res;
    }
}
