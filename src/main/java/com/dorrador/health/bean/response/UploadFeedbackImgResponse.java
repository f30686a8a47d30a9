/*
 * Declares a response type with no members of its own; everything it has comes from ApiResponse.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

public class UploadFeedbackImgResponse extends ApiResponse<UploadFeedbackImgResponse> {
}
