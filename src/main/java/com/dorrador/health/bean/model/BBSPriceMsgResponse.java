package com.dorrador.health.bean.model;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

/**
 * comm/getThumbsUpList: the likes others gave the viewer's posts, newest first. uid, nickName and
 * headPic are the liker's; pic is the liked post's first picture (empty when it has none).
 */
public class BBSPriceMsgResponse extends ApiResponse<List<BBSPriceMsgResponse>> {
    private String uid;
    private String nickName;
    private String headPic;
    private String pic;
    private String postId;
    private long createTime;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getPic() {
        return pic;
    }
}
