/*
 * Stores three names fixed at construction, and the getters return them unchanged. Nothing checks
 * the arguments, so a null is kept as given.
 */
package com.zenvavia.common.widget.dialog;

/**
 * A province / city / district choice from WheelAddressDialog.
 */
public class Address {

    private final String province;
    private final String city;
    private final String district;

    public Address(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

}
