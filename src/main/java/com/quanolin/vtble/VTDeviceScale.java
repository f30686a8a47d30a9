/*
 * Turns byte notifications from a Bluetooth scale into JSON strings handed to a registered
 * listener. onDataReceived routes each packet by its leading bytes: weight-only packets are
 * decoded by parseWeight or inline and go to notifyWeight, and all others go to parseScaleInfo,
 * which fills a ScaleInfo and hands it to uploadScaleInfo. The profile stored by setmUserInfo is
 * written to the scale and read later by parseScaleInfo and the calc helpers. Those helpers share
 * the weight and scaleInfo fields that parseScaleInfo sets first, so they only give sensible
 * results when called from inside it, in its order. uploadScaleData instead posts raw bytes plus
 * the profile through a RequestTask and forwards the reply.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.quanolin.vtble.Scale.ScaleData;
import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;
import com.quanolin.vtble.exception.NullListenerException;
import com.quanolin.vtble.exception.NullUserInfoException;
import com.quanolin.vtble.task.RequestCallback;
import com.quanolin.vtble.task.RequestTask;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户秤实体类
 */
public class VTDeviceScale extends VTDevice {

    private static final String logTag = VTDeviceScale.class.getSimpleName();

    /**
     * Weight in kg from the latest body-composition packet, set by parseScaleInfo and read by the
     * calc helpers; weight-only packets use a local variable in onDataReceived and never update
     * it.
     */
    private float weight;

    /**
     * Scale address sent as "sn" in every JSON built here; only the BluetoothDevice constructor
     * sets it, so it stays null after the Context-only constructor.
     */
    private String deviceAddress;

    /**
     * Profile used for BMI, body age and every range check; null until setmUserInfo runs, and
     * parseScaleInfo returns a weight-only result while it is null.
     */
    private ScaleUserInfo userInfo;

    /**
     * 数据接口
     */
    private VTDeviceScaleListener scaleDataListener;

    /**
     * Result being built by the current parseScaleInfo call; the calc helpers read values stored
     * into it earlier in that same call, so each one depends on the setters that run before it.
     */
    private ScaleInfo scaleInfo;

    /**
     * Registered in both constructors through setCallback, so RSSI readings reach the listener
     * only while one is set and are otherwise just logged.
     */
    private DeviceCallback rssiCallback = new DeviceCallback() {
        @Override
        public void onRssiReceived(int rssi) {
            super.onRssiReceived(rssi);
            Log.d(logTag, "onRssiReceived: rssi" + rssi);
            if(scaleDataListener != null) {
                scaleDataListener.onRssiReceived(rssi);
            }
        }
    };

    /**
     * Keeps the device address for the "sn" fields of later JSON.
     */
    public VTDeviceScale(BluetoothDevice device, Context context) {
        super(device, context);
        setCallback(rssiCallback);
        this.deviceAddress = device.getAddress();
    }

    /**
     * Leaves deviceAddress null, so "sn" values carry no address.
     */
    public VTDeviceScale(Context context) {
        super(context);
        setCallback(rssiCallback);
    }

    /**
     * 计算体表面积
     *
     * @param weight 体重（千克）
     * @param height 身高（厘米）
     * @return 体表面积
     */
    private double calcBodySurface(float weight, double height) {
        // Surface area from weight in kg and height in cm; for 70 kg and 170 cm: 70^0.444 ≈ 6.595,
        // 170^0.663 ≈ 30.12, product ≈ 198.6, times 88.83 and divided by 10000 gives about 1.76.
        return Math.pow(weight, 0.444) * Math.pow(height, 0.663) * 88.83 / 10000.0;
    }

    /**
     * 计算身体年龄
     *
     * @param userInfo 用户
     * @param fat      脂肪率
     * @param weight   体重（千克）
     * @param height   身高（厘米）
     * @return 身体年龄（岁）
     */
    private float calcBodyAge(ScaleUserInfo userInfo, float fat, float weight, float height) {
        // Fat-free mass; 70 kg at 20 % fat gives 56 kg.
        float sub = weight * (1 - (fat / 100));
        float age = userInfo.getAge();
        // z weights the composition term against the real age; it stays 0.1 for the female branch
        // and becomes 0.2 for the male branch and the fallback.
        double z = 0.1f;
        double baseAge = 0.1;
        double fatAge;

        if (userInfo.getGender() == ScaleUserInfo.Gender.MALE.nativeInt) {//男
            baseAge = (float) ((34.668 - sub / calcBodySurface(weight, height)) / 0.1f);
            fatAge = (fat - 10.74) / 0.2589;
            z = 0.2f;
        } else if (userInfo.getGender() == ScaleUserInfo.Gender.FEMALE.nativeInt) { //女
            baseAge = (float) ((28.746 - sub / calcBodySurface(weight, height)) / 0.032f);
            fatAge = (fat - 21.99) / 0.097;
        } else {
            // Gender codes matching neither enum value leave baseAge and fatAge at 0.1, so the
            // result is 0.8 × age + 0.02; age 30 gives 24.0.
            z = 0.2;
            fatAge = 0.1;
        }

        // Worked male case, age 30, 70 kg, 20 % fat, 170 cm: baseAge ≈ (34.668 − 56/1.764)/0.1 ≈
        // 29.2, fatAge ≈ 9.26/0.2589 ≈ 35.8, so 0.8 × 30 + 0.2 × (29.2 + 35.8)/2 ≈ 30.5, which
        // ByteUtils.round is asked to keep to one decimal.
        return ByteUtils.round((1 - z) * age + z * (baseAge + fatAge) / 2, 1);
    }

