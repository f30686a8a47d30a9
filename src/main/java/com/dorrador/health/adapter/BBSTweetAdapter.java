/*
 * Binds a mixed feed of posts using two row layouts chosen by each item's type: 0 for text with a
 * picture grid, 1 for a weight-progress card. Every row shares header, content, like and follow
 * parts. Two flags set through setters change the rendering and force a full redraw. Follow, like
 * and delete taps go to the adapter's item-child click listener. Avatar and name open the
 * creator's profile, and pictures open a preview. The weight card expands or collapses, and its
 * state is kept on the item.
 */
package com.dorrador.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.umeng.socialize.utils.ContextUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.BBSFollowBean;
import com.dorrador.health.databinding.ItemBbsPostWeightInfoBinding;
import com.dorrador.health.module.bbs.me.BBSMeActivity;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.image.SimpleImageView;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class BBSTweetAdapter extends BaseQuickAdapter<BBSFollowBean, BaseViewHolder> {

    /**
     * When true, the follow button is hidden on every row, not only on the current user's own
     * posts.
     */
    private boolean isHideFollowBtn = false;
    private boolean isShowDelBtn = false;

    public BBSTweetAdapter() {
        // Passing null starts the adapter with no data; rows are supplied later and each gets its
        // layout from the delegate below.
        super(null);

        setMultiTypeDelegate(new MultiTypeDelegate<BBSFollowBean>() {
            @Override
            protected int getItemType(BBSFollowBean entity) {
                return entity.getItemType();
            }
        });
        // Type 0 maps to the text-and-picture layout and type 1 to the weight-info layout.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_bbs_post_tuwen)
                .registerItemType(1, R.layout.item_bbs_post_weight_info);
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, so the new flag takes effect at once.
     */
    public void setHideFollowBtn(boolean hideFollowBtn) {
        isHideFollowBtn = hideFollowBtn;
        notifyDataSetChanged();
    }

    public void setShowDelBtn(boolean showDelBtn) {
        isShowDelBtn = showDelBtn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BBSFollowBean item) {

        // The follow button hides when the flag is set or the post is the current user's. The
        // delete button shows only on the current user's posts. Both are set on every bind since
        // rows are reused.
        helper.getView(R.id.siv_follow).setVisibility((isHideFollowBtn || UserUtils.getUserId().equals(item.getCreator())) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.btn_del).setVisibility(item.getCreator().equals(UserUtils.getUserId()) ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_creatorName, item.getCreatorName());                                         //发帖人昵称
        ((SimpleImageView) helper.getView(R.id.siv_headPic)).setHeader(item.getHeadPic());                  //发帖人头像
        helper.setText(R.id.tv_getDate, item.getDate());                                                    //帖子生成时间
        helper.setText(R.id.tv_content, item.getContent());                                                 //帖子内容

        ((TextView) helper.getView(R.id.tv_like)).setText(item.getLikeNum());                   //点赞数量
        // An isLike value of 1 shows the filled like icon; any other value shows the outline one.
        if (item.getIsLike() == 1)
            ((ImageView) helper.getView(R.id.siv_getRes)).setImageResource(R.drawable.like_s);
        else
            ((ImageView) helper.getView(R.id.siv_getRes)).setImageResource(R.drawable.like_d);

        //关注
        if (item.getStatus() == 1) {
            //已关注
            ((ImageView) helper.getView(R.id.siv_follow)).setImageResource(R.drawable.followed);
        } else if (item.getStatus() == 2) {
            //互相关注
            ((ImageView) helper.getView(R.id.siv_follow)).setImageResource(R.drawable.mutualfollowed);
        } else {
            ((ImageView) helper.getView(R.id.siv_follow)).setImageResource(R.mipmap.follow);
        }

        // These three ids route taps to the adapter's item-child click listener, so follow, like
        // and delete handling lives with whoever sets that listener.
        helper.addOnClickListener(R.id.siv_follow);
        helper.addOnClickListener(R.id.siv_getRes);
        helper.addOnClickListener(R.id.btn_del);

        // Taps on one's own avatar or name do nothing; on anyone else's they open the creator's
        // profile.
        helper.getView(R.id.siv_headPic).setOnClickListener(v -> {
            if (!item.getCreator().equals(UserUtils.getUserId())) {
                BBSMeActivity.start(v.getContext(), item.getCreator());
            }
        });

        helper.getView(R.id.tv_creatorName).setOnClickListener(v -> {
            if (!item.getCreator().equals(UserUtils.getUserId())) {
                BBSMeActivity.start(v.getContext(), item.getCreator());
            }
        });

        //帖子图片或体重信息
        switch (helper.getItemViewType()) {
            case 0:
                RecyclerView recyclerView = helper.getView(R.id.rv_siv);
                // A new child adapter is made on every bind, so the grid always shows this item's
                // pictures.
                BBSTweetImageAdapter childRecyclerView = new BBSTweetImageAdapter(item.getPictures());

                // Column count follows the picture count. One or two pictures give that many
                // columns, so they fill the row. Null, none, or three and more give 3 columns; for
                // example, 5 pictures wrap as 3 plus 2.
                if (item.getPictures() != null) {
                    int picCount = item.getPictures().size();
                    if (picCount > 0 && picCount < 3) {
                        recyclerView.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(), picCount));
                    } else {
                        recyclerView.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(), 3));
                    }
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(), 3));
                }

                recyclerView.setAdapter(childRecyclerView);
                // The preview opens at the tapped position and casts mContext to Activity, so the
                // list must live inside an Activity and datas must be an ArrayList.
                childRecyclerView.setOnItemClickListener((pos, datas) -> PhotoPreview.builder()
                        .setPhotos((ArrayList<String>) datas)
                        .setCurrentItem(pos)
                        .setShowDeleteButton(false)
                        .start((Activity) mContext));
                break;

            case 1:
                // bind returns the binding already attached to a recycled view or creates one; a
                // null result skips the whole weight card.
                ItemBbsPostWeightInfoBinding binding = DataBindingUtil.bind(helper.getConvertView());
                if (binding != null) {
                    // Expanded state is read from the item, not the view, so a recycled row shows
                    // this item's own state.
                    if (item.isShow) {
                        binding.llWeightInfo.llWeightInfoDetail.setVisibility(View.VISIBLE);
                        binding.llWeightInfo.btnOpenOrClose.setText("收起");
                    } else {
                        binding.llWeightInfo.llWeightInfoDetail.setVisibility(View.GONE);
                        binding.llWeightInfo.btnOpenOrClose.setText("展开");
                    }

                    // The toggle decides from the current visibility, stores the new state on the
                    // item so it survives rebinding, then redraws every row.
                    binding.llWeightInfo.btnOpenOrClose.setOnClickListener(v -> {
                        if (binding.llWeightInfo.llWeightInfoDetail.getVisibility() == View.VISIBLE) {
                            binding.llWeightInfo.llWeightInfoDetail.setVisibility(View.GONE);
                            binding.llWeightInfo.btnOpenOrClose.setText("展开");
                            item.setShow(false);
                        } else {
                            binding.llWeightInfo.llWeightInfoDetail.setVisibility(View.VISIBLE);
                            binding.llWeightInfo.btnOpenOrClose.setText("收起");
                            item.setShow(true);
                        }
                        notifyDataSetChanged();
                    });

                    try {
                        // time is parsed as epoch milliseconds and measured against now in
                        // 86400000 ms (one day) units. For example, three days ago gives "第3天". If
                        // parsing fails, the day text is cleared.
                        long dateDiff = TimeUtils.getTimeSpanByNow(Long.parseLong(item.originalWeight.time), 86400000);
                        binding.llWeightInfo.setDay("第" + dateDiff + "天");
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.llWeightInfo.setDay("");
                    }

                    // Both weights are parsed from strings. Gain or no change goes to the gained
                    // branch, a drop to the lost branch, and the difference is always positive
                    // before NumberUtil.keepOneDecimals. For example, 62.5 now against 65.0
                    // originally takes the lost branch with 2.5.
                    float weightNew = NumberUtil.strToFloat(item.nowWeight.weight);
                    float weightOld = NumberUtil.strToFloat(item.originalWeight.weight);
                    if (weightNew >= weightOld) {
                        binding.llWeightInfo.setChangeWeight("已增重：" + NumberUtil.keepOneDecimals((weightNew - weightOld)) + "kg");
                    } else {
                        binding.llWeightInfo.setChangeWeight("已减重：" + NumberUtil.keepOneDecimals((weightOld - weightNew)) + " kg");
                    }
                    // The card receives both the original and current body-message models to fill
                    // its detail fields.
                    binding.llWeightInfo.setOldModel(item.originalWeight.getBodyMessageModel());
                    binding.llWeightInfo.setNewModel(item.nowWeight.getBodyMessageModel());
                }
                break;
        }
    }
}
