package com.lemon.checkprogram.bean;

/**
 * Stores two parallel sets of key, year, month and position, labelled one and two, plus a boolean
 * flag; it has no logic and only the default constructor.
 */
public class PointTwo {


    /**
     * First set; ontMonth is its month field, named as it stands.
     */
    String oneKey;
    int oneYear;
    int ontMonth;
    int onePosition;

    /**
     * Second set, with the same layout as the first.
     */
    String twoKey;
    int twoYear;
    int twoMonth;
    int twoPosition;

    /**
     * Fields are package-visible, so classes in this package can change them without going through
     * the setters.
     */
    boolean isOneSure;


    public boolean isOneSure() {
        return isOneSure;
    }

    /**
     * Paired with the getter isOneSure; the flag is false until this is called.
     */
    public void setIsOneSure(boolean oneSure) {
        isOneSure = oneSure;
    }


    public String getOneKey() {
        return oneKey;
    }

    public void setOneKey(String oneKey) {
        this.oneKey = oneKey;
    }

    public String getTwoKey() {
        return twoKey;
    }

    public void setTwoKey(String twoKey) {
        this.twoKey = twoKey;
    }

    public int getOneYear() {
        return oneYear;
    }

    public void setOneYear(int oneYear) {
        this.oneYear = oneYear;
    }

    public int getTwoYear() {
        return twoYear;
    }

    public void setTwoYear(int twoYear) {
        this.twoYear = twoYear;
    }

    public int getOnePosition() {
        return onePosition;
    }

    public void setOnePosition(int onePosition) {
        this.onePosition = onePosition;
    }

    public int getOntMonth() {
        return ontMonth;
    }

    public void setOntMonth(int ontMonth) {
        this.ontMonth = ontMonth;
    }

    public int getTwoPosition() {
        return twoPosition;
    }

    public void setTwoPosition(int twoPosition) {
        this.twoPosition = twoPosition;
    }

    public int getTwoMonth() {
        return twoMonth;
    }

    public void setTwoMonth(int twoMonth) {
        this.twoMonth = twoMonth;
    }
}
