/*
 * Holds one article; both the paged article list and the single-article detail response parse into
 * this shape.
 */
package com.dorrador.health.bean.response;

/**
 * One article. createTime is read as epoch milliseconds; content is HTML.
 */
public class EssayContentBean {
    /**
     * Fields have getters only, so a parsed article is not changed through this class.
     */
    private String id;
    private String title;
    private String thumbnail;
    private String createTime;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
