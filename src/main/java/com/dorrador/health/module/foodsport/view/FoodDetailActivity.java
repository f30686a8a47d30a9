/*
 * Shows one food's summary and its detail rows. The FoodResponse passed in under KEY_FOOD fills
 * the name, weight, calory and title in initView, and its id drives the detail request sent by
 * requestData. Replies flow through initData into mFoodDetailResponses. The inner
 * FoodDetailAdapter reads that list for its item count and rows, and each row is a
 * FoodDetailHolder showing an entry's name and its quantity with unit. The page field decides
 * whether a reply replaces that list or extends it.
 */
package com.dorrador.health.module.foodsport.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.foodsport.bean.FoodDetailResponse;
import com.dorrador.health.module.foodsport.bean.FoodResponse;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailActivity extends CommonActivity {
    /**
     * Intent extra key for the parcelable FoodResponse; start writes it and onCreate reads it.
     */
    public static final String KEY_FOOD = "KEY_FOOD";
    RecyclerView rv;
    ImageView iv_img;
    TextView tv_name;
    TextView tv_widget;
    TextView tv_calory;
    private TitleView title;

    private FoodDetailAdapter mLoadMoreAdapterWrapper;
    FoodResponse mFoodResponse;
    /**
     * Shared list: initData fills it and the adapter reads it directly on every count and bind.
     */
    List<FoodDetailResponse.FoodDetail> mFoodDetailResponses = new ArrayList<>();
    /**
     * Page number sent with each request; while it is 1, a reply replaces the list instead of
     * appending to it.
     */
    int page = 1;

    public static void start(Context context, FoodResponse foodResponse) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.putExtra(KEY_FOOD, foodResponse);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        // Read before initView and requestData, which both dereference it.
        mFoodResponse = getIntent().getParcelableExtra(KEY_FOOD);

        initView();

        requestData();
    }


    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        iv_img = (ImageView) findViewById(R.id.iv_img);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_widget = (TextView) findViewById(R.id.tv_widget);
        tv_calory = (TextView) findViewById(R.id.tv_calory);
        title = (TitleView) findViewById(R.id.title);

        tv_name.setText(mFoodResponse.name);
        // Value and unit are joined with no space, e.g. weight "100" and unit "g" show as "100g".
        tv_widget.setText(String.format("%s%s", mFoodResponse.weight, mFoodResponse.weight_unit));
        tv_calory.setText(String.format("%s%s", mFoodResponse.calory, mFoodResponse.calory_unit));
        title.setTittle(mFoodResponse.name);

        // The adapter is set before any reply arrives, so it starts with zero items.
        mLoadMoreAdapterWrapper = new FoodDetailAdapter();
        rv.setAdapter(mLoadMoreAdapterWrapper);
    }

    /**
     * Posts the food id and current page; a successful reply is handed to initData.
     */
    public void requestData() {
        addSubscription(MyRequestHelper.getInstance().baseUrl("https://app.example/product/food/getFoodDetail")
                .clazz(FoodDetailResponse.class)
                .addParm("foodId", mFoodResponse.id)
                .addParm("page", page).post(new OnRequestCallBack<FoodDetailResponse>() {
                    @Override
                    public void onSuccess(int i, String s, FoodDetailResponse foodDetailResponse) {
                        initData(foodDetailResponse);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                }));
    }

    private void initData(FoodDetailResponse response) {
        // Only a non-null reply with at least one detail entry changes the list; an empty detail
        // list leaves existing rows as they are.
        if (response != null && response.data.detail.size() > 0) {
            // On page 1 the old rows are cleared first, so a repeated first-page request does not
            // duplicate entries.
            if (page == 1) {
                mFoodDetailResponses.clear();
            }

            addData(response.data.detail);
            mLoadMoreAdapterWrapper.notifyDataSetChanged();

        } else {
            // Refreshes the adapter even though the list did not change.
            mLoadMoreAdapterWrapper.notifyDataSetChanged();
        }
    }


    private void addData(List<FoodDetailResponse.FoodDetail> detail) {
        mFoodDetailResponses.addAll(detail);
    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    static class FoodDetailHolder extends RecyclerView.ViewHolder {
        TextView tv_ingredients;
        TextView tv_content;
        TextView tv_remark;
        private FoodDetailResponse.FoodDetail mFoodResponse;

        // the parameter is the parent RecyclerView; the item layout is inflated into this.itemView
        public FoodDetailHolder(View itemView) {
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_food_detail, (ViewGroup) itemView, false));
            tv_ingredients = (TextView) this.itemView.findViewById(R.id.tv_ingredients);
            tv_content = (TextView) this.itemView.findViewById(R.id.tv_content);
            tv_remark = (TextView) this.itemView.findViewById(R.id.tv_remark);
        }

        /**
         * Shows the entry's name and its quantity joined with element_unit, e.g. "12" and "mg"
         * give "12mg".
         */
        public void bindData(FoodDetailResponse.FoodDetail info) {
            mFoodResponse = info;
            tv_ingredients.setText(mFoodResponse.name);
            tv_content.setText(mFoodResponse.quantity + mFoodResponse.element_unit);

        }


    }

    /**
     * Inner and non-static so it can read the activity's mFoodDetailResponses; it uses a single
     * view type.
     */
    public class FoodDetailAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passes the parent so the holder can inflate the row layout against it.
            return new FoodDetailHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The instanceof check guards the cast; every holder built by this adapter is a
            // FoodDetailHolder.
            if (holder instanceof FoodDetailHolder) {

                ((FoodDetailHolder) holder).bindData(mFoodDetailResponses.get(position));
            }
        }

        @Override
        public int getItemCount() {

            return mFoodDetailResponses.size();
        }
    }

}
