/*
 * Carries one choice made in a loan picker popup, posted on EventBus; type tells which picker sent
 * it, and loanType gives the 1-based row.
 */
package com.pelsavia.beiduoduob.globle.event;

/**
 * Describe: 选择贷款方式、贷款时间或还款方式后发送的事件
 */
public class SelectLoanTypeEvent {
    /**
     * loanType: 所选项的序号（从1开始）
     * type: 1,贷款方式；2，贷款时间；3，还款方式
     * value: 方式的value
     */
    public String loanType;
    public int type;
    public String value;


    public SelectLoanTypeEvent(String loanType, int type, String value) {
        this.loanType = loanType;
        this.type = type;
        this.value = value;
    }
}
