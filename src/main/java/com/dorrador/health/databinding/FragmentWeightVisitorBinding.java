/*
 * Gives typed access to the views of the fragment_weight_visitor layout. This layout shares most
 * view ids with the plain weight screen, but it has a measure button and a suggested-weight field,
 * and it lacks tv_open and btn_visitor. The constructor fills its fields from the slot array that
 * mapBindings builds by walking the view tree with the static id table. With no variables or
 * observed fields, the flag methods only track whether a rebind was requested. Instances come from
 * the inflate overloads or from bind, which rejects views without the matching root tag.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

public class FragmentWeightVisitorBinding extends ViewDataBinding {

    /**
     * Null because nothing is included, so mapBindings looks up only the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 21 and the root takes slot 0, which gives the array size 22 passed
        // to mapBindings. The slots differ from the non-visitor table: but_measure sits at 6 and
        // vtt_suggest_weight at 7, and btnBodyMsg is read from 20 rather than 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weight_view, 1);
        sViewsWithIds.put(R.id.tv_none_weight, 2);
        sViewsWithIds.put(R.id.ll_has_weight, 3);
        sViewsWithIds.put(R.id.tv_weight_state, 4);
        sViewsWithIds.put(R.id.tv_current_weight, 5);
        sViewsWithIds.put(R.id.but_measure, 6);
        sViewsWithIds.put(R.id.vtt_suggest_weight, 7);
        sViewsWithIds.put(R.id.vtt_weight_change, 8);
        sViewsWithIds.put(R.id.tv_unit, 9);
        sViewsWithIds.put(R.id.vtt_bmi, 10);
        sViewsWithIds.put(R.id.vtt_daixielv, 11);
        sViewsWithIds.put(R.id.vtt_guzhong, 12);
        sViewsWithIds.put(R.id.vtt_neizhangzhifang, 13);
        sViewsWithIds.put(R.id.cpv_tizhilv, 14);
        sViewsWithIds.put(R.id.vtt_tizhilv, 15);
        sViewsWithIds.put(R.id.cpv_jirou, 16);
        sViewsWithIds.put(R.id.vtt_jirou, 17);
        sViewsWithIds.put(R.id.cpv_shuifen, 18);
        sViewsWithIds.put(R.id.vtt_shuifen, 19);
        sViewsWithIds.put(R.id.btn_body_msg, 20);
        sViewsWithIds.put(R.id.btn_body_msg_history, 21);
    }
    // views
    @NonNull
    public final android.widget.Button btnBodyMsg;
    @NonNull
    public final android.widget.Button btnBodyMsgHistory;
    @NonNull
    public final android.widget.Button butMeasure;
    @NonNull
    public final com.dorrador.health.widgets.CircleProgressView2 cpvJirou;
    @NonNull
    public final com.dorrador.health.widgets.CircleProgressView2 cpvShuifen;
    @NonNull
    public final com.dorrador.health.widgets.CircleProgressView2 cpvTizhilv;
    @NonNull
    public final android.widget.ScrollView dampView;
    @NonNull
    public final android.widget.LinearLayout llHasWeight;
    @NonNull
    public final android.widget.TextView tvCurrentWeight;
    @NonNull
    public final android.widget.TextView tvNoneWeight;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvWeightState;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttBmi;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttDaixielv;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttGuzhong;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttJirou;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttNeizhangzhifang;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttShuifen;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttSuggestWeight;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttTizhilv;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttWeightChange;
    @NonNull
    public final com.dorrador.health.widgets.WeightView weightView;
    /**
     * Holds pending-change bits under the instance lock. The all-ones start keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentWeightVisitorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observed fields, so the base class registers no field listeners.
        super(bindingComponent, root, 0);
        // Returns 22 entries. Any view whose id is not in the table, other than the root, is not
        // kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnBodyMsg = (android.widget.Button) bindings[20];
        this.btnBodyMsgHistory = (android.widget.Button) bindings[21];
        this.butMeasure = (android.widget.Button) bindings[6];
        this.cpvJirou = (com.dorrador.health.widgets.CircleProgressView2) bindings[16];
        this.cpvShuifen = (com.dorrador.health.widgets.CircleProgressView2) bindings[18];
        this.cpvTizhilv = (com.dorrador.health.widgets.CircleProgressView2) bindings[14];
        this.dampView = (android.widget.ScrollView) bindings[0];
        // Removes the root's layout tag once matching is done. As a result, bind on this same view
        // would later fail its tag check.
        this.dampView.setTag(null);
        this.llHasWeight = (android.widget.LinearLayout) bindings[3];
        this.tvCurrentWeight = (android.widget.TextView) bindings[5];
        this.tvNoneWeight = (android.widget.TextView) bindings[2];
        this.tvUnit = (android.widget.TextView) bindings[9];
        this.tvWeightState = (android.widget.TextView) bindings[4];
        this.vttBmi = (com.dorrador.health.widgets.VerticalTextTextView) bindings[10];
        this.vttDaixielv = (com.dorrador.health.widgets.VerticalTextTextView) bindings[11];
        this.vttGuzhong = (com.dorrador.health.widgets.VerticalTextTextView) bindings[12];
        this.vttJirou = (com.dorrador.health.widgets.VerticalTextTextView) bindings[17];
        this.vttNeizhangzhifang = (com.dorrador.health.widgets.VerticalTextTextView) bindings[13];
        this.vttShuifen = (com.dorrador.health.widgets.VerticalTextTextView) bindings[19];
        this.vttSuggestWeight = (com.dorrador.health.widgets.VerticalTextTextView) bindings[7];
        this.vttTizhilv = (com.dorrador.health.widgets.VerticalTextTextView) bindings[15];
        this.vttWeightChange = (com.dorrador.health.widgets.VerticalTextTextView) bindings[8];
        this.weightView = (com.dorrador.health.widgets.WeightView) bindings[1];
        // Records this binding on the root, where DataBindingUtil lookups find it.
        setRootTag(root);
        // Forces an initial pending state and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment to the single bit this binding defines; any other bits are
                // dropped.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean invalidateAll ran, or the binding is new, and executeBindings has not
        // yet run.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentWeightVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWeightVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate fragment_weight_visitor and create the binding, attaching
        // the tree to root only when attachToRoot is true.
        return DataBindingUtil.<FragmentWeightVisitorBinding>inflate(inflater, com.dorrador.health.R.layout.fragment_weight_visitor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWeightVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWeightVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and routes the result through bind.
        return bind(inflater.inflate(com.dorrador.health.R.layout.fragment_weight_visitor, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWeightVisitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWeightVisitorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tree from any other layout, or one whose tag was cleared by an earlier construction,
        // throws RuntimeException before any field is set.
        if (!"layout/fragment_weight_visitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWeightVisitorBinding(bindingComponent, view);
    }
}
