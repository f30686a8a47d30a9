/*
 * Binds a weight-comparison card layout to two BodyMessageModel snapshots (old and new) plus two
 * strings, a day and a weight change, and pushes their values into the card's views. Each setter
 * stores its value, sets one bit in a shared dirty-flag mask and asks for a rebind.
 * executeBindings later takes a snapshot of the mask under a lock, clears it, and rewrites only
 * the view groups whose bits are set. For each of nine metrics the card shows an old value, a new
 * value and two state buttons whose text and background color come from the models. The static
 * inflate and bind methods create instances, and bind refuses any view whose root tag is not this
 * layout's.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.widgets.VerticalTextTextView;

/**
 * Holds 43 view slots (indices 0 to 42) located once by mapBindings; slots 0 to 40 are tagged
 * views that executeBindings writes, and slots 41 and 42 are found only by id and exposed as
 * public fields.
 */
public class LayoutPublishWeightInfoBinding extends android.databinding.ViewDataBinding {
    /**
     * Stays null because the layout embeds no included layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slot numbers so mapBindings can place views that carry an id but no
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 41 and 42 sit after the 41 tagged slots, which is why the array passed to
        // mapBindings has length 43.
        sViewsWithIds.put(R.id.ll_weight_info_detail, 41);
        sViewsWithIds.put(R.id.btn_open_or_close, 42);
    }

    /**
     * Public so callers can wire it up themselves; no binding expression writes to it, so
     * executeBindings never touches it.
     */
    @NonNull
    public final android.widget.TextView btnOpenOrClose;
    /**
     * Also found by id only and never written here; whatever it shows or hides is left to the
     * caller.
     */
    @NonNull
    public final android.widget.LinearLayout llWeightInfoDetail;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    /**
     * Gets the old model's formatWeight as its bottom text; slot 4 gets the new model's, so the
     * pair sits side by side.
     */
    @NonNull
    private final VerticalTextTextView mboundView1;
    /**
     * Old model's weight; the new model's weight goes to slot 11 right after it.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView12;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView16;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView20;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView24;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView28;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView32;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView36;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final VerticalTextTextView mboundView4;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView40;
    /**
     * Start of the metric rows, which use four slots each: old state button, old value, new value,
     * new state button. For example, slots 5, 6, 7 and 8 are bmiState and bmi of the old model,
     * then bmi and bmiState of the new model, and the same pattern continues through slots 37 to
     * 40.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView8;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView9;
    // variables
    @Nullable
    private String mChangeWeight;
    /**
     * Shown as-is in slot 2; null is allowed and is passed straight to setText.
     */
    @Nullable
    private String mDay;
    /**
     * When null, every new-model view is given null text and color 0, which clears the text and
     * gives a transparent background.
     */
    @Nullable
    private BodyMessageModel mNewModel;
    /**
     * Same null handling as the new model, but for the old-model views.
     */
    @Nullable
    private BodyMessageModel mOldModel;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark oldModel, newModel, day and changeWeight as changed, and
     * 0x10 means everything is stale. The starting value of -1 is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Runs once per inflated or bound view tree, so the tree walk in mapBindings is not repeated
     * on later rebinds.
     */
    public LayoutPublishWeightInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding watches no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns an array of 43 slots filled from binding tags
        // and from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.btnOpenOrClose = (android.widget.TextView) bindings[42];
        this.llWeightInfoDetail = (android.widget.LinearLayout) bindings[41];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the binding tag mapBindings used to find this view; every tagged view from slot 0
        // to 40 gets the same step below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (VerticalTextTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.v7.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.support.v7.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.support.v7.widget.AppCompatButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.support.v7.widget.AppCompatButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.support.v7.widget.AppCompatButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.support.v7.widget.AppCompatButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.support.v7.widget.AppCompatButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.support.v7.widget.AppCompatButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.support.v7.widget.AppCompatButton) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.support.v7.widget.AppCompatButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.support.v7.widget.AppCompatButton) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.support.v7.widget.AppCompatButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.support.v7.widget.AppCompatButton) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.support.v7.widget.AppCompatButton) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (VerticalTextTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.support.v7.widget.AppCompatButton) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.v7.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks everything stale so the first executeBindings fills every view even before any
        // setter is called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, yet every group in executeBindings checks a mask that includes 0x10
     * (0x11, 0x12, 0x14, 0x18), so all four groups run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because the 0x10 bit already covers whatever bits
            // were set before.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it now, so a burst of setters collapses
        // into one pass.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings and again after any setter, until the
     * next pass clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 13 is oldModel, 12 is newModel, 4 is day and 1 is changeWeight. A
     * value of the wrong type makes the cast throw ClassCastException, and an unknown id returns
     * false without changing any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setOldModel((BodyMessageModel) variable);
        } else if (12 == variableId) {
            setNewModel((BodyMessageModel) variable);
        } else if (4 == variableId) {
            setDay((String) variable);
        } else if (1 == variableId) {
            setChangeWeight((String) variable);
        } else {
            // Returning false tells the caller this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the old snapshot and marks only bit 0x1, so the next pass refreshes the old-model
     * views and leaves the new-model views alone.
     */
    public void setOldModel(@Nullable BodyMessageModel OldModel) {
        // Stored before the flag is raised, so by the time a pass sees bit 0x1 the new reference
        // is already in place.
        this.mOldModel = OldModel;
        synchronized (this) {
            // OR keeps any other pending bits; for example, pending 0x4 becomes 0x5, so both the
            // day and the old-model groups run.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 13, that setVariable maps to this setter, so listeners keyed on that
        // id see the change.
        notifyPropertyChanged(13);
        // Requests a single deferred pass; the flag bits make several setters called in a row
        // share that pass.
        super.requestRebind();
    }

    /**
     * Returns the reference last given to setOldModel, which may be null.
     */
    @Nullable
    public BodyMessageModel getOldModel() {
        return mOldModel;
    }

    /**
     * Marks bit 0x2; executeBindings then reads all new-model getters and rewrites the new-value
     * and new-state views plus slot 4.
     */
    public void setNewModel(@Nullable BodyMessageModel NewModel) {
        this.mNewModel = NewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getNewModel() {
        return mNewModel;
    }

    /**
     * Marks bit 0x4, which affects only the text in slot 2.
     */
    public void setDay(@Nullable String Day) {
        this.mDay = Day;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public String getDay() {
        return mDay;
    }

    /**
     * Marks bit 0x8, which affects only the text in slot 3.
     */
    public void setChangeWeight(@Nullable String ChangeWeight) {
        this.mChangeWeight = ChangeWeight;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public String getChangeWeight() {
        return mChangeWeight;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes to the views in two phases, reading model values first and then
     * writing views, with each phase gated by the snapshot of the dirty bits.
     */
    @Override
    protected void executeBindings() {
        // Copied and cleared in one locked step, so a setter that runs during this pass leaves its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null text, color 0) are what the views receive when a model is null but
        // its group is dirty.
        java.lang.String oldModelBmiState = null;
        java.lang.String oldModelWaterRate = null;
        java.lang.String newModelTiZhiLvState = null;
        java.lang.String newModelBmi = null;
        java.lang.String newModelWeightState = null;
        int oldModelGuZhongStateBgColor = 0;
        int oldModelBmiStateBgColor = 0;
        java.lang.String oldModelBmi = null;
        int newModelShuiFenStateBgColor = 0;
        int newModelBmiStateBgColor = 0;
        int newModelJiRouStateBgColor = 0;
        java.lang.String oldModelGuZhongState = null;
        java.lang.String newModelBfr = null;
        int newModelTiZhiLvStateBgColor = 0;
        int oldModelShuiFenStateBgColor = 0;
        java.lang.String oldModelVisceralFat = null;
        java.lang.String newModelGuZhongState = null;
        java.lang.String oldModelBoneMass = null;
        java.lang.String newModelProtein = null;
        int oldModelNeiZhangZhiFangStateBgColor = 0;
        java.lang.String newModelBmr = null;
        java.lang.String oldModelShuiFenState = null;
        int oldModelWeightStateBgColor = 0;
        int oldModelJiRouStateBgColor = 0;
        java.lang.String oldModelProtein = null;
        java.lang.String oldModelBfr = null;
        int oldModelDanBaiZhiStateBgColor = 0;
        java.lang.String newModelBoneMass = null;
        java.lang.String newModelMuscleMass = null;
        int oldModelTiZhiLvStateBgColor = 0;
        java.lang.String newModelVisceralFat = null;
        java.lang.String oldModelWeight = null;
        java.lang.String oldModelFormatWeight = null;
        java.lang.String oldModelMuscleMass = null;
        java.lang.String newModelWaterRate = null;
        java.lang.String oldModelNeiZhangZhiFangState = null;
        int newModelDanBaiZhiStateBgColor = 0;
        java.lang.String oldModelJiRouState = null;
        int newModelNeiZhangZhiFangStateBgColor = 0;
        java.lang.String oldModelDanBaiZhiState = null;
        java.lang.String oldModelDaiXieLvState = null;
        int newModelGuZhongStateBgColor = 0;
        java.lang.String newModelBmiState = null;
        java.lang.String newModelDanBaiZhiState = null;
        int newModelWeightStateBgColor = 0;
        java.lang.String newModelJiRouState = null;
        java.lang.String newModelShuiFenState = null;
        java.lang.String oldModelWeightState = null;
        java.lang.String newModelWeight = null;
        java.lang.String oldModelBmr = null;
        int oldModelDaiXieLvStateBgColor = 0;
        java.lang.String newModelNeiZhangZhiFangState = null;
        java.lang.String newModelFormatWeight = null;
        java.lang.String newModelDaiXieLvState = null;
        int newModelDaiXieLvStateBgColor = 0;
        // Fields are read after the flags are taken, so every flag seen here already has its value
        // stored.
        java.lang.String day = mDay;
        java.lang.String changeWeight = mChangeWeight;
        java.lang.String oldModelTiZhiLvState = null;
        com.dorrador.health.bean.model.BodyMessageModel oldModel = mOldModel;
        com.dorrador.health.bean.model.BodyMessageModel newModel = mNewModel;

        // Example: if only setOldModel ran, the snapshot is 0x1, and 0x1 & 0x11 is nonzero while
        // 0x1 & 0x12 is 0, so only the old model is read.
        if ((dirtyFlags & 0x11L) != 0) {


            // A null old model skips every getter call, which avoids a NullPointerException and
            // leaves the defaults in place.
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
                // read oldModel.formatWeight
                oldModelFormatWeight = oldModel.getFormatWeight();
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
        // Runs for bit 0x2 or the invalidate bit 0x10, independently of the old-model check above.
        if ((dirtyFlags & 0x12L) != 0) {


            // Same null guard for the new model; its views are then cleared to empty text and
            // transparent backgrounds.
            if (newModel != null) {
                // read newModel.tiZhiLvState
                newModelTiZhiLvState = newModel.getTiZhiLvState();
                // read newModel.bmi
                newModelBmi = newModel.getBmi();
                // read newModel.shuiFenStateBgColor
                newModelShuiFenStateBgColor = newModel.getShuiFenStateBgColor();
                // read newModel.bmiStateBgColor
                newModelBmiStateBgColor = newModel.getBmiStateBgColor();
                // read newModel.jiRouStateBgColor
                newModelJiRouStateBgColor = newModel.getJiRouStateBgColor();
                // read newModel.weightState
                newModelWeightState = newModel.getWeightState();
                // read newModel.bfr
                newModelBfr = newModel.getBfr();
                // read newModel.tiZhiLvStateBgColor
                newModelTiZhiLvStateBgColor = newModel.getTiZhiLvStateBgColor();
                // read newModel.guZhongState
                newModelGuZhongState = newModel.getGuZhongState();
                // read newModel.protein
                newModelProtein = newModel.getProtein();
                // read newModel.bmr
                newModelBmr = newModel.getBmr();
                // read newModel.boneMass
                newModelBoneMass = newModel.getBoneMass();
                // read newModel.muscleMass
                newModelMuscleMass = newModel.getMuscleMass();
                // read newModel.visceralFat
                newModelVisceralFat = newModel.getVisceralFat();
                // read newModel.waterRate
                newModelWaterRate = newModel.getWaterRate();
                // read newModel.neiZhangZhiFangStateBgColor
                newModelNeiZhangZhiFangStateBgColor = newModel.getNeiZhangZhiFangStateBgColor();
                // read newModel.bmiState
                newModelBmiState = newModel.getBmiState();
                // read newModel.danBaiZhiStateBgColor
                newModelDanBaiZhiStateBgColor = newModel.getDanBaiZhiStateBgColor();
                // read newModel.guZhongStateBgColor
                newModelGuZhongStateBgColor = newModel.getGuZhongStateBgColor();
                // read newModel.shuiFenState
                newModelShuiFenState = newModel.getShuiFenState();
                // read newModel.danBaiZhiState
                newModelDanBaiZhiState = newModel.getDanBaiZhiState();
                // read newModel.weightStateBgColor
                newModelWeightStateBgColor = newModel.getWeightStateBgColor();
                // read newModel.jiRouState
                newModelJiRouState = newModel.getJiRouState();
                // read newModel.neiZhangZhiFangState
                newModelNeiZhangZhiFangState = newModel.getNeiZhangZhiFangState();
                // read newModel.weight
                newModelWeight = newModel.getWeight();
                // read newModel.formatWeight
                newModelFormatWeight = newModel.getFormatWeight();
                // read newModel.daiXieLvState
                newModelDaiXieLvState = newModel.getDaiXieLvState();
                // read newModel.daiXieLvStateBgColor
                newModelDaiXieLvStateBgColor = newModel.getDaiXieLvStateBgColor();
            }
        }
        // Repeats the old-model mask so the write phase covers exactly the views whose values were
        // just read.
        if ((dirtyFlags & 0x11L) != 0) {


            // Uses the VerticalTextTextView's own setter for the bottom text, not the TextView
            // adapter used for the other slots.
            this.mboundView1.setBottomText(oldModelFormatWeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, oldModelWeight);
            // Turns the color int from the model into a ColorDrawable; color 0 gives a transparent
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, android.databinding.adapters.Converters.convertColorToDrawable(oldModelTiZhiLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, oldModelTiZhiLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, oldModelBfr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, android.databinding.adapters.Converters.convertColorToDrawable(oldModelShuiFenStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, oldModelShuiFenState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, oldModelWaterRate);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView21, android.databinding.adapters.Converters.convertColorToDrawable(oldModelDaiXieLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, oldModelDaiXieLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, oldModelBmr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView25, android.databinding.adapters.Converters.convertColorToDrawable(oldModelNeiZhangZhiFangStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, oldModelNeiZhangZhiFangState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, oldModelVisceralFat);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView29, android.databinding.adapters.Converters.convertColorToDrawable(oldModelGuZhongStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, oldModelGuZhongState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, oldModelBoneMass);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView33, android.databinding.adapters.Converters.convertColorToDrawable(oldModelJiRouStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, oldModelJiRouState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, oldModelMuscleMass);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView37, android.databinding.adapters.Converters.convertColorToDrawable(oldModelDanBaiZhiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, oldModelDanBaiZhiState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, oldModelProtein);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(oldModelBmiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, oldModelBmiState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, oldModelBmi);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, android.databinding.adapters.Converters.convertColorToDrawable(oldModelWeightStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, oldModelWeightState);
        }
        // Writes the new-model views in the same slot pattern as the old ones, shifted to the
        // new-value and new-state positions of each row.
        if ((dirtyFlags & 0x12L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, newModelWeight);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, android.databinding.adapters.Converters.convertColorToDrawable(newModelWeightStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, newModelWeightState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, newModelBfr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, android.databinding.adapters.Converters.convertColorToDrawable(newModelTiZhiLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, newModelTiZhiLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, newModelWaterRate);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, android.databinding.adapters.Converters.convertColorToDrawable(newModelShuiFenStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, newModelShuiFenState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, newModelBmr);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, android.databinding.adapters.Converters.convertColorToDrawable(newModelDaiXieLvStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, newModelDaiXieLvState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, newModelVisceralFat);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView28, android.databinding.adapters.Converters.convertColorToDrawable(newModelNeiZhangZhiFangStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, newModelNeiZhangZhiFangState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, newModelBoneMass);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView32, android.databinding.adapters.Converters.convertColorToDrawable(newModelGuZhongStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, newModelGuZhongState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, newModelMuscleMass);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView36, android.databinding.adapters.Converters.convertColorToDrawable(newModelJiRouStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, newModelJiRouState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, newModelProtein);
            // The new formatWeight goes to slot 4, mirroring slot 1 for the old model.
            this.mboundView4.setBottomText(newModelFormatWeight);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView40, android.databinding.adapters.Converters.convertColorToDrawable(newModelDanBaiZhiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, newModelDanBaiZhiState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, newModelBmi);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, android.databinding.adapters.Converters.convertColorToDrawable(newModelBmiStateBgColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, newModelBmiState);
        }
        // Mask 0x14 is the day bit or the invalidate bit, so a setDay call alone does not rewrite
        // any model view.
        if ((dirtyFlags & 0x14L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, day);
        }
        // Mask 0x18 is the changeWeight bit or the invalidate bit.
        if ((dirtyFlags & 0x18L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, changeWeight);
        }
    }

    /**
     * Inflates the layout with the default binding component; attachToRoot decides whether the new
     * tree is added to root.
     */
    @NonNull
    public static LayoutPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding that matches it, using the
        // given component.
        return android.databinding.DataBindingUtil.<LayoutPublishWeightInfoBinding>inflate(inflater, com.dorrador.health.R.layout.layout_publish_weight_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so layout params from the root tag are not applied until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static LayoutPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPublishWeightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(com.dorrador.health.R.layout.layout_publish_weight_info, null, false), bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static LayoutPublishWeightInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates a new binding, and runs mapBindings again, each time it is called on a view.
     */
    @NonNull
    public static LayoutPublishWeightInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag shows which layout the view came from; any other tag, including null, is
        // rejected before any slot is read.
        if (!"layout/layout_publish_weight_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules a full rebind, so the views are filled on
        // the next frame.
        return new LayoutPublishWeightInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): oldModel
        flag 1 (0x2L): newModel
        flag 2 (0x4L): day
        flag 3 (0x8L): changeWeight
        flag 4 (0x10L): null
    flag mapping end*/
}
