/*
 * Binds the activity_auth_pass layout to typed view fields, so callers reach its title, icon,
 * profile rows, brand texts, authorization texts and button without looking views up by id. The
 * static inflate and bind methods create an instance, and the constructor resolves every view in
 * one pass through mapBindings using the id-to-slot table. The constructor then clears the root's
 * tag, stores the binding on the root and schedules a first rebind. The layout has no variables or
 * expressions, so the dirty-flag cycle only records and clears pending state.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.widgets.AuthHorizontalTextView;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ActivityAuthPassBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is always the root, so these ids
     * fill slots 1 to 18 and the array needs 19 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_info_name, 3);
        sViewsWithIds.put(R.id.tv_auth_status, 4);
        sViewsWithIds.put(R.id.tv_sex, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_grantNum, 8);
        sViewsWithIds.put(R.id.tv_agentLevel, 9);
        sViewsWithIds.put(R.id.tv_valid_time, 10);
        sViewsWithIds.put(R.id.tv_brand1, 11);
        sViewsWithIds.put(R.id.tv_brand2, 12);
        sViewsWithIds.put(R.id.tv_brand3, 13);
        sViewsWithIds.put(R.id.tv_brand_content, 14);
        sViewsWithIds.put(R.id.tv_auth_number, 15);
        sViewsWithIds.put(R.id.tv_auth_company, 16);
        sViewsWithIds.put(R.id.tv_auth_date, 17);
        sViewsWithIds.put(R.id.btn_forbid_auth_info, 18);
    }
    // views
    @NonNull
    public final android.widget.Button btnForbidAuthInfo;
    @NonNull
    public final SimpleImageView ivIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final AuthHorizontalTextView tvAddress;
    @NonNull
    public final AuthHorizontalTextView tvAgentLevel;
    @NonNull
    public final android.widget.TextView tvAuthCompany;
    @NonNull
    public final android.widget.TextView tvAuthDate;
    @NonNull
    public final android.widget.TextView tvAuthNumber;
    @NonNull
    public final android.widget.TextView tvAuthStatus;
    @NonNull
    public final android.widget.TextView tvBrand1;
    @NonNull
    public final android.widget.TextView tvBrand2;
    @NonNull
    public final android.widget.TextView tvBrand3;
    @NonNull
    public final android.widget.TextView tvBrandContent;
    @NonNull
    public final AuthHorizontalTextView tvGrantNum;
    @NonNull
    public final android.widget.TextView tvInfoName;
    @NonNull
    public final AuthHorizontalTextView tvPhone;
    @NonNull
    public final AuthHorizontalTextView tvSex;
    @NonNull
    public final TitleView tvTitle;
    @NonNull
    public final AuthHorizontalTextView tvValidTime;

    public ActivityAuthPassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills a 19-element array; for example, the view
        // with id tv_title lands in slot 1 and is cast to TitleView below. A slot whose id is
        // absent from the inflated tree stays null, and casting null keeps it null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnForbidAuthInfo = (android.widget.Button) bindings[18];
        this.ivIcon = (SimpleImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once its slot is filled; this is the same tag
        // that bind checks before construction.
        this.mboundView0.setTag(null);
        this.tvAddress = (AuthHorizontalTextView) bindings[7];
        this.tvAgentLevel = (AuthHorizontalTextView) bindings[9];
        this.tvAuthCompany = (android.widget.TextView) bindings[16];
        this.tvAuthDate = (android.widget.TextView) bindings[17];
        this.tvAuthNumber = (android.widget.TextView) bindings[15];
        this.tvAuthStatus = (android.widget.TextView) bindings[4];
        this.tvBrand1 = (android.widget.TextView) bindings[11];
        this.tvBrand2 = (android.widget.TextView) bindings[12];
        this.tvBrand3 = (android.widget.TextView) bindings[13];
        this.tvBrandContent = (android.widget.TextView) bindings[14];
        this.tvGrantNum = (AuthHorizontalTextView) bindings[8];
        this.tvInfoName = (android.widget.TextView) bindings[3];
        this.tvPhone = (AuthHorizontalTextView) bindings[6];
        this.tvSex = (AuthHorizontalTextView) bindings[5];
        this.tvTitle = (TitleView) bindings[1];
        this.tvValidTime = (AuthHorizontalTextView) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // Schedules the first binding pass; the dirty flag stays nonzero until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and every id is reported as
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes zero to super), so no change
        // is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step; with no expressions to evaluate, nothing
        // is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAuthPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAuthPassBinding>inflate(inflater, com.dorrador.health.R.layout.activity_auth_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_auth_pass, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthPassBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthPassBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_auth_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthPassBinding(bindingComponent, view);
    }
}
