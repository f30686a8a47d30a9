/*
 * Works out whether the current user has a Bluetooth device, a Wi-Fi device or both bound, using
 * the user info from UserUtils. It keeps the choice of the active device under the shared
 * preference key CURRENT_DEVICE_TYPE. The bound checks read fields of the stored user, and the
 * current-device checks combine them with that key. Unbinding clears the matching fields and saves
 * the user back under user_info. If the other device is still bound, it also switches the key to
 * that device.
 */
package com.dorrador.health.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorrador.health.bean.model.BindedDeviceInfo;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.model.LsBleDeviceBean;
import com.dorrador.health.bean.model.WifiDeviceInfo;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.lsble.LsBleModule;

public class DeviceUtils {

  private static String TAG = "DeviceUtils";

  public static boolean isBindDevice() {
    return isBindedBleDevice() || isBindedWifiDevice();
  }

  /**
   * 判断绑定wifi且为当前设备
   */
  public static boolean isWifiDevice() {
    // An unset CURRENT_DEVICE_TYPE defaults to WIFI here. So with both devices bound and no key
    // saved, isWifiDevice returns true and isBleDevice returns false.
    return isBindedWifiDevice()
        && DeviceType.WIFI.name().equals(
            ComponentHolder.getAppComponent().getSp().getSharedPreferences()
                .getString("CURRENT_DEVICE_TYPE", DeviceType.WIFI.name()));
  }

  /**
   * 判断绑定蓝牙且为当前设备
   */
  public static boolean isBleDevice() {
    // With no saved key, the default is WIFI when a Wi-Fi device is also bound and BLE otherwise,
    // so a lone Bluetooth binding counts as current.
    return isBindedBleDevice()
        && DeviceType.BLE.name().equals(
            ComponentHolder.getAppComponent().getSp().getSharedPreferences()
                .getString("CURRENT_DEVICE_TYPE",
                    isBindedWifiDevice() ? DeviceType.WIFI.name() : DeviceType.BLE.name()));
  }

  /**
   * 判断是否绑定蓝牙设备
   *
   * @return
   */
  public static boolean isBindedBleDevice() {

    //有无绑定信息
    if (UserUtils.getUserInfo() != null) {

      // A blank Bluetooth device name means no Bluetooth binding, whatever the MAC field holds.
      if (!TextUtils.isEmpty(UserUtils.getUserInfo().getBhtDeviceName())) {
        //AWK_DEVICE 只看是否保存了mac地址
        if ("AWK_DEVICE".equals(UserUtils.getUserInfo().getBhtDeviceName())) {
          return !TextUtils.isEmpty(UserUtils.getUserInfo().getMac());
        } else {
          // Any other device name counts as bound only while LsBleModule reports a measuring
          // device.
          return LsBleModule.getMeasureDevice() != null;
        }
      }
    }
    return false;
  }

  /**
   * 判断是否绑定wifi设备
   *
   * @return
   */
  public static boolean isBindedWifiDevice() {

    if (UserUtils.getUserInfo() != null) {

      return !TextUtils.isEmpty(UserUtils.getUserInfo().getDeviceId());
    }

    return false;
  }

  /**
   * 获取该用户绑定的设备信息
   */
  public static BindedDeviceInfo getBindedDeviceInfo() {
    BindedDeviceInfo bindedDeviceInfo = new BindedDeviceInfo();
    bindedDeviceInfo.setBindDevice(isBindDevice());

    // Needs stored user info: userBean is used here without a null check, unlike in the bound
    // checks.
    UserBean userBean = UserUtils.getUserInfo();
    LsBleDeviceBean lsBleDeviceBean = new LsBleDeviceBean();
    lsBleDeviceBean.name = userBean.getBhtDeviceName();
    lsBleDeviceBean.macAddr = userBean.getMac();
    bindedDeviceInfo.setBleDeviceBean(lsBleDeviceBean);

    WifiDeviceInfo wifiDeviceInfo = new WifiDeviceInfo();
    wifiDeviceInfo.setDeviceName(userBean.getDeviceName());
    wifiDeviceInfo.setDeviceId(userBean.getDeviceId());
    bindedDeviceInfo.setWifiDeviceInfo(wifiDeviceInfo);

    return bindedDeviceInfo;
  }

  public static boolean unBindDevice(Context context, DeviceType deviceType) {

    if (DeviceType.WIFI == deviceType) {

      if (isBindedBleDevice()) {
        changeCurrentDevice(DeviceType.BLE);  //wifi解绑则当前切换成蓝牙设备
      }

      UserBean userBean = UserUtils.getUserInfo();
      userBean.setDeviceName("");
      userBean.setDeviceType("");
      userBean.setDeviceId("");
      // Returns the outcome of saving the cleared user; the result of changeCurrentDevice does not
      // affect the return value.
      return ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info", userBean);
    } else if (DeviceType.BLE == deviceType) {
      LsBleModule lsBleModule = new LsBleModule(context);
      // The Bluetooth module is unbound first; the user's Bluetooth name and MAC are then cleared
      // and saved.
      lsBleModule.unBind();

      if (isBindedWifiDevice()) {
        changeCurrentDevice(DeviceType.WIFI);//蓝牙解绑则当前切换成WIFI设备
      }

      UserBean userBean = UserUtils.getUserInfo();
      userBean.setBhtDeviceName("");
      userBean.setMac("");
      return ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info", userBean);
    }

    // A null or any other device type changes nothing and returns false.
    return false;
  }

  /**
   * 变更当前设备
   *
   * @param deviceType 设备类型，Wifi或者BLE
   * @return 变更是否成功
   */
  public static boolean changeCurrentDevice(DeviceType deviceType) {
    // Writes the key that isWifiDevice and isBleDevice read.
    return ComponentHolder.getAppComponent()
        .getSp()
        .saveNormalInfo("CURRENT_DEVICE_TYPE", deviceType.name());
  }

}
