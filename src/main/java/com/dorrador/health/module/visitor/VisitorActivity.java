/*
 * Shows the current user's visitors in a paged, pull-to-refresh list and lets the user add, edit,
 * delete or open a visitor. Every load goes through getVisitor, which asks for one page of 20
 * rows. Page 1 replaces the adapter contents, and later pages are appended, with currentPage
 * tracking the last page that was appended. Adding a visitor reloads page 1. Deleting removes the
 * row locally once the server confirms. Editing is handed to EditVisitorInfoActivity, and onResume
 * reloads page 1 on return. Tapping a row saves its body message model through the app component
 * and opens the history screen.
 */
package com.dorrador.health.module.visitor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.VisitorListResponse;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.databinding.ActivityVisitorBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.DividerItemDecoration;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.EmptyViewModel;

import java.util.Arrays;
import java.util.List;

public class VisitorActivity extends MyBaseActivity<ActivityVisitorBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private BindMultiAdapter<VisitorModel> mAdapter = new BindMultiAdapter<>();
    /**
     * The page of the last non-empty load. A non-empty first page resets it to 1, and only
     * non-empty later pages advance it, so a failed or empty load-more asks for the same next page
     * again.
     */
    private int currentPage = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, VisitorActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_visitor;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 each time the screen returns to the foreground, which picks up edits made
        // on the edit screen.
        onRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.srl.setOnRefreshListener(this);
        mBinding.srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(this, 1));//添加分隔线
        mAdapter.setEmptyView(new EmptyViewModel(this, "您还没有添加过游客哦~").getEmptyView());
        mBinding.rv.setAdapter(mAdapter);
        // Load-more is attached to the RecyclerView so that scrolling to the end calls
        // onLoadMoreRequested.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.rv);

        mAdapter.setOnBindItemClickListener((v, position, model) -> {
            // The body message model is stored through the app component's sp before the history
            // screen is started.
            ComponentHolder.getAppComponent().getSp().saveObject(((VisitorModel) model).getBodyMessageModel());
            VisitorBodyMessageHistoryActivity.start(VisitorActivity.this, (VisitorModel) model);
        });

        // Child clicks are routed by view id; ids other than right_edit and right_del are ignored.
        mAdapter.setOnBindItemChildClickListener((view, position, model) -> {
            switch (view.getId()) {
                case R.id.right_edit:
                    EditVisitorInfoActivity.start(view.getContext(), (VisitorModel) model);
                    break;

                case R.id.right_del:
                    attemptDel(position, (VisitorModel) model);
                    break;
            }

        });
        mBinding.btnAddVisitor.setOnClickListener(v -> {
            // The dialog passes sex as display text, which attemptAdd maps to 1 for 男 and 0 for
            // anything else.
            DialogUtil.createAddVisitorDialog(this, (name, sex, birthday, height) -> {
                attemptAdd(name, sex, birthday, height);
            }).show();
        });


    }

    @Override
    protected void initData() {
        super.initData();
        mBinding.srl.setRefreshing(true);
        onRefresh();
    }

    /**
     * Adds a visitor for the logged-in user. On success it reloads page 1 instead of inserting the
     * new row locally.
     */
    private void attemptAdd(String name, String sex, String birthday, int height) {
        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.health.example/visitor/add")
                .clazz(ApiResponse.class)
                .addParm("userId", UserUtils.getUserId())
                .addParm("nickName", name)
                .addParm("sex", "男".equals(sex)?1:0)
                .addParm("height", height)
                .addParm("birthday", birthday)
                .post(new OnRequestCallBack<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse<String> bean) {
                        loading(false);
                        showTip("添加成功");
                        // Takes the same page-1 path as a refresh, so currentPage is reset there
                        // if the returned list is non-empty.
                        getVisitor(1);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip("添加失败");
                    }
                })
        );
    }

    /**
     * Asks for confirmation first. Only the right button deletes, and it sends a one-element id
     * list.
     */
    private void attemptDel(int pos, VisitorModel model) {
        DialogUtil.createDoubleButtonDialog(this, "删除游客", "确定删除该游客吗？", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                dialog.dismiss();
                del(pos, Arrays.asList(model.getId()));
            }
        }).show();

    }

    /**
     * pos is the adapter position captured when delete was tapped; that position is removed only
     * after the server confirms.
     */
    private void del(int pos, List<String> ids) {
        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.health.example/visitor/delete")
                .clazz(ApiResponse.class)
                .addParm("ids", ids)
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse bean) {
                        loading(false);
                        showTip("删除成功");
                        mAdapter.remove(pos);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip("删除失败");
                    }
                })
        );
    }

    /**
     * Requests one page of the user's visitors at 20 rows per page. Refresh and add always ask for
     * page 1, and load-more asks for currentPage + 1.
     */
    private void getVisitor(int page) {
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.health.example/visitor/list")
                .clazz(VisitorListResponse.class)
                .addParm("userId", UserUtils.getUserId())
                .addParm("pageindex", page)
                .addParm("pagesize", 20)
                .post(new OnRequestCallBack<VisitorListResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, VisitorListResponse data) {
                        // The loading indicator and the swipe spinner are both cleared, whichever
                        // action started this load.
                        loading(false);
                        mBinding.srl.setRefreshing(false);
                        // The branch follows the pageIndex the server returns, not the page that
                        // was requested.
                        if (data.data.pageIndex == 1) {
                            // A missing or empty first page skips setNewData, so the adapter keeps
                            // the rows it already had and currentPage is unchanged.
                            if (data.data.getDataList() != null && data.data.getDataList().size() > 0) {
                                currentPage = 1;
                                mAdapter.setNewData(data.data.getDataList());
                            }
                        } else {
                            // For example, with currentPage 2, load-more asks for page 3. A
                            // non-empty reply appends its rows and sets currentPage to 3. An empty
                            // reply ends load-more and leaves currentPage at 2.
                            if (data.data.getDataList() != null && data.data.getDataList().size() > 0) {
                                currentPage = data.data.pageIndex;
                                mAdapter.addData(data.data.getDataList());
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        mBinding.srl.setRefreshing(false);
                        // loadMoreFail runs on every error, including a failed page-1 refresh.
                        mAdapter.loadMoreFail();
                        showTip(msg);
                    }
                })
        );
    }


    @Override
    public void onRefresh() {

        getVisitor(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one appended; see currentPage.
        getVisitor(currentPage + 1);
    }
}
