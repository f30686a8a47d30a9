/*
 * Discovery screen that shows two short previews, the first 2 moments-material items and the first
 * 3 articles, each loaded with one request and no paging, plus links to the full list screens.
 * getData starts both requests together, and a pull-to-refresh calls it again. The showLoading and
 * hideLoading overrides use the swipe spinner while a refresh is running and the base loading
 * indicator otherwise. Tapping save on a material item downloads its pictures on a new thread.
 * Tapping share opens the share screen only when the item has pictures. Tapping an article opens
 * its detail page.
 */
package com.dorrador.health.module.bbs;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.EssayFragmentAdapter;
import com.dorrador.health.adapter.MomentsMaterialAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.MomentsMaterialBean;
import com.dorrador.health.bean.response.EssayContentBean;
import com.dorrador.health.bean.response.EssayContentResponse;
import com.dorrador.health.bean.response.MomentsMeterialListResponse;
import com.dorrador.health.databinding.FragmentFoundBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.module.home.EssayActivity;
import com.dorrador.health.module.meterial.MomentsMeterialActivity;
import com.dorrador.health.module.meterial.ShareMomentsMeterialActivity;
import com.dorrador.health.util.image.ImageDownLoadCallBack;
import com.dorrador.health.util.image.ImageDownloadRunnable;
import com.dorrador.health.widgets.DividerItemDecoration;
import com.dorrador.health.widgets.recyclerview.CustomLoadMoreView;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import java.util.ArrayList;

