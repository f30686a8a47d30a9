/*
 * Links a row layout that embeds a LayoutPublishWeightInfoBinding and exposes eight views found by
 * id as public fields, without writing any data into them. Its own dirty bits track only full
 * invalidation and changes reported by the included binding. Each executeBindings pass just runs
 * the child's pending bindings. invalidateAll and hasPendingBindings both reach down into the
 * child, so this binding and the include are refreshed and queried as one unit.
 */
package com.dorrador.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemBbsPostWeightInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnDel;
    /**
     * Binding for the included layout_publish_weight_info. Its invalidation and pending work are
     * chained into this binding's.
     */
    @Nullable
    public final LayoutPublishWeightInfoBinding llWeightInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 1 is set when the included binding reports field 0 changed; bit 2 is full invalidate. No
     * other bits are used.
     */
    private long mDirtyFlags;
    @NonNull
    public final SimpleImageView sivFollow;
    @NonNull
    public final ImageView sivGetRes;
    @NonNull
    public final SimpleImageView sivHeadPic;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCreatorName;
    @NonNull
    public final TextView tvGetDate;
    @NonNull
    public final TextView tvLike;

    /**
     * super receives 1 because one local, llWeightInfo, can report changes into onFieldChange.
     * mapBindings fills 11 slots: 0 and 1 are the tagged LinearLayouts, 2 is the include, and 3 to
     * 10 are views matched by id through sViewsWithIds. Only the two tagged layouts get
     * setTag(null).
     */
    public ItemBbsPostWeightInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnDel = (TextView) bindings[8];
        this.llWeightInfo = (LayoutPublishWeightInfoBinding) bindings[2];
        // Marks llWeightInfo as contained in this binding, so its rebind requests are routed
        // through this one.
        this.setContainedBinding(this.llWeightInfo);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.sivFollow = (SimpleImageView) bindings[6];
        this.sivGetRes = (ImageView) bindings[9];
        this.sivHeadPic = (SimpleImageView) bindings[3];
        this.tvContent = (TextView) bindings[7];
        this.tvCreatorName = (TextView) bindings[4];
        this.tvGetDate = (TextView) bindings[5];
        this.tvLike = (TextView) bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Invalidating the child too means a single call refreshes both this layout and the include.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.llWeightInfo.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks its own flags inside the lock, then asks the child outside it. Work pending in either
     * one counts as pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.llWeightInfo.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for any id and stores nothing; this class holds no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, which is llWeightInfo, is watched; any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLlWeightInfo((LayoutPublishWeightInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true. Any other fieldId returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeLlWeightInfo(LayoutPublishWeightInfoBinding LlWeightInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the flags inside the lock, then runs the child's pending bindings. No view of this
     * layout is written here.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.llWeightInfo);
    }

    @NonNull
    public static ItemBbsPostWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBbsPostWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBbsPostWeightInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_bbs_post_weight_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBbsPostWeightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBbsPostWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bbs_post_weight_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemBbsPostWeightInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not this layout's root marker is rejected with a RuntimeException
     * showing the tag found.
     */
    @NonNull
    public static ItemBbsPostWeightInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_bbs_post_weight_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBbsPostWeightInfoBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 1, the inner LinearLayout, holds one include, layout_publish_weight_info, stored at
        // index 2. sViewsWithIds maps each R.id to slots 3 through 10, matching the casts in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_publish_weight_info"}, new int[]{2}, new int[]{R.layout.layout_publish_weight_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_headPic, 3);
        sViewsWithIds.put(R.id.tv_creatorName, 4);
        sViewsWithIds.put(R.id.tv_getDate, 5);
        sViewsWithIds.put(R.id.siv_follow, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.btn_del, 8);
        sViewsWithIds.put(R.id.siv_getRes, 9);
        sViewsWithIds.put(R.id.tv_like, 10);
    }
}
