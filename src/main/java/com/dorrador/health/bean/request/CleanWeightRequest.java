/*
 * Request body naming a record by Id, with select preset to 3.
 */
package com.dorrador.health.bean.request;

public class CleanWeightRequest {
    public int select = 3;
    public String Id;
}
