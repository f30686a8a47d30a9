/*
 * Decodes a scale's advertisement payload into a weight, a 16-bit value and a type byte, and
 * prebuilds a 21-byte frame from them in the constructor. Later calls only read these fields.
 * setmUserInfo sends the frame and profile to uploadScaleData only when the type byte is 221, and
 * calcMuscleWeight passes the weight to notifyWeight.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.quanolin.vtble.Scale.ScaleUserInfo;

import org.json.JSONObject;

class VTDeviceScaleAdv6 extends VTDeviceScale {
  private static final String TAG = VTDeviceScaleAdv6.class.getSimpleName();

  private float weight2;
  private int rValue;
  private int extraValue;
  private int dataType;
  private byte[] frameData;

  private ScaleUserInfo userInfo2;

  VTDeviceScaleAdv6(BluetoothDevice device, Context context, AdRecord data) {
    super(device, context);
    byte[] scangData = data.getData();
    setDataType(scangData[0] & 0xFF);
    // Masking with 0x3 keeps only the top two bits of byte 1, dropping the sign bits that shifting
    // a negative byte brings in.
    int unit = scangData[1] >> 6 & 0x3;
    // The raw weight is 14 bits, the low six of byte 1 then byte 2, so 0..16383; e.g. 0x01, 0xF4
    // give 500.
    weight2 = (scangData[1] & 0x3F) << 8 | scangData[2] & 0xFF;
    extraValue = scangData[3] & 0xFF;
    // Unit 0 divides by ten (500 becomes 50.0), units 2 and 3 scale by 0.4536 and 6.35, and unit 1
    // keeps the raw count.
    if(unit == (byte)0){
      weight2 = (float) weight2 / 10;
    }else if(unit == (byte)2){
      weight2 = (float)(weight2 * 0.4536);
    }else if(unit == (byte)3){
      weight2 = (float)(weight2 * 6.35);
    }
    rValue = (scangData[5] & 0xFF) << 8 | scangData[6] & 0xFF;
    VTLog.logDebug(TAG, "VTDeviceScaleAdv6, type: " + dataType + ", mRvalue: " + rValue + ", weight: " + weight2);
    frameData = new byte[21];
    frameData[0] = (byte)0xFF;
    frameData[1] = (byte)0xFF;
    frameData[2] = (byte)0x30;
    frameData[3] = (byte)0x01;
    frameData[4] = (byte)0x03;
    frameData[5] = (byte)0x06;
    frameData[6] = (byte)0x0F;
    frameData[7] = (byte)0;
    frameData[8] = (byte)0;
    frameData[9] = (byte)0;
    frameData[10] = (byte)0;
    frameData[11] = (byte)0;
    frameData[12] = (byte)0;
    frameData[13] = (byte)0xAA;
    frameData[14] = (byte)0x01;
    // Weight times ten, truncated to int, fills bytes 15..18, so 50.0 is stored as 500; bytes
    // 19..20 repeat payload bytes 5 and 6.
    byte[] weightArr = ByteUtils.intToBytes((int)((float)weight2 * 10));
    frameData[15] = weightArr[0];
    frameData[16] = weightArr[1];
    frameData[17] = weightArr[2];
    frameData[18] = weightArr[3];
    frameData[19] = scangData[5];
    frameData[20] = scangData[6];
  }

  public void setDataType(int type) {
    VTLog.logDebug(TAG, "setDataType: " + type);
    dataType = type;
  }

  public int calcFatWeight(){
    VTLog.logDebug(TAG, "getDataType, dataType: " + this.dataType);
    return this.dataType;
  }

  public boolean calcWaterWeight(){
    VTLog.logDebug(TAG, "isFinalWeight: " + String.valueOf((this.calcFatWeight() == 221)));
    return (this.calcFatWeight() == 221);
  }

  void calcMuscleWeight() {
    VTLog.logDebug(TAG, "onScaleDataReceived: ");
    notifyWeight(weight2);
  }

  @Override public void setmUserInfo(JSONObject mUserInfo) {
    // optInt yields 0 for a missing key, and userInfo2 is created once and then overwritten on
    // each call.
    if(calcWaterWeight()){
      if(userInfo2 == null){
        userInfo2 = new ScaleUserInfo();
      }
      userInfo2.setHeight(mUserInfo.optInt("height"));
      userInfo2.setAge(mUserInfo.optInt("age"));
      userInfo2.setGender(mUserInfo.optInt("gender"));
      uploadScaleData(userInfo2, frameData);
    }
  }
}
