package com.dorrador.health.bean.response;

import java.util.List;

/**
 * One goods row of the mall list: title, lowest price, pictures and sales count.
 */
public class GoodsBean {

    private String id;
    private String title;
    private String minPrice;
    private List<String> pictures;
    private int salesVolume;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public int getSalesVolume() {
        return salesVolume;
    }
}
