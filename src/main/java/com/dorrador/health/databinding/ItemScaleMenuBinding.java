/*
 * Binds one scale-menu card: a ScaleMenuModel supplies an image resource for the header plus a
 * title and description for the two-line text view, and one click listener is shared by the inner
 * LinearLayout and that text view. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags and rewrites only the view
 * groups whose bits are set. The static inflate and bind factories all end in the constructor,
 * which maps the four views and calls invalidateAll so that the first pass fills every view.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvavia.common.image.SimpleImageView;
import com.zenvavia.common.widget.tv.VerticalTextTextView;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.ScaleMenuModel;

public class ItemScaleMenuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Wrapper installed on the views in place of the caller's listener; it is created on the first
     * pass with a non-null listener and retargeted on later passes.
     */
    private OnClickListenerImpl mChildClickListener;
    /**
     * Bit 0x1 marks the model, 0x2 the child click listener and 0x4 a full refresh. The initial
     * all-bits value is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final SimpleImageView mboundView2;
    @NonNull
    private final VerticalTextTextView mboundView3;
    @Nullable
    private View.OnClickListener mChildClick;
    @Nullable
    private ScaleMenuModel mModel;

    public ItemScaleMenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Finds the 4 bound views; index 0 is the card, 1 the row, 2 the image and 3 the text
        // view, matching the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Each mapped view's tag is reset to null once its reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SimpleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (VerticalTextTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view, then marks everything dirty so the first
        // executeBindings writes every view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 on its own hits both the 0x5 and 0x6 masks, so every view
            // is rewritten.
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
        // Returns false for any id other than 9 or 2 to tell the caller this layout has no such
        // variable; a wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            this.setModel((ScaleMenuModel) variable);
        } else if (2 == variableId) {
            this.setChildClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final ScaleMenuModel Model) {
        // Example: after a pass has cleared the flags, this leaves 0x1, which hits mask 0x5 but
        // not 0x6, so only the image and texts are rewritten and the listeners stay as they are.
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ScaleMenuModel getModel() {
        return this.mModel;
    }

    public void setChildClick(@Nullable final View.OnClickListener ChildClick) {
        this.mChildClick = ChildClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getChildClick() {
        return this.mChildClick;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step; a setter that runs after this sets a
            // fresh bit and requests its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int mModelRes = 0;
        OnClickListenerImpl mChildClickAndroidViewViewOnClickListener = null;
        String mModelTitle = null;
        final ScaleMenuModel mModel = this.mModel;
        final View.OnClickListener mChildClick = this.mChildClick;
        String mModelDes = null;
        // With a null model the defaults remain, so setHeader gets 0 and both texts get null.
        if ((dirtyFlags & 0x5L) != 0x0L && mModel != null) {
            mModelRes = mModel.getRes();
            mModelTitle = mModel.getTitle();
            mModelDes = mModel.getDes();
        }
        // A null listener skips this block, leaving the local null so both views lose their
        // listener below; the wrapper keeps its old target.
        if ((dirtyFlags & 0x6L) != 0x0L && mChildClick != null) {
            if (this.mChildClickListener == null) {
                this.mChildClickListener = new OnClickListenerImpl();
                mChildClickAndroidViewViewOnClickListener = this.mChildClickListener;
            } else {
                mChildClickAndroidViewViewOnClickListener = this.mChildClickListener;
            }
            mChildClickAndroidViewViewOnClickListener = mChildClickAndroidViewViewOnClickListener.setValue(mChildClick);
        }
        // Runs on bit 0x2 or 0x4 even when the listener is null, which is how a cleared listener
        // reaches the views.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.mboundView1.setOnClickListener(mChildClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mChildClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.mboundView2.setHeader(mModelRes);
            this.mboundView3.setBottomText(mModelDes);
            this.mboundView3.setTopText(mModelTitle);
        }
    }

    @NonNull
    public static ItemScaleMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScaleMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the result is cast to this
        // type.
        return (ItemScaleMenuBinding) DataBindingUtil.inflate(inflater, R.layout.item_scale_menu,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemScaleMenuBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScaleMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_scale_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ItemScaleMenuBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScaleMenuBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws.
        if ("layout/item_scale_menu_0".equals(view.getTag())) {
            return new ItemScaleMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to the current target, so the binding can change the target without
     * installing a new object on the views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener value;

        public OnClickListenerImpl setValue(final View.OnClickListener value) {
            this.value = value;
            // Null in, null out: the caller then installs no listener rather than a wrapper whose
            // target is null.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // No null check, because the binding installs this wrapper only when setValue was
            // given a non-null target.
            this.value.onClick(arg0);
        }
    }
}
