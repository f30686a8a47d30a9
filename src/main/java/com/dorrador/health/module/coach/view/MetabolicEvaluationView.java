/*
 * Shows the four metabolism answers of a saved report as text. setData turns each stored code
 * string into a label. food_amount uses its own label set, and the other three answers share one.
 */
package com.dorrador.health.module.coach.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.DiseaseReportResponse;

public class MetabolicEvaluationView extends ConstraintLayout {
    public MetabolicEvaluationView(Context context) {
        super(context);
        init();
    }

    private  void init(){
        // The layout is inflated into this view before the lookups, so setData can be called any
        // time after construction.
        inflate(getContext(), R.layout.layout_custom_metabolic_evaluation,this);
        tv_eat_content=findViewById(R.id.tv_eat_content);
        tv_motion_content=findViewById(R.id.tv_motion_content);
        tv_weight_content=findViewById(R.id.tv_weight_content);
        tv_food_content=findViewById(R.id.tv_food_content);

    }
    TextView tv_eat_content;
    TextView tv_motion_content;
    TextView tv_weight_content;
    TextView tv_food_content;

    private DiseaseReportResponse.Metabolize data;
    public void setData(DiseaseReportResponse.Metabolize data) {
        this.data = data;
        tv_eat_content.setText(getStatus(data.food_intake));
        tv_motion_content.setText(getStatus(data.sport));
        tv_weight_content.setText(getStatus(data.weight));
        tv_food_content.setText(getAmountStatus(data.food_amount));
    }



    /**
     * Maps codes "0", "1" and "2" to the same three labels the first three questions in
     * EvaluationActivity offer.
     */
    public String getStatus(String status){
        String statusStr=null;
        // Switching on a null String throws NullPointerException. Any code outside 0 to 2 leaves
        // the result null.
        switch (status){
            case "0":
                statusStr="更多了";
                break;
            case "1":
                statusStr="一样";
                break;
            case "2":
                statusStr="更少了";
                break;
        }
        return statusStr;
    }

    public String getAmountStatus(String status){
        String statusStr=null;
        switch (status){
            // Same codes as getStatus, but mapped to the amount labels of the fourth question.
            case "0":
                statusStr="较多";
                break;
            case "1":
                statusStr="中等";
                break;
            case "2":
                statusStr="较少";
                break;
        }
        return statusStr;
    }
}
