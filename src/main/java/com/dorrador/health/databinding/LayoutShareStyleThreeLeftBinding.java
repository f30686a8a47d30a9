/*
 * Connects one inflated share-card layout to a body-measurement model through Android data
 * binding. The constructor resolves the layout's LinearLayouts and TextViews into a 32-slot array
 * and keeps them as fields. setModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later copies the model's formatted values and state texts into paired value and
 * state TextViews, and gives each state view a solid background color. The dirty bits in
 * mDirtyFlags are the only state shared between setters and the binding pass, and every read or
 * write of them holds the lock on this object. The static inflate and bind factories are the entry
 * points; bind first checks the root tag.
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

/**
 * Binding class for the layout_share_style_three_left resource. The public view fields are final
 * and are assigned once in the constructor, so callers can read them directly after inflate or
 * bind returns.
 */
public class LayoutShareStyleThreeLeftBinding extends ViewDataBinding {
    /**
     * A null value means this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that have an id but no bound expression.
     * mapBindings uses it to place those views at slots 22 through 31.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots assigned here must stay in step with the casts in the constructor. If an id is
        // moved to another slot without also changing the matching bindings[...] index, the cast
        // there will fail or pick up the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_body_type, 22);
        sViewsWithIds.put(R.id.ll_weight, 23);
        sViewsWithIds.put(R.id.ll_bmi, 24);
        sViewsWithIds.put(R.id.ll_tizhilv, 25);
        sViewsWithIds.put(R.id.ll_shuifen, 26);
        sViewsWithIds.put(R.id.ll_daixielv, 27);
        sViewsWithIds.put(R.id.ll_guzhong, 28);
        sViewsWithIds.put(R.id.ll_jirou, 29);
        sViewsWithIds.put(R.id.ll_danbaizhi, 30);
        sViewsWithIds.put(R.id.select_date, 31);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBmi;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBodyType;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDaixielv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDanbaizhi;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llGuzhong;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llJirou;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llShuifen;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llTizhilv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llWeight;
    /**
     * The layout's root LinearLayout, at slot 0. It is private because callers reach it through
     * the binding's root view.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Resolved only through sViewsWithIds, at slot 31. executeBindings never writes to it, so any
     * text or click handling for it must be set elsewhere.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView selectDate;
    /**
     * The TextViews from here down fill slots 1 through 21, and each one receives text in
     * executeBindings. Each "State" view is written with a background color as well as text.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBmi;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBmiState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBodyType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBodyTypeState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDaixielv;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDaixielvState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDanbaizhi;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDanbaizhiState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGuzhong;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGuzhongState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvJirou;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvJirouState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNeizhangzhifang;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNeizhangzhifangState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvShuifen;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvShuifenState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTizhilv;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTizhilvState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWeight1;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWeightState;
    // variables
    @android.support.annotation.Nullable
    private com.dorrador.health.bean.model.BodyMessageModel mModel;

    /**
     * The 0 passed to super is the count of observed local fields. It matches onFieldChange, which
     * never reports a change.
     */
    public LayoutShareStyleThreeLeftBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns an array of 32 views. Slots 22 to 31 are
        // found by id through sViewsWithIds; mapBindings fills the other slots from the layout's
        // own markers.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.llBmi = (android.widget.LinearLayout) bindings[24];
        this.llBodyType = (android.widget.LinearLayout) bindings[22];
        this.llDaixielv = (android.widget.LinearLayout) bindings[27];
        this.llDanbaizhi = (android.widget.LinearLayout) bindings[30];
        this.llGuzhong = (android.widget.LinearLayout) bindings[28];
        this.llJirou = (android.widget.LinearLayout) bindings[29];
        this.llShuifen = (android.widget.LinearLayout) bindings[26];
        this.llTizhilv = (android.widget.LinearLayout) bindings[25];
        this.llWeight = (android.widget.LinearLayout) bindings[23];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view that takes a bound value has its tag cleared after it is located. The tag was
        // only needed by mapBindings, so clearing it leaves the view's tag free for other code.
        this.mboundView0.setTag(null);
        this.selectDate = (android.widget.TextView) bindings[31];
        this.tvBmi = (android.widget.TextView) bindings[6];
        this.tvBmi.setTag(null);
        this.tvBmiState = (android.widget.TextView) bindings[5];
        this.tvBmiState.setTag(null);
        this.tvBodyType = (android.widget.TextView) bindings[2];
        this.tvBodyType.setTag(null);
        this.tvBodyTypeState = (android.widget.TextView) bindings[1];
        this.tvBodyTypeState.setTag(null);
        this.tvDaixielv = (android.widget.TextView) bindings[12];
        this.tvDaixielv.setTag(null);
        this.tvDaixielvState = (android.widget.TextView) bindings[11];
        this.tvDaixielvState.setTag(null);
        this.tvDanbaizhi = (android.widget.TextView) bindings[20];
        this.tvDanbaizhi.setTag(null);
        this.tvDanbaizhiState = (android.widget.TextView) bindings[19];
        this.tvDanbaizhiState.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[21];
        this.tvDate.setTag(null);
        this.tvGuzhong = (android.widget.TextView) bindings[16];
        this.tvGuzhong.setTag(null);
        this.tvGuzhongState = (android.widget.TextView) bindings[15];
        this.tvGuzhongState.setTag(null);
        this.tvJirou = (android.widget.TextView) bindings[18];
        this.tvJirou.setTag(null);
        this.tvJirouState = (android.widget.TextView) bindings[17];
        this.tvJirouState.setTag(null);
        this.tvNeizhangzhifang = (android.widget.TextView) bindings[14];
        this.tvNeizhangzhifang.setTag(null);
        this.tvNeizhangzhifangState = (android.widget.TextView) bindings[13];
        this.tvNeizhangzhifangState.setTag(null);
        this.tvShuifen = (android.widget.TextView) bindings[10];
        this.tvShuifen.setTag(null);
        this.tvShuifenState = (android.widget.TextView) bindings[9];
        this.tvShuifenState.setTag(null);
        this.tvTizhilv = (android.widget.TextView) bindings[8];
        this.tvTizhilv.setTag(null);
        this.tvTizhilvState = (android.widget.TextView) bindings[7];
        this.tvTizhilvState.setTag(null);
        this.tvWeight1 = (android.widget.TextView) bindings[4];
        this.tvWeight1.setTag(null);
        this.tvWeightState = (android.widget.TextView) bindings[3];
        this.tvWeightState.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first binding pass. Without it, the views would keep the layout's static
        // content until setModel is called.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x2, the flag mapped to null. The constructor relies on this to
     * turn the initial all-ones value of mDirtyFlags into a single known bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending model bit (0x1). That loses
                // nothing, because executeBindings tests 0x3, so either bit causes every view to
                // be rewritten from the current mModel.
                mDirtyFlags = 0x2L;
        }
        // requestRebind defers the work. executeBindings runs later, not inside this call.
        requestRebind();
    }

    /**
     * Reports true from the moment setModel or invalidateAll sets a bit until executeBindings
     * clears the flags at its start.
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
     * Generic setter used by the data binding framework. Only variable id 9 is accepted, and it
     * routes to setModel. Any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            // A null variable is passed through to setModel. A non-null object of another type
            // throws ClassCastException here.
            setModel((com.dorrador.health.bean.model.BodyMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same model again, or null, still marks the binding dirty and schedules a full
     * rewrite.
     */
    public void setModel(@android.support.annotation.Nullable com.dorrador.health.bean.model.BodyMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is the model flag. It is OR-ed in so that a pending 0x2 from invalidateAll
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 9 changed. The id matches the one
        // handled in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Returns whatever setModel last stored. Before any call to setModel it returns null.
     */
    @android.support.annotation.Nullable
    public com.dorrador.health.bean.model.BodyMessageModel getModel() {
        return mModel;
    }

    /**
     * No fields are observed, so this always returns false. Changes made inside a model that is
     * already set do not reach the views until setModel or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called by the framework after a rebind request. It reads the model and writes the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setModel call that runs
        // during the pass sets a fresh bit and schedules another pass, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults declared here are what the views show when the model is null. Each text
        // becomes null, and each color is 0. For example, with no model, tvBmi shows no text and
        // tvBmiState gets convertColorToDrawable(0), a fully transparent ColorDrawable.
        java.lang.String modelWeightState = null;
        int modelNeiZhangZhiFangStateBgColor = 0;
        java.lang.String modelFormatBmr = null;
        java.lang.String modelBmi = null;
        java.lang.String modelDate = null;
        int modelBmiStateBgColor = 0;
        int modelDanBaiZhiStateBgColor = 0;
        int modelDaiXieLvStateBgColor = 0;
        java.lang.String modelBodyTypeState = null;
        java.lang.String modelDaiXieLvState = null;
        java.lang.String modelFromatBfr = null;
        int modelBodyTypeStateBgColor = 0;
        java.lang.String modelBodyType = null;
        int modelGuZhongStateBgColor = 0;
        java.lang.String modelNeiZhangZhiFangState = null;
        java.lang.String modelBmiState = null;
        java.lang.String modelForamtWaterRate = null;
        java.lang.String modelFormatWeight = null;
        java.lang.String modelFormatBoneMass = null;
        // mModel is read once into a local, so every getter below is called on the same object
        // even if setModel runs during the pass.
        com.dorrador.health.bean.model.BodyMessageModel model = mModel;
        java.lang.String modelDanBaiZhiState = null;
        java.lang.String modelFormatMuscleMass = null;
        int modelWeightStateBgColor = 0;
        int modelTiZhiLvStateBgColor = 0;
        java.lang.String modelTiZhiLvState = null;
        java.lang.String modelFormatProtein = null;
        java.lang.String modelShuiFenState = null;
        java.lang.String modelFormatVisceralFat = null;
        int modelShuiFenStateBgColor = 0;
        java.lang.String modelJiRouState = null;
        java.lang.String modelGuZhongState = null;
        int modelJiRouStateBgColor = 0;

        // The mask 0x3 covers both the model bit and the invalidateAll bit, so either one triggers
        // a full read of the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every getter is skipped and the defaults above are kept. This
                // avoids a NullPointerException on an unset model.
                if (model != null) {
                    // read model.weightState
                    modelWeightState = model.getWeightState();
                    // read model.neiZhangZhiFangStateBgColor
                    modelNeiZhangZhiFangStateBgColor = model.getNeiZhangZhiFangStateBgColor();
                    // read model.formatBmr
                    modelFormatBmr = model.getFormatBmr();
                    // read model.bmi
                    modelBmi = model.getBmi();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.bmiStateBgColor
                    modelBmiStateBgColor = model.getBmiStateBgColor();
                    // read model.danBaiZhiStateBgColor
                    modelDanBaiZhiStateBgColor = model.getDanBaiZhiStateBgColor();
                    // read model.daiXieLvStateBgColor
                    modelDaiXieLvStateBgColor = model.getDaiXieLvStateBgColor();
                    // read model.bodyTypeState
                    modelBodyTypeState = model.getBodyTypeState();
                    // read model.daiXieLvState
                    modelDaiXieLvState = model.getDaiXieLvState();
                    // read model.fromatBfr
                    modelFromatBfr = model.getFromatBfr();
                    // read model.bodyTypeStateBgColor
                    modelBodyTypeStateBgColor = model.getBodyTypeStateBgColor();
                    // read model.bodyType
                    modelBodyType = model.getBodyType();
                    // read model.guZhongStateBgColor
                    modelGuZhongStateBgColor = model.getGuZhongStateBgColor();
                    // read model.neiZhangZhiFangState
                    modelNeiZhangZhiFangState = model.getNeiZhangZhiFangState();
                    // read model.bmiState
                    modelBmiState = model.getBmiState();
                    // read model.foramtWaterRate
                    modelForamtWaterRate = model.getForamtWaterRate();
                    // read model.formatWeight
                    modelFormatWeight = model.getFormatWeight();
                    // read model.formatBoneMass
                    modelFormatBoneMass = model.getFormatBoneMass();
                    // read model.danBaiZhiState
                    modelDanBaiZhiState = model.getDanBaiZhiState();
                    // read model.formatMuscleMass
                    modelFormatMuscleMass = model.getFormatMuscleMass();
                    // read model.weightStateBgColor
                    modelWeightStateBgColor = model.getWeightStateBgColor();
                    // read model.tiZhiLvStateBgColor
                    modelTiZhiLvStateBgColor = model.getTiZhiLvStateBgColor();
                    // read model.tiZhiLvState
                    modelTiZhiLvState = model.getTiZhiLvState();
                    // read model.formatProtein
                    modelFormatProtein = model.getFormatProtein();
                    // read model.shuiFenState
                    modelShuiFenState = model.getShuiFenState();
                    // read model.formatVisceralFat
                    modelFormatVisceralFat = model.getFormatVisceralFat();
                    // read model.shuiFenStateBgColor
                    modelShuiFenStateBgColor = model.getShuiFenStateBgColor();
                    // read model.jiRouState
                    modelJiRouState = model.getJiRouState();
                    // read model.guZhongState
                    modelGuZhongState = model.getGuZhongState();
                    // read model.jiRouStateBgColor
                    modelJiRouStateBgColor = model.getJiRouStateBgColor();
                }
        }
        // Uses the same mask as the read step. All 31 view writes happen together, and no single
        // field can be updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            // Several views take a differently named model value. tvDaixielv gets formatBmr,
            // tvTizhilv gets fromatBfr, tvShuifen gets foramtWaterRate, tvNeizhangzhifang gets
            // formatVisceralFat and tvDanbaizhi gets formatProtein. Keep the getter names as they
            // are spelled on the model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmi, modelBmi);
            // Each state view gets two writes. The int color from the model is wrapped in a
            // ColorDrawable and set as the background, then the state text is set. The two writes
            // touch different properties, so their order does not change the result.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBmiState, android.databinding.adapters.Converters.convertColorToDrawable(modelBmiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmiState, modelBmiState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyType, modelBodyType);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBodyTypeState, android.databinding.adapters.Converters.convertColorToDrawable(modelBodyTypeStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyTypeState, modelBodyTypeState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaixielv, modelFormatBmr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDaixielvState, android.databinding.adapters.Converters.convertColorToDrawable(modelDaiXieLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaixielvState, modelDaiXieLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDanbaizhi, modelFormatProtein);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDanbaizhiState, android.databinding.adapters.Converters.convertColorToDrawable(modelDanBaiZhiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDanbaizhiState, modelDanBaiZhiState);
            // tvDate takes the model's date text as it is, with no formatting done here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuzhong, modelFormatBoneMass);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGuzhongState, android.databinding.adapters.Converters.convertColorToDrawable(modelGuZhongStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuzhongState, modelGuZhongState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJirou, modelFormatMuscleMass);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvJirouState, android.databinding.adapters.Converters.convertColorToDrawable(modelJiRouStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJirouState, modelJiRouState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeizhangzhifang, modelFormatVisceralFat);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNeizhangzhifangState, android.databinding.adapters.Converters.convertColorToDrawable(modelNeiZhangZhiFangStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeizhangzhifangState, modelNeiZhangZhiFangState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShuifen, modelForamtWaterRate);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvShuifenState, android.databinding.adapters.Converters.convertColorToDrawable(modelShuiFenStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShuifenState, modelShuiFenState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTizhilv, modelFromatBfr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTizhilvState, android.databinding.adapters.Converters.convertColorToDrawable(modelTiZhiLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTizhilvState, modelTiZhiLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight1, modelFormatWeight);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvWeightState, android.databinding.adapters.Converters.convertColorToDrawable(modelWeightStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeightState, modelWeightState);
        }
    }

    /**
     * Uses the application's default DataBindingComponent.
     */
    @NonNull
    public static LayoutShareStyleThreeLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout through DataBindingUtil, which attaches to root only when attachToRoot
     * is true and returns a binding of this type.
     */
    @NonNull
    public static LayoutShareStyleThreeLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutShareStyleThreeLeftBinding>inflate(inflater, R.layout.layout_share_style_three_left, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent ViewGroup and uses the default component.
     */
    @NonNull
    public static LayoutShareStyleThreeLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareStyleThreeLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false means the root's layout parameters are not
        // generated from any parent. The caller must supply them when it adds the view.
        return bind(inflater.inflate(R.layout.layout_share_style_three_left, null, false), bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    @NonNull
    public static LayoutShareStyleThreeLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing root view in a new binding. Each call creates a new instance and a new
     * rebind request.
     */
    @NonNull
    public static LayoutShareStyleThreeLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. A view from another layout, or one whose
        // tag has been replaced, is rejected before any view casts run.
        if (!"layout/layout_share_style_three_left_0".equals(view.getTag())) {
            // The message includes the tag that was actually found, which may be null or belong to
            // another layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShareStyleThreeLeftBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
