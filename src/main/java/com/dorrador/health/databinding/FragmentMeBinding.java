/*
 * Binds the views of the fragment_me layout to typed fields, so callers can reach each widget
 * without searching the view tree. The static table maps 29 view ids to slots 1 to 29. The
 * constructor reads those slots back once from the inflated tree, and slot 0 holds the root
 * CoordinatorLayout. Callers get an instance through inflate or bind, and both end in the
 * constructor, which then marks the binding dirty. No variables or expressions are bound, so a
 * binding pass only clears the dirty flag.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Holds one final reference per view that has an id. All are set in the constructor and never
 * reassigned, so they stay valid for the life of the binding.
 */
@SuppressWarnings("unchecked")
public class FragmentMeBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indexes into the bindings array. The
     * constructor reads the same indexes, so a slot added here must also be read there, and the
     * size passed to mapBindings must be the highest index plus one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.collapsinToolbar, 2);
        sViewsWithIds.put(R.id.iv_message, 3);
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.v_new_user_id, 6);
        sViewsWithIds.put(R.id.ll_follow, 7);
        sViewsWithIds.put(R.id.tv_follow, 8);
        sViewsWithIds.put(R.id.ll_fans, 9);
        sViewsWithIds.put(R.id.tv_fans, 10);
        sViewsWithIds.put(R.id.ll_dynamic, 11);
        sViewsWithIds.put(R.id.tv_dynamic, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.v_status_bar, 14);
        sViewsWithIds.put(R.id.action_bar_root, 15);
        sViewsWithIds.put(R.id.iv_toolbar_header, 16);
        sViewsWithIds.put(R.id.ll_message, 17);
        sViewsWithIds.put(R.id.ll_messages, 18);
        sViewsWithIds.put(R.id.ll_new_fans, 19);
        sViewsWithIds.put(R.id.ll_praise, 20);
        sViewsWithIds.put(R.id.vtt_me, 21);
        sViewsWithIds.put(R.id.vtt_coach, 22);
        sViewsWithIds.put(R.id.vtt_evaluation, 23);
        sViewsWithIds.put(R.id.vtt_health, 24);
        sViewsWithIds.put(R.id.vtt_integral, 25);
        sViewsWithIds.put(R.id.vtt_rank, 26);
        sViewsWithIds.put(R.id.vtt_device1, 27);
        sViewsWithIds.put(R.id.vtt_target_weight, 28);
        // Slot 29 is the highest index, which is why the constructor asks mapBindings for 30
        // slots.
        sViewsWithIds.put(R.id.vtt_setting, 29);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout actionBarRoot;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsinToolbar;
    @NonNull
    public final com.dorrador.health.widgets.image.SimpleImageView ivHeader;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final com.zenvavia.common.image.SimpleImageView ivToolbarHeader;
    @NonNull
    public final android.widget.LinearLayout llDynamic;
    @NonNull
    public final android.widget.LinearLayout llFans;
    @NonNull
    public final android.widget.LinearLayout llFollow;
    @NonNull
    public final android.support.design.widget.AppBarLayout llHeader;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView llMessage;
    @NonNull
    public final android.widget.LinearLayout llMessages;
    @NonNull
    public final android.widget.LinearLayout llNewFans;
    @NonNull
    public final android.widget.LinearLayout llPraise;
    /**
     * The root view in slot 0 is kept private, unlike the other views; callers reach it through
     * the base class's getRoot.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDynamic;
    @NonNull
    public final android.widget.TextView tvFans;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView vNewUserId;
    @NonNull
    public final android.view.View vStatusBar;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttCoach;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttDevice1;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttEvaluation;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttHealth;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttIntegral;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttMe;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttRank;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttSetting;
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView vttTargetWeight;
    /**
     * A bit set of pending work, guarded by this object's lock. It starts at -1 (all bits set),
     * and the constructor's call to invalidateAll replaces it with 0x1 right away.
     */
    private long mDirtyFlags = -1;

    /**
     * The 0 passed to super means no observable fields are watched, which matches onFieldChange
     * always returning false. mapBindings walks root and fills a 30-entry array. Each cast below
     * must match the view type in the layout, or construction fails with a ClassCastException.
     */
    public FragmentMeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.actionBarRoot = (android.widget.RelativeLayout) bindings[15];
        this.collapsinToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.ivHeader = (com.dorrador.health.widgets.image.SimpleImageView) bindings[4];
        this.ivMessage = (android.widget.ImageView) bindings[3];
        this.ivToolbarHeader = (com.zenvavia.common.image.SimpleImageView) bindings[16];
        this.llDynamic = (android.widget.LinearLayout) bindings[11];
        this.llFans = (android.widget.LinearLayout) bindings[9];
        this.llFollow = (android.widget.LinearLayout) bindings[7];
        this.llHeader = (android.support.design.widget.AppBarLayout) bindings[1];
        this.llMessage = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[17];
        this.llMessages = (android.widget.LinearLayout) bindings[18];
        this.llNewFans = (android.widget.LinearLayout) bindings[19];
        this.llPraise = (android.widget.LinearLayout) bindings[20];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that bind checks. setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[13];
        this.tvDynamic = (android.widget.TextView) bindings[12];
        this.tvFans = (android.widget.TextView) bindings[10];
        this.tvFollow = (android.widget.TextView) bindings[8];
        this.tvUserName = (android.widget.TextView) bindings[5];
        this.vNewUserId = (android.widget.TextView) bindings[6];
        this.vStatusBar = (android.view.View) bindings[14];
        this.vttCoach = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[22];
        this.vttDevice1 = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[27];
        this.vttEvaluation = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[23];
        this.vttHealth = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[24];
        this.vttIntegral = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[25];
        this.vttMe = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[21];
        this.vttRank = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[26];
        this.vttSetting = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[29];
        this.vttTargetWeight = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[28];
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Sets the single full-refresh bit and schedules a rebind. There is nothing to apply here, so
     * the only effect is that hasPendingBindings reports true until executeBindings clears the
     * flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them, so the
        // answer stays true from invalidateAll until the next pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. The value is never stored, and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock is the whole pass. The copy is never read;
        // the effect is resetting the flags to 0 so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Root may be null. When attachToRoot is true, the inflated tree is added to root. The
     * library's default component is passed on.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_me under the given parent and returns its binding, typed by the
        // generic parameter.
        return android.databinding.DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        // bind then checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the marker string is accepted. Any other view fails with a
        // RuntimeException naming the tag found, and so does a view whose tag an earlier binding
        // cleared.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }
        return new FragmentMeBinding(bindingComponent, view);
    }

}
