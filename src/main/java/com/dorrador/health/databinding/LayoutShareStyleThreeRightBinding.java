/*
 * Binds a BodyMessageModel onto a fixed layout of value and state TextViews: each value view gets
 * a preformatted string from the model, and each state view gets a text and a background colour.
 * The static inflate and bind methods create the instance, and the constructor maps the view tree
 * into the fields and schedules a first pass. setModel marks the model dirty and asks for a
 * rebind, and executeBindings then snapshots and clears mDirtyFlags under the object lock, reads
 * every model getter once and writes all the results to the views. Changes made inside the model
 * are not watched, so the model is re-read only after setModel or invalidateAll sets a flag.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;

public class LayoutShareStyleThreeRightBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 22–30 of the bindings array, after slots 0–21, which mapBindings
     * fills from tagged views; each slot number here must match the index cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    }
    /**
     * The LinearLayout rows are found only by id through sViewsWithIds, and executeBindings writes
     * nothing to them.
     */
    @NonNull
    public final android.widget.LinearLayout llBmi;
    @NonNull
    public final android.widget.LinearLayout llBodyType;
    @NonNull
    public final android.widget.LinearLayout llDaixielv;
    @NonNull
    public final android.widget.LinearLayout llDanbaizhi;
    @NonNull
    public final android.widget.LinearLayout llGuzhong;
    @NonNull
    public final android.widget.LinearLayout llJirou;
    @NonNull
    public final android.widget.LinearLayout llShuifen;
    @NonNull
    public final android.widget.LinearLayout llTizhilv;
    @NonNull
    public final android.widget.LinearLayout llWeight;
    /**
     * Root view in slot 0; it stays private because no caller needs it directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Fields come in pairs: the plain TextView receives a formatted value, and the matching *State
     * TextView receives a state text plus a background colour from executeBindings.
     */
    @NonNull
    public final android.widget.TextView tvBmi;
    @NonNull
    public final android.widget.TextView tvBmiState;
    @NonNull
    public final android.widget.TextView tvBodyType;
    @NonNull
    public final android.widget.TextView tvBodyTypeState;
    @NonNull
    public final android.widget.TextView tvDaixielv;
    @NonNull
    public final android.widget.TextView tvDaixielvState;
    @NonNull
    public final android.widget.TextView tvDanbaizhi;
    @NonNull
    public final android.widget.TextView tvDanbaizhiState;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final android.widget.TextView tvGuzhong;
    @NonNull
    public final android.widget.TextView tvGuzhongState;
    @NonNull
    public final android.widget.TextView tvJirou;
    @NonNull
    public final android.widget.TextView tvJirouState;
    @NonNull
    public final android.widget.TextView tvNeizhangzhifang;
    @NonNull
    public final android.widget.TextView tvNeizhangzhifangState;
    @NonNull
    public final android.widget.TextView tvShuifen;
    @NonNull
    public final android.widget.TextView tvShuifenState;
    @NonNull
    public final android.widget.TextView tvTizhilv;
    @NonNull
    public final android.widget.TextView tvTizhilvState;
    @NonNull
    public final TextView tvWeight1;
    @NonNull
    public final android.widget.TextView tvWeightState;
    /**
     * Last value passed to setModel, or null until then; with null, executeBindings writes null
     * text and colour 0 to every bound view.
     */
    @Nullable
    private BodyMessageModel mModel;

    /**
     * mapBindings walks root once and fills 31 slots, indices 0 to 30, which the casts below read
     * back; the 0 passed to super means no observable fields are registered.
     */
    public LayoutShareStyleThreeRightBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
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
        // Clears the binding tag that mapBindings used to locate this view, so getTag is free for
        // other use; the LinearLayouts found by id are left untouched.
        this.mboundView0.setTag(null);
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
        this.tvDate = (TextView) bindings[21];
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
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Schedules the first pass, which runs with mModel still null and so fills the views with
        // empty text and colour 0.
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
            if (9 == variableId) {
                setModel((BodyMessageModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Order is field write, then flag 0 under the lock, then notification for property 9, then a
     * scheduled rebind; passing the same model again still triggers a full rewrite.
     */
    public void setModel(@Nullable BodyMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public BodyMessageModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setModel that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
        // Read once into a local, so the whole pass uses one model even if setModel swaps mModel
        // meanwhile.
        BodyMessageModel model = mModel;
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

        // Mask 0x3 covers flag 0 (model) and flag 1 (invalidateAll): after setModel the flags are
        // 0x1, after invalidateAll 0x2, and both give a nonzero result here.
        if ((dirtyFlags & 0x3L) != 0) {



                // When model is null, every local keeps its default above, so all strings stay
                // null and all colours stay 0.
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
        // Every view is written on each pass; there is no per-property check, so one setModel
        // rewrites all thirty text and background values.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmi, modelBmi);
            // convertColorToDrawable wraps the int colour in a ColorDrawable, so the default 0
            // from a null model gives a transparent background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBmiState, android.databinding.adapters.Converters.convertColorToDrawable(modelBmiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmiState, modelBmiState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyType, modelBodyType);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBodyTypeState, android.databinding.adapters.Converters.convertColorToDrawable(modelBodyTypeStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyTypeState, modelBodyTypeState);
            // Value views are fed from the model's preformatted getters rather than same-named
            // ones: tvDaixielv takes formatBmr, tvDanbaizhi formatProtein, tvGuzhong
            // formatBoneMass, tvJirou formatMuscleMass, tvNeizhangzhifang formatVisceralFat,
            // tvShuifen foramtWaterRate, tvTizhilv fromatBfr and tvWeight1 formatWeight.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaixielv, modelFormatBmr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDaixielvState, android.databinding.adapters.Converters.convertColorToDrawable(modelDaiXieLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaixielvState, modelDaiXieLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDanbaizhi, modelFormatProtein);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDanbaizhiState, android.databinding.adapters.Converters.convertColorToDrawable(modelDanBaiZhiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDanbaizhiState, modelDanBaiZhiState);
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

    @NonNull
    public static LayoutShareStyleThreeRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareStyleThreeRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutShareStyleThreeRightBinding>inflate(inflater, R.layout.layout_share_style_three_right, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShareStyleThreeRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareStyleThreeRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_share_style_three_right, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShareStyleThreeRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareStyleThreeRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_share_style_three_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShareStyleThreeRightBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
