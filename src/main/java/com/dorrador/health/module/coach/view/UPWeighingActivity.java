/*
 * Runs one weighing session on a bound Bluetooth scale and uploads the result as a body report.
 * onCreate reads an optional visitor and creates both scale modules. If BleUtil.checkBle passes,
 * it starts either the AWK scan or the LS connection, chosen by the device name saved in the user
 * info, along with a 30-second timeout prompt. The first valid reading fills a BodyMessageModel,
 * the visitor's or the user's, and posts it to the server. On success the model becomes the
 * activity result and, for the user's own weighing, the report screen opens. The isDone flag, set
 * once data arrives, stops both the timeout prompt and the close-on-disconnect rule.
 */
package com.dorrador.health.module.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.event.RxBus;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ToastUtil;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.quanolin.vtble.VTDevice;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.model.DataHolder;
import com.dorrador.health.bean.response.BodyReportResponse;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.lsble.DeviceConnectCallbackImpl;
import com.dorrador.health.lsble.LsBleModule;
import com.dorrador.health.module.coach.awkble.AWKBleModule;
import com.dorrador.health.module.common.CommonWebViewActivity;
import com.dorrador.health.module.reportshare.NewBodyReportActivity;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.CoporeityFormulaUtil;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;

import rx.Subscription;

