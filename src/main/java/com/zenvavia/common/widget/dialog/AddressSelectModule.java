/*
 * Wraps a WheelAddressDialog: the constructor builds the dialog and hooks its positive action to
 * the callback, start shows it, and onDestory releases the references.
 */
package com.zenvavia.common.widget.dialog;

import android.content.Context;

import com.zenvavia.common.R;

public class AddressSelectModule {

    private OnAddressSelectCallback mOnAddressSelectCallback;
    private WheelAddressDialog wheelAddressDialog;
    private Context mContext;

    public AddressSelectModule(Context mContext,OnAddressSelectCallback mOnAddressSelectCallback) {
        this.mContext = mContext;
        this.mOnAddressSelectCallback = mOnAddressSelectCallback;

        init();
    }

    private void init(){
        wheelAddressDialog=new WheelAddressDialog(mContext, R.style.DialogCommonStyle);
        wheelAddressDialog.setPositive((v)->{
            if(mOnAddressSelectCallback!=null){
                // The dialog getters are read at click time, so the callback gets the wheel
                // selection and detail text as they stand when the positive action fires, both as
                // an Address and as separate strings.
                mOnAddressSelectCallback.onAddressSelectCallback(
                        new Address(wheelAddressDialog.getProvince(),wheelAddressDialog.getCity(),wheelAddressDialog.getDistrict()),
                        wheelAddressDialog.getProvince(),
                        wheelAddressDialog.getCity(),
                        wheelAddressDialog.getDistrict(),
                        wheelAddressDialog.getDetailAddress());
            }
        });
    }

    /**
     * 开始使用
     */
    public void start(){
        if(wheelAddressDialog!=null){
            wheelAddressDialog.show();
        }
    }

    /**
     * 地址选择回调接口
     */
    public interface OnAddressSelectCallback{
        void onAddressSelectCallback(Address address, String province, String city, String district, String detailAddress);
    }

    /**
     * Only clears references, without dismissing the dialog; afterwards start does nothing because
     * the dialog field is null.
     */
    public void onDestory(){
        mContext=null;
        mOnAddressSelectCallback=null;
        wheelAddressDialog=null;
    }
}
