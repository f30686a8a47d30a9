/*
 * Holds one SKU row with getters and setters, so it can be parsed or built in code. The nested
 * GoodsSize keeps the pair of property values that picks out which colour and size this SKU is.
 */
package com.dorrador.health.bean.response;

/**
 * One SKU of a goods item: its id, price, picture and the two property values (colour prop1,
 * size typeTwo).
 */
public class PropPrice {

    private String id;
    private String price;
    private String picture;
    private GoodsSize propValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public GoodsSize getPropValue() {
        return propValue;
    }

    public void setPropValue(GoodsSize propValue) {
        this.propValue = propValue;
    }

    /**
     * Static nested, so it can be created without a PropPrice; prop1 and typeTwo together identify
     * the SKU's options.
     */
    public static class GoodsSize {

        private String prop1;
        private String typeTwo;

        public String getProp1() {
            return prop1;
        }

        public void setProp1(String prop1) {
            this.prop1 = prop1;
        }

        public String getTypeTwo() {
            return typeTwo;
        }

        public void setTypeTwo(String typeTwo) {
            this.typeTwo = typeTwo;
        }
    }
}
