/*
 * Shows a body report. From one BodyMessageModel it fills name, sex, age, height and weight text
 * views, the last four behind fixed label prefixes. It passes the same model to an included
 * LayoutBodyMsgBinding, and exposes 24 more views with ids as public fields that it never writes.
 * mapBindings places the bound views in slots 0 to 6, the include in slot 7 and the id-only views
 * in slots 8 to 31. setModel sets bit 2, invalidateAll sets bit 4 and also invalidates the
 * include, and a change the include reports sets bit 1. executeBindings rewrites the text views on
 * bit 2 or 4, then always runs the include's pending bindings.
 */
package com.dorrador.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;

public class LayoutBodyReportBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(32);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Child binding for the included layout. It is fed this binding's model and executed at the
     * end of every executeBindings.
     */
    @Nullable
    public final LayoutBodyMsgBinding llBodyMsg;
    /**
     * These public fields let callers reach views by id and fill them directly; slots 8 to 31 are
     * left to them.
     */
    @NonNull
    public final LinearLayout llBodyReport;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Container view that holds the include; the include entry in the static block is keyed to
     * this slot.
     */
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvBodyScore;
    @NonNull
    public final TextView tvBodyState;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final ScrollView svBodyReport;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvBmi;
    @NonNull
    public final TextView tvBmiState;
    @NonNull
    public final TextView tvWeight1;
    @NonNull
    public final TextView tvWeightState;
    @NonNull
    public final TextView tvJirou;
    @NonNull
    public final TextView tvJirouState;
    @NonNull
    public final TextView tvTizhilv;
    @NonNull
    public final TextView tvTizhilvState;
    @NonNull
    public final TextView tvShuifen;
    @NonNull
    public final TextView tvShuifenState;
    @NonNull
    public final TextView tvGuzhong;
    @NonNull
    public final TextView tvGuzhongState;
    @NonNull
    public final TextView tvNeizhangzhifang;
    @NonNull
    public final TextView tvNeizhangzhifangState;
    @NonNull
    public final TextView tvDaixielv;
    @NonNull
    public final TextView tvDaixielvState;
    @NonNull
    public final TextView tvDanbaizhi;
    @NonNull
    public final TextView tvDanbaizhiState;
    /**
     * hasPendingBindings also asks the included binding, because that binding keeps its own
     * pending bits.
     */
    private long mDirtyFlags;
    @Nullable
    private BodyMessageModel mModel;

    static {
        // The include inside slot 6 is inflated from layout_body_msg, and its binding is stored in
        // slot 7.
        sIncludes.setIncludes(6, new String[]{"layout_body_msg"}, new int[]{7}, new int[]{R.layout.layout_body_msg});
        // Views with ids but no expressions take slots 8 to 31. They keep their tags and are never
        // written by executeBindings().
        sViewsWithIds.put(R.id.sv, 8);
        sViewsWithIds.put(R.id.ll_body_report, 9);
        sViewsWithIds.put(R.id.tv_body_state, 10);
        sViewsWithIds.put(R.id.tv_body_score, 11);
        sViewsWithIds.put(R.id.sv_body_report, 12);
        sViewsWithIds.put(R.id.tv_date, 13);
        sViewsWithIds.put(R.id.tv_bmi, 14);
        sViewsWithIds.put(R.id.tv_bmi_state, 15);
        sViewsWithIds.put(R.id.tv_weight1, 16);
        sViewsWithIds.put(R.id.tv_weight_state, 17);
        sViewsWithIds.put(R.id.tv_jirou, 18);
        sViewsWithIds.put(R.id.tv_jirou_state, 19);
        sViewsWithIds.put(R.id.tv_tizhilv, 20);
        sViewsWithIds.put(R.id.tv_tizhilv_state, 21);
        sViewsWithIds.put(R.id.tv_shuifen, 22);
        sViewsWithIds.put(R.id.tv_shuifen_state, 23);
        sViewsWithIds.put(R.id.tv_guzhong, 24);
        sViewsWithIds.put(R.id.tv_guzhong_state, 25);
        sViewsWithIds.put(R.id.tv_neizhangzhifang, 26);
        sViewsWithIds.put(R.id.tv_neizhangzhifang_state, 27);
        sViewsWithIds.put(R.id.tv_daixielv, 28);
        sViewsWithIds.put(R.id.tv_daixielv_state, 29);
        sViewsWithIds.put(R.id.tv_danbaizhi, 30);
        sViewsWithIds.put(R.id.tv_danbaizhi_state, 31);
    }

    public LayoutBodyReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the included binding; its change reports arrive
        // in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // There are 32 slots: 0–6 bound views, 7 the include, 8–31 id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Slot 7 is filled only because of the include entry in the static block, so this cast
        // depends on that entry.
        this.llBodyMsg = (LayoutBodyMsgBinding) bindings[7];
        // Links llBodyMsg to this binding as its container, so its rebind requests are served by
        // this binding, which runs it from executeBindings.
        setContainedBinding(this.llBodyMsg);
        this.llBodyReport = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only views this binding writes have their binding tags cleared; the id-only views keep
        // theirs.
        this.mboundView0.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.sv = (ScrollView) bindings[8];
        this.tvAge = (TextView) bindings[3];
        this.tvAge.setTag(null);
        this.tvBodyScore = (TextView) bindings[11];
        this.tvBodyState = (TextView) bindings[10];
        this.tvHeight = (TextView) bindings[4];
        this.tvHeight.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvSex = (TextView) bindings[2];
        this.tvSex.setTag(null);
        this.tvWeight = (TextView) bindings[5];
        this.tvWeight.setTag(null);
        this.svBodyReport = (ScrollView) bindings[12];
        this.tvDate = (TextView) bindings[13];
        this.tvBmi = (TextView) bindings[14];
        this.tvBmiState = (TextView) bindings[15];
        this.tvWeight1 = (TextView) bindings[16];
        this.tvWeightState = (TextView) bindings[17];
        this.tvJirou = (TextView) bindings[18];
        this.tvJirouState = (TextView) bindings[19];
        this.tvTizhilv = (TextView) bindings[20];
        this.tvTizhilvState = (TextView) bindings[21];
        this.tvShuifen = (TextView) bindings[22];
        this.tvShuifenState = (TextView) bindings[23];
        this.tvGuzhong = (TextView) bindings[24];
        this.tvGuzhongState = (TextView) bindings[25];
        this.tvNeizhangzhifang = (TextView) bindings[26];
        this.tvNeizhangzhifangState = (TextView) bindings[27];
        this.tvDaixielv = (TextView) bindings[28];
        this.tvDaixielvState = (TextView) bindings[29];
        this.tvDanbaizhi = (TextView) bindings[30];
        this.tvDanbaizhiState = (TextView) bindings[31];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because bit 4 alone makes executeBindings rewrite every model
            // view and pass the model down again.
            this.mDirtyFlags = 4;
        }
        // The include is invalidated too, since bit 4 here does not reach its own views; they are
        // refreshed by its own bits when executeBindingsOn runs it.
        this.llBodyMsg.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because it is run within
        // this binding's pass.
        if (this.llBodyMsg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is handled and goes to setModel; other ids return false, and a value that is
        // not a BodyMessageModel fails the cast.
        if (9 == variableId) {
            setModel((BodyMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BodyMessageModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 2 only; the included layout gets the new model later, inside executeBindings,
            // not here.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field, so every other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLlBodyMsg((LayoutBodyMsgBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlBodyMsg(LayoutBodyMsgBinding LlBodyMsg, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties change id. It sets bit 1 and returns true, which
            // schedules a rebind; any other field id is ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String javaLangStringModelFormatHeight = null;
        String modelFormatSex = null;
        String javaLangStringModelFormatWeight = null;
        String modelAge = null;
        String modelFormatWeight = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setModel during this pass sets its bit again
            // and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BodyMessageModel model = this.mModel;
        String javaLangStringModelAge = null;
        String javaLangStringModelFormatSex = null;
        String modelFormatHeight = null;
        String modelName = null;
        // bit 1: included layout changed; bit 2: model changed; bit 4: full rebind
        if ((dirtyFlags & 6) != 0) {
            // With a null model, the four labels end in the word null and tvName is given null.
            if (model != null) {
                modelFormatSex = model.getFormatSex();
                modelAge = model.getAge();
                modelFormatWeight = model.getFormatWeight();
                modelFormatHeight = model.getFormatHeight();
                modelName = model.getName();
            }
            // Each label is a fixed prefix followed by the model's value. For example, if getAge
            // returns "30", tvAge shows the age prefix then 30.
            javaLangStringModelFormatSex = "性别：" + modelFormatSex;
            javaLangStringModelAge = "年龄：" + modelAge;
            javaLangStringModelFormatWeight = "体重：" + modelFormatWeight;
            javaLangStringModelFormatHeight = "身高：" + modelFormatHeight;
        }
        // Bit 1 alone skips this block, because a change inside the include needs no new text
        // here, only the executeBindingsOn call below.
        if ((dirtyFlags & 6) != 0) {
            // Passes the same model down, so both layouts show one record. This sets the child's
            // bits, which the call below then executes in this same pass.
            this.llBodyMsg.setModel(model);
            TextViewBindingAdapter.setText(this.tvAge, javaLangStringModelAge);
            TextViewBindingAdapter.setText(this.tvHeight, javaLangStringModelFormatHeight);
            TextViewBindingAdapter.setText(this.tvName, modelName);
            TextViewBindingAdapter.setText(this.tvSex, javaLangStringModelFormatSex);
            TextViewBindingAdapter.setText(this.tvWeight, javaLangStringModelFormatWeight);
        }
        // Runs on every pass, whichever bit started it, so the child's pending bindings are
        // flushed along with this binding's.
        executeBindingsOn(this.llBodyMsg);
    }

    @NonNull
    public static LayoutBodyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true. DataBindingUtil builds the
        // binding, including the nested one for the include.
        return (LayoutBodyReportBinding) DataBindingUtil.inflate(inflater, R.layout.layout_body_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBodyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.layout_body_report, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBodyReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; any other view makes bind throw instead of
        // casting the wrong slots.
        if ("layout/layout_body_report_0".equals(view.getTag())) {
            return new LayoutBodyReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
