/*
 * Binds a BBSFoundBean and one click listener onto a LinearLayout row holding a date TextView, a
 * CardView, a SimpleImageView loaded by URL, and TextViews for the title and the read/praise text.
 * Setters record a dirty bit, 1 for itemClick and 2 for model, then request a rebind;
 * invalidateAll sets bit 4. executeBindings tests masks 5 and 6 to decide whether to rewrite the
 * card's listener, the four model views, or both. The listener reaches the CardView through a
 * cached forwarding wrapper, and the static inflate and bind methods build instances after
 * checking the root's layout tag.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.BBSFoundBean;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemBbsFoundBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All six mapped views are private, so outside code changes this row only through setModel and
     * setItemClick.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CardView mboundView2;
    @NonNull
    private final SimpleImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit 1 is itemClick, 2 is model, 4 is full invalidate; it is only accessed inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mItemClick;
    @NonNull
    private final TextView mboundView1;
    /**
     * Wrapper installed on the CardView; it is created on the first pass with a non-null itemClick
     * and then reused.
     */
    private ItemBbsFoundBinding.OnClickListenerImpl mItemClickOnClickAndroidViewViewOnClickListener;
    @Nullable
    private BBSFoundBean mModel;

    /**
     * mapBindings fills six slots by binding tag, from 0 (root) through 5 (read/praise text), and
     * each tag is cleared after capture. The -1 written first is replaced at once by
     * invalidateAll's 4.
     */
    public ItemBbsFoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (SimpleImageView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets only bit 4. Both masks 5 and 6 contain 4, so the next pass rewrites every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 6 goes to itemClick and 9 to model. Any other id, including 2, returns false here and
     * nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((BBSFoundBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 1, notifies property 6 and schedules a rebind. A null listener later removes click
     * handling from the CardView.
     */
    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    /**
     * Sets bit 2. A null model leaves all four strings null, so the texts and image are cleared on
     * the next pass.
     */
    public void setModel(@Nullable BBSFoundBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BBSFoundBean getModel() {
        return this.mModel;
    }

    /**
     * super received 0 observable locals, so there is nothing to watch and this always reports no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked block, then derives values only for the parts whose
     * bits are set. For example, setItemClick followed by setModel before the pass gives flags 3:
     * 3 & 5 is 1 and 3 & 6 is 2, so the listener and the model views are both written in one pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String modelDate = null;
        String modelTitle = null;
        String modelReadAndPraise = null;
        String modelThumbnail = null;
        View.OnClickListener itemClickOnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener itemClick = this.mItemClick;
        ItemBbsFoundBinding.OnClickListenerImpl modelItemClickOnClickAndroidViewViewOnClickListener;
        BBSFoundBean modelModel = this.mModel;
        // A null itemClick leaves the local null, so the card's listener is removed instead of
        // getting a wrapper.
        if ((dirtyFlags & 5L) != 0L && itemClick != null) {
            if (this.mItemClickOnClickAndroidViewViewOnClickListener == null) {
                modelItemClickOnClickAndroidViewViewOnClickListener = new ItemBbsFoundBinding.OnClickListenerImpl();
                this.mItemClickOnClickAndroidViewViewOnClickListener = modelItemClickOnClickAndroidViewViewOnClickListener;
            } else {
                modelItemClickOnClickAndroidViewViewOnClickListener = this.mItemClickOnClickAndroidViewViewOnClickListener;
            }

            itemClickOnClickAndroidViewViewOnClickListener = modelItemClickOnClickAndroidViewViewOnClickListener.setValue(itemClick);
        }

        if ((dirtyFlags & 6L) != 0L && modelModel != null) {
            modelDate = modelModel.getDate();
            modelTitle = modelModel.getTitle();
            modelReadAndPraise = modelModel.getReadAndPraise();
            modelThumbnail = modelModel.getThumbnail();
        }

        // Uses the same mask as the read above, so the views are written exactly when fresh values
        // or null defaults were computed.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, modelDate);
            this.mboundView3.setUrl(modelThumbnail);
            TextViewBindingAdapter.setText(this.mboundView4, modelTitle);
            TextViewBindingAdapter.setText(this.mboundView5, modelReadAndPraise);
        }

        // The listener goes on the CardView at slot 2, not on the root LinearLayout.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView2.setOnClickListener(itemClickOnClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ItemBbsFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBbsFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBbsFoundBinding) DataBindingUtil.inflate(inflater, R.layout.item_bbs_found, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBbsFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the view through the tag check in
     * bind.
     */
    @NonNull
    public static ItemBbsFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bbs_found, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemBbsFoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not this layout's root marker causes a RuntimeException that includes
     * the tag actually found.
     */
    @NonNull
    public static ItemBbsFoundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_bbs_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBbsFoundBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards clicks to the listener last passed to setValue, which returns null instead of the
     * wrapper when that listener is null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public ItemBbsFoundBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
