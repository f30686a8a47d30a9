/*
 * Data-binding adapter on top of BaseQuickAdapter: getItemView inflates each row with
 * DataBindingUtil and keeps the binding as the root view's tag, and convert takes it back to set
 * the model and two click handlers before flushing the bindings. Clicks go to the registered
 * listener of each kind, or to the item's own onDo when none is set. Row layouts need variables
 * named model, itemClick and childClick, since setVariable ignores names a layout lacks.
 */
package com.zenvavia.common.widget.rv;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.common.BR;

import java.util.ArrayList;

/**
 * 通用自动绑定BaseQuickAdapter
 *
 */
public class BindRecyclerViewAdapter<V extends ViewDataBinding, T extends BaseBindModel> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Optional; while null, row clicks go to the item's onDo.
     */
    private OnBindItemClickListener mOnBindItemClickListener;
    private OnBindItemChildClickListener mOnBindItemChildClickListener;

    /**
     * 继承时也可以写成 super(ITEM_LAYOUT_ID)
     * getItemView方法中对DataBindingUtil.inflate，如果被重写了会出现无法绑定的情况
     */
    public BindRecyclerViewAdapter(int layoutResId) {
        // Starts with an empty list and load-more switched on.
        super(layoutResId, new ArrayList<T>());
        setEnableLoadMore(true);
    }

    public void setOnBindItemClickListener(OnBindItemClickListener onBindItemClickListener) {
        mOnBindItemClickListener = onBindItemClickListener;
    }

    public void setOnBindItemChildClickListener(OnBindItemChildClickListener onBindItemChildClickListener) {
        mOnBindItemChildClickListener = onBindItemChildClickListener;
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        // The tag holds the binding only for rows built by the binding branch of getItemView; the
        // cast to V is unchecked.
        V binding = (V) (helper.getConvertView()).getTag();

        binding.setVariable(BR.model, item);

        if (mOnBindItemClickListener != null) {
            //这里可以给databinding里面的点击事件绑定相应点击事件
            binding.setVariable(BR.itemClick, (View.OnClickListener) view -> {
                // The position is read when the click happens, not at bind time, so it follows
                // later inserts and removals.
                mOnBindItemClickListener.onItemClick(view, helper.getAdapterPosition(), (T) item);
            });
        } else {
            binding.setVariable(BR.itemClick, (View.OnClickListener) view -> {
                ((T) item).onDo(view);
            });
        }

        if (mOnBindItemChildClickListener != null) {
            //这里可以给databinding里面的子view绑定相应子view点击事件
            binding.setVariable(BR.childClick, (View.OnClickListener) v -> {
                mOnBindItemChildClickListener.onItemChildClick(v, helper.getAdapterPosition(), (T) item);
            });
        } else {
            binding.setVariable(BR.childClick, (View.OnClickListener) v -> {
                ((T) item).onDo(v);
            });
        }

        // Applies the variables now instead of on the next frame, so a recycled row doesn't
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    /**
     * 用DataBindingUtil创建item布局，无法绑定时交给父类创建
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutResId, parent, false);
        // A null binding means the layout isn't a data-binding layout.
        if (binding != null) {
            View view = binding.getRoot();
            //将binding存入ConvertView的Tag，convert中取出使用
            view.setTag(binding);
            return view;
        } else {
            return super.getItemView(layoutResId, parent);
        }
    }

}
