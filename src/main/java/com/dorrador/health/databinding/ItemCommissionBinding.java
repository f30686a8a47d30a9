/*
 * Shows one commission entry by copying four values from a CommissonItemModel into
 * item_commission: a description, a date, a formatted amount and that amount's text colour.
 * setModel, or setVariable with id 9, stores the model, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings runs its work when either bit is set: it
 * reads the model once and writes all four view properties together. A null model gives null texts
 * and colour 0.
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
import com.dorrador.health.bean.model.CommissonItemModel;

/**
 * Binds item_commission to its model variable: description, date, and the signed amount in the
 * model's money colour.
 */
public class ItemCommissionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags. Bit 0x1 marks the model and bit 0x2 marks everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private CommissonItemModel mModel;

    public ItemCommissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No view has an id entry, so mapBindings finds all four views by their tags: the root in
        // slot 0 and the three texts in slots 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for all bindings and lies inside the 0x3 mask that executeBindings
            // tests.
            this.mDirtyFlags = 2;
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
        // Id 9 is the model. Any other id returns false, and a value that is not a
        // CommissonItemModel makes the cast throw.
        if (9 == variableId) {
            this.setModel((com.dorrador.health.bean.model.CommissonItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CommissonItemModel Model) {
        // The model is stored before the dirty bit is set, so a rebind set off by that bit sees
        // the new value.
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that the model variable, id 9, changed.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CommissonItemModel getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset in one locked step. A setModel call during the pass
            // sets bit 0x1 again and so gets its own rebind.
            this.mDirtyFlags = 0;
        }
        java.lang.String modelDes = null;
        java.lang.String modelFormatDate = null;
        java.lang.String modelFormatMoney = null;
        int modelMoneyColor = 0;
        // The model is read into a local once, so all four values come from the same object.
        com.dorrador.health.bean.model.CommissonItemModel model = this.mModel;

        // Reading and writing use the same 0x3 mask. For example, after setModel the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so every view is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model the locals keep null and 0, so the texts are set to null and
                // the colour to 0, which is fully transparent.
                if (model != null) {
                    // read model.des
                    modelDes = model.getDes();
                    // read model.formatDate
                    modelFormatDate = model.getFormatDate();
                    // read model.formatMoney
                    modelFormatMoney = model.getFormatMoney();
                    // read model.moneyColor
                    modelMoneyColor = model.getMoneyColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelDes);
            TextViewBindingAdapter.setText(this.mboundView2, modelFormatDate);
            TextViewBindingAdapter.setText(this.mboundView3, modelFormatMoney);
            // Takes a colour int, not a resource id, so getMoneyColor must return a resolved ARGB
            // value.
            this.mboundView3.setTextColor(modelMoneyColor);
        }
    }

    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, passing the parent and
        // attachToRoot through.
        return DataBindingUtil.<ItemCommissionBinding>inflate(inflater, R.layout.item_commission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.item_commission, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view that was not inflated from item_commission.
        if (!"layout/item_commission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommissionBinding(bindingComponent, view);
    }
}
