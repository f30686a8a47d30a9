/*
 * Holds one body-composition reading as strings, with setters that pass numeric input through
 * NumberUtil and getters that return "0" or "0.0" when a field is empty. setBirthday derives age
 * from the current year, and age, sex, height and weight then choose the bands that the state
 * methods compare readings against to produce Chinese labels. Two private switches turn those
 * labels into int colour values for text and background. Sex is "1" or anything else, and getSex
 * reads an empty value as "0", so an unset sex takes the female branches throughout.
 */
package com.dorrador.health.bean.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dorrador.health.util.NumberUtil;

import java.io.Serializable;

@Deprecated
public class BodyMessageModel1 implements Serializable {
    private String Id;
    /**
     * Read as "1" or "0" by the label and band methods; null or empty is reported as "0" by
     * getSex.
     */
    private String sex;
    private String name;
    /**
     * Normally written only by setBirthday, as whole years; the first constructor never sets it,
     * so getAge then reads "0".
     */
    private String age;
    /**
     * Only the text before the first "-" is used, parsed as the year.
     */
    private String birthday;
    private String height;
    private String date;
    private String weight;//体重
    private String resistance;//阻抗
    private String bmi;
    private String bfr;//体脂率
    private String waterRate;
    private String bmr;
    private String visceralFat;
    private String boneMass;//骨量
    private String muscleMass;
    private String protein;//蛋白质
    private String fit;//身体得分
    private String changeWeight;//体重的变化
    private String bodyType;

    public BodyMessageModel1() {
    }

    /**
     * Values go through the setters so they are normalised; name, sex, height and birthday stay
     * unset, so age-, sex- and height-dependent bands fall back to their defaults.
     */
    public BodyMessageModel1(String weight, String resistance, String bmi, String bfr, String waterRate, String bmr, String visceralFat, String boneMass, String muscleMass, String protein, String date) {
        setWeight(weight);
        setResistance(resistance);
        setBmi(bmi);
        setBfr(bfr);
        setWaterRate(waterRate);
        setBmr(bmr);
        setVisceralFat(visceralFat);
        setBoneMass(boneMass);
        setMuscleMass(muscleMass);
        setProtein(protein);
        this.date = date;
    }

