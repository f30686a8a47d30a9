/*
 * Holds typed references to the views of the activity_my_wallet layout: the collapsing app bar
 * with its three value views, the toolbar with back button and title, the "all" and "screen"
 * filter rows, the label view, a refreshable list and the withdraw button. The inflate overloads
 * and the two bind overloads all reach the constructor, which fills twenty array slots through
 * ViewDataBinding.mapBindings using the ids in viewsWithIds and casts each slot to its field.
 * Nothing is bound from data, so the dirty-flag methods only track whether executeBindings has run
 * since the last invalidateAll.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.widgets.RLabelsView;
import com.dorrador.health.widgets.VerticalTextTextView;

public class ActivityMyWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // No included layouts are declared, so mapBindings gets null for includes.
        includes = null;
        // Slot numbers follow the layout order of the views; the constructor reads slot n for the
        // view put here with number n. Example: tv_title is 10, so tvTitle is cast from
        // variables[10]. Slot 0 is the root, giving 20 slots for 19 ids.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 1);
        viewsWithIds.put(R.id.collapsinToolbar, 2);
        viewsWithIds.put(R.id.v_status_bar1, 3);
        viewsWithIds.put(R.id.vtt_balance, 4);
        viewsWithIds.put(R.id.vtt_cpjf, 5);
        viewsWithIds.put(R.id.vtt_tdou, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.v_status_bar, 8);
        viewsWithIds.put(R.id.iv_back, 9);
        viewsWithIds.put(R.id.tv_title, 10);
        viewsWithIds.put(R.id.tv_right, 11);
        viewsWithIds.put(R.id.ll_all, 12);
        viewsWithIds.put(R.id.tv_all, 13);
        viewsWithIds.put(R.id.ll_screen, 14);
        viewsWithIds.put(R.id.tv_screen, 15);
        viewsWithIds.put(R.id.lvs, 16);
        viewsWithIds.put(R.id.srl, 17);
        viewsWithIds.put(R.id.rv, 18);
        viewsWithIds.put(R.id.btn_withdrawals, 19);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnWithdrawals;
    @NonNull
    public final CollapsingToolbarLayout collapsinToolbar;
    @NonNull
    public final AppCompatImageButton ivBack;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llScreen;
    @NonNull
    public final RLabelsView lvs;
    /**
     * Bit 1 means a rebind is due; 0 means none; -1 at construction sets every bit.
     */
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvScreen;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final View vStatusBar1;
    @NonNull
    public final VerticalTextTextView vttBalance;
    @NonNull
    public final VerticalTextTextView vttCpjf;
    @NonNull
    public final VerticalTextTextView vttTdou;

    /**
     * Passes 0 to the superclass because no observable fields are watched, which is why
     * onFieldChange always returns false.
     */
    public ActivityMyWalletBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.mDirtyFlags = -1;
        // The 20 must stay one more than the largest slot number in viewsWithIds, or the highest
        // entries fall outside the array.
        final Object[] variables = ViewDataBinding.mapBindings(component, root, 20,
                includes, viewsWithIds);
        // Fields are assigned in name order, not slot order; each cast must match the slot's view
        // type in the layout, or a ClassCastException is thrown here.
        this.appBar = (AppBarLayout) variables[1];
        this.btnWithdrawals = (Button) variables[19];
        this.collapsinToolbar = (CollapsingToolbarLayout) variables[2];
        this.ivBack = (AppCompatImageButton) variables[9];
        this.llAll = (LinearLayout) variables[12];
        this.llScreen = (LinearLayout) variables[14];
        this.lvs = (RLabelsView) variables[16];
        // The root has no id entry and is always slot 0; its marker tag is cleared once mapping is
        // done.
        this.mboundView0 = (CoordinatorLayout) variables[0];
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) variables[18];
        this.srl = (SwipeRefreshLayout) variables[17];
        this.toolbar = (Toolbar) variables[7];
        this.tvAll = (TextView) variables[13];
        this.tvRight = (TextView) variables[11];
        this.tvScreen = (TextView) variables[15];
        this.tvTitle = (TextView) variables[10];
        // vStatusBar is slot 8 inside the toolbar and vStatusBar1 is slot 3 inside the collapsing
        // area; the suffix does not follow slot order.
        this.vStatusBar = (View) variables[8];
        this.vStatusBar1 = (View) variables[3];
        this.vttBalance = (VerticalTextTextView) variables[4];
        this.vttCpjf = (VerticalTextTextView) variables[5];
        this.vttTdou = (VerticalTextTextView) variables[6];
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings hold, so a
            // rebind never sees a half-set flag.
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
        // Copies then zeroes the flags under the lock; the copy is unused because no view has a
        // bound value, so clearing the pending state is the whole effect.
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
        // Accepts every variable id and value without storing anything, as the layout declares no
        // variables.
        return true;
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMyWalletBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMyWalletBinding) DataBindingUtil.<ActivityMyWalletBinding>inflate(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMyWalletBinding.inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, then bind checks the root tag before the
        // constructor runs.
        return ActivityMyWalletBinding.bind(inflater.inflate(R.layout.activity_my_wallet, null, false), component);
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return ActivityMyWalletBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view not inflated from this layout lacks this exact tag (a null tag included) and
        // makes bind throw a RuntimeException.
        if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityMyWalletBinding(component, view);
    }
}
