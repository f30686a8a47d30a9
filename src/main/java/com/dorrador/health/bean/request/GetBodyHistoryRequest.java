/*
 * Paging request for body history with a page index and page size; type defaults to 0.
 */
package com.dorrador.health.bean.request;

public class GetBodyHistoryRequest {
    public int pageindex;
    public int pagesize;
    public int type = 0;
}
