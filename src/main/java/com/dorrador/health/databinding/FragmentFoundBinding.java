/*
 * Gives typed access to the views of the fragment_found layout: two private container layouts and
 * public fields that include two RecyclerViews, a SwipeRefreshLayout and a TitleView. The static
 * inflate overloads either go through DataBindingUtil with an optional parent, or inflate without
 * a parent and pass the root to bind, which checks the layout tag before constructing. The
 * constructor maps the view tree once into a 12-slot array, copies the slots into fields and calls
 * invalidateAll. Dirty state is one long that invalidateAll, hasPendingBindings and
 * executeBindings read and write under the instance lock.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class FragmentFoundBinding extends ViewDataBinding {
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 11 come from view ids; slots 0 and 1 hold the two tag-located LinearLayouts
        // and so have no entry here.
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.tv_moments, 4);
        sViewsWithIds.put(R.id.tv_article, 5);
        sViewsWithIds.put(R.id.temp, 6);
        sViewsWithIds.put(R.id.tv_pyq_more, 7);
        sViewsWithIds.put(R.id.rv_moments, 8);
        sViewsWithIds.put(R.id.temp2, 9);
        sViewsWithIds.put(R.id.tv_art_more, 10);
        sViewsWithIds.put(R.id.rv_article, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final RecyclerView rvArticle;
    @NonNull
    public final RecyclerView rvMoments;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final View temp;
    @NonNull
    public final View temp2;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvArtMore;
    @NonNull
    public final TextView tvArticle;
    @NonNull
    public final TextView tvMoments;
    @NonNull
    public final TextView tvPyqMore;

    public FragmentFoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 12 slots are the root LinearLayout at 0, a second tagged LinearLayout at 1, and ten
        // id-mapped views at 2 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind compares against.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Its tag served to place it in slot 1 during mapping and is cleared in the same way as
        // the root's.
        this.mboundView1.setTag(null);
        this.rvArticle = (RecyclerView) bindings[11];
        this.rvMoments = (RecyclerView) bindings[8];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.temp = (View) bindings[6];
        this.temp2 = (View) bindings[9];
        this.titleView = (TitleView) bindings[2];
        this.tvArtMore = (TextView) bindings[10];
        this.tvArticle = (TextView) bindings[5];
        this.tvMoments = (TextView) bindings[4];
        this.tvPyqMore = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is used; setting it marks the binding dirty before
                // requestRebind asks for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is under the same lock as the writes in invalidateAll and executeBindings,
            // so it sees their latest value.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a parent given, the root's layout parameters are resolved against it, and attachToRoot
    // true also adds the root to that parent.
    return (FragmentFoundBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_found, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed here, so the root's layout_ attributes are not resolved against any
    // container.
    return bind(inflater.inflate(R.layout.fragment_found, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentFoundBinding bind(@NonNull View view) {
      // Falls back to the default component held by DataBindingUtil, which the constructor passes
      // on as is.
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentFoundBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The tag is compared rather than the view's class, so any root view carrying
    // layout/fragment_found_0 passes.
    if (!"layout/fragment_found_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentFoundBinding(bindingComponent, view);
  }
}
