/*
 * Shows one page-by-page list of ranking rows. The library adapter keeps the RankBean list and
 * calls OnCreateViewHolder once for each new row and setData for each position it shows. Every row
 * displays rank, avatar, nickname and points. The "me" mark is decided at bind time against the id
 * UserUtils holds, so a change of user shows only when rows are bound again.
 */
package com.dorrador.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvavia.common.image.ImageLoader;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.RankBean;
import com.dorrador.health.databinding.ItemRankBinding;
import com.dorrador.health.util.UserUtils;

/**
 * Rows of the points ranking. The row of the logged-in user carries the "me" mark.
 */
public class RankAdapter extends RecyclerArrayAdapter<RankBean> {

    public RankAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because the
        // RecyclerView attaches it itself.
        return new RankViewHolder(ItemRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class RankViewHolder extends BaseViewHolder<RankBean> {
        private final ItemRankBinding mBinding;

        RankViewHolder(ItemRankBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void setData(RankBean data) {
            mBinding.tvRank.setText(String.valueOf(data.getRanking()));
            // A missing or failing avatar falls back to the default head picture.
            ImageLoader.load(mBinding.civ, data.getPic(), R.drawable.ic_default_head);
            mBinding.tvName.setText(data.getNickName());
            // A row without a userId never gets the mark. A null stored id also gives false, since
            // String.equals(null) is false.
            mBinding.tvMe.setVisibility(data.getUserId() != null && data.getUserId().equals(UserUtils.getUserId()) ? View.VISIBLE : View.GONE);
            mBinding.tvScore.setText(String.valueOf(data.getIntegral()));
        }
    }
}