public class UPWeighingActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Holds the timeout prompt built in startCheck30s; onDestroy dismisses it if it is still set.
     */
    private Dialog mDialog;
    /**
     * Non-null only when the activity was started through startForResult. It then selects the
     * visitor's body data and sends visitor_id, and the report is neither saved to the user nor
     * shown in the report screen.
     */
    private VisitorModel visitorModel;
    /**
     * Created while the activity is constructed on the main thread, so the 30-second check also
     * runs on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The pending 30-second check. It is cleared when it fires and shows the prompt, so onDestroy
     * removes only a check that has not run.
     */
    private Runnable mHandlerCallback;
    /**
     * Counts the user's "not standing" answers to the timeout prompt; startCheck30s compares it
     * against 3.
     */
    private int mShowTipCount = 0;
    /**
     * Set once a valid reading is accepted and never reset. It blocks both the timeout prompt and
     * the finish on disconnect.
     */
    private boolean isDone = false;
    private AWKBleModule mAWKBleModule;
    private LsBleModule mLsBleModule;
    public static void start(Context context) {
        context.startActivity(new Intent(context, UPWeighingActivity.class));
    }

    /**
     * Uses request code 99. The caller gets RESULT_OK with a "bodyMessageModel" extra only after a
     * successful upload.
     */
    public static void startForResult(MyBaseFragment fragment, VisitorModel visitorModel) {

        Intent intent = new Intent(fragment.getContext(), UPWeighingActivity.class);
        intent.putExtra("visitorModel", visitorModel);
        fragment.startActivityForResult(intent, 99);

    }

    @Override
    public Dialog provideProgressDialog() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_weighing);
        if (getIntent() != null) {
            visitorModel = (VisitorModel) getIntent().getSerializableExtra("visitorModel");
        }
        mAWKBleModule = new AWKBleModule(getContext());
        mLsBleModule = new LsBleModule(getContext());
        // Only the AWK module is given the visitor's body data up front. The LS path reads the
        // visitor's height, age and sex when a reading arrives.
        if (visitorModel != null) {
            mAWKBleModule.setUserInfo(visitorModel.getBodyMessageModel());
        }
        initView();
        startWieght();

    }

    private void initView() {
        ImageView imageView = (ImageView) findViewById(R.id.loading_view);
        Glide.with(this).load(R.drawable.loading2).into(imageView);
        findViewById(R.id.v_goto_tip).setOnClickListener(v -> {
            goToTip();
        });
    }

    private void goToTip() {
        DataHolder.getInstance().save("url", "http://api.example/agreement/instruction/android");
        CommonWebViewActivity.startAct(getContext(), 1, "帮助");
    }

    /**
     * If BleUtil.checkBle fails, neither the scale nor the timer is started and the screen just
     * waits.
     */
    private void startWieght() {
        //1校验蓝牙
        if (BleUtil.checkBle(getContext(), 1)) {
            // startCheck30s is called after syncBleData whichever branch it took, so the timeout
            // prompt still appears when the stored LS device is missing.
            syncBleData();
            //开始计时30秒检测
            startCheck30s();
        }
    }

    /**
     * Schedules one check 30 seconds ahead. When it fires with no reading yet and the activity
     * alive, it asks whether the user stands on the scale. The left (standing) button opens the
     * help page and keeps the screen open with no new timer. The right (not standing) button
     * re-arms the timer while mShowTipCount is below 3. Answers at counts 0, 1 and 2 each re-arm
     * and raise the count, reaching 3, so the fourth "not standing" opens help and finishes.
     */
    private void startCheck30s() {
        mHandlerCallback = () -> {
            if (!isDone && !isDestroyed()) {
                // Cleared before the prompt is shown, so onDestroy skips a callback that already
                // ran; the right button sets it again through startCheck30s.
                mHandlerCallback = null;
                mDialog = DialogUtil.createDoubleButtonDialog(getContext(), "提示", "超过30秒未收到数据\n是否已站立在轻瘦秤上",
                        "已站立", "未站立",
                        new SimpleDialogTip.ICallback() {
                            @Override
                            public void leftCallback(Dialog dialog) {
                                goToTip();
                                mDialog.dismiss();
                            }

                            @Override
                            public void rightCallback(Dialog dialog) {

                                if (mShowTipCount >= 3) {
                                    goToTip();
                                    finish();
                                } else {
                                    mShowTipCount++;
                                    startCheck30s();
                                }
                                mDialog.dismiss();
                            }
                        });
                mDialog.show();
            }
        };
        mHandler.postDelayed(mHandlerCallback, 30000);
    }

    /**
     * Picks the scale path. "AWK_DEVICE" is the name SelectWeighingActivity stores when binding an
     * AWK scale. Otherwise a stored LS measure device is needed; if there is none, the user is
     * only offered the device screen and no connection starts.
     */
    private void syncBleData() {
        //是否是AWK设备
        if ("AWK_DEVICE".equals(UserUtils.getUserInfo().getBhtDeviceName())) {
            awkStart();
        } else  if(LsBleModule.getMeasureDevice()==null){
            DialogUtil.createDoubleButtonDialog(getContext(), "提示", "当前的设备信息已过期，请解绑后重新绑定。", new SimpleDialogTip.ICallback() {
                @Override
                public void leftCallback(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void rightCallback(Dialog dialog) {
                    MyDeviceActivity.start(getContext());
                    dialog.dismiss();
                }
            }).show();
        }else{
            playGoScalesVoice();
            mLsBleModule.startConnect(LsBleModule.getMeasureDevice().info, new DeviceConnectCallbackImpl() {
                @Override
                public void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String s) {
                    super.onDeviceConnectStateChange(deviceConnectState, s);

                    //连接状态变化
                    runOnUiThread(() -> {
                        // A failure or disconnect closes the screen only before a reading is
                        // accepted. Once isDone is set, a disconnect after measuring leaves the
                        // upload to finish.
                        if (DeviceConnectState.CONNECTED_FAILED.equals(deviceConnectState) || DeviceConnectState.DISCONNECTED.equals(deviceConnectState)) {
                            //连接失败或断开，关闭界面
                            if (!isDone) {
                                ToastUtil.toast("连接失败,请检查称");
                                finish();
                            }
                        } else if (DeviceConnectState.CONNECTED_SUCCESS.equals(deviceConnectState)) {

                        }
                    });

                }



                @Override
                public void onReceiveWeightDta_A2(WeightData_A2 weightData) {
                    runOnUiThread(() -> {
                        BodyMessageModel bodyMessageModel;
                        if (visitorModel == null) {
                            bodyMessageModel = UserUtils.getUserInfo().getBodyMessageModel();
                        } else {
                            bodyMessageModel = visitorModel.getBodyMessageModel();
                        }
                        // A rejected reading closes the screen without upload or retry, and isDone
                        // stays false.
                        if (weightData.getResistance_2() < 100) {
                            //低于100的阻抗 认为是数据有问题 应该是残缺的数据
                            ToastUtil.toast("称重数据异常，请重新上称");
                            finish();
                        } else {
                            isDone = true;
                            float bodyH =0;
                            // The weighed person's height, age and sex: the visitor's when a visitor is weighed.
                            String height = visitorModel == null ? UserUtils.getUserInfo().getTrueHeight() : bodyMessageModel.getHeight();
                            // Age, and a visitor's sex, go through Integer.parseInt, so these
                            // strings must hold plain integers or a NumberFormatException is
                            // thrown on the UI thread.
                            int age = Integer.parseInt(visitorModel == null ? UserUtils.getUserInfo().getAge() : bodyMessageModel.getAge());
                            int sex = visitorModel == null ? UserUtils.getUserInfo().getTrueSex() : Integer.parseInt(bodyMessageModel.getSex());
                            // Height is divided by 100, so "170" gives 1.70, while an empty height
                            // gives 0.
                            bodyH = Float.parseFloat(
                                    TextUtils.isEmpty(height) ? "0" : height
                            ) / 100;
                            // deviceType and mac reach the server as deviceType and deviceMac in
                            // uploadBleDeviceDataNew.
                            bodyMessageModel.deviceType = "LS_DEVICE";
                            bodyMessageModel.mac = LsBleModule.getMeasureDevice().macAddr;
                            bodyMessageModel.setWeight(NumberUtil.keepOneDecimals(weightData.getWeight()));
                            // Every LS metric comes from weight, height, resistance and sex. Water
                            // rate and BMI leave out age.
                            bodyMessageModel.setBfr(NumberUtil.keepOneDecimals(CoporeityFormulaUtil.getpdf(weightData.getWeight(), bodyH, weightData.getResistance_2(),
                                    age, sex)));
                            bodyMessageModel.setMuscleMass(NumberUtil.keepOneDecimals(CoporeityFormulaUtil.getmusclepersent(weightData.getWeight(), bodyH, weightData.getResistance_2(),
                                    age, sex)));
                            bodyMessageModel.setBoneMass(NumberUtil.keepOneDecimals(CoporeityFormulaUtil.getbone(weightData.getWeight(), bodyH, weightData.getResistance_2(),
                                    age, sex)));
                            bodyMessageModel.setWaterRate(NumberUtil.keepOneDecimals(CoporeityFormulaUtil.getwater(weightData.getWeight(), bodyH, weightData.getResistance_2(), sex)));
                            bodyMessageModel.setBmr(NumberUtil.keepInteger(CoporeityFormulaUtil.getbmr(weightData.getWeight(), bodyH, weightData.getResistance_2(),
                                    age, sex)));
                            // BMI uses only weight and bodyH: 68 kg at 1.70 gives 68 / 2.89 ≈
                            // 23.53 before keepOneDecimals. A bodyH of 0 divides by zero in float
                            // arithmetic.
                            bodyMessageModel.setBmi(NumberUtil.keepOneDecimals(weightData.getWeight() / (bodyH * bodyH)));
                            bodyMessageModel.setVisceralFat(NumberUtil.keepInteger(CoporeityFormulaUtil.getvisceralFat(weightData.getWeight(), bodyH, weightData.getResistance_2(),
                                    age, sex)));
                            bodyMessageModel.setProtein(NumberUtil.keepOneDecimals(CoporeityFormulaUtil.getpro(weightData.getWeight(), bodyH, weightData.getResistance_2(),
                                    age, sex)));
                            uploadBleDeviceDataNew(bodyMessageModel);
                        }
                    });

                }
            });
        }
    }

    /**
     * Restarts the AWK scan from a fresh state: a running scan is stopped first and the search
     * listener does nothing. Only the measurement callback given to startScan acts on results, and
     * it switches to the UI thread.
     */
    private void awkStart() {
        if (mAWKBleModule == null) {
            mAWKBleModule = new AWKBleModule(getContext());
        }
        if (mAWKBleModule.isScan()) {
            mAWKBleModule.stopScan();
        }
        playGoScalesVoice();
        mAWKBleModule.setOnSearchResultListener(new AWKBleModule.OnSearchResultListener() {
            @Override
            public void onSearchResult(VTDevice device) {

            }

            @Override
            public void onSearchStop() {

            }
        });
        mAWKBleModule.startScan(info -> {
            runOnUiThread(() -> {
                // A fat ratio below 2 counts as a failed reading, and the session closes without
                // upload after a hint to check height and birthday.
                if (info.getDetails().getRatioOfFat() < 2) {
                    ToastUtil.toast("称重数据异常，请检查身高，生日数据是否完整");
                    finish();
                } else {
                    isDone = true;
                    BodyMessageModel bodyMessageModel;
                    if (visitorModel == null) {
                        bodyMessageModel = UserUtils.getUserInfo().getBodyMessageModel();
                    } else {
                        bodyMessageModel = visitorModel.getBodyMessageModel();
                    }


                    // Unlike the LS path, the scale's own figures are stored as String.valueOf
                    // without rounding, and the device serial number is sent as the mac.
                    bodyMessageModel.deviceType = "AWK_DEVICE";
                    bodyMessageModel.mac = info.getDetails().getSn();
                    bodyMessageModel.setWeight(String.valueOf(info.getDetails().getWeight()));
                    bodyMessageModel.setBmi(String.valueOf(info.getDetails().getBmi()));
                    bodyMessageModel.setBfr(String.valueOf(info.getDetails().getRatioOfFat()));
                    bodyMessageModel.setWaterRate(String.valueOf(info.getDetails().getRatioOfWater()));
                    bodyMessageModel.setBoneMass(String.valueOf(info.getDetails().getWeightOfBone()));
                    bodyMessageModel.setMuscleMass(String.valueOf(info.getDetails().getRatioOfMuscle()));
                    bodyMessageModel.setBmr(String.valueOf(info.getDetails().getBmr()));
                    bodyMessageModel.setProtein(String.valueOf(info.getDetails().getRatioOfProtein()));
                    bodyMessageModel.setVisceralFat(String.valueOf(info.getDetails().getLevelOfVisceralFat()));
                    uploadBleDeviceDataNew(bodyMessageModel);
                }

            });
        });
    }


    /**
     * Waits 500 ms, then plays the go_scales sound once; the player releases itself when playback
     * completes. The Handler binds to the calling thread, which is the UI thread for both callers.
     */
    private void playGoScalesVoice() {
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.go_scales);
                mp.start();
                mp.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
            }
        }, 500);
    }

    /**
     * isDone is set here again, so both paths block the timeout prompt before the request returns.
     * Birthday, bodyAge, bodyType, bodyScore, name, height and sex are sent as the model already
     * holds them, since neither scale callback sets them.
     */
    private void uploadBleDeviceDataNew(BodyMessageModel bodyMessageModel) {
        isDone = true;
        Subscription subscription = MyRequestHelper.getInstance().baseUrl("https://api.example/user/body/saveReport")
                .clazz(BodyReportResponse.class)
                .addParm("id", UserUtils.getUserInfo().getUserId())
                .addParm("visitor_id", visitorModel != null ? visitorModel.getId() : "")
                .addParm("birthday", bodyMessageModel.getBirthday())
                .addParm("weight", bodyMessageModel.getWeight())
                .addParm("bmi", bodyMessageModel.getBmi())
                .addParm("bfr", bodyMessageModel.getBfr())
                .addParm("waterRate", bodyMessageModel.getWaterRate())
                .addParm("boneMass", bodyMessageModel.getBoneMass())
                .addParm("muscleMass", bodyMessageModel.getMuscleMass())
                .addParm("visceralFat", bodyMessageModel.getVisceralFat())
                .addParm("bmr", bodyMessageModel.getBmr())
                .addParm("protein", bodyMessageModel.getProtein())
                .addParm("bodyAge", bodyMessageModel.getBodyAge())
                .addParm("bodyType", bodyMessageModel.getBodyType())
                .addParm("bodyScore", bodyMessageModel.getBodyScore())
                .addParm("nickName", bodyMessageModel.getName())
                .addParm("height", bodyMessageModel.getHeight())
                .addParm("sex", bodyMessageModel.getSex())
                .addParm("deviceType", bodyMessageModel.deviceType)
                .addParm("deviceMac", bodyMessageModel.mac)
                .addParm("deviceSn", "")
                .addParm("timestamp", System.currentTimeMillis())
                .post(new OnRequestCallBack<BodyReportResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, BodyReportResponse result) {
                        // The server's description and time are copied into the model before it is
                        // returned, so both the caller and the report screen see them.
                        bodyMessageModel.setDescription(result.data.description);
                        bodyMessageModel.setTime(new Long(result.data.time));
                        // For the user's own weighing only, the model keeps the server's report id
                        // and the reading is bound to the user; the refreshed user info is then
                        // broadcast on RxBus.
                        if (visitorModel == null) {
                            bodyMessageModel.reportId = result.data.id;
                            //绑定用户数据
                            UserUtils.bindBleDataToUser(bodyMessageModel);
                        }
                        if (visitorModel == null) {
                            RxBus.getDefault().post(UserUtils.getUserInfo());
                        }
                        // The result is set for visitors and users alike. A visitor gets no report
                        // screen, so the caller reads the model from the extra.
                        setResult(RESULT_OK, new Intent().putExtra("bodyMessageModel", bodyMessageModel));
                        if (visitorModel == null) {
                            NewBodyReportActivity.start(UPWeighingActivity.this, bodyMessageModel);
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.toast("报告上传失败");
                    }
                });
        addSubscription(subscription);
    }


    @Override
    public void onClick(View view) {

    }


    /**
     * Releases both scale modules as soon as the screen starts finishing, ahead of onDestroy, and
     * swallows any exception.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            if (mLsBleModule != null) {
                mLsBleModule.onDestory();
            }
            if (mAWKBleModule != null) {
                mAWKBleModule.destroy();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Releases the modules again, removes a still-pending 30-second check and dismisses the
     * prompt, so none of them outlives the activity; exceptions are swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mLsBleModule != null) {
                mLsBleModule.onDestory();
            }
            if (mAWKBleModule != null) {
                mAWKBleModule.destroy();
            }
            if (mHandlerCallback != null) {
                mHandler.removeCallbacks(mHandlerCallback);
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
