/*
 * Shows two BodyMessageModel readings, an old one and a new one, side by side in one layout, with
 * each metric given a state label that has a colored background and a value text. Setting either
 * model sets its own dirty bit and asks for a rebind. executeBindings later takes the bits, reads
 * getters only from the model whose bit is set, and writes text and backgrounds into that model's
 * own views. The old model feeds 18 views and the new model a separate 18, so a change to one
 * model never rewrites the other's views. Views are looked up once in the constructor, and
 * instances come from the static inflate and bind methods.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.bean.model.BodyMessageModel;

public class LayoutBbsWeightInfoDetailContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout, taken from binding slot 0; it is the only view exposed publicly.
     */
    @NonNull
    public final LinearLayout llWeightInfoDetail;
    /**
     * The 36 bound views form nine rows of four, keyed by index n: n≡1 (mod 4) is the old state
     * button, n≡2 the old value text, n≡3 the new value text, and n≡0 the new state button. For
     * example, 1/2/3/4 show bmi and 5/6/7/8 show weight. When adding a metric, keep this pattern
     * so the two write blocks in executeBindings stay disjoint.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView12;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView16;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView20;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView24;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView28;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView32;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final TextView mboundView35;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView36;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView4;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView8;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView9;
    @Nullable
    private BodyMessageModel mOldModel;
    @Nullable
    private BodyMessageModel mNewModel;
    /**
     * Dirty bits: 0x1 means the old model changed, 0x2 the new model, and 0x4 a full refresh. It
     * starts as -1 (all bits set), so hasPendingBindings is true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LayoutBbsWeightInfoDetailContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 37 slots (indices 0..36) from the tagged views under root. With no included
        // layouts and no id-only views, each slot index matches the number in the layout tag, so a
        // view that moves in the XML also changes its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        llWeightInfoDetail = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the tag is free once the
        // field holds the reference. Each bound view below gets the same treatment.
        llWeightInfoDetail.setTag(null);
        mboundView1 = (android.support.v7.widget.AppCompatButton) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (android.support.v7.widget.AppCompatButton) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (android.support.v7.widget.AppCompatButton) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (android.support.v7.widget.AppCompatButton) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (android.support.v7.widget.AppCompatButton) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (TextView) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (TextView) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView20 = (android.support.v7.widget.AppCompatButton) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (android.support.v7.widget.AppCompatButton) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (TextView) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (TextView) bindings[23];
        mboundView23.setTag(null);
        mboundView24 = (android.support.v7.widget.AppCompatButton) bindings[24];
        mboundView24.setTag(null);
        mboundView25 = (android.support.v7.widget.AppCompatButton) bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (TextView) bindings[26];
        mboundView26.setTag(null);
        mboundView27 = (TextView) bindings[27];
        mboundView27.setTag(null);
        mboundView28 = (android.support.v7.widget.AppCompatButton) bindings[28];
        mboundView28.setTag(null);
        mboundView29 = (android.support.v7.widget.AppCompatButton) bindings[29];
        mboundView29.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView30 = (TextView) bindings[30];
        mboundView30.setTag(null);
        mboundView31 = (TextView) bindings[31];
        mboundView31.setTag(null);
        mboundView32 = (android.support.v7.widget.AppCompatButton) bindings[32];
        mboundView32.setTag(null);
        mboundView33 = (android.support.v7.widget.AppCompatButton) bindings[33];
        mboundView33.setTag(null);
        mboundView34 = (TextView) bindings[34];
        mboundView34.setTag(null);
        mboundView35 = (TextView) bindings[35];
        mboundView35.setTag(null);
        mboundView36 = (android.support.v7.widget.AppCompatButton) bindings[36];
        mboundView36.setTag(null);
        mboundView4 = (android.support.v7.widget.AppCompatButton) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (android.support.v7.widget.AppCompatButton) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (android.support.v7.widget.AppCompatButton) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (android.support.v7.widget.AppCompatButton) bindings[9];
        mboundView9.setTag(null);
        // Links the root view to this binding so bind() and DataBindingUtil can later find the
        // existing instance.
        setRootTag(root);
        // Without this the views stay blank until a model is set; the 0x4 bit makes the first pass
        // run both the old and the new blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 already matches both the 0x5 and 0x6 masks, so
            // the 0x1 and 0x2 bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that setters and executeBindings use, so a bit set by a
            // concurrent setter is never missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 routes to the old model and id 12 to the new one. Any other id returns false so
        // the caller can tell the variable isn't in this layout. An object of the wrong type under
        // either id fails the cast with ClassCastException.
        if (13 == variableId) {
            setOldModel((BodyMessageModel) variable);
        } else if (12 == variableId) {
            setNewModel((BodyMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOldModel(@Nullable BodyMessageModel OldModel) {
        // The field is written outside the lock. executeBindings reads it after taking the flags,
        // so a call racing with a pass either shows up in that pass or leaves bit 0x1 set for the
        // next one.
        this.mOldModel = OldModel;
        synchronized (this) {
            // ORs in bit 0x1 so that a pending 0x2 or 0x4 from another change is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 13 changed; this is separate from
        // refreshing the views.
        notifyPropertyChanged(13);
        // Only schedules executeBindings; views update later, not on return.
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getOldModel() {
        return mOldModel;
    }

    public void setNewModel(@Nullable BodyMessageModel NewModel) {
        this.mNewModel = NewModel;
        synchronized (this) {
            // Bit 0x2 selects the new-model block in executeBindings through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        // Id 12 matches the branch in setVariable that routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getNewModel() {
        return mNewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so nothing is watched inside a
        // BodyMessageModel. Changing a model's values after setting it shows nothing until the
        // setter or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter called during the
            // view writes sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String oldModelBmiState = null;
        int newModelTiZhiLvStateBgColor = 0;
        java.lang.String oldModelWaterRate = null;
        int oldModelGuZhongStateBgColor = 0;
        int oldModelBmiStateBgColor = 0;
        java.lang.String oldModelBmi = null;
        java.lang.String oldModelGuZhongState = null;
        java.lang.String oldModelVisceralFat = null;
        int oldModelShuiFenStateBgColor = 0;
        java.lang.String oldModelBoneMass = null;
        java.lang.String oldModelShuiFenState = null;
        java.lang.String oldModelProtein = null;
        int oldModelNeiZhangZhiFangStateBgColor = 0;
        int oldModelWeightStateBgColor = 0;
        int oldModelJiRouStateBgColor = 0;
        java.lang.String oldModelBfr = null;
        int oldModelDanBaiZhiStateBgColor = 0;
        int oldModelTiZhiLvStateBgColor = 0;
        java.lang.String oldModelWeight = null;
        java.lang.String oldModelMuscleMass = null;
        java.lang.String oldModelNeiZhangZhiFangState = null;
        java.lang.String oldModelJiRouState = null;
        java.lang.String oldModelDanBaiZhiState = null;
        java.lang.String oldModelDaiXieLvState = null;
        java.lang.String oldModelWeightState = null;
        java.lang.String oldModelBmr = null;
        // Copied once into a local, so every getter call below reads the same instance even if
        // setOldModel runs during the pass.
        BodyMessageModel oldModel = mOldModel;
        java.lang.String newModelBmiState = null;
        java.lang.String newModelWaterRate = null;
        int newModelGuZhongStateBgColor = 0;
        int newModelBmiStateBgColor = 0;
        int newModelShuiFenStateBgColor = 0;
        java.lang.String newModelBmi = null;
        java.lang.String newModelGuZhongState = null;
        int newModelJiRouStateBgColor = 0;
        java.lang.String newModelBfr = null;
        java.lang.String newModelWeightState = null;
        java.lang.String newModelProtein = null;
        java.lang.String newModelBoneMass = null;
        java.lang.String newModelBmr = null;
        java.lang.String newModelDanBaiZhiState = null;
        java.lang.String newModelNeiZhangZhiFangState = null;
        java.lang.String newModelDaiXieLvState = null;
        java.lang.String newModelShuiFenState = null;
        java.lang.String newModelMuscleMass = null;
        int newModelDanBaiZhiStateBgColor = 0;
        int newModelWeightStateBgColor = 0;
        java.lang.String newModelVisceralFat = null;
        java.lang.String newModelTiZhiLvState = null;
        int newModelDaiXieLvStateBgColor = 0;
        java.lang.String newModelWeight = null;
        java.lang.String newModelJiRouState = null;
        int newModelNeiZhangZhiFangStateBgColor = 0;
        int oldModelDaiXieLvStateBgColor = 0;
        java.lang.String oldModelTiZhiLvState = null;
        // Same single read for the new model.
        BodyMessageModel newModel = mNewModel;

        // The mask 0x5 matches bit 0x1 or bit 0x4. Example: after only setOldModel, the flags are
        // 0x1; 0x1 & 0x5 = 1 runs this block, while 0x1 & 0x6 = 0 skips the new-model block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the locals at null and 0, so the write block below still
                // runs and clears the old views instead of leaving stale values.
                if (oldModel != null) {
                    // read oldModel.bmiState
                    oldModelBmiState = oldModel.getBmiState();
                    // read oldModel.waterRate
                    oldModelWaterRate = oldModel.getWaterRate();
                    // read oldModel.guZhongStateBgColor
                    oldModelGuZhongStateBgColor = oldModel.getGuZhongStateBgColor();
                    // read oldModel.bmiStateBgColor
                    oldModelBmiStateBgColor = oldModel.getBmiStateBgColor();
                    // read oldModel.bmi
                    oldModelBmi = oldModel.getBmi();
                    // read oldModel.guZhongState
                    oldModelGuZhongState = oldModel.getGuZhongState();
                    // read oldModel.visceralFat
                    oldModelVisceralFat = oldModel.getVisceralFat();
                    // read oldModel.shuiFenStateBgColor
                    oldModelShuiFenStateBgColor = oldModel.getShuiFenStateBgColor();
                    // read oldModel.boneMass
                    oldModelBoneMass = oldModel.getBoneMass();
                    // read oldModel.shuiFenState
                    oldModelShuiFenState = oldModel.getShuiFenState();
                    // read oldModel.protein
                    oldModelProtein = oldModel.getProtein();
                    // read oldModel.neiZhangZhiFangStateBgColor
                    oldModelNeiZhangZhiFangStateBgColor = oldModel.getNeiZhangZhiFangStateBgColor();
                    // read oldModel.weightStateBgColor
                    oldModelWeightStateBgColor = oldModel.getWeightStateBgColor();
                    // read oldModel.jiRouStateBgColor
                    oldModelJiRouStateBgColor = oldModel.getJiRouStateBgColor();
                    // read oldModel.bfr
                    oldModelBfr = oldModel.getBfr();
                    // read oldModel.danBaiZhiStateBgColor
                    oldModelDanBaiZhiStateBgColor = oldModel.getDanBaiZhiStateBgColor();
                    // read oldModel.tiZhiLvStateBgColor
                    oldModelTiZhiLvStateBgColor = oldModel.getTiZhiLvStateBgColor();
                    // read oldModel.weight
                    oldModelWeight = oldModel.getWeight();
                    // read oldModel.muscleMass
                    oldModelMuscleMass = oldModel.getMuscleMass();
                    // read oldModel.neiZhangZhiFangState
                    oldModelNeiZhangZhiFangState = oldModel.getNeiZhangZhiFangState();
                    // read oldModel.jiRouState
                    oldModelJiRouState = oldModel.getJiRouState();
                    // read oldModel.danBaiZhiState
                    oldModelDanBaiZhiState = oldModel.getDanBaiZhiState();
                    // read oldModel.daiXieLvState
                    oldModelDaiXieLvState = oldModel.getDaiXieLvState();
                    // read oldModel.weightState
                    oldModelWeightState = oldModel.getWeightState();
                    // read oldModel.bmr
                    oldModelBmr = oldModel.getBmr();
                    // read oldModel.daiXieLvStateBgColor
                    oldModelDaiXieLvStateBgColor = oldModel.getDaiXieLvStateBgColor();
                    // read oldModel.tiZhiLvState
                    oldModelTiZhiLvState = oldModel.getTiZhiLvState();
                }
            }
        // The mask 0x6 matches bit 0x2 or bit 0x4. After invalidateAll the flags are 0x4, which
        // matches both masks, so both models are read.
        if ((dirtyFlags & 0x6L) != 0) {



                // Same null rule as the old model: the new-side views are cleared to null text and
                // a color of 0.
                if (newModel != null) {
                    // read newModel.bmiState
                    newModelBmiState = newModel.getBmiState();
                    // read newModel.tiZhiLvStateBgColor
                    newModelTiZhiLvStateBgColor = newModel.getTiZhiLvStateBgColor();
                    // read newModel.waterRate
                    newModelWaterRate = newModel.getWaterRate();
                    // read newModel.guZhongStateBgColor
                    newModelGuZhongStateBgColor = newModel.getGuZhongStateBgColor();
                    // read newModel.bmiStateBgColor
                    newModelBmiStateBgColor = newModel.getBmiStateBgColor();
                    // read newModel.bmi
                    newModelBmi = newModel.getBmi();
                    // read newModel.guZhongState
                    newModelGuZhongState = newModel.getGuZhongState();
                    // read newModel.shuiFenStateBgColor
                    newModelShuiFenStateBgColor = newModel.getShuiFenStateBgColor();
                    // read newModel.jiRouStateBgColor
                    newModelJiRouStateBgColor = newModel.getJiRouStateBgColor();
                    // read newModel.bfr
                    newModelBfr = newModel.getBfr();
                    // read newModel.weightState
                    newModelWeightState = newModel.getWeightState();
                    // read newModel.protein
                    newModelProtein = newModel.getProtein();
                    // read newModel.boneMass
                    newModelBoneMass = newModel.getBoneMass();
                    // read newModel.bmr
                    newModelBmr = newModel.getBmr();
                    // read newModel.danBaiZhiState
                    newModelDanBaiZhiState = newModel.getDanBaiZhiState();
                    // read newModel.neiZhangZhiFangState
                    newModelNeiZhangZhiFangState = newModel.getNeiZhangZhiFangState();
                    // read newModel.daiXieLvState
                    newModelDaiXieLvState = newModel.getDaiXieLvState();
                    // read newModel.shuiFenState
                    newModelShuiFenState = newModel.getShuiFenState();
                    // read newModel.muscleMass
                    newModelMuscleMass = newModel.getMuscleMass();
                    // read newModel.danBaiZhiStateBgColor
                    newModelDanBaiZhiStateBgColor = newModel.getDanBaiZhiStateBgColor();
                    // read newModel.weightStateBgColor
                    newModelWeightStateBgColor = newModel.getWeightStateBgColor();
                    // read newModel.visceralFat
                    newModelVisceralFat = newModel.getVisceralFat();
                    // read newModel.tiZhiLvState
                    newModelTiZhiLvState = newModel.getTiZhiLvState();
                    // read newModel.daiXieLvStateBgColor
                    newModelDaiXieLvStateBgColor = newModel.getDaiXieLvStateBgColor();
                    // read newModel.weight
                    newModelWeight = newModel.getWeight();
                    // read newModel.jiRouState
                    newModelJiRouState = newModel.getJiRouState();
                    // read newModel.neiZhangZhiFangStateBgColor
                    newModelNeiZhangZhiFangStateBgColor = newModel.getNeiZhangZhiFangStateBgColor();
                }
            }
        // All getters are read before any view is written, and this block uses the same mask as
        // the read block, so it writes exactly the values gathered above. With a null old model,
        // each background becomes a ColorDrawable of 0, which is fully transparent in ARGB.
        if ((dirtyFlags & 0x5L) != 0) {

                // Each state button gets two writes, a background built from the state's color int
                // and its state text. The value text beside it (view 2 here) gets only text.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(oldModelBmiStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, oldModelBmiState);
                // The bfr value goes to view 10, in the same row as the tiZhiLv state on button 9.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, oldModelBfr);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, android.databinding.adapters.Converters.convertColorToDrawable(oldModelShuiFenStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, oldModelShuiFenState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, oldModelWaterRate);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, android.databinding.adapters.Converters.convertColorToDrawable(oldModelDaiXieLvStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, oldModelDaiXieLvState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, oldModelBmr);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, oldModelBmi);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView21, android.databinding.adapters.Converters.convertColorToDrawable(oldModelNeiZhangZhiFangStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, oldModelNeiZhangZhiFangState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, oldModelVisceralFat);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView25, android.databinding.adapters.Converters.convertColorToDrawable(oldModelGuZhongStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, oldModelGuZhongState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, oldModelBoneMass);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView29, android.databinding.adapters.Converters.convertColorToDrawable(oldModelJiRouStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, oldModelJiRouState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, oldModelMuscleMass);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView33, android.databinding.adapters.Converters.convertColorToDrawable(oldModelDanBaiZhiStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, oldModelDanBaiZhiState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, oldModelProtein);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(oldModelWeightStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, oldModelWeightState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, oldModelWeight);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, android.databinding.adapters.Converters.convertColorToDrawable(oldModelTiZhiLvStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, oldModelTiZhiLvState);
            }
        // The new-side views take values only from newModel, so this block never touches a view
        // written by the old-model block.
        if ((dirtyFlags & 0x6L) != 0) {

                // View 11 sits in the same row as view 10, so the old and new bfr values appear
                // next to each other.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, newModelBfr);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, android.databinding.adapters.Converters.convertColorToDrawable(newModelTiZhiLvStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, newModelTiZhiLvState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, newModelWaterRate);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, android.databinding.adapters.Converters.convertColorToDrawable(newModelShuiFenStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, newModelShuiFenState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, newModelBmr);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, android.databinding.adapters.Converters.convertColorToDrawable(newModelDaiXieLvStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, newModelDaiXieLvState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, newModelVisceralFat);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, android.databinding.adapters.Converters.convertColorToDrawable(newModelNeiZhangZhiFangStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, newModelNeiZhangZhiFangState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, newModelBoneMass);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView28, android.databinding.adapters.Converters.convertColorToDrawable(newModelGuZhongStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, newModelGuZhongState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newModelBmi);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, newModelMuscleMass);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView32, android.databinding.adapters.Converters.convertColorToDrawable(newModelJiRouStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, newModelJiRouState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, newModelProtein);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView36, android.databinding.adapters.Converters.convertColorToDrawable(newModelDanBaiZhiStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, newModelDanBaiZhiState);
                // Button 4 closes the first row, showing the new bmiState beside the new bmi text
                // in view 3.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, android.databinding.adapters.Converters.convertColorToDrawable(newModelBmiStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, newModelBmiState);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, newModelWeight);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, android.databinding.adapters.Converters.convertColorToDrawable(newModelWeightStateBgColor));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, newModelWeightState);
            }
    }

    @NonNull
    public static LayoutBbsWeightInfoDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; pass one to the four-argument form to
        // supply custom adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBbsWeightInfoDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                  @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for the inflated view.
        return (LayoutBbsWeightInfoDetailContentBinding) DataBindingUtil.inflate(inflater, com.dorrador.health.R.layout.layout_bbs_weight_info_detail_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBbsWeightInfoDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view's layout params are left for the caller to supply
        // when adding it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBbsWeightInfoDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching, then goes through bind so the layout tag check below is
        // applied.
        return bind(inflater.inflate(com.dorrador.health.R.layout.layout_bbs_weight_info_detail_content, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBbsWeightInfoDetailContentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBbsWeightInfoDetailContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag, so a view from another layout is rejected
        // here before the slot casts in the constructor could fail.
        if (!"layout/layout_bbs_weight_info_detail_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a new binding each time. The constructor clears the view tags, so calling bind
        // again on the same view would fail this tag check.
        return new LayoutBbsWeightInfoDetailContentBinding(bindingComponent, view);
    }
}
