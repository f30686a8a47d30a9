/*
 * A single report row built in code: it inflates its layout into itself, then fills the illness
 * name, cause and harm texts from a DiseaseReportResponse.Health entry.
 */
package com.dorrador.health.module.coach.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.DiseaseReportResponse;

public class ItemEvaluatingHealthyView extends ConstraintLayout {
    public ItemEvaluatingHealthyView(Context context) {
        super(context);
        init();
    }

    View v_div;
    TextView tv_illness;
    TextView tv_illness_content;
    TextView tv_pathogen;
    TextView tv_pathogen_content;
    TextView tv_potential_hazards_content;

    private void init() {
        inflate(getContext(), R.layout.item_custom_evaluating_healthy, this);
        v_div = findViewById(R.id.v_div);
        tv_illness = findViewById(R.id.tv_illness);
        tv_illness_content = findViewById(R.id.tv_illness_content);
        tv_pathogen = findViewById(R.id.tv_pathogen);
        tv_pathogen_content = findViewById(R.id.tv_pathogen_content);
        tv_potential_hazards_content = findViewById(R.id.tv_potential_hazards_content);
    }

    public void setDivVisition(boolean visition) {
        // INVISIBLE keeps the divider's space, so rows keep the same height whether or not the
        // divider shows.
        if (visition)
            v_div.setVisibility(View.VISIBLE);
        else
            v_div.setVisibility(View.INVISIBLE);
    }

    private DiseaseReportResponse.Health data;

    public void setData(DiseaseReportResponse.Health data) {
        this.data = data;
        // Only the content views are filled; the label views keep their layout text.
        tv_illness_content.setText(data.name);
        tv_pathogen_content.setText(data.reason);
        tv_potential_hazards_content.setText(data.harm);

    }


}
