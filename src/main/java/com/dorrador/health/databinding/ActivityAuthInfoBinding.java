/*
 * View binding for the activity_auth_info layout: it locates the root LinearLayout and thirteen
 * id-tagged child views once and exposes them as typed fields, so callers need no findViewById. It
 * binds no data: setVariable stores nothing and executeBindings only clears the dirty flags.
 * Instances come from the inflate overloads or from bind on an already inflated view. The bind
 * path checks the root tag before constructing, and the constructor maps the views and schedules
 * one empty rebind.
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
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.widgets.AuthHorizontalTextView;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ActivityAuthInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts; this maps each child view id to its slot in the bindings
     * array (1 to 13), while slot 0 is the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAuth;
    @NonNull
    public final Button btnDeleteAuthInfo;
    @NonNull
    public final SimpleImageView ivIcon;
    @NonNull
    public final SimpleImageView ivIdCardBack;
    @NonNull
    public final SimpleImageView ivIdCardFront;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final AuthHorizontalTextView tvAddress;
    @NonNull
    public final TextView tvAuthStatus;
    @NonNull
    public final AuthHorizontalTextView tvIdCard;
    @NonNull
    public final TextView tvInfoName;
    @NonNull
    public final AuthHorizontalTextView tvPhone;
    @NonNull
    public final AuthHorizontalTextView tvRemark;
    @NonNull
    public final AuthHorizontalTextView tvSex;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuthInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 plus the 13 ids registered in the static block; each cast below
        // must match that view's type in the layout, or a ClassCastException follows.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAuth = (Button) bindings[12];
        this.btnDeleteAuthInfo = (Button) bindings[13];
        this.ivIcon = (SimpleImageView) bindings[2];
        this.ivIdCardBack = (SimpleImageView) bindings[11];
        this.ivIdCardFront = (SimpleImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been identified.
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.tvAddress = (AuthHorizontalTextView) bindings[7];
        this.tvAuthStatus = (TextView) bindings[4];
        this.tvIdCard = (AuthHorizontalTextView) bindings[9];
        this.tvInfoName = (TextView) bindings[3];
        this.tvPhone = (AuthHorizontalTextView) bindings[6];
        this.tvRemark = (AuthHorizontalTextView) bindings[8];
        this.tvSex = (AuthHorizontalTextView) bindings[5];
        // Links the root view to this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks everything dirty under the instance lock, then asks the framework to run
     * executeBindings later.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true for any variable id and keeps nothing, so a variable set here has no effect on
     * the views.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The read and the clear happen under the same lock as invalidateAll, so a concurrent
     * invalidation cannot land between the two steps; with nothing bound, the only effect is that
     * hasPendingBindings turns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_auth_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then validates the result through bind.
     */
    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag "layout/activity_auth_info_0", which marks it as this layout's
     * root; any other view, including an untagged one, throws a RuntimeException that shows the
     * tag found.
     */
    @NonNull
    public static ActivityAuthInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_auth_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAuthInfoBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_info_name, 3);
        sViewsWithIds.put(R.id.tv_auth_status, 4);
        sViewsWithIds.put(R.id.tv_sex, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_remark, 8);
        sViewsWithIds.put(R.id.tv_id_card, 9);
        sViewsWithIds.put(R.id.iv_idCardFront, 10);
        sViewsWithIds.put(R.id.iv_idCardBack, 11);
        sViewsWithIds.put(R.id.btn_auth, 12);
        sViewsWithIds.put(R.id.btn_delete_auth_info, 13);
    }
}
