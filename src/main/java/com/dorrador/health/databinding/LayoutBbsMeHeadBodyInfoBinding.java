/*
 * Fills the header views of a forum user page from a FollowBean. setInfo stores the bean, sets bit
 * 0x1 and requests a rebind. executeBindings then reads the state, the formatted old, current and
 * target weights, the change text and the progress, and writes them to six TextViews and a
 * ProgressBar. A null bean leaves every value at null or 0, which clears the texts and empties the
 * progress bar. The constructor collects the eight views by index and calls invalidateAll, whose
 * 0x2 bit forces the first full pass.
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

import com.dorrador.health.R;
import com.dorrador.health.bean.response.FollowBean;

/**
 * Body info header of a forum user page: state, original, current and target weight, the change
 * and the progress towards the target, all read from the info bean.
 */
public class LayoutBbsMeHeadBodyInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private FollowBean mInfo;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutBbsMeHeadBodyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root LinearLayout at 0, TextViews at 1 to 5, the ProgressBar at 6 and a
        // last TextView at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each collected view has its tag cleared, and setRootTag below links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests 0x3, so every view is
                // rewritten even if setInfo was never called.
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
        // Only BR.info is accepted. Any other id returns false so the caller knows it was not
        // handled.
        if (com.dorrador.health.BR.info == variableId) {
            setInfo((FollowBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable FollowBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The locked OR pairs with the locked read-and-clear in executeBindings, so a call
            // made during a pass is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dorrador.health.BR.info);
        super.requestRebind();
    }
    @Nullable
    public FollowBean getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the switch has no cases and every change is
        // declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so bits set afterwards trigger their own pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoState = null;
        java.lang.String infoFormatOldWeight = null;
        java.lang.String infoFormatNowWeight = null;
        java.lang.String infoFormatTargetWeight = null;
        // Holds the change description and the formatted change joined by string concatenation.
        // Java writes a null part as the text null, while a null bean keeps the whole value null.
        java.lang.String infoChangeWeightDescInfoFormatChangeWeight = null;
        // Defaults to 0, so a missing bean empties the progress bar.
        int infoTargetProgress = 0;
        java.lang.String infoFormatTargetProgress = null;
        FollowBean info = mInfo;

        // 0x3 covers both info and full refresh. For example, setInfo on a bound view leaves the
        // flags at 0x1; 0x1 & 0x3 is 1, so all seven views are rewritten. Only one variable
        // exists, so there is no per-field mask.
        if ((dirtyFlags & 0x3L) != 0) {
                if (info != null) {
                    // read info.state
                    infoState = info.getState();
                    // read info.formatOldWeight
                    infoFormatOldWeight = info.getFormatOldWeight();
                    // read info.formatNowWeight
                    infoFormatNowWeight = info.getFormatNowWeight();
                    // read info.formatTargetWeight
                    infoFormatTargetWeight = info.getFormatTargetWeight();
                    // read (info.changeWeightDesc) + (info.formatChangeWeight)
                    infoChangeWeightDescInfoFormatChangeWeight = (info.getChangeWeightDesc()) + (info.getFormatChangeWeight());
                    // read info.targetProgress
                    infoTargetProgress = info.getTargetProgress();
                    // read info.formatTargetProgress
                    infoFormatTargetProgress = info.getFormatTargetProgress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoState);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a
            // null value leaves the view empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoFormatOldWeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoFormatNowWeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoFormatTargetWeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoChangeWeightDescInfoFormatChangeWeight);
            // Receives the bean's target progress, or 0 with no bean. ProgressBar itself keeps the
            // value within its own range.
            this.mboundView6.setProgress(infoTargetProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, infoFormatTargetProgress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static LayoutBbsMeHeadBodyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBbsMeHeadBodyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the header layout and returns this binding, attaching the view
        // to root when attachToRoot is true.
        return DataBindingUtil.<LayoutBbsMeHeadBodyInfoBinding>inflate(inflater, R.layout.layout_bbs_me_head_body_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutBbsMeHeadBodyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBbsMeHeadBodyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.layout_bbs_me_head_body_info, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutBbsMeHeadBodyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBbsMeHeadBodyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from layout_bbs_me_head_body_info passes. Any other tag, or none,
        // raises a RuntimeException.
        if (!"layout/layout_bbs_me_head_body_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBbsMeHeadBodyInfoBinding(bindingComponent, view);
    }
}
