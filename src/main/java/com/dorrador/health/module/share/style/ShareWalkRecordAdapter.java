/*
 * Binds each BodyMessageModel to a bar item and sizes the bar. setZTHeight supplies the total item
 * height. convert subtracts the fixed dp space reserved for the text rows and padding, then scales
 * the bar by the model's getWeight2 value against a full-scale value of maxAverage times
 * partValue, capped at the available height.
 */
package com.dorrador.health.module.share.style;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.ItemShareWalkRecordChartviewBinding;
import com.dorrador.health.module.main.walkrecord.CornerView;

public class ShareWalkRecordAdapter extends BaseQuickAdapter<BodyMessageModel, BaseViewHolder> {

    //临界值
    public static int maxAverage = 1;
    /**
     * With maxAverage at 1, a getWeight2 value of 120 fills the bar area completely, and larger
     * values are capped.
     */
    private static int partValue = 120;
    public static int itemPadding = 5;
    public static int tvStepNumHeight = 20;
    public static int ivHeight = 20;
    public static int tvDateHeight = 30;
    /**
     * The Max height.
     */
    private int maxHeight;
    private int ztWidth = 30;

    /**
     * Instantiates a new Walk record adapter.
     *
     * @param context  the context
     * @param layoutId the layout id
     */
    public ShareWalkRecordAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    /**
     * Gets zt max height.
     *
     * @param maxHeight the max height
     * @param context   the context
     * @return the zt max height
     */
    public static int getZTMaxHeight(int maxHeight, Context context,boolean showTriangle) {
        // With showTriangle, the icon row's height is also reserved. The dp constants are summed
        // and then converted once; without the triangle that is 20 + 30 + 2 × 5 = 60dp.
        if (showTriangle) {
            return maxHeight - DensityUtil.dp2px(context, tvStepNumHeight + ivHeight + tvDateHeight + itemPadding * 2);
        } else {
            return maxHeight - DensityUtil.dp2px(context, tvStepNumHeight + tvDateHeight + itemPadding * 2);
        }
    }

    /**
     * Sets zt height.
     *
     * @param maxHeight the max height
     */
    public void setZTHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyMessageModel item) {
        // The binding is attached to the recycled item view on each bind and given the current
        // model.
        ItemShareWalkRecordChartviewBinding mBinding = DataBindingUtil.bind(helper.itemView);
        mBinding.setModel(item);
        Context context = helper.itemView.getContext();
        CornerView ztView = helper.getView(R.id.view_step_heigth);
        RelativeLayout.LayoutParams ztLp = (RelativeLayout.LayoutParams) ztView.getLayoutParams();
        //计算柱体最大高度
        int ztMaxHeight = getZTMaxHeight(maxHeight, context, false);
        //按当前数值占最大值的比例计算柱体高度
        int ztHeight = (int) ((float) ztMaxHeight * item.getWeight2() / ((float) maxAverage * partValue));
        ztLp.width = DensityUtil.dp2px(context, ztWidth);
        // For example, a 250px item height at density 1 leaves 250 - 60 = 190px. A getWeight2 of
        // 60 gives 190 × 60 / 120 = 95px, while 150 gives 237px, which is cut to 190 here.
        ztLp.height = ztHeight > ztMaxHeight ? ztMaxHeight : ztHeight;//如果超过最大值 就着最大值
        ztView.setLayoutParams(ztLp);
    }



}
