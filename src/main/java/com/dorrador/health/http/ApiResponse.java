/*
 * Plain holder for a response's code, success flag, data payload and message.
 */
package com.dorrador.health.http;

@Deprecated
public class ApiResponse<T> {
    public int code;
    public boolean success;
    public T data;
    public String message;
}
