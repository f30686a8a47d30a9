/*
 * Binds the views of the layout_body_report_old layout to typed public fields and runs no binding
 * expressions. The constructor hands the root view and the sViewsWithIds table to mapBindings,
 * which returns one array slot per view, and each field is cast from its fixed slot. The static
 * inflate and bind methods are the entry points, and bind first checks the root's layout tag. The
 * only shared state is mDirtyFlags, guarded by this, which invalidateAll sets and executeBindings
 * clears.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class LayoutBodyReportOldBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; the
     * constructor casts the same slot numbers, so a slot changed here must change there too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 33 without gaps; slot 0 is kept for the root, which is why
        // mapBindings is asked for 34 slots.
        sViewsWithIds.put(R.id.sv_body_report, 1);
        sViewsWithIds.put(R.id.ll_body_report, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_sex, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.tv_height, 6);
        sViewsWithIds.put(R.id.tv_weight, 7);
        sViewsWithIds.put(R.id.tv_body_state, 8);
        sViewsWithIds.put(R.id.tv_body_score, 9);
        sViewsWithIds.put(R.id.ll_bmi, 10);
        sViewsWithIds.put(R.id.tv_bmi, 11);
        sViewsWithIds.put(R.id.tv_bmi_state, 12);
        sViewsWithIds.put(R.id.ll_weight, 13);
        sViewsWithIds.put(R.id.tv_weight1, 14);
        sViewsWithIds.put(R.id.tv_weight_state, 15);
        sViewsWithIds.put(R.id.ll_jirou, 16);
        sViewsWithIds.put(R.id.tv_jirou, 17);
        sViewsWithIds.put(R.id.tv_jirou_state, 18);
        sViewsWithIds.put(R.id.ll_daixielv, 19);
        sViewsWithIds.put(R.id.tv_daixielv, 20);
        sViewsWithIds.put(R.id.tv_daixielv_state, 21);
        sViewsWithIds.put(R.id.ll_tizhilv, 22);
        sViewsWithIds.put(R.id.tv_tizhilv, 23);
        sViewsWithIds.put(R.id.tv_tizhilv_state, 24);
        sViewsWithIds.put(R.id.ll_shuifen, 25);
        sViewsWithIds.put(R.id.tv_shuifen, 26);
        sViewsWithIds.put(R.id.tv_shuifen_state, 27);
        sViewsWithIds.put(R.id.ll_guzhong, 28);
        sViewsWithIds.put(R.id.tv_guzhong, 29);
        sViewsWithIds.put(R.id.tv_guzhong_state, 30);
        sViewsWithIds.put(R.id.tv_neizhangzhifang, 31);
        sViewsWithIds.put(R.id.tv_neizhangzhifang_state, 32);
        sViewsWithIds.put(R.id.tv_date, 33);
    }
    // views
    @NonNull
    public final LinearLayout llBmi;
    @NonNull
    public final LinearLayout llBodyReport;
    @NonNull
    public final LinearLayout llDaixielv;
    @NonNull
    public final LinearLayout llGuzhong;
    @NonNull
    public final LinearLayout llJirou;
    @NonNull
    public final LinearLayout llShuifen;
    @NonNull
    public final LinearLayout llTizhilv;
    @NonNull
    public final LinearLayout llWeight;
    @NonNull
    public final ScrollView svBodyReport;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvBmi;
    @NonNull
    public final TextView tvBmiState;
    @NonNull
    public final TextView tvBodyScore;
    @NonNull
    public final TextView tvBodyState;
    @NonNull
    public final TextView tvDaixielv;
    @NonNull
    public final TextView tvDaixielvState;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGuzhong;
    @NonNull
    public final TextView tvGuzhongState;
    @NonNull
    public final TextView tvHeight;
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
    public final TextView tvSex;
    @NonNull
    public final TextView tvShuifen;
    @NonNull
    public final TextView tvShuifenState;
    @NonNull
    public final TextView tvTizhilv;
    @NonNull
    public final TextView tvTizhilvState;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final TextView tvWeight1;
    @NonNull
    public final TextView tvWeightState;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, the
     * single flag this class uses, which marks a full rebind as due.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public LayoutBodyReportOldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observable fields; zero means this binding tracks
        // none.
        super(bindingComponent, root, 0);
        // 34 is the highest slot in sViewsWithIds plus one for the root in slot 0; the count must
        // cover every slot the table names.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.llBmi = (LinearLayout) bindings[10];
        this.llBodyReport = (LinearLayout) bindings[2];
        this.llDaixielv = (LinearLayout) bindings[19];
        this.llGuzhong = (LinearLayout) bindings[28];
        this.llJirou = (LinearLayout) bindings[16];
        this.llShuifen = (LinearLayout) bindings[25];
        this.llTizhilv = (LinearLayout) bindings[22];
        this.llWeight = (LinearLayout) bindings[13];
        // Slot 0 holds the root; clearing its tag removes the layout tag that bind checks, so the
        // same view fails that check if it is passed to bind again.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.svBodyReport = (ScrollView) bindings[1];
        this.tvAge = (TextView) bindings[5];
        this.tvBmi = (TextView) bindings[11];
        this.tvBmiState = (TextView) bindings[12];
        this.tvBodyScore = (TextView) bindings[9];
        this.tvBodyState = (TextView) bindings[8];
        this.tvDaixielv = (TextView) bindings[20];
        this.tvDaixielvState = (TextView) bindings[21];
        this.tvDate = (TextView) bindings[33];
        this.tvGuzhong = (TextView) bindings[29];
        this.tvGuzhongState = (TextView) bindings[30];
        this.tvHeight = (TextView) bindings[6];
        this.tvJirou = (TextView) bindings[17];
        this.tvJirouState = (TextView) bindings[18];
        this.tvName = (TextView) bindings[3];
        this.tvNeizhangzhifang = (TextView) bindings[31];
        this.tvNeizhangzhifangState = (TextView) bindings[32];
        this.tvSex = (TextView) bindings[4];
        this.tvShuifen = (TextView) bindings[26];
        this.tvShuifenState = (TextView) bindings[27];
        this.tvTizhilv = (TextView) bindings[23];
        this.tvTizhilvState = (TextView) bindings[24];
        this.tvWeight = (TextView) bindings[7];
        this.tvWeight1 = (TextView) bindings[14];
        this.tvWeightState = (TextView) bindings[15];
        // setRootTag stores this binding on the root, and invalidateAll asks for the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the invalidate-all flag under the lock, then requestRebind asks for an executeBindings
     * pass rather than running the bindings here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings clears the flags; the read
     * happens under the same lock that guards the writes.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no observable field is bound, so no field change marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Reads and clears the flags in one locked step, so a flag set after the swap waits for the
     * next pass; with no expressions to apply, the view fields are only ever set in the
     * constructor.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Delegates with the default component from DataBindingUtil; the overloads with a parent let
     * it supply layout params and optionally attach the view.
     */
    @NonNull
    public static LayoutBodyReportOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBodyReportOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutBodyReportOldBinding>inflate(inflater, R.layout.layout_body_report_old, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutBodyReportOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the view gets no layout params from a
     * parent, then goes through bind and its tag check.
     */
    @NonNull
    public static LayoutBodyReportOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_body_report_old, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutBodyReportOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is this layout's tag, such as an inflated root of
     * layout_body_report_old; a view with no tag throws with a message ending in null.
     */
    @NonNull
    public static LayoutBodyReportOldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_body_report_old_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBodyReportOldBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
