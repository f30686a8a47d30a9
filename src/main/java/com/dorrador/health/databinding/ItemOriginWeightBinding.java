/*
 * Binds one row of a weight list to an OriginWeightBean and an optional click listener, showing
 * the bean's formatted weight and formatted time in two text views. Setting either value ORs its
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then updates only the views fed by the changed value. Every inflate and bind factory
 * reaches the constructor, which maps the three views, clears their tags and marks the whole row
 * dirty for its first pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.OriginWeightBean;

public class ItemOriginWeightBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily the first time a non-null listener is bound and kept for later passes, so
     * rebinding a listener allocates nothing new.
     */
    private OnClickListenerImpl mItemClickOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 is the listener, bit 2 the model and bit 4 invalidateAll; the initial -1L covers all
     * of them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private OriginWeightBean mModel;

    public ItemOriginWeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots in bind order: 0 is the root layout, 1 the weight text and 2 the time text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 4 makes both masks in executeBindings true, since 4 & 5 and 4 & 6 are both
            // non-zero.
            this.mDirtyFlags = 4;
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
        boolean variableSet = true;
        // Uses the same ids as the setters' notifyPropertyChanged calls: 6 is the listener and 9
        // the model. Other ids return false, so the caller can tell the variable was not taken.
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((com.dorrador.health.bean.response.OriginWeightBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            // Triggers only the 0x5 branch, so the weight and time texts are not rewritten.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    public void setModel(@Nullable OriginWeightBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Triggers only the 0x6 branch: with flags 2, 2 & 5 is 0 and 2 & 6 is 2.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public OriginWeightBean getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock lets a concurrent setter mark its bit again
        // for a later pass, instead of having it wiped after the views were read.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String modelFormatTime = null;
        // Reads the fields once, so the whole pass works from one pair of values even if a setter
        // runs meanwhile.
        android.view.View.OnClickListener itemClick = this.mItemClick;
        java.lang.String modelFormatWeight = null;
        com.dorrador.health.bean.response.OriginWeightBean model = this.mModel;
        android.view.View.OnClickListener itemClickOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null listener leaves the local null, which removes the root's click handler
                // below.
                if (itemClick != null) {
                    // read itemClick::onClick
                    if (this.mItemClickOnClickAndroidViewViewOnClickListener == null) {
                        this.mItemClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemClickOnClickAndroidViewViewOnClickListener = this.mItemClickOnClickAndroidViewViewOnClickListener.setValue(itemClick);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null model both strings stay null and both text views are cleared.
                if (model != null) {
                    // read model.formatTime
                    modelFormatTime = model.getFormatTime();
                    // read model.formatWeight
                    modelFormatWeight = model.getFormatWeight();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(itemClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Position 1 shows the weight and position 2 the time, matching the bind order mapped
            // in the constructor.
            TextViewBindingAdapter.setText(this.mboundView1, modelFormatWeight);
            TextViewBindingAdapter.setText(this.mboundView2, modelFormatTime);
        }
    }

    @NonNull
    public static ItemOriginWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOriginWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOriginWeightBinding>inflate(inflater, R.layout.item_origin_weight, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOriginWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOriginWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_origin_weight, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOriginWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOriginWeightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not mark it as the item_origin_weight layout,
        // including a view with no tag, by throwing.
        if (!"layout/item_origin_weight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOriginWeightBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in, null out, so no wrapper is attached when there is no listener to forward
            // to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored last.
            this.value.onClick(arg0);
        }
    }

    }
