/*
 * Holds four integer score figures with plain getters and setters; unlike most beans here it does
 * not extend ApiResponse.
 */
package com.dorrador.health.bean.response;

/**
 * 积分排行
 */

public class ScoreIntegralcountBean {

    private int integralSum;
    private int currtIntegral;
    private int weekIntegral;
    /**
     * An unset ranking reads 0, which callers cannot tell apart from a stored 0; the same holds
     * for the other three ints.
     */
    private int ranking;

    public int getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(int integralSum) {
        this.integralSum = integralSum;
    }

    public int getCurrtIntegral() {
        return currtIntegral;
    }

    public void setCurrtIntegral(int currtIntegral) {
        this.currtIntegral = currtIntegral;
    }

    public int getWeekIntegral() {
        return weekIntegral;
    }

    public void setWeekIntegral(int weekIntegral) {
        this.weekIntegral = weekIntegral;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
