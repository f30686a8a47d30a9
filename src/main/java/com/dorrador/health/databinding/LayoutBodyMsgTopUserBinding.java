/*
 * Shows a body score, a body-type image and a weight from one BodyMessageModel, plus target
 * weight, change weight and target progress read from UserUtils.getUserInfo(), on the nine tagged
 * views of the layout_body_msg_top_user layout. A static bind or inflate method builds the
 * binding, and the constructor captures the views and marks a full rebind. setModel and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and writes only the views they cover. Model-driven views refresh on either
 * bit, while user-info views refresh only on a full rebind, so callers must call invalidateAll to
 * show new user info.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvavia.common.image.SimpleImageView;
import com.zenvavia.common.widget.tv.HorizontalTextTextView;
import com.zenvavia.common.widget.tv.VerticalTextTextView;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.CircleProgressView;

public class LayoutBodyMsgTopUserBinding extends ViewDataBinding {
    /**
     * Both are null because the layout has no include tags and no id-only views, so mapBindings
     * finds every view by its binding tag alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The views in slots 0 to 8 have no ids and are private, so this binding is the only code that
     * writes them.
     */
    @NonNull
    private final SimpleImageView mboundView1;
    @NonNull
    private final CircleProgressView mboundView2;
    @NonNull
    private final VerticalTextTextView mboundView3;
    @NonNull
    private final HorizontalTextTextView mboundView4;
    @NonNull
    private final HorizontalTextTextView mboundView5;
    @NonNull
    private final HorizontalTextTextView mboundView6;
    @NonNull
    private final CircleProgressView mboundView7;
    @NonNull
    private final VerticalTextTextView mboundView8;
    /**
     * Pending-change bits, set by setModel and invalidateAll and cleared all at once in
     * executeBindings under this object's lock; zero means nothing is waiting to be drawn.
     */
    private long mDirtyFlags;
    @Nullable
    private BodyMessageModel mModel;

    public LayoutBodyMsgTopUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 2.
        this.mDirtyFlags = -1;
        // Walks the view tree once and puts the 9 tagged views into slots 0 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag is only needed by mapBindings, so it is cleared once the view is
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CircleProgressView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (VerticalTextTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (HorizontalTextTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (HorizontalTextTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (HorizontalTextTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CircleProgressView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (VerticalTextTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass fills every view, including the user-info ones.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because executeBindings tests bit 1 and bit 2 together,
            // so bit 2 alone already rewrites the model views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted and goes to setModel; any other id returns false. A value for id 9
        // that is not a BodyMessageModel fails the cast with ClassCastException.
        if (9 == variableId) {
            setModel((BodyMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BodyMessageModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Sets only bit 1, so the next pass rewrites slots 1 to 4 and leaves the user-info
            // views as they are.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is never a change to handle
        // here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int modelBodyScore = 0;
        int modelBodyTypeImg = 0;
        String modelFormatWeight = null;
        synchronized (this) {
            // Snapshot and clear under the lock. If setModel runs while views are being written,
            // it sets its bit again and schedules another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every view in this pass uses the same model.
        BodyMessageModel model = this.mModel;
        String modelBodyScoreJavaLangString = null;
        String javaLangStringModelFormatWeight = null;
        String userUtilsGetUserInfoFormatTargetProgress = null;
        int userUtilsGetUserInfoTargetProgress = 0;
        // bit 1: model changed; bit 2: full rebind, the only time user info is read
        if ((dirtyFlags & 3) != 0) {
            // With a null model the score and image stay 0 and the weight stays null, yet the
            // views are still written, so clearing the model resets them.
            if (model != null) {
                modelBodyScore = model.getBodyScore();
                modelBodyTypeImg = model.getBodyTypeImg();
                modelFormatWeight = model.getFormatWeight();
            }
            // Decimal text of the score; for example, a score of 85 gives "85".
            modelBodyScoreJavaLangString = new StringBuilder().append("").append(modelBodyScore).toString();
            // Adds four leading spaces. A null weight gives the four spaces followed by the word
            // null, as Java string concatenation prints null.
            javaLangStringModelFormatWeight = "    " + modelFormatWeight;
        }
        if ((dirtyFlags & 2) != 0) {
            // Because this block runs only on a full rebind, a later change to the user info stays
            // off screen until a caller calls invalidateAll. setModel alone does not refresh it.
            userUtilsGetUserInfoFormatTargetProgress = UserUtils.getUserInfo().getFormatTargetProgress();
            userUtilsGetUserInfoTargetProgress = UserUtils.getUserInfo().getTargetProgress();
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setRes(modelBodyTypeImg);
            this.mboundView2.setProgress(modelBodyScore);
            this.mboundView3.setBottomText(modelBodyScoreJavaLangString);
            this.mboundView4.setRightText(javaLangStringModelFormatWeight);
        }
        if ((dirtyFlags & 2) != 0) {
            // Adds four spaces before the value and kg after it; for example, a target weight of
            // 60 shows as "    60kg". getUserInfo is called again for each value.
            this.mboundView5.setRightText(new StringBuilder().append("    ").append(UserUtils.getUserInfo().getTargetWeight()).append("kg").toString());
            this.mboundView6.setRightText(new StringBuilder().append("    ").append(UserUtils.getUserInfo().getChangeWeight()).append("kg").toString());
            this.mboundView7.setProgress(userUtilsGetUserInfoTargetProgress);
            this.mboundView8.setBottomText(userUtilsGetUserInfoFormatTargetProgress);
        }
    }

    @NonNull
    public static LayoutBodyMsgTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, as the other overloads without one do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // DataBindingUtil creates for this layout.
        return (LayoutBodyMsgTopUserBinding) DataBindingUtil.inflate(inflater, R.layout.layout_body_msg_top_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgTopUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.layout_body_msg_top_user, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgTopUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgTopUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, including one with no tag,
        // makes bind throw instead of mapping the wrong views.
        if ("layout/layout_body_msg_top_user_0".equals(view.getTag())) {
            return new LayoutBodyMsgTopUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
