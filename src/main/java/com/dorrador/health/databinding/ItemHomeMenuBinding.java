/*
 * Renders one home menu entry, an image and a label taken from a HomeMenuBean, and makes the whole
 * row clickable through a listener the caller supplies. Each setter stores its value, sets its
 * dirty bit and requests a rebind. executeBindings then updates only what the bits ask for: mask
 * 0x5 refreshes the click handler, and mask 0x6 refreshes the image and the text. The caller's
 * listener is not set on the row directly; it goes through a single reused OnClickListenerImpl.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.dorrador.health.bean.model.HomeMenuBean;

/**
 * Binds item_home_menu to a HomeMenuBean and a click listener. Dirty bits: 0x1 itemClick, 0x2 model, 0x4
 * everything.
 */
public class ItemHomeMenuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created on the first rebind that has a non-null listener, then reused, so later rebinds only
     * change its target.
     */
    private OnClickListenerImpl mItemClickListener;
    /**
     * All bits are set at construction, so the binding reports pending work before invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private HomeMenuBean mModel;

    public ItemHomeMenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns three views by tag: the row in slot 0, the image in slot 1 and the
        // label in slot 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that the setters and executeBindings use.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 6 is the click listener and id 9 is the model. Passing a value of another type for
        // either id makes the cast throw ClassCastException.
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((HomeMenuBean) variable);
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
        // Tells observers that variable 6 changed, then schedules the rebind.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    public void setModel(@Nullable final HomeMenuBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Tells observers that variable 9 changed before the rebind.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public HomeMenuBean getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are swapped to zero under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        int mModelRes = 0;
        String mModelText = null;
        final View.OnClickListener mItemClick = this.mItemClick;
        final HomeMenuBean mModel = this.mModel;
        OnClickListenerImpl mItemClickAndroidViewViewOnClickListener = null;
        // Worked case: after only setItemClick the flags are 0x1. 0x1 & 0x5 is nonzero, so the
        // handler is refreshed, while 0x1 & 0x6 is zero, so the image and text are left as they
        // are.
        if ((dirtyFlags & 0x5L) != 0x0L && mItemClick != null) {
            if (this.mItemClickListener == null) {
                this.mItemClickListener = new OnClickListenerImpl();
            }
            // Because mItemClick was checked to be non-null, setValue returns the wrapper itself
            // here.
            mItemClickAndroidViewViewOnClickListener = this.mItemClickListener.setValue(mItemClick);
        }
        // A null model leaves resource 0 and null text.
        if ((dirtyFlags & 0x6L) != 0x0L && mModel != null) {
            mModelRes = mModel.res;
            mModelText = mModel.text;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // If the stored listener is null, the local stays null, and this call removes any
            // earlier click handler from the row.
            this.mboundView0.setOnClickListener(mItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.mboundView1.setImageResource(mModelRes);
            TextViewBindingAdapter.setText(this.mboundView2, mModelText);
        }
    }

    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type for it.
        return (ItemHomeMenuBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_menu,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root in bind.
        return bind(inflater.inflate(R.layout.item_home_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeMenuBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMenuBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The binding is built only when the root carries this layout's tag; any other view throws
        // below.
        if ("layout/item_home_menu_0".equals(view.getTag())) {
            return new ItemHomeMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Passes clicks on to whatever listener the last rebind stored, so one instance can stay on
     * the row while its target changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener value;

        public OnClickListenerImpl setValue(final View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the result can go straight to setOnClickListener
            // and clear the handler.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Needs a non-null value. The binding installs this wrapper only after setValue has
            // stored a non-null target.
            this.value.onClick(arg0);
        }
    }
}
