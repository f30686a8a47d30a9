/*
 * Draws the step-count bar chart. Each WalkRecordBean becomes one bar whose height is its total
 * against a scale of maxAverage × targetValue × average, capped at the space left after the label
 * heights. The setters for target, max height, chart type and RecyclerView width have to be called
 * before binding, because convert and the header/footer sizing read those fields. For chart types
 * 2–4, the header and footer are each made half the usable screen width less half a bar width.
 */
package com.dorrador.health.module.main.walkrecord;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.utils.DensityUtil;
import com.zenvavia.utils.ScreenUtil;
import com.dorrador.health.R;
import com.dorrador.health.databinding.ItemWalkRecordChartviewBinding;

public class WalkRecordAdapter extends BaseQuickAdapter<WalkRecordBean, BaseViewHolder> {

    /**
     * The bar's full height stands for maxAverage times the item's target, so a bar is at full
     * height when its total is eight times its target.
     */
    public static int maxAverage = 8;//刻度数
    public static int itemPadding = 5;//item左右边距
    /**
     * These label and padding heights are in dp. getZTMaxHeight converts them to pixels and
     * subtracts them from the available height.
     */
    public static int tvStepNumHeight = 20;
    public static int ivHeight = 20;
    public static int tvDateHeight = 30;

    private float targetValue;
    private int maxHeight;
    private int chartType;
    private int smallZTWidth = 30;//小柱状图宽度
    private int bigZTWidth = 50;//大柱状图宽度
    private int rvWidth;//周图表宽度
    private boolean isHasHeader;//是否包含头布局
    private Context mContext;

    public WalkRecordAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    public void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    public void setZTHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * 设置图表类型
     *
     * @param chartType 1周,2月,3季，4年
     */
    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public void setRvWidth(int rvWidth) {
        this.rvWidth = rvWidth;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
                // Nothing in this class clears this flag. Once a header has been bound, the tag of
                // every later data item is its position minus one, which gives its index in the
                // data list.
                isHasHeader = true;
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(getHeaderAndFooterViewWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

                break;
            case FOOTER_VIEW:
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(getHeaderAndFooterViewWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

                break;
            default:
                super.onBindViewHolder(holder, position);
                holder.itemView.setTag(isHasHeader ? position - 1 : position);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WalkRecordBean item) {
        ItemWalkRecordChartviewBinding mBinding = DataBindingUtil.bind(helper.itemView);
        mBinding.setModel(item);
        Context context = helper.itemView.getContext();
        CornerView ztView = helper.getView(R.id.view_step_heigth);
        RelativeLayout.LayoutParams ztLp = (RelativeLayout.LayoutParams) ztView.getLayoutParams();
        int ztMaxHeight = getZTMaxHeight(maxHeight, context, chartType == 1);
        // For example, total 2000, ztMaxHeight 400 px, target 1000 and average 1 give
        // 2000×400/(8×1000×1) = 100 px. A total of 8000 fills all 400 px.
        int ztHeight = (int) (item.getTotal() * ztMaxHeight / (float) (maxAverage * targetValue * item.getAverage()));
        switch (chartType) {
            case 2:
            default:
                ztLp.width = DensityUtil.dp2px(context, smallZTWidth);
                break;
            case 3:
            case 4:
                ztLp.width = DensityUtil.dp2px(context, bigZTWidth);
                break;
            case 1:
                // In the week chart the seven days split the RecyclerView width equally. For
                // example, rvWidth 700 px gives 100 px per item.
                helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(rvWidth / 7, ViewGroup.LayoutParams.WRAP_CONTENT));
                ztLp.width = DensityUtil.dp2px(context, smallZTWidth);
                break;
        }
        // A total above maxAverage × target × average would overflow the bar area, so the height
        // is clamped to ztMaxHeight.
        ztLp.height = ztHeight > ztMaxHeight ? ztMaxHeight : ztHeight;
        ztView.setLayoutParams(ztLp);
    }

    /**
     * 最大高度减去日期，步数，三角形，上下间距的高度
     *
     * @param hasTriangle 是否有步数数据点的标识(三角形)
     */
    public static int getZTMaxHeight(int maxHeight, Context context, boolean hasTriangle) {
        if (hasTriangle) {
            // With the triangle, 80 dp is removed (20 + 20 + 30 + 2×5). Without it, 60 dp is
            // removed.
            return maxHeight - DensityUtil.dp2px(context, tvStepNumHeight + ivHeight + tvDateHeight + itemPadding * 2);
        } else {
            return maxHeight - DensityUtil.dp2px(context, tvStepNumHeight  + tvDateHeight + itemPadding * 2);
        }

    }


    private int getHeaderAndFooterViewWidth() {
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int padding = DensityUtil.dp2px(mContext, itemPadding * 4);
        // For example, a 1080 px screen at density 3 loses 60 px of padding, which leaves 510 px.
        // For type 2, half of a 90 px small bar is subtracted, giving 465 px. Type 1 and unknown
        // types get width 0.
        int itemViewWitdh = ((screenWidth - padding) / 2);
        int headerOrFooterViewWidth = 0;
        switch (chartType) {
            case 2:
                headerOrFooterViewWidth = itemViewWitdh - DensityUtil.dp2px(mContext, smallZTWidth) / 2;
                break;
            case 3:
            case 4:
                headerOrFooterViewWidth = itemViewWitdh - DensityUtil.dp2px(mContext, bigZTWidth) / 2;
                break;
        }

        return headerOrFooterViewWidth;
    }
}
