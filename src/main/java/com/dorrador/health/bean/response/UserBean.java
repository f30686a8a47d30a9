/*
 * Holds one user's profile, device binding and latest body readings, mostly as the strings
 * received, and turns them into display labels, a body score and a target-weight progress figure.
 * The four-level evaluators for muscle, body fat, bone, visceral fat and metabolism all go through
 * the private getState helper, which checks a value against three ascending bounds. Some
 * evaluators take their numbers from UserUtils.getUserInfo() while others, such as getWeightState,
 * getShuiFenState and getTargetProgress, use this instance's own fields, so the result depends on
 * which object holds current data. getAge, getTrueSex, getSex and getShuiFenState parse or
 * dereference fields directly and can throw on missing or non-numeric values. getBodyMessageModel
 * copies the raw measurement fields into a BodyMessageModel.
 */
package com.dorrador.health.bean.response;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.module.coach.ValidateUtil;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;

import java.io.Serializable;

/**
 * Parameterizes ApiResponse with its own type and is Serializable, so every non-static,
 * non-transient field here, TAG included, is part of its serialized form.
 */
public class UserBean extends ApiResponse<UserBean> implements Serializable{
    /**
     * Log tag set to the runtime class's simple name; used only by getBodyScore.
     */
    private String TAG = getClass().getSimpleName();
    private String date;//最新记录的日期

    private String isBind;//是否绑定设备
    private String isAdviser;//当前用户是否为顾问，0不是，1是
    private String invitedCode;//健康顾问邀请码
    private String adviserHeadUrl;//绑定顾问的头像URL
    private String adviserName;//绑定顾问的名字
    private String agentRankId;//用户等级
    private String agentRank;//用户等级

    private String birthday;
    private String distance;
    private String openId;
    private String pic;
    private String integral;
    private String account;
    private String deviceType;
    private String nickName;
    private String sex;
    private String weight;
    private String height;
    private String waterRate;
    private String bfr;//体脂率
    private String token;
    private String changeWeight;
    private String boneMass;//骨量
    private String stepNum;//当前步数
    private String Id;//用户id，同userId
    private String targetStepNum;//目标步数
    private String visceralFat;//内脏脂肪
    private String passWord;
    private String muscleMass;//肌肉量
    private String totalUnweight;//未上传天数
    private String totalUnfit;
    private String mac;
    private String bhtDeviceName;
    private int weightUnit;
    private String bmr;
    /**
     * Held as a double, unlike the string weight fields; it is not part of toString or
     * getBodyMessageModel.
     */
    private double originalWeight;
    private String serviceNumber;
    private String bmi;
    private String deviceId;//其他设备ID
    private String protein;
    private String drivceName;
    private String drivceSn;
    private String userId;//手环用户ID
    private String userNo;//体脂秤用户账号
    private String targetWeight;//目标体重
    // 描述
    private String description;
    private String phone;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getTotalUnfit() {
        return totalUnfit;
    }

