/*
 * Edits the user's profile: avatar, nickname, birthday, height, sex and starting weight, plus a
 * coach-code panel. Pickers and dialogs only write into the bound text views. On save, commite
 * reads those views back and sends one update request; on a 200 code it copies the same values
 * into the cached user and syncs the avatar. A chosen photo is uploaded first, and the URL it
 * returns is kept in pic until save. The coach panel depends on a cached adviser response, fetched
 * if absent, which chooses between showing the user's own code and a one-time bind form.
 */
package com.dorrador.health.module.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;

import com.zenvavia.common.aspect.PresenterAspect;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.util.BitmapUtil;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.app.App;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.request.UpdateUserInfoRequest;
import com.dorrador.health.bean.response.AdviserResponse;
import com.dorrador.health.bean.response.OriginWeightBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityMineMessageBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.ValidateUtil;
import com.dorrador.health.module.setting.ChangePhoneNumActivity2;
import com.dorrador.health.module.setting.OriginWeightActivity;
import com.dorrador.health.util.TimeUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.SelectSexDialog;
import com.dorrador.health.widgets.StringArrayPickerDialog;
import cn.qqtheme.framework.picker.DatePicker;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;

public class MineMessageActivity extends MyBaseActivity<ActivityMineMessageBinding> {

	// join point describing onDestroy, handed to the presenter aspect
	private static final JoinPoint.StaticPart ON_DESTROY_STATIC_PART;

