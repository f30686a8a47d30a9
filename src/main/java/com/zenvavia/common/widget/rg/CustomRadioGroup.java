/*
 * Radio group that takes in RadioButtons only: a button added directly joins it, and buttons
 * sitting directly inside an added container are detached and added one by one, so XML wrappers
 * can hold buttons that the group still manages. Other children, including the container itself,
 * are never added.
 */
package com.zenvavia.common.widget.rg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomRadioGroup extends RadioGroup {

    /**
     * Each RadioButton that reached the group through addView, in the order added.
     */
    private List<View> childViews;

    public CustomRadioGroup(Context context) {
        super(context);
        init(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        childViews = new ArrayList<>();
    }

    /**
     * 只添加RadioButton，ViewGroup中直接包含的RadioButton会被取出后添加
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            childViews.add(child);
            super.addView(child, index, params);
        } else if (child instanceof ViewGroup) {
            for (int i = 0, count = ((ViewGroup) child).getChildCount(); i < count; i++) {
                if (((ViewGroup) child).getChildAt(i) instanceof RadioButton) {
                    // A view can have only one parent, so the button is detached before being
                    // added; stepping i and count back then keeps the scan on the child that
                    // shifts into slot i.
                    View button = ((ViewGroup) child).getChildAt(i);
                    ((ViewGroup) child).removeViewAt(i);
                    i--;
                    count--;
                    childViews.add(button);
                    super.addView(button, index, params);
                }
            }
        }
    }

}
