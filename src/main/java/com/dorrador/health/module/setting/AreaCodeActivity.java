/*
 * Lists the entries of the area_code_name string array and returns the tapped one to the caller.
 * The caller receives it under the Intent extra "area_code" with RESULT_OK. Leaving without
 * tapping sets no result here.
 */
package com.dorrador.health.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityAreaCodeBinding;
import com.dorrador.health.widgets.AreaItemDecoration;

import java.util.Arrays;
import java.util.List;

public class AreaCodeActivity extends MyBaseActivity<ActivityAreaCodeBinding> {
    private AreaCodeAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_area_code;
    }

    @Override
    protected void initData() {
        String[] name = getResources().getStringArray(R.array.area_code_name);
        List<String> areaCode = Arrays.asList(name);
        adapter = new AreaCodeAdapter(R.layout.item_area_code, areaCode);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new AreaItemDecoration(getContext(),3.0F));
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position)->{
            // The whole string at the tapped position is returned unchanged; nothing is parsed out
            // of it.
            setResult(Activity.RESULT_OK,new Intent().putExtra("area_code",adapter.getData().get(position)));
            finish();
        });
    }

    /**
     * Binds each array string into the tv_content view of an item_area_code row.
     */
    class AreaCodeAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public AreaCodeAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content,item);
        }
    }
}
