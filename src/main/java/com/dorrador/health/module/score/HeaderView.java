/*
 * Header row for the score list, showing total points, today's and this week's points, and rank.
 * onCreateView inflates the layout and fills it at once from a freshly constructed bean;
 * ScoreActivity later calls setHeaderData with the server result. setHeaderData relies on
 * onCreateView having run, because both the binding and the context are set there.
 */
package com.dorrador.health.module.score;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.ScoreIntegralcountBean;
import com.dorrador.health.databinding.ViewHeaderScoreBinding;

public class HeaderView implements RecyclerArrayAdapter.ItemView {

    Context context;
    private ViewHeaderScoreBinding mBinding;
    TextView tvRank;
    TextView tvScore, tvDayScore, tvWeekScore;
    RelativeLayout rlCircle;

    @Override
    public View onCreateView(ViewGroup parent) {
        context = parent.getContext();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_header_score, parent, false);
        setHeaderData(new ScoreIntegralcountBean());
        return mBinding.getRoot();
    }


    @Override
    public void onBindView(View headerView) {

    }


    public void setHeaderData(ScoreIntegralcountBean bean) {
        mBinding.tvScore.setText(String.valueOf(bean.getIntegralSum()));
        // Each label fills a localised format string with the matching bean value.
        mBinding.tvDayScore.setText(String.format(context.getString(R.string.score_day_score), bean.getCurrtIntegral()));
        mBinding.tvWeekScore.setText(String.format(context.getString(R.string.score_week_score), bean.getWeekIntegral()));
        mBinding.tvRank.setText(String.format(context.getString(R.string.score_rank), bean.getRanking()));
    }
}
