/*
 * Binds an ImageItemModel to one cell made of a root RelativeLayout, a SimpleImageView and a
 * CheckBox. The image shows the model's url, and taps on the checkbox go to the model's onDo
 * method. The static inflate and bind methods build the binding, and the constructor pulls the
 * three views out of the inflated tree. setModel marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears the bits under the object's lock and pushes only the
 * values whose bits are set into the views.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemShareMomentMeterialBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final SimpleImageView mImageView;
    /**
     * Created on the first bind with a non-null model and reused after that, so later rebinds only
     * point the same listener object at a new model instead of allocating another.
     */
    private OnClickListenerImpl mModelOnDoClickListener;
    @Nullable
    private com.dorrador.health.bean.model.ImageItemModel mModel;
    @Nullable
    private android.view.View.OnClickListener mChildClick;

    public ItemShareMomentMeterialBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: index 0 is the root, 1 is the image and 2 is the checkbox. Both
        // lookup tables are null because each view is found through its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[2];
        this.checkbox.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (SimpleImageView) bindings[1];
        this.mImageView.setTag(null);
        setRootTag(root);
        // Starting from the invalidate bit makes the first executeBindings treat every binding as
        // changed, so the views are filled even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit. It replaces the current flags rather than
                // adding to them, because 0x4 alone already satisfies the 0x5 mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only ids 9 and 2 are recognised. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((com.dorrador.health.bean.model.ImageItemModel) variable);
        }
        else if (2 == variableId) {
            setChildClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrador.health.bean.model.ImageItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; together with 0x4 it forms the 0x5 mask tested
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.dorrador.health.bean.model.ImageItemModel getModel() {
        return mModel;
    }

    public void setChildClick(@Nullable android.view.View.OnClickListener ChildClick) {
        this.mChildClick = ChildClick;
    }
    @Nullable
    public android.view.View.OnClickListener getChildClick() {
        return mChildClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUrl = null;
        com.dorrador.health.bean.model.ImageItemModel model = mModel;
        android.view.View.OnClickListener androidDatabindingViewBindingAdapterOnClickModelOnDoClickListener = null;

        // Runs when the model was set or everything was invalidated. With a null model both
        // modelUrl and the listener stay null, so the image is given a null url and the checkbox
        // loses its click listener.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.url
                    modelUrl = model.url;
                }


                if (model != null) {
                    // read (model::onDo)::setValue(model)
                    if (mModelOnDoClickListener == null) {
                        mModelOnDoClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null model; otherwise it returns the shared
                    // wrapper itself, now pointing at this model.
                    androidDatabindingViewBindingAdapterOnClickModelOnDoClickListener = mModelOnDoClickListener.setValue(model);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkbox.setOnClickListener(androidDatabindingViewBindingAdapterOnClickModelOnDoClickListener);
            this.mImageView.setUrl(modelUrl);
        }
    }

    @NonNull
    public static ItemShareMomentMeterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareMomentMeterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShareMomentMeterialBinding>inflate(inflater, R.layout.item_share_moment_meterial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareMomentMeterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareMomentMeterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_share_moment_meterial, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShareMomentMeterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareMomentMeterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view inflated from any other layout fails
        // here, and the exception message includes the tag that was actually found.
        if (!"layout/item_share_moment_meterial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareMomentMeterialBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorrador.health.bean.model.ImageItemModel value;
        public OnClickListenerImpl setValue(com.dorrador.health.bean.model.ImageItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each tap to the model stored by the last setValue; the wrapper is attached
            // to the checkbox only while that model is non-null.
            this.value.onDo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
