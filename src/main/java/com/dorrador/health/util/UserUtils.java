/*
 * Keeps the logged-in user's state in shared preferences through the Sp object obtained from
 * ComponentHolder. A base profile under "user_info" is overlaid on read with body measurements
 * stored under "user_info_extend". The bindBleDataToUser overloads fold a new reading into that
 * merged bean and write it back under both keys. saveUserToSp stores the login flag and token
 * alongside the profile, and removeUserInfo deletes these keys at logout. isLogined requires both
 * the flag and a readable profile.
 */
package com.dorrador.health.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvavia.common.utils.SPUtil;
import com.calrovia.ble.bean.WeightData_A2;
import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.AdviserResponse;
import com.dorrador.health.bean.response.BodyMessageHistory;
import com.dorrador.health.bean.response.OriginWeightBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.lsble.LsBleModule;

public class UserUtils {
    private static final String TAG = "UserUtils";

    public static boolean isLogined() {
        SharedPreferences sharedPreferences = getSP().getSharedPreferences();
        boolean isLogin = sharedPreferences.getBoolean("is_login", false);
        // A profile saved through saveUserInfo alone does not count, because only saveUserToSp
        // sets "is_login".
        boolean isUserInfo = getUserInfo() != null;
        return isLogin && isUserInfo;
    }

    /**
     * 用户信息默认存储在共享文件中，体重、身体数据等以扩展信息覆盖
     *
     * @return
     */
    public static UserBean getUserInfo() {
        UserBean user = (UserBean) getSP().getObjectFromShare("user_info");
        if (user == null) {
            return null;
        }
        // The overlay copies ten measurement fields (weight, bfr, changeWeight, muscleMass,
        // boneMass, waterRate, bmr, bmi, visceralFat, protein); every other field comes from
        // "user_info".
        UserBean userBeanextend = getUserInfoExtend();
        if (userBeanextend != null) {
            user.setWeight(userBeanextend.getWeight());
            user.setBfr(userBeanextend.getBfr());
            user.setChangeWeight(userBeanextend.getChangeWeight());
            user.setMuscleMass(userBeanextend.getMuscleMass());
            user.setBoneMass(userBeanextend.getBoneMass());
            user.setWaterRate(userBeanextend.getWaterRate());
            user.setBmr(userBeanextend.getBmr());
            user.setBmi(userBeanextend.getBmi());
            user.setVisceralFat(userBeanextend.getVisceralFat());
            user.setProtein(userBeanextend.getProtein());
        }
        // A device name other than "AWK_DEVICE" is dropped, together with the mac, when
        // LsBleModule has no measure device. The clearing affects only the returned bean and
        // persists only if a caller saves it, as bindBleDataToUser does.
        if (user != null && !TextUtils.isEmpty(user.getBhtDeviceName()) && !user.getBhtDeviceName().equals("AWK_DEVICE")) {
            if (LsBleModule.getMeasureDevice() == null) {
                user.setBhtDeviceName(null);
                user.setMac(null);
            }
        }

        return user;
    }

    public static UserBean getUserInfoExtend() {
        UserBean user = (UserBean) getSP().getObjectFromShare("user_info_extend");
        return user;
    }

    private static Sp getSP() {
        return ComponentHolder.getAppComponent().getSp();
    }

    public static String getUserId() {
        // Reads the raw profile without the overlay and returns "" when none is stored.
        UserBean userBean = (UserBean) getSP().getObjectFromShare("user_info");
        if (userBean!=null){
            return String.valueOf(userBean.getId());
        }else {
            return "";
        }
    }

    public static String getToken() {
        // This is the Sp copy of the token written by saveUserToSp; "" when absent.
        return ComponentHolder.getAppComponent().getSp().getSharedPreferences().getString("tokenid", "");
    }

    /**
     * @return 0 表示  千克kg   1表示斤
     */
    public static String getWeightUnit() {
        // weightUnit 1 gives "斤" and any other value gives "kg"; getUserInfo is dereferenced
        // directly, so a stored profile is required.
        return getUserInfo().getWeightUnit() == 1 ? "斤" : "kg";
    }

