package com.dorrador.health.module.coach.bean;

/**
 * A result the AWK scale hands over as JSON: code 200 carries the weight only (the scale then
 * wants the user's profile), code 0 the body figures of a finished weighing.
 */
public class BodyInfo {

    private int code;
    private DetailsBean details;

    public int getCode() {
        return code;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public static class DetailsBean {
        private float weight;
        private float bmi;
        private float ratioOfFat;
        private float ratioOfWater;
        private float weightOfBone;
        private float ratioOfMuscle;
        private int bmr;
        private float ratioOfProtein;
        private int levelOfVisceralFat;
        private String sn;

        public float getWeight() {
            return weight;
        }

        public float getBmi() {
            return bmi;
        }

        public float getRatioOfFat() {
            return ratioOfFat;
        }

        public float getRatioOfWater() {
            return ratioOfWater;
        }

        public float getWeightOfBone() {
            return weightOfBone;
        }

        public float getRatioOfMuscle() {
            return ratioOfMuscle;
        }

        public int getBmr() {
            return bmr;
        }

        public float getRatioOfProtein() {
            return ratioOfProtein;
        }

        public int getLevelOfVisceralFat() {
            return levelOfVisceralFat;
        }

        public String getSn() {
            return sn;
        }
    }
}
