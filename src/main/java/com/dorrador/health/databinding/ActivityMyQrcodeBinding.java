/*
 * Holds typed references to the views of the activity_my_qrcode layout, so callers reach the title
 * bar, scroll area, avatar, name and phone text, QR image and save button without looking them up.
 * Every static inflate and bind path ends in the constructor, which has
 * ViewDataBinding.mapBindings walk the view tree once and fill an array whose slots are the
 * numbers registered in sViewsWithIds. No variables or expressions are bound: executeBindings only
 * clears the dirty flag, setVariable ignores its input, and field changes are never reported.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvavia.common.image.SimpleImageView;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityMyQrcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the array mapBindings returns; slot 0 is the root, so
        // these run 1 to 7 and the constructor asks for 8 slots. A new view needs an entry here, a
        // larger size there and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.sv_content, 2);
        sViewsWithIds.put(R.id.iv_avator, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.iv_qrcode, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    @NonNull
    public final Button btnSave;
    @NonNull
    public final SimpleImageView ivAvator;
    @NonNull
    public final SimpleImageView ivQrcode;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final ScrollView svContent;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    public ActivityMyQrcodeBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // -1 sets every bit, so the binding counts as pending from the start.
        this.mDirtyFlags = -1;

        final Object[] variables = ViewDataBinding.mapBindings(component, root, 8,
                sIncludes, sViewsWithIds);

        this.btnSave = (Button) variables[7];

        this.ivAvator = (SimpleImageView) variables[3];

        this.ivQrcode = (SimpleImageView) variables[6];

        this.mboundView0 = (LinearLayout) variables[0];
        // Clears the layout marker tag that mapBindings read from the root view.
        this.mboundView0.setTag(null);

        this.svContent = (ScrollView) variables[2];

        this.titleView = (TitleView) variables[1];

        this.tvName = (TextView) variables[4];

        this.tvPhone = (TextView) variables[5];

        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, which hasPendingBindings and
        // executeBindings share.
        synchronized (this) {
            // Bit 1 is the only flag this class sets; it marks a full rebind as due.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flags atomically; nothing uses the copy because no view receives a
        // bound value, so the only effect is that hasPendingBindings becomes false.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localIndex, Object object, int m) {

        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        // Returns true for any id and any value, including null, although nothing is stored.
        return true;
    }

    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMyQrcodeBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMyQrcodeBinding) DataBindingUtil.<ActivityMyQrcodeBinding>inflate(inflater, R.layout.activity_my_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMyQrcodeBinding.inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached from any parent, then goes through bind so the root tag is checked.
        return ActivityMyQrcodeBinding.bind(inflater.inflate(R.layout.activity_my_qrcode, null, false), component);
    }

    @NonNull
    public static ActivityMyQrcodeBinding bind(@NonNull View view) {
        return ActivityMyQrcodeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root inflated from this layout carries this tag string; any other view, or one
        // with a null tag, is rejected here with a RuntimeException.
        if (!"layout/activity_my_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityMyQrcodeBinding(component, view);
    }
}
