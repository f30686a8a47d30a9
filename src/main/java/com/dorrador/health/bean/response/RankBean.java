/*
 * Holds one read-only row of the points ranking: the user id, display name and picture, the points
 * total in integral and the user's place.
 */
package com.dorrador.health.bean.response;

/**
 * One row of the points ranking; ranking starts at 1.
 */
public class RankBean {
    private String userId;
    private String nickName;
    private String pic;
    private int integral;
    private int ranking;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public int getIntegral() {
        return integral;
    }

    public int getRanking() {
        return ranking;
    }
}
