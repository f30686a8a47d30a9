/*
 * Binds the fragment_share_style_two layout to two BodyMessageModel snapshots, modelOld and
 * modelNow, plus the signed-in user's avatar. The constructor maps the view tree into a 38-slot
 * array, keeps the views, then marks everything dirty. Each model setter sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock, reads strings
 * only from the models whose bits are set, and writes them into that model's text views, so a
 * change to one model leaves the other model's views alone. Bit 4 is set only by invalidateAll,
 * and only it reloads the avatar.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.VerticalTextTextView;
import com.dorrador.health.widgets.image.SimpleImageView;

import lecho.lib.hellocharts.view.LineChartView;

public class FragmentShareStyleTwoBinding extends ViewDataBinding {
    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slots. Tagged views take
        // slots 0 to 23 and these take 24 to 37, which is why the constructor asks for 38 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_body_report, 24);
        sViewsWithIds.put(R.id.ll_body_report, 25);
        sViewsWithIds.put(R.id.vtt_bmr_change, 26);
        sViewsWithIds.put(R.id.vtt_weight_change, 27);
        sViewsWithIds.put(R.id.chart, 28);
        sViewsWithIds.put(R.id.ll_weight, 29);
        sViewsWithIds.put(R.id.ll_bmi, 30);
        sViewsWithIds.put(R.id.ll_tizhilv, 31);
        sViewsWithIds.put(R.id.ll_shuifen, 32);
        sViewsWithIds.put(R.id.ll_daixielv, 33);
        sViewsWithIds.put(R.id.ll_guzhong, 34);
        sViewsWithIds.put(R.id.ll_jirou, 35);
        sViewsWithIds.put(R.id.ll_danbaizhi, 36);
        sViewsWithIds.put(R.id.ll_tizhi, 37);
    }

    /**
     * These three views are written only by executeBindings, so they stay private.
     */
    @NonNull
    private final SimpleImageView headerView;
    @NonNull
    private final TextView tvBodyTypeOld;
    @NonNull
    private final TextView tvBodyTypeNow;
    /**
     * Bit 1 marks modelNow as changed, bit 2 marks modelOld, and bit 4 marks a full refresh that
     * also reloads the avatar. The value starts at -1 (all bits set) until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    /**
     * Written outside the lock by setModelNow and read once per pass in executeBindings.
     */
    @Nullable
    private BodyMessageModel mModelNow;
    @Nullable
    private BodyMessageModel mModelOld;
    /**
     * Public views that no expression writes to; the host sets their content directly.
     */
    @NonNull
    public final LineChartView chart;
    @NonNull
    public final LinearLayout llBmi;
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
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ScrollView svBodyReport;
    @NonNull
    public final TextView tvBmi;
    @NonNull
    public final TextView tvBmiState;
    @NonNull
    public final TextView tvDaixielv;
    @NonNull
    public final TextView tvDaixielvState;
    @NonNull
    public final TextView tvDanbaizhi;
    @NonNull
    public final TextView tvDanbaizhiState;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGuzhong;
    @NonNull
    public final TextView tvGuzhongState;
    @NonNull
    public final TextView tvJirou;
    @NonNull
    public final TextView tvJirouState;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNeizhangzhifang;
    @NonNull
    public final TextView tvNeizhangzhifangState;
    @NonNull
    public final TextView tvShuifen;
    @NonNull
    public final TextView tvShuifenState;
    @NonNull
    public final TextView tvTizhilv;
    @NonNull
    public final TextView tvTizhilvState;
    @NonNull
    public final TextView tvWeight1;
    @NonNull
    public final TextView tvWeightState;
    @NonNull
    public final VerticalTextTextView vttBmrChange;
    @NonNull
    public final VerticalTextTextView vttWeightChange;

    public FragmentShareStyleTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the hierarchy once and places each view in its slot, either from the
        // view's binding tag or from its id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.chart = (LineChartView) bindings[28];
        this.llBmi = (LinearLayout) bindings[30];
        this.llBodyReport = (LinearLayout) bindings[25];
        this.llDaixielv = (LinearLayout) bindings[33];
        this.llDanbaizhi = (LinearLayout) bindings[36];
        this.llGuzhong = (LinearLayout) bindings[34];
        this.llJirou = (LinearLayout) bindings[35];
        this.llShuifen = (LinearLayout) bindings[32];
        this.llTizhi = (LinearLayout) bindings[37];
        this.llTizhilv = (LinearLayout) bindings[31];
        this.llWeight = (LinearLayout) bindings[29];
        this.headerView = (SimpleImageView) bindings[1];
        // Views mapped by binding tag have that tag cleared, so the tag is free for other uses
        // after binding.
        this.headerView.setTag(null);
        this.tvBodyTypeOld = (TextView) bindings[22];
        this.tvBodyTypeOld.setTag(null);
        this.tvBodyTypeNow = (TextView) bindings[23];
        this.tvBodyTypeNow.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.svBodyReport = (ScrollView) bindings[24];
        this.tvBmi = (TextView) bindings[6];
        this.tvBmi.setTag(null);
        this.tvBmiState = (TextView) bindings[7];
        this.tvBmiState.setTag(null);
        this.tvDaixielv = (TextView) bindings[12];
        this.tvDaixielv.setTag(null);
        this.tvDaixielvState = (TextView) bindings[13];
        this.tvDaixielvState.setTag(null);
        this.tvDanbaizhi = (TextView) bindings[20];
        this.tvDanbaizhi.setTag(null);
        this.tvDanbaizhiState = (TextView) bindings[21];
        this.tvDanbaizhiState.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvGuzhong = (TextView) bindings[16];
        this.tvGuzhong.setTag(null);
        this.tvGuzhongState = (TextView) bindings[17];
        this.tvGuzhongState.setTag(null);
        this.tvJirou = (TextView) bindings[18];
        this.tvJirou.setTag(null);
        this.tvJirouState = (TextView) bindings[19];
        this.tvJirouState.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNeizhangzhifang = (TextView) bindings[14];
        this.tvNeizhangzhifang.setTag(null);
        this.tvNeizhangzhifangState = (TextView) bindings[15];
        this.tvNeizhangzhifangState.setTag(null);
        this.tvShuifen = (TextView) bindings[10];
        this.tvShuifen.setTag(null);
        this.tvShuifenState = (TextView) bindings[11];
        this.tvShuifenState.setTag(null);
        this.tvTizhilv = (TextView) bindings[8];
        this.tvTizhilv.setTag(null);
        this.tvTizhilvState = (TextView) bindings[9];
        this.tvTizhilvState.setTag(null);
        this.tvWeight1 = (TextView) bindings[4];
        this.tvWeight1.setTag(null);
        this.tvWeightState = (TextView) bindings[5];
        this.tvWeightState.setTag(null);
        this.vttBmrChange = (VerticalTextTextView) bindings[26];
        this.vttWeightChange = (VerticalTextTextView) bindings[27];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Forces the first executeBindings to fill every bound view, including the avatar.
        invalidateAll();
    }

    /**
     * Replaces the flags with 4 rather than ORing it in. Both model masks (5 and 6) contain bit 4,
     * so this value alone refreshes both model sections and the avatar.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Only schedules a pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a rebind has been requested but executeBindings has not
     * yet taken the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable ids 10 (modelNow) and 11 (modelOld), and returns false for any other
     * id. A value for 10 or 11 that is not a BodyMessageModel fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (10 == variableId) {
            setModelNow((BodyMessageModel) variable);
        } else if (11 != variableId) {
            return false;
        } else {
            setModelOld((BodyMessageModel) variable);
        }
        return true;
    }

    /**
     * Sets bit 1 so the next pass rewrites the twelve modelNow views. Passing null clears those
     * views, because the getters are then skipped and null text is set.
     */
    public void setModelNow(@Nullable BodyMessageModel ModelNow) {
        this.mModelNow = ModelNow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property-change listeners registered on this binding that variable 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getModelNow() {
        return this.mModelNow;
    }

    /**
     * Sets bit 2 so the next pass rewrites the ten modelOld views. As with setModelNow, null
     * clears them.
     */
    public void setModelOld(@Nullable BodyMessageModel ModelOld) {
        this.mModelOld = ModelOld;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getModelOld() {
        return this.mModelOld;
    }

    /**
     * No observable fields are tracked, so only the setters and invalidateAll ever mark the
     * binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step keeps changes from being lost. A setter
        // that runs during this pass sets a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each model field is read into a local once, so this pass uses the same objects from
        // start to end even if a setter replaces a field meanwhile.
        BodyMessageModel modelNow = this.mModelNow;
        BodyMessageModel modelOld = this.mModelOld;
        String headerUrl = null;
        String modelNowFormatVisceralFat = null;
        String modelNowFromatBfr = null;
        String modelNowFormatBmr = null;
        String modelNowBmi = null;
        String modelNowFormatMuscleMass = null;
        String modelNowFormatProtein = null;
        String modelNowName = null;
        String modelNowForamtWaterRate = null;
        String modelNowFormatBoneMass = null;
        String modelNowBodyType = null;
        String modelNowFormatWeight = null;
        String modelNowDate = null;
        String modelOldFormatBmr = null;
        String modelOldFormatWeight = null;
        String modelOldFormatMuscleMass = null;
        String modelOldForamtWaterRate = null;
        String modelOldFromatBfr = null;
        String modelOldBodyType = null;
        String modelOldFormatProtein = null;
        String modelOldBmi = null;
        String modelOldFormatVisceralFat = null;
        String modelOldFormatBoneMass = null;
        // Mask 5 covers bit 1 or bit 4. After setModelNow the flags are 1, and 1 & 5 = 1, so these
        // getters run. After setModelOld alone the flags are 2, and 2 & 5 = 0, so the modelNow
        // views are left as they are.
        if ((dirtyFlags & 5) != 0 && modelNow != null) {
            modelNowFormatVisceralFat = modelNow.getFormatVisceralFat();
            modelNowFromatBfr = modelNow.getFromatBfr();
            modelNowFormatBmr = modelNow.getFormatBmr();
            modelNowBmi = modelNow.getBmi();
            modelNowFormatMuscleMass = modelNow.getFormatMuscleMass();
            modelNowFormatProtein = modelNow.getFormatProtein();
            modelNowName = modelNow.getName();
            modelNowForamtWaterRate = modelNow.getForamtWaterRate();
            modelNowFormatBoneMass = modelNow.getFormatBoneMass();
            modelNowBodyType = modelNow.getBodyType();
            modelNowFormatWeight = modelNow.getFormatWeight();
            modelNowDate = modelNow.getDate();
        }
        // The avatar is looked up only on a full refresh (bit 4), not when a model changes. When
        // getUserInfo returns null, headerUrl stays null and null is still passed to setHeader.
        if ((dirtyFlags & 4) != 0) {
            UserBean userInfo = UserUtils.getUserInfo();
            if (userInfo != null) {
                headerUrl = userInfo.getPic();
            }
        }
        // Mask 6 covers bit 2 or bit 4, mirroring mask 5 for modelOld. For example, flags 4 give 4
        // & 6 = 4, so both models are read on a full refresh.
        if ((dirtyFlags & 6) != 0 && modelOld != null) {
            modelOldFormatBmr = modelOld.getFormatBmr();
            modelOldFormatWeight = modelOld.getFormatWeight();
            modelOldFormatMuscleMass = modelOld.getFormatMuscleMass();
            modelOldForamtWaterRate = modelOld.getForamtWaterRate();
            modelOldFromatBfr = modelOld.getFromatBfr();
            modelOldBodyType = modelOld.getBodyType();
            modelOldFormatProtein = modelOld.getFormatProtein();
            modelOldBmi = modelOld.getBmi();
            modelOldFormatVisceralFat = modelOld.getFormatVisceralFat();
            modelOldFormatBoneMass = modelOld.getFormatBoneMass();
        }
        if ((dirtyFlags & 4) != 0) {
            this.headerView.setHeader(headerUrl);
        }
        // modelOld fills tvBodyTypeOld and the plain value views such as tvBmi and tvWeight1.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvBodyTypeOld, modelOldBodyType);
            TextViewBindingAdapter.setText(this.tvBmi, modelOldBmi);
            TextViewBindingAdapter.setText(this.tvDaixielv, modelOldFormatBmr);
            TextViewBindingAdapter.setText(this.tvDanbaizhi, modelOldFormatProtein);
            TextViewBindingAdapter.setText(this.tvGuzhong, modelOldFormatBoneMass);
            TextViewBindingAdapter.setText(this.tvJirou, modelOldFormatMuscleMass);
            TextViewBindingAdapter.setText(this.tvNeizhangzhifang, modelOldFormatVisceralFat);
            TextViewBindingAdapter.setText(this.tvShuifen, modelOldForamtWaterRate);
            TextViewBindingAdapter.setText(this.tvTizhilv, modelOldFromatBfr);
            TextViewBindingAdapter.setText(this.tvWeight1, modelOldFormatWeight);
        }
        // modelNow fills tvBodyTypeNow, the views ending in State, and the tvName and tvDate
        // texts.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvBodyTypeNow, modelNowBodyType);
            TextViewBindingAdapter.setText(this.tvBmiState, modelNowBmi);
            TextViewBindingAdapter.setText(this.tvDaixielvState, modelNowFormatBmr);
            TextViewBindingAdapter.setText(this.tvDanbaizhiState, modelNowFormatProtein);
            TextViewBindingAdapter.setText(this.tvDate, modelNowDate);
            TextViewBindingAdapter.setText(this.tvGuzhongState, modelNowFormatBoneMass);
            TextViewBindingAdapter.setText(this.tvJirouState, modelNowFormatMuscleMass);
            TextViewBindingAdapter.setText(this.tvName, modelNowName);
            TextViewBindingAdapter.setText(this.tvNeizhangzhifangState, modelNowFormatVisceralFat);
            TextViewBindingAdapter.setText(this.tvShuifenState, modelNowForamtWaterRate);
            TextViewBindingAdapter.setText(this.tvTizhilvState, modelNowFromatBfr);
            TextViewBindingAdapter.setText(this.tvWeightState, modelNowFormatWeight);
        }
    }

    /**
     * Uses the default binding component; otherwise identical to the four-argument overload.
     */
    @NonNull
    public static FragmentShareStyleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareStyleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding created for it.
        return (FragmentShareStyleTwoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share_style_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShareStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareStyleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container. The detached view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_share_style_two, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShareStyleTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareStyleTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag written into the layout identifies this layout. Any other view, including
        // one with no tag, gets a RuntimeException that names the tag it found.
        if ("layout/fragment_share_style_two_0".equals(view.getTag())) {
            return new FragmentShareStyleTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