    public static void removeUserInfo() {//退出登陆
        // "is_firstTime" is removed as well, along with the profile, token, login flag, user id,
        // extension and adviser entries.
        ComponentHolder.getAppComponent().getSp().removeInfo("user_info");
        ComponentHolder.getAppComponent().getSp().removeInfo("tokenid");
        ComponentHolder.getAppComponent().getSp().removeInfo("USER");
        ComponentHolder.getAppComponent().getSp().removeInfo("is_login");

        ComponentHolder.getAppComponent().getSp().removeInfo("user_info_extend");
        ComponentHolder.getAppComponent().getSp().removeInfo("user_info_adviser");
        ComponentHolder.getAppComponent().getSp().removeInfo("is_firstTime");

        ComponentHolder.getAppComponent().getSp().getSharedPreferences().edit().clear();
    }

    /**
     * 暂存该次用户信息，用于保存用户信息到本地时使用
     *
     * @param userBean
     */
    public static void saveUserInfo(UserBean userBean) {
        // Writes the profile only; the login flag and token are left untouched.
        ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info", userBean);
    }

    public static void saveUserInfoExtend(UserBean userBean) {
        ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info_extend", userBean);
    }

    public static void saveAdviserResponse(AdviserResponse data) {
        ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info_adviser", data);
    }

    public static AdviserResponse getAdviserResponse() {
        return (AdviserResponse) ComponentHolder.getAppComponent().getSp().getObjectFromShare("user_info_adviser");
    }

    /**
     * 保存用户信息，并单独存储token和userId
     *
     * @param userBean
     */
    public static void saveUserToSp(UserBean userBean) {
        ComponentHolder.getAppComponent().getSp().saveObjectToShare("user_info", userBean);
        ComponentHolder.getAppComponent().getSp().saveNormalInfo("is_login", true);
        ComponentHolder.getAppComponent().getSp().saveNormalInfo("tokenid", userBean.getToken());
        // The token is also written to SPUtil so readers of that store see it; "USER" holds the
        // numeric id.
        SPUtil.put("tokenid", userBean.getToken());
        ComponentHolder.getAppComponent().getSp().saveNormalInfo("USER", userBean.getId());
    }

