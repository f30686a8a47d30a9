/*
 * Empty-list placeholder with a message, an optional icon and a button whose clicks reach an
 * onBtnBack callback. It inflates its own binding in init, and it overrides getEmptyView and
 * setEmptyText to use that binding, because the parent's private binding stays unset once init is
 * overridden. OnButtonClickListener maps a single onButtonClick method onto that callback.
 */
package com.dorrador.health.widgets.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.databinding.LayoutEmptyVeiwBtnListBinding;

public class EmptyButtonViewModel extends EmptyViewModel {
  protected LayoutEmptyVeiwBtnListBinding mBinding;
  protected String btnText;
  private onBtnBack onBtnBack;

  public EmptyButtonViewModel(Context context) {
    super(context);
  }

  /**
   * super(context, text) already runs this class's init once, before btnText and onBtnBack are
   * set; the init call below builds a new binding that includes the button text.
   */
  public EmptyButtonViewModel(Context context, String text, String btnText,
      EmptyButtonViewModel.onBtnBack onBtnBack) {
    super(context, text);
    this.onBtnBack = onBtnBack;
    this.btnText = btnText;
    init();
  }

  public EmptyButtonViewModel(Context context, String text, String btnText, int iconRes,
      EmptyButtonViewModel.onBtnBack onBtnBack) {
    super(context, text, iconRes);
    this.onBtnBack = onBtnBack;
    this.btnText = btnText;
    init();
  }

  @Override public int getLayoutID() {
    return R.layout.layout_empty_veiw_btn_list;
  }

  @Override protected void init() {
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutID(), null, false);
    setBtnOnclick();
    if (!TextUtils.isEmpty(text)) {
      mBinding.tvEmptyViewText.setText(text);
    }
    if (!TextUtils.isEmpty(btnText)) {
      mBinding.btn.setText(btnText);
    }
    if (iconRes != 0) {
      mBinding.ivEmptyViewImg.setImageResource(iconRes);
    }
    // This replaces the empty listener set by setBtnOnclick above. The onBtnBack field is read
    // when a click happens, so it must be non-null by the first click.
    mBinding.btn.setOnClickListener(v -> onBtnBack.onBtnBack());
  }

  private void setBtnOnclick() {
    mBinding.btn.setOnClickListener(v -> {

    });
  }

  @Override public View getEmptyView() {
    if (mBinding != null) {
      return mBinding.getRoot();
    }
    return null;
  }

  /**
   * The setters need a binding, and only the constructors that take text create one.
   */
  @Override public void setEmptyText(String text) {
    mBinding.tvEmptyViewText.setText(text);
  }

  public void setEmtypTextColor(@ColorRes int color) {
    mBinding.tvEmptyViewText.setTextColor(ContextCompat.getColor(mContext, color));
  }

  public void setBtnText(String btnText) {
    mBinding.btn.setText(btnText);
  }

  public void setBtnEnable(boolean isEnable) {
    mBinding.btn.setEnabled(isEnable);
  }

  public interface onBtnBack {
    void onBtnBack();
  }

  /**
   * Button callback under the name the device pages use; it arrives through onBtnBack.
   */
  public interface OnButtonClickListener extends onBtnBack {
    void onButtonClick();

    @Override default void onBtnBack() {
      onButtonClick();
    }
  }
}
