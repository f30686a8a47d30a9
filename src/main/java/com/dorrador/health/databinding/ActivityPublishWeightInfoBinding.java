/*
 * Holds typed references to the activity_publish_weight_info layout: a title bar, a container
 * holding an included weight-info layout, a second container and a text input. Unlike a plain view
 * holder, it owns a nested LayoutPublishWeightInfoBinding: mapBindings creates it in slot 2 from
 * the include declared on slot 1, and this class forwards invalidateAll, hasPendingBindings and
 * executeBindings to it. The nested binding is also watched as local field 0, and a change it
 * reports with field id 0 sets bit 0x1 here; no expression of its own reads the flags.
 */
package com.dorrador.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityPublishWeightInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, the include host 1, the included binding 2, and the three id views 3
        // to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 contains one include named layout_publish_weight_info; its binding is
        // stored in slot 2 and inflated from R.layout.layout_publish_weight_info.
        sIncludes.setIncludes(1, new String[]{"layout_publish_weight_info"}, new int[]{2}, new int[]{R.layout.layout_publish_weight_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ll_no_weight, 4);
        sViewsWithIds.put(R.id.et_content, 5);
    }

    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final LinearLayout llHasWeight;
    @NonNull
    public final LinearLayout llNoWeight;
    @Nullable
    public final LayoutPublishWeightInfoBinding llWeightInfo;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView title;

    public ActivityPublishWeightInfoBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The 1 reserves one local field for observation; the included binding takes local field
        // id 0, which onFieldChange switches on.
        super(component, root, 1);
        this.mDirtyFlags = -1;

        final Object[] variables = ViewDataBinding.mapBindings(component, root, 6,
                sIncludes, sViewsWithIds);

        this.etContent = (AppCompatEditText) variables[5];

        this.llHasWeight = (LinearLayout) variables[1];
        // Clears the marker tag on the include's host container, which mapBindings used to find
        // it.
        this.llHasWeight.setTag(null);

        this.llNoWeight = (LinearLayout) variables[4];

        this.llWeightInfo = (LayoutPublishWeightInfoBinding) variables[2];
        // Registers the nested binding as contained in this one, tying it to this binding.
        this.setContainedBinding(this.llWeightInfo);

        this.mboundView0 = (LinearLayout) variables[0];
        this.mboundView0.setTag(null);

        this.title = (TitleView) variables[3];

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, distinct from bit 0x1 that onChangeLlWeightInfo sets;
            // either bit makes hasPendingBindings true.
            this.mDirtyFlags = 2;
        }
        // The nested binding is invalidated too, so both are dirty before the single
        // requestRebind.
        this.llWeightInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (this.llWeightInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings after this binding has cleared its own flags.
        this.executeBindingsOn(this.llWeightInfo);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLlWeightInfo((LayoutPublishWeightInfoBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        return true;
    }

    /**
     * Only field id 0 from the nested binding is treated as a change: it ORs 0x1 into the flags
     * and returns true; any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeLlWeightInfo(LayoutPublishWeightInfoBinding binding, int m) {
        switch (m) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPublishWeightInfoBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityPublishWeightInfoBinding) DataBindingUtil.<ActivityPublishWeightInfoBinding>inflate(inflater, R.layout.activity_publish_weight_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPublishWeightInfoBinding.inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ActivityPublishWeightInfoBinding.bind(inflater.inflate(R.layout.activity_publish_weight_info, null, false), component);
    }

    @NonNull
    public static ActivityPublishWeightInfoBinding bind(@NonNull View view) {
        return ActivityPublishWeightInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishWeightInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/activity_publish_weight_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityPublishWeightInfoBinding(component, view);
    }
}