    public static void bindBleDataToUser(BodyMessageModel bodyMessageModel) {
        if (bodyMessageModel == null) {
            return;
        }
        // Without a stored profile, bean is null; the resulting exception is caught and logged and
        // nothing is saved.
        try {
            UserBean bean = getUserInfo();
            try {
                // Change is the new weight minus the previous one, passed to
                // NumberUtil.keepOneDecimals: previous "60.0" and new "58.5" give -1.5. If either
                // weight fails to parse, the change becomes "0".
                bean.setChangeWeight(NumberUtil.keepOneDecimals(new Double(bodyMessageModel.getWeight()) - new Double(bean.getWeight())));
            } catch (Exception e) {
                bean.setChangeWeight("0");
            }
            bean.setWeight(bodyMessageModel.getWeight());
            bean.setBfr(bodyMessageModel.getBfr());
            bean.setMuscleMass(bodyMessageModel.getMuscleMass());
            bean.setBoneMass(bodyMessageModel.getBoneMass());
            bean.setWaterRate(bodyMessageModel.getWaterRate());
            bean.setBmr(bodyMessageModel.getBmr());
            bean.setBmi(bodyMessageModel.getBmi());
            bean.setVisceralFat(bodyMessageModel.getVisceralFat());
            bean.setProtein(bodyMessageModel.getProtein());
            bean.setDescription(bodyMessageModel.getDescription());
            // The reading's time in milliseconds becomes the profile date as "yyyy-MM-dd".
            bean.setDate(DateUtil.getFormatDate(new Long(bodyMessageModel.getTime()), "yyyy-MM-dd"));
            // Saving under both keys keeps them equal, so the next getUserInfo overlay returns
            // these values.
            saveUserInfo(bean);
            saveUserInfoExtend(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindBleDataToUser(OriginWeightBean bodyMessageHistory) {
        if (bodyMessageHistory == null) {
            return;
        }
        try {
            UserBean bean = getUserInfo();
            try {
                // Fields are read directly from the history record; the steps match the
                // BodyMessageModel overload, including "0" on a failed difference.
                bean.setChangeWeight(NumberUtil.keepOneDecimals(new Double(bodyMessageHistory.getWeight()) - new Double(bean.getWeight())));
            } catch (Exception e) {
                bean.setChangeWeight("0");
            }
            bean.setWeight(bodyMessageHistory.getWeight());
            bean.setBfr(bodyMessageHistory.bfr);
            bean.setMuscleMass(bodyMessageHistory.muscleMass);
            bean.setBoneMass(bodyMessageHistory.boneMass);
            bean.setWaterRate(bodyMessageHistory.waterRate);
            bean.setBmr(bodyMessageHistory.bmr);
            bean.setBmi(bodyMessageHistory.bmi);
            bean.setVisceralFat(bodyMessageHistory.visceralFat);
            bean.setProtein(bodyMessageHistory.protein);
            bean.setDescription(bodyMessageHistory.description);
            bean.setDate(DateUtil.getFormatDate(new Long(bodyMessageHistory.time), "yyyy-MM-dd"));
            saveUserInfo(bean);
            saveUserInfoExtend(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindBleDataToUser(BodyMessageHistory bodyMessageHistory) {
        if (bodyMessageHistory == null) {
            return;
        }
        try {
            UserBean bean = getUserInfo();
            try {
                // Unlike the other overloads, a failed difference keeps the previous change value,
                // and no date is set, so the stored date stays as it was.
                bean.setChangeWeight(NumberUtil.keepOneDecimals(new Double(bodyMessageHistory.getWeight()) - new Double(bean.getWeight())));
            } catch (Exception e) {
                // 体重变化无法计算时保留原值
            }
            bean.setWeight(bodyMessageHistory.getWeight());
            bean.setBfr(bodyMessageHistory.getBfr());
            bean.setMuscleMass(bodyMessageHistory.getMuscleMass());
            bean.setBoneMass(bodyMessageHistory.getBoneMass());
            bean.setWaterRate(bodyMessageHistory.getWaterRate());
            bean.setBmr(bodyMessageHistory.getBmr());
            bean.setBmi(bodyMessageHistory.getBmi());
            bean.setVisceralFat(bodyMessageHistory.getVisceralFat());
            bean.setProtein(bodyMessageHistory.getProtein());
            bean.setDescription(bodyMessageHistory.description);
            saveUserInfo(bean);
            saveUserInfoExtend(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A raw LS-scale reading carries only the weight: it replaces the stored weight, the other
     * figures stay.
     */
    public static void bindBleDataToUser(WeightData_A2 weightData) {
        if (weightData == null) {
            return;
        }
        try {
            UserBean bean = getUserInfo();
            try {
                // The reading's weight is numeric, so only parsing the stored weight text can fail
                // here.
                bean.setChangeWeight(NumberUtil.keepOneDecimals(weightData.getWeight() - new Double(bean.getWeight())));
            } catch (Exception e) {
                bean.setChangeWeight("0");
            }
            bean.setWeight(String.valueOf(weightData.getWeight()));
            saveUserInfo(bean);
            saveUserInfoExtend(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void saveNewUserId(String user_id) {
        // A null id is stored as "", so getNewUserId returns "" both for that case and when
        // nothing was saved.
        ComponentHolder.getAppComponent().getSp().saveNormalInfo("NewUserId_", user_id == null ? "" : user_id);
    }

    public static String getNewUserId() {
        return ComponentHolder.getAppComponent().getSp().getSharedPreferences().getString("NewUserId_", "");
    }


}
