/*
 * Binds a row made of a RelativeLayout, a date, a coloured CornerView, a triangle marker and a
 * step count to a WalkRecordBean. It also observes the model's check ObservableBoolean: when that
 * value flips, onFieldChange sets bit 0x1, so the row repaints without setModel being called. Bit
 * 0x2 marks a new model and 0x4 a full refresh. executeBindings recomputes colours and visibility
 * on any bit of 0x7, but rewrites the date and step text only on 0x6; the inflate and bind
 * factories validate the layout tag before constructing.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.module.main.walkrecord.CornerView;
import com.dorrador.health.module.main.walkrecord.WalkRecordBean;

public class ItemWalkRecordChartviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvStepNum;
    @NonNull
    public final CornerView viewStepHeigth;
    @Nullable
    private WalkRecordBean mModel;
    /**
     * -1 keeps every bit set, including the observable bit, until invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;

    public ItemWalkRecordChartviewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 1 reserves one observable slot, local field id 0, which executeBindings
        // uses for model.check.
        super(bindingComponent, root, 1);
        final Object[] bindings = ItemWalkRecordChartviewBinding.mapBindings(bindingComponent, root, 5, ItemWalkRecordChartviewBinding.sIncludes, ItemWalkRecordChartviewBinding.sViewsWithIds);
        this.ivTriangle = (ImageView) bindings[3];
        this.ivTriangle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[1];
        this.tvDate.setTag(null);
        this.tvStepNum = (TextView) bindings[4];
        this.tvStepNum.setTag(null);
        this.viewStepHeigth = (CornerView) bindings[2];
        this.viewStepHeigth.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh. It matches both the 0x6 text mask and the 0x7 styling
            // mask.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 9, the model, is accepted. Every other id returns false.
        if (9 == variableId) {
            this.setModel((WalkRecordBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final WalkRecordBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 falls inside both the 0x6 text mask and the 0x7 styling mask, so a new model
            // redraws everything.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public WalkRecordBean getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the check ObservableBoolean registered in executeBindings.
                return this.onChangeModelCheck((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeModelCheck(final ObservableBoolean ModelCheck, final int fieldId) {
        // ObservableBoolean.set notifies with field id 0. Returning true makes the base class
        // schedule a rebind carrying bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String modelTotalToStringValueOf = null;
        boolean modelCheckGet = false;
        WalkRecordBean Model = this.mModel;
        int cOLORMODELCHECKGETREdrawableColor4A90E20xff = 0;
        int viewStepHeigthGetColorFromResourceModelCheckGet = 0;
        String modelDate = null;
        int modelTotal = 0;
        int modelCheckGetVISIBLE = 0;

        // Mask 0x7 means check flipped, new model or full refresh. Colours and visibility depend
        // on check and type, so any of these recomputes them.
        if ((dirtyFlags & 0x7L) != 0L) {
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (Model != null) {
                    modelDate = Model.getDate();
                    modelTotal = Model.getTotal();
                }
                // With a null model, modelTotal stays 0, so tvStepNum shows "0" while tvDate is
                // cleared.
                modelTotalToStringValueOf = String.valueOf(modelTotal);
            }

            ObservableBoolean modelCheck = null;
            if (Model != null) {
                modelCheck = Model.check;
            }

            // Observes the current check and drops the previous registration. Passing null just
            // unregisters, so a replaced model's old check can no longer trigger rebinds.
            this.updateRegistration(0, modelCheck);

            if (modelCheck != null) {
                modelCheckGet = modelCheck.get();
            }
            // The 0x8–0x100 bits go only into the local copy to record which branch was taken. Of
            // these, only 0x100 (check true) is read later, to decide whether getType is needed.
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (modelCheckGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // When selected, tvDate and the bar both use color_4A90E2. When not selected, tvDate
            // uses color_CCCCCC and the bar uses color_A4C7F0.
            cOLORMODELCHECKGETREdrawableColor4A90E20xff = (modelCheckGet ? this.getColorFromResource(this.tvDate, R.color.color_4A90E2) : this.getColorFromResource(this.tvDate, R.color.color_CCCCCC));
            viewStepHeigthGetColorFromResourceModelCheckGet = (modelCheckGet ? this.getColorFromResource(this.viewStepHeigth, R.color.color_4A90E2) : this.getColorFromResource(this.viewStepHeigth, R.color.color_A4C7F0));
        }

        boolean mModelCheckGetTYPEWEEKModelCurrentWeek = false;
        // getType is read only when check is true; otherwise the flag stays false.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            int mModelType = 0;
            if (Model != null) {
                mModelType = Model.getType();
            }
            mModelCheckGetTYPEWEEKModelCurrentWeek = (mModelType == 1);
        }

        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The marker shows only when check is true and the type is 1. For example, check true
            // with type 2 gives 8 (GONE), and type 1 gives 0 (VISIBLE).
            mModelCheckGetTYPEWEEKModelCurrentWeek = (modelCheckGet && mModelCheckGetTYPEWEEKModelCurrentWeek);
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (mModelCheckGetTYPEWEEKModelCurrentWeek) {
                    // These bits are also local-only and are not read again in this pass.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            modelCheckGetVISIBLE = (mModelCheckGetTYPEWEEKModelCurrentWeek ? 0 : 8);
        }

        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.ivTriangle.setVisibility(modelCheckGetVISIBLE);
            this.tvDate.setTextColor(cOLORMODELCHECKGETREdrawableColor4A90E20xff);
            // The step count shares the triangle's visibility, so the number is visible only
            // alongside the marker.
            this.tvStepNum.setVisibility(modelCheckGetVISIBLE);
            // The bar colour is applied as a ColorDrawable background.
            ViewBindingAdapter.setBackground(this.viewStepHeigth, Converters.convertColorToDrawable(viewStepHeigthGetColorFromResourceModelCheckGet));
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Text is written only on 0x6, so a check flip alone leaves the date and count
            // untouched.
            TextViewBindingAdapter.setText(this.tvDate, modelDate);
            TextViewBindingAdapter.setText(this.tvStepNum, modelTotalToStringValueOf);
        }
    }

    @NonNull
    public static ItemWalkRecordChartviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkRecordChartviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_walk_record_chartview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWalkRecordChartviewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkRecordChartviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_walk_record_chartview, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWalkRecordChartviewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalkRecordChartviewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root from any other layout fails here with a RuntimeException.
        if (!"layout/item_walk_record_chartview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalkRecordChartviewBinding(bindingComponent, view);
    }
}
