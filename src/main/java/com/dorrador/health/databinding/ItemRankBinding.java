/*
 * Holds direct references to the six named views of a ranking list row, found through their view
 * ids, and binds no data expressions to them. The static inflate and bind factories end in the
 * constructor, which maps the views by id, clears only the root's tag and marks the binding dirty.
 * executeBindings then only clears that flag, so callers fill the rank, name, score and images
 * through the public fields themselves.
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
import android.widget.TextView;

import com.zenvavia.common.image.SimpleImageView;
import com.dorrador.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Views reached this way keep their tags,
     * which is why only the root's tag is cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    public final CircleImageView civ;
    @NonNull
    public final SimpleImageView ivRank1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMe;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvScore;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 6, seven slots in all.
        sViewsWithIds.put(R.id.tv_rank, 1);
        sViewsWithIds.put(R.id.iv_rank1, 2);
        sViewsWithIds.put(R.id.civ, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_me, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
    }

    public ItemRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.civ = (CircleImageView) bindings[3];
        this.ivRank1 = (SimpleImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMe = (TextView) bindings[5];
        this.tvName = (TextView) bindings[4];
        this.tvRank = (TextView) bindings[1];
        this.tvScore = (TextView) bindings[6];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables, and the next executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so nothing is stored, whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, the pass only consumes the pending flag, so
        // hasPendingBindings turns false afterwards.
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRankBinding>inflate(inflater, R.layout.item_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind, so the same root-tag check applies to views inflated here.
        return bind(inflater.inflate(R.layout.item_rank, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_rank carries this tag; any other view fails with a
        // RuntimeException.
        if (!"layout/item_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRankBinding(bindingComponent, view);
    }

    }
