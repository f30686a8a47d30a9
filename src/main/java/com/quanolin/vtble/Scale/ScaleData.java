/*
 * Holds one scale result: an int code, a ScaleInfo details object and a message string, written
 * through setters and read through getters. The constants give the allowed message strings and
 * code values, but no setter checks its argument against them.
 */
package com.quanolin.vtble.Scale;

/**
 * 结果
 */
public class ScaleData {
    public static final String MSG_TYPE_SUCCESS = "success";
    public static final String MSG_TYPE_ERROR = "error";

    public static final int TYPE_NORMAL = 0;

    /**
     * Code values fall into ranges: 200s, 3000s and 4000s.
     */
    public static final int TYPE_WEIGHT_NORMAL = 200;
    public static final int TYPE_NETWORK_EXECTION = 201;
    public static final int TYPE_INTERNAL = 3001;
    public static final int TYPE_RECORD_FAIL = 3002;

    public static final int TYPE_VENDOR_NOT_EXIST = 4001;
    public static final int TYPE_VENDOR_BANNED = 4002;
    public static final int TYPE_SOURCE_UNKNOWN = 4003;
    public static final int TYPE_USER_MISSING = 4004;
    public static final int TYPE_PROTOCOL_UNKNOWN = 4005;
    public static final int TYPE_USERINFO_INVALID = 4006;
    public static final int TYPE_BMI_OUT_RANGE = 4007;
    public static final int TYPE_RVALUE_INVALID = 4008;
    public static final int TYPE_RVALUE_OUT_RANGE = 4009;



    /**
     * Starts at 0, which equals TYPE_NORMAL, until setCode is called; details and msg stay null
     * until set.
     */
    private int code = 0;
    private ScaleInfo details;
    private String msg;

    public int getCode() {
        return code;
    }

    public ScaleInfo getDetails() {
        return details;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetails(ScaleInfo details) {
        this.details = details;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // details is shown through its own toString, or as null when unset.
        return "ScaleInfo{" +
                "code=" + code +
                ", details=" + details +
                ", msg='" + msg + '\'' +
                '}';
    }
}