	static {
		// Built once for the class; every onDestroy call reuses this static part to make a join
		// point for the current instance.
		Factory factory = new Factory("MineMessageActivity.java", MineMessageActivity.class);
		ON_DESTROY_STATIC_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onDestroy", "com.dorrador.health.module.mine.MineMessageActivity", "", "", "",
						"void"), 78);
	}

	public static void start(Context context){
		Intent starter = new Intent(context, MineMessageActivity.class);
		context.startActivity(starter);
	}

	/**
	 * Starts as the cached avatar value and is replaced by an uploaded image URL. Whatever it
	 * holds at save time is sent as the picture.
	 */
	private String pic = "";
	private ServiceConnection serviceConnection;
	/**
	 * Cached user snapshot taken in initView. The pickers read it to preselect current values, and
	 * it may be null.
	 */
	private UserBean userBean;

	/**
	 * Set only by onDo with code 1. It stays null until then and is sent unchanged on save.
	 */
	private OriginWeightBean originWeightBean;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_mine_message;
	}

	@Override
	protected void onDestroy() {
		// The aspect is notified before the superclass teardown. Any throwable, checked or not, is
		// rethrown unchanged through sneakyThrow.
		try {
			JoinPoint point = Factory.makeJP(ON_DESTROY_STATIC_PART, this, this);
			PresenterAspect.aspectOf().onDestoryTriggered(point);
			super.onDestroy();
			if (serviceConnection != null) {
				unbindService(serviceConnection);
				serviceConnection = null;
			}
		} catch (Throwable thrown) {
			throw MineMessageActivity.<RuntimeException>sneakyThrow(thrown);
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// These views are looked up before checkIsAdviser runs at the end of initView, because
		// initAdviserForData writes to them directly. That happens at once when the adviser
		// response is already cached.
		mEtCode = findViewById(R.id.et_input_code);
		code_description_1 = findViewById(R.id.code_description_1);
		code_description_2 = findViewById(R.id.code_description_2);
		code_description_3 = findViewById(R.id.code_description_3);
		mTvShare = findViewById(R.id.tv_share);
		mBindTitle = findViewById(R.id.tv_bind_title);
		InfoRequest request = new InfoRequest();
		request.setId(UserUtils.getUserId());
		Subscription subscription = HttpUtil.request(HttpUtil.getApi().info(request),
				new ApiCallBack<UserBean>() {
					@Override
					public void onSuccess(ApiResponse<UserBean> userBeanApiResponse) {
					}

					@Override
					public void onError(String msg) {
					}
				});
		addSubscription(subscription);

		// Seeding pic from the cache means that saving without choosing a new photo resends the
		// current avatar.
		userBean = UserUtils.getUserInfo();
		if (userBean != null) {
			pic = userBean.getPic();
			mBinding.setUserBean(userBean);
		}

		mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
			@Override
			public void onMenuLeftClick(View view) {
				// The left title button is the submit action, and it saves only when the nickname
				// is non-empty.
				if (checkUserInfo()) {
					commite();
				}
			}

			@Override
			public void onMenuRightClick(View view) {

			}
		});
		mBinding.llIcon.setOnClickListener((view) -> {
			// Request code 233 must match the check in onActivityResult. The picker allows one
			// photo, with the camera and without GIFs.
			PhotoPicker.builder()
					.setPhotoCount(1)
					.setShowCamera(true)
					.setShowGif(false)
					.setPreviewEnabled(false)
					.start(this, 233);
		});

		mBinding.llOlder.setOnClickListener((view) -> {
			DatePicker picker = new DatePicker(this);
			picker.setCanceledOnTouchOutside(true);
			picker.setUseWeight(true);
			picker.setTitleTextColor(getResources().getColor(R.color.color_565656));
			picker.setCancelTextColor(getResources().getColor(R.color.colorPrimary));
			picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
			picker.setTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.color_999999));
			picker.setTopPadding(ConvertUtils.toPx(this, 10));
			picker.setRangeEnd(2051, 1, 1);
			picker.setRangeStart(1900, 1, 1);
			picker.setDividerColor(getResources().getColor(R.color.color_f3f4f5));
			if (userBean != null) {
				Log.d("data", TimeUtils.getYear(userBean.getBirthday()) + "-" + TimeUtils.getMouth(userBean.getBirthday()) + "-" + TimeUtils.getday(userBean.getBirthday()));
			}
			// Preselects the stored birthday only when its year is strictly between 1900 and 2051;
			// for example, 1990-05-12 is picked. Otherwise, including when there is no cached
			// user, the wheel starts at 1900-01-01.
			if (userBean != null && TimeUtils.getYear(userBean.getBirthday()) > 1900 && TimeUtils.getYear(userBean.getBirthday()) < 2051) {
				picker.setSelectedItem(TimeUtils.getYear(userBean.getBirthday()), TimeUtils.getMouth(userBean.getBirthday()), TimeUtils.getday(userBean.getBirthday()));
			} else {
				picker.setSelectedItem(1900, 1, 1);
			}

			picker.setResetWhileWheel(false);
			picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
				@Override
				public void onDatePicked(String year, String month, String day) {
					// Only the text view changes here; the date reaches the server when commite
					// reads it back.
					mBinding.tvBirthday.setText(year + "-" + month + "-" + day);
				}
			});
			picker.show();

		});

		mBinding.llHeight.setOnClickListener((view) -> {
			StringArrayPickerDialog dialog = new StringArrayPickerDialog(this, R.style.MyDialog);
			// Offers 100 entries, from 150 to 249 cm, where index i stands for i + 150.
			String[] datas = new String[100];

			int nowHeight = userBean == null || userBean.getHeight() == null || userBean.getHeight().isEmpty() ? 150 : Integer.parseInt(userBean.getHeight().replace("cm", ""));
			for (int i = 0; i < 100; i++) {
				datas[i] = i + 150 + "厘米";
			}
			dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
			if (userBean != null && userBean.getHeight() != null && !userBean.getHeight().isEmpty()) {
				int old = Integer.parseInt(userBean.getHeight().replace("cm", ""));
				// Maps a stored 172cm to index 22 after stripping the cm suffix.
				dialog.getNumberPickerView().setPickedIndexRelativeToRaw(old-150);
			}
			dialog.setTitle("身高");
			dialog.setOnSureListener(new StringArrayPickerDialog.OnSureListener() {
				@Override
				public void onSure(int index) {
					// Reverse mapping: index 22 shows as 172cm, which commite later strips back to
					// 172.
					mBinding.tvHeight.setText(index+150 + "cm");
					dialog.dismiss();
				}
			});
			dialog.show();
		});

		mBinding.llSex.setOnClickListener((view) -> {
			SelectSexDialog dialog = new SelectSexDialog(this, R.style.MyDialog);
			dialog.setOnSexClickListner(new SelectSexDialog.OnSexClickListner() {
				@Override
				public void select(String sex) {
					// The cancel label closes the dialog without changing the shown sex.
					if (!sex.equals("取消")) {
						mBinding.tvSex.setText(sex);
					}
					dialog.dismiss();
				}
			});
			dialog.show();
		});

		mBinding.llOldWeight.setOnClickListener((v)->{
			OriginWeightActivity.start(v.getContext());
		});

		// 手机号绑定
		mBinding.tvBindPhone.setOnClickListener(view -> toActivity(ChangePhoneNumActivity2.class,true));

		checkIsAdviser();
	}


	private EditText mEtCode;
	private TextView code_description_1,code_description_2, code_description_3;
	private TextView mTvShare, mBindTitle;
	private void checkIsAdviser(){
		// A cached response skips the network. Otherwise the code panel stays hidden while the
		// check runs, and it stays hidden if the check fails.
		if (UserUtils.getAdviserResponse()==null){
			mBinding.layoutMyCode.setVisibility(View.GONE);
			showLoading(true);
			addSubscription(
					MyRequestHelper.getInstance()
							.baseUrl("https://api.example/adviser/adviser/isAdviser")
							.clazz(AdviserResponse.class)
							.addParm("id", UserUtils.getUserId())
							.post(new OnRequestCallBack<ApiResponse<AdviserResponse>>() {
								@Override
								public void onSuccess(int code, String msg, ApiResponse<AdviserResponse> response) {
									// Null data is not cached, so a later visit asks again. On
									// success the panel is shown whether or not data came back.
									if (response.data != null) {
										UserUtils.saveAdviserResponse(response.data);
										initAdviserForData();
									}
									hideLoading();
									mBinding.layoutMyCode.setVisibility(View.VISIBLE);
								}

								@Override
								public void onError(int code, String msg) {
									mBinding.layoutMyCode.setVisibility(View.GONE);
									hideLoading();
								}
							})
			);
		} else {
			initAdviserForData();
		}



	}

	private void initAdviserForData() {
		AdviserResponse adviserResponse = UserUtils.getAdviserResponse();
		// An isAdviser of "1" means the user owns a coach code, which is shown read-only with a
		// copy action. Any other value gives the bind form.
		if (adviserResponse.isAdviser.equals("1")){ //是教练：显示我的教练码 以及复制分享功能
			mBindTitle.setText("我的教练码");
			mEtCode = findViewById(R.id.et_input_code);
			mEtCode.setText(adviserResponse.invitedCode);
			mEtCode.setFocusable(false);
			mTvShare.setText("复制分享");
			code_description_1.setText(
					"1. 点击下方[复制分享]按钮，然后发送给客户，客户在个人资料输入教练码，即可完成绑定。");
			mTvShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String shareText = mEtCode.getText().toString().trim();
					copyShareCode(shareText);
				}
			});
		} else { //不是教练：只能别家的教练码，并且只能绑定一次
			mEtCode.setHint("输入教练码");
			mTvShare.setText("绑定教练");
			code_description_1.setText(
					"1. 你可以通过所属教练获取[教练码]，并在上方输入完整的教练码，然后点击绑定，即可完成教练绑定。");
			code_description_2.setText("2. 目前仅允许绑定一次。");
			// A non-empty invitedCode means a code is already bound. The field is filled and
			// locked and no bind listener is attached, which keeps binding to one time.
			if (ValidateUtil.isNotEmpty(adviserResponse.invitedCode)){
				mEtCode.setText(adviserResponse.invitedCode);
				mEtCode.setFocusable(false);
				bindSuccess();
			} else {
				mTvShare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Codes shorter than 6 characters are rejected locally, before any request
						// is sent.
						if (mEtCode.getText().toString().length()<6){
							showTip("教练码不能少于6位数");
							return;
						}
						showLoading(true);
						addSubscription(
								MyRequestHelper.getInstance()
										.baseUrl("https://api.example/adviser/adviser/bindCode")
										.clazz(ApiResponse.class)
										.addParm("id", UserUtils.getUserId())
										.addParm("invitecode", mEtCode.getText().toString().trim())
										.post(new OnRequestCallBack<ApiResponse<String>>() {
											@Override
											public void onSuccess(int code, String msg, ApiResponse<String> response) {
												hideLoading();
												// The bound code is written into the cached adviser
												// response, so later visits take the already-bound
												// branch.
												adviserResponse.invitedCode = mEtCode.getText().toString().trim();
												UserUtils.saveAdviserResponse(adviserResponse);
												App.syncData();
												showTip("绑定成功");
												bindSuccess();
											}

											@Override
											public void onError(int code, String msg) {
												hideLoading();
												showTip(msg);
											}
										})
						);
					}
				});
			}
		}
	}

	private void bindSuccess() {
		// Disables both the field and the button and greys the button, leaving the panel
		// read-only.
		mEtCode.setEnabled(false);
		mEtCode.setClickable(false);
		mTvShare.setEnabled(false);
		mTvShare.setText("已绑定");
		mTvShare.setBackgroundResource(R.drawable.shape_invitation_share_bg_grey);
		mTvShare.setClickable(false);
	}

	// 点击函复制按钮通过ClipboardManager将编辑框中的内容复制到粘贴板中，以供粘贴到其他地方
	private void copyShareCode(String shareText) {
		// Uses the plain-text setText of ClipboardManager, so the code is copied as simple text.
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText(shareText);
		showTip("已复制到粘贴板");
	}

	private void commite() {
		// Every value is read back from the displayed text, not from userBean, so unchanged fields
		// resend what the screen shows.
		loading(true);
		String height = mBinding.tvHeight.getText().toString().replace("厘米", "");
		String sex = mBinding.tvSex.getText().toString();

		String old = mBinding.tvBirthday.getText().toString();
		UpdateUserInfoRequest request = new UpdateUserInfoRequest();
		request.setId(UserUtils.getUserId());
		// Strips both unit suffixes before parsing; for example, "172cm" becomes 172. An empty
		// field sends 0.
		request.setHeight(height.isEmpty() ? 0 : Integer.parseInt(height.replace("cm", "")));
		int isSex;
		// An empty sex label defaults to 1. The label "男" maps to 1 and any other label to 0.
		if (sex.isEmpty()){
			isSex = 1;
		} else {
			isSex = sex.equals("男") ? 1 : 0;
		}
		request.setSex(isSex);
		request.setBirthday(old);
		request.setPic(pic);
		request.setNickName(mBinding.name.getText().toString());
		request.setSelect(2);
		request.originalWeight = originWeightBean;
		Subscription subscription = HttpUtil.request(HttpUtil.getApi().updateUnfo(request),
				new ApiCallBack<String>() {
					@Override
					public void onSuccess(ApiResponse<String> userBeanApiResponse) {
						loading(false);
						// Only a 200 code counts as saved. The cached user then copies the
						// request's values, so it holds sex and height as numeric strings such as
						// "1" and "172".
						if (userBeanApiResponse.code == 200) {
							UserBean userBean = UserUtils.getUserInfo();
							userBean.setHeight(request.getHeight() + "");
							userBean.setSex(request.getSex() + "");
							userBean.setBirthday(request.getBirthday());
							userBean.setPic(request.getPic());
							userBean.setNickName(request.getNickName());
							UserUtils.saveUserInfo(userBean);
							showTip("保存成功");
							// The avatar sync runs after the cache is updated, because it reads
							// the picture from the cache. Its result is ignored.
							syncNewApi();
							delayFinish();
						} else {
							showTip("保存失败");
						}
					}

					@Override
					public void onError(String msg) {
						// A transport error only clears the loading state and shows no tip.
						loading(false);
					}
				});
		addSubscription(subscription);

	}

	private void syncNewApi() {
		MyRequestHelper.getInstance()
				.baseUrl("https://api.example/user/userInfo/synchroDataFromOldSystem")
				.clazz(ApiResponse.class)
				.addParm("id", UserUtils.getUserId())
				.addParm("head_img", UserUtils.getUserInfo().getPic())
				.post(new OnRequestCallBack<ApiResponse>() {
					@Override
					public void onSuccess(int code, String msg, ApiResponse response) {

					}

					@Override
					public void onError(int code, String msg) {

					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches request code 233 used when opening the photo picker. The paths come from the
		// SELECTED_PHOTOS extra.
		if (resultCode == Activity.RESULT_OK && requestCode == 233) {
			if (data != null) {
				ArrayList<String> photos =
						data.getStringArrayListExtra("SELECTED_PHOTOS");
				if (photos != null && photos.size() > 0) {
					Log.d("MineMessageActivity", photos.get(0));
					sendImageToServe(photos);
				}
			}
		}
	}

	private void sendImageToServe(ArrayList<String> files) {
		loading(true);
		// The conversion reports back through a callback, and the upload starts only there,
		// sending the result as img64Bases.
		BitmapUtil.convertImageFileToString(files,(result)->{
			addSubscription(
					MyRequestHelper.getInstance().interfac("https://upload.example/idea/upload")
							.clazz(ApiResponse.class)
							.addParm("img64Bases", result)
							.post(new OnRequestCallBack<ApiResponse<List<String>>>() {
								@Override
								public void onSuccess(int code, String msg, ApiResponse<List<String>> data) {
									loading(false);
									// The first returned URL becomes pic and the header image. It
									// reaches the profile only on the next save.
									if (data.data != null && data.data.size()>0){
										pic = data.data.get(0);
										mBinding.civIcon.setHeader(pic);
									}
								}

								@Override
								public void onError(int code, String msg) {
									loading(false);
									showTip(msg);
								}
							})
			);
		});

	}


	private boolean checkUserInfo() {
		boolean ifSucceed = true;
		// Only the nickname is required; the other fields may be empty and get defaults in
		// commite.
		if (mBinding.name.getText().length()==0) {
			showTip("昵称不能为空");
			ifSucceed = false;
		}
		return ifSucceed;
	}

	@Override
	public void onDo(int code, Object... objects) {
		super.onDo(code, objects);
		// Code 1 carries an OriginWeightBean as the first argument. It is kept for the next save
		// and its formatted weight is shown.
		if (code==1){
			originWeightBean = (OriginWeightBean) objects[0];
			if (originWeightBean != null){
				mBinding.tvOldWeight.setText(originWeightBean.getFormatWeight());
			}
		}
	}

	// rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because T is erased, the cast does no check, so the original throwable propagates even
		// when checked, and the caller needs no throws clause.
		throw (T) thrown;
	}
}
