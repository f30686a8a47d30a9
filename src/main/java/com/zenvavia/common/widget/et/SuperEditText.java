/*
 * Extends the AppCompat edit text so that it hides its hint while focused and drops focus when
 * Back is pressed before the IME handles it. It also offers emptiness checks that can toast the
 * hint text, shake the field, or both.
 */
package com.zenvavia.common.widget.et;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenvavia.common.utils.ToastUtil;

/**
 * 封装为一个公共EditText
 */

public class SuperEditText extends AppCompatEditText {
    /**
     * Captured once at construction, so the focus handler and the toast use this value even if
     * setHint is called later.
     */
    protected String hintText;
    public SuperEditText(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (getHint() != null) {
            hintText =getHint().toString();
        }
        // Focusing selects the whole text so typing replaces it.
        setSelectAllOnFocus(true);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setHint("");
        } else {
            setHint(hintText);
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Losing focus here also restores the hint; the event still goes to super so the IME
            // can close as usual.
            clearFocus();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public boolean isTextEmptyWithTip() {
        boolean flag = isTextEmpty();
        if (flag) {
            showHintText();
        }
        return flag;
    }

    public boolean isTextEmpty() {
        return TextUtils.isEmpty(getText().toString());
    }

    private void showHintText() {
        // The captured hint doubles as the warning message; if the view had no hint, hintText is
        // null.
        ToastUtil.toast(hintText);
    }

    public boolean isTextEmptyWithShake() {
        boolean flag = isTextEmpty();
        if (flag) {
            shake();
        }
        return flag;
    }

    public void shake() {
        startAnimation(shakeAnimation(5));
    }

    /**
     * Translates from 0 to 10 px on x over 500 ms; CycleInterpolator swings it through counts sine
     * cycles, so shake() with 5 gives five 100 ms swings between -10 and +10 px.
     */
    public Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    public boolean isTextEmptyWithTipAndShake() {
        boolean flag = isTextEmpty();
        if (flag) {
            showHintText();
            shake();
        }
        return flag;
    }
}
