/*
 * List item model for a post in the found feed, bound through item_bbs_found. It has public fields
 * for text, thumbnail, counts and creator and updater details. Display getters join the counts
 * into one label and turn the numeric updateTime string into a date.
 */
package com.dorrador.health.bean.response;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrador.health.R;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.widgets.recyclerview.BindModel;

public class BBSFoundBean extends BindModel {

    public String content;
    public String fileId;
    public String thumbnail;
    public String Id;
    public int isLike;
    public int type;
    public String likeNum;
    public String readNum;
    public String updater;
    public String updaterName;
    public String title;
    public String updateTime;
    public String remark;
    public String createTime;
    public String creator;
    public String creatorName;
    public String headPic;

    public BBSFoundBean() {
    }

    /**
     * Builds a lighter entry with only the fields the row shows; the other strings stay null and
     * isLike and type stay 0.
     */
    public BBSFoundBean(String updateTime, String thumbnail, String title, String readNum, String likeNum) {
        this.updateTime = updateTime;
        this.thumbnail = thumbnail;
        this.title = title;
        this.readNum = readNum;
        this.likeNum = likeNum;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_bbs_found;
    }

    /**
     * A tap shows the title in a short toast.
     */
    @Override
    public void onDo(View v) {
        ToastUtils.showShort(title);
    }

    public String getId() {
        return Id;
    }

    /**
     * For example, readNum "12" and likeNum "3" give "12阅读 / 3赞", and a null count prints as
     * "null".
     */
    public String getReadAndPraise() {
        return readNum + "阅读 / " + likeNum + "赞";
    }

    /**
     * Long.valueOf parses updateTime, so a null or non-numeric value throws NumberFormatException
     * before any formatting happens.
     */
    public String getDate() {
        return DateUtil.getFormatDate(Long.valueOf(updateTime), DateUtil.formatYMDHHMMSS);
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