    /**
     * 组成上传数据
     *
     * @param userInfo 用户信息
     * @param data     体机数据
     * @param json     数据
     * @return JSON字符串
     * @throws JSONException 序列化异常
     */
    private String buildUploadPayload(ScaleUserInfo userInfo, byte[] data, JSONObject json)
            throws JSONException {
        // Fills the caller's object in place, giving {key, source: 0, data: {type: 0, adv: bytes
        // as string}, user: {height, age, gender}, phone: {sn}, device: {sn}}, then returns it as
        // text.
        String key = VTDeviceManager.getInstance().getKey();
        json.put("key", key);

        json.put("source", 0);//source 默认0

        JSONObject jsonData = new JSONObject();

        jsonData.put("type", 0);//默认0

        // The raw packet travels as text so the server can decode it itself; the conversion is
        // done by ByteUtils.bytesToString.
        jsonData.put("adv", ByteUtils.bytesToString(data));//数据转字符串

        json.put("data", jsonData);

        JSONObject jsonScaleInfo = new JSONObject();
        jsonScaleInfo.put("height", userInfo.getHeight());
        jsonScaleInfo.put("age", userInfo.getAge());
        jsonScaleInfo.put("gender", userInfo.getGender());//用户信息

        json.put("user", jsonScaleInfo);

        JSONObject jsonPhone = new JSONObject();

        jsonPhone.put("sn", VTDeviceManager.getInstance().getIMEI());//手机IMEI号

        json.put("phone", jsonPhone);

        JSONObject jsonDevice = new JSONObject();

        jsonDevice.put("sn", deviceAddress);//设备地址

        json.put("device", jsonDevice);

        return json.toString();
    }


