/*
 * Lays out the health part of an evaluation report as a vertical list with one
 * ItemEvaluatingHealthyView per entry, rebuilt from scratch on each setData.
 */
package com.dorrador.health.module.coach.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.DiseaseReportResponse;

import java.util.List;

public class CustomEvaluatingHealthyView extends RelativeLayout {

    LinearLayout ll_item_content;
    LayoutInflater mInflater;

    public CustomEvaluatingHealthyView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_custome_evaluating_healthy, this);
        ll_item_content = findViewById(R.id.ll_item_content);
        mInflater = LayoutInflater.from(getContext());

    }

    public void setData(List<DiseaseReportResponse.Health> health) {
        // Old rows are cleared first, so repeated calls don't stack. Every row except the last
        // keeps its divider: with three entries, only the row at index 2 gets
        // setDivVisition(false). An empty list leaves the container empty, and a null list throws
        // a NullPointerException at size().
        ll_item_content.removeAllViews();
        for (int i=0;i<health.size();i++) {
            ItemEvaluatingHealthyView itemEvaluatingHealthyViwe = new ItemEvaluatingHealthyView(getContext());
            itemEvaluatingHealthyViwe.setBackgroundColor(Color.WHITE);
            if (i+1==health.size()){
                itemEvaluatingHealthyViwe.setDivVisition(false);
            }
            ll_item_content.addView(itemEvaluatingHealthyViwe);
            itemEvaluatingHealthyViwe.setData(health.get(i));
        }
    }
}
