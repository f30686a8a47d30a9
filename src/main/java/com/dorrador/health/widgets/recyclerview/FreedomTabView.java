/*
 * Horizontal tab strip that follows a ViewPager. The caller's OnChangedAdapter is wrapped by
 * mDecorationAdapter, which forwards creation, counts and view types, tells each bind whether its
 * position is the selected one, and makes a tapped tab set the pager's page. The pager then calls
 * onPageSelected, which stores the position, scrolls to it and rebinds every tab so the checked
 * state moves. setupForViewpager must run before any tab is tapped, because the click handler uses
 * mViewPager.
 */
package com.dorrador.health.widgets.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView tab 支持 ViewPager 联动选中
 */
public class FreedomTabView<T> extends RecyclerView implements ViewPager.OnPageChangeListener {

  /**
   * 相关适配器改变回调
   */
  public static abstract class OnChangedAdapter extends Adapter {

    @Deprecated
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      // RecyclerView calls only the wrapper, which uses the three-argument form; this form binds
      // the tab as unchecked.
      onBindViewHolder(holder, position, false);
    }

    /**
     * bind 数据
     *
     * @param holder    ViewHolder
     * @param position  position
     * @param isChecked 当前view 是否选中
     */
    public abstract void onBindViewHolder(@NonNull ViewHolder holder, int position, boolean isChecked);
  }

  /**
   * -1 means no tab is checked until setAdapter or a page change sets a position.
   */
  private int mCurrentPosition = -1;

  private OnChangedAdapter mAdapter;

  private Adapter mDecorationAdapter = new Adapter() {
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
      final ViewHolder viewHolder = mAdapter.onCreateViewHolder(parent, viewType);
      viewHolder.itemView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Ignores clicks on a row whose position is not known, such as a row that is being
          // removed.
          if (NO_POSITION != viewHolder.getAdapterPosition()) {
            mViewPager.setCurrentItem(viewHolder.getAdapterPosition());
          }
        }
      });
      return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      mAdapter.onBindViewHolder(holder, position, mCurrentPosition == position);
    }

    @Override
    public int getItemCount() {
      return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
      return mAdapter.getItemViewType(position);
    }
  };
  private ViewPager mViewPager;

  public FreedomTabView(Context context) {
    super(context);
    init();
  }

  public FreedomTabView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FreedomTabView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
  }

  /**
   * 关注Viewpager的位置改变
   *
   * @param viewPager 联动的 ViewPager
   */
  public void setupForViewpager(ViewPager viewPager) {
    mViewPager = viewPager;
    viewPager.addOnPageChangeListener(FreedomTabView.this);
  }

  /**
   * 此方法已废弃，调用会抛出异常
   */
  @Deprecated
  @Override
  public void setAdapter(Adapter adapter) {
    // Plain adapters are refused; setAdapter(OnChangedAdapter) calls super directly, so it does
    // not reach this throw.
    throw new RuntimeException(" is Deprecated Method");
  }

  public void setAdapter(OnChangedAdapter adapter) {
    mAdapter = adapter;
    super.setAdapter(mDecorationAdapter);
    // Marks the first tab as checked and scrolls to it, without reading the pager's current page.
    onPageSelected(0);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    //vp 选中处滚动
    mCurrentPosition = position;
    scrollToPosition(position);
    // Rebinds every tab because both the old and the new checked tab change.
    mDecorationAdapter.notifyDataSetChanged();
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }


}
