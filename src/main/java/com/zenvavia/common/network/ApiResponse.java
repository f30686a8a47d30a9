/*
 * Common response envelope: a status code, a message, a success flag and a typed payload.
 */
package com.zenvavia.common.network;

public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;
    public boolean success;

}
