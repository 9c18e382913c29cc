/*
 * Holds one ranking row: the int total score plus separate userName and nickName strings, read
 * only through getters.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * One row of the points ranking.
 */
public class IntegralListBean {

    private int aggregateScore;
    private String userName;
    private String nickName;

    public int getAggregateScore() {
        return aggregateScore;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }
}
