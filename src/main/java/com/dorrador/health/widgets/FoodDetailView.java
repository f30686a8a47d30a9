/*
 * Compound view that inflates an ingredient row into itself and fills it from a FoodDetail:
 * setData shows the name and the quantity with its unit.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.module.foodsport.bean.FoodDetailResponse;

public class FoodDetailView extends ConstraintLayout {
    TextView tv_ingredients;
    TextView tv_content;
    TextView tv_remark;

    /**
     * init inflates with this context; only the one-argument constructor sets it and runs init.
     */
    Context mContext;

    public FoodDetailView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public FoodDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Inflating into this view makes the layout's contents children of this view, so
        // findViewById below finds them.
        inflate(mContext, R.layout.item_food_detail, this);
        tv_ingredients = findViewById(R.id.tv_ingredients);
        tv_content = findViewById(R.id.tv_content);
        tv_remark = findViewById(R.id.tv_remark);
    }

    public void setData(FoodDetailResponse.FoodDetail data) {
        tv_ingredients.setText(data.name);
        tv_content.setText(data.quantity + data.element_unit);
    }
}
