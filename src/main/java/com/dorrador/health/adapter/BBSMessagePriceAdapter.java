/*
 * Binds each BBSPriceMsgResponse row: the sender's avatar and nickname, plus a picture shown only
 * when a URL is present. Tapping avatar or nickname opens the sender's profile unless the sender
 * is the current user.
 */
package com.dorrador.health.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BBSPriceMsgResponse;
import com.dorrador.health.module.bbs.me.BBSMeActivity;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.image.SimpleImageView;

public class BBSMessagePriceAdapter extends BaseQuickAdapter<BBSPriceMsgResponse, BaseViewHolder> {
    public BBSMessagePriceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BBSPriceMsgResponse item) {
        ((SimpleImageView) helper.getView(R.id.siv_headPic)).setHeader(item.getHeadPic());
        helper.setText(R.id.tv_nickName, item.getNickName());
        // Visibility is set in both branches because rows are recycled. An empty or null pic hides
        // the view; otherwise the URL is loaded first and the view is then shown.
        if (TextUtils.isEmpty(item.getPic())) {
            helper.getView(R.id.siv_pic).setVisibility(View.GONE);
        } else {
            ((SimpleImageView) helper.getView(R.id.siv_pic)).setUrl(item.getPic());
            helper.getView(R.id.siv_pic).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.siv_headPic).setOnClickListener(v -> {
            entryBBSMeActivity(v.getContext(), item);
        });
        helper.getView(R.id.tv_nickName).setOnClickListener(v -> {
            entryBBSMeActivity(v.getContext(), item);
        });
    }

    private void entryBBSMeActivity(Context context, BBSPriceMsgResponse item) {
        // equals is called on the value from getUserId(), so that value must not be null. A null
        // uid just compares unequal and opens the profile.
        if (!UserUtils.getUserId().equals(item.getUid())) {
            BBSMeActivity.start(context, item.getUid());
        }
    }
}
