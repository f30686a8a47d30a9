/*
 * Shows a vertical list of BBSFoundBean items in a RecyclerView. initView gives the list a
 * LinearLayoutManager and the adapter, and initData adds ten items built from identical fixed
 * values.
 */
package com.dorrador.health.module.bbs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorrador.health.R;
import com.dorrador.health.base.BaseFragment;
import com.dorrador.health.bean.response.BBSFoundBean;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

public class BBSFoundFragment extends BaseFragment {
    /**
     * Injected by ButterKnife from the fragment layout and null before that, so initView depends
     * on binding having happened first.
     */
    @BindView(R.id.rv_bbs_found)
    RecyclerView rvBbsFound;
    /**
     * Created once per fragment instance; each initData call appends ten more items rather than
     * replacing them.
     */
    BindMultiAdapter adapter = new BindMultiAdapter();

    public static BBSFoundFragment newInstance() {
        Bundle args = new Bundle();
        BBSFoundFragment fragment = new BBSFoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_found;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvBbsFound.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBbsFound.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Each call appends one item; all ten carry the same arguments.
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
        adapter.addData(new BBSFoundBean("2017-10-10 20:20:20","","AAAAAAAAAAA","545","190"));
    }
}
