/*
 * Serializable holder for one shared-material entry: a list of picture links, text content, an
 * optional video url, a type name and id, and creator and updater names with long timestamps.
 * Values are only exposed through getters, so they come from whatever fills the object. The
 * display kind is computed from url on each call.
 */
package com.dorrador.health.bean.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MomentsMaterialBean implements Serializable {

    /**
     * Kind codes returned by getItemType: IMG for picture posts, VIDEO when a video url is
     * present.
     */
    public static final int IMG = 1;
    public static final int VIDEO = 2;

    /**
     * headPic : ï¼ˆè·Ÿå¤´åƒæ˜¯åŒä¸€ä¸ªï¼‰
     * pictures : ["ï¼ˆå›¾ç‰‡æˆ–è€…è§†é¢‘çš„urlï¼‰"]
     * type : ï¼ˆæœ‹å‹åœˆç±»åž‹åç§°ï¼‰
     * typeId : ï¼ˆæœ‹å‹åœˆç±»åž‹idï¼‰
     * content : ï¼ˆå†…å®¹ï¼‰
     * url : ï¼ˆè§†é¢‘urlï¼‰
     * Id : ï¼ˆIDï¼‰
     * updaterName : ï¼ˆæ›´æ–°äººåç§°ï¼‰
     * updater : ï¼ˆæ›´æ–°äººï¼‰
     * updateTime : ï¼ˆæ›´æ–°æ—¶é—´ï¼‰
     * creatorName : ï¼ˆåˆ›å»ºäººåç§°ï¼‰
     * creator : ï¼ˆåˆ›å»ºäººï¼‰
     * createTime : ï¼ˆåˆ›å»ºæ—¶é—´ï¼‰
     */

    private String headPic;
    private List<String> pictures;
    private String type;
    private String typeId;
    private String content;
    private String url;
    private String Id;
    private String updaterName;
    private String updater;
    private long updateTime;
    private String creatorName;
    private String creator;
    private long createTime;
    private int itemType;

    /**
     * Derived from url on every call. TextUtils.isEmpty treats both null and "" as empty, so a
     * null url gives IMG (1) and a url of "v.mp4" gives VIDEO (2).
     */
    public int getItemType() {
        if (TextUtils.isEmpty(getUrl())) {
            return IMG;
        } else {
            return VIDEO;
        }
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return Id;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreator() {
        return creator;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUpdaterName() {
        return updaterName;
    }

    public String getUpdater() {
        return updater;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<String> getPictures() {
        return pictures;
    }
}
