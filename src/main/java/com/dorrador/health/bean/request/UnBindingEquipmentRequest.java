package com.dorrador.health.bean.request;

/**
 * Body of user/unbund: the user's Id and the update kind (select).
 */
public class UnBindingEquipmentRequest {
    private String Id;
    private int select;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "UnBindingEquipmentRequest{Id='" + Id + "', select=" + select + "}";
    }
}
