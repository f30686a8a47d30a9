/*
 * Carries one food's six text fields across a Parcel. writeToParcel writes them in a fixed order,
 * and the Parcel constructor reads them back in the same order. CREATOR is the entry point Android
 * uses to rebuild an instance.
 */
package com.dorrador.health.module.foodsport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

/**
 * The payload is a list of FoodResponse, so this class also serves as each list element.
 * Parcelable because FoodDetailActivity receives one as an intent extra.
 */
public class FoodResponse extends ApiResponse<List<FoodResponse>> implements Parcelable {

    public String id;
    public String name;
    public String weight;
    public String weight_unit;
    public String calory;
    public String calory_unit;

    public FoodResponse() {
    }

    /**
     * The read order must match writeToParcel exactly. Every field is a String, so reading in
     * another order swaps values without any error.
     */
    protected FoodResponse(Parcel in) {
        id = in.readString();
        name = in.readString();
        weight = in.readString();
        weight_unit = in.readString();
        calory = in.readString();
        calory_unit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the six food fields are written here; fields inherited from ApiResponse are not.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(weight);
        dest.writeString(weight_unit);
        dest.writeString(calory);
        dest.writeString(calory_unit);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<FoodResponse> CREATOR = new Creator<FoodResponse>() {
        @Override
        public FoodResponse createFromParcel(Parcel in) {
            return new FoodResponse(in);
        }

        @Override
        public FoodResponse[] newArray(int size) {
            return new FoodResponse[size];
        }
    };
}
