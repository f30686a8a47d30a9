/*
 * Data-binding glue for fragment_common_webview, the fragment counterpart of the activity web view
 * binding. Inflating or binding a view checks its layout tag, then the constructor maps the root
 * FrameLayout and the WebView by id and schedules a rebind. Since the layout declares no
 * variables, every binding pass just resets the dirty flag and leaves the views alone.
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

import com.dorrador.health.R;

/**
 * Binding for fragment_common_webview: one WebView. It has no variables.
 */
public class FragmentCommonWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * All bits set at first so hasPendingBindings is true before the first pass; afterwards only
     * bit 1 is ever set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.webkit.WebView webview;

    static {
        // Maps the WebView id to slot 1; the root fills slot 0, so mapBindings is asked for 2
        // slots.
        sViewIdMap.put(R.id.webview, 1);
    }

    public FragmentCommonWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewIdMap);
        this.mboundView0 = (android.widget.FrameLayout)bindings[0];
        // The layout tag has served its purpose once the root is mapped, so it is removed.
        this.mboundView0.setTag(null);
        this.webview = (android.webkit.WebView)bindings[1];
        // Stores this binding on the root so the view can lead back to it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty flag this layout uses.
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
        // No variables exist, so every id is reported as handled and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Nothing to compute, so executing a pass just marks it done.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCommonWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_common_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no parent-derived layout params before bind checks
        // its tag.
        return bind(inflater.inflate(R.layout.fragment_common_webview, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCommonWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, naming the tag it found.
        if (!"layout/fragment_common_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommonWebviewBinding(bindingComponent, view);
    }
}
