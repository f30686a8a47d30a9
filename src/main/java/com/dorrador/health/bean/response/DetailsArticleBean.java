package com.dorrador.health.bean.response;

/**
 * An article shown on the detail screen.
 */
public class DetailsArticleBean {
    public String id;
    public String title;
    public String content;
}
