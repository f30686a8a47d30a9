/*
 * Binds each Agency into a list row: avatar, name and formatted phone number always, then the
 * code, level and status views according to the agency's audit state. The context is kept only to
 * read format strings from resources.
 */
package com.dorrador.health.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.Agency;
import com.dorrador.health.widgets.image.SimpleImageView;

public class AuthManageAdapter extends BaseQuickAdapter<Agency, BaseViewHolder> {

    private Context mContext;

    public AuthManageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Agency item) {
        SimpleImageView sivIcon = helper.getView(R.id.iv_icon);
        sivIcon.setHeader(item.getAvator());
        helper.setText(R.id.tv_auth_name, item.getName());//名字
        helper.setText(R.id.tv_auth_phone, String.format(mContext.getResources().getString(R.string.auth_phone), item.getPhone()));//手机号
        // Audit state 0 hides all three views. State 1 shows the share code, agent level and a
        // passed label on the approved background. State 2 shows only a failed label on the
        // rejected background. Any other value changes no visibility, so a recycled row keeps what
        // the previous item left there.
        switch (item.getAuditState()) {
            case 0:
                helper.getView(R.id.tv_auth_number).setVisibility(View.GONE);
                helper.getView(R.id.tv_agent_level).setVisibility(View.GONE);
                helper.getView(R.id.tv_auth_status).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.tv_auth_number).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_agent_level).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_auth_status).setVisibility(View.VISIBLE);
                // The resource string is used as a format pattern, so the share code appears only
                // if the pattern holds a placeholder for it; the same holds for the agent level
                // below.
                helper.setText(R.id.tv_auth_number, String.format(mContext.getResources().getString(R.string.auth_number), item.getShareCode()));//授权码
                helper.setText(R.id.tv_agent_level, String.format(mContext.getResources().getString(R.string.agent_level), item.getAgentLevel()));//代理等级
                helper.setText(R.id.tv_auth_status, "审核通过");
                helper.getView(R.id.tv_auth_status).setBackgroundResource(R.drawable.shape_bg_auth);
                break;
            case 2:
                // Visibility is set explicitly in each case because row views are reused between
                // items.
                helper.getView(R.id.tv_auth_number).setVisibility(View.GONE);
                helper.getView(R.id.tv_agent_level).setVisibility(View.GONE);
                helper.getView(R.id.tv_auth_status).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_auth_status, "审核失败");
                helper.getView(R.id.tv_auth_status).setBackgroundResource(R.drawable.shape_bg_no_auth);
                break;
        }
    }


}
