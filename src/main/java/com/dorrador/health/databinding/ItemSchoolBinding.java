/*
 * Binds one school card: a SchoolItemModel supplies an image URL and two text lines, and an item
 * click listener is installed on the card root itself. Setters store the value, set a dirty bit
 * and request a rebind; executeBindings takes and clears the bits under the lock and pushes only
 * the affected groups to the views. Unlike the scale-menu binding, the listener owns bit 0x1 and
 * the model owns 0x2, so the masks pair differently. The factories reach the constructor, which
 * maps the four views and forces a full first pass.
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
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.module.home.model.SchoolItemModel;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemSchoolBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private SchoolItemModel mModel;
    /**
     * Reused click wrapper; it is allocated only once a non-null item listener is first bound.
     */
    private OnClickListenerImpl mItemClickListener;
    /**
     * Bit 0x1 is the item listener, 0x2 the model and 0x4 a full refresh; the constructor replaces
     * this all-bits start with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final SimpleImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private View.OnClickListener mItemClick;

    public ItemSchoolBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the clickable card, 1 the image, 2 and 3 the two text views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 matches both the 0x5 and 0x6 masks, so the next pass rewrites the listener, the
            // image and both texts.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 6 goes to the listener and 9 to the model; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((SchoolItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClick(@Nullable final View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            // Example: after a cleared pass this leaves 0x1, which hits 0x5 but not 0x6, so only
            // the card's listener is replaced.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    public void setModel(@Nullable final SchoolItemModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SchoolItemModel getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setter racing with this pass
            // either lands in the snapshot or triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mModelRes = null;
        String mModelTitle2 = null;
        final View.OnClickListener mItemClick = this.mItemClick;
        final SchoolItemModel mModel = this.mModel;
        OnClickListenerImpl mItemClickAndroidViewViewOnClickListener = null;
        String mModelTitle1 = null;
        // Skipped for a null listener, so the card gets a null listener below and the wrapper's
        // old target is left in place.
        if ((dirtyFlags & 0x5L) != 0x0L && mItemClick != null) {
            if (this.mItemClickListener == null) {
                this.mItemClickListener = new OnClickListenerImpl();
                mItemClickAndroidViewViewOnClickListener = this.mItemClickListener;
            } else {
                mItemClickAndroidViewViewOnClickListener = this.mItemClickListener;
            }
            // setValue returns the same wrapper for a non-null target, so the card keeps one
            // listener object across rebinds.
            mItemClickAndroidViewViewOnClickListener = mItemClickAndroidViewViewOnClickListener.setValue(mItemClick);
        }
        // A null model leaves the URL and both titles null, and those nulls are still written to
        // the views below.
        if ((dirtyFlags & 0x6L) != 0x0L && mModel != null) {
            mModelRes = mModel.getRes();
            mModelTitle2 = mModel.getTitle2();
            mModelTitle1 = mModel.getTitle1();
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // The listener goes on the card root, so a tap anywhere on the card reaches it.
            this.mboundView0.setOnClickListener(mItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.mboundView1.setUrl(mModelRes);
            // title1 fills the first text view and title2 the second.
            TextViewBindingAdapter.setText(this.mboundView2, mModelTitle1);
            TextViewBindingAdapter.setText(this.mboundView3, mModelTitle2);
        }
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemSchoolBinding) DataBindingUtil.inflate(inflater, R.layout.item_school,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.item_school, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSchoolBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchoolBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or an untagged one, is rejected
        // with an exception.
        if ("layout/item_school_0".equals(view.getTag())) {
            return new ItemSchoolBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Click forwarder whose target can be changed in place by setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener value;

        public OnClickListenerImpl setValue(final View.OnClickListener value) {
            this.value = value;
            // A null target makes setValue return null, which makes the binding remove the click
            // listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Never reached with a null target, because the wrapper is installed only after
            // setValue got a non-null one.
            this.value.onClick(arg0);
        }
    }
}