    public void setTotalUnfit(String totalUnfit) {
        this.totalUnfit = totalUnfit;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getTotalUnweight() {
        return totalUnweight;
    }

    public void setTotalUnweight(String totalUnweight) {
        this.totalUnweight = totalUnweight;
    }

    public String getIsAdviser() {
        return isAdviser;
    }
    public void setIsAdviser(String isAdviser) {
        this.isAdviser = isAdviser;
    }
    public String getInvitedCode() {
        return invitedCode;
    }
    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }
    public String getAdviserHeadUrl() {
        return adviserHeadUrl;
    }
    public void setAdviserHeadUrl(String adviserHeadUrl) {
        this.adviserHeadUrl = adviserHeadUrl;
    }
    public String getAdviserName() {
        return adviserName;
    }
    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }
    public String getAgentRankId() {
        return agentRankId;
    }
    public String getAgentRank() {
        return agentRank;
    }

    public String getBhtDeviceName() {
        return bhtDeviceName;
    }

    public void setBhtDeviceName(String bhtDeviceName) {
        this.bhtDeviceName = bhtDeviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * True only when isBind is exactly "1"; null or any other value, such as "0", gives false.
     */
    public boolean isBindDevice() {
        return "1".equals(getIsBind());
    }

    private String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    private String fit;//达标天数

    public String getFit() {
        return fit;
    }

    public void setFit(String fit) {
        this.fit = fit;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * Display form with a "cm" suffix, e.g. "170" becomes "170cm"; null or empty gives "".
     * Calculations must use getTrueHeight instead.
     */
    public String getHeight() {
        if (height == null || height.isEmpty()) return "";
        return height + "cm";
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Integer.parseInt throws NumberFormatException when sex is null or not a whole number.
     */
    public int getTrueSex() {
        return Integer.parseInt(sex);
    }

    /**
     * Age is the current calendar year minus the birth year; month and day are ignored. An empty
     * or null birthday gives "0".
     */
    public String getAge() {
        String age = "0";
        if (!TextUtils.isEmpty(getBirthday())) {
            String[] str = getBirthday().split("-");
            // java.util.Date#getYear counts from 1900, so 1900 is added back to get the calendar
            // year.
            int current = TimeUtils.getNowDate().getYear() + 1900;
            // The part before the first "-" must be a plain integer year, or parseInt throws.
            int birthYear = Integer.parseInt(str[0]);
            int years = current - birthYear;
            // A birth year equal to or later than the current year is clamped to "0".
            age = String.valueOf(years > 0 ? years : 0);
        }

        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Reads and writes the drivceName field, which toString also prints under the key deviceName.
     */
    public String getDeviceName() {
        return drivceName;
    }

    public void setDeviceName(String deviceName) {
        this.drivceName = deviceName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 体重状态
     *
     * @return
     */
    public String getWeightState() {
        // Builds three weight bounds from the raw height in centimetres using BMI factors 18.5, 24
        // and 29.5 times height in metres squared.
        float curWeight = NumberUtil.strToFloat(getWeight());
        // Example: height "170" gives 1.7 squared = 2.89, so minWeight ≈ 53.47, rightWeight ≈
        // 69.36 and maxWeight ≈ 85.26.
        float minWeight = (float) (18.5 * Math.pow((NumberUtil.strToDouble(getTrueHeight()) / 100), 2));
        float rightWeight = (float) (24 * Math.pow((NumberUtil.strToDouble(getTrueHeight()) / 100), 2));
        float maxWeight = (float) (29.5 * Math.pow((NumberUtil.strToDouble(getTrueHeight()) / 100), 2));
        // A zero or negative weight is "偏低". With 170 cm, 60 is "理想" and 75 is "偏高". A weight
        // exactly equal to maxWeight matches no branch and returns "".
        if (curWeight <= 0 || curWeight < minWeight)
            return "偏低";
        else if (curWeight >= minWeight && curWeight <= rightWeight)
            return "理想";
        else if (curWeight > rightWeight && curWeight < maxWeight)
            return "偏高";
        else if (curWeight > maxWeight)
            return "过高";
        else
            return "";
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Raw height string with no unit suffix; getWeightState parses it as centimetres.
     */
    public String getTrueHeight() {
        return height;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChangeWeight() {
        return changeWeight;
    }

    public void setChangeWeight(String changeWeight) {
        this.changeWeight = changeWeight;
    }

    public String getStepNum() {
        return stepNum;
    }

    public void setStepNum(String stepNum) {
        this.stepNum = stepNum;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getTargetStepNum() {
        return targetStepNum;
    }

    public void setTargetStepNum(String targetStepNum) {
        this.targetStepNum = targetStepNum;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Maps the bmi of UserUtils.getUserInfo(), not of this instance, to a label. Both 28–32 and 32
     * and above give "过高".
     */
    public String getBmiState() {
        String bmiState = "";
        float bmi = NumberUtil.strToFloat(UserUtils.getUserInfo().getBmi());
        // A bmi of zero or below falls through to the final else and is labelled "偏低", the same as
        // a low reading.
        if (bmi > 0 && bmi < 18.5)
            bmiState = "偏低";
        else if (bmi >= 18.5 && bmi < 24)
            bmiState = "标准";
        else if (bmi >= 24 && bmi < 28)
            bmiState = "偏高";
        else if (bmi >= 28 && bmi < 32)
            bmiState = "过高";
        else if (bmi >= 32)
            bmiState = "过高";
        else
            bmiState = "偏低";

        return bmiState;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDrivceSn() {
        return drivceSn;
    }

    public void setDrivceSn(String drivceSn) {
        this.drivceSn = drivceSn;
    }

    /**
     * Returns the Id field, the same value as getId, not the field written by setUserId.
     */
    public String getUserId() {
        return Id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * Scores body composition from the bmi and bfr of UserUtils.getUserInfo(), using this
     * instance's sex and weight. Each sex has a baseline (male bfr 14/18, bmi 21/23; female bfr
     * 24/28, bmi 19/21), and points are subtracted as readings move away from it. The (int) cast
     * truncates toward zero.
     */
    public int getBodyScore() {
        float bmi = NumberUtil.strToFloat(UserUtils.getUserInfo().getBmi());
        float tizhilv = NumberUtil.strToFloat(UserUtils.getUserInfo().getBfr());
        int score = 0;
        // Example for a male with bfr 16 and bmi 22: 90 − (16 − 14) + (22 − 21) × 2 = 90.
        if ("男".equals(getSex())) {
            if (tizhilv <= 18) {
                if (bmi < 21)
                    score = (int) (90 - (tizhilv - 14) * 0.5 + (bmi - 21) * 4);
                else
                    score = (int) (90 - (tizhilv - 14) + (bmi - 21) * 2);
            } else {
                if (bmi <= 23)
                    score = (int) (90 - (tizhilv - 18) * 2 - (23 - bmi));
                else
                    score = (int) (90 - (tizhilv - 18) * 2 - (bmi - 23));
            }
        } else if ("女".equals(getSex())) {
            // Female branch; because getSex only returns "男" or "女", the score stays 0 only if
            // neither branch matches, which cannot happen once getSex returns.
            if (tizhilv <= 28) {
                if (bmi < 19)
                    score = (int) (90 - (tizhilv - 24) * 0.5 + (bmi - 19) * 4);
                else
                    score = (int) (90 - (tizhilv - 24) + (bmi - 19) * 2);
            } else {
                if (bmi < 21)
                    score = (int) (90 - (tizhilv - 28) * 2 - (21 - bmi));
                else
                    score = (int) (90 - (tizhilv - 28) * 2 - (bmi - 21));
            }
        }

        Log.d(TAG, "getBodyScore: " + score);
        // Scores below 19 become 19, except that a weight parsing to 0 forces 0. Scores above 100
        // are capped at 100.
        if (score < 19) {
            if (NumberUtil.strToFloat(getWeight()) == 0) {
                score = 0;
            } else {
                score = 19;
            }
        } else if (score > 100) {
            score = 100;
        }

        return score;
    }

    /**
     * 获取体脂率
     *
     * @return
     */
    public String getBfr() {
        return bfr;
    }

    public void setBfr(String bfr) {
        this.bfr = bfr;
    }

    /**
     * "0" maps to "女" and every other value to "男". A null sex throws NullPointerException here,
     * which affects getBodyScore and getShuiFenState too.
     */
    public String getSex() {

        if (sex.equals("0")) {
            return "女";
        }
        return "男";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
    /**
     * 获取体型
     *
     * @return
     */
    public String getBodyType() {
        // Always returns an empty string.
        String type = "";
        return type;
    }

    /**
     * 肌肉状态
     *
     * @return
     */
    public String getJiRouState() {
        // Muscle mass comes from UserUtils.getUserInfo(), with bounds 55, 60 and 65; for example
        // 58 is "标准".
        float jirou = NumberUtil.strToFloat(UserUtils.getUserInfo().getMuscleMass());
        float s1 = 55;
        float s2 = 60;
        float s3 = 65;

        return getState(jirou, s1, s2, s3);
    }

    /**
     * Expects value1 < value2 < value3. At or below value1 gives "偏低", up to value2 "标准", up to
     * value3 "偏高", and above value3 "过高". A value that fails every comparison, such as NaN,
     * returns "".
     */
    private String getState(float currentValue, float value1, float value2, float value3) {
        String state = "";
        if (currentValue <= value1) {
            state = "偏低";
        } else if (currentValue > value1 && currentValue <= value2) {
            state = "标准";
        } else if (currentValue > value2 && currentValue <= value3) {
            state = "偏高";
        } else if (currentValue > value3) {
            state = "过高";
        }
        return state;
    }
    /**
     * 肌肉量
     *
     * @return
     */
    public String getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(String muscleMass) {
        this.muscleMass = muscleMass;
    }

    /**
     * 体脂 状态
     *
     * @return
     */
    public String getTiZhiLvState() {
        // Same body-fat bounds for both sexes: 22 is "标准" and 26 is "偏高".
        float bfr = NumberUtil.strToFloat(UserUtils.getUserInfo().getBfr());
        float s1 = 20;
        float s2 = 24;
        float s3 = 28;
        return getState(bfr, s1, s2, s3);
    }

    /**
     * 水分率
     *
     * @return
     */
    public String getShuiFenState() {
        String state = "";
        // Parses this instance's waterRate directly; null throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        double waterRate = new Double(getWaterRate());
        // Women use bands 45/60/75 and everyone else 55/65/75, so a rate of 50 is "正常" for a woman
        // but "偏低" for a man. Anything at or above 75 is "过高".
        if ("女".equals(getSex())) {
            if (waterRate < 45.) {
                state = "偏低";
            } else if (waterRate >= 45. && waterRate < 60.) {
                state = "正常";
            } else if (waterRate >= 60. && waterRate < 75.) {
                state = "偏高";
            } else {
                state = "过高";
            }
        } else {
            if (waterRate < 55) {
                state = "偏低";
            } else if (waterRate >= 55 && waterRate < 65) {
                state = "正常";
            } else if (waterRate >= 65 && waterRate < 75) {
                state = "偏高";
            } else {
                state = "过高";
            }
        }
        return state;
    }

    public String getWaterRate() {
        return waterRate;
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = waterRate;
    }

    /**
     * 骨量
     *
     * @return
     */
    public String getGuZhongState() {
        // Bone mass from the shared user info; with bounds 3, 8.2 and 10, a value of 2.5 is "偏低".
        float gu = NumberUtil.strToFloat(UserUtils.getUserInfo().getBoneMass());
        float s1 = 3;
        float s2 = 8.2f;
        float s3 = 10f;
        return getState(gu, s1, s2, s3);
    }

    public String getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    /**
     * 内脏脂肪
     *
     * @return
     */
    public String getNeiZhangZhiFangState() {
        // Visceral fat from the shared user info; with bounds 0.5, 5 and 10, a value of 7 is "偏高".
        float gu = NumberUtil.strToFloat(UserUtils.getUserInfo().getVisceralFat());
        float s1 = 0.5f;
        float s2 = 5f;
        float s3 = 10f;
        return getState(gu, s1, s2, s3);
    }

    public String getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }

    /**
     * 代谢
     *
     * @return
     */
    public String getDaiXieLvState() {
        // Uses the shared user's bmr against bounds 10, 20 and 30, so any bmr above 30 is "过高".
        float gu = NumberUtil.strToFloat(UserUtils.getUserInfo().getBmr());
        float s1 = 10;
        float s2 = 20;
        float s3 = 30;
        return getState(gu, s1, s2, s3);
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public BodyMessageModel getBodyMessageModel() {
        // Passes the raw field values, not the formatted getters. The sixth argument is always "",
        // and an empty date is replaced by DateUtil.getCurrentDate3().
        BodyMessageModel model = new BodyMessageModel(nickName, sex, height, birthday, weight, "", bmi, bfr, waterRate, bmr,
                visceralFat, boneMass, muscleMass, protein, ValidateUtil.isEmpty(date) ? DateUtil.getCurrentDate3() : date);
        model.setDescription(description);
        return model;
    }

    public String getFormatTargetProgress() {
        return getTargetProgress() + "%";
    }

    /**
     * Progress is current weight divided by target weight as a percentage, truncated and capped at
     * 100. A current weight of zero returns 0 before dividing.
     */
    public int getTargetProgress() {
        double target = NumberUtil.strToDouble(getTargetWeight());
        double curr = NumberUtil.strToDouble(getWeight());
        if (curr == 0)
            return 0;
        // Example: target 60 and weight 54 give 90. A target of 0 with a positive weight divides
        // to infinity, which the cap turns into 100.
        double g = (curr) / target * 100;
        if (g > 100) {
            return 100;
        }
        return (int) g;
    }

    public double getOriginalWeight() {
        return originalWeight;
    }

    public void setOriginalWeight(double originalWeight) {
        this.originalWeight = originalWeight;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields, with drivceName under the key deviceName and Id
        // under id.
        return "UserBean{" +
                "passWord='" + passWord + '\'' +
                ", birthday='" + birthday + '\'' +
                ", distance='" + distance + '\'' +
                ", bmr=" + bmr +
                ", openId='" + openId + '\'' +
                ", pic='" + pic + '\'' +
                ", deviceName='" + drivceName + '\'' +
                ", integral='" + integral + '\'' +
                ", height='" + height + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex='" + sex + '\'' +
                ", weight='" + weight + '\'' +
                ", targetWeight=" + targetWeight +
                ", waterRate=" + waterRate +
                ", bfr=" + bfr +
                ", token='" + token + '\'' +
                ", changeWeight='" + changeWeight + '\'' +
                ", boneMass=" + boneMass +
                ", stepNum=" + stepNum +
                ", id='" + Id + '\'' +
                ", targetStepNum=" + targetStepNum +
                ", visceralFat=" + visceralFat +
                ", account='" + account + '\'' +
                ", muscleMass=" + muscleMass +
                ", weightUnit=" + weightUnit +
                ", bmi=" + bmi +
                '}';
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