    /**
     * 回调秤数据
     *
     * @param scaleInfo 用户秤数据信息
     * @param code      错误码
     */
    private void uploadScaleInfo(ScaleInfo scaleInfo, int code) {
        // Despite the name nothing is sent over the network: the result is wrapped as {code,
        // details, msg: "success"} and passed to dispatchData, so it reaches the listener as
        // onDataAvailable text.
        JSONObject json = new JSONObject();
        String info;
        try {
            json.put("code", code);

            json.put("details", scaleInfo);

            json.put("msg", "success");

            info = json.toString();
            Log.e(logTag, "VTDeviceScale:216-->upload: " + info);
            dispatchData(info);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取蓝牙发送用户信息数据包
     *
     * @param userInfo 用户数据
     * @return 发送蓝牙特征的数据包
     */
    private byte[] buildUserInfoPacket(ScaleUserInfo userInfo) {
        // Five-byte packet: two fixed bytes, then gender, age and height, each cut to its low 8
        // bits; height 170 is sent as 0xAA, while a value above 255 wraps, e.g. 300 becomes 44.
        return new byte[]{0x10, 0x00, (byte) userInfo.getGender(), (byte) userInfo.getAge(), Integer.valueOf(userInfo.getHeight()).byteValue()};
    }

    /**
     * 解析秤返回的体重数据
     *
     * @param data 秤返回的数据
     * @return 体重（KG）
     */
    private float parseWeight(byte[] data) {
        // Packets shorter than 5 bytes yield 0 instead of a weight.
        if (data == null || data.length < 5) return 0;
        int[] dataArr = toUnsignedInts(data);
        // The low nibble of byte 0 is the count of decimal places, so nibble 1 divides by 10 and
        // nibble 2 by 100.
        double div = Math.pow(10, (dataArr[0] & 0x0F));
        // Bytes 1 to 4 form a big-endian unsigned count; {0x11, 0x00, 0x00, 0x02, 0xBC} gives 700
        // / 10 = 70.0 kg.
        float weight = (float) ((float) (dataArr[1] * 0x1000000 + (dataArr[2] * 0x10000) + (dataArr[3] * 0x100) + dataArr[4]) / div);
        return weight;
    }

    /**
     * 体脂数据解析
     *
     * @param data 体脂数据
     * @return 数据
     */
    private ScaleInfo parseScaleInfo(byte[] data) {
        // Under 8 bytes there is no weight and fat pair to read, and the null return makes
        // onDataReceived drop the packet.
        if (data == null || data.length < 8) {
            return null;
        }
        int len = data.length;
        int[] scaleData = new int[len];
        //得到有符号byte数据转为无符号byte再转为int的数据，方便运算
        for (int i = 0; i < len; i++) {
            scaleData[i] = data[i] & 0xFF;
        }
        int index = 4;
        // Operands evaluate left to right, so index reads byte 4 then byte 5; 0x02, 0xBC gives 700
        // tenths, i.e. 70.0 kg, stored in the shared weight field.
        weight = (float) ((scaleData[index++] * 256 + scaleData[index++]) / 10.0);
        ScaleData scaleData1 = new ScaleData();
        ScaleUserInfo userInfo = this.userInfo;
        // A fresh object each call, so no figure from an earlier packet survives into this result.
        scaleInfo = new ScaleInfo();
        scaleInfo.setWeight(weight);
        scaleInfo.setSn(deviceAddress);
        int height = 0;
        if (userInfo != null) {
            height = userInfo.getHeight();
            // A profile with height outside 100 to 226 cm or age outside 10 to 100 returns a
            // result holding only weight and sn.
            if (userInfo.getHeight() < 100 || userInfo.getHeight() > 226 || userInfo.getAge() < 10 || userInfo.getAge() > 100) {
                scaleData1.setCode(4006);
                return scaleInfo;
            }
        } else {
            // Without a profile the same weight-only result is returned.
            height = 1;
            scaleData1.setCode(4006);
            new NullUserInfoException("your userinfo is null");
            return scaleInfo;
        }

        if (height > 0) {
            // BMI = kg × 10000 / cm²; 70 kg at 170 cm gives 700000 / 28900 ≈ 24.22, rounded
            // half-up to 24.2.
            BigDecimal bmi = new BigDecimal(weight * 10000.0 / (height * height));
            bmi = bmi.setScale(1, BigDecimal.ROUND_HALF_UP);
            scaleInfo.setBmi(bmi.floatValue());
            // Ideal weight must be stored before calcObesityLevel, which divides by it; both are
            // set before the BMI range check, so even rejected readings carry them.
            scaleInfo.setIdealWeight(calcIdealWeight());
            scaleInfo.setObesityLevel(calcObesityLevel());
            // BMI above 50 or below 6 returns before any composition figure is filled in.
            if (scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
                scaleData1.setCode(4007);
                return scaleInfo;
            }
        }

        // Needs at least 17 bytes because the layout reaches index 16, and a 0xFF in byte 6 or 7
        // marks the fat reading as absent.
        if (len > 16 && scaleData[6] != 255 && scaleData[7] != 255) {
            // Fat percent in tenths from bytes 6 and 7; 0x00, 0xC8 gives 200, i.e. 20.0 %.
            float fatPercent = ByteUtils.round((scaleData[6] * 256 + scaleData[7]) / 10.0, 1);

            // A zero fat reading skips every composition field below but still takes the
            // protein-weight marker after this block.
            if (fatPercent > 0) {
                scaleData1.setCode(0);
                scaleInfo.setRatioOfFat(fatPercent);

                // Remaining layout: water % in bytes 8 and 9, bone kg in 10 and 11, muscle % in 12
                // and 13 (all in tenths), visceral level as the single byte 14, and BMR as the
                // plain big-endian integer in bytes 15 and 16.
                scaleInfo.setRatioOfWater(ByteUtils.round((scaleData[8] * 256 + scaleData[9]) / 10.0, 1));

                scaleInfo.setWeightOfBone(ByteUtils.round((scaleData[10] * 256 + scaleData[11]) / 10.0, 1));

                scaleInfo.setRatioOfMuscle(ByteUtils.round((scaleData[12] * 256 + scaleData[13]) / 10.0, 1));

                scaleInfo.setLevelOfVisceralFat(scaleData[14]);

                scaleInfo.setBmr(scaleData[15] * 256 + scaleData[16]);

                scaleInfo.setRatioOfProtein(ByteUtils.round((scaleData[12] * 256 + scaleData[13]) / 10.0 * 0.625, 1));

                // 70 kg at 20.0 % fat gives 56.0 kg.
                scaleInfo.setFatFreeBodyWeight(ByteUtils.round(weight * (1 - fatPercent / 100), 1));

                // The visceral level byte is subtracted from the fat percentage, so 20.0 with
                // level 8 gives 12.0.
                scaleInfo.setRatioOfSubcutaneousFat(ByteUtils.round(fatPercent - scaleData[14], 1));

                // The one-decimal body age is cut to whole years by the cast, so 30.5 becomes 30.
                scaleInfo.setAgeOfBody((int)calcBodyAge(userInfo, fatPercent, weight, height));

                // The order is required: fat and muscle weights must exist before the skeletal
                // muscle and control values that read them, and desirable weight before the weight
                // to control.
                scaleInfo.setWeightOfFat(calcFatWeight());
                scaleInfo.setWeightOfWater(calcWaterWeight());
                scaleInfo.setWeightOfMuscle(calcMuscleWeight());
                scaleInfo.setDesirableWeight(calcDesirableWeight());
                scaleInfo.setWeightOfSkeletalMuscle(calcSkeletalMuscleWeight());
                scaleInfo.setWeightToControl(calcWeightToControl());
                scaleInfo.setFatToControl(calcFatToControl());
                scaleInfo.setMuscleToControl(calcMuscleToControl());
                scaleInfo.setBodyShape(calcBodyShape());
                scaleInfo.setStateOfNutrition(calcNutritionState());
                scaleInfo.setScore(calcScore());
            }
            // Any packet passing the check above gets this -10000 marker as protein weight,
            // whether or not the fat reading was positive.
            scaleInfo.setWeightOfProtein(getInvalidValue());
        } else {
            //无效的体脂数据
            scaleData1.setCode(4008);
            // Percentages and derived fields go to zero, while weight, BMI, ideal weight and
            // obesity level keep the values set above.
            scaleInfo.setRatioOfFat(0);
            scaleInfo.setRatioOfWater(0);
            scaleInfo.setWeightOfBone(0);
            scaleInfo.setRatioOfMuscle(0);
            scaleInfo.setLevelOfVisceralFat(0);
            scaleInfo.setBmr(0);
            scaleInfo.setRatioOfProtein(0);
            scaleInfo.setRatioOfProtein(0);
            scaleInfo.setFatFreeBodyWeight(0);
            scaleInfo.setRatioOfSubcutaneousFat(0);
            scaleInfo.setAgeOfBody(0);
        }
        return scaleInfo;
    }

    /**
     * 体脂肪重量，体重*脂肪率
     */
    private float calcFatWeight() {
        if(userInfo == null) {
            return 0;
        }
        // Reads the fat ratio stored just before; 70 kg at 20.0 % gives 14.0 kg.
        BigDecimal bigDecimal = new BigDecimal((weight * scaleInfo.getRatioOfFat()) / 100);
        float r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return r;
    }

    /**
     * 肌肉重量，体重*肌肉率
     */
    private float calcMuscleWeight() {
        if(userInfo == null) {
            return 0;
        }

        if(scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
            return 0;
        }

        if(weight == 0) {
            return 0;
        }

        // 70 kg at 45.0 % muscle gives 31.5 kg; the three guards above return 0 instead.
        float r = new BigDecimal((weight * scaleInfo.getRatioOfMuscle()) / 100)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .floatValue();
        return r;
    }

    /**
     * 计算水的重量(KG)
     */
    private float calcWaterWeight() {
        if(userInfo == null) {
            return 0;
        }
        // 70 kg at 55.0 % water gives 38.5 kg.
        float r = new BigDecimal((weight * scaleInfo.getRatioOfWater()) / 100)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .floatValue();
        return r;
    }

    /**
     * @return 一个非法的值，当无法计算出与体重相关的数据时，返回此值；
     */
    private float getInvalidValue() {
        // Marker far outside any real reading, used where a value cannot be computed, unlike the 0
        // the other helpers return.
        return -10000.0f;
    }

    /**
     * 标准体重,(计算公式：身高（cm）— 105 kg)
     */
    private float calcIdealWeight() {
        // Reads userInfo without a null check, which holds only because parseScaleInfo has already
        // rejected a null profile; 170 cm gives 65.0 kg.
        BigDecimal bigDecimal = new BigDecimal(userInfo.getHeight() - 105);
        float r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return r;
    }

    /**
     * 肥胖等级(%)，（实际体重 — 标准体重） /标准体重 × 100
     */
    private int calcObesityLevel() {
        // With 70 kg against 65 kg the ratio is 5 / 65 × 100 ≈ 7.7, which falls in the normal
        // band.
        double ratio = (scaleInfo.getWeight() - scaleInfo.getIdealWeight())
                        / scaleInfo.getIdealWeight()
                        * 100;
        // BigDecimal cannot hold NaN or infinity, so those skip rounding; height 105 gives an
        // ideal weight of 0 and hence an infinite or NaN ratio.
        float r = (Double.isNaN(ratio) || Double.isInfinite(ratio)) ? (float) ratio
                : new BigDecimal(ratio).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        ScaleInfo.VTObesityLevel obesityLevel;

        if (r <= 15) {
            obesityLevel = ScaleInfo.VTObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (r <= 32) {
            obesityLevel = ScaleInfo.VTObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (r <= 52) {
            obesityLevel = ScaleInfo.VTObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (r <= 74) {
            obesityLevel = ScaleInfo.VTObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (r <= 100) {
            obesityLevel = ScaleInfo.VTObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        } else if (r > 100) {
            obesityLevel = ScaleInfo.VTObesityLevel.VT_OBESITY_LEVEL_MORBID;
        } else {
            obesityLevel = ScaleInfo.VTObesityLevel.VT_OBESITY_LEVEL_INVALID;
        }

        return obesityLevel.nativeInt;
    }

    /**
     * 理想体重
     */
    private float calcDesirableWeight() {
        if(userInfo == null) {
            return 0;
        }

        if(scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
            return 0;
        }

        if(weight == 0) {
            return 0;
        }

        float standard = 0;
        float idealWeight;
        // Gender codes 0 and 2 use factor 24.2 and 1 and 3 use 20; any other code returns 0.
        if (userInfo.getGender() == 0 || userInfo.getGender() == 2) {//男
            standard = 24.2f;
        } else if (userInfo.getGender() == 1 || userInfo.getGender() == 3) {//女
            standard = 20;
        } else {
            return 0;
        }
        // Weight that gives the factor as BMI; 24.2 × 170² / 10000 ≈ 69.9 kg, and the factor 20
        // gives 57.8 kg.
        idealWeight = standard * userInfo.getHeight() * userInfo.getHeight() / 10000.0f;
        BigDecimal bigDecimal = new BigDecimal(idealWeight);
        float r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return r;
    }

    /**
     * 骨骼肌（KG），0.71 × 肌肉重量（KG）
     */
    private float calcSkeletalMuscleWeight() {
        if(userInfo == null) {
            return 0;
        }

        if(scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
            return 0;
        }

        if(weight == 0) {
            return 0;
        }

        // Reads the muscle weight stored before this call; 31.5 × 0.71 ≈ 22.36, rounded half-up to
        // 22.4.
        BigDecimal bigDecimal = new BigDecimal(scaleInfo.getWeightOfMuscle() * 0.71f);
        float r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return r;
    }

    /**
     * 其他指标需控制的重量（KG），体重 – 理想体重
     */
    private float calcWeightToControl() {
        if(userInfo == null) {
            return 0;
        }

        // No BMI guard here, so the result is negative below the desirable weight; 70 − 69.9 gives
        // 0.1.
        BigDecimal bigDecimal = new BigDecimal(weight - scaleInfo.getDesirableWeight());
        float r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return r;
    }

    /**
     * 脂肪需控制的重量（KG），脂肪重量 － 体重 × 标准值，最小为0
     */
    private float calcFatToControl() {
        if(userInfo == null) {
            return 0;
        }

        float standardFatWeight;
        float percent;
        int age = userInfo.getAge();
        if (userInfo.getGender() == 0 || userInfo.getGender() == 2) {//男
            // Ages fall into bands 10–17, 18–30, 31–40 and 41–60; anything else, including under
            // 10, uses the last percentage.
            if (age >= 10 && age <= 17) {
                percent = 17f;
            } else if (age > 17 && age <= 30) {
                percent = 18f;
            } else if (age > 30 && age <= 40) {
                percent = 18.4f;
            } else if (age > 40 && age <= 60) {
                percent = 19f;
            } else {
                percent = 19.4f;
            }
            standardFatWeight = (percent * weight) / 100;
        } else if (userInfo.getGender() == 1 || userInfo.getGender() == 3) {//女
            if (age >= 10 && age <= 17) {
                percent = 22f;
            } else if (age > 17 && age <= 30) {
                percent = 23f;
            } else if (age > 30 && age <= 40) {
                percent = 23.4f;
            } else if (age > 40 && age <= 60) {
                percent = 24f;
            } else {
                percent = 24.4f;
            }
            standardFatWeight = (percent * weight) / 100;
        } else {
            return 0;
        }

        // Male at 30 and 70 kg: standard fat is 18 % of 70 = 12.6 kg, so a fat weight of 14.0
        // leaves 1.4; a negative difference is clamped to 0.
        float r = scaleInfo.getWeightOfFat() - standardFatWeight;
        r = (r < 0) ? 0 : r;

        BigDecimal bigDecimal = new BigDecimal(r);
        r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        return r;
    }

    /**
     * 肌肉需控制的重量（KG），肌肉重量 – 体重 × 标准值
     */
    private float calcMuscleToControl() {
        if(userInfo == null) {
            return 0;
        }

        if(scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
            return 0;
        }

        if(weight == 0) {
            return 0;
        }

        float percent;
        float bodyWeight;
        int age;
        age = userInfo.getAge();
        if (userInfo.getGender() == 0 || userInfo.getGender() == 2) {//男

            // Only ages 10 to 17 get the higher share; every other age uses the adult share.
            if (age >= 10 && age <= 17) {
                percent = 30f;
            } else {
                percent = 25f;
            }

            bodyWeight = (percent * weight) / 100;
        } else if (userInfo.getGender() == 1 || userInfo.getGender() == 3) {//女

            if (age >= 10 && age <= 17) {
                percent = 25f;
            } else {
                percent = 20f;
            }
            bodyWeight = (percent * weight) / 100;
        } else {
            return 0;
        }

        // Unlike the fat version this is not clamped; an adult male at 70 kg has a standard of
        // 17.5 kg, so 31.5 kg of muscle gives 14.0 and less than 17.5 gives a negative value.
        float r = scaleInfo.getWeightOfMuscle() - bodyWeight;
        BigDecimal bigDecimal = new BigDecimal(r);
        r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return r;
    }

    /**
     * 算出体型
     * @return 对应{@link ScaleInfo.VTBodyShape}中的值
     */
    private int calcBodyShape() {
        ScaleInfo.VTBodyShape shape;
        if(userInfo == null) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_ERROR;
            return shape.nativeInt;
        }

        if(scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_ERROR;
            return shape.nativeInt;
        }

        if(weight == 0) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_ERROR;
            return shape.nativeInt;
        }

        // Fat and muscle are each graded 1 to 3 against age- and gender-specific bands, and the
        // pair picks one of nine shapes.
        float fatPercent = scaleInfo.getRatioOfFat();
        float musclePercent = scaleInfo.getRatioOfMuscle();
        int age = userInfo.getAge();
        int gender = userInfo.getGender();
        int fatLevel;//1肥胖等级低,2中等,3高
        int muscleLevel;//1肌肉率低,2中等,3高
        if (gender == 0 || gender == 2) {//male
            if (age <= 18) {
                if (fatPercent < 9) {
                    fatLevel = 1;
                } else if (fatPercent >= 9 && fatPercent <= 21) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else if (age > 18 && age <= 40) {
                // Values between two bounds move up a grade, e.g. 21.5 % for a 30-year-old male
                // exceeds 21 and grades 3.
                if (fatPercent < 10) {
                    fatLevel = 1;
                } else if (fatPercent >= 10 && fatPercent <= 21) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else if (age > 40 && age <= 60) {
                if (fatPercent < 11) {
                    fatLevel = 1;
                } else if (fatPercent >= 11 && fatPercent <= 22) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else {
                if (fatPercent < 13) {
                    fatLevel = 1;
                } else if (fatPercent >= 13 && fatPercent <= 24) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            }
        } else if (gender == 1 || gender == 3) {//female
            if (age <= 18) {
                if (fatPercent < 19) {
                    fatLevel = 1;
                } else if (fatPercent >= 19 && fatPercent <= 33) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else if (age > 18 && age <= 40) {
                if (fatPercent < 20) {
                    fatLevel = 1;
                } else if (fatPercent >= 20 && fatPercent <= 34) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else if (age > 40 && age <= 60) {
                if (fatPercent < 21) {
                    fatLevel = 1;
                } else if (fatPercent >= 21 && fatPercent <= 35) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else {
                if (fatPercent < 22) {
                    fatLevel = 1;
                } else if (fatPercent >= 22 && fatPercent <= 36) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            }
        } else {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_ERROR;
            return shape.nativeInt;
        }

        if (gender == 0 || gender == 2) {//male

            if (age <= 18) {
                if (musclePercent < 30) {
                    muscleLevel = 1;
                } else if (musclePercent >= 30 && musclePercent <= 75) {
                    muscleLevel = 2;
                } else {
                    muscleLevel = 3;
                }
            } else {
                if (musclePercent < 25) {
                    muscleLevel = 1;
                } else if (musclePercent >= 25 && musclePercent <= 55) {
                    muscleLevel = 2;
                } else {
                    muscleLevel = 3;
                }
            }
        } else if (gender == 1 || gender == 3) {//female
            if (age <= 18) {
                if (musclePercent < 25) {
                    muscleLevel = 1;
                } else if (musclePercent >= 25 && musclePercent <= 65) {
                    muscleLevel = 2;
                } else {
                    muscleLevel = 3;
                }
            } else {
                if (musclePercent < 20) {
                    muscleLevel = 1;
                } else if (musclePercent >= 20 && musclePercent <= 55) {
                    muscleLevel = 2;
                } else {
                    muscleLevel = 3;
                }
            }
        } else {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_ERROR;
            return shape.nativeInt;
        }

        // A 30-year-old male with 20 % fat (grade 2) and 45 % muscle (grade 2) comes out as FIT.
        if(fatLevel == 1 && muscleLevel == 1) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_SLENDER;
        } else if(fatLevel == 1 && muscleLevel == 2) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_LEAN;
        } else if(fatLevel == 1 && muscleLevel == 3) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_WELL_BUILT;
        } else if(fatLevel == 2 && muscleLevel == 1) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_SLIM;
        } else if(fatLevel == 2 && muscleLevel == 2) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_FIT;
        } else if(fatLevel == 2 && muscleLevel == 3) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_ATHLETIC;
        } else if(fatLevel == 3 && muscleLevel == 1) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if(fatLevel == 3 && muscleLevel == 2) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_CHUBBY;
        } else if(fatLevel == 3 && muscleLevel == 3) {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_BEEFY;
        } else {
            shape = ScaleInfo.VTBodyShape.VT_BODY_SHAPE_ERROR;
        }

        return shape.nativeInt;

    }

    /**
     * 计算营养程度
     * @return 对应{@link ScaleInfo.VTNutritionState}中的值
     */
    private int calcNutritionState() {
        ScaleInfo.VTNutritionState state;
        if(userInfo == null) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_ERROR;
            return state.nativeInt;
        }

        if(scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_ERROR;
            return state.nativeInt;
        }

        if(weight == 0) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_ERROR;
            return state.nativeInt;
        }

        // Bands on BMI alone; 24.2 lies above 24 and up to 28, so it maps to OVERNUTRITION.
        float bmi = scaleInfo.getBmi();
        if (bmi <= 16f) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi > 16f && bmi <= 17.5) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi > 17.5 && bmi <= 18.5) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi > 18.5 && bmi <= 24) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (bmi > 24 && bmi <= 28) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else if (bmi > 28) {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        } else {
            state = ScaleInfo.VTNutritionState.VT_NUTRITRUE_STATE_ERROR;
        }

        return state.nativeInt;
    }

    /**
     * 得分
     */
    private float calcScore() {
        if(userInfo == null) {
            return 0;
        }

        if(scaleInfo.getBmi() > 50 || scaleInfo.getBmi() < 6) {
            return 0;
        }

        if(weight == 0) {
            return 0;
        }


        float bmiScore, fatPercentScore, score;
        float bmi, fatPercent, st_fatPercent, st_bmi;

        bmi = scaleInfo.getBmi();
        // Between 18.5 and 25 the target is 1.1 × BMI, so the BMI score is always 100 − 100 ×
        // 0.1/1.1 ≈ 90.9; outside that band the fixed targets 22.2 or 40 apply.
        if (bmi <= 18.5) {
            st_bmi = 22.2f;
        } else if ((bmi > 18.5) && bmi <= 25) {
            st_bmi = 1.1f * bmi;
        } else {
            st_bmi = 40;
        }
        bmiScore = 100 - Math.abs(st_bmi - bmi) * 100 / st_bmi;

        fatPercent = scaleInfo.getRatioOfFat();
        // The fat target is 1.2 × the lower bound at or below it, 1.1 × the reading between the
        // bounds, and 1.6 × the upper bound at or above it.
        if (userInfo.getAge() >= 10 && userInfo.getAge() <= 17) {//10<= age <=17
            if (fatPercent <= 12.1) {
                st_fatPercent = 12.1f * 1.2f;
            } else if ((fatPercent > 12.1) && (fatPercent < 17f)) {
                st_fatPercent = 1.1f * fatPercent;
            } else {
                st_fatPercent = 17.0f * 1.6f;
            }

        } else if (userInfo.getAge() > 17 && userInfo.getAge() <= 30) {//17< age <=30
            if (fatPercent <= 12.5) {
                st_fatPercent = 12.5f * 1.2f;
            } else if ((fatPercent > 12.5) && (fatPercent < 18f)) {
                st_fatPercent = 1.1f * fatPercent;
            } else {
                st_fatPercent = 18.0f * 1.6f;
            }
        } else if (userInfo.getAge() > 30 && userInfo.getAge() <= 40) {//30 <age <=40
            if (fatPercent <= 13.1) {
                st_fatPercent = 13.1f * 1.2f;
            } else if ((fatPercent > 13.1) && (fatPercent < 18.4)) {
                st_fatPercent = 1.1f * fatPercent;
            } else {
                st_fatPercent = 18.4f * 1.6f;
            }
        } else if (userInfo.getAge() > 40 && userInfo.getAge() <= 60) {//40 <age <=60
            if (fatPercent <= 13.5) {
                st_fatPercent = 13.5f * 1.2f;
            } else if ((fatPercent > 13.5) && (fatPercent < 19.0f)) {
                st_fatPercent = 1.1f * fatPercent;
            } else {
                st_fatPercent = 19.0f * 1.6f;
            }
        } else {//age > 60
            if (fatPercent <= 14.1) {
                st_fatPercent = 14.1f * 1.2f;
            } else if ((fatPercent > 14.1) && (fatPercent < 19.4)) {
                st_fatPercent = 1.1f * fatPercent;
            } else {
                st_fatPercent = 19.4f * 1.6f;
            }
        }
        // 20 % fat at age 30 is above 18, so the target is 28.8 and the score is 100 − 8.8 × 100 /
        // 28.8 ≈ 69.4.
        fatPercentScore = 100 - Math.abs(st_fatPercent - fatPercent) * 100 / st_fatPercent;

        // Equal halves: 0.5 × 90.9 + 0.5 × 69.4 ≈ 80.2 after rounding.
        score = 0.5f * bmiScore + 0.5f * fatPercentScore;
        BigDecimal bigDecimal = new BigDecimal(score);
        score = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        return score;
    }

    /**
     * 设备体重返回
     *
     * @param weightInfo 体重数据
     */
    void notifyWeight(float weightInfo) {
        // JSON is built only when a listener exists; the weight goes out as a string under
        // details, with code 200.
        if (scaleDataListener != null) {
            JSONObject jsonWeight = new JSONObject();
            JSONObject jsonData = new JSONObject();
            try {

                jsonData.put("weight", weightInfo + "");
                jsonData.put("sn", deviceAddress);

                jsonWeight.put("code", 200);

                jsonWeight.put("details", jsonData);

                jsonWeight.put("msg", "success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A JSONException leaves a partly built object, which is still dispatched.
            dispatchData(jsonWeight.toString());
        } else {
            new NullUserInfoException(VTDeviceScaleListener.class.getSimpleName());
        }
    }

    /**
     * 上传秤体脂返回数据
     *
     * @param userInfo 用户数据
     * @param data     秤数据
     */
    void uploadScaleData(ScaleUserInfo userInfo, byte[] data) {
        String jsonToSever;

        // Without a network the listener gets {code: 201, msg: "error"} and no request is made.
        if(!VTDeviceManager.getInstance().isHasNet()) {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("code", 201);
                jsonData.put("msg", "error");
                dispatchData(jsonData.toString());
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // A missing profile ends the call without any callback to the listener.
        if (userInfo == null) {
            new NullUserInfoException("your userinfo is null");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonToSever = buildUploadPayload(userInfo, data, jsonObject);
        } catch (JSONException e) {
            jsonToSever = null;
            e.printStackTrace();
        }

        // The server's reply text is passed unchanged to onDataAvailable, the same callback used
        // for local results.
        RequestTask downloadTask = new RequestTask(jsonToSever, new RequestCallback() {
            @Override
            public void onResponse(String response) {
                if (scaleDataListener != null) {
                    scaleDataListener.onDataAvailable(response);
                } else {
                    new NullListenerException(VTDeviceScaleListener.class.getSimpleName());
                }
            }
        });
        downloadTask.execute();
    }

    /**
     * 回调给接口数据
     *
     * @param data json数据
     */
    void dispatchData(String data) {
        // Common exit for local results; nothing is queued, so output produced while no listener
        // is set is lost.
        if (scaleDataListener != null) {
            scaleDataListener.onDataAvailable(data);
        } else {
            new NullListenerException(VTDeviceScaleListener.class.getSimpleName());
        }
    }

    /**
     * 设置特征通知；
     *
     * @param enable 是否接收通知；
     */
    void setNotificationEnabled(boolean enable) {
        // Turns notifications on the scale's notify characteristic on or off through the device
        // manager.
        VTDeviceManager.getInstance().setCharacteristicNotification(this, GattAttributes.SCALE_SERVICE_UUID, GattAttributes.SCALE_NOTIFY_UUID, enable);
    }

    /**
     * Reads the same characteristic that delivers notifications, so a reply arrives through
     * onDataReceived.
     */
    void readScaleCharacteristic() {
        readCharacteristic(GattAttributes.SCALE_SERVICE_UUID, GattAttributes.SCALE_NOTIFY_UUID);
    }

    /**
     * 字节转无符号
     * byte -> unsigned int
     */
    private int[] toUnsignedInts(byte[] buf) {
        // Null input gives null; parseWeight checks the input first, so it never receives null
        // from here.
        if (buf == null) {
            return null;
        }
        int[] res = new int[buf.length];
        for (int i = 0; i < buf.length; i++) {
            res[i] = buf[i] & 0xff;
        }
        return res;
    }

    /**
     * 体重计设备返回数据处理；
     *
     * @param data 体重计设备返回的数据
     */
    @Override
    protected void onDataReceived(byte[] data) {
        if (data != null) {
            int count = 0;
            for (byte b : data) {
                // Every byte is logged with its index before routing, including packets later
                // dropped.
                Log.d(logTag, count + String.format(": %1$#9x", b));
                count++;
            }

            if (data.length == 0) {
                return;
            }

            float weight;
            // Checked first, so a packet whose high nibble of byte 0 is 1 is always treated as
            // weight-only, even when bytes 2 and 3 are zero.
            if ((data[0] & 0xf0) == 0x10) {
                //体重数据，进行体重数据处理；
                weight = parseWeight(data);
            } else if(data.length > 4 &&data[2] == 0 && data[3] == 0) {
                // Exactly 5 bytes lacks byte 5, so the packet is dropped.
                if(data.length <= 5) {
                    return;
                }
                weight = (float) ((((data[4] & 0xFF) * 256 + (data[5] & 0xFF)) / 10.0));
            } else {
                //体脂数据，进行体脂数据处理；
                ScaleInfo scaleInfo = parseScaleInfo(data);
                if (scaleInfo == null) {
                    return;
                }
                //将数据回调给外部
                uploadScaleInfo(scaleInfo, 0);
                return;
            }

            //将数据回调给外部
            notifyWeight(weight);
        } else {
            Log.i(logTag, " data is null");
        }
    }

    /**
     * 增加一个体重计数据接口，客端获得体重计的数据后，可以通过接口监听体重计的返回值；
     *
     * @param scaleDataListener 体重计返回值的接口；
     */
    public void setScaleDataListener(VTDeviceScaleListener scaleDataListener) {
        // Passing null detaches the listener; RSSI and data callbacks are then dropped.
        this.scaleDataListener = scaleDataListener;
    }

    /**
     * Takes "height", "age" and "gender" from the JSON, overwrites the stored profile, and writes
     * the five-byte user packet to the scale's write characteristic; later parses use these values
     * for range checks and derived figures.
     */
    public void setmUserInfo(JSONObject userInfo) {
        // A missing profile is created first. optInt yields 0 for any missing key, and that 0 is
        // written to the scale.
        if (this.userInfo == null) this.userInfo = new ScaleUserInfo();
        if (this.userInfo != null) {
            this.userInfo.setHeight(userInfo.optInt("height"));
            this.userInfo.setAge(userInfo.optInt("age"));
            this.userInfo.setGender(userInfo.optInt("gender"));

            byte[] userInfoByte = buildUserInfoPacket(this.userInfo);
            writeCharacteristic(GattAttributes.SCALE_SERVICE_UUID, GattAttributes.SCALE_WRITE_UUID, userInfoByte, true);
        } else {
            new NullUserInfoException("your userinfo is null");
        }
    }


    /**
     * 体重计返回数据接口；
     */
    public static abstract class VTDeviceScaleListener {
        /**
         * 体重计数据返回;
         *
         * @param jsonData 数据；
         */
        public void onDataAvailable(String jsonData) {
        }

        /**
         * rssi回调；
         *
         * @param dbm 返回的rssi值；
         */
        public void onRssiReceived(int dbm) {

        }
    }

}
