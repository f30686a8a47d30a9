/*
 * Turns ScoreListBean entries into item_score rows. The library adapter owns the list and creates
 * one binding-backed holder per row. setData then writes title, date and points into that holder
 * each time a position is shown.
 */
package com.dorrador.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorrador.health.bean.response.ScoreListBean;
import com.dorrador.health.databinding.ItemScoreBinding;

/**
 * Point records: what earned the points, when, and how many.
 */
public class ScoreAdapter extends RecyclerArrayAdapter<ScoreListBean> {

    public ScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached, so the RecyclerView can add it with the parent's layout
        // params.
        return new ScoreViewHolder(ItemScoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class ScoreViewHolder extends BaseViewHolder<ScoreListBean> {
        private final ItemScoreBinding mBinding;

        ScoreViewHolder(ItemScoreBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void setData(ScoreListBean data) {
            mBinding.tvTitle.setText(data.getTitle());
            // The date text goes to the view exactly as the bean holds it, with no formatting
            // here.
            mBinding.tvTime.setText(data.getDate());
            // A plus sign is always put in front. For example, an integral of 20 shows as "+20".
            mBinding.tvScore.setText("+" + data.getIntegral());
        }
    }
}
