package com.dorrador.health.module.coach.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

/**
 * One client of a coach (adviser/getCustomerList), whose response data is a list of these same
 * beans. Parcelable, as the detail screen gets it through an Intent and a fragment argument.
 */
public class ClientBean extends ApiResponse<List<ClientBean>> implements Parcelable {
    public String id;
    public String nickname;
    public String headurl;
    /**
     * Day of the last weighing.
     */
    public String update;
    public String bodyType;
    public String weight;
    public String fat;
    /**
     * Weight and body fat lost since the first weighing.
     */
    public String unweight;
    public String unfat;
    /**
     * Group: 0 losing fat, 1 transition, 2 keeping, 3 inactive.
     */
    public String type;

    public ClientBean() {
    }

    protected ClientBean(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        headurl = in.readString();
        update = in.readString();
        bodyType = in.readString();
        weight = in.readString();
        fat = in.readString();
        unweight = in.readString();
        unfat = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(headurl);
        dest.writeString(update);
        dest.writeString(bodyType);
        dest.writeString(weight);
        dest.writeString(fat);
        dest.writeString(unweight);
        dest.writeString(unfat);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClientBean> CREATOR = new Creator<ClientBean>() {
        @Override
        public ClientBean createFromParcel(Parcel in) {
            return new ClientBean(in);
        }

        @Override
        public ClientBean[] newArray(int size) {
            return new ClientBean[size];
        }
    };
}
