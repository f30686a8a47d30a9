/*
 * Shows weight history as a two-level expandable list. First-level rows (BodyMessageHistoryBean)
 * show a date and an average weight, and tapping them expands or collapses their children.
 * Second-level rows (BodyMessageHistorySubBean) show one measurement. Tapping a child's content
 * copies the current user's profile into its BodyMessageModel and opens BodyReportActivity.
 * Tapping its right-hand view reports the child to the listener set through
 * setOnSubItemLongClickListener. Expansion state lives on the first-level beans, and the arrow
 * icon is redrawn from that state on each bind.
 */
package com.dorrador.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.BodyMessageHistoryBean;
import com.dorrador.health.bean.response.BodyMessageHistorySubBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.module.body.BodyReportActivity;
import com.dorrador.health.util.UserUtils;

import java.util.List;

public class BodyMessageHistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View-type keys tied to the parent and child layouts registered in the constructor; convert
     * casts type 1 items to BodyMessageHistoryBean and type 2 items to BodyMessageHistorySubBean,
     * so items must match their type.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;


    public BodyMessageHistoryAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_body_history);
        addItemType(TYPE_LEVEL_2, R.layout.item_body_history_sub);
        openLoadAnimation();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {

            case TYPE_LEVEL_1:
                BodyMessageHistoryBean bean1 = (BodyMessageHistoryBean) item;
                // The position is read when the click happens, not at bind time, because expand
                // and collapse insert or remove rows and shift later positions.
                helper.itemView.setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    // The arrow is switched before the call so it reflects the new state at once;
                    // the next bind sets it again from isExpanded.
                    if (bean1.isExpanded()) {
                        ((ImageView) helper.getView(R.id.iv_item_body_msg_history_weight_arrow)).setImageResource(R.drawable.icon_down);
                        collapse(pos);
                    } else {
                        ((ImageView) helper.getView(R.id.iv_item_body_msg_history_weight_arrow)).setImageResource(R.drawable.icon_up);
                        expand(pos);
                    }

                });

                helper.setText(R.id.tv_item_body_msg_history_date, bean1.getDate()).setText(R.id.tv_item_body_msg_history_weight, bean1.getAverageWeight() + "kg");
                ((ImageView) helper.getView(R.id.iv_item_body_msg_history_weight_arrow)).setImageResource(bean1.isExpanded() ? R.drawable.icon_up : R.drawable.icon_down);


                break;
            case TYPE_LEVEL_2:
                BodyMessageHistorySubBean bean2 = (BodyMessageHistorySubBean) item;
                // The profile is read on every tap and written into the child's model, overwriting
                // any name, sex, birthday or height it held, so the report shows the current
                // profile.
                helper.getView(R.id.content).setOnClickListener(v -> {
                    BodyMessageModel bodyMessageModel = bean2.getBodyMessageModel();
                    UserBean userBean = UserUtils.getUserInfo();
                    bodyMessageModel.setName(userBean.getNickName());
                    bodyMessageModel.setSex(userBean.getTrueSex() + "");
                    bodyMessageModel.setBirthday(userBean.getBirthday());
                    bodyMessageModel.setHeight(userBean.getTrueHeight());
                    BodyReportActivity.start(v.getContext(), bodyMessageModel);
                });
                // A plain click on the right-hand view fires onSubItemLongClick with the layout
                // position; with no listener set, the tap does nothing.
                helper.getView(R.id.right).setOnClickListener(v -> {
                    if (onSubItemLongClickListener != null) {
                        onSubItemLongClickListener.onSubItemLongClick(helper.getLayoutPosition(), bean2);
                    }
                });

                helper.setText(R.id.tv_item_body_msg_history_date, bean2.getDate()).setText(R.id.tv_item_body_msg_history_weight, bean2.getFormatWeight());

                break;
            default:
                break;
        }

    }

    /**
     * Optional; while null, taps on a child's right-hand view are ignored.
     */
    private OnSubItemLongClickListener onSubItemLongClickListener;

    public void setOnSubItemLongClickListener(OnSubItemLongClickListener onSubItemLongClickListener) {
        this.onSubItemLongClickListener = onSubItemLongClickListener;
    }

    public interface OnSubItemLongClickListener {
        void onSubItemLongClick(int position, MultiItemEntity entity);
    }
}