    /**
     * setBirthday is called here, which also fills age, so every age-based band works for objects
     * built this way.
     */
    public BodyMessageModel1(String name, String sex, String height, String birthday, String weight, String resistance, String bmi, String bfr, String waterRate, String bmr, String visceralFat, String boneMass, String muscleMass, String protein, String date) {
        setName(name);
        setSex(sex);
        setHeight(height);
        setBirthday(birthday);
        setWeight(weight);
        setResistance(resistance);
        setBmi(bmi);
        setBfr(bfr);
        setWaterRate(waterRate);
        setBmr(bmr);
        setVisceralFat(visceralFat);
        setBoneMass(boneMass);
        setMuscleMass(muscleMass);
        setProtein(protein);
        this.date = date;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSex() {
        // The empty fallback means getFormatSex gives "女" for an unset sex; "---" appears only for
        // a non-empty value other than "1" or "0".
        return TextUtils.isEmpty(sex) ? "0" : sex;
    }

    public String getFormatSex() {
        if (getSex().equals("1")) {
            return "男";
        } else if (getSex().equals("0")) {
            return "女";
        }
        return "---";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        // An empty birthday resets age to "0" rather than leaving a previous value.
        if (!TextUtils.isEmpty(birthday)) {
            // Integer.parseInt throws NumberFormatException if the text before the first "-" is
            // not an integer, and the exception propagates out of the setter.
            String[] split = birthday.split("-");
            int year = Integer.parseInt(split[0]);
            // Date.getYear counts from 1900, so the offset yields the calendar year; month and day
            // are ignored, so age is the difference of years only.
            int year1 = TimeUtils.getNowDate().getYear() + 1900;
            // A birth year of 30 years ago gives "30"; a year in the future gives "0" instead of a
            // negative age.
            setAge(String.valueOf(year1 - year > 0 ? year1 - year : 0));
        } else {
            setAge("0");
        }
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return TextUtils.isEmpty(age) ? "0" : age;
    }

    public String getFormatAge() {
        return getAge() + "岁";
    }

    public String getHeight() {
        return TextUtils.isEmpty(height) ? "0" : height;
    }

    public String getFormatHeight() {
        return getHeight() + "cm";
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeight() {
        return TextUtils.isEmpty(weight) ? "0.0" : NumberUtil.keepOneDecimals(NumberUtil.strToDouble(weight));
    }

    public void setWeight(String weight) {
        this.weight = NumberUtil.keepOneDecimals(NumberUtil.strToDouble(weight));
    }

    public String getResistance() {
        // Unlike the other getters there is no empty fallback; the value is whatever
        // NumberUtil.strToFloatStr returned in the setter.
        return resistance;
    }

    public void setResistance(String resistance) {
        this.resistance = NumberUtil.strToFloatStr(resistance);
    }

    public String getBmi() {
        return TextUtils.isEmpty(bmi) ? "0.0" : bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = NumberUtil.keepOneDecimals(NumberUtil.strToDouble(bmi));
    }

    public String getBfr() {
        return TextUtils.isEmpty(bfr) ? "0.0" : bfr;
    }

    public String getFromatBfr() {
        // Reads the field directly, without getBfr's empty fallback.
        return bfr + "%";
    }

    public void setBfr(String bfr) {
        this.bfr = NumberUtil.keepOneDecimals(NumberUtil.strToDouble(bfr));
    }

    public String getWaterRate() {
        return TextUtils.isEmpty(waterRate) ? "0.0" : waterRate;
    }

    public String getForamtWaterRate() {
        return getWaterRate() + "%";
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = NumberUtil.keepOneDecimals(NumberUtil.strToDouble(waterRate));
    }

    public String getBmr() {
        return TextUtils.isEmpty(bmr) ? "0" : bmr;
    }

    public String getFormatBmr() {
        return getBmr() + "kcal";
    }

    public void setBmr(String bmr) {
        this.bmr = NumberUtil.keepInteger(NumberUtil.strToDouble(bmr));
    }

    public String getVisceralFat() {
        return TextUtils.isEmpty(visceralFat) ? "0" : visceralFat;
    }

    public String getFormatVisceralFat() {
        return "等级" + getVisceralFat();
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = NumberUtil.keepInteger(NumberUtil.strToDouble(visceralFat));
    }

    public String getBoneMass() {
        return TextUtils.isEmpty(boneMass) ? "0.0" : boneMass;
    }

    public String getFormatBoneMass() {
        return getBoneMass() + "kg";
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = NumberUtil.keepOneDecimals(NumberUtil.strToDouble(boneMass));
    }

    public String getMuscleMass() {
        return TextUtils.isEmpty(muscleMass) ? "0.0" : muscleMass;
    }

    public String getFormatMuscleMass() {
        // The "%" suffix matches getJiRouState, which treats this value as a percentage of body
        // weight.
        return getMuscleMass() + "%";
    }

    public void setMuscleMass(String muscleMass) {
        this.muscleMass = NumberUtil.keepOneDecimals(NumberUtil.strToDouble(muscleMass));
    }

    public String getProtein() {
        return TextUtils.isEmpty(protein) ? "0.0" : protein;
    }

    public String getFormatProtein() {
        return getProtein() + "%";
    }

    public void setProtein(String protein) {
        this.protein = NumberUtil.keepOneDecimals(NumberUtil.strToDouble(protein));
    }

    public String getFit() {
        return TextUtils.isEmpty(fit) ? "0" : fit;
    }

    public void setFit(String fit) {
        this.fit = NumberUtil.keepInteger(NumberUtil.strToDouble(fit));
    }

    public String getFormatWeight() {
        return getWeight() + "kg";
    }

    public String getBodyAge() {
        // Example for a male aged 30: fat 20 lands in the 19–23.9 band and gives "29"; fat 31
        // lands in 30–32.9 and gives "33".
        double fat = NumberUtil.strToDouble(getBfr());
        int age = NumberUtil.strToInt(getAge());
        int bodyage = age;
        if ("1".equals(getSex())) {
            // A fat value between two bands, such as 18.95, matches none of them and leaves the
            // real age unchanged.
            if (fat < 14) {
                bodyage = age - 3;
            } else if (fat >= 14 && fat <= 18.9) {
                bodyage = age - 2;
            } else if (fat >= 19 && fat <= 23.9) {
                bodyage = age - 1;
            } else if (fat >= 24 && fat <= 26.9) {
                bodyage = age + 1;
            } else if (fat >= 27 && fat <= 29.9) {
                bodyage = age + 2;
            } else if (fat >= 30 && fat <= 32.9) {
                bodyage = age + 3;
            } else if (fat >= 33 && fat <= 35.9) {
                bodyage = age + 4;
            } else if (fat >= 36) {
                bodyage = age + 5;
            }
        } else {
            if (fat < 24) {
                bodyage = age - 3;
            } else if (fat >= 24 && fat <= 27.9) {
                bodyage = age - 2;
            } else if (fat >= 28 && fat <= 31.9) {
                bodyage = age - 1;
            } else if (fat >= 32 && fat <= 34.9) {
                bodyage = age + 1;
            } else if (fat >= 35 && fat <= 37.9) {
                bodyage = age + 2;
            } else if (fat >= 38 && fat <= 41.9) {
                bodyage = age + 3;
            } else if (fat >= 42 && fat <= 45.9) {
                bodyage = age + 4;
            } else if (fat >= 46) {
                bodyage = age + 5;
            }
        }
        // Keeps the result positive: age 2 with fat 10 would give -1, so 2 is returned; with no
        // birthday age is 0 and so is the result.
        if (bodyage <= 0) {
            bodyage = age;
        }
        return String.valueOf(bodyage);
    }

    public String getBodyAgeState() {
        float fat = NumberUtil.strToFloat(getBfr());
        if ("1".equals(getSex())) {
            // 23.9 is the upper bound of the last male band that subtracts years in getBodyAge, so
            // "年轻" matches a body age below real age; 31.9 plays the same role for the female
            // table.
            if (fat <= 23.9) {
                return "年轻";
            } else {
                return "偏大";
            }
        } else {
            if (fat <= 31.9) {
                return "年轻";
            } else {
                return "偏大";
            }
        }
    }

    /**
     * Zero and negative values reach the final else and read "偏低". Both bands from 28 up read
     * "过高".
     */
    public String getBmiState() {
        float bmi = NumberUtil.strToFloat(getBmi());
        if (bmi > 0 && bmi < 18.5) {
            return "偏低";
        } else if (bmi >= 18.5 && bmi < 24) {
            return "正常";
        } else if (bmi >= 24 && bmi < 28) {
            return "偏高";
        } else if (bmi >= 28 && bmi < 32) {
            return "过高";
        } else if (bmi >= 32) {
            return "过高";
        } else {
            return "偏低";
        }

    }

    public String getWeightState() {
        float weight = NumberUtil.strToFloat(getWeight());
        float height = NumberUtil.strToFloat(getHeight());
        // Each bound is a BMI limit times height in metres squared; for height 170, 1.7 squared is
        // 2.89, giving about 53.5, 69.4 and 85.3 kg, so 60 kg reads "正常".
        float cal1 = (float) (18.5 * Math.pow(height / 100.0f, 2));
        float cal2 = (float) (24.0 * Math.pow(height / 100.0f, 2));
        float cal3 = (float) (29.5 * Math.pow(height / 100.0f, 2));
        // With height 0 every bound is 0, so any positive weight reaches "过高".
        if (weight <= 0 || weight < cal1) {
            return "偏低";
        } else if (weight >= cal1 && weight <= cal2) {
            return "正常";
        } else if (weight > cal2 && weight < cal3) {
            return "偏高";
        } else if (weight > cal3) {
            return "过高";
        } else {
            // Reached when weight equals cal3 exactly, since neither the band below nor the one
            // above includes it; "" then takes the -1 colour.
            return "";
        }
    }

    public String getBodyType() {
        // A three-by-three grid: fat below 20, 20 to below 31, and 31 or more, crossed with muscle
        // below 55, 55 to below 60, and 60 or more; fat 25 with muscle 57 gives "标准型".
        float fat = NumberUtil.strToFloat(getBfr());
        float muscle = NumberUtil.strToFloat(getMuscleMass());
        if (fat >= 31 && muscle < 55) {
            return "隐性肥胖型";
        } else if (fat >= 31 && muscle >= 55 && muscle < 60) {
            return "偏胖型";
        } else if (fat >= 31 && muscle >= 60) {
            return "结实偏胖型";
        } else if (fat >= 20 && fat < 31 && muscle < 55) {
            return "缺乏运动型";
        } else if (fat >= 20 && fat < 31 && muscle >= 55 && muscle < 60) {
            return "标准型";
        } else if (fat >= 20 && fat < 31 && muscle >= 60) {
            return "健壮型";
        } else if (fat < 20 && muscle < 55) {
            return "精瘦型";
        } else if (fat < 20 && muscle >= 55 && muscle < 60) {
            return "模特型";
        } else if (fat < 20 && muscle >= 60) {
            return "健美型";
        } else {
            // With float comparisons every number lands in one cell, so this branch is reached
            // only by NaN.
            return "--";
        }
    }

    /**
     * 体型状态
     */
    public String getBodyTypeState() {
        float fat = NumberUtil.strToFloat(getBfr());
        float muscle = NumberUtil.strToFloat(getMuscleMass());
        // The same grid as getBodyType, collapsed: fat 31 or more is always "肥胖", fat below 20 is
        // always "偏瘦", and the middle fat band is "标准" unless muscle is below 55, so fat 25 with
        // muscle 50 gives "肥胖".
        if (fat >= 31 && muscle < 55) {
            return "肥胖";
        } else if (fat >= 31 && muscle >= 55 && muscle < 60) {
            return "肥胖";
        } else if (fat >= 31 && muscle >= 60) {
            return "肥胖";
        } else if (fat >= 20 && fat < 31 && muscle < 55) {
            return "肥胖";
        } else if (fat >= 20 && fat < 31 && muscle >= 55 && muscle < 60) {
            return "标准";
        } else if (fat >= 20 && fat < 31 && muscle >= 60) {
            return "标准";
        } else if (fat < 20 && muscle < 55) {
            return "偏瘦";
        } else if (fat < 20 && muscle >= 55 && muscle < 60) {
            return "偏瘦";
        } else if (fat < 20 && muscle >= 60) {
            return "偏瘦";
        } else {
            return "--";
        }
    }

    /**
     * mm is weight times the stored muscle percentage divided by 100, so 60.0 kg and 40.0 give
     * 24.0 against bounds like 43.9. Height is truncated to int before banding, so 170.9
     * falls in the 160..170 band.
     */
    public String getJiRouState() {
        float mmp = NumberUtil.strToFloat(getMuscleMass());
        float weight = NumberUtil.strToFloat(getWeight());
        float mm = weight * mmp / 100;
        int height = (int) NumberUtil.strToFloat(getHeight());
        // Only "1" takes the male bands; height bounds differ by sex, and a height of exactly 170
        // for males or 150 and 160 for females falls in the middle band.
        if (getSex().equals("1")) {
            if (height < 160) {
                // getState1 gives "偏低" up to the first bound, "标准" up to the second and "正常" above
                // it, so the third bound does not change the label.
                return getState1(mm, 38.4f, 46.5f, 66.6f);
            } else if (height >= 160 && height <= 170) {
                return getState1(mm, 43.9f, 52.4f, 72.5f);
            } else {
                return getState1(mm, 49.3f, 59.4f, 79.5f);
            }
        } else {
            if (height < 150) {
                return getState1(mm, 29.0f, 34.7f, 49.8f);
            } else if (height >= 150 && height <= 160) {
                return getState1(mm, 32.8f, 37.5f, 52.6f);
            } else {
                return getState1(mm, 36.4f, 42.5f, 57.5f);
            }
        }
    }

    public String getTiZhiLvState() {
        float fat = NumberUtil.strToFloat(getBfr());
        // Age comes from getAge and is truncated to int; with no birthday it is 0.
        int age = (int) NumberUtil.strToFloat(getAge());
        if (getSex().equals("0")) {
            /*女性*/
            if (age >= 14 && age <= 17) {
                // Example: a female aged 25 uses 21, 28, 35, 40, so fat 30 is "标准" and fat 38 is
                // "偏胖".
                return getTiZhiLvStateText(fat, 18, 27, 36, 40);
            } else if (age >= 18 && age <= 39) {
                return getTiZhiLvStateText(fat, 21, 28, 35, 40);
            } else if (age >= 40 && age <= 59) {
                return getTiZhiLvStateText(fat, 22, 29, 36, 41);
            } else if (age >= 60) {
                return getTiZhiLvStateText(fat, 23, 30, 37, 42);
            }
        } else {/*男性*/
            if (age >= 15 && age <= 17) {
                return getTiZhiLvStateText(fat, 8, 16, 24, 28);
            } else if (age >= 18 && age <= 39) {
                return getTiZhiLvStateText(fat, 11, 17, 22, 27);
            } else if (age >= 40 && age <= 59) {
                return getTiZhiLvStateText(fat, 12, 18, 23, 28);
            } else if (age >= 60) {
                return getTiZhiLvStateText(fat, 14, 20, 25, 30);
            }
        }
        // Ages below every listed band, such as a male of 14 or any age of 0, land here and use
        // the female 14–17 table whatever the sex.
        return getTiZhiLvStateText(fat, 18, 27, 36, 40);

    }

    public String getShuiFenState() {
        float shuifen = NumberUtil.strToFloat(getWaterRate());
        if (getSex().equals("1")) {
            // Example: male water 60 is above 54.9 and at most 64.9, giving "标准"; 70 gives "正常",
            // and values above 100 still give "正常".
            return getState1(shuifen, 54.9f, 64.9f, 100f);
        } else {
            return getState1(shuifen, 44.9f, 59.9f, 100f);
        }
    }

    public String getGuZhongState() {
        float weight = NumberUtil.strToFloat(getWeight());
        double guliang = NumberUtil.strToDouble(getBoneMass());
        if (getSex().equals("0")) {
            // Example: a male of 70 kg uses the 60–75 band, where bone 3.0 lies within 2.9–5.4 and
            // reads "正常".
            if (weight < 45) {
                if (guliang <= 1.7) {
                    return "偏低";
                } else if (guliang >= 1.8 && guliang <= 4.3) {
                    return "正常";
                } else {
                    return "偏高";
                }
            } else if (weight >= 45 && weight <= 60) {
                if (guliang <= 2.1) {
                    return "偏低";
                } else if (guliang >= 2.2 && guliang <= 4.7) {
                    return "正常";
                } else {
                    return "偏高";
                }
            } else if (weight > 60) {
                if (guliang <= 2.4) {
                    return "偏低";
                } else if (guliang >= 2.5 && guliang <= 5f) {
                    return "正常";
                } else {
                    return "偏高";
                }
            }
        } else {
            if (weight < 60) {
                if (guliang <= 2.4) {
                    return "偏低";
                } else if (guliang >= 2.5 && guliang <= 5f) {
                    return "正常";
                } else {
                    return "偏高";
                }
            } else if (weight >= 60 && weight <= 75) {
                if (guliang <= 2.8) {
                    return "偏低";
                } else if (guliang >= 2.9 && guliang <= 5.4) {
                    return "正常";
                } else {
                    return "偏高";
                }
            } else if (weight > 75) {
                if (guliang <= 3.1) {
                    return "偏低";
                } else if (guliang >= 3.2 && guliang <= 5.7) {
                    return "正常";
                } else {
                    return "偏高";
                }
            }
        }
        // The three weight bands per sex cover every number, so this generic band is reached only
        // when weight is NaN.
        return getState(NumberUtil.strToFloat(getBoneMass()), 3, 8.2f, 10);
    }

    public String getNeiZhangZhiFangState() {
        // The stored level is truncated and shifted up by 4 before banding: stored 5 becomes 9 and
        // reads "正常", 6 becomes 10 and reads "偏高", and 11 becomes 15 and reads "超高".
        int neizang = (int) NumberUtil.strToFloat(getVisceralFat());
        neizang = neizang + 4;
        // An empty value reads as 0 and becomes 4, so "偏低" appears only for stored levels below
        // -3.
        return getState3(neizang, 9f, 14f, 25f);
    }

    public String getDaiXieLvState() {
        float daixie = NumberUtil.strToFloat(getBmr());
        int age = (int) NumberUtil.strToFloat(getAge());
        if (getSex().equals("0")) {
            // Example: a female aged 35 uses 1169, so bmr 1200 reads "正常" and 1169 itself reads
            // "偏低".
            if (age >= 1 && age <= 29) {
                return getState2(daixie, 1209f);
            } else if (age >= 30 && age <= 49) {
                return getState2(daixie, 1169f);
            } else if (age >= 50 && age <= 69) {
                return getState2(daixie, 1109f);
            } else {
                // Age 0 from a missing birthday is not in 1–29, so it lands here and uses the
                // lowest threshold.
                return getState2(daixie, 1009f);
            }
        } else {
            if (age >= 1 && age <= 29) {
                return getState2(daixie, 1549f);
            } else if (age >= 30 && age <= 49) {
                return getState2(daixie, 1499f);
            } else if (age >= 50 && age <= 69) {
                return getState2(daixie, 1349f);
            } else {
                return getState2(daixie, 1219f);
            }
        }
    }

    public String getDanBaiZhiState() {
        float danbai = NumberUtil.strToFloat(getProtein());
        // Example: protein 18 reads "标准", 22 reads "正常"; above 30 the label stays "正常".
        return getState1(danbai, 15.9f, 19.9f, 30f);
    }

    /**
     * Used only as the fallback in getGuZhongState; each bound is inclusive on its upper side.
     */
    private String getState(float shuifen, float value1, float value2, float value3) {
        if (shuifen <= value1) {
            return "偏低";
        } else if (shuifen > value1 && shuifen <= value2) {
            return "正常";
        } else if (shuifen > value2 && shuifen <= value3) {
            return "偏高";
        } else if (shuifen > value3) {
            return "过高";
        } else {
            return "";
        }
    }

    /**
     * The two middle bands return the same label, so the result is "偏瘦" below v1, "标准" from v1 to
     * below v3, "偏胖" up to below v4 and "肥胖" from v4; "" needs NaN.
     */
    private String getTiZhiLvStateText(float bfr, float v1, float v2, float v3, float v4) {
        if (bfr < v1) {
            return "偏瘦";
        } else if (bfr >= v1 && bfr < v2) {
            return "标准";
        } else if (bfr >= v2 && bfr < v3) {
            return "标准";
        } else if (bfr >= v3 && bfr < v4) {
            return "偏胖";
        } else if (bfr >= v4) {
            return "肥胖";
        }
        return "";
    }

    /**
     * The two bands above value2 return the same label, so value3 never changes the result.
     */
    private String getState1(float shuifen, float value1, float value2, float value3) {
        if (shuifen <= value1) {
            return "偏低";
        } else if (shuifen > value1 && shuifen <= value2) {
            return "标准";
        } else if (shuifen > value2 && shuifen <= value3) {
            return "正常";
        } else if (shuifen > value3) {
            return "正常";
        } else {
            return "";
        }
    }

    /**
     * A single inclusive threshold: a value equal to value1 reads "偏低".
     */
    private String getState2(float daixie, float value1) {
        if (daixie <= value1) {
            return "偏低";
        } else if (daixie > value1) {
            return "正常";
        } else {
            return "";
        }
    }

    /**
     * "超高" takes the same colours as "过高" in both colour switches.
     */
    private String getState3(float neizang, float value1, float value2, float value3) {
        // The lower bound is 1, so values below 1 reach the final else and read "偏低".
        if (neizang >= 1 && neizang <= value1) {
            return "正常";
        } else if (neizang > value1 && neizang <= value2) {
            return "偏高";
        } else if (neizang > value2 && neizang <= value3) {
            return "超高";
        } else if (neizang > value3) {
            return "超高";
        } else {
            return "偏低";
        }
    }

    public int getBodyScore() {
        // Both inputs come through the empty-safe getters, so missing values are read as 0.0.
        float bmi = NumberUtil.strToFloat(getBmi());
        float tizhilv = NumberUtil.strToFloat(getBfr());
        int mark = 0;
        // Uses getFormatSex, so an unset sex scores as female and any other sex value leaves mark
        // at 0.
        if ("男".equals(getFormatSex())) {
            if (tizhilv <= 18) {
                if (bmi < 21) {
                    // Casts truncate toward zero. Example male: fat 16 and bmi 22 take the next
                    // branch, giving 90 - 2 + 2 = 90.
                    mark = (int) (90 - ((tizhilv - 14) * 0.5) + ((bmi - 21) * 4));
                } else {
                    mark = (int) (90 - (tizhilv - 14) + ((bmi - 21) * 2));
                }
            } else {
                if (bmi <= 23) {
                    mark = (int) (90 - 2 * (tizhilv - 18) - (23 - bmi));
                } else {
                    mark = (int) (90 - 2 * (tizhilv - 18) - (bmi - 23));
                }
            }
        } else if ("女".equals(getFormatSex())) {
            if (tizhilv <= 28) {
                if (bmi < 19) {
                    mark = (int) (90 - (tizhilv - 24) * 0.5 + (bmi - 19) * 4);
                } else {
                    mark = (int) (90 - (tizhilv - 24) + (bmi - 19) * 2);
                }
            } else {
                if (bmi < 21) {
                    // Example female: fat 30 and bmi 22 take the next branch, giving 90 - 4 - 1 =
                    // 85.
                    mark = (int) (90 - 2 * (tizhilv - 28) - (21 - bmi));
                } else {
                    mark = (int) (90 - 2 * (tizhilv - 28) - (bmi - 21));
                }
            }
        }
        // A low mark is forced to 0 only when weight reads 0, so a real reading can still return a
        // low or negative score.
        if (mark < 19) {
            if (NumberUtil.strToFloat(getWeight()) == 0) {
                mark = 0;
            }
        } else if (mark > 100) {
            // Any mark above 100 is replaced by 98, not by 100; 100 itself passes through.
            mark = 98;
        }
        return mark;
    }

    /**
     * These wrappers recompute the state from the current fields on each call, so changing a field
     * changes the colour without any cache to clear.
     */
    public int getBodyTypeStateTextColor() {
        return getStateTextColor(getBodyTypeState());
    }

    public int getBmiStateTextColor() {
        return getStateTextColor(getBmiState());
    }

    public int getWeightStateTextColor() {
        return getStateTextColor(getWeightState());
    }

    public int getJiRouStateTextColor() {
        return getStateTextColor(getJiRouState());
    }

    public int getTiZhiLvStateTextColor() {
        return getStateTextColor(getTiZhiLvState());
    }

    public int getShuiFenStateTextColor() {
        return getStateTextColor(getShuiFenState());
    }

    public int getGuZhongStateTextColor() {
        return getStateTextColor(getGuZhongState());
    }

    public int getNeiZhangZhiFangStateTextColor() {
        return getStateTextColor(getNeiZhangZhiFangState());
    }

    public int getDaiXieLvStateTextColor() {
        return getStateTextColor(getDaiXieLvState());
    }

    public int getDanBaiZhiStateTextColor() {
        return getStateTextColor(getDanBaiZhiState());
    }

    /**
     * Any label not listed, including "", "年轻" and "偏大", keeps -1. The switch would throw on
     * null, but every state method here returns a non-null string.
     */
    private int getStateTextColor(String state) {
        // The returned int is used as a colour value; callers cannot tell a missing label from a
        // real colour that equals -1.
        int stateColor = -1;
        switch (state) {
            case "偏低":
            case "偏瘦": {
                stateColor = -3840;
                break;
            }
            case "标准": {
                stateColor = -11890462;
                break;
            }
            case "正常": {
                stateColor = -16711936;
                break;
            }
            case "偏高":
            case "偏胖": {
                stateColor = -24527;
                break;
            }
            case "过高":
            case "超高":
            case "肥胖": {
                stateColor = -1703918;
                break;
            }
            default: {
                break;
            }
        }
        return stateColor;
    }

    /**
     * Same labels as the text-colour wrappers, mapped through the background switch instead.
     */
    public int getBodyTypeStateBgColor() {
        return getStateBgColor(getBodyTypeState());
    }

    public int getBmiStateBgColor() {
        return getStateBgColor(getBmiState());
    }

    public int getWeightStateBgColor() {
        return getStateBgColor(getWeightState());
    }

    public int getJiRouStateBgColor() {
        return getStateBgColor(getJiRouState());
    }

    public int getTiZhiLvStateBgColor() {
        return getStateBgColor(getTiZhiLvState());
    }

    public int getShuiFenStateBgColor() {
        return getStateBgColor(getShuiFenState());
    }

    public int getGuZhongStateBgColor() {
        return getStateBgColor(getGuZhongState());
    }

    public int getNeiZhangZhiFangStateBgColor() {
        return getStateBgColor(getNeiZhangZhiFangState());
    }

    public int getDaiXieLvStateBgColor() {
        return getStateBgColor(getDaiXieLvState());
    }

    public int getDanBaiZhiStateBgColor() {
        return getStateBgColor(getDanBaiZhiState());
    }

    private int getStateBgColor(String state) {
        // Labels not listed, such as "", "年轻" or "偏大", keep -1 here too.
        int stateColor = -1;
        switch (state) {
            case "偏低":
            case "偏瘦": {
                // Differs from the text colour for "偏低"/"偏瘦" and for "正常"; the other groups use
                // the same values in both switches.
                stateColor = -18607;
                break;
            }
            case "标准":
                stateColor = -11890462;
                break;
            case "正常":
                stateColor = -7355616;
                break;
            case "偏高":
            case "偏胖":
                stateColor = -24527;
                break;
            case "肥胖":
            case "过高":
            case "超高":
                stateColor = -1703918;
                break;
            default: {
                break;
            }
        }
        return stateColor;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values show as null rather than the getters' defaults.
        return "BodyMessageModel{" +
                "id='" + Id + '\'' +
                ", sex='" + sex + '\'' +
                ", name='" + name + '\'' +
                ", age='" + age + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height='" + height + '\'' +
                ", date='" + date + '\'' +
                ", weight='" + weight + '\'' +
                ", resistance='" + resistance + '\'' +
                ", bmi='" + bmi + '\'' +
                ", bfr='" + bfr + '\'' +
                ", waterRate='" + waterRate + '\'' +
                ", bmr='" + bmr + '\'' +
                ", visceralFat='" + visceralFat + '\'' +
                ", boneMass='" + boneMass + '\'' +
                ", muscleMass='" + muscleMass + '\'' +
                ", protein='" + protein + '\'' +
                ", fit='" + fit + '\'' +
                ", changeWeight='" + changeWeight + '\'' +
                ", bodyType='" + bodyType + '\'' +
                '}';
    }
}
