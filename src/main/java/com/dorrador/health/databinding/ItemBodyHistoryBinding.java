/*
 * Binds one row of the item_body_history layout to a BodyMessageHistorySubBean, writing its date
 * and formatted weight into two text views. setModel stores the bean, raises bit 0x1 in
 * mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the object's lock and rewrites both texts when either bit is set. The
 * static inflate and bind methods build instances, and bind rejects a view whose tag does not name
 * this layout.
 */
package com.dorrador.health.databinding;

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
import com.dorrador.health.bean.response.BodyMessageHistorySubBean;

public class ItemBodyHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The weight arrow image is located by id into slot 3 and is only exposed as a field,
        // since no binding updates it.
        sViewsWithIds.put(R.id.iv_item_body_msg_history_weight_arrow, 3);
    }


    @Nullable
    private BodyMessageHistorySubBean mModel;
    @NonNull
    public final ImageView ivItemBodyMsgHistoryWeightArrow;
    /**
     * Bit 0x1 marks a changed model and 0x2 a full refresh. The initial -1 sets every bit until
     * the constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final TextView tvItemBodyMsgHistoryDate;
    @NonNull
    public final TextView tvItemBodyMsgHistoryWeight;

    public ItemBodyHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root layout at 0, the date and weight texts at 1 and 2, and the arrow
        // found by id at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivItemBodyMsgHistoryWeightArrow = (ImageView) bindings[3];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvItemBodyMsgHistoryDate = (TextView) bindings[1];
        this.tvItemBodyMsgHistoryDate.setTag(null);
        this.tvItemBodyMsgHistoryWeight = (TextView) bindings[2];
        this.tvItemBodyMsgHistoryWeight.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending so the first pass writes both texts even if no model is ever set, in
        // which case both texts become null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 9 belongs to this layout, and any other id returns false. An object of
        // the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setModel((BodyMessageHistorySubBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BodyMessageHistorySubBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // The lock matches the one executeBindings holds while it reads and clears these
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public BodyMessageHistorySubBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setModel call during the pass raises
            // 0x1 again for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDate = null;
        com.dorrador.health.bean.response.BodyMessageHistorySubBean model = mModel;
        java.lang.String modelFormatWeight = null;

        // 0x3 covers both the model bit and the full-refresh bit, so either one reads the bean and
        // rewrites both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.date
                    modelDate = model.getDate();
                    // read model.formatWeight
                    modelFormatWeight = model.getFormatWeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemBodyMsgHistoryDate, modelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemBodyMsgHistoryWeight, modelFormatWeight);
        }
    }
    @NonNull
    public static ItemBodyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBodyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBodyHistoryBinding>inflate(inflater, R.layout.item_body_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBodyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBodyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the inflated view goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_body_history, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBodyHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBodyHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with no tag, throws RuntimeException
        // rather than being bound.
        if (!"layout/item_body_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBodyHistoryBinding(bindingComponent, view);
    }

}
