/*
 * Finds, pairs and connects Bluetooth weight and fat scales through the LsBleManager singleton,
 * then relays SDK events to listeners supplied by the caller. startScan runs a search whose hits
 * go through handleScanResuts into the shared mScanDevice list, which is pushed to the search
 * listener on the UI thread. startConnect connects WeChat-protocol scales at once; any other scale
 * is paired first, and mPairCallback connects it only when pairing reports code 0. mDataCallback
 * forwards state, device info and A2/A3 weight data to the current connect listener. The other
 * public methods derive body-composition numbers from plain arithmetic on their arguments, and
 * onDestory detaches the listeners.
 */
package com.dorrador.health.lsble;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.PairCallback;
import com.calrovia.ble.ReceiveDataCallback;
import com.calrovia.ble.SearchCallback;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceType;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;
import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.LsBleDeviceBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 第三方蓝牙体重秤的搜索、配对与连接
 */
public class LsBleModule {


	/**
	 * Log tag built from the runtime class name, so a subclass logs under its own name.
	 */
	private String TAG = getClass().getSimpleName();

	private Context mContext;
	private OnSearchResultCallback mOnSearchResultCallback;
	private OnPairDeviceResultCallback mOnPairDeviceResultCallback;
	private OnDeviceConnectCallback mOnDeviceConnectCallback;


	/**
	 * Set in startScan's caller flow nowhere shown here; isPairing below is only ever set to true
	 * by pairingDevice.
	 */
	private boolean isScaning = false;
	private boolean isPairing = false;

	/**
	 * 设备信息
	 */
	private LsDeviceInfo mCurrentDevice;
	/**
	 * This is the device passed to startConnect or pair. onReceiveDeviceInfo copies version data into it
	 * and into mCurrentDevice, so both must be set before connecting.
	 */
	private LsDeviceInfo mConnectDevice;

	/**
	 * Device categories passed to every search, built once in the constructor: fat scales and
	 * plain weight scales.
	 */
	private List<DeviceType> mScanDeviceType;
	private LsBleManager mLsBleManager;

	public LsBleModule(Context context) {
		this.mContext = context;
		mScanDeviceType = new ArrayList<>();
		mScanDeviceType.add(DeviceType.FAT_SCALE);//脂肪称
		mScanDeviceType.add(DeviceType.WEIGHT_SCALE);//非脂肪称

		//init sdk
		mLsBleManager = LsBleManager.getInstance();

		// Assigned here rather than at its declaration; a CopyOnWriteArrayList lets the SDK
		// callback thread add entries while the UI thread iterates the same list.
		mScanDevice = new CopyOnWriteArrayList<>();
	}


	public LsBleManager getLsManager() {
		return mLsBleManager;
	}

	/**
	 * 开启搜索
	 */
	public void startScan(OnSearchResultCallback onSearchResultCallback) {
		//蓝牙判断
		if (!mLsBleManager.isOpenBluetooth()) {
			// Without Bluetooth the scan is abandoned; a disabled location service only shows a
			// tip and the scan still starts.
			ToastUtils.showShort("请打开蓝牙");
			return;
		}
		//检查系统版本，位置
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationEnabled()) {
			ToastUtil.toast(R.string.open_location_tip);
		}

		// Results of an earlier scan are dropped, so the list handed to the listener only holds
		// devices seen since this call.
		mScanDevice.clear();

		mOnSearchResultCallback = onSearchResultCallback;

		//开始搜索
		boolean result = mLsBleManager
				.searchLsDevice(mSearchCallback, mScanDeviceType, BroadcastType.ALL);

