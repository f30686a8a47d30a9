package com.dorrador.health.bean.model;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

/**
 * follow/getNew: the users who follow the viewer, newest first. The response is a list of these
 * same objects; status is the viewer's follow state towards each (0 none, 1 following, 2 mutual).
 */
public class BBSFanceMsgResponse extends ApiResponse<List<BBSFanceMsgResponse>> {
    private String Id;
    private String nickName;
    private String pic;
    private int status;
    private long createTime;

    public String getId() {
        return Id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
