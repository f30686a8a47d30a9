/*
 * Binds the share-style-three fragment layout. It maps the inflated view tree into typed fields
 * and holds two contained include bindings, left and right. Its one live expression pushes the
 * date-difference string into tvDateDiff. Setters and child-change callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits under
 * the lock, writes the text only when its bit or the invalidate-all bit is set, then runs both
 * child bindings. Static inflate and bind factories create instances, and bind refuses views whose
 * tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;

public class FragmentShareStyleThreeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover binding indexes 0 to 12; the two layouts included under the view at
        // index 1 take slots 3 (left) and 4 (right).
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_share_style_three_left", "layout_share_style_three_right"},
            new int[] {3, 4},
            new int[] {R.layout.layout_share_style_three_left,
                R.layout.layout_share_style_three_right});
        // Views that have ids but no expressions get the remaining slots 5 to 12, which the
        // constructor reads back by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_body_report, 5);
        sViewsWithIds.put(R.id.ll_body_report, 6);
        sViewsWithIds.put(R.id.v_head_image, 7);
        sViewsWithIds.put(R.id.v_user_name, 8);
        sViewsWithIds.put(R.id.v_user_id, 9);
        sViewsWithIds.put(R.id.tv_bfr_change, 10);
        sViewsWithIds.put(R.id.tv_weight_change, 11);
        sViewsWithIds.put(R.id.v_qr_code, 12);
    }
    // views
    @Nullable
    public final com.dorrador.health.databinding.LayoutShareStyleThreeLeftBinding left;
    @NonNull
    public final LinearLayout llBodyReport;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    public final com.dorrador.health.databinding.LayoutShareStyleThreeRightBinding right;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ScrollView svBodyReport;
    @NonNull
    public final TextView tvBfrChange;
    @NonNull
    public final TextView tvDateDiff;
    @NonNull
    public final TextView tvWeightChange;
    @NonNull
    public final ImageView vHeadImage;
    @NonNull
    public final ImageView vQrCode;
    @NonNull
    public final TextView vUserId;
    @NonNull
    public final TextView vUserName;
    // variables
    @Nullable
    private String mDateDiff;
    @Nullable
    private BodyMessageModel mModel;

    public FragmentShareStyleThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of local observed fields; onFieldChange numbers them 0 for right and
        // 1 for left.
        super(bindingComponent, root, 2);
        // The returned array is indexed by the slot numbers set up in the static block, so each
        // cast below must match that mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.left = (com.dorrador.health.databinding.LayoutShareStyleThreeLeftBinding) bindings[3];
        setContainedBinding(this.left);
        this.llBodyReport = (LinearLayout) bindings[6];
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag that let mapBindings locate this view, once the view has been found.
        this.mboundView1.setTag(null);
        this.right = (com.dorrador.health.databinding.LayoutShareStyleThreeRightBinding) bindings[4];
        setContainedBinding(this.right);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.svBodyReport = (ScrollView) bindings[5];
        this.tvBfrChange = (TextView) bindings[10];
        this.tvDateDiff = (TextView) bindings[2];
        this.tvDateDiff.setTag(null);
        this.tvWeightChange = (TextView) bindings[11];
        this.vHeadImage = (ImageView) bindings[7];
        this.vQrCode = (ImageView) bindings[12];
        this.vUserId = (TextView) bindings[9];
        this.vUserName = (TextView) bindings[8];
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass writes all
        // values.
        invalidateAll();
    }

    // General Methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; executeBindings tests it together with the
                // dateDiff bit 0x4 through the mask 0x14.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so their views refresh on the same pass.
        left.invalidateAll();
        right.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are then asked in turn, and any pending
        // work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (left.hasPendingBindings()) {
            return true;
        }
        if (right.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 3 and 9 are accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException on the cast.
        if (3 == variableId) {
            setDateDiff((String) variable);
        }
        else if (9 == variableId) {
            setModel((BodyMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDateDiff(@Nullable String DateDiff) {
        this.mDateDiff = DateDiff;
        synchronized(this) {
            // 0x4 marks dateDiff as changed so the next pass rewrites tvDateDiff.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public String getDateDiff() {
        return mDateDiff;
    }
    public void setModel(@Nullable BodyMessageModel Model) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mModel = Model;
    }
    @Nullable
    public BodyMessageModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework that a rebind is needed; unknown field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRight((com.dorrador.health.databinding.LayoutShareStyleThreeRightBinding) object, fieldId);
            case 1 :
                return onChangeLeft((com.dorrador.health.databinding.LayoutShareStyleThreeLeftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRight(com.dorrador.health.databinding.LayoutShareStyleThreeRightBinding Right, int fieldId) {
        // Field id 0 stands for a change to the child binding as a whole.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 (right) and 0x2 (left) lie outside the mask 0x14, so they schedule a
                    // pass without rewriting tvDateDiff.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeft(com.dorrador.health.databinding.LayoutShareStyleThreeLeftBinding Left, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means that a setter running during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateDiff = mDateDiff;

        // Example: after setDateDiff the flags are 0x4, and 0x4 & 0x14 is nonzero, so the text is
        // set. After a change to right alone the flags are 0x1, and 0x1 & 0x14 is 0, so the text
        // is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvDateDiff, dateDiff);
        }
        // Children are always handed to executeBindingsOn, after this binding's own text update.
        executeBindingsOn(left);
        executeBindingsOn(right);
    }

    @NonNull
    public static FragmentShareStyleThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareStyleThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShareStyleThreeBinding>inflate(inflater, R.layout.fragment_share_style_three,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareStyleThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareStyleThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.fragment_share_style_three, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShareStyleThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareStyleThreeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A missing tag also fails, and the message then reports null.
        if (!"layout/fragment_share_style_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareStyleThreeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
