/*
 * Base fragment that registers with ChannelManager, builds its root view from a supplied View or a
 * layout ID, binds ButterKnife and runs initView then initData. It tracks whether it is really
 * visible through hide/show, the ViewPager visibility hint and resume/pause. When it becomes
 * visible with needToFresh set, it runs refreshPage once. View bindings are released in
 * onDestroyView, and subscriptions and the channel entry in onDestroy.
 */
package com.quavovex.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavovex.R;
import com.quavovex.channel.ChannelManager;
import com.quavovex.channel.IChannel;
import com.zenvavia.common.utils.ToastUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class CommonBaseFragment extends Fragment implements IChannel {

    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View mRootView;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private Unbinder mUnbinder;
    protected boolean needToFresh;
    protected boolean isVisibleToUser;


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Needs an attached activity, because getActivity() returns null once the fragment is
        // detached.
        getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ChannelManager.register(this);
        super.onCreate(savedInstanceState);
        // Subclass hook, empty by default, called once per fragment creation after registration.
        registerRefreshPage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        mContext = getContext();
        if (getContentView() != null) {
            mRootView = getContentView();
            mUnbinder = ButterKnife.bind(this, mRootView);
        } else if (getContentViewLayoutID() != 0) {
            // Inflated without a parent, so the root is not attached here; if neither source gives
            // a view, the method returns null.
            mRootView = LayoutInflater.from(mContext).inflate(getContentViewLayoutID(), null);
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        initView(savedInstanceState);
        initData();
        return mRootView;
    }

    @Override
    public void onDo(int code, Object... objects) {

    }

    protected abstract void initData();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract View getContentView();

    protected abstract int getContentViewLayoutID();

    public void showTip(String tip) {
        ToastUtil.toast(tip);
    }


    public void showTip(String tip, int duration) {
        showTip(tip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views can be recreated while the fragment lives on, so bindings are released per view
        // rather than in onDestroy.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        ChannelManager.onDestroy(this);

        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void addSubscription(Subscription sb) {
        if (subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(sb);
    }

    /**
     * 添加需要用到页面更新的功能。
     */
    protected void registerRefreshPage() {

    }

    /**
     * 当有需要时刷新页面的功能，实现改方法。
     */
    protected void refreshPage() {
    }

    /**
     * 记录需要刷新的Fragment，等界面真正显示时再处理
     */
    private void refresh() {
        needToFresh = true;
        if (isVisibleToUser) {
            refreshPage();
            needToFresh = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown runs a pending refresh once and clears the flag. For example, needToFresh
        // true with hidden false calls refreshPage and then sets needToFresh to false.
        if (!hidden) {
            if (needToFresh) {
                refreshPage();
                needToFresh = false;
            }
            isVisibleToUser = true;
        } else {
            isVisibleToUser = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed only records not visible; onResume
        // then reads getUserVisibleHint and does the refresh.
        if (isVisibleToUser && isResumed()) {
            if (needToFresh) {
                refreshPage();
                needToFresh = false;
            }
            this.isVisibleToUser = true;
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (needToFresh) {
                refreshPage();
                needToFresh = false;
            }
            isVisibleToUser = true;
        } else {
            isVisibleToUser = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always marks the fragment not visible, so a pending refresh waits for the next
        // resume or show.
        isVisibleToUser = false;
    }

    /**
     * Requires the host activity to extend CommonBaseActivity; any other host throws
     * ClassCastException.
     */
    protected void loading(boolean isLoading) {
        ((CommonBaseActivity) getActivity()).loading(isLoading);
    }

}
