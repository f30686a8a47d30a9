/*
 * Shows a body score as a progress value and as text, plus a body-type image, from one
 * BodyMessageModel on the four tagged views of the layout_body_msg_top_vistor layout. The
 * constructor captures the views by tag and marks a full rebind. setModel and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings clears the bits and, for either
 * bit, rewrites all three content views from the current model.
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
import com.zenvavia.common.widget.tv.VerticalTextTextView;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.widgets.CircleProgressView;

public class LayoutBodyMsgTopVistorBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No includes and no id-only views, so mapBindings locates all four views by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleProgressView mboundView1;
    @NonNull
    private final VerticalTextTextView mboundView2;
    @NonNull
    private final SimpleImageView mboundView3;
    /**
     * Bit 1 comes from setModel and bit 2 from invalidateAll. Both lead to the same writes here,
     * because executeBindings tests them together.
     */
    private long mDirtyFlags;
    @Nullable
    private BodyMessageModel mModel;

    public LayoutBodyMsgTopVistorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set, then replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // Collects the root and the three content views into slots 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are only used by mapBindings, so each one is cleared once its view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleProgressView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (VerticalTextTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SimpleImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ensures the views are filled on the first pass even if no model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // True from any setModel or invalidateAll until executeBindings clears the bits.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable; it routes to setModel and returns true, while other ids
        // return false. A wrong value type for id 9 throws ClassCastException at the cast.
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
            // Bit 1 is enough to rewrite every view, since this layout has nothing that depends on
            // the full-rebind bit alone.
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
        // Nothing is observed, because the constructor passes 0 local fields, so there is never a
        // change to handle here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String modelBodyScoreJavaLangString = null;
        int modelBodyScore = 0;
        int modelBodyTypeImg = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setModel during this pass sets
            // them again and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BodyMessageModel model = this.mModel;
        // bit 1: model changed; bit 2: full rebind
        if ((dirtyFlags & 3) != 0) {
            // With a null model, the progress and image become 0 and the text becomes "0", so
            // clearing the model resets the views instead of keeping old values.
            if (model != null) {
                modelBodyScore = model.getBodyScore();
                modelBodyTypeImg = model.getBodyTypeImg();
            }
            // Decimal text of the score; for example, 72 gives "72".
            modelBodyScoreJavaLangString = new StringBuilder().append("").append(modelBodyScore).toString();
        }
        if ((dirtyFlags & 3) != 0) {
            // The same score drives both the progress view and its text, so the two always agree.
            this.mboundView1.setProgress(modelBodyScore);
            this.mboundView2.setBottomText(modelBodyScoreJavaLangString);
            this.mboundView3.setRes(modelBodyTypeImg);
        }
    }

    @NonNull
    public static LayoutBodyMsgTopVistorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgTopVistorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true, and returns the binding
        // DataBindingUtil makes for this layout.
        return (LayoutBodyMsgTopVistorBinding) DataBindingUtil.inflate(inflater, R.layout.layout_body_msg_top_vistor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgTopVistorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgTopVistorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.layout_body_msg_top_vistor, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgTopVistorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgTopVistorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, does not match and makes bind throw.
        if ("layout/layout_body_msg_top_vistor_0".equals(view.getTag())) {
            return new LayoutBodyMsgTopVistorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
