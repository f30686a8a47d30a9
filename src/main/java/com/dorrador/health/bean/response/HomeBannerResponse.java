package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import java.util.List;

/**
 * One banner picture. src 0 links to an article detail by srcId, 1 and 2 open the article screen.
 */
public class HomeBannerResponse extends ApiResponse<List<HomeBannerResponse>> {
    private String id;
    private String picture;
    private int src;
    private String srcId;
    private String url;
    private String title;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public int getSrc() {
        return src;
    }

    public String getSrcId() {
        return srcId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
