package com.dorrador.health.bean.request;

/**
 * Body of user/update for a device entered by hand: the user's Id, the update kind (select) and
 * the device's address, type and name.
 */
public class BindingEquipmentRequest {
    private String Id;
    private int select;
    private String bhtAddress;
    private String deviceType;
    private String deviceName;

    public void setId(String id) {
        Id = id;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setBhtAddress(String bhtAddress) {
        this.bhtAddress = bhtAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "BindingEquipmentRequest{Id='" + Id + "', select=" + select + ", bhtAddress='" + bhtAddress
                + "', deviceType='" + deviceType + "', deviceName='" + deviceName + "'}";
    }
}
