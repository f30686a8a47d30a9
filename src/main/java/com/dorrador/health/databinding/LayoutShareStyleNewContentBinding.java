/*
 * Binds a BodyMessageModel to a layout of one root LinearLayout, five LinearLayout rows and ten
 * TextViews. The constructor maps the inflated tree into fields and marks everything dirty.
 * setModel, or setVariable with id 9, stores the model, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty bits under a lock, reads every model value and
 * writes texts and background colours to the views. mDirtyFlags is only touched inside
 * synchronized(this) blocks, while mModel is written and read without the lock.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;

/**
 * One instance serves one inflated root view. Obtain it through the static inflate or bind
 * methods, which check or create that root.
 */
public class LayoutShareStyleNewContentBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 to 15 of the bindings array. These rows carry no bound values
        // and are located by id alone, unlike slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_weight, 11);
        sViewsWithIds.put(R.id.ll_bmi, 12);
        sViewsWithIds.put(R.id.ll_tizhilv, 13);
        sViewsWithIds.put(R.id.ll_shuifen, 14);
        sViewsWithIds.put(R.id.ll_daixielv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The five LinearLayout fields below come from the id table and are never written by
     * executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout llBmi;
    @NonNull
    public final android.widget.LinearLayout llDaixielv;
    @NonNull
    public final android.widget.LinearLayout llShuifen;
    @NonNull
    public final android.widget.LinearLayout llTizhilv;
    @NonNull
    public final android.widget.LinearLayout llWeight;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView tvBmi;
    @NonNull
    public final android.widget.TextView tvBmiState;
    @NonNull
    public final android.widget.TextView tvDaixielv;
    @NonNull
    public final android.widget.TextView tvDaixielvState;
    @NonNull
    public final android.widget.TextView tvShuifen;
    @NonNull
    public final android.widget.TextView tvShuifenState;
    @NonNull
    public final android.widget.TextView tvTizhilv;
    @NonNull
    public final android.widget.TextView tvTizhilvState;
    @NonNull
    public final android.widget.TextView tvWeightState;
    // variables
    @Nullable
    private BodyMessageModel mModel;

    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange has
     * nothing to handle.
     */
    public LayoutShareStyleNewContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the size of the returned array, one slot per view in this class. Slots 0 to 10 are
        // the bound views and slots 11 to 15 the id-only rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.llBmi = (android.widget.LinearLayout) bindings[12];
        this.llDaixielv = (android.widget.LinearLayout) bindings[15];
        this.llShuifen = (android.widget.LinearLayout) bindings[14];
        this.llTizhilv = (android.widget.LinearLayout) bindings[13];
        this.llWeight = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The bound views get their tags cleared once they have been mapped. The id-only rows from
        // slots 11 to 15 are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBmi = (android.widget.TextView) bindings[3];
        this.tvBmi.setTag(null);
        this.tvBmiState = (android.widget.TextView) bindings[4];
        this.tvBmiState.setTag(null);
        this.tvDaixielv = (android.widget.TextView) bindings[9];
        this.tvDaixielv.setTag(null);
        this.tvDaixielvState = (android.widget.TextView) bindings[10];
        this.tvDaixielvState.setTag(null);
        this.tvShuifen = (android.widget.TextView) bindings[7];
        this.tvShuifen.setTag(null);
        this.tvShuifenState = (android.widget.TextView) bindings[8];
        this.tvShuifenState.setTag(null);
        this.tvTizhilv = (android.widget.TextView) bindings[5];
        this.tvTizhilv.setTag(null);
        this.tvTizhilvState = (android.widget.TextView) bindings[6];
        this.tvTizhilvState.setTag(null);
        this.tvWeightState = (android.widget.TextView) bindings[2];
        this.tvWeightState.setTag(null);
        // Attaches this binding to the root before the first rebind request.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the single "invalidate all" bit, so the
        // first executeBindings writes every view even when no model has been set.
        invalidateAll();
    }

    /**
     * Sets flags to exactly 0x2 rather than OR-ing it in. Any pending model bit is dropped, which
     * is harmless because both bits trigger the same full rewrite.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports only whether dirty bits are waiting. It does not check whether a rebind has actually
     * been scheduled.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id, so callers can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of the "model" variable
        if (9 == variableId) {
            setModel((BodyMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the lock is taken. A rebind already running may see either the
     * old or the new model. The later requestRebind makes sure the new one is written in the end.
     */
    public void setModel(@Nullable BodyMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property 9, the same id setVariable
        // accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public BodyMessageModel getModel() {
        return mModel;
    }

    /**
     * Returns false because no observable fields are registered, so no field change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a requested rebind fires. It does nothing to the views if no dirty bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setModel racing with this
        // method leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelWeightState = null;
        java.lang.String modelFormatBmr = null;
        java.lang.String modelBmi = null;
        int modelBmiStateBgColor = 0;
        int modelDaiXieLvStateBgColor = 0;
        java.lang.String modelDaiXieLvState = null;
        java.lang.String modelFromatBfr = null;
        java.lang.String modelBmiState = null;
        java.lang.String modelForamtWaterRate = null;
        com.dorrador.health.bean.model.BodyMessageModel model = mModel;
        int modelWeightStateBgColor = 0;
        int modelTiZhiLvStateBgColor = 0;
        java.lang.String modelTiZhiLvState = null;
        java.lang.String modelShuiFenState = null;
        int modelShuiFenStateBgColor = 0;
        java.lang.String modelWeightUnit = null;

        // 0x3 covers both bits, the model bit 0x1 and the invalidate-all bit 0x2. For example,
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2, so values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null and every colour stays 0. The views
                // then get empty text and a ColorDrawable of colour 0, which is fully transparent.
                if (model != null) {
                    // read model.weightState
                    modelWeightState = model.getWeightState();
                    // read model.formatBmr
                    modelFormatBmr = model.getFormatBmr();
                    // read model.bmi
                    modelBmi = model.getBmi();
                    // read model.bmiStateBgColor
                    modelBmiStateBgColor = model.getBmiStateBgColor();
                    // read model.daiXieLvStateBgColor
                    modelDaiXieLvStateBgColor = model.getDaiXieLvStateBgColor();
                    // read model.daiXieLvState
                    modelDaiXieLvState = model.getDaiXieLvState();
                    // read model.fromatBfr
                    modelFromatBfr = model.getFromatBfr();
                    // read model.bmiState
                    modelBmiState = model.getBmiState();
                    // read model.foramtWaterRate
                    modelForamtWaterRate = model.getForamtWaterRate();
                    // read model.weightStateBgColor
                    modelWeightStateBgColor = model.getWeightStateBgColor();
                    // read model.tiZhiLvStateBgColor
                    modelTiZhiLvStateBgColor = model.getTiZhiLvStateBgColor();
                    // read model.tiZhiLvState
                    modelTiZhiLvState = model.getTiZhiLvState();
                    // read model.shuiFenState
                    modelShuiFenState = model.getShuiFenState();
                    // read model.shuiFenStateBgColor
                    modelShuiFenStateBgColor = model.getShuiFenStateBgColor();
                    // read model.weightUnit
                    modelWeightUnit = model.getWeightUnit();
                }
        }
        // Same mask as above, so reading and writing always happen together. Every view is
        // rewritten even if only one model value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 has no public field, so the weight unit can only be changed through the
            // model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelWeightUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmi, modelBmi);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBmiState, android.databinding.adapters.Converters.convertColorToDrawable(modelBmiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmiState, modelBmiState);
            // tvDaixielv is filled from getFormatBmr, and tvTizhilv and tvShuifen below from
            // getFromatBfr and getForamtWaterRate. Each view's state partner gets a matching state
            // text and background colour.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaixielv, modelFormatBmr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDaixielvState, android.databinding.adapters.Converters.convertColorToDrawable(modelDaiXieLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaixielvState, modelDaiXieLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShuifen, modelForamtWaterRate);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvShuifenState, android.databinding.adapters.Converters.convertColorToDrawable(modelShuiFenStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShuifenState, modelShuiFenState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTizhilv, modelFromatBfr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTizhilvState, android.databinding.adapters.Converters.convertColorToDrawable(modelTiZhiLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTizhilvState, modelTiZhiLvState);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvWeightState, android.databinding.adapters.Converters.convertColorToDrawable(modelWeightStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeightState, modelWeightState);
        }
    }

    /**
     * Uses the default component, which may be null if none was set, and lets DataBindingUtil
     * inflate the layout into root.
     */
    @NonNull
    public static LayoutShareStyleNewContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareStyleNewContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutShareStyleNewContentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_share_style_new_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShareStyleNewContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no layout params
     * from a container.
     */
    @NonNull
    public static LayoutShareStyleNewContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_share_style_new_content, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShareStyleNewContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareStyleNewContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root must carry this exact tag. Any other view, or one with a null tag,
        // fails here, with the message ending in that tag, for example "view tag isn't correct on
        // view:null".
        if (!"layout/layout_share_style_new_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding for the same view. The constructor's setRootTag then
        // attaches the newest binding to that root.
        return new LayoutShareStyleNewContentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