public class FoundFragment extends MyBaseFragment<FragmentFoundBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shows the moments-material preview; its item child clicks handle save and share.
     */
    private MomentsMaterialAdapter mMomentsAdapter;
    /**
     * Shows the article preview; an item click opens the article detail.
     */
    private EssayFragmentAdapter mArticleAdapter;

    public static FoundFragment newInstance() {
        Bundle args = new Bundle();
        FoundFragment fragment = new FoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_found;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        //朋友圈素材
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mMomentsAdapter = new MomentsMaterialAdapter();
        // Load-more is enabled, but each successful load ends it right away with
        // loadMoreEnd(true), because only the first page is ever shown.
        mMomentsAdapter.setEnableLoadMore(true);
        // Shown when the request returns no items.
        mMomentsAdapter.setEmptyView(new EmptyViewModel(getContext(), "这里暂时没有素材哦~", R.drawable.noresult).getEmptyView());
        mBinding.rvMoments.addItemDecoration(new DividerItemDecoration(getContext(), 1, 16));
        mBinding.rvMoments.setAdapter(mMomentsAdapter);
        mBinding.rvMoments.setLayoutManager(layoutManager);
        mBinding.rvMoments.setHasFixedSize(true);
        mBinding.rvMoments.setNestedScrollingEnabled(false);

        //article
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // Each article row uses the course_rv_item layout.
        mArticleAdapter = new EssayFragmentAdapter(R.layout.course_rv_item);
        mArticleAdapter.setEmptyView(new EmptyViewModel(getContext(), "这里暂时没有素材哦~", R.drawable.noresult).getEmptyView());
        mArticleAdapter.setLoadMoreView(new CustomLoadMoreView());
        mBinding.rvArticle.addItemDecoration(new DividerItemDecoration(getContext(), 1, 16));
        mBinding.rvArticle.setAdapter(mArticleAdapter);
        mBinding.rvArticle.setLayoutManager(layoutManager2);
        mBinding.rvArticle.setHasFixedSize(true);
        mBinding.rvArticle.setNestedScrollingEnabled(false);
        initListener();
    }

    @Override
    protected void initData() {
        // The first load runs without the swipe spinner, so showLoading falls back to the base
        // loading indicator.
        getData();
    }

    //获取数据
    private void getData() {
        //朋友圈素材
        getMomentsData();
        //文章
        getArticleData();
    }

    //获取朋友圈素材数据
    private void getMomentsData() {
        // Each of the two requests shows and hides loading on its own. During a pull refresh, the
        // first reply to arrive stops the spinner.
        showLoading(true);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/friends/list")
                .clazz(MomentsMeterialListResponse.class)
                .addParm("pageindex", 1)
                .addParm("pagesize", 2)
                .post(new OnRequestCallBack<MomentsMeterialListResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, MomentsMeterialListResponse model) {
                        hideLoading();
                        // Replaces any rows from an earlier load, so a refresh does not stack up
                        // duplicates.
                        mMomentsAdapter.setNewData(model.data.getDataList());
                        // Ends load-more; passing true also hides the footer.
                        mMomentsAdapter.loadMoreEnd(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showTip(msg);
                    }
                }));
    }

    //获取文章数据
    private void getArticleData() {
        showLoading(true);
        addSubscription(MyRequestHelper.getInstance()
                .clazz(EssayContentResponse.class)
                .interfac("https://api.example/artMat/list")
                .addParm("pageindex", 1)
                .addParm("pagesize", 3)
                .post(new OnRequestCallBack<EssayContentResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, EssayContentResponse data) {
                        hideLoading();
                        mArticleAdapter.setNewData(data.data.getDataList());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showTip(msg);
                    }
                }));
    }


    @Override
    public void showLoading(boolean isCancelable) {
        // While the swipe spinner is showing, as after a pull, no second indicator is shown. The
        // base indicator appears only for loads the user did not start by pulling.
        if (!mBinding.swipeRefresh.isRefreshing()) {
            super.showLoading(isCancelable);
        }
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading: stops the swipe spinner if it is running, otherwise hides the base
        // indicator.
        if (mBinding.swipeRefresh.isRefreshing()) {
            mBinding.swipeRefresh.setRefreshing(false);
        } else {
            super.hideLoading();
        }
    }

    private void initListener() {

        //点击朋友圈素材 进入
        mBinding.tvMoments.setOnClickListener(v -> {
            MomentsMeterialActivity.start(getContext());
        });
        //更多朋友圈素材
        mBinding.tvPyqMore.setOnClickListener(v -> MomentsMeterialActivity.start(getContext()));
        //文章列表
        mBinding.tvArticle.setOnClickListener(v -> EssayActivity.start(getContext()));
        //更多文章
        mBinding.tvArtMore.setOnClickListener(v -> EssayActivity.start(getContext()));


        //朋友圈素材监听
        mMomentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //保存
            if (view.getId() == R.id.btn_save) {
                // Reads the bean at the tapped position from the adapter's current data.
                MomentsMaterialBean bean = (MomentsMaterialBean) adapter.getData().get(position);
                // An item with no pictures does nothing and shows no tip.
                if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                    loading(true);
                    // The download runs on its own thread; the callback turns the loading state
                    // off and reports success or failure.
                    new Thread(new ImageDownloadRunnable(view.getContext(), bean.getPictures(), new ImageDownLoadCallBack() {
                        @Override
                        public void onSuccess(ArrayList<String> uriList) {
                            loading(false);
                            showTip("保存成功");
                        }

                        @Override
                        public void onFail() {
                            loading(false);
                            showTip("保存失败");
                        }
                    })).start();
                }
            }
            //分享
            else if (view.getId() == R.id.btn_share) {
                // Checked for null and for at least one picture before the share screen opens;
                // otherwise a tip says there is nothing to share.
                MomentsMaterialBean item = mMomentsAdapter.getItem(position);
                if (item != null && item.getPictures() != null && item.getPictures().size() > 0) {
                    ShareMomentsMeterialActivity.start(getActivity(), mMomentsAdapter.getItem(position));
                } else {
                    showTip("暂无图片素材可供转发");
                }
            }
        });

        //文章点击事件
        mArticleAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The position indexes the adapter's data, which holds the last article reply.
                    EssayContentBean essayContentBean = (EssayContentBean) mArticleAdapter.getData().get(position);
                    // Passes false and "2", where the forum list in BBSFoundFragment1 passes true
                    // and "1".
                    ArticleDetailActivity.start(getContext(), false, essayContentBean.getId(), essayContentBean.getTitle(), essayContentBean.getThumbnail(),"2");
                }
        );
    }

    @Override
    public void onRefresh() {
        // A refresh reloads both previews with one request each.
        getData();
    }
}
