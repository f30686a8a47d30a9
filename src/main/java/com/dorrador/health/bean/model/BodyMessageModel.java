/*
 * Holds one body-composition measurement with the person's profile, and turns those numbers into
 * display text, state labels, colours, chart positions and body-type images. Numeric inputs pass
 * through setters that round them via NumberUtil, and getters substitute "0" or "0.0" for empty
 * fields so the state methods always have a number to parse. Each getXxxState method grades one
 * measurement against thresholds picked by sex, age, height or weight. The matching TextColor,
 * BgColor and ChartValue methods pass that label through a shared lookup. Age is derived from the
 * birthday in setBirthday and read by several state methods, so age-dependent results rely on the
 * birthday or age being set first.
 */
package com.dorrador.health.bean.model;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.dorrador.health.R;
import com.dorrador.health.util.FormatUtil;
import com.dorrador.health.util.NumberUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BodyMessageModel implements Serializable {
    private String Id;//ID
    private String name;//姓名
    /**
     * Some methods test for "1" and treat anything else as female, others test for "0" and treat
     * anything else as male; since getSex turns an empty value into "0", an unset sex is handled
     * as female by every sex-dependent method.
     */
    private String sex;//sex 0 女/1男
    /**
     * Stored as text; setBirthday overwrites it, and getAge reports "0" while it is empty.
     */
    private String age;//年龄
    private String height;//身高
    private String date;//日期
    private String weight;//体重
    private String bmi;//bmi
    private String bfr;//体脂率
    private String waterRate;//水分率
    private String bmr;//bmr，基础代谢率（千卡）
    private String visceralFat;//内脏脂肪指数
    private String boneMass;//骨量kg
    private String muscleMass;//肌肉率
    private String protein;//蛋白质
    private String fit;//身体得分
    /**
     * getTime falls back to parsing timestamp while this is still 0.
     */
    private long time;//时间时间戳
    private String resistance;
    private String birthday;//生日，设置生日时会计算出年龄
    /**
     * Starts as an empty string, so getDescription returns "" until another value is set.
     */
    private String description = "";

    private String changeWeight;
    private String bodyType;
    /**
     * Text form of the measurement time, read by getTime only while time is 0.
     */
    public String timestamp;
    public String deviceType;//称的类型　AWK_DEVICE / LS_DEVICE
    public String drivceSn;//ios串号
    public String mac;//安卓mac号
    public String bfv;
    public String reportId;
    /**
     * Observable selection flag from the data-binding library; starts unchecked.
     */
    public ObservableBoolean check = new ObservableBoolean(false);


    /**
     * Leaves every field unset; the numeric getters then report their "0" or "0.0" defaults.
     */
    public BodyMessageModel() {
    }

    /**
     * Each measurement goes through its setter so it is rounded the same way as later updates;
     * only date is stored exactly as given.
     */
    public BodyMessageModel(String weight, String resistance, String bmi,
                            String bfr, String waterRate, String bmr,
                            String visceralFat, String boneMass,
                            String muscleMass, String protein, String date) {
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
     * Also sets the profile; setBirthday runs here so age is derived from the birthday rather than
     * passed in.
     */
    public BodyMessageModel(String name, String sex, String height,
                            String birthday, String weight,
                            String resistance, String bmi, String bfr,
                            String waterRate, String bmr, String visceralFat,
                            String boneMass, String muscleMass, String protein, String date) {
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

    /**
     * Age is recomputed on every call; an empty birthday, or one that fails to parse, sets age to
     * "0" rather than keeping the previous value.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
        if (!TextUtils.isEmpty(birthday)) {
            try {
                setAge(String.valueOf(getAgeByBirth(parse(birthday))));
            } catch (ParseException e) {
                setAge("0");
            }
        } else {
            setAge("0");
        }
    }

    /**
     * Throws ParseException when the text does not begin with a yyyy-MM-dd date; SimpleDateFormat
     * is lenient by default, so an out-of-range month such as 13 rolls into the next year instead
     * of failing.
     */
    private Date parse(String strDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(strDate);
    }

    /**
     * 根据出生年月日算年龄
     *
     * @param birthday
     * @return
     */
    private int getAgeByBirth(Date birthday) {
        // Whole years lived. A birth date in the future gives 0. If today's month and day come
        // before the birth month and day, the birthday has not come yet this year and one is taken
        // off: born on 19 July, now 30 May thirty years later, gives 29.
        int age = 0;
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());// 当前时间
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);
            if (birth.after(now)) {//如果传入的时间，在当前时间的后面，返回0岁
                age = 0;
            } else {
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                        || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
                    age = age - 1;
                }
            }
            return age;
        } catch (Exception e) {//异常时返回0
            return 0;
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormatAge() {
        return getAge() + "岁";
    }

    public String getAge() {
        return TextUtils.isEmpty(age) ? "0" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getFormatHeight() {
        return getHeight() + "cm";
    }

    public String getHeight() {
        return TextUtils.isEmpty(height) ? "0" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFormatDate() {
        return "报告日期：" + date;
    }

    public String getResistance() {
        return resistance;
    }

    public void setResistance(String resistance) {
        // Resistance is normalised by NumberUtil.strToFloatStr, unlike the other measurements,
        // which are parsed with strToDouble and then rounded.
        this.resistance = NumberUtil.strToFloatStr(resistance);
    }

    /**
     * Reads the raw field with no empty fallback, unlike getFormatBfr, which gives "0.0%" when bfr
     * is empty.
     */
    public String getFromatBfr() {
        return bfr + "%";
    }

    public String getForamtWaterRate() {
        return getWaterRate() + "%";
    }

    public String getWaterRate() {
        return TextUtils.isEmpty(waterRate) ? "0.0" : waterRate;
    }

    public void setWaterRate(String waterRate) {
        // Parsed to a double and kept to one decimal; the one-decimal fields report "0.0" when
        // empty and the whole-number fields report "0".
        this.waterRate = NumberUtil.keepOneDecimals(NumberUtil
                .strToDouble(waterRate));
    }

    public String getFormatBmr() {//基础代谢率（千卡）
        return getBmr() + "kcal";
    }

    public String getBmr() {
        return TextUtils.isEmpty(bmr) ? "0" : bmr;
    }

    public void setBmr(String bmr) {
        // Base metabolism is kept as a whole number, like visceralFat and fit.
        this.bmr = NumberUtil.keepInteger(NumberUtil
                .strToDouble(bmr));
    }

    public String getFormatVisceralFat() {
        return "等级" + getVisceralFat();
    }

    public String getVisceralFat() {
        return TextUtils.isEmpty(visceralFat) ? "0" : visceralFat;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = NumberUtil.keepInteger(NumberUtil
                .strToDouble(visceralFat));
    }

    public String getFormatBoneMass() {//骨量
        return getBoneMass() + "kg";
    }

    public String getBoneMass() {
        return TextUtils.isEmpty(boneMass) ? "0.0" : boneMass;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = NumberUtil.keepOneDecimals(NumberUtil
                .strToDouble(boneMass));
    }

    public String getFormatMuscleMass() {//肌肉率
        return getMuscleMass() + "%";
    }

    public String getMuscleMass() {
        return TextUtils.isEmpty(muscleMass) ? "0.0" : muscleMass;
    }

    public void setMuscleMass(String muscleMass) {
        this.muscleMass = NumberUtil.keepOneDecimals(NumberUtil
                .strToDouble(muscleMass));
    }

    public String getFormatProtein() {//蛋白质百分比
        return getProtein() + "%";
    }

    public String getProtein() {
        return TextUtils.isEmpty(protein) ? "0.0" : protein;
    }

    public void setProtein(String protein) {
        this.protein = NumberUtil.keepOneDecimals(NumberUtil
                .strToDouble(protein));
    }

    public String getFit() {
        return TextUtils.isEmpty(fit) ? "0" : fit;
    }

    public void setFit(String fit) {
        this.fit = NumberUtil.keepInteger(NumberUtil
                .strToDouble(fit));
    }

    public String getFormatWeight() {
        return getWeight() + "kg";
    }

    /**
     * Re-rounds the stored text on every read; Double.valueOf throws NumberFormatException if the
     * stored text is not numeric.
     */
    public String getWeight() {
        return TextUtils.isEmpty(weight) ? "0.0"
                : NumberUtil.keepOneDecimals(Double
                .valueOf(weight));
    }

    /**
     * Same as getWeight with a kg suffix, except that an empty weight gives "0.0" without the
     * suffix.
     */
    public String getWeightUnit() {
        return TextUtils.isEmpty(weight) ? "0.0"
                : NumberUtil.keepOneDecimals(Double
                .valueOf(weight)) + "kg";
    }

    public void setWeight(String weight) {
        this.weight = NumberUtil.keepOneDecimals(NumberUtil
                .strToDouble(weight));
    }

    /**
     * Formats the raw field to two decimals through FormatUtil and parses that text back into a
     * double.
     */
    public double getWeight2() {
        return Double.valueOf(FormatUtil
                .formatTwoDecimalPoint(weight));
    }

    public String getFormatBfr() {
        return TextUtils.isEmpty(bfr) ? "0.0%" : bfr + "%";
    }

    /**
     * Starts from 90 and adjusts by how far the body-fat rate and BMI sit from sex-specific
     * reference points: 14 or 18 percent and BMI 21 or 23 for men, 24 or 28 percent and BMI 19 or
     * 21 for women. Each float result is truncated toward zero by the int cast.
     */
    public int getBodyScore() {
        float bmi = NumberUtil.strToFloat(getBmi());
        float tizhilv = NumberUtil.strToFloat(getBfr());
        int score = 0;
        // Compares the display text, so a sex other than "1" or "0" matches neither branch and the
        // score stays 0.
        if (("男").equals(getFormatSex())) {
            if (tizhilv <= 18) {
                if (bmi < 21) {
                    // Men at or below 18 percent fat with BMI under 21: bfr 16 and bmi 20 give 90
                    // - 1 - 4 = 85.
                    score = (int) (90 - ((tizhilv - 14) * 0.5) + (bmi - 21) * 4);
                } else {
                    // With BMI of 21 or more the fat penalty doubles and the BMI term halves: bfr
                    // 16 and bmi 22 give 90 - 2 + 2 = 90.
                    score = (int) (90 - (tizhilv - 14) + (bmi - 21) * 2);
                }
            } else {
                if (bmi <= 23) {
                    // Above 18 percent fat a man loses 2 points per percent over 18 and 1 point
                    // per BMI unit away from 23 in either direction: bfr 20 and bmi 25 give 90 - 4
                    // - 2 = 84.
                    score = (int) (90 - ((tizhilv - 18) * 2) - (23 - bmi));
                } else {
                    score = (int) (90 - ((tizhilv - 18) * 2) - (bmi - 23));
                }
            }
        } else if (("女").equals(getFormatSex())) {
            if (tizhilv <= 28) {
                if (bmi < 19) {
                    score = (int) (90 - ((tizhilv - 24) * 0.5) + (bmi - 19) * 4);
                } else {
                    score = (int) (90 - (tizhilv - 24) + (bmi - 19) * 2);
                }
            } else {
                if (bmi < 21) {
                    score = (int) (90 - ((tizhilv - 28) * 2) - (21 - bmi));
                } else {
                    score = (int) (90 - ((tizhilv - 28) * 2) - (bmi - 21));
                }
            }
        }

        // A weight of 0 forces the score to 0 whatever the branches above produced.
        if (NumberUtil.strToFloat(getWeight()) == 0) {
            score = 0;
        }
        if (score > 100) {
            score = 98;
        }

        return score;
    }

    public String getBfr() {
        return TextUtils.isEmpty(bfr) ? "0.0" : bfr;
    }

    public void setBfr(String bfr) {
        this.bfr = NumberUtil.keepOneDecimals(NumberUtil
                .strToDouble(bfr));
    }

    public String getBmi() {
        return TextUtils.isEmpty(bmi) ? "0.0" : bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = NumberUtil.keepOneDecimals(NumberUtil
                .strToDouble(bmi));
    }

    public String getFormatSex() {
        if ("1".equals(getSex())) {
            return "男";
        }
        if ("0".equals(getSex())) {
            return "女";
        }
        return "---";
    }

    public String getSex() {
        return TextUtils.isEmpty(sex) ? "0" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    // 体型状态文字颜色
    public int getBodyTypeStateTextColor() {
        return getStateTextColor(getBodyTypeState());
    }

    /**
     * Maps a state label to a packed ARGB colour int; several labels share one colour, and labels
     * not listed here get the default. Every caller passes a label built from literals, so the
     * string switch never sees null.
     */
    private int getStateTextColor(String state) {
        int stateColor = -1;
        switch (state) {
            case "偏低":
            case "偏瘦":
            case "缺乏":
                stateColor = 0xfffff100;
                break;
            case "标准":
                stateColor = 0xff4a90e2;
                break;
            case "正常":
                stateColor = 0xff00ff00;
                break;
            case "偏高":
            case "偏胖":
            case "过量":
                stateColor = 0xffffa031;
                break;
            case "过高":
            case "肥胖":
            case "严重超标":
                stateColor = 0xffe60012;
                break;
            default:
                stateColor = 0xffffffff;
                break;
        }
        return stateColor;
    }

    // 体型状态
    public String getBodyTypeState() {
        // getBodyType always returns a non-empty label ending in 型, so this keeps the part before
        // the last 型: "轻度肥胖型" becomes "轻度肥胖".
        String bodyType = getBodyType();
        if (!TextUtils.isEmpty(bodyType)) {
            return bodyType.substring(0, bodyType.lastIndexOf("型"));
        } else {
            return "--";
        }
    }

    // 体型
    public String getBodyType() {
        // 体重状态
        String weightState = getWeightState();
        // 体脂率状态
        String tiZhiLvState = getTiZhiLvState();
        // Combines the weight band (偏瘦, 标准, 轻度肥胖, 中度肥胖, 重度肥胖) with the body-fat band (偏瘦, 标准,
        // 轻度偏胖, 偏胖, 肥胖) into five body types. Pairs not named in any branch, including every pair
        // whose weight band is 重度肥胖, reach the final else and give 重度肥胖型; weight 中度肥胖 with fat 标准
        // also lands there.
        if ("偏瘦".equals(weightState) && "偏瘦".equals(tiZhiLvState)) {
            return "偏瘦型";
        } else if ("偏瘦".equals(weightState) && "标准".equals(tiZhiLvState)
                || "标准".equals(weightState) && "标准".equals(tiZhiLvState)
                || "标准".equals(weightState) && "偏瘦".equals(tiZhiLvState)
                || "轻度肥胖".equals(weightState)
                && "偏瘦".equals(tiZhiLvState)) {
            return "标准型";
        } else if ("偏瘦".equals(weightState) && "轻度偏胖".equals(tiZhiLvState)
                || "标准".equals(weightState)
                && "轻度偏胖".equals(tiZhiLvState)
                || "轻度肥胖".equals(weightState)
                && "轻度偏胖".equals(tiZhiLvState)
                || "轻度肥胖".equals(weightState)
                && "标准".equals(tiZhiLvState)) {
            return "轻度肥胖型";
        } else if ("偏瘦".equals(weightState) && "偏胖".equals(tiZhiLvState)
                || "标准".equals(weightState) && "偏胖".equals(tiZhiLvState)
                || "轻度肥胖".equals(weightState) && "偏胖".equals(tiZhiLvState)
                || "中度肥胖".equals(weightState) && "偏胖".equals(tiZhiLvState)) {
            return "中度肥胖型";
        } else if ("偏瘦".equals(weightState) && "肥胖".equals(tiZhiLvState)
                || "标准".equals(weightState) && "肥胖".equals(tiZhiLvState)
                || "轻度肥胖".equals(weightState) && "肥胖".equals(tiZhiLvState)
                || "中度肥胖".equals(weightState) && "肥胖".equals(tiZhiLvState)) {
            return "重度肥胖型";
        } else {
            return "重度肥胖型";
        }
    }

    // 体脂率状态
    public String getTiZhiLvState() {
        float bfr = NumberUtil.strToFloat(getBfr());
        int age = (int) NumberUtil.strToFloat(getAge());
        // Sex and age band pick the four bounds passed to getTiZhiLvStateText. Example: sex "1",
        // age 30, bfr 20 uses 11/17/22/27, and 17 ≤ 20 < 22 gives "轻度偏胖".
        if ("0".equals(getSex())) {
            if (age >= 14 && age <= 17) {
                return getTiZhiLvStateText(bfr, 18, 27, 36, 40);
            } else if (age >= 18 && age <= 39) {
                return getTiZhiLvStateText(bfr, 21, 28, 35, 40);
            } else if (age >= 40 && age <= 59) {
                return getTiZhiLvStateText(bfr, 22, 29, 36, 41);
            } else if (age >= 60) {
                return getTiZhiLvStateText(bfr, 23, 30, 37, 42);
            }
        } else {
            if (age >= 15 && age <= 17) {
                return getTiZhiLvStateText(bfr, 8, 16, 24, 28);
            } else if (age >= 18 && age <= 39) {
                return getTiZhiLvStateText(bfr, 11, 17, 22, 27);
            } else if (age >= 40 && age <= 59) {
                return getTiZhiLvStateText(bfr, 12, 18, 23, 28);
            } else if (age >= 60) {
                return getTiZhiLvStateText(bfr, 14, 20, 25, 30);
            }
        }
        // Reached when the age fits no band: girls under 14 and boys under 15 are graded with the
        // 14–17 female bounds. This includes age 0, the value used when no birthday is set.
        return getTiZhiLvStateText(bfr, 18, 27, 36, 40);
    }

    /**
     * 返回体脂率状态示意值
     *
     * @return
     */
    public float getTiZhiLvStateChartValue() {
        // Turns the label into a chart position from 3 for the lowest band up to 6; any other text
        // gives 0.
        String text = getTiZhiLvState();
        switch (text) {
            case "偏瘦":
                return 3;
            case "标准":
                return 4;
            case "轻度偏胖":
                return 5;
            case "偏胖":
                return 6;
            case "肥胖":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * @param currentValue 当前体脂率
     * @param value1       标准下边界
     * @param value2
     * @param value3
     * @param value4
     * @return
     */
    private String getTiZhiLvStateText(float currentValue, float value1,
                                       float value2, float value3, float value4) {
        // Bands are half-open, with each lower bound belonging to its band, so with bounds
        // 21/28/35/40 a rate of exactly 28 is "轻度偏胖". The final else is reached only when
        // currentValue is NaN, since NaN fails every comparison.
        if (currentValue < value1) {
            return "偏瘦";
        } else if (currentValue >= value1 && currentValue < value2) {
            return "标准";
        } else if (currentValue >= value2 && currentValue < value3) {
            return "轻度偏胖";
        } else if (currentValue >= value3 && currentValue < value4) {
            return "偏胖";
        } else if (currentValue >= value4) {
            return "肥胖";
        } else {
            return "偏瘦";
        }
    }

    // 体重状态
    public String getWeightState() {
        float w = NumberUtil.strToFloat(getWeight());
        float h = NumberUtil.strToFloat(getHeight());
        float stardWeight = 0;
        // If age is still 0 but a birthday is stored, setBirthday runs again so age is recomputed
        // before use; this getter can therefore write the age field.
        if (NumberUtil.strToInt(getAge()) == 0 && !TextUtils.isEmpty(birthday)) {
            setBirthday(birthday);
        }
        int age = NumberUtil.strToInt(getAge());//单位岁
        // Standard weight in kg is 8 + 2·age up to age 7, 10 + 3·age from 8 to 17, and (height −
        // 100) × 0.9 for adults. With no birthday and no age set, age is 0 here, so the standard
        // weight is 8 kg whatever the height.
        if (age <= 7) {
            stardWeight = 8 + 2 * age;
        } else if (age >= 8 && age <= 17) {
            stardWeight = 10 + 3 * age;
        } else {
            stardWeight = (h - 100) * 0.9f;
        }
        // Bands are ratios of the standard weight: below 0.9, below 1.1, below 1.2, below 1.3,
        // then the rest. For an adult of 170 cm the standard is 63 kg, so 70 kg (between 69.3 and
        // 75.6) is 轻度肥胖.
        if (w < stardWeight * 0.9) {
            return "偏瘦";
        } else if (w >= stardWeight * 0.9 && w < stardWeight * 1.1) {
            return "标准";
        } else if (w >= stardWeight * 1.1 && w < stardWeight * 1.2) {
            return "轻度肥胖";
        } else if (w >= stardWeight * 1.2 && w < stardWeight * 1.3) {
            return "中度肥胖";
        } else {
            return "重度肥胖";
        }
    }

    /**
     * 返回建议体重
     *
     * @return
     */
    public float getSuggestWeight() {
        // Uses the same standard-weight formulas as getWeightState, but ages below 3, including
        // the age 0 used when none is known, return 0 instead of 8 + 2·age.
        float h = NumberUtil.strToFloat(getHeight());
        int age = NumberUtil.strToInt(getAge());//单位岁
        float stardWeight = 0;
        if (age >= 3 && age <= 7) {
            stardWeight = 8 + 2 * age;
        } else if (age >= 8 && age <= 17) {
            stardWeight = 10 + 3 * age;
        } else if (age >= 18) {
            stardWeight = (h - 100) * 0.9f;
        }
        return stardWeight;
    }

    // 体体型示意图图片
    public int getBodyTypeImg() {
        // Each body-type label has its own image, and the default reuses the 偏瘦型 image.
        switch (getBodyType()) {
            case "偏瘦型":
                return R.mipmap.weight_1_;
            case "标准型":
                return R.mipmap.weight_2_;
            case "轻度肥胖型":
                return R.mipmap.weight_3_;
            case "中度肥胖型":
                return R.mipmap.weight_4_;
            case "重度肥胖型":
                return R.mipmap.weight_5_;
            default:
                return R.mipmap.weight_1_;
        }
    }

    // BMI状态文字颜色
    public int getBmiStateTextColor() {
        return getStateTextColor(getBmiState());
    }

    // BMI状态
    public String getBmiState() {
        // Fixed cut-offs that do not depend on sex or age. The bands are below 18.5, 18.5 to under
        // 24, 24 to under 28, then 28 and up; 23.9 is 正常 and 24.0 is 偏胖.
        float bmi = NumberUtil.strToFloat(getBmi());
        if (bmi < 18.5) {
            return "偏瘦";
        } else if (bmi >= 18.5 && bmi < 24) {
            return "正常";
        } else if (bmi >= 24 && bmi < 28) {
            return "偏胖";
        } else {
            return "肥胖";
        }
    }

    /**
     * 返回BMI等级
     *
     * @return
     */
    public float getBmiStateChartValue() {
        String text = getBmiState();
        switch (text) {
            case "偏瘦":
                return 3;
            case "正常":
                return 4;
            case "偏胖":
                return 5;
            case "肥胖":
                return 6;
            default:
                return 0;
        }
    }

    // 体重状态文字颜色
    public int getWeightStateTextColor() {
        return getStateTextColor(getWeightState());
    }

    // 肌肉状态文字颜色
    public int getJiRouStateTextColor() {
        return getStateTextColor(getJiRouState());
    }

    // 肌肉状态
    public String getJiRouState() {
        float mmp = NumberUtil.strToFloat(getMuscleMass());
        float weight = NumberUtil.strToFloat(getWeight());
        // Muscle rate is a percentage of body weight, so this is muscle mass in kg: 70 kg at 75
        // percent gives 52.5.
        float mm = weight / 100 * mmp;// 相对肌肉
        int height = (int) NumberUtil.strToFloat(getHeight());
        // Bounds depend on sex and height band, with height truncated to whole centimetres; any
        // sex other than "1" takes the female branch. A 175 cm man with 52.5 kg of muscle uses
        // 49.3/59.4/79.5 and gets 标准.
        if ("1".equals(getSex())) {
            if (height < 160) {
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

    public float getJiRouStateChartValue() {
        String text = getJiRouState();
        switch (text) {
            case "偏低":
                return 3;
            case "标准":
                return 4;
            case "正常":
                return 5;
            case "偏高":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * @param currentValue 相对肌肉量
     * @param value1       低边界参考值
     * @param value2       中边界参考值
     * @param value3       高边界参考值
     * @return
     */
    private String getState1(float currentValue, float value1,
                             float value2, float value3) {
        // Each band includes its upper bound, the reverse of getTiZhiLvStateText; the empty string
        // is returned only for NaN.
        if (currentValue <= value1) {
            return "偏低";
        } else if (currentValue > value1 && currentValue <= value2) {
            return "标准";
        } else if (currentValue > value2 && currentValue <= value3) {
            return "正常";
        } else if (currentValue > value3) {
            return "偏高";
        } else {
            return "";
        }
    }

    // 体脂率状态文字颜色
    public int getTiZhiLvStateTextColor() {
        return getStateTextColor(getTiZhiLvState());
    }

    // 水分状态文字颜色
    public int getShuiFenStateTextColor() {
        return getStateTextColor(getShuiFenState());
    }

    // 水分状态
    public String getShuiFenState() {
        // getWaterRate gives "0.0" for an empty field, so an unset water rate is graded 偏低.
        double waterRate = new Double(getWaterRate());
        // Women use 45/60/75 and men 55/65/75; each lower bound is inclusive, and 75 or more is
        // 过高.
        if (getSex().equals("0")) {// 女性水分状态
            if (waterRate < 45) {
                return "偏低";
            } else if (waterRate >= 45 && waterRate < 60) {
                return "正常";
            } else if (waterRate >= 60 && waterRate < 75) {
                return "偏高";
            }
            return "过高";
        } else {// 男性水分状态
            if (waterRate < 55) {
                return "偏低";
            } else if (waterRate >= 55 && waterRate < 65) {
                return "正常";
            } else if (waterRate >= 65 && waterRate < 75) {
                return "偏高";
            }
            return "过高";
        }
    }

    public float getShuiFenStateChartValue() {
        String text = getShuiFenState();
        switch (text) {
            case "偏低":
                return 3;
            case "正常":
                return 4;
            case "偏高":
                return 5;
            case "过高":
                return 6;
            default:
                return 0;
        }
    }

    // 骨重状态文字颜色
    public int getGuZhongStateTextColor() {
        return getStateTextColor(getGuZhongState());
    }

    // 骨重状态
    public String getGuZhongState() {
        // Bone-mass bounds depend on sex and a weight band: for women under 45, 45–60 and over 60
        // kg, for men under 60, 60–75 and over 75 kg. A 70 kg man with 3.0 kg of bone mass is 标准.
        float weight = NumberUtil.strToFloat(getWeight());
        double guliang = NumberUtil.strToDouble(getBoneMass());
        if ("0".equals(getSex())) {// 女性骨重状态
            if (weight < 45) {
                if (guliang <= 1.7) {
                    return "缺乏";
                } else if (guliang >= 1.8 && guliang <= 4.3) {
                    return "标准";
                } else {
                    return "偏高";
                }
            } else if ((45 <= weight) && (weight <= 60)) {
                if (guliang <= 2.1) {
                    return "缺乏";
                } else if (guliang >= 2.2 && guliang <= 4.7) {
                    return "标准";
                } else {
                    return "偏高";
                }
            } else if (weight > 60) {
                if (guliang <= 2.4) {
                    return "缺乏";
                } else if (guliang >= 2.5 && guliang <= 5.0) {
                    return "标准";
                } else {
                    return "偏高";
                }
            }
        } else {// 男性骨重状态
            if (weight < 60) {
                if (guliang <= 2.4) {
                    return "缺乏";
                } else if (guliang >= 2.5 && guliang <= 5.0) {
                    return "标准";
                } else {
                    return "偏高";
                }
            } else if ((60 <= weight) && (weight <= 75)) {
                if (guliang <= 2.8) {
                    return "缺乏";
                } else if (guliang >= 2.9 && guliang <= 5.4) {
                    return "标准";
                } else {
                    return "偏高";
                }
            } else if (weight > 75) {
                if (guliang <= 3.1) {
                    return "缺乏";
                } else if (guliang >= 3.2 && guliang <= 5.7) {
                    return "标准";
                } else {
                    return "偏高";
                }
            }
        }
        return "缺乏";
    }

    // 内脏脂肪状态文字颜色
    public int getNeiZhangZhiFangStateTextColor() {
        return getStateTextColor(getNeiZhangZhiFangState());
    }

    // 内脏脂肪状态
    public String getNeiZhangZhiFangState() {
        // The index is truncated to an int, so 9.9 counts as 9 and is 标准; 10–14 is 偏高, and 15 or
        // more is 严重超标.
        int v = (int) NumberUtil.strToFloat(getVisceralFat());
        if (v <= 9) {
            return "标准";
        } else if (v >= 10 && v <= 14) {
            return "偏高";
        } else {
            return "严重超标";
        }
    }

    /**
     * 返回内脏脂肪状态示意值
     *
     * @return
     */
    public float getNeiZhangZhiFangStateChartValue() {
        String text = getNeiZhangZhiFangState();
        switch (text) {
            case "标准":
                return 4;
            case "偏高":
                return 5;
            case "严重超标":
                return 6;
            default:
                return 0;
        }
    }

    // 代谢状态文字颜色
    public int getDaiXieLvStateTextColor() {
        return getStateTextColor(getDaiXieLvState());
    }

    // 代谢状态
    public String getDaiXieLvState() {
        float bmr = NumberUtil.strToFloat(getBmr());
        int age = (int) NumberUtil.strToFloat(getAge());
        // Each sex and age band supplies three increasing kcal bounds for getState2; a 35-year-old
        // man (500/1499/2499) with 1600 kcal is 正常. Age 0 and ages of 70 or more fall to the last
        // band.
        if (getSex().equals("0")) {
            if (age >= 1 && age <= 29) {
                return getState2(bmr, 210, 1209, 2209);
            } else if (age >= 30 && age <= 49) {
                return getState2(bmr, 170, 1169, 2169);
            } else if (age >= 50 && age <= 69) {
                return getState2(bmr, 110, 1109, 2109);
            } else {
                return getState2(bmr, 10, 1009, 2009);
            }
        } else {
            if (age >= 1 && age <= 29) {
                return getState2(bmr, 550, 1549, 2549);
            } else if (age >= 30 && age <= 49) {
                return getState2(bmr, 500, 1499, 2499);
            } else if (age >= 50 && age <= 69) {
                return getState2(bmr, 350, 1349, 2349);
            } else {
                return getState2(bmr, 220, 1219, 2219);
            }
        }
    }

    /**
     * 返回代谢状态示意值
     *
     * @return
     */
    public float getDaiXieLvStateChartValue() {
        String text = getDaiXieLvState();
        switch (text) {
            case "偏低":
                return 4;
            case "正常":
                return 5;
            case "偏高":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Upper bounds are inclusive: a value up to mid gives 偏低, above mid and up to end gives 正常,
     * and above end gives 偏高.
     */
    private String getState2(float value, float start, float mid, float end) {
        if (value <= start) {
            return "偏低";
        } else if (start < value && value <= mid) {
            return "偏低";
        } else if (mid < value && value <= end) {
            return "正常";
        } else {
            return "偏高";
        }
    }

    // 蛋白质状态文字颜色
    public int getDanBaiZhiStateTextColor() {
        return getStateTextColor(getDanBaiZhiState());
    }

    // 蛋白质状态
    public String getDanBaiZhiState() {
        // Half-open bands on the protein percentage: under 16, 16 to under 20, 20 to under 30,
        // then 30 and up.
        float value = NumberUtil.strToFloat(getProtein());
        if (value < 16) {
            return "偏低";
        } else if (value >= 16 && value < 20) {
            return "正常";
        } else if (value >= 20 && value < 30) {
            return "偏高";
        } else {
            return "过高";
        }
    }

    /**
     * 返回蛋白质状态示意图值
     *
     * @return
     */
    public float getDanBaiZhiStateChartValue() {
        String text = getDanBaiZhiState();
        switch (text) {
            case "偏低":
                return 3;
            case "正常":
                return 4;
            case "偏高":
                return 5;
            case "过高":
                return 6;
            default:
                return 0;
        }
    }

    // 身体年龄状态颜色
    public int getBodyAgeStateBgColor() {
        return getStateBgColor(getBodyAgeState());
    }

    // 身体年龄状态
    public String getBodyAgeState() {
        int sn = NumberUtil.strToInt(getAge());
        // The lower bound is two thirds of the real age, truncated: age 30 gives 20, so a body age
        // from 20 to 30 is 标准 and 31 is 偏高.
        int n = (int) (sn * 0.6666667f);
        int value = NumberUtil.strToInt(getBodyAge());
        if (value < n) {
            return "偏低";
        } else if (value >= n
                && value <= NumberUtil.strToInt(getAge())) {
            return "标准";
        } else {
            return "偏高";
        }
    }

    /**
     * Shifts the real age by −3 to +5 according to the fat-rate band, with one band table for sex
     * "1" and another for every other value. A 30-year-old man with bfr 25 falls in 24–26.9 and
     * gets 31.
     */
    public String getBodyAge() {
        double bfr = NumberUtil.strToDouble(getBfr());
        int age = NumberUtil.strToInt(getAge());// 年龄
        int bodyAge = age;
        if ("1".equals(getSex())) {// 男性的算法
            if (bfr < 14) {
                bodyAge = bodyAge - 3;
            } else if (bfr >= 14 && bfr <= 18.9) {
                bodyAge = bodyAge - 2;
            } else if (bfr >= 19 && bfr <= 23.9) {
                bodyAge = bodyAge - 1;
            } else if (bfr >= 24 && bfr <= 26.9) {
                bodyAge = bodyAge + 1;
            } else if (bfr >= 27 && bfr <= 29.9) {
                bodyAge = bodyAge + 2;
            } else if (bfr >= 30 && bfr <= 32.9) {
                bodyAge = bodyAge + 3;
            } else if (bfr >= 33 && bfr <= 35.9) {
                bodyAge = bodyAge + 4;
            } else if (bfr >= 36) {
                bodyAge = bodyAge + 5;
            }
        } else {// 女性的算法
            if (bfr < 24) {
                bodyAge = bodyAge - 3;
            } else if (bfr >= 24 && bfr <= 27.9) {
                bodyAge = bodyAge - 2;
            } else if (bfr >= 28 && bfr <= 31.9) {
                bodyAge = bodyAge - 1;
            } else if (bfr >= 32 && bfr <= 34.9) {
                bodyAge = bodyAge + 1;
            } else if (bfr >= 35 && bfr <= 37.9) {
                bodyAge = bodyAge + 2;
            } else if (bfr >= 38 && bfr <= 41.9) {
                bodyAge = bodyAge + 3;
            } else if (bfr >= 42 && bfr <= 45.9) {
                bodyAge = bodyAge + 4;
            } else if (bfr >= 46) {
                bodyAge = bodyAge + 5;
            }
        }
        // A result of 0 or below falls back to the real age: a 2-year-old boy with bfr 10 would
        // get −1 and is reported as 2.
        if (bodyAge <= 0) {
            bodyAge = age;
        }
        return String.valueOf(bodyAge);
    }

    // 根据状态值返回状态的背景颜色
    private int getStateBgColor(String state) {
        // Unlike getStateTextColor, this table also lists the weight bands and "轻度偏胖", so weight
        // and fat states get a colour of their own; other labels take the default.
        int stateColor = -1;
        switch (state) {
            case "偏低":
            case "偏瘦":
            case "缺乏":
            case "轻度肥胖":
            case "轻度偏胖":
                stateColor = 0xffffa73a;
                break;
            case "标准":
                stateColor = 0xff036edc;
                break;
            case "正常":
                stateColor = 0xff2cd670;
                break;
            case "偏高":
            case "偏胖":
            case "过量":
            case "中度肥胖":
            case "肥胖":
            case "过高":
            case "重度肥胖":
            case "严重超标":
                stateColor = 0xffff0402;
                break;
            default:
                stateColor = 0xffffffff;
                break;
        }
        return stateColor;
    }

    // 体型状态背景颜色
    public int getBodyTypeStateBgColor() {
        // getBodyTypeState drops the 型 suffix, so body types are matched by the same labels as the
        // weight bands.
        return getStateBgColor(getBodyTypeState());
    }

    // BMI状态背景颜色
    public int getBmiStateBgColor() {
        return getStateBgColor(getBmiState());
    }

    // 体重状态背景颜色
    public int getWeightStateBgColor() {
        return getStateBgColor(getWeightState());
    }

    // 肌肉状态背景颜色
    public int getJiRouStateBgColor() {
        return getStateBgColor(getJiRouState());
    }

    // 体脂状态背景颜色
    public int getTiZhiLvStateBgColor() {
        return getStateBgColor(getTiZhiLvState());
    }

    // 水分状态背景颜色
    public int getShuiFenStateBgColor() {
        return getStateBgColor(getShuiFenState());
    }

    // 骨重状态背景颜色
    public int getGuZhongStateBgColor() {
        return getStateBgColor(getGuZhongState());
    }

    // 内脏脂肪状态背景颜色
    public int getNeiZhangZhiFangStateBgColor() {
        return getStateBgColor(getNeiZhangZhiFangState());
    }

    // 代谢状态背景颜色
    public int getDaiXieLvStateBgColor() {
        return getStateBgColor(getDaiXieLvState());
    }

    // 蛋白质状态背景颜色
    public int getDanBaiZhiStateBgColor() {
        return getStateBgColor(getDanBaiZhiState());
    }

    public long getTime() {
        // When time was never set, the text timestamp is parsed as a long; a non-numeric timestamp
        // makes new Long throw NumberFormatException.
        if (time == 0 && !TextUtils.isEmpty(timestamp)) {
            return new Long(timestamp);
        }
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Calls getBodyType, which goes through getWeightState and may recompute age from the
        // birthday, so printing the model can change its age field.
        return "BodyMeddageMode:" + "\n" + "    id = " + Id + "\n" +
                "    sex = " + getSex() + "  性别：0 女/1男" + "\n" +
                "    name = " + getName() + " 名称" + "\n" +
                "    age= " + getAge() + "年龄" + "\n" +
                "    birthday = " + birthday + "生日，设置生日时会计算出年龄" + "\n" +
                "    height = " + getHeight() + "身高" + "\n" +
                "    date = " + getDate() + "日期" + "\n" +
                "    weight = " + getWeight() + "体重" + "\n" +
                "    bmi = " + getBmi() + "\n" +
                "    bfr = " + getBfr() + "体脂率" + "\n" +
                "    waterRate = " + getWaterRate() + "水分率" + "\n" +
                "    bmr = " + getBmr() + "基础代谢率（千卡）" + "\n" +
                "    visceralFat = " + getVisceralFat() + " 内脏脂肪指数" + "\n" +
                "    boneMass = " + getBoneMass() + " 骨量kg" + "\n" +
                "    muscleMass = " + getMuscleMass() + " 肌肉率" + "\n" +
                "    protein = " + getProtein() + " 蛋白质" + "\n" +
                "    fit = " + getFit() + " 身体得分" + "\n" +
                "    time = " + getTime() + "时间时间戳" + "\n" +
                "    changeWeight = " + changeWeight + "\n" +
                "    bodyType = " + getBodyType() + "\n" +
                "    timestamp = " + timestamp + "\n" +
                "    deviceType　= " + deviceType + "　称的类型　AWK_DEVICE / LS_DEVICE" + "\n" +
                "    drivceSn　= " + drivceSn + "　ios串号" + "\n" +
                "    mac　= " + mac + ":安卓mac号";

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
