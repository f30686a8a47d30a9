/*
 * Binds a row layout made of a LinearLayout and five TextViews to a VisitorBodyMsgHistoryBean and
 * an optional click listener. Each setter stores its variable, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those flags under the object lock,
 * then writes only the views whose inputs changed. Bit 0x1 tracks the click listener, 0x2 the
 * model and 0x4 a full refresh, so the masks 0x5 and 0x6 each include the full-refresh bit;
 * instances come from the static inflate and bind factories, which check the root's layout tag
 * first.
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
import com.dorrador.health.bean.response.VisitorBodyMsgHistoryBean;

public class ItemVisitorBodyMsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Reusable wrapper around mItemClick. It is created lazily on the first bind that has a
     * non-null listener and re-pointed on later binds, so the root keeps one listener object.
     */
    private OnClickListenerImpl mItemClickListener;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private VisitorBodyMsgHistoryBean mModel;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 4. Any
     * nonzero value means bindings are pending.
     */
    private long mDirtyFlags = -1L;

    public ItemVisitorBodyMsgBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and fills a six-slot array by binding position. Both static
        // tables are null because there are no includes and no id-only views.
        final Object[] bindings = ItemVisitorBodyMsgBinding.mapBindings(bindingComponent, root, 6, ItemVisitorBodyMsgBinding.sIncludes, ItemVisitorBodyMsgBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag drops the layout marker that was used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no
        // variable is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here: bit 4 alone satisfies both the 0x5 and 0x6 masks,
            // so earlier per-variable bits are redundant.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 6 is itemClick and id 9 is model. Any other id changes nothing and returns
        // false.
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((VisitorBodyMsgHistoryBean) variable);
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
        // The rebind is only requested here, so several setter calls made before it runs can be
        // handled by one executeBindings pass.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    public void setModel(@Nullable final VisitorBodyMsgHistoryBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public VisitorBodyMsgHistoryBean getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The super constructor reserved no observable slots, so model changes reach the views
        // only through setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so bits raised by a setter
            // during this pass stay set for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String modelFormatChangeWeightMModelGetChangeWeight = null;
        View.OnClickListener ItemClick = this.mItemClick;
        String stringValueOfChangeWeightStringValueOfBodyFatRate = null;
        View.OnClickListener mItemClickMItemClick = null;
        String stringValueOfChangeFatStringValue = null;
        int cOLORMODELSTATECOLORStringValueOfChangeFatStri = 0;
        String formatBfr = null;

        VisitorBodyMsgHistoryBean Model = this.mModel;
        // Mask 0x5 means listener changed or full refresh. With a null ItemClick the local stays
        // null, so the root's click listener is removed below.
        if ((dirtyFlags & 0x5L) != 0L && ItemClick != null) {
            if (this.mItemClickListener == null) {
                this.mItemClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself for a non-null listener, so the same instance is
            // installed on every rebind.
            mItemClickMItemClick = this.mItemClickListener.setValue(ItemClick);
        }
        int cOLORMODELSTATECOLORMModelGetChangeWeight = 0;
        String date = null;
        String stringValueOfWeightMModelFormatWeight = null;

        // Mask 0x6 means model changed or full refresh. With a null Model every text stays null
        // and both colours stay 0, so the TextViews are cleared and their text colour becomes
        // fully transparent.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            if (Model != null) {
                date = Model.getDate();
                stringValueOfWeightMModelFormatWeight = Model.getFormatWeight();
                stringValueOfChangeWeightStringValueOfBodyFatRate = Model.getFormatChangeWeight();
                stringValueOfChangeFatStringValue = Model.getFormatChangeFat();
                modelFormatChangeWeightMModelGetChangeWeight = Model.getChangeWeight();
                formatBfr = Model.getFormatBfr();
            }
            if (Model != null) {
                // Colours are chosen per value. The fat colour uses the formatted fat change,
                // while the weight colour uses getChangeWeight rather than the formatted text that
                // mboundView4 displays.
                cOLORMODELSTATECOLORStringValueOfChangeFatStri = Model.getStateColor(stringValueOfChangeFatStringValue);
                cOLORMODELSTATECOLORMModelGetChangeWeight = Model.getStateColor(modelFormatChangeWeightMModelGetChangeWeight);
            }
        }

        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.mboundView0.setOnClickListener(mItemClickMItemClick);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, date);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfWeightMModelFormatWeight);
            TextViewBindingAdapter.setText(this.mboundView3, formatBfr);
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfChangeWeightStringValueOfBodyFatRate);
            this.mboundView4.setTextColor(cOLORMODELSTATECOLORMModelGetChangeWeight);
            TextViewBindingAdapter.setText(this.mboundView5, stringValueOfChangeFatStringValue);
            this.mboundView5.setTextColor(cOLORMODELSTATECOLORStringValueOfChangeFatStri);
        }
    }

    @NonNull
    public static ItemVisitorBodyMsgBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorBodyMsgBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_visitor_body_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVisitorBodyMsgBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorBodyMsgBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.item_visitor_body_msg, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVisitorBodyMsgBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorBodyMsgBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of item_visitor_body_msg carries this tag. A view from another layout
        // fails with a RuntimeException naming the tag it had.
        if (!"layout/item_visitor_body_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVisitorBodyMsgBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to its current delegate. setValue returns null for a null delegate, so no
     * wrapper is installed that would call through to a null listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(final View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.value.onClick(arg0);
        }
    }
}
