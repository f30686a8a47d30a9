/*
 * Request body carrying one long time value for a share request.
 */
package com.dorrador.health.bean.request;

public class ShareStyleThreeRequest {
    public long time;
}
