/*
 * Shows a health evaluation screen. On open it asks the server for the user's saved report. If a
 * report exists, the report fragment is shown; if not, a disease list is loaded into a
 * three-column grid of toggle chips, shown alongside four three-choice questions. Every chip
 * toggle and every answer re-runs checkSubmitData, which turns the submit button grey or green.
 * submit posts only when that check passes. A successful save calls checkIsFirstTime again, so the
 * saved report replaces the form. mDiseaseData holds the list shared by the grid, the check and
 * the id string.
 */
package com.dorrador.health.module.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.DiseaseReportResponse;
import com.dorrador.health.bean.response.DiseaseResponse;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.UserUtils;

import java.util.List;

public class EvaluationActivity extends CommonActivity implements View.OnClickListener,
        BodyChangeSelectView.OnSelectListener {
    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        initView();
        // initView must come first, because checkIsFirstTime hides views that initView looks up.
        checkIsFirstTime();
    }

    private View submit_button;
    private View disease_layout;
    private View customEvaluatingFragmentRoot;
    private CustomEvaluatingFragment customEvaluatingFragment;

    private void initView() {
        disease_layout = findViewById(R.id.disease_layout);
        customEvaluatingFragmentRoot = findViewById(R.id.customEvaluatingFragmentRoot);
        // The report fragment is declared in the layout, so it is taken from the fragment manager
        // rather than created here.
        customEvaluatingFragment = (CustomEvaluatingFragment) getSupportFragmentManager().findFragmentById(R.id.customEvaluatingFragment);
        mRecyclerView = (RecyclerView) findViewById(R.id.disease_recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        submit_button = findViewById(R.id.submit_button);
        submit_button.setOnClickListener(this);

        bodyChangeSelectView1 = (BodyChangeSelectView) findViewById(R.id.bodyChangeSelectView1);
        bodyChangeSelectView2 = (BodyChangeSelectView) findViewById(R.id.bodyChangeSelectView2);
        bodyChangeSelectView3 = (BodyChangeSelectView) findViewById(R.id.bodyChangeSelectView3);
        bodyChangeSelectView4 = (BodyChangeSelectView) findViewById(R.id.bodyChangeSelectView4);
        // Each question gets a title and three options. The option order matches the labels
        // MetabolicEvaluationView shows for codes 0, 1 and 2; getCurrentSelect stays -1 until an
        // option is picked.
        bodyChangeSelectView1.setData("进食情况", "更多了", "一样", "更少了");
        bodyChangeSelectView2.setData("运动情况", "更多了", "一样", "更少了");
        bodyChangeSelectView3.setData("体重情况", "更多了", "一样", "更少了");
        bodyChangeSelectView4.setData("食物摄入量", "较多", "中等", "较少");
        bodyChangeSelectView1.setOnSelectListener(this);
        bodyChangeSelectView2.setOnSelectListener(this);
        bodyChangeSelectView3.setOnSelectListener(this);
        bodyChangeSelectView4.setOnSelectListener(this);

    }

    @Override
    public Dialog provideProgressDialog() {
        return new CustomProgressDialog(this, true);
    }


    private void checkIsFirstTime() {
        // The form and button stay hidden until the report check answers, so nothing can be
        // submitted before the screen knows which state to show.
        showLoading(true);
        disease_layout.setVisibility(View.GONE);
        submit_button.setVisibility(View.GONE);
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://api.health.example/evaluate/evaluate/getReport")
                .clazz(DiseaseReportResponse.class)
                .addParm("id", UserUtils.getUserId())
                .post(new OnRequestCallBack<ApiResponse<DiseaseReportResponse>>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse<DiseaseReportResponse> response) {
                        // Null data means no report has been saved yet. The loading indicator
                        // stays up until the disease-list request finishes and hides it.
                        if (response.data == null) {
                            getDiseaseList();
                        } else {
                            customEvaluatingFragmentRoot.setVisibility(View.VISIBLE);
                            customEvaluatingFragment.setData(response.data);
                            hideLoading();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure neither the form nor the report is shown; only the toast and
                        // an empty screen remain.
                        ToastUtil.toast("网络数据异常");
                        hideLoading();
                    }
                }));
    }

    private void getDiseaseList() {
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://api.health.example/evaluate/disease/list")
                .clazz(DiseaseResponse.class)
                .post(new OnRequestCallBack<ApiResponse<List<DiseaseResponse>>>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse<List<DiseaseResponse>> response) {
                        initDiseaseList(response.data);
                        hideLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.toast("网络数据异常");
                        hideLoading();
                    }
                }));
    }

    private List<DiseaseResponse> mDiseaseData;

    private void initDiseaseList(List<DiseaseResponse> data) {
        // Kept so checkSubmitData and getDiseaseStrings read the same objects the chips toggle.
        mDiseaseData = data;
        disease_layout.setVisibility(View.VISIBLE);
        submit_button.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The parent is passed in as itemView; the holder inflates its own row layout from
                // it.
                return new ItemHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ItemHolder) holder).bindData(data.get(position));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }

            class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                private final TextView disease_name;
                private DiseaseResponse diseaseResponse;

                public ItemHolder(View itemView) {
                    // The parent supplies layout params. Passing false leaves attaching the row to
                    // RecyclerView.
                    super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_evaluation_disease, (ViewGroup) itemView, false));
                    disease_name = this.itemView.findViewById(R.id.disease_name);
                    disease_name.setOnClickListener(this);
                }

                public void bindData(DiseaseResponse diseaseResponse) {
                    this.diseaseResponse = diseaseResponse;
                    disease_name.setText(diseaseResponse.name);
                    // Both states are set on every bind because holders are recycled; a reused
                    // holder would otherwise keep the previous disease's colours.
                    if (diseaseResponse.isSelect) {
                        disease_name.setBackgroundResource(R.drawable.bg_round_64ddb1_r50);
                        disease_name.setTextColor(Color.WHITE);
                    } else {
                        disease_name.setBackgroundResource(R.drawable.bg_round_fff_r50_stroke_1);
                        disease_name.setTextColor(Color.BLACK);
                    }
                }

                @Override
                public void onClick(View v) {
                    // The flag is flipped on the shared DiseaseResponse, so the choice survives
                    // rebinding and is seen by checkSubmitData right after.
                    if (diseaseResponse.isSelect) {
                        disease_name.setBackgroundResource(R.drawable.bg_round_fff_r50_stroke_1);
                        disease_name.setTextColor(Color.BLACK);
                        diseaseResponse.isSelect = false;
                    } else {
                        disease_name.setBackgroundResource(R.drawable.bg_round_64ddb1_r50);
                        disease_name.setTextColor(Color.WHITE);
                        diseaseResponse.isSelect = true;
                    }
                    checkSubmitData();
                }
            }
        });
    }


    private BodyChangeSelectView bodyChangeSelectView1;
    private BodyChangeSelectView bodyChangeSelectView2;
    private BodyChangeSelectView bodyChangeSelectView3;
    private BodyChangeSelectView bodyChangeSelectView4;

    private boolean checkSubmitData() {
        boolean isSuccess = false;
        // The loop stops at the first selected disease, so isSuccess is true only if at least one
        // is chosen. An empty list leaves it false.
        for (DiseaseResponse diseaseResponse : mDiseaseData) {
            isSuccess = diseaseResponse.isSelect;
            if (isSuccess)
                break;
        }
        if (!isSuccess) {
            submit_button.setBackgroundResource(R.drawable.bg_round_c1c1c1_r50);
            return false;
        }
        // Every question needs an answer. Example: a disease chosen but the third question
        // unanswered gives false, and the button stays grey.
        isSuccess &= bodyChangeSelectView1.getCurrentSelect() != -1;
        isSuccess &= bodyChangeSelectView2.getCurrentSelect() != -1;
        isSuccess &= bodyChangeSelectView3.getCurrentSelect() != -1;
        isSuccess &= bodyChangeSelectView4.getCurrentSelect() != -1;
        if (!isSuccess) {
            submit_button.setBackgroundResource(R.drawable.bg_round_c1c1c1_r50);
            return false;
        }
        submit_button.setBackgroundResource(R.drawable.bg_round_64ddb1_r50);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // The button stays clickable while grey; this check is what blocks an incomplete
                // submit.
                if (checkSubmitData()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        showLoading(false);
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://api.health.example/evaluate/evaluate/saveReport")
                .clazz(ApiResponse.class)
                .addParm("id", UserUtils.getUserId())
                .addParm("evaluateids", getDiseaseStrings())
                .addParm("food_intake", bodyChangeSelectView1.getCurrentSelect())
                .addParm("sport", bodyChangeSelectView2.getCurrentSelect())
                .addParm("weight", bodyChangeSelectView3.getCurrentSelect())
                .addParm("food_amount", bodyChangeSelectView4.getCurrentSelect())
                .post(new OnRequestCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse response) {
                        hideLoading();
                        // Re-fetches the report, which should now hold data, so the report
                        // fragment takes the place of the form.
                        checkIsFirstTime();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.toast("网络数据异常");
                        hideLoading();
                    }
                }));
    }

    @Override
    public void onSelect(int index) {
        // Any answer change re-evaluates the button colour; the chosen index itself is read later
        // through getCurrentSelect.
        checkSubmitData();
    }

    /**
     * Appends each selected id followed by a comma. Example: ids 3 and 7 selected give "3,7,";
     * none selected gives "".
     */
    public Object getDiseaseStrings() {
        String dStr = "";
        for (DiseaseResponse diseaseResponse : mDiseaseData) {
            dStr += diseaseResponse.isSelect ? diseaseResponse.id + "," : "";
        }
        return dStr;
    }

}
