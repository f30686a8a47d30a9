/*
 * Holds typed references to the views of the activity_search_goods layout, which has no data
 * expressions: there are no variables and no listeners, and executeBindings only clears the dirty
 * mask. The constructor asks mapBindings for 12 slots and casts each one to its widget type. Slot
 * 0 is the root LinearLayout, and slots 1–11 are the views listed in viewsWithIds. The static
 * inflate methods build the view tree, and bind wraps an existing tree once its root tag matches.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.widgets.MonitorRecyclerView;

public class ActivitySearchGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout id to its slot from 1 to 11; slot 0, the root, is not listed.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button btnMallComprehensive;
    @NonNull
    public final Button btnMallPrice;
    @NonNull
    public final Button btnMallSales;
    @NonNull
    public final ImageView btnMallType;
    @NonNull
    public final TextView btnSearchCancel;
    @NonNull
    public final EditText etMallMainSearch;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final MonitorRecyclerView mallRecyclerview;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout srl;
    /**
     * Bit 1 means a pass is pending; invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags;

    public ActivitySearchGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Each cast below throws ClassCastException if the widget found at that slot has another
        // type.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds);
        this.btnMallComprehensive = (Button)bindings[6];
        this.btnMallPrice = (Button)bindings[8];
        this.btnMallSales = (Button)bindings[7];
        this.btnMallType = (ImageView)bindings[9];
        this.btnSearchCancel = (TextView)bindings[4];
        this.etMallMainSearch = (EditText)bindings[3];
        this.ivSearch = (ImageView)bindings[2];
        this.layoutSearch = (LinearLayout)bindings[1];
        this.layoutTitle = (LinearLayout)bindings[5];
        this.mallRecyclerview = (MonitorRecyclerView)bindings[11];
        this.rootLayout = (LinearLayout)bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag((Object)null);
        this.srl = (SwipeRefreshLayout)bindings[10];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Schedules a pass; since no view gets a value, the pass only resets this mask.
        synchronized(this){this.mDirtyFlags = 1L;}
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass, and again after each
        // invalidateAll until the next pass.
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Nothing is written to any view; clearing the mask under the lock is the whole pass,
        // after which hasPendingBindings returns false.
        synchronized(this) {
            {long dirtyFlags = this.mDirtyFlags;}
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search_goods, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySearchGoodsBinding(bindingComponent, view);
        }
    }

    static {
        // Filled once when the class loads, before any constructor passes it to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_search, 1);
        viewsWithIds.put(R.id.iv_search, 2);
        viewsWithIds.put(R.id.et_mall_main_search, 3);
        viewsWithIds.put(R.id.btn_search_cancel, 4);
        viewsWithIds.put(R.id.layout_title, 5);
        viewsWithIds.put(R.id.btn_mall_comprehensive, 6);
        viewsWithIds.put(R.id.btn_mall_sales, 7);
        viewsWithIds.put(R.id.btn_mall_price, 8);
        viewsWithIds.put(R.id.btn_mall_type, 9);
        viewsWithIds.put(R.id.srl, 10);
        viewsWithIds.put(R.id.mall_recyclerview, 11);
    }
}
