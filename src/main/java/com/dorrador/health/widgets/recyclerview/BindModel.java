package com.dorrador.health.widgets.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Describe：配合 BindRecyclerViewAdapter 使用
 * <p>
 * 继承 BindModel 获取  layout 布局，实现 onDo 进行对 view 事件传递，
 * 定义变量和获取成员变量通过 mBinding
 */
public class BindModel<T extends ViewDataBinding> implements BaseBindModel {

  protected T mBinding;

  /**
   * Leaves mBinding null, so getView returns null.
   */
  public BindModel() {
  }

  public BindModel(Context context) {
    // getLayoutID is called during construction, so an override must not read fields of its own
    // subclass, which are not set yet.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutID(), null, false);
  }

  @Override public void onDo(View view) {
    //暂空实现
  }

  @Override public int getLayoutID() {
    // Subclasses override this to give a real layout.
    return 0;
  }

  public View getView() {
    if (mBinding != null) {
      return mBinding.getRoot();
    }
    return null;
  }
}
