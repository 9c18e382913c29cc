/*
 * Holds filter settings as a mutable bean with no logic of its own: a month range, a prize range,
 * their two positions, a type, a result text and two descriptions. Each getter returns exactly
 * what its setter stored.
 */
package com.pelsavia.beiduoduob.model.bean;

public class SortBean
{
    /**
     * The defaults span 0 to 1000000 for months and 0 to 1000000000 for prize, both within int
     * range. No setter checks that a low bound stays at or below its high bound.
     */
    private int monthHigh = 1000000;
    private int monthLow = 0;
    private int prizeHigh = 1000000000;
    private int prizeLow = 0;
    /**
     * Both positions start at -1, which differs from every non-negative index, until a setter
     * changes them.
     */
    private int prizePosition = -1;
    private int monthPosition = -1;

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public int getPrizePosition() {
        return prizePosition;
    }

    public void setPrizePosition(int prizePosition) {
        this.prizePosition = prizePosition;
    }

    /**
     * Null until set. The type field below starts at 0 as an int default.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private int type;
    private String monthDesc; //返点月数
    private String prizeDesc; // 返点系数

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public void setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
    }

    public String getPrizeDesc() {
        return prizeDesc;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public int getPrizeHigh() {
        return prizeHigh;
    }

    public void setPrizeHigh(int prizeHigh) {
        this.prizeHigh = prizeHigh;
    }

    public int getPrizeLow() {
        return prizeLow;
    }

    public void setPrizeLow(int prizeLow) {
        this.prizeLow = prizeLow;
    }

    public int getMonthLow() {
        return monthLow;
    }

    public void setMonthLow(int monthLow) {
        this.monthLow = monthLow;
    }

    public int getMonthHigh() {
        return monthHigh;
    }

    public void setMonthHigh(int monthHigh) {
        this.monthHigh = monthHigh;
    }
}
