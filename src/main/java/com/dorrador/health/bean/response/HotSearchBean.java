package com.dorrador.health.bean.response;

/**
 * One search history / hot search entry: the keyword text shown in the list.
 */
public class HotSearchBean {

    private String keyWords;

    public String getKeyWords() {
        return keyWords;
    }
}
