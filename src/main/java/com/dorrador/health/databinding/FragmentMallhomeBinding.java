/*
 * Gives typed access to the views of the fragment_mallhome layout: a status-bar view, a search
 * row, a title row of buttons and image views, and a SwipeRefreshLayout around a
 * MonitorRecyclerView. A caller gets an instance from inflate, which inflates fragment_mallhome,
 * or from bind, which accepts an existing root only when its tag names this layout. The
 * constructor maps all 13 slots in one pass, assigns each field from its slot and then calls
 * invalidateAll, so every new instance starts with a rebind pending. The dirty flag is guarded by
 * the instance lock and is cleared again by executeBindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.widgets.DrawableCenterTextView;
import com.dorrador.health.widgets.MonitorRecyclerView;

public class FragmentMallhomeBinding extends ViewDataBinding {
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 12 in layout order; for example srl takes slot 11 and
        // mall_recyclerview takes slot 12, while the root sits in slot 0 with no id entry.
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.btn_mall_main_search, 3);
        sViewsWithIds.put(R.id.btn_mall_main_cart, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(R.id.btn_mall_comprehensive, 7);
        sViewsWithIds.put(R.id.btn_mall_sales, 8);
        sViewsWithIds.put(R.id.btn_mall_price, 9);
        sViewsWithIds.put(R.id.btn_mall_type, 10);
        sViewsWithIds.put(R.id.srl, 11);
        sViewsWithIds.put(R.id.mall_recyclerview, 12);
    }
    // views
    @NonNull
    public final Button btnMallComprehensive;
    @NonNull
    public final ImageView btnMallMainCart;
    @NonNull
    public final TextView btnMallMainSearch;
    /**
     * Typed as DrawableCenterTextView, so the view in slot 9 must be that class or the
     * constructor's cast throws.
     */
    @NonNull
    public final DrawableCenterTextView btnMallPrice;
    @NonNull
    public final Button btnMallSales;
    @NonNull
    public final ImageView btnMallType;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final LinearLayout layoutTitle;
    /**
     * Typed as MonitorRecyclerView, so the view in slot 12 must be that class for the cast to
     * succeed.
     */
    @NonNull
    public final MonitorRecyclerView mallRecyclerview;
    /**
     * The root RelativeLayout stays private; callers reach it through the binding's root view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vStatusBar;

    public FragmentMallhomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 13 slots are the root at 0 plus the twelve id-mapped views at 1 to 12, matching the
        // highest index used in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnMallComprehensive = (Button) bindings[7];
        this.btnMallMainCart = (ImageView) bindings[4];
        this.btnMallMainSearch = (TextView) bindings[3];
        this.btnMallPrice = (DrawableCenterTextView) bindings[9];
        this.btnMallSales = (Button) bindings[8];
        this.btnMallType = (ImageView) bindings[10];
        this.layoutSearch = (LinearLayout) bindings[2];
        this.layoutTitle = (LinearLayout) bindings[6];
        this.mallRecyclerview = (MonitorRecyclerView) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag drops the layout marker that bind looks for.
        this.mboundView0.setTag(null);
        this.srl = (SwipeRefreshLayout) bindings[11];
        this.vDivider = (View) bindings[5];
        this.vStatusBar = (View) bindings[1];
        setRootTag(root);
        // Called last, after every field is set, and after the field initializer has already run,
        // so the all-ones start value becomes 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked block, so an invalidateAll on another
            // thread is not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public static FragmentMallhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMallhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil builds the binding class registered for
    // R.layout.fragment_mallhome.
    return (FragmentMallhomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mallhome, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentMallhomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMallhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then passes the root to bind for the tag
    // check.
    return bind(inflater.inflate(R.layout.fragment_mallhome, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentMallhomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMallhomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag is missing or names another layout ends here with a RuntimeException that
    // shows the tag it found.
    if (!"layout/fragment_mallhome_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMallhomeBinding(bindingComponent, view);
  }
}
