/*
 * Home slide with an image, a url or a source kind and id, and an optional title. Three
 * constructors fill different subsets, and the fields left out stay null, or 0 for src. toString
 * prints every field, including nulls.
 */
package com.dorrador.health.bean.response;

public class HomeSlideBean {
    private String id;
    private String url;
    private String image;
    private int src;
    private String srcId;
    private String title; //图片标定

    /**
     * Url-and-image slide; id, srcId and title stay null and src stays 0.
     */
    public HomeSlideBean(String url, String image) {
        this.url = url;
        this.image = image;
    }

    /**
     * Source-based slide that leaves url and title null.
     */
    public HomeSlideBean(String id, String image, int src, String srcId) {
        this.id = id;
        this.image = image;
        this.src = src;
        this.srcId = srcId;
    }

    /**
     * Full form that sets all six fields.
     */
    public HomeSlideBean(String id, String image, int src, String srcId, String url, String title) {
        this.id = id;
        this.image = image;
        this.src = src;
        this.srcId = srcId;
        this.url = url;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public int getSrc() {
        return src;
    }

    public String getSrcId() {
        return srcId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "HomeSlideBean{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                ", src=" + src +
                ", srcId='" + srcId + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
