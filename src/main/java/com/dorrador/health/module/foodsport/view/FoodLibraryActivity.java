/*
 * Shows a food category screen: a tab strip and a ViewPager, both filled from one category list
 * that is fetched once when the activity is created. On success, each category becomes one page
 * holding a FoodListFragment for that category's id and one tab drawn by FoodLibraryHolder. Both
 * adapters read the same response.data list, so tab i always matches page i. initView must run
 * before requestTopList, because the request callback writes to rv_top and vp_list. Tapping the
 * search text opens FoodSearchActivity.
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
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.ValidateUtil;
import com.dorrador.health.module.foodsport.bean.CategoryResponse;
import com.dorrador.health.widgets.recyclerview.FreedomTabView;

public class FoodLibraryActivity extends CommonActivity {
    /**
     * Builds an explicit intent with no extras, so callers need to pass nothing but a Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FoodLibraryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_library);
        // The views must be looked up first, because the callback in requestTopList sets adapters
        // on rv_top and vp_list.
        initView();
        requestTopList();
    }

    private void initView() {
        rv_top = findViewById(R.id.top_rv);
        vp_list = findViewById(R.id.vp_list);
        // The tab strip is bound to the pager while neither has an adapter yet; both get adapters
        // only after the category list arrives.
        rv_top.setupForViewpager(vp_list);
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens with no extras; the query is typed there.
                Intent intent = new Intent(FoodLibraryActivity.this, FoodSearchActivity.class);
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
     * Set up by initView and the request callback; fmAdapter stays null until a non-empty category
     * list arrives.
     */
    FragmentStatePagerAdapter fmAdapter;
    FreedomTabView rv_top;
    TextView tv_search;
    ViewPager vp_list;

    public void requestTopList() {
        // POSTs with no parameters and parses the body as a CategoryResponse; addSubscription
        // hands the request to the CommonActivity base.
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("http://health-api.example/product/food/getCategoryList")
                .clazz(CategoryResponse.class)
                .post(new OnRequestCallBack<CategoryResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, CategoryResponse response) {
                        // When this check fails, neither adapter is set, so the pager and tabs
                        // stay blank and no toast is shown.
                        if (ValidateUtil.isNotEmpty(response.data)) {
                            // FragmentStatePagerAdapter calls getItem again whenever a page's
                            // fragment must be rebuilt, so each call makes a new fragment from the
                            // captured list.
                            fmAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                                @Override
                                public Fragment getItem(int position) {
                                    // The numeric id is turned into a String by concatenation: a
                                    // category with id 12 gives the argument "12".
                                    return FoodListFragment.newInstance(response.data.get(position).id + "");
                                }

                                @Override
                                public int getCount() {
                                    return response.data.size();
                                }
                            };
                            vp_list.setAdapter(fmAdapter);
                            // OnChangedAdapter adds an isSelected flag to onBindViewHolder, which
                            // the holder uses to style the active tab.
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
                                    // Same count as the pager's getCount, which keeps tab
                                    // positions and page positions in step.
                                    return response.data.size();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Any request failure shows the same fixed toast and leaves the pager and
                        // tabs as they were.
                        ToastUtil.toast("网络数据异常");
                    }
                }));
    }


    static class FoodLibraryHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_img;
        private TextView tv_title;
        private final View tab_bottom;

        public FoodLibraryHolder(View parentView) {
            // Inflates against the parent for layout params but does not attach, as the
            // RecyclerView adds the view itself.
            super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_food_library_top, (ViewGroup) parentView, false));
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_img = itemView.findViewById(R.id.iv_img);
            tab_bottom = itemView.findViewById(R.id.tab_bottom);
        }

        public void bindData(CategoryResponse info, boolean isSelected) {
            // Glide loads the category icon again on every bind, so a recycled holder shows the
            // new row's icon.
            Glide.with(itemView.getContext())
                    .load(info.ico)
                    .into(iv_img);
            tv_title.setText(info.name);
            // The selected tab is fully opaque with its bottom bar visible; every other tab is
            // drawn at half alpha with the bar gone.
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
