package com.dorrador.health.bean.response;

import java.util.List;

/**
 * One forum post as comm/islist returns it. type/itemType 0 is a text-and-picture post, 1 a
 * weight-info post carrying originalWeight and nowWeight. status is the viewer's follow state
 * towards the creator (0 none, 1 following, 2 mutual); isLike is 1 when the viewer liked it.
 */
public class BBSFollowBean {
    public String Id;
    public String creator;
    public String creatorName;
    public String headPic;
    public String content;
    public List<String> pictures;
    public String likeNum;
    public int isLike;
    public int status;
    public int type;
    public int itemType;
    public String date;
    public long createTime;
    public OriginWeightBean originalWeight;
    public OriginWeightBean nowWeight;
    /** Whether the weight detail of this row is expanded; kept on the item so recycled rows agree. */
    public boolean isShow;

    public String getId() {
        return Id;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = String.valueOf(likeNum);
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemType() {
        return itemType;
    }

    public String getDate() {
        return date;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
