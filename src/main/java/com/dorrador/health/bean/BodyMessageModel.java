/*
 * Holds a body-composition record from a body-fat scale, with every value kept as a string. The
 * measuring constructor normalises each reading through NumberUtil.strToFloatStr, format getters
 * append units or labels for display, and state getters map values to 偏低/标准/偏高/过高 bands. Sex,
 * name, age and height, and most band inputs, come from the current profile via UserUtils rather
 * than from this record's fields. Results therefore depend on whose profile is loaded at call
 * time. getBodyScore combines this record's BMI and body-fat rate with the profile's sex into a
 * score clamped to 19–100.
 */
package com.dorrador.health.bean;

import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;

import java.io.Serializable;

//体脂秤实体
public class BodyMessageModel implements Serializable {
    /**
     * name, sex, age and height are declared here, but their getters read the profile instead of
     * these fields.
     */
    private String Id, userId, name, sex, age, height, date, weight, resistance, bmi, bfr, waterRate, bmr, visceralFat, boneMass, muscleMass, protein, fit, integral, changeWeight;

    public BodyMessageModel() {
    }

    /**
     * @param weight      体重
     * @param resistance  阻抗
     * @param bmi         体质指数
     * @param bfr         体脂率
     * @param waterRate   水分
     * @param bmr         基础代谢
     * @param visceralFat 内脏脂肪
     * @param boneMass    骨量
     * @param muscleMass  肌肉量
     */
    public BodyMessageModel(String date, String weight, String resistance, String bmi, String bfr, String waterRate,
                            String bmr, String visceralFat, String boneMass, String muscleMass, String protein) {
        // date is stored as given, while every measurement below goes through strToFloatStr; Id,
        // userId, fit, integral and changeWeight are left null by this constructor.
        this.date = date;
        this.weight = NumberUtil.strToFloatStr(weight);
        this.resistance = NumberUtil.strToFloatStr(resistance);
        this.bmi = NumberUtil.strToFloatStr(bmi);
        this.bfr = NumberUtil.strToFloatStr(bfr);
        this.waterRate = NumberUtil.strToFloatStr(waterRate);
        this.bmr = NumberUtil.strToFloatStr(bmr);
        this.visceralFat = NumberUtil.strToFloatStr(visceralFat);
        this.boneMass = NumberUtil.strToFloatStr(boneMass);
        this.muscleMass = NumberUtil.strToFloatStr(muscleMass);
        this.protein = NumberUtil.strToFloatStr(protein);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each call reads UserUtils.getUserInfo() afresh, so the value follows the current profile,
     * not the one at measurement time.
     */
    public String getSex() {
        return UserUtils.getUserInfo().getSex();
    }

    public String getName() {
        return UserUtils.getUserInfo().getNickName();
    }

    public String getAge() {
        return UserUtils.getUserInfo().getAge();
    }

    public String getHeight() {
        return UserUtils.getUserInfo().getHeight();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeight() {
        return weight;
    } //体重

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getResistance() {
        return resistance;
    } //阻抗

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public String getBmi() {
        return bmi;
    } //体质指数

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBfr() {
        return bfr;
    } //体脂率

    /**
     * Format getters append a unit or label to the stored string; the number itself is not
     * reformatted.
     */
    public String getFromatBfr() {
        return bfr + "%";
    }

    public void setBfr(String bfr) {
        this.bfr = bfr;
    }

    public String getWaterRate() {
        return waterRate;
    } //水分

    public String getForamtWaterRate() {
        return waterRate + "%";
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = waterRate;
    }

    public String getBmr() {
        return bmr;
    } //基础代谢

    public String getFormatBmr() {
        return bmr + "千卡";
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getVisceralFat() {
        return visceralFat;
    } //内脏脂肪

    public String getFormatVisceralFat() {
        return "等级" + visceralFat;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }

    public String getBoneMass() {
        return boneMass;
    } //骨量

    public String getFormatBoneMass() {
        return boneMass + "%";
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    public String getMuscleMass() {
        return muscleMass;
    } //肌肉量

    public String getFormatMuscleMass() {
        return muscleMass + "kg";
    }

    public void setMuscleMass(String muscleMass) {
        this.muscleMass = muscleMass;
    }

    public String getProtein() {
        return protein;
    } //蛋白质

    public String getFormatProtein() {
        return protein + "%";
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getFit() {
        return fit;
    }

    public void setFit(String fit) {
        this.fit = fit;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getChangeWeight() {
        return changeWeight;
    }

    public void setChangeWeight(String changeWeight) {
        this.changeWeight = changeWeight;
    }

    public String getFormatWeight() {
        return weight + "kg";
    }

    public String getBmiState() {
        String state;
        // Uses the profile BMI, not this record's bmi. Values of 0 or below
        // reach the last branch and read 偏低.
        float bmi = NumberUtil.strToFloat(UserUtils.getUserInfo().getBmi());
        // Bands are (0,18.5) 偏低, [18.5,24) 标准, [24,28) 偏高, and 28 and above 过高 through either of
        // the next two branches; for example, 23.9 gives 标准 and 24.0 gives 偏高.
        if (bmi > 0 && bmi < 18.5) {
            state = "偏低";
        } else if (bmi >= 18.5 && bmi < 24) {
            state = "标准";
        } else if (bmi >= 24 && bmi < 28) {
            state = "偏高";
        } else if (bmi >= 28 && bmi < 32) {
            state = "过高";
        } else if (bmi >= 32) {
            state = "过高";
        } else {
            state = "偏低";
        }
        return state;
    }

    public String getWeightState() {
        String state;
        float w = NumberUtil.strToFloat(getWeight());
        // These are the weight limits for BMI 18.5, 24 and 29.5 at the profile height divided by
        // 100 and squared. For example, height 170 gives 2.89, so value1 ≈ 53.47, value2 ≈ 69.36
        // and value3 ≈ 85.26.
        float value1 = (float) (18.5 * Math.pow(NumberUtil.strToDouble(UserUtils.getUserInfo().getTrueHeight()) / 100, 2));
        float value2 = (float) (24.0 * Math.pow(NumberUtil.strToDouble(UserUtils.getUserInfo().getTrueHeight()) / 100, 2));
        float value3 = (float) (29.5 * Math.pow(NumberUtil.strToDouble(UserUtils.getUserInfo().getTrueHeight()) / 100, 2));
        // A zero weight reads 偏低, and a weight exactly equal to value3 matches no branch and
        // yields the empty string.
        if (w <= 0 || w < value1) {
            state = "偏低";
        } else if (w >= value1 && w <= value2) {
            state = "理想";
        } else if (w > value2 && w < value3) {
            state = "偏高";
        } else if (w > value3) {
            state = "过高";
        } else {
            state = "";
        }
        return state;
    }

    public String getBodyType() {
        return "";
    }

    /**
     * Apart from the water-rate state, these band getters read the profile's values, not this
     * record's; the three numbers are the cut points handed to getState.
     */
    public String getJiRouState() {
        return getState(NumberUtil.strToFloat(UserUtils.getUserInfo().getMuscleMass()), 55f, 60f, 65f);
    }

    public String getTiZhiLvState() {
        return getState(NumberUtil.strToFloat(UserUtils.getUserInfo().getBfr()), 20f, 24f, 28f);
    }

    public String getShuiFenState() {
        return getState(NumberUtil.strToFloat(getWaterRate()), 45f, 65f, 75f);
    }

    public String getGuZhongState() {
        return getState(NumberUtil.strToFloat(UserUtils.getUserInfo().getBoneMass()), 3f, 8.2f, 10f);
    }

    public String getNeiZhangZhiFangState() {
        return getState(NumberUtil.strToFloat(UserUtils.getUserInfo().getVisceralFat()), 0.5f, 5f, 10f);
    }

    public String getDaiXieLvState() {
        return getState(NumberUtil.strToFloat(UserUtils.getUserInfo().getBmr()), 10f, 20f, 30f);
    }

    public String getDanBaiZhiState() {
        return getState(NumberUtil.strToFloat(UserUtils.getUserInfo().getProtein()), 16f, 20f, 30f);
    }

    /**
     * Upper bounds are inclusive: up to value1 is 偏低, up to value2 标准, up to value3 偏高, above that
     * 过高. For example, water 65 with (45,65,75) gives 标准 and 65.1 gives 偏高. Only NaN, for which
     * every comparison is false, reaches the empty-string branch.
     */
    private String getState(float currentValue, float value1, float value2, float value3) {
        String state;
        if (currentValue <= value1) { //偏低
            state = "偏低";
        } else if (currentValue > value1 && currentValue <= value2) { //标准
            state = "标准";
        } else if (currentValue > value2 && currentValue <= value3) { //偏高
            state = "偏高";
        } else if (currentValue > value3) { //过高
            state = "过高";
        } else {
            state = "";
        }
        return state;
    }

    /**
     * Uses this record's bmi and bfr but the profile's sex. Each sex starts from 90, adjusted by
     * how far body-fat rate and BMI sit from reference points: 14/18 and 21/23 for 男, 24/28 and
     * 19/21 for 女.
     */
    public int getBodyScore() {
        float bmi = NumberUtil.strToFloat(getBmi());
        float tizhilv = NumberUtil.strToFloat(getBfr());
        int score = 0;
        if ("男".equals(getSex())) {
            if (tizhilv <= 18) {
                if (bmi < 21) {
                    score = (int) (90 - (tizhilv - 14) * 0.5 + (bmi - 21) * 4);
                } else {
                    // For example, 男 with bfr 16 and bmi 22 lands here: 90 − 2 + 2 = 90. The int
                    // cast truncates toward zero.
                    score = (int) (90 - (tizhilv - 14) + (bmi - 21) * 2);
                }
            } else {
                if (bmi <= 23) {
                    score = (int) (90 - (tizhilv - 18) * 2 - (23 - bmi));
                } else {
                    score = (int) (90 - (tizhilv - 18) * 2 - (bmi - 23));
                }
            }

        } else if ("女".equals(getSex())) {
            if (tizhilv <= 28) {
                if (bmi < 19) {
                    score = (int) (90 - (tizhilv - 24) * 0.5 + (bmi - 19) * 4);
                } else {
                    score = (int) (90 - (tizhilv - 24) + (bmi - 19) * 2);
                }
            } else {
                if (bmi < 21) {
                    // For example, 女 with bfr 30 and bmi 20 lands here: 90 − 4 − 1 = 85.
                    score = (int) (90 - (tizhilv - 28) * 2 - (21 - bmi));
                } else {
                    score = (int) (90 - (tizhilv - 28) * 2 - (bmi - 21));
                }
            }
        }
        // The result is clamped to 19..100; a sex other than 男 or 女 leaves score at 0, which
        // becomes 19.
        if (score < 19) {
            score = 19;
        } else if (score > 100) {
            score = 100;
        }
        return score;
    }
}
