/*
 * Shows one BLE device row: its name and MAC address from an LsBleDeviceBean, a bind button whose
 * label follows the bean's observable isBind flag, and separate click listeners for the button and
 * the whole row. Each setter stores a value and sets one dirty bit. Changes to isBind arrive
 * through onFieldChange, because executeBindings registers on that ObservableBoolean as local
 * field 0. executeBindings then updates only the views whose mask overlaps the dirty bits, so
 * toggling isBind rewrites the button label and leaves the texts and listeners alone.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.LsBleDeviceBean;

public class ItemLsBleDeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button btnBind;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMac;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private LsBleDeviceBean mModel;
    @Nullable
    private View.OnClickListener mChildClick;
    @Nullable
    private View.OnClickListener mItemClick;

    public ItemLsBleDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, local field 0, is used for the model's isBind observable.
        super(bindingComponent, root, 1);
        // Four views are found by tag: the root in slot 0, the name in 1, the MAC in 2 and the
        // button in 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnBind = (android.widget.Button) bindings[3];
        this.btnBind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMac = (android.widget.TextView) bindings[2];
        this.tvMac.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the everything bit; it lies inside every mask that executeBindings
                // tests.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Ids 9, 2 and 6 select the model, the button listener and the row listener. Any other id
        // returns false.
        if (9 == variableId) {
            setModel((LsBleDeviceBean) variable);
        }
        else if (2 == variableId) {
            setChildClick((View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setItemClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LsBleDeviceBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 also lies inside mask 0x13, so the next pass registers on the new model's
            // isBind and drops the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public LsBleDeviceBean getModel() {
        return mModel;
    }
    public void setChildClick(@Nullable View.OnClickListener ChildClick) {
        this.mChildClick = ChildClick;
        synchronized(this) {
            // Bit 0x4 only matches mask 0x14, so the next pass resets the button's listener and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getChildClick() {
        return mChildClick;
    }
    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x8 only matches mask 0x18, so the next pass resets the row's listener and
            // nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isBind observable registered in executeBindings. Other slots fall
                // through to false.
                return onChangeModelIsBind((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsBind(ObservableBoolean ModelIsBind, int fieldId) {
        // Only a fieldId of 0 marks bit 0x1 and returns true, which lets the base class schedule a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelMacAddr = null;
        ObservableBoolean modelIsBind = null;
        boolean modelIsBindGet = false;
        java.lang.String modelIsBindText = null;
        LsBleDeviceBean model = mModel;
        View.OnClickListener childClick = mChildClick;
        View.OnClickListener itemClick = mItemClick;

        // Mask 0x13 covers isBind, the model and the everything bit.
        if ((dirtyFlags & 0x13L) != 0) {
            if (model != null) {
                // read model.isBind
                modelIsBind = model.isBind;
            }
            // Moves the slot-0 listener onto the current isBind, or removes it when the model or
            // isBind is null, so a replaced model stops sending updates here.
            updateRegistration(0, modelIsBind);
            if (modelIsBind != null) {
                // read model.isBind.get()
                modelIsBindGet = modelIsBind.get();
            }
            // With no observable the flag stays false, so the label chosen is the one for false.
            modelIsBindText = modelIsBindGet ? "已绑定" : "绑定";
            // Name and MAC are read only when the model bit or the everything bit is set. A toggle
            // of isBind alone, flags 0x1, skips them.
            if ((dirtyFlags & 0x12L) != 0 && model != null) {
                // read model.name
                modelName = model.name;
                // read model.macAddr
                modelMacAddr = model.macAddr;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // Trace: isBind flips to true, the flags become 0x1, and 0x1 & 0x13 is nonzero, so the
            // label switches. 0x1 & 0x12, 0x1 & 0x14 and 0x1 & 0x18 are all zero, so nothing else
            // changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnBind, modelIsBindText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Under mask 0x12 a null model writes null to both texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMac, modelMacAddr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Set directly without a wrapper; a null listener clears the button's handler.
            this.btnBind.setOnClickListener(childClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The row's listener is set the same way and is cleared when it is null.
            this.mboundView0.setOnClickListener(itemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isBind
        flag 1 (0x2L): model
        flag 2 (0x4L): childClick
        flag 3 (0x8L): itemClick
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static ItemLsBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLsBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_ls_ble_device and builds this binding for it.
        return DataBindingUtil.<ItemLsBleDeviceBinding>inflate(inflater, R.layout.item_ls_ble_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLsBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLsBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root's tag in bind.
        return bind(inflater.inflate(R.layout.item_ls_ble_device, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLsBleDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLsBleDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not inflated from item_ls_ble_device.
        if (!"layout/item_ls_ble_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLsBleDeviceBinding(bindingComponent, view);
    }
}
