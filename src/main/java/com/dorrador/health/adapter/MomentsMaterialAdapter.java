/*
 * Lists moment entries of two kinds, chosen by each item's own getItemType. Type 1 shows a
 * horizontal strip of pictures with save and share buttons; type 2 shows a video player. Both
 * share a header with avatar, creator name, formatted update date and text. Tapping a picture
 * opens ImageGlanceActivity at that index. The adapter keeps the player of the most recently bound
 * video row so onDestory can release it.
 */
package com.dorrador.health.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zenvavia.common.image.ImageLoader;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.MomentsImageModel;
import com.dorrador.health.bean.model.MomentsMaterialBean;
import com.dorrador.health.module.bbs.detail.ImageGlanceActivity;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.widgets.image.SimpleImageView;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

/**
 * 美丽说详情--图集和视频item
 */

public class MomentsMaterialAdapter extends BaseQuickAdapter<MomentsMaterialBean, BaseViewHolder> {

    /**
     * Reassigned each time a video row binds, so it refers only to the last bound player.
     */
    private JCVideoPlayerStandard videoPlayerStandard;

    public MomentsMaterialAdapter() {
        super(null);
        // The row layout is chosen per item from the value its getItemType returns, not from a
        // fixed layout.
        setMultiTypeDelegate(new MultiTypeDelegate<MomentsMaterialBean>() {
            @Override
            protected int getItemType(MomentsMaterialBean entity) {
                return entity.getItemType();
            }
        });

        // 1: image set, 2: video
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_moments_meterial_img)
                .registerItemType(2, R.layout.item_moments_meterial_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsMaterialBean item) {

        ((SimpleImageView) helper.getView(R.id.iv_header)).setHeader(item.getHeadPic());

        helper.setText(R.id.tv_name, item.getCreatorName())
                .setText(R.id.tv_date, DateUtil.getFormatDate(item.getUpdateTime(), DateUtil.formatYMD3))
                .setText(R.id.tv_content, item.getContent());

        switch (helper.getItemViewType()) {
            case 1:
                helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                // The span view is hidden when there are pictures and shown when the list is null
                // or empty.
                if (item.getPictures() != null && item.getPictures().size() > 0) {

                    helper.getView(R.id.span).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.span).setVisibility(View.VISIBLE);
                }

                RecyclerView recyclerView = helper.getView(R.id.rv_img);
                // A new layout manager and inner adapter are built on every bind so a recycled row
                // never keeps the previous item's pictures.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                BindMultiAdapter adapter = new BindMultiAdapter<>();
                if (item.getPictures() != null) {
                    for (String s : item.getPictures()) {
                        adapter.addData(new MomentsImageModel(s));
                    }
                }
                adapter.setOnBindItemClickListener((v, p, model) -> {
                    // The picture list is cast to ArrayList, so getPictures must return an
                    // ArrayList or the tap throws ClassCastException.
                    ImageGlanceActivity.start(v.getContext(), (ArrayList<String>) item.getPictures(), p);

                });

                recyclerView.setAdapter(adapter);

                // Save and share clicks go to the adapter's item-child click listener and are not
                // handled here.
                helper.addOnClickListener(R.id.btn_save)
                        .addOnClickListener(R.id.btn_share);
                break;

            case 2:

                helper.getView(R.id.ll_bottom).setVisibility(View.GONE);

                helper.getView(R.id.span).setVisibility(View.VISIBLE);


                videoPlayerStandard = helper.getView(R.id.video);
                // The first picture serves as the video thumbnail; without one, the thumbnail is
                // cleared so a recycled row does not show another item's image.
                if (item.getPictures() != null && item.getPictures().size() > 0) {
                    ImageLoader.load(videoPlayerStandard.thumbImageView, item.getPictures().get(0), 0);
                } else {
                    videoPlayerStandard.thumbImageView.setImageDrawable(null);
                }
                // The player is held in a local so the click starts this row's player even after
                // the field points to a later row.
                JCVideoPlayerStandard rowPlayer = videoPlayerStandard;
                videoPlayerStandard.thumbImageView.setOnClickListener(view -> {
                    rowPlayer.startVideo();
                });
                // setUp runs on every bind with the item's URL and an empty title.
                videoPlayerStandard.setUp(item.getUrl(), 0, "");
                videoPlayerStandard.setProgressListener((seekBar, progress) -> {
                    Log.d(TAG, "convert: " + progress);
                    if (progress == 100) {
                        videoPlayerStandard.getCurrentPositionWhenPlaying();
                    }
                });


                break;
            default:
                break;
        }

    }

    /**
     * Releases only the player held in videoPlayerStandard, and does nothing if no video row has
     * been bound.
     */
    public void onDestory() {

        if (videoPlayerStandard != null) {
            videoPlayerStandard.release();
        }


    }
}
