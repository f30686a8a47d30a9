package com.quanolin.vtble.Scale;

/**
 * The profile the scale needs for body figures: height in cm, age in years, gender code.
 */
public class ScaleUserInfo {

    /**
     * Gender codes; 2 and 3 are also read as male and female.
     */
    public enum Gender {
        MALE(0), FEMALE(1);

        public final int nativeInt;

        Gender(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }

    private int height;
    private int age;
    private int gender;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
