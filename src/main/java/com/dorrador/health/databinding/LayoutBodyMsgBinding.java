/*
 * Binds the layout_body_msg view tree to a BodyMsgModule and a BodyMessageModel. The constructor
 * pulls 37 views out of the inflated tree, and each setter records a dirty bit and asks for a
 * rebind. executeBindings later reads and clears those bits under a lock. When bit 1 or 4 is set
 * it wires eleven row click listeners from the module, and when bit 2 or 4 is set it copies text
 * and background colors from the model into the value and state views. Click listeners are small
 * cached objects that each forward onClick to one module method, and the static inflate and bind
 * helpers are how instances are obtained.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.module.body.BodyMsgModule;

/**
 * Each instance owns the views of exactly one inflated tree, because every view field is final and
 * assigned once in the constructor.
 */
public class LayoutBodyMsgBinding extends ViewDataBinding {
    /**
     * Set to null in the static block, which tells mapBindings that this layout has no included
     * sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; the static block fills it with sv at slot 35 and ll_body_report at slot 36.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Row containers. Ten of the eleven clickable rows are exposed here; the eleventh, at slot 16,
     * is kept private as mboundView16.
     */
    @NonNull
    public final LinearLayout llBmi;
    @NonNull
    public final LinearLayout llBodyAge;
    @NonNull
    public final LinearLayout llBodyReport;
    @NonNull
    public final LinearLayout llDaixielv;
    @NonNull
    public final LinearLayout llDanbaizhi;
    @NonNull
    public final LinearLayout llGuzhong;
    @NonNull
    public final LinearLayout llJirou;
    @NonNull
    public final LinearLayout llShuifen;
    @NonNull
    public final LinearLayout llTizhi;
    @NonNull
    public final LinearLayout llTizhilv;
    @NonNull
    public final LinearLayout llWeight;
    /**
     * Pending-change bits, guarded by synchronized(this): 1 means the vm changed, 2 means the
     * model changed, and 4 means everything must be rebound. executeBindings tests mask 5 (1|4)
     * and mask 6 (2|4), so a full invalidate runs both sections.
     */
    private long mDirtyFlags;
    @Nullable
    private BodyMessageModel mModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView16;
    /**
     * Per-row listener objects are created lazily on the first pass with a non-null vm and then
     * reused, so a new vm only replaces the reference inside each object instead of allocating new
     * listeners.
     */
    private OnClickListenerImpl6 mVmOnLlBmiClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVmOnLlBodyageClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnLlBodytypeClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmOnLlDaixielvClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnLlDanbazhiClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnLlGuzhongClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mVmOnLlJirouClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mVmOnLlNeizhangzhifangClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmOnLlShuifenClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mVmOnLlTizhilvClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmOnLlWeightClickedAndroidViewViewOnClickListener;
    @Nullable
    private BodyMsgModule mVm;
    /**
     * Found through sViewsWithIds at slot 35 and never bound, so its tag is left untouched.
     */
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvBmi;
    @NonNull
    public final AppCompatButton tvBmiState;
    @NonNull
    public final TextView tvBodyAge;
    @NonNull
    public final AppCompatButton tvBodyAgeState;
    @NonNull
    public final TextView tvDaixielv;
    @NonNull
    public final AppCompatButton tvDaixielvState;
    @NonNull
    public final TextView tvDanbaizhi;
    @NonNull
    public final AppCompatButton tvDanbaizhiState;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGuzhong;
    @NonNull
    public final AppCompatButton tvGuzhongState;
    @NonNull
    public final TextView tvJirou;
    @NonNull
    public final AppCompatButton tvJirouState;
    @NonNull
    public final TextView tvNeizhangzhifang;
    @NonNull
    public final AppCompatButton tvNeizhangzhifangState;
    @NonNull
    public final TextView tvShuifen;
    @NonNull
    public final AppCompatButton tvShuifenState;
    @NonNull
    public final TextView tvTizhi;
    @NonNull
    public final AppCompatButton tvTizhiState;
    @NonNull
    public final TextView tvTizhilv;
    @NonNull
    public final AppCompatButton tvTizhilvState;
    @NonNull
    public final TextView tvWeight1;
    @NonNull
    public final AppCompatButton tvWeightState;

