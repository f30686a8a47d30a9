/*
 * Shows BaseBindModel items in RecyclerView rows using data binding on top of BaseQuickAdapter.
 * getItemView inflates each row's binding and keeps it in the view's tag. convert reads the
 * binding back, sets the item and two click-handler variables, then applies them. A click goes to
 * the adapter-level listener when one is set, and otherwise to the item's own onDo.
 */
package com.dorrador.health.widgets.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Describe：配合 BaseBindModel BindModel 使用在 RecyclerView 中
 */

public class BindRecyclerViewAdapter<V extends ViewDataBinding, T extends BaseBindModel>
    extends BaseQuickAdapter<T, BaseViewHolder> {
  //区分了点击事件的处理方式，一个是本身 Item 直接处理，一个是 Adapter 外层处理
  @Nullable private com.dorrador.health.widgets.recyclerview.OnItemClickListener mOnItemClickListener;
  @Nullable private com.dorrador.health.widgets.recyclerview.OnItemChildClickListener mOnItemChildClickListener;

  /**
   * The list starts empty, so rows appear only after data is added; load-more is on and uses
   * CustomLoadMoreView.
   */
  public BindRecyclerViewAdapter(int layoutResId) {
    super(layoutResId, new ArrayList<T>());
    openLoadAnimation();
    setLoadMoreView(new CustomLoadMoreView());
    //如使用空的 item 将 setEnableLoadMore 设置为 false
    setEnableLoadMore(true);
  }

  public void setOnBindItemClickListener(@Nullable com.dorrador.health.widgets.recyclerview.OnItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  public void setOnBindItemChildClickListener(@Nullable com.dorrador.health.widgets.recyclerview.OnItemChildClickListener listener) {
    this.mOnItemChildClickListener = listener;
  }

  @Override
  public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
    super.setOnItemClickListener(listener);
  }

  @Override protected void convert(BaseViewHolder helper, final T item) {
    final V binding =
        (V) helper.getConvertView().getTag();
    //数字为 data binding 生成的变量 id
    binding.setVariable(9, item);
    // The adapter-level listener gets the adapter position read when the click happens, not when
    // the row was bound.
    if (mOnItemClickListener!=null)
    {
      Log.d(TAG, "convert: 1"+item.getClass().getSimpleName());
      binding.setVariable(6, (View.OnClickListener) v -> mOnItemClickListener.onItemClick(v, helper.getAdapterPosition(), item));
    }else
    {
      Log.d(TAG, "convert: 2"+item.getClass().getSimpleName());
      binding.setVariable(6, (View.OnClickListener) v -> item.onDo(v));
    }
    if (mOnItemChildClickListener!=null)
    binding.setVariable(2, (View.OnClickListener) v -> mOnItemChildClickListener.onItemChildClick(v, helper.getAdapterPosition(), item));
    else
    binding.setVariable(2, (View.OnClickListener) v -> item.onDo(v));
    // Applies the variables now rather than on a later frame, so the row shows this item before it
    // is laid out.
    binding.executePendingBindings();
  }

  @Override
  protected View getItemView(int layoutResId, ViewGroup parent) {
    // The binding is kept in the row view's tag, and convert can only reach it through that tag.
    ViewDataBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(mContext), layoutResId, parent, false);
    View view = binding.getRoot();
    view.setTag(binding);
    return view;
  }


}
