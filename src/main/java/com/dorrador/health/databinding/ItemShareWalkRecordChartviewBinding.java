/*
 * Binds a BodyMessageModel to one bar of a walk-record chart: a CornerView and a date TextView.
 * The model's time is formatted into the date text, and its observable check flag chooses between
 * two color pairs for the bar background and the date text color. The binding also registers a
 * listener on model.check, so flipping that flag later sets its own dirty bit and recolors the bar
 * without rewriting the date. Three dirty bits drive executeBindings: 0x1 for a check change, 0x2
 * for a new model and 0x4 for invalidate-all.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;
import com.dorrador.health.util.DateUtil;

public class ItemShareWalkRecordChartviewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_triangle, 3);
        sViewsWithIds.put(R.id.tv_step_num, 4);
    }
    @NonNull
    public final android.widget.ImageView ivTriangle;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvStepNum;
    @NonNull
    public final com.dorrador.health.module.main.walkrecord.CornerView viewStepHeigth;
    @Nullable
    private com.dorrador.health.bean.model.BodyMessageModel mModel;

    public ItemShareWalkRecordChartviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which updateRegistration and onFieldChange use as
        // local id 0 for model.check.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivTriangle = (android.widget.ImageView) bindings[3];
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[1];
        this.tvDate.setTag(null);
        this.tvStepNum = (android.widget.TextView) bindings[4];
        this.viewStepHeigth = (com.dorrador.health.module.main.walkrecord.CornerView) bindings[2];
        this.viewStepHeigth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 9 is accepted; any other id returns false and leaves the binding untouched.
        if (9 == variableId) {
            setModel((com.dorrador.health.bean.model.BodyMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrador.health.bean.model.BodyMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls inside both the 0x7 mask (colors) and the 0x6 mask (date), so
            // replacing the model refreshes both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.dorrador.health.bean.model.BodyMessageModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable, model.check; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCheck(((android.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeModelCheck(android.databinding.ObservableBoolean ModelCheck, int fieldId) {
        // Only a whole-object change notice (field id 0) counts. Setting bit 0x1 and returning
        // true tells the base class the binding is dirty, so the views are recolored on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCheck = false;
        com.dorrador.health.bean.model.BodyMessageModel model = mModel;
        java.lang.String dateUtilGetFormatDateModelTimeDateUtilFormatYMD4 = null;
        long modelTime = 0;
        int viewStepHeigthAndroidColorColor4A90E2ViewStepHeigthAndroidColorColorA4C7F0 = 0;
        int tvDateAndroidColorColor4A90E2TvDateAndroidColorColorCCCCCC = 0;
        android.databinding.ObservableBoolean modelCheckObservable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The time is read only for a new model or a full invalidation. On a check-only
                // pass (flags 0x1) modelTime stays 0, but the 0x6 guard below also skips the date,
                // so the shown date is not overwritten.
                if ((dirtyFlags & 0x6L) != 0 && model != null) {
                    // read model.time
                    modelTime = model.getTime();
                }
                if (model != null) {
                    // read model.check
                    modelCheckObservable = model.check;
                }
                    // This call runs on every pass through the block, even with null. A replaced
                    // or null model therefore drops the listener on the old check flag, and only
                    // the current model's flag can trigger rebinds.
                    updateRegistration(0, modelCheckObservable);


                // A null model or a null check flag leaves modelCheck false, which gives the bar
                // color_A4C7F0 and the date color_CCCCCC; true gives color_4A90E2 to both.
                if (modelCheckObservable != null) {
                    // read model.check.get()
                    modelCheck = modelCheckObservable.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelCheck) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read modelCheck ? @color/color_4A90E2 : @color/color_A4C7F0
                viewStepHeigthAndroidColorColor4A90E2ViewStepHeigthAndroidColorColorA4C7F0 = modelCheck ? getColorFromResource(viewStepHeigth, R.color.color_4A90E2) : getColorFromResource(viewStepHeigth, R.color.color_A4C7F0);
                // read modelCheck ? @color/color_4A90E2 : @color/color_CCCCCC
                tvDateAndroidColorColor4A90E2TvDateAndroidColorColorCCCCCC = modelCheck ? getColorFromResource(tvDate, R.color.color_4A90E2) : getColorFromResource(tvDate, R.color.color_CCCCCC);
        }
        // With bit 0x2 set and a null model, modelTime is still 0, and that 0 is what gets
        // formatted with DateUtil.formatYMD4.
        if ((dirtyFlags & 0x6L) != 0) {

                // read DateUtil.formatYMD4
                dateUtilGetFormatDateModelTimeDateUtilFormatYMD4 = DateUtil.getFormatDate(modelTime, DateUtil.formatYMD4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dateUtilGetFormatDateModelTimeDateUtilFormatYMD4);
        }
        // Colors are applied whenever any of the three bits is set, while the date text needs 0x2
        // or 0x4. A check-only change therefore touches just the text color and the bar
        // background.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvDate.setTextColor(tvDateAndroidColorColor4A90E2TvDateAndroidColorColorCCCCCC);
            // The color int is turned into a drawable before it is set as the CornerView
            // background.
            ViewBindingAdapter.setBackground(this.viewStepHeigth, Converters.convertColorToDrawable(viewStepHeigthAndroidColorColor4A90E2ViewStepHeigthAndroidColorColorA4C7F0));
        }
    }

    @NonNull
    public static ItemShareWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShareWalkRecordChartviewBinding>inflate(inflater, R.layout.item_share_walk_record_chartview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_share_walk_record_chartview, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShareWalkRecordChartviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareWalkRecordChartviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root view not tagged for this chart-bar layout and reports the tag that was
        // found.
        if (!"layout/item_share_walk_record_chartview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareWalkRecordChartviewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
