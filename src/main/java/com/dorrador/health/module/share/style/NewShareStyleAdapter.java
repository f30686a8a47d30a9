/*
 * Binds daily step records into a bar chart. Each item shows a date label and a bar whose share of
 * the height grows with the day's total steps, and header and footer views are widened to about
 * half the screen.
 */
package com.dorrador.health.module.share.style;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.common.utils.DensityUtils;
import com.zenvavia.utils.ScreenUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.ActiverRecordBean;

public class NewShareStyleAdapter extends BaseQuickAdapter<ActiverRecordBean, BaseViewHolder> {
    private Context mContext;

    public NewShareStyleAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    private int maxStepNumber = 30000;
    private int maxWeight = 50;
    /**
     * Steps per unit of weight: 30000 / 50 = 600, so a day with 30000 steps fills the whole bar.
     * Fields initialize in declaration order, so maxStepNumber and maxWeight must stay above this
     * line.
     */
    private int weightNumber = maxStepNumber / maxWeight;

    @Override
    protected void convert(BaseViewHolder helper, ActiverRecordBean item) {
        View view = helper.getView(R.id.v_step);
        TextView textView = helper.getView(R.id.tv_date);
        // The item at layout position 7, where a header counts as a position, gets the
        // colorPrimary style; all others get the color_A4C7F0 style.
        if (helper.getLayoutPosition() == 7) {
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_new_step_colorprimary));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_new_step_colora4c7f0));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_A4C7F0));
        }
        // Bar weight is the total divided by 600, capped at 50. For example, 9000 steps gives 15,
        // and 45000 steps gives 75, which is cut to 50.
        float currentStepWeight = item.getTotal() / weightNumber > maxWeight ? maxWeight : item.getTotal() / weightNumber;
        textView.setText(String.format(mContext.getResources()
                .getString(R.string.step_number), item.getMonth(), item.getDay()));
        // Both views have height 0 and a weight, so their parent splits the space between them.
        // With weight 15 the bar gets 15 of 50 parts and the empty view gets 35.
        helper.getView(R.id.v_step).setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 18f), 0, currentStepWeight));
        helper.getView(R.id.v_no_step).setLayoutParams(new LinearLayout.LayoutParams(1, 0, maxWeight - currentStepWeight));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Half the screen width minus half of 55dp. For example, on a 1080px screen at density 3
        // this is 540 - 165 / 2 = 540 - 82 = 458px.
        int width = ScreenUtil.getScreenWidth(mContext) / 2 - DensityUtils.dp2px(mContext, 55f) / 2;
        switch (holder.getItemViewType()) {
            case BaseQuickAdapter.HEADER_VIEW:
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case BaseQuickAdapter.FOOTER_VIEW:
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
        }
    }
}