    public LayoutBodyMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the count of observed local fields, which matches onFieldChange having
        // nothing to react to.
        super(bindingComponent, root, 0);
        // Marks every bit dirty until invalidateAll below narrows the value to 4, which still
        // selects both bind sections.
        mDirtyFlags = -1L;
        // Walks the root once and returns an array of 37 slots, one per view that has a binding
        // tag or an id listed in sViewsWithIds. Each cast below depends on the layout placing the
        // matching view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        llBmi = (LinearLayout) bindings[4];
        // Binding tags are cleared once a view has been looked up, so the views keep no layout
        // marker as their plain tag.
        llBmi.setTag(null);
        llBodyAge = (LinearLayout) bindings[28];
        llBodyAge.setTag(null);
        // llBodyReport and sv are located by id through sViewsWithIds and get no setTag call,
        // since they hold no bound values.
        llBodyReport = (LinearLayout) bindings[36];
        llDaixielv = (LinearLayout) bindings[13];
        llDaixielv.setTag(null);
        llDanbaizhi = (LinearLayout) bindings[25];
        llDanbaizhi.setTag(null);
        llGuzhong = (LinearLayout) bindings[19];
        llGuzhong.setTag(null);
        llJirou = (LinearLayout) bindings[22];
        llJirou.setTag(null);
        llShuifen = (LinearLayout) bindings[10];
        llShuifen.setTag(null);
        llTizhi = (LinearLayout) bindings[31];
        llTizhi.setTag(null);
        llTizhilv = (LinearLayout) bindings[7];
        llTizhilv.setTag(null);
        llWeight = (LinearLayout) bindings[1];
        llWeight.setTag(null);
        // Clearing the root's tag here also means a later bind on the same root fails the tag
        // check in bind.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView16 = (LinearLayout) bindings[16];
        mboundView16.setTag(null);
        sv = (ScrollView) bindings[35];
        tvBmi = (TextView) bindings[5];
        tvBmi.setTag(null);
        tvBmiState = (AppCompatButton) bindings[6];
        tvBmiState.setTag(null);
        tvBodyAge = (TextView) bindings[29];
        tvBodyAge.setTag(null);
        tvBodyAgeState = (AppCompatButton) bindings[30];
        tvBodyAgeState.setTag(null);
        tvDaixielv = (TextView) bindings[14];
        tvDaixielv.setTag(null);
        tvDaixielvState = (AppCompatButton) bindings[15];
        tvDaixielvState.setTag(null);
        tvDanbaizhi = (TextView) bindings[26];
        tvDanbaizhi.setTag(null);
        tvDanbaizhiState = (AppCompatButton) bindings[27];
        tvDanbaizhiState.setTag(null);
        tvDate = (TextView) bindings[34];
        tvDate.setTag(null);
        tvGuzhong = (TextView) bindings[20];
        tvGuzhong.setTag(null);
        tvGuzhongState = (AppCompatButton) bindings[21];
        tvGuzhongState.setTag(null);
        tvJirou = (TextView) bindings[23];
        tvJirou.setTag(null);
        tvJirouState = (AppCompatButton) bindings[24];
        tvJirouState.setTag(null);
        tvNeizhangzhifang = (TextView) bindings[17];
        tvNeizhangzhifang.setTag(null);
        tvNeizhangzhifangState = (AppCompatButton) bindings[18];
        tvNeizhangzhifangState.setTag(null);
        tvShuifen = (TextView) bindings[11];
        tvShuifen.setTag(null);
        tvShuifenState = (AppCompatButton) bindings[12];
        tvShuifenState.setTag(null);
        tvTizhi = (TextView) bindings[32];
        tvTizhi.setTag(null);
        tvTizhiState = (AppCompatButton) bindings[33];
        tvTizhiState.setTag(null);
        tvTizhilv = (TextView) bindings[8];
        tvTizhilv.setTag(null);
        tvTizhilvState = (AppCompatButton) bindings[9];
        tvTizhilvState.setTag(null);
        tvWeight1 = (TextView) bindings[2];
        tvWeight1.setTag(null);
        tvWeightState = (AppCompatButton) bindings[3];
        tvWeightState.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Schedules the first executeBindings; at this point both vm and model are still null, so
        // the first pass writes null listeners and empty values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces bits 1 and 2 with 4. Nothing is lost: for
            // example, flags 1 become 4, and then 4 & 5 = 4 and 4 & 6 = 4, so both sections run.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 4, counts as pending; executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 17 and 9 are the same ones setVm and setModel pass to notifyPropertyChanged. An
        // object of the wrong type throws ClassCastException, and any other id returns false so
        // the caller knows the value was not consumed.
        if (17 == variableId) {
            setVm((BodyMsgModule) variable);
        } else if (9 == variableId) {
            setModel((BodyMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable BodyMsgModule Vm) {
        // The field is written outside the lock and only the dirty bit inside it. Bit 1 alone
        // makes the next pass rebuild listeners but skip the model section, because 1 & 5 = 1 and
        // 1 & 6 = 0.
        mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        // Asks for a later pass instead of binding now, so bits from several setter calls can
        // build up and be handled by one executeBindings.
        super.requestRebind();
    }

    @Nullable
    public BodyMsgModule getVm() {
        return mVm;
    }

    public void setModel(@Nullable BodyMessageModel Model) {
        mModel = Model;
        synchronized (this) {
            // Bit 2 alone runs only the model section, because 2 & 5 = 0 and 2 & 6 = 2.
            mDirtyFlags |= 2L;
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
        // No observable fields are registered, so there is no field change to act on and the
        // result is false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the same lock the setters use. A setter that runs
        // during this pass sets its bit again for a later pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every local starts at null or 0; when the vm or model is null, these defaults are what
        // get written to the views.
        View.OnClickListener vmOnLlBodyageClickedAndroidViewViewOnClickListener = null;
        // vm and model are read into locals once, so all views in this pass see the same pair even
        // if a setter replaces a field meanwhile.
        BodyMsgModule vm = mVm;
        String modelWeightState = null;
        OnClickListenerImpl1 guZhongListener = null;
        int modelNeiZhangZhiFangStateBgColor = 0;
        CharSequence formatBmrText = null;
        OnClickListenerImpl2 bodyTypeListener = null;
        CharSequence bmiText = null;
        int modelBmiStateBgColor = 0;
        int modelDanBaiZhiStateBgColor = 0;
        int modelDaiXieLvStateBgColor = 0;
        String modelBodyTypeState = null;
        String modelDaiXieLvState = null;
        int modelBodyTypeStateBgColor = 0;
        String modelBodyType = null;
        OnClickListenerImpl3 danBaiZhiListener = null;
        int modelGuZhongStateBgColor = 0;
        String modelBodyAge = null;
        String modelNeiZhangZhiFangState = null;
        String modelBmiState = null;
        String modelForamtWaterRate = null;
        String modelFormatWeight = null;
        String modelFormatBoneMass = null;
        BodyMessageModel model = mModel;
        String modelDanBaiZhiState = null;
        String modelFormatMuscleMass = null;
        OnClickListenerImpl4 shuiFenListener = null;
        String modelFormatDate = null;
        int modelWeightStateBgColor = 0;
        int modelTiZhiLvStateBgColor = 0;
        String modelTiZhiLvState = null;
        String modelFormatProtein = null;
        OnClickListenerImpl5 weightListener = null;
        String modelShuiFenState = null;
        OnClickListenerImpl6 bmiListener = null;
        OnClickListenerImpl7 daiXieLvListener = null;
        int modelBodyAgeStateBgColor = 0;
        OnClickListenerImpl8 neiZhangZhiFangListener = null;
        String modelFormatVisceralFat = null;
        int modelShuiFenStateBgColor = 0;
        String modelFormatBfr = null;
        String modelJiRouState = null;
        String modelGuZhongState = null;
        OnClickListenerImpl9 jiRouListener = null;
        String modelBodyAgeState = null;
        int modelJiRouStateBgColor = 0;
        OnClickListenerImpl10 tiZhiLvListener = null;
        // Listeners are built only when the vm changed or everything is invalid, and only when a
        // vm exists. With a null vm the listener locals stay null, and the write block later
        // clears every row's listener.
        if ((dirtyFlags & 5L) != 0L && vm != null) {
            OnClickListenerImpl bodyAgeImpl;
            // The first eligible pass allocates the object and later passes reuse the cached one;
            // the other ten listeners follow the same pattern.
            if (mVmOnLlBodyageClickedAndroidViewViewOnClickListener == null) {
                bodyAgeImpl = new OnClickListenerImpl();
                mVmOnLlBodyageClickedAndroidViewViewOnClickListener = bodyAgeImpl;
            } else {
                bodyAgeImpl = mVmOnLlBodyageClickedAndroidViewViewOnClickListener;
            }
            // setValue stores vm in the listener and returns the listener itself, or null for a
            // null vm, which cannot happen inside this guard.
            vmOnLlBodyageClickedAndroidViewViewOnClickListener = bodyAgeImpl.setValue(vm);
            OnClickListenerImpl1 guZhongImpl;
            if (mVmOnLlGuzhongClickedAndroidViewViewOnClickListener == null) {
                guZhongImpl = new OnClickListenerImpl1();
                mVmOnLlGuzhongClickedAndroidViewViewOnClickListener = guZhongImpl;
            } else {
                guZhongImpl = mVmOnLlGuzhongClickedAndroidViewViewOnClickListener;
            }
            guZhongListener = guZhongImpl.setValue(vm);
            OnClickListenerImpl2 bodyTypeImpl;
            if (mVmOnLlBodytypeClickedAndroidViewViewOnClickListener == null) {
                bodyTypeImpl = new OnClickListenerImpl2();
                mVmOnLlBodytypeClickedAndroidViewViewOnClickListener = bodyTypeImpl;
            } else {
                bodyTypeImpl = mVmOnLlBodytypeClickedAndroidViewViewOnClickListener;
            }
            bodyTypeListener = bodyTypeImpl.setValue(vm);
            OnClickListenerImpl3 danBaiZhiImpl;
            if (mVmOnLlDanbazhiClickedAndroidViewViewOnClickListener == null) {
                danBaiZhiImpl = new OnClickListenerImpl3();
                mVmOnLlDanbazhiClickedAndroidViewViewOnClickListener = danBaiZhiImpl;
            } else {
                danBaiZhiImpl = mVmOnLlDanbazhiClickedAndroidViewViewOnClickListener;
            }
            danBaiZhiListener = danBaiZhiImpl.setValue(vm);
            OnClickListenerImpl4 shuiFenImpl;
            if (mVmOnLlShuifenClickedAndroidViewViewOnClickListener == null) {
                shuiFenImpl = new OnClickListenerImpl4();
                mVmOnLlShuifenClickedAndroidViewViewOnClickListener = shuiFenImpl;
            } else {
                shuiFenImpl = mVmOnLlShuifenClickedAndroidViewViewOnClickListener;
            }
            shuiFenListener = shuiFenImpl.setValue(vm);
            OnClickListenerImpl5 weightImpl;
            if (mVmOnLlWeightClickedAndroidViewViewOnClickListener == null) {
                weightImpl = new OnClickListenerImpl5();
                mVmOnLlWeightClickedAndroidViewViewOnClickListener = weightImpl;
            } else {
                weightImpl = mVmOnLlWeightClickedAndroidViewViewOnClickListener;
            }
            weightListener = weightImpl.setValue(vm);
            OnClickListenerImpl6 bmiImpl;
            if (mVmOnLlBmiClickedAndroidViewViewOnClickListener == null) {
                bmiImpl = new OnClickListenerImpl6();
                mVmOnLlBmiClickedAndroidViewViewOnClickListener = bmiImpl;
            } else {
                bmiImpl = mVmOnLlBmiClickedAndroidViewViewOnClickListener;
            }
            bmiListener = bmiImpl.setValue(vm);
            OnClickListenerImpl7 daiXieLvImpl;
            if (mVmOnLlDaixielvClickedAndroidViewViewOnClickListener == null) {
                daiXieLvImpl = new OnClickListenerImpl7();
                mVmOnLlDaixielvClickedAndroidViewViewOnClickListener = daiXieLvImpl;
            } else {
                daiXieLvImpl = mVmOnLlDaixielvClickedAndroidViewViewOnClickListener;
            }
            daiXieLvListener = daiXieLvImpl.setValue(vm);
            OnClickListenerImpl8 neiZhangZhiFangImpl;
            if (mVmOnLlNeizhangzhifangClickedAndroidViewViewOnClickListener == null) {
                neiZhangZhiFangImpl = new OnClickListenerImpl8();
                mVmOnLlNeizhangzhifangClickedAndroidViewViewOnClickListener = neiZhangZhiFangImpl;
            } else {
                neiZhangZhiFangImpl = mVmOnLlNeizhangzhifangClickedAndroidViewViewOnClickListener;
            }
            neiZhangZhiFangListener = neiZhangZhiFangImpl.setValue(vm);
            OnClickListenerImpl9 jiRouImpl;
            if (mVmOnLlJirouClickedAndroidViewViewOnClickListener == null) {
                jiRouImpl = new OnClickListenerImpl9();
                mVmOnLlJirouClickedAndroidViewViewOnClickListener = jiRouImpl;
            } else {
                jiRouImpl = mVmOnLlJirouClickedAndroidViewViewOnClickListener;
            }
            jiRouListener = jiRouImpl.setValue(vm);
            OnClickListenerImpl10 tiZhiLvImpl;
            if (mVmOnLlTizhilvClickedAndroidViewViewOnClickListener == null) {
                tiZhiLvImpl = new OnClickListenerImpl10();
                mVmOnLlTizhilvClickedAndroidViewViewOnClickListener = tiZhiLvImpl;
            } else {
                tiZhiLvImpl = mVmOnLlTizhilvClickedAndroidViewViewOnClickListener;
            }
            tiZhiLvListener = tiZhiLvImpl.setValue(vm);
        }
        // The listeners are widened to View.OnClickListener locals for the setOnClickListener
        // calls below.
        View.OnClickListener vmOnLlGuzhongClickedAndroidViewViewOnClickListener = guZhongListener;
        // Both casts apply to null values; they only give the model getters below a String slot to
        // fill.
        String modelFormatBmr = (String) formatBmrText;
        View.OnClickListener vmOnLlBodytypeClickedAndroidViewViewOnClickListener = bodyTypeListener;
        String modelBmi = (String) bmiText;
        View.OnClickListener vmOnLlDanbazhiClickedAndroidViewViewOnClickListener = danBaiZhiListener;
        View.OnClickListener vmOnLlShuifenClickedAndroidViewViewOnClickListener = shuiFenListener;
        View.OnClickListener vmOnLlWeightClickedAndroidViewViewOnClickListener = weightListener;
        View.OnClickListener vmOnLlBmiClickedAndroidViewViewOnClickListener = bmiListener;
        View.OnClickListener vmOnLlDaixielvClickedAndroidViewViewOnClickListener = daiXieLvListener;
        View.OnClickListener vmOnLlNeizhangzhifangClickedAndroidViewViewOnClickListener = neiZhangZhiFangListener;
        View.OnClickListener vmOnLlJirouClickedAndroidViewViewOnClickListener = jiRouListener;
        View.OnClickListener vmOnLlTizhilvClickedAndroidViewViewOnClickListener = tiZhiLvListener;
        // The model is read only on a model change or a full invalidate. Each getter is called
        // once, and its result is held until the write block.
        if ((dirtyFlags & 6L) != 0L && model != null) {
            modelWeightState = model.getWeightState();
            modelNeiZhangZhiFangStateBgColor = model.getNeiZhangZhiFangStateBgColor();
            modelFormatBmr = model.getFormatBmr();
            modelBmi = model.getBmi();
            modelBmiStateBgColor = model.getBmiStateBgColor();
            modelDanBaiZhiStateBgColor = model.getDanBaiZhiStateBgColor();
            modelDaiXieLvStateBgColor = model.getDaiXieLvStateBgColor();
            modelBodyTypeState = model.getBodyTypeState();
            modelDaiXieLvState = model.getDaiXieLvState();
            modelBodyTypeStateBgColor = model.getBodyTypeStateBgColor();
            modelBodyType = model.getBodyType();
            modelGuZhongStateBgColor = model.getGuZhongStateBgColor();
            modelBodyAge = model.getBodyAge();
            modelNeiZhangZhiFangState = model.getNeiZhangZhiFangState();
            modelBmiState = model.getBmiState();
            modelForamtWaterRate = model.getForamtWaterRate();
            modelFormatWeight = model.getFormatWeight();
            modelFormatBoneMass = model.getFormatBoneMass();
            modelDanBaiZhiState = model.getDanBaiZhiState();
            modelFormatMuscleMass = model.getFormatMuscleMass();
            modelFormatDate = model.getFormatDate();
            modelWeightStateBgColor = model.getWeightStateBgColor();
            modelTiZhiLvStateBgColor = model.getTiZhiLvStateBgColor();
            modelTiZhiLvState = model.getTiZhiLvState();
            modelFormatProtein = model.getFormatProtein();
            modelShuiFenState = model.getShuiFenState();
            modelBodyAgeStateBgColor = model.getBodyAgeStateBgColor();
            modelFormatVisceralFat = model.getFormatVisceralFat();
            modelShuiFenStateBgColor = model.getShuiFenStateBgColor();
            modelFormatBfr = model.getFormatBfr();
            modelJiRouState = model.getJiRouState();
            modelGuZhongState = model.getGuZhongState();
            modelBodyAgeState = model.getBodyAgeState();
            modelJiRouStateBgColor = model.getJiRouStateBgColor();
        }
        // Uses the same mask as the listener build, so a pass with a null vm writes null listeners
        // and removes click handling from all eleven rows.
        if ((dirtyFlags & 5L) != 0L) {
            llBmi.setOnClickListener(vmOnLlBmiClickedAndroidViewViewOnClickListener);
            llBodyAge.setOnClickListener(vmOnLlBodyageClickedAndroidViewViewOnClickListener);
            llDaixielv.setOnClickListener(vmOnLlDaixielvClickedAndroidViewViewOnClickListener);
            llDanbaizhi.setOnClickListener(vmOnLlDanbazhiClickedAndroidViewViewOnClickListener);
            llGuzhong.setOnClickListener(vmOnLlGuzhongClickedAndroidViewViewOnClickListener);
            llJirou.setOnClickListener(vmOnLlJirouClickedAndroidViewViewOnClickListener);
            llShuifen.setOnClickListener(vmOnLlShuifenClickedAndroidViewViewOnClickListener);
            // llTizhi is wired to the module's onLlBodytypeClicked handler, and the slot-16 row
            // below to onLlNeizhangzhifangClicked.
            llTizhi.setOnClickListener(vmOnLlBodytypeClickedAndroidViewViewOnClickListener);
            llTizhilv.setOnClickListener(vmOnLlTizhilvClickedAndroidViewViewOnClickListener);
            llWeight.setOnClickListener(vmOnLlWeightClickedAndroidViewViewOnClickListener);
            mboundView16.setOnClickListener(vmOnLlNeizhangzhifangClickedAndroidViewViewOnClickListener);
        }
        // Runs even when the model is null, so the views are reset to null text and color-0
        // backgrounds instead of keeping the previous model's values.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(tvBmi, modelBmi);
            // Each state button gets a ColorDrawable built from the model's int color, followed by
            // its label. For example, if getBmiStateBgColor returned 0xFFFF0000, tvBmiState would
            // show an opaque red background.
            ViewBindingAdapter.setBackground(tvBmiState, Converters.convertColorToDrawable(modelBmiStateBgColor));
            TextViewBindingAdapter.setText(tvBmiState, modelBmiState);
            // These locals shadow the field names but refer to the same views.
            TextView tvBodyAge = this.tvBodyAge;
            String bodyAgeValue = modelBodyAge;
            TextViewBindingAdapter.setText(tvBodyAge, bodyAgeValue);
            ViewBindingAdapter.setBackground(tvBodyAgeState, Converters.convertColorToDrawable(modelBodyAgeStateBgColor));
            TextViewBindingAdapter.setText(tvBodyAgeState, modelBodyAgeState);
            // tvDaixielv takes its value from getFormatBmr, while its state button uses the
            // DaiXieLv getters.
            TextViewBindingAdapter.setText(tvDaixielv, modelFormatBmr);
            ViewBindingAdapter.setBackground(tvDaixielvState, Converters.convertColorToDrawable(modelDaiXieLvStateBgColor));
            TextViewBindingAdapter.setText(tvDaixielvState, modelDaiXieLvState);
            TextViewBindingAdapter.setText(tvDanbaizhi, modelFormatProtein);
            ViewBindingAdapter.setBackground(tvDanbaizhiState, Converters.convertColorToDrawable(modelDanBaiZhiStateBgColor));
            TextViewBindingAdapter.setText(tvDanbaizhiState, modelDanBaiZhiState);
            // tvDate has no state button and receives only getFormatDate.
            TextViewBindingAdapter.setText(tvDate, modelFormatDate);
            TextView tvGuzhong = this.tvGuzhong;
            String boneMassValue = modelFormatBoneMass;
            TextViewBindingAdapter.setText(tvGuzhong, boneMassValue);
            ViewBindingAdapter.setBackground(tvGuzhongState, Converters.convertColorToDrawable(modelGuZhongStateBgColor));
            TextViewBindingAdapter.setText(tvGuzhongState, modelGuZhongState);
            TextViewBindingAdapter.setText(tvJirou, modelFormatMuscleMass);
            ViewBindingAdapter.setBackground(tvJirouState, Converters.convertColorToDrawable(modelJiRouStateBgColor));
            TextViewBindingAdapter.setText(tvJirouState, modelJiRouState);
            TextViewBindingAdapter.setText(tvNeizhangzhifang, modelFormatVisceralFat);
            ViewBindingAdapter.setBackground(tvNeizhangzhifangState, Converters.convertColorToDrawable(modelNeiZhangZhiFangStateBgColor));
            TextViewBindingAdapter.setText(tvNeizhangzhifangState, modelNeiZhangZhiFangState);
            TextViewBindingAdapter.setText(tvShuifen, modelForamtWaterRate);
            ViewBindingAdapter.setBackground(tvShuifenState, Converters.convertColorToDrawable(modelShuiFenStateBgColor));
            TextViewBindingAdapter.setText(tvShuifenState, modelShuiFenState);
            TextViewBindingAdapter.setText(tvTizhi, modelBodyType);
            ViewBindingAdapter.setBackground(tvTizhiState, Converters.convertColorToDrawable(modelBodyTypeStateBgColor));
            TextViewBindingAdapter.setText(tvTizhiState, modelBodyTypeState);
            TextViewBindingAdapter.setText(tvTizhilv, modelFormatBfr);
            ViewBindingAdapter.setBackground(tvTizhilvState, Converters.convertColorToDrawable(modelTiZhiLvStateBgColor));
            TextViewBindingAdapter.setText(tvTizhilvState, modelTiZhiLvState);
            TextViewBindingAdapter.setText(tvWeight1, modelFormatWeight);
            ViewBindingAdapter.setBackground(tvWeightState, Converters.convertColorToDrawable(modelWeightStateBgColor));
            TextViewBindingAdapter.setText(tvWeightState, modelWeightState);
        }
    }

    @NonNull
    public static LayoutBodyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as calling the four-argument overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_body_msg and returns the binding it created for that
        // layout, which is cast to this class.
        return (LayoutBodyMsgBinding) DataBindingUtil.inflate(inflater, R.layout.layout_body_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the tag
        // check there still applies.
        return bind(inflater.inflate(R.layout.layout_body_msg, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal the layout marker string. A view from another layout, or
        // one whose tag was already cleared by an earlier binding, fails here with a
        // RuntimeException that names the tag it saw.
        if (!"layout/layout_body_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBodyMsgBinding(bindingComponent, view);
    }

    /**
     * Holds one module reference and forwards every click to onLlTizhilvClicked. setValue returns
     * null for a null module, so its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl10 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl10 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings only calls setValue with a non-null module, so value is set before
            // any view holds this listener.
            this.value.onLlTizhilvClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llJirou to onLlJirouClicked, with the same setValue contract as the class
     * above.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl9 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlJirouClicked(arg0);
        }
    }

    /**
     * Forwards clicks on the slot-16 row to onLlNeizhangzhifangClicked.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl8 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlNeizhangzhifangClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llDaixielv to onLlDaixielvClicked.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl7 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlDaixielvClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llBmi to onLlBmiClicked.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl6 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlBmiClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llWeight to onLlWeightClicked.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl5 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlWeightClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llShuifen to onLlShuifenClicked.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl4 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlShuifenClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llDanbaizhi to onLlDanbazhiClicked.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl3 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlDanbazhiClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llTizhi to onLlBodytypeClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl2 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlBodytypeClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llGuzhong to onLlGuzhongClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl1 setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlGuzhongClicked(arg0);
        }
    }

    /**
     * Forwards clicks on llBodyAge to onLlBodyageClicked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BodyMsgModule value;
        public OnClickListenerImpl setValue(BodyMsgModule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLlBodyageClicked(arg0);
        }
    }
    static {
        // Runs once when the class loads, before any constructor, so mapBindings always sees the
        // filled id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 35 and 36 are the last two of the 37, after all the views located by binding tag.
        sViewsWithIds.put(R.id.sv, 35);
        sViewsWithIds.put(R.id.ll_body_report, 36);
    }
}
