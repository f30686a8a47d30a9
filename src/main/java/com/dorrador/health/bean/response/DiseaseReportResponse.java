/*
 * API response pairing a list of health entries with one metabolize block. Each health entry has a
 * name, reason and harm text, and the block has food intake, food amount, weight and sport
 * strings.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class DiseaseReportResponse extends ApiResponse<DiseaseReportResponse> {

    public List<Health> health;
    public Metabolize metabolize;

    public static class Health {
        public String reason;
        public String name;
        public String harm;

    }

    public static class Metabolize {
        public String food_intake;
        public String food_amount;
        public String weight;
        public String sport;
    }
}
