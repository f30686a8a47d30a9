/*
 * Binds the view_header_score layout to typed fields: a root LinearLayout, a RelativeLayout, and
 * four TextViews for score, day score, week score and rank. The static inflate and bind methods
 * either inflate the layout or take an existing view, then hand it to the constructor. The
 * constructor looks up each child once through mapBindings and keeps it in a final field. No
 * variables are bound, so the dirty flag only records whether a rebind is pending, and
 * executeBindings clears it without touching any view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrador.health.R;

public class ViewHeaderScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array that mapBindings returns; slot 0 is
        // kept for the root, so the array needs six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_circle, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.tv_day_score, 3);
        sViewsWithIds.put(R.id.tv_week_score, 4);
        sViewsWithIds.put(R.id.tv_rank, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlCircle;
    @NonNull
    public final TextView tvDayScore;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvWeekScore;
    /**
     * Starts at -1 with all bits set and is reset to 0x1 by the constructor's invalidateAll call,
     * so a new binding reports pending bindings until executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ViewHeaderScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot indices follow sViewsWithIds; for example, tv_rank was registered as 5 and is read
        // from bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCircle = (RelativeLayout) bindings[1];
        this.tvDayScore = (TextView) bindings[3];
        this.tvRank = (TextView) bindings[5];
        this.tvScore = (TextView) bindings[2];
        this.tvWeekScore = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the instance lock keeps it from interleaving with the
        // read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen in one synchronized block, so an invalidateAll on another thread
        // is either seen here or stays set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewHeaderScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHeaderScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHeaderScoreBinding) DataBindingUtil.<ViewHeaderScoreBinding>inflate(inflater, R.layout.view_header_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHeaderScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHeaderScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which rejects the view unless it
        // carries this layout's tag.
        return bind(inflater.inflate(R.layout.view_header_score, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHeaderScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHeaderScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view, including one
        // with no tag, throws a RuntimeException before the constructor runs.
        if (!"layout/view_header_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHeaderScoreBinding(bindingComponent, view);
    }
}
