/*
 * A titled single-choice row of three text options, inflated from a layout into this view. Tapping
 * an option resets all three to the unselected style, highlights the tapped one, stores its index
 * in mCurrentSelect and passes that index to the optional listener.
 */
package com.dorrador.health.module.coach.view;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;

public class BodyChangeSelectView extends ConstraintLayout implements View.OnClickListener {

    private TextView title;
    private TextView select1;
    private TextView select2;
    private TextView select3;

    /**
     * -1 means nothing has been chosen yet; otherwise 0, 1 or 2 for select1, select2 and select3.
     */
    private int mCurrentSelect = -1;

    public BodyChangeSelectView(Context context) {
        super(context);
        init();
    }

    public BodyChangeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BodyChangeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, and the layout is inflated straight into this view, so the
     * three options are found as its own children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_evaluation_disease_select, this);
        title = findViewById(R.id.title);
        select1 = findViewById(R.id.select1);
        select2 = findViewById(R.id.select2);
        select3 = findViewById(R.id.select3);

        select1.setOnClickListener(this);
        select2.setOnClickListener(this);
        select3.setOnClickListener(this);
    }

    /**
     * Only sets the texts; the current selection and its highlight are kept.
     */
    public void setData(String title, String op1, String op2, String op3) {
        this.title.setText(title);
        select1.setText(op1);
        select2.setText(op2);
        select3.setText(op3);
    }

    public int getCurrentSelect() {
        return mCurrentSelect;
    }

    @Override
    public void onClick(View v) {
        // All three options are reset to the unselected style first, so after the switch only the
        // tapped option is highlighted.
        select1.setBackgroundResource(R.drawable.bg_round_fff_r50_stroke_1);
        select1.setTextColor(Color.BLACK);
        select2.setBackgroundResource(R.drawable.bg_round_fff_r50_stroke_1);
        select2.setTextColor(Color.BLACK);
        select3.setBackgroundResource(R.drawable.bg_round_fff_r50_stroke_1);
        select3.setTextColor(Color.BLACK);

        switch (v.getId()) {
            case R.id.select1:
                select1.setBackgroundResource(R.drawable.bg_round_64ddb1_r50);
                select1.setTextColor(Color.WHITE);
                mCurrentSelect = 0;
                break;
            case R.id.select2:
                select2.setBackgroundResource(R.drawable.bg_round_64ddb1_r50);
                select2.setTextColor(Color.WHITE);
                mCurrentSelect = 1;
                break;
            case R.id.select3:
                select3.setBackgroundResource(R.drawable.bg_round_64ddb1_r50);
                select3.setTextColor(Color.WHITE);
                mCurrentSelect = 2;
                break;
            // Only the three options register this listener, so this branch is reached only if
            // onClick is called with another view. All options are then cleared, but
            // mCurrentSelect keeps its old value.
            default:
                break;
        }

        // The listener is told on every tap, including a repeat tap on the option already
        // selected.
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(mCurrentSelect);
        }
    }

    /**
     * Stays null until set; taps still update the selection without it.
     */
    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int select);
    }
}
