/*
 * Profile summary of a followed user, returned as an API response, with counts, sex, height and
 * three weights: original, now and target. Count getters turn ints into strings for binding. The
 * weight helpers build display text: original weight is rounded to one decimal, change text and
 * its label compare now with original, and progress measures how far now has moved from original
 * toward target as a whole percentage.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.util.NumberUtil;

public class FollowBean extends ApiResponse<FollowBean> {

    private int status;
    private String state;
    private String birthday;
    private int escape;

    private String pic;
    private double originalWeight;
    private String Id;
    private int attentionNum, dynamicNum;
    private int focusNum;//关注数
    private int sex;
    private String nickName;
    private double nowWeight;
    private int height;
    private double targetWeight;


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    /**
     * String.valueOf lets the view bind text directly; a count never set reads as "0".
     */
    public String getAttentionNum() {
        return String.valueOf(attentionNum);
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getFocusNum() {
        return String.valueOf(focusNum);
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public String getDynamicNum() {
        return String.valueOf(dynamicNum);
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Formats through NumberUtil.keepOneDecimals and parses back, so callers get original weight
     * at one decimal place. Every helper below uses this rounded value.
     */
    public double getOriginalWeight() {
        return Double.valueOf(NumberUtil.keepOneDecimals(originalWeight));
    }

    public void setOriginalWeight(double originalWeight) {
        this.originalWeight = originalWeight;
    }

    public double getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(double nowWeight) {
        this.nowWeight = nowWeight;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    /**
     * Takes an int, so a target set through this setter is always a whole number.
     */
    public void setTargetWeight(int targetWeight) {
        this.targetWeight = targetWeight;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getEscape() {
        return escape;
    }

    public String getFormatOldWeight() {
        return getOriginalWeight() + "kg";
    }

    public String getFormatTargetWeight() {
        return getTargetWeight() + "kg";
    }

    public String getFormatNowWeight() {
        return getNowWeight() + "kg";
    }

    /**
     * Absolute difference computed in float. For example, now 60.0 and original 65.5 give 5.5
     * followed by " kg"; the loss branch puts a space before the unit and the gain branch does
     * not.
     */
    public String getFormatChangeWeight() {
        float weightNew = (float) getNowWeight();
        float weightOld = (float) getOriginalWeight();

        if (weightNew >= weightOld) {
            return NumberUtil.keepOneDecimals(weightNew - weightOld) + "kg";
        } else {
            return NumberUtil.keepOneDecimals(weightOld - weightNew) + " kg";
        }
    }

    /**
     * Uses the same comparison as getFormatChangeWeight, so equal weights are labelled as a gain.
     */
    public String getChangeWeightDesc() {
        float weightNew = (float) getNowWeight();
        float weightOld = (float) getOriginalWeight();

        if (weightNew >= weightOld) {
            return "已增重 ";
        } else {
            return "已减重 ";
        }
    }

    /**
     * Truncated by the int cast. For a gain goal with original 60, target 70 and now 65,
     * (5/10)*100 = 50. For a loss goal with original 80 and target 70, now 75 gives 50 and now 68
     * gives 120. Moving away from the goal, or a target of 0 or below, gives 0.
     */
    public int getTargetProgress() {
        double targetWeight = getTargetWeight();
        double originWeight = getOriginalWeight();
        double nowWeight = getNowWeight();

        if (targetWeight > 0) {
            if (targetWeight > originWeight) {
                if (nowWeight > originWeight) {
                    return (int) (((nowWeight - originWeight) / (targetWeight - originWeight)) * 100);
                } else {
                    return 0;
                }
            } else {
                // A target equal to the original falls into this branch and fails targetWeight <
                // originWeight, so the zero divisor is never reached.
                if (nowWeight < originWeight && targetWeight < originWeight) {
                    return (int) (((originWeight - nowWeight) / (originWeight - targetWeight)) * 100);
                } else {
                    return 0;
                }
            }
        } else {
            return 0;
        }
    }

    public String getFormatTargetProgress() {
        return getTargetProgress() + "%";
    }
}
