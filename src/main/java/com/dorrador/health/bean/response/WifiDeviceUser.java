/*
 * Read-only account, nickname, picture and id values with getters only. The class also extends
 * BaseListResponse, parameterized by a list of its own type.
 */
package com.dorrador.health.bean.response;

import com.dorrador.health.bean.model.BaseListResponse;

import java.util.List;

public class WifiDeviceUser extends BaseListResponse<List<WifiDeviceUser>> {

    private String account;
    private String nickName;
    private String pic;
    private String Id;

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return Id;
    }
}
