/*
 * Each setter stores its value under a fixed key in this JSONObject through set. Getters read
 * through optDouble with a fallback of 0, so a figure that was never set reads as 0. The enums
 * hold the native codes for body shape, nutrition state and obesity level, but the matching
 * setters take plain ints, so callers pass nativeInt. Only some figures have getters; the rest can
 * be read with optDouble on their keys.
 */
package com.quanolin.vtble.Scale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body figures of one weighing. It is a JSONObject holding them under their names, so that it is
 * written as an object when put into the JSON the scale hands to its listener.
 */
public class ScaleInfo extends JSONObject {

    /**
     * Codes run from 1 to 9, with −1 for an error; setBodyShape stores the int, not the constant.
     */
    public enum VTBodyShape {
        VT_BODY_SHAPE_ERROR(-1), VT_BODY_SHAPE_SLENDER(1), VT_BODY_SHAPE_LEAN(2), VT_BODY_SHAPE_WELL_BUILT(3),
        VT_BODY_SHAPE_SLIM(4), VT_BODY_SHAPE_FIT(5), VT_BODY_SHAPE_ATHLETIC(6), VT_BODY_SHAPE_HIDDEN_FAT(7),
        VT_BODY_SHAPE_CHUBBY(8), VT_BODY_SHAPE_BEEFY(9);

        public final int nativeInt;

        VTBodyShape(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }

    /**
     * Codes run from 1 to 6, with −1 for an error; setStateOfNutrition stores the int.
     */
    public enum VTNutritionState {
        VT_NUTRITRUE_STATE_ERROR(-1), VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION(1),
        VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION(2), VT_NUTRITRUE_STATE_MALNUTRITION(3),
        VT_NUTRITRUE_STATE_NORMAL(4), VT_NUTRITRUE_STATE_OVERNUTRITION(5),
        VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION(6);

        public final int nativeInt;

        VTNutritionState(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }

    /**
     * Codes run from 0 (normal) to 5, with −1 as invalid; setObesityLevel stores the int.
     */
    public enum VTObesityLevel {
        VT_OBESITY_LEVEL_INVALID(-1), VT_OBESITY_LEVEL_NORMAL(0), VT_OBESITY_LEVEL_OVERWEIGHT(1),
        VT_OBESITY_LEVEL_MILD(2), VT_OBESITY_LEVEL_MODERATE(3), VT_OBESITY_LEVEL_SEVERE(4),
        VT_OBESITY_LEVEL_MORBID(5);

        public final int nativeInt;

        VTObesityLevel(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }

    private void set(String name, Object value) {
        try {
            // org.json's put throws JSONException for NaN or infinite numbers and removes the key
            // when the value is null.
            put(name, value);
        } catch (JSONException e) {
            // Rethrown unchecked with the key and value, so the setters need no throws clause.
            throw new IllegalArgumentException(name + " " + value, e);
        }
    }

    private float number(String name) {
        // Example: after setWeight(65.5f), getWeight returns 65.5. A stored 0 and a missing key
        // read the same.
        return (float) optDouble(name, 0);
    }

    public float getWeight() {
        return number("weight");
    }

    public void setWeight(float weight) {
        set("weight", weight);
    }

    /**
     * A null serial number removes the "sn" key rather than storing null.
     */
    public void setSn(String sn) {
        set("sn", sn);
    }

    public float getBmi() {
        return number("bmi");
    }

    public void setBmi(float bmi) {
        set("bmi", bmi);
    }

    public float getIdealWeight() {
        return number("idealWeight");
    }

    public void setIdealWeight(float idealWeight) {
        set("idealWeight", idealWeight);
    }

    /**
     * Expects VTObesityLevel.nativeInt; the value is not checked against the enum.
     */
    public void setObesityLevel(int obesityLevel) {
        set("obesityLevel", obesityLevel);
    }

    public float getRatioOfFat() {
        return number("ratioOfFat");
    }

    public void setRatioOfFat(float ratioOfFat) {
        set("ratioOfFat", ratioOfFat);
    }

    public float getRatioOfWater() {
        return number("ratioOfWater");
    }

    public void setRatioOfWater(float ratioOfWater) {
        set("ratioOfWater", ratioOfWater);
    }

    public void setWeightOfBone(float weightOfBone) {
        set("weightOfBone", weightOfBone);
    }

    public float getRatioOfMuscle() {
        return number("ratioOfMuscle");
    }

    public void setRatioOfMuscle(float ratioOfMuscle) {
        set("ratioOfMuscle", ratioOfMuscle);
    }

    /**
     * Stored as an Integer, so it prints as a whole number in the JSON.
     */
    public void setLevelOfVisceralFat(int levelOfVisceralFat) {
        set("levelOfVisceralFat", levelOfVisceralFat);
    }

    public void setBmr(int bmr) {
        set("bmr", bmr);
    }

    public void setRatioOfProtein(float ratioOfProtein) {
        set("ratioOfProtein", ratioOfProtein);
    }

    public void setFatFreeBodyWeight(float fatFreeBodyWeight) {
        set("fatFreeBodyWeight", fatFreeBodyWeight);
    }

    public void setRatioOfSubcutaneousFat(float ratioOfSubcutaneousFat) {
        set("ratioOfSubcutaneousFat", ratioOfSubcutaneousFat);
    }

    public void setAgeOfBody(int ageOfBody) {
        set("ageOfBody", ageOfBody);
    }

    public float getWeightOfFat() {
        return number("weightOfFat");
    }

    public void setWeightOfFat(float weightOfFat) {
        set("weightOfFat", weightOfFat);
    }

    public void setWeightOfWater(float weightOfWater) {
        set("weightOfWater", weightOfWater);
    }

    public float getWeightOfMuscle() {
        return number("weightOfMuscle");
    }

    public void setWeightOfMuscle(float weightOfMuscle) {
        set("weightOfMuscle", weightOfMuscle);
    }

    /**
     * Read from "desirableWeight", a key separate from "idealWeight".
     */
    public float getDesirableWeight() {
        return number("desirableWeight");
    }

    public void setDesirableWeight(float desirableWeight) {
        set("desirableWeight", desirableWeight);
    }

    public void setWeightOfSkeletalMuscle(float weightOfSkeletalMuscle) {
        set("weightOfSkeletalMuscle", weightOfSkeletalMuscle);
    }

    /**
     * The three ...ToControl figures are plain floats with no getters; readers use optDouble on
     * their keys.
     */
    public void setWeightToControl(float weightToControl) {
        set("weightToControl", weightToControl);
    }

    public void setFatToControl(float fatToControl) {
        set("fatToControl", fatToControl);
    }

    public void setMuscleToControl(float muscleToControl) {
        set("muscleToControl", muscleToControl);
    }

    /**
     * Expects VTBodyShape.nativeInt; any int is stored as given.
     */
    public void setBodyShape(int bodyShape) {
        set("bodyShape", bodyShape);
    }

    /**
     * Expects VTNutritionState.nativeInt; any int is stored as given.
     */
    public void setStateOfNutrition(int stateOfNutrition) {
        set("stateOfNutrition", stateOfNutrition);
    }

    public void setScore(float score) {
        set("score", score);
    }

    /**
     * No getter exists for this figure; optDouble("weightOfProtein", 0) reads it back.
     */
    public void setWeightOfProtein(float weightOfProtein) {
        set("weightOfProtein", weightOfProtein);
    }
}
