/*
 * Shows the sport category screen, built the same way as the food one. One category list, fetched
 * in onCreate, fills both a tab strip and a ViewPager from the same response.data. Each category
 * becomes a SportListFragment page and a FoodLibraryHolder tab. The activity_food_library layout
 * is reused, and initView replaces its title and search hint with sport ones. Tapping search opens
 * SportSearchActivity. initView must run before requestTopList, since the callback uses rv_top and
 * vp_list.
 */
package com.dorrador.health.module.foodsport.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.ValidateUtil;
import com.dorrador.health.module.foodsport.bean.CategoryResponse;
import com.dorrador.health.widgets.recyclerview.FreedomTabView;

public class SportLibraryActivity extends CommonActivity {
    TitleView mTitleView;

    /**
     * Explicit intent with no extras; callers pass only a Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SportLibraryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_library);
        initView();
        requestTopList();
    }

    private void initView() {
        mTitleView = findViewById(R.id.title);
        // The title view comes from the shared layout, so the text is set here to fit this screen.
        mTitleView.setTittle("运动库");
        rv_top = findViewById(R.id.top_rv);
        vp_list = findViewById(R.id.vp_list);
        // The tab strip is bound to the pager before either has an adapter; adapters arrive with
        // the category response.
        rv_top.setupForViewpager(vp_list);
        tv_search = findViewById(R.id.tv_search);
        // The leading spaces in the hint string are kept as they stand and appear in the field.
        tv_search.setHint("  搜索运动");
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportLibraryActivity.this, SportSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public Dialog provideProgressDialog() {
        // Returns a new CustomProgressDialog tied to this activity on every call.
        return new CustomProgressDialog(this);
    }


    /**
     * fmAdapter stays null until a non-empty category list arrives.
     */
    FragmentStatePagerAdapter fmAdapter;
    FreedomTabView rv_top;
    TextView tv_search;
    ViewPager vp_list;

    public void requestTopList() {
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("http://health-api.example/product/sport/getCategoryList")
                .clazz(CategoryResponse.class)
                .post(new OnRequestCallBack<CategoryResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, CategoryResponse response) {
                        // When the list fails this check, no adapter is set and the screen stays
                        // blank with no message.
                        if (ValidateUtil.isNotEmpty(response.data)) {
                            fmAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                                @Override
                                public Fragment getItem(int position) {
                                    // The id becomes a String by concatenation; for example, id 7
                                    // is passed as "7".
                                    return SportListFragment.newInstance(response.data.get(position).id + "");
                                }

                                @Override
                                public int getCount() {
                                    // Same count as the tab adapter's getItemCount, so tab
                                    // positions and page positions match.
                                    return response.data.size();
                                }
                            };
                            vp_list.setAdapter(fmAdapter);
                            rv_top.setAdapter(new FreedomTabView.OnChangedAdapter() {

                                @NonNull
                                @Override
                                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                    return new FoodLibraryHolder(parent);
                                }

                                @Override
                                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, boolean isSelected) {
                                    ((FoodLibraryHolder) holder).bindData(response.data.get(position), isSelected);
                                }

                                @Override
                                public int getItemCount() {
                                    return response.data.size();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed request shows a fixed toast and leaves the tabs and pages
                        // unset.
                        ToastUtil.toast("网络数据异常");
                    }
                }));
    }


    static class FoodLibraryHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_img;
        private TextView tv_title;
        private final View tab_bottom;

        public FoodLibraryHolder(View parentView) {
            // Inflated against the parent for layout params, without attaching it; the
            // RecyclerView attaches it.
            super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_food_library_top, (ViewGroup) parentView, false));
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_img = itemView.findViewById(R.id.iv_img);
            tab_bottom = itemView.findViewById(R.id.tab_bottom);
        }

        public void bindData(CategoryResponse info, boolean isSelected) {
            Glide.with(itemView.getContext())
                    .load(info.ico)
                    .into(iv_img);
            tv_title.setText(info.name);
            // The active tab is fully opaque with its bottom bar shown; the other tabs are drawn
            // at half alpha with the bar gone.
            if (isSelected) {
                tab_bottom.setVisibility(View.VISIBLE);
                itemView.setAlpha(1);
            } else {
                tab_bottom.setVisibility(View.GONE);
                itemView.setAlpha(0.5f);
            }
        }
    }
}
