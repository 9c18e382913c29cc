package com.pelsavia.beiduoduob.model.bean;

/**
 * The user's own place in the points ranking.
 */
public class IntegralRankingBean {

    private int rownum;
    private int aggregateScore;

    public int getRownum() {
        return rownum;
    }

    public int getAggregateScore() {
        return aggregateScore;
    }
}
