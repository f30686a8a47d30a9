/*
 * Binds the dialog_simple_tip layout and exposes its seven mapped child views as public final
 * fields. The static id map ties each view id to a slot in the array that mapBindings returns, and
 * the constructor casts each slot to its view type. The binding has no variables: setVariable
 * accepts anything, and executeBindings only clears the dirty flags.
 */
package com.zenvavia.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavia.common.R;

public class DialogSimpleTipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Begins with every bit set, and the constructor's invalidateAll then lowers it to a single
     * bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivDialogIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitleOrIcon;
    @NonNull
    public final TextView tvDialogContent;
    @NonNull
    public final TextView tvDialogLeft;
    @NonNull
    public final TextView tvDialogRight;
    @NonNull
    public final TextView tvDialogTitle;

    static {
        sViewIdMap.put(R.id.rl_title_or_icon, 1);
        sViewIdMap.put(R.id.iv_dialog_icon, 2);
        sViewIdMap.put(R.id.tv_dialog_title, 3);
        sViewIdMap.put(R.id.tv_dialog_content, 4);
        sViewIdMap.put(R.id.tv_dialog_left, 5);
        sViewIdMap.put(R.id.divider, 6);
        sViewIdMap.put(R.id.tv_dialog_right, 7);
    }

    public DialogSimpleTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 sizes the array: the root at 0 and the seven mapped views at 1 to 7. Adding
        // a view to the map needs a larger count and a matching cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewIdMap);
        this.divider = (View)bindings[6];
        this.ivDialogIcon = (ImageView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks, so binding the same
        // view a second time throws.
        this.mboundView0.setTag(null);
        this.rlTitleOrIcon = (RelativeLayout)bindings[1];
        this.tvDialogContent = (TextView)bindings[4];
        this.tvDialogLeft = (TextView)bindings[5];
        this.tvDialogRight = (TextView)bindings[7];
        this.tvDialogTitle = (TextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Set under the instance lock, after which requestRebind schedules executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and object and stores nothing, because this binding has no
        // variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clears the flags under the lock without updating any view, so hasPendingBindings stays
        // false until invalidateAll runs again.
        synchronized(this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogSimpleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimpleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.dorrador.health.R, while the view ids come from
        // com.zenvavia.common.R. Both must resolve to the same inflated layout.
        return (DialogSimpleTipBinding)DataBindingUtil.inflate(inflater, com.dorrador.health.R.layout.dialog_simple_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSimpleTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimpleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then passes through bind, so the tag check applies
        // here too.
        View view = inflater.inflate(com.dorrador.health.R.layout.dialog_simple_tip, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static DialogSimpleTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimpleTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view whose tag is null, or any other string, is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/dialog_simple_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogSimpleTipBinding(bindingComponent, view);
        }
    }
}
