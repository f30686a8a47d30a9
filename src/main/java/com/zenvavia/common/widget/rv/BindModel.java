/*
 * Base item model that may inflate its own data-binding layout from getLayoutID and hands out the
 * root view; subclasses override getLayoutID and onDo.
 */
package com.zenvavia.common.widget.rv;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 通用的绑定数据模型，实现了BaseBindModel接口
 * 泛型必须为继承ViewDataBinding的子类型
 */
public class BindModel<T extends ViewDataBinding> implements BaseBindModel {

    protected T mBinding;


    /**
     * Leaves mBinding null; no layout is inflated.
     */
    public BindModel() {
    }

    public BindModel(Context context) {
        // getLayoutID is called from the constructor, so a subclass override runs before that
        // subclass's field initializers.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutID(), null, false);
    }


    @Override
    public int getLayoutID() {
        return 0;
    }

    /**
     * 布局中省略onclick，由代码实现,将所有需要设置点击事件的view都判断一边
     *
     * @param view 事件源
     */
    @Override
    public void onDo(View view) {

    }

    /**
     * 返回绑定布局的根view，未绑定时返回null
     */
    public View getView() {
        if (mBinding!=null){
            return mBinding.getRoot();
        }
        return null;
    }
}
