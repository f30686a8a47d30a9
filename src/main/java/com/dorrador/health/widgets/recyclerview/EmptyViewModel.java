/*
 * Empty-list placeholder that inflates its layout, fills in the message and icon when they are
 * given, and hands out the root view through getEmptyView. The text and icon are stored before
 * init runs, so init can apply them. Subclasses override init to use another layout.
 */
package com.dorrador.health.widgets.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.databinding.LayoutEmptyVeiwListBinding;

public class EmptyViewModel implements BaseBindModel {

  private LayoutEmptyVeiwListBinding mBinding;
  protected String text;
  protected int iconRes;
  protected Context mContext;

  /**
   * This constructor inflates nothing, so getEmptyView returns null until a binding exists.
   */
  public EmptyViewModel(Context context) {
    mContext = context;
  }

  public EmptyViewModel(Context context, String text) {
    mContext = context;
    this.text = text;
    init();
  }

  public EmptyViewModel(Context context, String text, int iconRes) {
    mContext = context;
    this.text = text;
    this.iconRes = iconRes;
    init();
  }

  @Override public int getLayoutID() {
    return R.layout.layout_empty_veiw_list;
  }

  @Override public void onDo(View view) {
  }

  protected void init() {
    mBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutID(), null, false);
    if (!TextUtils.isEmpty(text)) {
      mBinding.tvEmptyViewText.setText(text);
    }
    // An iconRes of 0 means no icon, and the layout's own image stays.
    if (iconRes != 0) {
      mBinding.ivEmptyViewImg.setImageResource(iconRes);
    }
  }

  public View getEmptyView() {
    if (mBinding != null) {
      return mBinding.getRoot();
    }
    return null;
  }

  public void setEmptyText(String text) {
    mBinding.tvEmptyViewText.setText(text);
  }
}
