/*
 * Binds one selectable image tile: the url field of an ImageModel is loaded into a
 * SimpleImageView, and an item click listener is attached to that image view, not to the
 * ConstraintLayout root. Setting the listener or the model sets its dirty bit and requests a
 * rebind; executeBindings consumes the bits and rewrites only the listener, only the URL, or both.
 * Like the school binding, the listener uses bit 0x1 and the model 0x2, with 0x4 meaning
 * everything. The inflate and bind factories end in the constructor, which maps the two views and
 * forces a full first pass.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.ImageModel;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemSelectImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * One wrapper per binding, created when a non-null listener is first bound and then only
     * retargeted.
     */
    private OnClickListenerImpl mItemClickListener;
    /**
     * Bit 0x1 is the listener, 0x2 the model and 0x4 everything; invalidateAll in the constructor
     * turns this all-bits start into 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final SimpleImageView mboundView1;
    @Nullable
    private ImageModel mModel;
    @Nullable
    private View.OnClickListener mItemClick;

    public ItemSelectImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Only two views are mapped: index 0 is the root layout and index 1 the image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 satisfies both masks in executeBindings, so the listener and the URL are
            // both rewritten.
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
        boolean variableSet = true;
        // Unknown ids return false; a known id with a value of the wrong type fails the cast.
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((ImageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClick(@Nullable final View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    public void setModel(@Nullable final ImageModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Example: a model change alone leaves 0x2, which hits 0x6 but not 0x5, so only the
            // URL is reloaded.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ImageModel getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock before any view is touched, so a
            // concurrent setter's bit survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener mItemClick = this.mItemClick;
        final ImageModel mModel = this.mModel;
        OnClickListenerImpl mItemClickAndroidViewViewOnClickListener = null;
        String mModelUrl = null;
        // With a null listener this is skipped and the image gets a null listener, clearing any
        // earlier one.
        if ((dirtyFlags & 0x5L) != 0x0L && mItemClick != null) {
            if (this.mItemClickListener == null) {
                this.mItemClickListener = new OnClickListenerImpl();
                mItemClickAndroidViewViewOnClickListener = this.mItemClickListener;
            } else {
                mItemClickAndroidViewViewOnClickListener = this.mItemClickListener;
            }
            mItemClickAndroidViewViewOnClickListener = mItemClickAndroidViewViewOnClickListener.setValue(mItemClick);
        }
        if ((dirtyFlags & 0x6L) != 0x0L && mModel != null) {
            // Reads the model's url field directly; a null model leaves the URL null.
            mModelUrl = mModel.url;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // The listener is attached to the image, so the root layout outside it does not
            // respond.
            this.mboundView1.setOnClickListener(mItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // setUrl is also called with null when the model is null.
            this.mboundView1.setUrl(mModelUrl);
        }
    }

    @NonNull
    public static ItemSelectImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemSelectImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_image,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectImageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and binds that root.
        return bind(inflater.inflate(R.layout.item_select_image, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectImageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectImageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, throwing with the tag that was
        // found.
        if ("layout/item_select_image_0".equals(view.getTag())) {
            return new ItemSelectImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Lets the binding swap the click target without installing a new object on the image.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener value;

        public OnClickListenerImpl setValue(final View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target makes the binding set no listener at all.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // Always reached with a non-null target, since the wrapper is installed only when
            // setValue returned it.
            this.value.onClick(arg0);
        }
    }
}
