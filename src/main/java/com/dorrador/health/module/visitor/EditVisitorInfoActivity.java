/*
 * An edit screen for one visitor that writes the user's choices into a VisitorModel and saves them
 * through the update endpoint. The model comes from the launching Intent, or is a new empty one if
 * none was passed. The sex, height and birthday pickers write straight into the model and the
 * matching fields. The name is copied from its field only when check() runs. The left title menu
 * triggers check() and then attemptAdd, which posts the model's fields and closes the screen only
 * on success.
 */
package com.dorrador.health.module.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.databinding.ActivityEditVisitorInfoBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.widgets.dialog.DatePickModule;
import com.dorrador.health.widgets.dialog.HeightPickModule;
import com.dorrador.health.widgets.dialog.SexPickModule;

/**
 * 游客信息编辑界面
 */
public class EditVisitorInfoActivity extends MyBaseActivity<ActivityEditVisitorInfoBinding> {
    /**
     * The single model that the pickers, check() and the save action all read and write.
     */
    private VisitorModel visitorModel;

    /**
     * Passes the model as a Serializable extra under the key that initView reads back.
     */
    public static void start(Context context, VisitorModel visitorModel) {
        Intent starter = new Intent(context, EditVisitorInfoActivity.class);
        starter.putExtra("parm1", visitorModel);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_visitor_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra falls back to an empty VisitorModel, so the listeners below always have
        // a model to write into.
        visitorModel = (VisitorModel) getIntent().getSerializableExtra("parm1");
        if (visitorModel == null) {
            visitorModel = new VisitorModel();
        }
        // The left title menu is the save action here; the right one does nothing.
        mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View view) {
                // check() runs first, so the name is copied in and every field is non-empty before
                // the height string is parsed to int.
                if (check())
                    attemptAdd(visitorModel.getId(), visitorModel.getNickName(), visitorModel.getSex(), visitorModel.getBirthday(), Integer.parseInt(visitorModel.getHeight()));
            }

            @Override
            public void onMenuRightClick(View view) {

            }
        });

        mBinding.etSex.setOnClickListener(v -> {
            new SexPickModule(EditVisitorInfoActivity.this, sex -> {
                // Any pick other than 女 is stored as "1", so after a pick the stored sex is "0" or
                // "1".
                if ("女".equals(sex)) {
                    visitorModel.setSex("0");
                } else visitorModel.setSex("1");

                mBinding.etSex.setText(sex);
            }).show();
        });
        mBinding.etHeight.setOnClickListener(v -> {
            new HeightPickModule(EditVisitorInfoActivity.this, height -> {
                // Height is stored as a string and parsed back to int only on save.
                visitorModel.setHeight(String.valueOf(height));
                mBinding.etHeight.setText(height + "cm");
            }).show();
        });
        mBinding.etBirthday.setOnClickListener(v -> {
            new DatePickModule(EditVisitorInfoActivity.this, (year, month, day) -> {
                // The parts are joined without zero padding, as the picker passes them: month 3
                // and day 5 give a string ending in -3-5, not -03-05.
                String mBirthday = year + "-" + month + "-" + day;
                visitorModel.setBirthday(mBirthday);
                mBinding.etBirthday.setText(mBirthday);
            }).show();
        });

        mBinding.name.setText(visitorModel.getNickName());
        mBinding.name.setSelection(visitorModel.getNickName().length()); // 将光标移至文字末尾
        mBinding.name.requestFocus();
        mBinding.etSex.setText(visitorModel.getFormatSex());
        mBinding.etBirthday.setText(visitorModel.getBirthday());
        mBinding.etHeight.setText(visitorModel.getHeight() + "cm");
    }

    /**
     * Copies the name field into the model, then checks name, sex, birthday and height in that
     * order. It toasts at the first empty one and returns false.
     */
    private boolean check() {
        visitorModel.setNickName(mBinding.name.getText().toString());
        if (TextUtils.isEmpty(visitorModel.getNickName())) {
            ToastUtil.toast("请输入游客姓名");
            return false;
        }
        if (TextUtils.isEmpty(visitorModel.getSex())) {
            ToastUtil.toast("请选择游客性别");
            return false;
        }
        if (TextUtils.isEmpty(visitorModel.getBirthday())) {
            ToastUtil.toast("请选择游客生日");
            return false;
        }
        if (TextUtils.isEmpty(visitorModel.getHeight())) {
            ToastUtil.toast("请选择游客身高");
            return false;
        }
        return true;
    }

    /**
     * Posts the edited fields to the update endpoint under the model's id. The loading indicator
     * is cleared in both callbacks, and only success closes the screen.
     */
    private void attemptAdd(String id, String name, String sex, String birthday, int height) {
        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.health.example/visitor/update")
                .clazz(ApiResponse.class)
                .addParm("Id", id)
                .addParm("nickName", name)
                .addParm("sex", sex)
                .addParm("height", height)
                .addParm("birthday", birthday)
                .post(new OnRequestCallBack<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(int code, String msg, ApiResponse<String> bean) {
                        loading(false);
                        showTip("修改成功");
                        // If VisitorActivity started this screen, its onResume reloads page 1 once
                        // this one finishes.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip("修改失败");
                    }
                })
        );
    }
}
