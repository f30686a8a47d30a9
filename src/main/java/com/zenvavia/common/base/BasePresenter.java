/*
 * Holds its view from construction until onDetached clears it; after that getV returns null, so
 * callers must check before use. PresenterAspect triggers the detach through reflection.
 */
package com.zenvavia.common.base;

/**
 * *
 * *@param <V> view
 */
public abstract class BasePresenter<V extends IBaseView> {
    /**
     * * 持有的V层引用，在onDetached中释放
     */
    protected V mView;

    public BasePresenter(V v) {
        mView = v;
    }

    /**
     * * getV，当要使用View的时候调用，解除引用后返回null
     * *
     * * @return view 实体
     */
    public V getV() {
        return mView;
    }

    /**
     * * 内存回收，解除V层的引用，
     * * 此方法默认会在V层类执行onDestroy或onDestroyView方法时由PresenterAspect自动调用，
     * * 所以不需要在V层调用该方法，防止调用两次
     */
    public void onDetached() {
        if (mView != null) {
            mView = null;
        }
    }
}
