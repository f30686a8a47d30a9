/*
 * List response of found-feed posts that uses the BaseListResponse1 wrapper instead of
 * ApiResponse.
 */
package com.dorrador.health.bean.response;

import com.dorrador.health.bean.BaseListResponse1;

public class BBSFoundResponse1 extends BaseListResponse1<BBSFoundBean> {
}
