// Stand-in for Highlight (zhy.com.highlight.HighLight), written from the project's caller: a guide over an
// activity's content that dims the screen, leaves the target views lit (cut out by a LightShape) and shows a tip
// layout beside each, placed by the OnPosCallback's margins. With enableNext() the targets are shown one at a time
// and next() moves on (removing the guide after the last); a click on the guide goes to the click callback and
// removes the guide when autoRemove is on.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Canvas canvas, Paint paint, RectF rect);
    }

    private static final class Target {
        View view;
        int viewId;
        int tipLayoutId;
        OnPosCallback onPosCallback;
        LightShape shape;
        RectF rect;
        MarginInfo marginInfo;
    }

    private final Activity mActivity;
    private final ViewGroup mAnchor;
    private final List<Target> mTargets = new ArrayList<>();
    private boolean mAutoRemove = true;
    private boolean mNext;
    private int mIndex;
    private HighLightInterface.OnClickCallback mClickCallback;
    private GuideView mGuideView;

    public HighLight(Context context) {
        mActivity = (Activity) context;
        mAnchor = mActivity.findViewById(android.R.id.content);
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        mClickCallback = clickCallback;
        return this;
    }

    /** Calls back once the activity's content has been laid out, so the targets have their positions. */
    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        if (mAnchor.isLaidOut() && mAnchor.getWidth() > 0) {
            mAnchor.post(callback::onLayouted);
        } else {
            mAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mAnchor.getWidth() == 0) return;
                    mAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    callback.onLayouted();
                }
            });
        }
        return this;
    }

    public HighLight addHighLight(@IdRes int viewId, @LayoutRes int tipLayoutId, OnPosCallback onPosCallback, LightShape shape) {
        Target t = new Target();
        t.viewId = viewId;
        return add(t, tipLayoutId, onPosCallback, shape);
    }

    public HighLight addHighLight(View view, @LayoutRes int tipLayoutId, OnPosCallback onPosCallback, LightShape shape) {
        Target t = new Target();
        t.view = view;
        return add(t, tipLayoutId, onPosCallback, shape);
    }

    private HighLight add(Target t, int tipLayoutId, OnPosCallback onPosCallback, LightShape shape) {
        t.tipLayoutId = tipLayoutId;
        t.onPosCallback = onPosCallback;
        t.shape = shape;
        mTargets.add(t);
        return this;
    }

    private void locate(Target t) {
        View view = t.view != null ? t.view : mActivity.findViewById(t.viewId);
        int[] anchorLoc = new int[2];
        int[] loc = new int[2];
        mAnchor.getLocationInWindow(anchorLoc);
        if (view != null) view.getLocationInWindow(loc);
        float left = loc[0] - anchorLoc[0];
        float top = loc[1] - anchorLoc[1];
        int w = view == null ? 0 : view.getWidth();
        int h = view == null ? 0 : view.getHeight();
        t.rect = new RectF(left, top, left + w, top + h);
        t.marginInfo = new MarginInfo();
        if (t.onPosCallback != null) {
            t.onPosCallback.getPos(mAnchor.getWidth() - t.rect.right, mAnchor.getHeight() - t.rect.bottom, t.rect, t.marginInfo);
        }
    }

    public HighLight show() {
        if (mGuideView != null) return this;
        for (Target t : mTargets) locate(t);
        mIndex = 0;
        mGuideView = new GuideView(mActivity);
        mAnchor.addView(mGuideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGuideView.showTargets();
        return this;
    }

    /** Moves to the next target (with enableNext); after the last one the guide is removed. */
    public HighLight next() {
        if (mGuideView == null) return this;
        mIndex++;
        if (!mNext || mIndex >= mTargets.size()) {
            remove();
        } else {
            mGuideView.showTargets();
        }
        return this;
    }

    public HighLight remove() {
        if (mGuideView != null) {
            mAnchor.removeView(mGuideView);
            mGuideView = null;
        }
        return this;
    }

    private List<Target> shownTargets() {
        if (!mNext) return mTargets;
        List<Target> list = new ArrayList<>();
        if (mIndex < mTargets.size()) list.add(mTargets.get(mIndex));
        return list;
    }

    private final class GuideView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> {
                if (mClickCallback != null) mClickCallback.onClick();
                if (mAutoRemove) remove();
            });
        }

        void showTargets() {
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Target t : shownTargets()) {
                View tip = inflater.inflate(t.tipLayoutId, this, false);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int) t.marginInfo.leftMargin;
                lp.topMargin = (int) t.marginInfo.topMargin;
                lp.rightMargin = (int) t.marginInfo.rightMargin;
                lp.bottomMargin = (int) t.marginInfo.bottomMargin;
                lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                        | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
                addView(tip, lp);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // The dim colour is fixed in this stub, whereas the library's HighLight takes it from
            // maskColor(int), with this value as its default.
            canvas.drawColor(0xCC000000);
            for (Target t : shownTargets()) {
                if (t.shape != null) t.shape.shape(canvas, clearPaint, t.rect);
            }
            canvas.restoreToCount(save);
        }
    }
}
