/*
 * Binds a body-measurement share screen to a BodyMessageModel and to the current user's picture.
 * The constructor maps the inflated layout's views into fields and calls invalidateAll().
 * setModel() and invalidateAll() then set bits in mDirtyFlags and ask for a rebind.
 * executeBindings() later reads and clears those bits under a lock and copies model getters into
 * the text views and state text colors. The header image is refreshed only on a full invalidation,
 * from UserUtils.getUserInfo(); setModel() alone never reloads it.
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
import com.dorrador.health.widgets.image.SimpleImageView;

public class FragmentShareStyleOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llBmi;
    public final LinearLayout llBodyReport;
    public final LinearLayout llDaixielv;
    public final LinearLayout llDanbaizhi;
    public final LinearLayout llGuzhong;
    public final LinearLayout llJirou;
    public final LinearLayout llShuifen;
    public final LinearLayout llTizhi;
    public final LinearLayout llTizhilv;
    public final LinearLayout llWeight;
    @NonNull
    private final SimpleImageView ivHeader;
    @NonNull
    public final LinearLayout root;
    public final ScrollView svBodyReport;
    public final TextView tvBmi;
    public final TextView tvBmiState;
    public final TextView tvDaixielv;
    public final TextView tvDaixielvState;
    public final TextView tvDanbaizhi;
    public final TextView tvDanbaizhiState;
    public final TextView tvDate;
    public final TextView tvGuzhong;
    public final TextView tvGuzhongState;
    public final TextView tvJirou;
    public final TextView tvJirouState;
    public final TextView tvName;
    public final TextView tvNeizhangzhifang;
    public final TextView tvNeizhangzhifangState;
    public final TextView tvShuifen;
    public final TextView tvShuifenState;
    public final TextView tvTizhi;
    public final TextView tvTizhiState;
    public final TextView tvTizhilv;
    public final TextView tvTizhilvState;
    public final TextView tvWeight1;
    public final TextView tvWeightState;
    /**
     * Set only through setModel() or setVariable(); may be null, in which case executeBindings()
     * clears every bound text and color.
     */
    @Nullable
    private BodyMessageModel mModel;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. The initial -1 is replaced by 2 when
     * the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers here must match the indexes the constructor reads from the bindings array;
        // a mismatch casts the wrong view.
        sViewsWithIds.put(R.id.sv_body_report, 23);
        sViewsWithIds.put(R.id.ll_body_report, 24);
        sViewsWithIds.put(R.id.tv_name, 25);
        sViewsWithIds.put(R.id.ll_tizhi, 26);
        sViewsWithIds.put(R.id.ll_weight, 27);
        sViewsWithIds.put(R.id.ll_bmi, 28);
        sViewsWithIds.put(R.id.ll_tizhilv, 29);
        sViewsWithIds.put(R.id.ll_shuifen, 30);
        sViewsWithIds.put(R.id.ll_daixielv, 31);
        sViewsWithIds.put(R.id.ll_guzhong, 32);
        sViewsWithIds.put(R.id.ll_jirou, 33);
        sViewsWithIds.put(R.id.ll_danbaizhi, 34);
    }

    public FragmentShareStyleOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 35-slot array, one slot per indexed view, so indexes 0 to 34 below are all
        // valid.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        llBmi = (LinearLayout) bindings[28];
        llBodyReport = (LinearLayout) bindings[24];
        llDaixielv = (LinearLayout) bindings[31];
        llDanbaizhi = (LinearLayout) bindings[34];
        llGuzhong = (LinearLayout) bindings[32];
        llJirou = (LinearLayout) bindings[33];
        llShuifen = (LinearLayout) bindings[30];
        llTizhi = (LinearLayout) bindings[26];
        llTizhilv = (LinearLayout) bindings[29];
        llWeight = (LinearLayout) bindings[27];
        ivHeader = (SimpleImageView) bindings[1];
        // Clearing the tag on each bound view drops the marker the layout used to locate it;
        // tvName and the layout containers are never bound, so they keep their tags.
        ivHeader.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        svBodyReport = (ScrollView) bindings[23];
        tvBmi = (TextView) bindings[7];
        tvBmi.setTag(null);
        tvBmiState = (TextView) bindings[8];
        tvBmiState.setTag(null);
        tvDaixielv = (TextView) bindings[13];
        tvDaixielv.setTag(null);
        tvDaixielvState = (TextView) bindings[14];
        tvDaixielvState.setTag(null);
        tvDanbaizhi = (TextView) bindings[21];
        tvDanbaizhi.setTag(null);
        tvDanbaizhiState = (TextView) bindings[22];
        tvDanbaizhiState.setTag(null);
        tvDate = (TextView) bindings[2];
        tvDate.setTag(null);
        tvGuzhong = (TextView) bindings[17];
        tvGuzhong.setTag(null);
        tvGuzhongState = (TextView) bindings[18];
        tvGuzhongState.setTag(null);
        tvJirou = (TextView) bindings[19];
        tvJirou.setTag(null);
        tvJirouState = (TextView) bindings[20];
        tvJirouState.setTag(null);
        tvName = (TextView) bindings[25];
        tvNeizhangzhifang = (TextView) bindings[15];
        tvNeizhangzhifang.setTag(null);
        tvNeizhangzhifangState = (TextView) bindings[16];
        tvNeizhangzhifangState.setTag(null);
        tvShuifen = (TextView) bindings[11];
        tvShuifen.setTag(null);
        tvShuifenState = (TextView) bindings[12];
        tvShuifenState.setTag(null);
        tvTizhi = (TextView) bindings[3];
        tvTizhi.setTag(null);
        tvTizhiState = (TextView) bindings[4];
        tvTizhiState.setTag(null);
        tvTizhilv = (TextView) bindings[9];
        tvTizhilv.setTag(null);
        tvTizhilvState = (TextView) bindings[10];
        tvTizhilvState.setTag(null);
        tvWeight1 = (TextView) bindings[5];
        tvWeight1.setTag(null);
        tvWeightState = (TextView) bindings[6];
        tvWeightState.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills the header and all model views, even
        // before a model is set.
        invalidateAll();
    }

    @NonNull
    public static FragmentShareStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareStyleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind() so the tag
        // check also applies here.
        return bind(inflater.inflate(R.layout.fragment_share_style_one, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShareStyleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareStyleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind, with layout params taken from root when one is
        // given.
        return (FragmentShareStyleOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share_style_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShareStyleOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareStyleOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag; a view from any other layout, or with a null tag,
        // fails here with a RuntimeException instead of a cast error later.
        if (!"layout/fragment_share_style_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentShareStyleOneBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value to exactly 2 rather than ORing it in. This still refreshes model
            // views, because executeBindings() tests them with mask 3 and 2 & 3 is nonzero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // setModel() or invalidateAll() until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the model; any other id is ignored and reported as not set by returning
        // false.
        if (9 == variableId) {
            setModel((BodyMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BodyMessageModel Model) {
        // The model reference is stored before the dirty bit is set, so a pass that sees the bit
        // also sees the new model.
        this.mModel = Model;
        synchronized (this) {
            // Sets only bit 1: for example, with flags at 0 this gives 1, so 1 & 3 refreshes the
            // model views while 1 & 2 is zero and the header is left alone.
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of property id 9, the same id setVariable() accepts, before
        // scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BodyMessageModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the current model object do
        // not reach the views; calling setModel() again is what triggers a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step; a setModel() that runs during the rest of
        // this pass sets a fresh bit and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelWeightState = null;
        String modelFormatBmr = null;
        String modelBmi = null;
        String modelDate = null;
        int modelGuZhongStateTextColor = 0;
        int modelJiRouStateTextColor = 0;
        String modelBodyTypeState = null;
        String userUtilsUserInfoPic = null;
        int modelBodyTypeStateTextColor = 0;
        String modelDaiXieLvState = null;
        String modelFromatBfr = null;
        String modelBodyType = null;
        String modelNeiZhangZhiFangState = null;
        String modelBmiState = null;
        String modelForamtWaterRate = null;
        String modelFormatWeight = null;
        String modelFormatBoneMass = null;
        // Reads the field once into a local, so every value below comes from the same model even
        // if setModel() replaces it mid-pass.
        BodyMessageModel model = mModel;
        int modelTiZhiLvStateTextColor = 0;
        String modelDanBaiZhiState = null;
        String modelFormatMuscleMass = null;
        int modelShuiFenStateTextColor = 0;
        int modelBmiStateTextColor = 0;
        String modelTiZhiLvState = null;
        String modelFormatProtein = null;
        int modelDaiXieLvStateTextColor = 0;
        String modelShuiFenState = null;
        String modelFormatVisceralFat = null;
        int modelDanBaiZhiStateTextColor = 0;
        int modelNeiZhangZhiFangStateTextColor = 0;
        String modelJiRouState = null;
        int modelWeightStateTextColor = 0;
        String modelGuZhongState = null;

        // Mask 3 covers both a new model (bit 1) and a full invalidation (bit 2), so either one
        // refreshes all model-derived views.
        if ((dirtyFlags & 3) != 0) {
            // With a null model the strings stay null and the colors stay 0, so the views below
            // are cleared and the state texts get color 0, which is fully transparent.
            if (model != null) {
                modelWeightState = model.getWeightState();
                modelFormatBmr = model.getFormatBmr();
                modelBmi = model.getBmi();
                modelDate = model.getDate();
                modelGuZhongStateTextColor = model.getGuZhongStateTextColor();
                modelJiRouStateTextColor = model.getJiRouStateTextColor();
                modelBodyTypeState = model.getBodyTypeState();
                modelBodyTypeStateTextColor = model.getBodyTypeStateTextColor();
                modelDaiXieLvState = model.getDaiXieLvState();
                modelFromatBfr = model.getFromatBfr();
                modelBodyType = model.getBodyType();
                modelNeiZhangZhiFangState = model.getNeiZhangZhiFangState();
                modelBmiState = model.getBmiState();
                modelForamtWaterRate = model.getForamtWaterRate();
                modelFormatWeight = model.getFormatWeight();
                modelFormatBoneMass = model.getFormatBoneMass();
                modelTiZhiLvStateTextColor = model.getTiZhiLvStateTextColor();
                modelDanBaiZhiState = model.getDanBaiZhiState();
                modelFormatMuscleMass = model.getFormatMuscleMass();
                modelShuiFenStateTextColor = model.getShuiFenStateTextColor();
                modelBmiStateTextColor = model.getBmiStateTextColor();
                modelTiZhiLvState = model.getTiZhiLvState();
                modelFormatProtein = model.getFormatProtein();
                modelDaiXieLvStateTextColor = model.getDaiXieLvStateTextColor();
                modelShuiFenState = model.getShuiFenState();
                modelFormatVisceralFat = model.getFormatVisceralFat();
                modelDanBaiZhiStateTextColor = model.getDanBaiZhiStateTextColor();
                modelNeiZhangZhiFangStateTextColor = model.getNeiZhangZhiFangStateTextColor();
                modelJiRouState = model.getJiRouState();
                modelWeightStateTextColor = model.getWeightStateTextColor();
                modelGuZhongState = model.getGuZhongState();
            }
        }
        // The user is looked up only on a full invalidation, so a change to the user's picture
        // shows after invalidateAll(), not after setModel().
        if ((dirtyFlags & 2) != 0) {
            UserBean userUtilsUserInfo = UserUtils.getUserInfo();
            // With no user info the picture stays null and setHeader() receives null.
            if (userUtilsUserInfo != null) {
                userUtilsUserInfoPic = userUtilsUserInfo.getPic();
            }
        }
        if ((dirtyFlags & 2) != 0) {
            ivHeader.setHeader(userUtilsUserInfoPic);
        }
        // The pairs below do not all follow the view names: tvDaixielv shows getFormatBmr(),
        // tvTizhi shows getBodyType(), tvTizhilv shows getFromatBfr() and tvShuifen shows
        // getForamtWaterRate().
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(tvBmi, modelBmi);
            TextViewBindingAdapter.setText(tvBmiState, modelBmiState);
            // Each state view takes its text and its color from the same model section, so the
            // color changes together with the state text.
            tvBmiState.setTextColor(modelBmiStateTextColor);
            TextViewBindingAdapter.setText(tvDaixielv, modelFormatBmr);
            TextViewBindingAdapter.setText(tvDaixielvState, modelDaiXieLvState);
            tvDaixielvState.setTextColor(modelDaiXieLvStateTextColor);
            TextViewBindingAdapter.setText(tvDanbaizhi, modelFormatProtein);
            TextViewBindingAdapter.setText(tvDanbaizhiState, modelDanBaiZhiState);
            tvDanbaizhiState.setTextColor(modelDanBaiZhiStateTextColor);
            TextViewBindingAdapter.setText(tvDate, modelDate);
            TextViewBindingAdapter.setText(tvGuzhong, modelFormatBoneMass);
            TextViewBindingAdapter.setText(tvGuzhongState, modelGuZhongState);
            tvGuzhongState.setTextColor(modelGuZhongStateTextColor);
            TextViewBindingAdapter.setText(tvJirou, modelFormatMuscleMass);
            TextViewBindingAdapter.setText(tvJirouState, modelJiRouState);
            tvJirouState.setTextColor(modelJiRouStateTextColor);
            TextViewBindingAdapter.setText(tvNeizhangzhifang, modelFormatVisceralFat);
            TextViewBindingAdapter.setText(tvNeizhangzhifangState, modelNeiZhangZhiFangState);
            tvNeizhangzhifangState.setTextColor(modelNeiZhangZhiFangStateTextColor);
            TextViewBindingAdapter.setText(tvShuifen, modelForamtWaterRate);
            TextViewBindingAdapter.setText(tvShuifenState, modelShuiFenState);
            tvShuifenState.setTextColor(modelShuiFenStateTextColor);
            TextViewBindingAdapter.setText(tvTizhi, modelBodyType);
            TextViewBindingAdapter.setText(tvTizhiState, modelBodyTypeState);
            tvTizhiState.setTextColor(modelBodyTypeStateTextColor);
            TextViewBindingAdapter.setText(tvTizhilv, modelFromatBfr);
            TextViewBindingAdapter.setText(tvTizhilvState, modelTiZhiLvState);
            tvTizhilvState.setTextColor(modelTiZhiLvStateTextColor);
            // Weight is the last section, and like the others it is set only when bit 1 or bit 2
            // was dirty at the start of this pass.
            TextViewBindingAdapter.setText(tvWeight1, modelFormatWeight);
            TextViewBindingAdapter.setText(tvWeightState, modelWeightState);
            tvWeightState.setTextColor(modelWeightStateTextColor);
        }
    }
}
