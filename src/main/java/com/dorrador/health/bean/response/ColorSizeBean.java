package com.dorrador.health.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour group (name, picture, its sizes) or one size in it (SKU id, name, price, chosen count).
 */
public class ColorSizeBean {

    private String id;
    private String name;
    private String price;
    private String picture;
    private int number;
    private List<ColorSizeBean> sizeBeans = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void addNumber() {
        number++;
    }

    /** The count does not go below 0. */
    public void subtractNumber() {
        if (number > 0) {
            number--;
        }
    }

    public List<ColorSizeBean> getSizeBeans() {
        return sizeBeans;
    }

    /** Clears the chosen counts of this group's sizes, for a newly chosen group. */
    public ColorSizeBean initNumber() {
        for (ColorSizeBean size : sizeBeans) {
            size.setNumber(0);
        }
        return this;
    }
}