		Log.d(TAG, "startScan: " + result);
	}


	/**
	 * <pre>
	 *   检查位置是否开启   M + 的sdk
	 * </pre>
	 */
	public boolean isLocationEnabled() {
		// Reports true only when both the GPS and network providers are on; either one off gives
		// false.
		LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				&& locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * 连接以及配对设备
	 */
	public void startConnect(LsDeviceInfo deviceInfo, OnDeviceConnectCallback onDeviceConnectCallback) {
		//检查蓝牙环境
		if (!BleUtil.checkBle(mContext, 2)) {
			// The meaning of the argument 2 is defined in BleUtil; a failed check or a null device
			// leaves listener and device fields unchanged.
			return;
		}

		if (deviceInfo == null) {
			return;
		}

		mConnectDevice = deviceInfo;

		// Replaces any earlier connect listener, so mDataCallback forwards events only to the most
		// recent caller.
		mOnDeviceConnectCallback = onDeviceConnectCallback;

		//微信秤直接连接，其他设备先配对
		if (ProtocolType.WECHAT_WEIGHT_SCALE.toString().equalsIgnoreCase(deviceInfo.getProtocolType())) {
			//将设备放在表中 &&&连接设备
			connect_WECHAT_DEVICE(deviceInfo);
		} else {
			//配对设备
			pairingDevice(deviceInfo);
		}
	}

	/**
	 * <pre>
	 *     微信秤静默连接
	 * </pre>
	 */
	private void connect_WECHAT_DEVICE(LsDeviceInfo deviceInfo) {
		//停止搜索
		mLsBleManager.stopSearch();
		// Stops the search first, then records the device and the sync-mode user profile before
		// connecting, so the SDK has both when the link comes up.
		saveDeviceInfo(deviceInfo);
		// 设置用户信息
		setProductUserInfoOnSyncingMode(deviceInfo);
		//建立连接
		mLsBleManager.connectDeviceWithAddress(deviceInfo, mDataCallback);
	}


	/**
	 * Reads the stored device bean from the app's shared preferences; it is static because it
	 * needs no module state.
	 */
	public static LsBleDeviceBean getMeasureDevice() {
		return (LsBleDeviceBean) ComponentHolder.getAppComponent().getSp().getObject(LsBleDeviceBean.class);
	}

	public boolean saveMeasureDevice(LsBleDeviceBean bleDeviceBean) {
		// A bean without device info is rejected with false before anything is written.
		if (bleDeviceBean == null || bleDeviceBean.info == null) {
			return false;
		}

		return ComponentHolder.getAppComponent().getSp().saveObject(bleDeviceBean);
	}

	private boolean saveDeviceInfo(LsDeviceInfo deviceInfo){
		if (deviceInfo == null){
			return false;
		}

		//保存
		Log.d(TAG, "saveDeviceInfo: " + deviceInfo.toString());

		// mCurrentDevice is what onPairResults connects to and what onReceiveDeviceInfo updates,
		// so it must be set before either runs.
		mCurrentDevice = deviceInfo;

		//設置
		LsBleManager.getInstance().setMeasureDevice(null);

		// The null reset precedes the add; unBind makes the same null call on its own.
		LsBleManager.getInstance().addMeasureDevice(mCurrentDevice);


		return true;

	}

	/**
	 * Unlike startConnect, this path sets the pair-result listener that onPairResults notifies,
	 * and skips the Bluetooth check.
	 */
	@Deprecated
	public void pair(LsDeviceInfo deviceInfo, OnPairDeviceResultCallback OnPairDeviceResultCallback) {
		mOnPairDeviceResultCallback = OnPairDeviceResultCallback;
		mConnectDevice = deviceInfo;

		pairingDevice(deviceInfo);
	}

	/**
	 * 配对设备
	 */
	private void pairingDevice(LsDeviceInfo deviceInfo) {
		// A null device returns before the search is stopped, so a running scan continues.
		if (deviceInfo == null) {
			return;
		}
		//停止搜索
		isPairing = true;
		mLsBleManager.stopSearch();

		/******************************************************************************
		 体重秤/脂肪秤设置产品用户信息（固定的模拟数据）
		 *******************************************************************************/
		if ("02".equalsIgnoreCase(deviceInfo.getDeviceType())
				|| "01".equalsIgnoreCase(deviceInfo.getDeviceType())) {
			// Only device types "01" and "02" get this fixed profile; other types are paired
			// without setting user info.
			WeightUserInfo bodyFatUserInfo = new WeightUserInfo();

			bodyFatUserInfo.setAge(34);
			bodyFatUserInfo.setHeight(1.78f);
			bodyFatUserInfo.setGoalWeight(78f);
			bodyFatUserInfo.setUnit(UnitType.UNIT_KG);
			bodyFatUserInfo.setSex(SexType.FEMALE);
			bodyFatUserInfo.setAthlete(true);
			bodyFatUserInfo.setAthleteActivityLevel(3);

			// The profile must be set before pairingWithDevice, which is the next and last step.
			mLsBleManager.setProductUserInfo(bodyFatUserInfo);
		}

		//发送配对请求，连接有回调监听
		mLsBleManager.pairingWithDevice(deviceInfo, mPairCallback);
	}

	/**
	 * 重新设置静默连接的用户信息
	 */
	private void setProductUserInfoOnSyncingMode(LsDeviceInfo deviceInfo) {
		// Same fixed values as pairing but with age 30 and height 1.88, plus the device's user
		// number, MAC address and device id so the profile is tied to this scale.
		if (deviceInfo == null) {
			return;
		}

		/******************************************************************************
		 体重秤/脂肪秤设置产品用户信息（固定的模拟数据）
		 *******************************************************************************/
		if ("02".equalsIgnoreCase(deviceInfo.getDeviceType())
				|| "01".equalsIgnoreCase(deviceInfo.getDeviceType())) {
			WeightUserInfo bodyFatUserInfo = new WeightUserInfo();

			bodyFatUserInfo.setAge(30);
			bodyFatUserInfo.setHeight(1.88f);
			bodyFatUserInfo.setGoalWeight(78f);
			bodyFatUserInfo.setUnit(UnitType.UNIT_KG);
			bodyFatUserInfo.setSex(SexType.FEMALE);
			bodyFatUserInfo.setAthlete(true);
			bodyFatUserInfo.setAthleteActivityLevel(3);

			// 产品用户识别码
			bodyFatUserInfo.setProductUserNumber(deviceInfo.getDeviceUserNumber());

			// 设备的mac地址
			bodyFatUserInfo.setMacAddress(deviceInfo.getMacAddress());
			// 设备deviceId
			bodyFatUserInfo.setDeviceId(deviceInfo.getDeviceId());

			LsBleManager.getInstance().setProductUserInfo(bodyFatUserInfo);
		}

	}

	/**
	 * Makes the same null call saveDeviceInfo makes before adding a device, without adding one
	 * afterwards.
	 */
	public void unBind() {
		mLsBleManager.setMeasureDevice(null);
	}

	//搜索进行配对的结果，配对成功则连接设备
	private PairCallback mPairCallback = new PairCallback() {
		@Override
		public void onDiscoverUserInfo(String devicemac, List userlist) {
			// Parses the app user's id as an int, so a non-numeric id throws NumberFormatException
			// inside the SDK callback.
			int userNumber = Integer.parseInt(UserUtils.getUserInfo().getUserId());
			String nickName = UserUtils.getUserInfo().getNickName();

			mLsBleManager.bindDeviceUser(devicemac, userNumber, nickName);
		}

		@Override
		public void onPairResults(LsDeviceInfo deviceInfo, int resultCode) {
			// Success needs both a non-null device and result code 0; any other code, or a null
			// device, takes the failure branch.
			if (deviceInfo != null && resultCode == 0) {
				Log.d(TAG, "onPairResults: " + "配对成功");
				ToastUtils.showShort("配对成功");
				//保存设备

				saveDeviceInfo(deviceInfo);

				//设置连接设备 用户信息
				setProductUserInfoOnSyncingMode(deviceInfo);

				//连接设备
				mLsBleManager.connectDeviceWithAddress(mCurrentDevice, mDataCallback);

				//连接设备的配对回调
				if (mOnPairDeviceResultCallback != null) {
					// Only pair() assigns this listener, so after startConnect it is either null
					// or the one from an earlier pair() call.
					mOnPairDeviceResultCallback.onPairDeviceResult("配对成功", true);
				}
			} else {
				//配对失败
				Log.d(TAG, "onPairResults: " + "配对失败");
				ToastUtils.showShort("配对失败");
				if (mOnPairDeviceResultCallback != null) {
					mOnPairDeviceResultCallback.onPairDeviceResult("配对失败", false);
				}
			}
		}

		//收到操作指令时回复配对确认
		@Override
		public void onDeviceOperationCommandUpdate(String macAddress, OperationCommand command, Object object) {
			// Confirms pairing success for every operation command received, whatever the command
			// type.
			PairedConfirmInfo pairedConfirmInfo = new PairedConfirmInfo(
					PairedConfirmState.PAIRING_SUCCESS);
			mLsBleManager.inputOperationCommand(macAddress,
					OperationCommand.CMD_PAIRED_CONFIRM,
					pairedConfirmInfo);
		}

	};

	//搜索的结果存在这个集合中了
	private CopyOnWriteArrayList<LsDeviceInfo> mScanDevice;

	/**
	 * Routes each search hit into handleScanResuts; no other search events are handled here.
	 */
	private SearchCallback mSearchCallback = new SearchCallback() {

		@Override
		public void onSearchResults(LsDeviceInfo bleDevice) {
			//处理扫描结果 bleDevice
			handleScanResuts(bleDevice);
		}
	};

	private ReceiveDataCallback mDataCallback = new ReceiveDataCallback() {
		/**
		 * 蓝牙连接状态改变
		 */
		@Override
		public void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String s) {
			// deviceConnectState.name() is called before any null check, so a null state throws
			// here.
			Log.d(TAG, "onDeviceConnectStateChange: " + deviceConnectState.name() + "------" + s);
			if (mOnDeviceConnectCallback != null) {
				mOnDeviceConnectCallback.onDeviceConnectStateChange(deviceConnectState, s);
			}
		}

		//更新设备版本信息
		@Override
		public void onReceiveDeviceInfo(LsDeviceInfo deviceInfo) {
			Log.d(TAG, "onReceiveDeviceInfo: " + deviceInfo.toString());

			// Both fields are dereferenced without checks; a device-info event before either is
			// set throws NullPointerException.
			mCurrentDevice.setFirmwareVersion(deviceInfo.getFirmwareVersion());
			mCurrentDevice.setHardwareVersion(deviceInfo.getHardwareVersion());
			mCurrentDevice.setModelNumber(deviceInfo.getModelNumber());
			mCurrentDevice.setDeviceSn(deviceInfo.getDeviceSn());

			mConnectDevice.setFirmwareVersion(deviceInfo.getFirmwareVersion());
			mConnectDevice.setHardwareVersion(deviceInfo.getHardwareVersion());
			mConnectDevice.setModelNumber(deviceInfo.getModelNumber());
			mConnectDevice.setDeviceSn(deviceInfo.getDeviceSn());

			// The SDK's own object is forwarded, not the updated mCurrentDevice.
			if (mOnDeviceConnectCallback != null) {
				mOnDeviceConnectCallback.onReceiveDeviceInfo(deviceInfo);
			}
		}

		//体重秤A3接口返回数据
		@Override
		public void onReceiveWeightData_A3(WeightData_A3 data) {
			Log.d(TAG, "onReceiveWeightData_A3: " + data.toString());

			if (mOnDeviceConnectCallback != null) {
				mOnDeviceConnectCallback.onReceiveWeightData_A3(data);
			}
		}

		//体重秤A2接口返回数据
		@Override
		public void onReceiveWeightDta_A2(WeightData_A2 data) {
			// Unlike the A3 handler this forwards without logging.
			if (mOnDeviceConnectCallback != null) {
				mOnDeviceConnectCallback.onReceiveWeightDta_A2(data);
			}
		}
	};

	/**
	 * A device is kept only if its protocol string matches one of the nine listed types, compared
	 * case-insensitively.
	 */
	protected void handleScanResuts(LsDeviceInfo device) {
		if (device == null) {
			return;
		}

		/***************************************************************************************************************
		 * 只保留支持的协议类型
		 ***************************************************************************************************************/

		if (ProtocolType.A2.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.A3.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.A3_1.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.A3_3.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.A4.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.A5.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.WECHAT_WEIGHT_SCALE.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.A6.toString().equalsIgnoreCase(device.getProtocolType())
				|| ProtocolType.GLUCOSE_METER_PROTOCOL.toString().equalsIgnoreCase(device.getProtocolType())) {

			//将搜索到的数据添加到本地列表之中
			if (!checkDevice(device)) {
				// Duplicates by MAC are skipped, yet the listener below is still called, so a
				// repeated broadcast re-sends an unchanged list.
				mScanDevice.add(device);
			}

			((Activity) mContext).runOnUiThread(() -> {
				// Requires mContext to be an Activity; any other Context fails the cast with
				// ClassCastException.
				if (mOnSearchResultCallback != null) {
					mOnSearchResultCallback.onSearchResult("搜索成功", mScanDevice);
				}
			});
		}
	}

	//检查设备是否已在列表中
	private boolean checkDevice(LsDeviceInfo device) {
		// An empty list or null device counts as not present, so the first hit is always added.
		if (mScanDevice == null || mScanDevice.size() == 0 || device == null) {
			return false;
		}

		for (LsDeviceInfo deviceInfo : mScanDevice) {
			if (deviceInfo.getMacAddress().equals(device.getMacAddress())) {
				return true;
			}
		}

		return false;
	}

	//BMI
	public float BMIToWeight(float Weight, float Height) {
		if (Weight == 0 || Height == 0) return 0;

		// Divides by height squared, so height is in metres: 78 kg at 1.78 m gives 78 / 3.1684 ≈
		// 24.62.
		float BMI = Weight / (Height * Height);

		return BMI;
	}

	//BFR
	public float BFRToWeight(float Weight, float Height, float dbu, int Age, int Sex, float BMI) {
		// A zero in any of these inputs returns 0 before any division is attempted; Sex is not
		// checked, and 0 picks the first formula while any other value picks the second.
		if (Weight == 0 || Height == 0 || dbu == 0 || Age == 0 || BMI == 0) {
			return 0;
		}

		float BFR = 0.00f;
		if (Sex == 0) {
			BFR = (57.621f - (186.422f / BMI) - (382280f / BMI / dbu) +
					(128.005f * Weight / Height / dbu) -
					(0.0728f * Weight / Height) + (7816.359f / Height / dbu) - (3.333f * BMI / Age));
		} else {
			BFR = (60.3f - (486583f / BMI / dbu) + 9.146f * BMI / dbu - 251.193f / BMI / Age + 1625303f / dbu / dbu -
					0.0139f * dbu + Age * 0.05975f);
		}
		return BFR;
	}

	//water
	public float waterToWeight(float Weight, float Height, float dbu, int Sex, float BMI) {
		// BMI is not checked for zero here, so a zero BMI with non-zero weight, height and dbu
		// divides by zero in either branch.
		if (Weight == 0 || Height == 0 || dbu == 0) {
			return 0;
		}
		float water = 0.00f;

		if (Sex == 0) {
			water = 201468.7f / BMI / dbu + 23.018f + 421.543f / Weight / Height + 160.445f * Height / Weight;
		} else {
			water = 259672.5f / BMI / dbu + 30.849f + 0.372f * dbu / Height / Weight - 2.581f * Height * Weight / dbu;
		}
		return water;
	}

	//MUS
	public float muscleMassToWeight(float Weight, float FAT, int Sex) {
		if (Weight == 0 || FAT == 0) {
			return 0;
		}

		float muscleMass = 0.00f;

		if (Sex == 0) {
			muscleMass = (1 - FAT / 100) * 0.914f * Weight + 1.130f;
		} else {
			muscleMass = (1 - FAT / 100) * 0.950f * Weight - 0.130f;
		}

		// FAT is a percentage here: weight 70, FAT 20, Sex 0 gives 0.8·0.914·70+1.13 = 52.31,
		// returned as 52.31/70·100 ≈ 74.73.
		return muscleMass / Weight * 100;
	}

	//bone mass
	public float boneMassToMUS(float MUS, int Sex) {
		if (MUS == 0) {
			return 0;
		}

		double boneMass = 0.0000;

		if (Sex == 0) {
			// Linear in MUS: MUS 50 with Sex 0 gives 50·0.0944 − 1.22 = 3.5.
			boneMass = new Double(MUS) * 0.0944 + (-1.22);

		} else {
			boneMass = new Double(MUS) * 0.0525 + 0.116;

		}

		return (float) boneMass;
	}

	//VWAT
	public float visceralFatToBMI(float BMI, float dbu, int Age, int Sex) {
		// Any zero input returns 0, so a zero age yields 0 rather than a formula result.
		if (BMI == 0 || dbu == 0 || Age == 0) {
			return 0;
		}

		float visceralFat = 0.00f;

		if (Sex == 0) {
			visceralFat = 0.533f * BMI - 50.883f * BMI / dbu + (Age * 0.05f) - 6.819f;
		} else {
			visceralFat = 0.758f * BMI - 105.877f * BMI / dbu + (Age * 0.15f) - 9.486f;
		}

		return visceralFat;
	}

	//BMR
	public int BMRToWeight(float MUS, float FAT) {
		if (MUS == 0 || FAT == 0) {
			return 0;
		}

		int BMR = 0;

		// FAT is subtracted from 1 directly, so it is a fraction here: MUS 50, FAT 0.2 gives
		// 370+21.6·50·0.8 = 1234, truncated by the int cast.
		BMR = (int) (370f + 21.6f * MUS * (1 - FAT));
		return BMR;
	}

	//PROT
	public float proteinToWeight(float Weight, float FAT, float water, float boneMass) {
		if (Weight == 0 || FAT == 0 || water == 0 || boneMass == 0) {
			return 0;
		}

		float protein = 0.00f;

		// FAT and water are fractions and bone mass is divided by weight: FAT 0.2, water 0.55,
		// bone 3, weight 70 give 1−0.2−0.55−0.0429 ≈ 0.207, returned as 20.7.
		protein = 1 - (FAT) - (water) - (boneMass / Weight);
		return protein * 100;
	}

	/****************************************************************************************************************
	fit
	****************************************************************************************************************/
	public int fitToBMI(float BMI, float Weight, float GY, float MUS, Integer BMR, Integer VWAT, float water,
	                    float BFR, Integer Age, Integer Sex) {
		// BMR and VWAT are Integer, so a null in either throws NullPointerException on unboxing;
		// Age and Sex are unboxed only later, and only Sex is read.
		if (BMI == 0 || BFR == 0 || Weight == 0 || GY == 0 || MUS == 0 || BMR == 0 || VWAT == 0 || water == 0) {
			return 0;
		}

		/**
		 * FIT: 体脂测量标记
		 * ▪ Sex == 0：
		 * ① 当BFR ≤ 28时：
		 * 1) 当BMI ≥ 19，FIT = 90 - (BFR - 24) + (BMI - 19) * 2
		 * 2) 当BMI < 19，FIT = 90 - (BFR - 24) * 0.5 + (BMI - 19) * 4
		 * ② 当BFR > 28：
		 * 1) 当BMI ≥ 21，FIT = 90 - (BFR - 28) * 2 - (BMI - 21)
		 * 2) 当BMI < 21，FIT = 90 - (BFR - 28) * 2 - (21 - BMI)
		 *
		 * ▪ 其他：
		 * ① 当BFR ≤ 18时：
		 * 1) 当BMI ≥ 21，FIT = 90 - (BFR - 14) + (BMI - 21) * 2
		 * 2) 当BMI < 21，FIT = 90 - (BFR - 14) * 0.5 + (BMI - 21) * 4
		 * ② 当BFR > 18：
		 * 1) 当BMI > 23，FIT = 90 - (BFR - 18) * 2 - (BMI - 23)
		 * 2) 当BMI ≤ 23，FIT = 90 - (BFR - 18) * 2 - (23 - BMI)
		 */

		if (Sex == 0) {
			// Example for Sex 0: BFR 20 and BMI 22 give 90−(−4)+6 = 100; the int cast truncates
			// toward zero.
			if (BFR <= 28) {
				if (BMI >= 19) {
					return (int) (90 - (BFR - 24) + (BMI - 19) * 2);
				} else {
					return (int) (90 - (BFR - 24) * 0.5 + (BMI - 19) * 4);
				}
			} else {
				if (BMI >= 21) {
					return (int) (90 - (BFR - 28) * 2 - (BMI - 21));
				} else {
					return (int) (90 - (BFR - 28) * 2 - (21 - BMI));
				}
			}
		} else {
			// Example for any other Sex: BFR 25 and BMI 20 take the BMI ≤ 23 branch, 90−14−3 = 73.
			if (BFR <= 18) {
				if (BMI >= 21) {
					return (int) (90 - (BFR - 14) + (BMI - 21) * 2);
				} else {
					return (int) (90 - (BFR - 14) * 0.5 + (BMI - 21) * 4);
				}
			} else {
				if (BMI > 23) {
					return (int) (90 - (BFR - 18) * 2 - (BMI - 23));
				} else {
					return (int) (90 - (BFR - 18) * 2 - (23 - BMI));
				}
			}
		}
	}

	/***************************************************************************************************************
	 * Resource Release
	 ****************************************************************************************************************/

	public void onDestory() {

		// Stops a running search; mDataCallback stays with the SDK but forwards nothing once the
		// connect listener is cleared below.
		mLsBleManager.stopSearch();

		mOnSearchResultCallback = null;
		mOnPairDeviceResultCallback = null;
		mOnDeviceConnectCallback = null;
	}
}
